/*
 * Shows the confirmation screen after a password reset and reports analytics events for it.
 * onCreate sets fonts, wires the login button to close the screen and log a CTA click, then sends
 * a screen-view event and a view event through APIRequestResponse with the shared listener. The
 * listener treats replies tagged postsiteCore and siteCoreClearCart as fire-and-forget; errors
 * from other services show a dialog and a popup, then send a clear-cart event.
 */
package com.gardania.jazeeraairways.Activities;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import com.gardania.jazeeraairways.network.AppController;

import org.json.JSONObject;

public class PasswordSuccessActivity extends BaseActivity  {
    private Button login;
    private APIClientListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_success);

        init();
        // Assigned before siteCoreViewEvent runs below, since both event posts pass this listener.
        listener = new APIClientListener() {
            @Override
            public void onSuccessResponse(String response, String servicename) {
                dismissDialog();
                switch (servicename) {
                    case "postsiteCore":
                        break;
                    case "siteCoreClearCart":
                        break;
                }
            }

            @Override
            public void onError(String errorResponse, String servicename) {
                dismissDialog();
                // Errors from the two analytics posts are ignored, so a failed clear-cart post
                // cannot trigger another clear-cart post.
                if (!servicename.equalsIgnoreCase("postsiteCore") && !servicename.equalsIgnoreCase("siteCoreClearCart")) {
                    if (!errorResponse.equalsIgnoreCase(getString(R.string.network_error)) && !errorResponse.equalsIgnoreCase(getString(R.string.error_msg))) {
                        showErrorDialog(PasswordSuccessActivity.this, errorResponse);
                        customPopup("Reset Password Success", "Reset Password", errorResponse);
                        siteCoreClearCart("Reset Password Success");
                    }
                }

            }
        };

        // finish() only schedules the close, so ctaClick still runs after it.
        login.setOnClickListener(view -> {
            finish();
            ctaClick("Login", "Reset Password Success", "Reset Password");
        });
        screenViewEvent("Reset Password Success", "Reset Password");
        siteCoreViewEvent("Reset Password Success");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void init() {
        TextView pass_success = findViewById(R.id.pass_success);
        TextView update_text = findViewById(R.id.update_text);
        login = findViewById(R.id.login);

        update_text.setTypeface(AppController.regularFont);
        pass_success.setTypeface(AppController.regularFont);
        login.setTypeface(AppController.mediumFont);
    }

    public void siteCoreViewEvent(String page) {
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", siteCoreViewEventJSon(page), "Post", PasswordSuccessActivity.this, listener, "Reset Password Success", "postsiteCore");
    }

    /**
     * A JSON error from put is printed, and the post is still sent with the fields set up to that
     * point.
     */
    private void siteCoreClearCart(String page) {
        JSONObject clearCartJson = new JSONObject();
        try {
            clearCartJson.put("channel", "MOBILE_APP");
            clearCartJson.put("client_key", CONSTATNTS.siteCoreclient_key);
            clearCartJson.put("browser_id", CONSTATNTS.browserID);
            clearCartJson.put("language", Utils.devicelocale);
            clearCartJson.put("currency", Utils.currency);
            clearCartJson.put("pos", "J9Android");
            clearCartJson.put("page", page);
            clearCartJson.put("type", "CLEAR_CART");

            Utils.i("ClearCartEvent", String.valueOf(clearCartJson));

        } catch (Exception e) {
            e.printStackTrace();
        }
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", clearCartJson, "Post", PasswordSuccessActivity.this, listener, "Reset Password Success", "siteCoreClearCart");
    }
}

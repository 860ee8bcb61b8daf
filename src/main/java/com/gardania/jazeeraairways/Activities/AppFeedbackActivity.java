/*
 * Collects a star rating and a free-text comment, posts them as feedback for the stored user, and
 * opens a confirmation screen when the server reports success. onCreate wires the views, reads the
 * stored user name and login flag from the "LoginPreferences" store, and builds one listener that
 * the feedback request and both analytics posts share. Request tags tell the responses apart. A
 * submit tap runs validation, then either asks the user to log in or calls callFeedbackAPI, whose
 * result comes back through that listener. Errors from the feedback request show a dialog and send
 * a clear-cart analytics event, while errors from the analytics posts themselves are ignored.
 */
package com.gardania.jazeeraairways.Activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import com.gardania.jazeeraairways.network.AppController;

import org.json.JSONException;
import org.json.JSONObject;

public class AppFeedbackActivity extends BaseActivity {
    private RatingBar ratingBar;
    private TextView toolbar_text, feedbacktext, feedbacktext1, feedbacktext2;
    /**
     * Whole-star rating sent to the server. Only the rating bar listener updates it, so it stays 0
     * until the user moves the bar.
     */
    private int ratingvalue;
    private Button submitBtn;
    private ImageView back_click;
    private APIClientListener listener;
    private String userName;
    private boolean loginstatus;

    private EditText edit_feedback;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_feedback);
        init();
        AppController.getInstance().loadFonts();
        toolbar_text.setTypeface(AppController.regularFont);
        feedbacktext.setTypeface(AppController.regularFont);
        feedbacktext1.setTypeface(AppController.mediumFont);
        feedbacktext2.setTypeface(AppController.mediumFont);
        edit_feedback.setTypeface(AppController.regularFont);
        submitBtn.setTypeface(AppController.mediumFont);

        SharedPreferences prefs = getSharedPreferences("LoginPreferences", MODE_PRIVATE);
        // The key is stored in encrypted form, so the lookup key is encrypted as well. The
        // fallback is also encrypted, so decrypt below can be applied to either outcome.
        String getloginusername = prefs.getString(encrypt("username"), encrypt("default"));
        loginstatus = prefs.getBoolean("isloggedin", false);
        userName = decrypt(getloginusername);

        listener = new APIClientListener() {
            @Override
            public void onSuccessResponse(String result, String requestTag) {
                // Only the feedback tag is handled here. Successes of the analytics posts fall
                // through with no action and without dismissing the dialog.
                if (requestTag.equalsIgnoreCase("feedbackapi")) {
                    dismissDialog();
                    try {
                        JSONObject object = new JSONObject(result);
                        // A missing "success" field throws JSONException, which is only logged, so
                        // the user stays on this screen. Any value other than "true" leaves the
                        // user here in the same way without an exception.
                        if (object.getString("success").equals("true")) {
                            Intent submittedIntent = new Intent(AppFeedbackActivity.this, AppFeedBackSubmitActivity.class);
                            // The comment text is read again at success time and handed to the
                            // confirmation screen as the "feedback" extra.
                            submittedIntent.putExtra("feedback", edit_feedback.getText().toString());
                            startActivity(submittedIntent);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error, String requestTag) {
                dismissDialog();
                // Errors from the two analytics posts are ignored. Otherwise a failed clear-cart
                // post would call siteCoreClearCart again and could keep repeating.
                if (!requestTag.equalsIgnoreCase("postsiteCore") && !requestTag.equalsIgnoreCase("siteCoreClearCart")) {
                    // Errors matching the generic network and error-message strings are also
                    // suppressed, so only other messages reach the dialog and popup.
                    if (!error.equalsIgnoreCase(getString(R.string.network_error)) && !error.equalsIgnoreCase(getString(R.string.error_msg))) {
                        showErrorDialog(AppFeedbackActivity.this, error);
                        customPopup("Feedback Screen", "Settings Screeen", error);
                        siteCoreClearCart("Feedback Screen");
                    }
                }
            }
        };

        ratingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {

            // The cast drops any fraction, e.g. a bar value of 4.5 is sent as 4.
            ratingvalue = (int) rating;

        });

        submitBtn.setOnClickListener(v -> {
            if (validatedata()) {
                // A user counts as signed out only when the decrypted name equals "default" and
                // the login flag is false. Either condition alone still lets the request go out.
                if (userName.equals("default") && !loginstatus) {
                    Toast.makeText(getApplicationContext(), getString(R.string.rateapp), Toast.LENGTH_SHORT).show();
                    ctaClick("Please login", "Feedback Screen", "Settings Screeen");
                } else {
                    // The stored user name is sent as the agent id.
                    callFeedbackAPI(userName, ratingvalue, edit_feedback.getText().toString());
                    ctaClick("Submit", "Feedback Screen", "Settings Screeen");
                }
            }
        });

        back_click.setOnClickListener(v -> {
            onBackPressed();
            ctaClick("Back", "Feedback Screen", "Settings Screeen");
        });
        screenViewEvent("Feedback Screen", "Settings Screeen");
        siteCoreViewEvent("Feedback Screen");

    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    private void init() {
        ratingBar = findViewById(R.id.rating);
        toolbar_text = findViewById(R.id.toolbar_text);
        feedbacktext = findViewById(R.id.feedbacktext);
        feedbacktext1 = findViewById(R.id.feedbacktext1);
        feedbacktext2 = findViewById(R.id.feedbacktext2);
        edit_feedback = findViewById(R.id.edit_feedback);
        submitBtn = findViewById(R.id.submitBtn);
        back_click = findViewById(R.id.back_click);
        toolbar_text.setText(getString(R.string.feedback_header));

    }

    /**
     * Checks run in order and stop at the first failure, so only one toast shows. A zero rating is
     * reported before an empty comment.
     */
    private boolean validatedata() {

        if (ratingBar.getRating() == 0) {
            Toast.makeText(getApplicationContext(), getString(R.string.giverating), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(edit_feedback.getText().toString())) {
            Toast.makeText(getApplicationContext(), getString(R.string.enterfeedback), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }


    @Override
    public void onBackPressed() {
        finish();
    }


    /**
     * Shows the progress dialog, which the listener dismisses on success or error. A JSONException
     * while building the body is only logged, and the request is still sent. The final
     * "feedbackapi" argument is the tag that onSuccessResponse matches.
     */
    private void callFeedbackAPI(String agentId, int rating, String comment) {
        displayDialog(this);
        String url = CONSTATNTS.GET_FEEDBACK;
        JSONObject json = new JSONObject();
        try {
            json.put("agentId", agentId);
            json.put("rating", rating);
            json.put("comment", comment);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, json, "Post", AppFeedbackActivity.this, listener, "Appfeedback", "feedbackapi");

    }

    //siteCore
    public void siteCoreViewEvent(String page_title) {
        // Posts a page-view event built by siteCoreViewEventJSon. Its "postsiteCore" tag keeps
        // both success and failure hidden from the user.
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", siteCoreViewEventJSon(page_title), "Post", AppFeedbackActivity.this, listener, "Feedback Screen", "postsiteCore");
    }

    /**
     * Builds a CLEAR_CART event for the given page from the shared client key, browser id, locale
     * and currency. It is posted under the "siteCoreClearCart" tag, which the error handler
     * filters so a failure does not trigger another post.
     */
    private void siteCoreClearCart(String tag) {
        JSONObject json = new JSONObject();
        try {
            json.put("channel", "MOBILE_APP");
            json.put("client_key", CONSTATNTS.siteCoreclient_key);
            json.put("browser_id", CONSTATNTS.browserID);
            json.put("language", Utils.devicelocale);
            json.put("currency", Utils.currency);
            json.put("pos", "J9Android");
            json.put("page", tag);
            json.put("type", "CLEAR_CART");
            Utils.i("ClearCartEvent", String.valueOf(json));
        } catch (Exception e) {
            e.printStackTrace();
        }


        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", json, "Post", AppFeedbackActivity.this, listener, "Feedback Screen", "siteCoreClearCart");

    }
}

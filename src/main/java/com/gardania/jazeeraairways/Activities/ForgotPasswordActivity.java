/*
 * Lets a user request a password reset by email. onCreate styles the views in init, then installs
 * one API listener that all posts share and that routes responses by tag. The submit button runs
 * validateData, which also stores the text in stremail, and calls callforgotAPI only if it passes.
 * A successful "forgot" response shows a toast and moves to ChangePasswordActivity with the email,
 * closing this screen. Page-view and clear-cart analytics events are posted with their own tags.
 */
package com.gardania.jazeeraairways.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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

public class ForgotPasswordActivity extends BaseActivity {

    private EditText emailidEdit;
    private Button submit;
    private ImageView back_click;
    /**
     * Filled by validateData and passed to callforgotAPI; it is only current after a validation
     * run.
     */
    private String stremail;
    private APIClientListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        init();
        listener = new APIClientListener() {
            @Override
            public void onSuccessResponse(String json, String tag) {
                // Only the reset request shows the progress dialog, so only its success path
                // dismisses it; analytics successes are ignored.
                if (tag.equalsIgnoreCase("forgot")) {
                    dismissDialog();
                    Toast.makeText(getApplicationContext(), getString(R.string.forgot_success), Toast.LENGTH_SHORT).show();
                    Intent j = new Intent(ForgotPasswordActivity.this, ChangePasswordActivity.class);
                    // The email is read from the field again here rather than from stremail.
                    j.putExtra("email", emailidEdit.getText().toString());
                    startActivity(j);
                    finish();
                } else if(tag.equalsIgnoreCase("postsiteCore")) {
                }

                else if(tag.equalsIgnoreCase("siteCoreClearCart")){
                }
            }

            @Override
            public void onError(String error, String tag) {
                // Dismisses the dialog for every tag. Analytics failures stop there, so a failed
                // clear-cart post cannot trigger another. The generic network and fallback
                // messages are kept silent, and any other error is shown, passed to customPopup
                // and followed by a clear-cart event.
                dismissDialog();
                if(tag.equalsIgnoreCase("postsiteCore")){

                }
                else if(tag.equalsIgnoreCase("siteCoreClearCart")){

                }
                else if (!error.equalsIgnoreCase(getString(R.string.network_error)) && !error.equalsIgnoreCase(getString(R.string.error_msg))) {
                    showErrorDialog(ForgotPasswordActivity.this, error);
                    customPopup("Forgot Password","Login",error);
                    siteCoreClearCart("Forgot Password");
                }
            }
        };
        back_click.setOnClickListener(v -> {
            onBackPressed();
            ctaClick("Back","Forgot Password","Login");
        });
        // The Submit tap is recorded whether or not validation passes.
        submit.setOnClickListener(v -> {
            if (validateData())
                callforgotAPI(stremail);
            ctaClick("Submit","Forgot Password","Login");
        });
        screenViewEvent("Forgot Password","Login");
        siteCoreViewEvent("Forgot Password");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void init() {
        emailidEdit = findViewById(R.id.emailidEdit);
        submit = findViewById(R.id.submit);
        TextView text = findViewById(R.id.text);
        TextView heading = findViewById(R.id.heading);
        back_click=findViewById(R.id.back_click);

        // Fonts are loaded before the static typefaces are read from AppController.
        AppController.getInstance().loadFonts();
        submit.setTypeface(AppController.mediumFont);
        heading.setTypeface(AppController.regularFont);
        text.setTypeface(AppController.regularFont);
        emailidEdit.setTypeface(AppController.regularFont);
        submit.setBackground(getResources().getDrawable(R.drawable.rounded_button));
        submit.setTextColor(getResources().getColor((R.color.colorDarkBlue)));

    }

    /**
     * Empty input gets email_error, and text that fails Utils.isValidEmail gets incorrect_email;
     * both return false. On success, the button style set in init is applied again.
     */
    private boolean validateData() {
        stremail = emailidEdit.getText().toString();
        if (TextUtils.isEmpty(stremail)) {
            emailidEdit.setError(getString(R.string.email_error));
            return false;
        } else if (!Utils.isValidEmail(stremail)) {
            emailidEdit.setError(getString(R.string.incorrect_email));
            return false;
        }
        submit.setBackground(getResources().getDrawable(R.drawable.rounded_button));
        submit.setTextColor(getResources().getColor((R.color.colorDarkBlue)));
        return true;
    }

    private void callforgotAPI(String email) {
        // Shown before the post and dismissed in the listener on success of the "forgot" tag or on
        // any error.
        displayDialog(this);

        String url = CONSTATNTS.GET_FORGOTPASSWORD;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("username", email);
            jsonObject.put("domainCode", "www");
            jsonObject.put("alternateIdentifier", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, jsonObject,
                "Post", ForgotPasswordActivity.this, listener, "forgotpass", "forgot");
    }

    @Override
    public void onBackPressed() {
        finish();
    }
    public void siteCoreViewEvent(String pagename) {

        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", siteCoreViewEventJSon(pagename),
                "Post", ForgotPasswordActivity.this, listener, "Forgot Password", "postsiteCore");
    }
    /**
     * Same CLEAR_CART payload as the other screens, with this screen's name as the page. It is
     * tagged "siteCoreClearCart" so its own failure is ignored.
     */
    private void siteCoreClearCart(String screenName) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("channel", "MOBILE_APP");
            jsonObject.put("client_key", CONSTATNTS.siteCoreclient_key);
            jsonObject.put("browser_id", CONSTATNTS.browserID);
            jsonObject.put("language",Utils.devicelocale);
            jsonObject.put("currency",Utils.currency);
            jsonObject.put("pos", "J9Android");
            jsonObject.put("page", screenName);
            jsonObject.put("type", "CLEAR_CART");
            Utils.i("ClearCartEvent", String.valueOf(jsonObject));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", jsonObject, "Post",
                ForgotPasswordActivity.this, listener, "Forgot Password", "siteCoreClearCart");
    }

}

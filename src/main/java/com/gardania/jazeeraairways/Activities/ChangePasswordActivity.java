/*
 * Lets a user change their password: typing a new password drives a strength meter, and submitting
 * validates the three fields and then posts the current and new password with an email taken from
 * the launching intent. One APIClientListener, created in onCreate, receives the change request
 * and two analytics events, and tells them apart by tag. The change request's success opens
 * PasswordSuccessActivity, while the analytics tags are ignored on success and silenced on error.
 * validatePassword must run before chnagepassword, because it fills the emailtext, currentpass and
 * newpassword fields that the request body reads.
 */
package com.gardania.jazeeraairways.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import com.gardania.jazeeraairways.network.AppController;

import org.json.JSONObject;

public class ChangePasswordActivity extends BaseActivity {

    private EditText edit_current_password,edit_new_passsword,edit_retype_password;
    private Button submit;
    private TextView password_strength;
    private ProgressBar progressBar;
    private APIClientListener listener;
    /**
     * Request body for the change call, rebuilt from scratch on each submit.
     */
    private JSONObject jsonObject;
    private ImageView closebtn;
    /**
     * Filled by validatePassword and read by chnagepassword; they hold the values from the most
     * recent validation attempt, even one that failed part way.
     */
    private String emailtext,newpassword,currentpass;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        init();
        // One listener serves every request this screen sends; the cTag argument tells which call
        // finished.
        listener = new APIClientListener() {
            @Override
            public void onSuccessResponse(String response, String cTag) {
                // Only the change request reacts to success; the analytics view and clear-cart
                // events pass through silently. Finishing here keeps the filled form off the back
                // stack.
                if(cTag.equalsIgnoreCase("changepass")){
                    dismissDialog();
                    Intent i = new Intent(ChangePasswordActivity.this,PasswordSuccessActivity.class);
                    startActivity(i);
                    finish();
                }
            }

            @Override
            public void onError(String error, String cTag) {
                dismissDialog();
                // Failures of the two analytics calls, and the generic network and error messages,
                // get no dialog. Other errors show a dialog and a popup and send a clear-cart
                // event; that event is tagged siteCoreClearCart, so its own failure cannot
                // re-enter this branch and loop.
                if (!cTag.equalsIgnoreCase("postsiteCore") && !cTag.equalsIgnoreCase("siteCoreClearCart") && !error.equalsIgnoreCase(getString(R.string.network_error)) && !error.equalsIgnoreCase(getString(R.string.error_msg))) {
                    showErrorDialog(ChangePasswordActivity.this, error);
                    customPopup("Reset Password","Forgot Password",error);
                    siteCoreClearCart("Reset Password");
                }
            }
        };

        // The strength meter follows the new-password field.
        edit_new_passsword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updatePasswordStrengthView(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Close opens the menu screen and logs the click; this screen is not finished, so it stays
        // beneath the menu.
        closebtn.setOnClickListener(v ->{Intent i = new Intent(ChangePasswordActivity.this,SliderMenuActivity.class);
            startActivity(i);
            ctaClick("Close","Reset Password","Forgot Password");});
        screenViewEvent("Reset Password","Forgot Password");
        siteCoreViewEvent("Reset Password");
    }

    @Override
    public void onBackPressed() {
        Intent i = new Intent(ChangePasswordActivity.this, SliderMenuActivity.class);
        startActivity(i);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Does nothing while the strength label is hidden. Submit only gets its click handler here, so
     * it stays inert until text has been typed into the new-password field while the label is
     * visible.
     */
    private void updatePasswordStrengthView(String password) {
        if (password_strength.getVisibility() != View.VISIBLE) return;
        if (password.isEmpty()) {
            password_strength.setText("");
            progressBar.setProgress(0);
        } else {
            PasswordStrength str = PasswordStrength.calculateStrength(password);
            password_strength.setText(str.getText(this));
            password_strength.setTextColor(str.getColor());
            progressBar.getProgressDrawable().setColorFilter(str.getColor(), android.graphics.PorterDuff.Mode.SRC_IN);
            // The bar fill is chosen by comparing the label text: Weak gives 25, Medium 50, Strong
            // 75, and any other text 100. For example, a label of Medium sets the bar to 50.
            if(str.getText(this).equals("Weak")){
                progressBar.setProgress(25);
            } else if(str.getText(this).equals("Medium")){
                progressBar.setProgress(50);
            } else if(str.getText(this).equals("Strong")){
                progressBar.setProgress(75);
            } else {
                progressBar.setProgress(100);
            }
            // The listener is set again on every keystroke, and each call replaces the previous
            // one, so only one handler is active. The click is logged whether or not validation
            // passes.
            submit.setOnClickListener(v -> {
                if(validatePassword()) {
                    chnagepassword();
                }
                ctaClick("Submit","Reset Password","Forgot Password");
            });
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast: empty current, empty
     * new, empty retype, new password pattern and length, retype pattern and length, then
     * equality. For example, a five-character new password fails the length test and shows the
     * password_regex message before the retype field is examined.
     */
    private boolean validatePassword() {
        currentpass = edit_current_password.getText().toString().trim();
        newpassword = edit_new_passsword.getText().toString().trim();
        String retypepass = edit_retype_password.getText().toString().trim();
        // Read again from the launching intent on each attempt; if the extra is absent this is
        // null.
        emailtext = getIntent().getStringExtra("email");
        if(TextUtils.isEmpty(currentpass)){
            Toast.makeText(getApplicationContext(), getString(R.string.current_pass), Toast.LENGTH_SHORT).show();
            return false;
        } else if(TextUtils.isEmpty(newpassword)){
            Toast.makeText(getApplicationContext(), getString(R.string.new_pass), Toast.LENGTH_SHORT).show();
            return false;
        } else if(TextUtils.isEmpty(retypepass)){
            Toast.makeText(getApplicationContext(), getString(R.string.retype_pass), Toast.LENGTH_SHORT).show();
            return false;
        }
        else  if(Utils.isValidPassword(newpassword) && newpassword.length()>=6 ){

        } else {
            Toast.makeText(getApplicationContext(), getString(R.string.password_regex), Toast.LENGTH_SHORT).show();
            return false;
        }

        if(Utils.isValidPassword(retypepass)&& retypepass.length()>=6) {

        }else {
            Toast.makeText(getApplicationContext(), getString(R.string.password_regex), Toast.LENGTH_SHORT).show();
            return false;
        }
        // Runs only after both fields passed the pattern and length checks, so a mismatch is
        // reported only between two individually acceptable passwords.
        if (!newpassword.equals(retypepass)) {
            Toast.makeText(getApplicationContext(), getString(R.string.password_copmarision), Toast.LENGTH_SHORT).show();
            return false;
        }
    return true;
    }
    /**
     * Must run before onCreate attaches any listener, since it assigns the views those listeners
     * use.
     */
    private void init(){
        edit_current_password = (EditText) findViewById(R.id.edit_current_password);
        edit_new_passsword = (EditText) findViewById(R.id.edit_new_passsword);
        edit_retype_password = (EditText) findViewById(R.id.edit_retype_password);
        submit = (Button) findViewById(R.id.submit);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        password_strength = (TextView) findViewById(R.id.password_strength);
        closebtn = (ImageView)findViewById(R.id.closebtn);
        submit.setTypeface(AppController.mediumFont);
        edit_new_passsword.setTypeface(AppController.regularFont);
        edit_current_password.setTypeface(AppController.regularFont);
        edit_retype_password.setTypeface(AppController.regularFont);
    }
    private void chnagepassword(){
        try {
            // credentials carries the current password with the email as userName, and newPassword
            // sits beside it at the top level; alternateIdentifier and location are sent as empty
            // strings.
            jsonObject = new JSONObject();
            JSONObject credientials = new JSONObject();
            credientials.put("userName",emailtext);
            credientials.put("alternateIdentifier","");
            credientials.put("password",currentpass);
            credientials.put("domain","www");
            credientials.put("location","");
            credientials.put("channelType","API");

            jsonObject.put("credentials",credientials);
            jsonObject.put("newPassword",newpassword);

        }catch (Exception e){e.printStackTrace();}

        String url = CONSTATNTS.GET_CHANGEPASSWORD;
        // The progress dialog is dismissed by the listener on this request's success or on any
        // error. If building the body threw, the request still goes out with whatever the object
        // holds.
        displayDialog(this);
        // The last argument, changepass, is the tag the success handler matches before moving on
        // to the success screen.
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, jsonObject, "Post", this, listener, "changepassscreen", "changepass");}

    /**
     * Sends a page-view event built by siteCoreViewEventJSon; its postsiteCore tag keeps both its
     * success and its failure away from the user.
     */
    public void siteCoreViewEvent(String page) {
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", siteCoreViewEventJSon(page), "Post", this, listener, "Reset Password", "postsiteCore");
    }

    /**
     * Builds a CLEAR_CART event for the given page with the device locale and currency from Utils.
     * A failure while filling the object is only logged, and the partly filled object is still
     * sent.
     */
    private void siteCoreClearCart(String page) {
        JSONObject inputObj = new JSONObject();
        try {
            inputObj.put("channel", "MOBILE_APP");
            inputObj.put("client_key", CONSTATNTS.siteCoreclient_key);
            inputObj.put("browser_id", CONSTATNTS.browserID);
            inputObj.put("language", Utils.devicelocale);
            inputObj.put("currency", Utils.currency);
            inputObj.put("pos","J9Android");
            inputObj.put("page", page);
            inputObj.put("type","CLEAR_CART");
            Utils.i("ClearCartEvent",String.valueOf(inputObj));
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events",
                inputObj, "Post",ChangePasswordActivity.this,listener, "Reset Password",
                "siteCoreClearCart");
    }
}

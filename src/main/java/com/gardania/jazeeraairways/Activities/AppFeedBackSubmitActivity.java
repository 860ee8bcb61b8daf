/*
 * Confirmation screen after a feedback is sent: it shows the text passed in the "feedback" extra
 * and offers three underlined links, to a new feedback form, to the FAQ list and to the contact
 * page. Each link logs a click event. Closing or pressing back finishes this screen and opens
 * SliderMenuActivity instead of returning to the previous screen. The analytics posts use one
 * listener split by task code, as on the other screens.
 */
package com.gardania.jazeeraairways.Activities;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import com.gardania.jazeeraairways.network.AppController;

/**
 * Activity that is shown after the user submits a feedback
 */

public class AppFeedBackSubmitActivity extends BaseActivity{
    private ImageView closebtn;
    private TextView other_feedback,goto_faq,contactus,feedback_text,succes_text;
    private  APIClientListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_feed_back_submit);
        init();
        AppController.getInstance().loadFonts();
        feedback_text.setTypeface(AppController.regularFont);
        succes_text.setTypeface(AppController.regularFont);
        other_feedback.setTypeface(AppController.regularFont);
        goto_faq.setTypeface(AppController.regularFont);
        contactus.setTypeface(AppController.regularFont);
        // getStringExtra returns null if the caller set no "feedback" extra.
        String feedback=getIntent().getStringExtra("feedback");
        feedback_text.setText(feedback);

         // Must be assigned before siteCoreViewEvent at the end of onCreate, which hands this
         // listener to the request.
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
                // Failures of the analytics posts are ignored; only other errors, apart from the
                // generic messages, reach the dialog and the clear-cart post.
                if (serviceTaskCode.equalsIgnoreCase("postsiteCore") || serviceTaskCode.equalsIgnoreCase("siteCoreClearCart")) {
                } else {
                    if (!errorCode.equalsIgnoreCase(getString(R.string.network_error)) && !errorCode.equalsIgnoreCase(getString(R.string.error_msg))) {
                        showErrorDialog(AppFeedBackSubmitActivity.this, errorCode);
                        customPopup("Feedback Success", "Feedback Screen", errorCode);
                        siteCoreClearCart("Feedback Success");
                    }
                }
            }
        };
        // These links start new screens without finishing this one, so back from them returns
        // here.
        other_feedback.setOnClickListener(v -> {
            startActivity(new Intent(AppFeedBackSubmitActivity.this,AppFeedbackActivity.class));
            ctaClick("Another FeedBack","Feedback Success","Feedback Screen");
        });
        goto_faq.setOnClickListener(v -> {
            startActivity(new Intent(AppFeedBackSubmitActivity.this,AllFAQsActivivty.class));
            ctaClick("Read our FAQ's","Feedback Success","Feedback Screen");
        });
        contactus.setOnClickListener(v -> {
            startActivity(new Intent(AppFeedBackSubmitActivity.this,ContactUsActivity.class));
            ctaClick("Contact us","Feedback Success","Feedback Screen");
        });
       closebtn.setOnClickListener(v -> {
           onBackPressed();
           ctaClick("Back","Feedback Success","Feedback Screen");
       });
        // page view events
        screenViewEvent("Feedback Success", "Feedback Screen");
        siteCoreViewEvent("Feedback Success");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    private void init() {
        other_feedback=(TextView)findViewById(R.id.other_feedback);
        goto_faq=(TextView)findViewById(R.id.goto_faq);
        contactus=(TextView)findViewById(R.id.contactus);
        feedback_text=(TextView)findViewById(R.id.feedback_text);
        succes_text=(TextView)findViewById(R.id.succes_text);
        closebtn=(ImageView)findViewById(R.id.closebtn);
        // Renders the three link texts underlined; setPaintFlags sets exactly the given flags.
        other_feedback.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        goto_faq.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        contactus.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
    }
    /**
     * The close button also calls this, so both paths open SliderMenuActivity after finishing.
     */
    @Override
    public void onBackPressed() {
        finish();
        startActivity(new Intent(AppFeedBackSubmitActivity.this,SliderMenuActivity.class));
    }
    public void siteCoreViewEvent(String name){
        String url= "https://api.boxever.com/v1.2/events";
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url,siteCoreViewEventJSon(name),"Post",AppFeedBackSubmitActivity.this,listener,"Feedback Success","postsiteCore");

    }

    /**
     * If a put throws, the exception is printed and the partly built body is still posted under
     * "siteCoreClearCart".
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
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url,body,"Post",AppFeedBackSubmitActivity.this,listener,"Feedback Success","siteCoreClearCart");
    }
}

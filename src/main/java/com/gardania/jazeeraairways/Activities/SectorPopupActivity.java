/*
 * Shows a notice passed as HTML in the "msg" extra inside a WebView, and closes only when the user
 * taps agree, returning RESULT_OK. On creation it posts a page-view event to an external events
 * endpoint. One listener receives the replies to both that call and a later clear-cart call, and
 * routes them by tag. An error reply with any other tag and a specific message shows an error
 * dialog and a popup, then posts a clear-cart event.
 */
package com.gardania.jazeeraairways.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.gardania.jazeeraairways.CustomViews.CustomButton;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;

import org.json.JSONObject;

public class SectorPopupActivity extends BaseActivity {
    WebView sector_popup_wv;
    CustomButton sector_popup_agree_btn;
    String msg, statecode,htmlmsg,spage;
    /**
     * This single callback serves both event posts, so it must be assigned before initUI and
     * siteCoreViewEvent pass it along.
     */
    private APIClientListener listener;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sector_popup);
        listener = new APIClientListener() {
            @Override
            public void onSuccessResponse(String data, String tag) {
                // The progress dialog is dismissed on every reply, whatever the tag.
                dismissDialog();
                if(tag.equalsIgnoreCase("postsiteCore")){

                }else if(tag.equalsIgnoreCase("siteCoreClearCart")){

                }
            }

            @Override
            public void onError(String message, String tag) {
                dismissDialog();
                // Failures of the two event posts are silent. Because the clear-cart reply carries
                // its own tag, a failed clear-cart never triggers another clear-cart.
                if(tag.equalsIgnoreCase("postsiteCore")){

                }else if(tag.equalsIgnoreCase("siteCoreClearCart")){

                }else if(!message.equalsIgnoreCase(getString(R.string.network_error))  && !message.equalsIgnoreCase(getString(R.string.error_msg))){
                    showErrorDialog(SectorPopupActivity.this, message);
                    customPopup("Book Flight", "Select Departure Airport", message);
                    siteCoreClearCart("Book Flight");
                }
            }
        };
        // The listener is created first because initUI and the event calls below depend on it.
        initUI();
        screenViewEvent("Book Flight", "Select Departure Airport");
        siteCoreViewEvent("Book Flight");
    }

    private void initUI() {
        Gson gson = new Gson();
        sector_popup_wv=(WebView)findViewById(R.id.sector_popup_wv);
        sector_popup_agree_btn=(CustomButton)findViewById(R.id.sector_popup_agree_btn);
        msg=getIntent().getStringExtra("msg");
        Utils.e("TAG", "initUI:msg---> "+msg);

        sector_popup_agree_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedCity();
                ctaClick("Agree & Continue", "Book Flight", "Select Departure Airport");
            }
        });

        // The inherited languagetype, when set, is copied into Utils.languagelocale and applied as
        // the locale. Arabic forces right-to-left layout; any other value forces left-to-right.
        // When it is null, nothing changes.
        if (languagetype != null) {
            Utils.languagelocale = languagetype;
            setLocale(languagetype);
            if (languagetype.equals("ar")) {
                forceRTLIfSupported();
            } else {
                forceLTRSupported();

            }
        }

        // The message is shown as HTML; "%" and "#" are percent-encoded, as loadData reads it as a data URL.
        sector_popup_wv.loadData(msg.replace("%", "%25").replace("#", "%23"),"text/html",null);
        // The button label is read after the locale has been applied.
        sector_popup_agree_btn.setText(getResources().getString(R.string.agree_continue));



    }

    @Override
    public void onBackPressed() {
        // Back press is ignored; the popup closes only through the agree button.
    }

    /**
     * Returns RESULT_OK with an empty intent, so the caller learns only that the notice was
     * accepted.
     */
    private void selectedCity() {
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }


    /**
     * Posts the page-view event for the given page, with the body built by siteCoreViewEventJSon
     * and the tag "postsiteCore".
     */
    public void siteCoreViewEvent(String spage) {
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", siteCoreViewEventJSon(spage), "Post", this, listener, "Book Flight", "postsiteCore");
    }

    /**
     * Builds and posts a CLEAR_CART event for the given page. If a put fails, the stack trace is
     * printed and the partly filled object is still posted.
     */
    private void siteCoreClearCart(String spage) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("channel", "MOBILE_APP");
            jsonObject.put("client_key", CONSTATNTS.siteCoreclient_key);
            jsonObject.put("browser_id", CONSTATNTS.browserID);
            // The language field takes the device locale, not the app language.
            jsonObject.put("language", Utils.devicelocale);
            jsonObject.put("currency", Utils.currency);
            jsonObject.put("pos", "J9Android");
            jsonObject.put("page", spage);
            jsonObject.put("type", "CLEAR_CART");

            Utils.i("ClearCartEvent", String.valueOf(jsonObject));

        } catch (Exception e) {
            e.printStackTrace();
        }

        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", jsonObject, "Post", this, listener, "Book Flight", "siteCoreClearCart");
    }

}

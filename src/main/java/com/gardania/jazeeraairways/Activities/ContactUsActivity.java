/*
 * Shows a web page in a WebView, chosen by the launching intent's "index" extra. Index 7 loads the
 * visa-information page, 4 wraps the "urlWeb" extra in an embedded document-viewer address, and
 * any other value (8 when the extra is absent) loads the contact-us page. onCreate works out the
 * URL, sets up the WebView and its clients, starts loading and shows a progress dialog, which
 * onPageFinished or an API callback closes. One shared listener gets the reply to every request
 * this activity sends, told apart by request tag.
 */
package com.gardania.jazeeraairways.Activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.gardania.jazeeraairways.Models.ContactusModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ContactUsActivity extends BaseActivity {

    /**
     * Filled from the extrasData of a parsed contactusapi response.
     */
    private List<ContactusModel.Extrasarray> contactlist;

    private String htmltext;

    private APIClientListener listener;
    private ImageView back_click;
    private WebView myWebView;
    private int nav_index;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contatus_activity);

        // A missing extra gives 8, which matches neither 7 nor 4, so the contact-us branch below
        // is used.
        nav_index=getIntent().getIntExtra("index",8);

        // Must run before the WebView calls below, because it binds myWebView and back_click from
        // the layout and reads nav_index to pick the title.
        init();

        if(nav_index==7){


            // languagelocale wins over devicelocale; only the exact value "ar" picks the Arabic
            // path, and any other value picks the English one.
            if(Utils.languagelocale!=null) {
                if (Utils.languagelocale.equals("ar")) {
                    url="https://www.carrier.example/ar-kw/plan/flight-information/visa-information?Mobile=true";
                } else {
                    url="https://www.carrier.example/en-kw/plan/flight-information/visa-information?Mobile=true";
                }
            }else if(Utils.devicelocale!=null) {
                if (Utils.devicelocale.equals("ar")) {
                    url="https://www.carrier.example/ar-kw/plan/flight-information/visa-information?Mobile=true";
                } else {
                    url="https://www.carrier.example/en-kw/plan/flight-information/visa-information?Mobile=true";
                }
            }


        }else if(nav_index==4){
            // The urlWeb extra is appended unchanged as the url query value of the embedded viewer
            // address.
            url =getIntent().getStringExtra("urlWeb");
            url="https://drive.google.com/viewerng/viewer?embedded=true&url="+url;
       }else{
            if(Utils.languagelocale!=null) {
                if (Utils.languagelocale.equals("ar")) {
                    // When stageURL equals the staging API base, compared ignoring case, the page
                    // comes from the staging CMS host; otherwise it comes from the live site. The
                    // same test is repeated in the other three locale branches.
                    if(!CONSTATNTS.stageURL.equalsIgnoreCase("https://stg-mapi.carrier.example/"))
                    {
                        url="https://www.carrier.example/ar-kw/contact-us?Mobile=true";
                    }else{
                        url="https://stg-cms-u.carrier.example/ar-kw/contact-us?Mobile=true";
                    }
                } else {
                    if(!CONSTATNTS.stageURL.equalsIgnoreCase("https://stg-mapi.carrier.example/"))
                    {
                        url="https://www.carrier.example/en-kw/contact-us?Mobile=true";
                    }else{
                        url="https://stg-cms-u.carrier.example/en-kw/contact-us?Mobile=true";
                    }
                }
            }else if(Utils.devicelocale!=null) {
                if (Utils.devicelocale.equals("ar")) {
                    if(!CONSTATNTS.stageURL.equalsIgnoreCase("https://stg-mapi.carrier.example/"))
                    {
                        url="https://www.carrier.example/ar-kw/contact-us?Mobile=true";
                    }else{
                        url="https://stg-cms-u.carrier.example/ar-kw/contact-us?Mobile=true";
                    }
                } else {
                    if(!CONSTATNTS.stageURL.equalsIgnoreCase("https://stg-mapi.carrier.example/"))
                    {
                        url="https://www.carrier.example/en-kw/contact-us?Mobile=true";
                    }else{
                        url="https://stg-cms-u.carrier.example/en-kw/contact-us?Mobile=true";
                    }
                }
            }
        }

        // Handles every request this activity sends, keyed by requestTag. It must be assigned
        // before siteCoreViewEvent at the end of onCreate, which passes it to the request.
        listener = new APIClientListener() {
            @Override
            public void onSuccessResponse(String mResponse, String requestTag) {

                if (requestTag.equalsIgnoreCase("contactusapi")) {

                    dismissDialog();

                    // Gson maps the body onto ContactusModel. The loop below overwrites htmltext
                    // on each pass, so it ends holding the htmlCode of the final extrasData entry.
                    ContactusModel mModel = new Gson().fromJson(mResponse, ContactusModel.class);

                    contactlist = new ArrayList<ContactusModel.Extrasarray>();
                    contactlist = mModel.extrasData;


                    for(int i=0; i<contactlist.size(); i++)
                    {
                        htmltext = contactlist.get(i).htmlCode;
                    }

                    // Replaces the page loaded from url with the HTML string from the response.
                    myWebView.loadData(htmltext, "text/html", null);

                } else if (requestTag.equalsIgnoreCase("postsiteCore")) {

                } else if (requestTag.equalsIgnoreCase("siteCoreClearCart")) {

                }
            }

            @Override
            public void onError(String errorMessage, String requestTag) {

                // The dialog is closed for every tag. The two tracking tags fail silently, and
                // errors equal to the network_error or error_msg strings are not shown. Any other
                // error is shown, logged as a popup event and followed by a clear-cart event,
                // whose own failure comes back under its tag and is ignored.
                dismissDialog();
                if (requestTag.equalsIgnoreCase("postsiteCore")) {
                } else if (requestTag.equalsIgnoreCase("siteCoreClearCart")) {
                } else if (!errorMessage.equalsIgnoreCase(getString(R.string.network_error)) && !errorMessage.equalsIgnoreCase(getString(R.string.error_msg))) {
                    showErrorDialog(ContactUsActivity.this, errorMessage);
                    customPopup("Contact Us","Home Screen",errorMessage);
                    siteCoreClearCart("Contact Us");
                }

            }
        };

        // JavaScript and DOM storage are turned on for the loaded pages, while pages opened from
        // file URLs may not read other file or cross-origin content.
        myWebView.getSettings().setLoadsImagesAutomatically(true);

        myWebView.getSettings().setJavaScriptEnabled(true);
        myWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        myWebView.getSettings().setDomStorageEnabled(true);
        myWebView.getSettings().setSaveFormData(true);
        myWebView.getSettings().setAllowContentAccess(true);
        myWebView.getSettings().setAllowFileAccess(true);
        myWebView.getSettings().setAllowFileAccessFromFileURLs(false);
        myWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        myWebView.getSettings().setSupportZoom(true);
        myWebView.setWebViewClient(new WebViewClient());
        myWebView.setClickable(true);
        myWebView.setWebChromeClient(new WebChromeClient());
        // Only the last client of each kind set on a WebView is in effect, so the clients set
        // further down in onCreate replace these.
        myWebView.setWebViewClient(new MyBrowser());
        myWebView.loadUrl(url);
        // Shown once loading has started; onPageFinished or a listener callback closes it.
        displayDialog(ContactUsActivity.this);

        // With multiple windows supported, a link that asks for a new window goes to
        // onCreateWindow instead of loading in place.
        myWebView.getSettings().setSupportMultipleWindows(true);
        myWebView.setWebChromeClient(new WebChromeClient(){
            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {

                // The URL comes from the last hit-test result, not from resultMsg. If the hit has
                // no extra, nothing is opened.
                String data = view.getHitTestResult().getExtra(); //grab the url
                if (data == null) {
                    return false;
                }

                Context context = view.getContext();
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(data)); //make a new intent
                context.startActivity(browserIntent);  //start the intent
                Utils.e("TAG", "onCreateWindow: " + data); //debug

                // Returning false tells the WebView that no window was created; the link has
                // already been handed to another app through the intent.
                return false;
            }});

        // Keeps MyBrowser's link routing and adds onPageFinished. That runs after every finished
        // page, later navigations included, so the scripts run again and dismissDialog is called
        // each time.
        myWebView.setWebViewClient(new MyBrowser() {

            @Override
            public void onPageFinished(WebView view, String url) {
                try {
                    // The two script strings from CONSTATNTS are passed to loadUrl against the
                    // current page. The catch also closes the dialog, so a failure here still
                    // clears it.
                    myWebView.loadUrl(CONSTATNTS.hideHeaderScript);
                    myWebView.loadUrl(CONSTATNTS.hideFooterScript);
                    dismissDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissDialog();
                }
            }
        });

        // Closes the screen first, then records the back tap as a CTA event.
        back_click.setOnClickListener(v -> {
            onBackPressed();
            ctaClick("Back", "Contact Us", "SideMenu");
        });

        // These tracking calls run once per onCreate, so a recreated activity sends the events
        // again.
        screenViewEvent("Contact Us", "SideMenu");
        siteCoreViewEvent("Contact Us");
        huaweiContact();


    }

        @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Binds the views and sets the toolbar title from nav_index. Indexes 7 and 4 also send the
     * same customContactUs event; other indexes send none.
     */
    private void init() {

        TextView title=findViewById(R.id.toolbar_text);
        back_click = findViewById(R.id.back_click);
        myWebView = findViewById(R.id.myWebView);

        if(nav_index==7) {
            title.setText(getString(R.string.visaInfo));
            customContactUs("Contact Us","Flight Schedule","","Visa Information");
        }else if(nav_index==4){
            title.setText(getString(R.string.insurance));
            customContactUs("Contact Us","Flight Schedule","","Visa Information");
        }
        else
            title.setText(getString(R.string.contactus));
    }

    /**
     * Finishes without calling super, so back always closes this screen and never steps back
     * through the WebView's history.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * This class is set as the client and is extended by the client set later in onCreate.
     */
    private class MyBrowser extends WebViewClient {

        /**
         * http and https URLs return false, so the WebView loads them itself. Any other scheme,
         * such as tel: or mailto:, goes to an ACTION_VIEW intent and is consumed. If starting that
         * intent throws, for example because no app handles the scheme, false is returned and the
         * WebView tries the URL itself.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try {
                if (URLUtil.isNetworkUrl(url)) {
                    return false;
                }

                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(url));
                startActivity(intent);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
    }


    //region siteCore

    public void siteCoreViewEvent(String page) {
        // Builds the page-view body from the page name and posts it with tag postsiteCore. The
        // listener ignores both the success and the failure of this tag.
        JSONObject jsonObject = siteCoreViewEventJSon(page);

        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", jsonObject, "Post", ContactUsActivity.this, listener, "Contact Us", "postsiteCore");

    }


private void siteCoreClearCart(String page){

    // Builds the CLEAR_CART event from shared constants and the current locale and currency. A
    // JSONException from put is only printed, and the request is still sent with whatever fields
    // were added.
    JSONObject mobileobj = new JSONObject();
    try {
        mobileobj.put("channel", "MOBILE_APP");
        mobileobj.put("client_key", CONSTATNTS.siteCoreclient_key);
        mobileobj.put("browser_id", CONSTATNTS.browserID);
        mobileobj.put("language", Utils.devicelocale);
        mobileobj.put("currency", Utils.currency);
        mobileobj.put("pos", "J9Android");
        mobileobj.put("page", page);
        mobileobj.put("type", "CLEAR_CART");
        Utils.i("ClearCartEvent", String.valueOf(mobileobj));

    } catch (Exception e) {
        e.printStackTrace();
    }

    // Sent with tag siteCoreClearCart, so the listener's error path cannot start another
    // clear-cart request.
    APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", mobileobj, "Post", ContactUsActivity.this, listener, "Contact Us", "siteCoreClearCart");
}

    //endregion
}

/*
 * Shows the questions and answers of one FAQ category, taken from a cached JSON response, as a
 * vertical list. onCreate reads the category name and id from the launching intent and parses the
 * cached response with Gson. It keeps only entries whose category name and id both match, picking
 * the Arabic or default text by the app language, or by the device language when that is unset,
 * and hands the resulting FaqModel list to FaqRecyclerAdapter. It also posts analytics events
 * through APIRequestResponse, whose replies all go to one shared listener.
 */
package com.gardania.jazeeraairways.Activities;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.gardania.jazeeraairways.Adapters.FaqRecyclerAdapter;
import com.gardania.jazeeraairways.Models.FaqModel;
import com.gardania.jazeeraairways.Models.FaqServerModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import com.gardania.jazeeraairways.network.AppController;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FAQActivity extends BaseActivity {

    String toolbartitle;
    private TextView toolbar_text;
    private ImageView back_click;
    private RecyclerView faq_recyclerview;
    private APIClientListener listener;
    /**
     * Filled once in onCreate and then handed to the adapter; entries keep the order they have in
     * the cached response.
     */
    private final List<FaqModel> faqlist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);

        // Must run before the toolbar font is set on the next lines, or toolbar_text is still
        // null.
        init();
        // Loads the fonts before AppController.regularFont is read.
        AppController.getInstance().loadFonts();

        toolbar_text.setTypeface(AppController.regularFont);
        // The title is also the filter key below; if the extra is absent it is null and no entry's
        // name equals it, so the list stays empty.
        toolbartitle = getIntent().getStringExtra("categoryname");
        // Defaults to 0 when the extra is missing, so only entries with categoryID 0 could match
        // then.
        int id = getIntent().getIntExtra("categoryid", 0);

        toolbar_text.setText(toolbartitle);
        // Assigned before siteCoreViewEvent at the end of onCreate, which passes this listener
        // along with its request.
        listener = new APIClientListener() {
            @Override
            public void onSuccessResponse(String response, String requestType) {
                // Every reply first closes the progress dialog; the success branches do nothing
                // else.
                dismissDialog();
                if (requestType.equalsIgnoreCase("postsiteCore")) {

                } else if (requestType.equalsIgnoreCase("siteCoreClearCart")) {

                }

            }

            @Override
            public void onError(String response, String requestType) {
                dismissDialog();
                // The request-type checks come first, so failures of this screen's own two events
                // never reach the timeout branch, and a failing clear-cart post cannot trigger
                // another clear-cart post.
                if (requestType.equalsIgnoreCase("postsiteCore")) {

                } else if (requestType.equalsIgnoreCase("siteCoreClearCart")) {

                } else if (response.equalsIgnoreCase(getString(R.string.network_error))) {

                } else if (response.equalsIgnoreCase(getString(R.string.request_timeout))) {
                    // Only a timeout whose response text equals the request_timeout string shows
                    // the dialog and then posts a CLEAR_CART event.
                    FAQActivity.this.showErrorDialog(FAQActivity.this, response);
                    siteCoreClearCart("FAQsCategory");
                }

            }
        };
        // With no cached response, no adapter is attached and the list shows nothing; the back
        // button and events are still set up.
        String faqResponse = SingeltonClass.Instance().getFaqResponse();
        if (faqResponse != null) {
            FaqServerModel mFaqServerModel = new Gson().fromJson(faqResponse, FaqServerModel.class);
            List<FaqServerModel.Extrasarray> list = mFaqServerModel.extrasData;
            for (int i = 0; i < list.size(); i++) {
                // The app language wins; the device language is checked only when
                // Utils.languagelocale is null, and when both are null nothing is added. Example:
                // languagelocale "en", title "Baggage", id 3 keeps only entries with category
                // "Baggage" and categoryID 3, with their English question and answer.
                if (Utils.languagelocale != null) {
                    if (Utils.languagelocale.equals("ar")) {
                        // Both the localized name and the id must match, so two categories sharing
                        // a name stay apart.
                        if (list.get(i).categoryArabicName.equals(toolbartitle) && list.get(i).categoryID == id) {
                            FaqModel mFaqModel = new FaqModel();
                            mFaqModel.setQuestion(list.get(i).questionInArabic);
                            mFaqModel.setAnswer(list.get(i).answerInArabic);
                            faqlist.add(mFaqModel);
                        }
                    } else {
                        if (list.get(i).category.equals(toolbartitle) && list.get(i).categoryID == id) {
                            FaqModel mFaqModel = new FaqModel();
                            mFaqModel.setQuestion(list.get(i).question);
                            mFaqModel.setAnswer(list.get(i).answer);
                            faqlist.add(mFaqModel);
                        }
                    }
                } else if (Utils.devicelocale != null) {
                    if (Utils.devicelocale.equals("ar")) {
                        if (list.get(i).categoryArabicName.equals(toolbartitle) && list.get(i).categoryID == id) {
                            FaqModel mFaqModel = new FaqModel();
                            mFaqModel.setQuestion(list.get(i).questionInArabic);
                            mFaqModel.setAnswer(list.get(i).answerInArabic);
                            faqlist.add(mFaqModel);
                        }
                    } else {
                        if (list.get(i).category.equals(toolbartitle) && list.get(i).categoryID == id) {
                            FaqModel mFaqModel = new FaqModel();
                            mFaqModel.setQuestion(list.get(i).question);
                            mFaqModel.setAnswer(list.get(i).answer);
                            faqlist.add(mFaqModel);
                        }
                    }
                }

            }
            FaqRecyclerAdapter adapter = new FaqRecyclerAdapter(faqlist, FAQActivity.this);
            // Rows are added only here, before the adapter is set, so the list size does not
            // change afterwards.
            faq_recyclerview.setHasFixedSize(true);
            faq_recyclerview.addItemDecoration(new SimpleDividerItemDecoration(FAQActivity.this));
            faq_recyclerview.setLayoutManager(new LinearLayoutManager(FAQActivity.this));
            faq_recyclerview.setAdapter(adapter);

        }

        // finish() only schedules closing, so ctaClick still runs after onBackPressed returns.
        back_click.setOnClickListener(view -> {
            onBackPressed();
            ctaClick("Back", "FAQsCategory", "FAQS");
        });

        // Sent once per creation in onCreate, not on every resume.
        screenViewEvent("FAQsCategory", "FAQS");
        siteCoreViewEvent("FAQsCategory");
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void init() {
        faq_recyclerview = findViewById(R.id.faq_recyclerview);
        toolbar_text = findViewById(R.id.toolbar_text);
        back_click = findViewById(R.id.back_click);
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back handling with a plain finish of this screen.
        FAQActivity.this.finish();
    }

    //##################################SiteCore####################################

    public void siteCoreViewEvent(String screenName) {
        // The body comes from siteCoreViewEventJSon; the request type "postsiteCore" routes its
        // reply to the listener's first branch.
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", siteCoreViewEventJSon(screenName), "Post", FAQActivity.this, listener, "FAQsCategory", "postsiteCore");
    }

    //##################################SiteCore####################################
    private void siteCoreClearCart(String screenName) {

        // The language sent here is always the device locale, even when an app language is set.
        JSONObject params = new JSONObject();
        try {
            params.put("channel", "MOBILE_APP");
            params.put("client_key", CONSTATNTS.siteCoreclient_key);
            params.put("browser_id", CONSTATNTS.browserID);
            params.put("language", Utils.devicelocale);
            params.put("currency", Utils.currency);
            params.put("pos", "J9Android");
            params.put("page", screenName);
            params.put("type", "CLEAR_CART");
            Utils.i("ClearCartEvent", String.valueOf(params));

        } catch (Exception ex) {
            // A failing put is only printed, and the partly filled object is still posted below.
            ex.printStackTrace();
        }


        // Request type "siteCoreClearCart" routes the reply to the listener's second branch.
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", params, "Post", FAQActivity.this, listener, "FAQsCategory", "siteCoreClearCart");

    }
}

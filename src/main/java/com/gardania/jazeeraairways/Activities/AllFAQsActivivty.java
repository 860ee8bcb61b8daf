/*
 * Fetches all FAQ entries when the screen opens, stores the raw response in SingeltonClass and
 * shows one row per distinct category. The de-duplicated list is both the adapter's data and the
 * source for row taps, so a tapped position indexes into it. A tap opens FAQActivity with the
 * category id and a display name chosen by language: languagelocale is checked before
 * devicelocale, and "ar" selects the Arabic name. Analytics failures are ignored, while other
 * errors outside the generic messages are shown in a dialog.
 */
package com.gardania.jazeeraairways.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.gardania.jazeeraairways.Adapters.AllFaqsAdapter;
import com.gardania.jazeeraairways.Adapters.RecyclerTouchListener;
import com.gardania.jazeeraairways.Models.FaqServerModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import com.gardania.jazeeraairways.network.AppController;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity that lists the FAQ categories
 */

public class AllFAQsActivivty extends BaseActivity {
    private RecyclerView more_recycler_view;
    private TextView toolbar_text;
    private ImageView back_click;
    private AllFaqsAdapter allfaqsAdapter;
    private APIClientListener listener;
    /**
     * Parsed entries from the server, in response order and possibly with several entries per
     * category.
     */
    private List<FaqServerModel.Extrasarray> allfaqslist;
    /**
     * One entry per category; each row of the list and each tap position map to this list.
     */
    private List<FaqServerModel.Extrasarray> faqwithoutduplicate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
        init();
        toolbar_text.setTypeface(AppController.regularFont);
        listener = new APIClientListener() {
            @Override
            public void onSuccessResponse(String Response, String serviceTaskCode) {
                // Only the "faqsdata" success is handled; it also dismisses the dialog that
                // callfaqAPI showed.
                if (serviceTaskCode.equalsIgnoreCase("faqsdata")){
                    dismissDialog();
                    SingeltonClass.Instance().setFaqResponse(Response);
                    FaqServerModel faqModel = new Gson().fromJson(Response, FaqServerModel.class);
                    // This empty list is replaced straight away by the parsed extrasData list.
                    allfaqslist = new ArrayList<>();
                    allfaqslist = faqModel.extrasData;
                    faqwithoutduplicate = new ArrayList<>();

                    // Keeps the first entry seen for each category, in server order. For example,
                    // entries with categories A, B, A, C give the rows A, B, C, and row A carries
                    // the first A's categoryID.
                    for (FaqServerModel.Extrasarray res : allfaqslist) {
                        boolean isDuplicate = false;
                        for (FaqServerModel.Extrasarray result : faqwithoutduplicate) {
                            if (result.category.equals(res.category)||result.equals(res)) {
                                isDuplicate = true;
                                break;
                            }
                        }
                        if (!isDuplicate) {
                            faqwithoutduplicate.add(res);
                        }
                    }
                    // A new adapter is built on each successful response, replacing any earlier
                    // one.
                    allfaqsAdapter = new AllFaqsAdapter(faqwithoutduplicate);
                    more_recycler_view.setHasFixedSize(true);
                    more_recycler_view.setLayoutManager(new LinearLayoutManager(AllFAQsActivivty.this));
                    more_recycler_view.setAdapter(allfaqsAdapter);
                }
            }
            @Override
            public void onError(String errorCode, String serviceTaskCode) {
                dismissDialog();
                if(serviceTaskCode.equalsIgnoreCase("postsiteCore") || serviceTaskCode.equalsIgnoreCase("siteCoreClearCart")){

                }else {
                    if (!errorCode.equalsIgnoreCase(getString(R.string.error_msg))&&!errorCode.equalsIgnoreCase(getString(R.string.network_error))) {
                        showErrorDialog(AllFAQsActivivty.this, errorCode);
                        customPopup("Faq", "Home Screen", errorCode);
                        siteCoreClearCart("Faq");
                    }
                }

            }
        };
        callfaqAPI();

        // The touch listener is attached before the response arrives; positions passed to onClick
        // index faqwithoutduplicate.
        more_recycler_view.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), more_recycler_view, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                FaqServerModel.Extrasarray faq=faqwithoutduplicate.get(position);
                customDropDown("Home Screen", "Faq", faq.category);
                Intent intent=new Intent(AllFAQsActivivty.this,FAQActivity.class);
                intent.putExtra("categoryid",faq.categoryID);
                // If both locales are null, no "categoryname" extra and no click event are added,
                // but FAQActivity still starts.
                if (Utils.languagelocale!=null) {
                    if (Utils.languagelocale.equals("ar")) {
                        intent.putExtra("categoryname", faq.categoryArabicName);
                        ctaClick(faq.categoryArabicName,"FAQS","SideMenu");
                    } else {
                        intent.putExtra("categoryname", faq.category);
                        ctaClick(faq.category,"FAQS","SideMenu");
                    }
                }else if (Utils.devicelocale!=null) {
                    if (Utils.devicelocale.equals("ar")) {
                        intent.putExtra("categoryname", faq.categoryArabicName);
                        ctaClick(faq.categoryArabicName,"FAQS","SideMenu");
                    } else {
                        intent.putExtra("categoryname", faq.category);
                        ctaClick(faq.category,"FAQS","SideMenu");
                    }
                }
                startActivity(intent);
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));
        back_click.setOnClickListener(v -> {
            onBackPressed();
            ctaClick("Back","FAQS","SideMenu");
        });
        // page view events
        screenViewEvent("FAQS", "SideMenu");
        siteCoreViewEvent("FAQS");
    }


    private void init() {
        more_recycler_view = (RecyclerView) findViewById(R.id.more_recyclerview);
        toolbar_text = (TextView) findViewById(R.id.toolbar_text);
        back_click=(ImageView)findViewById(R.id.back_click);
        toolbar_text.setText(getString(R.string.faq_header));
        // A contact-us analytics event is sent as part of init, before the FAQ request.
        customContactUs("Faq","Home Screen","","Faq");

    }

    @Override
    protected void onResume() {

        super.onResume();
    }
    /**
     * The progress dialog shown here is dismissed by the listener on a "faqsdata" success or on
     * any error.
     */
    private void callfaqAPI() {
        displayDialog(AllFAQsActivivty.this);
        String url = CONSTATNTS.GET_ALL_FAQS;
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "Get", AllFAQsActivivty.this, listener, "allfaqs","faqsdata");
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    public void siteCoreViewEvent(String name){
        String url= "https://api.boxever.com/v1.2/events";
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url,siteCoreViewEventJSon(name),"Post",AllFAQsActivivty.this,listener,"FAQS","postsiteCore");

    }

    /**
     * Same clear-cart body as on the other screens, tagged with the FAQ page name; a failed put
     * still posts the partial body.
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
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url,body,"Post",AllFAQsActivivty.this,listener,"FAQS","siteCoreClearCart");
    }
}

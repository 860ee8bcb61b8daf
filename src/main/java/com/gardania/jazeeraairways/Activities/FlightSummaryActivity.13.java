package com.gardania.jazeeraairways.Activities;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import java.util.HashMap;
import org.json.JSONObject;

public class FlightSummaryActivity extends BaseActivity {

    private View view1;
    private LinearLayout dyn_layout;
    private String journeykey;
    private String journeykey1;
    public MealsModel bookingData;
    boolean isIrop;
    private String totalamount;
    private APIClientListener listener;
    TextView fare_type1;
    private TextView base_fare_amount;
    private RelativeLayout amountlayout;
    private WebView knetPaymentWebView;

    class Fares {
        Float amount;
        String code;
    }

    public void siteCoreViewEvent(String page_name) {
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", siteCoreViewEventJSon(page_name),
                "Post", FlightSummaryActivity.this, listener, "Flight Summary", "postsiteCore");
    }

    /**
     * Builds a CLEAR_CART event. The request is still sent if building the JSON fails partway.
     */
    private void siteCoreClearCart(String page_name) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("channel", "MOBILE_APP");
            jsonObject.put("client_key", CONSTATNTS.siteCoreclient_key);
            jsonObject.put("browser_id", CONSTATNTS.browserID);
            jsonObject.put("language", Utils.devicelocale);
            jsonObject.put("currency", Utils.currency);
            jsonObject.put("pos", "J9Android");
            jsonObject.put("page", page_name);
            jsonObject.put("type", "CLEAR_CART");
            Utils.i("ClearCartEvent", String.valueOf(jsonObject));

        } catch (Exception e) {
            e.printStackTrace();
        }
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", jsonObject, "Post", FlightSummaryActivity.this, listener, "Flight Summary", "siteCoreClearCart");
    }

    /**
     * Counts fares with class of service "R" across every segment of every journey. Any single
     * match hides the fare breakdown views.
     */
    private void checkClassRService() {
        int ClassRService = 0;
        try {
            for (int i = 0; i < bookingData.data.booking.journeys.size(); i++) {
                for (Journeys.segments segs : bookingData.data.booking.journeys.get(i).segments) {
                    for (int j = 0; j < segs.fares.size(); j++) {
                        String ClassOfService = segs.fares.get(j).classOfService;
                        if (ClassOfService.equalsIgnoreCase("R")) {
                            ClassRService++;
                        }
                        Utils.e("TAG", "checkClassRService: " + ClassOfService);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (ClassRService > 0) {
            dyn_layout.setVisibility(View.GONE);
            fare_type1.setVisibility(View.GONE);
            base_fare_amount.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);
        }
    }


    private void callCurrencyConverter() {
        // The total is always converted into KWD, whatever the display currency.
        String url = CONSTATNTS.CURRENCY_CONVERTER + "?FromCurrencyCode=" + Utils.currency + "&ToCurrencyCode=KWD&Amount=" + totalamount;
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "GET", FlightSummaryActivity.this, listener, "PaymentDetails", "CurrencyConverter");
    }


    /**
     * Only applies to the IROP flow. The journey size and position held by SingeltonClass pick
     * which old key, new key and fare key go to the move call. Any other combination sends
     * nothing.
     */
    public void iropMovejourney() {
        if (isIrop) {
            amountlayout.setVisibility(View.GONE);
            // With both journeys being modified, only the first journey is moved here.
            if (SingeltonClass.Instance().modify_jrny_size == 2) {
                moveJourneyApi(Utils.oldJrnyKey, journeykey, SingeltonClass.Instance().getFrstjurnyFareKey(), 0);
            } else if (SingeltonClass.Instance().modify_jrny_size == 1) {
                if (SingeltonClass.Instance().modify_jrny_pos == 0) {
                    moveJourneyApi(Utils.oldJrnyKey, journeykey, SingeltonClass.Instance().getFrstjurnyFareKey(), 0);
                } else if (SingeltonClass.Instance().modify_jrny_pos == 1) {
                    moveJourneyApi(Utils.oldJrnyKey2, journeykey1, SingeltonClass.Instance().getSecondjurnyareKey(), 0);
                }
            }
        }
    }

    /**
     * Returns the index of the last journey whose key equals jrny_key, or -1 when none does. A
     * null journeyKey in the list throws.
     */
    private int iropSegPos(String jrny_key) {
        int pos = -1;
        for (int i = 0; i < bookingData.data.booking.journeys.size(); i++) {
            if (bookingData.data.booking.journeys.get(i).journeyKey.equals(jrny_key)) {
                pos = i;
            }
        }
        Utils.e("TAG", "iropSegPos: " + pos);
        return pos;
    }


    /**
     * Only api values 0 and 1 send a request, and each uses its own tag so the response can be
     * told apart. The body may be partly filled if building it fails.
     */
    private void moveJourneyApi(String oldJourneckey, String newjrnyKey, String farekey, int api) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("fromJourneyKey", oldJourneckey);
            jsonObject.put("journeyKey", newjrnyKey);
            jsonObject.put("fareKey", farekey);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String url = CONSTATNTS.IROP_MOVE_JOURNEY;
        if (api == 0) {
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, jsonObject, "POST", FlightSummaryActivity.this, listener, "IROP_MOVE_JOURNEY", "IROP_MOVE_JOURNEY");
        } else if (api == 1) {
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, jsonObject, "POST", FlightSummaryActivity.this, listener, "IROP_MOVE_JOURNEY2", "IROP_MOVE_JOURNEY2");
        }
    }

    /**
     * Adds the savers-club discount on each SSR matching keyCode into tempMap, keyed by the string
     * resource ssrType, so repeated calls for the same type accumulate. Nothing is written when
     * the discount list is null or empty or no code matches.
     */
    private void gettingTheSsrsStrikeAmount(HashMap<String, Float> tempMap, String keyCode, Float tempAmount, Integer ssrType) {
        try {
            if(Utils.saversClubSsrsDiscountList != null && !Utils.saversClubSsrsDiscountList.isEmpty()) {
                for (int i = 0; i < Utils.saversClubSsrsDiscountList.size(); i++) {
                    for (int j = 0; j < Utils.saversClubSsrsDiscountList.get(i).ssrCode.size(); j++) {
                        if (Utils.saversClubSsrsDiscountList.get(i).ssrCode.get(j).equalsIgnoreCase(keyCode)) {
                            Float oldAmount;
                            // A missing entry counts as zero, so the first match for a type starts
                            // the running total.
                            if (tempMap.get(getString(ssrType)) == null) {
                                oldAmount = 0f;
                            } else {
                                oldAmount = tempMap.get(getString(ssrType));
                            }

                            if (Utils.saversClubSsrsDiscountList.get(i).discountPercentage != null && !Utils.saversClubSsrsDiscountList.get(i).discountPercentage.isEmpty()) {
                                if (tempAmount > 0) {
                                    // Converts a discounted price back to its undiscounted value
                                    // and keeps only the difference. For example, 80 paid at 20
                                    // percent off gives 80 / 80 * 100 - 80 = 20. A percentage of
                                    // 100 divides by zero, and a non-numeric percentage throws and
                                    // is swallowed by the outer catch.
                                    Float cal = (((tempAmount / (100 - Float.valueOf(Utils.saversClubSsrsDiscountList.get(i).discountPercentage))) * 100f) - tempAmount);
                                    Float newAmount = oldAmount + cal;
                                    tempMap.put(getString(ssrType), newAmount);
                                } else {
                                    tempMap.put(getString(ssrType), oldAmount);
                                }
                            } else {
                                tempMap.put(getString(ssrType), oldAmount);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void callTravelSsrsSummaryPriceDetails() {
        try {
            String url = CONSTATNTS.getTravelSsrsSummary;
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "GET", FlightSummaryActivity.this, listener, "FlightSummaryScreen", "travelSsrsSummary");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void callCurrencyConverterOther(double Amount,String orgCurrencyCode) {
        try {
                // This converts the opposite way, from the given currency into the display
                // currency.
                String url = CONSTATNTS.CURRENCY_CONVERTER + "?FromCurrencyCode=" + orgCurrencyCode + "&ToCurrencyCode=" + Utils.currency + "&Amount=" + Amount;
                APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "GET", FlightSummaryActivity.this, listener, "FlightSummaryScreen", "CurrencyConverterOther");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getFlyAHeadSettingDetailsApiCall() {
        try {
            String url = CONSTATNTS.FlyAHeadSettingDetails;
                APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "Get", FlightSummaryActivity.this, listener, "FlightSummary", "getFlyAHeadSettingDetails");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bridge exposed to the payment WebView's JavaScript. These methods run on a WebView
     * background thread, not the UI thread.
     */
    public class WebAppInterface {
        private final FlightSummaryActivity mActivity;

        WebAppInterface(FlightSummaryActivity activity) {
            mActivity = activity;
        }

        @JavascriptInterface
        public void sendHeight(int height) {
            // Adjusting the WebView height dynamically
            knetPaymentWebView.post(() -> knetPaymentWebView.loadUrl("javascript:document.getElementById('myIframe').style.height = '" + height + "px';"));
        }

        @JavascriptInterface
        public void onIframeEvent(String message) {
            // Handle iframe messages
            Log.d("WebAppInterface", "Iframe Event: " + message);
            // Toast is shown from the bridge thread rather than the UI thread.
            Toast.makeText(mActivity, "Iframe Event: " + message, Toast.LENGTH_SHORT).show();
        }


        @JavascriptInterface
        public void onMessageReceived(String message) {
            Toast.makeText(mActivity, "Message: " + message, Toast.LENGTH_LONG).show();
            // This evaluateJavascript call is made directly from the bridge thread, without
            // posting.
            knetPaymentWebView.evaluateJavascript("window.postMessage('Helloi from Android!)", null);
            try {
                // The parsed object is not used further. Invalid JSON is only logged.
                JSONObject jsonObject = new JSONObject(message);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

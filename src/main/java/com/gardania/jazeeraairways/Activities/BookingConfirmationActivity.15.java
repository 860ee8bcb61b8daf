package com.gardania.jazeeraairways.Activities;
import android.view.View;
import android.widget.RelativeLayout;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.GtmManager;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;

import org.json.JSONArray;
import org.json.JSONObject;

public class BookingConfirmationActivity extends BaseActivity {

    private MealsModel bookingData;
    private RelativeLayout fareLayout;
    private String tripType;
    private APIClientListener listener;

    /**
     * The body comes from siteCoreViewEventJSon(page); the tag "postsiteCore" tells this response
     * apart in the shared listener.
     */
    public void siteCoreViewEvent(String page) {

        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events",
                siteCoreViewEventJSon(page),
                "Post", BookingConfirmationActivity.this, listener, "Booking Confirmation", "postsiteCore");

    }

    /**
     * Sends a CONFIRM event keyed by the PNR from GtmManager, tagged "siteCoreConfirm" for the
     * shared listener.
     */
    private void siteCoreConfirmEvent(String page) {
        JSONObject mainObject = new JSONObject();
        JSONObject object = new JSONObject();
        JSONArray array = new JSONArray();
        try {
            JSONArray array_charge = new JSONArray();

            mainObject.put("channel", "MOBILE_APP");
            mainObject.put("client_key", CONSTATNTS.siteCoreclient_key);
            mainObject.put("browser_id", CONSTATNTS.browserID);
            mainObject.put("language", Utils.devicelocale);
            mainObject.put("currency", Utils.currency);
            mainObject.put("pos", "J9Android");
            mainObject.put("page", page);
            mainObject.put("type", "CONFIRM");
            mainObject.put("reference_id", GtmManager.Instance().getpnr());
            // The product array always holds exactly one item whose id is the trip type; a null
            // tripType leaves item_id out of the object.
            object.put("item_id", tripType);

            array.put(object);

            mainObject.put("product", array);
            Utils.i("CONFIRMEvent", String.valueOf(mainObject));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The post goes out even if building the body threw part way, so the server may get an
        // event missing later fields such as product.
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", mainObject,
                "Post", BookingConfirmationActivity.this, listener, "Booking Confirmation", "siteCoreConfirm");

    }

    /**
     * Sends a CLEAR_CART event with the same base fields as CONFIRM but no reference or product.
     */
    private void siteCoreClearCart(String page) {
        JSONObject mainObject = new JSONObject();

        try {
            mainObject.put("channel", "MOBILE_APP");
            mainObject.put("client_key", CONSTATNTS.siteCoreclient_key);
            mainObject.put("browser_id", CONSTATNTS.browserID);
            mainObject.put("language", Utils.devicelocale);
            mainObject.put("currency", Utils.currency);
            mainObject.put("pos", "J9Android");
            mainObject.put("page", page);
            mainObject.put("type", "CLEAR_CART");
            Utils.i("ClearCartEvent", String.valueOf(mainObject));
        } catch (Exception e) {
            e.printStackTrace();
        }
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", mainObject,
                "Post", BookingConfirmationActivity.this, listener, "Booking Confirmation", "siteCoreClearCart");

    }


    // Hides the fare layout when any booked fare has class of service "R".
    private void checkClassRService() {
        int classRService = 0;
        try {
            // Any exception in the loops, such as a null classOfService or journey list, is caught
            // below with the count kept so far, so an R fare seen before the failure still hides
            // the layout.
            for (int i = 0; i < bookingData.data.booking.journeys.size(); i++) {
                for (Journeys.segments segment : bookingData.data.booking.journeys.get(i).segments) {
                    for (int j = 0; j < segment.fares.size(); j++) {
                        String classOfService = segment.fares.get(j).classOfService;
                        // Case-insensitive, so "r" and "R" both count; a null classOfService
                        // throws here and ends the whole scan.
                        if (classOfService.equalsIgnoreCase("R")) {
                            classRService = classRService + 1;
                        }
                        Utils.e("BookingConfirmationActi", "checkClassRService: " + classOfService);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The layout is only ever hidden here, never shown again, so with no R fare it keeps
        // whatever visibility it already had.
        if (classRService > 0) {
            fareLayout.setVisibility(View.GONE);
        }


    }

}

package com.gardania.jazeeraairways.Activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.google.gson.Gson;
import com.gardania.jazeeraairways.Adapters.HorizontalDatesAdapter;
import com.gardania.jazeeraairways.Models.FSIdentifer;
import com.gardania.jazeeraairways.Models.FSSegmentsBO;
import com.gardania.jazeeraairways.Models.FlightFareDataModel;
import com.gardania.jazeeraairways.Models.modifypcr.ModifyPcrSearch;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.AppStrings;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.GtmManager;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;

public class ModifyActivity extends BaseActivity implements
        HorizontalDatesAdapter.onClickOfLayoutListener {
    private List<FlightFareDataModel> valueList;
    private String jsonResp;
    private boolean isFirstJrnytSelected;
    private String tripType;
    public String previousScrenn;
    private APIClientListener listener;

    /**
     * Returns a display name for the product class of the selected flight, or "" when none is
     * found. Any parsing or lookup failure is caught, so callers get "" instead of an exception.
     */
    public String checkProductClass(int index) {
        String pc = "";
        try {
            String pc_code = "";
            ModifyPcrSearch model = new Gson().fromJson(jsonResp, ModifyPcrSearch.class);
            String onward = Utils.onWardJrnyFlghtNo;
            String returnItem = Utils.returnJrnyFlghtNo;
            String resultKey = "";
            // checking the fareavailabilitykey from Departure from juurneys available for key,
            // joined resultkey= carrcode with flightnum
            if (model.getTrips().size() == 2) {
                for (int i = 0; i < model.getTrips().get(index).size(); i++) {
                    for (int j = 0; j < model.getTrips().get(index).get(i).getJourneysAvailableByMarket().size(); j++) {
                        for (int k = 0; k < model.getTrips().get(index).get(i).getJourneysAvailableByMarket().get(j).getFares().size(); k++) {
                            // The flight number is built as carrier code, one space, then
                            // identifier, and only the first segment is used; it must match the
                            // format held in Utils.onWardJrnyFlghtNo and Utils.returnJrnyFlghtNo,
                            // compared case-insensitively.
                            String flightFareModelFltNo = model.getTrips().get(index).get(i).getJourneysAvailableByMarket().get(j).getSegments().get(0).getIdentifier().getCarrierCode() + " " + model.getTrips().get(index).get(i).getJourneysAvailableByMarket().get(j).getSegments().get(0).getIdentifier().getIdentifier();
                            if (index == 0 && flightFareModelFltNo.equalsIgnoreCase(onward)) {
                                resultKey = model.getTrips().get(index).get(i).getJourneysAvailableByMarket().get(j).getFares().get(k).getFareAvailabilityKey();
                                // For MultiTrip the break leaves only the fare loop at the first
                                // match; the outer loops keep running, so a later matching journey
                                // still replaces resultKey. Other trip types keep scanning and
                                // keep the last matching fare's key.
                                if (tripType.equalsIgnoreCase("MultiTrip"))
                                    break;
                            } else if (index == 1 && flightFareModelFltNo.equalsIgnoreCase(returnItem)) {
                                resultKey = model.getTrips().get(index).get(i).getJourneysAvailableByMarket().get(j).getFares().get(k).getFareAvailabilityKey();
                                if (tripType.equalsIgnoreCase("MultiTrip"))
                                    break;
                            }
                        }
                    }
                }

            } else if (model.getTrips().size() == 1) {
                for (int i = 0; i < model.getTrips().get(0).size(); i++) {
                    for (int j = 0; j < model.getTrips().get(0).get(i).getJourneysAvailableByMarket().size(); j++) {
                        for (int k = 0; k < model.getTrips().get(0).get(i).getJourneysAvailableByMarket().get(j).getFares().size(); k++) {
                            // The key is read from trip "index" while the loop bounds use trip 0,
                            // so with a single trip any index other than 0 throws and is swallowed
                            // below, leaving pc empty.
                            String flightFareModelFltNo = model.getTrips().get(index).get(i).getJourneysAvailableByMarket().get(j).getSegments().get(0).getIdentifier().getCarrierCode() + " " + model.getTrips().get(index).get(i).getJourneysAvailableByMarket().get(j).getSegments().get(0).getIdentifier().getIdentifier();
                            if (flightFareModelFltNo.equalsIgnoreCase(onward)) {
                                resultKey = model.getTrips().get(0).get(i).getJourneysAvailableByMarket().get(j).getFares().get(k).getFareAvailabilityKey();
                                if (tripType.equalsIgnoreCase("MultiTrip"))
                                    break;
                            }
                        }
                    }
                }
            }
            //Checking Prodcutclass from availablefares with Fareavailablity key
            for (int i = 0; i < model.getFaresAvailable().size(); i++) {
                // When the same key appears more than once, the last fare's product class wins,
                // because pc is overwritten on each pass of the inner loop.
                if (model.getFaresAvailable().get(i).getFareAvailabilityKey().equals(resultKey)) {
                    for (int j = 0; j < model.getFaresAvailable().get(i).getFares().size(); j++) {
                        pc = model.getFaresAvailable().get(i).getFares().get(j).getProductClass();
                        Utils.e("TAG", "checkProductClass:--> " + pc + "-i--" + i + "-j--" + j);
                    }
                }

            }


            List<String> mfareClassList = new ArrayList<String>();
            for (int i = 0; i < model.getFaresAvailable().size(); i++) {
                for (int j = 0; j < model.getFaresAvailable().get(i).getFares().size(); j++) {
                    String msx = model.getFaresAvailable().get(i).getFares().get(j).getProductClass();
                    Utils.e("TAG", "testprclass:--> " + msx + "-i--" + i + "-j--" + j);
                    mfareClassList.add(msx);

                }
            }
            // Precedence runs BU, PE, EE, EV, EL across every fare offered, not just the matched
            // key; a list with no such code leaves pc as found by the key match.
            if (mfareClassList.contains("BU")) {
                pc_code = "BU";
            } else if (mfareClassList.contains("PE")) {
                pc_code = "PE";
            } else if (mfareClassList.contains("EE")) {
                pc_code = "EE";
            } else if (mfareClassList.contains("EV")) {
                pc_code = "EV";
            } else if (mfareClassList.contains("EL")) {
                pc_code = "EL";
            }
            // the highest product class offered takes precedence over the matched one
            if (!TextUtils.isEmpty(pc_code)) {
                pc = pc_code;
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        // An empty result skips Utils.getClassName and returns "" directly.
        if (TextUtils.isEmpty(pc)) {
            return "";
        } else {
            String name = Utils.getClassName(ModifyActivity.this, pc);

            return name;
        }
    }

    /**
     * On either modify-flight screen, a set PCR date flag only shows the message banner and skips
     * checkPcrt; otherwise both branches run the same journey-based check.
     */
    private void pcrtSetData(int index) {
        Utils.e("TAG", "pcrtSetData: " + index);
        if (("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn)) || ("ModifyFlightReturn".equalsIgnoreCase(previousScrenn))) {
            if (SingeltonClass.Instance().getPcrdatemsg()) {
                RelativeLayout pcrRL = (RelativeLayout) findViewById(R.id.flight_fare_pcr_rl);
                TextView textView = (TextView) findViewById(R.id.flight_fare_pcr_tv);
                pcrRL.setVisibility(View.VISIBLE);
                textView.setText(getResources().getString(R.string.pcr_date_msg_modfiy));
            } else {
                try {
                    // With two journeys, checkPcrt is run on the journey other than the one
                    // already chosen: 1 when the first is selected, else 0.
                    if (SingeltonClass.Instance().modify_jrny_size == 2) {
                        if (isFirstJrnytSelected) {
                            checkPcrt(1, index);
                        } else {
                            checkPcrt(0, index);
                        }
                    } else if (SingeltonClass.Instance().modify_jrny_size == 1) {
                        // With one journey the list size is passed in place of the clicked index.
                        checkPcrt(SingeltonClass.Instance().modify_jrny_pos, valueList.size());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else {

            try {
                if (SingeltonClass.Instance().modify_jrny_size == 2) {
                    if (isFirstJrnytSelected) {
                        checkPcrt(1, index);
                    } else {
                        checkPcrt(0, index);
                    }
                } else if (SingeltonClass.Instance().modify_jrny_size == 1) {
                    checkPcrt(SingeltonClass.Instance().modify_jrny_pos, valueList.size());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Posts a page view for the given page to the events endpoint, with results going to the
     * shared listener.
     */
    public void siteCoreViewEvent(String page) {
        JSONObject jsonObject = siteCoreViewEventJSon(page);
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", jsonObject,
                "Post", this, listener, "Flight Selection", "postsiteCore");
    }

    /**
     * Sends a CLEAR_CART event carrying the current locale, currency and the given page. If
     * building the body fails part-way, the partly filled object is still posted.
     */
    private void siteCoreClearCart(String previousScreen) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("channel", "MOBILE_APP");
            jsonObject.put("client_key", CONSTATNTS.siteCoreclient_key);
            jsonObject.put("browser_id", CONSTATNTS.browserID);
            jsonObject.put("language", Utils.devicelocale);
            jsonObject.put("currency", Utils.currency);
            jsonObject.put("pos", "J9Android");
            jsonObject.put("page", previousScreen);
            jsonObject.put("type", "CLEAR_CART");
            Utils.i("ClearCartEvent", String.valueOf(jsonObject));
        } catch (Exception e) {
            e.printStackTrace();
        }
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", jsonObject,
                "Post", this, listener, "Modify Flight", "siteCoreClearCart");
    }

    private void setUpFlightImpression(List<FlightFareDataModel> modifyPcrVList) {
        try {
            ArrayList itemlsit = new ArrayList();
            for (int j = 0; j < modifyPcrVList.size(); j++) {
                FlightFareDataModel model = modifyPcrVList.get(j);
                List<FSSegmentsBO> fr = model.getSegmentsArray();
                String itemId = "";
                // Segments are joined as "CC 123,\nCC 456"; a fare without segments gets an empty
                // item_id.
                if (fr != null && fr.size() > 0) {
                    for (int i = 0; i < fr.size(); i++) {
                        FSSegmentsBO fs = fr.get(i);
                        FSIdentifer b = fs.getIdentifierBO();
                        if (i == 0) {
                            itemId = itemId + b.getCarrierCode() + " " + b.getIdentifier();
                        } else {
                            itemId = itemId + ",\n" + b.getCarrierCode() + " " + b.getIdentifier();
                        }
                    }
                }
                Bundle bundle = new Bundle();
                bundle.putString("item_id", itemId);
                if (tripType.equalsIgnoreCase("OneWay")) {
                    bundle.putString("item_name", model.getOrigin() + "-" + model.getDestination());
                } else if (tripType.equalsIgnoreCase("MultiTrip")) {
                    bundle.putString("item_name", model.getOrigin() + "-" + model.getDestination());
                } else {
                    bundle.putString("item_name", model.getOrigin() + "-" + model.getDestination());
                }
                // Category and variant come from shared state instead of this fare, so every item
                // in the list gets the same values; they are added only when the fare has a
                // product class.
                if (null != model.getProductclass()) {
                    bundle.putString("item_category", GtmManager.Instance().getitemCategory());    // Business , Eco
                    bundle.putString("item_variant", SingeltonClass.Instance().getFirstproductclass());   // Fare Family >> EV, EE,  or others
                }
                bundle.putString("item_brand", "J9");
                // A fare string that does not parse throws here and ends the loop, so no
                // impression event is logged for the whole list.
                bundle.putDouble("price", Double.parseDouble(model.getFare()));
                bundle.putString("currency", Utils.currency);
                // The index is the item's position in the list passed in, starting at 0.
                bundle.putLong("index", j);
                itemlsit.add(bundle);
            }

            Bundle params = new Bundle();
            params.putParcelableArrayList("items", itemlsit);
            params.putString("dateTimeStamp", Utils.getCurrentTimeMMDDYY());
            params.putString("clientId", AppStrings.google_client_id);

            params.putString("previousScreenName", "Modify Flight");
            params.putString("screenName", "Flight Selection");
            params.putString("deviceId", getDevIdShared());

            // Only the "default" user name with no login counts as a guest. A logged-in user
            // without a customer number gets no status fields at all.
            if (userNamebase.equals("default") && !loginstatusbase) {
                params.putString("userStatus", "guest");
                params.putString("userType", "guest");
            } else {
                if (customerNumBase != null && customerNumBase.length() > 0) {
                    params.putString("userId", customerNumBase);
                    params.putString("userStatus", "logged In");
                    params.putString("userType", "member");
                }

            }

            mFirebaseAnalytics.logEvent("view_search_results", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * True only when the stored modify journey position is 1.
     */
    public boolean checkOneway(){
        int oneway = SingeltonClass.Instance().getModify_jrny_pos();
        if (oneway == 1)
            return true;
        return false;
    }
    private void getSsrDiscountInfo() {

        String url = CONSTATNTS.SaversSsrsDiscount;
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null,
                "GET", this, listener, "PassangerDetails", "SsrsDiscountInfo");
    }
}

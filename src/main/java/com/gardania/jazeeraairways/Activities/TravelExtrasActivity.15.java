package com.gardania.jazeeraairways.Activities;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.moengage.core.Properties;
import com.moengage.core.analytics.MoEAnalyticsHelper;
import com.gardania.jazeeraairways.Adapters.AutoScrollImageAdapter;
import com.gardania.jazeeraairways.Adapters.TravelExtrasAdapter;
import com.gardania.jazeeraairways.Adapters.TravelExtrasPagerAdapter;
import com.gardania.jazeeraairways.CustomViews.CircleIndicator;
import com.gardania.jazeeraairways.Models.Booking;
import com.gardania.jazeeraairways.Models.FSIdentifer;
import com.gardania.jazeeraairways.Models.FSSegmentsBO;
import com.gardania.jazeeraairways.Models.FlightFareDataModel;
import com.gardania.jazeeraairways.Models.FlightSeatLayout;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.Models.SaversSsrDicountModel;
import com.gardania.jazeeraairways.Models.TravelExPagtModel.Imageurl;
import com.gardania.jazeeraairways.Models.TravelExPagtModel.TravelExtraPagerModel;
import com.gardania.jazeeraairways.Models.TravelExtrasModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.AppStrings;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TravelExtrasActivity  extends BaseActivity implements TravelExtrasAdapter.onClickOfLayoutListener {

    RelativeLayout travel_extras_page_rlr;
    private RecyclerView autoScrollRecyclerView;
    CircleIndicator travel_extras_indicator;
    boolean isIrop = false;


    private TravelExtrasAdapter travelExtrasAdapter;
    private APIClientListener listener;
    private List<TravelExtrasModel> jrnysegmentlistpos;
    private String passenger = "";
    private List<Imageurl> bannersImageUrls = new ArrayList<>();
    private AutoScrollImageAdapter adapter;
    private Handler autoScrollHandler = new Handler();
    private MealsModel bookingData;








    /**
     * Parses a booking response and sets vivStatus when any passenger holds a VIVA, VIV1, VIV2 or
     * VIVC service. The position argument is not read here. The method ends by refreshing the
     * adapter so rows that depend on getVivststus() redraw.
     */
    private void checkVivStatusl(String resp,  int position) {
        MealsModel bookingData = new Gson().fromJson(resp, MealsModel.class);
        // counts the VIV services booked by the passengers
        int vivCount = 0;
        // Outside IROP, VIV services are counted from each passenger's fees list, with a substring
        // match, so a fee code such as "XVIV1" also counts. In IROP mode, fees are ignored and the
        // count comes from the segment SSRs instead, with an exact match.
        if (!isIrop) {
            for (int i = 0; i < bookingData.data.booking.passengers.size(); i++) {
                Booking.Passenger passengerslist = bookingData.data.booking.passengers.get(i);
                Booking.Services serviceslist = null;
                for (int j = 0; j < passengerslist.value.fees.size(); j++) {
                    serviceslist = passengerslist.value.fees.get(j);
                    if (serviceslist.code.contains("VIVA")|| serviceslist.code.contains("VIV1") || serviceslist.code.contains("VIV2") || serviceslist.code.contains("VIVC")) {
                        vivCount++;
                    }
                }
            }
        }

        // In IROP mode this walks the journeys and also sets the seat, discounted seat,
        // park-and-fly and meal flags on the singleton. These flags are only ever set to true
        // here, never cleared, so a value left from an earlier call stays set.
        if(isIrop && bookingData!=null){


            // modify_jrny_size selects the scope. A value of 2 scans every journey in the booking,
            // and a value of 1 scans only the journey at modify_jrny_pos. Any other value skips
            // the IROP scan, so vivCount stays 0 and vivStatus ends false.
            if(SingeltonClass.Instance().modify_jrny_size == 2) {
                for(int journeyCount = 0; journeyCount < bookingData.data.booking.journeys.size(); journeyCount++){
                    Journeys journeys = bookingData.data.booking.journeys.get(journeyCount);
                    for (int segCount = 0; segCount < journeys.segments.size(); segCount++) {
                        for (int paxSegCount = 0; paxSegCount < journeys.segments.get(segCount).passengerSegment.size(); paxSegCount++) {
                            if ( isIrop  && journeys.segments.get(segCount).passengerSegment.get(paxSegCount).value.seats.size() > 0) {
                                // Any passenger segment with at least one seat marks seats as
                                // selected. The second argument is passed through as the value 9.
                                SingeltonClass.Instance().setTeSeatSelected(true, 9);

                                for (int psSCount1 = 0; psSCount1 < bookingData.data.booking.journeys.get(journeyCount).segments.get(segCount).passengerSegment.get(paxSegCount).value.seats.size(); psSCount1++) {
                                    // Each booked seat is matched to its layout unit by
                                    // designator, ignoring case, against the seat map cached in
                                    // Utils.mUnits. If that list is empty, nothing matches and no
                                    // discount check happens.
                                    for (int unitCount = 0; unitCount < Utils.mUnits.size(); unitCount++) {
                                        if (bookingData.data.booking.journeys.get(journeyCount).segments.get(segCount).passengerSegment.get(paxSegCount).value.seats.get(psSCount1).unitDesignator.equalsIgnoreCase(Utils.mUnits.get(unitCount).getDesignator())) {
                                            FlightSeatLayout.Unit unitT = Utils.mUnits.get(unitCount);
                                            SaversSsrDicountModel saverDiscount = new SaversSsrDicountModel();
                                            // This copies the cached Utils.saversClubDiscount into
                                            // the singleton only when the singleton holds null.
                                            // Both conditions must hold, and an empty string
                                            // already stored there is not replaced.
                                            if (Utils.saversClubDiscount != null && !Utils.saversClubDiscount.isEmpty() && (SingeltonClass.Instance().getSaversClubResp() == null) && (TextUtils.isEmpty(SingeltonClass.Instance().getSaversClubResp()))) {
                                                SingeltonClass.Instance().setSaversClubResp(Utils.saversClubDiscount);
                                            }
                                            // When no discount JSON is stored, saverDiscount stays
                                            // a freshly constructed model, and the loop below then
                                            // relies on getSsrDiscounts() returning a list.
                                            if (SingeltonClass.Instance().getSaversClubResp() != null && !TextUtils.isEmpty(SingeltonClass.Instance().getSaversClubResp())) {

                                                saverDiscount = new Gson().fromJson(SingeltonClass.Instance().getSaversClubResp(), SaversSsrDicountModel.class);
                                            }
                                            for (int j = 0; j < saverDiscount.getSsrDiscounts().size(); j++) {
                                                if ("Seat".equalsIgnoreCase(saverDiscount.getSsrDiscounts().get(j).getSsrName())) {
                                                    for (int l = 0; l < saverDiscount.getSsrDiscounts().get(j).getSsrCodes().size(); l++) {
                                                        // A seat counts as discounted when its unit's group
                                                        // set, rendered as a string, equals one of the SSR
                                                        // codes under the entry named "Seat". For example,
                                                        // groupSet 3 matches the code "3".
                                                        if (saverDiscount.getSsrDiscounts().get(j).getSsrCodes().get(l).equalsIgnoreCase(String.valueOf(unitT.getGroupSet()))) {
                                                            SingeltonClass.Instance().isDiscountedSeatSelected = true;
                                                            break;
                                                        }
                                                    }


                                                }
                                            }
                                            // The three breaks stop the scan at the first
                                            // discounted seat. Because isDiscountedSeatSelected is
                                            // a singleton field, a true left from earlier also
                                            // cuts these loops short after the first unit match.
                                            if (SingeltonClass.Instance().isDiscountedSeatSelected)
                                                break;

                                        }
                                        if (SingeltonClass.Instance().isDiscountedSeatSelected)
                                            break;
                                    }
                                    if (SingeltonClass.Instance().isDiscountedSeatSelected)
                                        break;

                                }
                            }
                            // SSRs are scanned for every passenger segment, whether or not it has
                            // seats. Entries with a null ssrCode are skipped.
                            for (int ssrCount = 0; ssrCount < journeys.segments.get(segCount).passengerSegment.get(paxSegCount).value.ssrs.size(); ssrCount++) {
                                String ssrCode = journeys.segments.get(segCount).passengerSegment.get(paxSegCount).value.ssrs.get(ssrCount).ssrCode;
                                if (ssrCode != null) {
                                    if (ssrCode.equalsIgnoreCase("VIVA") || ssrCode.equalsIgnoreCase("VIV1") || ssrCode.equalsIgnoreCase("VIV2") || ssrCode.equalsIgnoreCase("VIVC")) {
                                        vivCount++;
                                    }
                                    if ( isIrop && (ssrCode.equalsIgnoreCase("PCAR") || ssrCode.equalsIgnoreCase("PFCI") || ssrCode.equalsIgnoreCase("PFLY"))) {
                                        SingeltonClass.Instance().setParkandFlySelected(true);
                                    }
                                    // Any SSR code ending in "ML" counts as a meal, compared
                                    // ignoring case. substring(length - 2) throws on a code
                                    // shorter than two characters, including an empty one.
                                    if (isIrop && ssrCode.substring(ssrCode.length() -2).equalsIgnoreCase("ML")){
                                        SingeltonClass.Instance().setMealSelected(true);
                                    }

                                }
                            }
                        }
                    }
                }
            }else if(SingeltonClass.Instance().modify_jrny_size == 1){
                // This uses the position stored by the modify flow directly as an index. A
                // position outside the journeys list throws here.
                Journeys journeys = bookingData.data.booking.journeys.get(SingeltonClass.Instance().modify_jrny_pos);
                for (int segCount = 0; segCount < journeys.segments.size(); segCount++) {
                    for (int paxSegCount = 0; paxSegCount < journeys.segments.get(segCount).passengerSegment.size(); paxSegCount++) {
                        if ( isIrop  && journeys.segments.get(segCount).passengerSegment.get(paxSegCount).value.seats.size() > 0) {
                            SingeltonClass.Instance().setTeSeatSelected(true, 9);

                            for (int psSCount1 = 0; psSCount1 < journeys.segments.get(segCount).passengerSegment.get(paxSegCount).value.seats.size(); psSCount1++) {
                                for (int unitCount = 0; unitCount < Utils.mUnits.size(); unitCount++) {
                                    if (journeys.segments.get(segCount).passengerSegment.get(paxSegCount).value.seats.get(psSCount1).unitDesignator.equalsIgnoreCase(Utils.mUnits.get(unitCount).getDesignator())) {
                                        FlightSeatLayout.Unit unitT = Utils.mUnits.get(unitCount);
                                        SaversSsrDicountModel saverDiscount = new SaversSsrDicountModel();
                                        if (Utils.saversClubDiscount != null && !Utils.saversClubDiscount.isEmpty() && (SingeltonClass.Instance().getSaversClubResp() == null) && (TextUtils.isEmpty(SingeltonClass.Instance().getSaversClubResp()))) {
                                            SingeltonClass.Instance().setSaversClubResp(Utils.saversClubDiscount);
                                        }
                                        if (SingeltonClass.Instance().getSaversClubResp() != null && !TextUtils.isEmpty(SingeltonClass.Instance().getSaversClubResp())) {

                                            saverDiscount = new Gson().fromJson(SingeltonClass.Instance().getSaversClubResp(), SaversSsrDicountModel.class);
                                        }
                                        for (int j = 0; j < saverDiscount.getSsrDiscounts().size(); j++) {
                                            if ("Seat".equalsIgnoreCase(saverDiscount.getSsrDiscounts().get(j).getSsrName())) {
                                                for (int l = 0; l < saverDiscount.getSsrDiscounts().get(j).getSsrCodes().size(); l++) {
                                                    if (saverDiscount.getSsrDiscounts().get(j).getSsrCodes().get(l).equalsIgnoreCase(String.valueOf(unitT.getGroupSet()))) {
                                                        SingeltonClass.Instance().isDiscountedSeatSelected = true;
                                                        break;
                                                    }
                                                }


                                            }
                                        }
                                        if (SingeltonClass.Instance().isDiscountedSeatSelected)
                                            break;

                                    }
                                    if (SingeltonClass.Instance().isDiscountedSeatSelected)
                                        break;
                                }
                                if (SingeltonClass.Instance().isDiscountedSeatSelected)
                                    break;

                            }
                        }
                        for (int ssrCount = 0; ssrCount < journeys.segments.get(segCount).passengerSegment.get(paxSegCount).value.ssrs.size(); ssrCount++) {
                            String ssrCode = journeys.segments.get(segCount).passengerSegment.get(paxSegCount).value.ssrs.get(ssrCount).ssrCode;
                            if (ssrCode != null) {
                                if (ssrCode.equalsIgnoreCase("VIVA") || ssrCode.equalsIgnoreCase("VIV1") || ssrCode.equalsIgnoreCase("VIV2") || ssrCode.equalsIgnoreCase("VIVC")) {
                                    vivCount++;
                                }
                                if ( isIrop && (ssrCode.equalsIgnoreCase("PCAR") || ssrCode.equalsIgnoreCase("PFCI") || ssrCode.equalsIgnoreCase("PFLY"))) {
                                    SingeltonClass.Instance().setParkandFlySelected(true);
                                }

                                if (isIrop && ssrCode.substring(ssrCode.length() -2).equalsIgnoreCase("ML")){
                                    SingeltonClass.Instance().setMealSelected(true);
                                }
                            }
                        }
                    }
                }
            }


        }


        // vivStatus is true when at least one VIV entry was counted. For example, two passengers
        // each holding VIV1 give vivCount 2, and vivStatus becomes true.
        if (vivCount > 0) {
            vivStatus = true;
        } else
            vivStatus = false;
        if (travelExtrasAdapter != null)
            travelExtrasAdapter.notifyDataSetChanged();
    }

    public boolean vivStatus;

    public boolean getVivststus() {
        return vivStatus;
    }

    /**
     * Logs one Firebase "add_to_cart" event per flight. Index 0 is read as the first flight and
     * index 1 as the second. Entries beyond the second are ignored, and any exception is caught
     * and printed so analytics never interrupt the screen.
     */
    public void setUpFlightAdded( ArrayList<FlightFareDataModel> flightFareDataModels){
        try {
            if(flightFareDataModels!=null && flightFareDataModels.size()>0){
                FlightFareDataModel flightFareDataModel = flightFareDataModels.get(0);
                List<FSSegmentsBO> lstSegments = flightFareDataModel.getSegmentsArray();
                String flightIdentifiers = "";
                if (lstSegments != null && lstSegments.size() > 0) {
                    // Builds item_id from each segment's carrier code and identifier, joined by
                    // ",\n". For example, two segments give "J9 101,\nJ9 202". A null segment list
                    // leaves item_id empty.
                    for (int i = 0; i < lstSegments.size(); i++) {
                        FSIdentifer fsIdentifer = lstSegments.get(i).getIdentifierBO();
                        if (i == 0) {
                            flightIdentifiers = flightIdentifiers + fsIdentifer.getCarrierCode() + " " + fsIdentifer.getIdentifier();
                        } else {
                            flightIdentifiers = flightIdentifiers + ",\n" + fsIdentifer.getCarrierCode() + " " + fsIdentifer.getIdentifier();
                        }

                    }
                }
                Bundle item = new  android.os.Bundle();
                item.putString("item_id", flightIdentifiers);
                item.putString("item_name",flightFareDataModel.getOrigin()+"-"+flightFareDataModel.getDestination());
                // Only a product class equal to "Business", ignoring case, is reported as
                // Business. Everything else, including null, is reported as Economy, with the raw
                // class string as item_variant.
                if(SingeltonClass.Instance().getFirstproductclass()!=null && SingeltonClass.Instance().getFirstproductclass().equalsIgnoreCase("Business")){

                    item.putString("item_category","Business");



                }else {
                    item.putString("item_category","Economy");
                    item.putString("item_variant",SingeltonClass.Instance().getFirstproductclass());
                }

                item.putString("item_brand","J9");
                item.putDouble("price",SingeltonClass.Instance().getFrstprodtclassprice());
                item.putString("currency",Utils.currency);
                item.putLong("index",0);
                Bundle eventValues = new Bundle();

                eventValues.putBundle("items",item);
                eventValues.putString("dateTimeStamp",Utils.getCurrentTimeMMDDYY());
                eventValues.putString("clientId",AppStrings.google_client_id);
                eventValues.putString("deviceId",getDevIdShared());




                // A guest is the "default" user name while not logged in. A logged-in user with an
                // empty customer number falls through both branches, so the event is sent without
                // userId, userStatus or userType.
                if (userNamebase.equals("default") && !loginstatusbase) {
                    eventValues.putString("userStatus","guest");
                    eventValues.putString("userType","guest");

                } else if (customerNumBase != null && customerNumBase.length() > 0) {
                    eventValues.putString("userId",customerNumBase);
                    eventValues.putString("userStatus","logged In");
                    eventValues.putString("userType","member");


                }
                eventValues.putString("previousScreenName","Passenger Details");
                eventValues.putString("screenName","Travel Extras");

                mFirebaseAnalytics.logEvent("add_to_cart", eventValues);
            }
            // The second flight's item carries no "index" entry, unlike the first.
            if(flightFareDataModels!=null && flightFareDataModels.size()>1){
                FlightFareDataModel flightFareDataModel = flightFareDataModels.get(1);
                List<FSSegmentsBO> lstSegments = flightFareDataModel.getSegmentsArray();
                String flightIdentifiers = "";
                if (lstSegments != null && lstSegments.size() > 0) {
                    for (int i = 0; i < lstSegments.size(); i++) {
                        FSIdentifer fsIdentifer = lstSegments.get(i).getIdentifierBO();
                        if (i == 0) {
                            flightIdentifiers = flightIdentifiers + fsIdentifer.getCarrierCode() + " " + fsIdentifer.getIdentifier();
                        } else {
                            flightIdentifiers = flightIdentifiers + ",\n" + fsIdentifer.getCarrierCode() + " " + fsIdentifer.getIdentifier();
                        }

                    }
                }
                Bundle item = new  Bundle();
                item.putString("item_id", flightIdentifiers);
                item.putString("item_name",flightFareDataModel.getOrigin()+"-"+flightFareDataModel.getDestination());
                if(SingeltonClass.Instance().getSecondproductclass()!=null && SingeltonClass.Instance().getSecondproductclass().equalsIgnoreCase("Business")){

                    item.putString("item_category","Business");



                }else {
                    item.putString("item_category","Economy");
                    item.putString("item_variant",SingeltonClass.Instance().getSecondproductclass());
                }

                item.putString("item_brand","J9");
                item.putDouble("price",SingeltonClass.Instance().getsecprodtclassprice());
                item.putString("currency",Utils.currency);
                Bundle eventValues = new Bundle();

                eventValues.putBundle("items",item);
                eventValues.putString("dateTimeStamp",Utils.getCurrentTimeMMDDYY());
                eventValues.putString("clientId",AppStrings.google_client_id);
                eventValues.putString("deviceId",getDevIdShared());




                if (userNamebase.equals("default") && !loginstatusbase) {
                    eventValues.putString("userStatus","guest");
                    eventValues.putString("userType","guest");

                } else if (customerNumBase != null && customerNumBase.length() > 0) {
                    eventValues.putString("userId",customerNumBase);
                    eventValues.putString("userStatus","logged In");
                    eventValues.putString("userType","member");


                }
                eventValues.putString("previousScreenName","Passenger Details");
                eventValues.putString("screenName","Travel Extras");

                mFirebaseAnalytics.logEvent("add_to_cart", eventValues);
            }


        } catch (Exception e) {

            e.printStackTrace();
        }


    }
    /**
     * Requests banners with a fixed KWI to DXB market. The URL ends with the saved language, or
     * "en" when none is saved. The views are looked up here because bannerPager writes to them
     * when the response arrives.
     */
    private void getBanner() {
        try {

            travel_extras_page_rlr = (RelativeLayout) findViewById(R.id.travel_extras_page_rlr);
            travel_extras_indicator = (CircleIndicator) findViewById(R.id.travel_extras_indicator);
            languagetype = getSharedPreferences("LanguagePref", MODE_PRIVATE).getString("language", null);

            // The request is sent through the activity's listener with the tag "BANNERS". The
            // response is expected back through that listener.
            String url = CONSTATNTS.BANNERS + (languagetype != null ? languagetype : "en");
            JSONObject jsonObject_post = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("origin", "KWI");
            jsonObject.put("destination", "DXB");
            jsonArray.put(jsonObject);
            jsonObject_post.put("markets", jsonArray);
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, jsonObject_post, "POST",
                    TravelExtrasActivity.this, listener, "TravelExtra", "BANNERS");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the first element of "response" is used. Banners show only when that element is active
     * and has image URLs. The page indicator shows only when there is more than one banner.
     */
    private void bannerPager(String response) {
        try {
            JSONObject object = new JSONObject(response);
            JSONArray responseArray = object.getJSONArray("response");
            TravelExtraPagerModel extraPagerModel;
            if (responseArray.length() > 0) {
                extraPagerModel = new Gson().fromJson(responseArray.getString(0), TravelExtraPagerModel.class);
                if (extraPagerModel.getIsActive()) {
                    if (extraPagerModel.getImageurls().size() == 0) {
                        travel_extras_page_rlr.setVisibility(View.GONE);
                    } else {
                        travel_extras_page_rlr.setVisibility(View.VISIBLE);
                    }
                    // The adapter created here is not stored or attached to a view.
                    new TravelExtrasPagerAdapter(this,
                            extraPagerModel.getImageurls(), true, this);

                    bannersImageUrls = extraPagerModel.getImageurls();
                    if (bannersImageUrls.size() > 1) {
                        travel_extras_indicator.setVisibility(View.VISIBLE);
                    } else {
                        travel_extras_indicator.setVisibility(View.GONE);
                    }
                } else {
                    travel_extras_page_rlr.setVisibility(View.GONE);
                }
            } else {
                travel_extras_page_rlr.setVisibility(View.GONE);
            }
            // The auto-scroll list is built from whatever bannersImageUrls holds. When the
            // response is empty or inactive, that is the earlier value, which starts as an empty
            // list. Auto-scrolling starts after 2 seconds.
            if(bannersImageUrls!=null){
                adapter = new AutoScrollImageAdapter(TravelExtrasActivity.this,
                        bannersImageUrls);
                LinearLayoutManager layoutManager = new LinearLayoutManager(TravelExtrasActivity.this,
                        RecyclerView.HORIZONTAL, false);
                autoScrollRecyclerView.setLayoutManager(layoutManager);
                autoScrollRecyclerView.setAdapter(adapter);
                autoScrollHandler.postDelayed(autoScrollRunnable, 2000L);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the extras screen for a banner's target when that extra is available in
     * jrnysegmentlistpos. Null or empty targets do nothing.
     */
    public void paggerSsr(String pager) {
        if (pager != null && !TextUtils.isEmpty(pager)) {
            String ssr = getSsrCodetoName(pager);
            if (isAvaliable(jrnysegmentlistpos, ssr)) {

                TravelExtrasModel travel_extra_list_data = new TravelExtrasModel();
                travel_extra_list_data.setSsrname(getSsrCodetoName(pager));
                extrasRedirect(travel_extra_list_data, 0);
            }
        }
    }

    /**
     * Maps a banner target key to the localized extra name. Unknown keys give "", which
     * isAvaliable then has to reject.
     */
    private String getSsrCodetoName(String pager) {
        if (pager.equals("seats-selection")) {
            return getString(R.string.seat_selection);
        } else if (pager.equals("meals-selection")) {
            return getString(R.string.mealselection);
        } else if (pager.equals("baggage")) {
            return getString(R.string.baggage);
        } else if (pager.equals("pcr-test")) {
            return getString(R.string.pcrt);
        } else if (pager.equals("meet-and-assist")) {
            return getString(R.string.meetassist);
        } else if (pager.equals("park-and-fly")) {
            return getString(R.string.parfly);
        } else if (pager.equals("insurance")) {
            return getString(R.string.insurance);
        } else if (pager.equals("lounge")) {
            return getString(R.string.lounge);
        } else if (pager.equals("priority")) {
            return getString(R.string.priority_service);
        } else if (pager.equals("foot-print")) {
            return getString(R.string.carbon_foot_print);
        }
        return "";
    }


    @Override
    protected void onPause() {
        super.onPause();
    }



    /**
     * Posts the view event JSON for the given page to the events endpoint, using the tag
     * "postsiteCore".
     */
    public void siteCoreViewEvent(String page) {
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events",
                siteCoreViewEventJSon(page), "Post", this, listener, "Travel Extras"
                , "postsiteCore");


    }

    /**
     * If building the JSON fails partway, the request is still sent with whatever fields were
     * added before the failure.
     */
    private void siteCoreClearCart(String page) {
        JSONObject eventobject = new JSONObject();
        try {
            eventobject.put("channel", "MOBILE_APP");
            eventobject.put("client_key", CONSTATNTS.siteCoreclient_key);
            eventobject.put("browser_id", CONSTATNTS.browserID);
            eventobject.put("language", Utils.devicelocale);
            eventobject.put("currency", Utils.currency);
            eventobject.put("pos", "J9Android");
            eventobject.put("page", page);
            eventobject.put("type", "CLEAR_CART");
        } catch (Exception e) {
            e.printStackTrace();
        }
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events",
                eventobject, "Post", this, listener, "Travel Extras"
                , "siteCoreClearCart");
    }

    /**
     * Uses the first journey of the stored bookingData for the sector. If bookingData is null or
     * has no journeys, the exception is caught and no event is sent.
     */
    void MoEngageTravelExtras(){
        try {
            Properties properties = new Properties();
            properties.addAttribute("LandedonTravelExtraspage", "Yes").addAttribute("FlightSector", bookingData.data.booking.journeys.get(0).designator.origin
                    +"-"+bookingData.data.booking.journeys.get(0).designator.destination).setNonInteractive();
            MoEAnalyticsHelper.INSTANCE.trackEvent(this, "TravelExtras", properties);
        } catch (Exception exception) {
            exception.printStackTrace();
        }



    }

    /**
     * Shows a progress dialog, then sends a GET with no body. The response comes back through the
     * listener with the tag "TRAVEL_IROP_GET_SSRS", and the dialog is expected to be dismissed
     * there.
     */
    private void iropGetDropSsrs(){
        displayDialog(this);
        String url = CONSTATNTS.IROP_GET_SSRS;
        String tag_str_req = "TRAVEL_IROP_GET_SSRS";
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null,
                "Get", TravelExtrasActivity.this, listener,
                "IROP_GET_SSRS", tag_str_req);
    }
}

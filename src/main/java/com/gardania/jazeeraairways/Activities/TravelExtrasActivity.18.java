package com.gardania.jazeeraairways.Activities;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.gardania.jazeeraairways.Adapters.TravelExtrasAdapter;
import com.gardania.jazeeraairways.Models.BundleFareDetailsSettingsResponseModel;
import com.gardania.jazeeraairways.Models.DutyFreeItems;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.Models.MealsDataModel;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.Models.SaversSsrDicountModel;
import com.gardania.jazeeraairways.Models.SsrAvailabilityv2;
import com.gardania.jazeeraairways.Models.SsrDiscount;
import com.gardania.jazeeraairways.Models.TravelExtrasModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TravelExtrasActivity extends BaseActivity implements TravelExtrasAdapter.onClickOfLayoutListener {

    private MealsModel bookingData;
    private final List<TravelExtrasModel> journeylist = new ArrayList<TravelExtrasModel>();
    private Handler autoScrollHandler = new Handler();
    private final List<Journeys.Ssrs> avlblSsrs = new ArrayList<>();
    private APIClientListener listener;
    boolean isSaversClub;
    private String previousScreen;
    String flyAHeadTextName = "";

    /**
     * Looks up the savers-club discount entry whose name matches, ignoring case. It returns null
     * when there is no stored response or no match. A non-empty Utils value is first copied into
     * the singleton, so it takes priority over whatever was stored before.
     */
    private SsrDiscount getDiscountData(String mSsrName) {
        SaversSsrDicountModel mSaversSsrDicountModel = null;
        if(Utils.saversClubDiscount != null && !Utils.saversClubDiscount.isEmpty()){
            SingeltonClass.Instance().setSaversClubResp(Utils.saversClubDiscount);
        }
        if (SingeltonClass.Instance().getSaversClubResp() != null && !TextUtils.isEmpty(SingeltonClass.Instance().getSaversClubResp())) {
            Gson gson = new Gson();
            mSaversSsrDicountModel = gson.fromJson(SingeltonClass.Instance().getSaversClubResp(), SaversSsrDicountModel.class);
            for (int d = 0; d < mSaversSsrDicountModel.getSsrDiscounts().size(); d++) {
                if (mSsrName.equalsIgnoreCase(mSaversSsrDicountModel.getSsrDiscounts().get(d).getSsrName())) {
                    return mSaversSsrDicountModel.getSsrDiscounts().get(d);
                }
            }
        }

        return null;
    }

    /**
     * Returns 1 when a savers-club discount applies to the extra named by offerName and 0
     * otherwise. First it rewrites ssrName on each available SSR to a localized label, and the
     * offer matching below relies on those labels.
     */
    public int getDiscountStatus(String offerName) {
        Utils.e("TAG", "getDiscountStatus--->" + offerName);
        int mDiscountStatus = 0;
        try {
            if (avlblSsrs != null && avlblSsrs.size() > 0) {
                String mealsData = getApplicationContext().getSharedPreferences("MealsPref", Context.MODE_PRIVATE).getString("mealsData", "");
                if (mealsData != null && !mealsData.equals("")) {
                    Gson gson = new Gson();
                    MealsDataModel[] urls = gson.fromJson(mealsData, MealsDataModel[].class);
                    for (int i = 0; i < urls.length; i++) {
                        MealsDataModel meal = urls[i];
                        if (meal.getSsrCode() != null) {
                            for (int k = 0; k < avlblSsrs.size(); k++) {
                                if (meal.getSsrCode().equalsIgnoreCase(avlblSsrs.get(k).ssrCode)) {
                                    avlblSsrs.get(k).ssrName = getString(R.string.mealselection);
                                }
                            }
                        }
                    }
                }
                String dutyFreeData = getApplicationContext().getSharedPreferences("DutyFreeItemsPref", Context.MODE_PRIVATE).getString("DutyFreeItemsData", "");
                if (dutyFreeData != null && !dutyFreeData.equals("")) {
                    Gson gson = new Gson();
                    DutyFreeItems dutyFreeItems = gson.fromJson(dutyFreeData, DutyFreeItems.class);
                    List<DutyFreeItems.Response> response = dutyFreeItems.response;
                    for (DutyFreeItems.Response _response : response) {
                        List<DutyFreeItems.Product> product = _response.products;
                        for (DutyFreeItems.Product _product : product) {
                            List<DutyFreeItems.Item> items = _product.items;
                            // This loop body is empty, so the duty-free preference is only parsed
                            // and has no effect on the result.
                            for (DutyFreeItems.Item _item : items) {
                            }
                        }
                    }
                }
                // This runs after the meal pass, so a duty-free, seat, PFLY, baggage, CB07 or XBPT
                // code overwrites any meal label set above. Codes that match none of these keep
                // whatever name they had.
                for (int i = 0; i < this.avlblSsrs.size(); i++) {
                    // Any code starting with "D" is labelled duty free. A null ssrCode throws
                    // here, and the outer catch then returns 0.
                    if (this.avlblSsrs.get(i).ssrCode.startsWith("D")) {
                        avlblSsrs.get(i).ssrName = getString(R.string.Duty_free);
                    } else if (this.avlblSsrs.get(i).ssrCode.equalsIgnoreCase("seat")) {
                        avlblSsrs.get(i).ssrName = getString(R.string.seat_selection);
                    } else if (this.avlblSsrs.get(i).ssrCode.equalsIgnoreCase("PFLY")) {
                        avlblSsrs.get(i).ssrName = getString(R.string.parfly);
                    } else if (Utils.isSsrBaggageOrNot(this.avlblSsrs.get(i).ssrCode)) {
                        avlblSsrs.get(i).ssrName = getString(R.string.extra_baggage);
                    }
                    else if (this.avlblSsrs.get(i).ssrCode.equalsIgnoreCase("CB07")) {
                        avlblSsrs.get(i).ssrName = getString(R.string.extra_handBaggage_text);
                    }
                    else if (this.avlblSsrs.get(i).ssrCode.equalsIgnoreCase("XBPT")) {
                        avlblSsrs.get(i).ssrName = getString(R.string.crossAirLineBaggage);
                    }

                }
            }
            // The discount JSON is read from the singleton here. Unlike getDiscountData, this
            // method does not copy Utils.saversClubDiscount into the singleton first, so it
            // depends on an earlier call having stored it.
            if (isSaversClub &&
                    SingeltonClass.Instance().getSaversClubResp() != null &&
                    !TextUtils.isEmpty(SingeltonClass.Instance().getSaversClubResp())) {
                Gson gson = new Gson();
                SaversSsrDicountModel mSaversSsrDicountModel = gson.fromJson(SingeltonClass.Instance().getSaversClubResp(), SaversSsrDicountModel.class);
                if (offerName.equalsIgnoreCase(getString(R.string.baggage))) {
                    for (int d = 0; d < mSaversSsrDicountModel.getSsrDiscounts().size(); d++) {
                        if ("ExtraBaggage".equalsIgnoreCase(mSaversSsrDicountModel.getSsrDiscounts().get(d).getSsrName())) {
                            for (int k = 0; k < mSaversSsrDicountModel.getSsrDiscounts().get(d).getSsrCodes().size(); k++) {
                                // When modifying a flight, the check uses the available SSR list
                                // with its relabelled names. Otherwise it looks for the code among
                                // the fees already on the booking.
                                if ("ModifyFlightDeparture".equalsIgnoreCase( previousScreen)
                                        || "ModifyFlightReturn".equalsIgnoreCase( previousScreen)) {
                                    if ((avlblSsrs != null && avlblSsrs.size() > 0)) {
                                        for (int i = 0; i < this.avlblSsrs.size(); i++) {
                                            // This needs both the relabelled name and the discount
                                            // SSR code to match, so it depends on the relabelling
                                            // pass above having set ssrName.
                                            if (offerName.equalsIgnoreCase(this.avlblSsrs.get(i).ssrName) && this.avlblSsrs.get(i).ssrCode.equalsIgnoreCase(mSaversSsrDicountModel.getSsrDiscounts().get(d).getSsrCodes().get(k))) {
                                                mDiscountStatus = 1;
                                                return mDiscountStatus;
                                            }
                                        }
                                    }
                                } else {
                                    if (checkCodeExists(mSaversSsrDicountModel.getSsrDiscounts().get(d).getSsrCodes().get(k))) {
                                        mDiscountStatus = 1;
                                        return mDiscountStatus;
                                    }
                                }
                            }
                        }
                    }
                } else if (offerName.equalsIgnoreCase(getString(R.string.mealselection))) {
                    for (int d = 0; d < mSaversSsrDicountModel.getSsrDiscounts().size(); d++) {
                        if ("Meals".equalsIgnoreCase(mSaversSsrDicountModel.getSsrDiscounts().get(d).getSsrName())) {
                            for (int k = 0; k < mSaversSsrDicountModel.getSsrDiscounts().get(d).getSsrCodes().size(); k++) {
                                if (("ModifyFlightDeparture".equalsIgnoreCase( previousScreen))
                                        || "ModifyFlightReturn".equalsIgnoreCase( previousScreen)) {
                                    if ((avlblSsrs != null && avlblSsrs.size() > 0)) {
                                        for (int i = 0; i < this.avlblSsrs.size(); i++) {
                                            if (offerName.equalsIgnoreCase(this.avlblSsrs.get(i).ssrName) && this.avlblSsrs.get(i).ssrCode.equalsIgnoreCase(mSaversSsrDicountModel.getSsrDiscounts().get(d).getSsrCodes().get(k))) {
                                                mDiscountStatus = 1;
                                                return mDiscountStatus;
                                            }
                                        }
                                    }
                                } else {
                                    if (checkCodeExists(mSaversSsrDicountModel.getSsrDiscounts().get(d).getSsrCodes().get(k))) {
                                        mDiscountStatus = 1;
                                        return mDiscountStatus;
                                    }
                                }
                            }
                        }
                    }
                } else if (offerName.equalsIgnoreCase(getString(R.string.parfly))) {
                    for (int d = 0; d < mSaversSsrDicountModel.getSsrDiscounts().size(); d++) {
                        if ("EarlyCheckIn".equalsIgnoreCase(mSaversSsrDicountModel.getSsrDiscounts().get(d).getSsrName())) {
                            for (int k = 0; k < mSaversSsrDicountModel.getSsrDiscounts().get(d).getSsrCodes().size(); k++) {
                                if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen)
                                        || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                                    if ((avlblSsrs != null && avlblSsrs.size() > 0)) {
                                        for (int i = 0; i < this.avlblSsrs.size(); i++) {
                                            if (offerName.equalsIgnoreCase(this.avlblSsrs.get(i).ssrName) && this.avlblSsrs.get(i).ssrCode.equalsIgnoreCase(mSaversSsrDicountModel.getSsrDiscounts().get(d).getSsrCodes().get(k))) {
                                                mDiscountStatus = 1;
                                                return mDiscountStatus;
                                            }
                                        }
                                    }
                                } else {
                                    if (checkCodeExists(mSaversSsrDicountModel.getSsrDiscounts().get(d).getSsrCodes().get(k))) {
                                        mDiscountStatus = 1;
                                        return mDiscountStatus;
                                    }
                                }
                            }
                        }
                    }
                } else if (offerName.equalsIgnoreCase(getString(R.string.Duty_free))) {
                    for (int d = 0; d < mSaversSsrDicountModel.getSsrDiscounts().size(); d++) {
                        if ("OnBoardShop".equalsIgnoreCase(mSaversSsrDicountModel.getSsrDiscounts().get(d).getSsrName())) {
                            for (int k = 0; k < mSaversSsrDicountModel.getSsrDiscounts().get(d).getSsrCodes().size(); k++) {
                                if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen)
                                        || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                                    if ((avlblSsrs != null && avlblSsrs.size() > 0)) {
                                        for (int i = 0; i < this.avlblSsrs.size(); i++) {
                                            if (offerName.equalsIgnoreCase(this.avlblSsrs.get(i).ssrName) && this.avlblSsrs.get(i).ssrCode.equalsIgnoreCase(mSaversSsrDicountModel.getSsrDiscounts().get(d).getSsrCodes().get(k))) {
                                                mDiscountStatus = 1;
                                                return mDiscountStatus;
                                            }
                                        }
                                    }
                                } else {
                                    if (checkCodeExists(mSaversSsrDicountModel.getSsrDiscounts().get(d).getSsrCodes().get(k))) {
                                        mDiscountStatus = 1;
                                        return mDiscountStatus;
                                    }
                                }
                            }
                        }
                    }
                } else if (offerName.equalsIgnoreCase(getString(R.string.seat_selection))) {
                    for (int d = 0; d < mSaversSsrDicountModel.getSsrDiscounts().size(); d++) {
                        if ("Seat".equalsIgnoreCase(mSaversSsrDicountModel.getSsrDiscounts().get(d).getSsrName())) {
                            for (int k = 0; k < mSaversSsrDicountModel.getSsrDiscounts().get(d).getSsrCodes().size(); k++) {
                                if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen)
                                        || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                                    if ((avlblSsrs != null && avlblSsrs.size() > 0)) {
                                        for (int i = 0; i < this.avlblSsrs.size(); i++) {
                                            if (offerName.equalsIgnoreCase(this.avlblSsrs.get(i).ssrName) && this.avlblSsrs.get(i).ssrCode.equalsIgnoreCase(mSaversSsrDicountModel.getSsrDiscounts().get(d).getSsrCodes().get(k))) {
                                                mDiscountStatus = 1;
                                                return mDiscountStatus;
                                            }
                                        }
                                    }
                                } else {
                                    // For seats outside the modify-flight flow, the discount
                                    // depends only on the shared flag and not on any particular
                                    // code. It is still checked once per code, so an empty code
                                    // list never reaches it.
                                    if (SingeltonClass.Instance().isDiscountedSeatSelected) {
                                        mDiscountStatus = 1;
                                        return mDiscountStatus;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mDiscountStatus;
    }

    /**
     * Returns true when any passenger on the booking already carries a fee with this code,
     * compared without regard to case. It fails with a RuntimeException if bookingData or its
     * nested lists are null.
     */
    private boolean checkCodeExists(String offerCode) {
        try {
            for (int i = 0; i < bookingData.data.booking.passengers.size(); i++) {
                for (int j = 0; j < bookingData.data.booking.passengers.get(i).value.fees.size(); j++) {
                    Utils.e("TAG", "getDiscountStatus--11->" + bookingData.data.booking.passengers.get(i).value.fees.get(j).code);
                    if (bookingData.data.booking.passengers.get(i).value.fees.get(j).code.equalsIgnoreCase(offerCode)) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            // Unlike the other helpers, this rethrows instead of swallowing. Inside
            // getDiscountStatus, that outer catch still turns it into a result of 0.
            throw new RuntimeException(e);
        }
        return false;
    }

    private void callTravelSsrsSummaryPriceDetails() {
        try {
            String url = CONSTATNTS.getTravelSsrsSummary;
            String method = "GET";
            // The GET request goes through the shared JSON helper with a null body. The response
            // is delivered to listener tagged "travelSsrsSummary".
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, method, TravelExtrasActivity.this, listener, "TravelExtraScreen", "travelSsrsSummary");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the savers-club saving for one SSR code onto the map entry for its label. The map is
     * changed in place, and a code listed under several discount entries is added once per match.
     */
    private void gettingTheSsrsStrikeAmount(HashMap<String, Float> map, String ssrCode, Float defaultStrikeRsp, Integer StringName) {
        try {
            if (Utils.saversClubSsrsDiscountList != null && !Utils.saversClubSsrsDiscountList.isEmpty()) {
                for (int i = 0; i < Utils.saversClubSsrsDiscountList.size(); i++) {
                    for (int j = 0; j < Utils.saversClubSsrsDiscountList.get(i).ssrCode.size(); j++) {
                        if (Utils.saversClubSsrsDiscountList.get(i).ssrCode.get(j).equalsIgnoreCase(ssrCode)) {
                            float strikeamount = 0.0f;
                            float strikeAmount = 0.0f;
                            // The map is keyed by the localized label text, not by SSR code, so
                            // several SSR codes that share a label add into one total.
                            if (map.get(getString(StringName)) == null) {
                                strikeAmount = 0.0f;
                            } else {
                                strikeAmount = map.get(getString(StringName));
                            }
                            float strikeValue = 0.0f;
                            if (Utils.saversClubSsrsDiscountList.get(i).discountPercentage != null && !Utils.saversClubSsrsDiscountList.get(i).discountPercentage.isEmpty()) {
                                // Only a positive price gets a computed saving. Zero or a negative
                                // price keeps the existing total, which is written back as 0 when
                                // the label had no entry yet.
                                if (defaultStrikeRsp > strikeValue) {
                                    float discount = Float.valueOf(Utils.saversClubSsrsDiscountList.get(i).discountPercentage);
                                    // A discount of exactly 100 makes this zero, and the division
                                    // then yields Infinity instead of throwing. A non-numeric
                                    // percentage makes Float.valueOf throw; the catch below
                                    // swallows it and leaves the map unchanged for that entry.
                                    float checkDiscount = (100 - discount);
                                    // Derives the pre-discount price from the discounted one:
                                    // price / (100 - pct) * 100, minus the price, gives the amount
                                    // saved. Example: price 80 at 20% gives 80 / 80 * 100 = 100,
                                    // so 20 is added to the running strike total for this label.
                                    strikeamount = (defaultStrikeRsp / checkDiscount) * 100;
                                    strikeamount = strikeamount - defaultStrikeRsp;
                                    strikeamount = strikeAmount + strikeamount;
                                    map.put(getString(StringName), strikeamount);
                                } else {
                                    map.put(getString(StringName), strikeAmount);
                                }
                            } else {
                                map.put(getString(StringName), strikeAmount);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes pending auto-scroll callbacks so they do not run after the activity is
        // destroyed.
        autoScrollHandler.removeCallbacks(autoScrollRunnable);
    }

    class legSetup {
        String soucre, destion, legkey;
    }

    private void mealsDialog() {
    }

    /**
     * Returns true when the bundle with this code has a bundle-SSR benefit with any SSR code
     * starting with "SF". It returns false for a null or empty code, when no settings are loaded,
     * or on any exception.
     */
    boolean isSeatSelectedMandatory(String code) {
        boolean isMandatory = false;
        try{
            if(code != null && !code.isEmpty() && Utils.bundleFareDetailsSettingsData!= null
                    && Utils.bundleFareDetailsSettingsData.bundleData != null && !Utils.bundleFareDetailsSettingsData.bundleData.isEmpty()){
                for(BundleFareDetailsSettingsResponseModel.BundleDatum bundleData : Utils.bundleFareDetailsSettingsData.bundleData){
                    if(bundleData.bundlecode != null && !bundleData.bundlecode.isEmpty() && code.equalsIgnoreCase(bundleData.bundlecode)){
                        if(bundleData.benefits != null && !bundleData.benefits.isEmpty()){
                            for(BundleFareDetailsSettingsResponseModel.Benefit benefits: bundleData.benefits){
                                if(benefits.isBundleSsr && benefits.ssrcode != null && !benefits.ssrcode.isEmpty()){
                                    for(String ssrCode : benefits.ssrcode){
                                        if(ssrCode.startsWith("SF")){
                                            isMandatory = true;
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Stops at the first matching bundle. The inner break only leaves the SSR-code
                    // loop.
                    if(isMandatory)
                        break;
                }
            }
        } catch (Exception ex){
            ex.printStackTrace();
        }
        return isMandatory;
    }

    /**
     * Returns true when any passenger segment in the given journeys holds an SSR code found in the
     * fly-ahead eligible list, compared without regard to case. It returns false when the settings
     * are not loaded. After a match it skips the remaining journeys, but it still finishes the
     * journey it is in.
     */
    boolean isFlyAHeadSelectedInBookingFlow(List<Journeys> journey) {
        boolean isSelectedInBookingFlow = false;
        try{
                for (int i = 0; i < journey.size(); i++) {
                    if (!isSelectedInBookingFlow) {
                        for (Journeys.segments seg : journey.get(i).segments) {
                            for (Journeys.PassengerSegment pSegment : seg.passengerSegment) {
                                for (Journeys.Ssrs ssrsData : pSegment.value.ssrs) {
                                    if (ssrsData.ssrCode != null && !ssrsData.ssrCode.isEmpty() && Utils.flyAHeadSettingDetailsResponseData != null
                                            && Utils.flyAHeadSettingDetailsResponseData.response != null
                                            && Utils.flyAHeadSettingDetailsResponseData.response.data != null
                                            && Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes != null
                                            && !Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes.isEmpty()){
                                        for(String ssrCode : Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes){
                                            if(ssrCode != null && !ssrCode.isEmpty() && ssrsData.ssrCode.equalsIgnoreCase(ssrCode)){
                                                isSelectedInBookingFlow = true;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
        } catch (Exception ex){
            ex.printStackTrace();
        }
        return isSelectedInBookingFlow;
    }

    private void setupClevertap() {

    }

    private void setupClevertap2(String event) {
    }

    /**
     * Adds travel to journeylist, labelled with flyAHeadTextName and the meal SSR code, when the
     * matching journey qualifies. A connecting journey needs the settings to allow connecting
     * flights. Both kinds also need the time check on the UTC time taken from the journey key to
     * be false.
     */
    private void isComingFlyAHeadSsrApplicaple(TravelExtrasModel travel, SsrAvailabilityv2.Meals meals, String journeyKey, List<Journeys> journey) {
        try{
            List<TravelExtrasModel> journeysList = new ArrayList<>();
            // The modify-flight screens use the journeys passed in. Every other screen uses the
            // booking's journeys, so bookingData must be set then.
            List<Journeys> finalJourney = "ModifyFlightDeparture".equalsIgnoreCase(previousScreen)
                    || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)? journey:bookingData.data.booking.journeys;
                for (int i = 0; i < finalJourney.size(); i++) {
                        if(finalJourney.get(i).journeyKey != null && !finalJourney.get(i).journeyKey.isEmpty() && finalJourney.get(i).journeyKey.equalsIgnoreCase(journeyKey)){
                            if(finalJourney.get(i).segments.size() > 1){
                                // This reads the fly-ahead settings without a null check, so when
                                // they are missing the catch below swallows the exception and
                                // nothing is added.
                                if(Utils.flyAHeadSettingDetailsResponseData.response.data.isApplicableForConnectingFlights &&
                                        !printTimeDifferencescurrentdateUtc(getUtcTimeFromJourneyKey(journeyKey),"yyyy-MM-dd'T'HH:mm:ss")){
                                    travel.setSsrname(flyAHeadTextName);
                                    travel.setSsrcode(meals.ssrCode);
                                    journeylist.add(travel);
                                    break;
                                }

                            } else{
                                String utcTime = getUtcTimeFromJourneyKey(journeyKey);
                                if(!printTimeDifferencescurrentdateUtc(utcTime,"yyyy-MM-dd'T'HH:mm:ss")){
                                    travel.setSsrname(flyAHeadTextName);
                                    travel.setSsrcode(meals.ssrCode);
                                    journeylist.add(travel);
                                    break;
                                }
                            }
                        }
                }
        } catch (Exception ex){
            ex.printStackTrace();
        }
    }
}

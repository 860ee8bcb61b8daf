package com.gardania.jazeeraairways.Activities;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.gardania.jazeeraairways.Models.Breakdown;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.Models.SaversClubSsrsDiscountModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.GtmManager;
import com.gardania.jazeeraairways.Utils.MyDatabaseHelper;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import java.util.HashMap;
import java.util.List;
import org.json.JSONObject;

public class BookingConfirmationActivity extends BaseActivity {

    private ImageView saversClubImage;
    private LinearLayout savers_club_discount_layout;
    private TextView saver_club_strike_amount;
    private MealsModel model;
    private List<Journeys> details;
    private MyDatabaseHelper databaseHelper;
    String pnr_number="";
    HashMap<String, Float> hashMap = new HashMap<>();
    private MealsModel bookingData;
    private APIClientListener listener;

    private void adjustBookingDone(String totalAmount) {
        try {
            String journey = "";
            String number = "";
            // Takes the second space-separated token, so the total must look like "<currency>
            // <amount>"; a value with no space throws here and the catch drops the whole event.
            String totalPrice = totalAmount.split(" ")[1];
            if (bookingData.data.booking.journeys.size() == 1) {
                journey = "One Way";
            } else if ((bookingData.data.booking.journeys.size() > 1) && (bookingData.data.booking.journeys.get(0).designator.origin.equalsIgnoreCase(bookingData.data.booking.journeys.get(1).designator.destination)) && (bookingData.data.booking.journeys.get(0).designator.destination.equalsIgnoreCase(bookingData.data.booking.journeys.get(1).designator.origin))) {
                journey = "Return";
            } else {
                journey = "MultiTrip";
            }

            // Builds a comma-separated list from the first segment of each journey, for example
            // "J9 101,J9 102". Later segments of a connecting journey are not included.
            for (int k = 0; k < bookingData.data.booking.journeys.size(); k++) {
                String identifierCode = "";
                if ((bookingData.data.booking.journeys != null) && (!bookingData.data.booking.journeys.isEmpty())) {
                    if (k == 0) {
                        identifierCode = bookingData.data.booking.journeys.get(k).segments.get(0).identifier.carrierCode + " " + bookingData.data.booking.journeys.get(k).segments.get(0).identifier.identifier;
                        number = identifierCode;
                    } else {
                        identifierCode = bookingData.data.booking.journeys.get(k).segments.get(0).identifier.carrierCode + " " + bookingData.data.booking.journeys.get(k).segments.get(0).identifier.identifier;
                        number = number + "," + identifierCode;
                    }
                }
            }
            String passengingerTypeCode = "No";
            int passengercount = 0;
            // Counts passengers whose type code is "CHD". Only whether the count is above zero is
            // sent, as the "Child" flag.
            for (int k = 0; k < bookingData.data.booking.passengers.size(); k++) {
                if (((bookingData.data.booking.passengers != null) && (!bookingData.data.booking.passengers.isEmpty()))) {
                    if (bookingData.data.booking.passengers.get(k).value.passengerTypeCode.equalsIgnoreCase("CHD")) {
                        passengercount = passengercount + 1;
                    }
                }
            }

            /**
             * If promo Code available*/
            String masterpromo = GtmManager.Instance().getpromocode();
            // The "PromoCode" parameter is a Yes/No flag based on whether GtmManager holds a
            // non-empty promo code; the code itself is not sent.
            if ((masterpromo != null) && (!masterpromo.isEmpty())) {
                passengingerTypeCode = "Yes";
            } else {
                passengingerTypeCode = "No";
            }
            AdjustEvent event = new AdjustEvent("ADJUST_EVENT_TOKEN");
            if (journey.equalsIgnoreCase("MultiTrip")) {
                // City names come from details, while the OnD codes come from
                // bookingData.data.booking.journeys. The multi-trip branch reads index 1 of both
                // lists, so each must hold at least two journeys or the catch drops the event.
                event.addCallbackParameter("Origin", databaseHelper.getcityname(details.get(0).designator.origin));
                event.addCallbackParameter("Destination", databaseHelper.getcityname(details.get(0).designator.destination));
                event.addCallbackParameter("OriginM", databaseHelper.getcityname(details.get(1).designator.origin));
                event.addCallbackParameter("DestinationM", databaseHelper.getcityname(details.get(1).designator.destination));
                event.addCallbackParameter("OnD", bookingData.data.booking.journeys.get(0).designator.origin + "-" + bookingData.data.booking.journeys.get(0).designator.destination);
                event.addCallbackParameter("OnDM", bookingData.data.booking.journeys.get(1).designator.origin + "-" + bookingData.data.booking.journeys.get(1).designator.destination);
            } else {
                event.addCallbackParameter("Origin", databaseHelper.getcityname(details.get(0).designator.origin));
                event.addCallbackParameter("Destination", databaseHelper.getcityname(details.get(0).designator.destination));
                event.addCallbackParameter("OnD", bookingData.data.booking.journeys.get(0).designator.origin + "-" + bookingData.data.booking.journeys.get(0).designator.destination);
            }
            event.addCallbackParameter("PromoCode", passengingerTypeCode);
            event.addCallbackParameter("NumberOfTravellers", String.valueOf(bookingData.data.booking.passengers.size()));
            if (passengercount > 0) {
                event.addCallbackParameter("Child", "Yes");
            } else {
                event.addCallbackParameter("Child", "No");
            }
            event.addCallbackParameter("TripType", journey);
            event.addCallbackParameter("PNRNumber", pnr_number);
            event.addCallbackParameter("TotalFareKWD", totalPrice);
            event.addCallbackParameter("Currency", Utils.currency);
            event.addCallbackParameter("FlightNumber", number);
            event.addCallbackParameter("BookingDoneByAgent", "No");
            boolean isloggedIn = getSharedPreferences("LoginPreferences", Context.MODE_PRIVATE)
                    .getBoolean("isloggedin", false);
            if (isloggedIn) {
                event.addCallbackParameter("UserType", "Customer");
            } else {
                event.addCallbackParameter("UserType", "Guest");
            }
            // Revenue is always tagged "KWD", whatever Utils.currency holds. A non-numeric
            // totalPrice throws NumberFormatException before trackEvent, so nothing is sent.
            event.setRevenue(Double.valueOf(totalPrice), "KWD");
            Adjust.trackEvent(event);

        } catch (Exception e) {

            e.printStackTrace();
        }
    }


    private void saversClubStrikeBaseFarelayout(MealsModel model) {
        try {
            // Only the "WWWC" role code shows the savers-club strike-through price; a null role
            // code hides the layout.
            if ((Utils.tokenRoleCode != null) && (Utils.tokenRoleCode.equalsIgnoreCase("WWWC"))) {
                savers_club_discount_layout.setVisibility(View.VISIBLE);
                saversClubImage.setVisibility(View.VISIBLE);
                saver_club_strike_amount.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                // The crossed-out figure is the pre-discount fare, totalAmount plus totalDiscount;
                // for example, 50 plus 10 shows 60.
                saver_club_strike_amount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf((model.data.booking.breakdown.journeyTotals.totalAmount) + (model.data.booking.breakdown.journeyTotals.totalDiscount))));
            } else {
                savers_club_discount_layout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds to hashMap2 the amount saved on ssrsCode under the savers-club discount, keyed by the
     * localized string for the given resource id. Repeated calls for the same resource accumulate
     * into the same key.
     */
    private void gettingTheSsrsStrikeAmount(HashMap<String, Float> hashMap2, String ssrsCode, Float ssrsPrice, Integer string) {
        try {
            if (Utils.saversClubSsrsDiscountList != null && !Utils.saversClubSsrsDiscountList.isEmpty()) {
                for (int i = 0; i < Utils.saversClubSsrsDiscountList.size(); i++) {
                    for (int j = 0; j < Utils.saversClubSsrsDiscountList.get(i).ssrCode.size(); j++) {
                        // A code listed under several discount entries adds once for each match,
                        // so the saving can be counted more than once.
                        if (Utils.saversClubSsrsDiscountList.get(i).ssrCode.get(j).equalsIgnoreCase(ssrsCode)) {
                            float previousPrice = 0.0f;
                            if (hashMap2.get(getString(string)) == null) {
                                previousPrice = 0.0f;
                            } else {
                                previousPrice = hashMap2.get(getString(string));
                            }
                            if ((Utils.saversClubSsrsDiscountList.get(i).discountPercentage != null) && (!Utils.saversClubSsrsDiscountList.get(i).discountPercentage.isEmpty())) {
                                if (ssrsPrice > 0) {
                                    // Rebuilds the undiscounted price from the paid price and then
                                    // keeps only the difference. For example, 80 paid at 20% gives
                                    // 80 / 80 * 100 = 100, a saving of 20. A percentage of 100
                                    // divides by zero, giving Infinity, and a non-numeric
                                    // percentage throws.
                                    float finalssrsPrice = (ssrsPrice / (100 - Float.valueOf(Utils.saversClubSsrsDiscountList.get(i).discountPercentage))) * 100;
                                    finalssrsPrice = finalssrsPrice - (ssrsPrice);
                                    previousPrice = previousPrice + finalssrsPrice;
                                    hashMap2.put(getString(string), previousPrice);
                                } else {
                                    // Even with no positive price or no percentage, the key is
                                    // still written, so the category appears with its current
                                    // total, or 0.
                                    hashMap2.put(getString(string), previousPrice);
                                }
                            } else {
                                hashMap2.put(getString(string), previousPrice);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same computation as gettingTheSsrsStrikeAmount, with the same accumulation into hashMap2.
     */
    private void gettingTheSsrsStrikeAmount1(HashMap<String, Float> hashMap2, String ssrsCode, Float ssrsPrice, Integer string) {
        try {
            if (Utils.saversClubSsrsDiscountList != null && !Utils.saversClubSsrsDiscountList.isEmpty()) {
                for (int i = 0; i < Utils.saversClubSsrsDiscountList.size(); i++) {
                    for (int j = 0; j < Utils.saversClubSsrsDiscountList.get(i).ssrCode.size(); j++) {
                        if (Utils.saversClubSsrsDiscountList.get(i).ssrCode.get(j).equalsIgnoreCase(ssrsCode)) {
                            float previousPrice = 0.0f;
                            if (hashMap2.get(getString(string)) == null) {
                                previousPrice = 0.0f;
                            } else {
                                previousPrice = hashMap2.get(getString(string));
                            }
                            if ((Utils.saversClubSsrsDiscountList.get(i).discountPercentage != null) && (!Utils.saversClubSsrsDiscountList.get(i).discountPercentage.isEmpty())) {
                                if (ssrsPrice > 0) {
                                    float finalssrsPrice = (ssrsPrice / (100 - Float.valueOf(Utils.saversClubSsrsDiscountList.get(i).discountPercentage))) * 100;
                                    finalssrsPrice = finalssrsPrice - (ssrsPrice);
                                    previousPrice = previousPrice + finalssrsPrice;
                                    hashMap2.put(getString(string), previousPrice);
                                } else {
                                    hashMap2.put(getString(string), previousPrice);
                                }
                            } else {
                                hashMap2.put(getString(string), previousPrice);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private void getmobilecomments() {
        try {
            JSONObject postData = new JSONObject();
            // The endpoint is CONSTATNTS.mobileComments with "Complete" appended, sent as a POST
            // with an empty JSON body. The response goes to listener under the tag
            // "mobilecomments".
            String service = CONSTATNTS.mobileComments + "Complete";
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(service, postData, "Post", this, listener, "Manage Booking", "mobilecomments");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sorts each charged SSR into a display category and collects it into
     * Utils.afterTravelExtresaversClubSsrsList. Branch order matters because most tests are
     * substring matches and the first match wins. For example, a code containing "VIVA" is checked
     * before "VIV1" and is grouped as a meal.
     */
    private void afterManageSelectTravelSsrs() {
        try {
            if (bookingData.data.booking.breakdown.passengerTotals.specialServices != null) {
                for (Breakdown.Charges charges : bookingData.data.booking.breakdown.passengerTotals.specialServices.charges) {
                    // The meal-name lookup runs first, so any code it recognizes is grouped as a
                    // meal even if it also contains one of the substrings below.
                    if (!Utils.getMealsNameEng(this, charges.code).isEmpty()) {
                        gettingSelectedSsrs(charges.code, charges.amount, R.string.mealstext);
                    } else if (charges.code.contains("LOUN")) {
                        gettingSelectedSsrs(charges.code, charges.amount, R.string.lounge);
                    } else if (charges.code.contains("LOUC")) {
                        gettingSelectedSsrs(charges.code, charges.amount, R.string.lounge);
                    } else if (charges.code.contains("VIVA")) {
                        gettingSelectedSsrs(charges.code, charges.amount, R.string.mealstext);
                    } else if (charges.code.contains("VIV1")) {
                        gettingSelectedSsrs(charges.code, charges.amount, R.string.vivlounge);
                    } else if (charges.code.contains("VIV2")) {
                        gettingSelectedSsrs(charges.code, charges.amount, R.string.vivlounge);
                    } else if (charges.code.contains("VIVC")) {
                        gettingSelectedSsrs(charges.code, charges.amount, R.string.vivlounge);
                    } else if (charges.code.contains("PRRT")) {
                        gettingSelectedSsrs(charges.code, charges.amount, R.string.priority_service);
                    } else if (charges.code.contains("EXST")) {
                        gettingSelectedSsrs(charges.code, charges.amount, R.string.priority_service);
                    } else if (charges.code.contains("CO2")) {
                        gettingSelectedSsrs(charges.code, charges.amount, R.string.priority_service);
                    } else if (Utils.isSsrBaggageOrNot(charges.code)) {
                        gettingSelectedSsrs(charges.code, charges.amount, R.string.baggage);
                    } else if (charges.code.equalsIgnoreCase("CB07")) {
                        gettingSelectedSsrs(charges.code, charges.amount, R.string.extra_handBaggage_text);
                    } else if (charges.code.equalsIgnoreCase("XBPT")) {
                        gettingSelectedSsrs(charges.code, charges.amount, R.string.crossAirLineBaggage);
                    } else if (charges.code.contains("PCRT")) {
                    } else if (charges.code.contains("PCRK")) {
                    } else if (charges.code.contains("PCFK")) {
                    } else if (charges.code.contains("PCRI")) {
                    } else if (charges.code.contains("PCRH")) {
                    } else if (charges.code.contains("PFL")) {
                        gettingSelectedSsrs(charges.code, charges.amount, R.string.pfly);
                    } else if (!Utils.getDutyFreeNameEng(this, charges.code).isEmpty()) {
                        gettingSelectedSsrs(charges.code, charges.amount, R.string.Duty_free);
                    } else if (charges.code.equalsIgnoreCase("WCHC") || charges.code.equalsIgnoreCase("WCHS") || charges.code.equalsIgnoreCase("WCHR")) {
                        gettingSelectedSsrs(charges.code, charges.amount, R.string.wheelchair_service);
                    } else if (charges.code.equalsIgnoreCase("SPEQ") || charges.code.equalsIgnoreCase("MUSI") || charges.code.equalsIgnoreCase("TVS1") || charges.code.equalsIgnoreCase("TVS2") || charges.code.equalsIgnoreCase("NSBG")) {
                        gettingSelectedSsrs(charges.code, charges.amount, R.string.non_standard_baggage_text);
                    } else if (charges.code.equalsIgnoreCase("HSPC")) {
                        gettingSelectedSsrs(charges.code, charges.amount, R.string.Special_Assistance);
                    } else if (charges.code.equalsIgnoreCase("HMAD") || charges.code.equalsIgnoreCase("HMAA")) {
                        gettingSelectedSsrs(charges.code, charges.amount, R.string.Meet_And_Assist);
                    } else if (charges.code.equalsIgnoreCase("HVIS")) {
                        gettingSelectedSsrs(charges.code, charges.amount, R.string.Visa_Delivery_AndImmigration_support);
                    }
                }
            }
            if (bookingData.data.booking.breakdown.passengerTotals.services != null) {
                for (Breakdown.Charges charges : bookingData.data.booking.breakdown.passengerTotals.services.charges) {
                    // Service charges use a separate category table; codes that match none of
                    // these branches are ignored.
                    if(charges.code.contains("PCAR")){
                        gettingSelectedSsrs(charges.code, charges.amount, R.string.pfly);
                    } else if (charges.code.contains("PFLY")) {
                        gettingSelectedSsrs(charges.code, charges.amount, R.string.pfly);
                    } else if (charges.code.contains("PFCI")) {
                        gettingSelectedSsrs(charges.code, charges.amount, R.string.pfly);
                    } else if (charges.code.contains("MINS")) {
                        gettingSelectedSsrs(charges.code, charges.amount, R.string.insurance);
                    } else if (charges.code.contains("CO2")) {
                        gettingSelectedSsrs(charges.code, charges.amount, R.string.carbon_foot_print);
                    }
                }
            }
            if (bookingData.data.booking.breakdown.passengerTotals.seat != null) {
                // The seat total is skipped only when it is zero or negative and a bundle package
                // is selected; otherwise it is written under the seat label, overwriting any
                // earlier value.
                if ((!(bookingData.data.booking.breakdown.passengerTotals.seat.total <= 0) || !(SingeltonClass.Instance().isBundlePackageSectionSelected()))) {
                    hashMap.put(getString(R.string.seat), bookingData.data.booking.breakdown.passengerTotals.seat.total);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Merges by SSR code, case-insensitively: an existing entry's price is increased and no new
     * entry is added. Stringkey is stored as the resource id's numeric text, not the resolved
     * string.
     */
    private void gettingSelectedSsrs(String mealsamekey, Float mealsamevalue, Integer Stringkey) {
        try {
            SaversClubSsrsDiscountModel model = new SaversClubSsrsDiscountModel();
            model.ssrCode = mealsamekey;
            model.price = mealsamevalue;
            model.ssrName = String.valueOf(Stringkey);

            boolean isAvailEntry2 = false;
            for (int j = 0; j < Utils.afterTravelExtresaversClubSsrsList.size(); j++) {
                if (Utils.afterTravelExtresaversClubSsrsList.get(j).ssrCode.equalsIgnoreCase(mealsamekey)) {
                    // Every matching entry is increased, so duplicates already in the list each
                    // receive the amount.
                    Utils.afterTravelExtresaversClubSsrsList.get(j).price = Utils.afterTravelExtresaversClubSsrsList.get(j).price + mealsamevalue;
                    isAvailEntry2 = true;
                }
            }
            if (!isAvailEntry2) {
                Utils.afterTravelExtresaversClubSsrsList.add(model);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * GET request with no body; the response goes to listener under the tag "travelSsrsSummary".
     */
    private void callTravelSsrsSummaryPriceDetails() {
        try {
            String api = CONSTATNTS.getTravelSsrsSummary;
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(api, null, "GET", this, listener, "BookingConfirmationScreen", "travelSsrsSummary");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

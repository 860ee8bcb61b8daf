package com.gardania.jazeeraairways.Activities;

import android.text.TextUtils;
import com.gardania.jazeeraairways.Models.Breakdown;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.GtmManager;
import com.gardania.jazeeraairways.Utils.MyDatabaseHelper;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import org.json.JSONObject;

/**
 * Builds the CHECKOUT analytics event for a completed booking. The meal lists, seat strings,
 * ancillary names, counts and flags are read here as they stand when the event is sent, so they
 * must already be filled in.
 */
public class BookingConfirmationActivity extends BaseActivity {

    String baggageName = "", baggageName2 = "", loungeName = "", loungeName2 = "", vivloungeName = "", vivloungeName2 = "",
            totalfare = "", priorityName = "", priorityName2 = "", pnr_number = "",seat_on = "",seat_on2 = "";
    private APIClientListener listener;
    ArrayList<String> mealarr1 = new ArrayList<>();
    ArrayList<String> mealarr2 = new ArrayList<>();
    boolean carbon_offset_avai,insuAva,park_fly_avai;
    int bag_count1 = 0,bag_count2 = 0,onward_pcrt = 0, return_pcrt = 0;
    private MyDatabaseHelper databaseHelper;
    private MealsModel bookingData;

    /**
     * The payload is posted even if building it throws part way, because the catch only logs. In
     * that case the server receives whatever fields were set before the failure, possibly without
     * "more info".
     */
    private void siteCoreCheckOut(String page, String status) {
        // Whatever was filled in before a failure is still posted
        JSONObject parameters = new JSONObject();
        try {
            parameters.put("channel", "MOBILE_APP");
            parameters.put("client_key", CONSTATNTS.siteCoreclient_key);
            parameters.put("browser_id", CONSTATNTS.browserID);
            parameters.put("language", Utils.devicelocale);
            parameters.put("currency", Utils.currency);
            parameters.put("pos", "J9Android");
            parameters.put("page", page);
            parameters.put("type", "CHECKOUT");
            parameters.put("reference_id", GtmManager.Instance().getpnr());
            parameters.put("status", status);

            ArrayList<String> onward = new ArrayList<>();
            ArrayList<String> return_array = new ArrayList<>();
            String Trip;
            // A booking whose two journeys mirror each other (origin of the first equals
            // destination of the second and the reverse, ignoring case) counts as "Return". Two
            // journeys that do not mirror, or more than two, count as "Multi City". An empty
            // journey list falls to "Multi City" here but then fails at get(0) below.
            if (bookingData.data.booking.journeys.size() == 1) {
                Trip = "One Way";
            } else if (bookingData.data.booking.journeys.size() > 1
                    && bookingData.data.booking.journeys.get(0).designator.origin.equalsIgnoreCase(bookingData.data.booking.journeys.get(1).designator.destination)
                    && bookingData.data.booking.journeys.get(0).designator.destination.equalsIgnoreCase(bookingData.data.booking.journeys.get(1).designator.origin)) {
                Trip = "Return";
            } else {
                Trip = "Multi City";
            }

            Boolean isfrommanagePnr = getIntent().getBooleanExtra("fromManageBook", false);
            String mealarr_onward = "";
            String mealarr_return = "";
            // Duplicates are collapsed to count each meal. Two "Chicken" entries and one "Veg"
            // become " , Chicken X 2 , Veg X 1", in HashSet order, so the order of meals in the
            // text is not fixed.
            HashSet<String> uniqueMeal = new HashSet<>(mealarr1);
            for (String key : uniqueMeal) {
                mealarr_onward = mealarr_onward + " , " + key + " X " + Collections.frequency(mealarr1, key);
                Utils.e("BookingConfirmationActi", "setupClevertap:mealarr1---> " + key + ": " + Collections.frequency(mealarr1, key));
            }
            uniqueMeal = new HashSet<>(mealarr2);
            for (String key : uniqueMeal) {
                mealarr_return = mealarr_return + " , " + key + " X " + Collections.frequency(mealarr2, key);
                Utils.e("BookingConfirmationActi", "setupClevertap:mealarr1---> " + key + ": " + Collections.frequency(mealarr2, key));
            }
            // This value is read but not used in the payload.
            String pol = getSharedPreferences("MYpref", 0).getString("policynumber", null);
            float infadulttotal = 0.0F;
            float infadulttax = 0.0F;
            // Infant totals are optional in the breakdown. When they are absent, they add 0 to the
            // fare.
            if (bookingData.data.booking.breakdown.passengerTotals.infant != null) {
                infadulttotal = bookingData.data.booking.breakdown.passengerTotals.infant.total;
                infadulttax = bookingData.data.booking.breakdown.passengerTotals.infant.taxes;
            }
            // Fare = journey amount + journey tax + infant total + infant tax. For example, 100 +
            // 20 + 10 + 2 gives "122.0" before showPrice formats it. This field is stored on the
            // activity and does not go into the payload; the event uses Utils.totalAmount instead.
            totalfare = String.valueOf((bookingData.data.booking.breakdown.journeyTotals.totalAmount + bookingData.data.booking.breakdown.journeyTotals.totalTax + infadulttotal+infadulttax));
            totalfare = Utils.showPrice(totalfare);
            HashMap<String, Object> details = new HashMap<>();

            details.put("PNR Number", pnr_number);
            details.put("Trip Type", Trip);
            details.put("Currency", bookingData.data.booking.currencyCode);
            details.put("Total Fare (Local Currency)", Utils.currency+" "+Utils.showPrice(Utils.totalAmount));
            details.put("Onward Flight Origin", bookingData.data.booking.journeys.get(0).designator.origin);
            details.put("Onward Flight Destination", bookingData.data.booking.journeys.get(0).designator.destination);
            details.put("Onward Origin Name", databaseHelper.getcityname(bookingData.data.booking.journeys.get(0).designator.origin));
            details.put("Onward Destination Name", databaseHelper.getcityname(bookingData.data.booking.journeys.get(0).designator.destination));
            // Only the first leg of the first segment of each journey supplies the dates. Later
            // legs and connections are not reflected.
            details.put("Departure Date", Utils.changeDateformatEng(bookingData.data.booking.journeys.get(0).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc,
                    "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MMM-dd"));
            // This parse pattern expects a trailing 'Z', while the neighbouring date calls do not.
            // The same departureTimeUtc string is given to both.
            details.put("Departure Day of the week", Utils.changeDateformatEngTime(bookingData.data.booking.journeys.get(0).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc,
                    "yyyy-MM-dd'T'HH:mm:ss'Z'", "EEEE"));
            details.put("Onward Flight Time (Departure)", Utils.changeDateformatEng(bookingData.data.booking.journeys.get(0).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc,
                    "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MMM-dd"));

            details.put("Onward Flight Time (Arrival)", Utils.changeDateformatEng(bookingData.data.booking.journeys.get(0).segments.get(0).legsArray.get(0).legInfo.arrivalTimeUtc,
                    "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MMM-dd"));


            // Only "BU" (ignoring case) on the first fare is reported as Business. Any other
            // value, including null, is reported as Economy, and only Economy gets a fare option
            // entry.
            if (bookingData.data.booking.journeys.get(0).segments.get(0).fares.get(0).productClass != null && bookingData.data.booking.journeys.get(0).segments.get(0).fares.get(0).productClass.equalsIgnoreCase("BU"))
                details.put("Onward Cabin Class", "Business ");
             else {
                details.put("Onward Cabin Class", "Economy");
                details.put("Onward Flight Fare Option", Utils.getClassName(bookingData.data.booking.journeys.get(0).segments.get(0).fares.get(0).productClass));
            }
            if (!TextUtils.isEmpty(seat_on)) {
                // replaceFirst drops only the first comma, which is the separator in front of the
                // first item. For example, ",12A,12B" becomes "12A,12B". The meal text keeps its
                // leading space: " , Veg X 1" becomes "  Veg X 1".
                details.put("Onward Flight Seat",seat_on.replaceFirst(",", ""));
                onward.add("Seat");

            } else {
                details.put("Onward Flight Seat", "No");
            }

            if (!TextUtils.isEmpty(mealarr_onward)) {
                details.put("Onward Flight Meal", mealarr_onward.replaceFirst(",", ""));
                onward.add("Meal");
            } else {
                details.put("Onward Flight Meal", "No");
            }
            if (TextUtils.isEmpty(loungeName))
                details.put("Onward Flight Lounge", "No");
            else {
                details.put("Onward Flight Lounge", "Yes");
                onward.add("Lounge");
            }
            // The lounge and the VIV lounge both add the same "Lounge" tag, so the tag can appear
            // twice in the list.
            if (TextUtils.isEmpty(vivloungeName))
                details.put("Onward Flight VIV Lounge", "No");
            else {
                details.put("Onward Flight VIV Lounge", "Yes");
                onward.add("Lounge");
            }
            if (bag_count1 > 0) {
                details.put("Onward Flight Baggage", bag_count1 + " X " + baggageName);
                onward.add("Baggage");
            } else {
                details.put("Onward Flight Baggage", "No");
            }
            // A single park-and-fly flag drives both the onward and the return Early Check-in
            // fields.
            if (park_fly_avai) {
                details.put("Onward Flight Early Check-in", "Yes");
                onward.add("Early Check-in");
            } else {
                details.put("Onward Flight Early Check-in", "No");
            }
            if (TextUtils.isEmpty(priorityName))
                details.put("Onward Flight Priority Service", "No");
            else {
                details.put("Onward Flight Priority Service", "Yes");
                onward.add("Priority Service");
            }

            // Every journey after the first is treated as the return leg and read from index 1,
            // even for multi-city trips. Journeys beyond index 1 are ignored.
            if (bookingData.data.booking.journeys.size() > 1) {
                details.put("Return Date", Utils.changeDateformatEng(bookingData.data.booking.journeys.get(1).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc,
                        "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MMM-dd"));
                details.put("Return day of the week", Utils.changeDateformatEngTime(bookingData.data.booking.journeys.get(1).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc,
                        "yyyy-MM-dd'T'HH:mm:ss'Z'", "EEEE"));
                details.put("Return Flight Time (Departure)", Utils.changeDateformatEng(bookingData.data.booking.journeys.get(1).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc,
                        "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MMM-dd"));

                details.put("Return Flight Time (Arrival)", Utils.changeDateformatEng(bookingData.data.booking.journeys.get(1).segments.get(0).legsArray.get(0).legInfo.arrivalTimeUtc,
                        "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MMM-dd"));
                details.put("Return Flight Origin", bookingData.data.booking.journeys.get(1).designator.origin);
                details.put("Return Flight Destination", bookingData.data.booking.journeys.get(1).designator.destination);
                details.put("Return Origin Name", databaseHelper.getcityname(bookingData.data.booking.journeys.get(1).designator.origin));
                details.put("Return Destination Name", databaseHelper.getcityname(bookingData.data.booking.journeys.get(1).designator.destination));
                // The duration runs from the first journey's departure to the second journey's
                // arrival.
                details.put("Trip Duration (for return booking)", Utils.print2datesDifferences(bookingData.data.booking.journeys.get(0).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc, bookingData.data.booking.journeys.get(1).segments.get(0).legsArray.get(0).legInfo.arrivalTimeUtc));


                if (bookingData.data.booking.journeys.get(1).segments.get(0).fares.get(0).productClass != null && bookingData.data.booking.journeys.get(1).segments.get(0).fares.get(0).productClass.equalsIgnoreCase("BU"))
                    details.put("Return Cabin Class", "Business ");
                else {
                    details.put("Return Cabin Class", "Economy");
                    details.put("Return Flight Fare Option", Utils.getClassName(bookingData.data.booking.journeys.get(1).segments.get(0).fares.get(0).productClass));
                }
                if (TextUtils.isEmpty(seat_on2))
                    details.put("Return Flight Seat", "No");
                else {
                    details.put("Return Flight Seat", seat_on2.replaceFirst(",", ""));
                    return_array.add("Seat");

                }
                if (TextUtils.isEmpty(mealarr_return))
                    details.put("Return Flight Meal", "No");
                else {
                    details.put("Return Flight Meal", mealarr_return.replaceFirst(",", ""));
                    return_array.add("Meal");
                }
                if (!TextUtils.isEmpty(loungeName2)) {
                    details.put("Return Flight Lounge", "Yes");
                    return_array.add("Lounge");
                } else
                    details.put("Return Flight Lounge", "No");
                if (!TextUtils.isEmpty(vivloungeName2)) {
                    details.put("Return Flight VIV Lounge", "Yes");
                    return_array.add("Lounge");
                } else
                    details.put("Return Flight VIV Lounge", "No");
                if (bag_count2 > 0) {
                    details.put("Return Flight Baggage", bag_count2 + " X " + baggageName2);
                    return_array.add("Baggage");
                } else
                    details.put("Return Flight Baggage", "No");
                if (park_fly_avai) {
                    details.put("Return Flight Early Check-in", "Yes");
                    return_array.add("Early Check-in");
                } else
                    details.put("Return Flight Early Check-in", "No");
                if (TextUtils.isEmpty(priorityName2))
                    details.put("Return Flight Priority Service", "No");
                else {
                    details.put("Return Flight Priority Service", "Yes");
                    return_array.add("Priority");
                }
                if (return_pcrt == 1) {
                    details.put("PCRT Added (Return)", "Yes");
                    return_array.add("PCRT");
                } else
                    details.put("PCRT Added (Return)", "No");
            } else {
                // One-way bookings report the duration as the number 0, not as a string.
                details.put("Trip Duration (for return booking)", 0);
            }
            // Insurance and carbon offset are booking-wide, so they are listed only under onward.
            if (!insuAva)
                details.put("Insurance", "No");
            else {
                details.put("Insurance", "Yes");
                onward.add("Insurance");
            }
            if (!carbon_offset_avai)
                details.put("Carbon Offset", "No");
            else {
                details.put("Carbon Offset", "Yes");
                onward.add("Carbon Offset");
            }
            // This must run before onward_pcrt is read, because it is expected to set that value.
            // Return PCRT is read earlier without a matching call.
            checkPcrAvailableClev();
            if (onward_pcrt == 1) {
                details.put("PCRT Added (Onward)", "Yes");
                onward.add("PCRT");
            } else {
                details.put("PCRT Added (Onward)", "No");
            }
            // This loop only reads the entries and has no effect.
            for (Map.Entry<String, Object> entry : details.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();
            }

            // The HashMap goes in as the value of "more info"; the key contains a space.
            parameters.put("more info", details);
            // These results are discarded, so the onward and return tag lists never reach the
            // payload.
            onward.toString().replace("[", "").replace("]", "");
            return_array.toString().replace("[", "").replace("]", "");
            Utils.i("CheckOut", String.valueOf(parameters));

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The event goes to the Boxever events endpoint. The response is routed to listener under
        // the tag "postsiteCoreApi".
        String url_site_core = "https://api.boxever.com/v1.2/events";
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url_site_core, parameters, "Post", BookingConfirmationActivity.this, listener, "Booking Confirmation", "postsiteCoreApi");

    }

}

package com.gardania.jazeeraairways.Activities;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.text.TextUtils;
import com.moengage.core.Properties;
import com.moengage.core.analytics.MoEAnalyticsHelper;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.Utils.MyDatabaseHelper;
import com.gardania.jazeeraairways.Utils.Utils;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class BookingConfirmationActivity extends BaseActivity {

    String loungeName2 = "";
    String vivloungeName2 = "";
    String baggageName2 = "";
    String priorityName2 = "";
    String pnr_number = "", seat_on2 = "";
    int bag_count2 = 0;
    boolean park_fly_avai, carbon_offset_avai;
    private String tripType;
    private MyDatabaseHelper databaseHelper;
    private MealsModel bookingData;
    ArrayList<String> mealarr1 = new ArrayList<>(), mealarr2 = new ArrayList<>();


    /**
     * Tracks the return leg of the booking as a MoEngage event and, when the stored user e-mail
     * differs from the booking contact, also sends it through the MoEngage event API.
     */
    private void moEngageBookingReturn(String paymentby, double parsedouble) {

        try {
            String mealclever1 = "";
            // Each distinct meal name is listed once with its count, so ["A","A","B"] gives " , A
            // X 2 , B X 1" in HashSet order, which is not stable between runs.
            Set<String> uniqueElements = new HashSet<String>(mealarr1);
            for (String string : uniqueElements) {
                // Every entry starts with " , ", so the string is empty only when the list is
                // empty; that emptiness decides "No" for FlightMealReturn below.
                mealclever1 = mealclever1 + " , " + string + " X " + Collections.frequency(mealarr1, string);
                Utils.e("BookingConfirmationActi", "setupClevertap:mealarr1---> " + string + ": " + Collections.frequency(mealarr1, string));
            }
            // The second list feeds the return-flight meal attribute; mealclever1 is built and
            // logged but never added to either payload.
            String mealclever2 = "";
            Set<String> uniqueElements2 = new HashSet<String>(mealarr2);
            for (String string : uniqueElements2) {
                mealclever2 = mealclever2 + " , " + string + " X " + Collections.frequency(mealarr2, string);
                Utils.e("BookingConfirmationActi", "setupClevertap:mealarr1---> " + string + ": " + Collections.frequency(mealarr2, string));
            }

            Properties properties = new Properties();
            properties.addAttribute("PNRNumber", pnr_number)
                    .addAttribute("Currency", Utils.currency)
                    .addAttribute("TotalFare", Math.round(Double.parseDouble(Utils.totalAmount)))
                    .addAttribute("TotalFareKWD", Math.round(Utils.convertedamount))
                    .addAttribute("TripDurationForReturnBooking", Utils.print2datesDifferences(((Journeys.Legs) bookingData.data.booking.journeys.get(0).segments.get(0).legsArray.get(0)).legInfo.departureTimeUtc, ((Journeys.Legs) bookingData.data.booking.journeys.get(1).segments.get(0).legsArray.get(0)).legInfo.arrivalTimeUtc))
                    .addAttribute("TripType", tripType);

            SharedPreferences slideactivitySp3 = getSharedPreferences("LoginPreferences", 0);
            boolean isloginboolean = slideactivitySp3.getBoolean("isloggedin", false);
            // Login state is read from the "LoginPreferences" file, and a missing "isloggedin" key
            // counts as a guest booking.
            properties.addAttribute("bookingDoneBy", isloginboolean ? "Member" : "Guest");
            if (bookingData.data.booking.journeys.size() > 1) {
                //Return Trips Analytics
                properties.addAttribute("ReturnDate", Utils.changeDateformatEngTime(((Journeys.Legs) bookingData.data.booking.journeys.get(1).segments.get(0).legsArray.get(0)).legInfo.departureTimeUtc, "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy"));
                properties.addAttribute("Returndayoftheweek", Utils.changeDateformatEngTime(((Journeys.Legs) bookingData.data.booking.journeys.get(1).segments.get(0).legsArray.get(0)).legInfo.departureTimeUtc, "yyyy-MM-dd'T'HH:mm:ss'Z'", "EEEE"));
                // The trailing space in this attribute key is part of the name actually sent, and
                // the JSON copy below uses the same key.
                properties.addAttribute("DepartureFlightTimeReturn ", ((Journeys.Legs) bookingData.data.booking.journeys.get(1).segments.get(0).legsArray.get(0)).legInfo.departureTimeUtc);
                properties.addAttribute("ArrivalFlightTimeReturn", ((Journeys.Legs) bookingData.data.booking.journeys.get(1).segments.get(0).legsArray.get(0)).legInfo.arrivalTimeUtc);
                properties.addAttribute("OriginAirportReturn", bookingData.data.booking.journeys.get(1).designator.origin);
                properties.addAttribute("DestinationAirportReturn", bookingData.data.booking.journeys.get(1).designator.destination);
                properties.addAttribute("OriginCityReturn", databaseHelper.getcityname(bookingData.data.booking.journeys.get(1).designator.origin));
                properties.addAttribute("DestinationCityReturn", databaseHelper.getcityname(bookingData.data.booking.journeys.get(1).designator.destination));

                // Only fare product class "BU", in any case, counts as Business; any other value,
                // including null, is reported as Economy with a fare option from getClassName.
                if (((Journeys.fares) bookingData.data.booking.journeys.get(1).segments.get(0).fares.get(0)).productClass != null && ((Journeys.fares) bookingData.data.booking.journeys.get(1).segments.get(0).fares.get(0)).productClass.equalsIgnoreCase("BU")) {
                    // The trailing space in "Business " is part of the sent value and matches the
                    // JSON payload.
                    properties.addAttribute("CabinClassReturn", "Business ");
                } else {
                    properties.addAttribute("CabinClassReturn", "Economy");
                    properties.addAttribute("FareOptionReturn", (Utils.getClassName(((Journeys.fares) bookingData.data.booking.journeys.get(1).segments.get(0).fares.get(0)).productClass)));
                }
                if (!TextUtils.isEmpty(vivloungeName2)) {
                    properties.addAttribute("ReturnFlightVIVTerminalAccess", "Yes");
                } else {
                    properties.addAttribute("ReturnFlightVIVTerminalAccess", "No");
                }

                if (TextUtils.isEmpty(seat_on2)) {
                    properties.addAttribute("FlightSeatReturn", "No");
                } else {
                    // replaceFirst drops only the first comma, so a seat string such as ",12A,12B"
                    // becomes "12A,12B".
                    properties.addAttribute("FlightSeatReturn", seat_on2.replaceFirst(",", ""));
                }
                if (TextUtils.isEmpty(mealclever2)) {
                    properties.addAttribute("FlightMealReturn", "No");
                } else {
                    // Removing the first comma turns " , A X 2 , B X 1" into "  A X 2 , B X 1",
                    // keeping the leading spaces.
                    properties.addAttribute("FlightMealReturn", mealclever2.replaceFirst(",", ""));
                }
                if (!TextUtils.isEmpty(loungeName2)) {
                    properties.addAttribute("FlightLoungeReturn", "Yes");
                } else {
                    properties.addAttribute("FlightLoungeReturn", "No");
                }
                if (bag_count2 > 0) {
                    // A positive count pairs with a single baggage name, for example 2 and "20kg"
                    // giving "2 X 20kg".
                    properties.addAttribute("ExtraBaggageReturn", (bag_count2 + " X " + baggageName2));
                } else {
                    properties.addAttribute("ExtraBaggageReturn", "No");
                }
                if (park_fly_avai) {
                    properties.addAttribute("ParknFlyReturn", "Yes");
                } else {
                    properties.addAttribute("ParknFlyReturn", "No");
                }
                if (!TextUtils.isEmpty(priorityName2)) {
                    properties.addAttribute("PriorityServiceReturn", "Yes");
                } else {
                    properties.addAttribute("PriorityServiceReturn", "No");
                }
                if (carbon_offset_avai) {
                    properties.addAttribute("CarbonOffset", "Yes");
                } else {
                    properties.addAttribute("CarbonOffset", "No");
                }
            }
            // The event is marked non-interactive, so it should not count as user activity in the
            // session.
            properties.setNonInteractive();
            MoEAnalyticsHelper.INSTANCE.trackEvent(this, "BookingReturn", properties);

            // -----------------------JSON for MoEngage event api----------------------------------
            JSONObject eventDataObject = new JSONObject();
            JSONArray actionsArray = new JSONArray();
            JSONObject actionsObject = new JSONObject();
            JSONObject attributes = new JSONObject();

            eventDataObject.put("type", "event");
            // customer_id comes from the first booking contact, so a booking with no contacts
            // throws and skips the API call.
            eventDataObject.put("customer_id", bookingData.data.booking.contacts.get(0).value.emailAddress);

            actionsObject.put("action", "BookingReturn");
            attributes.put("PNRNumber", pnr_number);
            attributes.put("Currency", Utils.currency);
            attributes.put("TotalFare", Math.round(Double.parseDouble(Utils.totalAmount)));
            attributes.put("TotalFareKWD", Math.round(Utils.convertedamount));
            // The same duration is built again for the JSON payload, so a one-journey booking
            // would fail here too; both payloads are meant to carry identical attributes and must
            // be changed together.
            attributes.put("TripDurationForReturnBooking", Utils.print2datesDifferences(((Journeys.Legs) bookingData.data.booking.journeys.get(0).segments.get(0).legsArray.get(0)).legInfo.departureTimeUtc, ((Journeys.Legs) bookingData.data.booking.journeys.get(1).segments.get(0).legsArray.get(0)).legInfo.arrivalTimeUtc));
            attributes.put("TripType", tripType);

            attributes.put("bookingDoneBy", isloginboolean ? "Member" : "Guest");
            if (bookingData.data.booking.journeys.size() > 1) {
                attributes.put("ReturnDate", Utils.changeDateformatEngTime(((Journeys.Legs) bookingData.data.booking.journeys.get(1).segments.get(0).legsArray.get(0)).legInfo.departureTimeUtc, "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy"));
                attributes.put("Returndayoftheweek", Utils.changeDateformatEngTime(((Journeys.Legs) bookingData.data.booking.journeys.get(1).segments.get(0).legsArray.get(0)).legInfo.departureTimeUtc, "yyyy-MM-dd'T'HH:mm:ss'Z'", "EEEE"));
                attributes.put("DepartureFlightTimeReturn ", ((Journeys.Legs) bookingData.data.booking.journeys.get(1).segments.get(0).legsArray.get(0)).legInfo.departureTimeUtc);
                attributes.put("ArrivalFlightTimeReturn", ((Journeys.Legs) bookingData.data.booking.journeys.get(1).segments.get(0).legsArray.get(0)).legInfo.arrivalTimeUtc);
                attributes.put("OriginAirportReturn", bookingData.data.booking.journeys.get(1).designator.origin);
                attributes.put("DestinationAirportReturn", bookingData.data.booking.journeys.get(1).designator.destination);
                attributes.put("OriginCityReturn", databaseHelper.getcityname(bookingData.data.booking.journeys.get(1).designator.origin));
                attributes.put("DestinationCityReturn", databaseHelper.getcityname(bookingData.data.booking.journeys.get(1).designator.destination));
                if (((Journeys.fares) bookingData.data.booking.journeys.get(1).segments.get(0).fares.get(0)).productClass != null && ((Journeys.fares) bookingData.data.booking.journeys.get(1).segments.get(0).fares.get(0)).productClass.equalsIgnoreCase("BU")) {
                    attributes.put("CabinClassReturn", "Business ");
                } else {
                    attributes.put("CabinClassReturn", "Economy");
                    attributes.put("FareOptionReturn", (Utils.getClassName(((Journeys.fares) bookingData.data.booking.journeys.get(1).segments.get(0).fares.get(0)).productClass)));
                }
                if (!TextUtils.isEmpty(vivloungeName2)) {
                    attributes.put("ReturnFlightVIVTerminalAccess", "Yes");
                } else {
                    attributes.put("ReturnFlightVIVTerminalAccess", "No");
                }

                if (TextUtils.isEmpty(seat_on2)) {
                    attributes.put("FlightSeatReturn", "No");
                } else {
                    attributes.put("FlightSeatReturn", seat_on2.replaceFirst(",", ""));
                }
                if (TextUtils.isEmpty(mealclever2)) {
                    attributes.put("FlightMealReturn", "No");
                } else {
                    attributes.put("FlightMealReturn", mealclever2.replaceFirst(",", ""));
                }
                if (!TextUtils.isEmpty(loungeName2)) {
                    attributes.put("FlightLoungeReturn", "Yes");
                } else {
                    attributes.put("FlightLoungeReturn", "No");
                }
                if (bag_count2 > 0) {
                    attributes.put("ExtraBaggageReturn", (bag_count2 + " X " + baggageName2));
                } else {
                    attributes.put("ExtraBaggageReturn", "No");
                }
                if (park_fly_avai) {
                    attributes.put("ParknFlyReturn", "Yes");
                } else {
                    attributes.put("ParknFlyReturn", "No");
                }
                if (!TextUtils.isEmpty(priorityName2)) {
                    attributes.put("PriorityServiceReturn", "Yes");
                } else {
                    attributes.put("PriorityServiceReturn", "No");
                }
                if (carbon_offset_avai) {
                    attributes.put("CarbonOffset", "Yes");
                } else {
                    attributes.put("CarbonOffset", "No");
                }
            }
            actionsObject.put("attributes", attributes);
            actionsObject.put("platform", "Android");
            actionsArray.put(actionsObject);
            eventDataObject.put("actions", actionsArray);
            String checkforEmailAddress = null;
            Cursor data1 = databaseHelper.getUserdetails();
            // The Cursor is read without a moveToFirst call here, so getUserdetails must return it
            // already positioned on a row; a count of zero skips the comparison and no API event
            // is sent.
            if (data1.getCount() > 0) {
                checkforEmailAddress = data1.getString(data1.getColumnIndex("useremail"));
                if (checkforEmailAddress != null) {
                    // The API event goes out only when a stored user e-mail exists and differs,
                    // ignoring case, from the first booking contact's e-mail; an equal e-mail or a
                    // null stored value sends nothing beyond the tracked event.
                    if (!(checkforEmailAddress.equalsIgnoreCase(bookingData.data.booking.contacts.get(0).value.emailAddress))) {
                        MoEngageBookingApI(eventDataObject);
                    }
                }
            }
        } catch (Exception ee) {
            // Any failure here is only printed, so a booking confirmation never breaks on
            // analytics errors; it may just go without an event.
            ee.printStackTrace();
        }
    }

}

package com.gardania.jazeeraairways.Activities;
import android.content.Context;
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
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Confirmation screen that reports a finished booking to MoEngage, both as a tracked event and as
 * a JSON event payload.
 */
public class BookingConfirmationActivity extends BaseActivity {
    private MealsModel bookingData;
    private List<Journeys> details;
    private MyDatabaseHelper databaseHelper;
    /**
     * An empty string means the service was not bought for the onward journey; the tracker reports
     * "No" in that case.
     */
    String baggageName = "", loungeName = "", vivloungeName = "", priorityName = "";
    /**
     * The "2" fields hold the same data for the second journey. They are only read when the
     * booking has more than one journey.
     */
    String pnr_number="",seat_on="",seat_on2="",baggageName2 = "",loungeName2 = "",priorityName2 = "",vivloungeName2 = "";
  /**
   * Meal names for each journey, one entry per meal bought, so the same name can repeat. Repeats
   * are counted when the event is built.
   */
  ArrayList<String> mealarr1 = new ArrayList<>(), mealarr2 = new ArrayList<>();
  /**
   * Extra baggage is only reported when the count is above zero, as "count X name".
   */
  int bag_count1 = 0, bag_count2 = 0;
  boolean insuAva, carbon_offset_avai;
    boolean park_fly_avai;
    /**
     * Builds and sends the booking-done event. The whole body sits in one try block, so any
     * exception aborts the rest of the method. That includes a missing journey, segment, fare or
     * contact at index 0, or a total that cannot be parsed. If it happens before the trackEvent
     * call, nothing is sent.
     */
    private void moEngageBookingDone(String paymntMode, double tripAmount1) {
        try {
            String tripType;
            // Trip type rule. One journey is "One Way". Two or more journeys count as "Return"
            // only when the second journey exactly reverses the first (case-insensitive airport
            // codes). Anything else is "Multi City". Journeys after the second are never examined.
            if (bookingData.data.booking.journeys.size() == 1) {
                tripType = "One Way";
            } else if (bookingData.data.booking.journeys.size() > 1 && bookingData.data.booking.journeys.get(0).designator.origin.equalsIgnoreCase(bookingData.data.booking.journeys.get(1).designator.destination) && bookingData.data.booking.journeys.get(0).designator.destination.equalsIgnoreCase(bookingData.data.booking.journeys.get(1).designator.origin)) {
                tripType = "Return";
            } else {
                tripType = "Multi City";
            }
            // Builds "meal X count" entries for each distinct meal of the onward journey
            ArrayList<String> before_removedublicatearr = mealarr1;
            // The set gives each distinct meal once, while the count comes from the full list. The
            // set's iteration order is unspecified, so entries can appear in any order. Example:
            // [Pasta, Pasta, Salad] gives " , Pasta X 2 , Salad X 1", with the two entries
            // possibly swapped.
            Set hs = new HashSet<>();
            hs.addAll(before_removedublicatearr);
            Iterator it = hs.iterator();
            String finalmealdata1 = "";
            while (it.hasNext()) {
                String mealname = (String) it.next();
                String branch_data = mealname + " X " + Collections.frequency(mealarr1, mealname);

                finalmealdata1 += " , " + branch_data;
                Utils.e("BookingConfirmationActi", "setupClevertap:mealarr1---> " + mealname + ": " + Collections.frequency(mealarr1, mealname));
            }

            // Same counting for the second journey's meals.
            ArrayList<String> before_removedublicatearr2 = mealarr2;
            Set hs2 = new HashSet<>();
            hs2.addAll(before_removedublicatearr2);
            Iterator it2 = hs2.iterator();
            String finalmealdata2 = "";
            while (it2.hasNext()) {
                String mealname = (String) it2.next();
                String branch_data = mealname + " X " + Collections.frequency(mealarr2, mealname);

                finalmealdata2 += " , " + branch_data;
                Utils.e("BookingConfirmationActi", "setupClevertap:mealarr1---> " + mealname + ": " + Collections.frequency(mealarr2, mealname));
            }



            // Attribute keys must match what the analytics dashboards expect. Renaming or trimming
            // one, including its spacing, creates a separate attribute.
            Properties properties = new Properties();
            properties.addAttribute("PNRNumber",pnr_number).
                    addAttribute(" OriginAirportOnward", bookingData.data.booking.journeys.get(0).designator.origin)
                    .addAttribute("OriginCityOnward", databaseHelper.getcityname(bookingData.data.booking.journeys.get(0).designator.origin))
                    .addAttribute("DestinationAirportOnward", bookingData.data.booking.journeys.get(0).designator.destination)
                    .addAttribute("DestinationCityOnward", databaseHelper.getcityname(bookingData.data.booking.journeys.get(0).designator.destination))
                    .addAttribute("DepartureDate", Utils.changeDateformatEngTime(bookingData.data.booking.journeys.get(0).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc, "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy"))
                    .addAttribute("DepartureFlightTimeOnward", bookingData.data.booking.journeys.get(0).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc)
                    .addAttribute("Currency", Utils.currency)
                    .addAttribute("TotalFare", Math.round(Double.parseDouble(Utils.totalAmount)))
                    .addAttribute("TotalFareKWD", Math.round(Utils.convertedamount))
                    .addAttribute("ArrivalFlightTimeOnward", bookingData.data.booking.journeys.get(0).segments.get(0).legsArray.get(0).legInfo.arrivalTimeUtc)
                    .addAttribute("DepartureDayoftheweek", Utils.changeDateformatEngTime(bookingData.data.booking.journeys.get(0).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc, "yyyy-MM-dd'T'HH:mm:ss'Z'", "EEEE"))
                    .addAttribute("TripType", tripType);
            // A missing login flag defaults to false, so the booking is then reported as made by a
            // "Guest".
            SharedPreferences preferences = getSharedPreferences("LoginPreferences", Context.MODE_PRIVATE);
                boolean isLogin = preferences.getBoolean("isloggedin", false);
                properties.addAttribute("bookingDoneBy", isLogin ? "Member" : "Guest");

            // The null check must come first because equalsIgnoreCase is called on productClass. A
            // fare option is only attached for non-business fares.
            if ((bookingData.data.booking.journeys.get(0).segments.get(0).fares.get(0).productClass!=null)&&(bookingData.data.booking.journeys.get(0).segments.get(0).fares.get(0).productClass.equalsIgnoreCase("BU"))){
                properties.addAttribute("CabinClassOnward", "Business ");
            }else{
                properties.addAttribute("CabinClassOnward", "Economy");
                properties.addAttribute("FareOptionOnward", Utils.getClassName(bookingData.data.booking.journeys.get(0).segments.get(0).fares.get(0).productClass));
            }
            if(TextUtils.isEmpty(seat_on)){
                properties.addAttribute("FlightSeatOnward","No");
            }else{
                // Only the first comma is removed, which drops the leading separator of a list
                // built as ",A1,B2". The result is "A1,B2".
                properties.addAttribute("FlightSeatOnward",seat_on.replaceFirst(",",""));
            }
            if(TextUtils.isEmpty(finalmealdata1))
            {
                properties.addAttribute("FlightMealOnward","No");
            }
            else
            {
                // The meal string starts with " , ", so removing the first comma leaves two
                // leading spaces. " , Pasta X 2 , Salad X 1" becomes "  Pasta X 2 , Salad X 1".
                properties.addAttribute("FlightMealOnward",finalmealdata1.replaceFirst(",",""));
            }
            if(!TextUtils.isEmpty(loungeName)){
                properties.addAttribute("FlightLoungeOnward","Yes");
            }else{
                properties.addAttribute("FlightLoungeOnward","No");
            }
            if(!TextUtils.isEmpty(vivloungeName)){
                properties.addAttribute("OnwardFlightVIVTerminalAccess","Yes");
            }else{
                properties.addAttribute("OnwardFlightVIVTerminalAccess","No");
            }
            if(bag_count1>0){
                properties.addAttribute("ExtraBaggageOnward",bag_count1+" X "+baggageName);
            }else{
                properties.addAttribute("ExtraBaggageOnward","No");
            }
            // One park-and-fly flag serves both directions, so the onward and return attributes
            // always carry the same value.
            if(park_fly_avai){
                properties.addAttribute("ParknFlyOnward","Yes");
            }else{
                properties.addAttribute("ParknFlyOnward","No");
            }
            if(!TextUtils.isEmpty(priorityName)){
                properties.addAttribute("PriorityServicesOnward","Yes");
            }else{
                properties.addAttribute("PriorityServicesOnward","No");
            }

            // Return attributes are added whenever there are at least two journeys, so a
            // multi-city booking reports its second journey under the "Return" keys.
            if (bookingData.data.booking.journeys.size() > 1) {
                properties.addAttribute("ReturnDate", Utils.changeDateformatEngTime(bookingData.data.booking.journeys.get(1).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc, "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy"));

                properties.addAttribute("Returndayoftheweek", Utils.changeDateformatEngTime(bookingData.data.booking.journeys.get(1).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc, "yyyy-MM-dd'T'HH:mm:ss'Z'", "EEEE"));
                properties.addAttribute("DepartureFlightTimeReturn", bookingData.data.booking.journeys.get(1).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc);
                properties.addAttribute("ArrivalFlightTimeReturn", bookingData.data.booking.journeys.get(1).segments.get(0).legsArray.get(0).legInfo.arrivalTimeUtc);
                properties.addAttribute("OriginAirportReturn", bookingData.data.booking.journeys.get(1).designator.origin);
                properties.addAttribute("DestinationAirportReturn", bookingData.data.booking.journeys.get(1).designator.destination);
                properties.addAttribute("OriginCityReturn", databaseHelper.getcityname(bookingData.data.booking.journeys.get(1).designator.origin));
                properties.addAttribute("DestinationCityReturn", databaseHelper.getcityname(bookingData.data.booking.journeys.get(1).designator.destination));
                // The duration runs from the first journey's first departure to the second
                // journey's first-leg arrival.
                properties.addAttribute("TripDurationForReturnBooking", Utils.print2datesDifferences(bookingData.data.booking.journeys.get(0).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc, bookingData.data.booking.journeys.get(1).segments.get(0).legsArray.get(0).legInfo.arrivalTimeUtc));
                if (bookingData.data.booking.journeys.get(1).segments.get(0).fares.get(0).productClass!=null && bookingData.data.booking.journeys.get(1).segments.get(0).fares.get(0).productClass.equalsIgnoreCase("BU")) {
                    properties.addAttribute("CabinClassReturn", "Business");
                } else {
                    properties.addAttribute("CabinClassReturn", "Economy");
                    properties.addAttribute("FareOptionReturn", Utils.getClassName(bookingData.data.booking.journeys.get(1).segments.get(0).fares.get(0).productClass));
                }

                if(TextUtils.isEmpty(seat_on2)){
                    properties.addAttribute("FlightSeatReturn","No");
                }else{
                    properties.addAttribute("FlightSeatReturn",seat_on2.replaceFirst(",",""));
                }
                if(TextUtils.isEmpty(finalmealdata2))
                {
                    properties.addAttribute("FlightMealReturn","No");
                }
                else
                {
                    properties.addAttribute("FlightMealReturn",finalmealdata2.replaceFirst(",",""));
                }

                if(!TextUtils.isEmpty(loungeName2)){
                    properties.addAttribute("FlightLoungeReturn","Yes");
                }else{
                    properties.addAttribute("FlightLoungeReturn","No");
                }

                if(!TextUtils.isEmpty(vivloungeName2)){
                    properties.addAttribute("ReturnFlightVIVLounge","Yes");
                }else{
                    properties.addAttribute("ReturnFlightVIVLounge","No");
                }

                if(!TextUtils.isEmpty(vivloungeName2)){
                    properties.addAttribute("ReturnFlightVIVTerminalAccess","Yes");
                }else{
                    properties.addAttribute("ReturnFlightVIVTerminalAccess","No");
                }

                if(bag_count2>0){
                    properties.addAttribute("ExtraBaggageReturn",bag_count2+" X "+baggageName2);
                }else{
                    properties.addAttribute("ExtraBaggageReturn","No");
                }

                if(park_fly_avai){
                    properties.addAttribute("ParknFlyReturn","Yes");
                }else{
                    properties.addAttribute("ParknFlyReturn","No");
                }

                if(!TextUtils.isEmpty(priorityName2)){
                    properties.addAttribute("PriorityServiceReturn","Yes");
                }else{
                    properties.addAttribute("PriorityServiceReturn","No");
                }

                // Within the tracked event, insurance and carbon offset are only added inside this
                // block, so one-way bookings send neither key. The JSON payload below adds both
                // for every booking.
                if(insuAva){
                    properties.addAttribute("InsuranceOnward","Yes");
                }else{
                    properties.addAttribute("InsuranceOnward","No");
                }
                if(carbon_offset_avai){
                    properties.addAttribute("CarbonOffset","Yes");
                }else{
                    properties.addAttribute("CarbonOffset","No");
                }

            }
            // Marking the event non-interactive keeps this automatic event from counting as user
            // activity in MoEngage sessions.
            properties.setNonInteractive();
            // Bookings reached from manage-booking are tracked under a different event name. The
            // same extra later decides whether the JSON payload is sent at all.
            if(getIntent().getBooleanExtra("fromManageBook",false)){
                MoEAnalyticsHelper.INSTANCE.trackEvent(this, "ModifyBookingDone", properties);
            }else {
                MoEAnalyticsHelper.INSTANCE.trackEvent(this, "BookingDone", properties);
            }

            // Payload shape: {type, customer_id, actions:[{action, attributes, platform}]}. The
            // actions array always holds exactly one event.
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            JSONObject eventJsonObject = new JSONObject();
            JSONObject payloadObject = new JSONObject();
            jsonObject.put("type","event");
            // The customer id is the first booking contact's email, so the booking must have at
            // least one contact.
            jsonObject.put("customer_id",bookingData.data.booking.contacts.get(0).value.emailAddress );
            eventJsonObject.put("action","BookingDone");
            payloadObject.put("PNRNumber",pnr_number);
            payloadObject.put("OriginAirportOnward", bookingData.data.booking.journeys.get(0).designator.origin);
            // This city comes from details rather than bookingData. It relies on details being set
            // and on its first journey having the same origin.
            payloadObject.put("OriginCityOnward", databaseHelper.getcityname(details.get(0).designator.origin));
            payloadObject.put("DestinationAirportOnward", bookingData.data.booking.journeys.get(0).designator.destination);
            payloadObject.put("DestinationCityOnward", databaseHelper.getcityname(bookingData.data.booking.journeys.get(0).designator.destination));
            payloadObject.put("DepartureDate", Utils.changeDateformatEngTime(bookingData.data.booking.journeys.get(0).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc, "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy"));
            payloadObject.put("DepartureFlightTimeOnward", bookingData.data.booking.journeys.get(0).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc);

            payloadObject.put("Currency", Utils.currency);
            payloadObject.put("TotalFare", Math.round(Double.parseDouble(Utils.totalAmount)));
            payloadObject.put("TotalFareKWD", Math.round(Utils.convertedamount));
            payloadObject.put("ArrivalFlightTimeOnward", bookingData.data.booking.journeys.get(0).segments.get(0).legsArray.get(0).legInfo.arrivalTimeUtc);
            payloadObject.put("DepartureDayoftheweek",Utils.changeDateformatEngTime(bookingData.data.booking.journeys.get(0).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc, "yyyy-MM-dd'T'HH:mm:ss'Z'", "EEEE"));
            payloadObject.put("TripType", tripType);
            payloadObject.put("bookingDoneBy", isLogin ? "Member" : "Guest");
                if ((bookingData.data.booking.journeys.get(0).segments.get(0).fares.get(0).productClass!=null)&&(bookingData.data.booking.journeys.get(0).segments.get(0).fares.get(0).productClass.equalsIgnoreCase("BU"))){
                    // The business branch writes "OnwardCabinClass", while the economy branch
                    // writes "CabinClassOnward". The payload therefore carries one key or the
                    // other, depending on the fare.
                    payloadObject.put("OnwardCabinClass", "Business ");
                }else{
                    payloadObject.put("CabinClassOnward", "Economy");
                    payloadObject.put("FareOptionOnward", Utils.getClassName(bookingData.data.booking.journeys.get(0).segments.get(0).fares.get(0).productClass));
                }
            if(TextUtils.isEmpty(seat_on)){
                payloadObject.put("FlightSeatOnward","No");
            }else{
                payloadObject.put("FlightSeatOnward",seat_on.replaceFirst(",",""));
            }
            if(TextUtils.isEmpty(finalmealdata1))
            {
                payloadObject.put("FlightMealOnward","No");
            }
            else
            {
                payloadObject.put("FlightMealOnward",finalmealdata1.replaceFirst(",",""));
            }
                if(!TextUtils.isEmpty(loungeName)){
                    payloadObject.put("FlightLoungeOnward","Yes");
                }else{
                    payloadObject.put("FlightLoungeOnward","No");
                }
                if(!TextUtils.isEmpty(vivloungeName)){
                    payloadObject.put("OnwardFlightVIVTerminalAccess","Yes");
                }else{
                    payloadObject.put("OnwardFlightVIVTerminalAccess","No");
                }
                if(bag_count1>0){
                    payloadObject.put("ExtraBaggageOnward",bag_count1+" X "+baggageName);
                }else{
                    payloadObject.put("ExtraBaggageOnward","No");
                }
                if(park_fly_avai){
                    payloadObject.put("ParknFlyOnward","Yes");
                }else{
                    payloadObject.put("ParknFlyOnward","No");
                }
                if(!TextUtils.isEmpty(priorityName)){
                    payloadObject.put("PriorityServicesOnward","Yes");
                }else{
                    payloadObject.put("PriorityServicesOnward","No");
                }

                // As with the tracked event, return keys are filled for any booking with two or
                // more journeys. Here the airports are named "ReturnFlightOrigin" and
                // "ReturnFlightDestination".
                if (bookingData.data.booking.journeys.size() > 1) {
                    payloadObject.put("ReturnDate", Utils.changeDateformatEngTime(bookingData.data.booking.journeys.get(1).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc, "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy"));

                    payloadObject.put("Returndayoftheweek", Utils.changeDateformatEngTime(bookingData.data.booking.journeys.get(1).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc, "yyyy-MM-dd'T'HH:mm:ss'Z'", "EEEE"));
                    payloadObject.put("DepartureFlightTimeReturn", bookingData.data.booking.journeys.get(1).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc);
                    payloadObject.put("ArrivalFlightTimeReturn", bookingData.data.booking.journeys.get(1).segments.get(0).legsArray.get(0).legInfo.arrivalTimeUtc);
                    payloadObject.put("ReturnFlightOrigin", bookingData.data.booking.journeys.get(1).designator.origin);
                    payloadObject.put("ReturnFlightDestination", bookingData.data.booking.journeys.get(1).designator.destination);
                    payloadObject.put("OriginCityReturn", databaseHelper.getcityname(bookingData.data.booking.journeys.get(1).designator.origin));
                    payloadObject.put("DestinationCityReturn", databaseHelper.getcityname(bookingData.data.booking.journeys.get(1).designator.destination));
                    payloadObject.put("TripDurationForReturnBooking", Utils.print2datesDifferences(bookingData.data.booking.journeys.get(0).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc, bookingData.data.booking.journeys.get(1).segments.get(0).legsArray.get(0).legInfo.arrivalTimeUtc));
                    if (bookingData.data.booking.journeys.get(1).segments.get(0).fares.get(0).productClass!=null && bookingData.data.booking.journeys.get(1).segments.get(0).fares.get(0).productClass.equalsIgnoreCase("BU")) {
                        payloadObject.put("CabinClassReturn", "Business ");
                    } else {
                        payloadObject.put("CabinClassReturn", "Economy");
                        payloadObject.put("FareOptionReturn", Utils.getClassName(bookingData.data.booking.journeys.get(1).segments.get(0).fares.get(0).productClass));
                    }
                    if(TextUtils.isEmpty(seat_on2)){
                        payloadObject.put("FlightSeatReturn","No");
                    }else{
                        payloadObject.put("FlightSeatReturn",seat_on2.replaceFirst(",",""));
                    }
                    if(TextUtils.isEmpty(finalmealdata2))
                    {
                        payloadObject.put("FlightMealReturn","No");
                    }
                    else
                    {
                        payloadObject.put("FlightMealReturn",finalmealdata2.replaceFirst(",",""));
                    }
                    if(!TextUtils.isEmpty(loungeName2)){
                        payloadObject.put("FlightLoungeReturn","Yes");
                    }else{
                        payloadObject.put("FlightLoungeReturn","No");
                    }
                    if(!TextUtils.isEmpty(vivloungeName2)){
                        payloadObject.put("ReturnFlightVIVTerminalAccess","Yes");
                    }else{
                        payloadObject.put("ReturnFlightVIVTerminalAccess","No");
                    }
                    if(bag_count2>0){
                        payloadObject.put("ExtraBaggageReturn",bag_count2+" X "+baggageName2);
                    }else{
                        payloadObject.put("ExtraBaggageReturn","No");
                    }
                    if(park_fly_avai){
                        payloadObject.put("ParknFlyReturn","Yes");
                    }else{
                        payloadObject.put("ParknFlyReturn","No");
                    }
                    if(!TextUtils.isEmpty(priorityName2)){
                        payloadObject.put("PriorityServiceReturn","Yes");
                    }else{
                        payloadObject.put("PriorityServiceReturn","No");
                    }

                }
                 // Unlike the tracked event, insurance and carbon offset are always written to the
                 // payload, for one-way bookings too.
                 if(insuAva){
                     payloadObject.put("InsuranceOnward","Yes");
                 }else{
                     payloadObject.put("InsuranceOnward","No");
                 }
                if(carbon_offset_avai){
                    payloadObject.put("CarbonOffset","Yes");
                }else{
                    payloadObject.put("CarbonOffset","No");
                }
            eventJsonObject.put("attributes",payloadObject);
            eventJsonObject.put("platform", "Android");
            jsonArray.put(eventJsonObject);
            jsonObject.put("actions",jsonArray);
            // Logs the full payload, including the customer email.
            Utils.e("BookingConfirmationActi", "moEngageBookingDone:Bookingdone " +jsonObject.toString());

            // The payload is only sent for new bookings, not modified ones. It also requires a
            // locally stored user whose email differs from the booking contact, so a booking whose
            // contact email matches the stored user sends nothing here.
            if(!getIntent().getBooleanExtra("fromManageBook",false)){
                Cursor cursor = databaseHelper.getUserdetails();
                if (cursor.getCount() > 0) {
                    String userEmail = cursor.getString(cursor.getColumnIndex("useremail"));
                    // Emails are compared ignoring case. A null stored email skips the send.
                    if (userEmail != null && !userEmail.equalsIgnoreCase(bookingData.data.booking.contacts.get(0).value.emailAddress)) {
                        MoEngageBookingApI(jsonObject);
                    }
                }
            }

    } catch (Exception e) {
        // Failures are only printed and never rethrown, so the confirmation screen carries on
        // without the analytics event.
        e.printStackTrace();
    }
}

}

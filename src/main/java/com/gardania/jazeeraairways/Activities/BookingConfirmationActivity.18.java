package com.gardania.jazeeraairways.Activities;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.moengage.core.analytics.MoEAnalyticsHelper;
import com.gardania.jazeeraairways.Models.IropFlightdetails.IropFlightDetails;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.MyDatabaseHelper;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class BookingConfirmationActivity extends BaseActivity {
    ArrayList<String> mealarr1 = new ArrayList<>();

    ArrayList<String> mealarr2 = new ArrayList<>();  String pnr_number = "";    String loungeName = "";
    String vivloungeName = "";

    String priorityName = "";

    boolean insuAva;
    boolean park_fly_avai;
    boolean carbon_offset_avai;
    private MealsModel bookingData;




    /**
     * Sends the onward-booking event twice: once through the MoEngage SDK and, for some users, as
     * a JSON body to the MoEngage event endpoint. Everything runs inside one try, so any exception
     * (a null field, an empty list, an unparsable amount) silently stops the rest. The SDK event
     * is tracked before the JSON body is built, so a later failure still leaves the SDK event
     * recorded but skips the server post.
     */
    private void MoEngageBookingOnward(String on_departure_date, double totAmt) {
        try {
            String triptype = "";
            // A single journey is One Way. Two or more journeys count as Return only when the
            // first journey's origin is the second's destination and its destination is the
            // second's origin, ignoring case (KWI-DXB then DXB-KWI). Anything else is Multi City.
            if (bookingData.data.booking.journeys.size() == 1) {
                triptype = "One Way";
            } else if (bookingData.data.booking.journeys.size() > 1 && bookingData.data.booking.journeys.get(0).designator.origin.equalsIgnoreCase(bookingData.data.booking.journeys.get(1).designator.destination)
                    && bookingData.data.booking.journeys.get(0).designator.destination.equalsIgnoreCase(bookingData.data.booking.journeys.get(1).designator.origin)) {
                triptype = "Return";
            } else {
                triptype = "Multi City";
            }

            // Builds one " , name X count" piece per distinct meal. For
            // ["Chicken","Chicken","Veg"] this gives " , Chicken X 2 , Veg X 1", though the
            // HashSet decides the order. The replaceFirst further down drops only the first comma
            // and leaves the leading spaces.
            String onward_meals = "";
            Set<String> unique = new HashSet<>(mealarr1);
            for (String key : unique) {
                String meals = key + " X " + Collections.frequency(mealarr1, key);
                onward_meals = onward_meals + " , " + meals;
                Utils.e("BookingConfirmationActi", "setupClevertap:mealarr1---> " + key + ": " + Collections.frequency(mealarr1, key));
            }


            // Same counting for the return meals. An empty list leaves an empty string, which is
            // reported as "No".
            String return_meals = "";
            Set<String> unique1 = new HashSet<>(mealarr2);
            for (String key1 : unique1) {
                String meals = key1 + " X " + Collections.frequency(mealarr2, key1);
                return_meals = return_meals + " , " + meals;
                Utils.e("BookingConfirmationActi", "setupClevertap:mealarr1---> " + key1 + ": " + Collections.frequency(mealarr2, key1));
            }



            com.moengage.core.Properties properties = new com.moengage.core.Properties();
            properties
                    .addAttribute("PNRNumber",pnr_number)
                    .addAttribute("OriginAirportOnward", bookingData.data.booking.journeys.get(0).designator.origin)
                    .addAttribute("OriginCityOnward",databaseHelper.getcityname(details.get(0).designator.origin))
                    .addAttribute("DestinationAirportOnward", bookingData.data.booking.journeys.get(0).designator.destination)
                    .addAttribute("DestinationCityOnward",databaseHelper.getcityname( bookingData.data.booking.journeys.get(0).designator.destination))
                    .addAttribute("DepartureDate", Utils.changeDateformatEngTime(bookingData.data.booking.journeys.get(0).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc, "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy"))
                    .addAttribute("DepartureFlightTimeOnward",bookingData.data.booking.journeys.get(0).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc)
                    .addAttribute("Currency", Utils.currency)
                    .addAttribute("TotalFare", (Math.round(Double.parseDouble(Utils.totalAmount))))
                    .addAttribute("TotalFareKWD", (Math.round(Utils.convertedamount)))
                    .addAttribute("ArrivalFlightTimeOnward", bookingData.data.booking.journeys.get(0).segments.get(0).legsArray.get(0).legInfo.arrivalTimeUtc)
                    .addAttribute("TripType", triptype);


            // Membership is read from the "isloggedin" flag in LoginPreferences and defaults to
            // Guest when the flag is absent.
            boolean isLoginStatus = getSharedPreferences("LoginPreferences", MODE_PRIVATE).getBoolean("isloggedin", false);
            if (isLoginStatus) {
                properties.addAttribute("bookingDoneBy", "Member");
            } else {
                properties.addAttribute("bookingDoneBy", "Guest");
            }


            // Only the product class "BU" (any case) counts as Business, and that branch adds no
            // FareOptionOnward. A null or any other class is reported as Economy with its fare
            // option.
            if (bookingData.data.booking.journeys.get(0).segments.get(0).fares.get(0).productClass != null) {
                if (bookingData.data.booking.journeys.get(0).segments.get(0).fares.get(0).productClass.equalsIgnoreCase("BU")) {
                    properties.addAttribute("CabinClassOnward", "Business ");
                } else {
                    properties.addAttribute("CabinClassOnward", "Economy");
                    properties.addAttribute("FareOptionOnward", Utils.getClassName(bookingData.data.booking.journeys.get(0).segments.get(0).fares.get(0).productClass));
                }
            } else {
                properties.addAttribute("CabinClassOnward", "Economy");
                properties.addAttribute("FareOptionOnward", Utils.getClassName(bookingData.data.booking.journeys.get(0).segments.get(0).fares.get(0).productClass));
            }

            if (TextUtils.isEmpty(seat_on)) {
                properties.addAttribute("FlightSeatOnward", "No");
            } else {
                properties.addAttribute("FlightSeatOnward", seat_on.replaceFirst(",", ""));
            }
            if (!TextUtils.isEmpty(vivloungeName)) {
                properties.addAttribute("OnwardFlightVIVTerminalAccess", "Yes");
            } else {
                properties.addAttribute("OnwardFlightVIVTerminalAccess", "No");
            }

            if (TextUtils.isEmpty(onward_meals)) {
                properties.addAttribute("FlightMealOnward", "No");
            } else {
                properties.addAttribute("FlightMealOnward", onward_meals.replaceFirst(",", ""));
            }

            if (!TextUtils.isEmpty(loungeName)) {
                properties.addAttribute("FlightLoungeOnward", "Yes");
            } else {
                properties.addAttribute("FlightLoungeOnward", "No");
            }

            if (bag_count1 > 0) {
                properties.addAttribute("ExtraBaggageOnward", bag_count1 + " X " + baggageName);
            } else {
                properties.addAttribute("ExtraBaggageOnward", "No");
            }

            if (park_fly_avai) {
                properties.addAttribute("ParknFlyOnward", "Yes");
            } else {
                properties.addAttribute("ParknFlyOnward", "No");
            }
            if (!TextUtils.isEmpty(priorityName)) {
                properties.addAttribute("PriorityServicesOnward", "Yes");
            } else {
                properties.addAttribute("PriorityServicesOnward", "No");
            }
            // These attributes are added only for bookings with more than one journey. Here the
            // day of the week comes from the first journey's departure, while the JSON body below
            // takes it from the second journey. This parse pattern expects a trailing 'Z', unlike
            // the DepartureDate pattern.
            if (bookingData.data.booking.journeys.size() > 1) {
                properties.addAttribute("DepartureDayoftheweek", Utils.changeDateformatEngTime(bookingData.data.booking.journeys.get(0).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc, "yyyy-MM-dd'T'HH:mm:ss'Z'", "EEEE"));
                if (insuAva) {
                    properties.addAttribute("InsuranceOnward", "Yes");
                } else {
                    properties.addAttribute("InsuranceOnward", "No");
                }
                if (carbon_offset_avai) {
                    properties.addAttribute("CarbonOffset", "Yes");
                } else {
                    properties.addAttribute("CarbonOffset", "No");
                }
            }
            // Marked non-interactive so this tracked event does not count as user activity in
            // MoEngage.
            properties.setNonInteractive();


            MoEAnalyticsHelper.INSTANCE.trackEvent(BookingConfirmationActivity.this, "BookingOnward", properties);

            // The JSON body repeats the SDK attributes under the shape the event endpoint expects:
            // type, customer_id and a one-element actions array holding the action name,
            // attributes and platform.
            JSONObject postApiObject = new JSONObject();
            JSONArray actions = new JSONArray();
            JSONObject ActionsObject = new JSONObject();
            JSONObject attributeObject = new JSONObject();
            postApiObject.put("type", "event");
            // The first booking contact's email is the customer id, so the booking must have at
            // least one contact with an email value.
            postApiObject.put("customer_id", bookingData.data.booking.contacts.get(0).value.emailAddress);
            ActionsObject.put("action", "BookingOnward");
            attributeObject.put("PNRNumber", pnr_number);
            attributeObject.put("OriginAirportOnward", bookingData.data.booking.journeys.get(0).designator.origin);
            attributeObject.put("OriginCityOnward", databaseHelper.getcityname(details.get(0).designator.origin));
            attributeObject.put("DestinationAirportOnward", bookingData.data.booking.journeys.get(0).designator.destination);
            attributeObject.put("DestinationCityOnward", databaseHelper.getcityname(bookingData.data.booking.journeys.get(0).designator.destination));
            attributeObject.put("DepartureDate",Utils.changeDateformatEngTime(bookingData.data.booking.journeys.get(0).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc, "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy"));
            attributeObject.put("DepartureFlightTimeOnward", bookingData.data.booking.journeys.get(0).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc);
            attributeObject.put("Currency", Utils.currency);
            attributeObject.put("TotalFare", (Math.round(Double.parseDouble(Utils.totalAmount))));
            attributeObject.put("TotalFareKWD", (Math.round(Utils.convertedamount)));
            attributeObject.put("ArrivalFlightTimeOnward", bookingData.data.booking.journeys.get(0).segments.get(0).legsArray.get(0).legInfo.arrivalTimeUtc);
            attributeObject.put("TripType", triptype);



            if (isLoginStatus) {
                attributeObject.put("bookingDoneBy", "Member");
            } else {
                attributeObject.put("bookingDoneBy", "Guest");
            }



            if (bookingData.data.booking.journeys.get(0).segments.get(0).fares.get(0).productClass != null) {
                if (bookingData.data.booking.journeys.get(0).segments.get(0).fares.get(0).productClass.equalsIgnoreCase("BU")) {
                    attributeObject.put("OnwardCabinClass", "Business ");
                } else {
                    attributeObject.put("CabinClassOnward", "Economy");
                    attributeObject.put("FareOptionOnward", Utils.getClassName(bookingData.data.booking.journeys.get(0).segments.get(0).fares.get(0).productClass));
                }
            } else {
                attributeObject.put("CabinClassOnward", "Economy");
                attributeObject.put("FareOptionOnward", Utils.getClassName(bookingData.data.booking.journeys.get(0).segments.get(0).fares.get(0).productClass));
            }

            if (TextUtils.isEmpty(seat_on)) {
                attributeObject.put("FlightSeatOnward", "No");
            } else {
                attributeObject.put("FlightSeatOnward", seat_on.replaceFirst(",", ""));
            }
            if (!TextUtils.isEmpty(vivloungeName)) {
                attributeObject.put("OnwardFlightVIVTerminalAccess", "Yes");
            } else {
                attributeObject.put("OnwardFlightVIVTerminalAccess", "No");
            }


            if (TextUtils.isEmpty(onward_meals)) {
                attributeObject.put("FlightMealOnward", "No");
            } else {
                attributeObject.put("FlightMealOnward", onward_meals.replaceFirst(",", ""));
            }

            if (!TextUtils.isEmpty(loungeName)) {
                attributeObject.put("FlightLoungeOnward", "Yes");
            } else {
                attributeObject.put("FlightLoungeOnward", "No");
            }

            if (bag_count1 > 0) {
                attributeObject.put("ExtraBaggageOnward", bag_count1 + " X " + baggageName);
            } else {
                attributeObject.put("ExtraBaggageOnward", "No");
            }

            if (park_fly_avai) {
                attributeObject.put("ParknFlyOnward", "Yes");
            } else {
                attributeObject.put("ParknFlyOnward", "No");
            }
            if (!TextUtils.isEmpty(priorityName)) {
                attributeObject.put("PriorityServicesOnward", "Yes");
            } else {
                attributeObject.put("PriorityServicesOnward", "No");
            }

            // Only multi-journey bookings get the return day, which is read from the second
            // journey's first leg.
            if (bookingData.data.booking.journeys.size() > 1) {
                attributeObject.put("Returndayoftheweek", Utils.changeDateformatEngTime(bookingData.data.booking.journeys.get(1).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc, "yyyy-MM-dd'T'HH:mm:ss'Z'", "EEEE"));
                if (insuAva) {
                    attributeObject.put("InsuranceOnward", "Yes");
                } else {
                    attributeObject.put("InsuranceOnward", "No");
                }
                if (carbon_offset_avai) {
                    attributeObject.put("CarbonOffset", "Yes");
                } else {
                    attributeObject.put("CarbonOffset", "No");
                }
            }
            ActionsObject.put("attributes", attributeObject);
            ActionsObject.put("platform", "Android");
            actions.put(ActionsObject);
            postApiObject.put("actions", actions);


            // The server post happens only when a stored user row exists and its email is non-null
            // and differs, ignoring case, from the booking contact's email. With no stored row,
            // nothing is posted.
            Cursor result = databaseHelper.getUserdetails();
            if (result.getCount() > 0) {
                String m_storedEmail = result.getString(result.getColumnIndex("useremail"));
                if (m_storedEmail != null && !m_storedEmail.equalsIgnoreCase(bookingData.data.booking.contacts.get(0).value.emailAddress)) {
                    MoEngageBookingApI(postApiObject);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The URL is the configured MoEngage base, then "event/", then the configured username.
     */
    void MoEngageBookingApI(JSONObject json) {
        String full_url = CONSTATNTS.moEngage_Post + "event/" + CONSTATNTS.moEngageUsername;
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(full_url, json, "Post",
                BookingConfirmationActivity.this, listener, "Passenger Details", "moEngageEventApi");
    }


    /**
     * Acts only when the modified-journey size is 1 or 2. A size of 1 acts only for position 0 or
     * 1, and any other size or position sends no request.
     */
    public void iropQueuDel() {
        if (SingeltonClass.Instance().modify_jrny_size == 2) {
            callQueueDelApi(0);
            callQueueDelApi(1);
        } else if (SingeltonClass.Instance().modify_jrny_size == 1) {
            if (SingeltonClass.Instance().modify_jrny_pos == 0)
                callQueueDelApi(0);
            else if (SingeltonClass.Instance().modify_jrny_pos == 1)
                callQueueDelApi(1);

        }

    }

    private MyDatabaseHelper databaseHelper;

    private APIClientListener listener;

    private void callQueueDelApi(int pos) {

        callDeleteIrop(0, 0);

    }
    private List<Journeys> details;
    int iropCount = 0;

    // Removes the booking from each of its IROP queues except IROPRF.
    private void callDeleteIrop(int journeyPos, int passengerPos) {
        List<String> iropDeleteNmae = new ArrayList<>();
        if (SingeltonClass.Instance().getIropFlightDetails() != null) {
            String iropResp = SingeltonClass.Instance().getIropFlightDetails();
            IropFlightDetails iropFlightDetails = new Gson().fromJson(iropResp, IropFlightDetails.class);

            for (int i = 0; i < bookingData.data.booking.queuesList.size(); i++) {
                Utils.e("BookingConfirmationActi", "callDeleteIrop: " + bookingData.data.booking.queuesList.get(i).getCode());

                if (bookingData.data.booking.queuesList.get(i).getCode() != null) {
                    if (bookingData.data.booking.queuesList.get(i).getCode().contains("IROP")) {
                        iropDeleteNmae.add(bookingData.data.booking.queuesList.get(i).getCode());
                    }
                }
            }

            // List.remove drops only the first "IROPRF" entry. A second copy of that code would
            // still be deleted.
            iropDeleteNmae.remove("IROPRF");
            for (int i = 0; i < iropDeleteNmae.size(); i++) {
                String queueName = iropDeleteNmae.get(i);
                String deleteIROPqueue = "Booking removed from queue " + queueName;

                // These dates are fetched inside the loop but are the same for every queue,
                // because journeyPos does not change.
                String iropStartDate = iropFlightDetails.getResponse().getJourneys().get(journeyPos).designator.departure;
                String iropEndDate = iropFlightDetails.getResponse().getJourneys().get(journeyPos).designator.arrival;
                try {
                    JSONObject deleteIropqueue = new JSONObject();
                    deleteIropqueue.put("queueCode", queueName);
                    // The sub-queue code and password are sent as empty strings.
                    deleteIropqueue.put("subQueueCode", "");
                    deleteIropqueue.put("authorizedBy", "Android");
                    deleteIropqueue.put("startDate", iropStartDate);
                    deleteIropqueue.put("notes", deleteIROPqueue);
                    deleteIropqueue.put("endDate", iropEndDate);
                    deleteIropqueue.put("password", "");

                    String full_url = CONSTATNTS.IROP_DELETE_QUEUE;
                    APIRequestResponse.Instance().getPostAPIJSONObjectResp(full_url, deleteIropqueue, "Delete",
                            BookingConfirmationActivity.this, listener, "IROP_DELETE_QUEUE", "IROP_DELETE_QUEUE");

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns the greatest non-null journey queue code other than the first "IROPRF", or "" when
     * none are left. The comparison is by string order, so "IROP9" ranks above "IROP10".
     */
    private String getMaxIropShow(IropFlightDetails iropFlightDetails) {

        List<String> dataList = new ArrayList<>();
        for (int i = 0; i < iropFlightDetails.getResponse().getJourneys().size(); i++) {
            if (iropFlightDetails.getResponse().getJourneys().get(i).getQueueCode() != null)
                dataList.add(iropFlightDetails.getResponse().getJourneys().get(i).getQueueCode());
        }
        dataList.remove("IROPRF");
        if (dataList.size() > 0) {

            return (String) Collections.max(dataList);
        }
        return "";
    }

    String baggageName = "", seat_on = "";

    int bag_count1 = 0;

    private void iropDeleteCoomit() {
        try {
            // The timestamp uses the device's default time zone and locale, with minute precision
            // and no zone suffix.
            @SuppressLint("SimpleDateFormat") String currentLocalTime = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm").format(new Date());
            JSONArray comments = new JSONArray();
            JSONObject object2 = new JSONObject();
            object2.put("type", "Default");
            object2.put("text", "Booking removed from queue " + getMaxIrop());
            object2.put("createdDate", currentLocalTime);
            object2.put("sendToBookingSource", false);
            comments.put(object2);

            // Builds the commit request. If building it throws, commitBooking may be null or only
            // partly filled, yet it is still posted below.
            JSONObject commitBooking = null;
            try {
                commitBooking = new JSONObject();
                commitBooking.put("type", "Default");
                commitBooking.put("text", "");
                commitBooking.put("createdDate", currentLocalTime);
                commitBooking.put("receivedBy", "Android");
                commitBooking.put("restrictionOverride", true);
                commitBooking.put("notifyContacts", false);

                // The "removed from queue" comment is attached only on the first commit made by
                // this activity. Later commits send no comments because iropCount has already
                // advanced.
                if (iropCount == 0)
                    commitBooking.put("comments", comments);
                iropCount++;
            } catch (Exception e) {
                e.printStackTrace();
            }
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(CONSTATNTS.COMMIT_BOOKING, commitBooking, "Post",
                    BookingConfirmationActivity.this, listener, "ModifyFlight", "PaymentDetailsCommit");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same collection rule as callDeleteIrop, returning the largest remaining IROP code by string
     * order. It returns "" when no IROP details are stored or no code remains, which leaves the
     * comment text as "Booking removed from queue ".
     */
    private String getMaxIrop() {

        if (SingeltonClass.Instance().getIropFlightDetails() != null) {
            List<String> iropDeleteNmae = new ArrayList<>();
            String iropResp = SingeltonClass.Instance().getIropFlightDetails();
            IropFlightDetails iropFlightDetails = new Gson().fromJson(iropResp, IropFlightDetails.class);

            for (int i = 0; i < bookingData.data.booking.queuesList.size(); i++) {
                Utils.e("BookingConfirmationActi", "callDeleteIrop: " + bookingData.data.booking.queuesList.get(i).getCode());

                if (bookingData.data.booking.queuesList.get(i).getCode() != null) {
                    if (bookingData.data.booking.queuesList.get(i).getCode().contains("IROP")) {
                        iropDeleteNmae.add(bookingData.data.booking.queuesList.get(i).getCode());
                    }
                }
            }


            iropDeleteNmae.remove("IROPRF");
            if (iropDeleteNmae.size() > 0) {
                Utils.e("BookingConfirmationActi", "getMaxIrop: " + iropDeleteNmae);
                Utils.e("BookingConfirmationActi", "getMaxIrop: " + (String) Collections.max(iropDeleteNmae));
                return (String) Collections.max(iropDeleteNmae);
            }
        }
        return "";
    }



}

package com.gardania.jazeeraairways.Activities;

import com.gardania.jazeeraairways.Models.Booking;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class SummaryActivity extends BaseActivity {
    boolean isIrop;
    private APIClientListener listener;
    private MealsModel bookingData;
    private boolean fromCheckIn;

    private void callGetOrderApi(String orderId) {
        try {
            // The order id is appended to the query string as given, without encoding.
            String url = CONSTATNTS.getOrderApiForTripAdd + "?order_id=" + orderId;
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "GET", this
                    , listener, "SummaryActivity", "getOrderApiForTripAdd");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void callCancelOrderApi(MealsModel mealsModel) {
        try {
            // Nothing is sent unless the booking and its passenger list are present.
            if (mealsModel!=null && mealsModel.data != null && mealsModel.data.booking != null && mealsModel.data.booking.passengers != null) {
                // The result is keyed by order id, with the selected product ids as the values.
                // One cancel request is sent per order.
                Map<String, List<String>> data = Utils.getSelectedTripAddProducts(mealsModel);
                try {
                    if (!data.isEmpty()) {
                        for (Map.Entry<String, List<String>> entry : data.entrySet()) {
                            String orderId = entry.getKey();
                            List<String> productIds = entry.getValue();
                            String url = CONSTATNTS.cancelOrder + "?order_id=" + orderId;
                            JSONObject jsonObject = new JSONObject();
                            JSONArray jsonArray = new JSONArray();
                            // The product ids are sent as a JSON array under "product_ids" in the
                            // POST body.
                            for (String productId : productIds) {
                                jsonArray.put(productId);
                            }
                            jsonObject.put("product_ids", jsonArray);
                            // Each order gets its own request on the same listener. Responses can
                            // arrive in any order, and a failure on one order does not stop the
                            // others from being sent.
                            APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, jsonObject, "Post", SummaryActivity.this
                                    , listener, "LoadKNetWebView", "CancelOrderApiForTripAddProducts");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void callAPIForBookingDetails() {
        String url = CONSTATNTS.GET_PASSENGER_DETAILS + "?bookingDetailsType=Complete";
        // During an IROP flow, no progress dialog is shown before the booking request.
        if (!isIrop) {
            displayDialog(SummaryActivity.this);
        }
        // The request tag "bookingDetails" lets the shared listener tell this response apart from
        // "bookingDetails1".
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "GET", SummaryActivity.this
                , listener, "SummaryScreen", "bookingDetails");
    }

    private void callAPIForBookingDetails1() {
        String url = CONSTATNTS.GET_PASSENGER_DETAILS + "?bookingDetailsType=Complete";
        if (!isIrop) {
            displayDialog(SummaryActivity.this);
        }
        // This is the same request as callAPIForBookingDetails except for the "bookingDetails1"
        // tag. That tag sends the response to a different branch of the listener.
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "GET", SummaryActivity.this
                , listener, "SummaryScreen", "bookingDetails1");
    }

    /**
     * Builds the analytics payload from bookingData and posts it. bookingData, its booking and its
     * journeys must already be loaded. Any missing required field ends the building early.
     */
    private void callLitmusWorldApiCall() {
        String url = CONSTATNTS.LITMUS_WORLD;
        JSONObject jsonObject = null;
        try {
            // Mode 0 opens the preferences file in private mode. A missing flag reads as not
            // logged in.
            boolean isLoggedIn = getSharedPreferences("LoginPreferences", 0).getBoolean("isloggedin", false);
            jsonObject = new JSONObject();
            jsonObject.put("app_id", Utils.crossAirlineResourcesResponse.appIdForLitmus);
            jsonObject.put("customer_id", bookingData.data.booking.recordLocator);
            // The name, phone, email and city fields read index 0 of passengers and contacts. An
            // empty list throws here and skips all remaining fields.
            jsonObject.put("name", bookingData.data.booking.passengers.get(0).value.name.first + " " + bookingData.data.booking.passengers.get(0).value.name.last);
            jsonObject.put("user_phone", ((Booking.PhoneNumbers) bookingData.data.booking.contacts.get(0).value.phoneNumbers.get(0)).number);
            jsonObject.put("user_email", bookingData.data.booking.contacts.get(0).value.emailAddress);
            jsonObject.put("tag_flightorigin", bookingData.data.booking.journeys.get(0).designator.origin);
            String tag_flighttype = "";
            if (bookingData.data.booking.journeys.size() == 1) {
                tag_flighttype = "OneWay";
            } else if (bookingData.data.booking.journeys.size() == 2) {
                // With two journeys, the trip counts as a round trip when the second journey
                // reverses the first, compared without case. A trip from "ist" that ends at "saw",
                // or the reverse, also counts. Any other pair is sent as "multiway".
                if ((bookingData.data.booking.journeys.get(0).designator.origin.equalsIgnoreCase(bookingData.data.booking.journeys.get(1).designator.destination) && bookingData.data.booking.journeys.get(0).designator.destination.equalsIgnoreCase(bookingData.data.booking.journeys.get(1).designator.origin))
                        || (bookingData.data.booking.journeys.get(0).designator.origin.equalsIgnoreCase("ist") && bookingData.data.booking.journeys.get(1).designator.destination.equalsIgnoreCase("saw"))
                        || (bookingData.data.booking.journeys.get(0).designator.origin.equalsIgnoreCase("saw") && bookingData.data.booking.journeys.get(1).designator.destination.equalsIgnoreCase("ist"))) {
                    tag_flighttype = "Round Trip";
                } else {
                    tag_flighttype = "multiway";
                }
            }
            jsonObject.put("tag_flighttype", tag_flighttype);
            int adult = 0;
            int child = 0;
            int infant = 0;
            for (Booking.Passenger passenger : bookingData.data.booking.passengers) {
                // Type codes other than ADT, CHD and INF fall through without being counted. A
                // null passengerTypeCode throws in the string switch and aborts the rest of the
                // payload.
                switch (passenger.value.passengerTypeCode) {
                    case "ADT":
                        adult++;
                        break;
                    case "CHD":
                        child++;
                        break;
                    case "INF":
                        infant++;
                        break;
                }
            }
            // Infants are counted but left out of the traveller total. For example, 2 ADT + 1 CHD
            // + 1 INF sends 3.
            int totalPassengers = adult + child;
            jsonObject.put("tag_numberoftravellers", totalPassengers);
            // The payment date is optional. Its own catch stops a missing payment from dropping
            // every later field.
            try {
                jsonObject.put("tag_transaction_date", bookingData.data.booking.payments.get(0).createdDate);
            } catch (Exception e) {
                e.printStackTrace();
            }
            jsonObject.put("tag_city", bookingData.data.booking.contacts.get(0).value.address.city);
            // Date of birth and gender are optional per passenger. Isolating them keeps the
            // remaining tags in the payload.
            try {
                jsonObject.put("tag_dob", bookingData.data.booking.passengers.get(0).value.info.dateOfBirth);
                jsonObject.put("tag_gender", bookingData.data.booking.passengers.get(0).value.info.gender);
            } catch (Exception e) {
                e.printStackTrace();
            }
            jsonObject.put("tag_pnr", bookingData.data.booking.recordLocator);
            jsonObject.put("tag_departdate", bookingData.data.booking.journeys.get(0).designator.departure);
            jsonObject.put("tag_arrivaldate", bookingData.data.booking.journeys.get(0).designator.arrival);
            // The total amount is cast to double so the JSON stores it as a number rather than an
            // object.
            jsonObject.put("tag_totalamount", (double) bookingData.data.booking.breakdown.totalAmount);
            String originTripDuration = "";
            String destinationTripDuration = "";
            // The trip duration runs from the first leg's UTC departure to the arrival of the
            // first leg of the second segment. Segments beyond the second are ignored. With one
            // segment, the first leg's own departure and arrival are used.
            if (bookingData.data.booking.journeys.size() == 1) {
                if (bookingData.data.booking.journeys.get(0).segments.size() == 1) {
                    originTripDuration = Utils.printTimeDifferences(
                            ((Journeys.Legs) bookingData.data.booking.journeys.get(0).segments.get(0).legsArray.get(0)).legInfo.departureTimeUtc,
                            ((Journeys.Legs) bookingData.data.booking.journeys.get(0).segments.get(0).legsArray.get(0)).legInfo.arrivalTimeUtc, "yyyy-MM-dd'T'HH:mm:ss'Z'");
                } else {
                    originTripDuration = Utils.printTimeDifferences(
                            ((Journeys.Legs) bookingData.data.booking.journeys.get(0).segments.get(0).legsArray.get(0)).legInfo.departureTimeUtc,
                            ((Journeys.Legs) bookingData.data.booking.journeys.get(0).segments.get(1).legsArray.get(0)).legInfo.arrivalTimeUtc, "yyyy-MM-dd'T'HH:mm:ss'Z'");
                }

            } else {
                if (bookingData.data.booking.journeys.get(0).segments.size() == 1) {
                    originTripDuration = Utils.printTimeDifferences(
                            ((Journeys.Legs) bookingData.data.booking.journeys.get(0).segments.get(0).legsArray.get(0)).legInfo.departureTimeUtc,
                            ((Journeys.Legs) bookingData.data.booking.journeys.get(0).segments.get(0).legsArray.get(0)).legInfo.arrivalTimeUtc, "yyyy-MM-dd'T'HH:mm:ss'Z'");
                } else {
                    originTripDuration = Utils.printTimeDifferences(
                            ((Journeys.Legs) bookingData.data.booking.journeys.get(0).segments.get(0).legsArray.get(0)).legInfo.departureTimeUtc,
                            ((Journeys.Legs) bookingData.data.booking.journeys.get(0).segments.get(1).legsArray.get(0)).legInfo.arrivalTimeUtc, "yyyy-MM-dd'T'HH:mm:ss'Z'");
                }
                // The return duration is only computed in the multi-journey branch, using journey
                // index 1. With a single journey it stays empty, so the tag ends with a trailing
                // comma, e.g. "2h 10m,".
                if (bookingData.data.booking.journeys.get(1).segments.size() == 1) {
                    destinationTripDuration = Utils.printTimeDifferences(
                            ((Journeys.Legs) bookingData.data.booking.journeys.get(1).segments.get(0).legsArray.get(0)).legInfo.departureTimeUtc,
                            ((Journeys.Legs) bookingData.data.booking.journeys.get(1).segments.get(0).legsArray.get(0)).legInfo.arrivalTimeUtc, "yyyy-MM-dd'T'HH:mm:ss'Z'");
                } else {
                    destinationTripDuration = Utils.printTimeDifferences(
                            ((Journeys.Legs) bookingData.data.booking.journeys.get(1).segments.get(0).legsArray.get(0)).legInfo.departureTimeUtc,
                            ((Journeys.Legs) bookingData.data.booking.journeys.get(1).segments.get(1).legsArray.get(0)).legInfo.arrivalTimeUtc, "yyyy-MM-dd'T'HH:mm:ss'Z'");
                }
            }
            // The format is "outbound,return". The two parts are joined even when the return part
            // is empty.
            jsonObject.put("tag_tripduration", originTripDuration + "," + destinationTripDuration);
            // The outbound and return login-status tags always carry the same value.
            if (isLoggedIn) {
                jsonObject.put("tag_origin_loginstatus", "LoggedIn");
                jsonObject.put("tag_return_loginstatus", "LoggedIn");

            } else {
                jsonObject.put("tag_origin_loginstatus", "NonLoggedIn");
                jsonObject.put("tag_return_loginstatus", "NonLoggedIn");
            }
            jsonObject.put("tag_noofadult", adult);
            jsonObject.put("tag_flightdestination", bookingData.data.booking.journeys.get(0).designator.destination);
            jsonObject.put("tag_origin_numberoftravellers", totalPassengers);
            jsonObject.put("tag_return_numberoftravellers", totalPassengers);
            String originFlightNumber = "";
            String destinationFlightNumber = "";
            // Flight numbers are "carrier identifier", and a second segment is appended after ",
            // ". With more than two journeys both values stay empty.
            if (bookingData.data.booking.journeys.size() == 1) {
                if (bookingData.data.booking.journeys.get(0).segments.size() == 1) {
                    originFlightNumber = bookingData.data.booking.journeys.get(0).segments.get(0).identifier.carrierCode + " " + bookingData.data.booking.journeys.get(0).segments.get(0).identifier.identifier;
                } else {
                    originFlightNumber = bookingData.data.booking.journeys.get(0).segments.get(0).identifier.carrierCode + " " + bookingData.data.booking.journeys.get(0).segments.get(0).identifier.identifier + ", " + bookingData.data.booking.journeys.get(0).segments.get(1).identifier.carrierCode + " " + bookingData.data.booking.journeys.get(0).segments.get(1).identifier.identifier;
                }

            } else if (bookingData.data.booking.journeys.size() == 2) {
                if (bookingData.data.booking.journeys.get(0).segments.size() == 1) {
                    originFlightNumber = bookingData.data.booking.journeys.get(0).segments.get(0).identifier.carrierCode + " " + bookingData.data.booking.journeys.get(0).segments.get(0).identifier.identifier;
                } else {
                    originFlightNumber = bookingData.data.booking.journeys.get(0).segments.get(0).identifier.carrierCode + " " + bookingData.data.booking.journeys.get(0).segments.get(0).identifier.identifier + ", " + bookingData.data.booking.journeys.get(0).segments.get(1).identifier.carrierCode + " " + bookingData.data.booking.journeys.get(0).segments.get(1).identifier.identifier;
                }
                if (bookingData.data.booking.journeys.get(1).segments.size() == 1) {
                    destinationFlightNumber = bookingData.data.booking.journeys.get(1).segments.get(0).identifier.carrierCode + " " + bookingData.data.booking.journeys.get(1).segments.get(0).identifier.identifier;
                } else {
                    destinationFlightNumber = bookingData.data.booking.journeys.get(1).segments.get(0).identifier.carrierCode + " " + bookingData.data.booking.journeys.get(1).segments.get(0).identifier.identifier + ", " + bookingData.data.booking.journeys.get(1).segments.get(1).identifier.carrierCode + " " + bookingData.data.booking.journeys.get(1).segments.get(1).identifier.identifier;
                }
            }
            jsonObject.put("tag_origin_flightnumber", originFlightNumber);
            jsonObject.put("tag_return_flightnumber", destinationFlightNumber);
            // Both SSR tags are taken from journey 0's designator, its origin and its destination.
            jsonObject.put("tag_ssr_origin", bookingData.data.booking.journeys.get(0).designator.origin);
            jsonObject.put("tag_srr_return", bookingData.data.booking.journeys.get(0).designator.destination);
            String seatNo1 = "";
            // For a one-way trip, the first seat of each passenger-segment across all segments is
            // joined with commas, e.g. "12A,12B". Passengers without seats are skipped.
            if (bookingData.data.booking.journeys.size() == 1) {
                for (int k = 0; k < bookingData.data.booking.journeys.get(0).segments.size(); k++) {
                    if (bookingData.data.booking.journeys.get(0).segments.get(k).passengerSegment != null && bookingData.data.booking.journeys.get(0).segments.get(k).passengerSegment.size() > 0) {
                        for (int s = 0; s < bookingData.data.booking.journeys.get(0).segments.get(k).passengerSegment.size(); s++) {
                            if (((Journeys.PassengerSegment) bookingData.data.booking.journeys.get(0).segments.get(k).passengerSegment.get(s)).value.seats != null && ((Journeys.PassengerSegment) bookingData.data.booking.journeys.get(0).segments.get(k).passengerSegment.get(s)).value.seats.size() > 0) {
                                if (seatNo1 == null || seatNo1.isEmpty()) {
                                    seatNo1 = ((Journeys.Seats) ((Journeys.PassengerSegment) bookingData.data.booking.journeys.get(0).segments.get(k).passengerSegment.get(s)).value.seats.get(0)).unitDesignator;
                                } else {
                                    seatNo1 = seatNo1 + "," + ((Journeys.Seats) ((Journeys.PassengerSegment) bookingData.data.booking.journeys.get(0).segments.get(k).passengerSegment.get(s)).value.seats.get(0)).unitDesignator;
                                }
                            }
                        }
                    }
                }
            }
            String seatNo2 = "";
            // For two journeys, seats from journey 0 are appended to seatNo1 and seats from
            // journey 1 to seatNo2. Only the first seat of each passenger-segment is taken.
            if (bookingData.data.booking.journeys.size() == 2) {
                for (int k = 0; k < bookingData.data.booking.journeys.get(0).segments.size(); k++) {
                    if (bookingData.data.booking.journeys.get(0).segments.get(k).passengerSegment != null && bookingData.data.booking.journeys.get(0).segments.get(k).passengerSegment.size() > 0) {
                        for (int s = 0; s < bookingData.data.booking.journeys.get(0).segments.get(k).passengerSegment.size(); s++) {
                            if (((Journeys.PassengerSegment) bookingData.data.booking.journeys.get(0).segments.get(k).passengerSegment.get(s)).value.seats != null && ((Journeys.PassengerSegment) bookingData.data.booking.journeys.get(0).segments.get(k).passengerSegment.get(s)).value.seats.size() > 0) {
                                if (seatNo1 == null || seatNo1.isEmpty()) {
                                    seatNo1 = ((Journeys.Seats) ((Journeys.PassengerSegment) bookingData.data.booking.journeys.get(0).segments.get(k).passengerSegment.get(s)).value.seats.get(0)).unitDesignator;
                                } else {
                                    seatNo1 = seatNo1 + "," + ((Journeys.Seats) ((Journeys.PassengerSegment) bookingData.data.booking.journeys.get(0).segments.get(k).passengerSegment.get(s)).value.seats.get(0)).unitDesignator;
                                }
                            }
                        }
                    }
                }
                for (int k = 0; k < bookingData.data.booking.journeys.get(1).segments.size(); k++) {
                    if (bookingData.data.booking.journeys.get(1).segments.get(k).passengerSegment != null && bookingData.data.booking.journeys.get(1).segments.get(k).passengerSegment.size() > 0) {
                        for (int s = 0; s < bookingData.data.booking.journeys.get(1).segments.get(k).passengerSegment.size(); s++) {
                            if (((Journeys.PassengerSegment) bookingData.data.booking.journeys.get(1).segments.get(k).passengerSegment.get(s)).value.seats != null && ((Journeys.PassengerSegment) bookingData.data.booking.journeys.get(1).segments.get(k).passengerSegment.get(s)).value.seats.size() > 0) {
                                if (seatNo2 == null || seatNo2.isEmpty()) {
                                    seatNo2 = ((Journeys.Seats) ((Journeys.PassengerSegment) bookingData.data.booking.journeys.get(1).segments.get(k).passengerSegment.get(s)).value.seats.get(0)).unitDesignator;
                                } else {
                                    seatNo2 = seatNo2 + "," + ((Journeys.Seats) ((Journeys.PassengerSegment) bookingData.data.booking.journeys.get(1).segments.get(k).passengerSegment.get(s)).value.seats.get(0)).unitDesignator;
                                }
                            }
                        }
                    }
                }
            }
            jsonObject.put("tag_seatnumber_origin", seatNo1);
            jsonObject.put("tag_seatnumber_return", seatNo2);
            // The booked date is wrapped separately so a missing info block does not lose the
            // event-name and platform tags that follow.
            try {
                jsonObject.put("tag_bookingdateandtime", bookingData.data.booking.info.bookedDate);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // fromCheckIn selects the event name. Any other entry point is reported as a booking.
            if (fromCheckIn) {
                jsonObject.put("tag_event_name", "App Web Check-In");

            } else {
                jsonObject.put("tag_event_name", "App Booking");

            }
            jsonObject.put("tag_Application", "Android");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This call sits outside the try, so the event is posted even if building the payload
        // threw part-way. In that case jsonObject holds only the fields put before the failure, or
        // is null if the failure came before it was created.
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, jsonObject, "Post", SummaryActivity.this
                , listener, "SummaryActivity", "LitmusWorld");

    }

}

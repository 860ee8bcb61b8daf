package com.gardania.jazeeraairways.Activities;

import android.content.SharedPreferences;

import com.gardania.jazeeraairways.Models.Booking;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.MyDatabaseHelper;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoadKNetWebView extends BaseActivity {
    private MealsModel bookingData, bookingData1;
    private APIClientListener listener;
    private MyDatabaseHelper databaseHelper;
    private boolean fromCheckIn;
    private String paymentSuccessResp,payAmount;

    // LitmusWorld
    private void callLitmusWorldApiCall() {
        String url = CONSTATNTS.LITMUS_WORLD;
        JSONObject object = null;
        try {
            // The login status is read from the "LoginPreferences" file, and a missing key counts
            // as not logged in. The same status is sent for both the origin and return tags.
            SharedPreferences preferences = getSharedPreferences("LoginPreferences", MODE_PRIVATE);
            boolean isloggedin = preferences.getBoolean("isloggedin", false);
            object = new JSONObject();
            object.put("app_id", Utils.crossAirlineResourcesResponse.appIdForLitmus);
            object.put("customer_id", bookingData1.data.booking.recordLocator);
            object.put("name", bookingData1.data.booking.passengers.get(0).value.name.first + " " + bookingData1.data.booking.passengers.get(0).value.name.last);
            object.put("user_phone", bookingData1.data.booking.contacts.get(0).value.phoneNumbers.get(0).number);
            object.put("user_email", bookingData1.data.booking.contacts.get(0).value.emailAddress);
            object.put("tag_flightorigin", bookingData1.data.booking.journeys.get(0).designator.origin);

            String flightType = "";
            if (bookingData1.data.booking.journeys.size() == 1) {
                flightType = "OneWay";
            } else if (bookingData1.data.booking.journeys.size() == 2) {
                // A two-journey booking counts as a round trip when the second journey reverses
                // the first. It also counts when it runs between "ist" and "saw" in either
                // direction, so those two codes are treated as one city. Any other two-journey
                // booking is "multiway", and three or more journeys leave the type as an empty
                // string.
                if (bookingData1.data.booking.journeys.get(0).designator.origin.equalsIgnoreCase(bookingData1.data.booking.journeys.get(1).designator.destination) &&
                        bookingData1.data.booking.journeys.get(0).designator.destination.equalsIgnoreCase(bookingData1.data.booking.journeys.get(1).designator.origin)
                        || bookingData1.data.booking.journeys.get(0).designator.origin.equalsIgnoreCase("ist") && bookingData1.data.booking.journeys.get(1).designator.destination.equalsIgnoreCase("saw")
                        || bookingData1.data.booking.journeys.get(0).designator.origin.equalsIgnoreCase("saw") && bookingData1.data.booking.journeys.get(1).designator.destination.equalsIgnoreCase("ist")) {
                    flightType = "Round Trip";
                } else {
                    flightType = "multiway";
                }
            }
            object.put("tag_flighttype", flightType);

            int countAdt = 0;
            int countCHD = 0;

            // Only "ADT" and "CHD" are counted. Any other passenger type code is ignored, so the
            // traveller count can be lower than the size of the passengers list.
            for (Booking.Passenger passenger1 : bookingData1.data.booking.passengers) {
                switch (passenger1.value.passengerTypeCode) {
                    case "ADT":
                        countAdt++;
                        break;
                    case "CHD":
                        countCHD++;
                        break;
                }
            }
            int countPassenger = countAdt + countCHD;
            object.put("tag_numberoftravellers", countPassenger);
            // The payment date, date of birth, gender and booked date are each wrapped in their
            // own try. A missing payments list or info block then drops only that field instead of
            // abandoning the whole payload.
            try {
                object.put("tag_transaction_date", bookingData1.data.booking.payments.get(0).createdDate);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            object.put("tag_city", bookingData1.data.booking.contacts.get(0).value.address.city);
            try {
                object.put("tag_dob", bookingData1.data.booking.passengers.get(0).value.info.dateOfBirth);
                object.put("tag_gender", bookingData1.data.booking.passengers.get(0).value.info.gender);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            object.put("tag_pnr", bookingData1.data.booking.recordLocator);
            object.put("tag_departdate", bookingData1.data.booking.journeys.get(0).designator.departure);
            object.put("tag_arrivaldate", bookingData1.data.booking.journeys.get(0).designator.arrival);
            object.put("tag_totalamount", bookingData1.data.booking.breakdown.totalAmount);

            String beginStayDuration = "";
            String endStayDuration = "";
            if (bookingData1.data.booking.journeys.size() == 1) {
                if (bookingData1.data.booking.journeys.get(0).segments.size() == 1) {
                    // Only the first and second segments are used, each through its first leg. For
                    // a three-segment journey the duration ends at the second segment's arrival.
                    // The "Z" pattern expects UTC timestamps.
                    beginStayDuration = Utils.printTimeDifferences(bookingData1.data.booking.journeys.get(0).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc, bookingData1.data.booking.journeys.get(0).segments.get(0).legsArray.get(0).legInfo.arrivalTimeUtc, "yyyy-MM-dd'T'HH:mm:ss'Z'");
                } else {
                    beginStayDuration = Utils.printTimeDifferences(bookingData1.data.booking.journeys.get(0).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc, bookingData1.data.booking.journeys.get(0).segments.get(1).legsArray.get(0).legInfo.arrivalTimeUtc, "yyyy-MM-dd'T'HH:mm:ss'Z'");
                }
            } else {
                if (bookingData1.data.booking.journeys.get(0).segments.size() == 1) {
                    beginStayDuration = Utils.printTimeDifferences(bookingData1.data.booking.journeys.get(0).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc, bookingData1.data.booking.journeys.get(0).segments.get(0).legsArray.get(0).legInfo.arrivalTimeUtc, "yyyy-MM-dd'T'HH:mm:ss'Z'");
                } else {
                    beginStayDuration = Utils.printTimeDifferences(bookingData1.data.booking.journeys.get(0).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc, bookingData1.data.booking.journeys.get(0).segments.get(1).legsArray.get(0).legInfo.arrivalTimeUtc, "yyyy-MM-dd'T'HH:mm:ss'Z'");
                }
                if (bookingData1.data.booking.journeys.get(1).segments.size() == 1) {
                    endStayDuration = Utils.printTimeDifferences(bookingData1.data.booking.journeys.get(1).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc, bookingData1.data.booking.journeys.get(1).segments.get(0).legsArray.get(0).legInfo.arrivalTimeUtc, "yyyy-MM-dd'T'HH:mm:ss'Z'");
                } else {
                    endStayDuration = Utils.printTimeDifferences(bookingData1.data.booking.journeys.get(1).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc, bookingData1.data.booking.journeys.get(1).segments.get(1).legsArray.get(0).legInfo.arrivalTimeUtc, "yyyy-MM-dd'T'HH:mm:ss'Z'");
                }
            }
            // The value always holds one comma. A one-way booking sends a leading duration and an
            // empty second part, for example "3h 10m," in whatever format printTimeDifferences
            // returns.
            object.put("tag_tripduration", beginStayDuration + "," + endStayDuration);

            if (isloggedin) {
                object.put("tag_origin_loginstatus", "LoggedIn");
                object.put("tag_return_loginstatus", "LoggedIn");
            } else {
                object.put("tag_origin_loginstatus", "NonLoggedIn");
                object.put("tag_return_loginstatus", "NonLoggedIn");
            }
            object.put("tag_noofadult", countAdt);
            object.put("tag_flightdestination", bookingData1.data.booking.journeys.get(0).designator.destination);
            object.put("tag_origin_numberoftravellers", countPassenger);
            object.put("tag_return_numberoftravellers", countPassenger);

            String originFlightNum = "";
            String returnFlightNum = "";
            // Only the first two segments of a journey are named, as "carrier identifier" pairs
            // joined by ", ". With more than two journeys, both flight numbers stay empty.
            if (bookingData1.data.booking.journeys.size() == 1) {
                if (bookingData1.data.booking.journeys.get(0).segments.size() == 1) {
                    originFlightNum = bookingData1.data.booking.journeys.get(0).segments.get(0).identifier.carrierCode + " " + bookingData1.data.booking.journeys.get(0).segments.get(0).identifier.identifier;
                } else {
                    originFlightNum = bookingData1.data.booking.journeys.get(0).segments.get(0).identifier.carrierCode + " " + bookingData1.data.booking.journeys.get(0).segments.get(0).identifier.identifier + ", " + bookingData1.data.booking.journeys.get(0).segments.get(1).identifier.carrierCode + " " + bookingData1.data.booking.journeys.get(0).segments.get(1).identifier.identifier;
                }
            } else if (bookingData1.data.booking.journeys.size() == 2) {
                if (bookingData1.data.booking.journeys.get(0).segments.size() == 1) {
                    originFlightNum = bookingData1.data.booking.journeys.get(0).segments.get(0).identifier.carrierCode + " " + bookingData1.data.booking.journeys.get(0).segments.get(0).identifier.identifier;
                } else {
                    originFlightNum = bookingData1.data.booking.journeys.get(0).segments.get(0).identifier.carrierCode + " " + bookingData1.data.booking.journeys.get(0).segments.get(0).identifier.identifier + ", " + bookingData1.data.booking.journeys.get(0).segments.get(1).identifier.carrierCode + " " + bookingData1.data.booking.journeys.get(0).segments.get(1).identifier.identifier;
                }
                if (bookingData1.data.booking.journeys.get(1).segments.size() == 1) {
                    returnFlightNum = bookingData1.data.booking.journeys.get(1).segments.get(0).identifier.carrierCode + " " + bookingData1.data.booking.journeys.get(1).segments.get(0).identifier.identifier;
                } else {
                    returnFlightNum = bookingData1.data.booking.journeys.get(1).segments.get(0).identifier.carrierCode + " " + bookingData1.data.booking.journeys.get(1).segments.get(0).identifier.identifier + ", " + bookingData1.data.booking.journeys.get(1).segments.get(1).identifier.carrierCode + " " + bookingData1.data.booking.journeys.get(1).segments.get(1).identifier.identifier;
                }
            }
            object.put("tag_origin_flightnumber", originFlightNum);
            object.put("tag_return_flightnumber", returnFlightNum);


            // Both the "ssr" tags take journey 0's origin and destination, even on a return
            // booking.
            object.put("tag_ssr_origin", bookingData1.data.booking.journeys.get(0).designator.origin);
            object.put("tag_srr_return", bookingData1.data.booking.journeys.get(0).designator.destination);

            String orginSeatNumber = "";
            // Seat numbers are read from bookingData, while the other fields come from
            // bookingData1. Each passenger segment contributes only its first seat, and the seats
            // are joined with commas in segment order, then passenger order.
            if (bookingData.data.booking.journeys.size() == 1) {
                for (int i = 0; i < bookingData.data.booking.journeys.get(0).segments.size(); i++) {
                    if (bookingData.data.booking.journeys.get(0).segments.get(i).passengerSegment != null && bookingData.data.booking.journeys.get(0).segments.get(i).passengerSegment.size() > 0) {
                        for (int j = 0; j < bookingData.data.booking.journeys.get(0).segments.get(i).passengerSegment.size(); j++) {
                            if (bookingData.data.booking.journeys.get(0).segments.get(i).passengerSegment.get(j).value.seats != null && bookingData.data.booking.journeys.get(0).segments.get(i).passengerSegment.get(j).value.seats.size() > 0) {
                                if (orginSeatNumber == null || orginSeatNumber.isEmpty()) {
                                    orginSeatNumber = bookingData.data.booking.journeys.get(0).segments.get(i).passengerSegment.get(j).value.seats.get(0).unitDesignator;
                                } else {
                                    orginSeatNumber = orginSeatNumber + "," + bookingData.data.booking.journeys.get(0).segments.get(i).passengerSegment.get(j).value.seats.get(0).unitDesignator;
                                }
                            }
                        }
                    }
                }
            }

            String returnSeatNumber = "";
            // With two journeys, seats from the first journey are added to the origin list and
            // seats from the second go to the return list. With three or more journeys both lists
            // stay empty.
            if (bookingData.data.booking.journeys.size() == 2) {
                for (int i = 0; i < bookingData.data.booking.journeys.get(0).segments.size(); i++) {
                    if (bookingData.data.booking.journeys.get(0).segments.get(i).passengerSegment != null && bookingData.data.booking.journeys.get(0).segments.get(i).passengerSegment.size() > 0) {
                        for (int j = 0; j < bookingData.data.booking.journeys.get(0).segments.get(i).passengerSegment.size(); j++) {
                            if (bookingData.data.booking.journeys.get(0).segments.get(i).passengerSegment.get(j).value.seats != null && bookingData.data.booking.journeys.get(0).segments.get(i).passengerSegment.get(j).value.seats.size() > 0) {
                                if (orginSeatNumber == null || orginSeatNumber.isEmpty()) {
                                    orginSeatNumber = bookingData.data.booking.journeys.get(0).segments.get(i).passengerSegment.get(j).value.seats.get(0).unitDesignator;
                                } else {
                                    orginSeatNumber = orginSeatNumber + "," + bookingData.data.booking.journeys.get(0).segments.get(i).passengerSegment.get(j).value.seats.get(0).unitDesignator;
                                }
                            }
                        }
                    }
                }
                for (int i = 0; i < bookingData.data.booking.journeys.get(1).segments.size(); i++) {
                    if (bookingData.data.booking.journeys.get(1).segments.get(i).passengerSegment != null && bookingData.data.booking.journeys.get(1).segments.get(i).passengerSegment.size() > 0) {
                        for (int j = 0; j < bookingData.data.booking.journeys.get(1).segments.get(i).passengerSegment.size(); j++) {
                            if (bookingData.data.booking.journeys.get(1).segments.get(i).passengerSegment.get(j).value.seats != null && bookingData.data.booking.journeys.get(1).segments.get(i).passengerSegment.get(j).value.seats.size() > 0) {
                                if (returnSeatNumber == null || returnSeatNumber.isEmpty()) {
                                    returnSeatNumber = bookingData.data.booking.journeys.get(1).segments.get(i).passengerSegment.get(j).value.seats.get(0).unitDesignator;
                                } else {
                                    returnSeatNumber = returnSeatNumber + "," + bookingData.data.booking.journeys.get(1).segments.get(i).passengerSegment.get(j).value.seats.get(0).unitDesignator;
                                }
                            }
                        }
                    }
                }
            }


            object.put("tag_seatnumber_origin", orginSeatNumber);
            object.put("tag_seatnumber_return", returnSeatNumber);

            try {
                object.put("tag_bookingdateandtime", bookingData1.data.booking.info.bookedDate);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // The event name depends only on fromCheckIn, which tells a check-in payment from a
            // new booking.
            if (fromCheckIn) {
                object.put("tag_event_name", "App Web Check-In");
            } else {
                object.put("tag_event_name", "App Booking");
            }
            object.put("tag_Application", "Android");

        } catch (Exception e) {
            e.printStackTrace();
        }

        // This call runs even if building the body threw part way. The request then carries
        // whatever fields were put before the failure, or null if the JSONObject was never
        // created.
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, object, "Post", LoadKNetWebView.this, listener, "payment", "LitmusWorld");
    }


    //Payment status
    private void callPaymentStatus() {
        // This is a GET with no body. The response comes back through listener, tagged
        // "paymentstatus".
        String url = CONSTATNTS.PAYMENT_STATUS;
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "GET", LoadKNetWebView.this, listener, "payment", "paymentstatus");

    }

    //Add Payment to Booking
    private void addPaymentToBooking() {
        // If a put throws, the partly filled object is still sent. The amount is sent as the
        // payAmount string, and a single installment is always requested.
        JSONObject object = null;
        try {
            object = new JSONObject();
            JSONObject paymentfield = new JSONObject();
            // The reference returned by the payment gateway goes under "REF" inside paymentFields.
            paymentfield.put("REF", paymentSuccessResp);
            object.put("amount", payAmount);
            object.put("installments", "1");
            object.put("paymentMethodCode", "KE");
            object.put("paymentFields", paymentfield);
        } catch (Exception ex) {

            ex.printStackTrace();
        }
        String url = CONSTATNTS.ADD_PAYMENT_TO_BOOKING;
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, object, "Post", LoadKNetWebView.this, listener, "paymentDetails", "addPayment");
    }

    //Call Passenger Detils API
    private void callAPIForBookingDetails() {
        String passengerList = CONSTATNTS.GET_PASSENGER_DETAILS + "?bookingDetailsType=Complete";
        // The dialog is shown before the request, so the response handler for "bookingDetails" is
        // expected to dismiss it.
        displayDialog(LoadKNetWebView.this);
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(passengerList, null, "GET", LoadKNetWebView.this, listener, "payment", "bookingDetails");

    }

    private void callInsuranceSellAPI() throws JSONException {
        String url;
        // More than one journey selects the round-trip sell endpoint. The plan code and trip type
        // below use the same split, tested as size == 1, so a zero-journey booking is treated as
        // round trip there.
        if (bookingData.data.booking.journeys.size() > 1) {
            url = CONSTATNTS.INSURANCE + "InsuranceSellRT";
        } else {
            url = CONSTATNTS.INSURANCE + "InsuranceSell";
        }

        JSONObject body = new JSONObject();
        body.put("booking_totalprice", bookingData.data.booking.breakdown.totalAmount);
        body.put("plandetail_productcode", "020100");
        // "trip_Order" is put again further down with the same value, and the later put replaces
        // this one.
        body.put("trip_Order", "0");
        body.put("plandetail_code", "000000");

        if (bookingData.data.booking.journeys.size() == 1) {
            body.put("plandetail_plancode", "ONEWY");
        } else {
            body.put("plandetail_plancode", "ROUND");
        }

        if (bookingData.data.booking.journeys.size() == 1) {
            body.put("trip_Type", "OW");
        } else {
            body.put("trip_Type", "RT");
        }

        body.put("trip_orginlocationtype", "IATAAirport");
        body.put("trip_destinationlocationtype", "IATAAirport");
        body.put("trip_orginlocationvalue", bookingData.data.booking.journeys.get(0).designator.origin);
        body.put("trip_destinationlocationvalue", bookingData.data.booking.journeys.get(0).designator.destination);
        // The trip dates come from the first leg of the first segment only. For a connecting
        // journey, the destination date is therefore the first leg's arrival, not the final
        // arrival.
        body.put("trip_locationdate", bookingData.data.booking.journeys.get(0).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc);
        body.put("trip_destinationdate", bookingData.data.booking.journeys.get(0).segments.get(0).legsArray.get(0).legInfo.arrivalTimeUtc);
        body.put("booking_currencycode", Utils.currency);
        body.put("booking_type", "Individual");
        // The underwriting country is looked up from the origin airport's city. The "" +
        // concatenation turns a null result into the text "null" rather than omitting the field.
        body.put("uw_country", "" + databaseHelper.getCountryCodeByCity(databaseHelper.getcityname(bookingData.data.booking.journeys.get(0).designator.origin)));
        body.put("iso_currencycode", Utils.currency);

        // The transaction id is sent only when one is set.
        if (SingeltonClass.Instance().getTransid() != null) {
            body.put("transaction_id", SingeltonClass.Instance().getTransid());
        }

        body.put("booking_number", "" + bookingData.data.booking.bookingKey);
        body.put("customElements_pnrnumber", bookingData.data.booking.recordLocator);

        // The second journey's fields, marked with the "1" suffix, are added only for round-trip
        // requests, which matches the endpoint chosen above.
        if (bookingData.data.booking.journeys.size() > 1) {
            body.put("trip_orginlocationvalue1", bookingData.data.booking.journeys.get(1).designator.origin);
            body.put("trip_destinationlocationvalue1", bookingData.data.booking.journeys.get(1).designator.destination);
            body.put("trip_locationdate1", bookingData.data.booking.journeys.get(1).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc);
            body.put("trip_destinationdate1", bookingData.data.booking.journeys.get(1).segments.get(0).legsArray.get(0).legInfo.arrivalTimeUtc);
            body.put("trip_orginlocationtype1", "IATAAirport");
            body.put("trip_destinationlocationtype1", "IATAAirport");
        }

        JSONObject jsonObject;

        JSONArray travellers = new JSONArray();
        // This null check comes after bookingData has already been dereferenced above, so by this
        // point it is always true.
        if (bookingData != null) {
            for (Booking.Passenger passenger1 : bookingData.data.booking.passengers) {
                jsonObject = new JSONObject();
                // Passengers with type "OTS" are left out of the traveller list. Every other type,
                // infants included, is sent.
                if (!passenger1.value.passengerTypeCode.equalsIgnoreCase("OTS")) {
                    if (passenger1.value.name.title != null)
                        jsonObject.put("traveller_title", passenger1.value.name.title);
                    jsonObject.put("traveller_fname", passenger1.value.name.first);
                    jsonObject.put("traveller_lname", passenger1.value.name.last);
                    jsonObject.put("traveller_mname", "");
                    // The date of birth is cut to the part before "T". For example,
                    // "1990-05-01T00:00:00" becomes "1990-05-01".
                    jsonObject.put("travller_dob", passenger1.value.info.dateOfBirth.split("T")[0]);
                    if (bookingData.data.booking.contacts != null && bookingData.data.booking.contacts.size() > 0) {
                        // The contact's email and phone are attached only to a passenger whose
                        // first and last names match the first contact exactly, case included.
                        if (bookingData.data.booking.contacts.get(0).value.name.first.equals(passenger1.value.name.first) && bookingData.data.booking.contacts.get(0).value.name.last.equals(passenger1.value.name.last)) {
                            jsonObject.put("travller_contactdetails_email", bookingData.data.booking.contacts.get(0).value.emailAddress);
                            if (bookingData.data.booking.contacts.get(0).value.phoneNumbers != null && bookingData.data.booking.contacts.get(0).value.phoneNumbers.size() > 0 && bookingData.data.booking.contacts.get(0).value.phoneNumbers.get(0).number != null)
                                jsonObject.put("travller_contactdetails_mobilephone", bookingData.data.booking.contacts.get(0).value.phoneNumbers.get(0).number);
                        }
                    }
                    // Every traveller gets the same country, the one taken from the origin
                    // airport.
                    jsonObject.put("travller__isocountry", "" + databaseHelper.getCountryCodeByCity(databaseHelper.getcityname(bookingData.data.booking.journeys.get(0).designator.origin)));
                    // This reads contacts.size() without the null check used above. The city fills
                    // both the city and street1 fields.
                    if (bookingData.data.booking.contacts.size() > 0) {
                        jsonObject.put("travller_address_city", bookingData.data.booking.contacts.get(0).value.address.city);
                        jsonObject.put("travller_address_street1", bookingData.data.booking.contacts.get(0).value.address.city);
                    }
                    travellers.put(jsonObject);
                }
            }
        }
        body.put("payment_paymenttype", "NM");
        body.put("traveller", travellers);
        body.put("trip_Order", "0");
        body.put("plan_benefitsdetail", "");
        body.put("plan_code", "");
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, body, "POST", LoadKNetWebView.this, listener, "TravelExtra", "insurance");
    }

}

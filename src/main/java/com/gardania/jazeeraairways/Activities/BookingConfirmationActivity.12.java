package com.gardania.jazeeraairways.Activities;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.Models.carbon.CarbonFootPrintConfirm;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.MyDatabaseHelper;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class BookingConfirmationActivity extends BaseActivity {
    boolean insuAva, carbon_offset_avai, park_fly_avai;
    private MealsModel bookingData;
    private APIClientListener listener;

    private MyDatabaseHelper databaseHelper;

    String baggageName = "", baggageName2 = "";
    String loungeName = "", loungeName2 = "";
    String vivloungeName = "", vivloungeName2 = "";
    String totalfare = "";
    String priorityName = "", priorityName2 = "";
    String pnr_number = "";
    String seat_on = "", seat_on2 = "";
    ArrayList<String> mealarr1 = new ArrayList<>();
    ArrayList<String> mealarr2 = new ArrayList<>();

    int bag_count1 = 0, bag_count2 = 0;
    int onward_pcrt = 0, return_pcrt = 0;

    LinearLayout booking_confirm_pcmr_ll;

    TextView booking_confirm_pcmr_count_tv;

    private void getCArbonComment(List<CarbonFootPrintConfirm.Bookingcomment> bookingcomment, String pnrVal) {
        JSONArray jsonArray = new JSONArray();
        String Url = CONSTATNTS.ADD_COMMENT_TO_BOOKING;
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("recordLocator", pnrVal);
            // Every comment gets the same device-local date in yyyy-MM-dd format, with English
            // digits forced by Locale.ENGLISH whatever the device language.
            String currentTimeStamp = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
            for (int i = 0; i < bookingcomment.size(); i++) {
                JSONObject obj = new JSONObject();
                obj.put("type", bookingcomment.get(i).getType());
                obj.put("createdDate", currentTimeStamp);
                // The string "false" is sent, not a JSON boolean.
                obj.put("sendToBookingSource", "false");
                obj.put("text", bookingcomment.get(i).getText());
                jsonArray.put(obj);
            }

            jsonObject.put("comments", jsonArray);
            Utils.e("TAG", "testData:jsonObject--> " + jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The request is sent even if building the body threw part-way, so the server can receive
        // a body missing recordLocator or comments.
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(Url, jsonObject,"POST", this, listener, "TravelExtra","comment");

    }



    public void checkPcrAvailable() {
        int c = 0;

        try {
            // A null anywhere in the booking, journey, segment or passenger-segment chain lands in
            // the catch below, so c keeps whatever it had counted so far and the text and
            // visibility updates still run with that partial count.
            for (Journeys joruneyarray : bookingData.data.booking.journeys) {
                for (Journeys.segments flightseg : joruneyarray.segments) {
                    for (Journeys.PassengerSegment pass_seg : flightseg.passengerSegment) {

                        if (pass_seg.value.ssrs != null && pass_seg.value.ssrs.size() > 0) {
                            for (Journeys.Ssrs ssrs : pass_seg.value.ssrs) {
                                // Only the four codes PCRT, PCRI, PCFK and PCRK are counted, and
                                // only when they carry a note, so a matching SSR with a null note
                                // adds nothing.
                                if (ssrs.ssrCode.equals("PCRT") || ssrs.ssrCode.equals("PCRI") || ssrs.ssrCode.equals("PCFK") || ssrs.ssrCode.equals("PCRK")) {
                                    if (ssrs.note != null) {
                                        Utils.e("BookingConfirmationActi", "checkPcrAvailable:ssrCode--> " + ssrs.ssrCode);
                                        Utils.e("BookingConfirmationActi", "checkPcrAvailable:note --->" + ssrs.note);


                                        c = c + 1;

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


        // The generic count string is set first, then replaced for Arabic, which has a separate
        // singular form when c is 1 and a plural form for every other count, zero included.
        booking_confirm_pcmr_count_tv.setText(String.format(getResources().getString(R.string.pcr_passengers_count), c ));
        if (languagetype != null) {
            if (languagetype.equals("ar")) {
                if (c == 1) {
                    booking_confirm_pcmr_count_tv.setText(String.format(getResources().getString(R.string.mng__1_x_passengers_single), c ));
                } else {
                    booking_confirm_pcmr_count_tv.setText(String.format(getResources().getString(R.string._mng_1_x_passengers), c ));
                }
            }
        }
        if(c> 0){
            booking_confirm_pcmr_ll.setVisibility(View.VISIBLE);
        }else {

            booking_confirm_pcmr_ll.setVisibility(View.GONE);
        }

        // Must run after the count-based visibility above, because checkSsrcount resets the panel
        // to GONE and then decides visibility again from the singleton's PCRT server list.
        checkSsrcount(c);
        Utils.e("BookingConfirmationActi", "checkPcrAvailable:c--> " + c);

    }



    private void callCurrencyConverter() {
        float totalamnt = 0, taxAmt = 0;
        // Infant totals and taxes are added only when the infant breakdown exists; otherwise both
        // stay 0.
        if (bookingData.data.booking.breakdown.passengerTotals.infant != null) {
            totalamnt = bookingData.data.booking.breakdown.passengerTotals.infant.total;
            taxAmt = bookingData.data.booking.breakdown.passengerTotals.infant.taxes;
        }
        // totalfare is overwritten here but never read in this method; the conversion request
        // below uses Utils.totalAmount and Utils.currency instead.
        totalfare = Utils.showPrice(String.valueOf(bookingData.data.booking.breakdown.journeyTotals.totalAmount + bookingData.data.booking.breakdown.journeyTotals.totalTax + totalamnt + taxAmt));
        // The target currency is always KWD; the source currency and amount come from the shared
        // Utils fields, so both must be set before this call.
        String getFildi = CONSTATNTS.CURRENCY_CONVERTER + "?FromCurrencyCode=" + Utils.currency + "&ToCurrencyCode=KWD&Amount=" + Utils.totalAmount;
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(getFildi, null, "GET", this, listener, "PaymentDetails", "CurrencyConverter");

    }


    private String getFaretypes(String product) {
        // Any product code that is not BU, EE, EV or EL falls back to "Premium Economy". A null
        // product throws, because switching on a null String throws.
        String BuzLebel = "Premium Economy";

        switch (product) {
            case "BU":
                BuzLebel = "Business";
                break;
            case "EE":
                BuzLebel = "Economy Extra";
                break;
            case "EV":
                BuzLebel = "Economy Value";
                break;
            case "EL":
                BuzLebel = "Economy Light";

                break;

        }

        return BuzLebel;


    }

    /**
     * The c argument is never read: panel visibility here depends only on whether the singleton's
     * PCRT server list is non-empty, and this overrides the visibility checkPcrAvailable just set
     * from its own count.
     */
    private void checkSsrcount(int c) {
        booking_confirm_pcmr_ll.setVisibility(View.GONE);
        if (SingeltonClass.Instance().getPcrtServerlist().size() > 0) {
            booking_confirm_pcmr_ll.setVisibility(View.VISIBLE);
        }


    }

    private void setupClevertap(String kwdprice, double tprice) {
        Utils.d("BookingConfirmationActi", "setupClevertap() called with: " + "kwdprice = [" + kwdprice + "], tprice = [" + tprice + "]");

        try {
            // Purchase logging runs only for one or two journeys; three or more journeys skip it
            // without any error.
            if (bookingData.data.booking.journeys.size() == 1) {
                logPurchasedEvent(bookingData.data.booking.journeys.get(0).designator.origin, bookingData.data.booking.journeys.get(0).designator.destination,
                        "", "", Utils.currency, tprice);
            } else if (bookingData.data.booking.journeys.size() == 2) {

                logPurchasedEvent(bookingData.data.booking.journeys.get(0).designator.origin, bookingData.data.booking.journeys.get(0).designator.destination,
                        bookingData.data.booking.journeys.get(1).designator.origin, bookingData.data.booking.journeys.get(1).designator.destination,
                        Utils.currency, tprice);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            String triptype = "";

            ArrayList<String> onwardExtrasArray = new ArrayList<>();
            ArrayList<String> returnExtrasArray = new ArrayList<>();

            // "Return" needs at least two journeys where the second exactly reverses the first,
            // ignoring case, for example KWI to DXB then DXB to KWI. Any other shape with two or
            // more journeys counts as "Multi City".
            if (bookingData.data.booking.journeys.size() == 1) {//Single flight
                triptype = "One Way";
            } else if (bookingData.data.booking.journeys.size() > 1
                    && bookingData.data.booking.journeys.get(0).designator.origin.equalsIgnoreCase(bookingData.data.booking.journeys.get(1).designator.destination)
                    && bookingData.data.booking.journeys.get(0).designator.destination.equalsIgnoreCase(bookingData.data.booking.journeys.get(1).designator.origin)) {
                triptype = "Return";
            } else {
                triptype = "Multi City";
            }


            boolean fromManageBook = getIntent().getBooleanExtra("fromManageBook", false);

            String meal = "";
            String meal2 = "";


            // Meals are summed per name, so ["Veg","Veg","Chicken"] gives " , Veg X 2 , Chicken X
            // 1" in HashSet iteration order, which is not guaranteed. replaceFirst later removes
            // only the first comma and leaves the leading spaces.
            Set<String> uniqueWords = new HashSet<String>(mealarr1);
            for (String word : uniqueWords) {
                String temp = word + " X " + Collections.frequency(mealarr1, word);
                meal = meal + " , " + temp;
                Utils.e("BookingConfirmationActi", "setupClevertap:mealarr1---> " + word + ": " + Collections.frequency(mealarr1, word));

            }
            Set<String> uniqueWords2 = new HashSet<String>(mealarr2);
            for (String word : uniqueWords2) {
                String temp = word + " X " + Collections.frequency(mealarr2, word);
                meal2 = meal2 + " , " + temp;
                Utils.e("BookingConfirmationActi", "setupClevertap:mealarr1---> " + word + ": " + Collections.frequency(mealarr2, word));

            }

            SharedPreferences preferences = getSharedPreferences("MYpref", MODE_PRIVATE);
            preferences.getString("policynumber", null);

            float totalamnt = 0, taxAmt = 0;
            if (bookingData.data.booking.breakdown.passengerTotals.infant != null) {
                totalamnt = bookingData.data.booking.breakdown.passengerTotals.infant.total;
                taxAmt = bookingData.data.booking.breakdown.passengerTotals.infant.taxes;
            }

            // This is the same fare formula as callCurrencyConverter: journey amount plus journey
            // tax plus infant total and infant tax.
            totalfare = Utils.showPrice(String.valueOf(bookingData.data.booking.breakdown.journeyTotals.totalAmount + bookingData.data.booking.breakdown.journeyTotals.totalTax + totalamnt + taxAmt));

            Map<String, Object> clevertapEvent = new HashMap<>();

            clevertapEvent.put("PNR Number", pnr_number);
            clevertapEvent.put("Trip Type", triptype);
            clevertapEvent.put("Currency", bookingData.data.booking.currencyCode);
            clevertapEvent.put("Total Fare (Local Currency)", Utils.currency + " " + Utils.showPrice(Utils.totalAmount));

            String amounttoToClevFormat = Utils.amountToClevertapFormat(kwdprice, "");
            clevertapEvent.put("Total Fare (KWD)", amounttoToClevFormat);
            clevertapEvent.put("Onward Flight Origin", bookingData.data.booking.journeys.get(0).designator.origin);
            clevertapEvent.put("Onward Flight Destination", bookingData.data.booking.journeys.get(0).designator.destination);
            clevertapEvent.put("Onward Origin Name", databaseHelper.getcityname(bookingData.data.booking.journeys.get(0).designator.origin));
            clevertapEvent.put("Onward Destination Name", databaseHelper.getcityname(bookingData.data.booking.journeys.get(0).designator.destination));
            // The UTC timestamp is parsed here without the trailing 'Z' pattern, while the
            // day-of-week line below uses a pattern that includes 'Z'. Both depend on how
            // Utils.changeDateformatEng handles each pattern.
            clevertapEvent.put("Departure Date", Utils.changeDateformatEng(bookingData.data.booking.journeys.get(0).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc, "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MMM-dd"));
            clevertapEvent.put("Departure Day of the week", Utils.changeDateformatEngTime(bookingData.data.booking.journeys.get(0).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc, "yyyy-MM-dd'T'HH:mm:ss'Z'", "EEEE"));
            clevertapEvent.put("Onward Flight Time (Departure)", Utils.changeDateformatEng(bookingData.data.booking.journeys.get(0).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc, "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MMM-dd"));
            clevertapEvent.put("Onward Flight Time (Arrival)", Utils.changeDateformatEng(bookingData.data.booking.journeys.get(0).segments.get(0).legsArray.get(0).legInfo.arrivalTimeUtc, "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MMM-dd"));

            // The cabin class is taken only from the first fare of the first segment. For a
            // Business booking, no "Flight Fare Option" key is sent.
            if (bookingData.data.booking.journeys.get(0).segments.get(0).fares.get(0).productClass != null && bookingData.data.booking.journeys.get(0).segments.get(0).fares.get(0).productClass.equalsIgnoreCase("BU")) {
                clevertapEvent.put("Onward Cabin Class", "Business ");
            } else {
                clevertapEvent.put("Onward Cabin Class", "Economy");
                clevertapEvent.put("Onward Flight Fare Option", Utils.getClassName(bookingData.data.booking.journeys.get(0).segments.get(0).fares.get(0).productClass));
            }

            if (TextUtils.isEmpty(seat_on)) {
                clevertapEvent.put("Onward Flight Seat", "No");

            } else {
                clevertapEvent.put("Onward Flight Seat", seat_on.replaceFirst(",", ""));
                onwardExtrasArray.add("Seat");
            }

            if (TextUtils.isEmpty(meal)) {
                clevertapEvent.put("Onward Flight Meal", "No");
            } else {
                clevertapEvent.put("Onward Flight Meal", meal.replaceFirst(",", ""));
                onwardExtrasArray.add("Meal");
            }

            if (TextUtils.isEmpty(loungeName)) {
                clevertapEvent.put("Onward Flight Lounge", "No");
            } else {
                clevertapEvent.put("Onward Flight Lounge", "Yes");
                onwardExtrasArray.add("Lounge");
            }

            if (TextUtils.isEmpty(vivloungeName)) {
                clevertapEvent.put("Onward Flight VIV Lounge", "No");
            } else {
                clevertapEvent.put("Onward Flight VIV Lounge", "Yes");
                // A VIV lounge adds "Lounge" again, so a journey with both lounge types lists
                // "Lounge" twice among its extras.
                onwardExtrasArray.add("Lounge");
            }

            if (bag_count1 > 0) {
                clevertapEvent.put("Onward Flight Baggage", bag_count1 + " X " + baggageName);
                onwardExtrasArray.add("Baggage");
            } else {
                clevertapEvent.put("Onward Flight Baggage", "No");
            }

            // The onward "Yes" and "No" values go under different keys, "Park n Fly" and "Early
            // Check-in", while the return side uses "Early Check-in" for both. One flag,
            // park_fly_avai, drives both journeys.
            if (park_fly_avai) {
                clevertapEvent.put("Onward Flight Park n Fly", "Yes");
                onwardExtrasArray.add("Early Check-in");
            } else {
                clevertapEvent.put("Onward Flight Early Check-in", "No");
            }
            if (TextUtils.isEmpty(priorityName)) {
                clevertapEvent.put("Onward Flight Priority Service", "No");
            } else {
                clevertapEvent.put("Onward Flight Priority Service", "Yes");
                onwardExtrasArray.add("Priority Service");
            }

            if (bookingData.data.booking.journeys.size() > 1) { //Multiple flight

                clevertapEvent.put("Return Date", Utils.changeDateformatEng(bookingData.data.booking.journeys.get(1).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc, "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MMM-dd"));
                clevertapEvent.put("Return day of the week", Utils.changeDateformatEngTime(bookingData.data.booking.journeys.get(1).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc, "yyyy-MM-dd'T'HH:mm:ss'Z'", "EEEE"));
                clevertapEvent.put("Return Flight Time (Departure)", Utils.changeDateformatEng(bookingData.data.booking.journeys.get(1).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc, "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MMM-dd"));
                clevertapEvent.put("Return Flight Time (Arrival)", Utils.changeDateformatEng(bookingData.data.booking.journeys.get(1).segments.get(0).legsArray.get(0).legInfo.arrivalTimeUtc, "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MMM-dd"));

                clevertapEvent.put("Return Flight Origin", bookingData.data.booking.journeys.get(1).designator.origin);
                clevertapEvent.put("Return Flight Destination", bookingData.data.booking.journeys.get(1).designator.destination);
                clevertapEvent.put("Return Origin Name", databaseHelper.getcityname(bookingData.data.booking.journeys.get(1).designator.origin));
                clevertapEvent.put("Return Destination Name", databaseHelper.getcityname(bookingData.data.booking.journeys.get(1).designator.destination));

                // The duration runs from the first journey's departure to the second journey's
                // arrival, each taken from its first leg. For a single journey the value is the
                // number 0, not a string.
                clevertapEvent.put("Trip Duration (for return booking)", Utils.print2datesDifferences(bookingData.data.booking.journeys.get(0).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc, bookingData.data.booking.journeys.get(1).segments.get(0).legsArray.get(0).legInfo.arrivalTimeUtc));


                if (bookingData.data.booking.journeys.get(1).segments.get(0).fares.get(0).productClass != null && bookingData.data.booking.journeys.get(1).segments.get(0).fares.get(0).productClass.equalsIgnoreCase("BU")) {
                    clevertapEvent.put("Return Cabin Class", "Business ");
                } else {
                    clevertapEvent.put("Return Cabin Class", "Economy");
                    clevertapEvent.put("Return Flight Fare Option", Utils.getClassName(bookingData.data.booking.journeys.get(1).segments.get(0).fares.get(0).productClass));
                }
                if (TextUtils.isEmpty(seat_on2)) {
                    clevertapEvent.put("Return Flight Seat", "No");
                } else {
                    clevertapEvent.put("Return Flight Seat", seat_on2.replaceFirst(",", ""));
                    returnExtrasArray.add("Seat");

                }
                if (TextUtils.isEmpty(meal2)) {
                    clevertapEvent.put("Return Flight Meal", "No");
                } else {
                    clevertapEvent.put("Return Flight Meal", meal2.replaceFirst(",", ""));
                    returnExtrasArray.add("Meal");

                }

                if (TextUtils.isEmpty(loungeName2)) {
                    clevertapEvent.put("Return Flight Lounge", "No");
                } else {
                    clevertapEvent.put("Return Flight Lounge", "Yes");
                    returnExtrasArray.add("Lounge");
                }

                if (TextUtils.isEmpty(vivloungeName2)) {
                    clevertapEvent.put("Return Flight VIV Lounge", "No");
                } else {
                    clevertapEvent.put("Return Flight VIV Lounge", "Yes");
                    returnExtrasArray.add("Lounge");
                }
                if (bag_count2 > 0) {
                    clevertapEvent.put("Return Flight Baggage", bag_count2 + " X " + baggageName2);
                    returnExtrasArray.add("Baggage");
                } else {
                    clevertapEvent.put("Return Flight Baggage", "No");
                }

                if (park_fly_avai) {
                    clevertapEvent.put("Return Flight Early Check-in", "Yes");
                    returnExtrasArray.add("Early Check-in");
                } else {
                    clevertapEvent.put("Return Flight Early Check-in", "No");
                }
                if (TextUtils.isEmpty(priorityName2)) {
                    clevertapEvent.put("Return Flight Priority Service", "No");
                } else {
                    clevertapEvent.put("Return Flight Priority Service", "Yes");
                    returnExtrasArray.add("Priority");
                }

                // Only a value of exactly 1 counts as added; a count above 1 is reported as "No".
                if (return_pcrt == 1) {
                    returnExtrasArray.add("PCRT");
                    clevertapEvent.put("PCRT Added (Return)", "Yes");
                } else {
                    clevertapEvent.put("PCRT Added (Return)", "No");
                }

            } else {
                clevertapEvent.put("Trip Duration (for return booking)", 0);
            }
            if (insuAva) {
                clevertapEvent.put("Insurance", "Yes");
                onwardExtrasArray.add("Insurance");

            } else {
                clevertapEvent.put("Insurance", "No");
            }

            if (carbon_offset_avai) {
                clevertapEvent.put("Carbon Offset", "Yes");
                onwardExtrasArray.add("Carbon Offset");
            } else {
                clevertapEvent.put("Carbon Offset", "No");
            }
            // This runs before onward_pcrt is read below, since the value read depends on whatever
            // checkPcrAvailableClev leaves in that field.
            checkPcrAvailableClev();

            if (onward_pcrt == 1) {
                onwardExtrasArray.add("PCRT");
                clevertapEvent.put("PCRT Added (Onward)", "Yes");
            } else {
                clevertapEvent.put("PCRT Added (Onward)", "No");
            }

            // Bookings from manage-booking send only the "done" event. New bookings also send an
            // onward event, plus a return event when there is more than one journey.
            if (fromManageBook) {
                moEngageBookingDone(kwdprice, tprice);
            } else {
                MoEngageBookingOnward(kwdprice, tprice);
                if (bookingData.data.booking.journeys.size() > 1) {
                    moEngageBookingReturn(kwdprice, tprice);
                }
                moEngageBookingDone(kwdprice, tprice);
            }

            setupCleverTapUserProfile();

            adjustBookingDone(kwdprice);
            // The extras lists become comma-separated text by removing the brackets from
            // List.toString, for example "[Seat, Meal]" becomes "Seat, Meal". An item that itself
            // contains a bracket would be altered too.
            setUpPurchaseSuccess(onwardExtrasArray.toString().replace("[", "").replace("]", ""), returnExtrasArray.toString().replace("[", "").replace("]", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }

        setupHuaweiKit();
    }



}

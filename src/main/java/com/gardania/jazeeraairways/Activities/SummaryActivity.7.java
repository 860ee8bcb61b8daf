package com.gardania.jazeeraairways.Activities;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.gardania.jazeeraairways.Models.Booking;
import com.gardania.jazeeraairways.Models.Breakdown;
import com.gardania.jazeeraairways.Models.Data;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.MyDatabaseHelper;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SummaryActivity extends BaseActivity {

    private MealsModel bookingData;
    boolean park_fly_avai,insuAva;
    private MyDatabaseHelper databaseHelper;

    String baggageName = "", baggageName2 = "";
    String handBaggageName = "", handBaggageName2 = "";
    String crossairlineBaggageName = "", crossairlineBaggageName2 = "";
    String mealsNames = "", mealsNames2 = "";
    private APIClientListener listener;

String loungeName="", loungeName2="";
    String totalfare="",priorityName="",priorityName2="";
    String pnr_number="",seat_on="",seat_on2="",policynum;

    ArrayList<String> mealarr1 = new ArrayList<>();
    ArrayList<String> mealarr2 = new ArrayList<>();

    int bag_count1=0,bag_count2=0;
    int handbag_count1=0,handbag_count2=0;
    int crossairlinebag_count1=0,crossairlinebag_count2=0;
    int onward_pcrt=0;
    int return_pcrt=0;
    /**
     * Walks passengers, then journeys, then segments, matching each segment's passenger entry by
     * key, case-insensitively. Journey index 0 feeds the onward fields and any other index feeds
     * the return fields. It ends by building the analytics data, so it must run after bookingData,
     * databaseHelper and Utils.totalAmount are set.
     */
    private void setPassengers(Booking booking, List<Data.Values> data) {
        List<Booking.Passenger> passengerArrayList = booking.passengers;
        // Booking passengers and breakdown passengers are read by the same index i. Both lists
        // must be in the same order and have the same length.
        for (int i = 0; i < passengerArrayList.size(); i++) {

            for (int j = 0; j < booking.journeys.size(); j++) {
                Journeys journeys = booking.journeys.get(j);

                for (int k = 0; k < journeys.segments.size(); k++) {
                    Journeys.segments segments = journeys.segments.get(k);

                    List<String> items = new ArrayList<>();
                    for (Journeys.PassengerSegment passengerSegment : segments.passengerSegment) {
                        // passengerSegment.key and passengerSegment.value are dereferenced without
                        // null checks.
                        if (passengerSegment.key.equalsIgnoreCase(passengerArrayList.get(i).key)) {

                            if (passengerSegment.value.seats != null && !passengerSegment.value.seats.isEmpty()) {

                                items.add(getString(R.string.seat) + " - " + passengerSegment.value.seats.get(0).unitDesignator);
                                if(j==0){
                                    seat_on=seat_on+","+passengerSegment.value.seats.get(0).unitDesignator;
                                }else {
                                    seat_on2=seat_on2+","+passengerSegment.value.seats.get(0).unitDesignator;

                                }

                            }
                            if (passengerSegment.value.ssrs != null && !passengerSegment.value.ssrs.isEmpty()) {
                                for (Journeys.Ssrs ssrs : passengerSegment.value.ssrs) {

                                    // An SSR with no matching code in data adds nothing. Duplicate
                                    // codes in data add the item once per match.
                                    for (Data.Values values : data) {
                                        if (ssrs.ssrCode.equalsIgnoreCase(values.ssrCode)) {



                                            if (ssrs.ssrCode.equalsIgnoreCase("PRRT")) {
                                                if(j==0){
                                                    priorityName=priorityName+","+values.name;
                                                }else {
                                                    priorityName2=priorityName2+","+values.name;

                                                }
                                                items.add(getString(R.string.priority_service));
                                            } else if (ssrs.ssrCode.equalsIgnoreCase("EXST")) {
                                                items.add(getString(R.string.duo_seat));
                                            } else if (ssrs.ssrCode.equalsIgnoreCase("LOUC") ||ssrs.ssrCode.equalsIgnoreCase("LOUN")) {
                                                if(j==0){
                                                    loungeName=loungeName+","+values.name;

                                                }else {


                                                    loungeName2=loungeName2+","+values.name;
                                                }
                                                items.add(getString(R.string.lounge));
                                            }else if(Utils.isSsrBaggageOrNot(ssrs.ssrCode)){

                                                if(j==0){
                                                    baggageName=values.name;
                                                    bag_count1++;
                                                }else {
                                                    bag_count2++;
                                                    baggageName2=values.name;


                                                }

                                                items.add(getString(R.string.baggage_info) +" - "+values.name);

                                            }else if (ssrs.ssrCode.equalsIgnoreCase("CB07")){

                                                if(j==0){
                                                    handBaggageName=values.name;
                                                    handbag_count1++;
                                                }else {
                                                    handbag_count2++;
                                                    handBaggageName2=values.name;


                                                }


                                                items.add(getString(R.string.hand_baggage_info) +" - "+values.name);
                                            }else if (ssrs.ssrCode.equalsIgnoreCase("XBPT")){

                                                if(j==0){
                                                    crossairlineBaggageName=values.name;
                                                    crossairlinebag_count1++;
                                                }else {
                                                    crossairlinebag_count2++;
                                                    crossairlineBaggageName2=values.name;


                                                }

                                                items.add(getString(R.string.cross_airline_baggage_and_transfer_info) +" - "+values.name);
                                            } else {

                                                if(Utils.getMealsName(this,values.ssrCode).equals("")){
                                                    items.add(values.name);
                                                }else {
                                                    items.add(Utils.getMealsName(this,values.ssrCode));
                                                }

                                                if(j==0){
                                                    // Only meals with an English name go into mealarr1
                                                    // and mealarr2, so only those are counted in the
                                                    // analytics meal field. mealsNames still gets the
                                                    // raw name as a fallback.
                                                    if(Utils.getMealsNameEng(this,values.ssrCode).equals("")){
                                                        mealsNames=mealsNames+","+values.name;
                                                    }else {
                                                        mealsNames=mealsNames+","+Utils.getMealsNameEng(this,values.ssrCode);
                                                        mealarr1.add(Utils.getMealsNameEng(this,values.ssrCode));

                                                    }
                                                }else {

                                                    if(Utils.getMealsNameEng(this,values.ssrCode).equals("")){
                                                        mealsNames2=mealsNames2+","+values.name;
                                                    }else {
                                                        mealsNames2=mealsNames2+","+Utils.getMealsNameEng(this,values.ssrCode);
                                                        mealarr2.add(Utils.getMealsNameEng(this,values.ssrCode));
                                                    }
                                                }

                                            }
                                        }
                                    }
                                }
                            }

                        }
                    }
                    // Runs once per booking, only for the first passenger, first journey and first
                    // segment, so booking-wide charges are added to the item list a single time.
                    // The charges are always read from passenger 0.
                    if( j == 0 && booking.breakdown.passengers.get(i).value.services != null && k == 0 && i == 0) {

                        for (Breakdown.Charges charges : booking.breakdown.passengers.get(0).value.services.charges) {
                            // Matches by substring, so any charge code containing one of these
                            // three values sets the park-and-fly flag, whatever the origin.
                            if (charges.code.contains("PCAR")||charges.code.contains("PFCI")||charges.code.contains("PFLY")) {
                                park_fly_avai = true;
                            }
                            // An insurance charge takes priority over the origin checks below. The
                            // policy number line is added only once policynum has been set.
                            if(charges.code.equalsIgnoreCase("MINS")){
                                if(policynum!=null){
                                    items.add(getString(R.string.policynum) +":"+policynum);
                                }
                               insuAva=true;

                            }
                            else if(booking.journeys.get(j).designator.origin.equals("KWI")){
                                if(charges.code.equalsIgnoreCase("PCAR")){
                                    items.add(getString(R.string.pflytext1));
                                }else if(charges.code.equalsIgnoreCase("PFCI")){
                                    items.add(getString(R.string.pflytext2));

                                }
                            }
                            else {
                                items.add(charges.code);
                            }

                        }
                    }
                    // Same once-only guard as above, for the passenger totals' special services.
                    // Any code containing "PFL" sets the park-and-fly flag and adds the second
                    // park-and-fly text.
                    if( j == 0 && booking.breakdown.passengerTotals.specialServices != null && k == 0 && i == 0) {
                        for (Breakdown.Charges charges : booking.breakdown.passengerTotals.specialServices.charges) {
                            if (charges.code.contains("PFL") ) {
                                park_fly_avai = true;
                                items.add(getString(R.string.pflytext2));
                            }

                        }
                    }
                }
            }
        }
        setupClevertap(Utils.totalAmount);
    }


    // Builds the analytics event properties for the booking summary
    private void setupClevertap(String kwdAmount) {
        String meals1="";
        // A HashSet removes duplicates so that each meal is counted once by Collections.frequency.
        // Iteration order is not guaranteed.
        Set<String> set = new HashSet<>(mealarr1);
        for (String key : set)

        {
            meals1= meals1 +" , "+key + " X " + Collections.frequency(mealarr1, key);
            Utils.e("SummaryActivity", "setupClevertap:mealarr1---> " + key + ": " + Collections.frequency(mealarr1, key));

        }


        String meals2="";

        Set<String> set2 = new HashSet<>(mealarr2);
        for (String key : set2)

        {
            meals2= meals2 +" , "+key + " X " + Collections.frequency(mealarr2, key);

            Utils.e("SummaryActivity", "setupClevertap:mealarr1---> " + key + ": " + Collections.frequency(mealarr2, key));

        }

        // The stored policy number is read from the "MYpref" preferences, with null when it is
        // absent.
        SharedPreferences prefs = getSharedPreferences("MYpref", MODE_PRIVATE);
        String retrievedValue = prefs.getString("policynumber", null);





        float infantfare = 0f, infantTax = 0f;
        // Infant fare and tax are added only when infant totals exist. Otherwise both stay 0.
        if (bookingData.data.booking.breakdown.passengerTotals.infant != null) {
            infantfare = bookingData.data.booking.breakdown.passengerTotals.infant.total;
            infantTax = bookingData.data.booking.breakdown.passengerTotals.infant.taxes;

        }

        // Total shown = journey amount + journey tax + infant total + infant tax. For example, 100
        // + 20 + 10 + 2 gives 132 before formatting.
        totalfare=Utils.showPrice(String.valueOf(bookingData.data.booking.breakdown.journeyTotals.totalAmount + bookingData.data.booking.breakdown.journeyTotals.totalTax
                + infantfare + infantTax));


        HashMap<String, Object> clevertap = new HashMap<String, Object>();
        clevertap.put("PNR Number", pnr_number);
        clevertap.put("Currency", bookingData.data.booking.currencyCode);
        clevertap.put("Total Fare (Local Currency)", Utils.currency+" "+Utils.showPrice(Utils.totalAmount));
        // kwdAmount is the value passed in by setPassengers, which is always Utils.totalAmount.
        clevertap.put("Total Fare (KWD)", Utils.amountToClevertapFormat(kwdAmount, ""));

        clevertap.put("Onward Flight Origin", bookingData.data.booking.journeys.get(0).designator.origin);
        clevertap.put("Onward Flight Destination", bookingData.data.booking.journeys.get(0).designator.destination);
        clevertap.put("Onward Origin Name", databaseHelper.getcityname(bookingData.data.booking.journeys.get(0).designator.origin));
        clevertap.put("Onward Destination Name", databaseHelper.getcityname(bookingData.data.booking.journeys.get(0).designator.destination));

        // Departure date and both flight times all use the same "yyyy-MMM-dd" output format, so
        // the time fields carry only a date. They read only the first leg of the first segment.
        clevertap.put("Departure Date", Utils.changeDateformatEng(((Journeys.Legs) bookingData.data.booking.journeys.get(0).segments.get(0).legsArray.get(0)).legInfo.departureTimeUtc, "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MMM-dd"));
        clevertap.put("Onward Flight Time (Departure)", Utils.changeDateformatEng(((Journeys.Legs) bookingData.data.booking.journeys.get(0).segments.get(0).legsArray.get(0)).legInfo.departureTimeUtc, "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MMM-dd"));
        clevertap.put("Onward Flight Time (Arrival)", Utils.changeDateformatEng(((Journeys.Legs) bookingData.data.booking.journeys.get(0).segments.get(0).legsArray.get(0)).legInfo.arrivalTimeUtc, "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MMM-dd"));

        // A null productClass falls through to Economy. Fare option is added only for non-business
        // classes.
        if (((Journeys.fares) bookingData.data.booking.journeys.get(0).segments.get(0).fares.get(0)).productClass!=null&&((Journeys.fares) bookingData.data.booking.journeys.get(0).segments.get(0).fares.get(0)).productClass.equalsIgnoreCase("BU")){
            clevertap.put("Onward Cabin Class", "Business ");
        }else {
            clevertap.put("Onward Cabin Class", "Economy");
            clevertap.put("Onward Flight Fare Option", Utils.getClassName(((Journeys.fares) bookingData.data.booking.journeys.get(0).segments.get(0).fares.get(0)).productClass));
        }



        // seat_on is empty when no seat was found on journey 0. Otherwise it still starts with a
        // comma, which replaceFirst removes.
        if(TextUtils.isEmpty(seat_on)){
            clevertap.put("Onward Flight Seat", "No");

        }else {
            clevertap.put("Onward Flight Seat", seat_on.replaceFirst(",",""));

        }
        if(TextUtils.isEmpty(meals1)){
            clevertap.put("Onward Flight Meal", "No");

        }else {
            clevertap.put("Onward Flight Meal", meals1.replaceFirst(",",""));

        }
        // Lounge, priority service and insurance are reported only as Yes or No. The collected
        // names are used only as presence flags.
        if(!TextUtils.isEmpty(loungeName)){
            clevertap.put("Onward Flight Lounge", "Yes");

        }else {
            clevertap.put("Onward Flight Lounge", "No");

        }

        if (bag_count1>0){
            clevertap.put("Onward Flight Baggage",bag_count1+" X "+baggageName);
        }else {
            clevertap.put("Onward Flight Baggage", "No");

        }
        // park_fly_avai is booking-wide, so the onward and return early check-in fields always
        // match.
        if (park_fly_avai){
            clevertap.put("Onward Flight Early Check-in", "Yes");
        }else {
            clevertap.put("Onward Flight Early Check-in", "No");

        }

        if(!TextUtils.isEmpty(priorityName)){
            clevertap.put("Onward Flight Priority Service","Yes");

        }else {
            clevertap.put("Onward Flight Priority Service","No");

        }

        // Return fields are added only when a second journey exists. Journeys beyond index 1 are
        // not reported.
        if (bookingData.data.booking.journeys.size()>1) {


            clevertap.put("Return Date", Utils.changeDateformatEng(((Journeys.Legs) bookingData.data.booking.journeys.get(1).segments.get(0).legsArray.get(0)).legInfo.departureTimeUtc, "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MMM-dd"));

         clevertap.put("Return Flight Time (Departure)", Utils.changeDateformatEng(((Journeys.Legs) bookingData.data.booking.journeys.get(1).segments.get(0).legsArray.get(0)).legInfo.departureTimeUtc, "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MMM-dd"));
            clevertap.put("Return Flight Time (Arrival)", Utils.changeDateformatEng(((Journeys.Legs) bookingData.data.booking.journeys.get(1).segments.get(0).legsArray.get(0)).legInfo.arrivalTimeUtc, "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MMM-dd"));
            clevertap.put("Return Flight Origin", bookingData.data.booking.journeys.get(1).designator.origin);
            clevertap.put("Return Flight Destination", bookingData.data.booking.journeys.get(1).designator.destination);
            clevertap.put("Return Origin Name", databaseHelper.getcityname(bookingData.data.booking.journeys.get(1).designator.origin));
            clevertap.put("Return Destination Name", databaseHelper.getcityname(bookingData.data.booking.journeys.get(1).designator.destination));


            if (((Journeys.fares) bookingData.data.booking.journeys.get(1).segments.get(0).fares.get(0)).productClass!=null&&((Journeys.fares) bookingData.data.booking.journeys.get(1).segments.get(0).fares.get(0)).productClass.equalsIgnoreCase("BU")){
                clevertap.put("Return Cabin Class", "Business ");
            }else {
                clevertap.put("Return Cabin Class", "Economy");
                clevertap.put("Return Flight Fare Option", Utils.getClassName(((Journeys.fares) bookingData.data.booking.journeys.get(1).segments.get(0).fares.get(0)).productClass));
            }

            if(TextUtils.isEmpty(seat_on2)){
                clevertap.put("Return Flight Seat", "No");

            }else {
                clevertap.put("Return Flight Seat", seat_on2.replaceFirst(",",""));

            }
            if(TextUtils.isEmpty(meals2)){
                clevertap.put("Return Flight Meal", "No");

            }else {
                clevertap.put("Return Flight Meal", meals2.replaceFirst(",",""));

            }
            if(!TextUtils.isEmpty(loungeName2)){
                clevertap.put("Return Flight Lounge", "Yes");

            }else {
                clevertap.put("Return Flight Lounge", "No");

            }

            if (bag_count2>0){
                clevertap.put("Return Flight Baggage",bag_count2+" X "+baggageName2);

            }else {
                clevertap.put("Return Flight Baggage", "No");

            }
            if (park_fly_avai){
                clevertap.put("Return Flight Early Check-in", "Yes");

            }else {
                clevertap.put("Return Flight Early Check-in", "No");

            }

            if(!TextUtils.isEmpty(priorityName2)){
                clevertap.put("Return Flight Priority Service","Yes");

            }else {
                clevertap.put("Return Flight Priority Service","No");

            }
            // return_pcrt is read here, while checkPcrAvailableClev sets it further down. This
            // value therefore reflects whatever the field held before that call.
            if (return_pcrt==1){
                clevertap.put("PCRT Added (Return)", "Yes");

            }else {
                clevertap.put("PCRT Added (Return)", "No");

            }


        }
        if (insuAva){
            clevertap.put("Insurance", "Yes");

        }else {
            clevertap.put("Insurance", "No");

        }

        // Sets onward_pcrt and return_pcrt, which the onward PCRT field below depends on.
        checkPcrAvailableClev();


            if (onward_pcrt==1){
                clevertap.put("PCRT Added (Onward)", "Yes");

            }else {
                clevertap.put("PCRT Added (Onward)", "No");

            }


        for (Map.Entry<String, Object> entry : clevertap.entrySet()) {
            String key = entry.getKey();

            Object value = entry.getValue();
        }


    }

    private void callResoucreSsr() {
        String URL = CONSTATNTS.GET_RESOURCE_SSRS;

        // Asks for the resource SSR list with a GET request and no body. The result goes to
        // listener, tagged "resoucreSsr".
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(URL, null, "GET", this, listener, "TravelExtra", "resoucreSsr");

    }
    /**
     * Flags PCRT or PCRI service requests that carry a note, per journey. Index 0 sets the onward
     * flag and any later journey sets the return flag. Flags are only ever set to 1, never reset.
     * Any exception stops the scan and keeps the flags found so far.
     */
    public void checkPcrAvailableClev() {
        try {
            for (int j = 0; j < bookingData.data.booking.journeys.size(); j++) {
                Journeys journeys = bookingData.data.booking.journeys.get(j);

                for (int k = 0; k < journeys.segments.size(); k++) {
                    Journeys.segments segments = journeys.segments.get(k);

                    for (Journeys.PassengerSegment passengerSegment : segments.passengerSegment) {

                        if (passengerSegment.value.ssrs != null && !passengerSegment.value.ssrs.isEmpty()) {
                            for (Journeys.Ssrs ssrs : passengerSegment.value.ssrs) {
                                // Matching here is case-sensitive, unlike the SSR matching in
                                // setPassengers.
                                if ((ssrs.ssrCode.equals("PCRT")) || (ssrs.ssrCode.equals("PCRI"))) {
                                    if (ssrs.note != null) {
                                        Utils.e("TAG", "onCreate:ssrCode--> " + ssrs.ssrCode);
                                        Utils.e("TAG", "onCreate:note --->" + ssrs.note);

                                        if (j==0){
                                           onward_pcrt=1;

                                        }else {
                                            return_pcrt=1;

                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        Utils.e("SummaryActivity", "checkPcrAvailable:onward_pcrt---< "+onward_pcrt);
        Utils.e("SummaryActivity", "checkPcrAvailable:return_pcrt---< "+return_pcrt);


    }
}

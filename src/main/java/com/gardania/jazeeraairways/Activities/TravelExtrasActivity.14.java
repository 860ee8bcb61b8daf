package com.gardania.jazeeraairways.Activities;

import com.google.gson.Gson;
import com.gardania.jazeeraairways.Adapters.TravelExtrasAdapter;
import com.gardania.jazeeraairways.Models.Booking;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.Models.SsrAvailabilityv2;
import com.gardania.jazeeraairways.Models.TravelExtrasModel;
import com.gardania.jazeeraairways.Models.carbon.CarbonFoot;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class TravelExtrasActivity extends BaseActivity implements TravelExtrasAdapter.onClickOfLayoutListener {

    private String passenger = "";
    String clev_tap_totprice = "";
    String carbonJsonData;


    private List<TravelExtrasModel> jrnysegmentlistpos;
    private String origin;
    private MealsModel bookingData;
    private MealsModel bookingData2 = null;

    private TravelExtrasAdapter travelExtrasAdapter;
    private boolean isSecndJrnyCheckedIn;
    private boolean isFirstJrnyCheckedIn;
    private boolean isFirstJrnyBaggageAllowed;
    private boolean isSecndBaggageJrnyAllowed;

    private APIClientListener listener;

    private boolean carbonStatus;

    public boolean fromCheckIn;
    private List<SsrAvailabilityv2.JourneySSr> journeySSrs;
    private String previousScreen;
    boolean isIrop;

    private String getUtcTimeFromJourneyKey(String journeyKey) {
        if (bookingData.data.booking.journeys != null && bookingData.data.booking.journeys.size() > 0) {
            for (Journeys journey : bookingData.data.booking.journeys) {
                if (journey.journeyKey.equalsIgnoreCase(journeyKey)) {
                    // This returns the first leg of the journey's last segment, which is the final
                    // segment's departure rather than the journey's start. A journey with no
                    // segments throws here.
                    return journey.segments.get(journey.segments.size() - 1).legsArray.get(0).legInfo.departureTimeUtc;
                }
            }
        }
        // An empty string is returned when no journey key matches or the booking has no journeys.
        return "";
    }

    private String getUtcTimeFromSegmentKey(String segmentKey) {
        if (bookingData.data.booking.journeys != null && bookingData.data.booking.journeys.size() > 0) {
            for (Journeys journey : bookingData.data.booking.journeys) {
                for (Journeys.segments segment : journey.segments) {
                    if (segment.segmentKey.equalsIgnoreCase(segmentKey)) {
                        // Segment keys are matched without regard to case. The first match across
                        // all journeys wins.
                        return segment.legsArray.get(0).legInfo.departureTimeUtc;
                    }
                }
            }
        }
        return "";
    }

    /**
     * The current time is passed through Utils.dateToUTC before the comparison, so dateString is
     * expected to hold a UTC time. If parsing fails, the method returns false, which means "not
     * yet past".
     */
    private boolean printTimeDifferencescurrentdateUtc(String dateString, String pattern) {
        boolean isCurrentDatePast = false;

        // The formatter uses the device's default time zone and locale when parsing.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);

        Date currentDate = new Date();

        try {
            currentDate = Utils.dateToUTC(currentDate);

            Date dateObj2 = simpleDateFormat.parse(dateString);

            if (currentDate.getTime() > dateObj2.getTime()) {
                isCurrentDatePast = true;
            }

            return isCurrentDatePast;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isCurrentDatePast;
    }

    /**
     * This variant compares against the device's local current time, with no UTC conversion.
     */
    private boolean printTimeDifferencescurrentdate(String dateString, String pattern) {
        boolean isCurrentDatePast = false;

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);

        try {
            Date currentDate = new Date();
            Date dateObj2 = simpleDateFormat.parse(dateString);

            if (currentDate.getTime() > dateObj2.getTime()) {
                isCurrentDatePast = true;
            }

            return isCurrentDatePast;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isCurrentDatePast;
    }

    /**
     * The checked-in flags are set only when the matching baggage-allowed flag is already true.
     * Those flags must therefore be set before this runs. Nothing here resets a flag to false.
     */
    private void checkIsCheckedIn() {
        if (bookingData.data.booking.journeys != null && bookingData.data.booking.journeys.size() > 0) {
            for (int i = 0; i < bookingData.data.booking.journeys.size(); i++) {
                if (bookingData.data.booking.journeys.get(i).segments != null && bookingData.data.booking.journeys.get(i).segments.size() > 0) {
                    for (int j = 0; j < bookingData.data.booking.journeys.get(i).segments.size(); j++) {
                        if (bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment != null && bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.size() > 0) {
                            for (int k = 0; k < bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.size(); k++) {
                                // The lift status is compared without regard to case. One
                                // checked-in passenger on any segment is enough to mark the whole
                                // journey.
                                if (bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.liftStatus.equalsIgnoreCase("CheckedIn")) {

                                    // Journey index 0 sets the first-journey flag. Every later
                                    // index, not only index 1, sets the second-journey flag.
                                    if (i == 0) {
                                        if (isFirstJrnyBaggageAllowed) {
                                            isFirstJrnyCheckedIn = true;
                                        }

                                    } else {
                                        if (isSecndBaggageJrnyAllowed) {
                                            isSecndJrnyCheckedIn = true;
                                        }

                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * This returns true outside the modify-flight screens and whenever more than one journey is
     * being modified. Only a single-journey modify requires a VIVA SSR on that journey. Any
     * exception gives false.
     */
    public boolean checkVIVAvailable() {
        try {

            if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                if (SingeltonClass.Instance().getModify_jrny_size() == 1) {
                    // modify_jrny_pos indexes journeySSrs, so that list must be ordered like the
                    // booking's journeys.
                    SsrAvailabilityv2.JourneySSr journeySSr = journeySSrs.get(SingeltonClass.Instance().getModify_jrny_pos());
                    for (int i = 0; i < journeySSr.ssrs.size(); i++) {
                        // The match on "VIVA" is case-sensitive, unlike the PCRK check below.
                        if (journeySSr.ssrs.get(i).ssrCode.equals("VIVA")) {
                            return true;
                        }
                    }
                } else {
                    return true;
                }
            } else {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public boolean checkPcrkAvailable() {
        // As a side effect, this fills bookingData2 from bookingData when it has not been set yet.
        if (bookingData2 == null) {
            bookingData2 = bookingData;
        }
        // A PCRK or PCRH SSR on any journey is enough to return true, whatever the screen.
        for (int i = 0; i < journeySSrs.size(); i++) {

            for (int j = 0; j < journeySSrs.get(i).ssrs.size(); j++) {
                if (journeySSrs.get(i).ssrs.get(j).ssrCode.equalsIgnoreCase("PCRK") || journeySSrs.get(i).ssrs.get(j).ssrCode.equalsIgnoreCase("PCRH")) {
                    return true;
                }
            }

        }


        return false;
    }

    public boolean checkPcrkAvailableData() {
        try {
            if (bookingData2 == null) {
                bookingData2 = bookingData;
            }
            for (Journeys journey : bookingData.data.booking.journeys) {
                for (Journeys.segments segment : journey.segments) {
                    for (Journeys.PassengerSegment passengerSegment : segment.passengerSegment) {
                        if (passengerSegment.value.ssrs != null && passengerSegment.value.ssrs.size() > 0) {
                            for (Journeys.Ssrs ssrs : passengerSegment.value.ssrs) {
                                if (ssrs.ssrCode.equals("PCRK") || ssrs.ssrCode.equals("PCRH")) {
                                    if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                                        if (SingeltonClass.Instance().getModify_jrny_size() == 1) {
                                            // In a single-journey modify, the first PCRK or PCRH
                                            // found decides the result. It is true unless the
                                            // journey at modify_jrny_pos departs from "KWI",
                                            // except that PCRH always gives true. Later SSRs are
                                            // not looked at.
                                            return !bookingData.data.booking.journeys.get(SingeltonClass.Instance().modify_jrny_pos).designator.origin.equals("KWI") || ssrs.ssrCode.equals("PCRH");
                                        } else if (SingeltonClass.Instance().getModify_jrny_size() == 2) {
                                            // When two journeys are being modified, the result is
                                            // true if either journey's origin is not "KWI" or the
                                            // code found is PCRH. Any other modify size falls
                                            // through and the scan continues.
                                            return !bookingData.data.booking.journeys.get(0).designator.origin.equals("KWI") || !bookingData.data.booking.journeys.get(1).designator.origin.equals("KWI") || ssrs.ssrCode.equals("PCRH");
                                        }
                                    } else {
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // While modifying a flight, also look at the booking as it was before the change
            if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                // If bookingData2 was null on entry, it now refers to bookingData. This second
                // pass then rescans the same booking and counts only SSRs that carry a note.
                for (Journeys journey : bookingData2.data.booking.journeys) {
                    for (Journeys.segments segment : journey.segments) {
                        for (Journeys.PassengerSegment passengerSegment : segment.passengerSegment) {
                            if (passengerSegment.value.ssrs != null && passengerSegment.value.ssrs.size() > 0) {
                                for (Journeys.Ssrs ssrs : passengerSegment.value.ssrs) {
                                    if (ssrs.ssrCode.equals("PCRK") || ssrs.ssrCode.equals("PCRH")) {
                                        if (ssrs.note != null) {
                                            if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                                                if (SingeltonClass.Instance().getModify_jrny_size() == 1) {
                                                    // This uses the same rule as the first pass, applied
                                                    // to bookingData2's journeys, so modify_jrny_pos
                                                    // must be a valid index into that list too.
                                                    return !bookingData2.data.booking.journeys.get(SingeltonClass.Instance().modify_jrny_pos).designator.origin.equals("KWI") || ssrs.ssrCode.equals("PCRH");
                                                } else if (SingeltonClass.Instance().getModify_jrny_size() == 2) {
                                                    return !bookingData2.data.booking.journeys.get(0).designator.origin.equals("KWI") || !bookingData2.data.booking.journeys.get(1).designator.origin.equals("KWI") || ssrs.ssrCode.equals("PCRH");
                                                }
                                            } else {
                                                return true;
                                            }
                                        }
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

        return false;
    }

    public boolean checkPcrAvailable() {
        try {
            if (bookingData2 == null) {
                bookingData2 = bookingData;
            }
            // Any exception in these nested loops, such as a null segment list, is caught below,
            // and the method then reports false.
            for (Journeys journey : bookingData.data.booking.journeys) {
                for (Journeys.segments segment : journey.segments) {
                    for (Journeys.PassengerSegment passengerSegment : segment.passengerSegment) {
                        if (passengerSegment.value.ssrs != null && passengerSegment.value.ssrs.size() > 0) {
                            for (Journeys.Ssrs ssrs : passengerSegment.value.ssrs) {
                                if (ssrs.ssrCode.equals("PCRT") || ssrs.ssrCode.equals("PCRI")) {
                                    if (ssrs.note != null) {
                                        if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                                            if (SingeltonClass.Instance().getModify_jrny_size() == 1) {
                                                // This is the inverse of the PCRK rule: PCRT or PCRI
                                                // counts only when the modified journey's origin is
                                                // "KWI". An SSR without a note is skipped entirely.
                                                return bookingData.data.booking.journeys.get(SingeltonClass.Instance().modify_jrny_pos).designator.origin.equals("KWI");
                                            } else if (SingeltonClass.Instance().getModify_jrny_size() == 2) {
                                                // With two modified journeys, one "KWI" origin among
                                                // the first two journeys is enough to return true.
                                                return bookingData.data.booking.journeys.get(0).designator.origin.equals("KWI") || bookingData.data.booking.journeys.get(1).designator.origin.equals("KWI");
                                            }
                                        } else {
                                            return true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // While modifying a flight, also look at the booking as it was before the change
            if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                for (Journeys journey : bookingData2.data.booking.journeys) {
                    for (Journeys.segments segment : journey.segments) {
                        for (Journeys.PassengerSegment passengerSegment : segment.passengerSegment) {
                            if (passengerSegment.value.ssrs != null && passengerSegment.value.ssrs.size() > 0) {
                                for (Journeys.Ssrs ssrs : passengerSegment.value.ssrs) {
                                    if (ssrs.ssrCode.equals("PCRT") || ssrs.ssrCode.equals("PCRI")) {
                                        if (ssrs.note != null) {
                                            if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                                                if (SingeltonClass.Instance().getModify_jrny_size() == 1) {
                                                    return bookingData2.data.booking.journeys.get(SingeltonClass.Instance().modify_jrny_pos).designator.origin.equals("KWI");
                                                } else if (SingeltonClass.Instance().getModify_jrny_size() == 2) {
                                                    return bookingData2.data.booking.journeys.get(0).designator.origin.equals("KWI") || bookingData2.data.booking.journeys.get(1).designator.origin.equals("KWI");
                                                }
                                            } else {
                                                return true;
                                            }
                                        }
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

        return false;
    }

    private void setupClevertap(String screenname, String itinerarytype) {
        setupHuaweiKit();

    }

    private void setupHuaweiKit() {
        for (int i = 0; i < bookingData.data.booking.journeys.size(); i++) {
            String clev_tap_origin = bookingData.data.booking.journeys.get(i).designator.origin;
            String clev_tap_dest = bookingData.data.booking.journeys.get(i).designator.destination;
            String clev_tap_depaturetime = bookingData.data.booking.journeys.get(i).designator.departure;
            if (i == 0) {
                // The first journey is sent as "OW" and every later journey as "RT". The departure
                // value fills both time arguments.
                huaweiAddtoCart(clev_tap_depaturetime, clev_tap_depaturetime, clev_tap_origin, clev_tap_dest, "OW");
            } else {
                huaweiAddtoCart(clev_tap_depaturetime, clev_tap_depaturetime, clev_tap_origin, clev_tap_dest, "RT");
            }
        }
    }


    private void callCurrencyConverter() {
        // The amount is clev_tap_totprice, which is an empty string until it is assigned. The
        // target currency is always KWD.
        String url = CONSTATNTS.CURRENCY_CONVERTER + "?FromCurrencyCode=" + Utils.currency + "&ToCurrencyCode=KWD&Amount=" + clev_tap_totprice;

        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "GET", TravelExtrasActivity.this, listener, "PaymentDetails", "CurrencyConverter");
    }

    private void getCarbonData() {
        String url = CONSTATNTS.CARBON_FOOT;
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "GET", TravelExtrasActivity.this, listener, "getCarbonData", "getCarbonData");
    }

    private void setCarbonData(String response) {
        Gson gson = new Gson();
        CarbonFoot carbonData = gson.fromJson(response, CarbonFoot.class);
        // The carbon response is kept only when it carries passengers. Without passengers, the
        // list and adapter are left untouched.
        if (carbonData.getData().getPassengers() != null) {
            carbonJsonData = response;
            // In the check-in flow, no carbon row is added, but the adapter is still refreshed and
            // the seat fare check still runs.
            if (!fromCheckIn) {
                TravelExtrasModel travelExtrasModel_eatUpgrade = new TravelExtrasModel();
                travelExtrasModel_eatUpgrade.setSsrname(getString(R.string.carbon_foot_print));
                travelExtrasModel_eatUpgrade.setSsrcode("carbon");
                // Each successful response adds one row with code "carbon" to the end of the list.
                jrnysegmentlistpos.add(travelExtrasModel_eatUpgrade);
            }
            travelExtrasAdapter.notifyDataSetChanged();
            seatFareCheck();
        }
        // The IROP update runs whether or not carbon data was present.
        if (isIrop) {
            updateTravelIropData();
        }
    }

    private void checkCarbonstatus(String response) {

        Gson gson = new Gson();
        MealsModel mealsModel = gson.fromJson(response, MealsModel.class);
        int count = 0;
        // CO2 fees are counted across all passengers. One such fee on any passenger turns
        // carbonStatus on, and none turns it off.
        for (int passengerIndex = 0; passengerIndex < mealsModel.data.booking.passengers.size(); passengerIndex++) {
            Booking.Passenger passenger = mealsModel.data.booking.passengers.get(passengerIndex);
            for (int passengerValueIndex = 0; passengerValueIndex < passenger.value.fees.size(); passengerValueIndex++) {
                if (passenger.value.fees.get(passengerValueIndex).code.equals("CO2")) {
                    count++;
                }
            }
        }
        if (count > 0) {
            carbonStatus = true;
        } else {
            carbonStatus = false;
        }
        // The adapter may not exist yet when this response arrives, so it is refreshed only if it
        // has been created.
        if (travelExtrasAdapter != null) {
            travelExtrasAdapter.notifyDataSetChanged();
        }

    }

    public boolean getCarbonStatus() {
        return carbonStatus;
    }
}

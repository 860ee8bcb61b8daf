package com.gardania.jazeeraairways.Activities;

import android.content.SharedPreferences;
import com.gardania.jazeeraairways.Adapters.TravelExtrasAdapter;
import com.gardania.jazeeraairways.Models.Booking;
import com.gardania.jazeeraairways.Models.Breakdown;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.Utils.Utils;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds the SSR lists shown on the travel extras screen from the loaded booking, split into
 * general, checked-baggage and CB07 hand-baggage lists.
 */
public class TravelExtrasActivity extends BaseActivity implements TravelExtrasAdapter.onClickOfLayoutListener {
    private final List<Journeys.Ssrs> avlblSsrs = new ArrayList<>();
    private String previousScreen;
    private boolean isForFirstTime;
    private MealsModel bookingData, modifyBookingCompleteData;
    private String passenger = "";

    boolean isIrop;
    boolean seatFareClassCheck;

    public boolean fromCheckIn;

    private final List<Journeys.Ssrs> baggageAvlblSsrs = new ArrayList<>();
    private final List<Journeys.Ssrs> handBaggageAvlblSsrs = new ArrayList<>();
    private String selectedJourneyKeyInCheckInFlow = "";
    private List<Journeys.Ssrs> checkxbptssr = new ArrayList<>();

    /**
     * Rebuilds avlblSsrs, baggageAvlblSsrs and handBaggageAvlblSsrs from scratch on every call, so
     * calling it twice does not duplicate entries.
     */
    private void addAvailableSsr() {
        avlblSsrs.clear();
        baggageAvlblSsrs.clear();
        handBaggageAvlblSsrs.clear();
        // Reads passengers.get(0) without a size check, so a booking with no passengers throws
        // here before any list is filled.
        SharedPreferences.Editor editor = this.getSharedPreferences("MYpref", MODE_PRIVATE).edit();
        editor.putString("prmlastname", bookingData.data.booking.passengers.get(0).value.name.last);
        editor.apply();
        List<Journeys> journeys = new ArrayList<>();
        if (bookingData.data.booking.journeys != null && bookingData.data.booking.journeys.size() > 0) {
            journeys = bookingData.data.booking.journeys;
        }

        // When exactly one journey is being modified, only that journey is processed. Position 1
        // picks the second journey and any other value picks the first.
        if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
            try {
                if (SingeltonClass.Instance().getModify_jrny_size() == 1) {
                    journeys = new ArrayList<>();
                    if (SingeltonClass.Instance().getModify_jrny_pos() == 1) {
                        journeys.add(bookingData.data.booking.journeys.get(1));
                    } else {
                        journeys.add(bookingData.data.booking.journeys.get(0));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The check-in flow replaces any earlier choice with only the journeys whose key equals
        // selectedJourneyKeyInCheckInFlow. If no key matches, the list ends up empty and no
        // segment SSRs are built.
        if (fromCheckIn) {
            journeys = new ArrayList<>();
            for (int i = 0; i < bookingData.data.booking.journeys.size(); i++) {
                if (bookingData.data.booking.journeys.get(i).journeyKey.equals(selectedJourneyKeyInCheckInFlow)) {
                    journeys.add(bookingData.data.booking.journeys.get(i));
                }
            }
        }

        // While modifying a flight, a standby segment on an ES/XS fare allows seat SSRs
        if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
            try {
                // Scans modifyBookingCompleteData, not bookingData, so the standby check reflects
                // the modified itinerary. The flag is only ever set to true here and never reset
                // in this method.
                for (Journeys journey : modifyBookingCompleteData.data.booking.journeys) {
                    for (Journeys.segments segments : journey.segments) {
                        for (Journeys.fares fare : segments.fares) {
                            if (fare.fareClassOfService.equalsIgnoreCase("ES") || fare.fareClassOfService.equalsIgnoreCase("XS")) {
                                if (segments.isStandby) {
                                    seatFareClassCheck = true;
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        for (int index = 0; index < journeys.size(); index++) {
            Journeys journey = journeys.get(index);

            for (Journeys.segments segment : journey.segments) {
                for (Journeys.PassengerSegment passengerSegment : segment.passengerSegment) {
                    // Outside the modify flows, or when seatFareClassCheck allows it, purchased
                    // seats become "seat" SSRs. The else branch builds the same entry, so seats
                    // are added in every flow.
                    if (!"ModifyFlightDeparture".equalsIgnoreCase(previousScreen) && !"ModifyFlightReturn".equalsIgnoreCase(previousScreen) || seatFareClassCheck) {
                        if (passengerSegment.value != null && passengerSegment.value.seats != null && passengerSegment.value.seats.size() > 0) {
                            Journeys.Ssrs apiSsr = new Journeys.Ssrs();
                            apiSsr.destination = segment.designator.destination;
                            apiSsr.origin = segment.designator.origin;
                            apiSsr.segmentKey = segment.segmentKey;
                            apiSsr.ssrCode = "seat";
                            // isAlreadypurchased mirrors isForFirstTime, which marks seats loaded
                            // from the initial booking as owned rather than newly selected.
                            apiSsr.isAlreadypurchased = isForFirstTime;
                            apiSsr.journeyKey = journey.journeyKey;
                            apiSsr.passengerKey = passengerSegment.key;
                            // Copies the passenger type code from the first passenger whose key
                            // matches, ignoring case. Blank keys or blank type codes leave
                            // passengerTypeCode unset.
                            for (Booking.Passenger tempPassenger : bookingData.data.booking.passengers) {
                                if (tempPassenger.key != null && !tempPassenger.key.isEmpty() && apiSsr.passengerKey != null && !apiSsr.passengerKey.isEmpty()) {
                                    if (apiSsr.passengerKey.equalsIgnoreCase(tempPassenger.key)) {
                                        if (tempPassenger.value.passengerTypeCode != null && !tempPassenger.value.passengerTypeCode.isEmpty()) {
                                            apiSsr.passengerTypeCode = tempPassenger.value.passengerTypeCode;
                                        }
                                        break;
                                    }
                                }
                            }
                            avlblSsrs.add(apiSsr);
                        }
                    } else {
                        if (passengerSegment.value != null && passengerSegment.value.seats != null && passengerSegment.value.seats.size() > 0) {
                            Journeys.Ssrs apiSsr = new Journeys.Ssrs();
                            apiSsr.destination = segment.designator.destination;
                            apiSsr.origin = segment.designator.origin;
                            apiSsr.segmentKey = segment.segmentKey;
                            apiSsr.ssrCode = "seat";
                            apiSsr.isAlreadypurchased = isForFirstTime;
                            apiSsr.journeyKey = journey.journeyKey;
                            apiSsr.passengerKey = passengerSegment.key;
                            for (Booking.Passenger tempPassenger : bookingData.data.booking.passengers) {
                                if (tempPassenger.key != null && !tempPassenger.key.isEmpty() && apiSsr.passengerKey != null && !apiSsr.passengerKey.isEmpty()) {
                                    if (apiSsr.passengerKey.equalsIgnoreCase(tempPassenger.key)) {
                                        if (tempPassenger.value.passengerTypeCode != null && !tempPassenger.value.passengerTypeCode.isEmpty()) {
                                            apiSsr.passengerTypeCode = tempPassenger.value.passengerTypeCode;
                                        }
                                        break;
                                    }
                                }
                            }
                            avlblSsrs.add(apiSsr);
                        }
                    }

                    // Snapshots avlblSsrs after every passenger segment on the first load. The
                    // last snapshot therefore holds all seats plus the earlier segments' SSRs.
                    if (isForFirstTime) {
                        Utils.alreadyPurchasedSsrs = new ArrayList<>(avlblSsrs);
                    }

                    // Assumes passengerSegment.value is non-null here, even though the seat check
                    // above tolerates null.
                    if (passengerSegment.value.ssrs != null && passengerSegment.value.ssrs.size() > 0) {
                        for (Journeys.Ssrs apiSsr : passengerSegment.value.ssrs) {
                            if (Utils.isSsrBaggageOrNot(apiSsr.ssrCode)) {
                                // Baggage SSRs take the journey's origin and destination, so one
                                // bag covers all segments of the journey. Other SSRs use the
                                // market if present, otherwise the segment.
                                apiSsr.destination = journey.designator.destination;
                                apiSsr.origin = journey.designator.origin;

                                apiSsr.passengerKey = passengerSegment.key;
                                for (Booking.Passenger tempPassenger : bookingData.data.booking.passengers) {
                                    if (tempPassenger.key != null && !tempPassenger.key.isEmpty() && apiSsr.passengerKey != null && !apiSsr.passengerKey.isEmpty()) {
                                        if (apiSsr.passengerKey.equalsIgnoreCase(tempPassenger.key)) {
                                            if (tempPassenger.value.passengerTypeCode != null && !tempPassenger.value.passengerTypeCode.isEmpty()) {
                                                apiSsr.passengerTypeCode = tempPassenger.value.passengerTypeCode;
                                            }
                                            break;
                                        }
                                    }
                                }

                                // Both branches add to the same list, so isIrop has no effect on
                                // baggage placement.
                                if (isIrop) {
                                    baggageAvlblSsrs.add(apiSsr);
                                } else {
                                    baggageAvlblSsrs.add(apiSsr);
                                }
                            }

                            if (apiSsr.market != null) {
                                if (!Utils.isSsrBaggageOrNot(apiSsr.ssrCode)) {
                                    apiSsr.destination = apiSsr.market.destination;
                                    apiSsr.origin = apiSsr.market.origin;
                                }
                            } else {
                                if (!Utils.isSsrBaggageOrNot(apiSsr.ssrCode)) {
                                    apiSsr.destination = segment.designator.destination;
                                    apiSsr.origin = segment.designator.origin;
                                }
                            }

                            apiSsr.segmentKey = segment.segmentKey;
                            apiSsr.journeyKey = journey.journeyKey;
                            apiSsr.passengerKey = passengerSegment.key;
                            for (Booking.Passenger tempPassenger : bookingData.data.booking.passengers) {
                                if (tempPassenger.key != null && !tempPassenger.key.isEmpty() && apiSsr.passengerKey != null && !apiSsr.passengerKey.isEmpty()) {
                                    if (apiSsr.passengerKey.equalsIgnoreCase(tempPassenger.key)) {
                                        if (tempPassenger.value.passengerTypeCode != null && !tempPassenger.value.passengerTypeCode.isEmpty()) {
                                            apiSsr.passengerTypeCode = tempPassenger.value.passengerTypeCode;
                                        }
                                        break;
                                    }
                                }
                            }

                            // Take the SSR price from the passenger's matching fee and drop that fee from the list
                            try {
                                if (fromCheckIn || "ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                                    if (bookingData.data.booking.passengers != null && bookingData.data.booking.passengers.size() > 0) {
                                        for (Booking.Passenger tempPassenger : bookingData.data.booking.passengers) {
                                            if (passengerSegment.key.equalsIgnoreCase(tempPassenger.key)) {
                                                List<Booking.Services> services = tempPassenger.value.fees;
                                                List<Booking.Services> servicesTemp = new ArrayList<>();
                                                for (Booking.Services tempServices : services) {
                                                    if (tempServices.flightReference != null) {
                                                        if (tempServices.ssrCode != null && segment.flightReference != null) {
                                                            if (segment.flightReference.equalsIgnoreCase(tempServices.flightReference) && tempServices.ssrCode.equalsIgnoreCase(apiSsr.ssrCode)) {
                                                                for (Booking.ServiceCharge serviceCharge : tempServices.serviceCharges) {
                                                                    if (apiSsr.ssrCode.equalsIgnoreCase(serviceCharge.code) && !apiSsr.inBundle) {
                                                                        // With several matching charges the last one wins.
                                                                        // For example, charges of 5 and 8 with the same code
                                                                        // leave a price of 8.
                                                                        apiSsr.price = serviceCharge.amount;
                                                                        servicesTemp.add(tempServices);
                                                                    }
                                                                }

                                                            }
                                                        }
                                                    }

                                                }
                                                // Removing matched fees mutates the passenger's fee
                                                // list in the booking, so a later SSR with the same
                                                // code on the same flight finds no fee and keeps its
                                                // default price.
                                                if (!servicesTemp.isEmpty())
                                                    services.removeAll(servicesTemp);
                                            }
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Every SSR on the segment is added to avlblSsrs, including baggage
                            // SSRs already placed in baggageAvlblSsrs.
                            avlblSsrs.add(apiSsr);
                        }
                    }

                    // Second pass over the same SSRs. CB07 goes to the hand-baggage list with
                    // journey-level origin and destination. Keys and locations are reassigned, but
                    // avlblSsrs is not appended again.
                    if (passengerSegment.value.ssrs != null && passengerSegment.value.ssrs.size() > 0) {
                        for (Journeys.Ssrs apiSsr : passengerSegment.value.ssrs) {
                            if (apiSsr.ssrCode.equalsIgnoreCase("CB07")) {
                                apiSsr.destination = journey.designator.destination;
                                apiSsr.origin = journey.designator.origin;

                                apiSsr.passengerKey = passengerSegment.key;
                                for (Booking.Passenger tempPassenger : bookingData.data.booking.passengers) {
                                    if (tempPassenger.key != null && !tempPassenger.key.isEmpty() && apiSsr.passengerKey != null && !apiSsr.passengerKey.isEmpty()) {
                                        if (apiSsr.passengerKey.equalsIgnoreCase(tempPassenger.key)) {
                                            if (tempPassenger.value.passengerTypeCode != null && !tempPassenger.value.passengerTypeCode.isEmpty()) {
                                                apiSsr.passengerTypeCode = tempPassenger.value.passengerTypeCode;
                                            }
                                            break;
                                        }
                                    }
                                }

                                if (isIrop) {
                                    handBaggageAvlblSsrs.add(apiSsr);
                                } else {
                                    handBaggageAvlblSsrs.add(apiSsr);
                                }
                            }

                            if (apiSsr.market != null) {
                                if (!apiSsr.ssrCode.equalsIgnoreCase("CB07")) {
                                    apiSsr.destination = apiSsr.market.destination;
                                    apiSsr.origin = apiSsr.market.origin;
                                }
                            } else {
                                if (!apiSsr.ssrCode.equalsIgnoreCase("CB07")) {
                                    apiSsr.destination = segment.designator.destination;
                                    apiSsr.origin = segment.designator.origin;
                                }
                            }

                            apiSsr.segmentKey = segment.segmentKey;
                            apiSsr.journeyKey = journey.journeyKey;
                        }
                    }
                }


            }
        }


        // PFCI, PCAR and PFLY service charges and PFL special-service charges from the booking
        // breakdown become code-only SSRs with no keys, route or price. breakdown itself must be
        // non-null.
        if (bookingData.data.booking.breakdown.passengerTotals != null && bookingData.data.booking.breakdown.passengerTotals.services != null) {
            for (Breakdown.Charges charges : bookingData.data.booking.breakdown.passengerTotals.services.charges) {
                if (charges.code.equalsIgnoreCase("PFCI") || charges.code.equalsIgnoreCase("PCAR")
                        || charges.code.equalsIgnoreCase("PFLY")) {
                    Journeys.Ssrs ssrs = new Journeys.Ssrs();
                    ssrs.ssrCode = charges.code;
                    avlblSsrs.add(ssrs);
                }
            }
        }
        if (bookingData.data.booking.breakdown.passengerTotals != null && bookingData.data.booking.breakdown.passengerTotals.specialServices != null) {
            for (Breakdown.Charges charges : bookingData.data.booking.breakdown.passengerTotals.specialServices.charges) {
                if (charges.code.equalsIgnoreCase("PFL")) {
                    Journeys.Ssrs ssrs = new Journeys.Ssrs();
                    ssrs.ssrCode = charges.code;
                    avlblSsrs.add(ssrs);
                }
            }
        }


        // Runs only once per process through the static flag. checkxbptssr aliases the live
        // avlblSsrs list rather than copying it, so later clears also empty it.
        if (!Utils.isAlreadyAdded) {
            Utils.isAlreadyAdded = true;
            checkxbptssr = avlblSsrs;
            if (bookingData.data != null && bookingData.data.booking.passengers != null
                    && !bookingData.data.booking.passengers.isEmpty()) {
                // The passenger list stored here is the same one whose fees were pruned above, so
                // the stored fee details exclude SSR fees already priced.
                Utils.bookingFlowSelectedPassengerFeeDetails = bookingData.data.booking.passengers;
            }
        }
        // Runs after all lists are filled so the seat fare check sees the final SSR set.
        seatFareCheck();

        // In the check-in flow, services and bundle services data are appended to the list
        if (fromCheckIn) {
            setServicesData();
            setBundleFareServicesData();

        }
    }

}

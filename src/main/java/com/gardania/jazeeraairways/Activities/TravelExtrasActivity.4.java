package com.gardania.jazeeraairways.Activities;

import com.gardania.jazeeraairways.Adapters.TravelExtrasAdapter;
import com.gardania.jazeeraairways.Models.Booking;
import com.gardania.jazeeraairways.Models.Breakdown;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.Models.PassangerDetailModel;
import com.gardania.jazeeraairways.Models.TripsDetailModel;
import com.gardania.jazeeraairways.Utils.Utils;
import java.util.ArrayList;
import java.util.List;

public class TravelExtrasActivity extends BaseActivity implements TravelExtrasAdapter.onClickOfLayoutListener {
    private MealsModel bookingData;
    private String previousScreen;
    public boolean fromCheckIn;
    private final List<Journeys.Ssrs> avlblSsrs = new ArrayList<>();
    private String passenger = "";
    private ArrayList<PassangerDetailModel> passlist = new ArrayList<>();
    private String selectedJourneyKeyInCheckInFlow = "";

    /**
     * Collects every SSR on the in-scope journeys into avlblSsrs. Each SSR is stamped with its
     * origin, destination, segment, journey and passenger keys and, where known, its passenger
     * type. Entries are appended and never cleared, so calling this twice duplicates them.
     */
    private void addAvailableSsrForMeals() {

        List<Journeys> listOfJourneys = new ArrayList<>();
        // A null or empty journey list leaves an empty list here, and nothing is added unless one
        // of the branches below replaces it.
        if (bookingData.data.booking.journeys != null && bookingData.data.booking.journeys.size() > 0) {
            listOfJourneys = bookingData.data.booking.journeys;
        }
        if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen)
                || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
            // With a single journey being modified, only that journey is scanned. Position 1 takes
            // the second journey, any other value takes the first. A position of 1 needs at least
            // two journeys or get(1) throws.
            if (SingeltonClass.Instance().getModify_jrny_size() == 1) {
                listOfJourneys = new ArrayList<>();
                if (SingeltonClass.Instance().getModify_jrny_pos() == 1) {
                    listOfJourneys.add(bookingData.data.booking.journeys.get(1));
                } else {
                    listOfJourneys.add(bookingData.data.booking.journeys.get(0));
                }
            }
        }

        // Check-in narrows the list to the journey whose key equals the selected one, overriding
        // the modify-flight narrowing above. An empty or unmatched key leaves no journeys, so
        // nothing is added.
        if (fromCheckIn) {
            listOfJourneys = new ArrayList<>();
            for (int i = 0; i < bookingData.data.booking.journeys.size(); i++) {
                if (bookingData.data.booking.journeys.get(i).journeyKey.equals(selectedJourneyKeyInCheckInFlow)) {
                    listOfJourneys.add(bookingData.data.booking.journeys.get(i));
                }
            }
        }

        for (Journeys journey : listOfJourneys) {
            for (Journeys.segments segment : journey.segments) {
                for (Journeys.PassengerSegment passengerSegment : segment.passengerSegment) {
                    if (passengerSegment.value.ssrs != null && passengerSegment.value.ssrs.size() > 0) {
                        for (Journeys.Ssrs ssrs : passengerSegment.value.ssrs) {
                            // Prices are copied from passenger fees only when coming from check-in
                            // or a modify-flight screen. On other screens the SSRs keep whatever
                            // price they already carry.
                            if (fromCheckIn || "ModifyFlightDeparture".equalsIgnoreCase(previousScreen)
                                    || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                            // Any exception during fee matching, such as a null fee list or null
                            // service charges, is printed and skipped. The SSR is still keyed and
                            // added below, though perhaps without a price.
                            try {
                                if (bookingData.data.booking.passengers != null && bookingData.data.booking.passengers.size() > 0)
                                    for (Booking.Passenger passenger1 : bookingData.data.booking.passengers) {
                                        if (passengerSegment.key.equalsIgnoreCase(passenger1.key)) {
                                            List<Booking.Services> servicesList = passenger1.value.fees;
                                            List<Booking.Services> servicesList1 = new ArrayList<>();
                                            for (Booking.Services s : servicesList) {
                                                if (s.flightReference != null && s.ssrCode != null) {
                                                    if (segment.flightReference != null && s.flightReference != null) {
                                                        if (segment.flightReference.equalsIgnoreCase(s.flightReference) && s.ssrCode.equalsIgnoreCase(ssrs.ssrCode)) {
                                                            for (Booking.ServiceCharge serviceCharge : s.serviceCharges) {
                                                                if (ssrs.ssrCode.equalsIgnoreCase(serviceCharge.code)) {
                                                                    // Bundled SSRs keep their existing price, and their
                                                                    // fee stays in the list.
                                                                    if (!ssrs.inBundle)  {
                                                                        ssrs.price = serviceCharge.amount;
                                                                        // One fee can be added more than once if it carries
                                                                        // several matching charges. removeAll still drops it
                                                                        // once, since it removes every equal element.
                                                                        servicesList1.add(s);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            if (!servicesList1.isEmpty()) {
                                                // Drops the fees just priced from the passenger's
                                                // fee list, which is shared state. Every later SSR
                                                // with the same code on the same flight then finds
                                                // no match and keeps its own price, so each fee is
                                                // applied at most once.
                                                servicesList.removeAll(servicesList1);
                                            }
                                        }
                                    }
                                }catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // ssrs.market must be non-null here, since this line runs outside the
                            // try block.
                            ssrs.destination = ssrs.market.destination;
                            ssrs.origin = ssrs.market.origin;
                            ssrs.segmentKey = segment.segmentKey;
                            ssrs.journeyKey = journey.journeyKey;
                            ssrs.passengerKey = passengerSegment.key;
                            // Copies the passenger type from the first passenger whose key
                            // matches, ignoring case. The type stays unchanged when there is no
                            // match or the passenger's type is empty.
                            for (Booking.Passenger passenger : bookingData.data.booking.passengers) {
                                if (passenger.key != null && !passenger.key.isEmpty()) {
                                    if (ssrs.passengerKey != null && !ssrs.passengerKey.isEmpty()) {
                                        if (ssrs.passengerKey.equalsIgnoreCase(passenger.key)) {
                                            if (passenger.value.passengerTypeCode != null && !passenger.value.passengerTypeCode.isEmpty()) {
                                                ssrs.passengerTypeCode = passenger.value.passengerTypeCode;
                                            }
                                            break;
                                        }
                                    }
                                }
                            }
                            // The same Ssrs objects are stored, not copies, so the price and key
                            // changes above are visible through the booking data too.
                            avlblSsrs.add(ssrs);
                        }
                    }
                }
            }
        }
    }

    /**
     * Resets the extras flags on the singleton, then sets each flag that any special-service
     * charge in the booking matches. In check-in most flags are set only when the charge belongs
     * to a passenger in the singleton's trip list. Duty-free and bundle flags are not reset here.
     */
    private void setServicesData() {
        if (bookingData.data.booking.breakdown.passengerTotals.specialServices != null) {
            List<Breakdown.Charges> charges = bookingData.data.booking.breakdown.passengerTotals.specialServices.charges;
            // The reset runs before the loop so the flags reflect only this booking's charges.
            // Once set to true inside the loop, a flag is never cleared again.
            SingeltonClass.Instance().setMealSelected(false);
            SingeltonClass.Instance().setBaggageChecked(false);
            SingeltonClass.Instance().setHandBaggageChecked(false);
            SingeltonClass.Instance().setCrossAirlineBaggageChecked(false);
            SingeltonClass.Instance().setMeetAndAssistChecked(false);
            SingeltonClass.Instance().setWheelChairServiceSelected(false);
            SingeltonClass.Instance().setFlyAHeadServiceChecked(false);
            SingeltonClass.Instance().setVisaDeliveryAndImmigrationSupportChecked(false);
            SingeltonClass.Instance().setSpecialAssistanceChecked(false);
            SingeltonClass.Instance().setBundlePackageSectionSelected(false);
            SingeltonClass.Instance().setLoungeSelected(false);
            SingeltonClass.Instance().setPrioritySelected(false);
            SingeltonClass.Instance().setNonStandardBaggageChecked(false);

            for (Breakdown.Charges charge : charges) {
                boolean isCurrentPassengerContainsService = false;
                // getPasslist must be non-null in check-in, or the loop throws. The exception is
                // caught below, and the flag then stays false.
                List<TripsDetailModel> tripList = SingeltonClass.Instance().getPasslist();
                try {
                    if (fromCheckIn) {
                        // Scans every collected SSR with this charge's code and sets the flag if
                        // any of their passenger keys is in the trip list. This relies on
                        // addAvailableSsrForMeals having filled avlblSsrs first.
                        for (int i = 0; i < avlblSsrs.size(); i++) {
                            String passKey = "";
                            if (avlblSsrs.get(i).ssrCode != null) {
                                if (!avlblSsrs.get(i).ssrCode.isEmpty()) {
                                    if (avlblSsrs.get(i).ssrCode.equals(charge.code)) {
                                        passKey = avlblSsrs.get(i).passengerKey;
                                    }
                                }
                            }
                            for (TripsDetailModel trip : tripList) {
                                if (passKey != null) {
                                    if (!passKey.isEmpty()) {
                                        if (passKey.equals(trip.getPasskey())) {
                                            isCurrentPassengerContainsService = true;
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                // Meals are flagged by code alone, even in check-in, without the per-passenger
                // check.
                if (!Utils.getMealsNameEng(this, charge.code).isEmpty()) {
                    SingeltonClass.Instance().setMealSelected(true);
                }

                if (!Utils.getDutyFreeNameEng(this, charge.code).isEmpty()) {
                    if (fromCheckIn) {
                        if (isCurrentPassengerContainsService) {
                            SingeltonClass.Instance().setDutyFreeSelected(true);
                        }
                    } else {
                        SingeltonClass.Instance().setDutyFreeSelected(true);
                    }
                }

                if (Utils.isSsrBaggageOrNot(charge.code)) {
                    if (fromCheckIn) {
                        if (isCurrentPassengerContainsService) {
                            SingeltonClass.Instance().setBaggageChecked(true);
                        }
                    } else {
                        SingeltonClass.Instance().setBaggageChecked(true);
                    }
                }

                // These checks call charge.code directly, so a null code would throw here, outside
                // the try block.
                if (charge.code.equalsIgnoreCase("CB07")) {
                    if (fromCheckIn) {
                        if (isCurrentPassengerContainsService) {
                            SingeltonClass.Instance().setHandBaggageChecked(true);
                        }
                    } else {
                        SingeltonClass.Instance().setHandBaggageChecked(true);
                    }
                }

                if (charge.code.equalsIgnoreCase("XBPT")) {
                    if (fromCheckIn) {
                        if (isCurrentPassengerContainsService) {
                            SingeltonClass.Instance().setCrossAirlineBaggageChecked(true);
                        }
                    } else {
                        SingeltonClass.Instance().setCrossAirlineBaggageChecked(true);
                    }
                }

                if (charge.code.equalsIgnoreCase("HMAD") || charge.code.equalsIgnoreCase("HMAA")) {
                    if (fromCheckIn) {
                        if (isCurrentPassengerContainsService) {
                            SingeltonClass.Instance().setMeetAndAssistChecked(true);
                        }
                    } else {
                        SingeltonClass.Instance().setMeetAndAssistChecked(true);
                    }
                }

                // Fly-ahead is flagged whenever the code matches one of the eligible codes,
                // case-insensitively, in either flow. The per-passenger check does not apply.
                if (Utils.flyAHeadSettingDetailsResponseData != null
                        && Utils.flyAHeadSettingDetailsResponseData.response != null
                        && Utils.flyAHeadSettingDetailsResponseData.response.data != null && Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes != null
                        && !Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes.isEmpty()) {
                    for (String code : Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes) {
                        if (code != null && !code.isEmpty()) {
                            if (charge.code.equalsIgnoreCase(code)) {
                                SingeltonClass.Instance().setFlyAHeadServiceChecked(true);
                            }
                        }
                    }
                }

                if (charge.code.equalsIgnoreCase("HVIS")) {
                    if (fromCheckIn) {
                        if (isCurrentPassengerContainsService) {
                            SingeltonClass.Instance().setVisaDeliveryAndImmigrationSupportChecked(true);
                        }
                    } else {
                        SingeltonClass.Instance().setVisaDeliveryAndImmigrationSupportChecked(true);
                    }
                }

                if (charge.code.equalsIgnoreCase("HSPC")) {
                    if (fromCheckIn) {
                        if (isCurrentPassengerContainsService) {
                            SingeltonClass.Instance().setSpecialAssistanceChecked(true);
                        }
                    } else {
                        SingeltonClass.Instance().setSpecialAssistanceChecked(true);
                    }
                }

                /** If a wheel chair service type is selected */
                if (charge.code.contains("WCHS") || charge.code.contains("WCHR") || charge.code.contains("WCHC")) {
                    if (fromCheckIn) {
                        if (isCurrentPassengerContainsService) {
                            SingeltonClass.Instance().setWheelChairServiceSelected(true);
                        }
                    } else {
                        SingeltonClass.Instance().setWheelChairServiceSelected(true);
                    }
                }

                if (charge.code.contains("PRRT")) {
                    if (fromCheckIn) {
                        if (isCurrentPassengerContainsService) {
                            SingeltonClass.Instance().setPrioritySelected(true);
                        }
                    } else {
                        SingeltonClass.Instance().setPrioritySelected(true);
                    }
                }

                if (charge.code.contains("LOUC") || charge.code.contains("LOUN")) {
                    if (fromCheckIn) {
                        if (isCurrentPassengerContainsService) {
                            SingeltonClass.Instance().setLoungeSelected(true);
                        }
                    } else {
                        SingeltonClass.Instance().setLoungeSelected(true);
                    }
                }

                // SPEQ must match exactly, ignoring case, while the other codes match as
                // substrings, case-sensitively.
                if (charge.code.equalsIgnoreCase("SPEQ") || charge.code.contains("MUSI") || charge.code.contains("TVS1") || charge.code.contains("TVS2") || charge.code.contains("NSBG")) {
                    if (fromCheckIn) {
                        if (isCurrentPassengerContainsService) {
                            SingeltonClass.Instance().setNonStandardBaggageChecked(true);
                        }
                    } else {
                        SingeltonClass.Instance().setNonStandardBaggageChecked(true);
                    }
                }
            }
        } else {
            // With no special services at all, every flag is cleared except duty-free.
            SingeltonClass.Instance().setMealSelected(false);
            SingeltonClass.Instance().setBaggageChecked(false);
            SingeltonClass.Instance().setHandBaggageChecked(false);
            SingeltonClass.Instance().setCrossAirlineBaggageChecked(false);
            SingeltonClass.Instance().setMeetAndAssistChecked(false);
            SingeltonClass.Instance().setWheelChairServiceSelected(false);
            SingeltonClass.Instance().setFlyAHeadServiceChecked(false);
            SingeltonClass.Instance().setVisaDeliveryAndImmigrationSupportChecked(false);
            SingeltonClass.Instance().setSpecialAssistanceChecked(false);
            SingeltonClass.Instance().setBundlePackageSectionSelected(false);
            SingeltonClass.Instance().setLoungeSelected(false);
            SingeltonClass.Instance().setPrioritySelected(false);
            SingeltonClass.Instance().setNonStandardBaggageChecked(false);
        }
    }
}

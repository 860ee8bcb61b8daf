package com.gardania.jazeeraairways.Activities;

import android.text.TextUtils;
import com.gardania.jazeeraairways.Models.Booking;
import com.gardania.jazeeraairways.Models.BookingFlowSelectedInfantDetails;
import com.gardania.jazeeraairways.Models.Breakdown;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Screen that posts booking comments after confirmation. Each SSR, seat, fee and duty-free
 * purchase becomes a "Default" comment on the record locator.
 */
public class BookingConfirmationActivity extends BaseActivity {

    private MealsModel bookingData;
    private List<Journeys> details;
    private String code = "";
    ArrayList<String> quoteIDList = new ArrayList<>();
    private APIClientListener listener;
    private String passengerKey;
    String amount;
    String previousScreen;

    /**
     * Builds one flat SSR list from the booking, drops the entries already on the booking when
     * coming from manage booking or a flight change, and posts the rest as comments in one POST.
     * Any exception is printed and swallowed, so a bad field ends the step it is in rather than
     * the screen.
     */
    private void callAddCommentinBookingAPI(String recordLocator) {
        try {
            // Holds every SSR, seat and fee taken from the booking, in the order they are
            // gathered. The comment loops below walk it in that same order.
            List<Journeys.Ssrs> ssrList = new ArrayList<>();
            // One entry per booking passenger is added later, even for a passenger with no
            // duty-free items.
            List<DutyFreeSelectedPassengers> dutyFreeSelectedPassengersList = new ArrayList<>();
            for (Journeys journeys : bookingData.data.booking.journeys) {
                for (Journeys.segments segments : journeys.segments) {
                    // Flight label such as carrier code "J9" and identifier "123" giving "J9 123".
                    // This is the text shown in the comment.
                    String flightNo = segments.identifier.carrierCode + " " + segments.identifier.identifier;
                    // Keeps only the date part of the ISO departure, so "2024-05-01T10:30:00"
                    // becomes "2024-05-01".
                    String segmentNo = segments.designator.departure.split("T")[0];
                        for (Journeys.PassengerSegment passengerSegments:
                                segments.passengerSegment) {
                            if (passengerSegments.value.ssrs!=null && passengerSegments.value.ssrs.size()>0){
                                for (Journeys.Ssrs ssrs:
                                        passengerSegments.value.ssrs) {
                                    // Copies market and segment context onto each SSR object. The
                                    // grouping and comment steps read these fields and no longer
                                    // look at the segment.
                                    ssrs.destination = ssrs.market.destination;
                                    ssrs.origin = ssrs.market.origin;
                                    ssrs.segmentKey = segments.segmentKey;
                                    ssrs.flightNo = flightNo;
                                    ssrs.journeyKey = journeys.journeyKey;
                                    ssrs.departure = segmentNo;
                                    // The same Ssrs instances from the booking model are added and
                                    // changed in place, not copies.
                                    ssrList.add(ssrs);
                                }
                            }
                    }
                }
            }
            // Service charges are only read when both passengerTotals and services are present. A
            // null charges list inside would still throw and end the outer try.
            if (bookingData.data.booking.breakdown.passengerTotals != null &&
                    bookingData.data.booking.breakdown.passengerTotals.services != null) {
                for (int i = 0; i < bookingData.data.booking.breakdown.passengerTotals.services.charges.size(); i++) {

                    Breakdown.Charges charges = bookingData.data.booking.breakdown.passengerTotals.services.charges.get(i);
                    if (charges.code != null && !charges.code.isEmpty()) {
                        // Only these three charge codes are considered here. The later early
                        // check-in branch matches PCAR, PFL and PFLY by substring.
                        if (charges.code.equalsIgnoreCase("PFCI") ||
                                charges.code.equalsIgnoreCase("PCAR") ||
                                charges.code.equalsIgnoreCase("PFLY")) {
                            Journeys.Ssrs ssrs = new Journeys.Ssrs();
                            if (ssrs.passengerKey != null && !ssrs.passengerKey.isEmpty()) {
                                ssrs.ssrCode = charges.code;
                                ssrList.add(ssrs);
                            }
                        }
                    }
                }
            }
            if (bookingData.data.booking.breakdown.passengerTotals != null &&
                    bookingData.data.booking.breakdown.passengerTotals.specialServices != null) {
                for (int i = 0; i < bookingData.data.booking.breakdown.passengerTotals.specialServices.charges.size(); i++) {
                    Breakdown.Charges charges = bookingData.data.booking.breakdown.passengerTotals.specialServices.charges.get(i);
                    // The special-services pass looks only at the PFL charge code.
                    if (charges.code != null && !charges.code.isEmpty() && charges.code.equalsIgnoreCase("PFL")) {
                        Journeys.Ssrs ssrs = new Journeys.Ssrs();
                        if (ssrs.passengerKey != null && !ssrs.passengerKey.isEmpty()) {
                            ssrs.ssrCode = charges.code;
                            ssrList.add(ssrs);
                        }
                    }
                }
            }

            // Second walk over the segments, for seats. A seat entry carries the segment's
            // designator origin and destination instead of a market.
            for (Journeys journeys : bookingData.data.booking.journeys) {
                for (Journeys.segments segments : journeys.segments) {
                    String flightNo = segments.identifier.carrierCode + " " + segments.identifier.identifier;
                    for (Journeys.PassengerSegment passengerSegment:
                            segments.passengerSegment) {
                        if (passengerSegment.value!=null && passengerSegment.value.seats!=null
                                && passengerSegment.value.seats.size()>0){
                            // A seat becomes a synthetic SSR with code "seat". The comment loops
                            // map that code to the seat's unit designator.
                            Journeys.Ssrs ssrs = new Journeys.Ssrs();
                            if (passengerSegment.value.seats.size() > 0) {
                                // Only the first seat per passenger segment is taken.
                                Journeys.Seats seats = passengerSegment.value.seats.get(0);
                                ssrs.destination = segments.designator.destination;
                                ssrs.origin = segments.designator.origin;
                                ssrs.segmentKey = segments.segmentKey;
                                ssrs.ssrCode = "seat";
                                ssrs.flightNo = flightNo;
                                ssrs.seatDesignator = seats.unitDesignator;
                                ssrs.journeyKey = journeys.journeyKey;
                                Utils.e("TAG", "callAddCommentinBookingAPI:passengerKey.size--> "+passengerSegment.value.passengerKey);
                                // The seat entry keeps the passenger key so the comment loops can
                                // resolve the passenger's name.
                                ssrs.passengerKey = passengerSegment.value.passengerKey;
                                ssrList.add(ssrs);
                            }
                        }
                    }
                }
            }

            // Adds a CO2 entry for each passenger that has a CO2 fee, keyed by the passenger key,
            // so a Carbon Offset line can be matched to a passenger.
            if (bookingData.data != null) {
                for (int i = 0; i < bookingData.data.booking.passengers.size(); i++) {
                    for (int j = 0; j < bookingData.data.booking.passengers.get(i).value.fees.size(); j++) {
                        // The first equalsIgnoreCase runs before the null check below it, so a fee
                        // with a null code throws here.
                        if (bookingData.data.booking.passengers.get(i).value.fees.get(j).code.equalsIgnoreCase("CO2")) {
                            if (bookingData.data.booking.passengers.get(i).value.fees.get(j).code != null) {
                                if (!bookingData.data.booking.passengers.get(i).value.fees.get(j).code.isEmpty()) {
                                    if (bookingData.data.booking.passengers.get(i).value.fees.get(j).code.equalsIgnoreCase("CO2")) {
                                        Journeys.Ssrs ssrs = new Journeys.Ssrs();
                                        if (!ssrList.contains("CO2")) {
                                            ssrs.ssrCode = bookingData.data.booking.passengers.get(i).value.fees.get(j).code;
                                            if (bookingData.data.booking.passengers.get(i).value.fees.get(j).code.equalsIgnoreCase("CO2")){
                                                ssrs.passengerKey = bookingData.data.booking.passengers.get(i).key;
                                            }
                                            ssrList.add(ssrs);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

            }

            // Collects a quote ID for each CO2 fee whose note mentions "quoteId". Each is stored
            // as "quoteId:passengerKey" in the quoteIDList field.
            if (bookingData != null && bookingData.data != null && bookingData.data.booking != null
                    && bookingData.data.booking.passengers != null) {
                List<Booking.Passenger> passengerList = bookingData.data.booking.passengers;
                for (int j = 0; j < passengerList.size(); j++) {
                    List<Booking.Services> carbonOffestList = passengerList.get(j).value.fees;
                    for (Booking.Services carbonOffest : carbonOffestList) {
                        if (carbonOffest.code.equalsIgnoreCase("CO2") && carbonOffest.note.contains("quoteId")) {
                            // Takes the text after the first ':' in the note, then cuts it before
                            // the first double-quoted run that the lookahead finds. A note with no
                            // ':' makes index 1 throw.
                            String quoteId = (carbonOffest.note.split(":")[1]).split("(?=\"[^\"].*\")")[0];
                            // quoteIDList is a field and is never cleared here, so a second call
                            // appends again.
                            quoteIDList.add(quoteId + ":" + passengerList.get(j).key);
                        }
                    }
                }
            }

            // Locale.ENGLISH keeps the date digits and format "yyyy-MM-dd" fixed whatever the
            // device locale is. Every comment carries this creation date.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            String dateText = "";
            try {
                dateText = dateFormat.format(new Date());
            } catch (Exception e) {
                e.printStackTrace();
            }
            String url = CONSTATNTS.ADD_COMMENT_TO_BOOKING;
            JSONObject jsonObject = new JSONObject();
            try {
                // Duty-free SSRs grouped by SSR code and passenger, with a count and a total
                // amount.
                List<SelecetdSsrsList> lists = new ArrayList<>();
                jsonObject.put("recordLocator", recordLocator);
                JSONArray jsonArray = new JSONArray();

                // First pass: match duty-free ("D") SSRs against the ones selected earlier
                try {
                    // The "already exists" matching only runs for manage booking or a departure or
                    // return flight change. A new booking treats every SSR as new.
                    if (getIntent().getBooleanExtra("fromManageBook", false) || "ModifyFlightDeparture".equalsIgnoreCase(previousScreen)
                            || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                        // Manage booking and flight change use different keys. Manage booking
                        // matches by segment key, and a flight change matches by origin plus
                        // destination, because the segment changes with the flight.
                        boolean isFlightMod = getIntent().getBooleanExtra("fromManageBook", false);
                        if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                            // A flight-change screen wins over the fromManageBook extra when both
                            // are set.
                            isFlightMod = false;
                        }
                        if (isFlightMod) {
                            // Clears the duty-free flags on the shared earlier selection so each
                            // can be claimed once in this pass.
                            for (int i = 0; i < Utils.bookingFlowSelectedavlblSsrs.size(); i++) {
                                if (Utils.bookingFlowSelectedavlblSsrs.get(i).ssrCode.startsWith("D")) {
                                    Utils.bookingFlowSelectedavlblSsrs.get(i).isAlreadyExist = false;
                                }
                            }
                            for (int i = 0; i < ssrList.size(); i++) {
                                if (ssrList.get(i).ssrCode != null && !ssrList.get(i).ssrCode.isEmpty() && ssrList.get(i).ssrCode.startsWith("D")) {
                                    ssrList.get(i).isAlreadyExist = false;
                                    // Pairs each duty-free SSR with at most one unclaimed earlier
                                    // selection that has the same segment, passenger and fee code.
                                    // After a pair is found, the break and the flag on both sides
                                    // stop a second SSR from using the same selection.
                                    for (int j = 0; j < Utils.bookingFlowSelectedavlblSsrs.size(); j++) {
                                        if (Utils.bookingFlowSelectedavlblSsrs.get(j).ssrCode != null && !Utils.bookingFlowSelectedavlblSsrs.get(j).ssrCode.isEmpty()
                                                && Utils.bookingFlowSelectedavlblSsrs.get(j).ssrCode.startsWith("D")
                                                && ssrList.get(i).segmentKey != null && !ssrList.get(i).segmentKey.isEmpty()
                                                && Utils.bookingFlowSelectedavlblSsrs.get(j).segmentKey != null && !Utils.bookingFlowSelectedavlblSsrs.get(j).segmentKey.isEmpty()) {
                                            if (ssrList.get(i).segmentKey.equalsIgnoreCase(Utils.bookingFlowSelectedavlblSsrs.get(j).segmentKey)
                                                    && ssrList.get(i).passengerKey != null && !ssrList.get(i).passengerKey.isEmpty()
                                                    && Utils.bookingFlowSelectedavlblSsrs.get(j).passengerKey != null && !Utils.bookingFlowSelectedavlblSsrs.get(j).passengerKey.isEmpty()
                                                    && ssrList.get(i).passengerKey.equalsIgnoreCase(Utils.bookingFlowSelectedavlblSsrs.get(j).passengerKey)
                                                    && ssrList.get(i).feeCode != null && !ssrList.get(i).feeCode.isEmpty()
                                                    && Utils.bookingFlowSelectedavlblSsrs.get(j).feeCode != null && !Utils.bookingFlowSelectedavlblSsrs.get(j).feeCode.isEmpty()
                                                    && ssrList.get(i).feeCode.equalsIgnoreCase(Utils.bookingFlowSelectedavlblSsrs.get(j).feeCode)
                                                    && !Utils.bookingFlowSelectedavlblSsrs.get(j).isAlreadyExist) {
                                                // A matched SSR is already on the booking and is
                                                // left out of the duty-free grouping.
                                                ssrList.get(i).isAlreadyExist = true;
                                                Utils.bookingFlowSelectedavlblSsrs.get(j).isAlreadyExist = true;
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        } else if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                            for (int i = 0; i < Utils.bookingFlowSelectedavlblSsrs.size(); i++) {
                                if (Utils.bookingFlowSelectedavlblSsrs.get(i).ssrCode.startsWith("D")) {
                                    Utils.bookingFlowSelectedavlblSsrs.get(i).isAlreadyExist = false;
                                }
                            }
                            for (int i = 0; i < ssrList.size(); i++) {
                                if (ssrList.get(i).ssrCode != null && !ssrList.get(i).ssrCode.isEmpty()) {
                                    if (ssrList.get(i).ssrCode.startsWith("D")) {
                                        ssrList.get(i).isAlreadyExist = false;
                                        // The route is compared as the concatenation of origin and
                                        // destination, so "KWI"+"DXB" matches "KWIDXB".
                                        String origintdestiCom = ssrList.get(i).origin + ssrList.get(i).destination;
                                        for (int j = 0; j < Utils.bookingFlowSelectedavlblSsrs.size(); j++) {
                                            if (Utils.bookingFlowSelectedavlblSsrs.get(j).ssrCode != null && !Utils.bookingFlowSelectedavlblSsrs.get(j).ssrCode.isEmpty()) {
                                                if (Utils.bookingFlowSelectedavlblSsrs.get(j).ssrCode.startsWith("D")
                                                        && Utils.bookingFlowSelectedavlblSsrs.get(j).origin != null && !Utils.bookingFlowSelectedavlblSsrs.get(j).origin.isEmpty()
                                                        && Utils.bookingFlowSelectedavlblSsrs.get(j).destination != null && !Utils.bookingFlowSelectedavlblSsrs.get(j).destination.isEmpty()) {

                                                    String alreadyExistorigintdestiCom = Utils.bookingFlowSelectedavlblSsrs.get(j).origin + Utils.bookingFlowSelectedavlblSsrs.get(j).destination;
                                                    // Same one-to-one claim rule as for manage booking,
                                                    // with the route used in place of the segment key.
                                                    if ((ssrList.get(i).passengerKey != null && !ssrList.get(i).passengerKey.isEmpty()) && Utils.bookingFlowSelectedavlblSsrs.get(j).passengerKey != null
                                                            && !Utils.bookingFlowSelectedavlblSsrs.get(j).passengerKey.isEmpty()
                                                            && ssrList.get(i).passengerKey.equalsIgnoreCase(Utils.bookingFlowSelectedavlblSsrs.get(j).passengerKey)
                                                            && origintdestiCom.equalsIgnoreCase(alreadyExistorigintdestiCom)
                                                            && ssrList.get(i).feeCode != null && !ssrList.get(i).feeCode.isEmpty()
                                                            && Utils.bookingFlowSelectedavlblSsrs.get(j).feeCode != null && !Utils.bookingFlowSelectedavlblSsrs.get(j).feeCode.isEmpty()
                                                            && ssrList.get(i).feeCode.equalsIgnoreCase(Utils.bookingFlowSelectedavlblSsrs.get(j).feeCode)
                                                            && !Utils.bookingFlowSelectedavlblSsrs.get(j).isAlreadyExist) {
                                                        ssrList.get(i).isAlreadyExist = true;
                                                        Utils.bookingFlowSelectedavlblSsrs.get(j).isAlreadyExist = true;
                                                        break;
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

                // Group duty-free SSRs per code and passenger
                try {
                    // Groups the duty-free SSRs ("D" prefix) into lists, one entry per SSR code
                    // and passenger pair.
                    for (int i = 0; i < ssrList.size(); i++) {
                        boolean isFromManageBook = getIntent().getBooleanExtra("fromManageBook", false);
                        boolean isDutyFreeToAdd;
                        if (!isFromManageBook && (!"ModifyFlightDeparture".equalsIgnoreCase(previousScreen)
                                || !"ModifyFlightReturn".equalsIgnoreCase(previousScreen))) {
                            // Outside manage booking every duty-free SSR is grouped. Inside it,
                            // only the SSRs not claimed in the first pass are grouped.
                            isDutyFreeToAdd = ssrList.get(i).ssrCode.startsWith("D");
                        } else {
                            isDutyFreeToAdd = ssrList.get(i).ssrCode.startsWith("D") && !ssrList.get(i).isAlreadyExist;
                        }
                        if (isDutyFreeToAdd) {
                            if (!lists.isEmpty()) {
                                // Looks for an existing group with the same code and passenger,
                                // compared case-insensitively.
                                List<SelecetdSsrsList> founds = new ArrayList<>();
                                for (int k = 0; k < lists.size(); k++) {
                                    if (lists.get(k).ssrCode.equalsIgnoreCase(ssrList.get(i).ssrCode) &&
                                            lists.get(k).passengerKey.equalsIgnoreCase(ssrList.get(i).passengerKey)) {
                                        founds.add(lists.get(k));
                                    }
                                }
                                if (!founds.isEmpty()) {
                                    for (int k = 0; k < lists.size(); k++) {
                                        if (lists.get(k).ssrCode.equalsIgnoreCase(ssrList.get(i).ssrCode)&&
                                                lists.get(k).passengerKey.equalsIgnoreCase(ssrList.get(i).passengerKey)) {
                                            // For a repeat, the group count grows by one, not by
                                            // the repeat's own count. Three of the same item that
                                            // each start at count 1 give x3.
                                            lists.get(k).count = lists.get(k).count + 1;
                                        }
                                    }
                                } else {
                                    SelecetdSsrsList sl = new SelecetdSsrsList();
                                    sl.ssrCode = ssrList.get(i).ssrCode;
                                    // A new group starts from the SSR's own count. Integer.valueOf
                                    // fails on a count that is not numeric, and that ends the
                                    // whole grouping step.
                                    sl.count = Integer.valueOf(ssrList.get(i).count);
                                    sl.passengerKey = ssrList.get(i).passengerKey;
                                    sl.origin = ssrList.get(i).origin;
                                    sl.destination = ssrList.get(i).destination;
                                    sl.flightNo = ssrList.get(i).flightNo;
                                    // The departure date of the first SSR in the group is kept,
                                    // and later repeats do not change it.
                                    sl.departureDate = ssrList.get(i).departure;
                                    lists.add(sl);
                                }
                            } else {
                                SelecetdSsrsList sl = new SelecetdSsrsList();
                                sl.ssrCode = ssrList.get(i).ssrCode;
                                sl.count = Integer.valueOf(ssrList.get(i).count);
                                sl.passengerKey = ssrList.get(i).passengerKey;
                                sl.origin = ssrList.get(i).origin;
                                sl.destination = ssrList.get(i).destination;
                                sl.flightNo = ssrList.get(i).flightNo;
                                sl.departureDate = ssrList.get(i).departure;
                                lists.add(sl);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Total amount per grouped duty-free SSR, from the passengers' fee charges
                try {
                    // Prices each group from the passenger's fee whose service charge code equals
                    // the fee's SSR code.
                    for (int i = 0; i < bookingData.data.booking.passengers.size(); i++) {
                        if (bookingData.data.booking.passengers != null && bookingData.data.booking.passengers.size() > 0) {
                            for (int j = 0; j < bookingData.data.booking.passengers.get(i).value.fees.size(); j++) {
                                if (bookingData.data.booking.passengers.get(i).value.fees != null
                                        && bookingData.data.booking.passengers.get(i).value.fees.size() > 0
                                        && bookingData.data.booking.passengers.get(i).value.fees.get(j).ssrCode != null
                                        && bookingData.data.booking.passengers.get(i).value.fees.get(j).ssrCode.startsWith("D")) {
                                    Booking.Services fee = bookingData.data.booking.passengers.get(i).value.fees.get(j);
                                    for (int k = 0; k < fee.serviceCharges.size(); k++) {
                                        Booking.ServiceCharge serviceCharge = (Booking.ServiceCharge) fee.serviceCharges.get(k);
                                        if (fee.ssrCode.equalsIgnoreCase(serviceCharge.code)) {
                                            for (int m = 0; m < lists.size(); m++) {
                                                if (lists.get(m).ssrCode.equalsIgnoreCase(fee.ssrCode)
                                                        && lists.get(m).passengerKey.equalsIgnoreCase(bookingData.data.booking.passengers.get(i).key)) {
                                                    float amount = serviceCharge.amount;
                                                    // Total for the group is count times the unit
                                                    // charge, for example 3 x 2.5 = 7.5. The value is
                                                    // overwritten, not added, when more than one fee or
                                                    // charge matches.
                                                    lists.get(m).eachPassTotalAmount = lists.get(m).count.intValue() * amount;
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

                // Resets every flag on the shared earlier selection, not just the duty-free ones,
                // so the second pass starts clean for all SSR types.
                if (getIntent().getBooleanExtra("fromManageBook", false) || "ModifyFlightDeparture".equalsIgnoreCase(previousScreen)
                        || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                    for (int i = 0; i < Utils.bookingFlowSelectedavlblSsrs.size(); i++) {
                        Utils.bookingFlowSelectedavlblSsrs.get(i).isAlreadyExist = false;
                    }
                }

                // Second pass: mark every SSR that was already on the booking before this change
                try {
                    // The second pass repeats the claim matching for every SSR type. Its result
                    // decides which SSRs the manage-booking comment loop skips.
                    if (getIntent().getBooleanExtra("fromManageBook", false) || "ModifyFlightDeparture".equalsIgnoreCase(previousScreen)
                            || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                        boolean isFlightMod = getIntent().getBooleanExtra("fromManageBook", false);
                        if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                            isFlightMod = false;
                        }
                        if (isFlightMod) {
                            for (int i = 0; i < ssrList.size(); i++) {
                                ssrList.get(i).isAlreadyExist = false;
                                for (int j = 0; j < Utils.bookingFlowSelectedavlblSsrs.size(); j++) {
                                    if ((ssrList.get(i).segmentKey != null && !ssrList.get(i).segmentKey.isEmpty()) && (Utils.bookingFlowSelectedavlblSsrs.get(j).segmentKey != null && !Utils.bookingFlowSelectedavlblSsrs.get(j).segmentKey.isEmpty()) && ssrList.get(i).segmentKey.equalsIgnoreCase(Utils.bookingFlowSelectedavlblSsrs.get(j).segmentKey)
                                            && (ssrList.get(i).passengerKey != null && !ssrList.get(i).passengerKey.isEmpty()) && Utils.bookingFlowSelectedavlblSsrs.get(j).passengerKey != null && !Utils.bookingFlowSelectedavlblSsrs.get(j).passengerKey.isEmpty() && ssrList.get(i).passengerKey.equalsIgnoreCase(Utils.bookingFlowSelectedavlblSsrs.get(j).passengerKey)) {
                                        // With fee codes on both sides the fee code must match.
                                        // Otherwise the match falls back to the SSR code, for
                                        // example seats and charges without a fee code.
                                        if (ssrList.get(i).feeCode != null && !ssrList.get(i).feeCode.isEmpty() && Utils.bookingFlowSelectedavlblSsrs.get(j).feeCode != null && !Utils.bookingFlowSelectedavlblSsrs.get(j).feeCode.isEmpty()) {
                                            if (ssrList.get(i).feeCode.equalsIgnoreCase(Utils.bookingFlowSelectedavlblSsrs.get(j).feeCode) && !Utils.bookingFlowSelectedavlblSsrs.get(j).isAlreadyExist) {
                                                ssrList.get(i).isAlreadyExist = true;
                                                Utils.bookingFlowSelectedavlblSsrs.get(j).isAlreadyExist = true;
                                                break;
                                            }
                                        } else {
                                            if (ssrList.get(i).ssrCode != null && !ssrList.get(i).ssrCode.isEmpty()
                                                    && Utils.bookingFlowSelectedavlblSsrs.get(j).ssrCode != null && !Utils.bookingFlowSelectedavlblSsrs.get(j).ssrCode.isEmpty()) {
                                                if (ssrList.get(i).ssrCode.equalsIgnoreCase(Utils.bookingFlowSelectedavlblSsrs.get(j).ssrCode) && !Utils.bookingFlowSelectedavlblSsrs.get(j).isAlreadyExist) {
                                                    ssrList.get(i).isAlreadyExist = true;
                                                    Utils.bookingFlowSelectedavlblSsrs.get(j).isAlreadyExist = true;
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } else if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                            for (int i = 0; i < ssrList.size(); i++) {
                                ssrList.get(i).isAlreadyExist = false;
                                // An SSR without both origin and destination can never be claimed
                                // on a flight change, so it is always commented.
                                if (ssrList.get(i).origin != null && !ssrList.get(i).origin.isEmpty()
                                        && ssrList.get(i).destination != null && !ssrList.get(i).destination.isEmpty()) {
                                    String origintdestiCom = ssrList.get(i).origin + ssrList.get(i).destination;
                                    for (int j = 0; j < Utils.bookingFlowSelectedavlblSsrs.size(); j++) {
                                        if (Utils.bookingFlowSelectedavlblSsrs.get(j).origin != null && !Utils.bookingFlowSelectedavlblSsrs.get(j).origin.isEmpty()
                                                && Utils.bookingFlowSelectedavlblSsrs.get(j).destination != null && !Utils.bookingFlowSelectedavlblSsrs.get(j).destination.isEmpty()) {
                                            String alreadyExistorigintdestiCom = Utils.bookingFlowSelectedavlblSsrs.get(j).origin + Utils.bookingFlowSelectedavlblSsrs.get(j).destination;
                                            if ((ssrList.get(i).passengerKey != null && !ssrList.get(i).passengerKey.isEmpty()) && Utils.bookingFlowSelectedavlblSsrs.get(j).passengerKey != null
                                                    && !Utils.bookingFlowSelectedavlblSsrs.get(j).passengerKey.isEmpty()
                                                    && ssrList.get(i).passengerKey.equalsIgnoreCase(Utils.bookingFlowSelectedavlblSsrs.get(j).passengerKey)
                                                    && origintdestiCom.equalsIgnoreCase(alreadyExistorigintdestiCom)) {
                                                if (ssrList.get(i).feeCode != null && !ssrList.get(i).feeCode.isEmpty()
                                                        && Utils.bookingFlowSelectedavlblSsrs.get(j).feeCode != null && !Utils.bookingFlowSelectedavlblSsrs.get(j).feeCode.isEmpty()) {
                                                    if (ssrList.get(i).feeCode.equalsIgnoreCase(Utils.bookingFlowSelectedavlblSsrs.get(j).feeCode)
                                                            && !Utils.bookingFlowSelectedavlblSsrs.get(j).isAlreadyExist) {
                                                        ssrList.get(i).isAlreadyExist = true;
                                                        Utils.bookingFlowSelectedavlblSsrs.get(j).isAlreadyExist = true;
                                                        break;
                                                    }
                                                } else {
                                                    if (ssrList.get(i).ssrCode != null && !ssrList.get(i).ssrCode.isEmpty()
                                                            && Utils.bookingFlowSelectedavlblSsrs.get(j).ssrCode != null && !Utils.bookingFlowSelectedavlblSsrs.get(j).ssrCode.isEmpty()) {
                                                        if (ssrList.get(i).ssrCode.equalsIgnoreCase(Utils.bookingFlowSelectedavlblSsrs.get(j).ssrCode)
                                                                && !Utils.bookingFlowSelectedavlblSsrs.get(j).isAlreadyExist) {
                                                            ssrList.get(i).isAlreadyExist = true;
                                                            Utils.bookingFlowSelectedavlblSsrs.get(j).isAlreadyExist = true;
                                                            break;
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
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Counts early check-in SSRs over both comment loops
                int early_check_in = 0;

                // Manage booking / flight change: comment only the SSRs that are new
                if (getIntent().getBooleanExtra("fromManageBook", false) || "ModifyFlightDeparture".equalsIgnoreCase(previousScreen)
                        || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                    // Claimed SSRs are skipped, so in manage booking or a flight change only newly
                    // added items get comments.
                    for (int i = 0; i < ssrList.size(); i++) {
                        if (ssrList.get(i).isAlreadyExist) {
                            continue;
                        }
                        boolean flag = false;
                        Journeys.Ssrs ssrs = ssrList.get(i);
                        String code = ssrs.ssrCode;
                        String text = "";
                        // The first matching label wins, so the branch order counts. Baggage and
                        // meal checks run before the substring checks, and "seat" is tested before
                        // the other codes.
                        if (Utils.isSsrBaggageOrNot(code)) {
                            text = " Extra Baggage ";
                        } else if (code.equalsIgnoreCase("CB07")) {
                            text = " Extra Hand Baggage ";
                        } else if (code.equalsIgnoreCase("XBPT")) {
                            text = " Cross Airline Baggage & Transfers ";
                        } else if (!Utils.getMealsNameEng(this, code).isEmpty()) {
                            text = " Meal ";
                        } else if (code.contains("seat")) {
                            text = " Seat ";
                            // Seat comments show the seat designator in place of the synthetic
                            // "seat" code.
                            code = ssrs.seatDesignator;
                        } else if (code.contains("LOUC") || code.contains("LOUN")) {
                            text = " Lounge ";
                        } else if (code.contains("VIVA") || code.contains("VIV1") ||
                                code.contains("VIV2") || code.contains("VIVC")) {
                            text = " VIV Terminal Access ";
                        } else if (code.contains("PRRT")) {
                            text = " Priority Service ";
                        } else if (code.contains("EXST")) {
                            text = " Duo Seat ";
                        } else if (code.contains("CO2")) {
                            text = " Carbon Offset ";
                        } else if (code.contains("PCAR") ||
                                code.contains("PFL") || code.contains("PFLY")) {
                            early_check_in++;
                            text = " Early Check-in ";
                            flag = true;
                        } else if (code.contains("MINS")) {
                            text = " Insurance ";
                        } else if (code.contains("PCRT") || code.contains("PCRK") || code.contains("PCFK")) {
                            text = " PCRT Test Charge - EXTERNAL ";
                        } else if (code.contains("PCRI")) {
                            text = " PCRI Test Charge - EXTERNAL ";
                        } else if (code.equalsIgnoreCase("HMAD") || code.equalsIgnoreCase("HMAA")) {
                            text = " Meet & Assist ";
                        } else if (code.equalsIgnoreCase("HVIS")) {
                            text = " Visa Delivery & Immigration Support ";
                        } else if (code.equalsIgnoreCase("HSPC")) {
                            text = " Special Assistance ";
                        } else if (code.equalsIgnoreCase("WCHC") || code.equalsIgnoreCase("WCHS")
                                || code.equalsIgnoreCase("WCHR")) {
                            text = " Wheelchair Service ";
                        } else if (code.equalsIgnoreCase("SPEQ") || code.equalsIgnoreCase("MUSI")
                                || code.equalsIgnoreCase("TVS1") || code.equalsIgnoreCase("TVS2")
                                || code.equalsIgnoreCase("NSBG")) {
                            text = " Non-Standard Baggage ";
                        } else if (Utils.flyAHeadSettingDetailsResponseData != null &&
                                Utils.flyAHeadSettingDetailsResponseData.response != null &&
                                Utils.flyAHeadSettingDetailsResponseData.response.data != null &&
                                Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes != null &&
                                !Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes.isEmpty()) {
                            for (String stringFlyAhead : Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes) {
                                if (stringFlyAhead != null && !stringFlyAhead.isEmpty()) {
                                    if (code.equalsIgnoreCase(stringFlyAhead)) {
                                        text = " FlyAhead ";
                                    }
                                }
                            }
                        }
                        if (flag) {
                            // Only the first early check-in entry writes anything. For PFLY it
                            // writes one comment per passenger whose type code is not "OTS", and
                            // otherwise it writes one booking-level comment.
                            if (early_check_in <= 1) {
                                if (code.equalsIgnoreCase("PFLY")){
                                    if (bookingData.data.booking.passengers!=null && bookingData.data.booking.passengers.size()>0){
                                        for (int j = 0; j < bookingData.data.booking.passengers.size(); j++) {
                                            if(!bookingData.data.booking.passengers.get(j).value.passengerTypeCode.equalsIgnoreCase("OTS")){
                                                String	text2 =	bookingData.data.booking.passengers.get(j).
                                                        value.name.first + " " + bookingData.data.booking.passengers.get(j).value.name.last + " has Selected Early Check-in - PFL at cost KWD 1.000";
                                                JSONObject commentObject = new JSONObject(); commentObject.put("type", "Default");
                                                commentObject.put("createdDate", dateText);
                                                commentObject.put("sendToBookingSource", "false");
                                                commentObject.put("text", text2);
                                                jsonArray.put(commentObject); }
                                        }
                                    }
                                }else{
                                    JSONObject commentObject = new JSONObject();
                                    commentObject.put("type", "Default");
                                    commentObject.put("createdDate", dateText);
                                    commentObject.put("sendToBookingSource", "false");
                                    commentObject.put("text", "Selected Early Check-in - PFL at cost KWD 1.000");
                                    jsonArray.put(commentObject);
                                }
                            }
                            // Early check-in never falls through to the per-passenger SSR comment.
                            continue;
                        }

                        try {
                            if (bookingData.data.booking.passengers != null && bookingData.data.booking.passengers.size() > 0) {
                                for (int j = 0; j < bookingData.data.booking.passengers.size(); j++) {
                                    // Duty-free codes are left out here because they are commented
                                    // once per passenger in the summary further down.
                                    if (!code.startsWith("D") && ssrs.passengerKey != null && ssrs.passengerKey.equalsIgnoreCase(bookingData.data.booking.passengers.get(j).key)) {
                                        // The name is built from title, first and last. The
                                        // new-booking loop uses name.toString() instead.
                                        String name = bookingData.data.booking.passengers.get(j).value.name.title + " " + bookingData.data.booking.passengers.get(j).value.name.first + " " + bookingData.data.booking.passengers.get(j).value.name.last;
                                        if (code.equalsIgnoreCase("PCRT")) {
                                            JSONObject commentObject = new JSONObject();
                                            commentObject.put("type", "Default");
                                            commentObject.put("createdDate", dateText);
                                            commentObject.put("sendToBookingSource", "false");
                                            commentObject.put("text", name + " purchased" + " PCRT SSR and Notes: " + ssrs.note + ", " + code +
                                                    " for " + ssrs.origin + " - " + ssrs.destination + " " + ssrs.flightNo + " ");
                                            jsonArray.put(commentObject);
                                        } else if (code.equalsIgnoreCase("PCFK") || (code.equalsIgnoreCase("PCRK") && ssrs.note != null)) {
                                            JSONObject commentObject = new JSONObject();
                                            commentObject.put("type", "Default");
                                            commentObject.put("createdDate", dateText);
                                            commentObject.put("sendToBookingSource", "false");
                                            commentObject.put("text", name + " purchased" + " PCRT SSR and Notes: " + ssrs.note + ", " + code +
                                                    " for " + ssrs.origin + " - " + ssrs.destination + " " + ssrs.flightNo + " ");
                                            jsonArray.put(commentObject);
                                        } else if (code.equalsIgnoreCase("PCRI") && ssrs.note != null) {
                                            JSONObject commentObject = new JSONObject();
                                            commentObject.put("type", "Default");
                                            commentObject.put("createdDate", dateText);
                                            commentObject.put("sendToBookingSource", "false");
                                            commentObject.put("text", name + " purchased" + " PCRI SSR and Notes: " + ssrs.note + ")" + ", " + code +
                                                    " for " + ssrs.origin + " - " + ssrs.destination + " " + ssrs.flightNo + " ");
                                            jsonArray.put(commentObject);
                                        } else if (code.equalsIgnoreCase("PCRH") && ssrs.note != null) {
                                            JSONObject commentObject = new JSONObject();
                                            commentObject.put("type", "Default");
                                            commentObject.put("createdDate", dateText);
                                            commentObject.put("sendToBookingSource", "false");
                                            commentObject.put("text", name + " purchased" + " PCRH SSR and Notes: " + ssrs.note + ", " + code +
                                                    " for " + ssrs.origin + " - " + ssrs.destination + " " + ssrs.flightNo + " ");
                                            jsonArray.put(commentObject);
                                        } else if (!code.equalsIgnoreCase("CO2")) {
                                            JSONObject commentObject = new JSONObject();
                                            commentObject.put("type", "Default");
                                            commentObject.put("createdDate", dateText);
                                            commentObject.put("sendToBookingSource", "false");
                                            commentObject.put("text", name + " purchased " + text + "SSR Codes " + code + " for " + ssrs.origin + " - " + ssrs.destination + " " + ssrs.flightNo);
                                            jsonArray.put(commentObject);

                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                // Second comment loop, for the other flows. It comments every SSR in the list
                // without using the claim flags.
                if (!getIntent().getBooleanExtra("fromManageBook", false)
                        && !("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) && "ModifyFlightReturn".equalsIgnoreCase(previousScreen))) {
                    for (int i = 0; i < ssrList.size(); i++) {
                        JSONObject commantObject = new JSONObject();
                        boolean flag = false;
                        Journeys.Ssrs ssrs = ssrList.get(i);
                        String code = ssrs.ssrCode;
                        // Logs each SSR code that this loop handles.
                        Utils.e("BookingConfirmationActi", "callAddCommentinBookingAPI:ssrCode----> " + code);
                        String text = "";
                        if (Utils.isSsrBaggageOrNot(code)) {
                            text = " Extra Baggage ";
                        } else if (code.equalsIgnoreCase("CB07")) {
                            text = " Extra Hand Baggage ";
                        } else if (code.equalsIgnoreCase("XBPT")) {
                            text = " Cross Airline Baggage & Transfers ";
                        } else if (!Utils.getMealsNameEng(this, code).isEmpty()) {
                            text = " Meal ";
                        } else if (code.contains("seat")) {
                            text = " Seat ";
                            code = ssrs.seatDesignator;
                        } else if (code.contains("LOUC") || code.contains("LOUN")) {
                            text = " Lounge ";
                        } else if (code.contains("VIVA") || code.contains("VIV1") ||
                                code.contains("VIV2") || code.contains("VIVC")) {
                            text = " VIV Terminal Access ";
                        } else if (code.contains("PRRT")) {
                            text = " Priority Service ";
                        } else if (code.contains("EXST")) {
                            text = " Duo Seat ";
                        } else if (code.contains("CO2")) {
                            text = " Carbon Offset ";
                        } else if (code.contains("PCAR") ||
                                code.contains("PFL") || code.contains("PFLY")) {
                            early_check_in++;
                            text = " Early Check-in ";
                            flag = true;
                        } else if (code.contains("MINS")) {
                            text = " Insurance ";
                        } else if (code.contains("PCRT") || code.contains("PCRK") || code.contains("PCFK")) {
                            text = " PCRT Test Charge - EXTERNAL ";
                        } else if (code.contains("PCRI")) {
                            text = " PCRI Test Charge - EXTERNAL ";
                        } else if (code.equalsIgnoreCase("HMAD") || code.equalsIgnoreCase("HMAA")) {
                            text = " Meet & Assist ";
                        } else if (code.equalsIgnoreCase("HVIS")) {
                            text = " Visa Delivery & Immigration Support ";
                        } else if (code.equalsIgnoreCase("HSPC")) {
                            text = " Special Assistance ";
                        } else if (code.equalsIgnoreCase("WCHC") || code.equalsIgnoreCase("WCHS")
                                || code.equalsIgnoreCase("WCHR")) {
                            // This loop takes the wheelchair and non-standard baggage labels from
                            // string resources, so their text follows the app's resources.
                            text = " " + getString(R.string.wheelchair_service);
                        } else if (code.equalsIgnoreCase("SPEQ") || code.equalsIgnoreCase("MUSI")
                                || code.equalsIgnoreCase("TVS1") || code.equalsIgnoreCase("TVS2")
                                || code.equalsIgnoreCase("NSBG")) {
                            text = " " + getString(R.string.non_standard_baggage_text);
                        } else if (Utils.flyAHeadSettingDetailsResponseData != null &&
                                Utils.flyAHeadSettingDetailsResponseData.response != null &&
                                Utils.flyAHeadSettingDetailsResponseData.response.data != null &&
                                Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes != null &&
                                !Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes.isEmpty()) {
                            for (String stringFlyAhead : Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes) {
                                if (stringFlyAhead != null && !stringFlyAhead.isEmpty()) {
                                    if (code.equalsIgnoreCase(stringFlyAhead)) {
                                        text = " FlyAhead ";
                                    }
                                }
                            }
                        }
                        if (flag) {
                            if (early_check_in <= 1) {
                                // The early check-in text comes from the singleton when it has
                                // been set, or the fixed PFL text when it is null or empty.
                                String parkAndFlyText = SingeltonClass.Instance().getParkAndFlyText();
                                if (parkAndFlyText == null || TextUtils.isEmpty(parkAndFlyText)) {
                                    parkAndFlyText = "Selected Early Check-in - PFL at cost KWD 1.000";
                                }
                                // contains("PFLY") here, where the first loop uses
                                // equalsIgnoreCase.
                                if (code.contains("PFLY")){
                                    if (bookingData.data.booking.passengers!=null && bookingData.data.booking.passengers.size()>0){
                                        for (int j = 0; j < bookingData.data.booking.passengers.size(); j++) {
                                            if(!bookingData.data.booking.passengers.get(j).value.passengerTypeCode.equalsIgnoreCase("OTS")){
                                                String	text2 =	bookingData.data.booking.passengers.get(j).
                                                        value.name.first + " " + bookingData.data.booking.passengers.get(j).value.name.last + " has " + parkAndFlyText;
                                                JSONObject commentObject = new JSONObject(); commentObject.put("type", "Default");
                                                commentObject.put("createdDate", dateText);
                                                commentObject.put("sendToBookingSource", "false");
                                                commentObject.put("text", text2);
                                                jsonArray.put(commentObject); }
                                        }
                                    }
                                }else{
                                    // commantObject is created per iteration, so each
                                    // booking-level early check-in comment is its own object.
                                    commantObject.put("type", "Default");
                                    commantObject.put("createdDate", dateText);
                                    commantObject.put("sendToBookingSource", "false");
                                    commantObject.put("text", parkAndFlyText);
                                    jsonArray.put(commantObject);
                                }
                            }
                            continue;
                        }

                        try {
                            if (bookingData.data.booking.passengers != null && bookingData.data.booking.passengers.size() > 0) {
                                for (int j = 0; j < bookingData.data.booking.passengers.size(); j++) {
                                    if (!code.startsWith("D") && ssrs.passengerKey != null && ssrs.passengerKey.equalsIgnoreCase(bookingData.data.booking.passengers.get(j).key)) {
                                        Utils.e("BookingConfirmationActi", "callAddCommentinBookingAPI:note---> " + ssrs.note);
                                        String name = bookingData.data.booking.passengers.get(j).value.name.toString();
                                        JSONObject commentObject = new JSONObject();
                                        commentObject.put("type", "Default");
                                        commentObject.put("createdDate", dateText);
                                        commentObject.put("sendToBookingSource", "false");
                                        // Test-charge codes with a note get a comment carrying the
                                        // note. Without a note they fall to the generic
                                        // "purchased" text.
                                        if ((code.contains("PCRT") || code.contains("PCFK") || code.contains("PCRK")) && ssrs.note != null) {
                                            commentObject.put("text", name + " purchased" + " PCRT SSR and Notes: " + ssrs.note + ", " + code +
                                                    " for " + ssrs.origin + " - " + ssrs.destination + " " + ssrs.flightNo + " ");
                                        } else if (code.contains("PCRI") && ssrs.note != null) {
                                            commentObject.put("text", name + " purchased" + " PCRI SSR and Notes: " + ssrs.note + ", " + code +
                                                    " for " + ssrs.origin + " - " + ssrs.destination + " " + ssrs.flightNo + " ");
                                        } else if (code.contains("PCRH") && ssrs.note != null) {
                                            commentObject.put("text", name + " purchased" + " PCRH SSR and Notes: " + ssrs.note + ", " + code +
                                                    " for " + ssrs.origin + " - " + ssrs.destination + " " + ssrs.flightNo + " ");
                                        } else {
                                            commentObject.put("text", name + " purchased " + text + "SSR Codes " + code + " for " + ssrs.origin + " - " + ssrs.destination + " " + ssrs.flightNo);
                                        }
                                        jsonArray.put(commentObject);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                // Builds one duty-free summary per booking passenger, in passenger order, joining
                // that passenger's groups.
                for (int i = 0; i < bookingData.data.booking.passengers.size(); i++) {
                    float amnt = 0;
                    DutyFreeSelectedPassengers dfp = new DutyFreeSelectedPassengers();
                    String fnlCommt = "";
                    String originANdDestiTionAndFlightDetail = "";
                    for (int j = 0; j < lists.size(); j++) {
                        if (bookingData.data.booking.passengers.get(i).key.equalsIgnoreCase(lists.get(j).passengerKey)) {
                            if (lists.get(j).ssrCode.startsWith("D")) {
                                // Items are joined as " CODE xN", for example " D001 x2 D002 x1".
                                fnlCommt = fnlCommt + " " + lists.get(j).ssrCode + " x" + lists.get(j).count;
                                // Only the last group's route, date and flight are kept for the
                                // passenger.
                                originANdDestiTionAndFlightDetail = lists.get(j).origin + " - " + lists.get(j).destination + lists.get(j).departureDate + ", flight:" + lists.get(j).flightNo + lists.get(j).origin + " - " + lists.get(j).destination;
                                dfp.passengerKey = lists.get(j).passengerKey;
                                // Adds up each group's total, for example 7.5 + 2.0 = 9.5 for the
                                // passenger.
                                amnt = amnt + lists.get(j).eachPassTotalAmount;
                            }
                        }
                    }
                    dfp.ssrCodeComment = fnlCommt;
                    dfp.orginDestiFlight = originANdDestiTionAndFlightDetail;
                    dfp.totalAmount = amnt;
                    dutyFreeSelectedPassengersList.add(dfp);
                }
                // A passenger with no duty-free groups has a null passengerKey and gets no
                // comment.
                for (int i = 0; i < dutyFreeSelectedPassengersList.size(); i++) {
                    try {
                        if (bookingData.data.booking.passengers != null && bookingData.data.booking.passengers.size() > 0) {
                            for (int j = 0; j < bookingData.data.booking.passengers.size(); j++) {
                                if (dutyFreeSelectedPassengersList.get(i).passengerKey != null && dutyFreeSelectedPassengersList.get(i).passengerKey.equalsIgnoreCase(bookingData.data.booking.passengers.get(j).key)) {
                                    String name = bookingData.data.booking.passengers.get(j).value.name.toString();
                                    JSONObject commentObject1 = new JSONObject();
                                    commentObject1.put("type", "Default");
                                    commentObject1.put("createdDate", dateText);
                                    commentObject1.put("sendToBookingSource", "false");
                                    // Cost is the booking currency code joined straight to the
                                    // float, for example "KWD9.5".
                                    commentObject1.put("text", name + " purchased " + "Addon:'J9 Shop & Duty Free' " + "Journey:" + dutyFreeSelectedPassengersList.get(i).orginDestiFlight + " with \nItems:" + dutyFreeSelectedPassengersList.get(i).ssrCodeComment + ",Cost:"+bookingData.data.booking.currencyCode + dutyFreeSelectedPassengersList.get(i).totalAmount);
                                    jsonArray.put(commentObject1);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Infant comments are only added in the manage-booking flow.
                if (getIntent().getBooleanExtra("fromManageBook", false)) {
                    JSONObject commentObject;
                    String name;
                    String text;
                    for (Booking.Passenger passenger : bookingData.data.booking.passengers) {
                        if (passenger.value.infant != null && passenger.value.infant.fees != null && !passenger.value.infant.fees.isEmpty()) {
                            for (Booking.Services ssrList1 : passenger.value.infant.fees) {
                                // Only INFT fees with a flight reference are commented.
                                if (ssrList1.code != null && !ssrList1.code.isEmpty() && ssrList1.code.equalsIgnoreCase("INFT")
                                        && ssrList1.flightReference != null && !ssrList1.flightReference.isEmpty()) {
                                    // An infant already selected for this flight gets no new comment
                                    boolean isEligbileCommentForInfantPax = true;
                                    // An infant already listed for this passenger and flight in
                                    // the earlier selection gets no comment. If the selection is
                                    // null or empty, every INFT fee gets a comment.
                                    if (Utils.bookingFlowSelectedInfantDetails!=null && Utils.bookingFlowSelectedInfantDetails.size()>0){
                                        for (BookingFlowSelectedInfantDetails infantDetails: Utils.bookingFlowSelectedInfantDetails) {
                                            if (infantDetails.passengerKey!=null && !infantDetails.passengerKey.isEmpty() && infantDetails.flightReference!=null && !infantDetails.flightReference.isEmpty()
                                                    && passenger.key.equalsIgnoreCase(infantDetails.passengerKey) && ssrList1.flightReference.equalsIgnoreCase(infantDetails.flightReference)) {
                                                isEligbileCommentForInfantPax = false;
                                                break;
                                            }
                                        }
                                    }
                                    if (isEligbileCommentForInfantPax){
                                        name = passenger.value.name.title + " " + passenger.value.name.first + " " + passenger.value.name.last;
                                        commentObject = new JSONObject();
                                        commentObject.put("type", "Default");
                                        commentObject.put("createdDate", dateText);
                                        commentObject.put("sendToBookingSource", "false");
                                        text = name + " purchased " + " add an infant SSR Codes " + ssrList1.code + " for " + ssrList1.flightReference;
                                        commentObject.put("text", text);
                                        jsonArray.put(commentObject);
                                    }
                                }
                            }
                        }
                    }

                }
                // A pending fly-ahead drop message is sent once. It is cleared as soon as it is
                // read, so a later call does not send it again.
                if (Utils.flyaheadDroppedSsrCommentWhenCheckBoxCliked != null && !Utils.flyaheadDroppedSsrCommentWhenCheckBoxCliked.isEmpty()) {
                    JSONObject commentObject1 = new JSONObject();
                    commentObject1.put("type", "Default");
                    commentObject1.put("createdDate", dateText);
                    commentObject1.put("sendToBookingSource", "false");
                    commentObject1.put("text", Utils.flyaheadDroppedSsrCommentWhenCheckBoxCliked);
                    Utils.flyaheadDroppedSsrCommentWhenCheckBoxCliked = "";

                    jsonArray.put(commentObject1);
                }
                // If building the comments throws, "comments" may be missing, yet the POST below
                // still goes out with whatever jsonObject holds.
                jsonObject.put("comments", jsonArray);
                Utils.e("TAG", "testData:jsonObject--> " + jsonObject.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The response is routed to listener under the tags "TravelExtra" and "comment".
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, jsonObject, "POST", this,
                    listener, "TravelExtra", "comment");
        } catch (Exception e) {

            e.printStackTrace();
        }

    }
}

package com.gardania.jazeeraairways.Activities;

import com.gardania.jazeeraairways.Adapters.TravelExtrasAdapter;
import com.gardania.jazeeraairways.Models.Breakdown;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.Models.TripsDetailModel;
import com.gardania.jazeeraairways.Utils.Utils;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen for travel extras. It reads the loaded booking to set seat, park-and-fly and insurance
 * state on the shared singleton, which other screens read.
 */
public class TravelExtrasActivity extends BaseActivity implements TravelExtrasAdapter.onClickOfLayoutListener
{
    private MealsModel bookingData;
    public boolean fromCheckIn;
    private boolean fromManageBook;
    boolean isIrop;
    private int passcount;
    private String previousScreen;
    private int seatselectedcount;
    public String segmentKey;
    /**
     * Name of a bundle that requires a seat that has not been chosen yet. An empty value means no
     * such bundle was found.
     */
    private  String bundleName = "";
    /**
     * Passengers shown on the check-in screen. Their passenger keys restrict the seat count during
     * check-in.
     */
    private List<TripsDetailModel> tripsDetailModel = new ArrayList<TripsDetailModel>();


    /**
     * Works out whether a seat counts as chosen for the travel-extras screen, and which bundle
     * still needs a seat. Results go to the singleton's seat flag and to seatselectedcount and
     * bundleName. The first branch reads the price breakdown; the else branch reads each
     * passenger's seats per segment.
     */
    private void setCheckInData() {
            if (!fromCheckIn && !SingeltonClass.Instance().isBundlePackageSectionSelected()) {
                // On the IROP path this branch leaves the seat flag as it was;
                // updateTravelIropData runs at the end instead.
                if (isIrop) {
                } else {
                    if (bookingData.data.booking.breakdown.passengerTotals.seat != null) {
                        // When exactly one journey of a modify flow is being changed, only seat
                        // charges for that journey count. Other journeys' seats are ignored.
                        if (((("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) && SingeltonClass.Instance().modify_jrny_size == 1))) {
                            Breakdown.Seat isSeatCharged;
                            // Seat charge details are matched against "origin-destination" of the
                            // modified journey, e.g. origin AAA and destination BBB give
                            // "AAA-BBB". modify_jrny_pos must index an existing journey.
                            String journeyTitle = bookingData.data.booking.journeys.get(SingeltonClass.Instance().modify_jrny_pos).designator.origin + "-" + bookingData.data.booking.journeys.get(SingeltonClass.Instance().modify_jrny_pos).designator.destination;
                            isSeatCharged = bookingData.data.booking.breakdown.passengerTotals.seat;
                            // Cleared before the scan so the flag ends true only if some charge
                            // detail matches the title, ignoring case.
                            SingeltonClass.Instance().setTeSeatSelected(false, 11);
                            for (int i = 0; i < isSeatCharged.charges.size(); i++) {
                                // A charge whose detail is null would throw here, since the
                                // comparison is called on detail.
                                if ((isSeatCharged.charges.get(i).detail).equalsIgnoreCase(journeyTitle))
                                    SingeltonClass.Instance().setTeSeatSelected(true, 3);
                            }
                        } else {
                            SingeltonClass.Instance().setTeSeatSelected(true, 3);
                        }
                    } else {
                        SingeltonClass.Instance().setTeSeatSelected(false, 4);
                    }
                }
            } else {
                // Check-in, or a selected bundle package, starts from "no seat" and relies on the
                // per-passenger scan below to set it.
                SingeltonClass.Instance().setTeSeatSelected(false, 1);
                if (bookingData.data.booking.journeys != null && bookingData.data.booking.journeys.size() > 0) {

                /* Check if seat selection is mandatory */
                seatselectedcount = 0;
                // bundleName ends up as the name of the first bundled passenger who has no seat
                // while that bundle makes seats mandatory. It stays empty when no one qualifies.
                bundleName = "";
                for (int i = 0; i < bookingData.data.booking.journeys.size(); i++) {
                    for (int j = 0; j < bookingData.data.booking.journeys.get(i).segments.size(); j++) {
                        // Segments without passenger data are skipped, so they never affect the
                        // count or the bundle name.
                        if (bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment == null || bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.size() <= 0)

                            continue;

                        for (int k = 0; k < bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.size(); k++) {
                            // Passengers without a bundle code can never make a seat mandatory.
                            if (bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.bundleCode != null && !bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.bundleCode.isEmpty()) {
                                if ((bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.seats == null
                                        || bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.seats.size() <= 0)
                                        && isSeatSelectedMandatory(bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.bundleCode)){

                                    bundleName = Utils.returnBundleNameByBundleCode(bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.bundleCode);
                                    // This only leaves the passenger loop; the checks below also
                                    // stop the segment and journey loops at the first match.
                                    break;
                                }
                            }
                        }

                        if (bundleName == null || bundleName.isEmpty()) {
                            continue;
                        }else {
                            break;
                        }

                    }
                    if (bundleName != null && !bundleName.isEmpty()) break;
                }

                // In a modify flow the first-pass bundleName is recomputed, so only the journey or
                // journeys being changed decide it.
                if ((("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen))) || Utils.isModifyFlow) {
                    if (SingeltonClass.Instance().modify_jrny_size == 1) {
                        // Position 0 is the departure and position 1 the return. The journeys list
                        // must hold at least pos + 1 entries.
                        if (SingeltonClass.Instance().modify_jrny_pos == 0) {
                            for (int j = 0; j < bookingData.data.booking.journeys.get(0).segments.size(); j++) {
                                if (bookingData.data.booking.journeys.get(0).segments.get(j).passengerSegment == null || bookingData.data.booking.journeys.get(0).segments.get(j).passengerSegment.size() <= 0)
                                    continue;
                                for (int k = 0; k < bookingData.data.booking.journeys.get(0).segments.get(j).passengerSegment.size(); k++) {
                                    if (bookingData.data.booking.journeys.get(0).segments.get(j).passengerSegment.get(k).value.bundleCode != null && !bookingData.data.booking.journeys.get(0).segments.get(j).passengerSegment.get(k).value.bundleCode.isEmpty()) {
                                        if (bookingData.data.booking.journeys.get(0).segments.get(j).passengerSegment.get(k).value.seats != null
                                                && bookingData.data.booking.journeys.get(0).segments.get(j).passengerSegment.get(k).value.seats.size() > 0) {
                                            SingeltonClass.Instance().setTeSeatSelected(true, 2);
                                            // Only passengers with a bundle are counted. Unbundled
                                            // passengers with seats set the flag but leave
                                            // seatselectedcount unchanged.
                                            seatselectedcount++;
                                        }
                                    } else {
                                        if (bookingData.data.booking.journeys.get(0).segments.get(j).passengerSegment.get(k).value.seats != null
                                                && bookingData.data.booking.journeys.get(0).segments.get(j).passengerSegment.get(k).value.seats.size() > 0) {
                                            SingeltonClass.Instance().setTeSeatSelected(true, 2);
                                        }
                                    }
                                }
                            }

                            // Reset so a bundle found on another journey in the first pass cannot
                            // survive into the modified journey's result.
                            bundleName = "";
                            for (int j = 0; j < bookingData.data.booking.journeys.get(0).segments.size(); j++) {
                                if (bookingData.data.booking.journeys.get(0).segments.get(j).passengerSegment == null || bookingData.data.booking.journeys.get(0).segments.get(j).passengerSegment.size() <= 0)
                                    continue;

                                for (int k = 0; k < bookingData.data.booking.journeys.get(0).segments.get(j).passengerSegment.size(); k++) {
                                    if (bookingData.data.booking.journeys.get(0).segments.get(j).passengerSegment.get(k).value.bundleCode != null && !bookingData.data.booking.journeys.get(0).segments.get(j).passengerSegment.get(k).value.bundleCode.isEmpty()) {
                                        if ((bookingData.data.booking.journeys.get(0).segments.get(j).passengerSegment.get(k).value.seats == null
                                                || bookingData.data.booking.journeys.get(0).segments.get(j).passengerSegment.get(k).value.seats.size() <= 0)
                                                && isSeatSelectedMandatory(bookingData.data.booking.journeys.get(0).segments.get(j).passengerSegment.get(k).value.bundleCode)){

                                            bundleName = Utils.returnBundleNameByBundleCode(bookingData.data.booking.journeys.get(0).segments.get(j).passengerSegment.get(k).value.bundleCode);
                                            break;
                                        }
                                    }
                                }
                                if (bundleName != null && !bundleName.isEmpty()) break;
                            }
                        }

                        // Same as the position 0 block, but for the second journey.
                        if (SingeltonClass.Instance().modify_jrny_pos == 1) {
                            for (int j = 0; j < bookingData.data.booking.journeys.get(1).segments.size(); j++) {
                                if (bookingData.data.booking.journeys.get(1).segments.get(j).passengerSegment == null || bookingData.data.booking.journeys.get(1).segments.get(j).passengerSegment.size() <= 0)
                                    continue;
                                for (int k = 0; k < bookingData.data.booking.journeys.get(1).segments.get(j).passengerSegment.size(); k++) {
                                    if (bookingData.data.booking.journeys.get(1).segments.get(j).passengerSegment.get(k).value.bundleCode != null && !bookingData.data.booking.journeys.get(1).segments.get(j).passengerSegment.get(k).value.bundleCode.isEmpty()) {
                                        if (bookingData.data.booking.journeys.get(1).segments.get(j).passengerSegment.get(k).value.seats != null
                                                && bookingData.data.booking.journeys.get(1).segments.get(j).passengerSegment.get(k).value.seats.size() > 0) {
                                            SingeltonClass.Instance().setTeSeatSelected(true, 2);
                                            seatselectedcount++;
                                        }
                                    } else {
                                        if (bookingData.data.booking.journeys.get(1).segments.get(j).passengerSegment.get(k).value.seats != null
                                                && bookingData.data.booking.journeys.get(1).segments.get(j).passengerSegment.get(k).value.seats.size() > 0) {
                                            SingeltonClass.Instance().setTeSeatSelected(true, 2);
                                        }
                                    }
                                }
                            }

                            // Reset for the same reason as above, scoped to the second journey.
                            bundleName = "";
                            for (int j = 0; j < bookingData.data.booking.journeys.get(1).segments.size(); j++) {
                                if (bookingData.data.booking.journeys.get(1).segments.get(j).passengerSegment == null || bookingData.data.booking.journeys.get(1).segments.get(j).passengerSegment.size() <= 0)
                                    continue;

                                for (int k = 0; k < bookingData.data.booking.journeys.get(1).segments.get(j).passengerSegment.size(); k++) {
                                    if (bookingData.data.booking.journeys.get(1).segments.get(j).passengerSegment.get(k).value.bundleCode != null && !bookingData.data.booking.journeys.get(1).segments.get(j).passengerSegment.get(k).value.bundleCode.isEmpty()) {
                                        if ((bookingData.data.booking.journeys.get(1).segments.get(j).passengerSegment.get(k).value.seats == null
                                                || bookingData.data.booking.journeys.get(1).segments.get(j).passengerSegment.get(k).value.seats.size() <= 0)
                                                && isSeatSelectedMandatory(bookingData.data.booking.journeys.get(1).segments.get(j).passengerSegment.get(k).value.bundleCode)){


                                            bundleName = Utils.returnBundleNameByBundleCode(bookingData.data.booking.journeys.get(1).segments.get(j).passengerSegment.get(k).value.bundleCode);
                                            break;
                                        }
                                    }
                                }

                                if (bundleName != null && !bundleName.isEmpty()) break;

                            }
                        }
                    } else if (SingeltonClass.Instance().modify_jrny_size == 2) {//modify both
                        // When both journeys are modified, every journey is scanned. Counting
                        // happens only if the previous screen was a modify-flight screen. If the
                        // flow comes only from Utils.isModifyFlow, the seat flag and the count
                        // stay as set above.
                        for (int i = 0; i < bookingData.data.booking.journeys.size(); i++)
                            if (bookingData.data.booking.journeys.get(i).segments != null
                                    && bookingData.data.booking.journeys.get(i).segments.size() > 0) {
                                if (("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen))) {
                                    for (int j = 0; j < bookingData.data.booking.journeys.get(i).segments.size(); j++) {
                                        if (bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment != null && bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.size() > 0)
                                            for (int k = 0; k < bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.size(); k++) {
                                                if (bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.bundleCode != null && !bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.bundleCode.isEmpty()) {
                                                    if (bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.seats != null
                                                            && bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.seats.size() > 0) {
                                                        SingeltonClass.Instance().setTeSeatSelected(true, 2);
                                                        seatselectedcount++;
                                                    }
                                                } else {
                                                    if (bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.seats != null
                                                            && bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.seats.size() > 0) {
                                                        SingeltonClass.Instance().setTeSeatSelected(true, 2);
                                                    }
                                                }

                                            }
                                    }
                                }
                            }

                        // Unlike the loop above, segments are not null-checked here, so each
                        // journey must carry a segments list.
                        bundleName = "";
                        for (int i = 0; i < bookingData.data.booking.journeys.size(); i++) {
                            for (int j = 0; j < bookingData.data.booking.journeys.get(i).segments.size(); j++) {

                                if (bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment == null || bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.size() <= 0)
                                    continue;

                                for (int k = 0; k < bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.size(); k++) {
                                    if (bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.bundleCode != null && !bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.bundleCode.isEmpty()) {
                                        if ((bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.seats == null
                                                || bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.seats.size() <= 0)
                                                && isSeatSelectedMandatory(bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.bundleCode)){


                                            bundleName = Utils.returnBundleNameByBundleCode(bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.bundleCode);
                                            break;
                                        }
                                    }
                                }
                                if (bundleName != null && !bundleName.isEmpty()) break;
                            }

                            // Stops at the first journey that produced a bundle name, so later
                            // journeys cannot overwrite it.
                            if (bundleName != null && !bundleName.isEmpty()) break;
                        }

                    }
                } else {
                    // Outside modify flows, the count depends on the entry point. Check-in counts
                    // only the current segment. Manage-booking and modify-screen entries add
                    // nothing here. The plain booking flow counts every bundled passenger with
                    // seats.
                    for (int i = 0; i < bookingData.data.booking.journeys.size(); i++) {
                        if (bookingData.data.booking.journeys.get(i).segments != null && bookingData.data.booking.journeys.get(i).segments.size() > 0)
                            if (fromCheckIn || fromManageBook
                                    || "ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                                if (fromCheckIn) {
                                    for (int j = 0; j < bookingData.data.booking.journeys.get(i).segments.size(); j++) {
                                        // Only the segment being checked in counts. Each segment's
                                        // segmentKey must be non-null, since equals is called on
                                        // it.
                                        if (bookingData.data.booking.journeys.get(i).segments.get(j).segmentKey.equals(segmentKey)) {
                                            if (bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment != null && bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.size() > 0) {
                                                if (tripsDetailModel != null && tripsDetailModel.size() > 0) {
                                                    // passcount is the number of passengers in
                                                    // tripsDetailModel, not the number of passenger
                                                    // segments.
                                                    passcount = tripsDetailModel.size();
                                                    for (int k = 0; k < bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.size(); k++) {
                                                        for (int l = 0; l < tripsDetailModel.size(); l++) {
                                                            // A passenger counts only if their key appears in
                                                            // tripsDetailModel. A key listed twice there would
                                                            // be counted twice.
                                                            if (bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).key.equals(tripsDetailModel.get(l).getPasskey())) {
                                                                if (bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.seats != null
                                                                        && bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.seats.size() > 0) {
                                                                    SingeltonClass.Instance().setTeSeatSelected(true, 2);
                                                                    seatselectedcount++;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }

                                }
                            } else {
                                // Booking flow: bundled passengers with seats raise the count;
                                // unbundled ones with seats only set the flag.
                                for (int j = 0; j < bookingData.data.booking.journeys.get(i).segments.size(); j++) {
                                    if (bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment != null && bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.size() > 0)
                                        for (int k = 0; k < bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.size(); k++) {
                                            if (bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.bundleCode != null && !bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.bundleCode.isEmpty()) {
                                                if (bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.seats != null
                                                        && bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.seats.size() > 0) {
                                                    SingeltonClass.Instance().setTeSeatSelected(true, 2);
                                                    seatselectedcount++;
                                                }
                                            } else {
                                                if (bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.seats != null
                                                        && bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.seats.size() > 0) {
                                                    SingeltonClass.Instance().setTeSeatSelected(true, 2);
                                                }
                                            }

                                        }
                                }
                            }
                    }

                }
                }
            }
        // Runs after every branch, so IROP data is refreshed even when the seat flag was left
        // unchanged.
        if (isIrop)
            updateTravelIropData();
    }

    /**
     * Derives the park-and-fly and insurance flags from the breakdown's service charges. For IROP
     * bookings it then checks status for the given session.
     */
    private void setParkFlyInsData(String sessionName) {
        // Both flags are cleared before scanning, so they end true only if a matching charge is
        // present.
        if(bookingData.data.booking.breakdown.passengerTotals.services!=null) {
            SingeltonClass.Instance().setParkandFlySelected(false);
            SingeltonClass.Instance().setTeInsuranceApplied(false);
            // services.charges must be non-null whenever services is set, and each p.code must be
            // non-null.
            for (Breakdown.Charges p : bookingData.data.booking.breakdown.passengerTotals.services.charges) {
                // This tests whether p.code is contained in each literal, so it is case-sensitive,
                // unlike the MINS test below, which ignores case.
                if ("PCAR".contains(p.code) || "PFCI".contains(p.code) || "PFLY".contains(p.code))
                    SingeltonClass.Instance().setParkandFlySelected(true);

                // Insurance is taken only from regular services, not special services.
                if (p.code.equalsIgnoreCase("MINS"))
                    SingeltonClass.Instance().setTeInsuranceApplied(true);
            }
        }
        else {
            // With no services, both flags are false, though special services below may still turn
            // park-and-fly back on.
            SingeltonClass.Instance().setParkandFlySelected(false);
            SingeltonClass.Instance().setTeInsuranceApplied(false);
        }

        // Special services can only switch park-and-fly on, never off. The services block above
        // has already reset the flag, so this adds to its result.
        if(bookingData.data.booking.breakdown.passengerTotals.specialServices!=null)
        for (Breakdown.Charges p : bookingData.data.booking.breakdown.passengerTotals.specialServices.charges) {
            if ("PCAR".contains(p.code) || "PFCI".contains(p.code) || "PFLY".contains(p.code))
                SingeltonClass.Instance().setParkandFlySelected(true);
        }
        // Any exception from the IROP status check is printed and dropped, so the flags set above
        // stay in place.
        try {
            if (isIrop)
                checkVivStatusl(sessionName,2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

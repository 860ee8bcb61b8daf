package com.gardania.jazeeraairways.Activities;

import com.gardania.jazeeraairways.Adapters.TravelExtrasAdapter;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.Models.TravelExtrasModel;
import com.gardania.jazeeraairways.Models.TripsDetailModel;
import com.gardania.jazeeraairways.Utils.Utils;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen for travel extras; taps on a row are forwarded to extrasRedirect with that row's
 * journey-segment entry and index.
 */
public class TravelExtrasActivity extends BaseActivity implements TravelExtrasAdapter.onClickOfLayoutListener{
    private MealsModel bookingData;
    private List<TravelExtrasModel> jrnysegmentlistpos;
    private List<TripsDetailModel> tripsDetailModel = new ArrayList<>();
    private TravelExtrasAdapter travelExtrasAdapter;
    private boolean isForFirstTime;
    private int passcount;
    private String previousScreen;
    public boolean fromCheckIn;

    /**
     * Counts passengers holding a bundle into passcount, then raises shared selection flags on
     * SingeltonClass for each in-bundle SSR found on any segment. Flags are only ever set to true
     * here, never cleared, so values left from an earlier call stay set.
     */
    private void setBundleFareServicesData() {
        try {
            if (bookingData.data.booking.journeys!=null &&
                    bookingData.data.booking.journeys.size()>0) {
                // passcount is rebuilt from zero on every call so repeated calls do not add up.
                passcount=0;
                // The check-in flow clears the global modify flag first, so the modify branch
                // below is entered only when previousScreen names a modify screen.
                if(fromCheckIn){
                    Utils.isModifyFlow = false;
                }
                // In a modify flow only the journeys being modified are counted: modify_jrny_size
                // 1 counts the single journey at modify_jrny_pos (0 or 1), and 2 counts every
                // journey. Any other size leaves passcount at zero.
                if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen) || Utils.isModifyFlow) {
                    if (SingeltonClass.Instance().modify_jrny_size == 1) {
                        if (SingeltonClass.Instance().modify_jrny_pos == 0) {
                            if (bookingData.data.booking.journeys.size() > 0) {
                                for (int i = 0; i < bookingData.data.booking.journeys.get(0).segments.size(); i++) {
                                    for (int j = 0; j < bookingData.data.booking.journeys.get(0).segments.get(i).passengerSegment.size(); j++) {
                                        if (bookingData.data.booking.journeys.get(0).segments.get(i).passengerSegment.get(j).value.bundleCode != null && !bookingData.data.booking.journeys.get(0).segments.get(i).passengerSegment.get(j).value.bundleCode.isEmpty()) {
                                            passcount++;
                                        }
                                    }
                                }
                            }
                        }
                        if (SingeltonClass.Instance().modify_jrny_pos == 1) {
                            // Position 1 is counted only when a second journey exists, so a
                            // one-way booking gives zero here instead of an index error.
                            if (bookingData.data.booking.journeys.size() > 1) {
                                for (int i = 0; i < bookingData.data.booking.journeys.get(1).segments.size(); i++) {
                                    for (int j = 0; j < bookingData.data.booking.journeys.get(1).segments.get(i).passengerSegment.size(); j++) {
                                        if (bookingData.data.booking.journeys.get(1).segments.get(i).passengerSegment.get(j).value.bundleCode != null && !bookingData.data.booking.journeys.get(1).segments.get(i).passengerSegment.get(j).value.bundleCode.isEmpty()) {
                                            passcount++;
                                        }
                                    }
                                }
                            }
                        }
                    } else if (SingeltonClass.Instance().modify_jrny_size == 2) {
                        // Counts one per passenger per segment. For example, 2 journeys × 1
                        // segment × 3 passengers, all with a bundleCode, gives 6.
                        for (int i = 0; i < bookingData.data.booking.journeys.size(); i++) {
                            for (int j = 0; j < bookingData.data.booking.journeys.get(i).segments.size(); j++) {
                                for (int k = 0; k < bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.size(); k++) {
                                    if (bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.bundleCode != null && !bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.bundleCode.isEmpty()) {
                                        passcount++;
                                    }
                                }
                            }
                        }
                    }

                }else if(fromCheckIn){
                    // During check-in the count is the number of trip detail entries, not a bundle
                    // count.
                    passcount =tripsDetailModel.size();
                } else {
                    // Outside modify and check-in, every passenger segment with a non-empty
                    // bundleCode in every journey adds one.
                    for (int i = 0; i < bookingData.data.booking.journeys.size(); i++) {
                        for (int j = 0; j < bookingData.data.booking.journeys.get(i).segments.size(); j++) {
                            for (int k = 0; k < bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.size(); k++) {
                                if (bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.bundleCode != null && !bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.bundleCode.isEmpty()) {
                                    passcount++;
                                }
                            }
                        }
                    }
                }
                // Second pass over all journeys. It runs whatever branch set passcount, so the
                // flags reflect the whole booking.
                for (int i = 0; i < bookingData.data.booking.journeys.size(); i++) {
                    if (bookingData.data.booking.journeys.get(i).segments != null &&
                            bookingData.data.booking.journeys.get(i).segments.size() > 0) {

                        for (int j = 0; j < bookingData.data.booking.journeys.get(i).segments.size(); j++) {

                            // Segments without a segmentKey are skipped completely.
                            if (bookingData.data.booking.journeys.get(i).segments.get(j).segmentKey != null &&
                                    !bookingData.data.booking.journeys.get(i).segments.get(j).segmentKey.isEmpty()) {

                                // A failure inside one segment is printed and the loop goes on to
                                // the next segment, so one bad passenger entry does not stop the
                                // other segments from being scanned.
                                try {
                                    if (bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment != null &&
                                            bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.size() > 0) {

                                        for (int k = 0; k < bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.size(); k++) {
                                            // A passenger entry counts only when it has a key and
                                            // at least one SSR. A bundle with no SSRs does not set
                                            // the bundle flag.
                                            if (!bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).key.isEmpty() &&
                                                    bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.ssrs != null &&
                                                    bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.ssrs.size() > 0) {

                                                if (bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.bundleCode != null && !bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.bundleCode.isEmpty()) {
                                                    SingeltonClass.Instance().setBundlePackageSectionSelected(true);
                                                }

                                                    for (Journeys.Ssrs ssrs : bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.ssrs) {

                                                        // Only SSRs marked inBundle set flags. One SSR can
                                                        // set several flags if it matches more than one test
                                                        // below.
                                                        if (ssrs.ssrCode != null && !ssrs.ssrCode.isEmpty() && ssrs.inBundle) {
                                                            // Meal and duty-free matches depend on the name
                                                            // lookup returning a non-empty English name for the
                                                            // code.
                                                            if (!Utils.getMealsNameEng(TravelExtrasActivity.this, ssrs.ssrCode).isEmpty()) {
                                                                SingeltonClass.Instance().setMealSelected(true);
                                                            }
                                                            if (!Utils.getDutyFreeNameEng(TravelExtrasActivity.this, ssrs.ssrCode).isEmpty()) {
                                                                SingeltonClass.Instance().setDutyFreeSelected(true);
                                                            }
                                                            if (Utils.isSsrBaggageOrNot(ssrs.ssrCode)) {
                                                                SingeltonClass.Instance().setBaggageChecked(true);
                                                            }
                                                            if (ssrs.ssrCode.equalsIgnoreCase("CB07")) {
                                                                SingeltonClass.Instance().setHandBaggageChecked(true);
                                                            }
                                                            if (ssrs.ssrCode.equalsIgnoreCase("XBPT")) {
                                                                SingeltonClass.Instance().setCrossAirlineBaggageChecked(true);
                                                            }
                                                            if (ssrs.ssrCode.equalsIgnoreCase("HMAD")||ssrs.ssrCode.equalsIgnoreCase("HMAA")) {
                                                                SingeltonClass.Instance().setMeetAndAssistChecked(true);
                                                            }
                                                            // Fly-ahead eligibility comes from settings loaded
                                                            // elsewhere. If that data is absent or empty, the
                                                            // flag is never set here.
                                                            if (Utils.flyAHeadSettingDetailsResponseData != null && Utils.flyAHeadSettingDetailsResponseData.response != null && Utils.flyAHeadSettingDetailsResponseData.response.data != null &&
                                                                    Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes != null &&
                                                                    !Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes.isEmpty()) {
                                                                for (String value : Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes) {
                                                                    if (value != null && !value.isEmpty() && ssrs.ssrCode.equalsIgnoreCase(value)) {
                                                                        SingeltonClass.Instance().setFlyAHeadServiceChecked(true);
                                                                    }
                                                                }
                                                            }
                                                            // The wheelchair, priority and lounge tests use
                                                            // contains, so any code with these letters inside it
                                                            // matches. They are case-sensitive, unlike the
                                                            // equalsIgnoreCase tests.
                                                            if (ssrs.ssrCode.contains("WCHS") || ssrs.ssrCode.contains("WCHR") ||
                                                                    ssrs.ssrCode.contains("WCHC")) {
                                                                SingeltonClass.Instance().setWheelChairServiceSelected(true);
                                                            }
                                                            if (ssrs.ssrCode.equalsIgnoreCase("HVIS")) {
                                                                SingeltonClass.Instance().setVisaDeliveryAndImmigrationSupportChecked(true);
                                                            }
                                                            if (ssrs.ssrCode.equalsIgnoreCase("HSPC")) {
                                                                SingeltonClass.Instance().setSpecialAssistanceChecked(true);
                                                            }
                                                            if (ssrs.ssrCode.contains("PRRT")) {
                                                                SingeltonClass.Instance().setPrioritySelected(true);
                                                            }
                                                            if (ssrs.ssrCode.contains("LOUC") || ssrs.ssrCode.contains("LOUN")) {
                                                                SingeltonClass.Instance().setLoungeSelected(true);
                                                            }
                                                            if ("PCAR".contains(ssrs.ssrCode) || "PFCI".contains(ssrs.ssrCode) || "PFLY".contains(ssrs.ssrCode)) {
                                                                SingeltonClass.Instance().setParkandFlySelected(true);
                                                            }
                                                            // Any one of these five codes marks non-standard
                                                            // baggage.
                                                            if (ssrs.ssrCode.equalsIgnoreCase("SPEQ") || ssrs.ssrCode.equalsIgnoreCase("MUSI") ||
                                                                    ssrs.ssrCode.equalsIgnoreCase("TVS1") || ssrs.ssrCode.equalsIgnoreCase("TVS2") || ssrs.ssrCode.equalsIgnoreCase("NSBG")) {
                                                                SingeltonClass.Instance().setNonStandardBaggageChecked(true);
                                                            }


                                                        }
                                                    }

                                            }
                                        }
                                    }
                                } catch (Exception e) {

                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        // Cleared before super.onResume so that later resumes are not treated as the first
        // display.
        isForFirstTime=false;
        super.onResume();
        // The adapter may not exist yet on the first resume. Refreshing it picks up any selections
        // changed on screens opened from here.
        if (travelExtrasAdapter != null) {
            travelExtrasAdapter.notifyDataSetChanged();
        }
        seatFareCheck();
    }

    @Override
    public void onClickOfLayoutListener(int position) {
        // The position comes from the adapter and must be a valid index into jrnysegmentlistpos.
        extrasRedirect(jrnysegmentlistpos.get(position), position);

    }
}

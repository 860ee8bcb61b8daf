package com.gardania.jazeeraairways.Activities;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.gardania.jazeeraairways.Models.Booking;
import com.gardania.jazeeraairways.Models.Breakdown;
import com.gardania.jazeeraairways.Models.Data;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.Utils;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Confirmation screen for a booking. setPassengers fills the comma-prefixed summary fields (index
 * 1 for the first journey, index 2 for every later journey) and the add-on flags as a side effect
 * of building the per-passenger views.
 */
public class BookingConfirmationActivity extends BaseActivity {

    private LinearLayout layout;
    private LinearLayout passengerLayout;
    private MealsModel bookingData;
    String baggageName = "";
    String baggageName2 = "";
    String extrahandbaggageName = "";
    String extrahandbaggageName2 = "";
    String crossAirlinebaggageName = "";
    String crossAirlinebaggageName2 = "";
    String mealsNames = "";
    String mealsNames2 = "";
    String loungeName = "";
    String loungeName2 = "";
    String vivloungeName = "";
    String vivloungeName2 = "";
    String totalfare = "";
    String priorityName = "";
    String priorityName2 = "";
    String dutyFreesName = "";
    String dutyFreesName2 = "";
    String seat_on = "";
    String seat_on2 = "";
    ArrayList<String> mealarr1 = new ArrayList<>();
    ArrayList<String> mealarr2 = new ArrayList<>();
    ArrayList<String> dutyFreearr1 = new ArrayList<>();
    ArrayList<String> dutyFreearr2 = new ArrayList<>();
    boolean insuAva, park_fly_avai, carbon_offset_avai;
    private String policynum;
    int bag_count1 = 0, bag_count2 = 0;
    int cross_airlinebag_count1 = 0, cross_airlinebag_count2 = 0;
    int extrahand_bag_count1 = 0, extrahand_bag_count2 = 0;
    String previousScreen;
    boolean isIrop;
    boolean isVoucherPayment;

    String flyAHeadTextName = "";
    boolean isTripAddProductsCancelled = false;
    boolean isTripAddProductsConfirmed = false;

    /**
     * Builds one collapsible card per passenger, each holding one row per segment of every
     * journey, and then reports the fare to CleverTap when it is enabled. mResponse2 is the SSR
     * catalogue used to turn SSR codes into names; a code missing from it adds nothing to the row.
     * The summary strings are appended to and never reset here, so calling this twice on the same
     * activity doubles their entries.
     */
    private void setPassengers(Booking mResponse, List<Data.Values> mResponse2) {
        List<SelecetdSsrsList> selecetdSsrsLists = new ArrayList<>();

        // Passengers are handled in list order, and i is also used to index
        // mResponse.breakdown.passengers, so both lists must have the same order and at least as
        // many entries in the breakdown.
        for (int i = 0; i < mResponse.passengers.size(); i++) {
            LayoutInflater layoutInflater = (LayoutInflater) this
                    .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

            View view1 = layoutInflater.inflate(
                    R.layout.confirmed_passengers, null);
            TextView name = (TextView) view1.findViewById(R.id.passenger_name);
            ImageView arrowImage = (ImageView) view1.findViewById(R.id.arrow_passenger);
            // An "OTS" entry is the extra seat of a Duo Seat booking. It is labelled with the name
            // of the real passenger whose upper-case "FIRST LAST" appears in the OTS name. If
            // several match, the last one in the list wins. If none matches, the label keeps its
            // layout default.
            if (mResponse.passengers.get(i).value.passengerTypeCode.equalsIgnoreCase("OTS")) {

                Booking.Passenger passenger = null;

                Booking.Passenger otspassenger = mResponse.passengers.get(i);
                for (Booking.Passenger passenger2 :
                        mResponse.passengers) {

                    String nameChk = passenger2.value.name.first.toUpperCase() + " " + passenger2.value.name.last.toUpperCase();
                    if (!passenger2.value.passengerTypeCode.equalsIgnoreCase("OTS")) {
                        // The OTS name is compared through toString(), while nameChk is built from
                        // first and last only, so the check depends on toString() containing
                        // "FIRST LAST" in that order.
                        if (otspassenger.value.name.toString().toUpperCase().contains(nameChk)) {
                            passenger = passenger2;
                        }
                    }
                }
                if (passenger != null) {
                    name.setText(passenger.value.name.toString().toUpperCase() + " " + getString(R.string.duo_seat));
                }
            } else {

                if (mResponse.passengers.get(i).value.infant != null) {
                    // The opening bracket after "INFANT-" is never closed.
                    name.setText(mResponse.passengers.get(i).value.name.toString().toUpperCase() + "\n" +
                            "(INFANT-" + mResponse.passengers.get(i).value.infant.name.toString().toUpperCase());
                } else {
                    name.setText(mResponse.passengers.get(i).value.name.toString().toUpperCase());
                }
            }
            LinearLayout header = view1.findViewById(R.id.header);
            LinearLayout segmentAL = view1.findViewById(R.id.segmentLayout);

            // Tapping the header toggles the segment list and turns the arrow to 180 when open and
            // 0 when closed. The visibility of segmentAL is the only state kept.
            header.setOnClickListener(view -> {
                if (segmentAL.getVisibility() == View.GONE) {
                    segmentAL.setVisibility(View.VISIBLE);
                    arrowImage.setRotation(180);
                } else {
                    segmentAL.setVisibility(View.GONE);
                    arrowImage.setRotation(0);


                }
            });
            // The view was just inflated, so this only matters if the layout itself has children.
            segmentAL.removeAllViews();
            for (int j = 0; j < mResponse.journeys.size(); j++) {
                Journeys journey = mResponse.journeys.get(j);
                for (int k = 0; k < journey.segments.size(); k++) {
                    Journeys.segments segment = journey.segments.get(k);
                    // Collects every line for one passenger on one segment. Duplicates are removed
                    // later, in first-seen order, before display.
                    List<String> seatMealsArr = new ArrayList();
                    ArrayList<String> insuArr = new ArrayList();
                    /*seat booked for each passenger of the same segment*/
                    for (Journeys.PassengerSegment passengerSegment : segment.passengerSegment) {
                        // Only the passenger segment whose key matches the current passenger is
                        // used. If a segment has no entry for this passenger, the row shows the
                        // no-extras text.
                        if (passengerSegment.key.equalsIgnoreCase(mResponse.passengers.get(i).key)) {

                            // The per-code counts are rebuilt for each matching passenger segment,
                            // so the "xN" shown for meals and duty free covers this segment only.
                            selecetdSsrsLists.clear();
                            if (passengerSegment.value.seats != null &&
                                    passengerSegment.value.seats.size() > 0) {
                                // Only the first seat is shown. Every journey after the first (j >
                                // 0) is added to seat_on2.
                                String text = getString(R.string.seat) + " - " + passengerSegment.value.seats.get(0).unitDesignator;
                                seatMealsArr.add(text);
                                if (j == 0) {
                                    seat_on += "," + passengerSegment.value.seats.get(0).unitDesignator;

                                } else {
                                    seat_on2 += "," + passengerSegment.value.seats.get(0).unitDesignator;
                                }
                            }


                         /*SSRs booked for each passenger of the same segment, counted per code*/
                            SelecetdSsrsList selecetdSsrsList;
                            // The first time a code appears, the count is taken from the SSR's own
                            // count field. Each later repeat of the same code for this passenger
                            // adds 1. Example: entries for code A with counts 2 and 1 give 2 + 1 =
                            // 3, not 3 + 2. Integer.valueOf throws if count is not a number.
                            for (int c = 0; c < passengerSegment.value.ssrs.size(); c++) {

                                // The ssrs list is read here before the null check below, so a
                                // null ssrs list throws at this loop.
                                if (!selecetdSsrsLists.isEmpty()) {
                                    List<SelecetdSsrsList> selecetdSsrsList1 = new ArrayList<>();
                                    for (int l = 0; l < selecetdSsrsLists.size(); l++) {
                                        if (selecetdSsrsLists.get(l).ssrCode.equalsIgnoreCase(passengerSegment.value.ssrs.get(c).ssrCode)
                                                && selecetdSsrsLists.get(l).passengerKey.equalsIgnoreCase(passengerSegment.key)) {
                                            selecetdSsrsList1.add(selecetdSsrsLists.get(l));
                                        }
                                    }


                                    if (!selecetdSsrsList1.isEmpty()) {
                                        for (int l = 0; l < selecetdSsrsLists.size(); l++) {
                                            if (selecetdSsrsLists.get(l).ssrCode.equalsIgnoreCase(passengerSegment.value.ssrs.get(c).ssrCode)
                                                    && selecetdSsrsLists.get(l).passengerKey.equalsIgnoreCase(passengerSegment.key)) {
                                                selecetdSsrsLists.get(l).count = selecetdSsrsLists.get(l).count + 1;
                                            }
                                        }
                                    } else {
                                        selecetdSsrsList = new SelecetdSsrsList();
                                        selecetdSsrsList.ssrCode = passengerSegment.value.ssrs.get(c).ssrCode;
                                        selecetdSsrsList.count = Integer.valueOf(passengerSegment.value.ssrs.get(c).count);
                                        selecetdSsrsList.passengerKey = mResponse.passengers.get(i).key;
                                        selecetdSsrsList.origin = passengerSegment.value.ssrs.get(c).origin;
                                        selecetdSsrsList.destination = passengerSegment.value.ssrs.get(c).destination;
                                        selecetdSsrsList.flightNo = passengerSegment.value.ssrs.get(c).flightNo;
                                        selecetdSsrsLists.add(selecetdSsrsList);
                                    }
                                } else {
                                    selecetdSsrsList = new SelecetdSsrsList();
                                    selecetdSsrsList.ssrCode = passengerSegment.value.ssrs.get(c).ssrCode;
                                    selecetdSsrsList.count = Integer.valueOf(passengerSegment.value.ssrs.get(c).count);
                                    selecetdSsrsList.passengerKey = mResponse.passengers.get(i).key;
                                    selecetdSsrsList.origin = passengerSegment.value.ssrs.get(c).origin;
                                    selecetdSsrsList.destination = passengerSegment.value.ssrs.get(c).destination;
                                    selecetdSsrsList.flightNo = passengerSegment.value.ssrs.get(c).flightNo;
                                    selecetdSsrsLists.add(selecetdSsrsList);
                                }
                            }
                            // Each SSR is matched against every catalogue entry with the same
                            // code. If the catalogue repeats a code, the same line is added again,
                            // and the LinkedHashSet later collapses exact repeats.
                            if ((passengerSegment.value.ssrs != null)
                                    && (passengerSegment.value.ssrs.size() > 0)) {
                                for (Journeys.Ssrs ssrs
                                        : passengerSegment.value.ssrs) {
                                    for (Data.Values values : mResponse2) {
                                        if (ssrs.ssrCode.equalsIgnoreCase(values.ssrCode)) {
                                            // The order of this chain matters. The explicit codes
                                            // are checked first. Then the duty-free lookup runs.
                                            // Anything left over is treated as a meal, whether or
                                            // not it is one.
                                            if (ssrs.ssrCode.equalsIgnoreCase("PRRT")) {
                                                if (j == 0) {
                                                    priorityName += "," + values.name;
                                                } else {
                                                    priorityName2 += "," + values.name;
                                                }
                                                seatMealsArr.add(getString(R.string.priority_service));
                                            } else if (ssrs.ssrCode.equalsIgnoreCase("EXST")) {
                                                seatMealsArr.add(getString(R.string.duo_seat));
                                            } else if (ssrs.ssrCode.equalsIgnoreCase("LOUC") || ssrs.ssrCode.equalsIgnoreCase("LOUN")) {
                                                if (j == 0) {
                                                    loungeName += "," + values.name;
                                                } else {
                                                    loungeName2 += "," + values.name;
                                                }
                                                seatMealsArr.add(getString(R.string.lounge));
                                            } else if (ssrs.ssrCode.equalsIgnoreCase("VIVA") || ssrs.ssrCode.equalsIgnoreCase("VIV1") || ssrs.ssrCode.equalsIgnoreCase("VIV2") || ssrs.ssrCode.equalsIgnoreCase("VIVC")) {
                                                if (j == 0) {
                                                    vivloungeName += "," + values.name;
                                                } else {
                                                    vivloungeName2 += "," + values.name;
                                                }
                                                seatMealsArr.add(getString(R.string.vivlounge));
                                            } else if (Utils.isSsrBaggageOrNot(ssrs.ssrCode)) {
                                                if (j == 0) {
                                                    baggageName = values.name;
                                                    bag_count1++;
                                                } else {
                                                    bag_count2++;
                                                    baggageName2 = values.name;
                                                }
                                                seatMealsArr.add(getString(R.string.baggage_info) + " - " + values.name);
                                            } else if (ssrs.ssrCode.equalsIgnoreCase("CB07")) {
                                                if (j == 0) {
                                                    extrahandbaggageName = values.name;
                                                    extrahand_bag_count1++;
                                                } else {
                                                    extrahand_bag_count2++;
                                                    extrahandbaggageName2 = values.name;
                                                }
                                                seatMealsArr.add(getString(R.string.hand_baggage_info) + " - " + values.name);
                                            } else if (ssrs.ssrCode.equalsIgnoreCase("XBPT")) {
                                                if (j == 0) {
                                                    crossAirlinebaggageName = values.name;
                                                    cross_airlinebag_count1++;
                                                } else {
                                                    cross_airlinebag_count2++;
                                                    crossAirlinebaggageName2 = values.name;
                                                }
                                                seatMealsArr.add(getString(R.string.cross_airline_baggage_and_transfer_info) + " - " + values.name);
                                            } else if (values.ssrCode.contains("PCRT") || values.ssrCode.contains("PCRK") || values.ssrCode.contains("PCFK")) {
                                                seatMealsArr.add(getString(R.string.pcr_test) + " " + "(" + getString(R.string.pcrt_jarallah) + ")");
                                            } else if (values.ssrCode.contains("PCRI")) {
                                                seatMealsArr.add(getString(R.string.pcr_test) + " " + "(" + getString(R.string.pcri_negative_lab) + ")");
                                            } else if (values.ssrCode.contains("PCRH")) {
                                                seatMealsArr.add(getString(R.string.pcr_test) + " " + "(" + getString(R.string.kuwait_hospital_lab) + ")");
                                            } else if (values.ssrCode.contains("ONLN")) {
                                                seatMealsArr.add(getString(R.string.online_checkin));
                                            } else if (values.ssrCode.equalsIgnoreCase("WCHC") || values.ssrCode.equalsIgnoreCase("WCHS") || values.ssrCode.equalsIgnoreCase("WCHR")) {
                                                // The wheelchair label comes from the shared
                                                // cross-airline resources. The app language decides
                                                // first and the device language only when no app
                                                // language is set. Arabic falls back to the English
                                                // name when arName is empty. If nothing matches, the
                                                // line ends with an empty name after " - ".
                                                String name2 = "";

                                                if (Utils.crossAirlineResourcesResponse != null && Utils.crossAirlineResourcesResponse.wheelChairAssistance != null && !Utils.crossAirlineResourcesResponse.wheelChairAssistance.isEmpty()) {
                                                    for (int n = 0; n < Utils.crossAirlineResourcesResponse.wheelChairAssistance.size(); n++) {
                                                        if (values.ssrCode.equalsIgnoreCase(Utils.crossAirlineResourcesResponse.wheelChairAssistance.get(n).ssrcode)) {
                                                            if (Utils.languagelocale != null) {
                                                                if (Utils.languagelocale.equals("ar")) {
                                                                    if (Utils.crossAirlineResourcesResponse.wheelChairAssistance.get(n).arName != null && !Utils.crossAirlineResourcesResponse.wheelChairAssistance.get(n).arName.isEmpty()) {
                                                                        name2 = Utils.crossAirlineResourcesResponse.wheelChairAssistance.get(n).arName;
                                                                    } else {
                                                                        name2 = Utils.crossAirlineResourcesResponse.wheelChairAssistance.get(n).enName;
                                                                    }
                                                                } else {
                                                                    name2 = Utils.crossAirlineResourcesResponse.wheelChairAssistance.get(n).enName;
                                                                }

                                                            } else if (Utils.devicelocale != null) {
                                                                if (Utils.devicelocale.equals("ar")) {
                                                                    if (Utils.crossAirlineResourcesResponse.wheelChairAssistance.get(n).arName != null && !Utils.crossAirlineResourcesResponse.wheelChairAssistance.get(n).arName.isEmpty()) {
                                                                        name2 = Utils.crossAirlineResourcesResponse.wheelChairAssistance.get(n).arName;
                                                                    } else {
                                                                        name2 = Utils.crossAirlineResourcesResponse.wheelChairAssistance.get(n).enName;
                                                                    }
                                                                } else {
                                                                    name2 = Utils.crossAirlineResourcesResponse.wheelChairAssistance.get(n).enName;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }

                                                seatMealsArr.add(getString(R.string.wheelchair_service) + " - " + name2);

                                            } else if (values.ssrCode.equalsIgnoreCase("SPEQ") || values.ssrCode.equalsIgnoreCase("MUSI") || values.ssrCode.equalsIgnoreCase("TVS1") || values.ssrCode.equalsIgnoreCase("TVS2") || values.ssrCode.equalsIgnoreCase("NSBG")) {
                                                // Same lookup as the wheelchair branch, using the
                                                // non-standard baggage list.
                                                String name2 = "";

                                                if (Utils.crossAirlineResourcesResponse != null && Utils.crossAirlineResourcesResponse.nonStandardBaggage != null && !Utils.crossAirlineResourcesResponse.nonStandardBaggage.isEmpty()) {
                                                    for (int n = 0; n < Utils.crossAirlineResourcesResponse.nonStandardBaggage.size(); n++) {
                                                        if (values.ssrCode.equalsIgnoreCase(Utils.crossAirlineResourcesResponse.nonStandardBaggage.get(n).ssrcode)) {
                                                            if (Utils.languagelocale != null) {
                                                                if (Utils.languagelocale.equals("ar")) {
                                                                    if (Utils.crossAirlineResourcesResponse.nonStandardBaggage.get(n).arName != null && !Utils.crossAirlineResourcesResponse.nonStandardBaggage.get(n).arName.isEmpty()) {
                                                                        name2 = Utils.crossAirlineResourcesResponse.nonStandardBaggage.get(n).arName;
                                                                    } else {
                                                                        name2 = Utils.crossAirlineResourcesResponse.nonStandardBaggage.get(n).enName;
                                                                    }
                                                                } else {
                                                                    name2 = Utils.crossAirlineResourcesResponse.nonStandardBaggage.get(n).enName;
                                                                }

                                                            } else if (Utils.devicelocale != null) {
                                                                if (Utils.devicelocale.equals("ar")) {
                                                                    if (Utils.crossAirlineResourcesResponse.nonStandardBaggage.get(n).arName != null && !Utils.crossAirlineResourcesResponse.nonStandardBaggage.get(n).arName.isEmpty()) {
                                                                        name2 = Utils.crossAirlineResourcesResponse.nonStandardBaggage.get(n).arName;
                                                                    } else {
                                                                        name2 = Utils.crossAirlineResourcesResponse.nonStandardBaggage.get(n).enName;
                                                                    }
                                                                } else {
                                                                    name2 = Utils.crossAirlineResourcesResponse.nonStandardBaggage.get(n).enName;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }

                                                seatMealsArr.add(getString(R.string.non_standard_baggage_text) + " - " + name2);

                                            } else if (values.ssrCode.equalsIgnoreCase("HSPC")) {
                                                seatMealsArr.add(getString(R.string.Special_Assistance) + " - " + values.name);
                                            } else if (values.ssrCode.equalsIgnoreCase("HMAD") || values.ssrCode.equalsIgnoreCase("HMAA")) {
                                                seatMealsArr.add(getString(R.string.Meet_And_Assist) + " - " + values.name);
                                            } else if (values.ssrCode.equalsIgnoreCase("HVIS")) {
                                                seatMealsArr.add(getString(R.string.Visa_Delivery_AndImmigration_support) + " - " + values.name);
                                            } else if (!Utils.getDutyFreeNameEng(BookingConfirmationActivity.this, values.ssrCode).isEmpty()) {
                                                // One line is added per counted entry with this
                                                // code. Since the counts list holds one entry per
                                                // code for this passenger, this is normally a single
                                                // line.
                                                for (int f = 0; f < selecetdSsrsLists.size(); f++) {
                                                    if (selecetdSsrsLists.get(f).ssrCode.equalsIgnoreCase(values.ssrCode)) {
                                                        seatMealsArr.add(Utils.getDutyFreeNameEng(BookingConfirmationActivity.this, values.ssrCode) + "  x" + selecetdSsrsLists.get(f).count);
                                                    }
                                                }
                                                if (j == 0) {
                                                    if (Utils.getDutyFreeNameEng(BookingConfirmationActivity.this, values.ssrCode).equals("")) {
                                                        dutyFreesName += "," + values.name;
                                                    } else {
                                                        dutyFreesName += "," + Utils.getDutyFreeNameEng(BookingConfirmationActivity.this, values.ssrCode);
                                                        dutyFreearr1.add(Utils.getDutyFreeNameEng(BookingConfirmationActivity.this, values.ssrCode));
                                                    }

                                                } else {
                                                    if (Utils.getDutyFreeNameEng(BookingConfirmationActivity.this, values.ssrCode).equals("")) {
                                                        dutyFreesName2 += "," + values.name;
                                                    } else {
                                                        dutyFreesName2 += "," + Utils.getDutyFreeNameEng(BookingConfirmationActivity.this, values.ssrCode);
                                                        dutyFreearr2.add(Utils.getDutyFreeNameEng(BookingConfirmationActivity.this, values.ssrCode));
                                                    }
                                                }
                                            } else {
                                                // The line shown uses getMealsName, while the
                                                // summary below uses getMealsNameEng. When the
                                                // English name is empty, the summary falls back to
                                                // the catalogue name and mealarr is not added to.
                                                if (!Utils.getMealsName(BookingConfirmationActivity.this, values.ssrCode).equals("")) {
                                                    for (int f = 0; f < selecetdSsrsLists.size(); f++) {
                                                        if (selecetdSsrsLists.get(f).ssrCode.equalsIgnoreCase(values.ssrCode)) {
                                                            seatMealsArr.add(Utils.getMealsName(BookingConfirmationActivity.this, values.ssrCode) + "  x" + selecetdSsrsLists.get(f).count);

                                                        }
                                                    }
                                                }
                                                if (j == 0) {
                                                    if (Utils.getMealsNameEng(BookingConfirmationActivity.this, values.ssrCode).equals("")) {
                                                        mealsNames += "," + values.name;
                                                    } else {
                                                        mealsNames += "," + Utils.getMealsNameEng(BookingConfirmationActivity.this, values.ssrCode);
                                                        mealarr1.add(Utils.getMealsNameEng(BookingConfirmationActivity.this, values.ssrCode));
                                                    }

                                                } else {
                                                    if (Utils.getMealsNameEng(BookingConfirmationActivity.this, values.ssrCode).equals("")) {
                                                        mealsNames2 += "," + values.name;
                                                    } else {
                                                        mealsNames2 += "," + Utils.getMealsNameEng(BookingConfirmationActivity.this, values.ssrCode);
                                                        mealarr2.add(Utils.getMealsNameEng(BookingConfirmationActivity.this, values.ssrCode));
                                                    }
                                                }
                                            }

                                            // This runs for every matched SSR, in addition to its
                                            // category line above. A flyahead-eligible code also
                                            // gets flyAHeadTextName + " - " + name.
                                            // flyAHeadTextName is empty unless set elsewhere.
                                            if (Utils.flyAHeadSettingDetailsResponseData != null && Utils.flyAHeadSettingDetailsResponseData.response != null
                                                    && Utils.flyAHeadSettingDetailsResponseData.response.data != null && Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes != null
                                                    && !Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes.isEmpty()) {
                                                for (String s : Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes) {
                                                    if (s != null && !s.isEmpty() && values.ssrCode.equalsIgnoreCase(s)) {

                                                        seatMealsArr.add(flyAHeadTextName + " - " + values.name);
                                                    }
                                                }
                                            }

                                        }
                                    }
                                }
                            }
                        }

                    }

                    // Booking-wide park-and-fly charges are checked only on the first segment of
                    // the first journey. The test is reversed: "PCAR".contains(code) is also true
                    // for a shorter code such as "CAR" or an empty code.
                    if (j == 0 && mResponse.breakdown.passengerTotals.specialServices != null && k == 0) {
                        for (Breakdown.Charges charges : mResponse.breakdown.passengerTotals.specialServices.charges) {
                            if ("PCAR".contains(charges.code) || "PFCI".contains(charges.code) || "PFLY".contains(charges.code)) {

                                park_fly_avai = true;
                                seatMealsArr.add(getString(R.string.pflytext2));

                            }
                        }
                    }
                    // Per-passenger charges are read from the breakdown at index i, again only for
                    // the first segment of the first journey, so they appear on one row.
                    if (j == 0 && mResponse.breakdown.passengers.get(i).value.services != null && k == 0) {
                        for (Breakdown.Charges charges : mResponse.breakdown.passengers.get(i).value.services.charges) {
                            // CO2 is handled the same way for every passenger. The other charge
                            // codes below are looked at only for the first passenger.
                            if (i != 0 && charges.code.equalsIgnoreCase("CO2")) {
                                seatMealsArr.add(getString(R.string.carbon_foot_print));
                                carbon_offset_avai = true;
                            }
                            if (i == 0) {
                                if (charges.code.equalsIgnoreCase("CO2")) {
                                    seatMealsArr.add(getString(R.string.carbon_foot_print));
                                    carbon_offset_avai = true;
                                }
                                if (charges.code.contains("PCAR") || charges.code.contains("PFCI") || charges.code.contains("PFLY")) {
                                    park_fly_avai = true;
                                }
                                // Insurance. The policy number is taken from the notes on MINS
                                // fees of the first passenger only. Any exception in this block is
                                // printed and swallowed, and insuAva is still set afterwards.
                                if (charges.code.equalsIgnoreCase("MINS")) {
                                    String policynumber = "";
                                    try {
                                        if (mResponse != null && mResponse.passengers != null && mResponse.passengers.size() > 0) {
                                            for (Booking.Services fees : mResponse.passengers.get(0).value.fees) {
                                                if (fees.code.equalsIgnoreCase("MINS")) {
                                                    if (fees.note != null && fees.note.toLowerCase().contains(("PolicyNumber").toLowerCase())) {
                                                        insuArr.add(fees.note);
                                                        String[] splitarr = fees.note.split(":");

                                                    }

                                                }

                                            }
                                        }

                                        // Takes the newest matching note and expects a shape like
                                        // "x-PolicyNumber:123", which yields "123" (the part after
                                        // "-", then the part after ":"). A note without "-" or ":"
                                        // throws, and the exception is caught below. When no
                                        // number is found, the policynum field is used, and if
                                        // that is null only the insurance label is shown.
                                        if (!insuArr.isEmpty())
                                            policynumber = insuArr.get(insuArr.size() - 1).split("-")[1].split(":")[1];
                                        if (policynumber != null && !policynumber.isEmpty()) {
                                            seatMealsArr.add(getString(R.string.policynum) + ":" + policynumber);
                                        } else if (policynum != null) {
                                            seatMealsArr.add(getString(R.string.policynum) + ":" + policynum);
                                        } else {
                                            seatMealsArr.add(getString(R.string.insurance));
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    insuAva = true;
                                } else if (mResponse.journeys.get(j).designator.origin.equals("KWI")) {
                                    if (charges.code.equalsIgnoreCase("PCAR")) {
                                        seatMealsArr.add(getString(R.string.pflytext1));

                                    } else
                                    if (charges.code.equalsIgnoreCase("PFCI")) {

                                        seatMealsArr.add(getString(R.string.pflytext2));

                                    }
                                } else if (charges.code.equalsIgnoreCase("CO2")) {

                                }
                            }
                        }

                    }

                    // Trip-add products are listed only when they were confirmed and not
                    // cancelled, and the screen did not come from a modify-flight flow. A null
                    // previousScreen counts as not modify-flight.
                    if ((previousScreen == null || !("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen))) && !isTripAddProductsCancelled && isTripAddProductsConfirmed) {
                        List<Booking.Passenger> bookingPassengers = mResponse.passengers;

                        // Scans all passengers for the one whose key equals the current passenger,
                        // so the current passenger's fees are used. Every fee whose code matches
                        // an ssrFeeCode in the trip-add settings adds that product's name.
                        for (int p = 0; p < bookingPassengers.size(); p++) {
                            if (mResponse.passengers.get(i).key != null && !mResponse.passengers.get(i).key.isEmpty())
                                if (bookingPassengers.get(p).key != null && !bookingPassengers.get(p).key.isEmpty()) {
                                    if (mResponse.passengers.get(i).key.equalsIgnoreCase(bookingPassengers.get(p).key)) {
                                        if (bookingPassengers.get(p).value != null) {
                                            if (bookingPassengers.get(p).value.fees != null && !bookingPassengers.get(p).value.fees.isEmpty()) {
                                                for (Booking.Services services : bookingPassengers.get(p).value.fees) {

                                                    if ((services.code != null && !services.code.isEmpty())) {
                                                        if ((Utils.tripAddSettingDetailsResponseModel != null) &&
                                                                (Utils.tripAddSettingDetailsResponseModel.response != null) &&
                                                                (Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings != null) &&
                                                                (Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData != null) &&
                                                                (!Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData.isEmpty())) {
                                                            for (int m = 0; m < Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData.size(); m++) {


                                                                if (services.code.equalsIgnoreCase(Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData.get(m).ssrFeecode)) {

                                                                    // Shows the Arabic name only when the app language
                                                                    // is "ar". The second branch of the outer ternary
                                                                    // runs only when languagelocale is null, so it
                                                                    // always gives the English name.
                                                                    seatMealsArr.add((Utils.languagelocale != null) ? Utils.languagelocale.equalsIgnoreCase("ar") ?
                                                                            Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData.get(m).tripAddName.ar :
                                                                            Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData.get(m).tripAddName.en :
                                                                            (Utils.languagelocale != null && Utils.languagelocale.equalsIgnoreCase("ar")) ?
                                                                                    Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData.get(m).tripAddName.ar :
                                                                                    Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData.get(m).tripAddName.en);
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

                    }

                    LayoutInflater layoutInflater1 = (LayoutInflater) this
                            .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

                    View view2 = layoutInflater1.inflate(
                            R.layout.layout_booking_passenger, null);
                    TextView segmentDetails = view2.findViewById(R.id.txt_seg_det);
                    TextView ssr = view2.findViewById(R.id.txt_ssr);
                    // The extra-insurance note starts hidden. It is shown only in modify-flight,
                    // IROP or voucher flows, and only when the distinct policy notes collected for
                    // this row number more than one.
                    LinearLayout more_than_one_insurance_note = view2.findViewById(R.id.more_than_one_insurance_policy_note);
                    more_than_one_insurance_note.setVisibility(View.GONE);

                    // Removes duplicate policy notes before the count. Their order does not
                    // matter, since only the size is used.
                    Set<String> stringSet = new HashSet<String>(insuArr);
                    insuArr.clear();
                    insuArr.addAll(stringSet);

                    if (previousScreen != null && ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) || isIrop || isVoucherPayment) {
                        if (!insuArr.isEmpty() && insuArr.size() > 1)
                            more_than_one_insurance_note.setVisibility(View.VISIBLE);
                    }
                    // Arabic puts the extras text at the end of the line. If no app or device
                    // language is known, the layout's own gravity stays. The final else cannot
                    // run.
                    if (Utils.languagelocale != null) {
                        if (Utils.languagelocale.equals("ar")) {
                            ssr.setGravity(Gravity.END);
                        } else {
                            ssr.setGravity(Gravity.START);
                        }
                    } else if ((Utils.languagelocale == null)) {
                        if (Utils.devicelocale != null) {
                            if (Utils.devicelocale.equals("ar")) {
                                ssr.setGravity(Gravity.END);
                            } else {
                                ssr.setGravity(Gravity.START);
                            }
                        }
                    } else
                        ssr.setGravity(Gravity.START);

                    String desc = "";
                    // The route text is set only when an app language is present. In Arabic it
                    // runs destination then origin.
                    if (Utils.languagelocale != null) {
                        if (Utils.languagelocale.equals("ar")) {
                            desc = segment.designator.destination + " - " + segment.designator.origin;
                        } else {
                            desc = segment.designator.origin + " - " + segment.designator.destination;
                        }
                        segmentDetails.setText(desc);
                    }
                    String str = "";
                    if (seatMealsArr.size() > 0) {
                        // Removes repeated lines, keeping first-seen order, such as one line per
                        // catalogue match or repeated charge lines.
                        Set<String> strSet = new LinkedHashSet<String>(seatMealsArr);
                        seatMealsArr.clear();
                        seatMealsArr.addAll(strSet);
                        for (String rs : seatMealsArr) {

                            // park-and-fly entries are shown only on segments departing from KWI
                            if (rs.equalsIgnoreCase(getString(R.string.pflytext1)) || rs.equalsIgnoreCase(getString(R.string.pflytext2))) {
                                // The KWI origin is checked per segment here, so on a return
                                // segment the park-and-fly line added for the first segment is
                                // dropped.
                                if (segment.designator.origin.equals("KWI")) {
                                    str += "\n" + rs;
                                }
                            } else {
                                str += "\n" + rs;
                            }
                        }
                        Utils.e("BookingConfirmationActi", "setPassengers: pos--->" + i);
                        Utils.e("BookingConfirmationActi", "setPassengers:first " + mResponse.passengers.get(i).value.name.first);
                        Utils.e("BookingConfirmationActi", "setPassengers:last " + mResponse.passengers.get(i).value.name.last);

                        // Duo Seat placeholder passengers never show park-and-fly text. Only these
                        // two casings of the surname are checked.
                        if (mResponse.passengers.get(i).value.name.last.contains("Duo Seat") || mResponse.passengers.get(i).value.name.last.contains("DUO SEAT")) {
                            Utils.e("BookingConfirmationActi", "setPassengers:str---> " + str);
                            ssr.setText(str.replace(getResources().getString(R.string.pflytext1), "").replace(getResources().getString(R.string.pflytext2), ""));
                        } else {
                            Utils.e("BookingConfirmationActi", "setPassengers:str22---> " + str);
                            ssr.setText(str);
                            Utils.e("BookingConfirmationActi", "setPassengers:str229---> " + str);
                        }
                    } else {
                        Utils.e("BookingConfirmationActi", "setPassengers:str-333--> " + str);
                        // The no-extras text is shown whenever this passenger has no lines on this
                        // segment.
                        ssr.setText(getString(R.string.notravel_extras));
                    }


                    segmentAL.addView(view2);

                }
            }

            passengerLayout.addView(view1);
        }
        // The fare is reported to CleverTap only when it is enabled. For KWD the value comes from
        // the stored totals. Other currencies go through the converter first.
        if (Utils.clever_tap_enable){
            if (Utils.currency.equals("KWD")) {
                float infantPrice = 0;
                float infantTaxes = 0;
                // Infant price and taxes are added only when an infant total exists. Otherwise
                // they count as 0.
                if (bookingData.data.booking.breakdown.passengerTotals.infant != null) {
                    infantPrice = bookingData.data.booking.breakdown.passengerTotals.infant.total;
                    infantTaxes = bookingData.data.booking.breakdown.passengerTotals.infant.taxes;
                }
                // totalfare is built from the breakdown, but the value sent to CleverTap is
                // Utils.totalAmount.
                totalfare = Utils.showPrice(String.valueOf((bookingData.data.booking.breakdown.journeyTotals.totalAmount + bookingData.data.booking.breakdown.journeyTotals.totalTax) + infantPrice + infantTaxes));
                double totalfareDb = 0;
                try {
                    // If the amount cannot be parsed, the exception is printed and 0 is reported
                    // as the numeric total.
                    totalfareDb = Double.parseDouble(Utils.totalAmount);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                setupClevertap(Utils.totalAmount, totalfareDb);
            } else {
                callCurrencyConverter();
            }
        }
    }

}

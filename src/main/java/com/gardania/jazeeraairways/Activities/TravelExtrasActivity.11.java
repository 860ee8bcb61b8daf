package com.gardania.jazeeraairways.Activities;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.gardania.jazeeraairways.Adapters.TravelExtrasAdapter;
import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.Models.Booking;
import com.gardania.jazeeraairways.Models.Breakdown;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.Models.TravelSsrsPriceSummaryResponse;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.GtmManager;
import com.gardania.jazeeraairways.Utils.MyDatabaseHelper;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.AppController;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TravelExtrasActivity extends BaseActivity implements TravelExtrasAdapter.onClickOfLayoutListener {
    private MyDatabaseHelper databaseHelper;
    private ImageView back_click, mutiImg, flightimage;
    private String previousScreen, tripType;
    private String returnDate, departuredate;
    private TextView from_station_code, to_station_code, multiFrom, multiTo;
    private LinearLayout flight_details;
    RelativeLayout flight_header;
    private boolean isBaggegeAvlblity, fromManageBook;
    public boolean fromCheckIn;
    private boolean isFirstJrnyBaggageAllowed = false;
    private boolean isSecndBaggageJrnyAllowed = false;
    boolean isIrop;
    private String tripInitials = "";
    private String flightReference = "";
    LinearLayout travelTypes;
    LinearLayout tripAddProduct_Amount_layout;
    RelativeLayout insurance_layout, psf_layout, servicefee_layout, farelock_layout, dfarfee_layout, cfarfee_layout, spoilagefee_layout, carbon_off_set_layout;
    TextView insurance_amount, insurance_text, psf_amount, psf_text;
    TextView servicefee_amount, servicefee_text, farelock_amount, farelock_text;
    TextView dfarfee_amount, dfarfee_text, cfarfee_amount, cfarfee_text;
    TextView spoilagefee_amount, spoilagefee_text, carbon_off_set_amount, carbon_off_set_text;
    List<TravelSsrsPriceSummaryResponse.Journey> seletedSsrsJouneys = new ArrayList<>();
    HashMap<String, Float> passengesHashMap = new LinkedHashMap<>();
    HashMap<String, Float> passengesStrikeHashMap = new LinkedHashMap<>();

    boolean value = false;
    String flyAHeadTextName = "";
    boolean isTripAddProductsCancelled = false;
    boolean isTripAddProductsConfirmed = false;

    /**
     * Fills the flight summary with the segment details, the fare per passenger type and the travel extras of each journey.
     *
     * @param model      - Model object of the booking
     * @param ssrsList   - selected SSRs per journey, used for the bundle name and amount
     * @param screenName
     */
    private void connectedflightsdata(MealsModel model, List<TravelSsrsPriceSummaryResponse.Journey> ssrsList, String screenName) {
        // Any exception thrown while building the summary ends the whole fill at the outer catch,
        // so views added before it stay on screen and later journeys are not drawn.
        try {
            flight_details.removeAllViews();
            // Both fare maps are recreated so rows from an earlier call are never shown again.
            passengesHashMap = new LinkedHashMap<>();
            passengesStrikeHashMap = new LinkedHashMap<>();
            final List<Journeys> journeys = model.data.booking.journeys;
            // Requires at least one journey with a segment and a leg; the first leg's UTC
            // departure is the reference date for the baggage check.
            departuredate = journeys.get(0).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc;

            if (travelTypes != null)
                travelTypes.removeAllViews();
            //----------------------Baggage Part--------------------
            int stops = model.data.booking.journeys.size();

            // With two journeys the baggage allowance comes from getBaggageDiff over both
            // departures, unless the flow comes from check-in, which always allows it.
            if (journeys.size() > 1) {
                returnDate = journeys.get(1).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc;

                if (fromCheckIn) {
                    isBaggegeAvlblity = true;
                    isSecndBaggageJrnyAllowed = true;
                } else {
                    isBaggegeAvlblity = getBaggageDiff(departuredate, returnDate);
                }
            } else {
                if (fromCheckIn) {
                    isBaggegeAvlblity = true;
                    isFirstJrnyBaggageAllowed = true;
                } else {
                    // For a single journey the result of getBaggageDiff is not used and baggage is
                    // always allowed.
                    getBaggageDiff(departuredate, returnDate);
                    isBaggegeAvlblity = true;
                }
            }

            //--------------------FlightDetailsSummary()------------------------------
            int flightsize = journeys.size();
            if (flightsize > 0) {
                if (journeys.size() == 2) {
                    // Two journeys count as a round trip when the second reverses the first. IST
                    // and SAW are also paired, so IST to X followed by Y to SAW is a round trip.
                    // Any other pair of journeys is a multi trip.
                    if ((journeys.get(0).designator.origin.equalsIgnoreCase(journeys.get(1).designator.destination) &&
                            journeys.get(0).designator.destination.equalsIgnoreCase(journeys.get(1).designator.origin))
                            || (journeys.get(0).designator.origin.equalsIgnoreCase("ist") && journeys.get(1).designator.destination.equalsIgnoreCase("saw")) || (journeys.get(0).designator.origin.equalsIgnoreCase("saw") && journeys.get(1).designator.destination.equalsIgnoreCase("ist"))) {
                        tripType = "RoundTrip";
                        tripInitials = "RT";
                    } else {
                        tripType = "MultiTrip";
                        tripInitials = "MT";
                    }
                } else {
                    tripType = "OneWay";
                    tripInitials = "OW";
                }
            }
            int adultCount = 0, childCount = 0, otsCount = 0;
            // Passenger types other than ADT, CHD and OTS are not counted anywhere in this
            // summary.
            if (!model.data.booking.passengers.isEmpty()) {
                for (Booking.Passenger bookingPassenger : model.data.booking.passengers) {    // count of ADT, CHD and OTS passengers
                    switch (bookingPassenger.value.passengerTypeCode) {
                        case "ADT":
                            adultCount++;
                            break;
                        case "CHD":
                            childCount++;
                            break;
                        case "OTS":
                            otsCount++;
                            break;
                    }
                }
            }

            from_station_code.setText(journeys.get(0).designator.origin);
            to_station_code.setText(journeys.get(0).designator.destination);

            flight_header.setVisibility(View.VISIBLE);

            // The app language locale takes precedence over the device locale. When neither is
            // set, the header icons are left as they were.
            if (Utils.languagelocale != null) {   // arabic layouts point the arrows the other way
                if (Utils.languagelocale.equals("ar")) {
                    if (tripType.equalsIgnoreCase("RoundTrip")) {
                        flightimage.setImageDrawable(getResources().getDrawable(R.mipmap.planes));
                    } else {
                        flightimage.setImageDrawable(getResources().getDrawable(R.mipmap.components_icons_inbound_active));
                    }
                    back_click.setImageDrawable(getResources().getDrawable(R.mipmap.right_chevron));
                } else {
                    if (tripType.equalsIgnoreCase("RoundTrip")) {
                        flightimage.setImageDrawable(getResources().getDrawable(R.mipmap.planes));
                    } else {
                        flightimage.setImageDrawable(getResources().getDrawable(R.mipmap.components_icons_outbound_active));
                    }
                    back_click.setImageDrawable(getResources().getDrawable(R.mipmap.back_arrow));
                }
            } else if (Utils.devicelocale != null) {
                if (Utils.devicelocale.equals("ar")) {
                    if (tripType.equalsIgnoreCase("RoundTrip")) {
                        flightimage.setImageDrawable(getResources().getDrawable(R.mipmap.planes));
                    } else {
                        flightimage.setImageDrawable(getResources().getDrawable(R.mipmap.components_icons_inbound_active));
                    }
                    back_click.setImageDrawable(getResources().getDrawable(R.mipmap.right_chevron));

                } else {
                    if (tripType.equalsIgnoreCase("RoundTrip")) {
                        flightimage.setImageDrawable(getResources().getDrawable(R.mipmap.planes));
                    } else {
                        flightimage.setImageDrawable(getResources().getDrawable(R.mipmap.components_icons_outbound_active));
                    }
                    back_click.setImageDrawable(getResources().getDrawable(R.mipmap.back_arrow));
                }
            }

            // In check-in and IROP flows a round trip always shows the plane icon.
            if (fromCheckIn) {
                if (tripType.equalsIgnoreCase("RoundTrip")) {
                    flightimage.setImageDrawable(getResources().getDrawable(R.mipmap.planes));
                }
            }
            if (isIrop) {
                if (tripType.equalsIgnoreCase("RoundTrip")) {
                    flightimage.setImageDrawable(getResources().getDrawable(R.mipmap.planes));
                }
            }
            // Only a multi trip shows the second station pair, taken from the second journey.
            if (tripType.equalsIgnoreCase("MultiTrip")) {
                multiTo = findViewById(R.id.multi_to_station_code);
                multiTo.setVisibility(View.VISIBLE);
                multiTo.setText(journeys.get(1).designator.destination);
                multiFrom = findViewById(R.id.multi_from_station_code);
                multiFrom.setText(journeys.get(1).designator.origin);
                multiFrom.setVisibility(View.VISIBLE);
                mutiImg.setVisibility(View.VISIBLE);

                if (Utils.languagelocale != null) {
                    if (Utils.languagelocale.equals("ar")) {
                        mutiImg.setImageDrawable(getResources().getDrawable(R.mipmap.components_icons_inbound_active));
                    } else {
                        mutiImg.setImageDrawable(getResources().getDrawable(R.mipmap.components_icons_outbound_active));
                    }
                } else if (Utils.devicelocale != null) {
                    if (Utils.devicelocale.equals("ar")) {
                        mutiImg.setImageDrawable(getResources().getDrawable(R.mipmap.components_icons_inbound_active));

                    } else {
                        mutiImg.setImageDrawable(getResources().getDrawable(R.mipmap.components_icons_outbound_active));
                    }
                }
            }

            // infant charges of the booking: the first infantCount INFT fares belong to the first journey, the rest to the second
            int infantCount = 0;
            float infantFare = 0, infantReturnFare = 0;
            float infantTax = 0, infantReturnTax = 0;
            float infantGst = 0, infantReturnGst = 0;
            float infantDiscount = 0, infantReturnDiscount = 0;
            try {
                if (model.data.booking.breakdown.passengerTotals.infant != null) {
                    for (int k = 0; k < model.data.booking.breakdown.passengerTotals.infant.charges.size(); k++) {
                        if (model.data.booking.breakdown.passengerTotals.infant.charges.get(k).code.equalsIgnoreCase("INFT")) {
                            infantCount++;
                        }
                    }
                    // The total INFT count is split evenly across journeys. For example, 2 infants
                    // on a round trip give 4 INFT charges, so 4 / 2 = 2 per journey. Integer
                    // division drops any remainder.
                    infantCount = infantCount / stops;
                    int infantFareIndex = 0;
                    for (int k = 0; k < model.data.booking.breakdown.passengerTotals.infant.charges.size(); k++) {
                        if (model.data.booking.breakdown.passengerTotals.infant.charges.get(k).code != null && model.data.booking.breakdown.passengerTotals.infant.charges.get(k).code.equalsIgnoreCase("INFT")) {
                            infantFareIndex++;
                            // The tax and GST charges that follow an INFT fare are given to the
                            // same journey as the last INFT seen. Charges listed before the first
                            // INFT have an index of 0 and go to the first journey.
                            if (infantFareIndex <= infantCount) {
                                infantFare += model.data.booking.breakdown.passengerTotals.infant.charges.get(k).amount;
                            } else {
                                infantReturnFare += model.data.booking.breakdown.passengerTotals.infant.charges.get(k).amount;
                            }
                        } else if (model.data.booking.breakdown.passengerTotals.infant.charges.get(k).type != null
                                && !model.data.booking.breakdown.passengerTotals.infant.charges.get(k).code.equalsIgnoreCase("K3")
                                && !model.data.booking.breakdown.passengerTotals.infant.charges.get(k).type.equalsIgnoreCase("PromotionDiscount")
                                && !model.data.booking.breakdown.passengerTotals.infant.charges.get(k).type.equalsIgnoreCase("7")) {
                            if (infantFareIndex <= infantCount) {
                                infantTax += model.data.booking.breakdown.passengerTotals.infant.charges.get(k).amount;
                            } else {
                                infantReturnTax += model.data.booking.breakdown.passengerTotals.infant.charges.get(k).amount;
                            }
                        } else if (model.data.booking.breakdown.passengerTotals.infant.charges.get(k).type != null
                                && model.data.booking.breakdown.passengerTotals.infant.charges.get(k).code.equalsIgnoreCase("K3")) {
                            if (infantFareIndex <= infantCount) {
                                infantGst += model.data.booking.breakdown.passengerTotals.infant.charges.get(k).amount;
                            } else {
                                infantReturnGst += model.data.booking.breakdown.passengerTotals.infant.charges.get(k).amount;
                            }
                        } else if (model.data.trip.tripAddv4.breakdown.passengerTotals.infant.charges.get(k).type != null
                                && model.data.trip.tripAddv4.breakdown.passengerTotals.infant.charges.get(k).code.equalsIgnoreCase("PromotionDiscount")
                                && (Utils.tokenRoleCode == null || Utils.tokenRoleCode.isEmpty() || !Utils.tokenRoleCode.equalsIgnoreCase("WWWC"))) {
                            if (infantFareIndex <= infantCount) {
                                infantDiscount += model.data.trip.tripAddv4.breakdown.passengerTotals.infant.charges.get(k).amount;
                            } else {
                                infantReturnDiscount += model.data.trip.tripAddv4.breakdown.passengerTotals.infant.charges.get(k).amount;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // passengers travelling with a discount code
            int discountedAdultCount = 0, discountedChildCount = 0, discountedOtsCount = 0;
            try {
                if (model.data.booking.passengers != null) {
                    for (int k = 0; k < model.data.booking.passengers.size(); k++) {
                        if (model.data.booking.passengers.get(k).value != null) {
                            if (model.data.booking.passengers.get(k).value.discountCode != null) {
                                if (!model.data.booking.passengers.get(k).value.discountCode.isEmpty()) {
                                    if (model.data.booking.passengers.get(k).value.passengerTypeCode.equalsIgnoreCase("ADT")) {
                                        discountedAdultCount++;
                                    } else if (model.data.booking.passengers.get(k).value.passengerTypeCode.equalsIgnoreCase("CHD")) {
                                        discountedChildCount++;
                                    } else if (model.data.booking.passengers.get(k).value.passengerTypeCode.equalsIgnoreCase("OTS")) {
                                        discountedOtsCount++;
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // One confirmation card is inflated per journey. Each segment of the journey adds its
            // own dropdown inside the card.
            for (int it = 0; it < journeys.size(); it++) {
                LayoutInflater layoutInflater = (LayoutInflater) this
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                final View flightresult = layoutInflater.inflate(
                        R.layout.layout_flight_booking_confirmation, null);
                flightresult.findViewById(R.id.flight_parent).setVisibility(View.GONE);
                flightresult.findViewById(R.id.modify_flight).setVisibility(View.GONE);
                LinearLayout flight_child = flightresult
                        .findViewById(R.id.flight_child);
                flight_child.setVisibility(View.VISIBLE);
                flightresult.findViewById(R.id.farePriceLayout).setVisibility(View.GONE);

                flightresult.findViewById(R.id.mainLayout).setBackgroundResource(0);
                flight_child.removeAllViews();
                final ImageView iv = flightresult.findViewById(R.id.flight_image);
                final List<Journeys.segments> objectArray = journeys.get(it).segments;
                // travel extras of this journey and their saver club strike amounts
                final HashMap<String, Float> map = new LinkedHashMap<>();
                final HashMap<String, Float> map1 = new LinkedHashMap<>();
                // Origin plus destination, for example "KWIDXB". Fees whose detail contains this
                // text are treated as fees of this journey.
                String flightDetailsSelectedJourneyConverted = journeys.get(it).designator.origin + journeys.get(it).designator.destination;

                // fare totals of all segments of this journey
                float adultFareTotal = 0, adultStrikeTotal = 0, adultTaxTotal = 0, adultGstTotal = 0, adultDiscountFare = 0;
                float childFareTotal = 0, childStrikeTotal = 0, childTaxTotal = 0, childGstTotal = 0, childDiscountFare = 0;
                float otsFareTotal = 0, otsStrikeTotal = 0, otsTaxTotal = 0, otsGstTotal = 0, otsDiscountFare = 0;

                // for different flight dropdown
                for (int j = 0; j < objectArray.size(); j++) {

                    final Journeys.Designator flightdesignator = objectArray.get(j).designator;

                    final View layoutInFlater1 = ((LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.flightsummary_dropdown, null);
                    TextView flightcode = layoutInFlater1.findViewById(R.id.fflightcode);
                    TextView fare_flight_duration = layoutInFlater1.findViewById(R.id.fflighttime);
                    TextView fromtime = layoutInFlater1.findViewById(R.id.chfrom_time);
                    TextView fromdate = layoutInFlater1.findViewById(R.id.chfrom_date);
                    TextView totime = layoutInFlater1.findViewById(R.id.chto_time);
                    TextView todate = layoutInFlater1.findViewById(R.id.chto_date);

                    TextView checkin_fromstncode = layoutInFlater1.findViewById(R.id.chfrmstcode);
                    TextView checkin_fromcity = layoutInFlater1.findViewById(R.id.chfrmcity);
                    TextView checkin_tostncode = layoutInFlater1.findViewById(R.id.chtostcode);

                    TextView checkin_fromterminal = layoutInFlater1.findViewById(R.id.chfrmterminal);
                    TextView checkin_toterminal = layoutInFlater1.findViewById(R.id.chtoterminal);
                    TextView checkin_tocity = layoutInFlater1.findViewById(R.id.chtocity);


                    TextView checkin_duration_text = layoutInFlater1.findViewById(R.id.connectTxVw);
                    TextView checkin_duration_text_from = layoutInFlater1.findViewById(R.id.connectTxVw1);
                    TextView checkin_duration_timehours = layoutInFlater1.findViewById(R.id.connected_time);
                    LinearLayout connecteddatalayout = layoutInFlater1.findViewById(R.id.connected_layout);
                    LinearLayout selected_bundle_FareLayout = layoutInFlater1.findViewById(R.id.selected_bundleFareView);
                    TextView selected_bundle_FarePackage = layoutInFlater1.findViewById(R.id.selectedBundleFarePackage);
                    TextView checkin_fromcity_name = layoutInFlater1.findViewById(R.id.chfrmcity_airportname);
                    TextView checkin_tocity_name = layoutInFlater1.findViewById(R.id.tocity_airportname);
                    // These fields are reassigned for every segment. After the loop they point at
                    // the views of the last segment of this journey, which is where the fare rows
                    // and booking-level fees are added.
                    travelTypes = (LinearLayout) layoutInFlater1.findViewById(R.id.travelTypes);
                    insurance_layout = (RelativeLayout) layoutInFlater1.findViewById(R.id.insurance_layout);
                    psf_layout = (RelativeLayout) layoutInFlater1.findViewById(R.id.psf_layout);
                    servicefee_layout = (RelativeLayout) layoutInFlater1.findViewById(R.id.servicefee_layout);
                    servicefee_amount = (TextView) layoutInFlater1.findViewById(R.id.servicefee_amount);
                    servicefee_text = (TextView) layoutInFlater1.findViewById(R.id.servicefee_text);
                    farelock_layout = (RelativeLayout) layoutInFlater1.findViewById(R.id.farelock_layout);
                    farelock_amount = (TextView) layoutInFlater1.findViewById(R.id.farelock_amount);
                    farelock_text = (TextView) layoutInFlater1.findViewById(R.id.farelock_text);
                    dfarfee_layout = (RelativeLayout) layoutInFlater1.findViewById(R.id.dfarfee_layout);
                    dfarfee_amount = (TextView) layoutInFlater1.findViewById(R.id.dfarfee_amount);
                    dfarfee_text = (TextView) layoutInFlater1.findViewById(R.id.dfarfee_text);
                    cfarfee_layout = (RelativeLayout) layoutInFlater1.findViewById(R.id.cfarfee_layout);
                    cfarfee_amount = (TextView) layoutInFlater1.findViewById(R.id.cfarfee_amount);
                    cfarfee_text = (TextView) layoutInFlater1.findViewById(R.id.cfarfee_text);
                    spoilagefee_layout = (RelativeLayout) layoutInFlater1.findViewById(R.id.spoilagefee_layout);
                    spoilagefee_amount = (TextView) layoutInFlater1.findViewById(R.id.spoilagefee_amount);
                    spoilagefee_text = (TextView) layoutInFlater1.findViewById(R.id.spoilagefee_text);
                    carbon_off_set_layout = (RelativeLayout) layoutInFlater1.findViewById(R.id.carbon_off_set_layout);
                    insurance_amount = (TextView) layoutInFlater1.findViewById(R.id.insurance_amount);
                    insurance_text = (TextView) layoutInFlater1.findViewById(R.id.insurance_text);
                    psf_text = (TextView) layoutInFlater1.findViewById(R.id.psf_text);
                    psf_amount = (TextView) layoutInFlater1.findViewById(R.id.psf_amount);
                    carbon_off_set_text = (TextView) layoutInFlater1.findViewById(R.id.carbon_off_set_text);
                    carbon_off_set_amount = (TextView) layoutInFlater1.findViewById(R.id.carbon_off_set_amount);
                    tripAddProduct_Amount_layout = (LinearLayout) layoutInFlater1.findViewById(R.id.tripAddProduct_Amount_layout);

                    if (Utils.languagelocale != null) {
                        if (Utils.languagelocale.equals("ar")) {
                            flightcode.setGravity(Gravity.END);
                            fare_flight_duration.setGravity(Gravity.START);
                        } else {
                            flightcode.setGravity(Gravity.START);
                            fare_flight_duration.setGravity(Gravity.CENTER);
                        }
                    } else {
                        if (Utils.devicelocale != null) {
                            if (Utils.devicelocale.equals("ar")) {
                                flightcode.setGravity(Gravity.END);
                                fare_flight_duration.setGravity(Gravity.START);
                            } else {
                                flightcode.setGravity(Gravity.START);
                                fare_flight_duration.setGravity(Gravity.CENTER);
                            }
                        }
                    }

                    // bundle selected for this journey
                    String bundleName = "";
                    String bundleSsrCode = "";
                    try {
                        if (ssrsList.size() > 0) {
                            for (int z = 0; z < ssrsList.size(); z++) {
                                if (ssrsList.get(z).journeyKey.equalsIgnoreCase(journeys.get(it).journeyKey)) {
                                    for (int i = 0; i < ssrsList.get(z).ssrs.size(); i++) {
                                        if (ssrsList.get(z).ssrs.get(i).feeType != null && !ssrsList.get(z).ssrs.get(i).feeType.isEmpty()) {
                                            if (ssrsList.get(z).ssrs.get(i).feeType.equalsIgnoreCase("ServiceBundle")) {
                                                bundleName = Utils.returnBundleNameByFeeCode(ssrsList.get(z).ssrs.get(i).ssrCode);
                                                bundleSsrCode = ssrsList.get(z).ssrs.get(i).ssrCode;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The bundle badge appears on the second segment of a connecting journey, or
                    // on the only segment of a direct one. This applies to the first and second
                    // journeys only.
                    if (objectArray.size() > 1) {
                        if (it == 0 && (objectArray.size() > 1 && j == 1)) {
                            if (bundleName == null || bundleName.isEmpty()) {
                                selected_bundle_FareLayout.setVisibility(View.GONE);
                            } else {
                                try {
                                    selected_bundle_FareLayout.setVisibility(View.VISIBLE);
                                    // An unknown bundle code or an unparsable colour throws inside
                                    // this try, so the badge stays visible without its colours and
                                    // text.
                                    String resColorstart = Utils.returnBundleColorcode1ByBundleCode(returnBundleCode(bundleSsrCode));
                                    String resColorEnd = Utils.returnBundleColorcode2ByBundleCode(returnBundleCode(bundleSsrCode));
                                    int colorStart = Color.parseColor(resColorstart);
                                    int colorEnd = Color.parseColor(resColorEnd);
                                    GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BL_TR, new int[]{colorStart, colorEnd});
                                    // Every corner gets a radius of 10dp, converted to pixels with
                                    // the display density.
                                    gradientDrawable.setCornerRadii(new float[]{10 * (getResources().getDisplayMetrics().density), 10 * (getResources().getDisplayMetrics().density), 10 * (getResources().getDisplayMetrics().density),
                                            10 * (getResources().getDisplayMetrics().density), 10 * (getResources().getDisplayMetrics().density), 10 * (getResources().getDisplayMetrics().density),
                                            10 * (getResources().getDisplayMetrics().density), 10 * (getResources().getDisplayMetrics().density)});
                                    selected_bundle_FareLayout.setBackground(gradientDrawable);
                                    selected_bundle_FarePackage.setText(bundleName);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } else if (it == 0 && (objectArray.size() == 1 && j == 0)) {
                        if (bundleName == null || bundleName.isEmpty()) {
                            selected_bundle_FareLayout.setVisibility(View.GONE);
                        } else {
                            try {
                                selected_bundle_FareLayout.setVisibility(View.VISIBLE);
                                String resColorstart = Utils.returnBundleColorcode1ByBundleCode(returnBundleCode(bundleSsrCode));
                                String resColorEnd = Utils.returnBundleColorcode2ByBundleCode(returnBundleCode(bundleSsrCode));
                                int colorStart = Color.parseColor(resColorstart);
                                int colorEnd = Color.parseColor(resColorEnd);
                                GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BL_TR, new int[]{colorStart, colorEnd});
                                gradientDrawable.setCornerRadii(new float[]{10 * (getResources().getDisplayMetrics().density), 10 * (getResources().getDisplayMetrics().density), 10 * (getResources().getDisplayMetrics().density),
                                        10 * (getResources().getDisplayMetrics().density), 10 * (getResources().getDisplayMetrics().density), 10 * (getResources().getDisplayMetrics().density),
                                        10 * (getResources().getDisplayMetrics().density), 10 * (getResources().getDisplayMetrics().density)});
                                selected_bundle_FareLayout.setBackground(gradientDrawable);
                                selected_bundle_FarePackage.setText(bundleName);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    if (it == 1) {
                        if (objectArray.size() > 1) {
                            if (it == 1 && (objectArray.size() > 1 && j == 1)) {
                                if (bundleName == null || bundleName.isEmpty()) {
                                    selected_bundle_FareLayout.setVisibility(View.GONE);
                                } else {
                                    try {
                                        selected_bundle_FareLayout.setVisibility(View.VISIBLE);
                                        String resColorstart = Utils.returnBundleColorcode1ByBundleCode(returnBundleCode(bundleSsrCode));
                                        String resColorEnd = Utils.returnBundleColorcode2ByBundleCode(returnBundleCode(bundleSsrCode));
                                        int colorStart = Color.parseColor(resColorstart);
                                        int colorEnd = Color.parseColor(resColorEnd);
                                        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BL_TR, new int[]{colorStart, colorEnd});
                                        gradientDrawable.setCornerRadii(new float[]{10 * (getResources().getDisplayMetrics().density), 10 * (getResources().getDisplayMetrics().density), 10 * (getResources().getDisplayMetrics().density),
                                                10 * (getResources().getDisplayMetrics().density), 10 * (getResources().getDisplayMetrics().density), 10 * (getResources().getDisplayMetrics().density),
                                                10 * (getResources().getDisplayMetrics().density), 10 * (getResources().getDisplayMetrics().density)});
                                        selected_bundle_FareLayout.setBackground(gradientDrawable);
                                        selected_bundle_FarePackage.setText(bundleName);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        } else if (it == 1 && (objectArray.size() == 1 && j == 0)) {
                            if (bundleName == null || bundleName.isEmpty()) {
                                selected_bundle_FareLayout.setVisibility(View.GONE);
                            } else {
                                try {
                                    selected_bundle_FareLayout.setVisibility(View.VISIBLE);
                                    String resColorstart = Utils.returnBundleColorcode1ByBundleCode(returnBundleCode(bundleSsrCode));
                                    String resColorEnd = Utils.returnBundleColorcode2ByBundleCode(returnBundleCode(bundleSsrCode));
                                    int colorStart = Color.parseColor(resColorstart);
                                    int colorEnd = Color.parseColor(resColorEnd);
                                    GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BL_TR, new int[]{colorStart, colorEnd});
                                    gradientDrawable.setCornerRadii(new float[]{10 * (getResources().getDisplayMetrics().density), 10 * (getResources().getDisplayMetrics().density), 10 * (getResources().getDisplayMetrics().density),
                                            10 * (getResources().getDisplayMetrics().density), 10 * (getResources().getDisplayMetrics().density), 10 * (getResources().getDisplayMetrics().density),
                                            10 * (getResources().getDisplayMetrics().density), 10 * (getResources().getDisplayMetrics().density)});
                                    selected_bundle_FareLayout.setBackground(gradientDrawable);
                                    selected_bundle_FarePackage.setText(bundleName);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }

                    // airport and city names come from the local database
                    Context context = getApplicationContext();
                    // City and airport names are looked up in the local database by station code.
                    databaseHelper = new MyDatabaseHelper(context);

                    String FromName = databaseHelper.getcityname(flightdesignator.origin);
                    String ToName = databaseHelper.getcityname(flightdesignator.destination);

                    String fromCity = databaseHelper.getFullCouName(flightdesignator.origin);
                    String toCity = databaseHelper.getFullCouName(flightdesignator.destination);
                    checkin_fromcity.setText(FromName);
                    checkin_tocity.setText(ToName);
                    checkin_fromcity_name.setText(fromCity);
                    checkin_tocity_name.setText(toCity);

                    String arrivalTime = flightdesignator.arrival;
                    String depTime = flightdesignator.departure;
                    // The departure and arrival times must have the form "date T HH:mm..."; only
                    // hours and minutes are shown. For example, "2020-01-01T09:45:00" shows as
                    // 09:45.
                    String exactArrivalTime[] = arrivalTime.split("T")[1].split(":");
                    String exactTime[] = depTime.split("T")[1].split(":");
                    fromtime.setText(exactTime[0] + ":" + exactTime[1]);
                    totime.setText(exactArrivalTime[0] + ":" + exactArrivalTime[1]);
                    fromdate.setText(Utils.getDepDayFormat(flightdesignator.departure, "", this));

                    todate.setText(Utils.getDepDayFormat(flightdesignator.arrival, "", this));

                    checkin_fromstncode.setText(flightdesignator.origin);

                    checkin_tostncode.setText(flightdesignator.destination);

                    Journeys.Identifier identifier = objectArray.get(j).identifier;
                    flightcode.setText(identifier.carrierCode + identifier.identifier);
                    checkin_duration_text.setText(getString(R.string.connectext));
                    checkin_duration_text_from.setText(toCity);
                    // Flight duration is measured between the UTC times of the segment's first
                    // leg, so time zones do not affect it.
                    fare_flight_duration.setText(Utils.printTimeDifferences(objectArray.get(j).legsArray.get(0).legInfo.departureTimeUtc, objectArray.get(j).legsArray.get(0).legInfo.arrivalTimeUtc, "yyyy-MM-dd'T'HH:mm:ss'Z'"));

                    if (objectArray.get(j).legsArray.get(0).legInfo.departureTerminal != null && !objectArray.get(j).legsArray.get(0).legInfo.departureTerminal.isEmpty()) {
                        String departureTerminal = getString(R.string.terminal) + ": " + objectArray.get(j).legsArray.get(0).legInfo.departureTerminal;
                        checkin_fromterminal.setText(departureTerminal);
                        checkin_fromterminal.setVisibility(View.VISIBLE);
                    } else {
                        checkin_fromterminal.setVisibility(View.GONE);
                    }

                    if (objectArray.get(j).legsArray.get(0).legInfo.arrivalTerminal != null && !objectArray.get(j).legsArray.get(0).legInfo.arrivalTerminal.isEmpty()) {
                        String arrivalTerminal = getString(R.string.terminal) + ": " + objectArray.get(j).legsArray.get(0).legInfo.arrivalTerminal;
                        checkin_toterminal.setText(arrivalTerminal);
                        checkin_toterminal.setVisibility(View.VISIBLE);
                    } else {
                        checkin_toterminal.setVisibility(View.GONE);
                    }

                    // layover time up to the next segment
                    if (j == objectArray.size() - 1) {
                        connecteddatalayout.setVisibility(View.GONE);
                    } else {
                        connecteddatalayout.setVisibility(View.VISIBLE);

                        final String flightduration = Utils.printTimeDifferences(objectArray.get(j).legsArray.get(0).legInfo.arrivalTimeUtc, objectArray.get(j + 1).legsArray.get(0).legInfo.departureTimeUtc, "yyyy-MM-dd'T'HH:mm:ss'Z'");

                        checkin_duration_timehours.setText(flightduration);
                    }
                    flight_child.addView(layoutInFlater1);


                    TextView tv = flightresult.findViewById(R.id.status_txt);
                    // The first journey is always labelled as departure. Later journeys are
                    // labelled as departure in a multi trip and as return otherwise, with the
                    // plane icon turned 180 degrees for the return.
                    if (it == 0) {
                        tv.setText(getString(R.string.departure));
                    } else if (tripType.equalsIgnoreCase("MultiTrip")) {
                        flightresult.findViewById(R.id.flight_journey).setVisibility(View.VISIBLE);
                        tv.setText(getString(R.string.departure));
                        iv.setRotation(0);
                    } else {
                        flightresult.findViewById(R.id.flight_journey).setVisibility(View.GONE);
                        tv.setText(getString(R.string.returntxt));
                        iv.setRotation(180);
                    }

                    // fares of this segment; for each passenger type only the last passenger fare is kept
                    boolean tokenRoleWwwc = Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC");
                    int adultFareCount = 0, childFareCount = 0, otsFareCount = 0;
                    float adultFare = 0, adultStrikeFare = 0, adultTax = 0, adultTaxSum = 0, adultGst = 0, adultGstSum = 0;
                    float childFare = 0, childStrikeFare = 0, childTax = 0, childTaxSum = 0, childGst = 0, childGstSum = 0;
                    float otsFare = 0, otsStrikeFare = 0, otsTax = 0, otsTaxSum = 0, otsGst = 0, otsGstSum = 0;
                    for (Journeys.fares fare : objectArray.get(j).fares) {
                        for (Journeys.passengerFares passengerFare : fare.passengerFares) {
                            if (passengerFare.passengerType.equalsIgnoreCase("ADT")) {
                                adultFareCount++;
                                // Every passenger fare after the first resets the sums. This means
                                // only the last ADT fare on a segment is used, taken as the
                                // per-passenger price.
                                if (adultFareCount > 1) {
                                    adultFareCount = 1;
                                    adultGstSum = 0;
                                    adultTaxSum = 0;
                                    adultFare = 0;
                                }
                                if (passengerFare.serviceCharges.size() > 0) {
                                    float farePrice = 0, fareDiscount = 0;
                                    for (Journeys.serviceCharges charge : passengerFare.serviceCharges) {
                                        // Charges with a zero or negative amount are ignored. A
                                        // non-numeric amount throws and ends the whole summary.
                                        if (charge.type != null && !charge.type.isEmpty() && Float.valueOf(charge.amount) > 0) {
                                            // FarePrice, the discount types, "7" and "1" make up
                                            // the fare. K3 counts as GST, and any other charge
                                            // counts as tax.
                                            if (charge.type.equalsIgnoreCase("FarePrice") || charge.type.equalsIgnoreCase("PromotionDiscount") || charge.type.equalsIgnoreCase("Discount") || charge.type.equalsIgnoreCase("7") || charge.type.equalsIgnoreCase("1")) {
                                                if (tokenRoleWwwc) {
                                                    if (charge.type.equalsIgnoreCase("FarePrice")) {
                                                        farePrice = Float.valueOf(charge.amount);
                                                    } else {
                                                        fareDiscount = Float.valueOf(charge.amount);
                                                    }
                                                    // farePrice and fareDiscount persist across the
                                                    // charges, so the net is correct whichever of the
                                                    // two comes first. For example, a fare of 50 with a
                                                    // discount of 10 gives 40, with a strike price of
                                                    // 50.
                                                    adultFare = farePrice - fareDiscount;
                                                    adultStrikeFare = farePrice;
                                                } else if (charge.type.equalsIgnoreCase("FarePrice")) {
                                                    adultFare = Float.valueOf(charge.amount);
                                                } else {
                                                    adultDiscountFare = Float.valueOf(charge.amount);
                                                }
                                            } else if (!charge.code.equalsIgnoreCase("K3")) {
                                                // Tax is summed over all of this passenger's tax
                                                // charges and kept as the per-passenger amount.
                                                adultTaxSum += Float.valueOf(charge.amount);
                                                adultTax = adultTaxSum;
                                            } else {
                                                adultGstSum += Float.valueOf(charge.amount);
                                                adultGst = adultGstSum;
                                            }
                                        }
                                    }
                                }
                            } else if (passengerFare.passengerType.equalsIgnoreCase("CHD")) {
                                childFareCount++;
                                if (childFareCount > 1) {
                                    childFareCount = 1;
                                    childFare = 0;
                                    childGstSum = 0;
                                    childTaxSum = 0;
                                }
                                float farePrice = 0, fareDiscount = 0;
                                for (Journeys.serviceCharges charge : passengerFare.serviceCharges) {
                                    if (charge.type != null && !charge.type.isEmpty() && Float.valueOf(charge.amount) > 0) {
                                        if (charge.type.equalsIgnoreCase("FarePrice") || charge.type.equalsIgnoreCase("PromotionDiscount") || charge.type.equalsIgnoreCase("Discount") || charge.type.equalsIgnoreCase("7") || charge.type.equalsIgnoreCase("1")) {
                                            if (tokenRoleWwwc) {
                                                if (charge.type.equalsIgnoreCase("FarePrice")) {
                                                    farePrice = Float.valueOf(charge.amount);
                                                } else {
                                                    fareDiscount = Float.valueOf(charge.amount);
                                                }
                                                childFare = farePrice - fareDiscount;
                                                childStrikeFare = farePrice;
                                            } else if (charge.type.equalsIgnoreCase("FarePrice")) {
                                                childFare = Float.valueOf(charge.amount);
                                            } else {
                                                childDiscountFare = Float.valueOf(charge.amount);
                                            }
                                        } else if (!charge.code.equalsIgnoreCase("K3")) {
                                            childTaxSum += Float.valueOf(charge.amount);
                                            childTax = childTaxSum;
                                        } else {
                                            childGstSum += Float.valueOf(charge.amount);
                                            childGst = childGstSum;
                                        }
                                    }
                                }
                            } else if (passengerFare.passengerType.equalsIgnoreCase("OTS")) {
                                otsFareCount++;
                                if (otsFareCount > 1) {
                                    otsFareCount = 1;
                                    otsFare = 0;
                                    otsGstSum = 0;
                                    otsTaxSum = 0;
                                }
                                float farePrice = 0, fareDiscount = 0;
                                for (Journeys.serviceCharges charge : passengerFare.serviceCharges) {
                                    if (charge.type != null && !charge.type.isEmpty() && Float.valueOf(charge.amount) > 0) {
                                        if (charge.type.equalsIgnoreCase("FarePrice") || charge.type.equalsIgnoreCase("PromotionDiscount") || charge.type.equalsIgnoreCase("Discount") || charge.type.equalsIgnoreCase("7") || charge.type.equalsIgnoreCase("1")) {
                                            if (tokenRoleWwwc) {
                                                if (charge.type.equalsIgnoreCase("FarePrice")) {
                                                    farePrice = Float.valueOf(charge.amount);
                                                } else {
                                                    fareDiscount = Float.valueOf(charge.amount);
                                                }
                                                otsFare = farePrice - fareDiscount;
                                                otsStrikeFare = farePrice;
                                            } else if (charge.type.equalsIgnoreCase("FarePrice")) {
                                                otsFare = Float.valueOf(charge.amount);
                                            } else {
                                                otsDiscountFare = Float.valueOf(charge.amount);
                                            }
                                        } else if (!charge.code.equalsIgnoreCase("K3")) {
                                            otsTaxSum += Float.valueOf(charge.amount);
                                            otsTax = otsTaxSum;
                                        } else {
                                            otsGstSum += Float.valueOf(charge.amount);
                                            otsGst = otsGstSum;
                                        }
                                    }
                                }
                            }
                            GtmManager.Instance().setpassengertype(passengerFare.passengerType);
                        }
                    }
                    // Fares are added per passenger and multiplied by the passenger count only
                    // when the rows are built. Tax and GST are multiplied here. For example, a tax
                    // of 5 with 3 adults adds 15.
                    adultFareTotal += adultFare;
                    adultStrikeTotal += adultStrikeFare;
                    adultTaxTotal += adultTax * adultCount;
                    childStrikeTotal += childStrikeFare;
                    childFareTotal += childFare;
                    childTaxTotal += childTax * childCount;
                    childGstTotal += childGst * childCount;
                    adultGstTotal += adultGst * adultCount;
                    otsFareTotal += otsFare;
                    otsStrikeTotal += otsStrikeFare;
                    otsTaxTotal += otsTax * otsCount;
                    otsGstTotal += otsGst * otsCount;
                }

                // change, cancel and insurance fees of a modified journey
                float penaltyGst = 0, cancelFee = 0, changeFee = 0, insuranceFee = 0;
                if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                    for (Booking.Passenger model1 : model.data.booking.passengers) {
                        for (Booking.Services bookingServices : model1.value.fees) {
                            if (bookingServices.detail != null && !bookingServices.detail.isEmpty() && flightDetailsSelectedJourneyConverted != null && !flightDetailsSelectedJourneyConverted.isEmpty()) {
                                if (bookingServices.detail.contains(flightDetailsSelectedJourneyConverted)) {
                                    if (bookingServices.type != null && !bookingServices.type.isEmpty() && bookingServices.code != null && !bookingServices.code.isEmpty()) {
                                        // PenaltyFee codes starting with CG or CH are change fees,
                                        // with their K3 part counted as GST. Codes starting with
                                        // CX are cancel fees.
                                        if (bookingServices.type.equalsIgnoreCase("PenaltyFee") && (bookingServices.code.startsWith("CG") || bookingServices.code.startsWith("CH"))) {
                                            for (Booking.ServiceCharge serviceCharge : bookingServices.serviceCharges) {
                                                if (serviceCharge != null) {
                                                    String name = serviceCharge.code;
                                                    if (name.equalsIgnoreCase("k3")) {
                                                        penaltyGst += serviceCharge.amount;
                                                    } else {
                                                        changeFee += serviceCharge.amount;
                                                    }
                                                } else {
                                                    changeFee += serviceCharge.amount;
                                                }
                                            }
                                        }
                                        if (bookingServices.type.equalsIgnoreCase("PenaltyFee") && bookingServices.code.startsWith("CX")) {
                                            for (Booking.ServiceCharge serviceCharge : bookingServices.serviceCharges) {
                                                cancelFee += serviceCharge.amount;
                                            }
                                        }
                                        // Insurance charges must carry this flight reference in
                                        // their note. They are added as absolute values because
                                        // they may arrive negative.
                                        if (bookingServices.note != null && !bookingServices.note.isEmpty() && bookingServices.code.equalsIgnoreCase("MINS") && bookingServices.note.contains(flightReference)) {
                                            for (Booking.ServiceCharge serviceCharge : bookingServices.serviceCharges) {
                                                insuranceFee += Math.abs(serviceCharge.amount);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // payment gateway fees
                final List<Booking.Services> penalityFeeList = new ArrayList<>();
                try {
                    if (model.data.booking.passengers != null) {
                        if (model.data.booking.passengers.size() > 0) {
                            for (int g1 = 0; g1 < model.data.booking.passengers.size(); g1++) {
                                if (model.data.booking.passengers.get(g1).value.fees != null) {
                                    if (model.data.booking.passengers.get(g1).value.fees.size() > 0) {
                                        for (int j1 = 0; j1 < model.data.booking.passengers.get(g1).value.fees.size(); j1++) {
                                            if (model.data.booking.passengers.get(g1).value.fees.get(j1).code != null && !model.data.booking.passengers.get(g1).value.fees.get(j1).code.isEmpty()) {
                                                if (Utils.enablePaymentGatewayFeeResponseData != null) {
                                                    if (Utils.enablePaymentGatewayFeeResponseData.paymentGatewayFeecode != null) {
                                                        if (Utils.enablePaymentGatewayFeeResponseData.paymentGatewayFeecode.size() > 0) {
                                                            if (!model.data.booking.passengers.get(g1).value.fees.get(j1).code.isEmpty()) {
                                                                if (model.data.booking.passengers.get(g1).value.fees.get(j1).code.toUpperCase().equalsIgnoreCase(Utils.enablePaymentGatewayFeeResponseData.paymentGatewayFeecode.get(0).toUpperCase())) {
                                                                    if (!model.data.booking.passengers.get(g1).value.fees.get(j1).override) {
                                                                        penalityFeeList.add(model.data.booking.passengers.get(g1).value.fees.get(j1));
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
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Float totalPenalityAmount = 0f;
                try {
                    if (penalityFeeList.size() > 0) {
                        for (Booking.Services services : penalityFeeList) {
                            if (services.serviceCharges != null && services.serviceCharges.size() > 0) {
                                for (Booking.ServiceCharge charge : services.serviceCharges) {
                                    if (charge.amount > 0) {
                                        totalPenalityAmount += charge.amount;
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // fare breakdown per passenger type, with the first journey's infant charges for a one way or the first journey, the second journey's for the return
                boolean firstJourneyTotals = stops == 1 || (stops == 2 && it == 0);
                boolean returnJourneyTotals = stops == 2 && it == 1;
                if (firstJourneyTotals || returnJourneyTotals) {
                    passengesHashMap = new LinkedHashMap<>();
                    passengesStrikeHashMap = new LinkedHashMap<>();
                    String extraFareCode = "";
                    String extraFareAmount = "";
                    try {
                        if (ssrsList.size() > 0) {
                            double strikeAmount = 0;
                            // Bundle amounts of the journey are summed, while the label comes from
                            // the last bundle found.
                            for (int z = 0; z < ssrsList.size(); z++) {
                                String selectedJourneyKey = ssrsList.get(z).journeyKey;
                                if (selectedJourneyKey.equalsIgnoreCase(journeys.get(it).journeyKey)) {
                                    for (int i = 0; i < ssrsList.get(z).ssrs.size(); i++) {
                                        if (ssrsList.get(z).ssrs.get(i).feeType != null && !ssrsList.get(z).ssrs.get(i).feeType.isEmpty()) {
                                            if (ssrsList.get(z).ssrs.get(i).feeType.equalsIgnoreCase("ServiceBundle")) {
                                                extraFareCode = Utils.returnBundleNameByFeeCode(ssrsList.get(z).ssrs.get(i).ssrCode);
                                                strikeAmount += Double.parseDouble(ssrsList.get(z).ssrs.get(i).amount);
                                                extraFareAmount = String.valueOf(strikeAmount);
                                            }
                                        }
                                    }

                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    float journeyInfantFare = firstJourneyTotals ? infantFare : infantReturnFare;
                    float journeyInfantTax = firstJourneyTotals ? infantTax : infantReturnTax;
                    float journeyInfantGst = firstJourneyTotals ? infantGst : infantReturnGst;
                    float journeyInfantDiscount = firstJourneyTotals ? infantDiscount : infantReturnDiscount;
                    float totalTax = adultTaxTotal + childTaxTotal + otsTaxTotal + journeyInfantTax;
                    float totalGst = adultGstTotal + childGstTotal + otsGstTotal + journeyInfantGst + penaltyGst;

                    float adultDiscountTotal;
                    // The discount applies to the passengers holding a discount code if there are
                    // any, otherwise to every adult. For example, a discount of 10 with 2 of 3
                    // adults holding a code gives 20; with no codes it gives 30.
                    if (adultDiscountFare > 0 && discountedAdultCount > 0) {
                        adultDiscountTotal = discountedAdultCount * adultDiscountFare;
                    } else if (adultDiscountFare > 0) {
                        adultDiscountTotal = adultCount * adultDiscountFare;
                    } else {
                        adultDiscountTotal = 0;
                    }
                    // The adult row is the per-passenger fare times the adult count, minus the
                    // discount. For example, 50 × 3 − 20 = 130.
                    float taxPrice = adultFareTotal * adultCount - adultDiscountTotal;
                    float adultDiscountShown;
                    if (taxPrice > 0) {
                        adultDiscountShown = adultDiscountTotal;
                        passengesHashMap.put(getString(R.string.adult), taxPrice);
                    } else {
                        adultDiscountShown = adultDiscountFare * adultCount;
                        passengesHashMap.put(getString(R.string.adult), 0.f);
                    }

                    float childTaxPrice;
                    if (childDiscountFare > 0 && discountedChildCount > 0) {
                        childTaxPrice = discountedChildCount * childDiscountFare;
                    } else if (childDiscountFare > 0) {
                        childTaxPrice = childCount * childDiscountFare;
                    } else {
                        childTaxPrice = 0;
                    }
                    float childPriceAfterSubstractingDisCount = childFareTotal * childCount - childTaxPrice;
                    float childDiscountShown;
                    if (childPriceAfterSubstractingDisCount > 0) {
                        childDiscountShown = childTaxPrice;
                        passengesHashMap.put(getString(R.string.child), childPriceAfterSubstractingDisCount);
                    } else {
                        childDiscountShown = childDiscountFare * childCount;
                        passengesHashMap.put(getString(R.string.child), 0.f);
                    }

                    float Otstax;
                    if (otsDiscountFare > 0 && discountedOtsCount > 0) {
                        Otstax = discountedOtsCount * otsDiscountFare;
                    } else if (otsDiscountFare > 0) {
                        Otstax = otsCount * otsDiscountFare;
                    } else {
                        Otstax = 0;
                    }
                    float othDiscFare = otsFareTotal * otsCount - Otstax;
                    if (othDiscFare > 0) {
                        passengesHashMap.put(getString(R.string.duo_seat), othDiscFare);
                    } else {
                        passengesHashMap.put(getString(R.string.duo_seat), 0.f);
                    }

                    float baseFareAmount = adultDiscountShown + childDiscountShown + journeyInfantDiscount;
                    passengesHashMap.put(getString(R.string.infant), journeyInfantFare);
                    // The discount row is added only when no OTS passenger is booked.
                    if (otsCount == 0) {
                        passengesHashMap.put(getString(R.string.discountfee), baseFareAmount);
                    }
                    passengesHashMap.put(getString(R.string.changeFeesKey), changeFee);
                    passengesHashMap.put(getString(R.string.cancelFeesKey), cancelFee);
                    passengesHashMap.put(getString(R.string.update_insurance_fee), insuranceFee);
                    passengesHashMap.put(getString(R.string.tax), totalTax);
                    passengesHashMap.put(getString(R.string.gst_text), totalGst);
                    // The bundle row is listed under its bundle name, with the summed amount.
                    if (extraFareCode != null && !extraFareCode.isEmpty() && extraFareAmount != null && !extraFareAmount.isEmpty()) {
                        passengesHashMap.put(extraFareCode, Float.parseFloat(extraFareAmount));
                    }
                    // Strike totals are per passenger multiplied by the count. They are non-zero
                    // only for a WWWC token role.
                    passengesStrikeHashMap.put(getString(R.string.adult), adultStrikeTotal * adultCount);
                    passengesStrikeHashMap.put(getString(R.string.child), childStrikeTotal * childCount);
                    passengesStrikeHashMap.put(getString(R.string.duo_seat), otsStrikeTotal * otsCount);
                }

                // travel extras of this journey, grouped by kind
                if (model.data.booking.breakdown.passengerTotals.specialServices != null || model.data.booking.breakdown.passengerTotals.seat != null || model.data.booking.breakdown.passengerTotals.services != null) {
                    // Extras come from the selected SSR journeys whose key matches this journey.
                    // Amounts of the same kind are added under one label.
                    for (TravelSsrsPriceSummaryResponse.Journey selectedJourney : seletedSsrsJouneys) {
                        if (journeys.get(it).journeyKey != null && !journeys.get(it).journeyKey.isEmpty() && journeys.get(it).journeyKey.equalsIgnoreCase(selectedJourney.journeyKey)) {
                            float ssrGst = 0;
                            for (TravelSsrsPriceSummaryResponse.Ssr ssr : selectedJourney.ssrs) {
                                float amount = Float.valueOf(ssr.amount);
                                // The tax of every SSR except CG2 is collected into one GST row
                                // for this journey.
                                if (ssr.tax != null && !ssr.tax.isEmpty() && !ssr.ssrCode.equalsIgnoreCase("CG2")) {
                                    ssrGst += Float.valueOf(ssr.tax);
                                }
                                // Strike prices for extras are computed only when both the token
                                // role and the saver club acting role are WWWC.
                                boolean saversClubMember = Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")
                                        && Utils.getSaverClubMemberDetailsResponse != null && Utils.getSaverClubMemberDetailsResponse.actingRole != null
                                        && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty() && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC");
                                if (!Utils.getMealsNameEng(this, ssr.ssrCode).isEmpty()) {
                                    String key = getString(R.string.mealstext);
                                    float current = map.get(key) == null ? 0f : map.get(key);
                                    map.put(key, current + amount);
                                    if (saversClubMember) {
                                        gettingTheSsrsStrikeAmount(map1, ssr.ssrCode, amount, R.string.mealstext);
                                    }
                                } else if (ssr.ssrCode.contains("LOUN") || ssr.ssrCode.contains("LOUC")) {
                                    String key = getString(R.string.lounge);
                                    float current = map.get(key) == null ? 0f : map.get(key);
                                    map.put(key, current + amount);
                                    if (saversClubMember) {
                                        gettingTheSsrsStrikeAmount(map1, ssr.ssrCode, amount, R.string.lounge);
                                    }
                                } else if (ssr.ssrCode.contains("PRRT")) {
                                    String key = getString(R.string.priority_service);
                                    float current = map.get(key) == null ? 0f : map.get(key);
                                    map.put(key, current + amount);
                                    if (saversClubMember) {
                                        gettingTheSsrsStrikeAmount(map1, ssr.ssrCode, amount, R.string.priority_service);
                                    }
                                } else if (Utils.isSsrBaggageOrNot(ssr.ssrCode)) {
                                    String key = getString(R.string.baggage);
                                    float current = map.get(key) == null ? 0f : map.get(key);
                                    map.put(key, current + amount);
                                    if (saversClubMember) {
                                        gettingTheSsrsStrikeAmount(map1, ssr.ssrCode, amount, R.string.baggage);
                                    }
                                } else if (ssr.ssrCode.equalsIgnoreCase("CB07")) {
                                    String key = getString(R.string.extra_handBaggage_text);
                                    float current = map.get(key) == null ? 0f : map.get(key);
                                    map.put(key, current + amount);
                                    if (saversClubMember) {
                                        gettingTheSsrsStrikeAmount(map1, ssr.ssrCode, amount, R.string.extra_handBaggage_text);
                                    }
                                } else if (ssr.ssrCode.equalsIgnoreCase("XBPT")) {
                                    String key = getString(R.string.crossAirLineBaggage);
                                    float current = map.get(key) == null ? 0f : map.get(key);
                                    map.put(key, current + amount);
                                    if (saversClubMember) {
                                        gettingTheSsrsStrikeAmount(map1, ssr.ssrCode, amount, R.string.crossAirLineBaggage);
                                    }
                                } else if (ssr.ssrCode.contains("CO2")) {
                                    String key = getString(R.string.carbon_foot_print);
                                    float current = map.get(key) == null ? 0f : map.get(key);
                                    map.put(key, current + amount);
                                    if (saversClubMember) {
                                        gettingTheSsrsStrikeAmount(map1, ssr.ssrCode, amount, R.string.carbon_foot_print);
                                    }
                                } else if (ssr.ssrCode.contains("VIVA") || ssr.ssrCode.contains("VIV1") || ssr.ssrCode.contains("VIV2") || ssr.ssrCode.contains("VIVC")) {
                                    String key = getString(R.string.vivlounge);
                                    float current = map.get(key) == null ? 0f : map.get(key);
                                    // Some extra kinds may arrive as negative amounts. They are
                                    // flipped so the row always shows a positive amount.
                                    if (amount < 0) {
                                        amount = -amount;
                                    }
                                    map.put(key, current + amount);
                                    if (saversClubMember) {
                                        gettingTheSsrsStrikeAmount(map1, ssr.ssrCode, amount, R.string.vivlounge);
                                    }
                                } else if (ssr.ssrCode.contains("PCRT") || ssr.ssrCode.contains("PCRK") || ssr.ssrCode.contains("PCFK")) {
                                    String key = getString(R.string.pcr_test) + " (" + getString(R.string.pcrt_jarallah) + ")";
                                    float current = map.get(key) == null ? 0f : map.get(key);
                                    map.put(key, current + amount);
                                    if (saversClubMember && Utils.saversClubSsrsDiscountList != null && !Utils.saversClubSsrsDiscountList.isEmpty()) {
                                        for (int discountIndex = 0; discountIndex < Utils.saversClubSsrsDiscountList.size(); discountIndex++) {
                                            for (int codeIndex = 0; codeIndex < Utils.saversClubSsrsDiscountList.get(discountIndex).ssrCode.size(); codeIndex++) {
                                                if (Utils.saversClubSsrsDiscountList.get(discountIndex).ssrCode.get(codeIndex).equalsIgnoreCase(ssr.ssrCode) && Utils.saversClubSsrsDiscountList.get(discountIndex).discountPercentage != null) {
                                                    float strike = map1.get(key) == null ? 0f : map1.get(key);
                                                    if (amount > 0) {
                                                        // The discount percentage p gives the undiscounted
                                                        // price amount / (100 − p) × 100, and the difference
                                                        // is stored as the strike amount. For example, 90 at
                                                        // 10% gives 100, so 10 is stored. The row then shows
                                                        // 90 + 10 = 100 struck through.
                                                        map1.put(key, strike + (amount / (100.0F - Float.valueOf(Utils.saversClubSsrsDiscountList.get(discountIndex).discountPercentage)) * 100.0F - amount));
                                                    } else {
                                                        map1.put(key, strike);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } else if (ssr.ssrCode.contains("PCRI")) {
                                    String key = getString(R.string.pcr_test) + " (" + getString(R.string.pcri_negative_lab) + ")";
                                    float current = map.get(key) == null ? 0f : map.get(key);
                                    map.put(key, current + amount);
                                    if (saversClubMember && Utils.saversClubSsrsDiscountList != null && !Utils.saversClubSsrsDiscountList.isEmpty()) {
                                        for (int discountIndex = 0; discountIndex < Utils.saversClubSsrsDiscountList.size(); discountIndex++) {
                                            for (int codeIndex = 0; codeIndex < Utils.saversClubSsrsDiscountList.get(discountIndex).ssrCode.size(); codeIndex++) {
                                                if (Utils.saversClubSsrsDiscountList.get(discountIndex).ssrCode.get(codeIndex).equalsIgnoreCase(ssr.ssrCode) && Utils.saversClubSsrsDiscountList.get(discountIndex).discountPercentage != null) {
                                                    float strike = map1.get(key) == null ? 0f : map1.get(key);
                                                    if (amount > 0) {
                                                        map1.put(key, strike + (amount / (100.0F - Float.valueOf(Utils.saversClubSsrsDiscountList.get(discountIndex).discountPercentage)) * 100.0F - amount));
                                                    } else {
                                                        map1.put(key, strike);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } else if (ssr.ssrCode.contains("PCRH")) {
                                    String key = getString(R.string.pcr_test) + " (" + getString(R.string.kuwait_hospital_lab) + ")";
                                    float current = map.get(key) == null ? 0f : map.get(key);
                                    map.put(key, current + amount);
                                    if (saversClubMember && Utils.saversClubSsrsDiscountList != null && !Utils.saversClubSsrsDiscountList.isEmpty()) {
                                        for (int discountIndex = 0; discountIndex < Utils.saversClubSsrsDiscountList.size(); discountIndex++) {
                                            for (int codeIndex = 0; codeIndex < Utils.saversClubSsrsDiscountList.get(discountIndex).ssrCode.size(); codeIndex++) {
                                                if (Utils.saversClubSsrsDiscountList.get(discountIndex).ssrCode.get(codeIndex).equalsIgnoreCase(ssr.ssrCode) && Utils.saversClubSsrsDiscountList.get(discountIndex).discountPercentage != null) {
                                                    float strike = map1.get(key) == null ? 0f : map1.get(key);
                                                    if (amount > 0) {
                                                        map1.put(key, strike + (amount / (100.0F - Float.valueOf(Utils.saversClubSsrsDiscountList.get(discountIndex).discountPercentage)) * 100.0F - amount));
                                                    } else {
                                                        map1.put(key, strike);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } else if (ssr.ssrCode.contains("PFL")) {
                                    String key = getString(R.string.pflytext2);
                                    float current = map.get(key) == null ? 0f : map.get(key);
                                    if (amount < 0) {
                                        amount = -amount;
                                    }
                                    map.put(key, current + amount);
                                    if (saversClubMember) {
                                        gettingTheSsrsStrikeAmount(map1, ssr.ssrCode, amount, R.string.pflytext2);
                                    }
                                } else if (!Utils.getDutyFreeNameEng(this, ssr.ssrCode).isEmpty()) {
                                    String key = getString(R.string.Duty_free);
                                    float current = map.get(key) == null ? 0f : map.get(key);
                                    map.put(key, current + amount);
                                    if (saversClubMember) {
                                        gettingTheSsrsStrikeAmount(map1, ssr.ssrCode, amount, R.string.Duty_free);
                                    }
                                } else if (ssr.ssrCode.equalsIgnoreCase("SF") || ssr.ssrCode.equalsIgnoreCase("SF1") || ssr.feeType.equalsIgnoreCase("SeatFee")) {
                                    String key = getString(R.string.seat);
                                    float current = map.get(key) == null ? 0f : map.get(key);
                                    // free seats are left out while a bundle package is selected
                                    if (!(amount <= 0) || !SingeltonClass.Instance().isBundlePackageSectionSelected()) {
                                        map.put(key, current + amount);
                                    }
                                    // Seat strike amounts are taken from the booking's seat
                                    // charges, not from this SSR, and are repeated for every seat
                                    // SSR.
                                    for (int k = 0; k < model.data.booking.breakdown.passengerTotals.seat.charges.size(); k++) {
                                        if (saversClubMember) {
                                            gettingTheSsrsStrikeAmount(map1, model.data.booking.breakdown.passengerTotals.seat.charges.get(k).code, model.data.booking.breakdown.passengerTotals.seat.charges.get(k).amount.floatValue(), R.string.seat);
                                        }
                                    }
                                } else if (ssr.ssrCode.contains("PCAR") || ssr.ssrCode.contains("PFLY")) {
                                    String key = getString(R.string.pflytext1);
                                    float current = map.get(key) == null ? 0f : map.get(key);
                                    if (amount < 0) {
                                        amount = -amount;
                                    }
                                    map.put(key, current + amount);
                                    if (saversClubMember) {
                                        gettingTheSsrsStrikeAmount(map1, ssr.ssrCode, amount, R.string.pflytext1);
                                    }
                                } else if (ssr.ssrCode.contains("PFCI")) {
                                    String key = getString(R.string.pflytext2);
                                    float current = map.get(key) == null ? 0f : map.get(key);
                                    if (amount < 0) {
                                        amount = -amount;
                                    }
                                    map.put(key, current + amount);
                                    if (saversClubMember) {
                                        gettingTheSsrsStrikeAmount(map1, ssr.ssrCode, amount, R.string.pflytext2);
                                    }
                                } else if (ssr.ssrCode.contains("VIVA") || ssr.ssrCode.contains("VIV1") || ssr.ssrCode.contains("VIV2") || ssr.ssrCode.contains("VIVC")) {
                                    String key = getString(R.string.vivlounge);
                                    float current = map.get(key) == null ? 0f : map.get(key);
                                    if (amount < 0) {
                                        amount = -amount;
                                    }
                                    map.put(key, current + amount);
                                    if (saversClubMember) {
                                        gettingTheSsrsStrikeAmount(map1, ssr.ssrCode, amount, R.string.vivlounge);
                                    }
                                } else if (ssr.ssrCode.equalsIgnoreCase("WCHS") || ssr.ssrCode.equalsIgnoreCase("WCHC") || ssr.ssrCode.equalsIgnoreCase("WCHR")) {
                                    String key = getString(R.string.wheelchair_service);
                                    float current = map.get(key) == null ? 0f : map.get(key);
                                    if (amount < 0) {
                                        amount = -amount;
                                    }
                                    map.put(key, current + amount);
                                    if (saversClubMember) {
                                        gettingTheSsrsStrikeAmount(map1, ssr.ssrCode, amount, R.string.wheelchair_service);
                                    }
                                } else if (ssr.ssrCode.equalsIgnoreCase("SPEQ") || ssr.ssrCode.equalsIgnoreCase("MUSI") || ssr.ssrCode.equalsIgnoreCase("TVS1") || ssr.ssrCode.equalsIgnoreCase("TVS2") || ssr.ssrCode.equalsIgnoreCase("NSBG")) {
                                    String key = getString(R.string.non_standard_baggage_text);
                                    float current = map.get(key) == null ? 0f : map.get(key);
                                    if (amount < 0) {
                                        amount = -amount;
                                    }
                                    map.put(key, current + amount);
                                    if (saversClubMember) {
                                        gettingTheSsrsStrikeAmount(map1, ssr.ssrCode, amount, R.string.non_standard_baggage_text);
                                    }
                                } else if (ssr.ssrCode.equalsIgnoreCase("HSPC")) {
                                    String key = getString(R.string.Special_Assistance);
                                    float current = map.get(key) == null ? 0f : map.get(key);
                                    if (amount < 0) {
                                        amount = -amount;
                                    }
                                    map.put(key, current + amount);
                                    if (saversClubMember) {
                                        gettingTheSsrsStrikeAmount(map1, ssr.ssrCode, amount, R.string.Special_Assistance);
                                    }
                                } else if (ssr.ssrCode.equalsIgnoreCase("HMAD") || ssr.ssrCode.equalsIgnoreCase("HMAA")) {
                                    String key = getString(R.string.Meet_And_Assist);
                                    float current = map.get(key) == null ? 0f : map.get(key);
                                    if (amount < 0) {
                                        amount = -amount;
                                    }
                                    map.put(key, current + amount);
                                    if (saversClubMember) {
                                        gettingTheSsrsStrikeAmount(map1, ssr.ssrCode, amount, R.string.Meet_And_Assist);
                                    }
                                } else if (ssr.ssrCode.equalsIgnoreCase("HVIS")) {
                                    String key = getString(R.string.Visa_Delivery_AndImmigration_support);
                                    float current = map.get(key) == null ? 0f : map.get(key);
                                    if (amount < 0) {
                                        amount = -amount;
                                    }
                                    map.put(key, current + amount);
                                    if (saversClubMember) {
                                        gettingTheSsrsStrikeAmount(map1, ssr.ssrCode, amount, R.string.Visa_Delivery_AndImmigration_support);
                                    }
                                } else if (ssr.ssrCode.equalsIgnoreCase("UM")) {
                                    String key = getString(R.string.unaccompained_minor);
                                    float current = map.get(key) == null ? 0f : map.get(key);
                                    if (amount < 0) {
                                        amount = -amount;
                                    }
                                    map.put(key, current + amount);
                                    if (saversClubMember) {
                                        gettingTheSsrsStrikeAmount(map1, ssr.ssrCode, amount, R.string.unaccompained_minor);
                                    }
                                } else if (Utils.flyAHeadSettingDetailsResponseData != null && Utils.flyAHeadSettingDetailsResponseData.response != null
                                        && Utils.flyAHeadSettingDetailsResponseData.response.data != null
                                        && Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes != null
                                        && !Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes.isEmpty()) {
                                    // Any configured fly-ahead code is listed under
                                    // flyAHeadTextName.
                                    for (String eligibleCode : Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes) {
                                        if (eligibleCode != null && !eligibleCode.isEmpty() && ssr.ssrCode.equalsIgnoreCase(eligibleCode)) {
                                            float current = map.get(flyAHeadTextName) == null ? 0f : map.get(flyAHeadTextName);
                                            if (amount < 0) {
                                                amount = -amount;
                                            }
                                            map.put(flyAHeadTextName, current + amount);
                                            if (saversClubMember) {
                                                gettingTheSsrsStrikeAmount(map1, ssr.ssrCode, amount, Integer.getInteger(flyAHeadTextName));
                                            }
                                        }
                                    }
                                }
                            }
                            // Put after all SSRs have been read, so the GST row holds the total
                            // for the journey.
                            if (ssrGst > 0) {
                                map.put(getString(R.string.gst_text), ssrGst);
                            }
                        }
                    }
                }

                Set<Map.Entry<String, Float>> set = passengesHashMap.entrySet();
                Set<Map.Entry<String, Float>> strikeSet = passengesStrikeHashMap.entrySet();
                // The fare rows go into the travelTypes of this journey's last segment, in
                // insertion order.
                Iterator<Map.Entry<String, Float>> it_new = set.iterator();

                while (it_new.hasNext()) {
                    Map.Entry<String, Float> me = it_new.next();
                    String tempSTR = me.getValue().toString();

                    System.out.print(me.getKey() + ": ");
                    System.out.println(me.getValue());

                    String faretype = me.getKey().toString();

                    final View layoutInFlaterTravel = ((LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.fare_item_layout, null);
                    TextView faretypeText = layoutInFlaterTravel.findViewById(R.id.Journey_from_to_text);
                    TextView travelExtraText = layoutInFlaterTravel.findViewById(R.id.fare_type);
                    TextView fareamountText = layoutInFlaterTravel.findViewById(R.id.fare_amount);
                    LinearLayout savers_club_discount_layout = layoutInFlaterTravel.findViewById(R.id.savers_club_discount_layout);
                    TextView saver_club_strike_amount = layoutInFlaterTravel.findViewById(R.id.saver_club_strike_amount);
                    RelativeLayout travelExtraLayout = layoutInFlaterTravel.findViewById(R.id.fare_type_and_amount_layout);
                    LinearLayout passenger_type_layout = layoutInFlaterTravel.findViewById(R.id.passenger_type_layout);
                    TextView total_each_passenger_count = layoutInFlaterTravel.findViewById(R.id.total_each_passenger_count);

                    savers_club_discount_layout.setVisibility(View.GONE);
                    faretypeText.setTypeface(AppController.mediumFont);
                    travelExtraText.setTypeface(AppController.regularFont);
                    fareamountText.setTypeface(AppController.regularFont);

                    boolean passangerLayoutView = faretype.contains(getString(R.string.adult));
                    if (passangerLayoutView) {
                        if (faretype.contains(getString(R.string.adult))) {
                            passenger_type_layout.setVisibility(View.VISIBLE);
                            total_each_passenger_count.setText("" + adultCount);
                        } else {
                            passenger_type_layout.setVisibility(View.GONE);
                        }
                    } else if (faretype.contains(getString(R.string.child))) {
                        if (faretype.contains(getString(R.string.child))) {
                            passenger_type_layout.setVisibility(View.VISIBLE);
                            total_each_passenger_count.setText("" + childCount);
                        } else {
                            passenger_type_layout.setVisibility(View.GONE);
                        }
                    } else if (faretype.contains(getString(R.string.duo_seat))) {
                        if (faretype.contains(getString(R.string.duo_seat))) {
                            passenger_type_layout.setVisibility(View.VISIBLE);
                            total_each_passenger_count.setText("" + otsCount);
                        } else {
                            passenger_type_layout.setVisibility(View.GONE);
                        }
                    } else if (faretype.contains(getString(R.string.infant))) {
                        if (faretype.contains(getString(R.string.infant))) {
                            passenger_type_layout.setVisibility(View.VISIBLE);
                            total_each_passenger_count.setText("" + infantCount);
                        } else {
                            passenger_type_layout.setVisibility(View.GONE);
                        }
                    }

                    // A zero amount is detected through its string form "0.0". Zero rows are still
                    // shown for passenger types that have travellers, and hidden for all other
                    // rows.
                    if (tempSTR == null || tempSTR.equalsIgnoreCase("0.0")) {
                        // a zero fare is still listed for passenger types that are booked
                        travelExtraLayout.setVisibility(View.GONE);
                        travelExtraText.setVisibility(View.GONE);
                        if (faretype.contains(getString(R.string.adult))) {
                            if (adultCount > 0) {
                                travelExtraText.setVisibility(View.VISIBLE);
                                travelExtraText.setText("" + me.getKey());
                                travelExtraLayout.setVisibility(View.VISIBLE);
                                fareamountText.setText(Utils.currency + " " + Utils.showPrice(me.getValue().toString()));
                            } else if (adultCount == 0) {
                                travelExtraLayout.setVisibility(View.GONE);
                            }

                        } else if (faretype.contains(getString(R.string.child))) {
                            if (childCount > 0) {
                                travelExtraText.setVisibility(View.VISIBLE);
                                travelExtraText.setText("" + me.getKey());
                                travelExtraLayout.setVisibility(View.VISIBLE);
                                fareamountText.setText(Utils.currency + " " + Utils.showPrice(me.getValue().toString()));
                            } else if (childCount == 0) {
                                travelExtraLayout.setVisibility(View.GONE);

                            }

                        } else if (faretype.contains(getString(R.string.duo_seat))) {
                            if (otsCount > 0) {
                                travelExtraText.setVisibility(View.VISIBLE);
                                travelExtraText.setText("" + me.getKey());
                                travelExtraLayout.setVisibility(View.VISIBLE);
                                fareamountText.setText(Utils.currency + " " + Utils.showPrice(me.getValue().toString()));
                            } else if (otsCount == 0) {
                                travelExtraLayout.setVisibility(View.GONE);

                            }

                        } else if (faretype.contains(getString(R.string.infant))) {
                            if (infantCount > 0) {
                                travelExtraText.setVisibility(View.VISIBLE);
                                travelExtraText.setText("" + me.getKey());
                                travelExtraLayout.setVisibility(View.VISIBLE);
                                fareamountText.setText(Utils.currency + " " + Utils.showPrice(me.getValue().toString()));
                            } else if (infantCount == 0) {
                                travelExtraLayout.setVisibility(View.GONE);

                            }

                        }
                    } else {
                        travelExtraLayout.setVisibility(View.VISIBLE);
                        travelExtraText.setText("" + me.getKey());
                        if (me.getKey().toString().equalsIgnoreCase(getString(R.string.gst_text))) {
                            travelExtraText.setGravity(Utils.viewAlignHandleBasedOnLang());
                        }
                        fareamountText.setText(Utils.currency + " " + Utils.showPrice(me.getValue().toString()));
                    }

                    try {
                        // The strike row is looked up by the same label. Only a non-zero strike
                        // value shows the crossed-out amount.
                        for (Map.Entry<String, Float> mes : strikeSet) {
                            if (mes.getKey().equals(me.getKey())) {
                                String stringSavers = mes.getValue().toString();
                                if (stringSavers != null && !stringSavers.equalsIgnoreCase("0.0")) {
                                    savers_club_discount_layout.setVisibility(View.VISIBLE);
                                    saver_club_strike_amount.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                    saver_club_strike_amount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(mes.getValue().toString())));
                                } else {
                                    savers_club_discount_layout.setVisibility(View.GONE);
                                }
                                break;
                            } else {
                                savers_club_discount_layout.setVisibility(View.GONE);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    travelTypes.addView(layoutInFlaterTravel);
                }

                int travelExtraIndex = 0;
                for (Map.Entry<String, Float> extra : map.entrySet()) {
                    travelExtraIndex++;
                    final View layoutInFlaterExtra = layoutInflater.inflate(R.layout.fare_item_layout, null);
                    TextView extraTypeText = layoutInFlaterExtra.findViewById(R.id.fare_type);
                    TextView extraAmountText = layoutInFlaterExtra.findViewById(R.id.fare_amount);
                    RelativeLayout journeyExtraLayout = layoutInFlaterExtra.findViewById(R.id.Journey_wise_travel_extra_layout);
                    TextView journeyExtraText = layoutInFlaterExtra.findViewById(R.id.travelExtra_text);
                    LinearLayout extraSaversLayout = layoutInFlaterExtra.findViewById(R.id.savers_club_discount_layout);
                    TextView extraStrikeAmount = layoutInFlaterExtra.findViewById(R.id.saver_club_strike_amount);
                    ImageView onlySaversClubImage = layoutInFlaterExtra.findViewById(R.id.only_saversClubImage_view);
                    extraTypeText.setTypeface(AppController.regularFont);
                    extraAmountText.setTypeface(AppController.regularFont);
                    // the travel extras heading is shown above the first extra only
                    if (travelExtraIndex == 1) {
                        journeyExtraLayout.setVisibility(View.VISIBLE);
                        journeyExtraText.setText(getString(R.string.traveltext));
                    } else {
                        journeyExtraLayout.setVisibility(View.GONE);
                    }
                    try {
                        for (Map.Entry<String, Float> strike : map1.entrySet()) {
                            if (strike.getKey().equals(extra.getKey())) {
                                String strikeValue = strike.getValue().toString();
                                if (strikeValue != null && !strikeValue.equalsIgnoreCase("0.0")) {
                                    extraSaversLayout.setVisibility(View.VISIBLE);
                                    // The crossed-out price for an extra is its paid amount plus
                                    // the stored strike difference.
                                    double strikeTotal = Double.parseDouble(extra.getValue().toString()) + Double.parseDouble(strikeValue);
                                    extraStrikeAmount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(strikeTotal)));
                                    extraStrikeAmount.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                } else {
                                    extraSaversLayout.setVisibility(View.GONE);
                                    onlySaversClubImage.setVisibility(View.VISIBLE);
                                }
                                break;
                            }
                            extraSaversLayout.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    extraTypeText.setText("" + extra.getKey());
                    extraAmountText.setText(Utils.currency + " " + Utils.showPrice(extra.getValue().toString()));
                    if (extra.getKey().toString().equalsIgnoreCase(getString(R.string.gst_text))) {
                        extraTypeText.setGravity(Utils.viewAlignHandleBasedOnLang());
                    }
                    travelTypes.addView(layoutInFlaterExtra);
                }

                // booking level fees are shown under the last journey only
                if (journeys.size() > 0 && it == journeys.size() - 1) {
                    if (Utils.travelSsrsPriceSummaryResponse != null && Utils.travelSsrsPriceSummaryResponse.externalSsrs != null && Utils.travelSsrsPriceSummaryResponse.externalSsrs.size() > 0) {
                        HashMap<String, Double> tripAddProducts = new LinkedHashMap<>();
                        double dfarAmount = 0, cfarAmount = 0;
                        try {
                            for (int k = 0; k < Utils.travelSsrsPriceSummaryResponse.externalSsrs.size(); k++) {
                                if (Utils.travelSsrsPriceSummaryResponse.externalSsrs.get(k).ssrCode.equalsIgnoreCase("DFAR")) {
                                    dfarAmount += Double.parseDouble(Utils.travelSsrsPriceSummaryResponse.externalSsrs.get(k).amount);
                                } else if (Utils.travelSsrsPriceSummaryResponse.externalSsrs.get(k).ssrCode.equalsIgnoreCase("CFAR")) {
                                    cfarAmount += Double.parseDouble(Utils.travelSsrsPriceSummaryResponse.externalSsrs.get(k).amount);
                                }
                                // External SSRs that match a trip add setting are summed under
                                // their localised name, using the same locale precedence as the
                                // header.
                                if (Utils.tripAddSettingDetailsResponseModel != null && Utils.tripAddSettingDetailsResponseModel.response != null
                                        && Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings != null
                                        && Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData != null
                                        && !Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData.isEmpty()) {
                                    for (int t = 0; t < Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData.size(); t++) {
                                        if (Utils.travelSsrsPriceSummaryResponse.externalSsrs.get(k).ssrCode != null
                                                && !Utils.travelSsrsPriceSummaryResponse.externalSsrs.get(k).ssrCode.isEmpty()
                                                && Utils.travelSsrsPriceSummaryResponse.externalSsrs.get(k).ssrCode.equalsIgnoreCase(Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData.get(t).ssrFeecode)) {
                                            String tripAddName;
                                            if (Utils.languagelocale != null) {
                                                if (Utils.languagelocale.equalsIgnoreCase("ar")) {
                                                    tripAddName = Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData.get(t).tripAddName.ar;
                                                } else {
                                                    tripAddName = Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData.get(t).tripAddName.en;
                                                }
                                            } else if (Utils.devicelocale != null && Utils.devicelocale.equalsIgnoreCase("ar")) {
                                                tripAddName = Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData.get(t).tripAddName.ar;
                                            } else {
                                                tripAddName = Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData.get(t).tripAddName.en;
                                            }
                                            double tripAddAmount = Double.parseDouble(Utils.travelSsrsPriceSummaryResponse.externalSsrs.get(k).amount);
                                            if (tripAddProducts.containsKey(tripAddName)) {
                                                tripAddProducts.put(tripAddName, tripAddProducts.get(tripAddName) + tripAddAmount);
                                            } else {
                                                tripAddProducts.put(tripAddName, tripAddAmount);
                                            }
                                        }
                                    }
                                }
                            }
                            // Trip add products count as confirmed only in a plain booking flow,
                            // that is, not from modify, check-in or manage booking.
                            if (!"ModifyFlightDeparture".equalsIgnoreCase(previousScreen) && !"ModifyFlightReturn".equalsIgnoreCase(previousScreen) && !fromCheckIn && !fromManageBook) {
                                isTripAddProductsConfirmed = true;
                            }
                            if ((isTripAddProductsConfirmed || isTripAddProductsCancelled) && !tripAddProducts.isEmpty()) {
                                tripAddProduct_Amount_layout.removeAllViews();
                                tripAddProduct_Amount_layout.setVisibility(View.VISIBLE);
                                for (Map.Entry<String, Double> product : tripAddProducts.entrySet()) {
                                    View productView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.tripadd_product_amount_layout, null);
                                    CustomTextView productName = productView.findViewById(R.id.tripAddProduct_Name_text);
                                    CustomTextView productAmount = productView.findViewById(R.id.tripAddProduct_amount);
                                    productName.setText(product.getKey());
                                    // In a modify flow or after cancellation, the product name is
                                    // struck through.
                                    if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen) || isTripAddProductsCancelled) {
                                        productName.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                    }
                                    productAmount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(product.getValue())));
                                    tripAddProduct_Amount_layout.addView(productView);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (dfarAmount > 0) {
                            dfarfee_layout.setVisibility(View.VISIBLE);
                            dfarfee_text.setText(getString(R.string.dfar_text));
                            dfarfee_amount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(dfarAmount)));
                        } else {
                            dfarfee_layout.setVisibility(View.GONE);
                        }
                        if (cfarAmount > 0) {
                            cfarfee_layout.setVisibility(View.VISIBLE);
                            cfarfee_text.setText(getString(R.string.cfar_text));
                            cfarfee_amount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(cfarAmount)));
                        } else {
                            cfarfee_layout.setVisibility(View.GONE);
                        }
                    }

                    if (model.data.booking.breakdown.passengerTotals.services != null) {
                        double insuranceAmount = 0, carbonOffsetAmount = 0;
                        for (Breakdown.Charges charges : model.data.booking.breakdown.passengerTotals.services.charges) {
                            if (charges.code.contains("MINS")) {
                                // Insurance and carbon offset charges are made positive in place
                                // inside the booking model. Running this again therefore leaves
                                // them positive.
                                if (charges.amount.floatValue() < 0.0) {
                                    charges.amount = -charges.amount;
                                }
                                insuranceAmount += charges.amount;
                            } else if (charges.code.contains("CO2")) {
                                if (charges.amount.floatValue() < 0.0) {
                                    charges.amount = -charges.amount;
                                }
                                carbonOffsetAmount += charges.amount;
                            }
                        }
                        if (insuranceAmount > 0) {
                            insurance_layout.setVisibility(View.VISIBLE);
                            insurance_text.setText(getString(R.string.insurance));
                            insurance_amount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(insuranceAmount)));
                        } else {
                            insurance_layout.setVisibility(View.GONE);
                        }

                        try {
                            if (totalPenalityAmount > 0) {
                                psf_layout.setVisibility(View.VISIBLE);
                                String stringForPSF = "";
                                // The label for payment gateway fees comes from the cross-airline
                                // resources for the current language. If it is missing, the
                                // layout's own text stays.
                                if (Utils.devicelocale != null && Utils.devicelocale.equalsIgnoreCase("ar") || Utils.languagelocale != null && Utils.languagelocale.equalsIgnoreCase("ar")) {
                                    if (Utils.crossAirlineResourcesResponse != null && Utils.crossAirlineResourcesResponse.serviceChanrgesText != null && Utils.crossAirlineResourcesResponse.serviceChanrgesText.ar != null && !Utils.crossAirlineResourcesResponse.serviceChanrgesText.ar.isEmpty()) {
                                        stringForPSF = Utils.crossAirlineResourcesResponse.serviceChanrgesText.ar;
                                    } else {
                                        stringForPSF = "";
                                    }
                                } else {
                                    if (Utils.crossAirlineResourcesResponse != null && Utils.crossAirlineResourcesResponse.serviceChanrgesText != null && Utils.crossAirlineResourcesResponse.serviceChanrgesText.en != null && !Utils.crossAirlineResourcesResponse.serviceChanrgesText.en.isEmpty()) {
                                        stringForPSF = Utils.crossAirlineResourcesResponse.serviceChanrgesText.en;
                                    } else {
                                        stringForPSF = "";
                                    }
                                }
                                if (stringForPSF != null && !stringForPSF.isEmpty()) {
                                    psf_text.setText(stringForPSF);
                                }
                                psf_amount.setText(Utils.currency + " " + (Utils.showPrice(String.valueOf(totalPenalityAmount))));
                            } else {
                                psf_layout.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (carbonOffsetAmount > 0) {
                            carbon_off_set_layout.setVisibility(View.VISIBLE);
                            carbon_off_set_text.setText(getString(R.string.carbon_foot_print));
                            carbon_off_set_amount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(carbonOffsetAmount)));
                        } else {
                            carbon_off_set_layout.setVisibility(View.GONE);
                        }
                    }

                    final List<Booking.Services> oPFList = new ArrayList<>();
                    try {
                        if (model.data.booking.passengers != null) {
                            if (model.data.booking.passengers.size() > 0) {
                                for (int g1 = 0; g1 < model.data.booking.passengers.size(); g1++) {
                                    if (model.data.booking.passengers.get(g1).value.fees != null) {
                                        if (model.data.booking.passengers.get(g1).value.fees.size() > 0) {
                                            for (int j1 = 0; j1 < model.data.booking.passengers.get(g1).value.fees.size(); j1++) {
                                                if (model.data.booking.passengers.get(g1).value.fees.get(j1).code != null && !model.data.booking.passengers.get(g1).value.fees.get(j1).code.isEmpty()) {

                                                    if (!model.data.booking.passengers.get(g1).value.fees.get(j1).code.isEmpty()) {
                                                        // OPF fees that are not overridden and have positive
                                                        // charges are summed. The service fee row still
                                                        // stays hidden either way.
                                                        if (model.data.booking.passengers.get(g1).value.fees.get(j1).code.toUpperCase().equalsIgnoreCase("OPF")) {
                                                            if (!model.data.booking.passengers.get(g1).value.fees.get(j1).override) {
                                                                oPFList.add(model.data.booking.passengers.get(g1).value.fees.get(j1));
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
                    if (oPFList.size() > 0) {
                        Float totalOPFAmount = 0f;
                        for (Booking.Services services : oPFList) {
                            if (services.serviceCharges != null && services.serviceCharges.size() > 0) {
                                for (Booking.ServiceCharge charge : services.serviceCharges) {
                                    if (charge.amount > 0) {
                                        totalOPFAmount += charge.amount;
                                    }
                                }
                            }
                        }
                        if (totalOPFAmount > 0) {
                            servicefee_layout.setVisibility(View.GONE);
                            servicefee_text.setText(getString(R.string.serviceFee_text));
                            servicefee_amount.setText(Utils.currency + " " + (Utils.showPrice(String.valueOf(totalOPFAmount))));
                        } else {
                            servicefee_layout.setVisibility(View.GONE);
                        }
                    } else {
                        servicefee_layout.setVisibility(View.GONE);
                    }

                    // Spoilage fee for Handle Special Meals
                    float spoilageFee = 0;
                    try {
                        // The spoilage total is shown only when it is positive.
                        if (model.data.booking.breakdown != null && model.data.booking.breakdown.passengerTotals != null && model.data.booking.breakdown.passengerTotals.spoilage != null && model.data.booking.breakdown.passengerTotals.spoilage != null && model.data.booking.breakdown.passengerTotals.spoilage.total > 0) {
                            spoilageFee = model.data.booking.breakdown.passengerTotals.spoilage.total;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (spoilageFee > 0) {
                        spoilagefee_layout.setVisibility(View.VISIBLE);
                        spoilagefee_text.setText(getString(R.string.spoilage_text));
                        spoilagefee_amount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(spoilageFee)));
                    } else {
                        spoilagefee_layout.setVisibility(View.GONE);
                    }

                    try {
                        if (model != null && model.data != null && model.data.booking != null && model.data.booking.passengers != null) {
                            boolean isRegistered = false;
                            float totalFareLock = 0;
                            for (int it2 = 0; it2 < model.data.booking.passengers.size(); it2++) {
                                if (model.data.booking.passengers.get(it2).value != null) {


                                    if (model.data.booking.passengers.get(it2).value.fees != null) {

                                        for (int it1 = 0; it1 < model.data.booking.passengers.get(it2).value.fees.size(); it1++) {
                                            // A passenger fee whose code matches a hold fare rule
                                            // marks the booking as registered for fare lock. The
                                            // amount shown is the rule's amount, not the charged
                                            // one, and a later match replaces an earlier one.
                                            if (model.data.booking.passengers.get(it2).value.fees.get(it1).code != null && Utils.getfarelockfeedetails != null && Utils.getfarelockfeedetails.response != null && Utils.getfarelockfeedetails.response.holdFareRules != null) {
                                                for (int i = 0; i < Utils.getfarelockfeedetails.response.holdFareRules.size(); i++) {
                                                    if (model.data.booking.passengers.get(it2).value.fees.get(it1).code.equalsIgnoreCase(Utils.getfarelockfeedetails.response.holdFareRules.get(i).feeCode)) {
                                                        if (model.data.booking.passengers.get(it2).value.fees.get(it1).serviceCharges != null && model.data.booking.passengers.get(it2).value.fees.get(it1).serviceCharges.get(0).amount != 0F) {
                                                            totalFareLock = Float.parseFloat(Utils.getfarelockfeedetails.response.holdFareRules.get(i).amount);
                                                        }
                                                        isRegistered = true;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            if (isRegistered) {
                                // A registered fare lock with a zero rule amount shows no row.
                                if (totalFareLock != 0.0) {
                                    farelock_layout.setVisibility(View.VISIBLE);
                                    farelock_amount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(totalFareLock)));
                                    farelock_amount.setTypeface(AppController.regularFont);
                                    if (Utils.languagelocale != null) {
                                        if (Utils.languagelocale.equals("ar")) {
                                            farelock_text.setText("الشروط والأحكام");
                                        } else {
                                            farelock_text.setText(R.string.fare_lock_fee);
                                        }
                                    } else if (Utils.devicelocale != null) {
                                        if (Utils.devicelocale.equals("ar")) {
                                            farelock_text.setText("الشروط والأحكام");
                                        } else {
                                            farelock_text.setText(R.string.fare_lock_fee);
                                        }
                                    }
                                    farelock_text.setTypeface(AppController.regularFont);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // The journey header inside each card is hidden before the card is added.
                flightresult.findViewById(R.id.flight_journey).setVisibility(View.GONE);
                flight_details.addView(flightresult);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

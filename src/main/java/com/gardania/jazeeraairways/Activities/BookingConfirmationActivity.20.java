package com.gardania.jazeeraairways.Activities;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.Models.Booking;
import com.gardania.jazeeraairways.Models.Breakdown;
import com.gardania.jazeeraairways.Models.FlyAHeadSettingDetailsResponseModel;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.Models.SaversClubSSRSData;
import com.gardania.jazeeraairways.Models.TravelSsrsPriceSummaryResponse;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.GtmManager;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.AppController;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BookingConfirmationActivity extends BaseActivity {

    String previousScreen;

    private LinearLayout layout;

    String finalPolicyNumber;
    String amount;
    private LinearLayout fareTypes;
    private TextView servicefee_amount, spoilagefee_amount, cfarfee_amount, dfarfee_amount, psf_amount, carbon_off_set_amount, insurance_amount, farelock_amount;
    private TextView servicefee_text, spoilagefee_text, cfarfee_text, dfarfee_text, psf_text, farelock_text;
    private RelativeLayout servicefee_layout, spoilagefee_layout, cfarfee_layout, dfarfee_layout, psf_layout, carbon_off_set_layout, insurance_layout, farelock_layout;
    private TextView total;
    private String code = "";
    private ImageView totalSaversClubImage;
    TextView total_strikeAmount;
    private int adultCounter, childCounter, infantCounter;
    private LinearLayout tripAddProduct_Amount_layout;
    private int duoSeatCount;
    private String tripType;
    private List<Journeys> details;
    boolean park_fly_avai;

    HashMap<String, Float> passengesHashMap = new LinkedHashMap<String, Float>();
    HashMap<String, Float> passengesStrikeHashMap = new LinkedHashMap<String, Float>();

    List<TravelSsrsPriceSummaryResponse.Journey> seletedSsrsJouneys = new ArrayList<TravelSsrsPriceSummaryResponse.Journey>();
    List<Map<String, List<SaversClubSSRSData.SSRData>>> saversClubStrikeSelectedSsrsCommentsData = new ArrayList<Map<String, List<SaversClubSSRSData.SSRData>>>();
    String flyAHeadTextName = "";
    boolean isTripAddProductsCancelled = false;
    boolean isTripAddProductsConfirmed = false;

    /**
     * Rebuilds the fare summary for every journey, with fares, discounts, fees and extras, then
     * fills in booking-level fees and the savers club struck total. Failures are printed and leave
     * any rows already drawn.
     */
    private void setPassengersTravelTypes(MealsModel getOrderDetailsModel, List<TravelSsrsPriceSummaryResponse.Journey> reviewTripAdd_Model, String flyAHeadName) {
        try {
            adultCounter = 0;
            childCounter = 0;
            infantCounter = 0;
            duoSeatCount = 0;

            // Without a trip type nothing is cleared or drawn, so the rows already present stay.
            if (tripType == null)
                return;
            // Cleared first because the method rebuilds every row, and calling it again must not
            // duplicate them.
            fareTypes.removeAllViews();

            if (!getOrderDetailsModel.data.booking.passengers.isEmpty()) {
                for (Booking.Passenger passenger : getOrderDetailsModel.data.booking.passengers) {
                    // Infants are not counted here; they are counted from their INFT fees below.
                    // Other type codes are ignored, and a null code throws into the outer catch,
                    // which abandons the whole summary.
                    switch (passenger.value.passengerTypeCode) {
                        case "ADT":
                            adultCounter++;
                            break;
                        case "CHD":
                            childCounter++;
                            break;
                        case "OTS":
                            duoSeatCount++;
                            break;
                    }
                }
            }
            // The journey count selects which infant numbers and which branch apply below.
            int journeysSize = getOrderDetailsModel.data.booking.journeys.size();

            // Infant fees, kept apart for the first journey and for the following ones
            float infantAmountFirstJourney = 0f, infantAmountOtherJourneys = 0f;
            int infantCountFirstJourney = 0, infantCountOtherJourneys = 0;
            float infantTaxFirstJourney = 0f, infantTaxOtherJourneys = 0f;
            float infantGstFirstJourney = 0f, infantGstOtherJourneys = 0f;
            float infantDiscountFirstJourney = 0f, infantDiscountOtherJourneys = 0f;

            try {
                if (getOrderDetailsModel.data.booking.journeys != null && !getOrderDetailsModel.data.booking.journeys.isEmpty()) {

                    // Infant fees are matched to segments by flight reference, so each fee is
                    // counted once for every segment it matches. Journey 0 is kept apart from the
                    // rest.
                    for (int j = 0; j < getOrderDetailsModel.data.booking.journeys.size(); j++) {

                        for (int k = 0; k < getOrderDetailsModel.data.booking.journeys.get(j).segments.size(); k++) {

                            for (Booking.Passenger passengers : getOrderDetailsModel.data.booking.passengers) {

                                if (passengers.value.infant != null && passengers.value.infant.fees != null && !passengers.value.infant.fees.isEmpty()) {

                                    for (Booking.Services fees : passengers.value.infant.fees) {

                                        if (fees.code != null && !fees.code.isEmpty() && fees.code.equalsIgnoreCase("INFT")) {

                                            if (fees.flightReference != null && !fees.flightReference.isEmpty()) {

                                                if (getOrderDetailsModel.data.booking.journeys.get(j).segments.get(k).flightReference.equalsIgnoreCase(fees.flightReference)) {

                                                    if (fees.serviceCharges != null && fees.serviceCharges.size() > 0) {

                                                        for (Booking.ServiceCharge serviceCharges : fees.serviceCharges) {

                                                            if (serviceCharges.code != null && serviceCharges.code.equalsIgnoreCase("INFT")) {

                                                                if (j == 0) {
                                                                    infantAmountFirstJourney += serviceCharges.amount;
                                                                    infantCountFirstJourney++;
                                                                } else {
                                                                    infantAmountOtherJourneys += serviceCharges.amount;
                                                                    infantCountOtherJourneys++;
                                                                }
                                                            } else {

                                                                // Non-INFT infant charges are tax unless they are K3
                                                                // GST, a PromotionDiscount or type 7.
                                                                if (!serviceCharges.code.equalsIgnoreCase("K3") && !serviceCharges.type.equalsIgnoreCase("PromotionDiscount") && !serviceCharges.type.equalsIgnoreCase("7")) {

                                                                    if (j == 0) {
                                                                        infantTaxFirstJourney += serviceCharges.amount;
                                                                    } else {
                                                                        infantTaxOtherJourneys += serviceCharges.amount;
                                                                    }
                                                                } else {
                                                                    if (serviceCharges.type != null && serviceCharges.code.equalsIgnoreCase("K3")) {
                                                                        if (j == 0) {
                                                                            infantGstFirstJourney += serviceCharges.amount;
                                                                        } else {
                                                                            infantGstOtherJourneys += serviceCharges.amount;
                                                                        }

                                                                    } else if (serviceCharges.type != null && serviceCharges.code.equalsIgnoreCase("PromotionDiscount")) {

                                                                        // The infant discount is taken only for roles other
                                                                        // than WWWC.
                                                                        if (Utils.tokenRoleCode == null || Utils.tokenRoleCode.isEmpty() || !Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                                                                            if (j == 0) {
                                                                                infantDiscountFirstJourney += serviceCharges.amount;
                                                                            } else {
                                                                                infantDiscountOtherJourneys += serviceCharges.amount;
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
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Passengers that carry a discount code, by passenger type
            int adultDiscountCodeCount = 0, childDiscountCodeCount = 0, duoDiscountCodeCount = 0;
            // These counts choose the multiplier for the discounts below. Passengers without a
            // code fall back to the headcount.
            try {
                List<Booking.Passenger> bookingPassengers = getOrderDetailsModel.data.booking.passengers;
                if (bookingPassengers != null) {
                    for (int j = 0; j < getOrderDetailsModel.data.booking.passengers.size(); j++) {
                        if (getOrderDetailsModel.data.booking.passengers.get(j).value != null) {
                            if (getOrderDetailsModel.data.booking.passengers.get(j).value.discountCode != null
                                    && !getOrderDetailsModel.data.booking.passengers.get(j).value.discountCode.isEmpty()) {
                                if (getOrderDetailsModel.data.booking.passengers.get(j).value.passengerTypeCode.equalsIgnoreCase("ADT")) {
                                    adultDiscountCodeCount++;
                                } else if (getOrderDetailsModel.data.booking.passengers.get(j).value.passengerTypeCode.equalsIgnoreCase("CHD")) {
                                    childDiscountCodeCount++;
                                } else if (getOrderDetailsModel.data.booking.passengers.get(j).value.passengerTypeCode.equalsIgnoreCase("OTS")) {
                                    duoDiscountCodeCount++;
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // These totals run across all journeys and are read only at the end for the
            // struck-through booking total.
            double totalStrikeAmount = 0.0d;
            double manageBookingTotalStrikeAmount = 0.0d;
            if (getOrderDetailsModel.data.booking.journeys != null) {
                for (int i = 0; i < getOrderDetailsModel.data.booking.journeys.size(); i++) {
                    // The extras and strike maps are rebuilt for each journey, so every journey
                    // lists only its own extras.
                    HashMap<String, Float> travelExtrasAmountHashMap = new LinkedHashMap<String, Float>();
                    HashMap<String, Float> travelExtrasStrikeHashMap = new LinkedHashMap<String, Float>();
                    HashMap<String, Float> manageBookingStrikeHashMap = new LinkedHashMap<String, Float>();

                    // This has no separator so it can be matched inside fee details. journeyName
                    // below adds a hyphen for display and for the savers club keys.
                    String journeyType = getOrderDetailsModel.data.booking.journeys.get(i).designator.origin + getOrderDetailsModel.data.booking.journeys.get(i).designator.destination;

                    String journeyName = getOrderDetailsModel.data.booking.journeys.get(i).designator.origin + "-" + getOrderDetailsModel.data.booking.journeys.get(i).designator.destination;

                    float totalAdultFarePrice = 0f, totalAdultStrikeFarePrice = 0f, totalAdultTaxAmount = 0f, totalAdultGstAmount = 0f;
                    float totalChildFarePrice = 0f, totalChildStrikeFarePrice = 0f, totalChildTaxAmount = 0f, totalChildGstAmount = 0f;
                    float totalDuoFarePrice = 0f, totalDuoStrikeFarePrice = 0f, totalDuoTaxAmount = 0f, totalDuoGstAmount = 0f;
                    float adultDiscountAmount = 0f, childDiscountAmount = 0f, duoDiscountAmount = 0f;

                    for (Journeys.segments fareSegment : getOrderDetailsModel.data.booking.journeys.get(i).segments) {
                        int adultFareCount = 0, childFareCount = 0, duoFareCount = 0;
                        float nettFareAmountAdult = 0f, strikeFareAmountAdult = 0f, taxAmountAdult = 0f, gstAmountAdult = 0f, taxAmountTotalAdult = 0f, gstAmountTotalAdult = 0f;
                        float nettFareAmountChild = 0f, strikeFareAmountChild = 0f, taxAmountChild = 0f, gstAmountChild = 0f, taxAmountTotalChild = 0f, gstAmountTotalChild = 0f;
                        float nettFareAmountDuoSeat = 0f, strikeFareAmountDuoSeat = 0f, taxAmountDuo = 0f, taxAmountTotalDuo = 0f, gstAmountTotalDuo = 0f;

                        for (Journeys.fares fareSegmentFares : fareSegment.fares) {

                            for (Journeys.passengerFares passengerFare : fareSegmentFares.passengerFares) {
                                if (passengerFare.passengerType.equalsIgnoreCase("ADT")) {
                                    // Only one adult fare entry per segment counts. A second entry
                                    // restarts the nett, tax and GST sums, so the last entry wins.
                                    // The counter is per segment, so each segment contributes one
                                    // amount.
                                    if (++adultFareCount > 1) {
                                        adultFareCount = 1;
                                        nettFareAmountAdult = 0f;
                                        gstAmountTotalAdult = 0f;
                                        taxAmountTotalAdult = 0f;
                                    }

                                    if (passengerFare.serviceCharges.size() > 0) {
                                        float farePriceAmount = 0f, discountTypeAmount = 0f;

                                        for (Journeys.serviceCharges passengerFareServiceCharges : passengerFare.serviceCharges) {
                                            if (passengerFareServiceCharges.type != null && !passengerFareServiceCharges.type.isEmpty()) {
                                                // Only positive amounts are considered, so zero or
                                                // negative charges never reach the fare, tax or GST
                                                // sums.
                                                if (Float.valueOf(passengerFareServiceCharges.amount) > 0) {

                                                    if (passengerFareServiceCharges.type.equalsIgnoreCase("FarePrice") || passengerFareServiceCharges.type.equalsIgnoreCase("PromotionDiscount") || passengerFareServiceCharges.type.equalsIgnoreCase("Discount") || passengerFareServiceCharges.type.equalsIgnoreCase("7") || passengerFareServiceCharges.type.equalsIgnoreCase("1")) {
                                                        if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                                                            if (passengerFareServiceCharges.type.equalsIgnoreCase("FarePrice")) {
                                                                farePriceAmount = Float.valueOf(passengerFareServiceCharges.amount);
                                                            } else {
                                                                discountTypeAmount = Float.valueOf(passengerFareServiceCharges.amount);
                                                            }
                                                            nettFareAmountAdult = farePriceAmount - discountTypeAmount;
                                                            strikeFareAmountAdult = farePriceAmount;
                                                        } else {
                                                            if (passengerFareServiceCharges.type.equalsIgnoreCase("FarePrice")) {
                                                                nettFareAmountAdult = Float.valueOf(passengerFareServiceCharges.amount);
                                                            } else if (passengerFareServiceCharges.type.equalsIgnoreCase("PromotionDiscount") || passengerFareServiceCharges.type.equalsIgnoreCase("Discount") || passengerFareServiceCharges.type.equalsIgnoreCase("7") || passengerFareServiceCharges.type.equalsIgnoreCase("1")) {
                                                                adultDiscountAmount = Float.valueOf(passengerFareServiceCharges.amount);
                                                            }
                                                        }

                                                    } else if (passengerFareServiceCharges.type != null && !passengerFareServiceCharges.code.equalsIgnoreCase("K3") && !passengerFareServiceCharges.type.equalsIgnoreCase("PromotionDiscount") && !passengerFareServiceCharges.type.equalsIgnoreCase("7") && !passengerFareServiceCharges.type.equalsIgnoreCase("Discount") && !passengerFareServiceCharges.type.equalsIgnoreCase("1")) {
                                                        // Any other positive charge is summed as tax, and K3
                                                        // is summed separately as GST.
                                                        taxAmountTotalAdult += Float.valueOf(passengerFareServiceCharges.amount);
                                                        taxAmountAdult = taxAmountTotalAdult;

                                                    } else if (passengerFareServiceCharges.code != null && passengerFareServiceCharges.code.equalsIgnoreCase("K3")) {
                                                        gstAmountTotalAdult += Float.valueOf(passengerFareServiceCharges.amount);
                                                        gstAmountAdult = gstAmountTotalAdult;
                                                    }
                                                }
                                            }
                                        }
                                    }

                                } else if (passengerFare.passengerType.equalsIgnoreCase("CHD")) {

                                    if (++childFareCount > 1) {
                                        childFareCount = 1;
                                        nettFareAmountChild = 0f;
                                        gstAmountTotalChild = 0f;
                                        taxAmountTotalChild = 0f;
                                    }

                                    float farePriceAmount = 0f, discountTypeAmount = 0f;
                                    for (Journeys.serviceCharges passengerFareServiceCharges : passengerFare.serviceCharges) {
                                        if (passengerFareServiceCharges.type != null && !passengerFareServiceCharges.type.isEmpty()) {
                                            if (Float.valueOf(passengerFareServiceCharges.amount) > 0) {

                                                if (passengerFareServiceCharges.type.equalsIgnoreCase("FarePrice") || passengerFareServiceCharges.type.equalsIgnoreCase("PromotionDiscount") || passengerFareServiceCharges.type.equalsIgnoreCase("Discount") || passengerFareServiceCharges.type.equalsIgnoreCase("7") || passengerFareServiceCharges.type.equalsIgnoreCase("1")) {
                                                    if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                                                        if (passengerFareServiceCharges.type.equalsIgnoreCase("FarePrice")) {
                                                            farePriceAmount = Float.valueOf(passengerFareServiceCharges.amount);
                                                        } else {
                                                            discountTypeAmount = Float.valueOf(passengerFareServiceCharges.amount);
                                                        }
                                                        nettFareAmountChild = farePriceAmount - discountTypeAmount;
                                                        strikeFareAmountChild = farePriceAmount;

                                                    } else {
                                                        if (passengerFareServiceCharges.type.equalsIgnoreCase("FarePrice")) {
                                                            nettFareAmountChild = Float.valueOf(passengerFareServiceCharges.amount);
                                                        } else if (passengerFareServiceCharges.type.equalsIgnoreCase("PromotionDiscount") || passengerFareServiceCharges.type.equalsIgnoreCase("Discount") || passengerFareServiceCharges.type.equalsIgnoreCase("7") || passengerFareServiceCharges.type.equalsIgnoreCase("1")) {
                                                            childDiscountAmount = Float.valueOf(passengerFareServiceCharges.amount);
                                                        }
                                                    }
                                                } else if (passengerFareServiceCharges.type != null && !passengerFareServiceCharges.code.equalsIgnoreCase("K3") && !passengerFareServiceCharges.type.equalsIgnoreCase("PromotionDiscount") && !passengerFareServiceCharges.type.equalsIgnoreCase("7") && !passengerFareServiceCharges.type.equalsIgnoreCase("Discount") && !passengerFareServiceCharges.type.equalsIgnoreCase("1")) {
                                                    taxAmountChild = taxAmountTotalChild + Float.valueOf(passengerFareServiceCharges.amount);
                                                    taxAmountTotalChild = taxAmountChild;

                                                } else if (passengerFareServiceCharges.code != null && passengerFareServiceCharges.code.equalsIgnoreCase("K3")) {
                                                    gstAmountChild = gstAmountTotalChild + Float.valueOf(passengerFareServiceCharges.amount);
                                                    gstAmountTotalChild = gstAmountChild;
                                                }
                                            }
                                        }
                                    }

                                } else if (passengerFare.passengerType.equalsIgnoreCase("OTS")) {

                                    if (++duoFareCount > 1) {
                                        duoFareCount = 1;
                                        nettFareAmountDuoSeat = 0f;
                                        gstAmountTotalDuo = 0f;
                                        taxAmountTotalDuo = 0f;
                                    }

                                    float farePriceAmount = 0f, discountTypeAmount = 0f;
                                    for (Journeys.serviceCharges passengerFareServiceCharges : passengerFare.serviceCharges) {
                                        if (passengerFareServiceCharges.type != null && !passengerFareServiceCharges.type.isEmpty()) {
                                            if (Float.valueOf(passengerFareServiceCharges.amount) > 0) {

                                                if (passengerFareServiceCharges.type.equalsIgnoreCase("FarePrice") || passengerFareServiceCharges.type.equalsIgnoreCase("PromotionDiscount") || passengerFareServiceCharges.type.equalsIgnoreCase("Discount") || passengerFareServiceCharges.type.equalsIgnoreCase("7") || passengerFareServiceCharges.type.equalsIgnoreCase("1")) {
                                                    if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                                                        if (passengerFareServiceCharges.type.equalsIgnoreCase("FarePrice")) {
                                                            farePriceAmount = Float.valueOf(passengerFareServiceCharges.amount);
                                                        } else {
                                                            discountTypeAmount = Float.valueOf(passengerFareServiceCharges.amount);
                                                        }
                                                        nettFareAmountDuoSeat = farePriceAmount - discountTypeAmount;
                                                        strikeFareAmountDuoSeat = farePriceAmount;

                                                    } else {
                                                        if (passengerFareServiceCharges.type.equalsIgnoreCase("FarePrice")) {
                                                            nettFareAmountDuoSeat = Float.valueOf(passengerFareServiceCharges.amount);
                                                        } else if (passengerFareServiceCharges.type.equalsIgnoreCase("PromotionDiscount") || passengerFareServiceCharges.type.equalsIgnoreCase("Discount") || passengerFareServiceCharges.type.equalsIgnoreCase("7") || passengerFareServiceCharges.type.equalsIgnoreCase("1")) {
                                                            duoDiscountAmount = Float.valueOf(passengerFareServiceCharges.amount);
                                                        }
                                                    }

                                                } else if (passengerFareServiceCharges.type != null && !passengerFareServiceCharges.code.equalsIgnoreCase("K3") && !passengerFareServiceCharges.type.equalsIgnoreCase("PromotionDiscount") && !passengerFareServiceCharges.type.equalsIgnoreCase("7") && !passengerFareServiceCharges.type.equalsIgnoreCase("Discount") && !passengerFareServiceCharges.type.equalsIgnoreCase("1")) {
                                                    taxAmountDuo = taxAmountTotalDuo + Float.valueOf(passengerFareServiceCharges.amount);
                                                    taxAmountTotalDuo = taxAmountDuo;

                                                } else if (passengerFareServiceCharges.code != null && passengerFareServiceCharges.code.equalsIgnoreCase("K3")) {
                                                    nettFareAmountDuoSeat = gstAmountTotalDuo + Float.valueOf(passengerFareServiceCharges.amount);
                                                    gstAmountTotalDuo = nettFareAmountDuoSeat;
                                                }
                                            }
                                        }
                                    }
                                }

                                String passeangerType = passengerFare.passengerType;
                                GtmManager.Instance().setpassengertype(passeangerType);
                            }
                        }
                        // Fares are per person and are summed over the segments, then multiplied
                        // by the headcount later. Tax and GST are multiplied by the headcount
                        // here, once for each segment.
                        totalAdultFarePrice += nettFareAmountAdult;
                        totalAdultStrikeFarePrice += strikeFareAmountAdult;
                        totalAdultTaxAmount += taxAmountAdult * adultCounter;
                        totalChildStrikeFarePrice += strikeFareAmountChild;
                        totalChildFarePrice += nettFareAmountChild;
                        totalChildTaxAmount += taxAmountChild * childCounter;
                        totalChildGstAmount += gstAmountChild * childCounter;
                        totalAdultGstAmount += gstAmountAdult * adultCounter;
                        totalDuoFarePrice += nettFareAmountDuoSeat;
                        totalDuoStrikeFarePrice += strikeFareAmountDuoSeat;
                        totalDuoTaxAmount += taxAmountDuo * duoSeatCount;
                        totalDuoGstAmount += duoSeatCount * 0f;
                    }

                    float changeFeeGstAmount = 0f, cancelFeeAmount = 0f, changeFeeAmount = 0f, insurencefeeamount = 0f;
                    if (getIntent().getBooleanExtra("fromManageBook", false)) {
                        for (Booking.Passenger passengers : getOrderDetailsModel.data.booking.passengers) {
                            for (Booking.Services passengerServices : passengers.value.fees) {
                                // A fee belongs to this journey only when its detail contains the
                                // origin and destination joined without a separator.
                                if (passengerServices.detail != null && !passengerServices.detail.isEmpty() && journeyType != null && !journeyType.isEmpty() && passengerServices.detail.contains(journeyType)) {
                                    List<Booking.ServiceCharge> passengerServiceCharges = passengerServices.serviceCharges;
                                    if (passengerServices.type != null && !passengerServices.type.isEmpty() && passengerServices.code != null && !passengerServices.code.isEmpty()) {
                                        // Change penalties are those with codes starting CG or CH.
                                        // Their K3 part goes into GST and the rest into the change
                                        // fee.
                                        if (passengerServices.type.equalsIgnoreCase("PenaltyFee") && (passengerServices.code.startsWith("CG") || passengerServices.code.startsWith("CH"))) {
                                            for (Booking.ServiceCharge serviceCharges : passengerServiceCharges) {
                                                if (serviceCharges != null) {
                                                    if (serviceCharges.code.equalsIgnoreCase("k3")) {
                                                        changeFeeGstAmount += serviceCharges.amount;
                                                    } else {
                                                        changeFeeAmount += serviceCharges.amount;
                                                    }
                                                } else {
                                                    changeFeeAmount += serviceCharges.amount;
                                                }
                                            }
                                        }

                                        // Every charge of a CX penalty counts toward the cancel
                                        // fee.
                                        if (passengerServices.type.equalsIgnoreCase("PenaltyFee") && (passengerServices.code.startsWith("CX"))) {
                                            for (Booking.ServiceCharge serviceCharges : passengerServiceCharges) {
                                                cancelFeeAmount += serviceCharges.amount;
                                            }
                                        }

                                        try {
                                            // Insurance is counted only where the note carries the
                                            // current policy number. Absolute values are summed,
                                            // so negative charges add as well.
                                            if (finalPolicyNumber != null && passengerServices.note != null && !passengerServices.note.isEmpty() && passengerServices.code.equalsIgnoreCase("MINS")) {
                                                if (passengerServices.note.contains(finalPolicyNumber)) {
                                                    for (Booking.ServiceCharge serviceCharges : passengerServiceCharges) {
                                                        insurencefeeamount += Math.abs(serviceCharges.amount);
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

                    // Only fees whose code matches the first configured gateway code count, and
                    // overridden fees are skipped. The list is rebuilt on every journey, but it is
                    // used only on the last one.
                    List<Booking.Services> paymentGetWayFeesData = new ArrayList<>();
                    try {
                        if (getOrderDetailsModel.data.booking.passengers != null && getOrderDetailsModel.data.booking.passengers.size() > 0) {
                            for (int k = 0; k < getOrderDetailsModel.data.booking.passengers.size(); k++) {
                                if (getOrderDetailsModel.data.booking.passengers.get(k).value.fees != null && getOrderDetailsModel.data.booking.passengers.get(k).value.fees.size() > 0) {
                                    for (int l = 0; l < getOrderDetailsModel.data.booking.passengers.get(k).value.fees.size(); l++) {
                                        if (getOrderDetailsModel.data.booking.passengers.get(k).value.fees.get(l).code != null && !getOrderDetailsModel.data.booking.passengers.get(k).value.fees.get(l).code.isEmpty()) {
                                            if (Utils.enablePaymentGatewayFeeResponseData != null && Utils.enablePaymentGatewayFeeResponseData.paymentGatewayFeecode != null && Utils.enablePaymentGatewayFeeResponseData.paymentGatewayFeecode.size() > 0) {
                                                if (!getOrderDetailsModel.data.booking.passengers.get(k).value.fees.get(l).code.isEmpty()) {
                                                    if (getOrderDetailsModel.data.booking.passengers.get(k).value.fees.get(l).code.toUpperCase().equalsIgnoreCase(Utils.enablePaymentGatewayFeeResponseData.paymentGatewayFeecode.get(0).toUpperCase())) {
                                                        if (!getOrderDetailsModel.data.booking.passengers.get(k).value.fees.get(l).override) {
                                                            paymentGetWayFeesData.add(getOrderDetailsModel.data.booking.passengers.get(k).value.fees.get(l));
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

                    Float paymentGetWayFeeAmount = 0f;
                    try {
                        if (paymentGetWayFeesData.size() > 0) {
                            for (Booking.Services fees : paymentGetWayFeesData) {
                                if (fees.serviceCharges != null && fees.serviceCharges.size() > 0) {
                                    for (Booking.ServiceCharge serviceCharges : fees.serviceCharges) {
                                        // Only positive gateway charges are summed, so refunds or
                                        // negative lines never reduce the fee.
                                        if (serviceCharges.amount > 0) {
                                            paymentGetWayFeeAmount += serviceCharges.amount;
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    String flyAheadKey = "";
                    String flyAheadValue = "";
                    double getFlyAheadTotalAmount = 0.0d;
                    // A single journey, or the first of two, uses the first-journey infant
                    // numbers, and the second of two uses the others. With more than two journeys
                    // neither branch runs, so the summary maps keep the rows built for the
                    // previous journey.
                    if (journeysSize > 0 && journeysSize == 1 || journeysSize > 0 && journeysSize == 2 && i == 0) {

                        // The maps are replaced rather than cleared, so each journey starts with
                        // fresh fare rows. Their insertion order is the order in which the rows
                        // are displayed.
                        passengesHashMap = new LinkedHashMap<String, Float>();
                        passengesStrikeHashMap = new LinkedHashMap<String, Float>();

                        try {
                            for (int m = 0; m < reviewTripAdd_Model.size(); m++) {
                                if (reviewTripAdd_Model.get(m).journeyKey.equalsIgnoreCase(details.get(i).journeyKey)) {
                                    for (int n = 0; n < reviewTripAdd_Model.get(m).ssrs.size(); n++) {
                                        // This reads the shared selected-ssrs list with the same
                                        // indexes as reviewTripAdd_Model, so the two lists must
                                        // line up. An index mismatch throws, and the catch leaves
                                        // any bundle found so far.
                                        if (Utils.seletedSsrsJouneys.get(m).ssrs.get(n).feeType != null && !Utils.seletedSsrsJouneys.get(m).ssrs.get(n).feeType.isEmpty()
                                                && Utils.seletedSsrsJouneys.get(m).ssrs.get(n).feeType.equalsIgnoreCase("ServiceBundle")) {

                                            // Only ServiceBundle fees become the fly-ahead row;
                                            // other fee types are left to the extras section.
                                            flyAheadKey = Utils.returnBundleNameByFeeCode(reviewTripAdd_Model.get(m).ssrs.get(n).ssrCode);

                                            // Bundle amounts for the journey are summed, and the
                                            // row label is the bundle name of the last match.
                                            getFlyAheadTotalAmount += Double.parseDouble(reviewTripAdd_Model.get(m).ssrs.get(n).amount);
                                            flyAheadValue = String.valueOf(getFlyAheadTotalAmount);
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        float totalTaxAmount = totalAdultTaxAmount + totalChildTaxAmount + totalDuoTaxAmount + infantTaxFirstJourney;
                        float totalGstAmount = totalAdultGstAmount + totalChildGstAmount + totalDuoGstAmount + infantGstFirstJourney + changeFeeGstAmount;

                        // If any adult carries a discount code, the per-adult discount is
                        // multiplied by that count, otherwise by all adults. For example, a
                        // discount of 5 with 3 adults is 5 when one adult has a code and 15 when
                        // none does.
                        float adultDiscountTotal;
                        if (adultDiscountAmount > 0 && adultDiscountCodeCount > 0) {
                            adultDiscountTotal = adultDiscountCodeCount * adultDiscountAmount;
                        } else if (adultDiscountAmount > 0) {
                            adultDiscountTotal = adultCounter * adultDiscountAmount;
                        } else {
                            adultDiscountTotal = 0f;
                        }
                        // The per-adult fare summed over segments is multiplied by the headcount
                        // before the discount is taken off. For example, 40 for 2 adults with a 10
                        // discount gives 70.
                        float adultNetFare = totalAdultFarePrice * adultCounter - adultDiscountTotal;
                        float adultDiffAmount;
                        // A non-positive net fare is shown as 0, and the discount row then uses
                        // the full headcount, even where only some adults carry a code.
                        if (adultNetFare > 0) {
                            adultDiffAmount = adultDiscountAmount > 0 && adultDiscountCodeCount > 0 ? adultDiscountAmount * adultDiscountCodeCount
                                    : adultDiscountAmount > 0 ? adultDiscountAmount * adultCounter : 0f;
                            passengesHashMap.put(getString(R.string.adult), adultNetFare);
                        } else {
                            adultDiffAmount = adultDiscountAmount * adultCounter;
                            passengesHashMap.put(getString(R.string.adult), 0f);
                        }

                        float childDiscountTotal;
                        if (childDiscountAmount > 0 && childDiscountCodeCount > 0) {
                            childDiscountTotal = childDiscountCodeCount * childDiscountAmount;
                        } else if (childDiscountAmount > 0) {
                            childDiscountTotal = childCounter * childDiscountAmount;
                        } else {
                            childDiscountTotal = 0f;
                        }
                        float childNetFare = totalChildFarePrice * childCounter - childDiscountTotal;
                        float childDiffAmount;
                        if (childNetFare > 0) {
                            childDiffAmount = childDiscountAmount > 0 && childDiscountCodeCount > 0 ? childDiscountAmount * childDiscountCodeCount
                                    : childDiscountAmount > 0 ? childDiscountAmount * childCounter : 0f;
                            passengesHashMap.put(getString(R.string.child), childNetFare);
                        } else {
                            passengesHashMap.put(getString(R.string.child), 0f);
                            childDiffAmount = childDiscountAmount * childCounter;
                        }

                        float duoDiscountTotal;
                        if (duoDiscountAmount > 0 && duoDiscountCodeCount > 0) {
                            duoDiscountTotal = duoDiscountCodeCount * duoDiscountAmount;
                        } else if (duoDiscountAmount > 0) {
                            duoDiscountTotal = duoSeatCount * duoDiscountAmount;
                        } else {
                            duoDiscountTotal = 0f;
                        }
                        // The duo-seat discount reduces the duo fare but is not added to the
                        // discount row.
                        float duoSeatDiscount = totalDuoFarePrice * duoSeatCount - duoDiscountTotal;
                        if (duoSeatDiscount > 0) {
                            passengesHashMap.put(getString(R.string.duo_seat), duoSeatDiscount);
                        } else {
                            passengesHashMap.put(getString(R.string.duo_seat), 0f);
                        }

                        // Infant discounts join the adult and child discount differences in one
                        // discount row.
                        float totalDiffAmount = adultDiffAmount + childDiffAmount + infantDiscountFirstJourney;
                        if (infantAmountFirstJourney > 0) {
                            passengesHashMap.put(getString(R.string.infant), infantAmountFirstJourney);
                        }
                        if (changeFeeAmount > 0) {
                            passengesHashMap.put(getString(R.string.changeFeesKey), changeFeeAmount);
                        }
                        if (cancelFeeAmount > 0) {
                            passengesHashMap.put(getString(R.string.cancelFeesKey), cancelFeeAmount);
                        }
                        if (insurencefeeamount > 0) {
                            passengesHashMap.put(getString(R.string.update_insurance_fee), insurencefeeamount);
                        }
                        // The discount row is left out whenever duo seats are booked.
                        if (totalDiffAmount > 0 && duoSeatCount == 0) {
                            passengesHashMap.put(getString(R.string.discountfee), totalDiffAmount);
                        }
                        if (totalTaxAmount > 0) {
                            passengesHashMap.put(getString(R.string.tax), totalTaxAmount);
                        }
                        if (totalGstAmount > 0) {
                            // Removing the key before putting it again places GST after every row
                            // inserted before it.
                            if (passengesHashMap.containsKey(getString(R.string.gst_text))) {
                                passengesHashMap.remove(getString(R.string.gst_text));
                                passengesHashMap.put(getString(R.string.gst_text), totalGstAmount);
                            } else {
                                passengesHashMap.put(getString(R.string.gst_text), totalGstAmount);
                            }
                        }
                        if (flyAheadKey != null && !flyAheadKey.isEmpty() && flyAheadValue != null && !flyAheadValue.isEmpty()) {
                            passengesHashMap.put(flyAheadKey, Float.parseFloat(flyAheadValue));
                        }

                        if (totalAdultStrikeFarePrice > 0) {
                            passengesStrikeHashMap.put(getString(R.string.adult), totalAdultStrikeFarePrice * adultCounter);
                        }
                        if (totalChildStrikeFarePrice > 0) {
                            passengesStrikeHashMap.put(getString(R.string.child), totalChildStrikeFarePrice * childCounter);
                        }
                        if (totalDuoStrikeFarePrice > 0) {
                            passengesStrikeHashMap.put(getString(R.string.duo_seat), totalDuoStrikeFarePrice * duoSeatCount);
                        }

                    } else if (journeysSize > 0 && journeysSize == 2 && i == 1) {

                        passengesHashMap = new LinkedHashMap<String, Float>();
                        passengesStrikeHashMap = new LinkedHashMap<String, Float>();

                        try {
                            for (int m = 0; m < reviewTripAdd_Model.size(); m++) {
                                if (reviewTripAdd_Model.get(m).journeyKey.equalsIgnoreCase(details.get(i).journeyKey)) {
                                    for (int n = 0; n < reviewTripAdd_Model.get(m).ssrs.size(); n++) {
                                        if (Utils.seletedSsrsJouneys.get(m).ssrs.get(n).feeType != null && !Utils.seletedSsrsJouneys.get(m).ssrs.get(n).feeType.isEmpty()) {

                                            if (Utils.seletedSsrsJouneys.get(m).ssrs.get(n).feeType.equalsIgnoreCase("ServiceBundle")) {

                                                flyAheadKey = Utils.returnBundleNameByFeeCode(reviewTripAdd_Model.get(m).ssrs.get(n).ssrCode);

                                                getFlyAheadTotalAmount += Double.parseDouble(reviewTripAdd_Model.get(m).ssrs.get(n).amount);
                                                flyAheadValue = String.valueOf(getFlyAheadTotalAmount);
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        float totalTaxAmount = totalAdultTaxAmount + totalChildTaxAmount + totalDuoTaxAmount + infantTaxOtherJourneys;
                        float totalGstAmount = totalAdultGstAmount + totalChildGstAmount + totalDuoGstAmount + infantGstOtherJourneys + changeFeeGstAmount;

                        float adultDiscountTotal;
                        if (adultDiscountAmount > 0 && adultDiscountCodeCount > 0) {
                            adultDiscountTotal = adultDiscountCodeCount * adultDiscountAmount;
                        } else if (adultDiscountAmount > 0) {
                            adultDiscountTotal = adultCounter * adultDiscountAmount;
                        } else {
                            adultDiscountTotal = 0f;
                        }
                        float adultNetFare = totalAdultFarePrice * adultCounter - adultDiscountTotal;
                        float adultDiffAmount;
                        if (adultNetFare > 0) {
                            adultDiffAmount = adultDiscountAmount > 0 && adultDiscountCodeCount > 0 ? adultDiscountAmount * adultDiscountCodeCount
                                    : adultDiscountAmount > 0 ? adultDiscountAmount * adultCounter : 0f;
                            passengesHashMap.put(getString(R.string.adult), adultNetFare);
                        } else {
                            adultDiffAmount = adultDiscountAmount * adultCounter;
                            passengesHashMap.put(getString(R.string.adult), 0f);
                        }

                        float childDiscountTotal;
                        if (childDiscountAmount > 0 && childDiscountCodeCount > 0) {
                            childDiscountTotal = childDiscountCodeCount * childDiscountAmount;
                        } else if (childDiscountAmount > 0) {
                            childDiscountTotal = childCounter * childDiscountAmount;
                        } else {
                            childDiscountTotal = 0f;
                        }
                        float childNetFare = totalChildFarePrice * childCounter - childDiscountTotal;
                        float childDiffAmount;
                        if (childNetFare > 0) {
                            childDiffAmount = childDiscountAmount > 0 && childDiscountCodeCount > 0 ? childDiscountAmount * childDiscountCodeCount
                                    : childDiscountAmount > 0 ? childDiscountAmount * childCounter : 0f;
                            passengesHashMap.put(getString(R.string.child), childNetFare);
                        } else {
                            childDiffAmount = childDiscountAmount * childCounter;
                            passengesHashMap.put(getString(R.string.child), 0f);
                        }

                        float duoDiscountTotal;
                        if (duoDiscountAmount > 0 && duoDiscountCodeCount > 0) {
                            duoDiscountTotal = duoDiscountCodeCount * duoDiscountAmount;
                        } else if (duoDiscountAmount > 0) {
                            duoDiscountTotal = duoSeatCount * duoDiscountAmount;
                        } else {
                            duoDiscountTotal = 0f;
                        }
                        float duoSeatDiscount = totalDuoFarePrice * duoSeatCount - duoDiscountTotal;
                        if (duoSeatDiscount > 0) {
                            passengesHashMap.put(getString(R.string.duo_seat), duoSeatDiscount);
                        } else {
                            passengesHashMap.put(getString(R.string.duo_seat), 0f);
                        }

                        float totalDiffAmount = adultDiffAmount + childDiffAmount + infantDiscountOtherJourneys;
                        if (infantAmountOtherJourneys > 0) {
                            passengesHashMap.put(getString(R.string.infant), infantAmountOtherJourneys);
                        }
                        if (totalDiffAmount > 0 && duoSeatCount == 0) {
                            passengesHashMap.put(getString(R.string.discountfee), totalDiffAmount);
                        }
                        if (changeFeeAmount > 0) {
                            passengesHashMap.put(getString(R.string.changeFeesKey), changeFeeAmount);
                        }
                        if (cancelFeeAmount > 0) {
                            passengesHashMap.put(getString(R.string.cancelFeesKey), cancelFeeAmount);
                        }
                        if (insurencefeeamount > 0) {
                            passengesHashMap.put(getString(R.string.update_insurance_fee), insurencefeeamount);
                        }
                        if (totalTaxAmount > 0) {
                            // Any row under the alternate tax key is dropped, so only one tax row
                            // remains.
                            if (passengesHashMap.containsKey(getString(R.string.tax1))) {
                                passengesHashMap.remove(getString(R.string.tax1));
                            }
                            passengesHashMap.put(getString(R.string.tax), totalTaxAmount);
                        }
                        if (totalGstAmount > 0) {
                            passengesHashMap.put(getString(R.string.gst_text), totalGstAmount);
                        }
                        if (flyAheadKey != null && !flyAheadKey.isEmpty() && flyAheadValue != null && !flyAheadValue.isEmpty()) {
                            passengesHashMap.put(flyAheadKey, Float.parseFloat(flyAheadValue));
                        }

                        if (totalAdultStrikeFarePrice > 0) {
                            passengesStrikeHashMap.put(getString(R.string.adult), totalAdultStrikeFarePrice * adultCounter);
                        }
                        if (totalChildStrikeFarePrice > 0) {
                            passengesStrikeHashMap.put(getString(R.string.child), totalChildStrikeFarePrice * childCounter);
                        }
                        if (totalDuoStrikeFarePrice > 0) {
                            passengesStrikeHashMap.put(getString(R.string.duo_seat), totalDuoStrikeFarePrice * duoSeatCount);
                        }
                    }

                    // Travel extras of this journey and their savers club strike amounts
                    if (getOrderDetailsModel.data.booking.breakdown.passengerTotals.specialServices != null || getOrderDetailsModel.data.booking.breakdown.passengerTotals.seat != null
                            || getOrderDetailsModel.data.booking.breakdown.passengerTotals.services != null) {

                        if (seletedSsrsJouneys != null && !seletedSsrsJouneys.isEmpty()) {
                            for (TravelSsrsPriceSummaryResponse.Journey journeySsrs : seletedSsrsJouneys) {
                                if (getOrderDetailsModel.data.booking.journeys.get(i).journeyKey != null && !getOrderDetailsModel.data.booking.journeys.get(i).journeyKey.isEmpty() && getOrderDetailsModel.data.booking.journeys.get(i).journeyKey.equalsIgnoreCase(journeySsrs.journeyKey)) {
                                    float ssrsGstAmount = 0f;

                                    for (TravelSsrsPriceSummaryResponse.Ssr getSsrs : journeySsrs.ssrs) {
                                        if (getSsrs.amount != null && !getSsrs.amount.isEmpty()) {
                                            float amount = Float.valueOf(getSsrs.amount);
                                            // Ssr tax goes into a single GST row for the journey,
                                            // except for CG2.
                                            if (getSsrs.tax != null && !getSsrs.tax.isEmpty() && !getSsrs.ssrCode.equalsIgnoreCase("CG2")) {
                                                ssrsGstAmount += Float.valueOf(getSsrs.tax);
                                            }

                                            // The first matching branch wins, so the order of
                                            // these tests decides the category. Meals are looked
                                            // up before any code test, and contains("PFL") also
                                            // catches codes containing PFLY before the
                                            // park-and-fly branch below.
                                            if (!Utils.getMealsNameEng(this, getSsrs.ssrCode).isEmpty()) {
                                                float mealsAmount = 0f;
                                                if (travelExtrasAmountHashMap.get(getString(R.string.mealstext)) != null) {
                                                    mealsAmount = travelExtrasAmountHashMap.get(getString(R.string.mealstext));
                                                }
                                                travelExtrasAmountHashMap.put(getString(R.string.mealstext), mealsAmount + amount);
                                            } else if (getSsrs.ssrCode.contains("LOUN")) {
                                                float airLinesLoungeAmount = 0f;
                                                if (travelExtrasAmountHashMap.get(getString(R.string.lounge)) != null) {
                                                    airLinesLoungeAmount = (travelExtrasAmountHashMap.get(getString(R.string.lounge)));
                                                }
                                                travelExtrasAmountHashMap.put(getString(R.string.lounge), airLinesLoungeAmount + amount);
                                            } else if (getSsrs.ssrCode.contains("LOUC")) {
                                                float airLinesLoungeAmount = 0f;
                                                if (travelExtrasAmountHashMap.get(getString(R.string.lounge)) != null) {
                                                    airLinesLoungeAmount = (travelExtrasAmountHashMap.get(getString(R.string.lounge)));
                                                }
                                                travelExtrasAmountHashMap.put(getString(R.string.lounge), airLinesLoungeAmount + amount);
                                            } else if (getSsrs.ssrCode.contains("VIVA")) {
                                                float vivaLoungeAmount = 0f;
                                                if (travelExtrasAmountHashMap.get(getString(R.string.vivlounge)) != null) {
                                                    vivaLoungeAmount = (travelExtrasAmountHashMap.get(getString(R.string.vivlounge)));
                                                }
                                                travelExtrasAmountHashMap.put(getString(R.string.vivlounge), vivaLoungeAmount + amount);

                                            } else if (getSsrs.ssrCode.contains("VIV1")) {
                                                float vivaLoungeAmount = 0f;
                                                if (travelExtrasAmountHashMap.get(getString(R.string.vivlounge)) != null) {
                                                    vivaLoungeAmount = (travelExtrasAmountHashMap.get(getString(R.string.vivlounge)));
                                                }
                                                travelExtrasAmountHashMap.put(getString(R.string.vivlounge), vivaLoungeAmount + amount);

                                            } else if (getSsrs.ssrCode.contains("VIV2")) {
                                                float vivaLoungeAmount = 0f;
                                                if (travelExtrasAmountHashMap.get(getString(R.string.vivlounge)) != null) {
                                                    vivaLoungeAmount = (travelExtrasAmountHashMap.get(getString(R.string.vivlounge)));
                                                }
                                                travelExtrasAmountHashMap.put(getString(R.string.vivlounge), vivaLoungeAmount + amount);

                                            } else if (getSsrs.ssrCode.contains("VIVC")) {
                                                float vivaLoungeAmount = 0f;
                                                if (travelExtrasAmountHashMap.get(getString(R.string.vivlounge)) != null) {
                                                    vivaLoungeAmount = (travelExtrasAmountHashMap.get(getString(R.string.vivlounge)));
                                                }
                                                travelExtrasAmountHashMap.put(getString(R.string.vivlounge), vivaLoungeAmount + amount);

                                            } else if (getSsrs.ssrCode.contains("PRRT")) {
                                                float vivaLoungeAmount = 0f;
                                                if (travelExtrasAmountHashMap.get(getString(R.string.priority_service)) != null) {
                                                    vivaLoungeAmount = (travelExtrasAmountHashMap.get(getString(R.string.priority_service)));
                                                }
                                                travelExtrasAmountHashMap.put(getString(R.string.priority_service), vivaLoungeAmount + amount);

                                            } else if (getSsrs.ssrCode.contains("EXST")) {
                                                float vivaLoungeAmount = 0f;
                                                if (travelExtrasAmountHashMap.get(getString(R.string.duo_seat)) != null) {
                                                    vivaLoungeAmount = (travelExtrasAmountHashMap.get(getString(R.string.priority_service)));
                                                }
                                                travelExtrasAmountHashMap.put(getString(R.string.priority_service), vivaLoungeAmount + amount);

                                            } else if (getSsrs.ssrCode.contains("CO2")) {
                                                float vivaLoungeAmount = 0f;
                                                if (travelExtrasAmountHashMap.get(getString(R.string.carbon_foot_print)) != null) {
                                                    vivaLoungeAmount = (travelExtrasAmountHashMap.get(getString(R.string.carbon_foot_print)));
                                                }
                                                travelExtrasAmountHashMap.put(getString(R.string.priority_service), vivaLoungeAmount + amount);

                                            } else if (Utils.isSsrBaggageOrNot(getSsrs.ssrCode)) {
                                                float baggageFeeAmount = 0f;
                                                if (travelExtrasAmountHashMap.get(getString(R.string.baggage)) != null) {
                                                    baggageFeeAmount = (travelExtrasAmountHashMap.get(getString(R.string.baggage)));
                                                }
                                                travelExtrasAmountHashMap.put(getString(R.string.baggage), baggageFeeAmount + amount);

                                            } else if (getSsrs.ssrCode.equalsIgnoreCase("CB07")) {
                                                float extraBaggageAmount = 0f;
                                                if (travelExtrasAmountHashMap.get(getString(R.string.extra_handBaggage_text)) != null) {
                                                    extraBaggageAmount = (travelExtrasAmountHashMap.get(getString(R.string.extra_handBaggage_text)));
                                                }
                                                travelExtrasAmountHashMap.put(getString(R.string.extra_handBaggage_text), extraBaggageAmount + amount);

                                            } else if (getSsrs.ssrCode.equalsIgnoreCase("XBPT")) {
                                                float extraBaggageAmount = 0f;
                                                if (travelExtrasAmountHashMap.get(getString(R.string.crossAirLineBaggage)) != null) {
                                                    extraBaggageAmount = (travelExtrasAmountHashMap.get(getString(R.string.crossAirLineBaggage)));
                                                }
                                                travelExtrasAmountHashMap.put(getString(R.string.crossAirLineBaggage), extraBaggageAmount + amount);

                                            } else if (getSsrs.ssrCode.contains("PCRT")
                                                    || getSsrs.ssrCode.contains("PCRK")
                                                    || getSsrs.ssrCode.contains("PCFK")) {
                                                float pcrTestAmount = 0f;
                                                if (travelExtrasAmountHashMap.get(getString(R.string.pcr_test) + " (" + getString(R.string.pcrt_jarallah) + ")") != null) {
                                                    pcrTestAmount = travelExtrasAmountHashMap.get(getString(R.string.pcr_test) + " (" + getString(R.string.pcrt_jarallah) + ")");
                                                }
                                                travelExtrasAmountHashMap.put(getString(R.string.pcr_test) + " (" + getString(R.string.pcrt_jarallah) + ")", pcrTestAmount + amount);
                                            } else if (getSsrs.ssrCode.contains("PCRI")) {
                                                float pcrTestAmount = 0f;
                                                if (travelExtrasAmountHashMap.get(getString(R.string.pcr_test) + " (" + getString(R.string.pcri_negative_lab) + ")") != null) {
                                                    pcrTestAmount = travelExtrasAmountHashMap.get(getString(R.string.pcr_test) + " (" + getString(R.string.pcri_negative_lab) + ")");
                                                }
                                                travelExtrasAmountHashMap.put(getString(R.string.pcr_test) + " (" + getString(R.string.pcri_negative_lab) + ")", pcrTestAmount + amount);
                                            } else if (getSsrs.ssrCode.contains("PCRH")) {
                                                float pcrTestAmount = 0f;
                                                if (travelExtrasAmountHashMap.get(getString(R.string.pcr_test) + " (" + getString(R.string.kuwait_hospital_lab) + ")") != null) {
                                                    pcrTestAmount = travelExtrasAmountHashMap.get(getString(R.string.pcr_test) + " (" + getString(R.string.kuwait_hospital_lab) + ")");
                                                }
                                                travelExtrasAmountHashMap.put(getString(R.string.pcr_test) + " (" + getString(R.string.kuwait_hospital_lab) + ")", pcrTestAmount + amount);
                                            } else if (getSsrs.ssrCode.contains("PFL")) {
                                                float parkFlyAmount = 0f;
                                                if (travelExtrasAmountHashMap.get(getString(R.string.pfly)) != null) {
                                                    parkFlyAmount = travelExtrasAmountHashMap.get(getString(R.string.pfly));
                                                }
                                                travelExtrasAmountHashMap.put(getString(R.string.pfly), parkFlyAmount + amount);
                                                park_fly_avai = true;
                                            } else if (!Utils.getDutyFreeNameEng(this, getSsrs.ssrCode).isEmpty()) {
                                                float dutyFreeAmoount = 0f;
                                                if (travelExtrasAmountHashMap.get(getString(R.string.Duty_free)) != null) {
                                                    dutyFreeAmoount = travelExtrasAmountHashMap.get(getString(R.string.Duty_free));
                                                }
                                                travelExtrasAmountHashMap.put(getString(R.string.Duty_free), dutyFreeAmoount + amount);
                                            } else if (getSsrs.ssrCode.contains("PCAR")
                                                    || getSsrs.ssrCode.contains("PFLY")
                                                    || getSsrs.ssrCode.contains("PFCI")) {
                                                float getParkFlyAmount = 0f;
                                                if (travelExtrasAmountHashMap.get(getString(R.string.pfly)) != null) {
                                                    getParkFlyAmount = travelExtrasAmountHashMap.get(getString(R.string.pfly));
                                                }
                                                // Negative amounts for these extras are shown as
                                                // positive charges.
                                                if (amount < 0) {
                                                    amount = -amount;
                                                }
                                                travelExtrasAmountHashMap.put(getString(R.string.pfly), getParkFlyAmount + amount);
                                            } else if (getSsrs.ssrCode.contains("MINS")) {
                                                float getInsurenceFlyAmount = 0f;
                                                if (travelExtrasAmountHashMap.get(getString(R.string.insurance)) != null) {
                                                    getInsurenceFlyAmount = travelExtrasAmountHashMap.get(getString(R.string.insurance));
                                                }
                                                if (amount < 0) {
                                                    amount = -amount;
                                                }
                                                travelExtrasAmountHashMap.put(getString(R.string.insurance), getInsurenceFlyAmount + amount);
                                            } else if (getSsrs.ssrCode.contains("CO2")) {
                                                float getCarbonFootPrint = 0f;
                                                if (travelExtrasAmountHashMap.get(getString(R.string.carbon_foot_print)) != null) {
                                                    getCarbonFootPrint = travelExtrasAmountHashMap.get(getString(R.string.carbon_foot_print));
                                                }
                                                if (amount < 0) {
                                                    amount = -amount;
                                                }
                                                travelExtrasAmountHashMap.put(getString(R.string.carbon_foot_print), getCarbonFootPrint + amount);
                                            } else if (getSsrs.ssrCode.equalsIgnoreCase("SF") || getSsrs.ssrCode.equalsIgnoreCase("SF1") || getSsrs.feeType.equalsIgnoreCase("SeatFee")) {
                                                float getSeatFeeAmount = 0f;
                                                if (travelExtrasAmountHashMap.get(getString(R.string.seat)) != null) {
                                                    getSeatFeeAmount = travelExtrasAmountHashMap.get(getString(R.string.seat));
                                                }
                                                // Zero or negative seat amounts are added only when
                                                // no bundle package is selected; positive ones
                                                // always are.
                                                if (amount <= 0) {
                                                    if (!SingeltonClass.Instance().isBundlePackageSectionSelected()) {
                                                        travelExtrasAmountHashMap.put(getString(R.string.seat), getSeatFeeAmount + amount);
                                                    }
                                                } else {
                                                    travelExtrasAmountHashMap.put(getString(R.string.seat), getSeatFeeAmount + amount);
                                                }

                                            } else if (getSsrs.ssrCode.equalsIgnoreCase("WCHS") || getSsrs.ssrCode.equalsIgnoreCase("WCHC") || getSsrs.ssrCode.equalsIgnoreCase("WCHR")) {
                                                float getWheelChairAmount = 0f;
                                                if (travelExtrasAmountHashMap.get(getString(R.string.wheelchair_service)) != null) {
                                                    getWheelChairAmount = travelExtrasAmountHashMap.get(getString(R.string.wheelchair_service));
                                                }
                                                if (amount < 0) {
                                                    amount = -amount;
                                                }
                                                travelExtrasAmountHashMap.put(getString(R.string.wheelchair_service), getWheelChairAmount + amount);
                                                if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                                                    if (Utils.getSaverClubMemberDetailsResponse != null && Utils.getSaverClubMemberDetailsResponse.actingRole != null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty() && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")) {
                                                        gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, getSsrs.ssrCode, amount, R.string.wheelchair_service);
                                                    }
                                                }
                                            } else if (getSsrs.ssrCode.equalsIgnoreCase("SPEQ") || getSsrs.ssrCode.equalsIgnoreCase("MUSI") || getSsrs.ssrCode.equalsIgnoreCase("TVS1") || getSsrs.ssrCode.equalsIgnoreCase("TVS2") || getSsrs.ssrCode.equalsIgnoreCase("NSBG")) {
                                                float getWheelChairAmount = 0f;
                                                if (travelExtrasAmountHashMap.get(getString(R.string.non_standard_baggage_text)) != null) {
                                                    getWheelChairAmount = travelExtrasAmountHashMap.get(getString(R.string.non_standard_baggage_text));
                                                }
                                                if (amount < 0) {
                                                    amount = -amount;
                                                }
                                                travelExtrasAmountHashMap.put(getString(R.string.non_standard_baggage_text), getWheelChairAmount + amount);
                                                if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                                                    if (Utils.getSaverClubMemberDetailsResponse != null && Utils.getSaverClubMemberDetailsResponse.actingRole != null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty() && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")) {
                                                        gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, getSsrs.ssrCode, amount, R.string.non_standard_baggage_text);
                                                    }
                                                }
                                            } else if (getSsrs.ssrCode.equalsIgnoreCase("HSPC")) {
                                                float getWheelChairAmount = 0f;
                                                if (travelExtrasAmountHashMap.get(getString(R.string.Special_Assistance)) != null) {
                                                    getWheelChairAmount = travelExtrasAmountHashMap.get(getString(R.string.Special_Assistance));
                                                }
                                                if (amount < 0) {
                                                    amount = -amount;
                                                }
                                                travelExtrasAmountHashMap.put(getString(R.string.Special_Assistance), getWheelChairAmount + amount);
                                                if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty()) {
                                                    if (Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                                                        if (Utils.getSaverClubMemberDetailsResponse != null && Utils.getSaverClubMemberDetailsResponse.actingRole != null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty() && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")) {
                                                            gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, getSsrs.ssrCode, amount, R.string.Special_Assistance);
                                                        }
                                                    }
                                                }

                                            } else if (getSsrs.ssrCode.equalsIgnoreCase("HMAD")
                                                    || getSsrs.ssrCode.equalsIgnoreCase("HMAA")) {
                                                float getMeetAssistAmount = 0f;
                                                if (travelExtrasAmountHashMap.get(getString(R.string.Meet_And_Assist)) != null) {
                                                    getMeetAssistAmount = travelExtrasAmountHashMap.get(getString(R.string.Meet_And_Assist));
                                                }
                                                if (amount < 0) {
                                                    amount = -amount;
                                                }
                                                travelExtrasAmountHashMap.put(getString(R.string.Meet_And_Assist), getMeetAssistAmount + amount);
                                                if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                                                    if (Utils.getSaverClubMemberDetailsResponse != null && Utils.getSaverClubMemberDetailsResponse.actingRole != null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty() && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")) {
                                                        gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, getSsrs.ssrCode, amount, R.string.Meet_And_Assist);
                                                    }
                                                }
                                            } else if (getSsrs.ssrCode.equalsIgnoreCase("HVIS")) {
                                                float getVisaAmount = 0f;
                                                if (travelExtrasAmountHashMap.get(getString(R.string.Visa_Delivery_AndImmigration_support)) != null) {
                                                    getVisaAmount = travelExtrasAmountHashMap.get(getString(R.string.Visa_Delivery_AndImmigration_support));
                                                }
                                                if (amount < 0) {
                                                    amount = -amount;
                                                }
                                                travelExtrasAmountHashMap.put(getString(R.string.Visa_Delivery_AndImmigration_support), getVisaAmount + amount);
                                                if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                                                    if (Utils.getSaverClubMemberDetailsResponse != null && Utils.getSaverClubMemberDetailsResponse.actingRole != null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty() && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")) {
                                                        gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, getSsrs.ssrCode, amount, R.string.Visa_Delivery_AndImmigration_support);
                                                    }
                                                }
                                            } else if (getSsrs.ssrCode.equalsIgnoreCase("UM")) {
                                                float getVisaAmount = 0f;
                                                if (travelExtrasAmountHashMap.get(getString(R.string.unaccompained_minor)) != null) {
                                                    getVisaAmount = travelExtrasAmountHashMap.get(getString(R.string.unaccompained_minor));
                                                }
                                                if (amount < 0) {
                                                    amount = -amount;
                                                }
                                                travelExtrasAmountHashMap.put(getString(R.string.unaccompained_minor), getVisaAmount + amount);
                                                if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                                                    if (Utils.getSaverClubMemberDetailsResponse != null && Utils.getSaverClubMemberDetailsResponse.actingRole != null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty() && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")) {
                                                        gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, getSsrs.ssrCode, amount, R.string.unaccompained_minor);
                                                    }
                                                }
                                            } else if (Utils.flyAHeadSettingDetailsResponseData != null && Utils.flyAHeadSettingDetailsResponseData.response != null && Utils.flyAHeadSettingDetailsResponseData.response.data != null
                                                    && Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes != null && !Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes.isEmpty()) {

                                                for (String FlyaheadValues : Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes) {
                                                    if (FlyaheadValues != null && !FlyaheadValues.isEmpty()) {
                                                        if (getSsrs.ssrCode.equalsIgnoreCase(FlyaheadValues)) {
                                                            float floatPassengersHashMp = 0f;
                                                            if (travelExtrasAmountHashMap.get(flyAHeadTextName) != null) {
                                                                floatPassengersHashMp = (travelExtrasAmountHashMap.get(flyAHeadTextName));
                                                            }
                                                            if (amount < 0) {
                                                                amount = -amount;
                                                            }
                                                            travelExtrasAmountHashMap.put(flyAHeadTextName, floatPassengersHashMp + amount);

                                                            if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                                                                if (Utils.getSaverClubMemberDetailsResponse != null && Utils.getSaverClubMemberDetailsResponse.actingRole != null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty() && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")) {
                                                                    gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, getSsrs.ssrCode, amount, Integer.getInteger(flyAHeadTextName));
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }

                                            // Savers club strike amounts for a new booking
                                            if (!getIntent().getBooleanExtra("fromManageBook", false)
                                                    && Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")
                                                    && Utils.getSaverClubMemberDetailsResponse != null && Utils.getSaverClubMemberDetailsResponse.actingRole != null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty() && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")) {
                                                if (!Utils.getMealsNameEng(this, getSsrs.ssrCode).isEmpty()) {
                                                    gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, getSsrs.ssrCode, amount, R.string.mealstext);

                                                } else if (getSsrs.ssrCode.contains("LOUN")) {
                                                    gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, getSsrs.ssrCode, amount, R.string.lounge);

                                                } else if (getSsrs.ssrCode.contains("LOUC")) {
                                                    gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, getSsrs.ssrCode, amount, R.string.lounge);

                                                } else if (getSsrs.ssrCode.contains("VIVA")) {
                                                    gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, getSsrs.ssrCode, amount, R.string.vivlounge);

                                                } else if (getSsrs.ssrCode.contains("VIV1")) {
                                                    gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, getSsrs.ssrCode, amount, R.string.vivlounge);

                                                } else if (getSsrs.ssrCode.contains("VIV2")) {
                                                    gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, getSsrs.ssrCode, amount, R.string.vivlounge);

                                                } else if (getSsrs.ssrCode.contains("VIVC")) {
                                                    gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, getSsrs.ssrCode, amount, R.string.vivlounge);

                                                } else if (getSsrs.ssrCode.contains("PRRT")) {
                                                    gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, getSsrs.ssrCode, amount, R.string.priority_service);

                                                } else if (getSsrs.ssrCode.contains("EXST")) {
                                                    gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, getSsrs.ssrCode, amount, R.string.priority_service);

                                                } else if (getSsrs.ssrCode.contains("CO2")) {
                                                    gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, getSsrs.ssrCode, amount, R.string.carbon_foot_print);

                                                } else if (Utils.isSsrBaggageOrNot(getSsrs.ssrCode)) {
                                                    gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, getSsrs.ssrCode, amount, R.string.baggage);

                                                } else if (getSsrs.ssrCode.equalsIgnoreCase("CB07")) {
                                                    gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, getSsrs.ssrCode, amount, R.string.extra_handBaggage_text);

                                                } else if (getSsrs.ssrCode.equalsIgnoreCase("XBPT")) {
                                                    gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, getSsrs.ssrCode, amount, R.string.crossAirLineBaggage);

                                                } else if (getSsrs.ssrCode.contains("PCRT")
                                                        || getSsrs.ssrCode.contains("PCRK")
                                                        || getSsrs.ssrCode.contains("PCFK")) {
                                                    if (Utils.saversClubSsrsDiscountList != null && !Utils.saversClubSsrsDiscountList.isEmpty()) {
                                                        for (int o = 0; o < Utils.saversClubSsrsDiscountList.size(); o++) {
                                                            for (int p = 0; p < Utils.saversClubSsrsDiscountList.get(o).ssrCode.size(); p++) {
                                                                if (Utils.saversClubSsrsDiscountList.get(o).ssrCode.get(p).equalsIgnoreCase(getSsrs.ssrCode)) {
                                                                    float pcrTestAmount;
                                                                    if (travelExtrasStrikeHashMap.get(getString(R.string.pcr_test) + " (" + getString(R.string.pcrt_jarallah) + ")") == null) {
                                                                        pcrTestAmount = 0f;
                                                                    } else {
                                                                        pcrTestAmount = travelExtrasStrikeHashMap.get(getString(R.string.pcr_test) + " (" + getString(R.string.pcrt_jarallah) + ")");
                                                                    }
                                                                    if (Utils.saversClubSsrsDiscountList.get(o).discountPercentage != null && !Utils.saversClubSsrsDiscountList.get(o).discountPercentage.isEmpty()) {
                                                                        if (amount > 0) {
                                                                            // The strike is the price before the savers club
                                                                            // percentage, minus what is paid. For example, 30
                                                                            // paid at 25 percent gives 30 / 75 * 100 = 40 in
                                                                            // full, so 10 is added to this row's strike amount.
                                                                            // A percentage of 100 divides by zero and yields an
                                                                            // infinite float.
                                                                            float pcrTestDiscountedPrice = amount / (100 - Float.valueOf(Utils.saversClubSsrsDiscountList.get(o).discountPercentage)) * 100;
                                                                            pcrTestDiscountedPrice = pcrTestDiscountedPrice - amount;
                                                                            float pcrTestStrikeAmount = (pcrTestDiscountedPrice) + pcrTestAmount;
                                                                            travelExtrasStrikeHashMap.put(getString(R.string.pcr_test) + " (" + getString(R.string.pcrt_jarallah) + ")", pcrTestStrikeAmount);
                                                                        } else {
                                                                            travelExtrasStrikeHashMap.put(getString(R.string.pcr_test) + " (" + getString(R.string.pcrt_jarallah) + ")", pcrTestAmount);
                                                                        }
                                                                    } else {
                                                                        travelExtrasStrikeHashMap.put(getString(R.string.pcr_test) + " (" + getString(R.string.pcrt_jarallah) + ")", pcrTestAmount);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                } else if (getSsrs.ssrCode.contains("PCRI")) {
                                                    if (Utils.saversClubSsrsDiscountList != null && !Utils.saversClubSsrsDiscountList.isEmpty()) {
                                                        for (int o = 0; o < Utils.saversClubSsrsDiscountList.size(); o++) {
                                                            for (int p = 0; p < Utils.saversClubSsrsDiscountList.get(o).ssrCode.size(); p++) {
                                                                if (Utils.saversClubSsrsDiscountList.get(o).ssrCode.get(p).equalsIgnoreCase(getSsrs.ssrCode)) {
                                                                    float pcrTestAmount;
                                                                    if (travelExtrasStrikeHashMap.get(getString(R.string.pcr_test) + " (" + getString(R.string.pcri_negative_lab) + ")") == null) {
                                                                        pcrTestAmount = 0f;
                                                                    } else {
                                                                        pcrTestAmount = travelExtrasStrikeHashMap.get(getString(R.string.pcr_test) + " (" + getString(R.string.pcri_negative_lab) + ")");
                                                                    }
                                                                    if (Utils.saversClubSsrsDiscountList.get(o).discountPercentage != null && !Utils.saversClubSsrsDiscountList.get(o).discountPercentage.isEmpty()) {
                                                                        if (amount > 0) {
                                                                            float pcrTestDiscountedPrice = amount / (100 - Float.valueOf(Utils.saversClubSsrsDiscountList.get(o).discountPercentage)) * 100;
                                                                            pcrTestDiscountedPrice = pcrTestDiscountedPrice - amount;
                                                                            float pcrTestStrikeAmount = (pcrTestDiscountedPrice) + pcrTestAmount;
                                                                            travelExtrasStrikeHashMap.put(getString(R.string.pcr_test) + " (" + getString(R.string.pcri_negative_lab) + ")", pcrTestStrikeAmount);
                                                                        } else {
                                                                            travelExtrasStrikeHashMap.put(getString(R.string.pcr_test) + " (" + getString(R.string.pcri_negative_lab) + ")", pcrTestAmount);
                                                                        }
                                                                    } else {
                                                                        travelExtrasStrikeHashMap.put(getString(R.string.pcr_test) + " (" + getString(R.string.pcri_negative_lab) + ")", pcrTestAmount);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                } else if (getSsrs.ssrCode.contains("PCRH")) {
                                                    if (Utils.saversClubSsrsDiscountList != null && !Utils.saversClubSsrsDiscountList.isEmpty()) {
                                                        for (int o = 0; o < Utils.saversClubSsrsDiscountList.size(); o++) {
                                                            for (int p = 0; p < Utils.saversClubSsrsDiscountList.get(o).ssrCode.size(); p++) {
                                                                if (Utils.saversClubSsrsDiscountList.get(o).ssrCode.get(p).equalsIgnoreCase(getSsrs.ssrCode)) {
                                                                    float pcrTestAmount;
                                                                    if (travelExtrasStrikeHashMap.get(getString(R.string.pcr_test) + " (" + getString(R.string.kuwait_hospital_lab) + ")") == null) {
                                                                        pcrTestAmount = 0f;
                                                                    } else {
                                                                        pcrTestAmount = travelExtrasStrikeHashMap.get(getString(R.string.pcr_test) + " (" + getString(R.string.kuwait_hospital_lab) + ")");
                                                                    }
                                                                    if (Utils.saversClubSsrsDiscountList.get(o).discountPercentage != null && !Utils.saversClubSsrsDiscountList.get(o).discountPercentage.isEmpty()) {
                                                                        if (amount > 0) {
                                                                            float pcrTestDiscountedPrice = amount / (100 - Float.valueOf(Utils.saversClubSsrsDiscountList.get(o).discountPercentage)) * 100;
                                                                            pcrTestDiscountedPrice = pcrTestDiscountedPrice - amount;
                                                                            float pcrTestStrikeAmount = (pcrTestDiscountedPrice) + pcrTestAmount;
                                                                            travelExtrasStrikeHashMap.put(getString(R.string.pcr_test) + " (" + getString(R.string.kuwait_hospital_lab) + ")", pcrTestStrikeAmount);
                                                                        } else {
                                                                            travelExtrasStrikeHashMap.put(getString(R.string.pcr_test) + " (" + getString(R.string.kuwait_hospital_lab) + ")", pcrTestAmount);
                                                                        }
                                                                    } else {
                                                                        travelExtrasStrikeHashMap.put(getString(R.string.pcr_test) + " (" + getString(R.string.kuwait_hospital_lab) + ")", pcrTestAmount);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                } else if (getSsrs.ssrCode.contains("PFL")) {
                                                    gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, getSsrs.ssrCode, amount, R.string.pfly);
                                                } else if (!Utils.getDutyFreeNameEng(this, getSsrs.ssrCode).isEmpty()) {
                                                    gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, getSsrs.ssrCode, amount, R.string.Duty_free);
                                                } else if (getSsrs.ssrCode.contains("PCAR")
                                                        || getSsrs.ssrCode.contains("PFLY")
                                                        || getSsrs.ssrCode.contains("PFCI")) {
                                                    gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, getSsrs.ssrCode, amount, R.string.pfly);
                                                } else if (getSsrs.ssrCode.contains("MINS")) {
                                                    gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, getSsrs.ssrCode, amount, R.string.insurance);
                                                } else if (getSsrs.ssrCode.contains("CO2")) {
                                                    gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, getSsrs.ssrCode, amount, R.string.carbon_foot_print);
                                                } else if (getOrderDetailsModel.data.booking.breakdown.passengerTotals.seat != null) {
                                                    // Free seats of a savers club member are struck through with their full price
                                                    for (int a = 0; a < getOrderDetailsModel.data.booking.breakdown.passengerTotals.seat.charges.size(); a++) {
                                                        if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                                                            if (Utils.getSaverClubMemberDetailsResponse != null && Utils.getSaverClubMemberDetailsResponse.actingRole != null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty() && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")) {
                                                                if (getOrderDetailsModel.data.booking.breakdown.passengerTotals.seat.charges.get(a).amount == 0) {
                                                                    gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, getOrderDetailsModel.data.booking.breakdown.passengerTotals.seat.charges.get(a).code, getOrderDetailsModel.data.booking.breakdown.passengerTotals.seat.charges.get(a).amount, R.string.seat);
                                                                }
                                                            }
                                                        }
                                                    }

                                                } else if (getSsrs.ssrCode.equalsIgnoreCase("WCHC") || getSsrs.ssrCode.equalsIgnoreCase("WCHS") || getSsrs.ssrCode.equalsIgnoreCase("WCHR")) {
                                                    gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, getSsrs.ssrCode, amount, R.string.wheelchair_service);
                                                } else if (getSsrs.ssrCode.equalsIgnoreCase("SPEQ") || getSsrs.ssrCode.equalsIgnoreCase("MUSI") || getSsrs.ssrCode.equalsIgnoreCase("TVS1") || getSsrs.ssrCode.equalsIgnoreCase("TVS2") || getSsrs.ssrCode.equalsIgnoreCase("NSBG")) {
                                                    gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, getSsrs.ssrCode, amount, R.string.non_standard_baggage_text);
                                                } else if (getSsrs.ssrCode.equalsIgnoreCase("HSPC")) {
                                                    gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, getSsrs.ssrCode, amount, R.string.Special_Assistance);
                                                } else if (getSsrs.ssrCode.equalsIgnoreCase("HMAD")
                                                        || getSsrs.ssrCode.equalsIgnoreCase("HMAA")) {
                                                    gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, getSsrs.ssrCode, amount, R.string.Meet_And_Assist);
                                                } else if (getSsrs.ssrCode.equalsIgnoreCase("HVIS")) {
                                                    gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, getSsrs.ssrCode, amount, R.string.Visa_Delivery_AndImmigration_support);
                                                } else if (getSsrs.ssrCode.equalsIgnoreCase("UM")) {
                                                    gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, getSsrs.ssrCode, amount, R.string.unaccompained_minor);
                                                } else if (Utils.flyAHeadSettingDetailsResponseData != null && Utils.flyAHeadSettingDetailsResponseData.response != null) {
                                                    FlyAHeadSettingDetailsResponseModel.Data flyAheadDetailsResponse = Utils.flyAHeadSettingDetailsResponseData.response.data;
                                                    try {
                                                        if (flyAheadDetailsResponse != null && Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes != null && !Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes.isEmpty()) {
                                                            for (String FlyaHead : Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes) {
                                                                if (FlyaHead != null && !FlyaHead.isEmpty()) {
                                                                    if (getSsrs.ssrCode.equalsIgnoreCase(FlyaHead)) {
                                                                        gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, getSsrs.ssrCode, amount, Integer.getInteger(flyAHeadTextName));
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
                                    if (ssrsGstAmount > 0) {
                                        travelExtrasAmountHashMap.put(getString(R.string.gst_text), ssrsGstAmount);
                                    }

                                    // Savers club strike amounts for a managed booking, taken from the selected ssrs data
                                    if (getIntent().getBooleanExtra("fromManageBook", false)
                                            && Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")
                                            && Utils.getSaverClubMemberDetailsResponse != null && Utils.getSaverClubMemberDetailsResponse.actingRole != null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty() && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")
                                            && saversClubStrikeSelectedSsrsCommentsData != null && !saversClubStrikeSelectedSsrsCommentsData.isEmpty()) {
                                        for (Map<String, List<SaversClubSSRSData.SSRData>> selectedSsrsData : saversClubStrikeSelectedSsrsCommentsData) {
                                            for (Map.Entry<String, List<SaversClubSSRSData.SSRData>> selectedSsrsEntry : selectedSsrsData.entrySet()) {
                                                String selectedJourneyName = selectedSsrsEntry.getKey();
                                                if (selectedJourneyName != null && selectedJourneyName.equalsIgnoreCase(journeyName)) {
                                                    List<SaversClubSSRSData.SSRData> ssrDataList = selectedSsrsEntry.getValue();
                                                    if (ssrDataList != null && !ssrDataList.isEmpty()) {
                                                        for (int q = 0; q < ssrDataList.size(); q++) {
                                                            String ssrCode = ssrDataList.get(q).ssrCode;
                                                            // The stored total is parsed as a double and
                                                            // narrowed to float, the same type as the map
                                                            // values.
                                                            float strikeSsrAmount = Double.valueOf(ssrDataList.get(q).total).floatValue();
                                                            if (!Utils.getMealsNameEng(this, ssrCode).isEmpty()) {
                                                                gettingTheSsrsStrikeAmount1(manageBookingStrikeHashMap, ssrCode, strikeSsrAmount, R.string.mealstext);
                                                            } else if (ssrCode.contains("LOUN")) {
                                                                gettingTheSsrsStrikeAmount1(manageBookingStrikeHashMap, ssrCode, strikeSsrAmount, R.string.lounge);
                                                            } else if (ssrCode.contains("LOUC")) {
                                                                gettingTheSsrsStrikeAmount1(manageBookingStrikeHashMap, ssrCode, strikeSsrAmount, R.string.lounge);
                                                            } else if (ssrCode.contains("VIVA")) {
                                                                gettingTheSsrsStrikeAmount1(manageBookingStrikeHashMap, ssrCode, strikeSsrAmount, R.string.vivlounge);
                                                            } else if (ssrCode.contains("VIV1")) {
                                                                gettingTheSsrsStrikeAmount1(manageBookingStrikeHashMap, ssrCode, strikeSsrAmount, R.string.vivlounge);
                                                            } else if (ssrCode.contains("VIV2")) {
                                                                gettingTheSsrsStrikeAmount1(manageBookingStrikeHashMap, ssrCode, strikeSsrAmount, R.string.vivlounge);
                                                            } else if (ssrCode.contains("VIVC")) {
                                                                gettingTheSsrsStrikeAmount1(manageBookingStrikeHashMap, ssrCode, strikeSsrAmount, R.string.vivlounge);
                                                            } else if (ssrCode.contains("PRRT")) {
                                                                gettingTheSsrsStrikeAmount1(manageBookingStrikeHashMap, ssrCode, strikeSsrAmount, R.string.priority_service);
                                                            } else if (ssrCode.contains("EXST")) {
                                                                gettingTheSsrsStrikeAmount1(manageBookingStrikeHashMap, ssrCode, strikeSsrAmount, R.string.priority_service);
                                                            } else if (ssrCode.contains("CO2")) {
                                                                gettingTheSsrsStrikeAmount1(manageBookingStrikeHashMap, ssrCode, strikeSsrAmount, R.string.carbon_foot_print);
                                                            } else if (Utils.isSsrBaggageOrNot(ssrCode)) {
                                                                gettingTheSsrsStrikeAmount1(manageBookingStrikeHashMap, ssrCode, strikeSsrAmount, R.string.baggage);
                                                            } else if (ssrCode.equalsIgnoreCase("CB07")) {
                                                                gettingTheSsrsStrikeAmount1(manageBookingStrikeHashMap, ssrCode, strikeSsrAmount, R.string.extra_handBaggage_text);
                                                            } else if (ssrCode.equalsIgnoreCase("XBPT")) {
                                                                gettingTheSsrsStrikeAmount1(manageBookingStrikeHashMap, ssrCode, strikeSsrAmount, R.string.crossAirLineBaggage);
                                                            } else if (ssrCode.contains("PCRT")
                                                                    || ssrCode.contains("PCRK")
                                                                    || ssrCode.contains("PCFK")) {
                                                                if (Utils.saversClubSsrsDiscountList != null && !Utils.saversClubSsrsDiscountList.isEmpty()) {
                                                                    for (int o = 0; o < Utils.saversClubSsrsDiscountList.size(); o++) {
                                                                        for (int p = 0; p < Utils.saversClubSsrsDiscountList.get(o).ssrCode.size(); p++) {
                                                                            if (Utils.saversClubSsrsDiscountList.get(o).ssrCode.get(p).equalsIgnoreCase(ssrCode)) {
                                                                                float pcrTestAmount;
                                                                                if (manageBookingStrikeHashMap.get(getString(R.string.pcr_test) + " (" + getString(R.string.pcrt_jarallah) + ")") == null) {
                                                                                    pcrTestAmount = 0f;
                                                                                } else {
                                                                                    pcrTestAmount = manageBookingStrikeHashMap.get(getString(R.string.pcr_test) + " (" + getString(R.string.pcrt_jarallah) + ")");
                                                                                }
                                                                                if (Utils.saversClubSsrsDiscountList.get(o).discountPercentage != null && !Utils.saversClubSsrsDiscountList.get(o).discountPercentage.isEmpty()) {
                                                                                    if (strikeSsrAmount > 0) {
                                                                                        // Savers club bookings net the discount into the
                                                                                        // fare itself and keep the full fare as the
                                                                                        // struck-through price. For example, FarePrice 50
                                                                                        // and Discount 10 give a nett 40 and a strike 50, in
                                                                                        // whichever order the two charges arrive. Other
                                                                                        // roles keep the discount apart so it can be
                                                                                        // multiplied by a passenger count later.
                                                                                        float pcrTestDiscountedPrice = strikeSsrAmount / (100 - Float.valueOf(Utils.saversClubSsrsDiscountList.get(o).discountPercentage)) * 100;
                                                                                        pcrTestDiscountedPrice = pcrTestDiscountedPrice - strikeSsrAmount;
                                                                                        float pcrTestStrikeAmount = (pcrTestDiscountedPrice) + pcrTestAmount;
                                                                                        manageBookingStrikeHashMap.put(getString(R.string.pcr_test) + " (" + getString(R.string.pcrt_jarallah) + ")", pcrTestStrikeAmount);
                                                                                    } else {
                                                                                        manageBookingStrikeHashMap.put(getString(R.string.pcr_test) + " (" + getString(R.string.pcrt_jarallah) + ")", pcrTestAmount);
                                                                                    }
                                                                                } else {
                                                                                    manageBookingStrikeHashMap.put(getString(R.string.pcr_test) + " (" + getString(R.string.pcrt_jarallah) + ")", pcrTestAmount);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            } else if (ssrCode.contains("PCRI")) {
                                                                if (Utils.saversClubSsrsDiscountList != null && !Utils.saversClubSsrsDiscountList.isEmpty()) {
                                                                    for (int o = 0; o < Utils.saversClubSsrsDiscountList.size(); o++) {
                                                                        for (int p = 0; p < Utils.saversClubSsrsDiscountList.get(o).ssrCode.size(); p++) {
                                                                            if (Utils.saversClubSsrsDiscountList.get(o).ssrCode.get(p).equalsIgnoreCase(ssrCode)) {
                                                                                float pcrTestAmount;
                                                                                if (manageBookingStrikeHashMap.get(getString(R.string.pcr_test) + " (" + getString(R.string.pcri_negative_lab) + ")") == null) {
                                                                                    pcrTestAmount = 0f;
                                                                                } else {
                                                                                    pcrTestAmount = manageBookingStrikeHashMap.get(getString(R.string.pcr_test) + " (" + getString(R.string.pcri_negative_lab) + ")");
                                                                                }
                                                                                if (Utils.saversClubSsrsDiscountList.get(o).discountPercentage != null && !Utils.saversClubSsrsDiscountList.get(o).discountPercentage.isEmpty()) {
                                                                                    if (strikeSsrAmount > 0) {
                                                                                        float pcrTestDiscountedPrice = strikeSsrAmount / (100 - Float.valueOf(Utils.saversClubSsrsDiscountList.get(o).discountPercentage)) * 100;
                                                                                        pcrTestDiscountedPrice = pcrTestDiscountedPrice - strikeSsrAmount;
                                                                                        float pcrTestStrikeAmount = (pcrTestDiscountedPrice) + pcrTestAmount;
                                                                                        manageBookingStrikeHashMap.put(getString(R.string.pcr_test) + " (" + getString(R.string.pcri_negative_lab) + ")", pcrTestStrikeAmount);
                                                                                    } else {
                                                                                        manageBookingStrikeHashMap.put(getString(R.string.pcr_test) + " (" + getString(R.string.pcri_negative_lab) + ")", pcrTestAmount);
                                                                                    }
                                                                                } else {
                                                                                    manageBookingStrikeHashMap.put(getString(R.string.pcr_test) + " (" + getString(R.string.pcri_negative_lab) + ")", pcrTestAmount);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            } else if (ssrCode.contains("PCRH")) {
                                                                if (Utils.saversClubSsrsDiscountList != null && !Utils.saversClubSsrsDiscountList.isEmpty()) {
                                                                    for (int o = 0; o < Utils.saversClubSsrsDiscountList.size(); o++) {
                                                                        for (int p = 0; p < Utils.saversClubSsrsDiscountList.get(o).ssrCode.size(); p++) {
                                                                            if (Utils.saversClubSsrsDiscountList.get(o).ssrCode.get(p).equalsIgnoreCase(ssrCode)) {
                                                                                float pcrTestAmount;
                                                                                if (manageBookingStrikeHashMap.get(getString(R.string.pcr_test) + " (" + getString(R.string.kuwait_hospital_lab) + ")") == null) {
                                                                                    pcrTestAmount = 0f;
                                                                                } else {
                                                                                    pcrTestAmount = manageBookingStrikeHashMap.get(getString(R.string.pcr_test) + " (" + getString(R.string.kuwait_hospital_lab) + ")");
                                                                                }
                                                                                if (Utils.saversClubSsrsDiscountList.get(o).discountPercentage != null && !Utils.saversClubSsrsDiscountList.get(o).discountPercentage.isEmpty()) {
                                                                                    if (strikeSsrAmount > 0) {
                                                                                        float pcrTestDiscountedPrice = strikeSsrAmount / (100 - Float.valueOf(Utils.saversClubSsrsDiscountList.get(o).discountPercentage)) * 100;
                                                                                        pcrTestDiscountedPrice = pcrTestDiscountedPrice - strikeSsrAmount;
                                                                                        float pcrTestStrikeAmount = (pcrTestDiscountedPrice) + pcrTestAmount;
                                                                                        manageBookingStrikeHashMap.put(getString(R.string.pcr_test) + " (" + getString(R.string.kuwait_hospital_lab) + ")", pcrTestStrikeAmount);
                                                                                    } else {
                                                                                        manageBookingStrikeHashMap.put(getString(R.string.pcr_test) + " (" + getString(R.string.kuwait_hospital_lab) + ")", pcrTestAmount);
                                                                                    }
                                                                                } else {
                                                                                    manageBookingStrikeHashMap.put(getString(R.string.pcr_test) + " (" + getString(R.string.kuwait_hospital_lab) + ")", pcrTestAmount);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            } else if (ssrCode.contains("PFL")) {
                                                                gettingTheSsrsStrikeAmount1(manageBookingStrikeHashMap, ssrCode, strikeSsrAmount, R.string.pfly);
                                                            } else if (!Utils.getDutyFreeNameEng(this, ssrCode).isEmpty()) {
                                                                gettingTheSsrsStrikeAmount1(manageBookingStrikeHashMap, ssrCode, strikeSsrAmount, R.string.Duty_free);
                                                            } else if (ssrCode.contains("PCAR")
                                                                    || ssrCode.contains("PFLY")
                                                                    || ssrCode.contains("PFCI")) {
                                                                gettingTheSsrsStrikeAmount1(manageBookingStrikeHashMap, ssrCode, strikeSsrAmount, R.string.pfly);
                                                            } else if (ssrCode.contains("MINS")) {
                                                                gettingTheSsrsStrikeAmount1(manageBookingStrikeHashMap, ssrCode, strikeSsrAmount, R.string.insurance);
                                                            } else if (ssrCode.contains("CO2")) {
                                                                gettingTheSsrsStrikeAmount1(manageBookingStrikeHashMap, ssrCode, strikeSsrAmount, R.string.carbon_foot_print);
                                                            } else if (ssrCode.equalsIgnoreCase("WCHC") || ssrCode.equalsIgnoreCase("WCHS") || ssrCode.equalsIgnoreCase("WCHR")) {
                                                                gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, ssrCode, strikeSsrAmount, R.string.wheelchair_service);
                                                            } else if (ssrCode.equalsIgnoreCase("SPEQ") || ssrCode.equalsIgnoreCase("MUSI") || ssrCode.equalsIgnoreCase("TVS1") || ssrCode.equalsIgnoreCase("TVS2") || ssrCode.equalsIgnoreCase("NSBG")) {
                                                                gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, ssrCode, strikeSsrAmount, R.string.non_standard_baggage_text);
                                                            } else if (ssrCode.equalsIgnoreCase("HSPC")) {
                                                                gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, ssrCode, strikeSsrAmount, R.string.Special_Assistance);
                                                            } else if (ssrCode.equalsIgnoreCase("HMAD")
                                                                    || ssrCode.equalsIgnoreCase("HMAA")) {
                                                                gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, ssrCode, strikeSsrAmount, R.string.Meet_And_Assist);
                                                            } else if (ssrCode.equalsIgnoreCase("HVIS")) {
                                                                gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, ssrCode, strikeSsrAmount, R.string.Visa_Delivery_AndImmigration_support);
                                                            } else if (Utils.flyAHeadSettingDetailsResponseData != null && Utils.flyAHeadSettingDetailsResponseData.response != null) {
                                                                FlyAHeadSettingDetailsResponseModel.Data flyAheadDetailsResponse = Utils.flyAHeadSettingDetailsResponseData.response.data;
                                                                try {
                                                                    if (flyAheadDetailsResponse != null && Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes != null && !Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes.isEmpty()) {
                                                                        for (String FlyaHead : Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes) {
                                                                            if (FlyaHead != null && !FlyaHead.isEmpty() && ssrCode.equalsIgnoreCase(FlyaHead)) {
                                                                                gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, ssrCode, strikeSsrAmount, Integer.getInteger(flyAHeadTextName));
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
                                        }
                                    }
                                }
                            }
                        }
                    }

                    Set<Map.Entry<String, Float>> set = passengesHashMap.entrySet();
                    Set<Map.Entry<String, Float>> slashOutSet = passengesStrikeHashMap.entrySet();
                    Iterator<Map.Entry<String, Float>> itr = set.iterator();
                    while (itr.hasNext()) {

                        Map.Entry<String, Float> entry = itr.next();
                        String passengerFeeAmount = entry.getValue().toString();
                        System.out.print(entry.getKey() + ": ");
                        System.out.println(entry.getValue());

                        String feeKeyEngName = entry.getKey().toString();
                        View inflatedFaresRow = ((LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                                .inflate(R.layout.fare_item_layout, null);

                        RelativeLayout passengerTypeAndCountLayout = (RelativeLayout) inflatedFaresRow.findViewById(R.id.Journey_layout);
                        TextView passengerTypeAndCountTextView = (TextView) inflatedFaresRow.findViewById(R.id.Journey_from_to_text);

                        TextView rowTextView = (TextView) inflatedFaresRow.findViewById(R.id.fare_type);
                        TextView passengerFeesAmountTextView = (TextView) inflatedFaresRow.findViewById(R.id.fare_amount);
                        // Every row starts without a struck price and shows one only when the
                        // strike map has a matching key.
                        LinearLayout savers_club_discount_layout = (LinearLayout) inflatedFaresRow.findViewById(R.id.savers_club_discount_layout);
                        TextView saver_club_strike_amount = (TextView) inflatedFaresRow.findViewById(R.id.saver_club_strike_amount);
                        RelativeLayout fares_type_and_amount_layout = (RelativeLayout) inflatedFaresRow.findViewById(R.id.fare_type_and_amount_layout);
                        LinearLayout passenger_type_layout = (LinearLayout) inflatedFaresRow.findViewById(R.id.passenger_type_layout);
                        TextView total_each_passengerCount = (TextView) inflatedFaresRow.findViewById(R.id.total_each_passenger_count);
                        savers_club_discount_layout.setVisibility(View.GONE);
                        passengerTypeAndCountTextView.setTypeface(AppController.mediumFont);
                        rowTextView.setTypeface(AppController.regularFont);
                        passengerFeesAmountTextView.setTypeface(AppController.regularFont);

                        // The adult row carries the journey header, so the header appears once per
                        // journey, above the first adult row.
                        if (feeKeyEngName.contains(getString(R.string.adult))) {
                            if (feeKeyEngName.contains(getString(R.string.adult))) {
                                passengerTypeAndCountLayout.setVisibility(View.VISIBLE);
                                passengerTypeAndCountTextView.setText(journeyName);
                                passenger_type_layout.setVisibility(View.VISIBLE);
                                total_each_passengerCount.setText("" + adultCounter);
                            } else {
                                passengerTypeAndCountLayout.setVisibility(View.GONE);
                                passenger_type_layout.setVisibility(View.GONE);
                            }
                        } else if (feeKeyEngName.contains(getString(R.string.child))) {
                            if (feeKeyEngName.contains(getString(R.string.child))) {
                                passenger_type_layout.setVisibility(View.VISIBLE);
                                total_each_passengerCount.setText("" + childCounter);
                            } else {
                                passengerTypeAndCountLayout.setVisibility(View.GONE);
                                passenger_type_layout.setVisibility(View.GONE);
                            }
                        } else if (feeKeyEngName.contains(getString(R.string.duo_seat))) {
                            if (feeKeyEngName.contains(getString(R.string.duo_seat))) {
                                passenger_type_layout.setVisibility(View.VISIBLE);
                                total_each_passengerCount.setText("" + duoSeatCount);
                            } else {
                                passenger_type_layout.setVisibility(View.GONE);
                            }
                        } else if (feeKeyEngName.contains(getString(R.string.infant))) {
                            if (feeKeyEngName.contains(getString(R.string.infant))) {
                                passenger_type_layout.setVisibility(View.VISIBLE);
                                // The infant headcount comes from the infant fees counted for this
                                // journey group.
                                if (i == 0) {
                                    total_each_passengerCount.setText("" + infantCountFirstJourney);
                                } else {
                                    total_each_passengerCount.setText("" + infantCountOtherJourneys);
                                }

                            } else {
                                passenger_type_layout.setVisibility(View.GONE);
                            }
                        }

                        // Float.toString of zero is "0.0", so zero amounts take the else path,
                        // where only passenger rows with a non-zero headcount stay visible.
                        if (passengerFeeAmount != null && !passengerFeeAmount.equalsIgnoreCase("0.0")) {
                            fares_type_and_amount_layout.setVisibility(View.VISIBLE);
                            rowTextView.setText("" + entry.getKey());
                            if (entry.getKey().toString().equalsIgnoreCase(getString(R.string.gst_text))) {
                                rowTextView.setGravity(Utils.viewAlignHandleBasedOnLang());
                            }
                            if (entry.getKey().equals(getString(R.string.discountfee))) {
                                passengerFeesAmountTextView.setText(Utils.currency + " " + Utils.showPrice(entry.getValue().toString()));
                            } else {
                                passengerFeesAmountTextView.setText(Utils.currency + " " + Utils.showPrice(entry.getValue().toString()));
                            }
                            // Tax rows get a second, smaller line of sub text under the label.
                            if (feeKeyEngName.contains(getString(R.string.tax1))) {
                                rowTextView.setVisibility(View.VISIBLE);
                                String firstWord = getString(R.string.tax);
                                String secondWord = "\n" + getString(R.string.taxSubText);

                                String word = firstWord + secondWord;
                                SpannableStringBuilder spannable = new SpannableStringBuilder(word);

                                // The label is at 14 and the sub text at 10, both in
                                // density-independent units.
                                spannable.setSpan(new AbsoluteSizeSpan(14, true), 0, firstWord.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                spannable.setSpan(new AbsoluteSizeSpan(10, true), firstWord.length(), word.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                rowTextView.setText(spannable);
                                fares_type_and_amount_layout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            fares_type_and_amount_layout.setVisibility(View.GONE);
                            rowTextView.setVisibility(View.GONE);
                            if (feeKeyEngName.contains(getString(R.string.adult))) {
                                if (adultCounter > 0) {
                                    rowTextView.setVisibility(View.VISIBLE);
                                    rowTextView.setText("" + entry.getKey());
                                    fares_type_and_amount_layout.setVisibility(View.VISIBLE);
                                    passengerFeesAmountTextView.setText(Utils.currency + " " + Utils.showPrice(entry.getValue().toString()));

                                } else if (adultCounter == 0) {
                                    fares_type_and_amount_layout.setVisibility(View.GONE);
                                }
                            } else if (feeKeyEngName.contains(getString(R.string.child))) {
                                if (childCounter > 0) {
                                    rowTextView.setVisibility(View.VISIBLE);
                                    rowTextView.setText("" + entry.getKey());
                                    fares_type_and_amount_layout.setVisibility(View.VISIBLE);
                                    passengerFeesAmountTextView.setText(Utils.currency + " " + Utils.showPrice(entry.getValue().toString()));

                                } else if (childCounter == 0) {
                                    fares_type_and_amount_layout.setVisibility(View.GONE);
                                }
                            } else if (feeKeyEngName.contains(getString(R.string.duo_seat))) {
                                if (duoSeatCount > 0) {
                                    rowTextView.setVisibility(View.VISIBLE);
                                    rowTextView.setText("" + entry.getKey());
                                    fares_type_and_amount_layout.setVisibility(View.VISIBLE);
                                    passengerFeesAmountTextView.setText(Utils.currency + " " + Utils.showPrice(entry.getValue().toString()));

                                } else if (duoSeatCount == 0) {
                                    fares_type_and_amount_layout.setVisibility(View.GONE);
                                }

                            } else if (feeKeyEngName.contains(getString(R.string.infant))) {
                                fares_type_and_amount_layout.setVisibility(View.GONE);
                            }
                        }

                        try {
                            Iterator<Map.Entry<String, Float>> itr1 = slashOutSet.iterator();
                            while (itr1.hasNext()) {
                                Map.Entry<String, Float> entry1 = itr1.next();
                                // Only a strike entry with the same key as the fare row shows a
                                // struck price. Each non-matching entry hides the layout, and the
                                // first matching entry decides the result and stops the loop.
                                if (entry1.getKey().equals(entry.getKey())) {
                                    String s = entry1.getValue().toString();
                                    if (s != null && !s.equalsIgnoreCase("0.0")) {
                                        savers_club_discount_layout.setVisibility(View.VISIBLE);
                                        entry1.getValue().toString();
                                        saver_club_strike_amount.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                        saver_club_strike_amount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(entry1.getValue().toString())));

                                        break;
                                    } else {
                                        savers_club_discount_layout.setVisibility(View.GONE);
                                        break;
                                    }
                                }
                                savers_club_discount_layout.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        fareTypes.addView(inflatedFaresRow);
                    }

                    // Only the first extras row of a journey shows the travel extras heading. The
                    // count starts at zero for each journey.
                    int travelExtraRowCount = 0;
                    if (!getIntent().getBooleanExtra("fromManageBook", false)) {
                        for (Map.Entry<String, Float> travelExtraEntry : travelExtrasAmountHashMap.entrySet()) {
                            travelExtraRowCount++;
                            View travelExtraRow = ((LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                                    .inflate(R.layout.fare_item_layout, null);
                            TextView rowTextView = (TextView) travelExtraRow.findViewById(R.id.fare_type);
                            TextView rowAmountTextView = (TextView) travelExtraRow.findViewById(R.id.fare_amount);
                            RelativeLayout journeyWiseTravelExtraLayout = (RelativeLayout) travelExtraRow.findViewById(R.id.Journey_wise_travel_extra_layout);
                            TextView travelExtraTextView = (TextView) travelExtraRow.findViewById(R.id.travelExtra_text);
                            LinearLayout savers_club_discount_layout = (LinearLayout) travelExtraRow.findViewById(R.id.savers_club_discount_layout);
                            TextView saver_club_strike_amount = (TextView) travelExtraRow.findViewById(R.id.saver_club_strike_amount);
                            ImageView saversClubImage = (ImageView) travelExtraRow.findViewById(R.id.saversClubImage);
                            ImageView onlySaversClubImage = (ImageView) travelExtraRow.findViewById(R.id.only_saversClubImage_view);
                            rowTextView.setTypeface(AppController.regularFont);
                            rowAmountTextView.setTypeface(AppController.regularFont);
                            if (travelExtraRowCount == 1) {
                                journeyWiseTravelExtraLayout.setVisibility(View.VISIBLE);
                                travelExtraTextView.setText(getString(R.string.traveltext));
                            } else {
                                journeyWiseTravelExtraLayout.setVisibility(View.GONE);
                            }

                            try {
                                for (Map.Entry<String, Float> strikeEntry : travelExtrasStrikeHashMap.entrySet()) {
                                    if (strikeEntry.getKey().equals(travelExtraEntry.getKey())) {
                                        String strikeValue = strikeEntry.getValue().toString();
                                        if (strikeValue != null && !strikeValue.equalsIgnoreCase("0.0")) {
                                            savers_club_discount_layout.setVisibility(View.VISIBLE);
                                            double travelExtraAmount = Double.parseDouble(travelExtraEntry.getValue().toString());
                                            double travelExtraStrikeAmount = Double.parseDouble(strikeEntry.getValue().toString());
                                            // Every struck price shown is added to the booking
                                            // strike total used at the end. The struck text is the
                                            // paid amount plus the strike difference.
                                            totalStrikeAmount += travelExtraStrikeAmount;
                                            saver_club_strike_amount.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                            saver_club_strike_amount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(travelExtraAmount + travelExtraStrikeAmount)));
                                        } else if (strikeValue.equalsIgnoreCase("0.0")) {
                                            savers_club_discount_layout.setVisibility(View.GONE);
                                            onlySaversClubImage.setVisibility(View.VISIBLE);
                                        } else {
                                            savers_club_discount_layout.setVisibility(View.GONE);
                                        }
                                        break;
                                    }
                                    savers_club_discount_layout.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            rowTextView.setText("" + travelExtraEntry.getKey());
                            if (travelExtraEntry.getKey().toString().equalsIgnoreCase(getString(R.string.gst_text))) {
                                rowTextView.setGravity(Utils.viewAlignHandleBasedOnLang());
                            }
                            rowAmountTextView.setText(Utils.currency + " " + Utils.showPrice(travelExtraEntry.getValue().toString()));
                            fareTypes.addView(travelExtraRow);
                        }
                    }

                    // Managed bookings use the stored-data strike map and their own strike total.
                    if (getIntent().getBooleanExtra("fromManageBook", false)) {
                        for (Map.Entry<String, Float> travelExtraEntry : travelExtrasAmountHashMap.entrySet()) {
                            travelExtraRowCount++;
                            View travelExtraRow = ((LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                                    .inflate(R.layout.fare_item_layout, null);
                            TextView rowTextView = (TextView) travelExtraRow.findViewById(R.id.fare_type);
                            TextView rowAmountTextView = (TextView) travelExtraRow.findViewById(R.id.fare_amount);
                            RelativeLayout journeyWiseTravelExtraLayout = (RelativeLayout) travelExtraRow.findViewById(R.id.Journey_wise_travel_extra_layout);
                            TextView travelExtraTextView = (TextView) travelExtraRow.findViewById(R.id.travelExtra_text);
                            LinearLayout savers_club_discount_layout = (LinearLayout) travelExtraRow.findViewById(R.id.savers_club_discount_layout);
                            TextView saver_club_strike_amount = (TextView) travelExtraRow.findViewById(R.id.saver_club_strike_amount);
                            ImageView saversClubImage = (ImageView) travelExtraRow.findViewById(R.id.saversClubImage);
                            ImageView onlySaversClubImage = (ImageView) travelExtraRow.findViewById(R.id.only_saversClubImage_view);
                            rowTextView.setTypeface(AppController.regularFont);
                            rowAmountTextView.setTypeface(AppController.regularFont);
                            if (travelExtraRowCount == 1) {
                                journeyWiseTravelExtraLayout.setVisibility(View.VISIBLE);
                                travelExtraTextView.setText(getString(R.string.traveltext));
                            } else {
                                journeyWiseTravelExtraLayout.setVisibility(View.GONE);
                            }

                            try {
                                for (Map.Entry<String, Float> strikeEntry : manageBookingStrikeHashMap.entrySet()) {
                                    if (strikeEntry.getKey().equals(travelExtraEntry.getKey())) {
                                        String strikeValue = strikeEntry.getValue().toString();
                                        if (strikeValue != null && !strikeValue.equalsIgnoreCase("0.0")) {
                                            savers_club_discount_layout.setVisibility(View.VISIBLE);
                                            double travelExtraAmount = Double.parseDouble(travelExtraEntry.getValue().toString());
                                            double travelExtraStrikeAmount = Double.parseDouble(strikeEntry.getValue().toString());
                                            manageBookingTotalStrikeAmount += travelExtraStrikeAmount;
                                            saver_club_strike_amount.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                            saver_club_strike_amount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(travelExtraAmount + travelExtraStrikeAmount)));
                                        } else if (strikeValue.equalsIgnoreCase("0.0")) {
                                            savers_club_discount_layout.setVisibility(View.GONE);
                                            onlySaversClubImage.setVisibility(View.VISIBLE);
                                        } else {
                                            savers_club_discount_layout.setVisibility(View.GONE);
                                        }
                                        break;
                                    }
                                    savers_club_discount_layout.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            rowTextView.setText("" + travelExtraEntry.getKey());
                            if (travelExtraEntry.getKey().toString().equalsIgnoreCase(getString(R.string.gst_text))) {
                                rowTextView.setGravity(Utils.viewAlignHandleBasedOnLang());
                            }
                            rowAmountTextView.setText(Utils.currency + " " + Utils.showPrice(travelExtraEntry.getValue().toString()));
                            fareTypes.addView(travelExtraRow);
                        }
                    }

                    // Booking level fees are shown once, after the last journey
                    if (getOrderDetailsModel.data.booking.journeys.size() > 0 && i == getOrderDetailsModel.data.booking.journeys.size() - 1) {
                        tripAddProduct_Amount_layout.removeAllViews();
                        Map<String, Double> tripAdd_Ssr = new LinkedHashMap<>();
                        if (Utils.travelSsrsPriceSummaryResponse != null && Utils.travelSsrsPriceSummaryResponse.externalSsrs != null
                                && Utils.travelSsrsPriceSummaryResponse.externalSsrs.size() > 0) {
                            double dfarFare = 0.0, cfarFare = 0.0;
                            try {
                                for (int j = 0; j < Utils.travelSsrsPriceSummaryResponse.externalSsrs.size(); j++) {
                                    if (Utils.travelSsrsPriceSummaryResponse.externalSsrs.get(j).ssrCode.equalsIgnoreCase("DFAR")) {
                                        dfarFare = dfarFare + Double.parseDouble(Utils.travelSsrsPriceSummaryResponse.externalSsrs.get(j).amount);

                                    } else if (Utils.travelSsrsPriceSummaryResponse.externalSsrs.get(j).ssrCode.equalsIgnoreCase("CFAR")) {
                                        cfarFare = cfarFare + Double.parseDouble(Utils.travelSsrsPriceSummaryResponse.externalSsrs.get(j).amount);
                                    }
                                    if (Utils.tripAddSettingDetailsResponseModel != null && Utils.tripAddSettingDetailsResponseModel.response != null
                                            && Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings != null && Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData != null) {
                                        if (!Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData.isEmpty()) {
                                            for (int l = 0; l < Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData.size(); l++) {
                                                if ((Utils.travelSsrsPriceSummaryResponse.externalSsrs.get(j).ssrCode != null && !Utils.travelSsrsPriceSummaryResponse.externalSsrs.get(j).ssrCode.isEmpty())) {
                                                    if (Utils.travelSsrsPriceSummaryResponse.externalSsrs.get(j).ssrCode.equalsIgnoreCase(Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData.get(l).ssrFeecode)) {

                                                        String tripAddProductName;

                                                        // The app language takes precedence over the device
                                                        // language when choosing the product name.
                                                        if (Utils.languagelocale != null) {

                                                            if (Utils.languagelocale.equalsIgnoreCase("ar")) {
                                                                tripAddProductName = Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData.get(l).tripAddName.ar;

                                                            } else {
                                                                tripAddProductName = Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData.get(l).tripAddName.en;

                                                            }
                                                        } else {
                                                            if (Utils.devicelocale != null && Utils.devicelocale.equalsIgnoreCase("ar")) {

                                                                tripAddProductName = Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData.get(l).tripAddName.ar;
                                                            } else {
                                                                tripAddProductName = Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData.get(l).tripAddName.en;

                                                            }
                                                        }
                                                        double ssrTotalAmount = 0.0d;
                                                        ssrTotalAmount = Double.parseDouble(Utils.travelSsrsPriceSummaryResponse.externalSsrs.get(j).amount) + ssrTotalAmount;
                                                        if (tripAdd_Ssr.containsKey(tripAddProductName)) {
                                                            Double getSsrTotalAmountFromModel = tripAdd_Ssr.get(tripAddProductName) + ssrTotalAmount;
                                                            tripAdd_Ssr.put(tripAddProductName, getSsrTotalAmountFromModel);

                                                        } else {
                                                            tripAdd_Ssr.put(tripAddProductName, ssrTotalAmount);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // Trip add products are listed only once they are confirmed or
                                // cancelled. Amounts for the same product name are summed into one
                                // row.
                                if ((isTripAddProductsConfirmed || isTripAddProductsCancelled) && !tripAdd_Ssr.isEmpty()) {
                                    tripAddProduct_Amount_layout.setVisibility(View.VISIBLE);
                                    for (Map.Entry<String, Double> entry : tripAdd_Ssr.entrySet()) {
                                        String tripAddSsrCode = entry.getKey();
                                        Double tripAddSsrAmount = entry.getValue();
                                        View trip_Add_Ssr_Row = ((LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.tripadd_product_amount_layout, null);
                                        CustomTextView rowTextView = (CustomTextView) trip_Add_Ssr_Row.findViewById(R.id.tripAddProduct_Name_text);
                                        CustomTextView passengerFeesAmountTextView = (CustomTextView) trip_Add_Ssr_Row.findViewById(R.id.tripAddProduct_amount);
                                        rowTextView.setText(tripAddSsrCode);
                                        // Products from a flight modification, or cancelled ones,
                                        // are shown struck through.
                                        if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen) || isTripAddProductsCancelled) {
                                            rowTextView.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                        }
                                        passengerFeesAmountTextView.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(tripAddSsrAmount)));

                                        tripAddProduct_Amount_layout.addView(trip_Add_Ssr_Row);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // DFAR and CFAR amounts are summed across all external ssrs before
                            // they are shown.
                            if (dfarFare > 0) {
                                dfarfee_layout.setVisibility(View.VISIBLE);
                                dfarfee_text.setText(getString(R.string.dfar_text));
                                dfarfee_amount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(dfarFare)));
                            } else {
                                dfarfee_layout.setVisibility(View.GONE);
                            }

                            if (cfarFare > 0) {
                                cfarfee_layout.setVisibility(View.VISIBLE);
                                cfarfee_text.setText(getString(R.string.cfar_text));
                                cfarfee_amount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(cfarFare)));
                            } else {
                                cfarfee_layout.setVisibility(View.GONE);
                            }
                        }

                        if (getOrderDetailsModel.data.booking.breakdown.passengerTotals.services != null) {
                            double insuranceFeeAmount = 0.0d, carbonOffSetAmount = 0.0d;

                            for (Breakdown.Charges serviceCharges : getOrderDetailsModel.data.booking.breakdown.passengerTotals.services.charges) {
                                if (serviceCharges.code.contains("MINS")) {
                                    if (serviceCharges.amount < 0) {
                                        // The charge is made positive in the model itself, so
                                        // later readers of the same breakdown see the flipped
                                        // sign.
                                        serviceCharges.amount = -serviceCharges.amount;
                                    }
                                    insuranceFeeAmount += (double) serviceCharges.amount;
                                } else if (serviceCharges.code.contains("CO2")) {
                                    if (serviceCharges.amount < 0) {
                                        serviceCharges.amount = -serviceCharges.amount;
                                    }
                                    carbonOffSetAmount += (double) serviceCharges.amount;
                                }
                            }

                            if (insuranceFeeAmount > 0) {
                                insurance_layout.setVisibility(View.VISIBLE);
                                insurance_amount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(insuranceFeeAmount)));
                            } else {
                                insurance_layout.setVisibility(View.GONE);
                            }

                            try {
                                if (paymentGetWayFeeAmount > 0) {
                                    psf_layout.setVisibility(View.VISIBLE);
                                    String psfText;
                                    // Arabic is chosen if either the device or the app language is
                                    // Arabic. With no text configured, the layout keeps its
                                    // default label.
                                    if (Utils.devicelocale != null && Utils.devicelocale.equalsIgnoreCase("ar") || Utils.languagelocale != null && Utils.languagelocale.equalsIgnoreCase("ar")) {
                                        if (Utils.crossAirlineResourcesResponse != null && Utils.crossAirlineResourcesResponse.serviceChanrgesText != null
                                                && Utils.crossAirlineResourcesResponse.serviceChanrgesText.ar != null && !Utils.crossAirlineResourcesResponse.serviceChanrgesText.ar.isEmpty()) {
                                            psfText = Utils.crossAirlineResourcesResponse.serviceChanrgesText.ar;
                                        } else {
                                            psfText = "";
                                        }
                                    } else {
                                        if (Utils.crossAirlineResourcesResponse != null && Utils.crossAirlineResourcesResponse.serviceChanrgesText != null
                                                && Utils.crossAirlineResourcesResponse.serviceChanrgesText.en != null && !Utils.crossAirlineResourcesResponse.serviceChanrgesText.en.isEmpty()) {
                                            psfText = Utils.crossAirlineResourcesResponse.serviceChanrgesText.en;

                                        } else {
                                            psfText = "";
                                        }
                                    }

                                    if (psfText != null && !psfText.isEmpty()) {
                                        psf_text.setText(psfText);
                                    }

                                    psf_amount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(paymentGetWayFeeAmount)));

                                } else {
                                    psf_layout.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            if (carbonOffSetAmount > 0) {
                                carbon_off_set_layout.setVisibility(View.VISIBLE);
                                carbon_off_set_amount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(carbonOffSetAmount)));
                            } else {
                                carbon_off_set_layout.setVisibility(View.GONE);
                            }
                        }

                        List<Booking.Services> ConvenienceFeesDetails = new ArrayList<>();
                        try {
                            if (getOrderDetailsModel.data.booking.passengers != null && getOrderDetailsModel.data.booking.passengers.size() > 0) {
                                for (int k = 0; k < getOrderDetailsModel.data.booking.passengers.size(); k++) {
                                    if (getOrderDetailsModel.data.booking.passengers.get(k).value.fees != null && getOrderDetailsModel.data.booking.passengers.get(k).value.fees.size() > 0) {
                                        for (int l = 0; l < getOrderDetailsModel.data.booking.passengers.get(k).value.fees.size(); l++) {
                                            if (getOrderDetailsModel.data.booking.passengers.get(k).value.fees.get(l).code != null && !getOrderDetailsModel.data.booking.passengers.get(k).value.fees.get(l).code.isEmpty()) {
                                                if (!getOrderDetailsModel.data.booking.passengers.get(k).value.fees.get(l).code.isEmpty()) {
                                                    if (getOrderDetailsModel.data.booking.passengers.get(k).value.fees.get(l).code.toUpperCase().equalsIgnoreCase("OPF")) {
                                                        if (!getOrderDetailsModel.data.booking.passengers.get(k).value.fees.get(l).override) {
                                                            ConvenienceFeesDetails.add(getOrderDetailsModel.data.booking.passengers.get(k).value.fees.get(l));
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

                        if (ConvenienceFeesDetails.size() > 0) {
                            Float convenienceFeeAmount = 0f;
                            for (Booking.Services fees : ConvenienceFeesDetails) {
                                if (fees.serviceCharges != null && fees.serviceCharges.size() > 0) {
                                    for (Booking.ServiceCharge serviceCharges : fees.serviceCharges) {
                                        if (serviceCharges.amount > 0) {
                                            convenienceFeeAmount += serviceCharges.amount;
                                        }
                                    }
                                }
                            }
                            if (convenienceFeeAmount > 0) {
                                servicefee_layout.setVisibility(View.GONE);
                                servicefee_text.setText(getString(R.string.serviceFee_text));
                                servicefee_amount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(convenienceFeeAmount)));
                            } else {
                                servicefee_layout.setVisibility(View.GONE);
                            }
                        } else {
                            servicefee_layout.setVisibility(View.GONE);
                        }

                        float spoilageAmount = 0f;
                        boolean spoilageFound = false;
                        try {
                            if (getOrderDetailsModel.data.booking.breakdown != null && getOrderDetailsModel.data.booking.breakdown.passengerTotals != null &&
                                    getOrderDetailsModel.data.booking.breakdown.passengerTotals.spoilage != null && getOrderDetailsModel.data.booking.breakdown.passengerTotals.spoilage != null && getOrderDetailsModel.data.booking.breakdown.passengerTotals.spoilage.total > 0) {
                                spoilageAmount = getOrderDetailsModel.data.booking.breakdown.passengerTotals.spoilage.total;
                                spoilageFound = true;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Any failure while reading spoilage leaves the amount at zero, so its row
                        // stays hidden.
                        if (!spoilageFound) {
                            spoilageAmount = 0f;
                        }
                        if (spoilageAmount > 0) {
                            spoilagefee_layout.setVisibility(View.VISIBLE);
                            spoilagefee_text.setText(getString(R.string.spoilage_text));
                            spoilagefee_amount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(spoilageAmount)));
                        } else {
                            spoilagefee_layout.setVisibility(View.GONE);
                        }

                        try {
                            if (getOrderDetailsModel != null && getOrderDetailsModel.data != null && getOrderDetailsModel.data.booking != null) {
                                boolean isFarlockApplied = false;
                                List<Booking.Passenger> bookingPassenger = getOrderDetailsModel.data.booking.passengers;
                                float holdFarePassengerTotal = 0f;
                                if (bookingPassenger != null) {
                                    for (int p = 0; p < getOrderDetailsModel.data.booking.passengers.size(); p++) {
                                        if (getOrderDetailsModel.data.booking.passengers.get(p).value != null) {
                                            if (getOrderDetailsModel.data.booking.passengers.get(p).value.fees != null) {
                                                for (int q = 0; q < getOrderDetailsModel.data.booking.passengers.get(p).value.fees.size(); q++) {
                                                    if (getOrderDetailsModel.data.booking.passengers.get(p).value.fees.get(q).code != null) {
                                                        if (Utils.getfarelockfeedetails != null && Utils.getfarelockfeedetails.response != null && Utils.getfarelockfeedetails.response.holdFareRules != null) {
                                                            for (int k = 0; k < Utils.getfarelockfeedetails.response.holdFareRules.size(); k++) {
                                                                if (getOrderDetailsModel.data.booking.passengers.get(p).value.fees.get(q).code.equalsIgnoreCase(Utils.getfarelockfeedetails.response.holdFareRules.get(k).feeCode)) {
                                                                    // The displayed fare-lock amount is the rule's
                                                                    // configured amount, not the charge, and the last
                                                                    // matching rule wins. Any match marks the fare lock
                                                                    // as applied, but the row appears only for a
                                                                    // non-zero amount.
                                                                    if (getOrderDetailsModel.data.booking.passengers.get(p).value.fees.get(q).serviceCharges != null && getOrderDetailsModel.data.booking.passengers.get(p).value.fees.get(q).serviceCharges.get(0).amount != 0) {
                                                                        holdFarePassengerTotal = Float.parseFloat(Utils.getfarelockfeedetails.response.holdFareRules.get(k).amount);
                                                                    }
                                                                    isFarlockApplied = true;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                if (isFarlockApplied && holdFarePassengerTotal != 0) {
                                    farelock_layout.setVisibility(View.VISIBLE);
                                    farelock_amount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(holdFarePassengerTotal)));
                                    farelock_amount.setTypeface(AppController.regularFont);
                                    farelock_text.setTypeface(AppController.regularFont);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            // Struck-through total for savers club members
            if (!getIntent().getBooleanExtra("fromManageBook", false)) {
                if (Utils.tokenRoleCode != null && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                    totalSaversClubImage.setVisibility(View.VISIBLE);
                    total_strikeAmount.setVisibility(View.VISIBLE);
                    total_strikeAmount.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    double bookingTotalAmount = Double.parseDouble(String.valueOf(getOrderDetailsModel.data.booking.breakdown.totalAmount));
                    if (totalStrikeAmount > 0 && totalStrikeAmount > 0) {
                        double totalWithStrikeAmount = bookingTotalAmount + totalStrikeAmount
                                + Double.parseDouble(String.valueOf(getOrderDetailsModel.data.booking.breakdown.journeyTotals.totalDiscount));
                        total_strikeAmount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(totalWithStrikeAmount)));
                        return;
                    }
                    double totalWithStrikeAmount = bookingTotalAmount
                            + Double.parseDouble(String.valueOf(getOrderDetailsModel.data.booking.breakdown.journeyTotals.totalDiscount));
                    total_strikeAmount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(totalWithStrikeAmount)));
                    return;
                }
                totalSaversClubImage.setVisibility(View.GONE);
                total_strikeAmount.setVisibility(View.GONE);
                return;
            }
            // Managed bookings use the separately accumulated strike total taken from the stored
            // savers club data.
            if (getIntent().getBooleanExtra("fromManageBook", false)) {
                if (Utils.tokenRoleCode != null && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                    totalSaversClubImage.setVisibility(View.VISIBLE);
                    total_strikeAmount.setVisibility(View.VISIBLE);
                    total_strikeAmount.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    double bookingTotalAmount = Double.parseDouble(String.valueOf(getOrderDetailsModel.data.booking.breakdown.totalAmount));
                    if (manageBookingTotalStrikeAmount > 0 && manageBookingTotalStrikeAmount > 0) {
                        double totalWithStrikeAmount = bookingTotalAmount + manageBookingTotalStrikeAmount
                                + Double.parseDouble(String.valueOf(getOrderDetailsModel.data.booking.breakdown.journeyTotals.totalDiscount));
                        total_strikeAmount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(totalWithStrikeAmount)));
                        return;
                    }
                    double totalWithStrikeAmount = bookingTotalAmount
                            + Double.parseDouble(String.valueOf(getOrderDetailsModel.data.booking.breakdown.journeyTotals.totalDiscount));
                    total_strikeAmount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(totalWithStrikeAmount)));
                    return;
                }
                totalSaversClubImage.setVisibility(View.GONE);
                total_strikeAmount.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

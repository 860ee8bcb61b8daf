package com.gardania.jazeeraairways.Activities;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.Models.Booking;
import com.gardania.jazeeraairways.Models.Breakdown;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.Models.TravelSsrsPriceSummaryResponse;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.GtmManager;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.AppController;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Shows the fare summary for a booking: one block of fare rows per journey, then the travel
 * extras, then fees that belong to the whole booking.
 */
public class FlightSummaryActivity extends BaseActivity {

    private LinearLayout dyn_layout;
    private TextView amount, amount1;
    private View view1;
    private TextView insurance_amount, psf_amount, carbon_off_set_amount;
    private TextView servicefee_amount;
    private RelativeLayout carbon_off_set_layout,
            psf_layout, insurance_layout;
    private RelativeLayout cfarfee_layout, dfarfee_layout;
    private TextView dFarFee_amount, cFarFee_amount, dFarFee_text,
            cFarFee_text;
    private RelativeLayout servicefee_layout;
    private TextView servicefee_text, psf_text;
    private TextView spoilagefee_amount;
    private RelativeLayout spoilagefee_layout;
    private TextView spoilagefee_text;
    LinearLayout tripAddProduct_Amount_layout;
    private RelativeLayout farelock_layout;
    private TextView farelock_amount;
    private TextView farelock_text;

    public MealsModel bookingData;
    public String previousScrenn;

    private int infantCount;
    private int adultCount;
    private int childCount;
    private int unaccompaniedminorcount;
    private int duoSeatCount;
    HashMap<String, Float> passengesHashMap = new LinkedHashMap<>();
    HashMap<String, Float> passengesStrikeHashMap = new LinkedHashMap<>();

    List<TravelSsrsPriceSummaryResponse.Journey> seletedSsrsJouneys = new ArrayList<>();
    String flyAHeadTextName = "";

    /**
     * Rebuilds every summary row from details. It clears dyn_layout first, so calling it again
     * replaces the rows rather than appending to them. It reads adultCount, childCount,
     * duoSeatCount and unaccompaniedminorcount, which this method never sets, so those fields must
     * be filled before the call. Each failing section is caught and logged on its own, so one bad
     * block does not stop the rest of the screen.
     */
    public void setModifyData1(MealsModel details) {
        try {
            passengesHashMap = new LinkedHashMap<>();
            passengesStrikeHashMap = new LinkedHashMap<>();

            int size = details.data.booking.journeys.size();
            List<Journeys> journeys = details.data.booking.journeys;

            dyn_layout.removeAllViews();

            // infant amounts: the "extra"/first values belong to the first journey, the others to the second
            float infant_fee = 0;
            float infant_fee_extra = 0;
            float infanttax = 0;
            float infant_taxadult = 0;
            float infant_tax_extra = 0;
            float infant_tax_extra_return = 0;
            float infant_fee_promo = 0;

            try {
                infantCount = 0;
                for (int infantLoop = 0; infantLoop < details.data.booking.passengers.size(); infantLoop++) {
                    if (details.data.booking.passengers.get(infantLoop).value.infant != null) {
                        infantCount++;
                    }
                }
                if (details.data.booking.breakdown.passengerTotals.infant != null) {
                    int infantJOrneyJourneyCount = 0;
                    for (int infantLoop = 0; infantLoop < details.data.booking.breakdown.passengerTotals.infant.charges.size(); infantLoop++) {
                        if (details.data.booking.breakdown.passengerTotals.infant.charges.get(infantLoop).code.equalsIgnoreCase("INFT")) {
                            infantJOrneyJourneyCount++;
                        }
                    }
                    // Integer split of the INFT charges across journeys. For example, 4 INFT
                    // charges over 2 journeys gives 2 each, while 3 over 2 gives 1, leaving the
                    // first charge for the first journey and the other two for the second. If
                    // there are no journeys, the division throws, the surrounding catch takes it,
                    // and every infant amount stays 0.
                    int perJorneyInfantCount = (infantJOrneyJourneyCount / size);
                    int i = 0;
                    for (int infantLoop = 0; infantLoop < details.data.booking.breakdown.passengerTotals.infant.charges.size(); infantLoop++) {
                        if (details.data.booking.breakdown.passengerTotals.infant.charges.get(infantLoop).code != null && details.data.booking.breakdown.passengerTotals.infant.charges.get(infantLoop).code.equalsIgnoreCase("INFT")) {
                            i = i + 1;
                            // Charges are assigned by their position in the list. The first
                            // perJorneyInfantCount INFT charges count toward the first journey
                            // ("extra" fields) and every later one toward the second.
                            if (i <= perJorneyInfantCount) {
                                infant_fee_extra = infant_fee_extra + details.data.booking.breakdown.passengerTotals.infant.charges.get(infantLoop).amount;
                            } else {
                                infant_fee = infant_fee + details.data.booking.breakdown.passengerTotals.infant.charges.get(infantLoop).amount;
                            }
                        } else if ((details.data.booking.breakdown.passengerTotals.infant.charges.get(infantLoop).type != null) && (!details.data.booking.breakdown.passengerTotals.infant.charges.get(infantLoop).code.equalsIgnoreCase("K3") && (!details.data.booking.breakdown.passengerTotals.infant.charges.get(infantLoop).type.equalsIgnoreCase("PromotionDiscount") && (!details.data.booking.breakdown.passengerTotals.infant.charges.get(infantLoop).type.equalsIgnoreCase("7"))))) {
                            // A tax charge goes to the journey of the INFT charges seen so far. A
                            // tax listed before any INFT has i == 0 and so counts toward the first
                            // journey. Reordering the charge list therefore moves amounts between
                            // journeys.
                            if (i <= perJorneyInfantCount) {
                                infanttax = infanttax + details.data.booking.breakdown.passengerTotals.infant.charges.get(infantLoop).amount;
                            } else {
                                infant_taxadult = infant_taxadult + details.data.booking.breakdown.passengerTotals.infant.charges.get(infantLoop).amount;
                            }
                        } else if ((details.data.booking.breakdown.passengerTotals.infant.charges.get(infantLoop).type != null) && (details.data.booking.breakdown.passengerTotals.infant.charges.get(infantLoop).code.equalsIgnoreCase("K3"))) {
                            if (i <= perJorneyInfantCount) {
                                infant_tax_extra = infant_tax_extra + details.data.booking.breakdown.passengerTotals.infant.charges.get(infantLoop).amount;
                            } else {
                                infant_tax_extra_return = infant_tax_extra_return + details.data.booking.breakdown.passengerTotals.infant.charges.get(infantLoop).amount;
                            }
                        } else if (details.data.trip.tripAddv4.breakdown.passengerTotals.infant.charges.get(infantLoop).type != null && details.data.trip.tripAddv4.breakdown.passengerTotals.infant.charges.get(infantLoop).code.equalsIgnoreCase("PromotionDiscount") && (Utils.tokenRoleCode == null || Utils.tokenRoleCode.isEmpty() || !Utils.tokenRoleCode.equalsIgnoreCase("WWWC"))) {
                            if (i <= perJorneyInfantCount) {
                                infant_fee_promo = infant_fee_promo + details.data.trip.tripAddv4.breakdown.passengerTotals.infant.charges.get(infantLoop).amount;
                            } else {
                                details.data.trip.tripAddv4.breakdown.passengerTotals.infant.charges.get(infantLoop).amount.floatValue();
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // passengers that carry a discount code, per passenger type
            int discountAdultCount = 0;
            int discountChildCount = 0;
            int discountDuoCount = 0;
            try {
                // Counts only passengers whose discountCode is non-empty. These counts decide
                // whether a per-fare discount is multiplied by the discounted passengers or by
                // every passenger of that type.
                if (details.data.booking.passengers != null) {
                    for (int i = 0; i < details.data.booking.passengers.size(); i++) {
                        if (details.data.booking.passengers.get(i).value != null) {
                            if (details.data.booking.passengers.get(i).value.discountCode != null &&
                                    !details.data.booking.passengers.get(i).value.discountCode.isEmpty()) {
                                if (details.data.booking.passengers.get(i).value.passengerTypeCode.equalsIgnoreCase("ADT")) {
                                    discountAdultCount = discountAdultCount + 1;
                                } else if (details.data.booking.passengers.get(i).value.passengerTypeCode.equalsIgnoreCase("CHD")) {
                                    discountChildCount = discountChildCount + 1;
                                } else if (details.data.booking.passengers.get(i).value.passengerTypeCode.equalsIgnoreCase("OTS")) {
                                    discountDuoCount = discountDuoCount + 1;
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (journeys != null) {
                double firstBundTotalprice = 0.0;
                double secondBundTotalprice = 0.0;

                // Each pass renders one journey. The travel-extra maps are rebuilt here, so extras
                // never carry over from one journey to the next.
                for (int a = 0; a < journeys.size(); a++) {
                    HashMap<String, Float> travelExtrasHashMap = new LinkedHashMap<>();
                    HashMap<String, Float> travelExtrasStrikeHashMap = new LinkedHashMap<>();

                    String from = journeys.get(a).designator.origin + "-" + journeys.get(a).designator.destination;
                    // This is the route without a dash, e.g. "AAABBB". It is matched against fee
                    // detail text below; the dashed form "from" is only a display label.
                    String from1 = journeys.get(a).designator.origin + journeys.get(a).designator.destination;

                    float adultFare = 0;
                    float adultfareStrike = 0;
                    float adultFee = 0;
                    float adultExtraFee = 0;
                    float childfare = 0;
                    float childfareStrike = 0;
                    float childFee = 0;
                    float childExtraFee = 0;
                    float duofare = 0;
                    float duoFareStrike = 0;
                    float duoFee = 0;
                    float duoExtraFee = 0;
                    float discountAdultfee = 0;
                    float discountchildfee = 0;
                    float discountfeeduo = 0;

                    // These per-segment values describe one passenger of each type. They are reset
                    // for every segment and later multiplied by the passenger count.
                    for (Journeys.segments seg : journeys.get(a).segments) {
                        int adultPassengerCount = 0;
                        int childPassengerCount = 0;
                        int duoPassengerCount = 0;
                        float perAdulttotalAmount = 0;
                        float adultStrike = 0;
                        float perAdultTotalTax = 0;
                        float adultTaxSum = 0;
                        float perAdultExtraFee = 0;
                        float adultExtraFeeSum = 0;
                        float perChildtotalAmount = 0;
                        float childStrike = 0;
                        float perChildTotalTax = 0;
                        float childTaxSum = 0;
                        float perChildExtraFee = 0;
                        float childExtraFeeSum = 0;
                        float perDuototalAmount = 0;
                        float duoStrike = 0;
                        float perDuoTotalTax = 0;
                        float duoTaxSum = 0;
                        float perDuoExtraFee = 0;
                        float duoExtraFeeSum = 0;

                        for (Journeys.fares fares : seg.fares) {
                            for (Journeys.passengerFares pss : fares.passengerFares) {
                                if (pss.passengerType.equalsIgnoreCase("ADT")) {
                                    adultPassengerCount = adultPassengerCount + 1;
                                    // When a second fare of the same type appears in one segment,
                                    // the sums restart, so only the last passenger's charges
                                    // remain as the per-passenger amount.
                                    if (adultPassengerCount > 1) {
                                        adultPassengerCount = 1;
                                        perAdulttotalAmount = 0;
                                        adultExtraFeeSum = 0;
                                        adultTaxSum = 0;
                                    }
                                    if (pss.serviceCharges.size() > 0) {
                                        float actualPrice = 0;
                                        float discountPrice = 0;
                                        for (Journeys.serviceCharges ss : pss.serviceCharges) {
                                            // Only positive amounts are used. Zero or negative
                                            // charges are ignored, and ss.amount must parse as a
                                            // float.
                                            if (ss.type != null && !ss.type.isEmpty() && Float.valueOf(ss.amount) > 0) {
                                                if (ss.type.equalsIgnoreCase("FarePrice") || ss.type.equalsIgnoreCase("PromotionDiscount") || ss.type.equalsIgnoreCase("Discount") || ss.type.equalsIgnoreCase("7") || ss.type.equalsIgnoreCase("1")) {
                                                    // For the "WWWC" role, the fare is shown net of its
                                                    // discount and the gross fare becomes the
                                                    // strike-through price. actualPrice and
                                                    // discountPrice persist across the charge loop. For
                                                    // example, FarePrice 50 followed by a discount of 10
                                                    // gives 40 net and a strike of 50, in either order.
                                                    if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                                                        if (ss.type.equalsIgnoreCase("FarePrice")) {
                                                            actualPrice = Float.valueOf(ss.amount);
                                                        } else {
                                                            discountPrice = Float.valueOf(ss.amount);
                                                        }
                                                        perAdulttotalAmount = actualPrice - discountPrice;
                                                        adultStrike = actualPrice;
                                                    } else if (ss.type.equalsIgnoreCase("FarePrice")) {
                                                        perAdulttotalAmount = Float.valueOf(ss.amount);
                                                    } else if (ss.type.equalsIgnoreCase("PromotionDiscount") || ss.type.equalsIgnoreCase("Discount") || ss.type.equalsIgnoreCase("7") || ss.type.equalsIgnoreCase("1")) {
                                                        discountAdultfee = Float.valueOf(ss.amount);
                                                    }
                                                } else if (ss.type != null && !ss.code.equalsIgnoreCase("K3") && (!ss.type.equalsIgnoreCase("PromotionDiscount") && (!ss.type.equalsIgnoreCase("7") && (!ss.type.equalsIgnoreCase("Discount") && !ss.type.equalsIgnoreCase("1"))))) {
                                                    adultTaxSum += Float.valueOf(ss.amount);
                                                    perAdultTotalTax = adultTaxSum;
                                                } else if (ss.code != null && ss.code.equalsIgnoreCase("K3")) {
                                                    adultExtraFeeSum += Float.valueOf(ss.amount);
                                                    perAdultExtraFee = adultExtraFeeSum;
                                                }
                                            }
                                        }
                                    }
                                } else if (pss.passengerType.equalsIgnoreCase("CHD")) {
                                    childPassengerCount = childPassengerCount + 1;
                                    if (childPassengerCount > 1) {
                                        childPassengerCount = 1;
                                        perChildtotalAmount = 0;
                                        childExtraFeeSum = 0;
                                        childTaxSum = 0;
                                    }
                                    float actualPrice = 0;
                                    float discountPrice = 0;
                                    for (Journeys.serviceCharges ss : pss.serviceCharges) {
                                        if (ss.type != null && !ss.type.isEmpty() && Float.valueOf(ss.amount) > 0) {
                                            if (ss.type.equalsIgnoreCase("FarePrice") || ss.type.equalsIgnoreCase("PromotionDiscount") || ss.type.equalsIgnoreCase("Discount") || ss.type.equalsIgnoreCase("7") || ss.type.equalsIgnoreCase("1")) {
                                                if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                                                    if (ss.type.equalsIgnoreCase("FarePrice")) {
                                                        actualPrice = Float.valueOf(ss.amount);
                                                    } else {
                                                        discountPrice = Float.valueOf(ss.amount);
                                                    }
                                                    perChildtotalAmount = actualPrice - discountPrice;
                                                    childStrike = actualPrice;
                                                } else if (ss.type.equalsIgnoreCase("FarePrice")) {
                                                    perChildtotalAmount = Float.valueOf(ss.amount);
                                                } else if (ss.type.equalsIgnoreCase("PromotionDiscount") || ss.type.equalsIgnoreCase("Discount")) {
                                                    discountchildfee = Float.valueOf(ss.amount);
                                                }
                                            } else if (ss.type != null && !ss.code.equalsIgnoreCase("K3") && (!ss.type.equalsIgnoreCase("PromotionDiscount") && (!ss.type.equalsIgnoreCase("7") && !ss.type.equalsIgnoreCase("Discount") && !ss.type.equalsIgnoreCase("1")))) {
                                                childTaxSum += Float.valueOf(ss.amount);
                                                perChildTotalTax = childTaxSum;
                                            } else if (ss.code != null && ss.code.equalsIgnoreCase("K3")) {
                                                childExtraFeeSum += Float.valueOf(ss.amount);
                                                perChildExtraFee = childExtraFeeSum;
                                            }
                                        }
                                    }
                                } else if (pss.passengerType.equalsIgnoreCase("OTS")) {
                                    duoPassengerCount = duoPassengerCount + 1;
                                    if (duoPassengerCount > 1) {
                                        duoPassengerCount = 1;
                                        perDuototalAmount = 0;
                                        duoExtraFeeSum = 0;
                                        duoTaxSum = 0;
                                    }
                                    float actualPrice = 0;
                                    float discountPrice = 0;
                                    for (Journeys.serviceCharges ss : pss.serviceCharges) {
                                        if (ss.type != null && !ss.type.isEmpty() && Float.valueOf(ss.amount) > 0) {
                                            if (ss.type.equalsIgnoreCase("FarePrice") || ss.type.equalsIgnoreCase("PromotionDiscount") || ss.type.equalsIgnoreCase("Discount") || ss.type.equalsIgnoreCase("7") || ss.type.equalsIgnoreCase("1")) {
                                                if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                                                    if (ss.type.equalsIgnoreCase("FarePrice")) {
                                                        actualPrice = Float.valueOf(ss.amount);
                                                    } else {
                                                        discountPrice = Float.valueOf(ss.amount);
                                                    }
                                                    perDuototalAmount = actualPrice - discountPrice;
                                                    duoStrike = actualPrice;
                                                } else if (ss.type.equalsIgnoreCase("FarePrice")) {
                                                    perDuototalAmount = Float.valueOf(ss.amount);
                                                } else if (ss.type.equalsIgnoreCase("PromotionDiscount") || ss.type.equalsIgnoreCase("Discount")) {
                                                    discountfeeduo = Float.valueOf(ss.amount);
                                                }
                                            } else if (ss.type != null && !ss.code.equalsIgnoreCase("K3") && (!ss.type.equalsIgnoreCase("PromotionDiscount") && (!ss.type.equalsIgnoreCase("7") && (!ss.type.equalsIgnoreCase("Discount") && !ss.type.equalsIgnoreCase("1"))))) {
                                                duoTaxSum += Float.valueOf(ss.amount);
                                                perDuoTotalTax = duoTaxSum;
                                            } else if (ss.code != null && ss.code.equalsIgnoreCase("K3")) {
                                                duoExtraFeeSum += Float.valueOf(ss.amount);
                                                perDuoExtraFee = duoExtraFeeSum;
                                            }
                                        }
                                    }
                                }
                                GtmManager.Instance().setpassengertype(pss.passengerType);
                            }
                        }
                        // Fares add up across segments. A per-passenger fare of 30 on each of two
                        // segments gives 60 for the journey.
                        adultFare = adultFare + perAdulttotalAmount;
                        adultfareStrike = adultfareStrike + adultStrike;
                        // When unaccompanied minors are present, their count replaces adultCount
                        // as the adult multiplier. The same rule is used for every adult amount
                        // below.
                        float adultMultiplier = unaccompaniedminorcount > 0 ? unaccompaniedminorcount : adultCount;
                        adultFee = adultFee + perAdultTotalTax * adultMultiplier;
                        childfare = childfare + perChildtotalAmount;
                        childfareStrike = childfareStrike + childStrike;
                        childFee = childFee + perChildTotalTax * childCount;
                        duofare = duofare + perDuototalAmount;
                        duoFareStrike = duoFareStrike + duoStrike;
                        duoFee = duoFee + perDuoTotalTax * duoSeatCount;
                        childExtraFee = childExtraFee + perChildExtraFee * childCount;
                        adultExtraFee = adultExtraFee + perAdultExtraFee * (unaccompaniedminorcount > 0 ? unaccompaniedminorcount : adultCount);
                        duoExtraFee = duoExtraFee + perDuoExtraFee * duoSeatCount;
                    }

                    // change and cancellation penalty fees of this journey
                    float changeFeeTaxAmount = 0;
                    float adultCancelationFee = 0;
                    float adultchangeFee = 0;
                    for (Booking.Passenger pss : details.data.booking.passengers) {
                        for (Booking.Services serv : pss.value.fees) {
                            if (serv.detail != null && !serv.detail.isEmpty()) {
                                if (from1 != null && !from1.isEmpty()) {
                                    // A penalty fee belongs to this journey only if its detail
                                    // text contains the undashed route.
                                    if (serv.detail.contains(from1)) {
                                        List<Booking.ServiceCharge> serviceCharges = serv.serviceCharges;
                                        if (serv.type != null && !serv.type.isEmpty() && serv.code != null && !serv.code.isEmpty()) {
                                            // Penalty codes starting with CG or CH are change
                                            // fees, and their k3 charges go to tax instead. Codes
                                            // starting with CX are cancellation fees, counted in
                                            // full.
                                            if (((serv.type.equalsIgnoreCase("PenaltyFee")) && (serv.code.startsWith("CG") || serv.code.startsWith("CH")))) {
                                                for (Booking.ServiceCharge ss : serviceCharges) {
                                                    if (ss != null && ss.code.equalsIgnoreCase("k3")) {
                                                        changeFeeTaxAmount = changeFeeTaxAmount + ss.amount;
                                                    } else {
                                                        adultchangeFee = adultchangeFee + ss.amount;
                                                    }
                                                }
                                            }
                                            if (serv.type.equalsIgnoreCase("PenaltyFee") && serv.code.startsWith("CX")) {
                                                for (Booking.ServiceCharge ss : serviceCharges) {
                                                    adultCancelationFee = adultCancelationFee + ss.amount;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // payment gateway fees
                    List<Booking.Services> servicesList = new ArrayList<>();
                    try {
                        if (details.data.booking.passengers != null && details.data.booking.passengers.size() > 0) {
                            for (int a1 = 0; a1 < details.data.booking.passengers.size(); a1++) {
                                if (details.data.booking.passengers.get(a1).value.fees != null && details.data.booking.passengers.get(a1).value.fees.size() > 0) {
                                    for (int b = 0; b < details.data.booking.passengers.get(a1).value.fees.size(); b++) {
                                        if (details.data.booking.passengers.get(a1).value.fees.get(b).code != null && !details.data.booking.passengers.get(a1).value.fees.get(b).code.isEmpty()) {
                                            if (Utils.enablePaymentGatewayFeeResponseData != null && Utils.enablePaymentGatewayFeeResponseData.paymentGatewayFeecode != null && Utils.enablePaymentGatewayFeeResponseData.paymentGatewayFeecode.size() > 0) {
                                                // Only the first configured gateway fee code is
                                                // compared. Fees marked override are left out.
                                                if (!details.data.booking.passengers.get(a1).value.fees.get(b).code.isEmpty() && details.data.booking.passengers.get(a1).value.fees.get(b).code.toUpperCase().equalsIgnoreCase(Utils.enablePaymentGatewayFeeResponseData.paymentGatewayFeecode.get(0).toUpperCase())) {
                                                    if (!details.data.booking.passengers.get(a1).value.fees.get(b).override) {
                                                        servicesList.add(details.data.booking.passengers.get(a1).value.fees.get(b));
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

                    // This total covers all passengers, not just this journey. It is shown once,
                    // after the last journey.
                    float paymentGatewayFeeAmount = 0;
                    try {
                        if (servicesList.size() > 0) {
                            for (Booking.Services ss : servicesList) {
                                if (ss.serviceCharges != null && ss.serviceCharges.size() > 0) {
                                    for (Booking.ServiceCharge ssCharge : ss.serviceCharges) {
                                        if (ssCharge.amount > 0) {
                                            paymentGatewayFeeAmount = paymentGatewayFeeAmount + ssCharge.amount;
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Only one-way (one journey) and two-journey bookings fill the passenger rows.
                    // For any other count, the maps keep whatever earlier code put in them.
                    if (size > 0 && size == 1) {
                        String bundlename = "";
                        String totalPriceString = "";
                        double bundleTotalPrice = 0.0;
                        try {
                            if (Utils.firstFlightSelectedBundle.value != null) {
                                bundlename = Utils.returnBundleNameByBundleCode(Utils.firstFlightSelectedBundle.value.bundleCode);
                                double totalAdultprice = 0;
                                double totalChidprice = 0;
                                for (int i = 0; i < Utils.firstFlightSelectedBundle.value.bundlePrices.size(); i++) {
                                    if (Utils.firstFlightSelectedBundle.value.bundlePrices.get(i).passengerType.toUpperCase().equalsIgnoreCase("ADT")) {
                                        totalAdultprice = totalAdultprice + (Utils.firstFlightSelectedBundle.value.bundlePrices.get(i).totalPrice);
                                    } else if (Utils.firstFlightSelectedBundle.value.bundlePrices.get(i).passengerType.toUpperCase().equalsIgnoreCase("CHD")) {
                                        totalChidprice = totalChidprice + (Utils.firstFlightSelectedBundle.value.bundlePrices.get(i).totalPrice);
                                    }
                                }
                                // The bundle is charged per adult (or per unaccompanied minor) and
                                // per child only. For example, adult 5 and child 3 with 2 adults
                                // and 1 child gives 5*2 + 3*1 = 13.
                                bundleTotalPrice = (totalAdultprice) * (unaccompaniedminorcount > 0 ? unaccompaniedminorcount : adultCount) + (totalChidprice) * childCount;
                                totalPriceString = String.valueOf(bundleTotalPrice);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            totalPriceString = "";
                        }
                        // This value is added to balanceDue for the grand total at the end of the
                        // method.
                        firstBundTotalprice = bundleTotalPrice;

                        float totalAddonAmount = adultFee + childFee + duoFee + infanttax;
                        float totalTax = adultExtraFee + childExtraFee + duoExtraFee + infant_tax_extra + changeFeeTaxAmount;

                        float adultDiscountTotal;
                        // If some passengers carry a discount code, only they are multiplied by
                        // the discount. Otherwise every adult is.
                        if (discountAdultfee > 0 && discountAdultCount > 0) {
                            adultDiscountTotal = discountAdultCount * discountAdultfee;
                        } else if (discountAdultfee > 0) {
                            adultDiscountTotal = (unaccompaniedminorcount > 0 ? unaccompaniedminorcount : adultCount) * discountAdultfee;
                        } else {
                            adultDiscountTotal = 0;
                        }
                        float adultPromoDiscount;
                        float passngse_TotalFare = adultFare * (unaccompaniedminorcount > 0 ? unaccompaniedminorcount : adultCount) - adultDiscountTotal;
                        // When the discount wipes out the fare, the adult row shows 0 and the full
                        // discount goes to the discount row. For example, a fare of 10 and a
                        // discount of 15 with 2 adults gives 20 - 30 ≤ 0, so the row shows 0 and
                        // the discount row gets 30.
                        if (passngse_TotalFare > 0) {
                            adultPromoDiscount = adultDiscountTotal;
                            passengesHashMap.put(getString(R.string.adult), passngse_TotalFare);
                        } else {
                            adultPromoDiscount = 0 + (unaccompaniedminorcount > 0 ? discountAdultfee * unaccompaniedminorcount : discountAdultfee * adultCount);
                            passengesHashMap.put(getString(R.string.adult), 0.0f);
                        }

                        float childDiscountTotal;
                        if (discountchildfee > 0 && discountChildCount > 0) {
                            childDiscountTotal = discountChildCount * discountchildfee;
                        } else if (discountchildfee > 0) {
                            childDiscountTotal = childCount * discountchildfee;
                        } else {
                            childDiscountTotal = 0;
                        }
                        float childPromoDiscount;
                        passngse_TotalFare = childfare * childCount - childDiscountTotal;
                        if (passngse_TotalFare > 0) {
                            childPromoDiscount = childDiscountTotal;
                            passengesHashMap.put(getString(R.string.child), passngse_TotalFare);
                        } else {
                            passengesHashMap.put(getString(R.string.child), 0.0f);
                            childPromoDiscount = 0 + discountchildfee * childCount;
                        }

                        float duoDiscountTotal;
                        if (discountfeeduo > 0 && discountDuoCount > 0) {
                            duoDiscountTotal = discountDuoCount * discountfeeduo;
                        } else if (discountfeeduo > 0) {
                            duoDiscountTotal = duoSeatCount * discountfeeduo;
                        } else {
                            duoDiscountTotal = 0;
                        }
                        passngse_TotalFare = duofare * duoSeatCount - duoDiscountTotal;
                        if (passngse_TotalFare > 0) {
                            passengesHashMap.put(getString(R.string.duo_seat), passngse_TotalFare);
                        } else {
                            passengesHashMap.put(getString(R.string.duo_seat), 0.0f);
                        }
                        // The infant row shows the first journey's share of the INFT charges.
                        passengesHashMap.put(getString(R.string.infant), infant_fee_extra);
                        float totalPromoDiscountAmount = adultPromoDiscount + childPromoDiscount + infant_fee_promo;
                        // The discount row is added only when the booking has no duo seats.
                        if (duoSeatCount == 0) {
                            passengesHashMap.put(getString(R.string.discountfee), totalPromoDiscountAmount);
                        }
                        passengesHashMap.put(getString(R.string.changeFeesKey), adultchangeFee);
                        passengesHashMap.put(getString(R.string.cancelFeesKey), adultCancelationFee);
                        passengesHashMap.put(getString(R.string.tax), totalAddonAmount);
                        if (unaccompaniedminorcount > 0) {
                            passengesHashMap.put(getString(R.string.unaccompained_minor), 0.0f);
                        }
                        passengesHashMap.put(getString(R.string.gst_text), totalTax);
                        if (bundlename != null && !bundlename.isEmpty() && totalPriceString != null && !totalPriceString.isEmpty()) {
                            passengesHashMap.put(bundlename, Float.parseFloat(totalPriceString));
                        }
                        // strike-through amounts
                        if (unaccompaniedminorcount > 0) {
                            passengesStrikeHashMap.put(getString(R.string.adult), adultfareStrike * unaccompaniedminorcount);
                        } else {
                            passengesStrikeHashMap.put(getString(R.string.adult), adultfareStrike * adultCount);
                        }
                        passengesStrikeHashMap.put(getString(R.string.child), childfareStrike * childCount);
                        passengesStrikeHashMap.put(getString(R.string.duo_seat), duoFareStrike * duoSeatCount);
                    } else if (size > 0 && size == 2) {
                        if (a == 0) {
                            // The maps are reset per journey, so each journey block lists only its
                            // own amounts.
                            passengesHashMap = new LinkedHashMap<>();
                            passengesStrikeHashMap = new LinkedHashMap<>();

                            String bundlename = "";
                            String total_firstFlightBundelWisePrice = "";
                            double bundleTotalPrice = 0.0;
                            try {
                                if (Utils.firstFlightSelectedBundle.value != null) {
                                    bundlename = Utils.returnBundleNameByBundleCode(Utils.firstFlightSelectedBundle.value.bundleCode);
                                    double totalAdultprice = 0;
                                    double totalChidprice = 0;
                                    for (int i = 0; i < Utils.firstFlightSelectedBundle.value.bundlePrices.size(); i++) {
                                        String passenger_Type = Utils.firstFlightSelectedBundle.value.bundlePrices.get(i).passengerType.toUpperCase();
                                        if (passenger_Type.equalsIgnoreCase("ADT")) {
                                            totalAdultprice = totalAdultprice + (Utils.firstFlightSelectedBundle.value.bundlePrices.get(i).totalPrice);
                                        } else if (Utils.firstFlightSelectedBundle.value.bundlePrices.get(i).passengerType.toUpperCase().equalsIgnoreCase("CHD")) {
                                            totalChidprice = totalChidprice + (Utils.firstFlightSelectedBundle.value.bundlePrices.get(i).totalPrice);
                                        }
                                    }
                                    bundleTotalPrice = (totalAdultprice) * (unaccompaniedminorcount > 0 ? unaccompaniedminorcount : adultCount) + (totalChidprice) * childCount;
                                    total_firstFlightBundelWisePrice = String.valueOf(bundleTotalPrice);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                total_firstFlightBundelWisePrice = "";
                            }
                            firstBundTotalprice = bundleTotalPrice;

                            float totalAddonAmount = adultFee + childFee + duoFee + infanttax;
                            float totalTax = adultExtraFee + childExtraFee + duoExtraFee + infant_tax_extra + changeFeeTaxAmount;

                            float adultDiscountTotal;
                            if (discountAdultfee > 0 && discountAdultCount > 0) {
                                adultDiscountTotal = discountAdultCount * discountAdultfee;
                            } else if (discountAdultfee > 0) {
                                adultDiscountTotal = (unaccompaniedminorcount > 0 ? unaccompaniedminorcount : adultCount) * discountAdultfee;
                            } else {
                                adultDiscountTotal = 0;
                            }
                            float adultPromoDiscount;
                            float passengeFirstFlightBundTotalfare = adultFare * (unaccompaniedminorcount > 0 ? unaccompaniedminorcount : adultCount) - adultDiscountTotal;
                            if (passengeFirstFlightBundTotalfare > 0) {
                                adultPromoDiscount = adultDiscountTotal;
                                passengesHashMap.put(getString(R.string.adult), passengeFirstFlightBundTotalfare);
                            } else {
                                adultPromoDiscount = 0 + (unaccompaniedminorcount > 0 ? discountAdultfee * unaccompaniedminorcount : discountAdultfee * adultCount);
                                passengesHashMap.put(getString(R.string.adult), 0.0f);
                            }

                            float childDiscountTotal;
                            if (discountchildfee > 0 && discountChildCount > 0) {
                                childDiscountTotal = discountChildCount * discountchildfee;
                            } else if (discountchildfee > 0) {
                                childDiscountTotal = childCount * discountchildfee;
                            } else {
                                childDiscountTotal = 0;
                            }
                            float perchildTotalFinal;
                            passengeFirstFlightBundTotalfare = childfare * childCount - childDiscountTotal;
                            if (passengeFirstFlightBundTotalfare > 0) {
                                perchildTotalFinal = childDiscountTotal;
                                passengesHashMap.put(getString(R.string.child), passengeFirstFlightBundTotalfare);
                            } else {
                                perchildTotalFinal = 0 + discountchildfee * childCount;
                                passengesHashMap.put(getString(R.string.child), 0.0f);
                            }

                            float totalDuoAmount;
                            if (discountfeeduo > 0 && discountDuoCount > 0) {
                                totalDuoAmount = discountDuoCount * discountfeeduo;
                            } else if (discountfeeduo > 0) {
                                totalDuoAmount = duoSeatCount * discountfeeduo;
                            } else {
                                totalDuoAmount = 0;
                            }
                            passengeFirstFlightBundTotalfare = duofare * duoSeatCount - totalDuoAmount;
                            if (passengeFirstFlightBundTotalfare > 0) {
                                passengesHashMap.put(getString(R.string.duo_seat), passengeFirstFlightBundTotalfare);
                            } else {
                                passengesHashMap.put(getString(R.string.duo_seat), 0.0f);
                            }

                            passengesHashMap.put(getString(R.string.infant), infant_fee_extra);
                            float totalPromoDiscountAmount = adultPromoDiscount + perchildTotalFinal + infant_fee_promo;
                            if (duoSeatCount == 0) {
                                passengesHashMap.put(getString(R.string.discountfee), totalPromoDiscountAmount);
                            }
                            passengesHashMap.put(getString(R.string.changeFeesKey), adultchangeFee);
                            passengesHashMap.put(getString(R.string.cancelFeesKey), adultCancelationFee);
                            passengesHashMap.put(getString(R.string.tax), totalAddonAmount);
                            if (unaccompaniedminorcount > 0) {
                                passengesHashMap.put(getString(R.string.unaccompained_minor), 0.0f);
                            }
                            passengesHashMap.put(getString(R.string.gst_text), totalTax);
                            if (bundlename != null && !bundlename.isEmpty() && total_firstFlightBundelWisePrice != null && !total_firstFlightBundelWisePrice.isEmpty()) {
                                passengesHashMap.put(bundlename, Float.parseFloat(total_firstFlightBundelWisePrice));
                            }
                            // strike-through amounts
                            if (unaccompaniedminorcount > 0) {
                                passengesStrikeHashMap.put(getString(R.string.adult), adultfareStrike * unaccompaniedminorcount);
                            } else {
                                passengesStrikeHashMap.put(getString(R.string.adult), adultfareStrike * adultCount);
                            }
                            passengesStrikeHashMap.put(getString(R.string.child), childfareStrike * childCount);
                            passengesStrikeHashMap.put(getString(R.string.duo_seat), duoFareStrike * duoSeatCount);
                        } else if (a == 1) {
                            passengesHashMap = new LinkedHashMap<>();
                            passengesStrikeHashMap = new LinkedHashMap<>();

                            String bundlename = "";
                            String total_SecondlightBundelWisePrice = "";
                            double bundleTotalPrice = 0.0;
                            try {
                                if (Utils.secondFlightSelectedBundle.value != null) {
                                    bundlename = Utils.returnBundleNameByBundleCode(Utils.secondFlightSelectedBundle.value.bundleCode);
                                    double totalReturnAdultprice = 0;
                                    double totalReturnChidprice = 0;
                                    for (int i = 0; i < Utils.secondFlightSelectedBundle.value.bundlePrices.size(); i++) {
                                        String passenger_Type = Utils.secondFlightSelectedBundle.value.bundlePrices.get(i).passengerType.toUpperCase();
                                        if (passenger_Type.equalsIgnoreCase("ADT")) {
                                            totalReturnAdultprice = totalReturnAdultprice + (Utils.secondFlightSelectedBundle.value.bundlePrices.get(i).totalPrice);
                                        } else if (Utils.secondFlightSelectedBundle.value.bundlePrices.get(i).passengerType.toUpperCase().equalsIgnoreCase("CHD")) {
                                            totalReturnChidprice = totalReturnChidprice + (Utils.secondFlightSelectedBundle.value.bundlePrices.get(i).totalPrice);
                                        }
                                    }
                                    bundleTotalPrice = (totalReturnAdultprice) * (unaccompaniedminorcount > 0 ? unaccompaniedminorcount : adultCount) + (totalReturnChidprice) * childCount;
                                    total_SecondlightBundelWisePrice = String.valueOf(bundleTotalPrice);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                total_SecondlightBundelWisePrice = "";
                            }
                            secondBundTotalprice = bundleTotalPrice;

                            // The second journey uses the second-journey infant amounts
                            // (infant_taxadult, infant_tax_extra_return, infant_fee).
                            float totalReturnAmountAddOn = adultFee + childFee + duoFee + infant_taxadult;
                            float totalReturnTax = adultExtraFee + childExtraFee + duoExtraFee + infant_tax_extra_return + changeFeeTaxAmount;

                            float adultDiscountTotal;
                            if (discountAdultfee > 0 && discountAdultCount > 0) {
                                adultDiscountTotal = discountAdultCount * discountAdultfee;
                            } else if (discountAdultfee > 0) {
                                adultDiscountTotal = (unaccompaniedminorcount > 0 ? unaccompaniedminorcount : adultCount) * discountAdultfee;
                            } else {
                                adultDiscountTotal = 0;
                            }
                            float unacmpnieAdutReturnFee;
                            float passengeSecFlightBundTotalfare = adultFare * (unaccompaniedminorcount > 0 ? unaccompaniedminorcount : adultCount) - adultDiscountTotal;
                            if (passengeSecFlightBundTotalfare > 0) {
                                unacmpnieAdutReturnFee = adultDiscountTotal;
                                passengesHashMap.put(getString(R.string.adult), passengeSecFlightBundTotalfare);
                            } else {
                                unacmpnieAdutReturnFee = 0 + (unaccompaniedminorcount > 0 ? discountAdultfee * unaccompaniedminorcount : discountAdultfee * adultCount);
                                passengesHashMap.put(getString(R.string.adult), 0.0f);
                            }

                            // On this journey, the child discount is multiplied only by
                            // discountChildCount; there is no fallback to childCount.
                            float totalClaculaReturnChildAmount = discountChildCount * discountchildfee;
                            float perchildReturnTotalFinal;
                            passengeSecFlightBundTotalfare = childfare * childCount - totalClaculaReturnChildAmount;
                            if (passengeSecFlightBundTotalfare > 0) {
                                passengesHashMap.put(getString(R.string.child), passengeSecFlightBundTotalfare);
                                perchildReturnTotalFinal = totalClaculaReturnChildAmount + 0;
                            } else {
                                perchildReturnTotalFinal = 0 + discountchildfee * childCount;
                                passengesHashMap.put(getString(R.string.child), 0.0f);
                            }

                            float totalDuoAmount;
                            if (discountfeeduo > 0 && discountDuoCount > 0) {
                                totalDuoAmount = discountDuoCount * discountfeeduo;
                            } else if (discountfeeduo > 0) {
                                totalDuoAmount = duoSeatCount * discountfeeduo;
                            } else {
                                totalDuoAmount = 0;
                            }
                            passengeSecFlightBundTotalfare = duofare * duoSeatCount - totalDuoAmount;
                            if (passengeSecFlightBundTotalfare > 0) {
                                passengesHashMap.put(getString(R.string.duo_seat), passengeSecFlightBundTotalfare);
                            } else {
                                passengesHashMap.put(getString(R.string.duo_seat), 0.0f);
                            }

                            passengesHashMap.put(getString(R.string.infant), infant_fee);
                            float totalPromoDiscountAmount = unacmpnieAdutReturnFee + perchildReturnTotalFinal + infant_fee_promo;
                            if (duoSeatCount == 0) {
                                passengesHashMap.put(getString(R.string.discountfee), totalPromoDiscountAmount);
                            }
                            passengesHashMap.put(getString(R.string.changeFeesKey), adultchangeFee);
                            passengesHashMap.put(getString(R.string.cancelFeesKey), adultCancelationFee);
                            passengesHashMap.put(getString(R.string.tax), totalReturnAmountAddOn);
                            if (unaccompaniedminorcount > 0) {
                                passengesHashMap.put(getString(R.string.unaccompained_minor), 0.0f);
                            }
                            passengesHashMap.put(getString(R.string.gst_text), totalReturnTax);
                            if (bundlename != null && !bundlename.isEmpty() && total_SecondlightBundelWisePrice != null && !total_SecondlightBundelWisePrice.isEmpty()) {
                                passengesHashMap.put(bundlename, Float.parseFloat(total_SecondlightBundelWisePrice));
                            }
                            // strike-through amounts
                            if (unaccompaniedminorcount > 0) {
                                passengesStrikeHashMap.put(getString(R.string.adult), adultfareStrike * unaccompaniedminorcount);
                            } else {
                                passengesStrikeHashMap.put(getString(R.string.adult), adultfareStrike * adultCount);
                            }
                            passengesStrikeHashMap.put(getString(R.string.child), childfareStrike * childCount);
                            passengesStrikeHashMap.put(getString(R.string.duo_seat), duoFareStrike * duoSeatCount);
                        }
                    }

                    // travel extras (SSRs) selected for this journey
                    Breakdown.SpecialServices specialServices = details.data.booking.breakdown.passengerTotals.specialServices;
                    // Extras are matched to this journey by journeyKey, compared without regard to
                    // case.
                    if (specialServices != null || details.data.booking.breakdown.passengerTotals.seat != null || details.data.booking.breakdown.passengerTotals.services != null) {
                        for (TravelSsrsPriceSummaryResponse.Journey journey : seletedSsrsJouneys) {
                            if (details.data.booking.journeys.get(a).journeyKey != null && !details.data.booking.journeys.get(a).journeyKey.isEmpty() && details.data.booking.journeys.get(a).journeyKey.equalsIgnoreCase(journey.journeyKey)) {
                                float ssrTaxAmount = 0;
                                for (TravelSsrsPriceSummaryResponse.Ssr ssr : journey.ssrs) {
                                    // An SSR with no amount adds nothing, not even tax.
                                    if (ssr.amount == null || ssr.amount.isEmpty()) {
                                        continue;
                                    }
                                    float ssrAmount = Float.valueOf(ssr.amount);
                                    // SSR taxes, except those for code CG2, add up to this
                                    // journey's gst_text extra row.
                                    if (ssr.tax != null && !ssr.tax.isEmpty() && !ssr.ssrCode.equalsIgnoreCase("CG2")) {
                                        ssrTaxAmount += Float.valueOf(ssr.tax);
                                    }
                                    // The first matching branch decides the category. Reordering
                                    // the checks moves codes between rows; for example, the meal
                                    // lookup runs before any baggage check.
                                    if (!Utils.getMealsNameEng(this, ssr.ssrCode).isEmpty()) {
                                        float current = travelExtrasHashMap.get(getString(R.string.mealstext)) == null ? 0.0F : travelExtrasHashMap.get(getString(R.string.mealstext));
                                        travelExtrasHashMap.put(getString(R.string.mealstext), current + ssrAmount);
                                        if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty()) {
                                            if (Utils.tokenRoleCode.equalsIgnoreCase("WWWC") && Utils.getSaverClubMemberDetailsResponse != null && Utils.getSaverClubMemberDetailsResponse.actingRole != null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty() && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")) {
                                                gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, ssr.ssrCode, ssrAmount, R.string.mealstext);
                                            }
                                        }
                                    } else if (ssr.ssrCode.contains("LOUN") || ssr.ssrCode.contains("LOUC")) {
                                        float current = travelExtrasHashMap.get(getString(R.string.lounge)) == null ? 0.0F : travelExtrasHashMap.get(getString(R.string.lounge));
                                        travelExtrasHashMap.put(getString(R.string.lounge), current + ssrAmount);
                                        if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC") && Utils.getSaverClubMemberDetailsResponse != null && Utils.getSaverClubMemberDetailsResponse.actingRole != null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty() && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")) {
                                            gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, ssr.ssrCode, ssrAmount, R.string.lounge);
                                        }
                                    } else if (ssr.ssrCode.contains("PRRT")) {
                                        float current = travelExtrasHashMap.get(getString(R.string.priority_service)) == null ? 0.0F : travelExtrasHashMap.get(getString(R.string.priority_service));
                                        travelExtrasHashMap.put(getString(R.string.priority_service), current + ssrAmount);
                                        if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC") && Utils.getSaverClubMemberDetailsResponse != null && Utils.getSaverClubMemberDetailsResponse.actingRole != null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty() && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")) {
                                            gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, ssr.ssrCode, ssrAmount, R.string.priority_service);
                                        }
                                    } else if (Utils.isSsrBaggageOrNot(ssr.ssrCode)) {
                                        float current = travelExtrasHashMap.get(getString(R.string.baggage)) == null ? 0.0F : travelExtrasHashMap.get(getString(R.string.baggage));
                                        travelExtrasHashMap.put(getString(R.string.baggage), current + ssrAmount);
                                        if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC") && Utils.getSaverClubMemberDetailsResponse != null && Utils.getSaverClubMemberDetailsResponse.actingRole != null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty() && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")) {
                                            gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, ssr.ssrCode, ssrAmount, R.string.baggage);
                                        }
                                    } else if (ssr.ssrCode.equalsIgnoreCase("CB07")) {
                                        float current = travelExtrasHashMap.get(getString(R.string.extra_handBaggage_text)) == null ? 0.0F : travelExtrasHashMap.get(getString(R.string.extra_handBaggage_text));
                                        travelExtrasHashMap.put(getString(R.string.extra_handBaggage_text), current + ssrAmount);
                                        if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC") && Utils.getSaverClubMemberDetailsResponse != null && Utils.getSaverClubMemberDetailsResponse.actingRole != null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty() && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")) {
                                            gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, ssr.ssrCode, ssrAmount, R.string.extra_handBaggage_text);
                                        }
                                    } else if (ssr.ssrCode.equalsIgnoreCase("XBPT")) {
                                        float current = travelExtrasHashMap.get(getString(R.string.crossAirLineBaggage)) == null ? 0.0F : travelExtrasHashMap.get(getString(R.string.crossAirLineBaggage));
                                        travelExtrasHashMap.put(getString(R.string.crossAirLineBaggage), current + ssrAmount);
                                        if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC") && Utils.getSaverClubMemberDetailsResponse != null && Utils.getSaverClubMemberDetailsResponse.actingRole != null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty() && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")) {
                                            gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, ssr.ssrCode, ssrAmount, R.string.crossAirLineBaggage);
                                        }
                                    } else if (ssr.ssrCode.contains("CO2")) {
                                        float current = travelExtrasHashMap.get(getString(R.string.carbon_foot_print)) == null ? 0.0F : travelExtrasHashMap.get(getString(R.string.carbon_foot_print));
                                        travelExtrasHashMap.put(getString(R.string.carbon_foot_print), current + ssrAmount);
                                        if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC") && Utils.getSaverClubMemberDetailsResponse != null && Utils.getSaverClubMemberDetailsResponse.actingRole != null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty() && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")) {
                                            gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, ssr.ssrCode, ssrAmount, R.string.carbon_foot_print);
                                        }
                                    } else if (ssr.ssrCode.contains("VIVA") || ssr.ssrCode.contains("VIV1") || ssr.ssrCode.contains("VIV2") || ssr.ssrCode.contains("VIVC")) {
                                        float current = travelExtrasHashMap.get(getString(R.string.vivlounge)) == null ? 0.0F : travelExtrasHashMap.get(getString(R.string.vivlounge));
                                        // Negative amounts are shown as positive so the row adds
                                        // up to a charge.
                                        if (ssrAmount < 0.0) {
                                            ssrAmount = -ssrAmount;
                                        }
                                        travelExtrasHashMap.put(getString(R.string.vivlounge), current + ssrAmount);
                                        if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC") && Utils.getSaverClubMemberDetailsResponse != null && Utils.getSaverClubMemberDetailsResponse.actingRole != null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty() && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")) {
                                            gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, ssr.ssrCode, ssrAmount, R.string.vivlounge);
                                        }
                                    } else if (ssr.ssrCode.contains("PCRT") || ssr.ssrCode.contains("PCRK") || ssr.ssrCode.contains("PCFK")) {
                                        String pcrKey = getString(R.string.pcr_test) + " (" + getString(R.string.pcrt_jarallah) + ")";
                                        float current = travelExtrasHashMap.get(pcrKey) == null ? 0.0F : travelExtrasHashMap.get(pcrKey);
                                        travelExtrasHashMap.put(pcrKey, current + ssrAmount);
                                        if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC") && Utils.getSaverClubMemberDetailsResponse != null && Utils.getSaverClubMemberDetailsResponse.actingRole != null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty() && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC") && Utils.saversClubSsrsDiscountList != null && !Utils.saversClubSsrsDiscountList.isEmpty()) {
                                            for (int i = 0; i < Utils.saversClubSsrsDiscountList.size(); i++) {
                                                for (int j = 0; j < Utils.saversClubSsrsDiscountList.get(i).ssrCode.size(); j++) {
                                                    if (Utils.saversClubSsrsDiscountList.get(i).ssrCode.get(j).equalsIgnoreCase(ssr.ssrCode) && Utils.saversClubSsrsDiscountList.get(i).discountPercentage != null) {
                                                        float strikeAmount = travelExtrasStrikeHashMap.get(pcrKey) == null ? 0.0F : travelExtrasStrikeHashMap.get(pcrKey);
                                                        if (ssrAmount > 0.0F) {
                                                            // Strike amount is the difference to the
                                                            // undiscounted price: ssrAmount / (100 - pct) * 100
                                                            // - ssrAmount. For example, 80 at 20% gives
                                                            // 80/80*100 - 80 = 20. The display later adds it
                                                            // back to show 100.
                                                            travelExtrasStrikeHashMap.put(pcrKey, strikeAmount + (ssrAmount / (100.0F - Float.valueOf(Utils.saversClubSsrsDiscountList.get(i).discountPercentage)) * 100.0F - ssrAmount));
                                                        } else {
                                                            travelExtrasStrikeHashMap.put(pcrKey, strikeAmount);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    } else if (ssr.ssrCode.contains("PCRI")) {
                                        String pcrKey = getString(R.string.pcr_test) + " (" + getString(R.string.pcri_negative_lab) + ")";
                                        float current = travelExtrasHashMap.get(pcrKey) == null ? 0.0F : travelExtrasHashMap.get(pcrKey);
                                        travelExtrasHashMap.put(pcrKey, current + ssrAmount);
                                        if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC") && Utils.getSaverClubMemberDetailsResponse != null && Utils.getSaverClubMemberDetailsResponse.actingRole != null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty() && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC") && Utils.saversClubSsrsDiscountList != null && !Utils.saversClubSsrsDiscountList.isEmpty()) {
                                            for (int i = 0; i < Utils.saversClubSsrsDiscountList.size(); i++) {
                                                for (int j = 0; j < Utils.saversClubSsrsDiscountList.get(i).ssrCode.size(); j++) {
                                                    if (Utils.saversClubSsrsDiscountList.get(i).ssrCode.get(j).equalsIgnoreCase(ssr.ssrCode) && Utils.saversClubSsrsDiscountList.get(i).discountPercentage != null) {
                                                        float strikeAmount = travelExtrasStrikeHashMap.get(pcrKey) == null ? 0.0F : travelExtrasStrikeHashMap.get(pcrKey);
                                                        if (ssrAmount > 0.0F) {
                                                            travelExtrasStrikeHashMap.put(pcrKey, strikeAmount + (ssrAmount / (100.0F - Float.valueOf(Utils.saversClubSsrsDiscountList.get(i).discountPercentage)) * 100.0F - ssrAmount));
                                                        } else {
                                                            travelExtrasStrikeHashMap.put(pcrKey, strikeAmount);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    } else if (ssr.ssrCode.contains("PCRH")) {
                                        String pcrKey = getString(R.string.pcr_test) + " (" + getString(R.string.kuwait_hospital_lab) + ")";
                                        float current = travelExtrasHashMap.get(pcrKey) == null ? 0.0F : travelExtrasHashMap.get(pcrKey);
                                        travelExtrasHashMap.put(pcrKey, current + ssrAmount);
                                        if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC") && Utils.getSaverClubMemberDetailsResponse != null && Utils.getSaverClubMemberDetailsResponse.actingRole != null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty() && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC") && Utils.saversClubSsrsDiscountList != null && !Utils.saversClubSsrsDiscountList.isEmpty()) {
                                            for (int i = 0; i < Utils.saversClubSsrsDiscountList.size(); i++) {
                                                for (int j = 0; j < Utils.saversClubSsrsDiscountList.get(i).ssrCode.size(); j++) {
                                                    if (Utils.saversClubSsrsDiscountList.get(i).ssrCode.get(j).equalsIgnoreCase(ssr.ssrCode) && Utils.saversClubSsrsDiscountList.get(i).discountPercentage != null) {
                                                        float strikeAmount = travelExtrasStrikeHashMap.get(pcrKey) == null ? 0.0F : travelExtrasStrikeHashMap.get(pcrKey);
                                                        if (ssrAmount > 0.0F) {
                                                            travelExtrasStrikeHashMap.put(pcrKey, strikeAmount + (ssrAmount / (100.0F - Float.valueOf(Utils.saversClubSsrsDiscountList.get(i).discountPercentage)) * 100.0F - ssrAmount));
                                                        } else {
                                                            travelExtrasStrikeHashMap.put(pcrKey, strikeAmount);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    } else if (ssr.ssrCode.contains("PFL")) {
                                        float current = travelExtrasHashMap.get(getString(R.string.pflytext2)) == null ? 0.0F : travelExtrasHashMap.get(getString(R.string.pflytext2));
                                        if (ssrAmount < 0.0) {
                                            ssrAmount = -ssrAmount;
                                        }
                                        travelExtrasHashMap.put(getString(R.string.pflytext2), current + ssrAmount);
                                        if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC") && Utils.getSaverClubMemberDetailsResponse != null && Utils.getSaverClubMemberDetailsResponse.actingRole != null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty() && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")) {
                                            gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, ssr.ssrCode, ssrAmount, R.string.pflytext2);
                                        }
                                    } else if (!Utils.getDutyFreeNameEng(this, ssr.ssrCode).isEmpty()) {
                                        float current = travelExtrasHashMap.get(getString(R.string.Duty_free)) == null ? 0.0F : travelExtrasHashMap.get(getString(R.string.Duty_free));
                                        travelExtrasHashMap.put(getString(R.string.Duty_free), current + ssrAmount);
                                        if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC") && Utils.getSaverClubMemberDetailsResponse != null && Utils.getSaverClubMemberDetailsResponse.actingRole != null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty() && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")) {
                                            gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, ssr.ssrCode, ssrAmount, R.string.Duty_free);
                                        }
                                    } else if (ssr.ssrCode.equalsIgnoreCase("SF") || ssr.ssrCode.equalsIgnoreCase("SF1") || ssr.feeType.equalsIgnoreCase("SeatFee")) {
                                        float current = travelExtrasHashMap.get(getString(R.string.seat)) == null ? 0.0F : travelExtrasHashMap.get(getString(R.string.seat));
                                        // free seats are left out when a bundle package is selected
                                        if (!(ssrAmount <= 0.0) || !SingeltonClass.Instance().isBundlePackageSectionSelected()) {
                                            travelExtrasHashMap.put(getString(R.string.seat), current + ssrAmount);
                                        }
                                        // Seat strike amounts come from every seat charge in
                                        // bookingData, not from this SSR alone.
                                        for (int i = 0; i < this.bookingData.data.booking.breakdown.passengerTotals.seat.charges.size(); i++) {
                                            if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC") && Utils.getSaverClubMemberDetailsResponse != null && Utils.getSaverClubMemberDetailsResponse.actingRole != null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty() && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")) {
                                                gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, this.bookingData.data.booking.breakdown.passengerTotals.seat.charges.get(i).code, this.bookingData.data.booking.breakdown.passengerTotals.seat.charges.get(i).amount.floatValue(), R.string.seat);
                                            }
                                        }
                                    } else if (ssr.ssrCode.contains("PCAR") || ssr.ssrCode.contains("PFLY")) {
                                        float current = travelExtrasHashMap.get(getString(R.string.pflytext1)) == null ? 0.0F : travelExtrasHashMap.get(getString(R.string.pflytext1));
                                        if (ssrAmount < 0.0) {
                                            ssrAmount = -ssrAmount;
                                        }
                                        travelExtrasHashMap.put(getString(R.string.pflytext1), current + ssrAmount);
                                        if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC") && Utils.getSaverClubMemberDetailsResponse != null && Utils.getSaverClubMemberDetailsResponse.actingRole != null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty() && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")) {
                                            gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, ssr.ssrCode, ssrAmount, R.string.pflytext1);
                                        }
                                    } else if (ssr.ssrCode.contains("PFCI")) {
                                        float current = travelExtrasHashMap.get(getString(R.string.pflytext2)) == null ? 0.0F : travelExtrasHashMap.get(getString(R.string.pflytext2));
                                        if (ssrAmount < 0.0) {
                                            ssrAmount = -ssrAmount;
                                        }
                                        travelExtrasHashMap.put(getString(R.string.pflytext2), current + ssrAmount);
                                        if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC") && Utils.getSaverClubMemberDetailsResponse != null && Utils.getSaverClubMemberDetailsResponse.actingRole != null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty() && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")) {
                                            gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, ssr.ssrCode, ssrAmount, R.string.pflytext2);
                                        }
                                    } else if (ssr.ssrCode.contains("MINS")) {
                                        float current = travelExtrasHashMap.get(getString(R.string.insurance)) == null ? 0.0F : travelExtrasHashMap.get(getString(R.string.insurance));
                                        if (ssrAmount < 0.0) {
                                            ssrAmount = -ssrAmount;
                                        }
                                        travelExtrasHashMap.put(getString(R.string.insurance), current + ssrAmount);
                                        if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC") && Utils.getSaverClubMemberDetailsResponse != null && Utils.getSaverClubMemberDetailsResponse.actingRole != null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty() && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")) {
                                            gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, ssr.ssrCode, ssrAmount, R.string.insurance);
                                        }
                                    } else if (ssr.ssrCode.contains("CO2")) {
                                        float current = travelExtrasHashMap.get(getString(R.string.carbon_foot_print)) == null ? 0.0F : travelExtrasHashMap.get(getString(R.string.carbon_foot_print));
                                        if (ssrAmount < 0.0) {
                                            ssrAmount = -ssrAmount;
                                        }
                                        travelExtrasHashMap.put(getString(R.string.carbon_foot_print), current + ssrAmount);
                                        if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC") && Utils.getSaverClubMemberDetailsResponse != null && Utils.getSaverClubMemberDetailsResponse.actingRole != null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty() && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")) {
                                            gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, ssr.ssrCode, ssrAmount, R.string.carbon_foot_print);
                                        }
                                    } else if (ssr.ssrCode.contains("VIVA") || ssr.ssrCode.contains("VIV1") || ssr.ssrCode.contains("VIV2") || ssr.ssrCode.contains("VIVC")) {
                                        float current = travelExtrasHashMap.get(getString(R.string.vivlounge)) == null ? 0.0F : travelExtrasHashMap.get(getString(R.string.vivlounge));
                                        if (ssrAmount < 0.0) {
                                            ssrAmount = -ssrAmount;
                                        }
                                        travelExtrasHashMap.put(getString(R.string.vivlounge), current + ssrAmount);
                                        if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC") && Utils.getSaverClubMemberDetailsResponse != null && Utils.getSaverClubMemberDetailsResponse.actingRole != null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty() && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")) {
                                            gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, ssr.ssrCode, ssrAmount, R.string.vivlounge);
                                        }
                                    } else if (ssr.ssrCode.equalsIgnoreCase("WCHS") || ssr.ssrCode.equalsIgnoreCase("WCHC") || ssr.ssrCode.equalsIgnoreCase("WCHR")) {
                                        float current = travelExtrasHashMap.get(getString(R.string.wheelchair_service)) == null ? 0.0F : travelExtrasHashMap.get(getString(R.string.wheelchair_service));
                                        if (ssrAmount < 0.0) {
                                            ssrAmount = -ssrAmount;
                                        }
                                        travelExtrasHashMap.put(getString(R.string.wheelchair_service), current + ssrAmount);
                                        if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC") && Utils.getSaverClubMemberDetailsResponse != null && Utils.getSaverClubMemberDetailsResponse.actingRole != null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty() && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")) {
                                            gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, ssr.ssrCode, ssrAmount, R.string.wheelchair_service);
                                        }
                                    } else if (ssr.ssrCode.equalsIgnoreCase("SPEQ") || ssr.ssrCode.equalsIgnoreCase("MUSI") || ssr.ssrCode.equalsIgnoreCase("TVS1") || ssr.ssrCode.equalsIgnoreCase("TVS2") || ssr.ssrCode.equalsIgnoreCase("NSBG")) {
                                        float current = travelExtrasHashMap.get(getString(R.string.non_standard_baggage_text)) == null ? 0.0F : travelExtrasHashMap.get(getString(R.string.non_standard_baggage_text));
                                        if (ssrAmount < 0.0) {
                                            ssrAmount = -ssrAmount;
                                        }
                                        travelExtrasHashMap.put(getString(R.string.non_standard_baggage_text), current + ssrAmount);
                                        if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC") && Utils.getSaverClubMemberDetailsResponse != null && Utils.getSaverClubMemberDetailsResponse.actingRole != null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty() && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")) {
                                            gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, ssr.ssrCode, ssrAmount, R.string.non_standard_baggage_text);
                                        }
                                    } else if (ssr.ssrCode.equalsIgnoreCase("HSPC")) {
                                        float current = travelExtrasHashMap.get(getString(R.string.Special_Assistance)) == null ? 0.0F : travelExtrasHashMap.get(getString(R.string.Special_Assistance));
                                        if (ssrAmount < 0.0) {
                                            ssrAmount = -ssrAmount;
                                        }
                                        travelExtrasHashMap.put(getString(R.string.Special_Assistance), current + ssrAmount);
                                        if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC") && Utils.getSaverClubMemberDetailsResponse != null && Utils.getSaverClubMemberDetailsResponse.actingRole != null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty() && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")) {
                                            gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, ssr.ssrCode, ssrAmount, R.string.Special_Assistance);
                                        }
                                    } else if (ssr.ssrCode.equalsIgnoreCase("HMAD") || ssr.ssrCode.equalsIgnoreCase("HMAA")) {
                                        float current = travelExtrasHashMap.get(getString(R.string.Meet_And_Assist)) == null ? 0.0F : travelExtrasHashMap.get(getString(R.string.Meet_And_Assist));
                                        if (ssrAmount < 0.0) {
                                            ssrAmount = -ssrAmount;
                                        }
                                        travelExtrasHashMap.put(getString(R.string.Meet_And_Assist), current + ssrAmount);
                                        if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC") && Utils.getSaverClubMemberDetailsResponse != null && Utils.getSaverClubMemberDetailsResponse.actingRole != null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty() && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")) {
                                            gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, ssr.ssrCode, ssrAmount, R.string.Meet_And_Assist);
                                        }
                                    } else if (ssr.ssrCode.equalsIgnoreCase("HVIS")) {
                                        float current = travelExtrasHashMap.get(getString(R.string.Visa_Delivery_AndImmigration_support)) == null ? 0.0F : travelExtrasHashMap.get(getString(R.string.Visa_Delivery_AndImmigration_support));
                                        if (ssrAmount < 0.0) {
                                            ssrAmount = -ssrAmount;
                                        }
                                        travelExtrasHashMap.put(getString(R.string.Visa_Delivery_AndImmigration_support), current + ssrAmount);
                                        if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC") && Utils.getSaverClubMemberDetailsResponse != null && Utils.getSaverClubMemberDetailsResponse.actingRole != null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty() && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")) {
                                            gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, ssr.ssrCode, ssrAmount, R.string.Visa_Delivery_AndImmigration_support);
                                        }
                                    } else if (ssr.ssrCode.equalsIgnoreCase("UM")) {
                                        float current = travelExtrasHashMap.get(getString(R.string.unaccompained_minor)) == null ? 0.0F : travelExtrasHashMap.get(getString(R.string.unaccompained_minor));
                                        if (ssrAmount < 0.0) {
                                            ssrAmount = -ssrAmount;
                                        }
                                        travelExtrasHashMap.put(getString(R.string.unaccompained_minor), current + ssrAmount);
                                        if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC") && Utils.getSaverClubMemberDetailsResponse != null && Utils.getSaverClubMemberDetailsResponse.actingRole != null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty() && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")) {
                                            gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, ssr.ssrCode, ssrAmount, R.string.unaccompained_minor);
                                        }
                                    } else if (Utils.flyAHeadSettingDetailsResponseData != null && Utils.flyAHeadSettingDetailsResponseData.response != null && Utils.flyAHeadSettingDetailsResponseData.response.data != null && Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes != null && !Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes.isEmpty()) {
                                        for (String eligibleCode : Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes) {
                                            if (eligibleCode != null && !eligibleCode.isEmpty() && ssr.ssrCode.equalsIgnoreCase(eligibleCode)) {
                                                float current = travelExtrasHashMap.get(flyAHeadTextName) == null ? 0.0F : travelExtrasHashMap.get(flyAHeadTextName);
                                                if (ssrAmount < 0.0) {
                                                    ssrAmount = -ssrAmount;
                                                }
                                                travelExtrasHashMap.put(flyAHeadTextName, current + ssrAmount);
                                                if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC") && Utils.getSaverClubMemberDetailsResponse != null && Utils.getSaverClubMemberDetailsResponse.actingRole != null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty() && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")) {
                                                    gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, ssr.ssrCode, ssrAmount, Integer.getInteger(flyAHeadTextName));
                                                }
                                            }
                                        }
                                    }
                                }
                                // This overwrites any earlier gst_text entry for the journey with
                                // the SSR tax total.
                                if (ssrTaxAmount > 0.0) {
                                    travelExtrasHashMap.put(getString(R.string.gst_text), ssrTaxAmount);
                                }
                            }
                        }
                    }

                    Set<Map.Entry<String, Float>> set = passengesHashMap.entrySet();
                    Set<Map.Entry<String, Float>> setStrike = passengesStrikeHashMap.entrySet();
                    for (Map.Entry<String, Float> me : set) {
                        // Float.toString renders zero as "0.0". That string is what marks an empty
                        // row below.
                        String amountFare = me.getValue().toString();
                        System.out.print(me.getKey() + ": ");
                        System.out.println(me.getValue());
                        String key = me.getKey().toString();

                        final View cView1 = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.fare_item_layout, null);
                        RelativeLayout journeyLayout = cView1.findViewById(R.id.Journey_layout);
                        RelativeLayout layout = cView1.findViewById(R.id.fare_type_and_amount_layout);
                        TextView Journey_from_to_text = cView1.findViewById(R.id.Journey_from_to_text);
                        TextView typetext = cView1.findViewById(R.id.fare_type);
                        TextView amount = cView1.findViewById(R.id.fare_amount);
                        LinearLayout saverClubDiscountLayout = cView1.findViewById(R.id.savers_club_discount_layout);
                        TextView savers_strike_amount_textView = cView1.findViewById(R.id.saver_club_strike_amount);
                        LinearLayout passenger_type_layout = cView1.findViewById(R.id.passenger_type_layout);
                        TextView passenger_count = cView1.findViewById(R.id.total_each_passenger_count);
                        saverClubDiscountLayout.setVisibility(View.GONE);

                        Journey_from_to_text.setTypeface(AppController.mediumFont);
                        typetext.setTypeface(AppController.regularFont);
                        amount.setTypeface(AppController.regularFont);
                        // Only the adult row carries the journey heading, so adult must be the
                        // first entry put in the map.
                        if (key.contains(getString(R.string.adult))) {
                            if (key.contains(getString(R.string.adult))) {
                                journeyLayout.setVisibility(View.VISIBLE);
                                Journey_from_to_text.setText(from);
                                passenger_type_layout.setVisibility(View.VISIBLE);
                                if (unaccompaniedminorcount > 0) {
                                    passenger_count.setText("" + unaccompaniedminorcount);
                                } else {
                                    passenger_count.setText("" + adultCount);
                                }
                            } else {
                                journeyLayout.setVisibility(View.GONE);
                                passenger_type_layout.setVisibility(View.GONE);
                            }
                        } else if (key.contains(getString(R.string.child))) {
                            if (key.contains(getString(R.string.child))) {
                                passenger_type_layout.setVisibility(View.VISIBLE);
                                passenger_count.setText("" + childCount);
                            } else {
                                journeyLayout.setVisibility(View.GONE);
                                passenger_type_layout.setVisibility(View.GONE);
                            }
                        } else if (key.contains(getString(R.string.duo_seat))) {
                            if (key.contains(getString(R.string.duo_seat))) {
                                passenger_type_layout.setVisibility(View.VISIBLE);
                                passenger_count.setText("" + duoSeatCount);
                            } else {
                                journeyLayout.setVisibility(View.GONE);
                                passenger_type_layout.setVisibility(View.GONE);
                            }
                        } else if (key.contains(getString(R.string.infant))) {
                            if (key.contains(getString(R.string.infant))) {
                                passenger_type_layout.setVisibility(View.VISIBLE);
                                passenger_count.setText("" + infantCount);
                            } else {
                                passenger_type_layout.setVisibility(View.GONE);
                            }
                        }

                        // Zero rows are hidden, except passenger rows whose type is actually
                        // present in the booking. Those rows show 0.
                        if (amountFare != null && !amountFare.equalsIgnoreCase("0.0")) {
                            layout.setVisibility(View.VISIBLE);
                            typetext.setText("" + me.getKey());
                            if (me.getKey().toString().equalsIgnoreCase(getString(R.string.gst_text))) {
                                typetext.setGravity(Utils.viewAlignHandleBasedOnLang());
                            }
                            if (me.getKey().equals(getString(R.string.discountfee))) {
                                amount.setText(Utils.currency + " " + Utils.showPrice(me.getValue().toString()));
                            } else {
                                amount.setText(Utils.currency + " " + Utils.showPrice(me.getValue().toString()));
                            }
                        } else {
                            layout.setVisibility(View.GONE);
                            typetext.setVisibility(View.GONE);
                            if (key.contains(getString(R.string.adult))) {
                                if (adultCount > 0 || unaccompaniedminorcount > 0) {
                                    typetext.setVisibility(View.VISIBLE);
                                    typetext.setText("" + me.getKey());
                                    layout.setVisibility(View.VISIBLE);
                                    amount.setText(Utils.currency + " " + Utils.showPrice(me.getValue().toString()));
                                } else if (adultCount == 0) {
                                    layout.setVisibility(View.GONE);
                                }
                            } else if (key.contains(getString(R.string.child))) {
                                if (childCount > 0) {
                                    typetext.setVisibility(View.VISIBLE);
                                    typetext.setText("" + me.getKey());
                                    layout.setVisibility(View.VISIBLE);
                                    amount.setText(Utils.currency + " " + Utils.showPrice(me.getValue().toString()));
                                } else if (childCount == 0) {
                                    layout.setVisibility(View.GONE);
                                }
                            } else if (key.contains(getString(R.string.duo_seat))) {
                                if (duoSeatCount > 0) {
                                    typetext.setVisibility(View.VISIBLE);
                                    typetext.setText("" + me.getKey());
                                    layout.setVisibility(View.VISIBLE);
                                    amount.setText(Utils.currency + " " + Utils.showPrice(me.getValue().toString()));
                                } else if (duoSeatCount == 0) {
                                    layout.setVisibility(View.GONE);
                                }
                            } else if (key.contains(getString(R.string.infant))) {
                                if (infantCount > 0) {
                                    typetext.setVisibility(View.VISIBLE);
                                    typetext.setText("" + me.getKey());
                                    layout.setVisibility(View.VISIBLE);
                                    amount.setText(Utils.currency + " " + Utils.showPrice(me.getValue().toString()));
                                } else if (infantCount == 0) {
                                    layout.setVisibility(View.GONE);
                                }
                            }
                        }

                        try {
                            // Strike rows are matched by key. A zero or missing strike hides the
                            // savers club line.
                            for (Map.Entry<String, Float> me1 : setStrike) {
                                if (me1.getKey().equals(me.getKey())) {
                                    String amountFareStrike = me1.getValue().toString();
                                    if (amountFareStrike != null && !amountFareStrike.equalsIgnoreCase("0.0")) {
                                        saverClubDiscountLayout.setVisibility(View.VISIBLE);
                                        me1.getValue().toString();
                                        savers_strike_amount_textView.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                        savers_strike_amount_textView.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(me1.getValue().toString())));
                                        break;
                                    }
                                    saverClubDiscountLayout.setVisibility(View.GONE);
                                    break;
                                }
                                saverClubDiscountLayout.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        dyn_layout.addView(cView1);
                    }

                    Set<Map.Entry<String, Float>> travelExtrasSet = travelExtrasHashMap.entrySet();
                    Set<Map.Entry<String, Float>> travelExtrasStrikeSet = travelExtrasStrikeHashMap.entrySet();
                    int travelExtraPosition = 0;
                    for (Map.Entry<String, Float> me : travelExtrasSet) {
                        travelExtraPosition++;
                        View cView1 = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.fare_item_layout, null);
                        TextView typetext = cView1.findViewById(R.id.fare_type);
                        TextView amount = cView1.findViewById(R.id.fare_amount);
                        RelativeLayout travelExtraLayout = cView1.findViewById(R.id.Journey_wise_travel_extra_layout);
                        TextView travelExtraText = cView1.findViewById(R.id.travelExtra_text);
                        LinearLayout saverClubDiscountLayout = cView1.findViewById(R.id.savers_club_discount_layout);
                        TextView savers_strike_amount_textView = cView1.findViewById(R.id.saver_club_strike_amount);
                        ImageView saversClubImage = cView1.findViewById(R.id.saversClubImage);
                        ImageView only_saversClubImage_view = cView1.findViewById(R.id.only_saversClubImage_view);
                        typetext.setTypeface(AppController.regularFont);
                        amount.setTypeface(AppController.regularFont);
                        // the travel extras heading is shown on the first row only
                        if (travelExtraPosition == 1) {
                            travelExtraLayout.setVisibility(View.VISIBLE);
                            travelExtraText.setText(getString(R.string.traveltext));
                        } else {
                            travelExtraLayout.setVisibility(View.GONE);
                        }

                        try {
                            for (Map.Entry<String, Float> me1 : travelExtrasStrikeSet) {
                                if (me1.getKey().equals(me.getKey())) {
                                    String amountFareStrike = me1.getValue().toString();
                                    if (amountFareStrike != null && !amountFareStrike.equalsIgnoreCase("0.0")) {
                                        saverClubDiscountLayout.setVisibility(View.VISIBLE);
                                        // The travel extras map holds only the saved difference,
                                        // so the struck-out price is amount + difference.
                                        double strikeTotal = Double.parseDouble(me.getValue().toString()) + Double.parseDouble(me1.getValue().toString());
                                        savers_strike_amount_textView.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(strikeTotal)));
                                        savers_strike_amount_textView.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                        break;
                                    }
                                    // A strike of exactly zero still shows the club badge, without
                                    // a price.
                                    if (amountFareStrike.equalsIgnoreCase("0.0")) {
                                        saverClubDiscountLayout.setVisibility(View.GONE);
                                        only_saversClubImage_view.setVisibility(View.VISIBLE);
                                        break;
                                    }
                                    saverClubDiscountLayout.setVisibility(View.GONE);
                                    break;
                                }
                                saverClubDiscountLayout.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        typetext.setText("" + me.getKey());
                        if (me.getKey().toString().equalsIgnoreCase(getString(R.string.gst_text))) {
                            typetext.setGravity(Utils.viewAlignHandleBasedOnLang());
                        }
                        amount.setText(Utils.currency + " " + Utils.showPrice(me.getValue().toString()));
                        dyn_layout.addView(cView1);
                    }

                    // booking-level fees are shown once, after the last journey
                    if (details.data.booking.journeys.size() > 0 && a == details.data.booking.journeys.size() - 1) {
                        try {
                            if (details.data.booking.breakdown.passengerTotals.services != null) {
                                double insuranceTotal = 0.0;
                                double dFarTotal = 0.0;
                                double carbonOffsetTotal = 0.0;
                                double cFarTotal = 0.0;
                                for (Breakdown.Charges charges : details.data.booking.breakdown.passengerTotals.services.charges) {
                                    if (charges.code.contains("MINS")) {
                                        if (charges.amount.floatValue() < 0.0) {
                                            // This turns the charge amount positive in the model
                                            // itself, not just for display.
                                            charges.amount = -charges.amount;
                                        }
                                        insuranceTotal += (double) charges.amount;
                                    } else if (charges.code.contains("CO2")) {
                                        if (charges.amount.floatValue() < 0.0) {
                                            charges.amount = -charges.amount;
                                        }
                                        carbonOffsetTotal += (double) charges.amount;
                                    } else if (charges.code.equalsIgnoreCase("DFAR")) {
                                        // DFAR and CFAR count only negative charges, as their
                                        // absolute value. Positive ones are ignored.
                                        if (charges.amount.floatValue() < 0.0) {
                                            dFarTotal += (double) Math.abs(charges.amount.floatValue());
                                        }
                                    } else if (charges.code.equalsIgnoreCase("CFAR") && charges.amount.floatValue() < 0.0) {
                                        cFarTotal += (double) Math.abs(charges.amount.floatValue());
                                    }
                                }
                                if (insuranceTotal > 0.0) {
                                    insurance_layout.setVisibility(View.VISIBLE);
                                    insurance_amount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(insuranceTotal)));
                                } else {
                                    insurance_layout.setVisibility(View.GONE);
                                }
                                try {
                                    if (paymentGatewayFeeAmount > 0.0F) {
                                        psf_layout.setVisibility(View.VISIBLE);
                                        String serviceChargesText;
                                        // The Arabic text is used when either the device locale or
                                        // the language locale is "ar". An empty text keeps the
                                        // layout's default label.
                                        if ((Utils.devicelocale == null || !Utils.devicelocale.equalsIgnoreCase("ar")) && (Utils.languagelocale == null || !Utils.languagelocale.equalsIgnoreCase("ar"))) {
                                            if (Utils.crossAirlineResourcesResponse != null && Utils.crossAirlineResourcesResponse.serviceChanrgesText != null && Utils.crossAirlineResourcesResponse.serviceChanrgesText.en != null && !Utils.crossAirlineResourcesResponse.serviceChanrgesText.en.isEmpty()) {
                                                serviceChargesText = Utils.crossAirlineResourcesResponse.serviceChanrgesText.en;
                                            } else {
                                                serviceChargesText = "";
                                            }
                                        } else if (Utils.crossAirlineResourcesResponse != null && Utils.crossAirlineResourcesResponse.serviceChanrgesText != null && Utils.crossAirlineResourcesResponse.serviceChanrgesText.ar != null && !Utils.crossAirlineResourcesResponse.serviceChanrgesText.ar.isEmpty()) {
                                            serviceChargesText = Utils.crossAirlineResourcesResponse.serviceChanrgesText.ar;
                                        } else {
                                            serviceChargesText = "";
                                        }
                                        if (serviceChargesText != null && !serviceChargesText.isEmpty()) {
                                            psf_text.setText(serviceChargesText);
                                        }
                                        psf_amount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(paymentGatewayFeeAmount)));
                                    } else {
                                        psf_layout.setVisibility(View.GONE);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if (carbonOffsetTotal > 0.0) {
                                    carbon_off_set_layout.setVisibility(View.VISIBLE);
                                    carbon_off_set_amount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(carbonOffsetTotal)));
                                } else {
                                    carbon_off_set_layout.setVisibility(View.GONE);
                                }
                                if (dFarTotal > 0.0) {
                                    dfarfee_layout.setVisibility(View.VISIBLE);
                                    dFarFee_text.setText(getString(R.string.dfar_text));
                                    dFarFee_amount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(dFarTotal)));
                                } else {
                                    dfarfee_layout.setVisibility(View.GONE);
                                }
                                if (cFarTotal > 0.0) {
                                    cfarfee_layout.setVisibility(View.VISIBLE);
                                    cFarFee_text.setText(getString(R.string.cfar_text));
                                    cFarFee_amount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(cFarTotal)));
                                } else {
                                    cfarfee_layout.setVisibility(View.GONE);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        List<Booking.Services> opfServicesList = new ArrayList<>();
                        HashMap<String, Double> tripAddAmountsHashMap = new LinkedHashMap<>();
                        try {
                            if (details.data.booking.passengers != null && details.data.booking.passengers.size() > 0) {
                                for (int a1 = 0; a1 < details.data.booking.passengers.size(); a1++) {
                                    if (details.data.booking.passengers.get(a1).value.fees != null && details.data.booking.passengers.get(a1).value.fees.size() > 0) {
                                        for (int b = 0; b < details.data.booking.passengers.get(a1).value.fees.size(); b++) {
                                            Booking.Services fee = details.data.booking.passengers.get(a1).value.fees.get(b);
                                            if (fee.code != null) {
                                                if (!fee.code.isEmpty() && !fee.code.isEmpty() && fee.code.toUpperCase().equalsIgnoreCase("OPF") && !fee.override) {
                                                    opfServicesList.add(fee);
                                                }
                                            }
                                            // A fee whose note contains "orderId" is listed under
                                            // the trip-add name configured for its code, in Arabic
                                            // or English following languagelocale, then
                                            // devicelocale.
                                            if (details.data.booking.passengers.get(a1).value.fees != null && !details.data.booking.passengers.get(a1).value.fees.isEmpty() && fee.note != null && fee.note.contains("orderId") && Utils.tripAddSettingDetailsResponseModel != null && Utils.tripAddSettingDetailsResponseModel.response != null && Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings != null && Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData != null && !Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData.isEmpty()) {
                                                for (int c = 0; c < Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData.size(); c++) {
                                                    if (fee.code != null && !fee.code.isEmpty() && fee.code.equalsIgnoreCase(Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData.get(c).ssrFeecode)) {
                                                        String tripAddName;
                                                        if (Utils.languagelocale != null) {
                                                            if (Utils.languagelocale.equalsIgnoreCase("ar")) {
                                                                tripAddName = Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData.get(c).tripAddName.ar;
                                                            } else {
                                                                tripAddName = Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData.get(c).tripAddName.en;
                                                            }
                                                        } else if (Utils.devicelocale != null && Utils.devicelocale.equalsIgnoreCase("ar")) {
                                                            tripAddName = Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData.get(c).tripAddName.ar;
                                                        } else {
                                                            tripAddName = Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData.get(c).tripAddName.en;
                                                        }
                                                        if (fee.serviceCharges != null && !fee.serviceCharges.isEmpty()) {
                                                            double tripAddAmount = 0.0;
                                                            for (Booking.ServiceCharge charge : fee.serviceCharges) {
                                                                if (charge.amount != 0.0) {
                                                                    tripAddAmount += (double) Math.abs(charge.amount);
                                                                    if (tripAddAmountsHashMap.containsKey(tripAddName)) {
                                                                        tripAddAmountsHashMap.put(tripAddName, tripAddAmountsHashMap.get(tripAddName) + tripAddAmount);
                                                                    } else {
                                                                        tripAddAmountsHashMap.put(tripAddName, tripAddAmount);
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
                            try {
                                if (!tripAddAmountsHashMap.isEmpty()) {
                                    tripAddProduct_Amount_layout.removeAllViews();
                                    tripAddProduct_Amount_layout.setVisibility(View.VISIBLE);
                                    for (Map.Entry<String, Double> tripAddEntry : tripAddAmountsHashMap.entrySet()) {
                                        String tripAddName = tripAddEntry.getKey();
                                        Double tripAddAmount = tripAddEntry.getValue();
                                        View tripAddView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.tripadd_product_amount_layout, null);
                                        CustomTextView tripAddProductNameText = tripAddView.findViewById(R.id.tripAddProduct_Name_text);
                                        CustomTextView tripAddProductAmountText = tripAddView.findViewById(R.id.tripAddProduct_amount);
                                        tripAddProductNameText.setText(tripAddName);
                                        // When the screen was reached from a flight modification,
                                        // trip-add names are struck through.
                                        if ("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)) {
                                            tripAddProductNameText.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                        }
                                        tripAddProductAmountText.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(tripAddAmount)));
                                        tripAddProduct_Amount_layout.addView(tripAddView);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (opfServicesList.size() > 0) {
                            float serviceFeeAmount = 0.0F;
                            for (Booking.Services ss : opfServicesList) {
                                if (ss.serviceCharges != null && ss.serviceCharges.size() > 0) {
                                    for (Booking.ServiceCharge ssCharge : ss.serviceCharges) {
                                        if (ssCharge.amount > 0.0) {
                                            serviceFeeAmount = serviceFeeAmount + ssCharge.amount;
                                        }
                                    }
                                }
                            }
                            if (serviceFeeAmount > 0.0F) {
                                servicefee_layout.setVisibility(View.GONE);
                                servicefee_text.setText(getString(R.string.serviceFee_text));
                                servicefee_amount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(serviceFeeAmount)));
                            } else {
                                servicefee_layout.setVisibility(View.GONE);
                            }
                        } else {
                            servicefee_layout.setVisibility(View.GONE);
                        }

                        float spoilageTotal;
                        try {
                            if (this.bookingData.data.booking.breakdown != null && this.bookingData.data.booking.breakdown.passengerTotals != null && this.bookingData.data.booking.breakdown.passengerTotals.spoilage != null && this.bookingData.data.booking.breakdown.passengerTotals.spoilage != null && this.bookingData.data.booking.breakdown.passengerTotals.spoilage.total > 0.0) {
                                spoilageTotal = this.bookingData.data.booking.breakdown.passengerTotals.spoilage.total;
                            } else {
                                spoilageTotal = 0.0F;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            spoilageTotal = 0.0F;
                        }
                        if (spoilageTotal > 0.0) {
                            spoilagefee_layout.setVisibility(View.VISIBLE);
                            spoilagefee_text.setText(getString(R.string.spoilage_text));
                            spoilagefee_amount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(spoilageTotal)));
                        } else {
                            spoilagefee_layout.setVisibility(View.GONE);
                        }

                        try {
                            if (this.bookingData != null && this.bookingData.data != null && this.bookingData.data.booking != null) {
                                float fareLockAmount = 0.0F;
                                boolean isFareLockFee = false;
                                if (this.bookingData.data.booking.passengers != null) {
                                    for (int p = 0; p < this.bookingData.data.booking.passengers.size(); p++) {
                                        if (this.bookingData.data.booking.passengers.get(p).value != null && this.bookingData.data.booking.passengers.get(p).value.fees != null) {
                                            for (int f = 0; f < this.bookingData.data.booking.passengers.get(p).value.fees.size(); f++) {
                                                Booking.Services fee = this.bookingData.data.booking.passengers.get(p).value.fees.get(f);
                                                if (fee.code != null && Utils.getfarelockfeedetails != null && Utils.getfarelockfeedetails.response != null && Utils.getfarelockfeedetails.response.holdFareRules != null) {
                                                    for (int r = 0; r < Utils.getfarelockfeedetails.response.holdFareRules.size(); r++) {
                                                        if (fee.code.equalsIgnoreCase(Utils.getfarelockfeedetails.response.holdFareRules.get(r).feeCode)) {
                                                            // The fare-lock amount shown comes from the matching
                                                            // rule, not from the fee. Only the fee's first
                                                            // charge is checked for a non-zero value.
                                                            if (fee.serviceCharges != null && fee.serviceCharges.get(0).amount != 0.0) {
                                                                fareLockAmount = Float.parseFloat(Utils.getfarelockfeedetails.response.holdFareRules.get(r).amount);
                                                            }
                                                            isFareLockFee = true;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                if (isFareLockFee && fareLockAmount != 0.0) {
                                    farelock_layout.setVisibility(View.VISIBLE);
                                    farelock_amount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(fareLockAmount)));
                                    farelock_amount.setTypeface(AppController.regularFont);
                                    farelock_text.setTypeface(AppController.regularFont);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                // Each later check overwrites the earlier text. With both bundles selected, the
                // total is balanceDue plus both bundle totals.
                try {
                    if (Utils.firstFlightSelectedBundle.value != null) {
                        this.amount.setText(Utils.currency + " " + Utils.showPrice((details.data.booking.breakdown.balanceDue + firstBundTotalprice) + ""));
                        amount1.setText(Utils.currency + " " + Utils.showPrice("" + (details.data.booking.breakdown.balanceDue + firstBundTotalprice)));
                    }
                    if (Utils.secondFlightSelectedBundle.value != null) {
                        this.amount.setText(Utils.currency + " " + Utils.showPrice("" + (details.data.booking.breakdown.balanceDue + secondBundTotalprice)));
                        amount1.setText(Utils.currency + " " + Utils.showPrice("" + (details.data.booking.breakdown.balanceDue + secondBundTotalprice)));
                    }
                    if (Utils.firstFlightSelectedBundle.value != null && Utils.secondFlightSelectedBundle.value != null) {
                        this.amount.setText(Utils.currency + " " + Utils.showPrice("" + (details.data.booking.breakdown.balanceDue + firstBundTotalprice + secondBundTotalprice)));
                        amount1.setText(Utils.currency + " " + Utils.showPrice("" + (details.data.booking.breakdown.balanceDue + firstBundTotalprice + secondBundTotalprice)));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Infant totals are stored in SingeltonClass only when an infant breakdown exists.
            if (details.data.booking.breakdown.passengerTotals.infant != null) {
                SingeltonClass.Instance().setInfantfee(details.data.booking.breakdown.passengerTotals.infant.total);
                SingeltonClass.Instance().setInfanttax(details.data.booking.breakdown.passengerTotals.infant.taxes);
            }

            // The journey discount is stored only for roles other than "WWWC", and only when it is
            // non-zero.
            if (!Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                if (details.data.booking.breakdown.journeyTotals != null) {
                    if ((details.data.booking.breakdown.journeyTotals.totalDiscount) != 0) {
                        SingeltonClass.Instance().setDiscountfare(details.data.booking.breakdown.journeyTotals.totalDiscount);
                    }
                }
            }

            if (details.data.booking.breakdown.journeyTotals != null) {
                if ((details.data.booking.breakdown.passengerTotals.infant != null)) {
                    // Without an infant breakdown, 0 is passed as the infant total.
                    SingeltonClass.Instance().setFares(details.data.booking.breakdown.journeyTotals.totalAmount, details.data.booking.breakdown.journeyTotals.totalTax, details.data.booking.breakdown.passengerTotals.infant.total);
                } else {
                    SingeltonClass.Instance().setFares(details.data.booking.breakdown.journeyTotals.totalAmount, details.data.booking.breakdown.journeyTotals.totalTax, 0.0F);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        checkClassRService();
    }

}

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
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class SummaryActivity extends BaseActivity {
    private int adultCounter;
    private MealsModel bookingData;
    private TextView carbon_off_set_amount;
    private RelativeLayout carbon_off_set_layout;
    private TextView cfarfee_amount;
    private RelativeLayout cfarfee_layout;
    private TextView cfarfee_text;
    private int childCounter;
    private TextView dfarfee_amount;
    private RelativeLayout dfarfee_layout;
    private TextView dfarfee_text;
    private int duoSeatCount;
    private LinearLayout dyn_layout;
    private TextView farelock_amount;
    private RelativeLayout farelock_layout;
    private TextView farelock_text;
    private String flightReference;
    private boolean fromCheckIn;
    private boolean fromManageBook;
    int infant;
    private int infantCounter;
    private TextView insurance_amount;
    private RelativeLayout insurance_layout;
    private String previousScrenn;
    private TextView psf_amount;
    private RelativeLayout psf_layout;
    private TextView psf_text;
    private ImageView saversClubImage;
    private ImageView saversClubImage1;
    private TextView servicefee_amount;
    private RelativeLayout servicefee_layout;
    private TextView servicefee_text;
    private TextView spoilagefee_amount;
    private RelativeLayout spoilagefee_layout;
    private TextView spoilagefee_text;
    private String status;
    private TextView total_strikeAmount;
    private TextView total_strikeAmount1;
    private LinearLayout total_strike_price_layout1;
    private LinearLayout total_strike_price_layout2;
    private TextView travelExtraTotal;
    private LinearLayout tripAddProduct_Amount_layout;
    private View view1;
    HashMap<String,Float> passengesHashMap=new LinkedHashMap<>();
    HashMap<String,Float> passengesStrikeHashMap=new LinkedHashMap<>();
    List<TravelSsrsPriceSummaryResponse.Journey> seletedSsrsJouneys=new ArrayList<>();
    String flyAHeadTextName="";
    boolean isTripAddProductsCancelled=false;
    boolean isTripAddProductsConfirmed=false;

    // Builds the fare summary of every journey (passenger fares, discounts, taxes, change and cancel fees,
    // travel extras and savers club strike-through prices) and, for the last journey, the extra fee rows.
    private void setxx(MealsModel useranalytics_bookingData, List<TravelSsrsPriceSummaryResponse.Journey> selectedseatdetails, String floatValuefornongststandardBaggage_prices) {
        try {
            status=useranalytics_bookingData.data.booking.info.priceStatus;
            List<Map<String, Float>> mealsMap = new ArrayList<>();
            Map<String, Float> feesDetailsMap = new TreeMap<>();
            dyn_layout.removeAllViews();
            int journeyLength=useranalytics_bookingData.data.booking.journeys.size();

            // infant charges up to the per-journey INFT count belong to the first journey, the rest to the second
            int infantcharges=0;
            int infantfees=0;
            float infantfee_price=0;
            float infantfee=0;
            float infantGstprice_tax=0;
            float infantGstprice1=0;
            float infantTaxprice_tax=0;
            float infanttaxprice1=0;
            float infantassistence_price_tax=0;
            float infantassistence_price=0;
            try {
                if (useranalytics_bookingData.data.booking.breakdown.passengerTotals.infant != null) {
                    for (int j = 0; j < useranalytics_bookingData.data.booking.breakdown.passengerTotals.infant.charges.size(); j++) {
                        if (useranalytics_bookingData.data.booking.breakdown.passengerTotals.infant.charges.get(j).code.equalsIgnoreCase("INFT")) {
                            infantcharges += 1;
                        }
                    }
                    // Integer division: with 2 journeys and 3 INFT charges the first journey's
                    // share is 1. A zero journey count throws here, and the catch below leaves
                    // every infant amount at 0.
                    infantcharges = infantcharges / journeyLength;
                    for (int j = 0; j < useranalytics_bookingData.data.booking.breakdown.passengerTotals.infant.charges.size(); j++) {
                        if (useranalytics_bookingData.data.booking.breakdown.passengerTotals.infant.charges.get(j).code != null
                                && useranalytics_bookingData.data.booking.breakdown.passengerTotals.infant.charges.get(j).code.equalsIgnoreCase("INFT")) {
                            infantfees += 1;
                            // INFT charges are numbered in list order. With a share of 2, the 1st
                            // and 2nd go to the first-journey total and the 3rd onward to the
                            // second-journey total.
                            if (infantfees <= infantcharges)
                                infantfee_price = infantfee_price + useranalytics_bookingData.data.booking.breakdown.passengerTotals.infant.charges.get(j).amount;
                            else
                                infantfee = infantfee + useranalytics_bookingData.data.booking.breakdown.passengerTotals.infant.charges.get(j).amount;
                        }
                        else if(useranalytics_bookingData.data.booking.breakdown.passengerTotals.infant.charges.get(j).type!=null &&
                                !useranalytics_bookingData.data.booking.breakdown.passengerTotals.infant.charges.get(j).code.equalsIgnoreCase("K3") &&
                                !useranalytics_bookingData.data.booking.breakdown.passengerTotals.infant.charges.get(j).type.equalsIgnoreCase("PromotionDiscount") &&
                                !useranalytics_bookingData.data.booking.breakdown.passengerTotals.infant.charges.get(j).type.equalsIgnoreCase("7")){
                            // Non-INFT charges use the INFT count reached so far. A tax listed
                            // before any INFT charge (count 0) therefore always lands on the first
                            // journey.
                            if (infantfees<=infantcharges)
                                infantGstprice_tax=infantGstprice_tax+useranalytics_bookingData.data.booking.breakdown.passengerTotals.infant.charges.get(j).amount;
                            else
                                infantGstprice1=infantGstprice1+useranalytics_bookingData.data.booking.breakdown.passengerTotals.infant.charges.get(j).amount;
                        }
                        else if(useranalytics_bookingData.data.booking.breakdown.passengerTotals.infant.charges.get(j).type!=null &&
                                useranalytics_bookingData.data.booking.breakdown.passengerTotals.infant.charges.get(j).code.equalsIgnoreCase("K3")){
                            // K3 charges are totalled apart from the other infant charges. They
                            // are later shown under the GST row, and the other charges under the
                            // tax row.
                            if (infantfees<=infantcharges)
                                infantTaxprice_tax=infantTaxprice_tax+useranalytics_bookingData.data.booking.breakdown.passengerTotals.infant.charges.get(j).amount;
                            else
                                infanttaxprice1=infanttaxprice1+useranalytics_bookingData.data.booking.breakdown.passengerTotals.infant.charges.get(j).amount;
                        }
                        else if(useranalytics_bookingData.data.trip.tripAddv4.breakdown.passengerTotals.infant.charges.get(j).type!=null &&
                                useranalytics_bookingData.data.trip.tripAddv4.breakdown.passengerTotals.infant.charges.get(j).code.equalsIgnoreCase("PromotionDiscount")
                                && ( Utils.tokenRoleCode==null || Utils.tokenRoleCode.isEmpty()|| ! Utils.tokenRoleCode.equalsIgnoreCase("WWWC"))){
                            // This promotion discount is read by the same index j from the
                            // trip-add breakdown, so both infant charge lists are expected to line
                            // up.
                            if (infantfees<=infantcharges)
                                infantassistence_price_tax=infantassistence_price_tax+useranalytics_bookingData.data.trip.tripAddv4.breakdown.passengerTotals.infant.charges.get(j).amount;
                            else
                                infantassistence_price=infantassistence_price+useranalytics_bookingData.data.trip.tripAddv4.breakdown.passengerTotals.infant.charges.get(j).amount;
                        }
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // passengers that carry a discount code, per passenger type
            int adultCount=0;
            int childCount=0;
            int infantCounts=0;
            try {
                // These counts are of passengers whose discount code is non-empty. When they are
                // above zero, the per-type discount below is multiplied by them instead of by the
                // full passenger count.
                List<Booking.Passenger> passengers = bookingData.data.booking.passengers;
                if (passengers!=null){
                    for(int i=0;i<bookingData.data.booking.passengers.size();i++){
                        if(bookingData.data.booking.passengers.get(i).value!=null){
                            if(bookingData.data.booking.passengers.get(i).value.discountCode!=null && !bookingData.data.booking.passengers.get(i).value.discountCode.isEmpty()){
                                if (bookingData.data.booking.passengers.get(i).value.passengerTypeCode.equalsIgnoreCase("ADT")) {
                                    adultCount=adultCount+1;
                                } else if (bookingData.data.booking.passengers.get(i).value.passengerTypeCode.equalsIgnoreCase("CHD")) {
                                    childCount=childCount+1;
                                } else if (bookingData.data.booking.passengers.get(i).value.passengerTypeCode.equalsIgnoreCase("OTS")) {
                                    // OTS passengers are counted into infantCounts, which is used
                                    // only as the multiplier for the duo seat discount.
                                    infantCounts=infantCounts+1;
                                }
                            }
                        }

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (useranalytics_bookingData.data.booking.journeys!=null) {
                double total_saver_discount=0;
                for (int j = 0; j < useranalytics_bookingData.data.booking.journeys.size(); j++) {
                    // These maps are rebuilt for each journey, so travel extra rows and strike
                    // prices never carry over from one journey to the next. LinkedHashMap keeps
                    // the rows in insertion order.
                    HashMap<String, Float> travelExtrasMap = new LinkedHashMap<>();
                    HashMap<String, Float> travelExtrasStrikeMap = new LinkedHashMap<>();

                    String journeytext = useranalytics_bookingData.data.booking.journeys.get(j).designator.origin + "-" + useranalytics_bookingData.data.booking.journeys.get(j).designator.destination;
                    // The origin and destination are joined with no separator because this string
                    // is matched inside fee detail text when penalty fees are picked per journey.
                    String journeycodetext=useranalytics_bookingData.data.booking.journeys.get(j).designator.origin +useranalytics_bookingData.data.booking.journeys.get(j).designator.destination;

                    float adultFareTotal = 0;
                    float adultStrikeFareTotal = 0;
                    float childFareTotal = 0;
                    float childStrikeFareTotal = 0;
                    float adultTaxTotal = 0;
                    float childTaxTotal = 0;
                    float adultGstTotal = 0;
                    float childGstTotal = 0;
                    float duoSeatStrikeFareTotal = 0;
                    float duoSeatFareTotal = 0;
                    float duoSeatTaxTotal = 0;
                    float duoSeatGstTotal = 0;
                    float adultDiscount = 0;
                    float childDiscount = 0;
                    float duoSeatDiscount = 0;

                    // The fare totals add up each segment's per-passenger fare. Taxes and GST are
                    // multiplied by the passenger count here, while the fare is multiplied later,
                    // when the rows are built.
                    for (Journeys.segments segments : useranalytics_bookingData.data.booking.journeys.get(j).segments) {
                        int adultFareCount = 0;
                        int childFareCount = 0;
                        int duoSeatFareCount = 0;
                        float adultFare = 0;
                        float adultStrikeFare = 0;
                        float adultTax = 0;
                        float adultGst = 0;
                        float adultTaxSum = 0;
                        float adultGstSum = 0;
                        float childFare = 0;
                        float childStrikeFare = 0;
                        float childTax = 0;
                        float childGst = 0;
                        float childTaxSum = 0;
                        float childGstSum = 0;
                        float duoSeatFare = 0;
                        float duoSeatStrikeFare = 0;
                        float duoSeatTax = 0;
                        float duoSeatGst = 0;
                        float duoSeatTaxSum = 0;
                        float duoSeatGstSum = 0;

                        for (Journeys.fares obj : segments.fares) {
                            for (Journeys.passengerFares passengerFares : obj.passengerFares) {

                                if (passengerFares.passengerType.equalsIgnoreCase("ADT")) {
                                    // A second ADT fare entry in the same segment resets the
                                    // running sums, so only the last fare entry of that type
                                    // counts for the segment.
                                    adultFareCount++;
                                    if (adultFareCount > 1) {
                                        adultFareCount = 1;
                                        adultFare = 0;
                                        adultGstSum = 0;
                                        adultTaxSum = 0;
                                    }
                                    if (passengerFares.serviceCharges.size() > 0) {
                                        float farePrice = 0;
                                        float farePrice1 = 0;
                                        for (Journeys.serviceCharges serviceCharges : passengerFares.serviceCharges) {
                                            // Only charges with a positive amount and a non-empty
                                            // type are considered. Zero and negative charges are
                                            // skipped, including any negative discount entries.
                                            if (serviceCharges.type != null && !serviceCharges.type.isEmpty() && Float.valueOf(serviceCharges.amount) > 0) {
                                                if (!serviceCharges.type.equalsIgnoreCase("FarePrice")
                                                        && !serviceCharges.type.equalsIgnoreCase("PromotionDiscount")
                                                        && !serviceCharges.type.equalsIgnoreCase("Discount")
                                                        && !serviceCharges.type.equalsIgnoreCase("7")
                                                        && !serviceCharges.type.equalsIgnoreCase("1")) {
                                                    // Charges other than K3 add to the tax total and K3
                                                    // charges add to the GST total. adultTax and
                                                    // adultGst keep the running sum as it stands after
                                                    // the last charge.
                                                    if (serviceCharges.type != null && !serviceCharges.code.equalsIgnoreCase("K3")
                                                            && !serviceCharges.type.equalsIgnoreCase("PromotionDiscount")
                                                            && !serviceCharges.type.equalsIgnoreCase("7")
                                                            && !serviceCharges.type.equalsIgnoreCase("Discount")
                                                            && !serviceCharges.type.equalsIgnoreCase("1")) {
                                                        adultTaxSum = adultTaxSum + Float.valueOf(serviceCharges.amount);
                                                        adultTax = adultTaxSum;
                                                    } else if (serviceCharges.code != null && serviceCharges.code.equalsIgnoreCase("K3")) {
                                                        adultGstSum = adultGstSum + Float.valueOf(serviceCharges.amount);
                                                        adultGst = adultGstSum;
                                                    }
                                                } else if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                                                    if (serviceCharges.type.equalsIgnoreCase("FarePrice")){
                                                        farePrice = Float.valueOf(serviceCharges.amount);
                                                    }else {
                                                        farePrice1= Float.valueOf(serviceCharges.amount);
                                                    }
                                                    // The subtraction is redone after each charge, so
                                                    // the result holds only once both the FarePrice
                                                    // charge and the discount charge have been seen in
                                                    // this entry.
                                                    adultFare = farePrice - farePrice1;
                                                    adultStrikeFare = farePrice;
                                                } else if (serviceCharges.type.equalsIgnoreCase("FarePrice")) {
                                                    adultFare = Float.valueOf(serviceCharges.amount);
                                                } else if (serviceCharges.type.equalsIgnoreCase("PromotionDiscount")
                                                        || serviceCharges.type.equalsIgnoreCase("Discount")
                                                        || serviceCharges.type.equalsIgnoreCase("7")
                                                        || serviceCharges.type.equalsIgnoreCase("1")) {
                                                    // The discount is assigned, not added. If several
                                                    // discount charges are present, only the last one
                                                    // counts, and it carries over between segments of
                                                    // the journey.
                                                    adultDiscount = Float.valueOf(serviceCharges.amount);
                                                }
                                            }
                                        }
                                    }
                                } else if (passengerFares.passengerType.equalsIgnoreCase("CHD")) {
                                    // CHD entries follow the same rules as ADT: the last fare
                                    // entry in a segment wins, K3 goes to GST and the rest goes to
                                    // tax.
                                    childFareCount++;
                                    if (childFareCount > 1) {
                                        childFareCount = 1;
                                        childFare = 0;
                                        childGstSum = 0;
                                        childTaxSum = 0;
                                    }
                                    float farePrice = 0;
                                    float farePrice1 = 0;
                                    for (Journeys.serviceCharges serviceCharges : passengerFares.serviceCharges) {
                                        if (serviceCharges.type != null && !serviceCharges.type.isEmpty() && Float.valueOf(serviceCharges.amount) > 0) {
                                            if (!serviceCharges.type.equalsIgnoreCase("FarePrice")
                                                    && !serviceCharges.type.equalsIgnoreCase("PromotionDiscount")
                                                    && !serviceCharges.type.equalsIgnoreCase("Discount")
                                                    && !serviceCharges.type.equalsIgnoreCase("7")
                                                    && !serviceCharges.type.equalsIgnoreCase("1")) {
                                                if (serviceCharges.type != null && !serviceCharges.code.equalsIgnoreCase("K3")
                                                        && !serviceCharges.type.equalsIgnoreCase("PromotionDiscount")
                                                        && !serviceCharges.type.equalsIgnoreCase("7")
                                                        && !serviceCharges.type.equalsIgnoreCase("Discount")
                                                        && !serviceCharges.type.equalsIgnoreCase("1")) {
                                                    childTaxSum = childTaxSum + Float.valueOf(serviceCharges.amount);
                                                    childTax = childTaxSum;
                                                } else if (serviceCharges.code != null && serviceCharges.code.equalsIgnoreCase("K3")) {
                                                    childGstSum = childGstSum + Float.valueOf(serviceCharges.amount);
                                                    childGst = childGstSum;
                                                }
                                            } else if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                                                if (serviceCharges.type.equalsIgnoreCase("FarePrice")){
                                                    farePrice = Float.valueOf(serviceCharges.amount);
                                                }else {
                                                    farePrice1= Float.valueOf(serviceCharges.amount);
                                                }
                                                childFare = farePrice - farePrice1;
                                                childStrikeFare = farePrice;
                                            } else if (serviceCharges.type.equalsIgnoreCase("FarePrice")) {
                                                childFare = Float.valueOf(serviceCharges.amount);
                                            } else if (serviceCharges.type.equalsIgnoreCase("PromotionDiscount")
                                                    || serviceCharges.type.equalsIgnoreCase("Discount")
                                                    || serviceCharges.type.equalsIgnoreCase("7")
                                                    || serviceCharges.type.equalsIgnoreCase("1")) {
                                                childDiscount = Float.valueOf(serviceCharges.amount);
                                            }
                                        }
                                    }
                                } else if (passengerFares.passengerType.equalsIgnoreCase("OTS")) {
                                    // OTS fares are handled with the same rules and feed the duo
                                    // seat row.
                                    duoSeatFareCount++;
                                    if (duoSeatFareCount > 1) {
                                        duoSeatFareCount = 1;
                                        duoSeatFare = 0;
                                        duoSeatGstSum = 0;
                                        duoSeatTaxSum = 0;
                                    }
                                    float farePrice = 0;
                                    float farePrice1 = 0;
                                    for (Journeys.serviceCharges serviceCharges : passengerFares.serviceCharges) {
                                        if (serviceCharges.type != null && !serviceCharges.type.isEmpty() && Float.valueOf(serviceCharges.amount) > 0) {
                                            if (!serviceCharges.type.equalsIgnoreCase("FarePrice")
                                                    && !serviceCharges.type.equalsIgnoreCase("PromotionDiscount")
                                                    && !serviceCharges.type.equalsIgnoreCase("Discount")
                                                    && !serviceCharges.type.equalsIgnoreCase("7")
                                                    && !serviceCharges.type.equalsIgnoreCase("1")) {
                                                if (serviceCharges.type != null && !serviceCharges.code.equalsIgnoreCase("K3")
                                                        && !serviceCharges.type.equalsIgnoreCase("PromotionDiscount")
                                                        && !serviceCharges.type.equalsIgnoreCase("7")
                                                        && !serviceCharges.type.equalsIgnoreCase("Discount")
                                                        && !serviceCharges.type.equalsIgnoreCase("1")) {
                                                    duoSeatTaxSum = duoSeatTaxSum + Float.valueOf(serviceCharges.amount);
                                                    duoSeatTax = duoSeatTaxSum;
                                                } else if (serviceCharges.code != null && serviceCharges.code.equalsIgnoreCase("K3")) {
                                                    duoSeatGstSum = duoSeatGstSum + Float.valueOf(serviceCharges.amount);
                                                    duoSeatFare = duoSeatGstSum;
                                                }
                                            } else if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                                                if (serviceCharges.type.equalsIgnoreCase("FarePrice")){
                                                    farePrice = Float.valueOf(serviceCharges.amount);
                                                }else {
                                                    farePrice1= Float.valueOf(serviceCharges.amount);
                                                }
                                                duoSeatFare = farePrice - farePrice1;
                                                duoSeatStrikeFare = farePrice;
                                            } else if (serviceCharges.type.equalsIgnoreCase("FarePrice")) {
                                                duoSeatFare = Float.valueOf(serviceCharges.amount);
                                            } else if (serviceCharges.type.equalsIgnoreCase("PromotionDiscount")
                                                    || serviceCharges.type.equalsIgnoreCase("Discount")
                                                    || serviceCharges.type.equalsIgnoreCase("7")
                                                    || serviceCharges.type.equalsIgnoreCase("1")) {
                                                duoSeatDiscount = Float.valueOf(serviceCharges.amount);
                                            }
                                        }
                                    }
                                }
                                // The passenger type of every fare entry is passed to GtmManager,
                                // so the last type seen is the one that stays set.
                                GtmManager.Instance().setpassengertype(passengerFares.passengerType);
                            }
                        }

                        // Per-segment amounts are added into the journey totals. Tax and GST are
                        // multiplied by the fields adultCounter, childCounter and duoSeatCount,
                        // which must already be set before this method runs.
                        adultFareTotal += adultFare;
                        adultStrikeFareTotal += adultStrikeFare;
                        adultTaxTotal += adultTax * adultCounter;
                        childStrikeFareTotal += childStrikeFare;
                        childFareTotal += childFare;
                        childTaxTotal += childTax * childCounter;
                        childGstTotal += childGst * childCounter;
                        adultGstTotal += adultGst * adultCounter;
                        duoSeatFareTotal += duoSeatFare;
                        duoSeatStrikeFareTotal += duoSeatStrikeFare;
                        duoSeatTaxTotal += duoSeatTax * duoSeatCount;
                        duoSeatGstTotal += duoSeatGst * duoSeatCount;
                    }

                    // change, cancel and insurance penalty fees of this journey when the departure is being modified
                    float changeFeeGst = 0;
                    float cancelFee = 0;
                    float changeFee = 0;
                    float insuranceFee = 0;
                    // Penalty and insurance fees are picked only when the previous screen is
                    // ModifyFlightDeparture. On any other screen they stay 0, so their rows are
                    // hidden.
                    if ("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn)) {
                        for (Booking.Passenger passenger : useranalytics_bookingData.data.booking.passengers) {
                            for (Booking.Services services : passenger.value.fees) {
                                // A fee belongs to this journey when its detail text contains the
                                // origin and destination codes joined together, as in
                                // journeycodetext.
                                if (services.detail != null && !services.detail.isEmpty() && journeycodetext != null
                                        && !journeycodetext.isEmpty() && services.detail.contains(journeycodetext)) {
                                    List<Booking.ServiceCharge> penaltyCharges = services.serviceCharges;
                                    if (services.type != null && !services.type.isEmpty()
                                            && services.code != null && !services.code.isEmpty()) {
                                        if (services.type.equalsIgnoreCase("PenaltyFee")
                                                && (services.code.startsWith("CG") || services.code.startsWith("CH"))) {
                                            for (Booking.ServiceCharge charge : penaltyCharges) {
                                                if (charge != null && charge.code.equalsIgnoreCase("k3")) {
                                                    changeFeeGst += charge.amount;
                                                } else {
                                                    changeFee += charge.amount;
                                                }
                                            }
                                        }
                                        // Every charge of a CX penalty fee adds to the cancel fee,
                                        // whatever its charge code.
                                        if (services.type.equalsIgnoreCase("PenaltyFee") && services.code.startsWith("CX")) {
                                            for (Booking.ServiceCharge charge : penaltyCharges) {
                                                cancelFee += charge.amount;
                                            }
                                        }
                                        // MINS fees count only when their note contains
                                        // flightReference. The absolute value is taken, so
                                        // refunded (negative) insurance amounts still show as
                                        // positive.
                                        if (services.note != null && !services.note.isEmpty()
                                                && services.code.equalsIgnoreCase("MINS")
                                                && services.note.contains(flightReference)) {
                                            for (Booking.ServiceCharge charge : penaltyCharges) {
                                                insuranceFee += Math.abs(charge.amount);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    List<Booking.Services> services_list_serviceFee = new ArrayList<>();
                    try {
                        // Collects the fees whose code matches the first configured payment
                        // gateway fee code, leaving out fees marked override. Their positive
                        // charges make up the service charge amount shown later.
                        if (bookingData.data.booking.passengers != null && bookingData.data.booking.passengers.size() > 0)
                            for (int i = 0; i < bookingData.data.booking.passengers.size(); i++) {
                                if (bookingData.data.booking.passengers.get(i).value.fees != null && bookingData.data.booking.passengers.get(i).value.fees.size() > 0) {
                                    for (int j5 = 0; j5 < bookingData.data.booking.passengers.get(i).value.fees.size(); j5++) {
                                        // With no payment gateway fee configuration no fee is
                                        // collected, and the service charge row stays hidden.
                                        if (bookingData.data.booking.passengers.get(i).value.fees.get(j5).code != null && !bookingData.data.booking.passengers.get(i).value.fees.get(j5).code.isEmpty() && Utils.enablePaymentGatewayFeeResponseData != null && Utils.enablePaymentGatewayFeeResponseData.paymentGatewayFeecode != null && Utils.enablePaymentGatewayFeeResponseData.paymentGatewayFeecode.size() > 0) {
                                            if (!bookingData.data.booking.passengers.get(i).value.fees.get(j5).code.isEmpty() && bookingData.data.booking.passengers.get(i).value.fees.get(j5).code.toUpperCase().equalsIgnoreCase(Utils.enablePaymentGatewayFeeResponseData.paymentGatewayFeecode.get(0).toUpperCase())) {
                                                if (!bookingData.data.booking.passengers.get(i).value.fees.get(j5).override) {
                                                    services_list_serviceFee.add(bookingData.data.booking.passengers.get(i).value.fees.get(j5));
                                                }
                                            }
                                        }

                                    }
                                }

                            }
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                    Float totalAmount_Otf = 0f;
                    try {
                        if (services_list_serviceFee.size() > 0) {
                            for (Booking.Services services : services_list_serviceFee) {
                                if (services.serviceCharges != null && services.serviceCharges.size() > 0) {
                                    for (Booking.ServiceCharge serviceCharge : services.serviceCharges) {
                                        if (serviceCharge.amount > 0) {
                                            totalAmount_Otf = totalAmount_Otf + serviceCharge.amount;
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Passenger fare rows are built only for one-way or two-journey bookings. With
                    // more journeys, the maps from the previous call are reused as they are.
                    if (journeyLength == 1 || journeyLength == 2) {
                        // New maps are created for each journey so that rows from the previous
                        // journey do not show again.
                        passengesHashMap=new LinkedHashMap<>();
                        passengesStrikeHashMap=new LinkedHashMap<>();

                        // selected bundle of this journey
                        String bundleName = "";
                        String bundleAmount = "";
                        try {
                            // Bundle amounts of this journey are added together across all
                            // ServiceBundle SSRs. The name shown is the one from the last bundle
                            // SSR found.
                            if (selectedseatdetails.size() > 0) {
                                double bundleTotal = 0;
                                for (int i = 0; i < selectedseatdetails.size(); i++) {
                                    if (selectedseatdetails.get(i).journeyKey.equalsIgnoreCase(useranalytics_bookingData.data.booking.journeys.get(j).journeyKey)) {
                                        for (int l = 0; l < selectedseatdetails.get(i).ssrs.size(); l++) {
                                            if (selectedseatdetails.get(i).ssrs.get(l).feeType != null
                                                    && !selectedseatdetails.get(i).ssrs.get(l).feeType.isEmpty()
                                                    && selectedseatdetails.get(i).ssrs.get(l).feeType.equalsIgnoreCase("ServiceBundle")) {
                                                bundleName = Utils.returnBundleNameByFeeCode(selectedseatdetails.get(i).ssrs.get(l).ssrCode);
                                                // A non-numeric amount throws here. The catch then
                                                // keeps whatever bundle name and amount were set
                                                // before the failure.
                                                bundleTotal += Double.parseDouble(selectedseatdetails.get(i).ssrs.get(l).amount);
                                                bundleAmount = String.valueOf(bundleTotal);
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // the second of two journeys takes the infant amounts counted beyond the first journey's share
                        boolean isSecondJourney = journeyLength == 2 && j == 1;
                        // The names are crossed over: the non-K3 totals feed the tax row and the
                        // K3 totals feed the GST row.
                        float infantTaxAmount = isSecondJourney ? infantGstprice1 : infantGstprice_tax;
                        float infantGstAmount = isSecondJourney ? infanttaxprice1 : infantTaxprice_tax;
                        float infantDiscountAmount = isSecondJourney ? infantassistence_price : infantassistence_price_tax;
                        float infantFareAmount = isSecondJourney ? infantfee : infantfee_price;

                        float taxAmount = adultTaxTotal + childTaxTotal + duoSeatTaxTotal + infantTaxAmount;
                        // The change fee GST is shown under the GST row, not with the change fee.
                        float gstAmount = adultGstTotal + childGstTotal + duoSeatGstTotal + infantGstAmount + changeFeeGst;

                        float adultDiscountAmount;
                        // The discount is multiplied by the number of discounted adults when some
                        // exist, otherwise by all adults. For example, a discount of 10 with 2
                        // coded adults out of 3 gives 20.
                        if (adultDiscount > 0 && adultCount > 0) {
                            adultDiscountAmount = adultCount * adultDiscount;
                        } else if (adultDiscount > 0) {
                            adultDiscountAmount = adultCounter * adultDiscount;
                        } else {
                            adultDiscountAmount = 0;
                        }
                        // A net fare of zero or less shows the adult row as 0.0. The discount row
                        // then still carries the full per-adult discount times the adult count.
                        float adultAmount = adultFareTotal * adultCounter - adultDiscountAmount;
                        float adultDiscountSum;
                        if (adultAmount > 0) {
                            adultDiscountSum = adultDiscountAmount;
                            passengesHashMap.put(getString(R.string.adult), adultAmount);
                        } else {
                            adultDiscountSum = adultDiscount * adultCounter;
                            passengesHashMap.put(getString(R.string.adult), 0.0f);
                        }

                        float childDiscountAmount;
                        if (childDiscount > 0 && childCount > 0) {
                            childDiscountAmount = childCount * childDiscount;
                        } else if (childDiscount > 0) {
                            childDiscountAmount = childCounter * childDiscount;
                        } else {
                            childDiscountAmount = 0;
                        }
                        float childAmount = childFareTotal * childCounter - childDiscountAmount;
                        float childDiscountSum;
                        if (childAmount > 0) {
                            childDiscountSum = childDiscountAmount;
                            passengesHashMap.put(getString(R.string.child), childAmount);
                        } else {
                            childDiscountSum = childDiscount * childCounter;
                            passengesHashMap.put(getString(R.string.child), 0.0f);
                        }

                        float duoSeatDiscountAmount;
                        // The duo seat discount is multiplied by the OTS passengers that have a
                        // discount code, otherwise by duoSeatCount. It is left out of
                        // discountTotal.
                        if (duoSeatDiscount > 0 && infantCounts > 0) {
                            duoSeatDiscountAmount = infantCounts * duoSeatDiscount;
                        } else if (duoSeatDiscount > 0) {
                            duoSeatDiscountAmount = duoSeatCount * duoSeatDiscount;
                        } else {
                            duoSeatDiscountAmount = 0;
                        }
                        float duoSeatAmount = duoSeatFareTotal * duoSeatCount - duoSeatDiscountAmount;
                        if (duoSeatAmount > 0) {
                            passengesHashMap.put(getString(R.string.duo_seat), duoSeatAmount);
                        } else {
                            passengesHashMap.put(getString(R.string.duo_seat), 0.0f);
                        }

                        float discountTotal = adultDiscountSum + childDiscountSum + infantDiscountAmount;
                        passengesHashMap.put(getString(R.string.infant), infantFareAmount);
                        // The discount row is added only when there are no duo seat passengers.
                        if (duoSeatCount == 0) {
                            passengesHashMap.put(getString(R.string.discountfee), discountTotal);
                        }
                        passengesHashMap.put(getString(R.string.changeFeesKey), changeFee);
                        passengesHashMap.put(getString(R.string.cancelFeesKey), cancelFee);
                        passengesHashMap.put(getString(R.string.update_insurance_fee), insuranceFee);
                        passengesHashMap.put(getString(R.string.tax), taxAmount);
                        passengesHashMap.put(getString(R.string.gst_text), gstAmount);
                        // The bundle row uses the bundle name as its key. It is parsed back from
                        // the string that String.valueOf produced from the summed double.
                        if (bundleName != null && !bundleName.isEmpty() && bundleAmount != null && !bundleAmount.isEmpty()) {
                            passengesHashMap.put(bundleName, Float.parseFloat(bundleAmount));
                        }
                        // Strike prices are keyed by the same labels as the fare rows so that the
                        // display loop can pair each row with its strike price.
                        passengesStrikeHashMap.put(getString(R.string.adult), adultStrikeFareTotal * adultCounter);
                        passengesStrikeHashMap.put(getString(R.string.child), childStrikeFareTotal * childCounter);
                        passengesStrikeHashMap.put(getString(R.string.duo_seat), duoSeatStrikeFareTotal * duoSeatCount);
                    }

                    // Travel extras are listed only when the booking breakdown has special
                    // services, seats or services, and only for SSR journeys whose key matches
                    // this journey.
                    if (useranalytics_bookingData.data.booking.breakdown.passengerTotals.specialServices != null || useranalytics_bookingData.data.booking.breakdown.passengerTotals.seat != null || useranalytics_bookingData.data.booking.breakdown.passengerTotals.services != null) {

                        for (TravelSsrsPriceSummaryResponse.Journey journey1 : seletedSsrsJouneys) {

                            if (useranalytics_bookingData.data.booking.journeys.get(j).journeyKey != null && !useranalytics_bookingData.data.booking.journeys.get(j).journeyKey.isEmpty()
                                    && useranalytics_bookingData.data.booking.journeys.get(j).journeyKey.equalsIgnoreCase(journey1.journeyKey)){
                                float floatValuetaxForSummary=0;
                                for (TravelSsrsPriceSummaryResponse.Ssr ssr:journey1.ssrs){
                                    // ssr.amount must be numeric. A parse failure aborts the whole
                                    // summary through the outer catch.
                                    float ssr_amount= Float.valueOf(ssr.amount);
                                    // SSR tax adds to a GST row within the travel extras, except
                                    // for CG2, whose tax is left out.
                                    if (ssr.tax!=null && !ssr.tax.isEmpty() && ! ssr.ssrCode.equalsIgnoreCase("CG2") ){
                                        floatValuetaxForSummary= floatValuetaxForSummary+Float.valueOf(ssr.tax);
                                    }

                                    // The branches are checked in this order and only the first
                                    // match counts. For example, a code containing both LOUN and
                                    // CO2 is shown only as lounge.
                                    if (!Utils.getMealsNameEng(this, ssr.ssrCode).isEmpty()) {
                                        float totalMealsAmount = 0;
                                        totalMealsAmount = travelExtrasMap.get(getString(R.string.mealstext)) == null ? 0 : (travelExtrasMap.get(getString(R.string.mealstext)));
                                        totalMealsAmount = totalMealsAmount + ssr_amount;
                                        travelExtrasMap.put(getString(R.string.mealstext), totalMealsAmount);
                                        // The strike price is computed only when both the token
                                        // role and the savers club acting role are WWWC.
                                        if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty()) {
                                            if (Utils.tokenRoleCode.equalsIgnoreCase("WWWC") && Utils.getSaverClubMemberDetailsResponse != null&&Utils.getSaverClubMemberDetailsResponse.actingRole != null&&!Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty()
                                                    &&Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")){
                                                gettingTheSsrsStrikeAmount(travelExtrasStrikeMap,ssr.ssrCode, ssr_amount,R.string.mealstext);
                                            }

                                        }
                                    } else if (ssr.ssrCode.contains("LOUN") || ssr.ssrCode.contains("LOUC")) {
                                        float tlLoungemount = 0;
                                        tlLoungemount = travelExtrasMap.get(getString(R.string.lounge)) == null ? 0 : (travelExtrasMap.get(getString(R.string.lounge)));
                                        tlLoungemount = tlLoungemount + ssr_amount;
                                        travelExtrasMap.put(getString(R.string.lounge), tlLoungemount);
                                        if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC") ) {
                                            if  (Utils.getSaverClubMemberDetailsResponse != null&&Utils.getSaverClubMemberDetailsResponse.actingRole != null&&!Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty()
                                                    &&Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")){
                                                gettingTheSsrsStrikeAmount( travelExtrasStrikeMap,   ssr.ssrCode,    ssr_amount ,R.string.lounge);
                                            }
                                        }
                                    }
                                    else if (ssr.ssrCode.contains("PRRT") ) {
                                        float tpriorityservicemount = 0;
                                        tpriorityservicemount = travelExtrasMap.get(getString(R.string.priority_service)) == null ? 0 : (travelExtrasMap.get(getString(R.string.priority_service)));
                                        tpriorityservicemount = tpriorityservicemount + ssr_amount;
                                        travelExtrasMap.put(getString(R.string.priority_service), tpriorityservicemount);
                                        if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                                            if (Utils.getSaverClubMemberDetailsResponse != null&&Utils.getSaverClubMemberDetailsResponse.actingRole != null&&!Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty()
                                                    &&Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")) {
                                                gettingTheSsrsStrikeAmount(travelExtrasStrikeMap, ssr.ssrCode, ssr_amount, R.string.priority_service);
                                            }
                                        }
                                    }
                                    else if (Utils.isSsrBaggageOrNot(ssr.ssrCode)) {

                                        float tbaggageFee = 0.0f;
                                        tbaggageFee = travelExtrasMap.get(getString(R.string.baggage)) == null ? 0 : (travelExtrasMap.get(getString(R.string.baggage)));
                                        tbaggageFee = tbaggageFee + ssr_amount;
                                        travelExtrasMap.put(getString(R.string.baggage), tbaggageFee);
                                        if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                                            if (Utils.getSaverClubMemberDetailsResponse != null&&Utils.getSaverClubMemberDetailsResponse.actingRole != null&&!Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty()
                                                    &&Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")) {
                                                gettingTheSsrsStrikeAmount(travelExtrasStrikeMap, ssr.ssrCode, ssr_amount, R.string.baggage);
                                            }
                                        }
                                    }
                                    else if (ssr.ssrCode.equalsIgnoreCase("CB07")) {

                                        float extra_handBaggageText = 0.0f;
                                        extra_handBaggageText = travelExtrasMap.get(getString(R.string.extra_handBaggage_text)) == null ? 0 : (travelExtrasMap.get(getString(R.string.extra_handBaggage_text)));
                                        extra_handBaggageText = extra_handBaggageText + ssr_amount;
                                        travelExtrasMap.put(getString(R.string.extra_handBaggage_text), extra_handBaggageText);
                                        if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                                            if (Utils.getSaverClubMemberDetailsResponse != null&&Utils.getSaverClubMemberDetailsResponse.actingRole != null&&!Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty()
                                                    &&Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")) {
                                                gettingTheSsrsStrikeAmount(travelExtrasStrikeMap, ssr.ssrCode, ssr_amount, R.string.extra_handBaggage_text);
                                            }
                                        }
                                    }
                                    else if (ssr.ssrCode.equalsIgnoreCase("XBPT")) {

                                        float crossAirlineBaggage = 0.0f;
                                        crossAirlineBaggage = travelExtrasMap.get(getString(R.string.crossAirLineBaggage)) == null ? 0 : (travelExtrasMap.get(getString(R.string.crossAirLineBaggage)));
                                        crossAirlineBaggage = crossAirlineBaggage + ssr_amount;
                                        travelExtrasMap.put(getString(R.string.crossAirLineBaggage), crossAirlineBaggage);
                                        if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                                            if (Utils.getSaverClubMemberDetailsResponse != null&&Utils.getSaverClubMemberDetailsResponse.actingRole != null&&!Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty()
                                                    &&Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")) {
                                                gettingTheSsrsStrikeAmount(travelExtrasStrikeMap, ssr.ssrCode, ssr_amount, R.string.crossAirLineBaggage);
                                            }
                                        }
                                    }
                                    else if (ssr.ssrCode.contains("CO2")) {

                                        float tcarbonfootmount = 0.0f;
                                        tcarbonfootmount = travelExtrasMap.get(getString(R.string.carbon_foot_print)) == null ? 0 : (travelExtrasMap.get(getString(R.string.carbon_foot_print)));
                                        tcarbonfootmount = tcarbonfootmount + ssr_amount;
                                        travelExtrasMap.put(getString(R.string.carbon_foot_print), tcarbonfootmount);
                                        if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                                            if (Utils.getSaverClubMemberDetailsResponse != null&&Utils.getSaverClubMemberDetailsResponse.actingRole != null&&!Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty()
                                                    &&Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")) {
                                                gettingTheSsrsStrikeAmount(travelExtrasStrikeMap, ssr.ssrCode, ssr_amount, R.string.carbon_foot_print);
                                            }
                                        }
                                    }

                                    else if (ssr.ssrCode.contains("VIVA") || ssr.ssrCode.contains("VIV1") || ssr.ssrCode.contains("VIV2") || ssr.ssrCode.contains("VIVC")   ) {

                                        float vivlounge = 0.0f;
                                        vivlounge = travelExtrasMap.get(getString(R.string.vivlounge)) == null ? 0 : (travelExtrasMap.get(getString(R.string.vivlounge)));
                                        // The absolute value is taken here and in the later
                                        // branches, so negative SSR amounts add to the row as
                                        // positive amounts.
                                        if (ssr_amount < 0.0) {
                                            ssr_amount = -ssr_amount;
                                        }
                                        vivlounge = vivlounge + ssr_amount;
                                        travelExtrasMap.put(getString(R.string.vivlounge), vivlounge);
                                        if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                                            if (Utils.getSaverClubMemberDetailsResponse != null&&Utils.getSaverClubMemberDetailsResponse.actingRole != null&&!Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty()
                                                    &&Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")) {
                                                gettingTheSsrsStrikeAmount(travelExtrasStrikeMap, ssr.ssrCode, ssr_amount, R.string.vivlounge);
                                            }
                                        }
                                    }
                                    else if (ssr.ssrCode.contains("PCRT") || ssr.ssrCode.contains("PCRK") || ssr.ssrCode.contains("PCFK")) {

                                        float pcrt_jarallah = 0.0f;
                                        pcrt_jarallah = travelExtrasMap.get(getString(R.string.pcr_test) + " (" + getString(R.string.pcrt_jarallah) + ")") == null ? 0 : (travelExtrasMap.get(getString(R.string.pcr_test) + " (" + getString(R.string.pcrt_jarallah) + ")"));
                                        pcrt_jarallah = pcrt_jarallah + ssr_amount;
                                        travelExtrasMap.put(getString(R.string.pcr_test) + " (" + getString(R.string.pcrt_jarallah) + ")", pcrt_jarallah);
                                        if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                                            if (Utils.getSaverClubMemberDetailsResponse != null&&Utils.getSaverClubMemberDetailsResponse.actingRole != null&&!Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty()
                                                    &&Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")
                                                    && Utils.saversClubSsrsDiscountList != null && !Utils.saversClubSsrsDiscountList.isEmpty()) {

                                                // The strike value is worked out from the savers
                                                // club discount percentage. For example, a 90 paid
                                                // at a 10% discount gives 90/90*100 - 90 = 10 extra,
                                                // added to the previous strike total.
                                                for (int i = 0; i < Utils.saversClubSsrsDiscountList.size(); i++) {
                                                    for (int l = 0; l < Utils.saversClubSsrsDiscountList.get(i).ssrCode.size(); l++) {
                                                        if (Utils.saversClubSsrsDiscountList.get(i).ssrCode.get(l).equalsIgnoreCase(ssr.ssrCode) && Utils.saversClubSsrsDiscountList.get(i).discountPercentage != null) {

                                                            float pcrt_jarallah_amount = 0.0f;
                                                            pcrt_jarallah_amount = travelExtrasStrikeMap.get(getString(R.string.pcr_test) + " (" + getString(R.string.pcrt_jarallah) + ")") == null ? 0 : (travelExtrasMap.get(getString(R.string.pcr_test) + " (" + getString(R.string.pcrt_jarallah) + ")"));
                                                            // A zero or negative amount leaves the strike total
                                                            // as it was.
                                                            if (ssr_amount > 0) {
                                                                float pcrt_jarallah_amount_striptext = pcrt_jarallah_amount + ((ssr_amount / (100.0f - Float.valueOf(Utils.saversClubSsrsDiscountList.get(i).discountPercentage))) * 100.0f - ssr_amount);
                                                                travelExtrasStrikeMap.put(getString(R.string.pcr_test) + " (" + getString(R.string.pcrt_jarallah) + ")", pcrt_jarallah_amount_striptext);
                                                            } else
                                                                travelExtrasStrikeMap.put(getString(R.string.pcr_test) + " (" + getString(R.string.pcrt_jarallah) + ")", pcrt_jarallah_amount);
                                                        }
                                                    }
                                                }

                                            }
                                        }
                                    }
                                    else if (ssr.ssrCode.contains("PCRI")) {

                                        float pcri_negative_lab = 0.0f;
                                        pcri_negative_lab = travelExtrasMap.get(getString(R.string.pcr_test) + " (" + getString(R.string.pcri_negative_lab) + ")") == null ? 0 : (travelExtrasMap.get(getString(R.string.pcr_test) + " (" + getString(R.string.pcri_negative_lab) + ")"));
                                        pcri_negative_lab = pcri_negative_lab + ssr_amount;
                                        travelExtrasMap.put(getString(R.string.pcr_test) + " (" + getString(R.string.pcri_negative_lab) + ")", pcri_negative_lab);
                                        if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                                            if (Utils.getSaverClubMemberDetailsResponse != null&&Utils.getSaverClubMemberDetailsResponse.actingRole != null&&!Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty()
                                                    &&Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")
                                                    && Utils.saversClubSsrsDiscountList != null && !Utils.saversClubSsrsDiscountList.isEmpty()) {

                                                for (int i = 0; i < Utils.saversClubSsrsDiscountList.size(); i++) {
                                                    for (int l = 0; l < Utils.saversClubSsrsDiscountList.get(i).ssrCode.size(); l++) {
                                                        if (Utils.saversClubSsrsDiscountList.get(i).ssrCode.get(l).equalsIgnoreCase(ssr.ssrCode) && Utils.saversClubSsrsDiscountList.get(i).discountPercentage != null) {

                                                            float pcri_nagitive_lab_amount = 0.0f;
                                                            pcri_nagitive_lab_amount = travelExtrasStrikeMap.get(getString(R.string.pcr_test) + " (" + getString(R.string.pcri_negative_lab) + ")") == null ? 0 : (travelExtrasStrikeMap.get(getString(R.string.pcr_test) + " (" + getString(R.string.pcri_negative_lab) + ")"));
                                                            if (ssr_amount > 0.0f) {
                                                                float pcri_nagitive_lab_amount_striptext = pcri_nagitive_lab_amount + ((ssr_amount / (100.0f - Float.valueOf(Utils.saversClubSsrsDiscountList.get(i).discountPercentage))) * 100.0f - ssr_amount);
                                                                travelExtrasStrikeMap.put(getString(R.string.pcr_test) + " (" + getString(R.string.pcri_negative_lab) + ")", pcri_nagitive_lab_amount_striptext);
                                                            } else
                                                                travelExtrasStrikeMap.put(getString(R.string.pcr_test) + " (" + getString(R.string.pcri_negative_lab) + ")", pcri_nagitive_lab_amount);
                                                        }
                                                    }
                                                }

                                            }
                                        }
                                    } else if (ssr.ssrCode.contains("PCRH")) {

                                        float kuwait_hospital_lab = 0.0f;
                                        kuwait_hospital_lab = travelExtrasMap.get(getString(R.string.pcr_test) + " (" + getString(R.string.kuwait_hospital_lab) + ")") == null ? 0 : (travelExtrasMap.get(getString(R.string.pcr_test) + " (" + getString(R.string.kuwait_hospital_lab) + ")"));
                                        kuwait_hospital_lab = kuwait_hospital_lab + ssr_amount;
                                        travelExtrasMap.put(getString(R.string.pcr_test) + " (" + getString(R.string.kuwait_hospital_lab) + ")", kuwait_hospital_lab);
                                        if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                                            if (Utils.getSaverClubMemberDetailsResponse != null&&Utils.getSaverClubMemberDetailsResponse.actingRole != null&&!Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty()
                                                    &&Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")
                                                    && Utils.saversClubSsrsDiscountList != null && !Utils.saversClubSsrsDiscountList.isEmpty()) {

                                                for (int i = 0; i < Utils.saversClubSsrsDiscountList.size(); i++) {
                                                    for (int l = 0; l < Utils.saversClubSsrsDiscountList.get(i).ssrCode.size(); l++) {
                                                        if (Utils.saversClubSsrsDiscountList.get(i).ssrCode.get(l).equalsIgnoreCase(ssr.ssrCode) && Utils.saversClubSsrsDiscountList.get(i).discountPercentage != null) {

                                                            float kuwait_hospital_lab_amount = 0.0f;
                                                            kuwait_hospital_lab_amount = travelExtrasStrikeMap.get(getString(R.string.pcr_test) + " (" + getString(R.string.kuwait_hospital_lab) + ")") == null ? 0 : (travelExtrasStrikeMap.get(getString(R.string.pcr_test) + " (" + getString(R.string.kuwait_hospital_lab) + ")"));
                                                            if (ssr_amount > 0.0f) {
                                                                float kuwait_hospital_lab_amount_striptext = kuwait_hospital_lab_amount + ((ssr_amount / (100.0f - Float.valueOf(Utils.saversClubSsrsDiscountList.get(i).discountPercentage))) * 100.0f - ssr_amount);
                                                                travelExtrasStrikeMap.put(getString(R.string.pcr_test) + " (" + getString(R.string.kuwait_hospital_lab) + ")", kuwait_hospital_lab_amount_striptext);
                                                            } else
                                                                travelExtrasStrikeMap.put(getString(R.string.pcr_test) + " (" + getString(R.string.kuwait_hospital_lab) + ")", kuwait_hospital_lab_amount);
                                                        }
                                                    }
                                                }

                                            }
                                        }
                                    } else if (ssr.ssrCode.contains("PFL")) {

                                        float hmaaschage = 0.0f;
                                        hmaaschage = travelExtrasMap.get(getString(R.string.pflytext2)) == null ? 0 : (travelExtrasMap.get(getString(R.string.pflytext2)));
                                        if (ssr_amount < 0.0) {
                                            ssr_amount = -ssr_amount;
                                        }
                                        hmaaschage = hmaaschage + ssr_amount;
                                        travelExtrasMap.put(getString(R.string.pflytext2), hmaaschage);
                                        if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                                            if (Utils.getSaverClubMemberDetailsResponse != null&&Utils.getSaverClubMemberDetailsResponse.actingRole != null&&!Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty()
                                                    &&Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")) {
                                                gettingTheSsrsStrikeAmount(travelExtrasStrikeMap, ssr.ssrCode, ssr_amount, R.string.pflytext2);
                                            }
                                        }
                                    } else if (!Utils.getDutyFreeNameEng(this, ssr.ssrCode).isEmpty()) {

                                        float dutyamount = 0.0f;
                                        dutyamount = travelExtrasMap.get(getString(R.string.Duty_free)) == null ? 0 : (travelExtrasMap.get(getString(R.string.Duty_free)));
                                        dutyamount = dutyamount + ssr_amount;
                                        travelExtrasMap.put(getString(R.string.Duty_free), dutyamount);
                                        if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                                            if (Utils.getSaverClubMemberDetailsResponse != null&&Utils.getSaverClubMemberDetailsResponse.actingRole != null&&!Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty()
                                                    &&Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")) {
                                                gettingTheSsrsStrikeAmount(travelExtrasStrikeMap, ssr.ssrCode, ssr_amount, R.string.Duty_free);
                                            }
                                        }
                                    } else if (ssr.ssrCode.equalsIgnoreCase("SF") || ssr.ssrCode.equalsIgnoreCase("SF1")  || ssr.feeType.equalsIgnoreCase("SeatFee")) {
                                        // Seat fees are matched by code SF or SF1, or by fee type
                                        // SeatFee. The fee type must not be null here, or the
                                        // comparison throws.
                                        float totalSeatFee = travelExtrasMap.get(getString(R.string.seat)) == null ? 0 : (travelExtrasMap.get(getString(R.string.seat)));
                                        // a non-positive seat amount is left out while a bundle package is selected
                                        if (!(ssr_amount <= 0.0) || !SingeltonClass.Instance().isBundlePackageSectionSelected()) {
                                            travelExtrasMap.put(getString(R.string.seat), totalSeatFee + ssr_amount);
                                        }
                                        // Seat strike prices are computed from every seat charge
                                        // in the booking breakdown. This happens once for each
                                        // seat SSR, not only for the current SSR.
                                        for (int i = 0; i < bookingData.data.booking.breakdown.passengerTotals.seat.charges.size(); i++) {
                                            if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")
                                                    && Utils.getSaverClubMemberDetailsResponse != null&&Utils.getSaverClubMemberDetailsResponse.actingRole != null&&!Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty()
                                                    &&Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")) {
                                                gettingTheSsrsStrikeAmount(travelExtrasStrikeMap, bookingData.data.booking.breakdown.passengerTotals.seat.charges.get(i).code, bookingData.data.booking.breakdown.passengerTotals.seat.charges.get(i).amount.floatValue(), R.string.seat);
                                            }
                                        }

                                    } else if (ssr.ssrCode.contains("PCAR")||ssr.ssrCode.contains("PFLY")) {

                                        float pflytext1 = 0.0f;
                                        pflytext1 = travelExtrasMap.get(getString(R.string.pflytext1)) == null ? 0 : (travelExtrasMap.get(getString(R.string.pflytext1)));
                                        if (ssr_amount < 0.0) {
                                            ssr_amount = -ssr_amount;
                                        }
                                        pflytext1 = pflytext1 + ssr_amount;
                                        travelExtrasMap.put(getString(R.string.pflytext1), pflytext1);
                                        if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                                            if (Utils.getSaverClubMemberDetailsResponse != null&&Utils.getSaverClubMemberDetailsResponse.actingRole != null&&!Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty()
                                                    &&Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")) {
                                                gettingTheSsrsStrikeAmount(travelExtrasStrikeMap, ssr.ssrCode, ssr_amount, R.string.pflytext1);
                                            }
                                        }
                                    } else if (ssr.ssrCode.contains("PFCI")) {

                                        float pflyplatinum = 0.0f;
                                        pflyplatinum = travelExtrasMap.get(getString(R.string.pflytext2)) == null ? 0 : (travelExtrasMap.get(getString(R.string.pflytext2)));
                                        if (ssr_amount < 0.0) {
                                            ssr_amount = -ssr_amount;
                                        }
                                        pflyplatinum = pflyplatinum + ssr_amount;
                                        travelExtrasMap.put(getString(R.string.pflytext2), pflyplatinum);
                                        if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                                            if (Utils.getSaverClubMemberDetailsResponse != null&&Utils.getSaverClubMemberDetailsResponse.actingRole != null&&!Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty()
                                                    &&Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")) {
                                                gettingTheSsrsStrikeAmount(travelExtrasStrikeMap, ssr.ssrCode, ssr_amount, R.string.pflytext2);
                                            }
                                        }
                                    } else if (ssr.ssrCode.contains("MINS")) {

                                        float insurance = 0.0f;
                                        insurance = travelExtrasMap.get(getString(R.string.insurance)) == null ? 0 : (travelExtrasMap.get(getString(R.string.insurance)));
                                        if (ssr_amount < 0.0) {
                                            ssr_amount = -ssr_amount;
                                        }
                                        insurance = insurance + ssr_amount;
                                        travelExtrasMap.put(getString(R.string.insurance), insurance);
                                        if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                                            if (Utils.getSaverClubMemberDetailsResponse != null&&Utils.getSaverClubMemberDetailsResponse.actingRole != null&&!Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty()
                                                    &&Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")) {
                                                gettingTheSsrsStrikeAmount(travelExtrasStrikeMap, ssr.ssrCode, ssr_amount, R.string.insurance);
                                            }
                                        }
                                    } else if (ssr.ssrCode.contains("CO2")) {

                                        float carbon_foot_print = 0.0f;
                                        carbon_foot_print = travelExtrasMap.get(getString(R.string.carbon_foot_print)) == null ? 0 : (travelExtrasMap.get(getString(R.string.carbon_foot_print)));
                                        if (ssr_amount < 0.0) {
                                            ssr_amount = -ssr_amount;
                                        }
                                        carbon_foot_print = carbon_foot_print + ssr_amount;
                                        travelExtrasMap.put(getString(R.string.carbon_foot_print), carbon_foot_print);
                                        if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                                            if (Utils.getSaverClubMemberDetailsResponse != null&&Utils.getSaverClubMemberDetailsResponse.actingRole != null&&!Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty()
                                                    &&Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")) {
                                                gettingTheSsrsStrikeAmount(travelExtrasStrikeMap, ssr.ssrCode, ssr_amount, R.string.carbon_foot_print);
                                            }
                                        }
                                    }

                                    else if (ssr.ssrCode.contains("VIVA") || ssr.ssrCode.contains("VIV1") || ssr.ssrCode.contains("VIV2") || ssr.ssrCode.contains("VIVC")  ) {

                                        float vivlounge = 0.0f;
                                        vivlounge = travelExtrasMap.get(getString(R.string.vivlounge)) == null ? 0 : (travelExtrasMap.get(getString(R.string.vivlounge)));
                                        if (ssr_amount < 0.0) {
                                            ssr_amount = -ssr_amount;
                                        }
                                        vivlounge = vivlounge + ssr_amount;
                                        travelExtrasMap.put(getString(R.string.vivlounge), vivlounge);
                                        if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                                            if (Utils.getSaverClubMemberDetailsResponse != null&&Utils.getSaverClubMemberDetailsResponse.actingRole != null&&!Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty()
                                                    &&Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")) {
                                                gettingTheSsrsStrikeAmount(travelExtrasStrikeMap, ssr.ssrCode, ssr_amount, R.string.vivlounge);
                                            }
                                        }
                                    }

                                    else if (ssr.ssrCode.equalsIgnoreCase("WCHS") || ssr.ssrCode.equalsIgnoreCase("WCHC") || ssr.ssrCode.equalsIgnoreCase("WCHR")) {

                                        float wheelchair_service = 0.0f;
                                        wheelchair_service =  travelExtrasMap.get(getString(R.string.wheelchair_service)) == null ? 0 : (travelExtrasMap.get(getString(R.string.wheelchair_service)));
                                        if (ssr_amount < 0.0) {
                                            ssr_amount = -ssr_amount;
                                        }
                                        wheelchair_service = wheelchair_service + ssr_amount;
                                        travelExtrasMap.put(getString(R.string.wheelchair_service), wheelchair_service);
                                        if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                                            if (Utils.getSaverClubMemberDetailsResponse != null&&Utils.getSaverClubMemberDetailsResponse.actingRole != null&&!Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty()
                                                    &&Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")) {
                                                gettingTheSsrsStrikeAmount(travelExtrasStrikeMap, ssr.ssrCode, ssr_amount,R.string.wheelchair_service);
                                            }
                                        }
                                    }
                                    else if (ssr.ssrCode.equalsIgnoreCase("SPEQ") || ssr.ssrCode.equalsIgnoreCase("MUSI") || ssr.ssrCode.equalsIgnoreCase("TVS1")||ssr.ssrCode.equalsIgnoreCase("TVS2")||ssr.ssrCode.equalsIgnoreCase("NSBG")) {

                                        float non_standard_baggage_text = 0.0f;
                                        non_standard_baggage_text = travelExtrasMap.get(getString(R.string.non_standard_baggage_text)) == null ? 0 : (travelExtrasMap.get(getString(R.string.non_standard_baggage_text)));
                                        if (ssr_amount < 0.0) {
                                            ssr_amount = -ssr_amount;
                                        }
                                        non_standard_baggage_text = non_standard_baggage_text + ssr_amount;
                                        travelExtrasMap.put(getString(R.string.non_standard_baggage_text), non_standard_baggage_text);
                                        if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                                            if (Utils.getSaverClubMemberDetailsResponse != null&&Utils.getSaverClubMemberDetailsResponse.actingRole != null&&!Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty()
                                                    &&Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")) {
                                                gettingTheSsrsStrikeAmount(travelExtrasStrikeMap, ssr.ssrCode, ssr_amount,R.string.non_standard_baggage_text);
                                            }
                                        }
                                    }
                                    else if (ssr.ssrCode.equalsIgnoreCase("HSPC") ) {

                                        float Special_Assistance = 0.0f;
                                        Special_Assistance = travelExtrasMap.get(getString(R.string.Special_Assistance)) == null ? 0 : (travelExtrasMap.get(getString(R.string.Special_Assistance)));
                                        if (ssr_amount < 0.0) {
                                            ssr_amount = -ssr_amount;
                                        }
                                        Special_Assistance = Special_Assistance + ssr_amount;
                                        travelExtrasMap.put(getString(R.string.Special_Assistance), Special_Assistance);
                                        if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                                            if (Utils.getSaverClubMemberDetailsResponse != null&&Utils.getSaverClubMemberDetailsResponse.actingRole != null&&!Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty()
                                                    &&Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")) {
                                                gettingTheSsrsStrikeAmount(travelExtrasStrikeMap, ssr.ssrCode, ssr_amount,R.string.Special_Assistance);
                                            }
                                        }
                                    }
                                    else if (ssr.ssrCode.equalsIgnoreCase("HMAD") ||ssr.ssrCode.equalsIgnoreCase("HMAA") ) {

                                        float Meet_And_Assist = 0.0f;
                                        Meet_And_Assist = travelExtrasMap.get(getString(R.string.Meet_And_Assist)) == null ? 0 : (travelExtrasMap.get(getString(R.string.Meet_And_Assist)));
                                        if (ssr_amount < 0.0) {
                                            ssr_amount = -ssr_amount;
                                        }
                                        Meet_And_Assist = Meet_And_Assist + ssr_amount;
                                        travelExtrasMap.put(getString(R.string.Meet_And_Assist), Meet_And_Assist);
                                        if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                                            if (Utils.getSaverClubMemberDetailsResponse != null&&Utils.getSaverClubMemberDetailsResponse.actingRole != null&&!Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty()
                                                    &&Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")) {
                                                gettingTheSsrsStrikeAmount(travelExtrasStrikeMap, ssr.ssrCode, ssr_amount,R.string.Meet_And_Assist);
                                            }
                                        }
                                    }
                                    else if (ssr.ssrCode.equalsIgnoreCase("HVIS") ) {

                                        float Visa_Delivery_AndImmigration_support = 0.0f;
                                        Visa_Delivery_AndImmigration_support = travelExtrasMap.get(getString(R.string.Visa_Delivery_AndImmigration_support)) == null ? 0 : (travelExtrasMap.get(getString(R.string.Visa_Delivery_AndImmigration_support)));
                                        if (ssr_amount < 0.0) {
                                            ssr_amount = -ssr_amount;
                                        }
                                        Visa_Delivery_AndImmigration_support = Visa_Delivery_AndImmigration_support + ssr_amount;
                                        travelExtrasMap.put(getString(R.string.Visa_Delivery_AndImmigration_support), Visa_Delivery_AndImmigration_support);
                                        if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                                            if (Utils.getSaverClubMemberDetailsResponse != null&&Utils.getSaverClubMemberDetailsResponse.actingRole != null&&!Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty()
                                                    &&Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")) {
                                                gettingTheSsrsStrikeAmount(travelExtrasStrikeMap, ssr.ssrCode, ssr_amount,R.string.Visa_Delivery_AndImmigration_support);
                                            }
                                        }
                                    }
                                    else if (ssr.ssrCode.equalsIgnoreCase("UM") ) {

                                        float unaccompained_minor = 0.0f;
                                        unaccompained_minor = travelExtrasMap.get(getString(R.string.unaccompained_minor)) == null ? 0 : (travelExtrasMap.get(getString(R.string.unaccompained_minor)));
                                        if (ssr_amount < 0.0) {
                                            ssr_amount = -ssr_amount;
                                        }
                                        unaccompained_minor = unaccompained_minor + ssr_amount;
                                        travelExtrasMap.put(getString(R.string.unaccompained_minor), unaccompained_minor);
                                        if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                                            if (Utils.getSaverClubMemberDetailsResponse != null&&Utils.getSaverClubMemberDetailsResponse.actingRole != null&&!Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty()
                                                    &&Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")) {
                                                gettingTheSsrsStrikeAmount(travelExtrasStrikeMap, ssr.ssrCode, ssr_amount,R.string.unaccompained_minor);
                                            }
                                        }
                                    }
                                    else if(Utils.flyAHeadSettingDetailsResponseData != null&&Utils.flyAHeadSettingDetailsResponseData.response != null
                                            &&Utils.flyAHeadSettingDetailsResponseData.response.data != null
                                            &&Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes != null
                                            &&! Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes.isEmpty()){
                                        // The fly ahead codes are the configured eligible SSR
                                        // codes. Their amounts are grouped under flyAHeadTextName.
                                        for(String flyAheadSsrs:Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes){
                                            if (flyAheadSsrs!=null && !flyAheadSsrs.isEmpty() && ssr.ssrCode.equalsIgnoreCase(flyAheadSsrs)){
                                                float  toatalAmount_fly_ahead=  0;
                                                toatalAmount_fly_ahead=  travelExtrasMap.get(flyAHeadTextName) == null ? 0 : (travelExtrasMap.get(flyAHeadTextName));
                                                if (ssr_amount < 0.0) {
                                                    ssr_amount = -ssr_amount;
                                                }
                                                toatalAmount_fly_ahead= toatalAmount_fly_ahead+ssr_amount;
                                                travelExtrasMap.put(flyAHeadTextName,toatalAmount_fly_ahead);
                                                if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                                                    if (Utils.getSaverClubMemberDetailsResponse != null&&Utils.getSaverClubMemberDetailsResponse.actingRole != null&&!Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty()
                                                            &&Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")) {
                                                        gettingTheSsrsStrikeAmount(travelExtrasStrikeMap, ssr.ssrCode, ssr_amount,Integer.getInteger(flyAHeadTextName));
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }

                                // The GST row is added only when the SSR tax total is positive.
                                // Adding it last places it at the end of the travel extra rows.
                                if (floatValuetaxForSummary > 0.0)
                                    travelExtrasMap.put(getString(R.string.gst_text), floatValuetaxForSummary);

                            }
                        }

                    }

                    // passenger fare rows of this journey
                    Set<Map.Entry<String, Float>> entrySet_total_strike_price = passengesStrikeHashMap.entrySet();
                    for (Map.Entry<String, Float> entry : passengesHashMap.entrySet()) {

                        // Rows are hidden by comparing against the text "0.0", which is how
                        // Float.toString writes a zero. A value of -0.0 does not match this text
                        // and is still shown.
                        String value = entry.getValue().toString();

                        System.out.print(entry.getKey() + ": ");
                        System.out.println(entry.getValue());
                        String key2 = entry.getKey().toString();

                        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View convertView = inflater.inflate(R.layout.fare_item_layout, null);

                        RelativeLayout journey_layout = convertView.findViewById(R.id.Journey_layout);
                        TextView journey_from_to_text = convertView.findViewById(R.id.Journey_from_to_text);
                        TextView fare_type = convertView.findViewById(R.id.fare_type);
                        TextView fare_amount = convertView.findViewById(R.id.fare_amount);
                        LinearLayout main_savers_club_discount_layout = convertView.findViewById(R.id.savers_club_discount_layout);
                        TextView saver_club_strike_amount = convertView.findViewById(R.id.saver_club_strike_amount);
                        RelativeLayout fare_type_and_amount_layout = convertView.findViewById(R.id.fare_type_and_amount_layout);
                        LinearLayout passenger_type_layout = convertView.findViewById(R.id.passenger_type_layout);
                        TextView total_each_passenger_count = convertView.findViewById(R.id.total_each_passenger_count);
                        main_savers_club_discount_layout.setVisibility(View.GONE);
                        journey_from_to_text.setTypeface(AppController.mediumFont);
                        fare_type.setTypeface(AppController.regularFont);
                        fare_amount.setTypeface(AppController.regularFont);
                        // The adult row carries the journey header, so the origin-destination text
                        // appears once per journey, above the adult row.
                        if (key2.contains(getString(R.string.adult))) {
                            if (key2.contains(getString(R.string.adult))) {
                                journey_layout.setVisibility(View.VISIBLE);
                                journey_from_to_text.setText( journeytext);
                                passenger_type_layout.setVisibility(View.VISIBLE);
                                total_each_passenger_count.setText("" + adultCounter);
                            } else {
                                journey_layout.setVisibility(View.GONE);
                                passenger_type_layout.setVisibility(View.GONE);
                            }

                        } else if (key2.contains(getString(R.string.child))) {
                            if (key2.contains(getString(R.string.child))) {
                                passenger_type_layout.setVisibility(View.VISIBLE);
                                total_each_passenger_count.setText("" + childCounter);
                            } else {
                                journey_layout.setVisibility(View.GONE);
                                passenger_type_layout.setVisibility(View.GONE);
                            }

                        } else if (key2.contains(getString(R.string.duo_seat))) {
                            if (key2.contains(getString(R.string.duo_seat))) {
                                passenger_type_layout.setVisibility(View.VISIBLE);
                                total_each_passenger_count.setText("" + duoSeatCount);
                            } else {
                                passenger_type_layout.setVisibility(View.GONE);
                            }

                        } else if (key2.contains(getString(R.string.infant))) {
                            if (key2.contains(getString(R.string.infant))) {
                                passenger_type_layout.setVisibility(View.VISIBLE);
                                // The infant count shown is the per-journey INFT share, not
                                // infantCounter.
                                total_each_passenger_count.setText("" + infantcharges);
                            } else {
                                passenger_type_layout.setVisibility(View.GONE);
                            }

                        }

                        if (value != null && !value.equalsIgnoreCase("0.0")) {
                            fare_type_and_amount_layout.setVisibility(View.VISIBLE);
                            fare_type.setText("" + entry.getKey());
                            if (entry.getKey().toString().equalsIgnoreCase(getString(R.string.gst_text))) {
                                fare_type.setGravity(Utils.viewAlignHandleBasedOnLang());
                            }
                            if (entry.getKey().equals(getString(R.string.discountfee))){
                                fare_amount.setText(Utils.currency + " " + Utils.showPrice(entry.getValue().toString()));
                            }
                            else {
                                fare_amount.setText(Utils.currency + " " + Utils.showPrice(entry.getValue().toString()));
                            }
                        } else {
                            fare_type_and_amount_layout.setVisibility(View.GONE);
                            fare_type.setVisibility(View.GONE);
                            // Zero-value passenger rows are still shown at 0 when that passenger
                            // type is present, so a fully discounted fare remains visible.
                            if (key2.contains(getString(R.string.adult))) {
                                if (adultCounter > 0) {
                                    fare_type.setVisibility(View.VISIBLE);
                                    fare_type.setText("" + entry.getKey());
                                    fare_type_and_amount_layout.setVisibility(View.VISIBLE);
                                    fare_amount.setText(Utils.currency + " " + Utils.showPrice(entry.getValue().toString()));

                                } else if (adultCounter == 0) {
                                    fare_type_and_amount_layout.setVisibility(View.GONE);
                                }


                            } else if (key2.contains(getString(R.string.child))) {
                                if (childCounter > 0) {
                                    fare_type.setVisibility(View.VISIBLE);
                                    fare_type.setText("" + entry.getKey());
                                    fare_type_and_amount_layout.setVisibility(View.VISIBLE);
                                    fare_amount.setText(Utils.currency + " " + Utils.showPrice(entry.getValue().toString()));

                                } else if (childCounter == 0) {
                                    fare_type_and_amount_layout.setVisibility(View.GONE);
                                }


                            } else if (key2.contains(getString(R.string.duo_seat))) {
                                if (duoSeatCount > 0) {
                                    fare_type.setVisibility(View.VISIBLE);
                                    fare_type.setText("" + entry.getKey());
                                    fare_type_and_amount_layout.setVisibility(View.VISIBLE);
                                    fare_amount.setText(Utils.currency + " " + Utils.showPrice(entry.getValue().toString()));


                                } else if (duoSeatCount == 0) {
                                    fare_type_and_amount_layout.setVisibility(View.GONE);
                                }


                            } else if (key2.contains(getString(R.string.infant))) {
                                if (infantCounter > 0) {
                                    fare_type.setVisibility(View.VISIBLE);
                                    fare_type.setText("" + entry.getKey());
                                    fare_type_and_amount_layout.setVisibility(View.VISIBLE);
                                    fare_amount.setText(Utils.currency + " " + Utils.showPrice(entry.getValue().toString()));

                                } else if (infantCounter == 0) {
                                    fare_type_and_amount_layout.setVisibility(View.GONE);
                                }


                            }

                        }
                        try {
                            // The first strike entry with the same key decides whether the strike
                            // layout shows. A zero strike value hides it.
                            for (Map.Entry<String, Float> entry1 : entrySet_total_strike_price) {
                                if (entry1.getKey().equals(entry.getKey())){
                                    String save_club_discount_price_text=entry1.getValue().toString();
                                    if (save_club_discount_price_text!=null && !save_club_discount_price_text.equalsIgnoreCase("0.0") ){
                                        main_savers_club_discount_layout.setVisibility(View.VISIBLE);
                                        saver_club_strike_amount.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                        saver_club_strike_amount.setText(Utils.currency + " " + Utils.showPrice(entry1.getValue().toString()));
                                        break;
                                    }
                                    main_savers_club_discount_layout.setVisibility(View.GONE);
                                    break;
                                }
                                else {
                                    main_savers_club_discount_layout.setVisibility(View.GONE);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        dyn_layout.addView(convertView);
                    }

                    // travel extra rows of this journey
                    Set<Map.Entry<String, Float>> entrySet_strike_extras = travelExtrasStrikeMap.entrySet();
                    int count = 0;
                    for (Map.Entry<String, Float> entry : travelExtrasMap.entrySet()) {
                        count++;

                        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View convertView = inflater.inflate(R.layout.fare_item_layout, null);

                        TextView fare_type = convertView.findViewById(R.id.fare_type);
                        TextView fare_amount = convertView.findViewById(R.id.fare_amount);
                        RelativeLayout Journey_wise_travel_extra_layout = convertView.findViewById(R.id.Journey_wise_travel_extra_layout);
                        TextView journey_wise_travel_extra_text = convertView.findViewById(R.id.travelExtra_text);
                        LinearLayout main_savers_club_discount_layout = convertView.findViewById(R.id.savers_club_discount_layout);
                        TextView saver_club_strike_amount = convertView.findViewById(R.id.saver_club_strike_amount);
                        ImageView saversClubImageView = convertView.findViewById(R.id.saversClubImage);
                        ImageView only_saversClubImage_view = convertView.findViewById(R.id.only_saversClubImage_view);
                        fare_type.setTypeface(AppController.regularFont);
                        fare_amount.setTypeface(AppController.regularFont);

                        // Only the first extra row of each journey carries the travel extras
                        // header.
                        if (count == 1) {
                            Journey_wise_travel_extra_layout.setVisibility(View.VISIBLE);
                            journey_wise_travel_extra_text.setText(getString(R.string.traveltext));

                        } else {
                            Journey_wise_travel_extra_layout.setVisibility(View.GONE);

                        }

                        try {
                            for (Map.Entry<String, Float> entry1 : entrySet_strike_extras) {
                                if (entry1.getKey().equals(entry.getKey())){
                                    String save_club_discount_price_text=entry1.getValue().toString();
                                    // The strike text shows the paid amount plus the strike
                                    // difference. Every such difference, across all journeys, is
                                    // added into total_saver_discount.
                                    if (save_club_discount_price_text!=null && !save_club_discount_price_text.equalsIgnoreCase("0.0") ){
                                        main_savers_club_discount_layout.setVisibility(View.VISIBLE);

                                        String value_fares_text=entry.getValue().toString();
                                        String value_strip_text=entry1.getValue().toString();
                                        double value_fares_double=Double.parseDouble(value_fares_text);
                                        double value_strip_double=Double.parseDouble(value_strip_text);
                                        total_saver_discount=total_saver_discount+value_strip_double;

                                        saver_club_strike_amount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(value_fares_double + value_strip_double)));
                                        saver_club_strike_amount.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                        break;
                                    }
                                    else if (save_club_discount_price_text.equalsIgnoreCase("0.0")){

                                        main_savers_club_discount_layout.setVisibility(View.GONE);
                                        // When the strike difference is exactly zero, only the
                                        // savers club icon is shown.
                                        only_saversClubImage_view.setVisibility(View.VISIBLE);
                                        break;

                                    }
                                    else {
                                        main_savers_club_discount_layout.setVisibility(View.GONE);
                                        break;
                                    }

                                }
                                else {
                                    main_savers_club_discount_layout.setVisibility(View.GONE);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        fare_type.setText("" + entry.getKey());
                        if (entry.getKey().toString().equalsIgnoreCase(getString(R.string.gst_text))) {
                            fare_type.setGravity(Utils.viewAlignHandleBasedOnLang());
                        }
                        fare_amount.setText(Utils.currency + " " + Utils.showPrice(entry.getValue().toString()));
                        dyn_layout.addView(convertView);

                    }

                    // The travel extra total comes from the booking breakdown totals, not from the
                    // rows above. It is rewritten on each journey pass with the same value.
                    float travelExtraAmount = 0;
                    if (bookingData.data.booking.breakdown.passengerTotals.specialServices != null) {
                        travelExtraAmount = bookingData.data.booking.breakdown.passengerTotals.specialServices.total;
                    }
                    if (bookingData.data.booking.breakdown.passengerTotals.services != null) {
                        travelExtraAmount += bookingData.data.booking.breakdown.passengerTotals.services.total;
                    }
                    if (bookingData.data.booking.breakdown.passengerTotals.seat != null) {
                        travelExtraAmount += bookingData.data.booking.breakdown.passengerTotals.seat.total;
                    }
                    travelExtraTotal.setText(Utils.currency + " " + Utils.showPrice("" + travelExtraAmount));

                    if (Utils.tokenRoleCode != null && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                        saversClubImage1.setVisibility(View.VISIBLE);
                        saversClubImage.setVisibility(View.VISIBLE);
                        total_strike_price_layout1.setVisibility(View.VISIBLE);
                        total_strike_price_layout2.setVisibility(View.VISIBLE);
                        total_strikeAmount1.setVisibility(View.VISIBLE);
                        total_strikeAmount1.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        total_strikeAmount.setVisibility(View.VISIBLE);
                        total_strikeAmount.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        // The total strike price is the balance due plus the journey discount
                        // total, plus the savers club extra differences when they are positive.
                        // Example: 100 + 10 + 5 = 115.
                        double balanceDue = Double.parseDouble(String.valueOf(bookingData.data.booking.breakdown.balanceDue));
                        double totalStrikeAmount;
                        if (total_saver_discount > 0.0) {
                            totalStrikeAmount = balanceDue + total_saver_discount + Double.parseDouble(String.valueOf(bookingData.data.booking.breakdown.journeyTotals.totalDiscount));
                        } else {
                            totalStrikeAmount = balanceDue + Double.parseDouble(String.valueOf(bookingData.data.booking.breakdown.journeyTotals.totalDiscount));
                        }
                        total_strikeAmount1.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(totalStrikeAmount)));
                        total_strikeAmount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(totalStrikeAmount)));
                    } else {
                        saversClubImage.setVisibility(View.GONE);
                        saversClubImage1.setVisibility(View.GONE);
                        total_strike_price_layout1.setVisibility(View.GONE);
                        total_strike_price_layout2.setVisibility(View.GONE);
                        total_strikeAmount.setVisibility(View.GONE);
                        total_strikeAmount1.setVisibility(View.GONE);
                    }

                    // The fee rows below are shown only once, during the pass over the last
                    // journey.
                    if (useranalytics_bookingData.data.booking.journeys.size() > 0 && j == useranalytics_bookingData.data.booking.journeys.size() - 1) {
                        tripAddProduct_Amount_layout.removeAllViews();

                        Map<String, Double> tripAddProducts_map = new LinkedHashMap<>();

                        if (Utils.travelSsrsPriceSummaryResponse!=null&&Utils.travelSsrsPriceSummaryResponse.externalSsrs != null && Utils.travelSsrsPriceSummaryResponse.externalSsrs.size()>0){

                            double dfarfeeAmount=0,cfarfeeAmount=0;
                            try {
                                for (int i=0; i< Utils.travelSsrsPriceSummaryResponse.externalSsrs.size(); i++){

                                    // DFAR and CFAR external SSR amounts are added into their own
                                    // totals. Any external SSR that matches a configured trip-add
                                    // fee code is also grouped by its localized product name.
                                    if (Utils.travelSsrsPriceSummaryResponse.externalSsrs.get(i).ssrCode.equalsIgnoreCase("DFAR")){
                                        dfarfeeAmount =dfarfeeAmount+ Double.parseDouble(Utils.travelSsrsPriceSummaryResponse.externalSsrs.get(i).amount);
                                    }else if (Utils.travelSsrsPriceSummaryResponse.externalSsrs.get(i).ssrCode.equalsIgnoreCase("CFAR")){
                                        cfarfeeAmount =cfarfeeAmount+ Double.parseDouble(Utils.travelSsrsPriceSummaryResponse.externalSsrs.get(i).amount);}

                                    if(Utils.tripAddSettingDetailsResponseModel !=null && Utils.tripAddSettingDetailsResponseModel.response!=null &&
                                            Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings!=null && Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData!=null&&!Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData.isEmpty()){
                                        for(int k=0;k<Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData.size();k++){
                                            if ( Utils.travelSsrsPriceSummaryResponse.externalSsrs.get(i).ssrCode != null && !Utils.travelSsrsPriceSummaryResponse.externalSsrs.get(i).ssrCode.isEmpty()
                                                    &&  Utils.travelSsrsPriceSummaryResponse.externalSsrs.get(i).ssrCode.equalsIgnoreCase(Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData.get(k).ssrFeecode)
                                            ){
                                                String productName="";
                                                // An explicit app language of "ar" picks the Arabic
                                                // name. Any other app language picks English, and
                                                // when no app language is set the device locale
                                                // decides.
                                                if(Utils.languagelocale !=null){
                                                    if (Utils.languagelocale.equalsIgnoreCase("ar")){
                                                        productName=Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData.get(k).tripAddName.ar;
                                                    }
                                                    else {
                                                        productName=Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData.get(k).tripAddName.en;
                                                    }
                                                }
                                                else {
                                                    if (Utils.devicelocale != null && Utils.devicelocale.equalsIgnoreCase("ar")){
                                                        productName=Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData.get(k).tripAddName.ar;
                                                    }
                                                    else {
                                                        productName=Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData.get(k).tripAddName.en;
                                                    }
                                                }

                                                double productAmount=0+ Double.parseDouble(Utils.travelSsrsPriceSummaryResponse.externalSsrs.get(i).amount);
                                                if (tripAddProducts_map.containsKey(productName)) {
                                                    double toatalAmount=  tripAddProducts_map.get(productName);
                                                    tripAddProducts_map.put(productName,toatalAmount+productAmount);
                                                } else {
                                                    tripAddProducts_map.put(productName,productAmount);
                                                }

                                            }
                                        }
                                    }

                                }
                                // Trip-add products count as confirmed only on the normal booking
                                // flow. On the modify screens, check-in and manage booking, the
                                // rows appear only when the products are cancelled.
                                if ( "ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn) || fromCheckIn || fromManageBook){

                                }
                                else {
                                    isTripAddProductsConfirmed=true;
                                }


                                if ( isTripAddProductsConfirmed ||  isTripAddProductsCancelled){

                                    if (!tripAddProducts_map.isEmpty()){
                                        tripAddProduct_Amount_layout.setVisibility(View.VISIBLE);
                                        for (Map.Entry<String, Double> entry:tripAddProducts_map.entrySet()){
                                            String tripAddPorductName=entry.getKey();
                                            double tripAddPorductAmount=entry.getValue();
                                            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                            View convertView = inflater.inflate(R.layout.tripadd_product_amount_layout, null);
                                            CustomTextView tripAddProduct_Name_text = convertView.findViewById(R.id.tripAddProduct_Name_text);
                                            CustomTextView tripAddProduct_amount = convertView.findViewById(R.id.tripAddProduct_amount);
                                            tripAddProduct_Name_text.setText(tripAddPorductName);
                                            // On the modify screens, or when the products are
                                            // cancelled, the product name is struck through.
                                            if ("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn)
                                                    || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)
                                                    || isTripAddProductsCancelled
                                            ){
                                                tripAddProduct_Name_text.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);}
                                            tripAddProduct_amount.setText(Utils.currency + " " +  Utils.showPrice(String.valueOf(tripAddPorductAmount)));

                                            tripAddProduct_Amount_layout.addView(convertView);

                                        }
                                    }

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                            if (dfarfeeAmount > 0) {
                                dfarfee_layout.setVisibility(View.VISIBLE);
                                dfarfee_text.setText(getString(R.string.dfar_text));
                                dfarfee_amount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(dfarfeeAmount)));


                            } else {
                                dfarfee_layout.setVisibility(View.GONE);
                            }


                            if (cfarfeeAmount > 0) {
                                cfarfee_layout.setVisibility(View.VISIBLE);
                                cfarfee_text.setText(getString(R.string.cfar_text));
                                cfarfee_amount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(cfarfeeAmount)));


                            } else {
                                cfarfee_layout.setVisibility(View.GONE);
                            }
                        }
                        if (useranalytics_bookingData.data.booking.breakdown.passengerTotals.services != null) {
                            Iterator<Breakdown.Charges> servicesIterator = useranalytics_bookingData.data.booking.breakdown.passengerTotals.services.charges.iterator();
                            double insruanceFee = 0;
                            double carboOffsetFee = 0;
                            while (servicesIterator.hasNext()) {
                                Breakdown.Charges charges1 = servicesIterator.next();
                                // Negative MINS and CO2 amounts are flipped in place on the
                                // breakdown charge objects, so later reads of these charges see
                                // positive values.
                                if (charges1.code.contains("MINS")) {
                                    if (charges1.amount < 0) {
                                        charges1.amount = -charges1.amount;
                                        insruanceFee = insruanceFee + charges1.amount;

                                    } else {
                                        insruanceFee = insruanceFee + charges1.amount;

                                    }
                                } else if (charges1.code.contains("CO2")) {
                                    if (charges1.amount < 0) {
                                        charges1.amount = -charges1.amount;
                                        carboOffsetFee = carboOffsetFee + charges1.amount;

                                    } else {
                                        carboOffsetFee = carboOffsetFee + charges1.amount;

                                    }
                                }
                            }
                            if (insruanceFee > 0) {
                                insurance_layout.setVisibility(View.VISIBLE);

                                insurance_amount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(insruanceFee)));


                            } else {
                                insurance_layout.setVisibility(View.GONE);
                            }

                            try {
                                // The payment gateway fee total from the current journey pass is
                                // shown under the service charge text for the current language.
                                // With no text configured, the layout's own label stays.
                                if (totalAmount_Otf > 0) {
                                    psf_layout.setVisibility(View.VISIBLE);

                                    String message = "";
                                    if (Utils.devicelocale != null && Utils.devicelocale.equalsIgnoreCase("ar") || Utils.languagelocale != null && Utils.languagelocale.equalsIgnoreCase("ar")) {
                                        if (Utils.crossAirlineResourcesResponse != null && Utils.crossAirlineResourcesResponse.serviceChanrgesText != null && Utils.crossAirlineResourcesResponse.serviceChanrgesText.ar != null && !Utils.crossAirlineResourcesResponse.serviceChanrgesText.ar.isEmpty()) {
                                            message = Utils.crossAirlineResourcesResponse.serviceChanrgesText.ar;
                                        }
                                    } else {
                                        if (Utils.crossAirlineResourcesResponse != null && Utils.crossAirlineResourcesResponse.serviceChanrgesText != null && Utils.crossAirlineResourcesResponse.serviceChanrgesText.en != null && !Utils.crossAirlineResourcesResponse.serviceChanrgesText.en.isEmpty()) {
                                            message = Utils.crossAirlineResourcesResponse.serviceChanrgesText.en;
                                        }
                                    }
                                    if (message != null && !message.isEmpty()) {
                                        psf_text.setText(message);
                                    }
                                    psf_amount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(totalAmount_Otf)));

                                } else {
                                    psf_layout.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            if (carboOffsetFee > 0) {
                                carbon_off_set_layout.setVisibility(View.VISIBLE);
                                carbon_off_set_amount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(carboOffsetFee)));


                            } else {
                                carbon_off_set_layout.setVisibility(View.GONE);
                            }
                        }


                        List<Booking.Services> services_list = new ArrayList<>();
                        try {
                            if (useranalytics_bookingData.data.booking.passengers != null && useranalytics_bookingData.data.booking.passengers.size() > 0) {
                                for (int i = 0; i < bookingData.data.booking.passengers.size(); i++) {
                                    if (useranalytics_bookingData.data.booking.passengers.get(i).value.fees != null && useranalytics_bookingData.data.booking.passengers.get(i).value.fees.size() > 0) {
                                        for (int j5 = 0; j5 < useranalytics_bookingData.data.booking.passengers.get(i).value.fees.size(); j5++) {
                                            // Only OPF fees that are not marked override are
                                            // counted toward the service fee.
                                            if (useranalytics_bookingData.data.booking.passengers.get(i).value.fees.get(j5).code != null && !useranalytics_bookingData.data.booking.passengers.get(i).value.fees.get(j5).code.isEmpty() && useranalytics_bookingData.data.booking.passengers.get(i).value.fees.get(j5).code.toUpperCase().equalsIgnoreCase("OPF")) {
                                                if (!useranalytics_bookingData.data.booking.passengers.get(i).value.fees.get(j5).override) {
                                                    services_list.add(useranalytics_bookingData.data.booking.passengers.get(i).value.fees.get(j5));
                                                }
                                            }
                                        }
                                    }

                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (services_list.size() > 0) {
                            Float totalAmount = 0f;
                            for (Booking.Services services : services_list) {
                                if (services.serviceCharges != null && services.serviceCharges.size() > 0) {
                                    for (Booking.ServiceCharge serviceCharge : services.serviceCharges) {
                                        if (serviceCharge.amount > 0) {
                                            totalAmount = totalAmount + serviceCharge.amount;
                                        }
                                    }
                                }
                            }
                            if (totalAmount > 0) {
                                servicefee_layout.setVisibility(View.GONE);
                                servicefee_text.setText(getString(R.string.serviceFee_text));
                                servicefee_amount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(totalAmount)));

                            } else {
                                servicefee_layout.setVisibility(View.GONE);
                            }

                        } else {
                            servicefee_layout.setVisibility(View.GONE);
                        }

                        float spoilageAmunt = 0;
                        try {
                            if (bookingData.data.booking.breakdown != null
                                    && bookingData.data.booking.breakdown.passengerTotals != null
                                    && bookingData.data.booking.breakdown.passengerTotals.spoilage != null
                                    && bookingData.data.booking.breakdown.passengerTotals.spoilage != null
                                    && bookingData.data.booking.breakdown.passengerTotals.spoilage.total > 0) {
                                spoilageAmunt = bookingData.data.booking.breakdown.passengerTotals.spoilage.total;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (spoilageAmunt > 0) {
                            spoilagefee_layout.setVisibility(View.VISIBLE);
                            spoilagefee_text.setText(getString(R.string.spoilage_text));
                            spoilagefee_amount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(spoilageAmunt)));
                        } else {
                            spoilagefee_layout.setVisibility(View.GONE);
                        }

                        try {
                            if (bookingData != null && bookingData.data != null && bookingData.data.booking != null) {
                                float totalFareLockAmount = 0;
                                boolean removeFareLock_from_summary = false;
                                if (bookingData.data.booking.passengers != null) {
                                    for (int i = 0; i < bookingData.data.booking.passengers.size(); i++) {
                                        if (bookingData.data.booking.passengers.get(i).value != null) {
                                            if (bookingData.data.booking.passengers.get(i).value.fees != null) {
                                                for (int j5 = 0; j5 < bookingData.data.booking.passengers.get(i).value.fees.size(); j5++) {
                                                    if (bookingData.data.booking.passengers.get(i).value.fees.get(j5).code != null) {
                                                        // A passenger fee that matches a hold fare rule fee
                                                        // code sets the fare lock amount to that rule's
                                                        // configured amount, but only when the fee's first
                                                        // charge is not zero. A later match replaces an
                                                        // earlier one.
                                                        if (Utils.getfarelockfeedetails != null && Utils.getfarelockfeedetails.response != null && Utils.getfarelockfeedetails.response.holdFareRules != null) {
                                                            for (int k = 0; k < Utils.getfarelockfeedetails.response.holdFareRules.size(); k++) {
                                                                if (bookingData.data.booking.passengers.get(i).value.fees.get(j5).code.equalsIgnoreCase(Utils.getfarelockfeedetails.response.holdFareRules.get(k).feeCode) ){
                                                                    if ( bookingData.data.booking.passengers.get(i).value.fees.get(j5).serviceCharges != null && bookingData.data.booking.passengers.get(i).value.fees.get(j5).serviceCharges.get(0).amount != 0 ){
                                                                        totalFareLockAmount = Float.parseFloat(Utils.getfarelockfeedetails.response.holdFareRules.get(k).amount);
                                                                    }
                                                                    removeFareLock_from_summary = true;
                                                                }
                                                            }
                                                        }
                                                    }

                                                }
                                            }
                                        }
                                    }
                                }
                                if (removeFareLock_from_summary && totalFareLockAmount != 0) {
                                    farelock_layout.setVisibility(View.VISIBLE);
                                    farelock_amount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(totalFareLockAmount)));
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
        }catch (Exception e){
            e.printStackTrace();
        }

        // These values are stored on SingeltonClass after the view building, even if the summary
        // failed, for use on later screens.
        if (useranalytics_bookingData.data.booking.breakdown.passengerTotals.infant != null) {
            SingeltonClass.Instance().setInfantfee(useranalytics_bookingData.data.booking.breakdown.passengerTotals.infant.total);
            SingeltonClass.Instance().setInfanttax(useranalytics_bookingData.data.booking.breakdown.passengerTotals.infant.taxes);
        }
        // The discount fare is stored only for token roles other than WWWC, and only when the
        // journey total discount is non-zero.
        if (!Utils.tokenRoleCode.equalsIgnoreCase("WWWC")){
            if (useranalytics_bookingData.data.booking.breakdown.journeyTotals != null && useranalytics_bookingData.data.booking.breakdown.journeyTotals.totalDiscount.floatValue() != 0.0)
                SingeltonClass.Instance().setDiscountfare(useranalytics_bookingData.data.booking.breakdown.journeyTotals.totalDiscount);
        }
        if (useranalytics_bookingData.data.booking.breakdown.journeyTotals != null) {

            if (useranalytics_bookingData.data.booking.breakdown.passengerTotals.infant != null) {
                SingeltonClass.Instance().setFares(useranalytics_bookingData.data.booking.breakdown.journeyTotals.totalAmount, useranalytics_bookingData.data.booking.breakdown.journeyTotals.totalTax, useranalytics_bookingData.data.booking.breakdown.passengerTotals.infant.total);
            } else {
                SingeltonClass.Instance().setFares(useranalytics_bookingData.data.booking.breakdown.journeyTotals.totalAmount, useranalytics_bookingData.data.booking.breakdown.journeyTotals.totalTax, 0.0f);
            }
        }

    }
    /**
     * Returns true when the fee code matches a configured bundle fee code, ignoring case. It
     * returns false when no bundle data is configured or the lookup throws.
     */
    public  boolean checkIsBundleOrNot(String bundleFeeCode){

        try {
            if (Utils.bundleFareDetailsSettingsData!=null&&Utils.bundleFareDetailsSettingsData.bundleData!=null&&Utils.bundleFareDetailsSettingsData.bundleData.size()>0){
                for(int i=0;i<Utils.bundleFareDetailsSettingsData.bundleData.size();i++){
                    if (Utils.bundleFareDetailsSettingsData.bundleData.get(i).bundlefeecode.equalsIgnoreCase(bundleFeeCode)){
                        return true;
                    }
                }
            }
            else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

}

package com.gardania.jazeeraairways.Activities;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.gardania.jazeeraairways.Models.Booking;
import com.gardania.jazeeraairways.Models.Breakdown;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.Models.TripAddv4;
import com.gardania.jazeeraairways.Models.TripcellModel;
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
import java.util.TreeMap;

public class FlightSummaryActivity extends BaseActivity {

    private int adultCount;
    private TextView totaltxtVw,amount,total_amount,total1,amount1,saversClubStrikeAmount,saversClubStrikeAmount1;
    private ImageView saversClubImage,saversClubImage1,basefaresaversClubImage;
    private String totalamount;
    private String tripType;
    private View view1;
    private LinearLayout base_fare_savers_club_discount_layout,dyn_layout,total_strike_price_layout1,total_strike_price_layout2;
    private TextView basefareStrikeAmount;
    private List<Fares> farestest;
    private int childCount;
    private int duoSeatCount;
    private int infant;
    private int infantCount;
    private int unaccompaniedminorcount;
    public String previousScrenn;

    public MealsModel bookingData;

    HashMap<String,Float> passengesHashMap = new LinkedHashMap<String,Float>();
    HashMap<String,Float> passengesStrikeHashMap = new LinkedHashMap<String,Float>();
    double umnrAmount = 0.0;

    // Fills the per-journey fare breakdown (passenger fares, discounts, taxes, bundles, travel extras)
    // and the total amounts shown on the summary screen.
    public void setxx1(TripcellModel tripcellModel){
        farestest=new ArrayList<>();
        passengesHashMap=  new LinkedHashMap<String,Float>();
        passengesStrikeHashMap=  new LinkedHashMap<String,Float>();
        Breakdown breakdown;
        Map<String, Float> discount=new TreeMap<String,Float>();
        dyn_layout.removeAllViews();

        if(!"ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) && !"ModifyFlightReturn".equalsIgnoreCase(previousScrenn)){
            List<TripAddv4.Journey> journeys=tripcellModel.data.trip.tripAddv4.journeys;
            breakdown = tripcellModel.data.trip.tripAddv4.breakdown;
            double umnrTotalAmt=0.0;
            // For any trip type other than OneWay, the unaccompanied minor fee is counted twice,
            // once per direction.
            if("OneWay".equalsIgnoreCase(tripType)){
                umnrTotalAmt=umnrAmount;
            }else{
                umnrTotalAmt=umnrAmount*2;
            }
            amount.setText(Utils.currency+" "+ Utils.showPrice(umnrTotalAmt+breakdown.balanceDue+ ""));
            amount1.setText(Utils.currency +" "+ Utils.showPrice(umnrTotalAmt+breakdown .balanceDue +""));
            int j=tripcellModel.data.trip.tripAddv4.journeys.size();
            float infantAmtNew1=0;
            float infantDiscNew1=0;
            float infantTaxNew1=0;
            float infantK3New1=0;
            float infantAmtNew2=0;
            float infantDiscNew2=0;
            float infantTaxNew2=0;
            float infantK3New2=0;
            // Infant charges are listed for all journeys together: the first share of INFT charges
            // belongs to the first journey, the rest to the second one.
            try{
                if(breakdown.passengerTotals.infant!=null) {
                    int infantCharges=0;
                    for(int m=0;m<breakdown.passengerTotals.infant.charges.size();m++){
                        if(breakdown.passengerTotals.infant.charges.get(m).code.equalsIgnoreCase("INFT")){
                            infantCharges++;
                        }
                    }
                    // Integer division splits the INFT charges evenly across the journeys. For
                    // example, 4 INFT charges over 2 journeys gives 2 per journey, but 3 INFT
                    // charges gives 1, so the first journey gets one and the second gets two. If
                    // journeys is empty, j is 0 and the division throws, which the catch below
                    // swallows, leaving every infant amount at 0.
                    infantCharges=(infantCharges/j);
                    int p=0;
                    int eachINFT =0;
                    while (p <breakdown.passengerTotals.infant.charges.size() ) {
                        if (breakdown.passengerTotals.infant.charges.get(p).code != null
                                && breakdown.passengerTotals.infant.charges.get(p).code.equalsIgnoreCase("INFT")) {
                            // The counter is incremented before the comparison. So the first
                            // infantCharges INFT entries count towards journey one, and every
                            // later INFT entry counts towards journey two.
                            if (++eachINFT <= infantCharges) {
                                infantAmtNew1 += breakdown.passengerTotals.infant.charges.get(p).amount;
                            }else{
                                infantAmtNew2 += breakdown.passengerTotals.infant.charges.get(p).amount;
                            }
                        } else if (breakdown.passengerTotals.infant.charges.get(p).type != null
                                && !breakdown.passengerTotals.infant.charges.get(p).code.equalsIgnoreCase("K3")
                                && !breakdown.passengerTotals.infant.charges.get(p).type.equalsIgnoreCase("PromotionDiscount")
                                && !breakdown.passengerTotals.infant.charges.get(p).type.equalsIgnoreCase("7")) {
                            // The non-INFT branches do not increment the counter. A tax, K3 or
                            // discount charge belongs to whichever journey the last INFT seen so
                            // far was assigned to, so the order of the charge list decides the
                            // split. A charge that comes before any INFT counts towards journey
                            // one.
                            if (eachINFT <= infantCharges) {
                                infantTaxNew1 += breakdown.passengerTotals.infant.charges.get(p).amount;
                            }else{
                                infantTaxNew2 += breakdown.passengerTotals.infant.charges.get(p).amount;
                            }
                        } else if (breakdown.passengerTotals.infant.charges.get(p).type != null
                                && breakdown.passengerTotals.infant.charges.get(p).code.equalsIgnoreCase("K3")) {
                            if (eachINFT <= infantCharges) {
                                infantK3New1 += breakdown.passengerTotals.infant.charges.get(p).amount;
                            }else{
                                infantK3New2 += breakdown.passengerTotals.infant.charges.get(p).amount;
                            }
                        } else if (breakdown.passengerTotals.infant.charges.get(p).type != null
                                && breakdown.passengerTotals.infant.charges.get(p).code.equalsIgnoreCase("PromotionDiscount")
                                && (Utils.tokenRoleCode == null || Utils.tokenRoleCode.isEmpty() || !Utils.tokenRoleCode.equalsIgnoreCase("WWWC"))) {
                            if (eachINFT <= infantCharges) {
                                infantDiscNew1 += breakdown.passengerTotals.infant.charges.get(p).amount;
                            } else {
                                infantDiscNew2 += breakdown.passengerTotals.infant.charges.get(p).amount;
                            }
                        }
                        p++;
                    }
                }
            }catch (Exception ex1){
                ex1.printStackTrace();
            }
            // Passengers with a discount code, per passenger type
            int altTotalCount=0;
            int altDiscountTotalCount=0,eachatdDiscountTotalCount=0;
            try{
                if(tripcellModel.data.trip.tripAddv4.passengers!=null){
                    for(int s=0;s<tripcellModel.data.trip.tripAddv4.passengers.size();s++){
                        if(tripcellModel.data.trip.tripAddv4.passengers.get(s).value!=null) {
                            // Counts passengers of each type that carry a non-empty discount code.
                            // When such passengers exist, the per-type discount is multiplied by
                            // this count instead of by the whole passenger count. Passengers with
                            // a null value, or of any other type, are not counted.
                            if (tripcellModel.data.trip.tripAddv4.passengers.get(s).value.discountCode != null && !tripcellModel.data.trip.tripAddv4.passengers.get(s).value.discountCode .isEmpty()) {
                                if(tripcellModel.data.trip.tripAddv4.passengers.get(s).value.passengerTypeCode .equalsIgnoreCase("ADT")){
                                    altTotalCount++;
                                }else if(tripcellModel.data.trip.tripAddv4.passengers.get(s).value.passengerTypeCode .equalsIgnoreCase("CHD")){
                                    altDiscountTotalCount++;
                                }else if(tripcellModel.data.trip.tripAddv4.passengers.get(s).value.passengerTypeCode .equalsIgnoreCase("OTS")){
                                    eachatdDiscountTotalCount++;
                                }
                            }
                        }
                    }
                }
            }catch (Exception ex){
                ex.printStackTrace();
            }

            // When there are unaccompanied minors, their count replaces the adult count in every
            // adult multiplication below: fares, fees, K3 and bundle prices.
            int adultPassengerCount = unaccompaniedminorcount > 0 ? unaccompaniedminorcount : adultCount;

            if(journeys!=null){

                double bundlePriceForfirstjourney=0;
                double bundlePriceForSecondjourney=0;
                for(int i=0;i<journeys.size();i++){
                    HashMap<String,Float> passengesHashMap1= new LinkedHashMap<String,Float>();
                    String journeyWiseHeader=journeys.get(i).designator.origin + "-" + journeys.get(i).designator.destination;
                    float adultFareTotal=0,adultStrikeTotal=0,adultFeeTotal=0,adultK3Total=0,adultDiscount=0;
                    float childFareTotal=0,childStrikeTotal=0,childFeeTotal=0,childK3Total=0,childDiscount=0;
                    float otsFareTotal=0,otsStrikeTotal=0,otsFeeTotal=0,otsK3Total=0,otsDiscount=0;

                    for(TripAddv4.Segment segment : journeys.get(i).segments) {
                        int adt=0,chd=0,ots=0;
                        float adultFare=0,adultStrike=0,adultFee=0,adultFeeSum=0,adultK3=0,adultK3Sum=0,adultDiscSum=0;
                        float childFare=0,childStrike=0,childFee=0,childFeeSum=0,childK3=0,childK3Sum=0,childDiscSum=0;
                        float otsFare=0,otsStrike=0,otsFee=0,otsFeeSum=0,otsK3=0,otsK3Sum=0,otsDiscSum=0;
                        for(TripAddv4.Fare fare : segment.fares){
                            for(TripAddv4.PassengerFare passengerFare : fare.passengerFares){
                                if(passengerFare.passengerType.equalsIgnoreCase("ADT")){
                                    ++adt;
                                    // only one fare per passenger type is counted per segment
                                    if(adt>1){
                                        adt=1;
                                        adultFare=0.0f;
                                        adultDiscSum=0.0f;
                                        adultK3Sum=0.0f;
                                        adultFeeSum=0.0f;
                                    }
                                    if(passengerFare.serviceCharges.size()>0){
                                        float farePriceAmount=0;
                                        float promotioAmount=0;
                                        for (TripAddv4.ServiceCharge charge : passengerFare.serviceCharges) {
                                            // Charges with no type, or with an amount of zero or
                                            // below, are skipped entirely. Discounts therefore
                                            // arrive as positive amounts and are subtracted later.
                                            if(charge.type != null && !charge.type.isEmpty() && charge.amount > 0) {
                                                if (!charge.type.equalsIgnoreCase("FarePrice") && !charge.type.equalsIgnoreCase("PromotionDiscount") && !charge.type.equalsIgnoreCase("Discount") && !charge.type.equalsIgnoreCase("7") && !charge.type.equalsIgnoreCase("1")) {
                                                    if (!charge.code.equalsIgnoreCase("K3")) {
                                                        // Fee and K3 values here are per-passenger amounts
                                                        // for one segment. They are multiplied by the
                                                        // passenger count only when they are added into the
                                                        // journey totals.
                                                        adultFee = adultFeeSum + charge.amount;
                                                        adultFeeSum = adultFee;
                                                    } else {
                                                        adultK3 = adultK3Sum + charge.amount;
                                                        adultK3Sum = adultK3;
                                                    }
                                                } else if(Utils.tokenRoleCode!=null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                                                    if(charge.type.equalsIgnoreCase("FarePrice")){
                                                        farePriceAmount=charge.amount;
                                                    }else{
                                                        promotioAmount=charge.amount;
                                                    }
                                                    adultFare=(farePriceAmount-promotioAmount);
                                                    adultStrike=farePriceAmount;
                                                } else if(charge.type.equalsIgnoreCase("FarePrice")) {
                                                    adultFare += charge.amount;
                                                } else if (charge.type.equalsIgnoreCase("PromotionDiscount")||charge.type.equalsIgnoreCase("Discount")||charge.type.equalsIgnoreCase("7")|| charge.type.equalsIgnoreCase("1")) {
                                                    adultDiscSum += charge.amount;
                                                    adultDiscount=adultDiscSum;
                                                }
                                            }
                                        }
                                    }
                                }else if(passengerFare.passengerType.equalsIgnoreCase("CHD")){
                                    chd++;
                                    if(chd>1){
                                        chd=1;
                                        childFare=0.0f;
                                        childDiscSum=0.0f;
                                        childK3Sum=0.0f;
                                        childFeeSum=0.0f;
                                    }
                                    float farePriceAmount=0;
                                    float promotioAmount=0;
                                    for (TripAddv4.ServiceCharge charge : passengerFare.serviceCharges) {
                                        if(charge.type != null && !charge.type.isEmpty() && charge.amount > 0) {
                                            if (!charge.type.equalsIgnoreCase("FarePrice") && !charge.type.equalsIgnoreCase("PromotionDiscount") && !charge.type.equalsIgnoreCase("Discount") && !charge.type.equalsIgnoreCase("7") && !charge.type.equalsIgnoreCase("1")) {
                                                if (!charge.code.equalsIgnoreCase("K3")) {
                                                    childFee = childFeeSum + charge.amount;
                                                    childFeeSum = childFee;
                                                } else {
                                                    childK3 = childK3Sum + charge.amount;
                                                    childK3Sum = childK3;
                                                }
                                            } else if(Utils.tokenRoleCode!=null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                                                if(charge.type.equalsIgnoreCase("FarePrice")){
                                                    farePriceAmount=charge.amount;
                                                }else{
                                                    promotioAmount=charge.amount;
                                                }
                                                childFare=(farePriceAmount-promotioAmount);
                                                childStrike=farePriceAmount;
                                            } else if(charge.type.equalsIgnoreCase("FarePrice")) {
                                                childFare += charge.amount;
                                            } else if (charge.type.equalsIgnoreCase("PromotionDiscount")||charge.type.equalsIgnoreCase("Discount") ) {
                                                childDiscSum += charge.amount;
                                                childDiscount=childDiscSum;
                                            }
                                        }
                                    }
                                }else if(passengerFare.passengerType.equalsIgnoreCase("OTS")){
                                    ots++;
                                    if(ots>1){
                                        ots=1;
                                        otsFare=0.0f;
                                        otsDiscSum=0.0f;
                                        otsK3Sum=0.0f;
                                        otsFeeSum=0.0f;
                                    }
                                    float farePriceAmount=0;
                                    float promotioAmount=0;
                                    for (TripAddv4.ServiceCharge charge : passengerFare.serviceCharges) {
                                        if(charge.type != null && !charge.type.isEmpty() && charge.amount > 0) {
                                            if (!charge.type.equalsIgnoreCase("FarePrice") && !charge.type.equalsIgnoreCase("PromotionDiscount") && !charge.type.equalsIgnoreCase("Discount") && !charge.type.equalsIgnoreCase("7") && !charge.type.equalsIgnoreCase("1")) {
                                                if (!charge.code.equalsIgnoreCase("K3")) {
                                                    otsFee = otsFeeSum + charge.amount;
                                                    otsFeeSum = otsFee;
                                                } else {
                                                    otsK3 = otsK3Sum + charge.amount;
                                                    otsK3Sum = otsK3;
                                                }
                                            } else if(Utils.tokenRoleCode!=null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                                                if(charge.type.equalsIgnoreCase("FarePrice")){
                                                    farePriceAmount=charge.amount;
                                                }else{
                                                    promotioAmount=charge.amount;
                                                }
                                                otsFare=(farePriceAmount-promotioAmount);
                                                otsStrike=farePriceAmount;
                                            } else if(charge.type.equalsIgnoreCase("FarePrice")) {
                                                otsFare += charge.amount;
                                            } else if (charge.type.equalsIgnoreCase("PromotionDiscount")||charge.type.equalsIgnoreCase("Discount") ) {
                                                otsDiscSum += charge.amount;
                                                otsDiscount=otsDiscSum;
                                            }
                                        }
                                    }
                                }
                                GtmManager.Instance().setpassengertype(passengerFare.passengerType);
                            }
                        }
                        // Fares are summed per segment as one passenger's amount. The
                        // passenger-count multiplication happens later, when adultFareAmount and
                        // the other per-type amounts are computed.
                        adultFareTotal += adultFare;
                        adultStrikeTotal += adultStrike;
                        // Fees are multiplied per segment. Example: a fee of 10 on each of 2
                        // segments with 3 adults gives 60 for the journey.
                        adultFeeTotal += adultFee * adultPassengerCount;
                        childStrikeTotal += childStrike;
                        childFareTotal += childFare;
                        childFeeTotal += childFee * childCount;
                        childK3Total += childK3 * childCount;
                        adultK3Total += adultK3 * adultPassengerCount;
                        otsFareTotal += otsFare;
                        otsStrikeTotal += otsStrike;
                        otsFeeTotal += otsFee * duoSeatCount;
                        otsK3Total += otsK3 * duoSeatCount;
                    }

                    // Payment gateway fees of the booking that are not overridden
                    List<Booking.Services> paymentGatewayFees = new ArrayList<>();
                    try {
                        // Collects the booking fees whose code matches the first configured
                        // payment gateway fee code and that are not overridden. Passengers with a
                        // null value, or a missing booking, end up in the catch block and
                        // contribute nothing.
                        if (bookingData.data.booking.passengers != null && bookingData.data.booking.passengers.size() > 0) {
                            for (int k = 0; k < bookingData.data.booking.passengers.size(); k++) {
                                if (bookingData.data.booking.passengers.get(k).value.fees != null && bookingData.data.booking.passengers.get(k).value.fees.size() > 0) {
                                    for (int m = 0; m < bookingData.data.booking.passengers.get(k).value.fees.size(); m++) {
                                        Booking.Services fee = (Booking.Services) bookingData.data.booking.passengers.get(k).value.fees.get(m);
                                        if (fee.code != null && !fee.code.isEmpty()
                                                && Utils.enablePaymentGatewayFeeResponseData != null
                                                && Utils.enablePaymentGatewayFeeResponseData.paymentGatewayFeecode != null
                                                && Utils.enablePaymentGatewayFeeResponseData.paymentGatewayFeecode.size() > 0
                                                && fee.code.toUpperCase().equalsIgnoreCase(Utils.enablePaymentGatewayFeeResponseData.paymentGatewayFeecode.get(0).toUpperCase())
                                                && !fee.override) {
                                            paymentGatewayFees.add(fee);
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    Float gatewayFeeAmount = 0.0F;
                    try {
                        if (paymentGatewayFees.size() > 0) {
                            for (Booking.Services services : paymentGatewayFees) {
                                if (services.serviceCharges != null && services.serviceCharges.size() > 0) {
                                    for (Booking.ServiceCharge charge : services.serviceCharges) {
                                        // Only positive service charges are added, so refunds or
                                        // credits on a gateway fee never reduce the sum.
                                        if (charge.amount > 0.0) {
                                            gatewayFeeAmount = gatewayFeeAmount + charge.amount;
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    // Discounts apply to the passengers holding a discount code, or to all of that type
                    float adultDiscountTotal = adultDiscount > 0.0F ? (altTotalCount > 0 ? altTotalCount : adultPassengerCount) * adultDiscount : 0.0F;
                    float adultFareAmount = adultFareTotal * adultPassengerCount - adultDiscountTotal;
                    // When the fare would drop to zero or below, the discount row instead shows
                    // the per-passenger discount multiplied by the full passenger count.
                    float adultDiscountFee = adultFareAmount > 0.0F ? adultDiscountTotal : adultDiscount * adultPassengerCount;
                    float childDiscountTotal = childDiscount > 0.0F ? (altDiscountTotalCount > 0 ? altDiscountTotalCount : childCount) * childDiscount : 0.0F;
                    float childFareAmount = childFareTotal * childCount - childDiscountTotal;
                    float childDiscountFee = childFareAmount > 0.0F ? childDiscountTotal : childDiscount * childCount;
                    float otsDiscountTotal = otsDiscount > 0.0F ? (eachatdDiscountTotalCount > 0 ? eachatdDiscountTotalCount : duoSeatCount) * otsDiscount : 0.0F;
                    float otsFareAmount = otsFareTotal * duoSeatCount - otsDiscountTotal;

                    // Only the first two journeys fill the maps: index 0 uses the first bundle and
                    // the journey-one infant shares, index 1 uses the second bundle and the
                    // journey-two shares. With a single journey, everything goes into the first
                    // branch.
                    if (j == 1 || (j == 2 && i == 0)) {
                        if (j == 2) {
                            // The maps are recreated for each journey so that the rows drawn for
                            // one journey never include the entries of the other.
                            passengesHashMap = new LinkedHashMap<String,Float>();
                            passengesStrikeHashMap = new LinkedHashMap<String,Float>();
                        }
                        String bundleName = "";
                        String bundlePrice = "";
                        try {
                            if (Utils.firstFlightSelectedBundle.value == null) {
                                bundlePriceForfirstjourney = 0.0;
                            } else {
                                bundleName = Utils.returnBundleNameByBundleCode(Utils.firstFlightSelectedBundle.value.bundleCode);
                                double adultBundlePrice = 0.0;
                                double childBundlePrice = 0.0;
                                for (int k = 0; k < Utils.firstFlightSelectedBundle.value.bundlePrices.size(); k++) {
                                    if (Utils.firstFlightSelectedBundle.value.bundlePrices.get(k).passengerType.toUpperCase().equalsIgnoreCase("ADT")) {
                                        adultBundlePrice += Utils.firstFlightSelectedBundle.value.bundlePrices.get(k).totalPrice;
                                    } else if (Utils.firstFlightSelectedBundle.value.bundlePrices.get(k).passengerType.toUpperCase().equalsIgnoreCase("CHD")) {
                                        childBundlePrice += Utils.firstFlightSelectedBundle.value.bundlePrices.get(k).totalPrice;
                                    }
                                }
                                // The bundle total is the sum of the ADT prices multiplied by the
                                // adult count (or the unaccompanied minor count), plus the sum of
                                // the CHD prices multiplied by the child count. Prices for other
                                // passenger types are ignored.
                                bundlePriceForfirstjourney = adultBundlePrice * adultPassengerCount + childBundlePrice * childCount;
                                bundlePrice = String.valueOf(bundlePriceForfirstjourney);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            // If anything fails here, the bundle is treated as absent: its row is
                            // not added and the total uses 0 for this journey.
                            bundlePriceForfirstjourney = 0.0;
                            bundlePrice = "";
                        }
                        float taxAmount = adultFeeTotal + childFeeTotal + otsFeeTotal + infantTaxNew1;
                        float gstAmount = adultK3Total + childK3Total + otsK3Total + infantK3New1;
                        // Negative fare amounts are clamped to 0, so the row falls into the
                        // zero-value display rules below.
                        passengesHashMap.put(getString(R.string.adult), adultFareAmount > 0.0F ? adultFareAmount : 0.0F);
                        passengesHashMap.put(getString(R.string.child), childFareAmount > 0.0F ? childFareAmount : 0.0F);
                        if (otsFareAmount > 0.0F) {
                            passengesHashMap.put(getString(R.string.duo_seat), otsFareAmount);
                        } else {
                            passengesHashMap.put(getString(R.string.duo_seat), 0.0F);
                        }
                        passengesHashMap.put(getString(R.string.infant), infantAmtNew1);
                        // The discount row exists only when there are no duo seats. With duo
                        // seats, the discount stays folded into the fare amounts.
                        if (duoSeatCount == 0) {
                            passengesHashMap.put(getString(R.string.discountfee), adultDiscountFee + childDiscountFee + infantDiscNew1);
                        }
                        passengesHashMap.put(getString(R.string.tax), taxAmount);
                        // The unaccompanied minor row is a 0 placeholder in the fare map. Its
                        // actual amount is listed among the travel extras further down.
                        if (unaccompaniedminorcount > 0) {
                            passengesHashMap.put(getString(R.string.unaccompained_minor), 0.0F);
                        }
                        passengesHashMap.put(getString(R.string.gst_text), gstAmount);
                        if (bundleName != null && !bundleName.isEmpty() && bundlePrice != null && !bundlePrice.isEmpty()) {
                            // The bundle row uses the bundle's display name as its key, and its
                            // price goes from double to String to float. A name that matches
                            // another row's label would replace that row.
                            passengesHashMap.put(bundleName, Float.parseFloat(bundlePrice));
                        }
                        // The strike-out map uses the same label keys as the fare map. Rows are
                        // matched by key equality when the strike-out price is drawn.
                        passengesStrikeHashMap.put(getString(R.string.adult), adultStrikeTotal * adultPassengerCount);
                        passengesStrikeHashMap.put(getString(R.string.child), childStrikeTotal * childCount);
                        passengesStrikeHashMap.put(getString(R.string.duo_seat), otsStrikeTotal * duoSeatCount);
                    } else if (j == 2 && i == 1) {
                        passengesHashMap = new LinkedHashMap<String,Float>();
                        passengesStrikeHashMap = new LinkedHashMap<String,Float>();
                        String bundleName = "";
                        String bundlePrice = "";
                        try {
                            if (Utils.secondFlightSelectedBundle.value == null) {
                                bundlePriceForSecondjourney = 0.0;
                            } else {
                                bundleName = Utils.returnBundleNameByBundleCode(Utils.secondFlightSelectedBundle.value.bundleCode);
                                double adultBundlePrice = 0.0;
                                double childBundlePrice = 0.0;
                                for (int k = 0; k < Utils.secondFlightSelectedBundle.value.bundlePrices.size(); k++) {
                                    if (Utils.secondFlightSelectedBundle.value.bundlePrices.get(k).passengerType.toUpperCase().equalsIgnoreCase("ADT")) {
                                        adultBundlePrice += Utils.secondFlightSelectedBundle.value.bundlePrices.get(k).totalPrice;
                                    } else if (Utils.secondFlightSelectedBundle.value.bundlePrices.get(k).passengerType.toUpperCase().equalsIgnoreCase("CHD")) {
                                        childBundlePrice += Utils.secondFlightSelectedBundle.value.bundlePrices.get(k).totalPrice;
                                    }
                                }
                                bundlePriceForSecondjourney = adultBundlePrice * adultPassengerCount + childBundlePrice * childCount;
                                bundlePrice = String.valueOf(bundlePriceForSecondjourney);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            bundlePriceForSecondjourney = 0.0;
                            bundlePrice = "";
                        }
                        float taxAmount = adultFeeTotal + childFeeTotal + otsFeeTotal + infantTaxNew2;
                        float gstAmount = adultK3Total + childK3Total + otsK3Total + infantK3New2;
                        passengesHashMap.put(getString(R.string.adult), adultFareAmount > 0.0F ? adultFareAmount : 0.0F);
                        passengesHashMap.put(getString(R.string.child), childFareAmount > 0.0F ? childFareAmount : 0.0F);
                        if (otsFareAmount > 0.0F) {
                            passengesHashMap.put(getString(R.string.duo_seat), otsFareAmount);
                        } else {
                            passengesHashMap.put(getString(R.string.duo_seat), 0.0F);
                        }
                        passengesHashMap.put(getString(R.string.infant), infantAmtNew2);
                        if (duoSeatCount == 0) {
                            passengesHashMap.put(getString(R.string.discountfee), adultDiscountFee + childDiscountFee + infantDiscNew2);
                        }
                        if (unaccompaniedminorcount > 0) {
                            passengesHashMap.put(getString(R.string.unaccompained_minor), 0.0F);
                        }
                        passengesHashMap.put(getString(R.string.tax), taxAmount);
                        passengesHashMap.put(getString(R.string.gst_text), gstAmount);
                        if (bundleName != null && !bundleName.isEmpty() && bundlePrice != null && !bundlePrice.isEmpty()) {
                            passengesHashMap.put(bundleName, Float.parseFloat(bundlePrice));
                        }
                        passengesStrikeHashMap.put(getString(R.string.adult), adultStrikeTotal * adultPassengerCount);
                        passengesStrikeHashMap.put(getString(R.string.child), childStrikeTotal * childCount);
                        passengesStrikeHashMap.put(getString(R.string.duo_seat), otsStrikeTotal * duoSeatCount);
                    }

                    // One row per fare entry, with the strike-out price when there is one
                    Set<Map.Entry<String, Float>> passengerEntries = passengesHashMap.entrySet();
                    Set<Map.Entry<String, Float>> strikeEntries = passengesStrikeHashMap.entrySet();
                    for (Map.Entry<String, Float> entry : passengerEntries) {
                        try {
                            // The display logic compares the Float's string form with "0.0". Only
                            // an exact zero is treated as "no amount"; a value such as 0.001 is
                            // still shown.
                            String value = entry.getValue().toString();
                            System.out.print(entry.getKey() + ": ");
                            System.out.println(entry.getValue());
                            String key = entry.getKey().toString();
                            // Each row is inflated without a parent and is added to dyn_layout
                            // only at the end of its own try block. A row that throws is never
                            // added.
                            View fareItemView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.fare_item_layout, null);
                            RelativeLayout journeyLayout = (RelativeLayout) fareItemView.findViewById(R.id.Journey_layout);
                            RelativeLayout fareTypeAmountLayout = (RelativeLayout) fareItemView.findViewById(R.id.fare_type_and_amount_layout);
                            TextView journeyFromToText = (TextView) fareItemView.findViewById(R.id.Journey_from_to_text);
                            TextView fareType = (TextView) fareItemView.findViewById(R.id.fare_type);
                            TextView fareAmount = (TextView) fareItemView.findViewById(R.id.fare_amount);
                            LinearLayout saversClubDiscountLayout = (LinearLayout) fareItemView.findViewById(R.id.savers_club_discount_layout);
                            TextView saverClubStrikeAmount = (TextView) fareItemView.findViewById(R.id.saver_club_strike_amount);
                            LinearLayout passengerTypeLayout = (LinearLayout) fareItemView.findViewById(R.id.passenger_type_layout);
                            TextView passengerCountText = (TextView) fareItemView.findViewById(R.id.total_each_passenger_count);
                            saversClubDiscountLayout.setVisibility(View.GONE);
                            journeyFromToText.setTypeface(AppController.mediumFont);
                            fareType.setTypeface(AppController.regularFont);
                            fareAmount.setTypeface(AppController.regularFont);
                            // These checks use contains, so any key whose text includes the adult
                            // label (a bundle name, for example) also gets the journey header and
                            // the passenger count.
                            if (key.contains(getString(R.string.adult))) {
                                journeyLayout.setVisibility(View.VISIBLE);
                                // The journey header (origin-destination) is shown on the adult
                                // row because that row is inserted first in the map.
                                journeyFromToText.setText(journeyWiseHeader);
                                passengerTypeLayout.setVisibility(View.VISIBLE);
                                if (unaccompaniedminorcount > 0) {
                                    passengerCountText.setText(unaccompaniedminorcount + "");
                                } else {
                                    passengerCountText.setText("" + adultCount);
                                }
                            } else if (key.contains(getString(R.string.child))) {
                                passengerTypeLayout.setVisibility(View.VISIBLE);
                                passengerCountText.setText("" + childCount);
                            } else if (key.contains(getString(R.string.duo_seat))) {
                                passengerTypeLayout.setVisibility(View.VISIBLE);
                                passengerCountText.setText("" + duoSeatCount);
                            } else if (key.contains(getString(R.string.infant))) {
                                passengerTypeLayout.setVisibility(View.VISIBLE);
                                passengerCountText.setText("" + infant);
                            }
                            if (value != null && !value.equalsIgnoreCase("0.0")) {
                                fareTypeAmountLayout.setVisibility(View.VISIBLE);
                                fareType.setText("" + entry.getKey());
                                if (entry.getKey().toString().equalsIgnoreCase(getString(R.string.gst_text))) {
                                    fareType.setGravity(Utils.viewAlignHandleBasedOnLang());
                                }
                                if (entry.getKey().equals(getString(R.string.discountfee))) {
                                    fareAmount.setText(Utils.currency + " " + Utils.showPrice(entry.getValue().toString()) + "");
                                } else {
                                    fareAmount.setText(Utils.currency + " " + Utils.showPrice(entry.getValue().toString()));
                                }
                            } else {
                                // A zero-amount row is still shown for a passenger type that is
                                // actually booked. Example: two adults whose fares are fully
                                // discounted still show an adult row with 0. For types with a zero
                                // count, the row stays hidden.
                                fareTypeAmountLayout.setVisibility(View.GONE);
                                fareType.setVisibility(View.GONE);
                                if (key.contains(getString(R.string.adult))) {
                                    if (adultCount <= 0 && unaccompaniedminorcount <= 0) {
                                        if (adultCount == 0) {
                                            fareTypeAmountLayout.setVisibility(View.GONE);
                                        }
                                    } else {
                                        fareType.setVisibility(View.VISIBLE);
                                        fareType.setText("" + entry.getKey());
                                        fareTypeAmountLayout.setVisibility(View.VISIBLE);
                                        fareAmount.setText(Utils.currency + " " + Utils.showPrice(entry.getValue().toString()));
                                    }
                                } else if (key.contains(getString(R.string.child))) {
                                    if (childCount > 0) {
                                        fareType.setVisibility(View.VISIBLE);
                                        fareType.setText("" + entry.getKey());
                                        fareTypeAmountLayout.setVisibility(View.VISIBLE);
                                        fareAmount.setText(Utils.currency + " " + Utils.showPrice(entry.getValue().toString()));
                                    } else if (childCount == 0) {
                                        fareTypeAmountLayout.setVisibility(View.GONE);
                                    }
                                } else if (key.contains(getString(R.string.duo_seat))) {
                                    if (duoSeatCount > 0) {
                                        fareType.setVisibility(View.VISIBLE);
                                        fareType.setText("" + entry.getKey());
                                        fareTypeAmountLayout.setVisibility(View.VISIBLE);
                                        fareAmount.setText(Utils.currency + " " + Utils.showPrice(entry.getValue().toString()));
                                    } else if (duoSeatCount == 0) {
                                        fareTypeAmountLayout.setVisibility(View.GONE);
                                    }
                                } else if (key.contains(getString(R.string.infant))) {
                                    if (infantCount > 0) {
                                        fareType.setVisibility(View.VISIBLE);
                                        fareType.setText("" + entry.getKey());
                                        fareTypeAmountLayout.setVisibility(View.VISIBLE);
                                        fareAmount.setText(Utils.currency + " " + Utils.showPrice(entry.getValue().toString()));
                                    } else if (infantCount == 0) {
                                        fareTypeAmountLayout.setVisibility(View.GONE);
                                    }
                                }
                            }
                            try {
                                // Walks the strike-out entries until it finds the row's key. A
                                // matching non-zero value shows the struck-through price. A match
                                // with zero, or no match at all, leaves the strike layout hidden.
                                for (Map.Entry<String, Float> strikeEntry : strikeEntries) {
                                    if (strikeEntry.getKey().equals(entry.getKey())) {
                                        String strikeValue = strikeEntry.getValue().toString();
                                        if (strikeValue != null && !strikeValue.equalsIgnoreCase("0.0")) {
                                            saversClubDiscountLayout.setVisibility(View.VISIBLE);
                                            saverClubStrikeAmount.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                            saverClubStrikeAmount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(strikeEntry.getValue().toString())));
                                            break;
                                        }
                                        saversClubDiscountLayout.setVisibility(View.GONE);
                                        break;
                                    }
                                    saversClubDiscountLayout.setVisibility(View.GONE);
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            dyn_layout.addView(fareItemView);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    // The unaccompanied minor amount is added for every journey. This matches the
                    // total, which counts it once for a one-way trip and twice otherwise.
                    if (unaccompaniedminorcount > 0) {
                        try {
                            if (String.valueOf(umnrAmount) != null && !String.valueOf(umnrAmount).isEmpty()) {
                                passengesHashMap1.put(getString(R.string.unaccompained_minor), (float) umnrAmount);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    // Travel extras of the journey, the header shown on the first row only
                    try {
                        int extraIndex = 0;
                        for (Map.Entry<String, Float> entry : passengesHashMap1.entrySet()) {
                            extraIndex++;
                            View extraView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.fare_item_layout, null);
                            TextView fareType = (TextView) extraView.findViewById(R.id.fare_type);
                            TextView fareAmount = (TextView) extraView.findViewById(R.id.fare_amount);
                            RelativeLayout travelExtraLayout = (RelativeLayout) extraView.findViewById(R.id.Journey_wise_travel_extra_layout);
                            TextView travelExtraText = (TextView) extraView.findViewById(R.id.travelExtra_text);
                            LinearLayout saversClubDiscountLayout = (LinearLayout) extraView.findViewById(R.id.savers_club_discount_layout);
                            TextView saverClubStrikeAmount = (TextView) extraView.findViewById(R.id.saver_club_strike_amount);
                            ImageView saversClubImageView = (ImageView) extraView.findViewById(R.id.saversClubImage);
                            ImageView onlySaversClubImageView = (ImageView) extraView.findViewById(R.id.only_saversClubImage_view);
                            fareType.setTypeface(AppController.regularFont);
                            fareAmount.setTypeface(AppController.regularFont);
                            // The travel extras header is shown only above the first extras row of
                            // each journey.
                            if (extraIndex == 1) {
                                travelExtraLayout.setVisibility(View.VISIBLE);
                                travelExtraText.setText(getString(R.string.traveltext));
                            } else {
                                travelExtraLayout.setVisibility(View.GONE);
                            }
                            fareType.setText("" + entry.getKey());
                            if (entry.getKey().toString().equalsIgnoreCase(getString(R.string.gst_text))) {
                                fareType.setGravity(Utils.viewAlignHandleBasedOnLang());
                            }
                            fareAmount.setText(Utils.currency + " " + Utils.showPrice(entry.getValue().toString()));
                            dyn_layout.addView(extraView);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                // Totals including the selected bundles
                try {
                    // These assignments run in order, and each later one overwrites the label.
                    // With both bundles selected, the third block sets a total that includes both
                    // bundle prices plus the unaccompanied minor amount.
                    if (Utils.firstFlightSelectedBundle.value != null) {
                        amount.setText(Utils.currency + " " + Utils.showPrice((breakdown.balanceDue + bundlePriceForfirstjourney + umnrTotalAmt) + ""));
                        amount1.setText(Utils.currency + " " + Utils.showPrice("" + (breakdown.balanceDue + bundlePriceForfirstjourney + umnrTotalAmt)));
                    }
                    if (Utils.secondFlightSelectedBundle.value != null) {
                        amount.setText(Utils.currency + " " + Utils.showPrice("" + (breakdown.balanceDue + bundlePriceForSecondjourney + umnrTotalAmt)));
                        amount1.setText(Utils.currency + " " + Utils.showPrice("" + (breakdown.balanceDue + bundlePriceForSecondjourney + umnrTotalAmt)));
                    }
                    if (Utils.firstFlightSelectedBundle.value != null && Utils.secondFlightSelectedBundle.value != null) {
                        amount.setText(Utils.currency + " " + Utils.showPrice("" + (breakdown.balanceDue + bundlePriceForfirstjourney + bundlePriceForSecondjourney + umnrTotalAmt)));
                        amount1.setText(Utils.currency + " " + Utils.showPrice("" + (breakdown.balanceDue + bundlePriceForfirstjourney + bundlePriceForSecondjourney + umnrTotalAmt)));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

        }else{
            breakdown = tripcellModel.data.tripAddv4.breakdown;
            totaltxtVw.setText(getString(R.string.rmaining_amount));
            total1.setText(getString(R.string.rmaining_amount));
            total_amount .setText(Utils.currency + " " + Utils.showPrice(breakdown.totalToCollect+ ""));
            double umnrTotalAmt=0.0;
            if("OneWay".equalsIgnoreCase(tripType)){
                umnrTotalAmt=umnrAmount;
            }else{
                umnrTotalAmt=umnrAmount*2;
            }

            amount.setText(Utils.currency+" "+Utils.showPrice(umnrTotalAmt+breakdown.balanceDue + ""));
            amount1.setText(Utils.currency +" "+  Utils.showPrice(umnrTotalAmt+breakdown.balanceDue +""));

            // In the modify flows, the amount still to collect is kept in totalamount.
            totalamount=""+breakdown.totalToCollect;
            double totalAmount=0;
            // Adding the discount back onto the balance due gives the pre-discount total, which is
            // shown as the strike-out price. The block runs only when the discount is non-zero.
            if (tripcellModel.data.tripAddv4.breakdown.journeyTotals!=null && tripcellModel.data.tripAddv4.breakdown .journeyTotals.totalDiscount.floatValue()!= 0.0) {
                totalAmount=tripcellModel.data.tripAddv4.breakdown.balanceDue+tripcellModel.data.tripAddv4.breakdown .journeyTotals.totalDiscount;
                saversClubStrikeAmount.setText(Utils.currency + " " + Utils .showPrice (String.valueOf(totalAmount)));
                saversClubStrikeAmount1.setText(Utils.currency + " " + Utils .showPrice (String.valueOf(totalAmount)));
                basefareStrikeAmount.setText(Utils.currency + " " +Utils .showPrice (String.valueOf(tripcellModel.data.tripAddv4.breakdown .journeyTotals.totalAmount+tripcellModel.data.tripAddv4.breakdown .journeyTotals.totalDiscount.floatValue())));
            }

            // totalAmount stays 0 unless a discount applied, so the savers club strike-out layouts
            // change only when there is a discount. For the WWWC role they are shown struck
            // through; for any other role they are hidden.
            if(totalAmount!=0.0) {

                if (Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                    saversClubImage.setVisibility(View.VISIBLE);
                    saversClubImage1.setVisibility(View.VISIBLE);
                    total_strike_price_layout1.setVisibility(View.VISIBLE);
                    total_strike_price_layout2.setVisibility(View.VISIBLE);
                    saversClubStrikeAmount.setVisibility(View.VISIBLE);
                    saversClubStrikeAmount1.setVisibility(View.VISIBLE);
                    base_fare_savers_club_discount_layout.setVisibility(View.VISIBLE);
                    saversClubStrikeAmount.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    saversClubStrikeAmount1.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    basefaresaversClubImage.setVisibility(View.VISIBLE);
                    basefareStrikeAmount.setVisibility(View.VISIBLE);
                    basefareStrikeAmount.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    saversClubImage.setVisibility(View.GONE);
                    saversClubImage1.setVisibility(View.GONE);
                    total_strike_price_layout1.setVisibility(View.GONE);
                    total_strike_price_layout2.setVisibility(View.GONE);
                    base_fare_savers_club_discount_layout.setVisibility(View.GONE);
                    saversClubStrikeAmount.setVisibility(View.GONE);
                    saversClubStrikeAmount1.setVisibility(View.GONE);
                    basefaresaversClubImage.setVisibility(View.GONE);
                    basefareStrikeAmount.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
                }

            }
        }

        // For roles other than WWWC, a non-zero total discount is recorded under the discount
        // label. For WWWC, the discount appears only as the strike-out price.
        if(!Utils.tokenRoleCode.equalsIgnoreCase("WWWC") && breakdown.journeyTotals!=null && breakdown.journeyTotals.totalDiscount .floatValue()!=0.0){
            discount.put(getString(R.string.discountfee),breakdown.journeyTotals.totalDiscount);
        }

        // Meal refunds and the class service check run only in the modify-flight flows, after the
        // breakdown has been drawn.
        if ("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn)||"ModifyFlightReturn".equalsIgnoreCase(previousScrenn)) {
            refundMeals();
            checkClassRService();
        }
    }
}

package com.gardania.jazeeraairways.Activities;

import com.gardania.jazeeraairways.Models.Booking;
import com.gardania.jazeeraairways.Models.Breakdown;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.Models.TripAddv4;
import com.gardania.jazeeraairways.Models.TripcellModel;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FlightSummaryActivity extends BaseActivity {

    public MealsModel bookingData;
    TripcellModel tripcellModelData;
    boolean isIrop;
    public String previousScrenn;
    String htsOptionSelectedStoredData ="";

    private APIClientListener listener;
    private String tripType;

    private int adultCount,childCount,infantCount,unaccompaniedminorcount;

    /**
     * Builds the DGFAR fee request from the current booking and either posts it or falls back to
     * SellBundleFares(tripType). The branch is chosen by previousScrenn: the two modify-flight
     * screens read bookingData, and every other screen reads tripcellModelData. Both branches
     * build the same JSON shape: "addHTSFeeRequest" plus "dfarContract" holding offer_ids and an
     * itinerary.
     */
    private void callDGFARFeeToBooking() {

        String url = CONSTATNTS.DGFAR_FEETO_BOOKING;
        JSONObject json = new JSONObject();
        JSONObject addHTSFeeRequest = new JSONObject();
        JSONObject DFARContract = new JSONObject();
        JSONObject itinerary = new JSONObject();
        JSONArray ancillaries = new JSONArray();
        JSONArray offerIDs = new JSONArray();
        JSONObject passenger_pricing = new JSONObject();
        JSONObject passenger_count = new JSONObject();
        JSONArray passengerpricingarray = new JSONArray();
        JSONObject passengerobj = new JSONObject();
        JSONArray passengersarray = new JSONArray();
        JSONObject sliceobj = new JSONObject();
        JSONArray sliceobjarray = new JSONArray();
        JSONObject segmentobj = new JSONObject();
        JSONArray segmentsarray = new JSONArray();
        JSONObject itineraryobj = new JSONObject();
        JSONArray itineraryobjarray = new JSONArray();
        float totalamount = 0;
        // Premium of the selected HTS offer; stays empty when the request cannot be prepared
        String amount = "";
        // The modify screens take their data from the existing booking (bookingData). All other
        // screens use the trip response in tripcellModelData.
        if ("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn)|| "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)) {
            try {

                List<Booking.Passenger> bookingpassengers = bookingData.data.booking.passengers;
                List<Journeys> journeys = bookingData.data.booking.journeys;
                // This is the number of journeys in the booking. The INFT count below is divided
                // by it, so a size of zero throws ArithmeticException. The surrounding catch
                // absorbs that and leaves every infant sum at 0.
                int size = bookingData.data.booking.journeys.size();

                // Infant charges: the first Count INFT entries belong to the first journey, the rest to the second
                float firstJourneyinftChargesForTax = 0, twoJourneyInftCharges = 0, firstJourneyInftTaxes = 0, twoJourneyInftTaxes = 0;
                float groupSumFee = 0, j1j2inftfee = 0, firstJourneyPromo = 0, twoJourneyPromo = 0;
                int Count=0,Count2=0;
                // Infant charges arrive as one flat list covering all journeys. Position in the
                // list decides which journey a charge counts toward. Any exception here leaves the
                // sums at whatever they had reached, and the infant fare is still computed from
                // them below.
                try {
                    if(bookingData.data.booking.breakdown.passengerTotals.infant != null){
                        for(int inff = 0; inff< bookingData.data.booking.breakdown.passengerTotals.infant.charges.size();inff++){
                            if(bookingData.data.booking.breakdown.passengerTotals.infant.charges.get(inff).code.equalsIgnoreCase("INFT")){
                                Count= Count+1;
                            }

                        }
                        // Integer division turns the total INFT count into INFT entries per
                        // journey. For example, 4 INFT charges over 2 journeys gives 2, and 3 over
                        // 2 gives 1. This per-journey count also serves as the divisor for the
                        // per-infant fare.
                        Count = Count/size;
                        for(int inff = 0; inff< bookingData.data.booking.breakdown.passengerTotals.infant.charges.size();inff++){
                            if(bookingData.data.booking.breakdown.passengerTotals.infant.charges.get(inff).code!=null&&bookingData.data.booking.breakdown.passengerTotals.infant.charges.get(inff).code.equalsIgnoreCase("INFT")){
                                Count2=Count2+1;
                                // While no more than Count INFT entries have been seen, the charge
                                // belongs to the first journey. For example, with Count = 2 the
                                // third and fourth INFT entries go to the second journey.
                                if(Count2 <= Count){
                                    firstJourneyinftChargesForTax = firstJourneyinftChargesForTax + bookingData.data.booking.breakdown.passengerTotals.infant.charges.get(inff).amount;
                                }else{
                                    twoJourneyInftCharges = twoJourneyInftCharges + bookingData.data.booking.breakdown.passengerTotals.infant.charges.get(inff).amount;
                                }
                            } else if(bookingData.data.booking.breakdown.passengerTotals.infant.charges.get(inff).type!= null && !bookingData.data.booking.breakdown.passengerTotals.infant.charges.get(inff).code.equalsIgnoreCase("K3") && !bookingData.data.booking.breakdown.passengerTotals.infant.charges.get(inff).type.equalsIgnoreCase("PromotionDiscount")&& !bookingData.data.booking.breakdown.passengerTotals.infant.charges.get(inff).type.equalsIgnoreCase("7")){
                                if(Count2 <= Count){
                                    firstJourneyInftTaxes = firstJourneyInftTaxes + bookingData.data.booking.breakdown.passengerTotals.infant.charges.get(inff).amount;
                                }else{
                                    twoJourneyInftTaxes = twoJourneyInftTaxes + bookingData.data.booking.breakdown.passengerTotals.infant.charges.get(inff).amount;
                                }
                            }else if(bookingData.data.booking.breakdown.passengerTotals.infant.charges.get(inff).type!= null && bookingData.data.booking.breakdown.passengerTotals.infant.charges.get(inff).code.equalsIgnoreCase("K3")) {
                                if(Count2 <= Count){
                                    groupSumFee = groupSumFee + bookingData.data.booking.breakdown.passengerTotals.infant.charges.get(inff).amount;
                                }else{
                                    j1j2inftfee = j1j2inftfee + bookingData.data.booking.breakdown.passengerTotals.infant.charges.get(inff).amount;
                                }
                            } else if (bookingData.data.booking.breakdown.passengerTotals.infant.charges.get(inff).type!= null && bookingData.data.booking.breakdown.passengerTotals.infant.charges.get(inff).code.equalsIgnoreCase("PromotionDiscount")&&(Utils.tokenRoleCode ==null||Utils.tokenRoleCode.isEmpty()||!Utils.tokenRoleCode.equalsIgnoreCase("WWWC"))) {
                                if(Count2 <= Count){
                                    firstJourneyPromo = firstJourneyPromo +  bookingData.data.booking.breakdown.passengerTotals.infant.charges.get(inff).amount;
                                }else{
                                    twoJourneyPromo = twoJourneyPromo + bookingData.data.booking.breakdown.passengerTotals.infant.charges.get(inff).amount;
                                }


                            }

                        }
                    }
                }catch (Exception ex){
                    ex.printStackTrace();
                }
                // Per-infant fare: the sum of both journeys' charges and taxes minus promotions,
                // divided by Count. For example, charges 20 + 10 and taxes 5 + 5 with Count 1 give
                // 40. A total of zero or below yields 0.
                float infantFare;
                try{
                    float infantotal;
                    // The second-journey sums take part only when the booking has more than one
                    // journey.
                    if(bookingData.data.booking.journeys.size()>1){

                        infantotal = firstJourneyinftChargesForTax+firstJourneyInftTaxes+groupSumFee-firstJourneyPromo+(twoJourneyInftCharges+twoJourneyInftTaxes+j1j2inftfee-twoJourneyPromo);
                    }else {

                        infantotal = firstJourneyinftChargesForTax+firstJourneyInftTaxes+groupSumFee-firstJourneyPromo;
                    }


                    if (infantotal>0){
                        infantFare = infantotal/Count;
                    }else{
                        infantFare = 0;
                    }

                }catch (Exception ex){
                    ex.printStackTrace();
                    infantFare = 0;
                }

                // Adult and child fares add up every qualifying service charge across all
                // journeys, segments and fares, so each one is a whole-trip amount per passenger
                // type. Charges of type PromotionDiscount, Discount, "7" and "1" are excluded.
                float AdultFare = 0, ChildFare = 0;
                if (journeys != null) {
                    try{
                        for (Journeys journey : journeys) {
                            for (Journeys.segments segment : journey.segments) {
                                for (Journeys.fares fare : segment.fares) {
                                    for (Journeys.passengerFares fares1 : fare.passengerFares) {
                                        if (fares1.passengerType.equalsIgnoreCase("ADT")) {
                                            if (fares1.serviceCharges.size() > 0) {
                                                for (Journeys.serviceCharges charges : fares1.serviceCharges) {
                                                    if (charges.type != null && !charges.type.isEmpty() && charges.amount != null && !charges.amount.isEmpty() &&
                                                            !charges.type.equalsIgnoreCase("PromotionDiscount")&&!charges.type.equalsIgnoreCase("Discount")&&!charges.type.equalsIgnoreCase("7")&&!charges.type.equalsIgnoreCase("1")) {
                                                        // The amount is a string in this model. A
                                                        // non-numeric value throws, and the catch keeps the
                                                        // partial total reached so far.
                                                        AdultFare += Float.valueOf(charges.amount);
                                                    }
                                                }
                                            }
                                        }else if (fares1.passengerType.equalsIgnoreCase("CHD")) {
                                            for (Journeys.serviceCharges charges : fares1.serviceCharges) {
                                                if (charges.type != null && !charges.type.isEmpty() && charges.amount != null && !charges.amount.isEmpty() &&
                                                        !charges.type.equalsIgnoreCase("PromotionDiscount")&&!charges.type.equalsIgnoreCase("Discount")&&!charges.type.equalsIgnoreCase("7")&&!charges.type.equalsIgnoreCase("1")) {
                                                    ChildFare += Float.valueOf(charges.amount);
                                                }
                                            }
                                        }else if (fares1.passengerType.equalsIgnoreCase("OTS")) {
                                            // OTS charges are parsed but not added to any total
                                            for (Journeys.serviceCharges charges : fares1.serviceCharges) {
                                                if (charges.type != null && !charges.type.isEmpty() && charges.amount != null && !charges.amount.isEmpty() &&
                                                        !charges.type.equalsIgnoreCase("PromotionDiscount")&&!charges.type.equalsIgnoreCase("Discount")&&!charges.type.equalsIgnoreCase("7")&&!charges.type.equalsIgnoreCase("1")) {
                                                    Float.valueOf(charges.amount).floatValue();
                                                }
                                            }
                                        }

                                    }
                                }
                            }
                        }


                    }catch (Exception ex){
                        ex.printStackTrace();
                    }

                }

                // The offer id and premium come from the stored HTS selection JSON at data.offer.
                // If parsing fails, amount is cleared, which skips the fee call at the end.
                String DGFAROfferId="";
                if(htsOptionSelectedStoredData !=null && !htsOptionSelectedStoredData.isEmpty()){
                    try{
                        JSONObject jsonObject = new JSONObject(htsOptionSelectedStoredData).getJSONObject("data").getJSONObject("offer");
                        DGFAROfferId = jsonObject.getString("offerId");
                        amount = jsonObject.getString("premium");
                    }catch (Exception ex){
                        ex.printStackTrace();
                        amount = "";
                    }
                }
                String FlightReference;
                // The legs value is the flight reference of the first leg of the first segment of
                // the first journey, or an empty string when any level is missing.
                try{
                    if(journeys != null && journeys.size()>0 && journeys.get(0).segments != null &&journeys.get(0).segments.size()>0&&journeys.get(0).segments.get(0).legsArray != null && journeys.get(0).segments.get(0).legsArray.size() >0&&
                            journeys.get(0).segments.get(0).legsArray.get(0).flightReference != null && !journeys.get(0).segments.get(0).legsArray.get(0).flightReference.isEmpty()){
                        FlightReference = journeys.get(0).segments.get(0).legsArray.get(0).flightReference;
                    }else {
                        FlightReference = "";
                    }
                }catch (Exception ex){
                    ex.printStackTrace();
                    FlightReference = "";
                }
                // The HTS request uses the first passenger's key and the first journey's origin.
                // An empty list throws here, and the catch leaves json only partly filled.
                try {
                    addHTSFeeRequest.put("quoteAmount", amount);
                    addHTSFeeRequest.put("currency", Utils.currency);
                    addHTSFeeRequest.put("passengerKey",bookingpassengers.get(0).value.passengerKey);
                    addHTSFeeRequest.put("origin",journeys.get(0).designator.origin);
                    addHTSFeeRequest.put("legs", FlightReference);
                    addHTSFeeRequest.put("offerId", DGFAROfferId);
                    offerIDs.put(DGFAROfferId);

                    // When unaccompanied minors are present, their count replaces the adult count
                    // but is still sent as type "adult" at the adult fare.
                    if(adultCount >0|| unaccompaniedminorcount>0){
                        // showPrice output may contain grouping commas, which are removed before
                        // sending. For example, "1,234.50" becomes "1234.50".
                        String indiprice = Utils.showPrice(String.valueOf(AdultFare));
                        String indiprice2 = "";
                        if (indiprice.contains(",")) {
                            indiprice2 = indiprice.replace(",", "");
                            passenger_pricing.put("individual_price", indiprice2);
                        } else {
                            passenger_pricing.put("individual_price", indiprice);
                        }
                        if(unaccompaniedminorcount >0){
                            passenger_count.put("count", unaccompaniedminorcount);

                        }else{
                            passenger_count.put("count", adultCount);
                        }

                        passenger_count.put("type", "adult");
                        passenger_pricing.put("passenger_count", passenger_count);
                        passengerpricingarray.put(passenger_pricing);
                        // The running total is fare times head count per type, and it uses the
                        // same count that was reported just above.
                        if(unaccompaniedminorcount >0){
                            totalamount = totalamount + (AdultFare*unaccompaniedminorcount);

                        }else{
                            totalamount = totalamount + (AdultFare*adultCount);
                        }


                    }
                    // The child entry is added only when childCount is positive. Its total is
                    // ChildFare times childCount.
                    if (childCount>0){
                        JSONObject passenger_pricing2 = new JSONObject();
                        JSONObject passenger_count2 = new JSONObject();
                        String indiprice2 = Utils.showPrice(String.valueOf(ChildFare));
                        String indiprice3 = "";
                        if (indiprice2.contains(",")) {
                            indiprice3 = indiprice2.replace(",", "");
                            passenger_pricing2.put("individual_price", indiprice3);
                        } else {
                            passenger_pricing2.put("individual_price", indiprice2);
                        }
                        passenger_count2.put("count", childCount);
                        passenger_count2.put("type", "child");
                        passenger_pricing2.put("passenger_count", passenger_count2);
                        passengerpricingarray.put(passenger_pricing2);
                        totalamount = totalamount + (ChildFare*childCount);
                    }

                    // The infant entry uses the per-infant fare derived from the breakdown, with
                    // type "LapInfant".
                    if(infantCount>0){
                        JSONObject passenger_pricing2 = new JSONObject();
                        JSONObject passenger_count2 = new JSONObject();
                        String indiprice2 = Utils.showPrice(String.valueOf(infantFare));
                        String indiprice3 = "";
                        if (indiprice2.contains(",")) {
                            indiprice3 = indiprice2.replace(",", "");
                            passenger_pricing2.put("individual_price", indiprice3);
                        } else {
                            passenger_pricing2.put("individual_price", indiprice2);
                        }
                        passenger_count2.put("count", infantCount);
                        passenger_count2.put("type", "LapInfant");
                        passenger_pricing2.put("passenger_count", passenger_count2);
                        passengerpricingarray.put(passenger_pricing2);
                        totalamount = totalamount + (infantFare*infantCount);
                    }
                    // Each passenger is listed with its key. Type codes other than ADT, CHD and
                    // INF are left out of the passengers array.
                    if (bookingpassengers != null) {
                        for (int i = 0; i < bookingpassengers.size(); i++) {
                            JSONObject obj2 = new JSONObject();
                            if(bookingpassengers.get(i).value.passengerTypeCode.toUpperCase().equalsIgnoreCase("ADT")){
                                obj2.put("passenger_reference", bookingpassengers.get(i).value.passengerKey);
                                obj2.put("passenger_type", "adult");
                                passengersarray.put(obj2);
                            }else if(bookingpassengers.get(i).value.passengerTypeCode.toUpperCase().equalsIgnoreCase("CHD")){
                                obj2.put("passenger_reference", bookingpassengers.get(i).value.passengerKey);
                                obj2.put("passenger_type", "child");
                                passengersarray.put(obj2);
                            }else if(bookingpassengers.get(i).value.passengerTypeCode.toUpperCase().equalsIgnoreCase("INF")){
                                obj2.put("passenger_reference", bookingpassengers.get(i).value.passengerKey);
                                obj2.put("passenger_type", "LapInfant");
                                passengersarray.put(obj2);
                            }}}

                    // All segments of all journeys go into one slice, each labelled "Premium
                    // Economy" with fareBrand "extra". The first fare of each segment must exist
                    // for the product-class read.
                    if (journeys != null) {
                        for (int i = 0; i < journeys.size(); i++) {
                            for (int j = 0; j < journeys.get(i).segments.size(); j++) {
                                JSONObject obj2 = new JSONObject();
                                // The product class is read but does not change the segment entry
                                switch (journeys.get(i).segments.get(j).fares.get(0).productClass){
                                    case "EL":
                                        break;
                                    case "EV":
                                        break;
                                    case "EE":
                                        break;
                                    case "BU":
                                        break;


                                }
                                obj2.put("origin_airport", journeys.get(i).segments.get(j).designator.origin);
                                obj2.put("destination_airport", journeys.get(i).segments.get(j).designator.destination);
                                obj2.put("departure_date_time", journeys.get(i).segments.get(j).designator.departure);
                                obj2.put("arrival_date_time", journeys.get(i).segments.get(j).designator.arrival);
                                obj2.put("flight_number", journeys.get(i).segments.get(j).identifier.identifier);
                                obj2.put("validating_carrier_code", journeys.get(i).segments.get(j).identifier.carrierCode);
                                obj2.put("fare_class", "Premium Economy");
                                obj2.put("fareBrand", "extra");
                                segmentsarray.put(obj2);
                            }
                        }
                    }
                    sliceobj.put("segments", segmentsarray);
                    sliceobj.put("fareBrand", "extra");
                    sliceobjarray.put(sliceobj);
                    itineraryobj.put("ancillaries", ancillaries);
                    itineraryobj.put("currency", Utils.currency);
                    itineraryobj.put("passenger_pricing", passengerpricingarray);
                    itineraryobj.put("passengers", passengersarray);
                    itineraryobj.put("slices", sliceobjarray);
                    // The total price gets the same comma stripping as the individual prices. For
                    // example, 2 adults at 150.5 plus 1 infant at 40 gives 341.
                    String totalamt = Utils.showPrice(String.valueOf(totalamount));
                    String totalamt2 = "";
                    if (totalamt.contains(",")) {
                        totalamt2 = totalamt.replace(",", "");
                        itineraryobj.put("total_price", totalamt2);
                    } else {
                        itineraryobj.put("total_price", totalamt);
                    }
                    itineraryobjarray.put(itineraryobj);
                    DFARContract.put("offer_ids", offerIDs);
                    DFARContract.put("itinerary", itineraryobj);

                    // These keys are set last, so an exception anywhere earlier leaves json
                    // without them.
                    json.put("addHTSFeeRequest", addHTSFeeRequest);
                    json.put("dfarContract", DFARContract);

                }catch (Exception ex){
                    ex.printStackTrace();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        else{

            try {
                // The trip-response branch mirrors the booking branch above, reading the TripAddv4
                // model instead.
                List<TripAddv4.Journey> journeys = tripcellModelData.data.trip.tripAddv4.journeys;
                List<TripAddv4.Passenger> tripAddv4Passenger = tripcellModelData.data.trip.tripAddv4.passengers;
                // As in the booking branch, dividing by zero journeys is caught and leaves the
                // infant sums at 0.
                int size = tripcellModelData.data.trip.tripAddv4.journeys.size();

                // Infant charges: the first Count INFT entries belong to the first journey, the rest to the second
                float firstJourneyTaxTotal =0,twoJourneyTaxTotal=0,firstJourneyInftTaxes=0,twoJourneyInftTaxes=0;
                float firstJourneyAHC = 0,twoJourneyAHC =0,firstJourneyPromo=0,twoJourneyPromo=0;
                int Count=0,Count2=0;
                try {
                    if(tripcellModelData.data.trip.tripAddv4.breakdown.passengerTotals.infant != null){
                        for(int inff = 0; inff< tripcellModelData.data.trip.tripAddv4.breakdown.passengerTotals.infant.charges.size();inff++){
                            // This cast assumes every breakdown entry is a Breakdown.Charges. A
                            // different element type throws and is caught below.
                            if(((Breakdown.Charges) tripcellModelData.data.trip.tripAddv4.breakdown.passengerTotals.infant.charges.get(inff)).code.equalsIgnoreCase("INFT")){
                                Count= Count+1;
                            }

                        }
                        // This gives INFT entries per journey by integer division. For example, 6
                        // over 2 gives 3.
                        Count = Count/size;
                        for(int inff = 0; inff< tripcellModelData.data.trip.tripAddv4.breakdown.passengerTotals.infant.charges.size();inff++){
                            Breakdown.Charges charge = (Breakdown.Charges) tripcellModelData.data.trip.tripAddv4.breakdown.passengerTotals.infant.charges.get(inff);
                            if(charge.code!=null&&charge.code.equalsIgnoreCase("INFT")){
                                Count2=Count2+1;
                                if(Count2 <= Count){
                                    firstJourneyTaxTotal = firstJourneyTaxTotal + charge.amount;
                                }else{
                                    twoJourneyTaxTotal = twoJourneyTaxTotal + charge.amount;
                                }
                            } else if(charge.type!= null && !charge.code.equalsIgnoreCase("K3") && !charge.type.equalsIgnoreCase("PromotionDiscount")&& !charge.type.equalsIgnoreCase("7")){
                                if(Count2 <= Count){
                                    firstJourneyInftTaxes = firstJourneyInftTaxes + charge.amount;
                                }else{
                                    twoJourneyInftTaxes = twoJourneyInftTaxes + charge.amount;
                                }
                            }else if(charge.type!= null && charge.code.equalsIgnoreCase("K3")) {
                                if(Count2 <= Count){
                                    firstJourneyAHC = firstJourneyAHC + charge.amount;
                                }else{
                                    twoJourneyAHC = twoJourneyAHC + charge.amount;
                                }
                            } else if (charge.type!= null && charge.code.equalsIgnoreCase("PromotionDiscount")&&(Utils.tokenRoleCode ==null||Utils.tokenRoleCode.isEmpty()||!Utils.tokenRoleCode.equalsIgnoreCase("WWWC"))) {
                                if(Count2 <= Count){
                                    firstJourneyPromo = firstJourneyPromo + charge.amount;
                                }else{
                                    twoJourneyPromo = twoJourneyPromo + charge.amount;
                                }


                            }

                        }
                    }
                }catch (Exception ex){
                    ex.printStackTrace();
                }
                float Infant;
                try{
                    float infantTotal;
                    if(tripcellModelData.data.trip.tripAddv4.journeys.size()>1){

                        infantTotal = firstJourneyTaxTotal+firstJourneyInftTaxes+firstJourneyAHC-firstJourneyPromo+(twoJourneyTaxTotal+twoJourneyInftTaxes+twoJourneyAHC-twoJourneyPromo);
                    }else {

                        infantTotal = firstJourneyTaxTotal+firstJourneyInftTaxes+firstJourneyAHC-firstJourneyPromo;
                    }


                    // Positive totals are divided by the per-journey INFT count. Otherwise the
                    // infant fare is 0.
                    if (infantTotal>0){
                        Infant = infantTotal/Count;
                    }else{
                        Infant = 0;
                    }

                }catch (Exception ex){
                    ex.printStackTrace();
                    Infant = 0;
                }



                float AdultFare = 0, ChildFare = 0;
                if (journeys != null) {
                    try{
                        for (TripAddv4.Journey journey : journeys) {
                            for (TripAddv4.Segment segment : journey.segments) {
                                for (TripAddv4.Fare fare : segment.fares) {
                                    for (TripAddv4.PassengerFare passengerFare : fare.passengerFares) {
                                        if (passengerFare.passengerType.equalsIgnoreCase("ADT")) {
                                            if (passengerFare.serviceCharges.size() > 0) {
                                                for (TripAddv4.ServiceCharge charge : passengerFare.serviceCharges) {
                                                    // Here amount is numeric, and only strictly positive
                                                    // charges are summed, so zero and negative entries
                                                    // never reduce the fare.
                                                    if (charge.type != null &&!charge.type.isEmpty() && charge.amount > 0 &&
                                                            !charge.type.equalsIgnoreCase("PromotionDiscount")&&!charge.type.equalsIgnoreCase("Discount")&&!charge.type.equalsIgnoreCase("7")&&!charge.type.equalsIgnoreCase("1")) {
                                                        AdultFare += charge.amount;
                                                    }
                                                }
                                            }
                                        }else if (passengerFare.passengerType.equalsIgnoreCase("CHD")) {
                                            for (TripAddv4.ServiceCharge charge : passengerFare.serviceCharges) {
                                                if (charge.type != null &&!charge.type.isEmpty() && charge.amount > 0 &&
                                                        !charge.type.equalsIgnoreCase("PromotionDiscount")&&!charge.type.equalsIgnoreCase("Discount")&&!charge.type.equalsIgnoreCase("7")&&!charge.type.equalsIgnoreCase("1")) {
                                                    ChildFare += charge.amount;
                                                }
                                            }
                                        }else if (passengerFare.passengerType.equalsIgnoreCase("OTS")) {
                                            // OTS charges are read but not added to any total
                                            for (TripAddv4.ServiceCharge charge : passengerFare.serviceCharges) {
                                                if (charge.type != null &&!charge.type.isEmpty() && charge.amount > 0 &&
                                                        !charge.type.equalsIgnoreCase("PromotionDiscount")&&!charge.type.equalsIgnoreCase("Discount")&&!charge.type.equalsIgnoreCase("7")&&!charge.type.equalsIgnoreCase("1")) {
                                                    charge.amount.floatValue();
                                                }
                                            }
                                        }

                                    }
                                }
                            }
                        }


                    }catch (Exception ex){
                        ex.printStackTrace();
                    }

                }

                // The premium and offer id are read from the same stored selection as in the
                // booking branch.
                String DGFAROfferId="";
                if(htsOptionSelectedStoredData !=null && !htsOptionSelectedStoredData.isEmpty()){
                    try{
                        JSONObject jsonObject = new JSONObject(htsOptionSelectedStoredData).getJSONObject("data").getJSONObject("offer");
                        DGFAROfferId = jsonObject.getString("offerId");
                        amount = jsonObject.getString("premium");
                    }catch (Exception ex){
                        ex.printStackTrace();
                        amount = "";
                    }
                }
                String FlightReference;
                try{
                    if(journeys != null && journeys.size()>0 && journeys.get(0).segments != null &&journeys.get(0).segments.size()>0&&journeys.get(0).segments.get(0).legsArray != null && journeys.get(0).segments.get(0).legsArray.size() >0&&
                            journeys.get(0).segments.get(0).legsArray.get(0).flightReference != null && !journeys.get(0).segments.get(0).legsArray.get(0).flightReference.isEmpty()){
                        FlightReference = journeys.get(0).segments.get(0).legsArray.get(0).flightReference;
                    }else {
                        FlightReference = "";
                    }
                }catch (Exception ex){
                    ex.printStackTrace();
                    FlightReference = "";
                }
                try {
                    addHTSFeeRequest.put("quoteAmount", amount);
                    addHTSFeeRequest.put("currency", Utils.currency);
                    // The first trip passenger and first journey are required. Empty lists throw
                    // and skip the rest of this request.
                    addHTSFeeRequest.put("passengerKey", tripAddv4Passenger.get(0).value.passengerKey);
                    addHTSFeeRequest.put("origin", journeys.get(0).designator.origin);
                    addHTSFeeRequest.put("legs", FlightReference);
                    addHTSFeeRequest.put("offerId", DGFAROfferId);
                    offerIDs.put(DGFAROfferId);


                    // Minors take the place of adults in both count and total, as in the booking
                    // branch.
                    if(adultCount >0|| unaccompaniedminorcount>0){

                        String indiprice = Utils.showPrice(String.valueOf(AdultFare));
                        String indiprice2 = "";
                        if (indiprice.contains(",")) {
                            indiprice2 = indiprice.replace(",", "");
                            passenger_pricing.put("individual_price", indiprice2);
                        } else {
                            passenger_pricing.put("individual_price", indiprice);
                        }

                        if(unaccompaniedminorcount >0){
                            passenger_count.put("count", unaccompaniedminorcount);

                        }else{
                            passenger_count.put("count", adultCount);
                        }

                        passenger_count.put("type", "adult");
                        passenger_pricing.put("passenger_count", passenger_count);
                        passengerpricingarray.put(passenger_pricing);
                        if(unaccompaniedminorcount >0){
                            totalamount = totalamount + (AdultFare*unaccompaniedminorcount);

                        }else{
                            totalamount = totalamount + (AdultFare*adultCount);
                        }


                    }
                    if (childCount>0){
                        JSONObject passenger_pricing2 = new JSONObject();
                        JSONObject passenger_count2 = new JSONObject();
                        String indiprice2 = Utils.showPrice(String.valueOf(ChildFare));
                        String indiprice3 = "";
                        if (indiprice2.contains(",")) {
                            indiprice3 = indiprice2.replace(",", "");
                            passenger_pricing2.put("individual_price", indiprice3);
                        } else {
                            passenger_pricing2.put("individual_price", indiprice2);
                        }
                        passenger_count2.put("count", childCount);
                        passenger_count2.put("type", "child");
                        passenger_pricing2.put("passenger_count", passenger_count2);
                        passengerpricingarray.put(passenger_pricing2);
                        totalamount = totalamount + (ChildFare*childCount);
                    }

                    if(infantCount>0){
                        JSONObject passenger_pricing2 = new JSONObject();
                        JSONObject passenger_count2 = new JSONObject();
                        String indiprice2 = Utils.showPrice(String.valueOf(Infant));
                        String indiprice3 = "";
                        if (indiprice2.contains(",")) {
                            indiprice3 = indiprice2.replace(",", "");
                            passenger_pricing2.put("individual_price", indiprice3);
                        } else {
                            passenger_pricing2.put("individual_price", indiprice2);
                        }
                        passenger_count2.put("count", infantCount);
                        passenger_count2.put("type", "LapInfant");
                        passenger_pricing2.put("passenger_count", passenger_count2);
                        passengerpricingarray.put(passenger_pricing2);
                        totalamount = totalamount + (Infant*infantCount);
                    }
                    if (tripAddv4Passenger != null) {
                        for (int i = 0; i < tripAddv4Passenger.size(); i++) {
                            JSONObject obj2 = new JSONObject();
                            if(tripAddv4Passenger.get(i).value.passengerTypeCode.toUpperCase().equalsIgnoreCase("ADT")){
                                obj2.put("passenger_reference", tripAddv4Passenger.get(i).value.passengerKey);
                                obj2.put("passenger_type", "adult");
                                passengersarray.put(obj2);
                            }else if(tripAddv4Passenger.get(i).value.passengerTypeCode.toUpperCase().equalsIgnoreCase("CHD")){
                                obj2.put("passenger_reference", tripAddv4Passenger.get(i).value.passengerKey);
                                obj2.put("passenger_type", "child");
                                passengersarray.put(obj2);
                            }else if(tripAddv4Passenger.get(i).value.passengerTypeCode.toUpperCase().equalsIgnoreCase("INF")){
                                obj2.put("passenger_reference", tripAddv4Passenger.get(i).value.passengerKey);
                                obj2.put("passenger_type", "LapInfant");
                                passengersarray.put(obj2);
                            }}}

                    if (journeys != null) {
                        for (int i = 0; i < journeys.size(); i++) {

                            for (int j = 0; j < journeys.get(i).segments.size(); j++) {
                                JSONObject obj2 = new JSONObject();
                                // The product class is read but does not change the segment entry
                                switch (journeys.get(i).segments.get(j).fares.get(0).productClass){
                                    case "EL":
                                        break;
                                    case "EV":
                                        break;
                                    case "EE":
                                        break;
                                    case "BU":
                                        break;


                                }
                                obj2.put("origin_airport", journeys.get(i).segments.get(j).designator.origin);
                                obj2.put("destination_airport", journeys.get(i).segments.get(j).designator.destination);
                                obj2.put("departure_date_time", journeys.get(i).segments.get(j).designator.departure);
                                obj2.put("arrival_date_time", journeys.get(i).segments.get(j).designator.arrival);
                                obj2.put("flight_number", journeys.get(i).segments.get(j).identifier.identifier);
                                obj2.put("validating_carrier_code", journeys.get(i).segments.get(j).identifier.carrierCode);
                                obj2.put("fare_class", "Premium Economy");
                                obj2.put("fareBrand", "extra");
                                segmentsarray.put(obj2);
                            }
                        }
                    }
                    sliceobj.put("segments", segmentsarray);
                    sliceobj.put("fareBrand", "extra");
                    sliceobjarray.put(sliceobj);
                    itineraryobj.put("ancillaries", ancillaries);
                    itineraryobj.put("currency", Utils.currency);
                    itineraryobj.put("passenger_pricing", passengerpricingarray);
                    itineraryobj.put("passengers", passengersarray);
                    itineraryobj.put("slices", sliceobjarray);
                    // The total is the sum of fare times count for each type, with commas
                    // stripped.
                    String totalamt = Utils.showPrice(String.valueOf(totalamount));
                    String totalamt2 = "";
                    if (totalamt.contains(",")) {
                        totalamt2 = totalamt.replace(",", "");
                        itineraryobj.put("total_price", totalamt2);
                    } else {
                        itineraryobj.put("total_price", totalamt);
                    }
                    itineraryobjarray.put(itineraryobj);
                    DFARContract.put("offer_ids", offerIDs);
                    DFARContract.put("itinerary", itineraryobj);

                    json.put("addHTSFeeRequest", addHTSFeeRequest);
                    json.put("dfarContract", DFARContract);

                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }catch (Exception ex){
                ex.printStackTrace();
            }
        }

        // A non-empty premium triggers the fee post. Otherwise bundle fares are sold directly. The
        // request is still sent even if building json failed partway.
        if (amount!= null && !amount.isEmpty()) {
            // The progress dialog is shown only outside the IROP flow.
            if(!isIrop){
                displayDialog(this);
            }
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, json, "Post", FlightSummaryActivity.this, listener, "FlightSummary", "DGFAR_FeeToBooking_Api");
        }
        else{
            SellBundleFares(tripType);
        }



    }

}

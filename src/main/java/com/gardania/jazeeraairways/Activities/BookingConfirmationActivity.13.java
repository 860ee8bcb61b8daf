package com.gardania.jazeeraairways.Activities;
import android.os.Bundle;
import android.widget.TextView;
import com.gardania.jazeeraairways.Models.Booking;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.Utils.AppStrings;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import org.json.JSONObject;

public class BookingConfirmationActivity extends BaseActivity {



    private MealsModel bookingData;

    private TextView pnr;

    private APIClientListener listener;

    ArrayList<String> quoteIDList = new ArrayList<>();
    private MealsModel model;

    private void setupHuaweiKit() {

        try {
            // Bookings with zero or more than two journeys report nothing here.
            if (bookingData.data.booking.journeys.size() == 1) {
                String type = "OW";
                String origin = bookingData.data.booking.journeys.get(0).designator.origin;
                String destination = bookingData.data.booking.journeys.get(0).designator.destination;
                String departure = bookingData.data.booking.journeys.get(0).designator.departure;
                String departureCopy = departure;

                huaweiPurDone(departure, departureCopy, origin, destination, type);
            } else if (bookingData.data.booking.journeys.size() == 2) {

                String origin = bookingData.data.booking.journeys.get(0).designator.origin;
                String destination = bookingData.data.booking.journeys.get(0).designator.destination;
                String originRT = bookingData.data.booking.journeys.get(1).designator.origin;
                String destinationRT = bookingData.data.booking.journeys.get(1).designator.destination;
                String departure = bookingData.data.booking.journeys.get(0).designator.departure;

                // Two journeys count as a round trip only when each leg's ends mirror the other's,
                // compared ignoring case, e.g. KWI-DXB then DXB-KWI; anything else is tagged "MT".
                if (origin.equalsIgnoreCase(destinationRT) && originRT.equalsIgnoreCase(destination)) {
                    String type = "RT";
                    huaweiPurDone(departure, departure, origin, destination, type);
                } else {
                    String type = "MT";
                    huaweiPurDone(departure, departure, origin, destination, type);
                }
            }
        }catch (Exception e)
        {e.printStackTrace();}
    }


    /**
     * Builds and logs one analytics purchase event with an item per journey; any exception skips
     * the event entirely.
     */
    private void setUpPurchaseSuccess( String prodclasstype, String prodclasstype2)
    {
        try
        {

            String transactionID = "", clientID = "", affiliation = "", currency = "";
            double value = 0.0;
            double tax = 0.0;
            double shipping = 0.0;
            double price=0.0;



            ArrayList<Bundle> jasonItemsList = new ArrayList<>();
            for (int i = 0; i < bookingData.data.booking.journeys.size(); i++)
            {
                Bundle item = new Bundle();

                // Only the first segment and its first fare of each journey feed the item, so
                // connecting flights show as their first flight.
                String item_id = bookingData.data.booking.journeys.get(i).segments.get(0).identifier.carrierCode+" "+bookingData.data.booking.journeys.get(i).segments.get(0).identifier.identifier;
                String item_name = bookingData.data.booking.journeys.get(i).designator.origin + "-" + bookingData.data.booking.journeys.get(i).designator.destination;
                String item_category1 = "";
                String item_category2 = "";
                if (bookingData.data.booking.journeys.get(i).segments.get(0).fares.get(0).productClass.equalsIgnoreCase("BU")) {
                    item_category1 = "Business";
                    item_category2 = "";
                } else if(bookingData.data.booking.journeys.get(i).segments.get(0).fares.get(0).productClass.equalsIgnoreCase("EE")){
                    item_category1 = "Economy";
                    item_category2 = "Extra";
                }else if(bookingData.data.booking.journeys.get(i).segments.get(0).fares.get(0).productClass.equalsIgnoreCase("EV")){
                    item_category1 = "Economy";
                    item_category2 = "Value";
                }
                else
                {
                    item_category1 = "Economy";
                    item_category2 = "Light";
                }



                String item_brand = "Northwind Air";
                item.putString("item_id", item_id);
                item.putString("item_name", item_name);
                item.putString("item_category", item_category1);
                item.putString("item_variant", item_category2);
                item.putString("item_brand", item_brand);


                // Prices come from the singleton by position: the first journey takes the first
                // product class price, every later journey takes the second.
                if(i==0) {
                    price = SingeltonClass.Instance().getFrstprodtclassprice();
                }
                else
                {
                    price = SingeltonClass.Instance().getsecprodtclassprice();
                }
                item.putDouble("price", price);
                item.putString("currency", Utils.currency);
                // Quantity is the passenger count of the whole booking, applied the same to each
                // journey item.
                item.putLong("quantity", bookingData.data.booking.breakdown.passengers.size());

                String dateNew = bookingData.data.booking.journeys.get(i).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc;
                String dimension1 = Utils.changeDateformat(dateNew, "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss");
                String dimension2 = bookingData.data.booking.journeys.get(i).designator.origin;
                String dimension3 = bookingData.data.booking.journeys.get(i).designator.destination;
                String dimension4 = "";
                if (i == 0)
                    dimension4 = prodclasstype;
                else
                    dimension4=prodclasstype2;
                item.putString("dimension1", dimension1);
                item.putString("dimension2", dimension2);
                item.putString("dimension3", dimension3);
                item.putString("dimension4", dimension4);
                jasonItemsList.add(item);
            }




            String paymentKey = "";
            try {
                if (bookingData.data.booking.payments.size() > 0) {
                    // the latest payment identifies the transaction
                    paymentKey = bookingData.data.booking.payments.get(bookingData.data.booking.payments.size()-1).paymentKey;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            Bundle item = new Bundle();
            item.putParcelableArrayList("items", jasonItemsList);
            // With no payments the key stays empty, so the id becomes "<PNR>_".
            transactionID = pnr.getText().toString() + "_" + paymentKey;
            item.putString("PNR_PaymentKey", pnr.getText().toString());
            item.putString("transaction_id", transactionID);
            clientID = AppStrings.google_client_id;
            affiliation = Utils.currency;
            item.putString("affiliation", affiliation);
            value = bookingData.data.booking.breakdown.totalAmount;

            // Infant taxes sit outside the journey totals, so they are added on top only when
            // infant totals exist.
            if (bookingData.data.booking.breakdown.passengerTotals.infant != null) {
                tax = bookingData.data.booking.breakdown.journeyTotals.totalTax + bookingData.data.booking.breakdown.passengerTotals.infant.taxes;
            } else {
                tax = bookingData.data.booking.breakdown.journeyTotals.totalTax;
            }
            currency = Utils.currency;

            item.putDouble("value", value);
            item.putDouble("tax", tax);
            item.putString("currency", currency);
            item.putString("clientId", clientID);
            item.putDouble("shipping", shipping);
            item.putString("coupon", SingeltonClass.Instance().getVoucher());
            item.putString("dateTimeStamp", Utils.getCurrentTimeMMDDYY());
            // Overwrites the clientId put a few lines above with the same value.
            item.putString("clientId", AppStrings.google_client_id);
            item.putString("deviceId", getDevIdShared());
            // A user who is neither logged out on the default name nor has a customer number gets
            // no user fields at all.
            if (userNamebase.equals("default") && !loginstatusbase) {
                item.putString("userStatus", "guest");
                item.putString("userType", "guest");
            } else {
                if (customerNumBase != null)
                    if (customerNumBase.length() > 0) {
                        item.putString("userId", customerNumBase);
                        item.putString("userStatus", "logged In");
                        item.putString("userType", "member");
                    }
            }
            item.putString("previousScreenName", "Payment");
            item.putString("screenName", "Booking Confirmation");
            mFirebaseAnalytics.logEvent("purchase", item);
            Utils.e("BookingConfirmationActi", "ECOMMERCE_PURCHASE: " + SingeltonClass.Instance().getVoucher());
            // The voucher is cleared after logging so a later purchase event does not report it
            // again.
            SingeltonClass.Instance().setVoucher("");
            Utils.e("BookingConfirmationActi", "ECOMMERCE_PURCHASE: " + SingeltonClass.Instance().getVoucher());

        }
        catch (Exception e)
        {e.printStackTrace();}
    }


    /**
     * These flags are only ever set to 1, never reset, so they stay set for the life of the
     * activity.
     */
    int onward_pcrt=0;
    int return_pcrt=0;


    /**
     * Marks whether the onward or any return journey holds a passenger with one of the listed
     * codes; exceptions stop the scan but the logs below still run.
     */
    public void checkPcrAvailableClev() {
        try {


            for (int i = 0; i < bookingData.data.booking.journeys.size(); i++) {


                for (Journeys.segments arrayData : bookingData.data.booking.journeys.get(i).segments) {

                    for (Journeys.PassengerSegment bookingPassengerSegment : arrayData.passengerSegment) {

                        if (bookingPassengerSegment.value.ssrs != null && bookingPassengerSegment.value.ssrs.size() > 0) {

                            for (Journeys.Ssrs bookingSSR : bookingPassengerSegment.value.ssrs) {

                                // A matching code counts only when it carries a note; a code
                                // without one sets no flag.
                                if (bookingSSR.ssrCode.equals("PCRT") || bookingSSR.ssrCode.equals("PCRI") || bookingSSR.ssrCode.equals("PCFK") || bookingSSR.ssrCode.equals("PCRK") || bookingSSR.ssrCode.equals("PCRH")) {

                                    if (bookingSSR.note != null) {

                                        Utils.e("TAG", "onCreate:ssrCode--> " + bookingSSR.ssrCode);
                                        Utils.e("TAG", "onCreate:note --->" + bookingSSR.note);

                                        // first journey is onward, any later one is return
                                        if (i == 0)
                                            onward_pcrt = 1;
                                        else
                                            return_pcrt = 1;
                                    }
                                }
                            }
                        }
                    }

                }

            }
        }
        catch (Exception e)
        {e.printStackTrace();}
        Utils.e("BookingConfirmationActi", "checkPcrAvailable:onward_pcrt---< " + onward_pcrt);
        Utils.e("BookingConfirmationActi", "checkPcrAvailable:return_pcrt---< " + return_pcrt);

    }

    /**
     * Collects CO2 quote ids per passenger, drops those of passengers already holding an order,
     * and confirms each remaining distinct quote.
     */
    private void callCarbonConfirm() {
        try {

            // Any null level leaves the list untouched, but entries already in it from an earlier
            // call are still confirmed below.
            if (model != null)
                if (model.data != null)
                    if (model.data.booking != null)
                        if (model.data.booking.passengers != null) {

                            List<Booking.Passenger> passengerList = null;
                            passengerList = model.data.booking.passengers;
                            for (int i = 0; i < passengerList.size(); i++) {
                                for (Booking.Services serviceDetail : passengerList.get(i).value.fees) {
                                    if (serviceDetail.code.equalsIgnoreCase("CO2")) {

                                        if (serviceDetail.note.toLowerCase().contains("quoteId".toLowerCase())) {

                                            // entries are stored as "<quoteId>:<passengerKey>"
                                            String quoteID = serviceDetail.note.split(":")[1];
                                            // Keeps only the text before the first double-quoted
                                            // run that follows, so trailing quoted fields in the
                                            // note are cut off the quote id.
                                            quoteID = quoteID.split("(?=\"[^\"].*\")")[0];
                                            quoteIDList.add(quoteID + ":" + passengerList.get(i).key);
                                        } else if (serviceDetail.note.toLowerCase().contains("Orderid".toLowerCase())) {
                                            // already ordered: drop this passenger's pending quotes
                                            for (int k = 0; k < quoteIDList.size(); k++) {
                                                // Matching is by substring on the passenger key, so
                                                // a key contained in another passenger's entry also
                                                // removes that entry.
                                                if (quoteIDList.get(k).contains(passengerList.get(i).key)) {
                                                    quoteIDList.remove(k);
                                                    // Steps back after a removal so the element shifted
                                                    // into slot k is checked too; without it, adjacent
                                                    // matches would be skipped.
                                                    k--;
                                                }
                                            }
                                        }
                                    }
                                }
                            }


                        }
            // remove duplicates while keeping order
            LinkedHashSet<String> hashSet = new LinkedHashSet<>(quoteIDList);
            // The list is a field, so entries from an earlier call stay in it; clearing and
            // refilling from the set keeps first-seen order.
            quoteIDList.clear();
            quoteIDList.addAll(hashSet);

            JSONObject jsonObject = null;
            if(!quoteIDList.isEmpty()) {
                // Falls back to "EN" when no language is set, and the value is upper-cased with
                // Locale.ROOT so device locale rules cannot alter the letters.
                String lang = languagetype != null ? languagetype : "EN";
                for (String quoteID : quoteIDList) {
                    jsonObject = new JSONObject();
                    // Only the quote part before the colon is sent; the passenger key was kept
                    // just for the removal matching above.
                    jsonObject.put("quoteId", quoteID.split(":")[0]);
                    jsonObject.put("language", lang.toUpperCase(Locale.ROOT));
                    jsonObject.put("channel", "Android");
                    // One request goes out per distinct quote, all sharing the same listener and
                    // tag, so responses cannot be told apart by tag alone.
                    APIRequestResponse.Instance().getPostAPIJSONObjectResp(CONSTATNTS.CARBON_CONFIRM_ID, jsonObject, "Post", BookingConfirmationActivity.this, listener, "CARBON_CONFIRM_ID", "CARBON_CONFIRM_ID");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



}

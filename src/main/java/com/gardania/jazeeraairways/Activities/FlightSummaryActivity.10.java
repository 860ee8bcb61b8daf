package com.gardania.jazeeraairways.Activities;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.gardania.jazeeraairways.Models.Booking;
import com.gardania.jazeeraairways.Models.Breakdown;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import com.gardania.jazeeraairways.network.AppController;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import org.json.JSONObject;

public class FlightSummaryActivity extends BaseActivity {

    class Fares {
        Float amount;
        String code;
    }

    private HashMap<String, Float> hashMap;
    private List<Fares> farestest;
    private APIClientListener listener;
    private RelativeLayout base_fare_layout,  total_amount_layout;
    private TextView base_fare_amount;
    private LinearLayout dyn_layout;
    private View view1;

    /**
     * Sends the payment with method and transaction code "CS" in the current Utils currency to the
     * refunds endpoint; the result comes back through listener tagged "addPayment". Errors while
     * building the JSON are only printed, and the dialog shown first is not closed here.
     */
    private void addPaymentToBooking(String paymentAmount, String parentPaymentKey) {
        displayDialog(FlightSummaryActivity.this);
        JSONObject dataObject = new JSONObject();
        try {
            JSONObject postDataObject = new JSONObject();
            postDataObject.put("paymentMethodCode", "CS");
            postDataObject.put("amount", paymentAmount);
            postDataObject.put("currencyCode", Utils.currency);
            postDataObject.put("accountTransactionCode", "CS");
            postDataObject.put("parentPaymentKey", parentPaymentKey);

            dataObject.put("request", postDataObject);

            String url = CONSTATNTS.BASE_URL + "/Booking/Payment/Refunds";

            APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, dataObject, "Post", FlightSummaryActivity.this, listener, "paymentDetails", "addPayment");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void commitBooking() {
        Utils.d("booking called", "");
        // The timestamp has minute precision, no seconds or zone, and uses the device's local
        // time.
        SimpleDateFormat iso8601 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm");
        Date now = new Date();
        String isoDate = iso8601.format(now);
        JSONObject postDataObject = null;
        try {
            postDataObject = new JSONObject();
            postDataObject.put("type", "Default");
            postDataObject.put("text", "");
            postDataObject.put("createdDate", isoDate);
            postDataObject.put("receivedBy", "Android");
            postDataObject.put("restrictionOverride", false);
            postDataObject.put("notifyContacts", true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This runs even if building the JSON failed partway, so a partly filled object can be
        // posted; the reply is tagged "PaymentDetailsCommit".
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(CONSTATNTS.COMMIT_BOOKING, postDataObject, "Post", FlightSummaryActivity.this, listener, "ModifyFlight", "PaymentDetailsCommit");
    }

    private void setModifyData(MealsModel mealsModel) {
        try {
            farestest = new ArrayList<Fares>();
            Fares fare = null;
            if (mealsModel.data.booking.journeys != null) {
                for (Journeys journeys : mealsModel.data.booking.journeys) {
                    for (Journeys.segments segments : journeys.segments) {
                        for (Journeys.fares fares : segments.fares) {
                            for (Journeys.passengerFares passengerFares : fares.passengerFares) {
                                for (Journeys.serviceCharges serviceCharges : passengerFares.serviceCharges) {
                                    fare = new Fares();
                                    if (passengerFares.passengerType.equalsIgnoreCase("ADT")) {
                                        // Every service charge is multiplied by the passenger
                                        // count for its type, so charges are treated as
                                        // per-passenger; any type other than "ADT" is priced with
                                        // the child count. Example: amount "12.5" with 3 adults
                                        // gives 37.5.
                                        fare.amount = Float.parseFloat(serviceCharges.amount) * Integer.parseInt(SingeltonClass.Instance().getCountOfPassengers("Adult"));
                                    } else {
                                        fare.amount = Float.parseFloat(serviceCharges.amount) * Integer.parseInt(SingeltonClass.Instance().getCountOfPassengers("Child"));
                                    }
                                    fare.code = serviceCharges.code;
                                    farestest.add(fare);
                                }
                            }
                        }
                    }
                }
                if (mealsModel.data.booking.breakdown != null && mealsModel.data.booking.breakdown.passengers != null) {
                    for (Breakdown.Passenger passengerFare : mealsModel.data.booking.breakdown.passengers) {
                        // Infant charges come from the breakdown rather than the journeys, are
                        // added unscaled, and their code is turned into a string, so a null code
                        // becomes the key "null" instead of falling into base fare.
                        if (passengerFare.value.infant != null && passengerFare.value.infant.charges != null && passengerFare.value.infant.charges.size() > 0) {
                            for (Breakdown.Charges serviceCharges : passengerFare.value.infant.charges) {
                                fare = new Fares();
                                fare.amount = serviceCharges.amount;
                                fare.code = "" + serviceCharges.code;
                                farestest.add(fare);
                            }
                        }
                    }
                }
                // Sum the amounts per charge code; charges without a code count as base fare
                Iterator<Fares> itr = farestest.iterator();
                hashMap = new HashMap<String, Float>();
                while (itr.hasNext()) {
                    fare = itr.next();
                    String refrenc = "";
                    if (fare.code != null) {
                        refrenc = fare.code;
                    }

                    // For each fare the whole list is scanned again, so the work is quadratic in
                    // the number of charges; each matching code is summed and written again, and
                    // the last put for a key holds its full total.
                    Iterator<Fares> itr2 = farestest.iterator();
                    float sum = 0;
                    while (itr2.hasNext()) {
                        Fares fare2 = itr2.next();
                        // A code-less fare is only summed when the outer fare is also code-less,
                        // so all code-less amounts end up together under the localized base-fare
                        // label.
                        if (fare2.code == null && refrenc.equals("")) {
                            sum = sum + fare2.amount;
                            hashMap.put(getString(R.string.basefare), sum);
                        } else {
                            if (fare2.code != null && fare2.code.equals(refrenc)) {
                                sum = sum + fare2.amount;
                                hashMap.put(fare2.code, sum);
                            }
                        }
                    }
                }

            }

        } catch (Exception exc) {
            exc.printStackTrace();
        }

        // Everything after the try reads hashMap; if journeys is null, or parsing throws before
        // hashMap is assigned, hashMap is still null and this line throws outside the try.
        for (Map.Entry<String, Float> entry : hashMap.entrySet()) {
        }

        // The TreeMap orders the codes alphabetically; only the presence of the base-fare key is
        // used, and the label shows the journey total, not the summed base fare.
        Map<String, Float> treeMap = new TreeMap<String, Float>(hashMap);
        if (treeMap.containsKey(getString(R.string.basefare))) {
            Float basefare = treeMap.get(getString(R.string.basefare));
            treeMap.remove(getString(R.string.basefare));
            if (mealsModel.data.booking.breakdown.journeyTotals != null) {
                base_fare_amount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(mealsModel.data.booking.breakdown.journeyTotals.totalAmount)));
            }
        } else {
            // With no base-fare key at all, both the base-fare and total rows are hidden.
            base_fare_layout.setVisibility(View.GONE);
            total_amount_layout.setVisibility(View.GONE);
        }
        for (float value : treeMap.values()) {
        }

        // Keys are localized labels and the TreeMap orders rows by label text, so the on-screen
        // order follows the current language's strings.
        final Map<String, Float> taxmap = new TreeMap<String, Float>();

        float changeFees;
        float cancelFees;
        // The two branches differ only in the infant fee row and in adding the infant taxes to the
        // tax row; change and cancel fees are summed the same way in both.
        if (mealsModel.data.booking.breakdown.passengerTotals.infant != null) {
            SingeltonClass.Instance().setInfantfee(mealsModel.data.booking.breakdown.passengerTotals.infant.total);
            SingeltonClass.Instance().setInfanttax(mealsModel.data.booking.breakdown.passengerTotals.infant.taxes);
            taxmap.put(getString(R.string.infantfee), mealsModel.data.booking.breakdown.passengerTotals.infant.total);

            changeFees = 0;
            cancelFees = 0;
            for (Booking.Passenger passenger : mealsModel.data.booking.passengers) {
                for (Booking.Services fee : passenger.value.fees) {
                    List<Booking.ServiceCharge> charges = fee.serviceCharges;
                    // A PenaltyFee whose code starts with CG or CH counts as a change fee and one
                    // starting with CX as a cancel fee; any other code is left out. A null type or
                    // code throws here.
                    if (fee.type.equalsIgnoreCase("PenaltyFee") && (fee.code.startsWith("CG") || fee.code.startsWith("CH"))) {
                        for (Booking.ServiceCharge charge : charges) {
                            changeFees += charge.amount;
                        }
                    }

                    if (fee.type.equalsIgnoreCase("PenaltyFee") && fee.code.startsWith("CX")) {
                        for (Booking.ServiceCharge charge : charges) {
                            cancelFees += charge.amount;
                        }
                    }
                }
            }
            float spoyageFee = 0;
            if (mealsModel.data.booking.breakdown.passengerTotals.spoilage != null) {
                spoyageFee += mealsModel.data.booking.breakdown.passengerTotals.spoilage.total;
            }

            // The tax row folds together journey tax, infant taxes and spoilage; spoilage adds 0
            // when absent.
            taxmap.put(getString(R.string.tax), mealsModel.data.booking.breakdown.journeyTotals.totalTax + mealsModel.data.booking.breakdown.passengerTotals.infant.taxes + spoyageFee);
        } else {
            changeFees = 0;
            cancelFees = 0;
            for (Booking.Passenger passenger : mealsModel.data.booking.passengers) {
                for (Booking.Services fee : passenger.value.fees) {
                    List<Booking.ServiceCharge> charges = fee.serviceCharges;
                    if (fee.type.equalsIgnoreCase("PenaltyFee") && (fee.code.startsWith("CG") || fee.code.startsWith("CH"))) {
                        for (Booking.ServiceCharge charge : charges) {
                            changeFees += charge.amount;
                        }
                    }

                    if (fee.type.equalsIgnoreCase("PenaltyFee") && fee.code.startsWith("CX")) {
                        for (Booking.ServiceCharge charge : charges) {
                            cancelFees += charge.amount;
                        }
                    }
                }
            }

            float spoyageFee = 0;
            if (mealsModel.data.booking.breakdown.passengerTotals.spoilage != null) {
                spoyageFee += mealsModel.data.booking.breakdown.passengerTotals.spoilage.total;
            }
            Utils.d("tax value ", ""+spoyageFee);
            taxmap.put(getString(R.string.tax), mealsModel.data.booking.breakdown.journeyTotals.totalTax + spoyageFee);
        }
        // Change and cancel rows appear only when their totals are positive, so a zero or
        // net-negative sum hides the row.
        if (changeFees > 0) {
            taxmap.put(getString(R.string.changeFeesKey), changeFees);
        }
        if (cancelFees > 0) {
            taxmap.put(getString(R.string.cancelFeesKey), cancelFees);
        }

        // The discount row is left out when the token role is WWWC or the discount is exactly 0; a
        // negative discount still shows.
        if (!Utils.tokenRoleCode.equalsIgnoreCase("WWWC") && null != mealsModel.data.booking.breakdown.journeyTotals && mealsModel.data.booking.breakdown.journeyTotals.totalDiscount != 0) {
            SingeltonClass.Instance().setDiscountfare(mealsModel.data.booking.breakdown.journeyTotals.totalDiscount);
            taxmap.put(getString(R.string.discountfee), mealsModel.data.booking.breakdown.journeyTotals.totalDiscount);

        }

        if (null != mealsModel.data.booking.breakdown.journeyTotals) {
            if (mealsModel.data.booking.breakdown.passengerTotals.infant != null) {
                // The singleton stores total amount, total tax and infant fee, with 0 for the
                // infant fee when there are no infant totals, so later screens read consistent
                // values.
                SingeltonClass.Instance().setFares(mealsModel.data.booking.breakdown.journeyTotals.totalAmount, mealsModel.data.booking.breakdown.journeyTotals.totalTax, mealsModel.data.booking.breakdown.passengerTotals.infant.total);
            } else {
                SingeltonClass.Instance().setFares(mealsModel.data.booking.breakdown.journeyTotals.totalAmount, mealsModel.data.booking.breakdown.journeyTotals.totalTax, 0);
            }
        }


        // Rows are rebuilt from scratch each time, so calling this again does not duplicate
        // entries.
        dyn_layout.removeAllViews();
        for (Map.Entry<String, Float> entry1 : taxmap.entrySet()) {
            System.out.print(entry1.getKey() + ": ");
            System.out.println(entry1.getValue());


            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.fare_item_layout, null);
            TextView fare_type = (TextView) layout.findViewById(R.id.fare_type);
            TextView fare_amountl = (TextView) layout.findViewById(R.id.fare_amount);
            fare_type.setTypeface(AppController.mediumFont);
            fare_amountl.setTypeface(AppController.mediumFont);
            fare_type.setText(entry1.getKey() + "");
            // Both branches set the same text, so the discount is shown with its stored sign and
            // no extra formatting.
            if (entry1.getKey().equals(getString(R.string.discountfee))) {
                fare_amountl.setText(Utils.currency + " " + Utils.showPrice(entry1.getValue().toString()));
            } else {
                fare_amountl.setText(Utils.currency + " " + Utils.showPrice(entry1.getValue().toString()));
            }


            dyn_layout.addView(layout);
        }
        // Runs after the fare rows are drawn.
        checkClassRService();
    }

}

package com.gardania.jazeeraairways.Activities;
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

public class FlightSummaryActivity extends BaseActivity  {



    private HashMap<String, Float> hashMap;
    private RelativeLayout base_fare_layout;
    private TextView amount, amount1;
    private TextView total_amount;
    private ImageView saversClubImage;
    private ImageView saversClubImage1;
    private TextView saversClubStrikeAmount,saversClubStrikeAmount1;
    private TextView basefareStrikeAmount;
    private ImageView basefaresaversClubImage;

    @Override
    protected void onResume() {
        super.onResume();


    }
    /**
     * Fills the fare summary for a trip. The modify-flight screens read fares from
     * itemobj.data.tripAddv4 and show the remaining amount. Every other screen reads from
     * itemobj.data.trip.tripAddv4. Rows in dyn_layout are rebuilt from scratch on each call.
     */
    private void setxx(final TripcellModel itemobj) {

        farestest = new ArrayList<>();
        double discout = 0.0;
        List<TripAddv4.Journey> journeys ;
        Breakdown breakdown;
        if("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)) {
            journeys = itemobj.data.tripAddv4.journeys;
            breakdown = itemobj.data.tripAddv4.breakdown;

            totaltxtVw.setText(getString(R.string.rmaining_amount));
            total1.setText(getString(R.string.rmaining_amount));

            total_amount.setText(Utils.currency + " " + Utils.showPrice(breakdown.totalToCollect + ""));

            // The umnrAmount is added once for a one-way trip and twice for any other trip type.
            // For example, with umnrAmount 10 and balanceDue 50, a round trip shows 70.
            double price;
            if("OneWay".equalsIgnoreCase(tripType)){
                price = umnrAmount;
            }else{
                price = umnrAmount * 2;
            }

            amount.setText(Utils.currency + " " + Utils.showPrice(breakdown.balanceDue + price + ""));
            amount1.setText(Utils.currency + " " + Utils.showPrice(breakdown.balanceDue + price + ""));
            totalamount = breakdown.totalToCollect + "";
            discout = 0.0;
            if(itemobj.data.tripAddv4.breakdown.journeyTotals!=null && itemobj.data.tripAddv4.breakdown.journeyTotals.totalDiscount != 0) {

                // The struck-through amount is the balance due plus the total discount, which
                // gives the price before the discount.
                discout = itemobj.data.tripAddv4.breakdown.balanceDue + itemobj.data.tripAddv4.breakdown.journeyTotals.totalDiscount;

                saversClubStrikeAmount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(discout)));
                saversClubStrikeAmount1.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(discout)));
                basefareStrikeAmount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(itemobj.data.tripAddv4.breakdown.journeyTotals.totalAmount + itemobj.data.tripAddv4.breakdown.journeyTotals.totalDiscount)));
            }

            // The struck-through prices and savers-club images are shown only for the "WWWC" role
            // and only when a discount exists. With no discount, their visibility is left as it
            // was.
            if(discout != 0){
                if(Utils.tokenRoleCode.equalsIgnoreCase("WWWC")){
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
                }else {
                    saversClubImage.setVisibility(View.GONE);
                    saversClubImage1.setVisibility(View.GONE);
                    total_strike_price_layout1.setVisibility(View.GONE);
                    total_strike_price_layout2.setVisibility(View.GONE);
                    base_fare_savers_club_discount_layout.setVisibility(View.GONE);
                    saversClubStrikeAmount.setVisibility(View.GONE);
                    saversClubStrikeAmount1.setVisibility(View.GONE);

                    basefaresaversClubImage.setVisibility(View.GONE);
                    // In the non-"WWWC" branch, this replaces the strike-through paint flag with
                    // underline, so the base fare no longer looks struck.
                    basefareStrikeAmount.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
                }

            }

        }else {
            journeys = itemobj.data.trip.tripAddv4.journeys;
            breakdown = itemobj.data.trip.tripAddv4.breakdown;
        }

        if (journeys != null) {
            for (TripAddv4.Journey itemin : journeys) {

                List<TripAddv4.Fare> fares;
                for (TripAddv4.Segment itemin1 : itemin.segments) {
                    fares = itemin1.fares;
                    List<TripAddv4.ServiceCharge> serviceCharges;

                    for (TripAddv4.Fare itemin2 : fares) {

                        List<TripAddv4.PassengerFare> Passengers = itemin2.passengerFares;

                        for (TripAddv4.PassengerFare iteminn3 : Passengers) {

                            serviceCharges = iteminn3.serviceCharges;
                            for (TripAddv4.ServiceCharge iteminn4 : serviceCharges) {
                                Fares fare = new Fares();

                                // Each service charge is multiplied by the passenger count. "ADT"
                                // charges use the adult count and every other passenger type uses
                                // the child count. The counts are parsed with Integer.parseInt, so
                                // a non-numeric count throws NumberFormatException.
                                if (iteminn3.passengerType.equalsIgnoreCase("ADT"))
                                    fare.amount = iteminn4.amount * (Integer.parseInt(SingeltonClass.Instance().getCountOfPassengers("Adult")));
                                else
                                    fare.amount = iteminn4.amount * (Integer.parseInt(SingeltonClass.Instance().getCountOfPassengers("Child")));


                                fare.code = iteminn4.code;

                                farestest.add(fare);

                            }
                            // This runs once per passenger fare, so GTM ends up holding the last
                            // passenger type visited.
                            String passtype = iteminn3.passengerType;
                            GtmManager.Instance().setpassengertype(passtype);
                        }

                    }

                }
            }


            if (breakdown != null) {
                // Infant charges are added once, not multiplied by any count. A null
                // passengerTotals throws here even though breakdown was checked.
                if (breakdown.passengerTotals.infant != null) {
                    if (breakdown.passengerTotals.infant.charges != null && breakdown.passengerTotals.infant.charges.size() > 0) {
                        for (Breakdown.Charges entry1 : breakdown.passengerTotals.infant.charges) {
                            Fares fare = new Fares();
                            fare.amount = entry1.amount;
                            fare.code = entry1.code + "";
                            farestest.add(fare);
                        }
                    }
                }
            }

            // Sum the amounts per charge code; charges without a code count as base fare
            Iterator itr = farestest.iterator();
            hashMap = new HashMap<String, Float>();
            // For each fare, every fare with the same code is summed and the map is overwritten.
            // Duplicate codes are recomputed but end with the same total. For example, two "TAX"
            // fares of 5 and 7 give TAX=12. Null codes are stored under the base-fare label.
            while (itr.hasNext()) {
                Fares fa = ((Fares) itr.next());
                String s;
                if (fa.code != null) {
                    s = fa.code;
                } else {
                    s = "";
                }
                float amount = 0;
                for (Fares ff : farestest) {

                    if (ff.code == null && s.equals("")) {

                        amount = amount + ff.amount;
                        hashMap.put(getString(R.string.basefare), amount);

                    } else if (ff.code != null && ff.code.equals(s)) {

                        amount = amount + ff.amount;
                        hashMap.put(ff.code, amount);
                    }

                }

            }
        }


        // If journeys is null, hashMap keeps the value from an earlier call or stays null.
        // Building the TreeMap from a null map throws.
        hashMap.entrySet();

        // The TreeMap orders the codes alphabetically. The base-fare entry only decides whether
        // the base-fare row is shown. Its amount comes from journeyTotals.totalAmount instead.
        Map<String, Float> treeMap = new TreeMap<String,Float>(hashMap);

        if(treeMap.containsKey(getString(R.string.basefare))){


            treeMap.remove(getString(R.string.basefare));

            if(breakdown.journeyTotals != null) {

                base_fare_amount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(breakdown.journeyTotals.totalAmount)));
            }

        }
        else {
            base_fare_layout.setVisibility(View.GONE);
        }

        for (Float entry : treeMap.values()) {
            entry.floatValue();
        }

        // The rows are sorted by their localized label, because the TreeMap orders by key. Putting
        // a key that already exists replaces that row.
        Map<String, Object> data = new TreeMap<>();

        if(!"ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) && !"ModifyFlightReturn".equalsIgnoreCase(previousScrenn)){

            if (breakdown.passengerTotals.infant != null) {
                data.put(getString(R.string.infantfee), breakdown.passengerTotals.infant.total);
                // When infants are present, the infant taxes are folded into the tax row. This
                // path reads journeyTotals without a null check.
                data.put(getString(R.string.tax), breakdown.journeyTotals.totalTax + breakdown.passengerTotals.infant.taxes);
            }
            else {
                float totalTax = 0;
                String title = getString(R.string.tax);

                if(breakdown.journeyTotals != null)
                    totalTax = breakdown.journeyTotals.totalTax;

                // Both branches of this check set the same tax label, so spoilage does not change
                // the output on this path.
                if(breakdown.passengerTotals.spoilage != null ){
                    title = getString(R.string.tax);
                }

                data.put(title, totalTax);
            }

        }else {

            if (breakdown.passengerTotals.infant != null) {
                data.put(getString(R.string.infantfee), breakdown.passengerTotals.infant.total);
                data.put(getString(R.string.tax), breakdown.journeyTotals.totalTax + breakdown.passengerTotals.infant.taxes);
            }
            else {
                String title = getString(R.string.tax);
                float totalTax = 0;

                if(breakdown.journeyTotals != null)
                    totalTax = breakdown.journeyTotals.totalTax;

                // On the modify path, spoilage comes from the full booking, not the trip
                // breakdown, and is added to the tax row.
                if(completBookingData.data.booking.breakdown.passengerTotals.spoilage != null)
                    totalTax += completBookingData.data.booking.breakdown.passengerTotals.spoilage.total;


                float changefee = 0;
                float cancelfee = 0;
                for (Booking.Passenger itemin : completBookingData.data.booking.passengers) {
                    for (Booking.Services item : itemin.value.fees) {
                        List<Booking.ServiceCharge> serviceCharges = item.serviceCharges;

                        // Penalty fees with codes starting "CG" or "CH" are summed as change fees.
                        // Codes starting "CX" are summed as cancel fees. Each total gets its own
                        // row only when it is greater than zero.
                        if (item.type.equalsIgnoreCase("PenaltyFee") && (item.code.startsWith("CG") || item.code.startsWith("CH"))) {
                            for (Booking.ServiceCharge iteminn : serviceCharges) {

                                changefee = changefee + iteminn.amount;
                            }
                        }

                        if (item.type.equalsIgnoreCase("PenaltyFee") && (item.code.startsWith("CX"))){
                            for (Booking.ServiceCharge iteminn : serviceCharges) {
                                cancelfee = cancelfee + iteminn.amount;
                            }
                        }
                    }
                }

                data.put(title, totalTax);

                if(changefee > 0)
                    data.put(getString(R.string.changeFeesKey), changefee);

                if(cancelfee > 0)
                    data.put(getString(R.string.cancelFeesKey), cancelfee);

            }
        }

        // The discount appears as its own row only for roles other than "WWWC". That role sees the
        // discount as struck-through prices instead.
        if(!Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {

            if(breakdown.journeyTotals != null) {

                if (breakdown.journeyTotals.totalDiscount != 0) {


                    data.put(getString(R.string.discountfee), breakdown.journeyTotals.totalDiscount);
                }
            }
        }


        dyn_layout.removeAllViews();
        Iterator it = data.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry pair = (Map.Entry) it.next();
            System.out.print(pair.getKey() + ": ");
            System.out.println(pair.getValue());
            LayoutInflater vi = (LayoutInflater) getSystemService(this.LAYOUT_INFLATER_SERVICE);
            // Each row is inflated without a parent, so dyn_layout's layout params apply only once
            // the row is added.
            View viewLayout = vi.inflate(R.layout.fare_item_layout, null);
            TextView fare_type = (TextView) viewLayout.findViewById(R.id.fare_type);
            TextView fare_amount = (TextView) viewLayout.findViewById(R.id.fare_amount);
            LinearLayout savers_club_discount_layout= (LinearLayout) viewLayout.findViewById(R.id.savers_club_discount_layout);


            savers_club_discount_layout.setVisibility(View.GONE);
            fare_type.setTypeface(AppController.mediumFont);
            fare_amount.setTypeface(AppController.mediumFont);

            fare_type.setText(pair.getKey() + "");

            // Both branches format the value the same way, so a discount row looks like any other
            // row.
            if(pair.getKey().equals(getString(R.string.discountfee)))

                fare_amount.setText(Utils.currency + " " + Utils.showPrice(pair.getValue().toString()));
            else
                fare_amount.setText(Utils.currency + " " + Utils.showPrice(pair.getValue().toString()));

            dyn_layout.addView(viewLayout);

        }

        // Meals refund and class checks run only after the fare rows are built, and only on the
        // modify-flight screens.
        if("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)) {
            refundMeals();
            checkClassRService();
        }



    }
    /**
     * Holds one charge line, a code and an amount. A null code means the charge is counted as base
     * fare when the per-code sums are built.
     */
    class Fares {
        String code;
        Float amount;
    }


    double umnrAmount = 0;


    private APIClientListener listener;
    public String previousScrenn;
    private String totalamount;

    private TextView totaltxtVw;

    private void getDeviceLocationFromExtremApi() {
        try {
            APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://extreme-ip-lookup.com/json/?key=YOUR_API_KEY", null, "Get", this, listener, "Splash", "GetDeviceLocationFromExtremeIp");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Converts dp to pixels using the display density and rounds to the nearest pixel. For
     * example, 10dp at density 2.5 gives 25px.
     */
    public int dpToPx(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    /**
     * Parses an ISO-style UTC timestamp and returns the whole hours from now until that time. The
     * division truncates toward zero, so 90 minutes ahead gives 1 and a past time gives a negative
     * value. A parse failure returns -1, which cannot be told apart from a time one hour ago.
     */
    public static long getHoursFromNow(String date) {
        // The format does not set a time zone, so the literal 'Z' is parsed in the device's
        // default zone, not UTC.
        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss'Z'");

        try {
            Date parse = sdf.parse(date);
            if (parse == null) {
                return -1; // Error!
            }
            Date now = new Date();
            long diff = parse.getTime()
                    - now.getTime();
            return diff / (60 * 60 * 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return -1;
    }
    private List<Fares> farestest;
    private MealsModel completBookingData;
    private String  tripType;

    private LinearLayout base_fare_savers_club_discount_layout,total_strike_price_layout1,total_strike_price_layout2;
    private LinearLayout dyn_layout;
    private TextView base_fare_amount;


    private TextView total1;
    private View view1;
}

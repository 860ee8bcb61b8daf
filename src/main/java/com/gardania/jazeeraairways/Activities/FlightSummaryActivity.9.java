package com.gardania.jazeeraairways.Activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.gardania.jazeeraairways.Models.Breakdown;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.Models.SaversClubSSRSData;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import com.gardania.jazeeraairways.network.AppController;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.json.JSONObject;

public class FlightSummaryActivity extends BaseActivity {



    private ImageView saversClubImage;
    private ImageView saversClubImage1;

    public MealsModel bookingData;


    public String previousScrenn;
    List<SaversClubSSRSData.SSRData> ssrStrikeDataList = new ArrayList<SaversClubSSRSData.SSRData>();


    private TextView travelExtraTotal;


    private TextView saversClubStrikeAmount;
    private TextView saversClubStrikeAmount1;


    private LinearLayout total_strike_price_layout1;
    private LinearLayout total_strike_price_layout2;
    private View view1;


    private LinearLayout travelTypes;

    HashMap<String, Float> hashMap1 = new HashMap<String, Float>();


    //ManageBooking
    private boolean fromManageBook;

    private APIClientListener listener;


    /**
     * Builds the travel-extras rows from the booking breakdown. hashMap1 is a field and is never
     * cleared here, so calling this twice adds every amount again and doubles the rows;
     * saversClubSsrsTravelTypes later reads the same map.
     */
    private void setTravelTypes() {

        travelTypes.removeAllViews();
        float total = 0;

        // Folds each special-service charge into one row per category, keyed by the localized
        // label. The else-if order decides the category: a code that is both a meal and contains
        // "LOUN" is counted as a meal, and any code containing "PFL" is taken before the VIV
        // checks.
        if (bookingData.data.booking.breakdown.passengerTotals.specialServices != null) {


            for (Breakdown.Charges object : bookingData.data.booking.breakdown.passengerTotals.specialServices.charges) {


                if (!Utils.getMealsNameEng(this, object.code).isEmpty()) {
                    float totalVal = hashMap1.get(getString(R.string.mealstext)) == null ? 0 : hashMap1.get(getString(R.string.mealstext));
                    hashMap1.put(getString(R.string.mealstext), totalVal + object.amount);
                } else if (object.code.contains("LOUN")) {
                    float totalVal = hashMap1.get(getString(R.string.lounge)) == null ? 0 : hashMap1.get(getString(R.string.lounge));
                    hashMap1.put(getString(R.string.lounge), totalVal + object.amount);
                } else if (object.code.contains("PRRT")) {
                    float totalVal = hashMap1.get(getString(R.string.priority_service)) == null ? 0 : hashMap1.get(getString(R.string.priority_service));
                    hashMap1.put(getString(R.string.priority_service), totalVal + object.amount);
                } else if (Utils.isSsrBaggageOrNot(object.code)) {
                    float totalVal = hashMap1.get(getString(R.string.baggage)) == null ? 0 : hashMap1.get(getString(R.string.baggage));
                    hashMap1.put(getString(R.string.baggage), totalVal + object.amount);
                } else if (object.code.equalsIgnoreCase("CB07")) {
                    float totalVal = hashMap1.get(getString(R.string.extra_handBaggage_text)) == null ? 0 : hashMap1.get(getString(R.string.extra_handBaggage_text));
                    hashMap1.put(getString(R.string.extra_handBaggage_text), totalVal + object.amount);
                } else if (object.code.equalsIgnoreCase("XBPT")) {
                    float totalVal = hashMap1.get(getString(R.string.crossAirLineBaggage)) == null ? 0 : hashMap1.get(getString(R.string.crossAirLineBaggage));
                    hashMap1.put(getString(R.string.crossAirLineBaggage), totalVal + object.amount);
                } else if (object.code.contains("PFL")) {

                    float totalVal = hashMap1.get(getString(R.string.pflytext2)) == null ? 0 : hashMap1.get(getString(R.string.pflytext2));
                    // Negative amounts are turned positive and written back into the booking
                    // model, so later readers of object.amount see the flipped sign. Example: a
                    // charge of -5 adds 5 to the row.
                    if (object.amount < 0) {
                        object.amount = -object.amount;
                    }
                    hashMap1.put(getString(R.string.pflytext2), totalVal + object.amount);
                } else if (object.code.contains("VIVA") || object.code.contains("VIV1") || object.code.contains("VIV2") || object.code.contains("VIVC")) {
                    float totalVal = hashMap1.get(getString(R.string.vivlounge)) == null ? 0 : hashMap1.get(getString(R.string.vivlounge));
                    if (object.amount < 0) {
                        object.amount = -object.amount;
                    }
                    hashMap1.put(getString(R.string.vivlounge), totalVal + object.amount);

                } else if (!Utils.getDutyFreeNameEng(this, object.code).isEmpty()) {
                    float totalVal = hashMap1.get(getString(R.string.Duty_free)) == null ? 0 : hashMap1.get(getString(R.string.Duty_free));
                    hashMap1.put(getString(R.string.Duty_free), totalVal + object.amount);
                }
            }
        }




        // Services use their own code list; "PFL" codes here are split into pflytext1 (PCAR/PFLY)
        // and pflytext2 (PFCI), and PFCI shares the pflytext2 row with special-service PFL
        // charges, so both sources are summed into it.
        if (bookingData.data.booking.breakdown.passengerTotals.services != null) {


            for (Breakdown.Charges object : bookingData.data.booking.breakdown.passengerTotals.services.charges) {

                if (object.code.contains("PCAR") || object.code.contains("PFLY")) {

                    float totalVal = hashMap1.get(getString(R.string.pflytext1)) == null ? 0 : hashMap1.get(getString(R.string.pflytext1));
                    if (object.amount < 0) {
                        object.amount = -object.amount;
                    }
                    hashMap1.put(getString(R.string.pflytext1), totalVal + object.amount);

                } else if (object.code.contains("PFCI")) {

                    float totalVal = hashMap1.get(getString(R.string.pflytext2)) == null ? 0 : hashMap1.get(getString(R.string.pflytext2));
                    if (object.amount < 0) {
                        object.amount = -object.amount;
                    }
                    hashMap1.put(getString(R.string.pflytext2), totalVal + object.amount);

                } else if (object.code.contains("MINS")) {
                    float totalVal = hashMap1.get(getString(R.string.insurance)) == null ? 0 : hashMap1.get(getString(R.string.insurance));
                    if (object.amount < 0) {
                        object.amount = -object.amount;
                    }
                    hashMap1.put(getString(R.string.insurance), totalVal + object.amount);
                } else if (object.code.contains("VIVA") || object.code.contains("VIV1") || object.code.contains("VIV2") || object.code.contains("VIVC")) {
                    float totalVal = hashMap1.get(getString(R.string.vivlounge)) == null ? 0 : hashMap1.get(getString(R.string.vivlounge));
                    if (object.amount < 0) {
                        object.amount = -object.amount;
                    }
                    hashMap1.put(getString(R.string.vivlounge), totalVal + object.amount);

                }
            }
        }

        if (bookingData.data.booking.breakdown.passengerTotals.seat != null) {
            // A zero seat total still gets a row unless a bundle package is selected, so bundled
            // free seats are hidden. put replaces rather than adds, so the seat row always equals
            // the breakdown total.
            if (bookingData.data.booking.breakdown.passengerTotals.seat.total > 0 || !SingeltonClass.Instance().isBundlePackageSectionSelected())
                hashMap1.put(getString(R.string.seat), bookingData.data.booking.breakdown.passengerTotals.seat.total);



            // On modify-flight screens, zero-priced seat charges for a "WWWC" token whose savers
            // club acting role is also "WWWC" go through gettingTheSsrsStrikeAmount against
            // hashMap1, the display map itself.
            if ("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)) {
                for (int j = 0; j < bookingData.data.booking.breakdown.passengerTotals.seat.charges.size(); j++) {
                    if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")
                            && Utils.getSaverClubMemberDetailsResponse != null && Utils.getSaverClubMemberDetailsResponse.actingRole != null &&
                            !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty()
                            && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC") && bookingData.data.booking.breakdown.passengerTotals.seat.charges.get(j).amount == 0) {


                        gettingTheSsrsStrikeAmount(hashMap1, bookingData.data.booking.breakdown.passengerTotals.seat.charges.get(j).code, bookingData.data.booking.breakdown.passengerTotals.seat.charges.get(j).amount, R.string.seat);

                    }
                }
            }
        }


        // HashMap gives no order, so the rows may appear in any order between runs.
        for (Map.Entry<String, Float> entry : hashMap1.entrySet()) {
            LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View childView = li.inflate(R.layout.fare_item_layout, null);
            TextView fareType = (TextView) childView.findViewById(R.id.fare_type);
            TextView fareAmount = (TextView) childView.findViewById(R.id.fare_amount);
            fareType.setTypeface(AppController.mediumFont);
            fareAmount.setTypeface(AppController.mediumFont);
            fareType.setText("" + entry.getKey());
            fareAmount.setText(Utils.currency + " " + Utils.showPrice(entry.getValue().toString()));
            travelTypes.addView(childView);

        }


        // The footer total comes from the breakdown totals, not from the rows, so it need not
        // match their sum: rows hold flipped negatives, and charges matching no category are left
        // out of the rows but still counted here.
        if (bookingData.data.booking.breakdown.passengerTotals.specialServices != null) {
            total = bookingData.data.booking.breakdown.passengerTotals.specialServices.total;
        }

        if (bookingData.data.booking.breakdown.passengerTotals.services != null) {
            total += bookingData.data.booking.breakdown.passengerTotals.services.total;
        }

        if (bookingData.data.booking.breakdown.passengerTotals.seat != null) {
            total += bookingData.data.booking.breakdown.passengerTotals.seat.total;
        }

        travelExtraTotal.setText(Utils.currency + " " + Utils.showPrice(total + ""));

    }


    /**
     * Shows the savers club view: hashMap1 rows with a struck-through price where
     * ssrStrikeDataList holds a non-zero saving for the same label. It expects setTravelTypes to
     * have filled hashMap1 first, since only that map's rows are drawn.
     */
    private void saversClubSsrsTravelTypes() {

        // Any exception, such as a null ssrCode or an unparsable total, is only logged and stops
        // the rest of the layout, which can leave travelTypes emptied or half-filled.
        try {

            HashMap<String, Float> hashMap = new HashMap<String, Float>();
            travelTypes.removeAllViews();

            if (ssrStrikeDataList != null) {

                for (int i = 0; i < ssrStrikeDataList.size(); i++) {


                    // total is read as a double and narrowed to float to match the map values.
                    float pricing = Double.valueOf(ssrStrikeDataList.get(i).total).floatValue();

                    // This mirrors the branch order of setTravelTypes so a strike amount lands
                    // under the same label as its charge. The final VIVA/VIV1/VIV2/VIVC branch can
                    // never be reached, because the same test is made earlier.
                    if (!Utils.getMealsNameEng(this, ssrStrikeDataList.get(i).ssrCode).isEmpty()) {
                        gettingTheSsrsStrikeAmount(hashMap, ssrStrikeDataList.get(i).ssrCode, pricing, R.string.mealstext);
                    } else if (ssrStrikeDataList.get(i).ssrCode.contains("LOUN")) {

                        gettingTheSsrsStrikeAmount(hashMap, ssrStrikeDataList.get(i).ssrCode, pricing, R.string.lounge);
                    } else if (ssrStrikeDataList.get(i).ssrCode.contains("PRRT")) {

                        gettingTheSsrsStrikeAmount(hashMap, ssrStrikeDataList.get(i).ssrCode, pricing, R.string.priority_service);
                    } else if (Utils.isSsrBaggageOrNot(ssrStrikeDataList.get(i).ssrCode)) {

                        gettingTheSsrsStrikeAmount(hashMap, ssrStrikeDataList.get(i).ssrCode, pricing, R.string.baggage);
                    } else if (ssrStrikeDataList.get(i).ssrCode.equalsIgnoreCase("CB07")) {


                        gettingTheSsrsStrikeAmount(hashMap, ssrStrikeDataList.get(i).ssrCode, pricing, R.string.extra_handBaggage_text);
                    } else if (ssrStrikeDataList.get(i).ssrCode.equalsIgnoreCase("XBPT")) {

                        gettingTheSsrsStrikeAmount(hashMap, ssrStrikeDataList.get(i).ssrCode, pricing, R.string.crossAirLineBaggage);
                    } else if (ssrStrikeDataList.get(i).ssrCode.contains("PFL")) {


                        gettingTheSsrsStrikeAmount(hashMap, ssrStrikeDataList.get(i).ssrCode, pricing, R.string.pflytext2);
                    } else if (ssrStrikeDataList.get(i).ssrCode.contains("VIVA") || ssrStrikeDataList.get(i).ssrCode.contains("VIV1") || ssrStrikeDataList.get(i).ssrCode.contains("VIV2") || ssrStrikeDataList.get(i).ssrCode.contains("VIVC")) {

                        gettingTheSsrsStrikeAmount(hashMap, ssrStrikeDataList.get(i).ssrCode, pricing, R.string.vivlounge);
                    } else if (!Utils.getDutyFreeNameEng(this, ssrStrikeDataList.get(i).ssrCode).isEmpty()) {

                        gettingTheSsrsStrikeAmount(hashMap, ssrStrikeDataList.get(i).ssrCode, pricing, R.string.Duty_free);
                    } else if (ssrStrikeDataList.get(i).ssrCode.contains("PCAR") || ssrStrikeDataList.get(i).ssrCode.contains("PFLY")) {

                        gettingTheSsrsStrikeAmount(hashMap, ssrStrikeDataList.get(i).ssrCode, pricing, R.string.pflytext1);
                    } else if (ssrStrikeDataList.get(i).ssrCode.contains("PFCI")) {

                        gettingTheSsrsStrikeAmount(hashMap, ssrStrikeDataList.get(i).ssrCode, pricing, R.string.pflytext2);
                    } else if (ssrStrikeDataList.get(i).ssrCode.contains("MINS")) {

                        gettingTheSsrsStrikeAmount(hashMap, ssrStrikeDataList.get(i).ssrCode, pricing, R.string.insurance);
                    } else if (ssrStrikeDataList.get(i).ssrCode.contains("VIVA") || ssrStrikeDataList.get(i).ssrCode.contains("VIV1") || ssrStrikeDataList.get(i).ssrCode.contains("VIV2") || ssrStrikeDataList.get(i).ssrCode.contains("VIVC")) {

                        gettingTheSsrsStrikeAmount(hashMap, ssrStrikeDataList.get(i).ssrCode, pricing, R.string.vivlounge);
                    }
                }


                Set<Map.Entry<String, Float>> set = hashMap1.entrySet();

                Set<Map.Entry<String, Float>> set1 = hashMap.entrySet();
                double totalStrikeAmount = 0;
                // Iterator for displaying the key/value pairs
                Iterator<Map.Entry<String, Float>> iterator = set.iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, Float> entry = iterator.next();
                        LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View childView = li.inflate(R.layout.fare_item_layout, null);
                        TextView fareType = (TextView) childView.findViewById(R.id.fare_type);
                        TextView fareAmount = (TextView) childView.findViewById(R.id.fare_amount);
                        LinearLayout linearLayout = (LinearLayout) childView.findViewById(R.id.savers_club_discount_layout);
                        TextView saverClubStrikeAmount = (TextView) childView.findViewById(R.id.saver_club_strike_amount);
                        ImageView saversClubImage = (ImageView) childView.findViewById(R.id.saversClubImage);
                        ImageView onlySaversClubImage = (ImageView) childView.findViewById(R.id.only_saversClubImage_view);
                        fareType.setTypeface(AppController.mediumFont);
                        fareAmount.setTypeface(AppController.mediumFont);

                        try {
                            // Looks for the strike entry with the row's label. Each non-matching
                            // entry before it hides the discount layout, so the result depends on
                            // the last entry checked or on the matching one.
                            for (Map.Entry<String, Float> entryStrike : set1) {

                                if (entryStrike.getKey().equals(entry.getKey())) {
                                    String strikeAmount = entryStrike.getValue().toString();

                                    // Strings come from Float.toString, so a zero saving reads
                                    // exactly "0.0"; such a row shows only the savers club badge.
                                    if (strikeAmount != null && !strikeAmount.equalsIgnoreCase("0.0")) {
                                        linearLayout.setVisibility(View.VISIBLE);
                                        String amount = entry.getValue().toString();
                                        String strikeAmt = entryStrike.getValue().toString();
                                        double originalPrice = Double.parseDouble(amount);
                                        double strikePrice = Double.parseDouble(strikeAmt);
                                        // Only rows with a non-zero saving add to
                                        // totalStrikeAmount, which drives the struck-through grand
                                        // total below.
                                        totalStrikeAmount = totalStrikeAmount + strikePrice;


                                        saverClubStrikeAmount.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                        // The struck-through price is the paid amount plus the
                                        // saving. Example: paid 3.0 with saving 2.0 shows 5.0
                                        // crossed out.
                                        saverClubStrikeAmount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(originalPrice + strikePrice)));

                                        break;

                                    } else if (strikeAmount.equalsIgnoreCase("0.0")) {
                                        linearLayout.setVisibility(View.GONE);
                                        onlySaversClubImage.setVisibility(View.VISIBLE);
                                        break;
                                    } else {

                                        linearLayout.setVisibility(View.GONE);


                                        break;
                                    }
                                } else {
                                    linearLayout.setVisibility(View.GONE);
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                        fareType.setText("" + entry.getKey());
                        fareAmount.setText(Utils.currency + " " + Utils.showPrice(entry.getValue().toString()));
                        travelTypes.addView(childView);

                    }

                  total_strike_price_layout1.setVisibility(View.VISIBLE);
                  total_strike_price_layout2.setVisibility(View.VISIBLE);

                  saversClubImage1.setVisibility(View.VISIBLE);
                  saversClubImage.setVisibility(View.VISIBLE);

                  saversClubStrikeAmount1.setVisibility(View.VISIBLE);
                  saversClubStrikeAmount.setVisibility(View.VISIBLE);


                double totalMealsServices = 0;
                // balanceDue goes through String.valueOf so the same parse works whatever numeric
                // type the field has.
                double balaneDueAsPrice = Double.parseDouble(String.valueOf(bookingData.data.booking.breakdown.balanceDue));


                if (totalStrikeAmount > 0) {
                    if (totalStrikeAmount > 0) {
                        // Struck-through grand total = balance due + total savings + journey
                        // discount. Example: 40 due, 5 saved, 10 discount gives 55. The inner
                        // check repeats the outer one.
                        totalMealsServices = balaneDueAsPrice + totalStrikeAmount + Double.parseDouble(String.valueOf(bookingData.data.booking.breakdown.journeyTotals.totalDiscount));
                        saversClubStrikeAmount1.setText(Utils.currency + " " + Utils.showPrice(String.valueOf((totalMealsServices))));
                        saversClubStrikeAmount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf((totalMealsServices))));
                    }
                } else {
                    // With no SSR savings, the struck total is just balance due plus the journey
                    // discount.
                    totalMealsServices = balaneDueAsPrice + Double.parseDouble(String.valueOf(bookingData.data.booking.breakdown.journeyTotals.totalDiscount));
                    saversClubStrikeAmount1.setText(Utils.currency + " " + Utils.showPrice(String.valueOf((totalMealsServices))));
                    saversClubStrikeAmount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf((totalMealsServices))));
                }
            } else {

                // The else belongs to the null test on ssrStrikeDataList. That field starts as an
                // empty list, so this branch runs only if the field is set to null somewhere else.
                total_strike_price_layout1.setVisibility(View.GONE);
                total_strike_price_layout2.setVisibility(View.GONE);

                saversClubImage.setVisibility(View.GONE);
                saversClubImage1.setVisibility(View.GONE);

                saversClubStrikeAmount.setVisibility(View.GONE);
                saversClubStrikeAmount1.setVisibility(View.GONE);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }





    private void getmobilecomments() {
        try {



            JSONObject js = new JSONObject();
            // The endpoint is the mobileComments base with "Complete" added; the body is an empty
            // JSON object and the reply goes to listener tagged "mobilecomments".
            String url = CONSTATNTS.mobileComments + "Complete";
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, js, "Post", this, listener, "Flight Summary", "mobilecomments");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs only when opened from manage booking and the child returned code 2; the child's
        // "result" extra is forwarded unchanged (-1 if absent) and this screen closes too, so the
        // result travels back one more level. data is read without a null check, so a child must
        // always send an Intent with code 2.
        if (fromManageBook && resultCode == 2) {
            Intent intent = new Intent();
            int result = data.getIntExtra("result", -1);
            intent.putExtra("result", result); // pass down the result
            setResult(2, intent);
            finish();
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
        }
    }




}

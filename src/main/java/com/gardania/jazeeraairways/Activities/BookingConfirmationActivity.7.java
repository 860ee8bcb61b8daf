package com.gardania.jazeeraairways.Activities;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.gardania.jazeeraairways.Models.Breakdown;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.AppController;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class BookingConfirmationActivity extends BaseActivity {
    private MealsModel bookingData;
    HashMap<String, Float> hashMap = new HashMap<>();
    TextView total_strikeAmount;
    private ImageView totalSaversClubImage;

    private LinearLayout travelTypes,layout;

    /**
     * Adding Fare Type and Fare Value
     */
    private void saversClubSsrsTravelTypes() {

        try {
            // The savings are built from scratch on each call, so totals from a previous call are
            // not added again.
            HashMap<String, Float> hashMap1 = new HashMap<String, Float>();

            // Old rows are removed first, because every row below is appended to this layout.
            travelTypes.removeAllViews();

            // When there are no special services, this skips the whole block, leaving no meal,
            // lounge, baggage or other special service savings.
            if (bookingData.data.booking.breakdown.passengerTotals.specialServices != null) {

                // Meals Start
                for (Breakdown.Charges charges : bookingData.data.booking.breakdown.passengerTotals.specialServices.charges) {
                    String englist = Utils.getMealsNameEng(BookingConfirmationActivity.this, charges.code);
                    // An empty English meal name means the code is not a meal, so it falls through
                    // to the remaining checks.
                    if (!englist.isEmpty()) {
                        gettingTheSsrsStrikeAmount(hashMap1, charges.code, charges.amount, R.string.mealstext);
                        continue;
                    }
                    // Meals End

                    // Lounge start
                    if (charges.code.contains("LOUN")) {
                        gettingTheSsrsStrikeAmount(hashMap1, charges.code, charges.amount, R.string.lounge);
                        continue;
                    } else if (charges.code.contains("LOUC")) {
                        gettingTheSsrsStrikeAmount(hashMap1, charges.code, charges.amount, R.string.lounge);
                        continue;
                    }
                    // Lounge end

                    // Viv Lounge start
                    else if (charges.code.contains("VIVA")) {
                        gettingTheSsrsStrikeAmount(hashMap1, charges.code, charges.amount, R.string.vivlounge);
                        continue;
                    } else if (charges.code.contains("VIV1")) {
                        gettingTheSsrsStrikeAmount(hashMap1, charges.code, charges.amount, R.string.vivlounge);
                        continue;
                    } else if (charges.code.contains("VIV2")) {
                        gettingTheSsrsStrikeAmount(hashMap1, charges.code, charges.amount, R.string.vivlounge);
                        continue;
                    } else if (charges.code.contains("VIVC")) {
                        gettingTheSsrsStrikeAmount(hashMap1, charges.code, charges.amount, R.string.vivlounge);
                        continue;
                    }
                    // Viv Lounge end

                    // Priority Service start
                    else if (charges.code.contains("PRRT")) {
                        gettingTheSsrsStrikeAmount(hashMap1, charges.code, charges.amount, R.string.priority_service);
                        continue;
                    } else if (charges.code.contains("EXST")) {
                        gettingTheSsrsStrikeAmount(hashMap1, charges.code, charges.amount, R.string.priority_service);
                        continue;
                    }
                    // Priority Service end

                    // Carbon footprint
                    else if (charges.code.contains("CO2")) {
                        gettingTheSsrsStrikeAmount(hashMap1, charges.code, charges.amount, R.string.carbon_foot_print);
                        continue;
                    }
                    // Carbon footprint

                    // Baggage start
                    else if (Utils.isSsrBaggageOrNot(charges.code)) {
                        gettingTheSsrsStrikeAmount(hashMap1, charges.code, charges.amount, R.string.baggage);
                    } else if (charges.code.equalsIgnoreCase("CB07")) {
                        gettingTheSsrsStrikeAmount(hashMap1, charges.code, charges.amount, R.string.extra_handBaggage_text);
                    } else if (charges.code.equalsIgnoreCase("XBPT")) {
                        gettingTheSsrsStrikeAmount(hashMap1, charges.code, charges.amount, R.string.crossAirLineBaggage);
                    }
                    // Baggage end

                    // pcr test start
                    else if (charges.code.contains("PCRT") || charges.code.contains("PCRK") || charges.code.contains("PCFK")) {
                        // A PCR charge gets an entry only when its code appears in a savers club
                        // discount list. Codes that are not in the list add nothing.
                        if (Utils.saversClubSsrsDiscountList != null && !Utils.saversClubSsrsDiscountList.isEmpty()) {
                            for (int j = 0; j < Utils.saversClubSsrsDiscountList.size(); j++) {
                                for (int k = 0; k < Utils.saversClubSsrsDiscountList.get(j).ssrCode.size(); k++) {
                                    if (Utils.saversClubSsrsDiscountList.get(j).ssrCode.get(k).equalsIgnoreCase(charges.code)) {
                                        float totalStrikeAmount = 0;
                                        // The key must be built exactly as in the put calls below.
                                        // If the label text differs, the saving goes into a
                                        // separate entry that never matches a row in hashMap.
                                        if (hashMap1.get(getString(R.string.pcr_test) + " (" + getString(R.string.pcrt_jarallah) + ")") == null) {
                                            totalStrikeAmount = 0;
                                        } else {
                                            totalStrikeAmount = hashMap1.get(getString(R.string.pcr_test) + " (" + getString(R.string.pcrt_jarallah) + ")");
                                        }
                                        if (Utils.saversClubSsrsDiscountList.get(j).discountPercentage != null && !Utils.saversClubSsrsDiscountList.get(j).discountPercentage.isEmpty()) {
                                            // A zero or negative charge adds no saving, but the
                                            // key is still written with its current total so that
                                            // the label shows up in hashMap1.
                                            if (charges.amount > 0) {
                                                // Recovers the undiscounted price from a discounted
                                                // one: with a charge of 90 and a 10 percent
                                                // discount, 90 / (100 - 10) * 100 = 100. Only the
                                                // difference of 10 is added to the strike amount.
                                                float i = (charges.amount / (100 - Float.valueOf(Utils.saversClubSsrsDiscountList.get(j).discountPercentage))) * 100;
                                                // Several charges that share a label add up their
                                                // savings under one key, because the running value
                                                // is read back from hashMap1 first.
                                                totalStrikeAmount += (i - charges.amount);
                                                hashMap1.put(getString(R.string.pcr_test) + " (" + getString(R.string.pcrt_jarallah) + ")", totalStrikeAmount);
                                            } else {
                                                hashMap1.put(getString(R.string.pcr_test) + " (" + getString(R.string.pcrt_jarallah) + ")", totalStrikeAmount);
                                            }
                                        } else {
                                            hashMap1.put(getString(R.string.pcr_test) + " (" + getString(R.string.pcrt_jarallah) + ")", totalStrikeAmount);
                                        }

                                    }
                                }
                            }
                        }
                        continue;
                    }
                    // pcr test end

                    // pcr test start
                    else if (charges.code.contains("PCRI")) {
                        if (Utils.saversClubSsrsDiscountList != null && !Utils.saversClubSsrsDiscountList.isEmpty()) {
                            for (int j = 0; j < Utils.saversClubSsrsDiscountList.size(); j++) {
                                for (int k = 0; k < Utils.saversClubSsrsDiscountList.get(j).ssrCode.size(); k++) {
                                    if (Utils.saversClubSsrsDiscountList.get(j).ssrCode.get(k).equalsIgnoreCase(charges.code)) {
                                        float totalStrikeAmount = 0;
                                        if (hashMap1.get(getString(R.string.pcr_test) + " (" + getString(R.string.pcri_negative_lab) + ")") == null) {
                                            totalStrikeAmount = 0;
                                        } else {
                                            totalStrikeAmount = hashMap1.get(getString(R.string.pcr_test) + " (" + getString(R.string.pcri_negative_lab) + ")");
                                        }
                                        if (Utils.saversClubSsrsDiscountList.get(j).discountPercentage != null && !Utils.saversClubSsrsDiscountList.get(j).discountPercentage.isEmpty()) {
                                            if (charges.amount > 0) {
                                                float i = (charges.amount / (100 - Float.valueOf(Utils.saversClubSsrsDiscountList.get(j).discountPercentage))) * 100;
                                                totalStrikeAmount += (i - charges.amount);
                                                hashMap1.put(getString(R.string.pcr_test) + " (" + getString(R.string.pcri_negative_lab) + ")", totalStrikeAmount);
                                            } else {
                                                hashMap1.put(getString(R.string.pcr_test) + " (" + getString(R.string.pcri_negative_lab) + ")", totalStrikeAmount);
                                            }
                                        } else {
                                            hashMap1.put(getString(R.string.pcr_test) + " (" + getString(R.string.pcri_negative_lab) + ")", totalStrikeAmount);
                                        }

                                    }
                                }
                            }
                        }
                        continue;
                    }
                    // pcr test end

                    // pcr test start
                    else if (charges.code.contains("PCRH")) {
                        if (Utils.saversClubSsrsDiscountList != null && !Utils.saversClubSsrsDiscountList.isEmpty()) {
                            for (int j = 0; j < Utils.saversClubSsrsDiscountList.size(); j++) {
                                for (int k = 0; k < Utils.saversClubSsrsDiscountList.get(j).ssrCode.size(); k++) {
                                    if (Utils.saversClubSsrsDiscountList.get(j).ssrCode.get(k).equalsIgnoreCase(charges.code)) {
                                        float totalStrikeAmount = 0;
                                        if (hashMap1.get(getString(R.string.pcr_test) + " (" + getString(R.string.kuwait_hospital_lab) + ")") == null) {
                                            totalStrikeAmount = 0;
                                        } else {
                                            totalStrikeAmount = hashMap1.get(getString(R.string.pcr_test) + " (" + getString(R.string.kuwait_hospital_lab) + ")");
                                        }
                                        if (Utils.saversClubSsrsDiscountList.get(j).discountPercentage != null && !Utils.saversClubSsrsDiscountList.get(j).discountPercentage.isEmpty()) {
                                            if (charges.amount > 0) {
                                                float i = (charges.amount / (100 - Float.valueOf(Utils.saversClubSsrsDiscountList.get(j).discountPercentage))) * 100;
                                                totalStrikeAmount += (i - charges.amount);
                                                hashMap1.put(getString(R.string.pcr_test) + " (" + getString(R.string.kuwait_hospital_lab) + ")", totalStrikeAmount);
                                            } else {
                                                hashMap1.put(getString(R.string.pcr_test) + " (" + getString(R.string.kuwait_hospital_lab) + ")", totalStrikeAmount);
                                            }
                                        } else {
                                            hashMap1.put(getString(R.string.pcr_test) + " (" + getString(R.string.kuwait_hospital_lab) + ")", totalStrikeAmount);
                                        }

                                    }
                                }
                            }
                        }
                        continue;
                    }
                    // pcr test end

                    //pfly start
                    else if (charges.code.contains("PFL")) {
                        gettingTheSsrsStrikeAmount(hashMap1, charges.code, charges.amount, R.string.pfly);
                        continue;
                    }
                    //pfly end

                    // Duty Free Start
                    else {
                        String eng = Utils.getDutyFreeNameEng(BookingConfirmationActivity.this, charges.code);
                        if (!eng.isEmpty()) {
                            gettingTheSsrsStrikeAmount(hashMap1, charges.code, charges.amount, R.string.Duty_free);
                        }
                    }
                    // Duty Free End

                }
            }
            // ssrs end

            // services start
            if (bookingData.data.booking.breakdown.passengerTotals.services != null) {
                for (Breakdown.Charges charges : bookingData.data.booking.breakdown.passengerTotals.services.charges) {
                    // Codes here are read from the services totals, not from the special services
                    // totals. A CO2 code can appear in either group and both add to the same
                    // carbon footprint key.
                    if (charges.code.contains("PCAR") || charges.code.contains("PFLY") || charges.code.contains("PFCI")) {
                        gettingTheSsrsStrikeAmount(hashMap1, charges.code, charges.amount, R.string.pfly);
                        continue;
                    }
                    else if (charges.code.contains("MINS")) {
                        gettingTheSsrsStrikeAmount(hashMap1, charges.code, charges.amount, R.string.insurance);
                        continue;
                    }

                    else if (charges.code.contains("CO2")) {
                        gettingTheSsrsStrikeAmount(hashMap1, charges.code, charges.amount, R.string.carbon_foot_print);
                    }
                }
            }
            // services end

            //seat start
            if (bookingData.data.booking.breakdown.passengerTotals.seat != null) {
                for (int i = 0; i < bookingData.data.booking.breakdown.passengerTotals.seat.charges.size(); i++) {
                    // Seat savings are recorded only when both the token role and the member's
                    // acting role are WWWC. Only seats whose charge is exactly zero are recorded.
                    if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                        if (Utils.getSaverClubMemberDetailsResponse != null && Utils.getSaverClubMemberDetailsResponse.actingRole != null &&
                                !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty() && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")) {
                            if (bookingData.data.booking.breakdown.passengerTotals.seat.charges.get(i).amount.floatValue() == 0.0) {
                                gettingTheSsrsStrikeAmount(hashMap1, bookingData.data.booking.breakdown.passengerTotals.seat.charges.get(i).code, bookingData.data.booking.breakdown.passengerTotals.seat.charges.get(i).amount.floatValue(), R.string.seat);
                            }
                        }
                    }
                }
            }
            //seat end

            Set set = hashMap.entrySet();
            Set set1 = hashMap1.entrySet();

            Iterator iterator = set.iterator();

            // This sums every saving that was drawn as a strike amount. It feeds the struck-out
            // total further down.
            double totalSsrsStrikeAmount = 0;
            while (iterator.hasNext()) {
                Map.Entry mentry = (Map.Entry) iterator.next();

                // A new row is inflated for each entry. travelTypes was cleared at the start, so
                // calling this method again does not add duplicate rows.
                LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View v = vi.inflate(R.layout.fare_item_layout, null);

                TextView fareType = (TextView) v.findViewById(R.id.fare_type);
                TextView amount = (TextView) v.findViewById(R.id.fare_amount);
                LinearLayout sacers_club_layout = (LinearLayout) v.findViewById(R.id.savers_club_discount_layout);
                TextView strike_view = (TextView) v.findViewById(R.id.saver_club_strike_amount);
                ImageView savers_club_view = (ImageView) v.findViewById(R.id.saversClubImage);
                ImageView only_savers_club_view = (ImageView) v.findViewById(R.id.only_saversClubImage_view);

                fareType.setTypeface(AppController.mediumFont);
                amount.setTypeface(AppController.mediumFont);

                // An error for one row is caught here, so that row is still labelled and added
                // with its plain amount.
                try {
                    for (Object aSet1 : set1) {
                        Map.Entry mentry1 = (Map.Entry) aSet1;

                        // The inner loop ends at the first key that matches. Until then, each key
                        // that does not match keeps the discount layout hidden.
                        if (mentry1.getKey().equals(mentry.getKey())) {
                            String totalDiscountAmount = mentry1.getValue().toString();
                            // The test compares against the text of the Float value. A saving of 0
                            // prints as "0.0" and shows only the savers club icon without a strike
                            // price.
                            if (totalDiscountAmount != null && !totalDiscountAmount.equalsIgnoreCase("0.0")) {
                                sacers_club_layout.setVisibility(View.VISIBLE);

                                String amount1 = mentry.getValue().toString();
                                String totalSaverClubAmount = mentry1.getValue().toString();
                                double mainAmount = Double.parseDouble(amount1);
                                double saversAmount = Double.parseDouble(totalSaverClubAmount);
                                totalSsrsStrikeAmount += saversAmount;

                                strike_view.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                                // The struck-out price is the amount paid plus the saving. For
                                // example, a paid amount of 90 with a saving of 10 shows 100.
                                strike_view.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(mainAmount + saversAmount)));
                                break;
                            } else if (totalDiscountAmount.equalsIgnoreCase("0.0")) {
                                sacers_club_layout.setVisibility(View.GONE);
                                only_savers_club_view.setVisibility(View.VISIBLE);
                                break;
                            } else {
                                sacers_club_layout.setVisibility(View.GONE);
                                break;
                            }
                        } else {
                            sacers_club_layout.setVisibility(View.GONE);
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                fareType.setText(mentry.getKey() + "");
                amount.setText(Utils.currency + " " + Utils.showPrice(mentry.getValue().toString()));
                travelTypes.addView(v);
            }

            // Unlike the seat check, this only needs the token role to be WWWC. For other roles
            // the total strike amount and its icon are hidden.
            if (Utils.tokenRoleCode != null && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                totalSaversClubImage.setVisibility(View.VISIBLE);
                total_strikeAmount.setVisibility(View.VISIBLE);
                total_strikeAmount.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                // The struck-out total starts from the booking total. It then adds the per-row
                // savings and the journey discount. For example, 200 + 15 + 5 = 220.
                double totalStrikeAmount = Double.parseDouble(String.valueOf(bookingData.data.booking.breakdown.totalAmount));

                if (totalSsrsStrikeAmount > 0) {
                    if (totalSsrsStrikeAmount > 0) {
                        totalStrikeAmount += totalSsrsStrikeAmount;
                    }
                    totalStrikeAmount += Double.parseDouble(String.valueOf(bookingData.data.booking.breakdown.journeyTotals.totalDiscount));
                    total_strikeAmount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(totalStrikeAmount)));
                } else {
                    totalStrikeAmount += Double.parseDouble(String.valueOf(bookingData.data.booking.breakdown.journeyTotals.totalDiscount));
                    total_strikeAmount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(totalStrikeAmount)));
                }
            } else {
                totalSaversClubImage.setVisibility(View.GONE);
                total_strikeAmount.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

package com.gardania.jazeeraairways.Activities;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.gardania.jazeeraairways.Models.Breakdown;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.AppController;
import java.util.HashMap;
import java.util.Map;

public class BookingConfirmationActivity extends BaseActivity {
    private MealsModel bookingData;
    boolean park_fly_avai;
    /**
     * Totals are keyed by localized label text, not by charge code. Codes that share a label add
     * into the same entry, and the key text is exactly what appears as the row header.
     */
    HashMap<String, Float> hashMap = new HashMap<>();
    private LinearLayout travelTypes;

    // Sums the booking's special-service and service charges per fare type and
    // renders each total as a row in the travel types layout.
    private void setTravelTypes() {


        try {
            // Old rows are removed first so that calling this again does not duplicate the views
            // already shown.
            travelTypes.removeAllViews();

            // Branch order matters here: each charge goes to the first test it matches. Most tests
            // use contains(), so one code can match several. A code that is both a meal and
            // contains "LOUN" is counted only as meals.
            if (null != bookingData.data.booking.breakdown.passengerTotals.specialServices) {
                for (Breakdown.Charges charges : bookingData.data.booking.breakdown.passengerTotals.specialServices.charges) {
                    if (!Utils.getMealsNameEng(this, charges.code).isEmpty()) {
                        float value = 0;
                        // The map returns null for a label not seen yet. Checking first keeps
                        // unboxing from throwing, so the first charge for a label starts from 0.
                        if (null == hashMap.get(getString(R.string.mealstext)))
                            value = 0;
                        else
                            value = hashMap.get(getString(R.string.mealstext));

                        value = value + charges.amount;
                        hashMap.put(getString(R.string.mealstext), value);
                    } else if (charges.code.contains("LOUN")) {
                        // LOUN and LOUC both add to the lounge total.
                        float value = 0;
                        if (null == hashMap.get(getString(R.string.lounge)))
                            value = 0;
                        else
                            value = hashMap.get(getString(R.string.lounge));

                        value = value + charges.amount;
                        hashMap.put(getString(R.string.lounge), value);
                    } else if (charges.code.contains("LOUC")) {
                        float value = 0;
                        if (null == hashMap.get(getString(R.string.lounge)))
                            value = 0;
                        else
                            value = hashMap.get(getString(R.string.lounge));

                        value = value + charges.amount;
                        hashMap.put(getString(R.string.lounge), value);
                    } else if (charges.code.contains("VIVA")) {
                        // VIVA, VIV1, VIV2 and VIVC all add to the same vivlounge total.
                        float value = 0;
                        if (null == hashMap.get(getString(R.string.vivlounge)))
                            value = 0;
                        else
                            value = hashMap.get(getString(R.string.vivlounge));

                        value = value + charges.amount;
                        hashMap.put(getString(R.string.vivlounge), value);
                    } else if (charges.code.contains("VIV1")) {
                        float value = 0;
                        if (null == hashMap.get(getString(R.string.vivlounge)))
                            value = 0;
                        else
                            value = hashMap.get(getString(R.string.vivlounge));

                        value = value + charges.amount;
                        hashMap.put(getString(R.string.vivlounge), value);
                    } else if (charges.code.contains("VIV2")) {
                        float value = 0;
                        if (null == hashMap.get(getString(R.string.vivlounge)))
                            value = 0;
                        else
                            value = hashMap.get(getString(R.string.vivlounge));

                        value = value + charges.amount;
                        hashMap.put(getString(R.string.vivlounge), value);
                    } else if (charges.code.contains("VIVC")) {
                        float value = 0;
                        if (null == hashMap.get(getString(R.string.vivlounge)))
                            value = 0;
                        else
                            value = hashMap.get(getString(R.string.vivlounge));

                        value = value + charges.amount;
                        hashMap.put(getString(R.string.vivlounge), value);
                    } else if (charges.code.contains("PRRT")) {
                        float value = 0;
                        if (null == hashMap.get(getString(R.string.priority_service)))
                            value = 0;
                        else
                            value = hashMap.get(getString(R.string.priority_service));

                        value = value + charges.amount;
                        hashMap.put(getString(R.string.priority_service), value);
                    } else if (charges.code.contains("EXST")) {
                        float value = 0;
                        if (null == hashMap.get(getString(R.string.priority_service)))
                            value = 0;
                        else
                            value = hashMap.get(getString(R.string.priority_service));

                        value = value + charges.amount;
                        hashMap.put(getString(R.string.priority_service), value);
                    } else if (charges.code.contains("CO2")) {
                        float value = 0;
                        if (null == hashMap.get(getString(R.string.carbon_foot_print)))
                            value = 0;
                        else
                            value = hashMap.get(getString(R.string.carbon_foot_print));

                        value = value + charges.amount;
                        hashMap.put(getString(R.string.carbon_foot_print), value);
                    } else if (Utils.isSsrBaggageOrNot(charges.code)) {
                        float value = 0;
                        if (null == hashMap.get(getString(R.string.baggage)))
                            value = 0;
                        else
                            value = hashMap.get(getString(R.string.baggage));

                        value = value + charges.amount;
                        hashMap.put(getString(R.string.baggage), value);
                    } else if (charges.code.equalsIgnoreCase("CB07")) {
                        float value = 0;
                        if (null == hashMap.get(getString(R.string.extra_handBaggage_text)))
                            value = 0;
                        else
                            value = hashMap.get(getString(R.string.extra_handBaggage_text));

                        value = value + charges.amount;
                        hashMap.put(getString(R.string.extra_handBaggage_text), value);
                    } else if (charges.code.equalsIgnoreCase("XBPT")) {
                        float value = 0;
                        if (null == hashMap.get(getString(R.string.crossAirLineBaggage)))
                            value = 0;
                        else
                            value = hashMap.get(getString(R.string.crossAirLineBaggage));

                        value = value + charges.amount;
                        hashMap.put(getString(R.string.crossAirLineBaggage), value);
                    } else if (charges.code.contains("PCRT") || charges.code.contains("PCRK") || charges.code.contains("PCFK")) {
                        float value = 0;
                        if (null == hashMap.get(getString(R.string.pcr_test) + " (" + getString(R.string.pcrt_jarallah) + ")"))
                            value = 0;
                        else
                            value = hashMap.get(getString(R.string.pcr_test) + " (" + getString(R.string.pcrt_jarallah) + ")");

                        value = value + charges.amount;
                        hashMap.put(getString(R.string.pcr_test) + " (" + getString(R.string.pcrt_jarallah) + ")", value);
                    } else if (charges.code.contains("PCRI")) {
                        float value = 0;
                        if (null == hashMap.get(getString(R.string.pcr_test) + " (" + getString(R.string.pcri_negative_lab) + ")"))
                            value = 0;
                        else
                            value = hashMap.get(getString(R.string.pcr_test) + " (" + getString(R.string.pcri_negative_lab) + ")");

                        value = value + charges.amount;
                        hashMap.put(getString(R.string.pcr_test) + " (" + getString(R.string.pcri_negative_lab) + ")", value);
                    } else if (charges.code.contains("PCRH")) {
                        float value = 0;
                        if (null == hashMap.get(getString(R.string.pcr_test) + " (" + getString(R.string.kuwait_hospital_lab) + ")"))
                            value = 0;
                        else
                            value = hashMap.get(getString(R.string.pcr_test) + " (" + getString(R.string.kuwait_hospital_lab) + ")");

                        value = value + charges.amount;
                        hashMap.put(getString(R.string.pcr_test) + " (" + getString(R.string.kuwait_hospital_lab) + ")", value);
                    } else if (charges.code.contains("PFL")) {
                        float value = 0;
                        if (null == hashMap.get(getString(R.string.pfly)))
                            value = 0;
                        else
                            value = hashMap.get(getString(R.string.pfly));

                        value = value + charges.amount;
                        hashMap.put(getString(R.string.pfly), value);
                        // Only a special-service PFL charge sets this flag. The service codes
                        // PCAR, PFLY and PFCI add to the same park-and-fly total without setting
                        // it.
                        park_fly_avai = true;
                    } else if (!Utils.getDutyFreeNameEng(this, charges.code).isEmpty()) {
                        float value = 0;
                        if (null == hashMap.get(getString(R.string.Duty_free)))
                            value = 0;
                        else
                            value = hashMap.get(getString(R.string.Duty_free));

                        value = value + charges.amount;
                        hashMap.put(getString(R.string.Duty_free), value);
                    }
                }
            }

            if (null != bookingData.data.booking.breakdown.passengerTotals.services) {
                for (Breakdown.Charges charges : bookingData.data.booking.breakdown.passengerTotals.services.charges) {
                    // The amounts in this loop are flipped to positive on the charge object
                    // itself, so the booking data keeps the change. For example, -5.0 is stored
                    // back as 5.0 and then added to the total.
                    if (charges.code.contains("PCAR") || charges.code.contains("PFLY") || charges.code.contains("PFCI")) {
                        float value = 0;
                        if (null == hashMap.get(getString(R.string.pfly)))
                            value = 0;
                        else
                            value = hashMap.get(getString(R.string.pfly));

                        if (charges.amount < 0)
                            charges.amount = -charges.amount;

                        value = value + charges.amount;
                        hashMap.put(getString(R.string.pfly), value);
                    } else if (charges.code.contains("MINS")) {
                        float value = 0;
                        if (null == hashMap.get(getString(R.string.insurance)))
                            value = 0;
                        else
                            value = hashMap.get(getString(R.string.insurance));

                        if (charges.amount < 0)
                            charges.amount = -charges.amount;

                        value = value + charges.amount;
                        hashMap.put(getString(R.string.insurance), value);
                    } else if (charges.code.contains("CO2")) {
                        float value = 0;
                        if (null == hashMap.get(getString(R.string.carbon_foot_print)))
                            value = 0;
                        else
                            value = hashMap.get(getString(R.string.carbon_foot_print));

                        if (charges.amount < 0)
                            charges.amount = -charges.amount;

                        value = value + charges.amount;
                        hashMap.put(getString(R.string.carbon_foot_print), value);

                    }
                }
            }

            // The seat row is shown when its total is above zero, or when no bundle package is
            // selected. A zero seat total is therefore still listed if there is no bundle. put()
            // replaces any earlier seat value instead of adding to it.
            if (null != bookingData.data.booking.breakdown.passengerTotals.seat
                    && (!(bookingData.data.booking.breakdown.passengerTotals.seat.total <= 0.0) || !SingeltonClass.Instance().isBundlePackageSectionSelected())) {
                hashMap.put(this.getString(R.string.seat), bookingData.data.booking.breakdown.passengerTotals.seat.total);
            }
            // HashMap does not keep insertion order, so the order of the rows on screen is not
            // fixed by the order of the charges.
            for (Map.Entry<String, Float> entry : hashMap.entrySet()) {


                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // The view is inflated with no parent, so the layout parameters declared on the
                // item's root are not applied until addView.
                View view = inflater.inflate(R.layout.fare_item_layout, null);
                TextView header = (TextView) view.findViewById(R.id.fare_type);
                TextView price = (TextView) view.findViewById(R.id.fare_amount);
                header.setTypeface(AppController.mediumFont);
                price.setTypeface(AppController.mediumFont);
                header.setText(entry.getKey() + "");
                // The total is passed to showPrice as the Float's string form, for example "12.5",
                // with the currency text in front.
                price.setText(Utils.currency + " " + Utils.showPrice(entry.getValue().toString()));

                travelTypes.addView(view);

            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

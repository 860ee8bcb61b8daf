package com.gardania.jazeeraairways.Activities;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.AppController;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PassangerDetailsActivity extends BaseActivity {

    /**
     * Builds and shows the non-cancelable popup that offers the fee item. Heading, subheading and
     * benefit rows come from Utils.crossAirlineResourcesResponse.dfarSelectPopup in Arabic or
     * English. The add button then calls callDGFARFeeToBooking, and "no thanks" calls
     * callAPIForBookingDetails2, each before the dialog closes.
     */
    private void showDfarDialog() {
        final Dialog dialog = new Dialog(this, R.style.AppThemeDialog);
        dialog.setContentView(R.layout.dfar_popup);
        // Not cancelable, so the popup can only be left through one of the two buttons. This keeps
        // one of the two booking calls always running.
        dialog.setCancelable(false);
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final CustomTextView dfar_Heading = (CustomTextView) dialog.findViewById(R.id.dfar_header_text);
        final CustomTextView dfrSubHding = (CustomTextView) dialog.findViewById(R.id.dfar_subHeading_text);
        final CustomTextView addBtn = (CustomTextView) dialog.findViewById(R.id.addButton);
        final CustomTextView noThanks = (CustomTextView) dialog.findViewById(R.id.noThanks);
        try {
            LinearLayout rel = (LinearLayout) dialog.findViewById(R.id.dynamic_bundle_faresSsrs_layout);
            // Clears the container first so only the rows added below are shown.
            rel.removeAllViews();
            SharedPreferences myprefs = getSharedPreferences("MYpref", MODE_PRIVATE);
            int adultCnt = myprefs.getInt("adultcount", 0);
            int childCnt = myprefs.getInt("childcount", 0);
            try {
                // Any failure in parsing premium or formatting the price is swallowed here, so the
                // add button keeps its layout text rather than aborting the dialog.
                if (Utils.dgfarResponseModel != null && Utils.dgfarResponseModel.size() > 0) {
                    // Per-passenger price is the first premium divided by adults plus children
                    // from "MYpref". With both counts at 0 the double division gives NaN or
                    // Infinity and no exception is thrown, so the odd value still reaches
                    // showPrice. Example: premium "12.000" with 2 adults and 1 child gives 4.0 per
                    // passenger.
                    double finalval = Double.parseDouble(Utils.dgfarResponseModel.get(0).premium) / (adultCnt + childCnt);
                    String finalFareAfterCorrection = Utils.currency + " " + Utils.showPrice(String.valueOf(finalval));
                    // The button text is built around the literal "KWD 3.450" and that literal is
                    // then replaced with the computed fare, so the placeholder in the
                    // concatenation and in replace must stay identical or the computed price never
                    // appears.
                    addBtn.setText((getString(R.string.add_for_text) + "KWD 3.450" + getString(R.string.slash_passenger_text)).replace("KWD 3.450", finalFareAfterCorrection));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // When the resources response or its popup section is null, the dialog still shows
            // with the layout's default texts and an empty benefit list.
            if (Utils.crossAirlineResourcesResponse != null
                    && Utils.crossAirlineResourcesResponse.dfarSelectPopup != null) {
                // The language comes from Utils.languagelocale first. Utils.devicelocale is only
                // checked when languagelocale is null. Anything other than "ar" falls to the
                // English lists.
                if (Utils.languagelocale != null) {
                    if (Utils.languagelocale.equals("ar")) {
                        // An Arabic benefit list that is null or empty leaves the heading,
                        // subheading and rows untouched. A missing or empty heading or subheading
                        // string keeps the layout default.
                        if (Utils.crossAirlineResourcesResponse.dfarSelectPopup.arDfarBenefits != null &&
                                Utils.crossAirlineResourcesResponse.dfarSelectPopup.arDfarBenefits.size() > 0) {
                            if (Utils.crossAirlineResourcesResponse.dfarSelectPopup.arDfarHeading != null &&
                                    !Utils.crossAirlineResourcesResponse.dfarSelectPopup.arDfarHeading.isEmpty())
                                dfar_Heading.setText(Utils.crossAirlineResourcesResponse.dfarSelectPopup.arDfarHeading);
                            if (Utils.crossAirlineResourcesResponse.dfarSelectPopup.arDfarSubHeading != null &&
                                    !Utils.crossAirlineResourcesResponse.dfarSelectPopup.arDfarSubHeading.isEmpty())
                                dfrSubHding.setText(Utils.crossAirlineResourcesResponse.dfarSelectPopup.arDfarSubHeading);
                            for (int i = 0; i < Utils.crossAirlineResourcesResponse.dfarSelectPopup.arDfarBenefits.size(); i++) {
                                LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                                View view = inflater.inflate(R.layout.bundle_getting_ssrs_layout1, null);
                                // Arabic rows are forced right-to-left regardless of the device
                                // layout direction.
                                view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                                TextView getting_ssr_name = (TextView) view.findViewById(R.id.getting_ssr_name);
                                ImageView bundle_rectangularSelected = (ImageView) view.findViewById(R.id.bundle_rectangular_image);
                                getting_ssr_name.setTypeface(AppController.regularFont);
                                ViewGroup.LayoutParams params = bundle_rectangularSelected.getLayoutParams();
                                // The icon size is set to 40 raw pixels, not dp, so its on-screen
                                // size varies with screen density.
                                params.height = 40;
                                params.width = 40;
                                bundle_rectangularSelected.setLayoutParams(params);
                                // The isEmpty check is always true inside the loop. Only the null
                                // check on the element matters. A null entry is skipped with
                                // continue, so no row is added for it.
                                if ((Utils.crossAirlineResourcesResponse.dfarSelectPopup.arDfarBenefits.get(i) != null) && (!Utils.crossAirlineResourcesResponse.dfarSelectPopup.arDfarBenefits.isEmpty())) {
                                    // Only the first benefit gets the per-passenger price, by
                                    // replacing the literal "KWD 10.000" in the server text. If
                                    // that literal is absent, the text is shown unchanged.
                                    if (i == 0) {
                                        // Unlike the button price, this repeat of the calculation
                                        // has no guard of its own. A null or empty
                                        // dgfarResponseModel, or an unparsable premium, throws
                                        // here, and the outer catch then stops adding any further
                                        // rows, Arabic or English.
                                        double finalval = Double.parseDouble(Utils.dgfarResponseModel.get(0).premium) / (adultCnt + childCnt);
                                        String finalFareAfterCorrection = Utils.currency + " " + Utils.showPrice(String.valueOf(finalval));
                                        getting_ssr_name.setText((Utils.crossAirlineResourcesResponse.dfarSelectPopup.arDfarBenefits.get(i).replace("KWD 10.000", finalFareAfterCorrection)));
                                    } else {
                                        getting_ssr_name.setText(Utils.crossAirlineResourcesResponse.dfarSelectPopup.arDfarBenefits.get(i));
                                    }
                                    getting_ssr_name.setTextSize(12);
                                } else continue;
                                try {
                                    // The last benefit gets the star icon and every earlier one
                                    // gets the tinted tick. A row skipped as null still counts
                                    // toward the index, so if the last entry is null, no row shows
                                    // the star.
                                    if (i == Utils.crossAirlineResourcesResponse.dfarSelectPopup.arDfarBenefits.size() - 1) {
                                        bundle_rectangularSelected.setImageDrawable(getResources().getDrawable(R.drawable.star_dfar));
                                    } else {
                                        bundle_rectangularSelected.setImageDrawable(getResources().getDrawable(R.drawable.selected_bundle_righttick));
                                        bundle_rectangularSelected.setColorFilter(Color.parseColor("#253F80"));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                rel.addView(view);
                            }
                        }
                    } else {
                        if (Utils.crossAirlineResourcesResponse.dfarSelectPopup.enDfarBenefits != null &&
                                Utils.crossAirlineResourcesResponse.dfarSelectPopup.enDfarBenefits.size() > 0) {
                            if (Utils.crossAirlineResourcesResponse.dfarSelectPopup.enDfarHeading != null &&
                                    !Utils.crossAirlineResourcesResponse.dfarSelectPopup.enDfarHeading.isEmpty())
                                dfar_Heading.setText(Utils.crossAirlineResourcesResponse.dfarSelectPopup.enDfarHeading);
                            if (Utils.crossAirlineResourcesResponse.dfarSelectPopup.enDfarSubHeading != null &&
                                    !Utils.crossAirlineResourcesResponse.dfarSelectPopup.enDfarSubHeading.isEmpty())
                                dfrSubHding.setText(Utils.crossAirlineResourcesResponse.dfarSelectPopup.enDfarSubHeading);
                            for (int i = 0; i < Utils.crossAirlineResourcesResponse.dfarSelectPopup.enDfarBenefits.size(); i++) {
                                LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                                View view = inflater.inflate(R.layout.bundle_getting_ssrs_layout1, null);
                                // English rows are forced left-to-right.
                                view.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                                TextView getting_ssr_name = (TextView) view.findViewById(R.id.getting_ssr_name);
                                ImageView bundle_rectangularSelected = (ImageView) view.findViewById(R.id.bundle_rectangular_image);
                                getting_ssr_name.setTypeface(AppController.regularFont);
                                ViewGroup.LayoutParams params = bundle_rectangularSelected.getLayoutParams();
                                params.height = 40;
                                params.width = 40;
                                bundle_rectangularSelected.setLayoutParams(params);
                                if ((Utils.crossAirlineResourcesResponse.dfarSelectPopup.enDfarBenefits.get(i) != null) && (!Utils.crossAirlineResourcesResponse.dfarSelectPopup.enDfarBenefits.isEmpty())) {
                                    if (i == 0) {
                                        double finalval = Double.parseDouble(Utils.dgfarResponseModel.get(0).premium) / (adultCnt + childCnt);
                                        String finalFareAfterCorrection = Utils.currency + " " + Utils.showPrice(String.valueOf(finalval));
                                        getting_ssr_name.setText((Utils.crossAirlineResourcesResponse.dfarSelectPopup.enDfarBenefits.get(i).replace("KWD 10.000", finalFareAfterCorrection)));
                                    } else {
                                        getting_ssr_name.setText(Utils.crossAirlineResourcesResponse.dfarSelectPopup.enDfarBenefits.get(i));
                                    }
                                    getting_ssr_name.setTextSize(12);
                                } else continue;
                                try {
                                    if (i == Utils.crossAirlineResourcesResponse.dfarSelectPopup.enDfarBenefits.size() - 1) {
                                        bundle_rectangularSelected.setImageDrawable(getResources().getDrawable(R.drawable.star_dfar));
                                    } else {
                                        bundle_rectangularSelected.setImageDrawable(getResources().getDrawable(R.drawable.selected_bundle_righttick));
                                        bundle_rectangularSelected.setColorFilter(Color.parseColor("#253F80"));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                rel.addView(view);
                            }
                        }
                    }
                } else if (Utils.devicelocale != null) {
                    if (Utils.devicelocale.equals("ar")) {
                        if (Utils.crossAirlineResourcesResponse.dfarSelectPopup.arDfarBenefits != null &&
                                Utils.crossAirlineResourcesResponse.dfarSelectPopup.arDfarBenefits.size() > 0) {
                            if (Utils.crossAirlineResourcesResponse.dfarSelectPopup.arDfarHeading != null &&
                                    !Utils.crossAirlineResourcesResponse.dfarSelectPopup.arDfarHeading.isEmpty())
                                dfar_Heading.setText(Utils.crossAirlineResourcesResponse.dfarSelectPopup.arDfarHeading);
                            if (Utils.crossAirlineResourcesResponse.dfarSelectPopup.arDfarSubHeading != null &&
                                    !Utils.crossAirlineResourcesResponse.dfarSelectPopup.arDfarSubHeading.isEmpty())
                                dfrSubHding.setText(Utils.crossAirlineResourcesResponse.dfarSelectPopup.arDfarSubHeading);
                            for (int i = 0; i < Utils.crossAirlineResourcesResponse.dfarSelectPopup.arDfarBenefits.size(); i++) {
                                LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                                View view = inflater.inflate(R.layout.bundle_getting_ssrs_layout1, null);
                                view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                                TextView getting_ssr_name = (TextView) view.findViewById(R.id.getting_ssr_name);
                                ImageView bundle_rectangularSelected = (ImageView) view.findViewById(R.id.bundle_rectangular_image);
                                getting_ssr_name.setTypeface(AppController.regularFont);
                                ViewGroup.LayoutParams params = bundle_rectangularSelected.getLayoutParams();
                                params.height = 40;
                                params.width = 40;
                                bundle_rectangularSelected.setLayoutParams(params);
                                if ((Utils.crossAirlineResourcesResponse.dfarSelectPopup.arDfarBenefits.get(i) != null) && (!Utils.crossAirlineResourcesResponse.dfarSelectPopup.arDfarBenefits.isEmpty())) {
                                    if (i == 0) {
                                        double finalval = Double.parseDouble(Utils.dgfarResponseModel.get(0).premium) / (adultCnt + childCnt);
                                        String finalFareAfterCorrection = Utils.currency + " " + Utils.showPrice(String.valueOf(finalval));
                                        getting_ssr_name.setText((Utils.crossAirlineResourcesResponse.dfarSelectPopup.arDfarBenefits.get(i).replace("KWD 10.000", finalFareAfterCorrection)));
                                    } else {
                                        getting_ssr_name.setText(Utils.crossAirlineResourcesResponse.dfarSelectPopup.arDfarBenefits.get(i));
                                    }
                                    getting_ssr_name.setTextSize(12);
                                } else continue;
                                try {
                                    if (i == Utils.crossAirlineResourcesResponse.dfarSelectPopup.arDfarBenefits.size() - 1) {
                                        bundle_rectangularSelected.setImageDrawable(getResources().getDrawable(R.drawable.star_dfar));
                                    } else {
                                        bundle_rectangularSelected.setImageDrawable(getResources().getDrawable(R.drawable.selected_bundle_righttick));
                                        bundle_rectangularSelected.setColorFilter(Color.parseColor("#253F80"));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                rel.addView(view);
                            }
                        }
                    } else {
                        if (Utils.crossAirlineResourcesResponse.dfarSelectPopup.enDfarBenefits != null &&
                                Utils.crossAirlineResourcesResponse.dfarSelectPopup.enDfarBenefits.size() > 0) {
                            if (Utils.crossAirlineResourcesResponse.dfarSelectPopup.enDfarHeading != null &&
                                    !Utils.crossAirlineResourcesResponse.dfarSelectPopup.enDfarHeading.isEmpty())
                                dfar_Heading.setText(Utils.crossAirlineResourcesResponse.dfarSelectPopup.enDfarHeading);
                            if (Utils.crossAirlineResourcesResponse.dfarSelectPopup.enDfarSubHeading != null &&
                                    !Utils.crossAirlineResourcesResponse.dfarSelectPopup.enDfarSubHeading.isEmpty())
                                dfrSubHding.setText(Utils.crossAirlineResourcesResponse.dfarSelectPopup.enDfarSubHeading);
                            for (int i = 0; i < Utils.crossAirlineResourcesResponse.dfarSelectPopup.enDfarBenefits.size(); i++) {
                                LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                                View view = inflater.inflate(R.layout.bundle_getting_ssrs_layout1, null);
                                view.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                                TextView getting_ssr_name = (TextView) view.findViewById(R.id.getting_ssr_name);
                                ImageView bundle_rectangularSelected = (ImageView) view.findViewById(R.id.bundle_rectangular_image);
                                getting_ssr_name.setTypeface(AppController.regularFont);
                                ViewGroup.LayoutParams params = bundle_rectangularSelected.getLayoutParams();
                                params.height = 40;
                                params.width = 40;
                                bundle_rectangularSelected.setLayoutParams(params);
                                if ((Utils.crossAirlineResourcesResponse.dfarSelectPopup.enDfarBenefits.get(i) != null) && (!Utils.crossAirlineResourcesResponse.dfarSelectPopup.enDfarBenefits.isEmpty())) {
                                    if (i == 0) {
                                        double finalval = Double.parseDouble(Utils.dgfarResponseModel.get(0).premium) / (adultCnt + childCnt);
                                        String finalFareAfterCorrection = Utils.currency + " " + Utils.showPrice(String.valueOf(finalval));
                                        getting_ssr_name.setText((Utils.crossAirlineResourcesResponse.dfarSelectPopup.enDfarBenefits.get(i).replace("KWD 10.000", finalFareAfterCorrection)));
                                    } else {
                                        getting_ssr_name.setText(Utils.crossAirlineResourcesResponse.dfarSelectPopup.enDfarBenefits.get(i));
                                    }
                                    getting_ssr_name.setTextSize(12);
                                } else continue;
                                try {
                                    if (i == Utils.crossAirlineResourcesResponse.dfarSelectPopup.enDfarBenefits.size() - 1) {
                                        bundle_rectangularSelected.setImageDrawable(getResources().getDrawable(R.drawable.star_dfar));
                                    } else {
                                        bundle_rectangularSelected.setImageDrawable(getResources().getDrawable(R.drawable.selected_bundle_righttick));
                                        bundle_rectangularSelected.setColorFilter(Color.parseColor("#253F80"));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                rel.addView(view);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Listeners are attached after show(). This still runs on the same UI thread before any
        // click can be handled.
        dialog.show();
        addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callDGFARFeeToBooking();
                // cancel() comes after the booking call starts, so the call is issued even though
                // the dialog is dismissed straight away.
                dialog.cancel();
            }
        });
        noThanks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callAPIForBookingDetails2();
                dialog.cancel();
            }
        });
    }

    /**
     * Returns true only when every name in invalidFormSelectedInfants also appears in
     * validInsurancePassengers. Matching is exact and case-sensitive. An empty infant list returns
     * true, and duplicates on either side do not matter. Either list being null throws a
     * NullPointerException.
     */
    public boolean isAllInfantsValid(List<String> validInsurancePassengers, List<String> invalidFormSelectedInfants) {
        // Copying into a HashSet makes each lookup constant time instead of scanning the list for
        // every infant.
        Set<String> validSet = new HashSet<>(validInsurancePassengers);
        for (String infantName : invalidFormSelectedInfants) {
            if (!validSet.contains(infantName)) {
                return false; // Mismatch found
            }
        }
        return true; // All matched
    }
}

package com.gardania.jazeeraairways.Activities;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.bumptech.glide.Glide;
import com.gardania.jazeeraairways.Models.BundleAvailabilityResponseModel;
import com.gardania.jazeeraairways.Models.BundleFareDetailsSettingsResponseModel;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.AppController;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Screen that lists what the chosen fare bundle includes, per journey, with the bundle's gradient
 * colours.
 */
public class BookingConfirmationActivity extends BaseActivity {

    private MealsModel model;

    /**
     * @param bundleCode  used to pick the gradient colors
     * @param bundleLayer view that receives the gradient background
     */
    private void setBundlePackageBackground(String bundleCode, final TextView bundleLayer) {
        String colorcode1 = Utils.returnBundleColorcode1ByBundleCode(bundleCode);
        String colorcode2 = Utils.returnBundleColorcode2ByBundleCode(bundleCode);
        // Color.parseColor throws on a null or malformed code, so the bundle code must map to a
        // valid colour string.
        int colorcode1int = Color.parseColor(colorcode1);
        int colorcode2int = Color.parseColor(colorcode2);


        // Gradient runs from bottom-left to top-right, first colour code at the start.
        GradientDrawable gradientdrawable = new GradientDrawable(
                GradientDrawable.Orientation.BL_TR,
                new int[]{colorcode1int, colorcode2int});
        // Eight radii because GradientDrawable takes an x and y radius for each of the four
        // corners; 10 dp each, e.g. 10 * 2.0 density gives 20 px.
        gradientdrawable.setCornerRadii(new float[]{10 * getResources().getDisplayMetrics().density, 10 * getResources().getDisplayMetrics().density, 10 * getResources().getDisplayMetrics().density, 10 * getResources().getDisplayMetrics().density, 10 * getResources().getDisplayMetrics().density, 10 * getResources().getDisplayMetrics().density, 10 * getResources().getDisplayMetrics().density, 10 * getResources().getDisplayMetrics().density});
        bundleLayer.setBackground(gradientdrawable);
    }

    /**
     * @param bundleCode bundle whose included services are listed
     * @param ssrLayout  container the service rows are added to
     */
    private void returnBundlePackageSsrData(String bundleCode, LinearLayout ssrLayout, String journeyKey) {

        // Any failure while building the rows is caught below and only printed, so the layout can
        // be left with only part of its rows.
        try {
            // Collects every bundle offer whose journey matches journeyKey, from every response,
            // before one is picked by bundle code.
            List<BundleAvailabilityResponseModel.BookingBundleAvailability> bundleAvailabilityFareList = new ArrayList<>();

            BundleFareDetailsSettingsResponseModel bundleFareDetailsSettingsResponseModel = new BundleFareDetailsSettingsResponseModel();
            // Starts as an empty placeholder so the field stays non-null if no settings entry
            // matches.
            BundleFareDetailsSettingsResponseModel.BundleDatum bundleDatum = bundleFareDetailsSettingsResponseModel.new BundleDatum();
            BundleAvailabilityResponseModel bundleAvailabilityResponseModel = new BundleAvailabilityResponseModel();
            // Empty placeholder; if no offer matches below, pricesByJourney stays as the model
            // sets it and the later loops add nothing from it.
            BundleAvailabilityResponseModel.BookingBundleAvailability bookingBundleAvailability = bundleAvailabilityResponseModel.new BookingBundleAvailability();
            if (Utils.bundleFareDetailsSettingsData != null) {

                if (Utils.bundleFareDetailsSettingsData.bundleData != null) {

                    if (Utils.bundleFareDetailsSettingsData.bundleData.size() > 0) {

                        // Keeps scanning after a match, so with duplicate bundle codes the last
                        // matching entry wins.
                        for (int i = 0; i < Utils.bundleFareDetailsSettingsData.bundleData.size(); i++) {
                            if (Utils.bundleFareDetailsSettingsData.bundleData.get(i).bundlecode.equalsIgnoreCase(bundleCode)) {


                                bundleDatum = Utils.bundleFareDetailsSettingsData.bundleData.get(i);


                            }
                        }
                    }


                }
            }

            if (SingeltonClass.Instance().totalTripBundleAvailabilityResponseData != null) {
                for (BundleAvailabilityResponseModel item : SingeltonClass.Instance().totalTripBundleAvailabilityResponseData) {
                    // Only successful responses with a data list are read; failed or empty ones
                    // are skipped.
                    if (item.response != null && item.success && item.response.data != null && item.response.data.bookingBundleAvailability != null) {
                        for (int i = 0; i < item.response.data.bookingBundleAvailability.size(); i++) {

                            if (item.response.data.bookingBundleAvailability.get(i).pricesByJourney != null) {

                                for (int j = 0; j < item.response.data.bookingBundleAvailability.get(i).pricesByJourney.size(); j++) {

                                    if (item.response.data.bookingBundleAvailability.get(i).pricesByJourney.get(j).value.journeyKey != null) {

                                        // A null or empty journeyKey matches nothing, so the list
                                        // stays empty and no offer is picked.
                                        if (journeyKey != null && !journeyKey.isEmpty() && journeyKey.equalsIgnoreCase(item.response.data.bookingBundleAvailability.get(i).pricesByJourney.get(j).value.journeyKey)) {

                                            // Clears the selected flag on every matching offer as
                                            // a side effect of building this list.
                                            item.response.data.bookingBundleAvailability.get(i).isBundleFareSelected = false;

                                            // An offer is added once for each of its journey
                                            // prices whose key matches, so it can appear more than
                                            // once.
                                            bundleAvailabilityFareList.add(item.response.data.bookingBundleAvailability.get(i));


                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            if (bundleAvailabilityFareList != null) {
                if (bundleAvailabilityFareList.size() > 0) {

                    for (int i = 0; i < bundleAvailabilityFareList.size(); i++) {

                        // Unlike the settings scan above, this keeps the first offer with the
                        // bundle code and stops.
                        if (bundleCode.equalsIgnoreCase(bundleAvailabilityFareList.get(i).bundleCode)) {

                            bookingBundleAvailability = bundleAvailabilityFareList.get(i);
                            break;

                        }
                    }
                }
            }

            // Rows are rebuilt from scratch on each call so repeated calls do not stack
            // duplicates.
            ssrLayout.removeAllViews();
            // Names of rows built so far, in order; used to keep only the first row with a given
            // name.
            List<String> descriptionList = new ArrayList<>();

            if (Utils.bundleFareDetailsSettingsData != null) {
                if (Utils.bundleFareDetailsSettingsData.bundleData != null) {
                    if (Utils.bundleFareDetailsSettingsData.bundleData.size() > 0) {
                        for (int j = 0; j < Utils.bundleFareDetailsSettingsData.bundleData.size(); j++) {
                            if (Utils.bundleFareDetailsSettingsData.bundleData.get(j).bundlecode.equalsIgnoreCase(bundleCode)) {

                                for (int i = 0; i < Utils.bundleFareDetailsSettingsData.bundleData.get(j).benefits.size(); i++) {

                                    for (int x = 0; x < Utils.bundleFareDetailsSettingsData.bundleData.get(j).benefits.get(i).ssrcode.size(); x++) {

                                        // One row is inflated per benefit SSR code, per journey
                                        // price and per price entry with included SSRs, so the
                                        // same benefit is produced many times and the name check
                                        // below keeps one.
                                        if (bookingBundleAvailability.pricesByJourney != null && !bookingBundleAvailability.pricesByJourney.isEmpty()) {
                                            for (BundleAvailabilityResponseModel.PricesByJourney pricesByJourney : bookingBundleAvailability.pricesByJourney) {
                                                if (pricesByJourney.value != null && pricesByJourney.value.prices != null && !pricesByJourney.value.prices.isEmpty()) {
                                                    for (BundleAvailabilityResponseModel.Price price : pricesByJourney.value.prices) {
                                                        if (price.includedSsrs != null) {
                                                            final LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                                                            View ssrsAddLayout = layoutInflater.inflate(R.layout.bundle_getting_ssrs_layout, null);
                                                            TextView gettingSsrName = ssrsAddLayout.findViewById(R.id.getting_ssr_name);
                                                            ImageView mealIconImageView = ssrsAddLayout.findViewById(R.id.bundle_rectangular_image);

                                                            gettingSsrName.setTypeface(AppController.mediumFont);
                                                            TextView descriptionData = ssrsAddLayout.findViewById(R.id.descriptionData);
                                                            descriptionData.setTypeface(AppController.regularFont);

                                                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                                            layoutParams.setMargins(0, 0, 0, (int) (5   * getResources().getDisplayMetrics().density));
                                                            ssrsAddLayout.setLayoutParams(layoutParams);

                                                            boolean isSsr = false;

                                                            for (BundleAvailabilityResponseModel.IncludedSsr includedSsr : price.includedSsrs) {


                                                                // A benefit marked isBundleSsr never counts here; it
                                                                // is handled in the other branch whatever the
                                                                // response holds.
                                                                if (includedSsr.ssrCode != null && !includedSsr.ssrCode.isEmpty() && includedSsr.ssrCode.equalsIgnoreCase(Utils.bundleFareDetailsSettingsData.bundleData.get(j).benefits.get(i).ssrcode.get(x)) && !Utils.bundleFareDetailsSettingsData.bundleData.get(j).benefits.get(i).isBundleSsr) {

                                                                    isSsr = true;


                                                                }
                                                            }

                                                            String name = "";
                                                            String description = "";

                                                            if (isSsr) {
                                                                // App language wins over device language; if both
                                                                // are null, name and description stay empty and
                                                                // nothing is added to descriptionList.
                                                                if (Utils.languagelocale != null) {
                                                                    // Any language other than "ar" uses the English
                                                                    // text.
                                                                    if (Utils.languagelocale.equals("ar")) {
                                                                        name = Utils.bundleFareDetailsSettingsData.bundleData.get(j).benefits.get(i).description.ar;
                                                                        description = Utils.bundleFareDetailsSettingsData.bundleData.get(j).benefits.get(i).descriptionData.ar;


                                                                        descriptionList.add(Utils.bundleFareDetailsSettingsData.bundleData.get(j).benefits.get(i).description.ar);
                                                                    } else {
                                                                        name = Utils.bundleFareDetailsSettingsData.bundleData.get(j).benefits.get(i).description.en;
                                                                        description = Utils.bundleFareDetailsSettingsData.bundleData.get(j).benefits.get(i).descriptionData.en;
                                                                        descriptionList.add(Utils.bundleFareDetailsSettingsData.bundleData.get(j).benefits.get(i).description.en);
                                                                    }
                                                                } else if (Utils.devicelocale != null) {
                                                                    if (Utils.devicelocale.equals("ar")) {
                                                                        name = Utils.bundleFareDetailsSettingsData.bundleData.get(j).benefits.get(i).description.ar;
                                                                        description = Utils.bundleFareDetailsSettingsData.bundleData.get(j).benefits.get(i).descriptionData.ar;
                                                                        descriptionList.add(Utils.bundleFareDetailsSettingsData.bundleData.get(j).benefits.get(i).description.ar);
                                                                    } else {
                                                                        name = Utils.bundleFareDetailsSettingsData.bundleData.get(j).benefits.get(i).description.en;
                                                                        description = Utils.bundleFareDetailsSettingsData.bundleData.get(j).benefits.get(i).descriptionData.en;
                                                                        descriptionList.add(Utils.bundleFareDetailsSettingsData.bundleData.get(j).benefits.get(i).description.en);
                                                                    }
                                                                }


                                                                gettingSsrName.setText(name);

                                                                descriptionData.setText(description);


                                                                String colorcode1 = Utils.returnBundleColorcode1ByBundleCode(bundleCode);
                                                                String colorcode2 = Utils.returnBundleColorcode2ByBundleCode(bundleCode);
                                                                // The second colour is parsed here but only the
                                                                // first is used for the tint.
                                                                int colorcode1int = Color.parseColor(colorcode1);
                                                                int colorcode2int = Color.parseColor(colorcode2);
                                                                PorterDuffColorFilter filterColorsssr = new PorterDuffColorFilter(colorcode1int, PorterDuff.Mode.SRC_IN);

                                                                // A non-empty icon URL is loaded through Glide with
                                                                // a fallback image on error; otherwise the
                                                                // placeholder icon is tinted with the bundle's first
                                                                // colour.
                                                                if (Utils.bundleFareDetailsSettingsData.bundleData.get(j).benefits.get(i).iconURL != null && !Utils.bundleFareDetailsSettingsData.bundleData.get(j).benefits.get(i).iconURL.isEmpty()) {

                                                                    Glide.with(this).load(Utils.bundleFareDetailsSettingsData.bundleData.get(j).benefits.get(i).iconURL).error(R.drawable.meals_sample).into(mealIconImageView);


                                                                } else {
                                                                    mealIconImageView.setColorFilter(filterColorsssr);


                                                                }

                                                                int countSsrName = 0;

                                                                // only the first row with a given name is shown
                                                                try {
                                                                    // The name was just added, so a count of 1 means
                                                                    // this is its first occurrence; later rows with the
                                                                    // same name, case-insensitively, are dropped.
                                                                    for (int k = 0; k < descriptionList.size(); k++) {
                                                                        if (descriptionList.get(k).equalsIgnoreCase(name)) {

                                                                            countSsrName += 1;

                                                                        }

                                                                    }

                                                                    // With an empty name from both locales null, the
                                                                    // count stays 0 and the row is not added.
                                                                    if (countSsrName == 1) {
                                                                        ssrLayout.addView(ssrsAddLayout);
                                                                    }
                                                                } catch (Exception ex) {

                                                                    ex.printStackTrace();
                                                                }


                                                            } else if (!isSsr) {


                                                                // Bundle-level benefits are shown even when the
                                                                // response includes none of their SSR codes, but
                                                                // only inside an included-SSR price, as the loops
                                                                // above require.
                                                                if (Utils.bundleFareDetailsSettingsData.bundleData.get(j).benefits.get(i).isBundleSsr) {

                                                                    if (Utils.languagelocale != null) {
                                                                        if (Utils.languagelocale.equals("ar")) {
                                                                            name = Utils.bundleFareDetailsSettingsData.bundleData.get(j).benefits.get(i).description.ar;
                                                                            description = Utils.bundleFareDetailsSettingsData.bundleData.get(j).benefits.get(i).descriptionData.ar;
                                                                            descriptionList.add(Utils.bundleFareDetailsSettingsData.bundleData.get(j).benefits.get(i).description.ar);
                                                                        } else {
                                                                            name = Utils.bundleFareDetailsSettingsData.bundleData.get(j).benefits.get(i).description.en;
                                                                            description = Utils.bundleFareDetailsSettingsData.bundleData.get(j).benefits.get(i).descriptionData.en;
                                                                            descriptionList.add(Utils.bundleFareDetailsSettingsData.bundleData.get(j).benefits.get(i).description.en);
                                                                        }
                                                                    } else if (Utils.devicelocale != null) {
                                                                        if (Utils.devicelocale.equals("ar")) {
                                                                            name = Utils.bundleFareDetailsSettingsData.bundleData.get(j).benefits.get(i).description.ar;
                                                                            description = Utils.bundleFareDetailsSettingsData.bundleData.get(j).benefits.get(i).descriptionData.ar;
                                                                            descriptionList.add(Utils.bundleFareDetailsSettingsData.bundleData.get(j).benefits.get(i).description.ar);
                                                                        } else {
                                                                            name = Utils.bundleFareDetailsSettingsData.bundleData.get(j).benefits.get(i).description.en;
                                                                            description = Utils.bundleFareDetailsSettingsData.bundleData.get(j).benefits.get(i).descriptionData.en;
                                                                            descriptionList.add(Utils.bundleFareDetailsSettingsData.bundleData.get(j).benefits.get(i).description.en);
                                                                        }
                                                                    }

                                                                    gettingSsrName.setText(name);
                                                                    // The description view is made visible only when
                                                                    // there is text; in the other branch it keeps its
                                                                    // layout visibility.
                                                                    if (description != null && !description.isEmpty()) {

                                                                        descriptionData.setText(description);
                                                                        descriptionData.setVisibility(View.VISIBLE);
                                                                    }


                                                                    String colorcode1 = Utils.returnBundleColorcode1ByBundleCode(bundleCode);
                                                                    String colorcode2 = Utils.returnBundleColorcode2ByBundleCode(bundleCode);
                                                                    int colorcode1int = Color.parseColor(colorcode1);
                                                                    int colorcode2int = Color.parseColor(colorcode2);
                                                                    PorterDuffColorFilter filterColorsssr = new PorterDuffColorFilter(colorcode1int, PorterDuff.Mode.SRC_IN);

                                                                    if (Utils.bundleFareDetailsSettingsData.bundleData.get(j).benefits.get(i).iconURL != null && !Utils.bundleFareDetailsSettingsData.bundleData.get(j).benefits.get(i).iconURL.isEmpty()) {

                                                                        Glide.with(this).load(Utils.bundleFareDetailsSettingsData.bundleData.get(j).benefits.get(i).iconURL).error(R.drawable.meals_sample).into(mealIconImageView);


                                                                    } else {
                                                                        mealIconImageView.setColorFilter(filterColorsssr);


                                                                    }

                                                                    int countSsrName = 0;


                                                                    try {
                                                                        for (int k = 0; k < descriptionList.size(); k++) {
                                                                            if (descriptionList.get(k).equalsIgnoreCase(name)) {

                                                                                countSsrName += 1;

                                                                            }

                                                                        }

                                                                        // Same first-occurrence rule as above, sharing one
                                                                        // descriptionList, so a name shown in either branch
                                                                        // is not repeated.
                                                                        if (countSsrName == 1) {
                                                                            ssrLayout.addView(ssrsAddLayout);
                                                                        }
                                                                    } catch (Exception ex) {

                                                                        ex.printStackTrace();
                                                                    }
                                                                }
                                                            }

                                                        }
                                                    }
                                                }
                                            }
                                        }


                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Every non-empty SSR code included in the picked offer, across all its journeys and
            // prices, without duplicates.
            Set<String> bundleAvailabilityRespnseSsrModel = new HashSet<>();

            if (bookingBundleAvailability.pricesByJourney != null) {

                for (BundleAvailabilityResponseModel.PricesByJourney pricesByJourney : bookingBundleAvailability.pricesByJourney) {
                    // Unlike the loop above, this does not check pricesByJourney.value for null.
                    if (pricesByJourney.value.prices != null && !pricesByJourney.value.prices.isEmpty()) {
                        for (BundleAvailabilityResponseModel.Price price : pricesByJourney.value.prices) {
                            if (price.includedSsrs != null) {

                                for (BundleAvailabilityResponseModel.IncludedSsr includedSsr : price.includedSsrs) {

                                    if (includedSsr.ssrCode != null && !includedSsr.ssrCode.isEmpty()) {
                                        bundleAvailabilityRespnseSsrModel.add(includedSsr.ssrCode);
                                    }
                                }

                            }
                        }
                    }
                }

            }

            // Every non-empty SSR code listed by the settings benefits for this bundle code,
            // across all matching entries.
            Set<String> bundlePackageResponseSsrData = new HashSet<>();

            // Reads bundleData without the null checks used above; a null there ends the method
            // through the catch.
            for (int a = 0; a < Utils.bundleFareDetailsSettingsData.bundleData.size(); a++) {

                if (Utils.bundleFareDetailsSettingsData.bundleData.get(a).bundlecode.equalsIgnoreCase(bundleCode)) {

                    for (int x = 0; x < Utils.bundleFareDetailsSettingsData.bundleData.get(a).benefits.size(); x++) {

                        List<String> ssrcodeINeetddd = Utils.bundleFareDetailsSettingsData.bundleData.get(a).benefits.get(x).ssrcode;

                        if (ssrcodeINeetddd != null) {

                            for (String ssr : ssrcodeINeetddd) {
                                if (ssr != null && !ssr.isEmpty()) {
                                    bundlePackageResponseSsrData.add(ssr);
                                }
                            }
                        }


                    }


                }
            }

            // SSRs included in the availability response but missing from the bundle settings
            for (String item : bundleAvailabilityRespnseSsrModel) {

                // Codes are compared exactly, while the matching above ignores case, so a code
                // differing only by case is both shown by name and added here as a raw code.
                if (!bundlePackageResponseSsrData.contains(item)) {

                    final LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                    View ssrsAddLayout = layoutInflater.inflate(R.layout.bundle_getting_ssrs_layout, null);
                    TextView gettingSsrName = ssrsAddLayout.findViewById(R.id.getting_ssr_name);
                    ImageView mealIconImageView = ssrsAddLayout.findViewById(R.id.bundle_rectangular_image);
                    TextView descriptionData = ssrsAddLayout.findViewById(R.id.descriptionData);

                    gettingSsrName.setTypeface(AppController.mediumFont);

                    descriptionData.setTypeface(AppController.regularFont);

                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(0, 0, 0, (int) (5 * getResources().getDisplayMetrics().density));
                    ssrsAddLayout.setLayoutParams(layoutParams);
                    // No settings text exists for these codes, so the raw SSR code is shown as the
                    // name and the description stays empty.
                    gettingSsrName.setText(item);

                    // Fixed orange tint instead of the bundle colours, marking rows with no
                    // settings entry.
                    int colorcode1int = Color.parseColor("#FF8C00");
                    PorterDuffColorFilter filterColorsssr = new PorterDuffColorFilter(colorcode1int, PorterDuff.Mode.SRC_IN);
                    mealIconImageView.setColorFilter(filterColorsssr);
                    // These rows skip the name-deduplication, but the Set already removed
                    // duplicate codes.
                    ssrLayout.addView(ssrsAddLayout);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


}

/*
 * Binds one card per bundle offer of a single journey in a RecyclerView and lets the user pick one
 * card. The pick is published to Utils.firstFlightSelectedBundle when journeyPosition is 0, and to
 * Utils.secondFlightSelectedBundle otherwise. Card content comes from the offer's code and prices,
 * joined with the static settings in Utils.bundleFareDetailsSettingsData; the benefit rows are
 * built here and handed to a nested BundleGeetingSsrAdapter. The selected, clickable, expanded and
 * booking-flow flags live on the shared BundleOffers items, so click handlers change them and then
 * call notifyDataSetChanged, and every bound card redraws from those flags. After a change, the
 * host views passed to the constructor switch to the selected-bundle summary, and the context,
 * cast to FlightSummaryActivity, rebuilds its fare totals through fillFareBreakdown or
 * setModifyData1.
 */
package com.gardania.jazeeraairways.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gardania.jazeeraairways.Activities.FlightSummaryActivity;
import com.gardania.jazeeraairways.Activities.SingeltonClass;
import com.gardania.jazeeraairways.Models.BundleFareDetailsSettingsResponseModel;
import com.gardania.jazeeraairways.Models.BundleFareSsrDetailsModel;
import com.gardania.jazeeraairways.Models.BundleOffers;
import com.gardania.jazeeraairways.Models.FlightFareDataModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.AppController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BundleFareAdapter extends RecyclerView.Adapter<BundleFareAdapter.ViewHolder> {
    /**
     * Offers for this journey, kept by reference. Flag changes made here (selected, clickable,
     * expanded, booking-flow) are seen through the caller's list and by every later bind. The
     * amount and code lookups below also scan this list by bundle code.
     */
    private List<BundleOffers> listdata;
    /**
     * Host-screen views, not part of any card. Selecting a bundle hides this expanded picker and
     * the collapsed view, and shows selected_bundleFareView in their place.
     */
    private final RelativeLayout bundlefaresExpandedView;
    private final RelativeLayout bundlefaresCollapseView;
    /**
     * Host label that receives the added-to-departing or added-to-returning text when a bundle is
     * chosen. selectedBundleFarePackage receives the bundle's display name.
     */
    private final TextView addedtoFlightText;
    private final TextView selectedBundleFarePackage;
    /**
     * Compared case-insensitively with "MultiTrip" to choose departure wording for a journey other
     * than the first; any other value gets returning wording. equalsIgnoreCase is called on it, so
     * it must be non-null wherever journeyPosition is not 0.
     */
    private final String tripType;
    private final LinearLayout selected_bundleFareView;
    private final Context context;
    /**
     * 0 means the first journey, which reads and writes Utils.firstFlightSelectedBundle. Any other
     * value uses Utils.secondFlightSelectedBundle and the MultiTrip or returning labels, except on
     * the single-journey modify paths, which choose by previousScreen instead.
     */
    private final int journeyPosition;
    private final FlightSummaryAdapter flightSummaryAdapter;
    /**
     * Name of the calling screen. "ModifyFlightDeparture" and "ModifyFlightReturn" route clicks to
     * the modify paths, and "FlightResults" suppresses some fare refreshes and counts as a
     * departure screen in the single-journey checks.
     */
    private final String previousScreen;
    /**
     * Only its size is read. Exactly 2 selects the two-journey branches of the modify paths; any
     * other size lets previousScreen decide between departure and return.
     */
    private final ArrayList<FlightFareDataModel> selectedFlightListData;

    /**
     * Stores every reference as given, without copying, and draws nothing until RecyclerView
     * binds. The context must be a FlightSummaryActivity for the click and bind paths that cast it
     * to refresh fare totals.
     */
    public BundleFareAdapter(Context context, List<BundleOffers> listdata, FlightSummaryAdapter flightSummaryAdapter, int journeyPosition, RelativeLayout bundlefaresExpandedView, TextView addedtoFlightText, TextView selectedBundleFarePackage, RelativeLayout bundlefaresCollapseView, LinearLayout selected_bundleFareView, String previousScreen, ArrayList<FlightFareDataModel> selectedFlightListData, String tripType) {
        this.listdata = listdata;
        this.context = context;
        this.flightSummaryAdapter = flightSummaryAdapter;
        this.journeyPosition = journeyPosition;
        this.bundlefaresExpandedView = bundlefaresExpandedView;
        this.addedtoFlightText = addedtoFlightText;
        this.selectedBundleFarePackage = selectedBundleFarePackage;
        this.bundlefaresCollapseView = bundlefaresCollapseView;
        this.selected_bundleFareView = selected_bundleFareView;
        this.previousScreen = previousScreen;
        this.selectedFlightListData = selectedFlightListData;
        this.tripType = tripType;
        // Loads AppController's shared fonts here, so each bind can apply AppController.mediumFont
        // and regularFont directly without loading them per card.
        AppController.getInstance().loadFonts();
    }

    // This method is called to create a new ViewHolder

    @Override
    public BundleFareAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. Passing the parent still
        // gives the root view layout params, which onBindViewHolder then reads and widens.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bundle_fare_adapter, parent, false);
        return new BundleFareAdapter.ViewHolder(view);
    }

    /**
     * Rebuilds a whole card from its item and the static Utils state, in a fixed order: width,
     * fonts, gradient strip, texts and price, benefit rows and collapse height, click listeners,
     * clickability from bundles already in the booking, and last the button look. Clickability
     * must be settled before the button look, because the unselected branches read isClicable to
     * choose colors. The lambdas capture position, which is why lint is suppressed. Each change
     * made by those lambdas ends in notifyDataSetChanged, which rebinds and recaptures the index.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Uses the system-wide display metrics rather than the context's, so the card width
        // follows the physical screen width in pixels, whatever the activity's configuration.
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        int screenWidth = metrics.widthPixels;

        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // Each card takes 80% of the screen width. For example, a 1080 px wide screen gives
        // (int)(1080 × 0.8) = 864 px.
        layoutParams.width = (int) (screenWidth * 0.8);
        holder.itemView.setLayoutParams(layoutParams);

        // Fonts are reapplied on every bind because holders are recycled between cards and may
        // have been bound for another position.
        holder.and_get_text.setTypeface(AppController.mediumFont);
        holder.bundlefarePackageTypeText.setTypeface(AppController.mediumFont);
        holder.addAnAdditionalText.setTypeface(AppController.regularFont);
        holder.bundlefarePackageTypeAmount.setTypeface(AppController.mediumFont);
        holder.add_to_departing_flight_text.setTypeface(AppController.mediumFont);
        holder.view_all_button.setTypeface(AppController.mediumFont);


        // Strip background is a two-color gradient running from bottom-left to top-right, with
        // colors looked up by bundle code. If either lookup yields a string that Color.parseColor
        // rejects, the catch only logs. The strip then keeps whatever background it already had,
        // which on a recycled holder is the gradient of the card previously bound to it.
        try {
            String bundleFareColorCode1BundleColor1 = Utils.returnBundleColorcode1ByBundleCode(listdata.get(position).value.bundleCode);
            String bundleFareColorCode2BundleColor2 = Utils.returnBundleColorcode2ByBundleCode(listdata.get(position).value.bundleCode);
            int startColor = Color.parseColor(bundleFareColorCode1BundleColor1);
            int endColor = Color.parseColor(bundleFareColorCode2BundleColor2);


            int[] colors = {startColor, endColor};
            GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.BL_TR, colors);

            // Converts 10 dp to pixels for the rounded corners. At density 3.0 the radius is 30
            // px.
            float cornerRadius = 10 * context.getResources().getDisplayMetrics().density;
            gradient.setCornerRadius(cornerRadius);
            holder.bundleFareStripLayout.setBackground(gradient);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Header texts come from the settings by bundle code. returnBundleAdditionalName and
        // returnBundleAndGetName fall back to the last settings entry's text when this code is not
        // listed.
        holder.bundlefarePackageTypeText.setText(Utils.returnBundleNameByBundleCode(listdata.get(position).value.bundleCode));
        holder.addAnAdditionalText.setText(returnBundleAdditionalName(listdata.get(position).value.bundleCode));
        String originalText = returnBundleAndGetName(listdata.get(position).value.bundleCode);
        // A localized settings field may be null. The builder and the indexOf search below need a
        // real string, so null becomes empty, and then no marker is found and no span is applied.
        if (originalText == null) {
            originalText = "";
        }

// Create a SpannableString from the original text
        SpannableStringBuilder spannable = new SpannableStringBuilder(originalText);

// Check if the text contains the word "FREE" and apply the color span
        String targetText = "FREE!";
        // Marker searched when languagelocale is "ar". The plain marker above is searched in every
        // other case.
        String targetText1 = "مجانًا!";


        // -1 stands for no marker found. The span step below runs only after both values were set
        // from a real match.
        int start = -1;
        int end = -1;
        // Only languagelocale picks the marker here; devicelocale is not consulted. A null
        // languagelocale therefore always searches for the plain marker, even when the device
        // locale is "ar".
        if (Utils.languagelocale != null && Utils.languagelocale.equals("ar")) {
            if (originalText.contains(targetText1)) {
                // indexOf finds only the first occurrence, so a second marker in the same text
                // stays plain. For example, "Get meals FREE!" gives start 10 and end 10 + 5 = 15.
                start = originalText.indexOf(targetText1);
                end = start + targetText1.length();
            }
        } else {
            if (originalText.contains(targetText)) {
                start = originalText.indexOf(targetText);
                end = start + targetText.length();
            }
        }


        // With start and end taken from an actual match, end never exceeds the text length. The
        // extra bounds test only keeps setSpan from throwing if the search above is ever changed.
        if (start != -1 && end != -1 && start < end && end <= originalText.length()) {
            // Color and bold are applied as two spans over the same range.
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps them from spreading to text inserted at either end of
            // the marker.
            ForegroundColorSpan greenColorSpan = new ForegroundColorSpan(Color.parseColor("#00A000"));
            spannable.setSpan(greenColorSpan, start, end, android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Set font to bold
            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
            spannable.setSpan(boldSpan, start, end, android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

// Set the modified text to the TextView
        holder.and_get_text.setText(spannable);
        // Default price label: "+ ", then the upper-cased currency and the price with no space
        // between them. It survives only when languagelocale and devicelocale are both null;
        // otherwise one of the branches below replaces it.
        holder.bundlefarePackageTypeAmount.setText("+ " + Utils.currency.toUpperCase() + Utils.showPrice(returnBundleAmount(listdata.get(position).value.bundleCode)));
        // languagelocale wins over devicelocale, and devicelocale is read only when languagelocale
        // is null. For "ar" the plus sign moves to the end, giving "<currency> <price> +". Other
        // locales read "+ <currency> <price>". In both, the currency keeps its stored case, unlike
        // the default label above.
        if (Utils.languagelocale != null) {
            if (Utils.languagelocale.equals("ar")) {
                holder.bundlefarePackageTypeAmount.setText(Utils.currency + " " + Utils.showPrice(returnBundleAmount(listdata.get(position).value.bundleCode)) + " +");
            } else {
                holder.bundlefarePackageTypeAmount.setText("+ " + Utils.currency + " " + Utils.showPrice(returnBundleAmount(listdata.get(position).value.bundleCode)));
            }
        } else if (Utils.devicelocale != null) {
            if (Utils.devicelocale.equals("ar")) {
                holder.bundlefarePackageTypeAmount.setText(Utils.currency + " " + Utils.showPrice(returnBundleAmount(listdata.get(position).value.bundleCode)) + " +");
            } else {
                holder.bundlefarePackageTypeAmount.setText("+ " + Utils.currency + " " + Utils.showPrice(returnBundleAmount(listdata.get(position).value.bundleCode)));
            }
        }

        // Builds the benefit rows for this card from two sources, in order. First come benefits
        // listed in the settings for this bundle code, then SSR codes priced in the offer but
        // absent from those settings. A failure in the inner try keeps the rows built so far and
        // skips the rest of both passes. The outer try only guards the nested-list setup.
        try {

            // Rows handed to the nested adapter, in the order they are added; the first matching
            // description decides each row's position.
            List<BundleFareSsrDetailsModel> bundleFareSsrDetailsModel = new ArrayList<>();
            // Records every description name seen so far, repeats included. A row is added only
            // when the case-insensitive count of its name is exactly 1, so each description
            // appears at most once per card.
            List<String> bundleSsrDescriptionName = new ArrayList<>();

            try {
                if (Utils.bundleFareDetailsSettingsData != null) {
                    // When settings are missing or bundleData is empty, the listed-benefit pass is
                    // skipped; the unlisted-code pass below then decides the rows alone.
                    if (Utils.bundleFareDetailsSettingsData.bundleData != null && Utils.bundleFareDetailsSettingsData.bundleData.size() > 0) {

                        for (int i = 0; i < Utils.bundleFareDetailsSettingsData.bundleData.size(); i++) {
                            // Every settings entry whose bundlecode matches is processed, not just
                            // the first. A code listed in two entries therefore contributes the
                            // benefits of both, with names still deduplicated.
                            if (Utils.bundleFareDetailsSettingsData.bundleData.get(i).bundlecode.equalsIgnoreCase(listdata.get(position).value.bundleCode)) {
                                for (int j = 0; j < Utils.bundleFareDetailsSettingsData.bundleData.get(i).benefits.size(); j++) {
                                    // A blank bundle code on the offer produces no listed-benefit
                                    // rows, even when a settings entry somehow matches it.
                                    if (listdata.get(position).value.bundleCode != null && !listdata.get(position).value.bundleCode.isEmpty()) {
                                        // Only the first price entry's SSR list is compared below,
                                        // whatever passenger types follow it. A missing
                                        // bundlePrices list throws, and the catch ends the pass.
                                        if (!listdata.get(position).value.bundlePrices.isEmpty() && listdata.get(position).value.bundlePrices.size() > 0) {
                                            // For each code k of benefit j, every priced SSR l of
                                            // the first price entry is scanned, with a fresh match
                                            // flag for each k.
                                            for (int k = 0; k < Utils.bundleFareDetailsSettingsData.bundleData.get(i).benefits.get(j).ssrcode.size(); k++) {
                                                if (listdata.get(position).value.bundlePrices.get(0).bundleSsrPrices.size() > 0) {
                                                    // Set true once a priced code equals code k,
                                                    // ignoring case, on a benefit not marked
                                                    // isBundleSsr. It is never reset inside the l loop,
                                                    // so each remaining l also reaches the row-building
                                                    // branch, where the name count stops repeats.
                                                    boolean boundleSsrCodeExitInApiSetting = false;

                                                    for (int l = 0; l < listdata.get(position).value.bundlePrices.get(0).bundleSsrPrices.size(); l++) {

                                                        // A pair with a blank priced code, or a benefit with
                                                        // an empty code list, is skipped entirely, including
                                                        // the isBundleSsr branch below.
                                                        if (listdata.get(position).value.bundlePrices.get(0).bundleSsrPrices.get(l).ssrCode != null && !listdata.get(position).value.bundlePrices.get(0).bundleSsrPrices.get(l).ssrCode.isEmpty() && Utils.bundleFareDetailsSettingsData.bundleData.get(i).benefits.get(j).ssrcode != null && !Utils.bundleFareDetailsSettingsData.bundleData.get(i).benefits.get(j).ssrcode.isEmpty()) {
                                                            if (listdata.get(position).value.bundlePrices.get(0).bundleSsrPrices.get(l).ssrCode.equalsIgnoreCase(Utils.bundleFareDetailsSettingsData.bundleData.get(i).benefits.get(j).ssrcode.get(k))) {
                                                                // Benefits marked isBundleSsr never set the flag.
                                                                // They are handled by the else-if below, which adds
                                                                // them without any code match.
                                                                if (!Utils.bundleFareDetailsSettingsData.bundleData.get(i).benefits.get(j).isBundleSsr) {
                                                                    boundleSsrCodeExitInApiSetting = true;
                                                                }
                                                            }
                                                            // Matched ordinary benefit: a localized main name,
                                                            // an optional detail text and an icon, tinted with
                                                            // the bundle's first color.
                                                            if (boundleSsrCodeExitInApiSetting) {
                                                                BundleFareSsrDetailsModel ssrDetailsModel = new BundleFareSsrDetailsModel();
                                                                // The detail text stays empty unless the localized
                                                                // descriptionData exists and is non-empty, so a
                                                                // benefit without detail text still gets a row.
                                                                String ssrDetailedDessription = "";
                                                                String bundleSsrDescriptionName1 = "";
                                                                // languagelocale decides first, and devicelocale
                                                                // only when it is null. If both are null, no name is
                                                                // recorded, the count below stays 0 and no row is
                                                                // added for this benefit.
                                                                if (Utils.languagelocale != null) {
                                                                    if (Utils.languagelocale.equals("ar")) {
                                                                        bundleSsrDescriptionName1 = Utils.bundleFareDetailsSettingsData.bundleData.get(i).benefits.get(j).description.ar;
                                                                        // The name is recorded before the count check. The
                                                                        // first time a description is seen its count is 1
                                                                        // and the row is added; the second time the count is
                                                                        // 2 and the row is skipped.
                                                                        bundleSsrDescriptionName.add(Utils.bundleFareDetailsSettingsData.bundleData.get(i).benefits.get(j).description.ar);
                                                                        if (Utils.bundleFareDetailsSettingsData.bundleData.get(i).benefits.get(j).descriptionData != null && Utils.bundleFareDetailsSettingsData.bundleData.get(i).benefits.get(j).descriptionData.ar != null && !Utils.bundleFareDetailsSettingsData.bundleData.get(i).benefits.get(j).descriptionData.ar.isEmpty()) {
                                                                            ssrDetailedDessription = Utils.bundleFareDetailsSettingsData.bundleData.get(i).benefits.get(j).descriptionData.ar;
                                                                        }
                                                                    } else {
                                                                        bundleSsrDescriptionName1 = Utils.bundleFareDetailsSettingsData.bundleData.get(i).benefits.get(j).description.en;
                                                                        bundleSsrDescriptionName.add(Utils.bundleFareDetailsSettingsData.bundleData.get(i).benefits.get(j).description.en);
                                                                        if (Utils.bundleFareDetailsSettingsData.bundleData.get(i).benefits.get(j).descriptionData != null && Utils.bundleFareDetailsSettingsData.bundleData.get(i).benefits.get(j).descriptionData.en != null && !Utils.bundleFareDetailsSettingsData.bundleData.get(i).benefits.get(j).descriptionData.en.isEmpty()) {
                                                                            ssrDetailedDessription = Utils.bundleFareDetailsSettingsData.bundleData.get(i).benefits.get(j).descriptionData.en;
                                                                        }
                                                                    }
                                                                } else if (Utils.devicelocale != null) {
                                                                    if (Utils.devicelocale.equals("ar")) {
                                                                        bundleSsrDescriptionName1 = Utils.bundleFareDetailsSettingsData.bundleData.get(i).benefits.get(j).description.ar;
                                                                        bundleSsrDescriptionName.add(Utils.bundleFareDetailsSettingsData.bundleData.get(i).benefits.get(j).description.ar);
                                                                        if (Utils.bundleFareDetailsSettingsData.bundleData.get(i).benefits.get(j).descriptionData != null && Utils.bundleFareDetailsSettingsData.bundleData.get(i).benefits.get(j).descriptionData.ar != null && !Utils.bundleFareDetailsSettingsData.bundleData.get(i).benefits.get(j).descriptionData.ar.isEmpty()) {
                                                                            ssrDetailedDessription = Utils.bundleFareDetailsSettingsData.bundleData.get(i).benefits.get(j).descriptionData.ar;
                                                                        }
                                                                    } else {
                                                                        bundleSsrDescriptionName1 = Utils.bundleFareDetailsSettingsData.bundleData.get(i).benefits.get(j).description.en;
                                                                        bundleSsrDescriptionName.add(Utils.bundleFareDetailsSettingsData.bundleData.get(i).benefits.get(j).description.en);
                                                                        if (Utils.bundleFareDetailsSettingsData.bundleData.get(i).benefits.get(j).descriptionData != null && Utils.bundleFareDetailsSettingsData.bundleData.get(i).benefits.get(j).descriptionData.en != null && !Utils.bundleFareDetailsSettingsData.bundleData.get(i).benefits.get(j).descriptionData.en.isEmpty()) {
                                                                            ssrDetailedDessription = Utils.bundleFareDetailsSettingsData.bundleData.get(i).benefits.get(j).descriptionData.en;
                                                                        }
                                                                    }
                                                                }

                                                                // Colors are looked up again for every row, but only
                                                                // startColor is used, for the icon tint. A string
                                                                // that Color.parseColor rejects throws here. The
                                                                // catch after the unlisted-code pass then ends both
                                                                // passes and keeps only the rows already added.
                                                                String bundleFareColorCode1BundleColor1 = Utils.returnBundleColorcode1ByBundleCode(listdata.get(position).value.bundleCode);
                                                                String bundleFareColorCode2BundleColor2 = Utils.returnBundleColorcode2ByBundleCode(listdata.get(position).value.bundleCode);
                                                                int startColor = Color.parseColor(bundleFareColorCode1BundleColor1);
                                                                int endColor = Color.parseColor(bundleFareColorCode2BundleColor2);


                                                                // SRC_IN keeps the icon's alpha shape and replaces
                                                                // its color with startColor, so every benefit icon
                                                                // of a card shares the bundle's first color.
                                                                PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(startColor, PorterDuff.Mode.SRC_IN);

                                                                // Counts the recorded names equal to this one,
                                                                // ignoring case. For example, the list [Bag, Meal,
                                                                // bag] with the name "Bag" gives 2, so no new row is
                                                                // added.
                                                                int matchedCount = 0;
                                                                try {
                                                                    for (int s = 0; s < bundleSsrDescriptionName.size(); s++) {
                                                                        if (bundleSsrDescriptionName.get(s).equalsIgnoreCase(bundleSsrDescriptionName1)) {
                                                                            matchedCount++;
                                                                        }
                                                                    }
                                                                    // True only on the first sighting, because the
                                                                    // current name was already appended above; a count
                                                                    // of 0 happens only when no name was recorded.
                                                                    boolean iSsrDescriptionMatchedByArray = matchedCount == 1;
                                                                    if (iSsrDescriptionMatchedByArray) {
                                                                        ssrDetailsModel.ssrMainName = bundleSsrDescriptionName1;
                                                                        ssrDetailsModel.ssrDetailedName = ssrDetailedDessription;
                                                                        ssrDetailsModel.iconUrl = Utils.bundleFareDetailsSettingsData.bundleData.get(i).benefits.get(j).iconURL;
                                                                        ssrDetailsModel.colorFilter = colorFilter;
                                                                        bundleFareSsrDetailsModel.add(ssrDetailsModel);
                                                                    }
                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
                                                                }
                                                            } else if (!boundleSsrCodeExitInApiSetting && Utils.bundleFareDetailsSettingsData.bundleData.get(i).benefits.get(j).isBundleSsr) {
                                                                BundleFareSsrDetailsModel ssrDetailsModel = new BundleFareSsrDetailsModel();
                                                                String ssrDetailedDessription = "";
                                                                String bundleSsrDescriptionName1 = "";
                                                                if (Utils.languagelocale != null) {
                                                                    if (Utils.languagelocale.equals("ar")) {

                                                                        bundleSsrDescriptionName1 = Utils.bundleFareDetailsSettingsData.bundleData.get(i).benefits.get(j).description.ar;
                                                                        bundleSsrDescriptionName.add(Utils.bundleFareDetailsSettingsData.bundleData.get(i).benefits.get(j).description.ar);
                                                                        if (Utils.bundleFareDetailsSettingsData.bundleData.get(i).benefits.get(j).descriptionData != null && Utils.bundleFareDetailsSettingsData.bundleData.get(i).benefits.get(j).descriptionData.ar != null && !Utils.bundleFareDetailsSettingsData.bundleData.get(i).benefits.get(j).descriptionData.ar.isEmpty()) {
                                                                            ssrDetailedDessription = Utils.bundleFareDetailsSettingsData.bundleData.get(i).benefits.get(j).descriptionData.ar;
                                                                        }
                                                                    } else {

                                                                        bundleSsrDescriptionName1 = Utils.bundleFareDetailsSettingsData.bundleData.get(i).benefits.get(j).description.en;
                                                                        bundleSsrDescriptionName.add(Utils.bundleFareDetailsSettingsData.bundleData.get(i).benefits.get(j).description.en);
                                                                        if (Utils.bundleFareDetailsSettingsData.bundleData.get(i).benefits.get(j).descriptionData != null && Utils.bundleFareDetailsSettingsData.bundleData.get(i).benefits.get(j).descriptionData.en != null && !Utils.bundleFareDetailsSettingsData.bundleData.get(i).benefits.get(j).descriptionData.en.isEmpty()) {
                                                                            ssrDetailedDessription = Utils.bundleFareDetailsSettingsData.bundleData.get(i).benefits.get(j).descriptionData.en;
                                                                        }
                                                                    }
                                                                } else if (Utils.devicelocale != null) {
                                                                    if (Utils.devicelocale.equals("ar")) {

                                                                        bundleSsrDescriptionName1 = Utils.bundleFareDetailsSettingsData.bundleData.get(i).benefits.get(j).description.ar;
                                                                        bundleSsrDescriptionName.add(Utils.bundleFareDetailsSettingsData.bundleData.get(i).benefits.get(j).description.ar);
                                                                        if (Utils.bundleFareDetailsSettingsData.bundleData.get(i).benefits.get(j).descriptionData != null && Utils.bundleFareDetailsSettingsData.bundleData.get(i).benefits.get(j).descriptionData.ar != null && !Utils.bundleFareDetailsSettingsData.bundleData.get(i).benefits.get(j).descriptionData.ar.isEmpty()) {
                                                                            ssrDetailedDessription = Utils.bundleFareDetailsSettingsData.bundleData.get(i).benefits.get(j).descriptionData.ar;
                                                                        }
                                                                    } else {

                                                                        bundleSsrDescriptionName1 = Utils.bundleFareDetailsSettingsData.bundleData.get(i).benefits.get(j).description.en;
                                                                        bundleSsrDescriptionName.add(Utils.bundleFareDetailsSettingsData.bundleData.get(i).benefits.get(j).description.en);
                                                                        if (Utils.bundleFareDetailsSettingsData.bundleData.get(i).benefits.get(j).descriptionData != null && Utils.bundleFareDetailsSettingsData.bundleData.get(i).benefits.get(j).descriptionData.en != null && !Utils.bundleFareDetailsSettingsData.bundleData.get(i).benefits.get(j).descriptionData.en.isEmpty()) {
                                                                            ssrDetailedDessription = Utils.bundleFareDetailsSettingsData.bundleData.get(i).benefits.get(j).descriptionData.en;
                                                                        }
                                                                    }
                                                                }
                                                                String bundleFareColorCode1BundleColor1 = Utils.returnBundleColorcode1ByBundleCode(listdata.get(position).value.bundleCode);
                                                                String bundleFareColorCode2BundleColor2 = Utils.returnBundleColorcode2ByBundleCode(listdata.get(position).value.bundleCode);
                                                                int startColor = Color.parseColor(bundleFareColorCode1BundleColor1);
                                                                int endColor = Color.parseColor(bundleFareColorCode2BundleColor2);


                                                                PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(startColor, PorterDuff.Mode.SRC_IN);
                                                                // Same first-sighting test against the shared name
                                                                // list. An ordinary benefit and an isBundleSsr
                                                                // benefit with the same description therefore
                                                                // produce a single row, from whichever was reached
                                                                // first.
                                                                int matchedCount = 0;
                                                                try {
                                                                    for (int s = 0; s < bundleSsrDescriptionName.size(); s++) {
                                                                        if (bundleSsrDescriptionName.get(s).equalsIgnoreCase(bundleSsrDescriptionName1)) {
                                                                            matchedCount++;
                                                                        }
                                                                    }
                                                                    boolean iSsrDescriptionMatchedByArray = matchedCount == 1;
                                                                    if (iSsrDescriptionMatchedByArray) {
                                                                        ssrDetailsModel.ssrMainName = bundleSsrDescriptionName1;
                                                                        ssrDetailsModel.ssrDetailedName = ssrDetailedDessription;
                                                                        ssrDetailsModel.iconUrl = Utils.bundleFareDetailsSettingsData.bundleData.get(i).benefits.get(j).iconURL;
                                                                        ssrDetailsModel.colorFilter = colorFilter;
                                                                        bundleFareSsrDetailsModel.add(ssrDetailsModel);
                                                                    }
                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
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

                // SSR codes priced in the bundle but not listed in the bundle settings
                Set<String> totalSsrCodeList = new HashSet<>();
                // Codes are gathered from every price entry, not just the first, and the set drops
                // repeats. Null bundlePrices or bundleSsrPrices lists are skipped, as are null or
                // empty codes.
                if (listdata.get(position).value.bundlePrices != null) {
                    for (BundleOffers.BundlePrice price : listdata.get(position).value.bundlePrices) {
                        if (price.bundleSsrPrices != null) {
                            for (BundleOffers.BundleSsrPrice ssrPrice : price.bundleSsrPrices) {
                                if (ssrPrice.ssrCode != null && !ssrPrice.ssrCode.isEmpty()) {
                                    totalSsrCodeList.add(ssrPrice.ssrCode);
                                }
                            }
                        }
                    }
                }


                // Every non-blank code listed under any benefit of every settings entry with this
                // bundle code. The membership test below is an exact, case-sensitive string match,
                // unlike the case-insensitive matching of the listed-benefit pass.
                Set<String> ssrCodeList_from_ApiSetting_byBundleCode = new HashSet<>();

                // This loop reads the settings without a null check. When they are missing it
                // throws, and the catch below keeps the rows built so far without adding any
                // unlisted-code rows.
                for (int i = 0; i < Utils.bundleFareDetailsSettingsData.bundleData.size(); i++) {
                    if (Utils.bundleFareDetailsSettingsData.bundleData.get(i).bundlecode.equalsIgnoreCase(listdata.get(position).value.bundleCode)) {
                        for (int j = 0; j < Utils.bundleFareDetailsSettingsData.bundleData.get(i).benefits.size(); j++) {
                            List<String> ssrCodeList = Utils.bundleFareDetailsSettingsData.bundleData.get(i).benefits.get(j).ssrcode;
                            if (ssrCodeList != null) {
                                for (String ssrCode : ssrCodeList) {
                                    if (ssrCode != null && !ssrCode.isEmpty()) {
                                        ssrCodeList_from_ApiSetting_byBundleCode.add(ssrCode);
                                    }
                                }
                            }
                        }
                    }
                }

// Iterate through the set of ssrCode from the bundlePrices
                for (String ssrCode : totalSsrCodeList) {
                    // Check if ssrCode exists in the list from Api settings
                    if (!ssrCodeList_from_ApiSetting_byBundleCode.contains(ssrCode)) {
                        // Unlisted code: the raw SSR code becomes the row title, with no detail
                        // text and no icon URL. HashSet iteration order is unspecified, so these
                        // rows follow the listed benefits in no fixed order.
                        BundleFareSsrDetailsModel bundleFareSsrDetails = new BundleFareSsrDetailsModel();
                        bundleFareSsrDetails.ssrMainName = ssrCode;
                        bundleFareSsrDetails.ssrDetailedName = "";
                        bundleFareSsrDetails.iconUrl = "";
                        // For a code that no listed code matches, even ignoring case,
                        // assigBundleColorCode1 returns its fixed fallback color. It returns ""
                        // when the bundle's benefits list no codes at all; Color.parseColor
                        // rejects that, and the catch stops the pass.
                        String color1 = assigBundleColorCode1(listdata.get(position).value.bundleCode, ssrCode);
                        String color2 = assigBundleColorCode2(listdata.get(position).value.bundleCode, ssrCode);
                        int startColor = Color.parseColor(color1);
                        int endColor = Color.parseColor(color2);
                        PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(startColor, PorterDuff.Mode.SRC_IN);
                        bundleFareSsrDetails.colorFilter = colorFilter;
                        bundleFareSsrDetailsModel.add(bundleFareSsrDetails);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The nested adapter gets this card's rows. A new vertical LinearLayoutManager is set
            // on every bind, replacing the one from this holder's previous bind.
            BundleGeetingSsrAdapter bundleGeetingSsrAdapter = new BundleGeetingSsrAdapter(context, bundleFareSsrDetailsModel);
            holder.dynamic_bundle_faresSsrs_layout.setLayoutManager(new LinearLayoutManager(context));
            holder.dynamic_bundle_faresSsrs_layout.setAdapter(bundleGeetingSsrAdapter);

            // Height is reset to WRAP_CONTENT first, so a recycled holder does not keep the
            // previous card's fixed height while the new rows are laid out.
            holder.dynamic_bundle_faresSsrs_layout.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            holder.dynamic_bundle_faresSsrs_layout.requestLayout();

            // The same LayoutParams object is captured here and changed inside the posted block,
            // then reassigned to trigger a new layout.
            ViewGroup.LayoutParams layoutParams1 = holder.dynamic_bundle_faresSsrs_layout.getLayoutParams();
            // Posted to run after the current pass on the UI thread. It reads the item's
            // isExpandedView at that moment: collapsed cards get a fixed 300 dp list with
            // gradient_container visible, and expanded cards wrap all rows. For example, at
            // density 2.0 the collapsed height is (int)(300 × 2.0) = 600 px.
            holder.dynamic_bundle_faresSsrs_layout.post(() -> {
                if (!listdata.get(position).isExpandedView) {
                    holder.gradient_container.setVisibility(View.VISIBLE);
                    layoutParams1.height = (int) (300 * context.getResources().getDisplayMetrics().density);
                } else {
                    holder.gradient_container.setVisibility(View.GONE);
                    layoutParams1.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                holder.dynamic_bundle_faresSsrs_layout.setLayoutParams(layoutParams1);
                holder.dynamic_bundle_faresSsrs_layout.requestLayout();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // View all expands every card, not just this one. It marks all items expanded and rebinds,
        // and each rebind's posted block then wraps its list and hides its gradient. The direct
        // changes to this holder only show the result until that rebind. No path in this adapter
        // sets isExpandedView back to false.
        holder.view_all_button.setOnClickListener(view -> {
            holder.dynamic_bundle_faresSsrs_layout.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            holder.dynamic_bundle_faresSsrs_layout.requestLayout();
            holder.gradient_container.setVisibility(View.GONE);
            for (int itemPosition = 0; itemPosition < listdata.size(); itemPosition++) {
                listdata.get(itemPosition).isExpandedView = true;
            }
            notifyDataSetChanged();
        });
        // Add/remove button; nothing happens while the item is not clickable. The handler picks
        // one of three paths: the normal flow (previousScreen is neither modify screen), modify
        // with two journeys (selectedFlightListData size 2), or single-journey modify chosen by
        // previousScreen. In each, tapping the selected card deselects it and tapping another
        // selects it alone, and both end in notifyDataSetChanged.
        holder.add_to_departing_flight_layout.setOnClickListener(view -> {
            if (listdata.get(position).isClicable()) {
                if (!"ModifyFlightDeparture".equalsIgnoreCase(previousScreen) && !"ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                    // Departure list in the normal flow.
                    if (journeyPosition == 0) {
                        // Deselect: restore the add look, clear the shared first selection, then
                        // refresh totals. The final rebind redraws the card from its cleared flag
                        // anyway.
                        if (listdata.get(position).isSelected()) {
                            listdata.get(position).setSelected(false);
                            holder.add_to_departing_flight_text.setText(context.getString(R.string.Adding_bundle_ssrs_departure_flight_button));
                            holder.add_to_departing_flight_layout.setBackground(context.getResources().getDrawable(R.drawable.bundle_action_ssr_border_btn_bg));
                            holder.add_to_departing_flight_text.setTextColor(Color.parseColor("#001489"));
                            // Uses a fresh BundleOffers rather than null, so the .value checks
                            // elsewhere in this adapter run against a non-null holder.
                            Utils.firstFlightSelectedBundle = new BundleOffers();
                            holder.selected_bundle_righttick.setVisibility(View.GONE);

                            // Totals are rebuilt only when the adapter was not opened from
                            // "FlightResults"; the inner repeat of the same test gives the same
                            // answer.
                            if (!"FlightResults".equalsIgnoreCase(previousScreen)) {

                                // In modify flow the activity's own bookingData is preferred, with
                                // Utils.bookingData as the fallback; otherwise fillFareBreakdown
                                // works from Utils.tripcellModelData. Both calls cast the context
                                // to FlightSummaryActivity.
                                if (Utils.isModifyFlow) {
                                    if (!"FlightResults".equalsIgnoreCase(previousScreen)) {
                                        if (((FlightSummaryActivity) context).bookingData != null) {
                                            ((FlightSummaryActivity) context).setModifyData1(((FlightSummaryActivity) context).bookingData);
                                        } else {
                                            ((FlightSummaryActivity) context).setModifyData1(Utils.bookingData);
                                        }
                                    }
                                } else {
                                    ((FlightSummaryActivity) context).fillFareBreakdown(Utils.tripcellModelData);
                                }
                            }

                            // Rebinds every card, so each button look is recomputed in the final
                            // block of onBindViewHolder from the flags and shared selections,
                            // rather than from the direct changes above.
                            notifyDataSetChanged();
                        } else {

                            // Clears every item first, so at most one card in this list carries
                            // the selected flag after the tap.
                            for (int i = 0; i < listdata.size(); i++) {
                                listdata.get(i).setSelected(false);
                            }
                            listdata.get(position).setSelected(true);

                            // In modify flow, a bundle already held in the booking
                            // (isBundleSelectedInBookingFlow) gets the gray-bordered selected look
                            // without the delete icon. Any other choice shows the remove label in
                            // red, with the tick and the delete icon.
                            if (Utils.isModifyFlow) {
                                if (listdata.get(position).isBundleSelectedInBookingFlow()) {
                                    holder.add_to_departing_flight_text.setText(context.getString(R.string.selected_text));
                                    holder.remove_selected_bundleFare_deleteImage.setVisibility(View.GONE);
                                    holder.add_to_departing_flight_text.setTextColor(Color.parseColor("#C0C0C0"));
                                    holder.selected_bundle_righttick.setVisibility(View.VISIBLE);
                                    holder.add_to_departing_flight_layout.setBackground(context.getResources().getDrawable(R.drawable.selected_bundlefare_gray_color_border));
                                } else {
                                    holder.add_to_departing_flight_text.setText(context.getString(R.string.remove_text));
                                    holder.remove_selected_bundleFare_deleteImage.setVisibility(View.VISIBLE);
                                    holder.selected_bundle_righttick.setVisibility(View.VISIBLE);
                                    holder.add_to_departing_flight_text.setTextColor(ContextCompat.getColor(context, R.color.red));
                                }
                            } else {
                                holder.add_to_departing_flight_text.setText(context.getString(R.string.remove_text));
                                holder.remove_selected_bundleFare_deleteImage.setVisibility(View.VISIBLE);
                                holder.selected_bundle_righttick.setVisibility(View.VISIBLE);
                                holder.add_to_departing_flight_text.setTextColor(ContextCompat.getColor(context, R.color.red));

                            }

                            // The shared selection points at this very item, not a copy, so later
                            // flag changes on it are visible through
                            // Utils.firstFlightSelectedBundle.
                            Utils.firstFlightSelectedBundle = listdata.get(position);

                            bundlefaresExpandedView.setVisibility(View.GONE);
                            // journeyPosition is already 0 on this path, so the departure summary
                            // is the branch taken.
                            if (journeyPosition == 0) {

                                // Summary header: the bundle name plus a gradient in the bundle's
                                // two colors, with every corner rounded.
                                if (Utils.firstFlightSelectedBundle.value != null) {
                                    addedtoFlightText.setText(context.getString(R.string.added_to_departingFlight_text));
                                    selectedBundleFarePackage.setText(Utils.returnBundleNameByBundleCode(Utils.firstFlightSelectedBundle.value.bundleCode));
                                    String bundleFareColorCode1BundleColor1 = Utils.returnBundleColorcode1ByBundleCode(Utils.firstFlightSelectedBundle.value.bundleCode);
                                    String bundleFareColorCode2BundleColor2 = Utils.returnBundleColorcode2ByBundleCode(Utils.firstFlightSelectedBundle.value.bundleCode);
                                    int startColor = Color.parseColor(bundleFareColorCode1BundleColor1);
                                    int endColor = Color.parseColor(bundleFareColorCode2BundleColor2);
                                    int[] colors = {startColor, endColor};
                                    GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.BL_TR, colors);
                                    // Eight radii, an x and y pair for each corner in the order
                                    // top-left, top-right, bottom-right, bottom-left. All are 10
                                    // dp, so the shape matches a single 10 dp corner radius.
                                    gradient.setCornerRadii(new float[]{10 * context.getResources().getDisplayMetrics().density, 10 * context.getResources().getDisplayMetrics().density, 10 * context.getResources().getDisplayMetrics().density, 10 * context.getResources().getDisplayMetrics().density, 10 * context.getResources().getDisplayMetrics().density, 10 * context.getResources().getDisplayMetrics().density, 10 * context.getResources().getDisplayMetrics().density, 10 * context.getResources().getDisplayMetrics().density});
                                    float top_left = 10 * context.getResources().getDisplayMetrics().density;
                                    float bottom_right = 10 * context.getResources().getDisplayMetrics().density;
                                    float top_right = 10 * context.getResources().getDisplayMetrics().density;
                                    float bottom_left = 10 * context.getResources().getDisplayMetrics().density;
                                    selected_bundleFareView.setBackground(gradient);
                                }
                            } else {
                                if (Utils.secondFlightSelectedBundle.value != null) {
                                    holder.remove_selected_bundleFare_deleteImage.setVisibility(View.GONE);
                                    if (tripType.equalsIgnoreCase("MultiTrip")) {
                                        addedtoFlightText.setText(context.getString(R.string.added_to_departingFlight_text));
                                    } else {
                                        addedtoFlightText.setText(context.getString(R.string.added_to_returningFlight_text));
                                    }

                                    selectedBundleFarePackage.setText(Utils.returnBundleNameByBundleCode(Utils.secondFlightSelectedBundle.value.bundleCode));
                                    String bundleFareColorCode1BundleColor1 = Utils.returnBundleColorcode1ByBundleCode(Utils.secondFlightSelectedBundle.value.bundleCode);
                                    String bundleFareColorCode2BundleColor2 = Utils.returnBundleColorcode2ByBundleCode(Utils.secondFlightSelectedBundle.value.bundleCode);
                                    int startColor = Color.parseColor(bundleFareColorCode1BundleColor1);
                                    int endColor = Color.parseColor(bundleFareColorCode2BundleColor2);
                                    int[] colors = {startColor, endColor};
                                    GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.BL_TR, colors);
                                    gradient.setCornerRadii(new float[]{10 * context.getResources().getDisplayMetrics().density, 10 * context.getResources().getDisplayMetrics().density, 10 * context.getResources().getDisplayMetrics().density, 10 * context.getResources().getDisplayMetrics().density, 10 * context.getResources().getDisplayMetrics().density, 10 * context.getResources().getDisplayMetrics().density, 10 * context.getResources().getDisplayMetrics().density, 10 * context.getResources().getDisplayMetrics().density});
                                    float top_left = 10 * context.getResources().getDisplayMetrics().density;
                                    float bottom_right = 10 * context.getResources().getDisplayMetrics().density;
                                    float top_right = 10 * context.getResources().getDisplayMetrics().density;
                                    float bottom_left = 10 * context.getResources().getDisplayMetrics().density;
                                    selected_bundleFareView.setBackground(gradient);
                                }
                            }
                            // Swaps the host's picker for the selected summary. Both picker views
                            // are hidden, whichever of them was showing.
                            bundlefaresCollapseView.setVisibility(View.GONE);
                            bundlefaresExpandedView.setVisibility(View.GONE);
                            selected_bundleFareView.setVisibility(View.VISIBLE);


                            // Same refresh as on deselect, wrapped in a try so a failing activity
                            // call is only logged and the rebind below still runs.
                            try {
                                if (!"FlightResults".equalsIgnoreCase(previousScreen)) {
                                    if (Utils.isModifyFlow) {
                                        if (!"FlightResults".equalsIgnoreCase(previousScreen)) {
                                            if (((FlightSummaryActivity) context).bookingData != null) {
                                                ((FlightSummaryActivity) context).setModifyData1(((FlightSummaryActivity) context).bookingData);
                                            } else {
                                                ((FlightSummaryActivity) context).setModifyData1(Utils.bookingData);
                                            }
                                        }
                                    } else {
                                        ((FlightSummaryActivity) context).fillFareBreakdown(Utils.tripcellModelData);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Rebinds all cards so the other cards lose their selected look.
                            notifyDataSetChanged();
                        }
                    } else {
                        if (listdata.get(position).isSelected()) {
                            listdata.get(position).setSelected(false);
                            if (tripType.equalsIgnoreCase("MultiTrip")) {
                                holder.add_to_departing_flight_text.setText(context.getString(R.string.Adding_bundle_ssrs_departure_flight_button));
                            } else {
                                holder.add_to_departing_flight_text.setText(context.getString(R.string.Adding_bundle_ssrs_returning_flight_button));
                            }
                            holder.add_to_departing_flight_layout.setBackground(context.getResources().getDrawable(R.drawable.bundle_action_ssr_border_btn_bg));
                            holder.add_to_departing_flight_text.setTextColor(Color.parseColor("#001489"));
                            // A fresh holder instead of null, matching the departure branch, so
                            // the .value checks on the second selection can run.
                            Utils.secondFlightSelectedBundle = new BundleOffers();
                            holder.selected_bundle_righttick.setVisibility(View.GONE);

                            // This deselect path has no outer FlightResults test. Outside modify
                            // flow, fillFareBreakdown therefore runs whatever previousScreen is,
                            // so the context must be FlightSummaryActivity here as well.
                            if (Utils.isModifyFlow) {
                                if (!"FlightResults".equalsIgnoreCase(previousScreen)) {
                                    if (((FlightSummaryActivity) context).bookingData != null) {
                                        ((FlightSummaryActivity) context).setModifyData1(((FlightSummaryActivity) context).bookingData);
                                    } else {
                                        ((FlightSummaryActivity) context).setModifyData1(Utils.bookingData);
                                    }
                                }
                            } else {
                                ((FlightSummaryActivity) context).fillFareBreakdown(Utils.tripcellModelData);
                            }

                            notifyDataSetChanged();
                        } else {

                            for (int i = 0; i < listdata.size(); i++) {
                                listdata.get(i).setSelected(false);
                            }
                            listdata.get(position).setSelected(true);

                            if (Utils.isModifyFlow) {
                                if (listdata.get(position).isBundleSelectedInBookingFlow()) {
                                    holder.add_to_departing_flight_text.setText(context.getString(R.string.selected_text));
                                    holder.remove_selected_bundleFare_deleteImage.setVisibility(View.GONE);
                                    holder.add_to_departing_flight_text.setTextColor(Color.parseColor("#C0C0C0"));
                                    holder.selected_bundle_righttick.setVisibility(View.VISIBLE);
                                    holder.add_to_departing_flight_layout.setBackground(context.getResources().getDrawable(R.drawable.selected_bundlefare_gray_color_border));
                                } else {
                                    holder.add_to_departing_flight_text.setText(context.getString(R.string.remove_text));
                                    holder.remove_selected_bundleFare_deleteImage.setVisibility(View.VISIBLE);
                                    holder.selected_bundle_righttick.setVisibility(View.VISIBLE);
                                    holder.add_to_departing_flight_text.setTextColor(ContextCompat.getColor(context, R.color.red));
                                }
                            } else {
                                holder.add_to_departing_flight_text.setText(context.getString(R.string.remove_text));
                                holder.remove_selected_bundleFare_deleteImage.setVisibility(View.VISIBLE);
                                holder.selected_bundle_righttick.setVisibility(View.VISIBLE);
                                holder.add_to_departing_flight_text.setTextColor(ContextCompat.getColor(context, R.color.red));

                            }

                            Utils.secondFlightSelectedBundle = listdata.get(position);

                            bundlefaresExpandedView.setVisibility(View.GONE);
                            // journeyPosition is not 0 on this path, so the else branch fills the
                            // summary from the second selection.
                            if (journeyPosition == 0) {

                                if (Utils.firstFlightSelectedBundle.value != null) {
                                    addedtoFlightText.setText(context.getString(R.string.added_to_departingFlight_text));
                                    selectedBundleFarePackage.setText(Utils.returnBundleNameByBundleCode(Utils.firstFlightSelectedBundle.value.bundleCode));
                                    String bundleFareColorCode1BundleColor1 = Utils.returnBundleColorcode1ByBundleCode(Utils.firstFlightSelectedBundle.value.bundleCode);
                                    String bundleFareColorCode2BundleColor2 = Utils.returnBundleColorcode2ByBundleCode(Utils.firstFlightSelectedBundle.value.bundleCode);
                                    int startColor = Color.parseColor(bundleFareColorCode1BundleColor1);
                                    int endColor = Color.parseColor(bundleFareColorCode2BundleColor2);
                                    int[] colors = {startColor, endColor};
                                    GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.BL_TR, colors);
                                    gradient.setCornerRadii(new float[]{10 * context.getResources().getDisplayMetrics().density, 10 * context.getResources().getDisplayMetrics().density, 10 * context.getResources().getDisplayMetrics().density, 10 * context.getResources().getDisplayMetrics().density, 10 * context.getResources().getDisplayMetrics().density, 10 * context.getResources().getDisplayMetrics().density, 10 * context.getResources().getDisplayMetrics().density, 10 * context.getResources().getDisplayMetrics().density});
                                    float top_left = 10 * context.getResources().getDisplayMetrics().density;
                                    float bottom_right = 10 * context.getResources().getDisplayMetrics().density;
                                    float top_right = 10 * context.getResources().getDisplayMetrics().density;
                                    float bottom_left = 10 * context.getResources().getDisplayMetrics().density;
                                    selected_bundleFareView.setBackground(gradient);
                                }
                            } else {
                                if (Utils.secondFlightSelectedBundle.value != null) {
                                    // This branch takes its wording from SingeltonClass's trip
                                    // type, not from the tripType field: "RoundTrip" gives the
                                    // returning text, and anything else the departing text.
                                    if (SingeltonClass.Instance().getTripType().equalsIgnoreCase("RoundTrip")) {
                                        addedtoFlightText.setText(context.getString(R.string.added_to_returningFlight_text));
                                    } else {
                                        addedtoFlightText.setText(context.getString(R.string.added_to_departingFlight_text));
                                    }

                                    selectedBundleFarePackage.setText(Utils.returnBundleNameByBundleCode(Utils.secondFlightSelectedBundle.value.bundleCode));
                                    String bundleFareColorCode1BundleColor1 = Utils.returnBundleColorcode1ByBundleCode(Utils.secondFlightSelectedBundle.value.bundleCode);
                                    String bundleFareColorCode2BundleColor2 = Utils.returnBundleColorcode2ByBundleCode(Utils.secondFlightSelectedBundle.value.bundleCode);
                                    int startColor = Color.parseColor(bundleFareColorCode1BundleColor1);
                                    int endColor = Color.parseColor(bundleFareColorCode2BundleColor2);
                                    int[] colors = {startColor, endColor};
                                    GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.BL_TR, colors);
                                    gradient.setCornerRadii(new float[]{10 * context.getResources().getDisplayMetrics().density, 10 * context.getResources().getDisplayMetrics().density, 10 * context.getResources().getDisplayMetrics().density, 10 * context.getResources().getDisplayMetrics().density, 10 * context.getResources().getDisplayMetrics().density, 10 * context.getResources().getDisplayMetrics().density, 10 * context.getResources().getDisplayMetrics().density, 10 * context.getResources().getDisplayMetrics().density});
                                    float top_left = 10 * context.getResources().getDisplayMetrics().density;
                                    float bottom_right = 10 * context.getResources().getDisplayMetrics().density;
                                    float top_right = 10 * context.getResources().getDisplayMetrics().density;
                                    float bottom_left = 10 * context.getResources().getDisplayMetrics().density;

                                    selected_bundleFareView.setBackground(gradient);
                                }
                            }
                            bundlefaresCollapseView.setVisibility(View.GONE);
                            bundlefaresExpandedView.setVisibility(View.GONE);
                            selected_bundleFareView.setVisibility(View.VISIBLE);

                            if (Utils.isModifyFlow) {
                                if (!"FlightResults".equalsIgnoreCase(previousScreen)) {
                                    if (((FlightSummaryActivity) context).bookingData != null) {
                                        ((FlightSummaryActivity) context).setModifyData1(((FlightSummaryActivity) context).bookingData);
                                    } else {
                                        ((FlightSummaryActivity) context).setModifyData1(Utils.bookingData);
                                    }
                                }
                            } else {
                                ((FlightSummaryActivity) context).fillFareBreakdown(Utils.tripcellModelData);
                            }

                            notifyDataSetChanged();
                        }
                    }
                } else if (selectedFlightListData.size() == 2) {
                    if (journeyPosition == 0) {
                        // Deselect for the first journey of a two-journey modify.
                        if (listdata.get(position).isSelected()) {
                            listdata.get(position).setSelected(false);
                            holder.add_to_departing_flight_text.setText(context.getString(R.string.Adding_bundle_ssrs_departure_flight_button));
                            holder.add_to_departing_flight_layout.setBackground(context.getResources().getDrawable(R.drawable.bundle_action_ssr_border_btn_bg));
                            holder.add_to_departing_flight_text.setTextColor(Color.parseColor("#001489"));
                            Utils.firstFlightSelectedBundle = new BundleOffers();
                            holder.selected_bundle_righttick.setVisibility(View.GONE);

                            if (!"FlightResults".equalsIgnoreCase(previousScreen)) {

                                if (Utils.isModifyFlow) {
                                    if (!"FlightResults".equalsIgnoreCase(previousScreen)) {
                                        if (((FlightSummaryActivity) context).bookingData != null) {
                                            ((FlightSummaryActivity) context).setModifyData1(((FlightSummaryActivity) context).bookingData);
                                        } else {
                                            ((FlightSummaryActivity) context).setModifyData1(Utils.bookingData);
                                        }
                                    }
                                } else {
                                    ((FlightSummaryActivity) context).fillFareBreakdown(Utils.tripcellModelData);
                                }
                            }

                            notifyDataSetChanged();
                        } else {

                            // Same single-selection rule as the normal flow: every flag is cleared
                            // before this item is set.
                            for (int i = 0; i < listdata.size(); i++) {
                                listdata.get(i).setSelected(false);
                            }
                            listdata.get(position).setSelected(true);

                            if (Utils.isModifyFlow) {
                                if (listdata.get(position).isBundleSelectedInBookingFlow()) {
                                    holder.add_to_departing_flight_text.setText(context.getString(R.string.selected_text));
                                    holder.remove_selected_bundleFare_deleteImage.setVisibility(View.GONE);
                                    holder.add_to_departing_flight_text.setTextColor(Color.parseColor("#C0C0C0"));
                                    holder.selected_bundle_righttick.setVisibility(View.VISIBLE);
                                    holder.add_to_departing_flight_layout.setBackground(context.getResources().getDrawable(R.drawable.selected_bundlefare_gray_color_border));
                                } else {
                                    holder.add_to_departing_flight_text.setText(context.getString(R.string.remove_text));
                                    holder.remove_selected_bundleFare_deleteImage.setVisibility(View.VISIBLE);
                                    holder.selected_bundle_righttick.setVisibility(View.VISIBLE);
                                    holder.add_to_departing_flight_text.setTextColor(ContextCompat.getColor(context, R.color.red));
                                }
                            } else {
                                holder.add_to_departing_flight_text.setText(context.getString(R.string.remove_text));
                                holder.remove_selected_bundleFare_deleteImage.setVisibility(View.VISIBLE);
                                holder.selected_bundle_righttick.setVisibility(View.VISIBLE);
                                holder.add_to_departing_flight_text.setTextColor(ContextCompat.getColor(context, R.color.red));

                            }

                            // The first shared selection now refers to this item, which the modify
                            // refresh and the bind comparisons read.
                            Utils.firstFlightSelectedBundle = listdata.get(position);

                            bundlefaresExpandedView.setVisibility(View.GONE);
                            if (journeyPosition == 0) {

                                if (Utils.firstFlightSelectedBundle.value != null) {
                                    addedtoFlightText.setText(context.getString(R.string.added_to_departingFlight_text));
                                    selectedBundleFarePackage.setText(Utils.returnBundleNameByBundleCode(Utils.firstFlightSelectedBundle.value.bundleCode));
                                    String bundleFareColorCode1BundleColor1 = Utils.returnBundleColorcode1ByBundleCode(Utils.firstFlightSelectedBundle.value.bundleCode);
                                    String bundleFareColorCode2BundleColor2 = Utils.returnBundleColorcode2ByBundleCode(Utils.firstFlightSelectedBundle.value.bundleCode);
                                    int startColor = Color.parseColor(bundleFareColorCode1BundleColor1);
                                    int endColor = Color.parseColor(bundleFareColorCode2BundleColor2);
                                    int[] colors = {startColor, endColor};
                                    GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.BL_TR, colors);
                                    gradient.setCornerRadii(new float[]{10 * context.getResources().getDisplayMetrics().density, 10 * context.getResources().getDisplayMetrics().density, 10 * context.getResources().getDisplayMetrics().density, 10 * context.getResources().getDisplayMetrics().density, 10 * context.getResources().getDisplayMetrics().density, 10 * context.getResources().getDisplayMetrics().density, 10 * context.getResources().getDisplayMetrics().density, 10 * context.getResources().getDisplayMetrics().density});
                                    float top_left = 10 * context.getResources().getDisplayMetrics().density;
                                    float bottom_right = 10 * context.getResources().getDisplayMetrics().density;
                                    float top_right = 10 * context.getResources().getDisplayMetrics().density;
                                    float bottom_left = 10 * context.getResources().getDisplayMetrics().density;
                                    selected_bundleFareView.setBackground(gradient);
                                }
                            } else {
                                // The summary path also hides the delete icon on this holder. The
                                // rebind below sets it again from the flags.
                                if (Utils.secondFlightSelectedBundle.value != null) {
                                    holder.remove_selected_bundleFare_deleteImage.setVisibility(View.GONE);
                                    if (tripType.equalsIgnoreCase("MultiTrip")) {
                                        addedtoFlightText.setText(context.getString(R.string.added_to_departingFlight_text));
                                    } else {
                                        addedtoFlightText.setText(context.getString(R.string.added_to_returningFlight_text));
                                    }

                                    selectedBundleFarePackage.setText(Utils.returnBundleNameByBundleCode(Utils.secondFlightSelectedBundle.value.bundleCode));
                                    String bundleFareColorCode1BundleColor1 = Utils.returnBundleColorcode1ByBundleCode(Utils.secondFlightSelectedBundle.value.bundleCode);
                                    String bundleFareColorCode2BundleColor2 = Utils.returnBundleColorcode2ByBundleCode(Utils.secondFlightSelectedBundle.value.bundleCode);
                                    int startColor = Color.parseColor(bundleFareColorCode1BundleColor1);
                                    int endColor = Color.parseColor(bundleFareColorCode2BundleColor2);
                                    int[] colors = {startColor, endColor};
                                    GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.BL_TR, colors);
                                    gradient.setCornerRadii(new float[]{10 * context.getResources().getDisplayMetrics().density, 10 * context.getResources().getDisplayMetrics().density, 10 * context.getResources().getDisplayMetrics().density, 10 * context.getResources().getDisplayMetrics().density, 10 * context.getResources().getDisplayMetrics().density, 10 * context.getResources().getDisplayMetrics().density, 10 * context.getResources().getDisplayMetrics().density, 10 * context.getResources().getDisplayMetrics().density});
                                    float top_left = 10 * context.getResources().getDisplayMetrics().density;
                                    float bottom_right = 10 * context.getResources().getDisplayMetrics().density;
                                    float top_right = 10 * context.getResources().getDisplayMetrics().density;
                                    float bottom_left = 10 * context.getResources().getDisplayMetrics().density;
                                    selected_bundleFareView.setBackground(gradient);
                                }
                            }
                            bundlefaresCollapseView.setVisibility(View.GONE);
                            bundlefaresExpandedView.setVisibility(View.GONE);
                            selected_bundleFareView.setVisibility(View.VISIBLE);


                            try {
                                if (!"FlightResults".equalsIgnoreCase(previousScreen)) {
                                    if (Utils.isModifyFlow) {
                                        if (!"FlightResults".equalsIgnoreCase(previousScreen)) {
                                            if (((FlightSummaryActivity) context).bookingData != null) {
                                                ((FlightSummaryActivity) context).setModifyData1(((FlightSummaryActivity) context).bookingData);
                                            } else {
                                                ((FlightSummaryActivity) context).setModifyData1(Utils.bookingData);
                                            }
                                        }
                                    } else {
                                        ((FlightSummaryActivity) context).fillFareBreakdown(Utils.tripcellModelData);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            notifyDataSetChanged();
                        }
                    } else {
                        // Later journey of a two-journey modify: the same toggle against
                        // Utils.secondFlightSelectedBundle.
                        if (listdata.get(position).isSelected()) {
                            listdata.get(position).setSelected(false);
                            if (tripType.equalsIgnoreCase("MultiTrip")) {
                                holder.add_to_departing_flight_text.setText(context.getString(R.string.Adding_bundle_ssrs_departure_flight_button));
                            } else {
                                holder.add_to_departing_flight_text.setText(context.getString(R.string.Adding_bundle_ssrs_returning_flight_button));
                            }
                            holder.add_to_departing_flight_layout.setBackground(context.getResources().getDrawable(R.drawable.bundle_action_ssr_border_btn_bg));
                            holder.add_to_departing_flight_text.setTextColor(Color.parseColor("#001489"));
                            Utils.secondFlightSelectedBundle = new BundleOffers();
                            holder.selected_bundle_righttick.setVisibility(View.GONE);

                            if (Utils.isModifyFlow) {
                                if (!"FlightResults".equalsIgnoreCase(previousScreen)) {

                                    if (((FlightSummaryActivity) context).bookingData != null) {
                                        ((FlightSummaryActivity) context).setModifyData1(((FlightSummaryActivity) context).bookingData);
                                    } else {
                                        ((FlightSummaryActivity) context).setModifyData1(Utils.bookingData);
                                    }
                                }
                            } else {
                                ((FlightSummaryActivity) context).fillFareBreakdown(Utils.tripcellModelData);
                            }

                            notifyDataSetChanged();
                        } else {

                            for (int i = 0; i < listdata.size(); i++) {
                                listdata.get(i).setSelected(false);
                            }
                            listdata.get(position).setSelected(true);

                            if (Utils.isModifyFlow) {
                                if (listdata.get(position).isBundleSelectedInBookingFlow()) {
                                    holder.add_to_departing_flight_text.setText(context.getString(R.string.selected_text));
                                    holder.remove_selected_bundleFare_deleteImage.setVisibility(View.GONE);
                                    holder.add_to_departing_flight_text.setTextColor(Color.parseColor("#C0C0C0"));
                                    holder.selected_bundle_righttick.setVisibility(View.VISIBLE);
                                    holder.add_to_departing_flight_layout.setBackground(context.getResources().getDrawable(R.drawable.selected_bundlefare_gray_color_border));
                                } else {
                                    holder.add_to_departing_flight_text.setText(context.getString(R.string.remove_text));
                                    holder.remove_selected_bundleFare_deleteImage.setVisibility(View.VISIBLE);
                                    holder.selected_bundle_righttick.setVisibility(View.VISIBLE);
                                    holder.add_to_departing_flight_text.setTextColor(ContextCompat.getColor(context, R.color.red));
                                }
                            } else {
                                holder.add_to_departing_flight_text.setText(context.getString(R.string.remove_text));
                                holder.remove_selected_bundleFare_deleteImage.setVisibility(View.VISIBLE);
                                holder.selected_bundle_righttick.setVisibility(View.VISIBLE);
                                holder.add_to_departing_flight_text.setTextColor(ContextCompat.getColor(context, R.color.red));

                            }

                            // Second shared selection now refers to this item; the bundle-code
                            // comparison in the bind's final block uses it to mark the card.
                            Utils.secondFlightSelectedBundle = listdata.get(position);

                            bundlefaresExpandedView.setVisibility(View.GONE);
                            if (journeyPosition == 0) {

                                if (Utils.firstFlightSelectedBundle.value != null) {
                                    addedtoFlightText.setText(context.getString(R.string.added_to_departingFlight_text));
                                    selectedBundleFarePackage.setText(Utils.returnBundleNameByBundleCode(Utils.firstFlightSelectedBundle.value.bundleCode));
                                    String bundleFareColorCode1BundleColor1 = Utils.returnBundleColorcode1ByBundleCode(Utils.firstFlightSelectedBundle.value.bundleCode);
                                    String bundleFareColorCode2BundleColor2 = Utils.returnBundleColorcode2ByBundleCode(Utils.firstFlightSelectedBundle.value.bundleCode);
                                    int startColor = Color.parseColor(bundleFareColorCode1BundleColor1);
                                    int endColor = Color.parseColor(bundleFareColorCode2BundleColor2);
                                    int[] colors = {startColor, endColor};
                                    GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.BL_TR, colors);
                                    gradient.setCornerRadii(new float[]{10 * context.getResources().getDisplayMetrics().density, 10 * context.getResources().getDisplayMetrics().density, 10 * context.getResources().getDisplayMetrics().density, 10 * context.getResources().getDisplayMetrics().density, 10 * context.getResources().getDisplayMetrics().density, 10 * context.getResources().getDisplayMetrics().density, 10 * context.getResources().getDisplayMetrics().density, 10 * context.getResources().getDisplayMetrics().density});
                                    float top_left = 10 * context.getResources().getDisplayMetrics().density;
                                    float bottom_right = 10 * context.getResources().getDisplayMetrics().density;
                                    float top_right = 10 * context.getResources().getDisplayMetrics().density;
                                    float bottom_left = 10 * context.getResources().getDisplayMetrics().density;
                                    selected_bundleFareView.setBackground(gradient);
                                }
                            } else {
                                if (Utils.secondFlightSelectedBundle.value != null) {
                                    if (tripType.equalsIgnoreCase("MultiTrip")) {
                                        addedtoFlightText.setText(context.getString(R.string.added_to_departingFlight_text));
                                    } else {
                                        addedtoFlightText.setText(context.getString(R.string.added_to_returningFlight_text));
                                    }

                                    selectedBundleFarePackage.setText(Utils.returnBundleNameByBundleCode(Utils.secondFlightSelectedBundle.value.bundleCode));
                                    String bundleFareColorCode1BundleColor1 = Utils.returnBundleColorcode1ByBundleCode(Utils.secondFlightSelectedBundle.value.bundleCode);
                                    String bundleFareColorCode2BundleColor2 = Utils.returnBundleColorcode2ByBundleCode(Utils.secondFlightSelectedBundle.value.bundleCode);
                                    int startColor = Color.parseColor(bundleFareColorCode1BundleColor1);
                                    int endColor = Color.parseColor(bundleFareColorCode2BundleColor2);
                                    int[] colors = {startColor, endColor};
                                    GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.BL_TR, colors);
                                    gradient.setCornerRadii(new float[]{10 * context.getResources().getDisplayMetrics().density, 10 * context.getResources().getDisplayMetrics().density, 10 * context.getResources().getDisplayMetrics().density, 10 * context.getResources().getDisplayMetrics().density, 10 * context.getResources().getDisplayMetrics().density, 10 * context.getResources().getDisplayMetrics().density, 10 * context.getResources().getDisplayMetrics().density, 10 * context.getResources().getDisplayMetrics().density});
                                    float top_left = 10 * context.getResources().getDisplayMetrics().density;
                                    float bottom_right = 10 * context.getResources().getDisplayMetrics().density;
                                    float top_right = 10 * context.getResources().getDisplayMetrics().density;
                                    float bottom_left = 10 * context.getResources().getDisplayMetrics().density;
                                    selected_bundleFareView.setBackground(gradient);
                                }
                            }
                            bundlefaresCollapseView.setVisibility(View.GONE);
                            bundlefaresExpandedView.setVisibility(View.GONE);
                            selected_bundleFareView.setVisibility(View.VISIBLE);
                            if (Utils.isModifyFlow) {
                                if (!"FlightResults".equalsIgnoreCase(previousScreen)) {
                                    if (((FlightSummaryActivity) context).bookingData != null) {
                                        ((FlightSummaryActivity) context).setModifyData1(((FlightSummaryActivity) context).bookingData);
                                    } else {
                                        ((FlightSummaryActivity) context).setModifyData1(Utils.bookingData);
                                    }
                                }
                            } else {
                                ((FlightSummaryActivity) context).fillFareBreakdown(Utils.tripcellModelData);
                            }

                            notifyDataSetChanged();
                        }
                    }
                } else {

                    // single journey modify: departure
                    if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen)) {
                        // Single-journey departure modify ignores journeyPosition and always uses
                        // Utils.firstFlightSelectedBundle and the departure wording.
                        if (listdata.get(position).isSelected()) {
                            listdata.get(position).setSelected(false);
                            holder.add_to_departing_flight_text.setText(context.getString(R.string.Adding_bundle_ssrs_departure_flight_button));
                            holder.add_to_departing_flight_layout.setBackground(context.getResources().getDrawable(R.drawable.bundle_action_ssr_border_btn_bg));
                            holder.add_to_departing_flight_text.setTextColor(Color.parseColor("#001489"));
                            Utils.firstFlightSelectedBundle = new BundleOffers();
                            holder.selected_bundle_righttick.setVisibility(View.GONE);

                            if (!"FlightResults".equalsIgnoreCase(previousScreen)) {

                                if (Utils.isModifyFlow) {
                                    if (!"FlightResults".equalsIgnoreCase(previousScreen)) {
                                        if (((FlightSummaryActivity) context).bookingData != null) {
                                            ((FlightSummaryActivity) context).setModifyData1(((FlightSummaryActivity) context).bookingData);
                                        } else {
                                            ((FlightSummaryActivity) context).setModifyData1(Utils.bookingData);
                                        }
                                    }
                                } else {
                                    ((FlightSummaryActivity) context).fillFareBreakdown(Utils.tripcellModelData);
                                }
                            }

                            notifyDataSetChanged();
                        } else {

                            for (int i = 0; i < listdata.size(); i++) {
                                listdata.get(i).setSelected(false);
                            }
                            listdata.get(position).setSelected(true);

                            if (Utils.isModifyFlow) {
                                if (listdata.get(position).isBundleSelectedInBookingFlow()) {
                                    holder.add_to_departing_flight_text.setText(context.getString(R.string.selected_text));
                                    holder.remove_selected_bundleFare_deleteImage.setVisibility(View.GONE);
                                    holder.add_to_departing_flight_text.setTextColor(Color.parseColor("#C0C0C0"));
                                    holder.selected_bundle_righttick.setVisibility(View.VISIBLE);
                                    holder.add_to_departing_flight_layout.setBackground(context.getResources().getDrawable(R.drawable.selected_bundlefare_gray_color_border));
                                } else {
                                    holder.add_to_departing_flight_text.setText(context.getString(R.string.remove_text));
                                    holder.remove_selected_bundleFare_deleteImage.setVisibility(View.VISIBLE);
                                    holder.selected_bundle_righttick.setVisibility(View.VISIBLE);
                                    holder.add_to_departing_flight_text.setTextColor(ContextCompat.getColor(context, R.color.red));
                                }
                            } else {
                                holder.add_to_departing_flight_text.setText(context.getString(R.string.remove_text));
                                holder.remove_selected_bundleFare_deleteImage.setVisibility(View.VISIBLE);
                                holder.selected_bundle_righttick.setVisibility(View.VISIBLE);
                                holder.add_to_departing_flight_text.setTextColor(ContextCompat.getColor(context, R.color.red));

                            }

                            // Publishes the pick as the first selection, the one the departure
                            // summary and bind comparisons read on this screen.
                            Utils.firstFlightSelectedBundle = listdata.get(position);

                            bundlefaresExpandedView.setVisibility(View.GONE);

                            if (Utils.firstFlightSelectedBundle.value != null) {
                                addedtoFlightText.setText(context.getString(R.string.added_to_departingFlight_text));
                                selectedBundleFarePackage.setText(Utils.returnBundleNameByBundleCode(Utils.firstFlightSelectedBundle.value.bundleCode));
                                String bundleFareColorCode1BundleColor1 = Utils.returnBundleColorcode1ByBundleCode(Utils.firstFlightSelectedBundle.value.bundleCode);
                                String bundleFareColorCode2BundleColor2 = Utils.returnBundleColorcode2ByBundleCode(Utils.firstFlightSelectedBundle.value.bundleCode);
                                int startColor = Color.parseColor(bundleFareColorCode1BundleColor1);
                                int endColor = Color.parseColor(bundleFareColorCode2BundleColor2);
                                int[] colors = {startColor, endColor};
                                GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.BL_TR, colors);
                                gradient.setCornerRadii(new float[]{10 * context.getResources().getDisplayMetrics().density, 10 * context.getResources().getDisplayMetrics().density, 10 * context.getResources().getDisplayMetrics().density, 10 * context.getResources().getDisplayMetrics().density, 10 * context.getResources().getDisplayMetrics().density, 10 * context.getResources().getDisplayMetrics().density, 10 * context.getResources().getDisplayMetrics().density, 10 * context.getResources().getDisplayMetrics().density});
                                float top_left = 10 * context.getResources().getDisplayMetrics().density;
                                float bottom_right = 10 * context.getResources().getDisplayMetrics().density;
                                float top_right = 10 * context.getResources().getDisplayMetrics().density;
                                float bottom_left = 10 * context.getResources().getDisplayMetrics().density;
                                selected_bundleFareView.setBackground(gradient);
                            }
                            bundlefaresCollapseView.setVisibility(View.GONE);
                            bundlefaresExpandedView.setVisibility(View.GONE);
                            selected_bundleFareView.setVisibility(View.VISIBLE);


                            try {
                                if (!"FlightResults".equalsIgnoreCase(previousScreen)) {
                                    if (Utils.isModifyFlow) {
                                        if (!"FlightResults".equalsIgnoreCase(previousScreen)) {
                                            if (((FlightSummaryActivity) context).bookingData != null) {
                                                ((FlightSummaryActivity) context).setModifyData1(((FlightSummaryActivity) context).bookingData);
                                            } else {
                                                ((FlightSummaryActivity) context).setModifyData1(Utils.bookingData);
                                            }
                                        }
                                    } else {
                                        ((FlightSummaryActivity) context).fillFareBreakdown(Utils.tripcellModelData);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Rebinds all cards so every button follows the new flags and
                            // selection.
                            notifyDataSetChanged();


                        }
                    }

                    // single journey modify: return
                    if ("ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                        // Single-journey return modify always writes
                        // Utils.secondFlightSelectedBundle, whatever journeyPosition is. The
                        // button uses returning wording, while the summary text still follows
                        // tripType.
                        if (listdata.get(position).isSelected()) {
                            listdata.get(position).setSelected(false);
                            holder.add_to_departing_flight_text.setText(context.getString(R.string.Adding_bundle_ssrs_returning_flight_button));
                            holder.add_to_departing_flight_layout.setBackground(context.getResources().getDrawable(R.drawable.bundle_action_ssr_border_btn_bg));
                            holder.add_to_departing_flight_text.setTextColor(Color.parseColor("#001489"));
                            Utils.secondFlightSelectedBundle = new BundleOffers();
                            holder.selected_bundle_righttick.setVisibility(View.GONE);

                            if (Utils.isModifyFlow) {
                                if (!"FlightResults".equalsIgnoreCase(previousScreen)) {

                                    if (((FlightSummaryActivity) context).bookingData != null) {
                                        ((FlightSummaryActivity) context).setModifyData1(((FlightSummaryActivity) context).bookingData);
                                    } else {
                                        ((FlightSummaryActivity) context).setModifyData1(Utils.bookingData);
                                    }
                                }
                            } else {
                                ((FlightSummaryActivity) context).fillFareBreakdown(Utils.tripcellModelData);
                            }

                            notifyDataSetChanged();
                        } else {

                            for (int i = 0; i < listdata.size(); i++) {
                                listdata.get(i).setSelected(false);
                            }
                            listdata.get(position).setSelected(true);

                            if (Utils.isModifyFlow) {
                                if (listdata.get(position).isBundleSelectedInBookingFlow()) {
                                    holder.add_to_departing_flight_text.setText(context.getString(R.string.selected_text));
                                    holder.remove_selected_bundleFare_deleteImage.setVisibility(View.GONE);
                                    holder.add_to_departing_flight_text.setTextColor(Color.parseColor("#C0C0C0"));
                                    holder.selected_bundle_righttick.setVisibility(View.VISIBLE);
                                    holder.add_to_departing_flight_layout.setBackground(context.getResources().getDrawable(R.drawable.selected_bundlefare_gray_color_border));
                                } else {
                                    holder.add_to_departing_flight_text.setText(context.getString(R.string.remove_text));
                                    holder.remove_selected_bundleFare_deleteImage.setVisibility(View.VISIBLE);
                                    holder.selected_bundle_righttick.setVisibility(View.VISIBLE);
                                    holder.add_to_departing_flight_text.setTextColor(ContextCompat.getColor(context, R.color.red));
                                }
                            } else {
                                holder.add_to_departing_flight_text.setText(context.getString(R.string.remove_text));
                                holder.remove_selected_bundleFare_deleteImage.setVisibility(View.VISIBLE);
                                holder.selected_bundle_righttick.setVisibility(View.VISIBLE);
                                holder.add_to_departing_flight_text.setTextColor(ContextCompat.getColor(context, R.color.red));

                            }

                            // The second shared selection refers to this item, so the return
                            // comparison at the end of onBindViewHolder marks it.
                            Utils.secondFlightSelectedBundle = listdata.get(position);

                            bundlefaresExpandedView.setVisibility(View.GONE);
                            if (Utils.secondFlightSelectedBundle.value != null) {
                                if (tripType.equalsIgnoreCase("MultiTrip")) {
                                    addedtoFlightText.setText(context.getString(R.string.added_to_departingFlight_text));
                                } else {
                                    addedtoFlightText.setText(context.getString(R.string.added_to_returningFlight_text));
                                }

                                selectedBundleFarePackage.setText(Utils.returnBundleNameByBundleCode(Utils.secondFlightSelectedBundle.value.bundleCode));
                                String bundleFareColorCode1BundleColor1 = Utils.returnBundleColorcode1ByBundleCode(Utils.secondFlightSelectedBundle.value.bundleCode);
                                String bundleFareColorCode2BundleColor2 = Utils.returnBundleColorcode2ByBundleCode(Utils.secondFlightSelectedBundle.value.bundleCode);
                                int startColor = Color.parseColor(bundleFareColorCode1BundleColor1);
                                int endColor = Color.parseColor(bundleFareColorCode2BundleColor2);
                                int[] colors = {startColor, endColor};
                                GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.BL_TR, colors);
                                gradient.setCornerRadii(new float[]{10 * context.getResources().getDisplayMetrics().density, 10 * context.getResources().getDisplayMetrics().density, 10 * context.getResources().getDisplayMetrics().density, 10 * context.getResources().getDisplayMetrics().density, 10 * context.getResources().getDisplayMetrics().density, 10 * context.getResources().getDisplayMetrics().density, 10 * context.getResources().getDisplayMetrics().density, 10 * context.getResources().getDisplayMetrics().density});
                                float top_left = 10 * context.getResources().getDisplayMetrics().density;
                                float bottom_right = 10 * context.getResources().getDisplayMetrics().density;
                                float top_right = 10 * context.getResources().getDisplayMetrics().density;
                                float bottom_left = 10 * context.getResources().getDisplayMetrics().density;
                                selected_bundleFareView.setBackground(gradient);
                            }
                            bundlefaresCollapseView.setVisibility(View.GONE);
                            bundlefaresExpandedView.setVisibility(View.GONE);
                            selected_bundleFareView.setVisibility(View.VISIBLE);

                            if (Utils.isModifyFlow) {
                                if (!"FlightResults".equalsIgnoreCase(previousScreen)) {
                                    if (((FlightSummaryActivity) context).bookingData != null) {
                                        ((FlightSummaryActivity) context).setModifyData1(((FlightSummaryActivity) context).bookingData);
                                    } else {
                                        ((FlightSummaryActivity) context).setModifyData1(Utils.bookingData);
                                    }
                                }
                            } else {
                                ((FlightSummaryActivity) context).fillFareBreakdown(Utils.tripcellModelData);
                            }

                            notifyDataSetChanged();
                        }
                    }


                }
            }
        });

        // Clickability pass, run on every bind. In the normal flow every card is clickable and no
        // item is treated as part of an existing booking.
        if (!"ModifyFlightDeparture".equalsIgnoreCase(previousScreen) && !"ModifyFlightReturn".equalsIgnoreCase(previousScreen) && !Utils.isModifyFlow) {
            boolean isclickable = true;
            listdata.get(position).setClicable(isclickable);

            // Clears the booking-flow flag on all items, so no item carries the modify-only
            // selected look into this flow.
            for (int i = 0; i < listdata.size(); i++) {
                listdata.get(i).setBundleSelectedInBookingFlow(false);
            }

        } else if (Utils.selectedBundleFareDataInBookingFlow.size() > 0) {
            // Modify paths with bundles from the existing booking. For each booked entry, this
            // card matches if it has the same flight reference and the same bundle code, where the
            // booked fee code is mapped to a bundle code with returnBundleCodeByFeeCode.
            for (int j = 0; j < Utils.selectedBundleFareDataInBookingFlow.size(); j++) {
                List<String> parts = Arrays.asList(Utils.selectedBundleFareDataInBookingFlow.get(j).getSelectedFlightReference().split(" "));
                try {
                    // Flight references are compared ignoring case; a card on another flight is
                    // left alone for this entry.
                    if (Utils.selectedBundleFareDataInBookingFlow.get(j).getBookingSelectedJourneySector().equalsIgnoreCase(listdata.get(position).getFlightReference())) {
                        if (listdata.get(position).value.bundleCode.equalsIgnoreCase(returnBundleCodeByFeeCode(Utils.selectedBundleFareDataInBookingFlow.get(j).getSelectedBundleFeeCode()))) {
                            // Two journeys: if this journey has no shared selection yet, the
                            // booked card is adopted as that selection, shown with the gray
                            // selected look, and every item is flagged booking-flow. If a
                            // selection already exists, only the flags are set. The item's
                            // selected flag is never set here, so the final block shows it through
                            // the bundle-code comparison instead.
                            if (selectedFlightListData.size() == 2) {
                                // journeyPosition 0 with no first selection yet: the booked card
                                // becomes the first selection.
                                if (journeyPosition == 0 && Utils.firstFlightSelectedBundle.value == null) {
                                    holder.add_to_departing_flight_text.setText(context.getString(R.string.selected_text));
                                    holder.selected_bundle_righttick.setVisibility(View.VISIBLE);
                                    holder.add_to_departing_flight_text.setTextColor(Color.parseColor("#C0C0C0"));
                                    holder.add_to_departing_flight_layout.setBackground(context.getResources().getDrawable(R.drawable.selected_bundlefare_gray_color_border));

                                    if (journeyPosition == 0 && listdata.size() > 0) {
                                        Utils.firstFlightSelectedBundle = listdata.get(position);
                                        for (int i = 0; i < listdata.size(); i++) {
                                            listdata.get(i).setBundleSelectedInBookingFlow(true);
                                        }
                                    } else if (journeyPosition == 1 && listdata.size() > 0) {
                                        Utils.secondFlightSelectedBundle = listdata.get(position);
                                    }
                                } else if (journeyPosition == 0 && Utils.firstFlightSelectedBundle.value != null) {
                                    if (journeyPosition == 0 && listdata.size() > 0) {

                                        for (int i = 0; i < listdata.size(); i++) {
                                            listdata.get(i).setBundleSelectedInBookingFlow(true);
                                        }

                                    }
                                }

                                // Same adoption for journeyPosition 1 and
                                // Utils.secondFlightSelectedBundle; the flags are set on every
                                // item of this list.
                                if (journeyPosition == 1 && Utils.secondFlightSelectedBundle.value == null) {
                                    holder.add_to_departing_flight_text.setText(context.getString(R.string.selected_text));
                                    holder.selected_bundle_righttick.setVisibility(View.VISIBLE);
                                    holder.add_to_departing_flight_text.setTextColor(Color.parseColor("#C0C0C0"));
                                    holder.add_to_departing_flight_layout.setBackground(context.getResources().getDrawable(R.drawable.selected_bundlefare_gray_color_border));

                                    if (journeyPosition == 0 && listdata.size() > 0) {
                                        Utils.firstFlightSelectedBundle = listdata.get(position);

                                    } else if (journeyPosition == 1 && listdata.size() > 0) {
                                        Utils.secondFlightSelectedBundle = listdata.get(position);

                                        for (int i = 0; i < listdata.size(); i++) {
                                            listdata.get(i).setBundleSelectedInBookingFlow(true);
                                        }

                                    }
                                } else if (journeyPosition == 1 && Utils.secondFlightSelectedBundle.value != null) {
                                    if (journeyPosition == 1 && listdata.size() > 0) {

                                        for (int i = 0; i < listdata.size(); i++) {
                                            listdata.get(i).setBundleSelectedInBookingFlow(true);
                                        }

                                    }

                                }


                            } else {


                                // Single journey: "ModifyFlightDeparture" and "FlightResults" work
                                // on the first selection, and the adoption happens only when
                                // journeyPosition is 0.
                                if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "FlightResults".equalsIgnoreCase(previousScreen)) {
                                    if (Utils.firstFlightSelectedBundle.value == null) {
                                        holder.add_to_departing_flight_text.setText(context.getString(R.string.selected_text));
                                        holder.selected_bundle_righttick.setVisibility(View.VISIBLE);
                                        holder.add_to_departing_flight_text.setTextColor(Color.parseColor("#C0C0C0"));
                                        holder.add_to_departing_flight_layout.setBackground(context.getResources().getDrawable(R.drawable.selected_bundlefare_gray_color_border));
                                        if (journeyPosition == 0 && listdata.size() > 0) {
                                            Utils.firstFlightSelectedBundle = listdata.get(position);
                                            for (int i = 0; i < listdata.size(); i++) {
                                                listdata.get(i).setBundleSelectedInBookingFlow(true);
                                            }

                                        }
                                    } else if (Utils.firstFlightSelectedBundle.value != null) {

                                        if (journeyPosition == 0 && listdata.size() > 0) {
                                            for (int i = 0; i < listdata.size(); i++) {
                                                listdata.get(i).setBundleSelectedInBookingFlow(true);
                                            }

                                        }


                                    }
                                }

                                // "ModifyFlightReturn" adopts the booked card into
                                // Utils.secondFlightSelectedBundle. The writes happen only when
                                // journeyPosition is 0, which is the value this single-journey
                                // list is checked against.
                                if ("ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {

                                    if (Utils.secondFlightSelectedBundle.value == null) {
                                        holder.add_to_departing_flight_text.setText(context.getString(R.string.selected_text));
                                        holder.selected_bundle_righttick.setVisibility(View.VISIBLE);
                                        holder.add_to_departing_flight_text.setTextColor(Color.parseColor("#C0C0C0"));
                                        holder.add_to_departing_flight_layout.setBackground(context.getResources().getDrawable(R.drawable.selected_bundlefare_gray_color_border));
                                        if (journeyPosition == 0 && listdata.size() > 0) {
                                            Utils.secondFlightSelectedBundle = listdata.get(position);

                                            for (int i = 0; i < listdata.size(); i++) {
                                                listdata.get(i).setBundleSelectedInBookingFlow(true);
                                            }
                                        }

                                    } else if (Utils.secondFlightSelectedBundle.value != null) {

                                        if (journeyPosition == 0 && listdata.size() > 0) {
                                            for (int i = 0; i < listdata.size(); i++) {
                                                listdata.get(i).setBundleSelectedInBookingFlow(true);
                                            }

                                        }

                                    }
                                }

                            }

                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
            // check after select
            if (Utils.selectedBundleFareDataInBookingFlow.size() > 0) {
                for (int i = 0; i < Utils.selectedBundleFareDataInBookingFlow.size(); i++) {
                    List<String> parts = Arrays.asList(Utils.selectedBundleFareDataInBookingFlow.get(i).getSelectedFlightReference().split(" "));
                    // Booked entries for this card's flight decide its clickability. When several
                    // match, the last one processed wins.
                    if (Utils.selectedBundleFareDataInBookingFlow.get(i).getBookingSelectedJourneySector().equalsIgnoreCase(listdata.get(position).getFlightReference()) && !listdata.get(position).value.bundlePrices.isEmpty()) {
                        // Only the first price entry's total is compared. A card with an empty
                        // bundlePrices is skipped here and keeps its clickability.
                        if (listdata.get(position).value.bundlePrices.get(0).totalPrice >= Utils.selectedBundleFareDataInBookingFlow.get(i).getBookingFlowSelectedAmount()) {
                            // Price rule: a card priced at least as high as the booked bundle
                            // stays clickable unless it is the selected one, and a cheaper card is
                            // locked. For example, with a booked amount of 10.0, an unselected
                            // 15.0 card is clickable, while a selected 15.0 card and an 8.0 card
                            // are not.
                            if (listdata.get(position).isSelected()) {
                                listdata.get(position).setClicable(false);
                            } else {
                                listdata.get(position).setClicable(true);
                            }
                        } else {
                            listdata.get(position).setClicable(false);
                        }
                    }

                }
            } else {
                // No booked bundles: the card is clickable.
                listdata.get(position).setClicable(true);
            }
            // Totals are rebuilt on every bind in this branch, so each card redraw calls the
            // activity again.
            if (Utils.isModifyFlow) {
                if (!"FlightResults".equalsIgnoreCase(previousScreen)) {
                    if (((FlightSummaryActivity) context).bookingData != null) {
                        ((FlightSummaryActivity) context).setModifyData1(((FlightSummaryActivity) context).bookingData);
                    } else {
                        ((FlightSummaryActivity) context).setModifyData1(Utils.bookingData);
                    }
                }
            } else {
                ((FlightSummaryActivity) context).fillFareBreakdown(Utils.tripcellModelData);
            }
        } else {
            // Modify screens or modify flow without booked bundles: the card is clickable.
            listdata.get(position).setClicable(true);
        }
        // Final block: the button look follows the item's selected and booking-flow flags, and for
        // unselected cards the shared selections and clickability.
        if (listdata.get(position).isSelected()) {


            // Modify flow applies the price rule again for the selected card, so a selected card
            // with a matching booked entry ends up not clickable. Here the first price entry is
            // read without an empty check, and the catch keeps the earlier value.
            if (Utils.isModifyFlow) {
                try {
                    if (Utils.selectedBundleFareDataInBookingFlow != null && Utils.selectedBundleFareDataInBookingFlow.size() > 0) {
                        for (int i = 0; i < Utils.selectedBundleFareDataInBookingFlow.size(); i++) {
                            if (Utils.selectedBundleFareDataInBookingFlow.get(i).getBookingSelectedJourneySector().equalsIgnoreCase(listdata.get(position).getFlightReference())) {
                                if (listdata.get(position).value.bundlePrices.get(0).totalPrice >= Utils.selectedBundleFareDataInBookingFlow.get(i).getBookingFlowSelectedAmount()) {
                                    if (listdata.get(position).isSelected()) {
                                        listdata.get(position).setClicable(false);
                                    } else {
                                        listdata.get(position).setClicable(true);
                                    }
                                } else {
                                    listdata.get(position).setClicable(false);
                                }
                            }

                        }
                    } else {
                        boolean isclickable = true;
                        listdata.get(position).setClicable(isclickable);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Selected and already part of the booking: gray selected look without the delete
                // icon. Selected but newly chosen: red remove label with the delete icon.
                if (listdata.get(position).isBundleSelectedInBookingFlow()) {
                    holder.add_to_departing_flight_text.setText(context.getString(R.string.selected_text));
                    holder.remove_selected_bundleFare_deleteImage.setVisibility(View.GONE);
                    holder.add_to_departing_flight_text.setTextColor(Color.parseColor("#C0C0C0"));
                    holder.selected_bundle_righttick.setVisibility(View.VISIBLE);
                    holder.add_to_departing_flight_layout.setBackground(context.getResources().getDrawable(R.drawable.selected_bundlefare_gray_color_border));
                } else {
                    holder.add_to_departing_flight_text.setText(context.getString(R.string.remove_text));
                    holder.remove_selected_bundleFare_deleteImage.setVisibility(View.VISIBLE);
                    holder.add_to_departing_flight_text.setTextColor(ContextCompat.getColor(context, R.color.red));
                    holder.selected_bundle_righttick.setVisibility(View.VISIBLE);
                }
            } else {
                // Outside modify flow, a selected card always shows the remove look with the tick.
                holder.add_to_departing_flight_text.setText(context.getString(R.string.remove_text));
                holder.remove_selected_bundleFare_deleteImage.setVisibility(View.VISIBLE);
                holder.add_to_departing_flight_text.setTextColor(ContextCompat.getColor(context, R.color.red));
                holder.selected_bundle_righttick.setVisibility(View.VISIBLE);
            }


        } else {
            // Unselected cards start with the delete icon hidden; no branch below shows it.
            holder.remove_selected_bundleFare_deleteImage.setVisibility(View.GONE);
            // Unselected card on a modify screen or in modify flow. First the price rule sets
            // clickability. Then the card shows "selected" when its bundle code equals the shared
            // selection for its journey, which is the case for a booked bundle adopted above.
            // Otherwise it shows the add label in the normal or gray colors, depending on
            // clickability.
            if (("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) || Utils.isModifyFlow) {
                try {
                    if (Utils.selectedBundleFareDataInBookingFlow != null && Utils.selectedBundleFareDataInBookingFlow.size() > 0) {
                        for (int i = 0; i < Utils.selectedBundleFareDataInBookingFlow.size(); i++) {
                            if (Utils.selectedBundleFareDataInBookingFlow.get(i).getBookingSelectedJourneySector().equalsIgnoreCase(listdata.get(position).getFlightReference())) {
                                if (listdata.get(position).value.bundlePrices.get(0).totalPrice >= Utils.selectedBundleFareDataInBookingFlow.get(i).getBookingFlowSelectedAmount()) {
                                    if (listdata.get(position).isSelected()) {
                                        listdata.get(position).setClicable(false);
                                    } else {
                                        listdata.get(position).setClicable(true);
                                    }
                                } else {
                                    listdata.get(position).setClicable(false);
                                }
                            }

                        }
                    } else {
                        boolean isclickable = true;
                        listdata.get(position).setClicable(isclickable);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Two journeys: journeyPosition picks the first or second shared selection to
                // compare against.
                if (selectedFlightListData.size() == 2) {
                    if (journeyPosition == 0) {

                        holder.remove_selected_bundleFare_deleteImage.setVisibility(View.GONE);
                        if (Utils.firstFlightSelectedBundle.value != null && listdata.get(position).value.bundleCode.equalsIgnoreCase(Utils.firstFlightSelectedBundle.value.bundleCode)) {
                            holder.add_to_departing_flight_text.setText(context.getString(R.string.selected_text));
                            holder.add_to_departing_flight_text.setTextColor(Color.parseColor("#C0C0C0"));
                            holder.selected_bundle_righttick.setVisibility(View.VISIBLE);
                            holder.add_to_departing_flight_layout.setBackground(context.getResources().getDrawable(R.drawable.selected_bundlefare_gray_color_border));
                        } else {
                            holder.add_to_departing_flight_text.setText(context.getString(R.string.Adding_bundle_ssrs_departure_flight_button));
                            if (listdata.get(position).isClicable()) {
                                holder.add_to_departing_flight_layout.setBackground(context.getResources().getDrawable(R.drawable.bundle_action_ssr_border_btn_bg));
                                holder.add_to_departing_flight_text.setTextColor(Color.parseColor("#001489"));
                            } else {
                                holder.add_to_departing_flight_layout.setBackground(context.getResources().getDrawable(R.drawable.selected_bundlefare_gray_color_border));
                                holder.add_to_departing_flight_text.setTextColor(Color.parseColor("#C0C0C0"));
                            }
                            holder.selected_bundle_righttick.setVisibility(View.GONE);
                        }
                    } else {
                        holder.remove_selected_bundleFare_deleteImage.setVisibility(View.GONE);
                        if (Utils.secondFlightSelectedBundle.value != null && listdata.get(position).value.bundleCode.equalsIgnoreCase(Utils.secondFlightSelectedBundle.value.bundleCode)) {
                            holder.add_to_departing_flight_text.setText(context.getString(R.string.selected_text));
                            holder.selected_bundle_righttick.setVisibility(View.VISIBLE);
                            holder.add_to_departing_flight_text.setTextColor(Color.parseColor("#C0C0C0"));
                            holder.add_to_departing_flight_layout.setBackground(context.getResources().getDrawable(R.drawable.selected_bundlefare_gray_color_border));
                        } else {
                            if (tripType.equalsIgnoreCase("MultiTrip")) {
                                holder.add_to_departing_flight_text.setText(context.getString(R.string.Adding_bundle_ssrs_departure_flight_button));
                            } else {
                                holder.add_to_departing_flight_text.setText(context.getString(R.string.Adding_bundle_ssrs_returning_flight_button));
                            }
                            if (listdata.get(position).isClicable()) {
                                holder.add_to_departing_flight_layout.setBackground(context.getResources().getDrawable(R.drawable.bundle_action_ssr_border_btn_bg));
                                holder.add_to_departing_flight_text.setTextColor(Color.parseColor("#001489"));
                            } else {
                                holder.add_to_departing_flight_layout.setBackground(context.getResources().getDrawable(R.drawable.selected_bundlefare_gray_color_border));
                                holder.add_to_departing_flight_text.setTextColor(Color.parseColor("#C0C0C0"));
                            }
                            holder.selected_bundle_righttick.setVisibility(View.GONE);
                        }
                    }

                } else {
                    // Single journey: departure and "FlightResults" compare against the first
                    // selection.
                    if (("ModifyFlightDeparture".equalsIgnoreCase(previousScreen)) || "FlightResults".equalsIgnoreCase(previousScreen)) {
                        holder.remove_selected_bundleFare_deleteImage.setVisibility(View.GONE);
                        if (Utils.firstFlightSelectedBundle.value != null && listdata.get(position).value.bundleCode.equalsIgnoreCase(Utils.firstFlightSelectedBundle.value.bundleCode)) {
                            holder.add_to_departing_flight_text.setText(context.getString(R.string.selected_text));
                            holder.selected_bundle_righttick.setVisibility(View.VISIBLE);
                            holder.add_to_departing_flight_text.setTextColor(Color.parseColor("#C0C0C0"));
                            holder.selected_bundle_righttick.setVisibility(View.VISIBLE);
                            holder.add_to_departing_flight_layout.setBackground(context.getResources().getDrawable(R.drawable.selected_bundlefare_gray_color_border));
                        } else {

                            holder.add_to_departing_flight_text.setText(context.getString(R.string.Adding_bundle_ssrs_departure_flight_button));
                            if (listdata.get(position).isClicable()) {
                                holder.add_to_departing_flight_layout.setBackground(context.getResources().getDrawable(R.drawable.bundle_action_ssr_border_btn_bg));
                                holder.add_to_departing_flight_text.setTextColor(Color.parseColor("#001489"));
                            } else {
                                holder.add_to_departing_flight_layout.setBackground(context.getResources().getDrawable(R.drawable.selected_bundlefare_gray_color_border));
                                holder.add_to_departing_flight_text.setTextColor(Color.parseColor("#C0C0C0"));
                            }
                            holder.selected_bundle_righttick.setVisibility(View.GONE);
                        }
                    }

                    // "ModifyFlightReturn" compares against the second selection and uses
                    // returning wording on the add button.
                    if ("ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                        holder.remove_selected_bundleFare_deleteImage.setVisibility(View.GONE);
                        if (Utils.secondFlightSelectedBundle.value != null && listdata.get(position).value.bundleCode.equalsIgnoreCase(Utils.secondFlightSelectedBundle.value.bundleCode)) {
                            holder.add_to_departing_flight_text.setText(context.getString(R.string.selected_text));
                            holder.selected_bundle_righttick.setVisibility(View.VISIBLE);
                            holder.add_to_departing_flight_text.setTextColor(Color.parseColor("#C0C0C0"));
                            holder.selected_bundle_righttick.setVisibility(View.VISIBLE);
                            holder.add_to_departing_flight_layout.setBackground(context.getResources().getDrawable(R.drawable.selected_bundlefare_gray_color_border));
                        } else {
                            holder.add_to_departing_flight_text.setText(context.getString(R.string.Adding_bundle_ssrs_returning_flight_button));
                            if (listdata.get(position).isClicable()) {
                                holder.add_to_departing_flight_layout.setBackground(context.getResources().getDrawable(R.drawable.bundle_action_ssr_border_btn_bg));
                                holder.add_to_departing_flight_text.setTextColor(Color.parseColor("#001489"));
                            } else {
                                holder.add_to_departing_flight_layout.setBackground(context.getResources().getDrawable(R.drawable.selected_bundlefare_gray_color_border));
                                holder.add_to_departing_flight_text.setTextColor(Color.parseColor("#C0C0C0"));
                            }
                            holder.selected_bundle_righttick.setVisibility(View.GONE);
                        }
                    }
                }


            } else {

                // Normal flow, unselected card: the plain add look. Journeys after the first use
                // MultiTrip or returning wording.
                if (journeyPosition == 0) {
                    holder.remove_selected_bundleFare_deleteImage.setVisibility(View.GONE);
                    holder.add_to_departing_flight_text.setText(context.getString(R.string.Adding_bundle_ssrs_departure_flight_button));
                    holder.add_to_departing_flight_layout.setBackground(context.getResources().getDrawable(R.drawable.bundle_action_ssr_border_btn_bg));
                    holder.add_to_departing_flight_text.setTextColor(Color.parseColor("#001489"));
                    holder.selected_bundle_righttick.setVisibility(View.GONE);
                } else {
                    holder.remove_selected_bundleFare_deleteImage.setVisibility(View.GONE);
                    if (tripType.equalsIgnoreCase("MultiTrip")) {
                        holder.add_to_departing_flight_text.setText(context.getString(R.string.Adding_bundle_ssrs_departure_flight_button));
                    } else {
                        holder.add_to_departing_flight_text.setText(context.getString(R.string.Adding_bundle_ssrs_returning_flight_button));
                    }
                    holder.add_to_departing_flight_layout.setBackground(context.getResources().getDrawable(R.drawable.bundle_action_ssr_border_btn_bg));
                    holder.add_to_departing_flight_text.setTextColor(Color.parseColor("#001489"));
                    holder.selected_bundle_righttick.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Maps a fee code to a bundle code, ignoring case. Settings entries are searched first, and
     * the first bundlefeecode match wins. Only if none matches is
     * Utils.getBundleFareDetailsResponseData searched by feeCode. Returns "" when neither matches,
     * and also when an exception is caught before a match, for example on a null bundlefeecode.
     */
    public String returnBundleCodeByFeeCode(String feeCode) {
        boolean bEqualFeeCodeBundleCodeExitedInSettings = false;
        String bundleCode = "";

        try {

            if (Utils.bundleFareDetailsSettingsData != null && Utils.bundleFareDetailsSettingsData.bundleData != null && Utils.bundleFareDetailsSettingsData.bundleData.size() > 0) {
                for (int i = 0; i < Utils.bundleFareDetailsSettingsData.bundleData.size(); i++) {
                    if (Utils.bundleFareDetailsSettingsData.bundleData.get(i).bundlefeecode.equalsIgnoreCase(feeCode)) {
                        bundleCode = Utils.bundleFareDetailsSettingsData.bundleData.get(i).bundlecode;
                        bEqualFeeCodeBundleCodeExitedInSettings = true;
                        break;
                    }
                }

            }
            if (!bEqualFeeCodeBundleCodeExitedInSettings) {
                // The fallback calls equalsIgnoreCase on feeCode, so it needs a non-null argument.
                // Entries with a null or blank feeCode are skipped.
                if (Utils.getBundleFareDetailsResponseData != null && !Utils.getBundleFareDetailsResponseData.isEmpty()) {
                    for (int j = 0; j < Utils.getBundleFareDetailsResponseData.size(); j++) {
                        if (Utils.getBundleFareDetailsResponseData.get(j).feeCode != null && !Utils.getBundleFareDetailsResponseData.get(j).feeCode.isEmpty()) {
                            if (feeCode.equalsIgnoreCase(Utils.getBundleFareDetailsResponseData.get(j).feeCode)) {
                                bundleCode = Utils.getBundleFareDetailsResponseData.get(j).bundleCode;
                                break;
                            }
                        }
                    }
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        return bundleCode;


    }

    /**
     * The argument is matched against settings bundlefeecode values, whatever its name says. The
     * mapped bundlecode then finds the first card in listdata, and that card's first price entry
     * totalPrice is returned. For example, a card with prices [20.0, 10.0] gives 20.0. With no
     * settings match, only a card with an empty bundle code can match. Returns 0.0 otherwise.
     */
    public double returnBundleCodeAmountByBundleCode(String bundleCode) {

        double amount = 0.0;
        String bumdleCodeCompare = "";

        try {
            try {
                if (Utils.bundleFareDetailsSettingsData != null && Utils.bundleFareDetailsSettingsData.bundleData != null && Utils.bundleFareDetailsSettingsData.bundleData.size() > 0) {
                    for (int i = 0; i < Utils.bundleFareDetailsSettingsData.bundleData.size(); i++) {
                        if (Utils.bundleFareDetailsSettingsData.bundleData.get(i).bundlefeecode.equalsIgnoreCase(bundleCode)) {
                            bumdleCodeCompare = Utils.bundleFareDetailsSettingsData.bundleData.get(i).bundlecode;
                            break;
                        }
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (listdata.size() > 0) {

                for (int j = 0; j < listdata.size(); j++) {
                    if (listdata.get(j).value.bundleCode.equalsIgnoreCase(bumdleCodeCompare)) {
                        if (listdata.get(j).value.bundlePrices.size() > 0) {
                            amount = listdata.get(j).value.bundlePrices.get(0).totalPrice;
                        }
                        // The first card with the code ends the search even when it has no prices,
                        // leaving 0.0.
                        break;
                    }
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        return amount;

    }

    /**
     * Price shown on a card. For the first card whose bundle code matches, ignoring case, it sums
     * totalPrice over the price entries whose passengerType is "ADT". For example, ADT 12.5, ADT
     * 12.5 and CHD 8.0 give "25.0". A match with no ADT entries, or no matching card, gives "0.0".
     * A caught exception, such as on a null passengerType, gives "".
     */
    public String returnBundleAmount(String bundleCode) {
        try {
            double gerenalfare = 0.0;
            for (int i = 0; i < listdata.size(); i++) {
                if (listdata.get(i).value.bundleCode.equalsIgnoreCase(bundleCode)) {
                    double amount = 0;
                    if (!listdata.get(i).value.bundlePrices.isEmpty() && listdata.get(i).value.bundlePrices.size() > 0) {
                        for (int j = 0; j < listdata.get(i).value.bundlePrices.size(); j++) {
                            if (listdata.get(i).value.bundlePrices.get(j).passengerType.toUpperCase().equalsIgnoreCase("ADT")) {
                                amount = amount + listdata.get(i).value.bundlePrices.get(j).totalPrice;
                            }
                        }
                    }

                    return String.valueOf(amount);

                }
            }
            return String.valueOf(gerenalfare);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";

    }


    /**
     * Localized description of the settings benefit that lists ssrCode, ignoring case. The first
     * match fixes the result, and descriptionExisted blocks later writes. Before that, each
     * non-matching code sets the result to ssrCode. For example, codes [A, B] with ssrCode B: A
     * sets "B", then B sets the description. An unknown bundle code returns ssrCode, and missing
     * settings return "".
     */
    public String checkDescriptionBasedOnBundleCode(String bundleCode, String ssrCode) {
        boolean matchBundleCode = false;
        String data = "";

        try {

            if (Utils.bundleFareDetailsSettingsData != null && Utils.bundleFareDetailsSettingsData.bundleData != null && Utils.bundleFareDetailsSettingsData.bundleData.size() > 0) {
                boolean descriptionExisted = false;
                for (int i = 0; i < Utils.bundleFareDetailsSettingsData.bundleData.size(); i++) {
                    if (Utils.bundleFareDetailsSettingsData.bundleData.get(i).bundlecode.equalsIgnoreCase(bundleCode)) {
                        for (int j = 0; j < Utils.bundleFareDetailsSettingsData.bundleData.get(i).benefits.size(); j++) {
                            if (Utils.bundleFareDetailsSettingsData.bundleData.get(i).benefits.get(j).ssrcode != null && Utils.bundleFareDetailsSettingsData.bundleData.get(i).benefits.get(j).ssrcode.size() > 0) {
                                for (int k = 0; k < Utils.bundleFareDetailsSettingsData.bundleData.get(i).benefits.get(j).ssrcode.size(); k++) {
                                    // Stays false across all settings entries and benefits until a
                                    // match, so only the first match writes the description.
                                    if (!descriptionExisted) {
                                        if (Utils.bundleFareDetailsSettingsData.bundleData.get(i).benefits.get(j).ssrcode.get(k).equalsIgnoreCase(ssrCode)) {
                                            if (Utils.languagelocale != null) {
                                                if (Utils.languagelocale.equals("ar")) {
                                                    data = Utils.bundleFareDetailsSettingsData.bundleData.get(i).benefits.get(j).description.ar;
                                                } else {
                                                    data = Utils.bundleFareDetailsSettingsData.bundleData.get(i).benefits.get(j).description.en;
                                                }
                                            } else if (Utils.devicelocale != null) {
                                                if (Utils.devicelocale.equals("ar")) {
                                                    data = Utils.bundleFareDetailsSettingsData.bundleData.get(i).benefits.get(j).description.ar;
                                                } else {
                                                    data = Utils.bundleFareDetailsSettingsData.bundleData.get(i).benefits.get(j).description.en;
                                                }
                                            } else {
                                                // With both locale fields null, this leaves only the
                                                // code loop, descriptionExisted stays false, and the
                                                // scan continues. The result is then ssrCode or "".
                                                break;
                                            }
                                            descriptionExisted = true;
                                        } else {
                                            // Non-matching codes keep overwriting with ssrCode
                                            // until a match, so a bundle that lists codes but not
                                            // this one returns ssrCode.
                                            data = ssrCode;
                                        }
                                    }
                                }
                            }
                        }
                        matchBundleCode = true;
                    }
                }
                // Set once any entry matches, even one that lists no codes; in that case the
                // result stays "".
                if (!matchBundleCode) {
                    data = ssrCode;
                }

            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        return data;
    }


    /**
     * Same search as checkDescriptionBasedOnBundleCode, but returns the localized descriptionData
     * text. A matching benefit whose descriptionData is null throws, and the catch returns
     * whatever had been set before the match.
     */
    public String checkbundleDescriptionDataBasedOnBundleCode(String bundleCode, String ssrCode) {
        boolean matchBundleCode = false;
        String data = "";

        try {

            if (Utils.bundleFareDetailsSettingsData != null && Utils.bundleFareDetailsSettingsData.bundleData != null && Utils.bundleFareDetailsSettingsData.bundleData.size() > 0) {
                boolean descriptionExisted = false;
                for (int i = 0; i < Utils.bundleFareDetailsSettingsData.bundleData.size(); i++) {
                    if (Utils.bundleFareDetailsSettingsData.bundleData.get(i).bundlecode.equalsIgnoreCase(bundleCode)) {
                        for (int j = 0; j < Utils.bundleFareDetailsSettingsData.bundleData.get(i).benefits.size(); j++) {
                            if (Utils.bundleFareDetailsSettingsData.bundleData.get(i).benefits.get(j).ssrcode != null && Utils.bundleFareDetailsSettingsData.bundleData.get(i).benefits.get(j).ssrcode.size() > 0) {
                                for (int k = 0; k < Utils.bundleFareDetailsSettingsData.bundleData.get(i).benefits.get(j).ssrcode.size(); k++) {
                                    if (!descriptionExisted) {
                                        if (Utils.bundleFareDetailsSettingsData.bundleData.get(i).benefits.get(j).ssrcode.get(k).equalsIgnoreCase(ssrCode)) {
                                            if (Utils.languagelocale != null) {
                                                if (Utils.languagelocale.equals("ar")) {
                                                    data = Utils.bundleFareDetailsSettingsData.bundleData.get(i).benefits.get(j).descriptionData.ar;
                                                } else {
                                                    data = Utils.bundleFareDetailsSettingsData.bundleData.get(i).benefits.get(j).descriptionData.en;
                                                }
                                            } else if (Utils.devicelocale != null) {
                                                if (Utils.devicelocale.equals("ar")) {
                                                    data = Utils.bundleFareDetailsSettingsData.bundleData.get(i).benefits.get(j).descriptionData.ar;
                                                } else {
                                                    data = Utils.bundleFareDetailsSettingsData.bundleData.get(i).benefits.get(j).descriptionData.en;
                                                }
                                            } else {
                                                break;
                                            }
                                            descriptionExisted = true;
                                        } else {
                                            data = ssrCode;
                                        }
                                    }
                                }
                            }
                        }
                        matchBundleCode = true;
                    }
                }
                if (!matchBundleCode) {
                    data = ssrCode;
                }

            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        return data;
    }

    /**
     * Icon URL of a benefit that lists ssrCode, ignoring case. The break leaves only the code
     * loop, so a later benefit that also lists the code replaces the URL, and non-matching codes
     * leave it alone. Returns "" when the bundle is listed but no benefit has the code, ssrCode
     * itself when the bundle code is not in the settings, and "" without settings.
     */
    public String checkbundleIconUrlBasedOnBundleCode(String bundleCode, String ssrCode) {
        boolean matchedBundleCode = false;
        String data = "";

        try {

            if (Utils.bundleFareDetailsSettingsData != null && Utils.bundleFareDetailsSettingsData.bundleData != null && Utils.bundleFareDetailsSettingsData.bundleData.size() > 0) {
                for (int i = 0; i < Utils.bundleFareDetailsSettingsData.bundleData.size(); i++) {
                    if (Utils.bundleFareDetailsSettingsData.bundleData.get(i).bundlecode.equalsIgnoreCase(bundleCode)) {
                        for (int j = 0; j < Utils.bundleFareDetailsSettingsData.bundleData.get(i).benefits.size(); j++) {
                            if (Utils.bundleFareDetailsSettingsData.bundleData.get(i).benefits.get(j).ssrcode != null && Utils.bundleFareDetailsSettingsData.bundleData.get(i).benefits.get(j).ssrcode.size() > 0) {
                                for (int k = 0; k < Utils.bundleFareDetailsSettingsData.bundleData.get(i).benefits.get(j).ssrcode.size(); k++) {
                                    if (Utils.bundleFareDetailsSettingsData.bundleData.get(i).benefits.get(j).ssrcode.get(k).equalsIgnoreCase(ssrCode)) {


                                        data = Utils.bundleFareDetailsSettingsData.bundleData.get(i).benefits.get(j).iconURL;
                                        // Leaves only the code loop of this benefit; the benefit
                                        // and entry loops keep going.
                                        break;

                                    }

                                }
                            }
                        }
                        matchedBundleCode = true;
                    }
                }
                if (!matchedBundleCode) {
                    data = ssrCode;
                }

            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        return data;
    }

    /**
     * First color of the bundle whose benefits list ssrCode, ignoring case, or a fixed fallback
     * color string otherwise. The first match is final, because descriptionExisted blocks later
     * writes. Returns "" without settings, or when the matching bundle's benefits list no codes.
     * An unknown bundle code gets the fallback.
     */
    public String assigBundleColorCode1(String bundleCode, String ssrCode) {
        boolean matchBundleCode = false;
        String data = "";

        try {

            if (Utils.bundleFareDetailsSettingsData != null && Utils.bundleFareDetailsSettingsData.bundleData != null && Utils.bundleFareDetailsSettingsData.bundleData.size() > 0) {
                boolean descriptionExisted = false;
                for (int i = 0; i < Utils.bundleFareDetailsSettingsData.bundleData.size(); i++) {
                    if (Utils.bundleFareDetailsSettingsData.bundleData.get(i).bundlecode.equalsIgnoreCase(bundleCode)) {
                        for (int j = 0; j < Utils.bundleFareDetailsSettingsData.bundleData.get(i).benefits.size(); j++) {
                            if (Utils.bundleFareDetailsSettingsData.bundleData.get(i).benefits.get(j).ssrcode != null && Utils.bundleFareDetailsSettingsData.bundleData.get(i).benefits.get(j).ssrcode.size() > 0) {
                                for (int k = 0; k < Utils.bundleFareDetailsSettingsData.bundleData.get(i).benefits.get(j).ssrcode.size(); k++) {
                                    if (!descriptionExisted) {
                                        if (Utils.bundleFareDetailsSettingsData.bundleData.get(i).benefits.get(j).ssrcode.get(k).equalsIgnoreCase(ssrCode)) {
                                            data = Utils.bundleFareDetailsSettingsData.bundleData.get(i).bundlecolor1;
                                            descriptionExisted = true;
                                        } else {
                                            // Until a match, each non-matching code sets the
                                            // fallback, so a listed bundle without this code
                                            // returns the fallback.
                                            data = "#FF8C00";
                                        }
                                    }
                                }
                            }
                        }
                        matchBundleCode = true;
                    }
                }
                if (!matchBundleCode) {
                    data = "#FF8C00";
                }

            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        return data;
    }

    /**
     * Second color, with the same inputs as assigBundleColorCode1 but a different search rule. The
     * break leaves only the code loop, and no flag carries over between benefits, so the last
     * benefit that lists any code decides: bundlecolor2 if one of its codes matches, the fallback
     * if not. For example, benefits [[B], [A]] with ssrCode A give bundlecolor2.
     */
    public String assigBundleColorCode2(String bundleCode, String ssrCode) {
        boolean matchBundleCode = false;
        String data = "";

        try {

            if (Utils.bundleFareDetailsSettingsData != null && Utils.bundleFareDetailsSettingsData.bundleData != null && Utils.bundleFareDetailsSettingsData.bundleData.size() > 0) {
                for (int i = 0; i < Utils.bundleFareDetailsSettingsData.bundleData.size(); i++) {
                    if (Utils.bundleFareDetailsSettingsData.bundleData.get(i).bundlecode.equalsIgnoreCase(bundleCode)) {
                        for (int j = 0; j < Utils.bundleFareDetailsSettingsData.bundleData.get(i).benefits.size(); j++) {
                            if (Utils.bundleFareDetailsSettingsData.bundleData.get(i).benefits.get(j).ssrcode != null && Utils.bundleFareDetailsSettingsData.bundleData.get(i).benefits.get(j).ssrcode.size() > 0) {
                                for (int k = 0; k < Utils.bundleFareDetailsSettingsData.bundleData.get(i).benefits.get(j).ssrcode.size(); k++) {
                                    if (Utils.bundleFareDetailsSettingsData.bundleData.get(i).benefits.get(j).ssrcode.get(k).equalsIgnoreCase(ssrCode)) {
                                        data = Utils.bundleFareDetailsSettingsData.bundleData.get(i).bundlecolor2;
                                        break;
                                    } else {
                                        data = "#FF8C00";
                                    }
                                }
                            }
                        }
                        matchBundleCode = true;
                    }
                }
                if (!matchBundleCode) {
                    data = "#FF8C00";
                }

            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        return data;
    }

    /**
     * Localized add-on text for a bundle code. A matching entry sets the text and stops the scan.
     * Every non-matching entry before it also writes its own text, so an unknown code returns the
     * last entry's text. With both locale fields null the result stays "".
     */
    public String returnBundleAdditionalName(String bundleCode) {
        String data = "";
        try {

            if (Utils.bundleFareDetailsSettingsData != null && Utils.bundleFareDetailsSettingsData.bundleData != null && Utils.bundleFareDetailsSettingsData.bundleData.size() > 0) {
                for (int i = 0; i < Utils.bundleFareDetailsSettingsData.bundleData.size(); i++) {
                    if (Utils.bundleFareDetailsSettingsData.bundleData.get(i).bundlecode.equalsIgnoreCase(bundleCode)) {
                        if (Utils.languagelocale != null) {
                            if (Utils.languagelocale.equals("ar")) {
                                data = Utils.bundleFareDetailsSettingsData.bundleData.get(i).addAnAdditional.ar;
                            } else {
                                data = Utils.bundleFareDetailsSettingsData.bundleData.get(i).addAnAdditional.en;
                            }
                        } else if (Utils.devicelocale != null) {
                            if (Utils.devicelocale.equals("ar")) {
                                data = Utils.bundleFareDetailsSettingsData.bundleData.get(i).addAnAdditional.ar;
                            } else {
                                data = Utils.bundleFareDetailsSettingsData.bundleData.get(i).addAnAdditional.en;
                            }
                        }
                        // Stops at the first matching entry, so later entries cannot overwrite its
                        // text.
                        break;
                    } else {
                        if (Utils.languagelocale != null) {
                            if (Utils.languagelocale.equals("ar")) {
                                data = Utils.bundleFareDetailsSettingsData.bundleData.get(i).addAnAdditional.ar;
                            } else {
                                data = Utils.bundleFareDetailsSettingsData.bundleData.get(i).addAnAdditional.en;
                            }
                        } else if (Utils.devicelocale != null) {
                            if (Utils.devicelocale.equals("ar")) {
                                data = Utils.bundleFareDetailsSettingsData.bundleData.get(i).addAnAdditional.ar;
                            } else {
                                data = Utils.bundleFareDetailsSettingsData.bundleData.get(i).addAnAdditional.en;
                            }
                        }

                    }

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;

    }

    /**
     * Same scan as returnBundleAdditionalName, for the andGet text shown under the card's name. A
     * null localized field is returned as null, which onBindViewHolder turns into "".
     */
    public String returnBundleAndGetName(String bundleCode) {
        String data = "";
        try {

            if (Utils.bundleFareDetailsSettingsData != null && Utils.bundleFareDetailsSettingsData.bundleData != null && Utils.bundleFareDetailsSettingsData.bundleData.size() > 0) {
                for (int i = 0; i < Utils.bundleFareDetailsSettingsData.bundleData.size(); i++) {
                    if (Utils.bundleFareDetailsSettingsData.bundleData.get(i).bundlecode.equalsIgnoreCase(bundleCode)) {
                        if (Utils.languagelocale != null) {
                            if (Utils.languagelocale.equals("ar")) {
                                data = Utils.bundleFareDetailsSettingsData.bundleData.get(i).andGet.ar;
                            } else {
                                data = Utils.bundleFareDetailsSettingsData.bundleData.get(i).andGet.en;
                            }
                        } else if (Utils.devicelocale != null) {
                            if (Utils.devicelocale.equals("ar")) {
                                data = Utils.bundleFareDetailsSettingsData.bundleData.get(i).andGet.ar;
                            } else {
                                data = Utils.bundleFareDetailsSettingsData.bundleData.get(i).andGet.en;
                            }
                        }
                        break;
                    } else {
                        if (Utils.languagelocale != null) {
                            if (Utils.languagelocale.equals("ar")) {
                                data = Utils.bundleFareDetailsSettingsData.bundleData.get(i).andGet.ar;
                            } else {
                                data = Utils.bundleFareDetailsSettingsData.bundleData.get(i).andGet.en;
                            }
                        } else if (Utils.devicelocale != null) {
                            if (Utils.devicelocale.equals("ar")) {
                                data = Utils.bundleFareDetailsSettingsData.bundleData.get(i).andGet.ar;
                            } else {
                                data = Utils.bundleFareDetailsSettingsData.bundleData.get(i).andGet.en;
                            }
                        }

                    }

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;

    }

    /**
     * Benefit count of the last settings entry with this bundle code, ignoring case. Returns 0
     * when none matches or settings are absent, and the caught exception also leaves 0 when
     * benefits is null on the first match.
     */
    public int checkIncludeSsrsSize(String bundleCode) {
        int data = 0;

        try {
            if (Utils.bundleFareDetailsSettingsData != null && Utils.bundleFareDetailsSettingsData.bundleData != null && Utils.bundleFareDetailsSettingsData.bundleData.size() > 0) {
                for (int i = 0; i < Utils.bundleFareDetailsSettingsData.bundleData.size(); i++) {
                    if (Utils.bundleFareDetailsSettingsData.bundleData.get(i).bundlecode.equalsIgnoreCase(bundleCode)) {
                        data = Utils.bundleFareDetailsSettingsData.bundleData.get(i).benefits.size();
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Returns the benefits list of the last settings entry with this bundle code as that very
     * list, not a copy, so changes to the result change the shared settings. An unknown code, or
     * missing settings, gives a new empty list.
     */
    public List<BundleFareDetailsSettingsResponseModel.Benefit> includedSsrs(String bundleCode) {
        List<BundleFareDetailsSettingsResponseModel.Benefit> data = new ArrayList<>();
        try {
            if (Utils.bundleFareDetailsSettingsData != null && Utils.bundleFareDetailsSettingsData.bundleData != null && Utils.bundleFareDetailsSettingsData.bundleData.size() > 0) {
                for (int i = 0; i < Utils.bundleFareDetailsSettingsData.bundleData.size(); i++) {
                    if (Utils.bundleFareDetailsSettingsData.bundleData.get(i).bundlecode.equalsIgnoreCase(bundleCode)) {
                        data = Utils.bundleFareDetailsSettingsData.bundleData.get(i).benefits;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;

    }

    /**
     * The card count is the offers list size; the list is read live, so callers that change it
     * must notify the adapter.
     */
    @Override
    public int getItemCount() {
        return listdata.size();
    }

    /**
     * Holds each card's child views, looked up once when the row is inflated, so every bind reuses
     * them instead of searching the layout again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Nested list of benefit rows. onBindViewHolder switches its height between a fixed
         * collapsed height and WRAP_CONTENT.
         */
        final RecyclerView dynamic_bundle_faresSsrs_layout;
        final LinearLayout bundleFareStripLayout;
        final TextView bundlefarePackageTypeText;
        final TextView addAnAdditionalText;
        final TextView bundlefarePackageTypeAmount;
        final TextView and_get_text;
        final TextView add_to_departing_flight_text;
        final TextView view_all_button;
        final LinearLayout add_to_departing_flight_layout;
        /**
         * Visible only while the card is collapsed; the view-all action and expanded binds hide
         * it.
         */
        final LinearLayout gradient_container;
        /**
         * Tick shown when the card counts as chosen, either through its selected flag or by
         * matching a shared selection by bundle code.
         */
        final ImageView selected_bundle_righttick;
        /**
         * Delete icon, shown only on a selected card that carries the red remove label.
         */
        final ImageView remove_selected_bundleFare_deleteImage;

        /**
         * Every id is looked up in the inflated bundle_fare_adapter layout. findViewById returns
         * null for an id that is absent, and the first bind that uses that field would then throw.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            bundlefarePackageTypeText = itemView.findViewById(R.id.bundlefarePackageTypeText);
            addAnAdditionalText = itemView.findViewById(R.id.addAnAdditionalText);
            bundlefarePackageTypeAmount = itemView.findViewById(R.id.bundlefarePackageTypeAmount);
            and_get_text = itemView.findViewById(R.id.and_get_text);
            add_to_departing_flight_text = itemView.findViewById(R.id.add_to_departing_flight_text);
            add_to_departing_flight_layout = itemView.findViewById(R.id.add_to_departing_flight_layout);
            dynamic_bundle_faresSsrs_layout = itemView.findViewById(R.id.dynamic_bundle_faresSsrs_layout);
            bundleFareStripLayout = itemView.findViewById(R.id.bundleFareStripLayout);
            selected_bundle_righttick = itemView.findViewById(R.id.selected_bundle_righttick);
            remove_selected_bundleFare_deleteImage = itemView.findViewById(R.id.remove_selected_bundleFare_deleteImage);
            view_all_button = itemView.findViewById(R.id.view_all_button);
            gradient_container = itemView.findViewById(R.id.gradient_container);

        }
    }

}

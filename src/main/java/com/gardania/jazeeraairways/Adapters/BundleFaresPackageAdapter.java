/*
 * Renders one card per bundle fare offered for a single journey, pairing each availability entry
 * with its configured display settings to show a localized name, a highlighted free-offer line, a
 * colored strip, the adult price and rows for the bundle's benefits and SSR codes.
 * onBindViewHolder works in three stages. In manage, check-in and modify-flight flows it first
 * scans every bundle to find the one already booked for this origin and destination, and records
 * that bundle's adult price. It then draws the card, falling back to the raw bundle code and a
 * fixed orange style when no configuration entry matches, and finally checks the booking's
 * passenger segments to mark the bundle already held. Selection state is shared between each
 * model's isBundleFareSelected flag, this adapter's fields and the static
 * Utils.selectedBundleCode; the select and remove buttons change it and call notifyDataSetChanged
 * so every card is rebound.
 */
package com.gardania.jazeeraairways.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.gardania.jazeeraairways.Activities.BundleFaresPackageActivity;
import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.Models.BundleAvailabilityResponseModel;
import com.gardania.jazeeraairways.Models.BundleFareDetailsSettingsResponseModel;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.Models.SelectedBundleFareDataInBookingFlow;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.AppController;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BundleFaresPackageAdapter extends RecyclerView.Adapter<BundleFaresPackageAdapter.ViewHolder> {
    /**
     * The activity is used as the Android Context for inflating, resources and Glide, and its
     * fromManage, fromCheckIn and previousScreen values decide whether the booked-bundle scan and
     * the price comparison run.
     */
    private final BundleFaresPackageActivity context;
    /**
     * Compared, ignoring case, with each booking journey's journeyKey in the final stage of
     * binding to find the journey whose passenger segments may already carry a bundle code.
     */
    private String selectedJourneyKey = "";
    /**
     * The list reference passed in is stored, not copied, so the isBundleFareSelected flags
     * written by the click handlers and the booking scan are visible to any other holder of the
     * same list.
     */
    ArrayList<BundleAvailabilityResponseModel.BookingBundleAvailability> JourneyWiseBundleFaresAvailability = new ArrayList<>();
    /**
     * Display settings keyed by bundlecode: names, free-offer text, strip colors and benefits. A
     * null value or null bundleData skips all card text and benefit rows for every position.
     */
    BundleFareDetailsSettingsResponseModel totalBundleFareDetailsSettingsResponseData = new BundleFareDetailsSettingsResponseModel();
    private MealsModel bookingDataResp;
    /**
     * colorCode1 and ColorCode2 keep the last strip colors assigned during any bind and are read
     * again when a selected card redraws its strip with a green stroke, so they must be written
     * before that step in the same bind.
     */
    String colorCode1 = "", ColorCode2 = "", flightType;
    String selectedJourneyOrigin, selectedJourneyDestination;
    /**
     * Set to true by the select button and back to false by remove; while true, binding skips the
     * scan that marks bundles already held in the booking, so the user's choice is not overridden.
     */
    boolean isBundleActioned = false;
    /**
     * The flight reference is origin followed by destination and is searched for inside each
     * booking-flow selection's journey sector; bookingFlowSelectedBundleFareCode holds the bundle
     * code found for that journey by the first stage.
     */
    String selectedBundleFareJourneyFlightReference = "", bookingFlowSelectedBundleFareCode = "";
    /**
     * Latch for the first stage: once an adult price for the booked bundle is found it becomes
     * true and the scan is skipped on later binds, since nothing in this class resets it.
     */
    boolean isBundleFareJourneySelectedInBooking = false;
    /**
     * Adult total price of the bundle already chosen in the booking; it stays 0.00 when none is
     * found, which makes the comparison near the end leave every row enabled for non-negative
     * prices.
     */
    double bookingFlowSelectedBundleFareAmount = 0.00;

    /**
     * Stores the arguments and clears the shared Utils.selectedBundleCode, so a newly built
     * adapter starts with no bundle chosen by the user even if an earlier screen left one set.
     */
    public BundleFaresPackageAdapter(BundleFaresPackageActivity context, String selectedJourneyKey, ArrayList<BundleAvailabilityResponseModel.BookingBundleAvailability> JourneyWiseBundleFaresAvailability, BundleFareDetailsSettingsResponseModel totalBundleFareDetailsSettingsResponseData, MealsModel resp, String selectedJourneyOrigin, String selectedJourneyDestination, String flightType) {
        this.context = context;
        this.selectedJourneyKey = selectedJourneyKey;
        this.JourneyWiseBundleFaresAvailability = JourneyWiseBundleFaresAvailability;
        this.totalBundleFareDetailsSettingsResponseData = totalBundleFareDetailsSettingsResponseData;
        this.bookingDataResp = resp;
        this.selectedJourneyOrigin = selectedJourneyOrigin;
        this.selectedJourneyDestination = selectedJourneyDestination;
        this.flightType = flightType;
        Utils.selectedBundleCode = "";
        // Concatenated without a separator; for origin "AAA" and destination "BBB" the reference
        // is "AAABBB", and this is the text later searched for inside booking-flow journey
        // sectors.
        this.selectedBundleFareJourneyFlightReference = this.selectedJourneyOrigin + this.selectedJourneyDestination;
    }

    @NonNull
    @Override
    public BundleFaresPackageAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent but not attached, so the card's root layout parameters come
        // from the parent RecyclerView as the adapter contract requires.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bundle_fares_package_adapter_layout, parent, false);
        return new BundleFaresPackageAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BundleFaresPackageAdapter.ViewHolder holder, int position) {
        // Every step of binding sits in this try; an exception not caught by an inner handler is
        // printed and ends the bind, so listeners and button styling after the failing point are
        // not applied to this holder.
        try {
            holder.bundle_package_name.setTypeface(AppController.mediumFont);
            holder.bundle_package_amount.setTypeface(AppController.mediumFont);
            holder.and_get_text.setTypeface(AppController.mediumFont);
            holder.adding_bundle_ssrs_select_button.setTypeface(AppController.mediumFont);
            // Receives the adult total of this row's bundle while the card is drawn; if the row
            // has no ADT price it stays 0.00, so in manage flows any positive booked amount makes
            // the row disabled at the comparison below.
            double selectedJourneyAdtTotalPrice = 0.00;

            // The booked-bundle scan runs only in manage, check-in or the two modify-flight flows,
            // and only until the latch is set; its results are stored in fields so every later row
            // can compare its own price against them.
            if ((context.fromManage || context.fromCheckIn ||
                    "ModifyFlightDeparture".equalsIgnoreCase(context.previousScreen) ||
                    "ModifyFlightReturn".equalsIgnoreCase(context.previousScreen)) && !isBundleFareJourneySelectedInBooking) {
                try {
                    // Iterates over all bundles, not only the one at position, so the booked
                    // bundle's price is known no matter which row is bound first.
                    for (int k = 0; k < JourneyWiseBundleFaresAvailability.size(); k++) {
                        if (JourneyWiseBundleFaresAvailability.get(k).bundleCode != null &&
                                !JourneyWiseBundleFaresAvailability.get(k).bundleCode.isEmpty()) {
                            if (totalBundleFareDetailsSettingsResponseData != null &&
                                    totalBundleFareDetailsSettingsResponseData.bundleData != null) {
                                for (int j = 0; j < totalBundleFareDetailsSettingsResponseData.bundleData.size(); j++) {
                                    if (totalBundleFareDetailsSettingsResponseData.bundleData.get(j).bundlecode != null &&
                                            !totalBundleFareDetailsSettingsResponseData.bundleData.get(j).bundlecode.isEmpty()) {
                                        if (JourneyWiseBundleFaresAvailability.get(k).bundleCode.equalsIgnoreCase(totalBundleFareDetailsSettingsResponseData.bundleData.get(j).bundlecode)) {
                                            // The settings entry links a bundle code to its fee
                                            // code, and booking-flow selections are recorded by
                                            // fee code, so the fee code is the key used to
                                            // recognise the booked bundle.
                                            String feeCode = totalBundleFareDetailsSettingsResponseData.bundleData.get(j).bundlefeecode;

                                            // A null shared list of booking-flow selections skips
                                            // this match, leaving
                                            // bookingFlowSelectedBundleFareCode with its previous
                                            // value.
                                            if (Utils.selectedBundleFareDataInBookingFlow != null) {
                                                for (SelectedBundleFareDataInBookingFlow selectedBundleFareData : Utils.selectedBundleFareDataInBookingFlow) {
                                                    if (selectedBundleFareData.getSelectedBundleFeeCode() != null &&
                                                            !selectedBundleFareData.getSelectedBundleFeeCode().isEmpty()) {
                                                        if (selectedBundleFareData.getSelectedFlightReference() != null &&
                                                                !selectedBundleFareData.getSelectedFlightReference().isEmpty()) {
                                                            if (selectedBundleFareJourneyFlightReference != null &&
                                                                    !selectedBundleFareJourneyFlightReference.isEmpty()) {
                                                                // A selection matches when its journey sector
                                                                // contains the flight reference and its fee code
                                                                // equals the settings fee code ignoring case; for
                                                                // reference "AAABBB" a sector "AAABBB" matches while
                                                                // "BBBAAA" does not. The fee code and flight
                                                                // reference must also be non-empty.
                                                                if (selectedBundleFareData.getBookingSelectedJourneySector().contains(selectedBundleFareJourneyFlightReference) &&
                                                                        selectedBundleFareData.getSelectedBundleFeeCode().equalsIgnoreCase(feeCode)) {
                                                                    // Each match overwrites the field, so when several
                                                                    // selections or settings entries match, the last one
                                                                    // visited wins, and the value carries into later
                                                                    // iterations and later binds.
                                                                    bookingFlowSelectedBundleFareCode = totalBundleFareDetailsSettingsResponseData.bundleData.get(j).bundlecode;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            // Only this bundle k's prices are examined, and a
                                            // price counts only when the code just found equals
                                            // bundle k's code; until a code is found the field is
                                            // empty and no price is taken.
                                            if (JourneyWiseBundleFaresAvailability.get(k).pricesByJourney != null &&
                                                    !JourneyWiseBundleFaresAvailability.get(k).pricesByJourney.isEmpty()) {
                                                for (BundleAvailabilityResponseModel.PricesByJourney priceByJourney : JourneyWiseBundleFaresAvailability.get(k).pricesByJourney) {
                                                    if (priceByJourney.value != null &&
                                                            priceByJourney.value.prices != null &&
                                                            !priceByJourney.value.prices.isEmpty()) {
                                                        for (BundleAvailabilityResponseModel.Price price : priceByJourney.value.prices) {
                                                            if (bookingFlowSelectedBundleFareCode.equalsIgnoreCase(JourneyWiseBundleFaresAvailability.get(k).bundleCode)) {
                                                                if (price.passengerType != null && !price.passengerType.isEmpty() && price.passengerType.equalsIgnoreCase("ADT")) {
                                                                    // Across several journey groups or ADT entries the
                                                                    // last ADT price visited is kept; setting the latch
                                                                    // here also stops the fallback search below for this
                                                                    // and later bundles.
                                                                    bookingFlowSelectedBundleFareAmount = price.totalPrice;
                                                                    isBundleFareJourneySelectedInBooking = true;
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

                            // Fallback for when the settings list produced no price: the same
                            // matching is repeated against the shared
                            // Utils.getBundleFareDetailsResponseData, whose entries carry
                            // bundleCode and feeCode fields.
                            if (!isBundleFareJourneySelectedInBooking) {
                                try {
                                    if (Utils.getBundleFareDetailsResponseData != null && Utils.getBundleFareDetailsResponseData.size() > 0) {
                                        for (int p = 0; p < Utils.getBundleFareDetailsResponseData.size(); p++) {
                                            if (Utils.getBundleFareDetailsResponseData.get(p).bundleCode != null &&
                                                    !Utils.getBundleFareDetailsResponseData.get(p).bundleCode.isEmpty()) {
                                                // A details entry is considered only when its bundle
                                                // code equals bundle k's and its fee code is
                                                // non-empty; the booking-flow selection match then
                                                // follows the same sector-contains and fee-code rule
                                                // as above.
                                                if (JourneyWiseBundleFaresAvailability.get(k).bundleCode.equalsIgnoreCase(Utils.getBundleFareDetailsResponseData.get(p).bundleCode)) {
                                                    if (Utils.getBundleFareDetailsResponseData.get(p).feeCode != null &&
                                                            !Utils.getBundleFareDetailsResponseData.get(p).feeCode.isEmpty()) {
                                                        String feeCode = Utils.getBundleFareDetailsResponseData.get(p).feeCode;

                                                        if (Utils.selectedBundleFareDataInBookingFlow != null) {
                                                            for (SelectedBundleFareDataInBookingFlow selectedBundleFareData : Utils.selectedBundleFareDataInBookingFlow) {
                                                                if (selectedBundleFareData.getSelectedBundleFeeCode() != null &&
                                                                        !selectedBundleFareData.getSelectedBundleFeeCode().isEmpty()) {
                                                                    if (selectedBundleFareData.getSelectedFlightReference() != null &&
                                                                            !selectedBundleFareData.getSelectedFlightReference().isEmpty()) {
                                                                        if (selectedBundleFareJourneyFlightReference != null &&
                                                                                !selectedBundleFareJourneyFlightReference.isEmpty()) {
                                                                            if (selectedBundleFareData.getBookingSelectedJourneySector().contains(selectedBundleFareJourneyFlightReference) &&
                                                                                    selectedBundleFareData.getSelectedBundleFeeCode().equalsIgnoreCase(feeCode)) {
                                                                                // Overwrites the booked code with the details
                                                                                // entry's code, so a later match in this list
                                                                                // replaces an earlier one the same way as in the
                                                                                // settings search.
                                                                                bookingFlowSelectedBundleFareCode = Utils.getBundleFareDetailsResponseData.get(p).bundleCode;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                    // This price block sits outside the fee-code check,
                                                    // so it still runs when the fee code is empty, but
                                                    // then takes a price only if a code for bundle k was
                                                    // already recorded earlier.
                                                    if (JourneyWiseBundleFaresAvailability.get(k).pricesByJourney != null &&
                                                            !JourneyWiseBundleFaresAvailability.get(k).pricesByJourney.isEmpty()) {
                                                        for (BundleAvailabilityResponseModel.PricesByJourney priceByJourney : JourneyWiseBundleFaresAvailability.get(k).pricesByJourney) {
                                                            if (priceByJourney.value != null &&
                                                                    priceByJourney.value.prices != null &&
                                                                    !priceByJourney.value.prices.isEmpty()) {
                                                                for (BundleAvailabilityResponseModel.Price price : priceByJourney.value.prices) {
                                                                    if (bookingFlowSelectedBundleFareCode.equalsIgnoreCase(JourneyWiseBundleFaresAvailability.get(k).bundleCode)) {
                                                                        if (price.passengerType != null && !price.passengerType.isEmpty() && price.passengerType.equalsIgnoreCase("ADT")) {
                                                                            bookingFlowSelectedBundleFareAmount = price.totalPrice;
                                                                            isBundleFareJourneySelectedInBooking = true;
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
                                } catch (Exception e) {
                                    // Failures in the fallback are confined here so the outer loop
                                    // continues with the next bundle.
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // A failure in the main scan ends it for this bind but not the card drawing;
                    // because the latch is still false, the scan runs again on the next bind.
                    e.printStackTrace();
                }
            }

            // Card text, price and benefit rows are written only when this row has a non-empty
            // bundle code; for other rows none of these views are written in this bind.
            if (JourneyWiseBundleFaresAvailability.get(position).bundleCode != null &&
                    !JourneyWiseBundleFaresAvailability.get(position).bundleCode.isEmpty()) {
                // Decides between drawing from the matching settings entry and the fallback block
                // further down that uses the raw bundle code and fixed text.
                boolean foundSelectedBundleFareMatch = false;
                if (totalBundleFareDetailsSettingsResponseData != null &&
                        totalBundleFareDetailsSettingsResponseData.bundleData != null) {
                    for (int i = 0; i < totalBundleFareDetailsSettingsResponseData.bundleData.size(); i++) {
                        if (totalBundleFareDetailsSettingsResponseData.bundleData.get(i).bundlecode != null &&
                                !totalBundleFareDetailsSettingsResponseData.bundleData.get(i).bundlecode.isEmpty()) {
                            // Bundle codes are matched ignoring case; the first matching settings
                            // entry is used and the loop breaks after it.
                            if (JourneyWiseBundleFaresAvailability.get(position).bundleCode.equalsIgnoreCase(totalBundleFareDetailsSettingsResponseData.bundleData.get(i).bundlecode)) {
                                foundSelectedBundleFareMatch = true;
                                String andGetText = "";
                                // languagelocale takes precedence over devicelocale; only the
                                // value "ar" selects the Arabic strings, any other value selects
                                // English. When both are null the name is not set and the
                                // free-offer text stays empty.
                                if (Utils.languagelocale != null) {
                                    if (Utils.languagelocale.equals("ar")) {
                                        holder.bundle_package_name.setText(totalBundleFareDetailsSettingsResponseData.bundleData.get(i).bundlename.ar);
                                        andGetText = totalBundleFareDetailsSettingsResponseData.bundleData.get(i).andGet.ar;
                                    } else {
                                        holder.bundle_package_name.setText(totalBundleFareDetailsSettingsResponseData.bundleData.get(i).bundlename.en);
                                        andGetText = totalBundleFareDetailsSettingsResponseData.bundleData.get(i).andGet.en;
                                    }
                                } else if (Utils.devicelocale != null) {
                                    if (Utils.devicelocale.equals("ar")) {
                                        holder.bundle_package_name.setText(totalBundleFareDetailsSettingsResponseData.bundleData.get(i).bundlename.ar);
                                        andGetText = totalBundleFareDetailsSettingsResponseData.bundleData.get(i).andGet.ar;
                                    } else {
                                        holder.bundle_package_name.setText(totalBundleFareDetailsSettingsResponseData.bundleData.get(i).bundlename.en);
                                        andGetText = totalBundleFareDetailsSettingsResponseData.bundleData.get(i).andGet.en;
                                    }
                                }

                                // Configured free-offer text may be missing for a language;
                                // contains and indexOf below would throw on null, so it is
                                // replaced with an empty string, which simply gets no highlight.
                                if (andGetText == null) {
                                    andGetText = "";
                                }
                                SpannableStringBuilder spannableString = new SpannableStringBuilder(andGetText);
                                String freeText = "";
                                int start = -1;
                                int end = -1;

                                // The marker is chosen from languagelocale alone, so when only
                                // devicelocale is Arabic the English marker is searched in Arabic
                                // text and nothing is highlighted.
                                if (Utils.languagelocale != null && Utils.languagelocale.equals("ar")) {
                                    freeText = "مجانًا!";
                                    if (andGetText.contains(freeText)) {
                                        // For the fallback English text "And get all of the below
                                        // for FREE!" the marker starts at index 29 and ends at 34,
                                        // which equals the text length, so the span covers the
                                        // last five characters.
                                        start = andGetText.indexOf(freeText);
                                        end = start + freeText.length();
                                    }
                                } else {
                                    freeText = "FREE!";
                                    if (andGetText.contains(freeText)) {
                                        start = andGetText.indexOf(freeText);
                                        end = start + freeText.length();
                                    }
                                }

                                // indexOf returns the first occurrence, so only the first marker
                                // is colored green and made bold; the exclusive-exclusive flags
                                // stop the span from growing if text is inserted at its edges.
                                if (start != -1 && end != -1 && start < end && end <= andGetText.length()) {
                                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#00A000")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }

                                // The builder carries the spans into the TextView; setting the
                                // plain string instead would lose the green bold marker.
                                holder.and_get_text.setText(spannableString);
                                try {
                                    // The colors are written to fields before parsing so the
                                    // selected-state strip further down can reuse them; if either
                                    // fails to parse, the catch leaves the strip background
                                    // unchanged but the fields already hold the new strings.
                                    colorCode1 = totalBundleFareDetailsSettingsResponseData.bundleData.get(i).bundlecolor1;
                                    ColorCode2 = totalBundleFareDetailsSettingsResponseData.bundleData.get(i).bundlecolor2;
                                    int color1 = Color.parseColor(colorCode1);
                                    int color2 = Color.parseColor(ColorCode2);
                                    GradientDrawable gradient = new GradientDrawable(
                                            GradientDrawable.Orientation.LEFT_RIGHT,
                                            new int[]{color1, color2});
                                    gradient.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                                    // A 10 dp corner radius converted to pixels; at density 3.0
                                    // the radius is 30 px.
                                    gradient.setCornerRadius(10 * context.getResources().getDisplayMetrics().density);
                                    holder.bundleFareStripLayout.setBackground(gradient);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // The adult price is shown with a leading plus for English and a
                                // trailing plus for Arabic; String.valueOf(12.5) yields "12.5",
                                // which Utils.showPrice formats before the currency is prepended.
                                if (JourneyWiseBundleFaresAvailability.get(position).pricesByJourney != null &&
                                        !JourneyWiseBundleFaresAvailability.get(position).pricesByJourney.isEmpty()) {
                                    {
                                        for (BundleAvailabilityResponseModel.PricesByJourney priceByJourney : JourneyWiseBundleFaresAvailability.get(position).pricesByJourney) {
                                            if (priceByJourney.value != null &&
                                                    priceByJourney.value.prices != null &&
                                                    !priceByJourney.value.prices.isEmpty()) {
                                                for (BundleAvailabilityResponseModel.Price price : priceByJourney.value.prices) {
                                                    if (price.passengerType != null && !price.passengerType.isEmpty() && price.passengerType.equalsIgnoreCase("ADT")) {
                                                        if (Utils.languagelocale != null) {
                                                            if (Utils.languagelocale.equals("ar")) {
                                                                holder.bundle_package_amount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(price.totalPrice)) + " " + "+");
                                                            } else {
                                                                holder.bundle_package_amount.setText("+ " + Utils.currency + " " + Utils.showPrice(String.valueOf(price.totalPrice)));
                                                            }
                                                        } else if (Utils.devicelocale != null) {
                                                            if (Utils.devicelocale.equals("ar")) {
                                                                holder.bundle_package_amount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(price.totalPrice)) + " " + "+");
                                                            } else {
                                                                holder.bundle_package_amount.setText("+ " + Utils.currency + " " + Utils.showPrice(String.valueOf(price.totalPrice)));
                                                            }
                                                        }
                                                        // When several journey groups have ADT prices the
                                                        // last one overwrites both the label and this value,
                                                        // and this value is what the manage-flow comparison
                                                        // uses.
                                                        selectedJourneyAdtTotalPrice = price.totalPrice;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                try {
                                    // Holders are recycled, so rows left from the bundle
                                    // previously shown in this holder are removed before the new
                                    // ones are built.
                                    holder.dynamic_bundle_faresSsrs_layout.removeAllViews();
                                    if (totalBundleFareDetailsSettingsResponseData.bundleData.get(i).benefits != null) {
                                        // Collects, per card, every description text appended
                                        // across all benefits; the count of a text in this list
                                        // decides whether a newly built row is kept.
                                        List<String> descOrDescDataList = new ArrayList<>();
                                        for (int j = 0; j < totalBundleFareDetailsSettingsResponseData.bundleData.get(i).benefits.size(); j++) {
                                            if (totalBundleFareDetailsSettingsResponseData.bundleData.get(i).benefits.get(j).ssrcode != null &&
                                                    !totalBundleFareDetailsSettingsResponseData.bundleData.get(i).benefits.get(j).ssrcode.isEmpty()) {
                                                // One row is inflated for each combination of SSR
                                                // code, journey price group and price of this
                                                // benefit, and most are discarded by the duplicate
                                                // check; a benefit with 2 codes, 1 group and 2
                                                // prices inflates 4 rows but adds at most one.
                                                for (int k = 0; k < totalBundleFareDetailsSettingsResponseData.bundleData.get(i).benefits.get(j).ssrcode.size(); k++) {
                                                    for (BundleAvailabilityResponseModel.PricesByJourney priceByJourney : JourneyWiseBundleFaresAvailability.get(position).pricesByJourney) {
                                                        if (priceByJourney.value != null &&
                                                                priceByJourney.value.prices != null &&
                                                                !priceByJourney.value.prices.isEmpty()) {
                                                            for (BundleAvailabilityResponseModel.Price price : priceByJourney.value.prices) {
                                                                // Inflating with a null root drops the root layout
                                                                // parameters from the XML, which is why explicit
                                                                // MATCH_PARENT width, WRAP_CONTENT height and bottom
                                                                // margin are set just below.
                                                                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                                                View view1 = inflater.inflate(R.layout.bundle_getting_ssrs_layout, null);
                                                                TextView ssr_name = view1.findViewById(R.id.getting_ssr_name);
                                                                ImageView bundleImage = view1.findViewById(R.id.bundle_rectangular_image);
                                                                TextView ssr_description = view1.findViewById(R.id.descriptionData);

                                                                ssr_name.setTypeface(AppController.mediumFont);
                                                                ssr_description.setTypeface(AppController.regularFont);

                                                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                                                        LinearLayout.LayoutParams.MATCH_PARENT,
                                                                        LinearLayout.LayoutParams.WRAP_CONTENT
                                                                );
                                                                int marginInDp = 5;
                                                                float scale = context.getResources().getDisplayMetrics().density;
                                                                // The 5 dp bottom margin is truncated to whole
                                                                // pixels; at density 2.75 it gives 13.75, stored as
                                                                // 13 px.
                                                                int marginInPx = (int) (marginInDp * scale);
                                                                params.setMargins(0, 0, 0, marginInPx);

                                                                view1.setLayoutParams(params);

                                                                // true when a non-bundle benefit with a description covers one of the included SSRs
                                                                boolean hasTitleInBundleData = false;
                                                                // Only this price's included SSRs are checked
                                                                // against code k, and the English description must
                                                                // be non-empty even when Arabic is shown; benefits
                                                                // marked isBundleSsr never set the flag here.
                                                                if (price.includedSsrs != null) {
                                                                for (BundleAvailabilityResponseModel.IncludedSsr ssr : price.includedSsrs) {
                                                                    if (price.includedSsrs != null &&
                                                                            ssr.ssrCode.equalsIgnoreCase(totalBundleFareDetailsSettingsResponseData.bundleData.get(i).benefits.get(j).ssrcode.get(k)) &&
                                                                            totalBundleFareDetailsSettingsResponseData.bundleData.get(i).benefits.get(j).description.en != null &&
                                                                            !totalBundleFareDetailsSettingsResponseData.bundleData.get(i).benefits.get(j).description.en.isEmpty()) {
                                                                        if (!totalBundleFareDetailsSettingsResponseData.bundleData.get(i).benefits.get(j).isBundleSsr) {
                                                                            hasTitleInBundleData = true;
                                                                        }
                                                                    }
                                                                }
                                                                }
                                                                String desptext = "";
                                                                // The row's title is the localized description, with
                                                                // the same locale precedence as the card name;
                                                                // descriptionData, when non-empty, is shown as a
                                                                // second line, and the title text is appended to the
                                                                // duplicate list.
                                                                if (hasTitleInBundleData) {
                                                                    if (Utils.languagelocale != null) {
                                                                        if (Utils.languagelocale.equals("ar")) {
                                                                            ssr_name.setText(totalBundleFareDetailsSettingsResponseData.bundleData.get(i).benefits.get(j).description.ar);
                                                                            desptext = totalBundleFareDetailsSettingsResponseData.bundleData.get(i).benefits.get(j).description.ar;
                                                                            if (totalBundleFareDetailsSettingsResponseData.bundleData.get(i).benefits.get(j).descriptionData != null &&
                                                                                    totalBundleFareDetailsSettingsResponseData.bundleData.get(i).benefits.get(j).descriptionData.ar != null &&
                                                                                    !totalBundleFareDetailsSettingsResponseData.bundleData.get(i).benefits.get(j).descriptionData.ar.isEmpty()) {
                                                                                ssr_description.setText(totalBundleFareDetailsSettingsResponseData.bundleData.get(i).benefits.get(j).descriptionData.ar);
                                                                                ssr_description.setVisibility(View.VISIBLE);
                                                                            }
                                                                            descOrDescDataList.add(totalBundleFareDetailsSettingsResponseData.bundleData.get(i).benefits.get(j).description.ar);
                                                                        } else {
                                                                            ssr_name.setText(totalBundleFareDetailsSettingsResponseData.bundleData.get(i).benefits.get(j).description.en);
                                                                            desptext = totalBundleFareDetailsSettingsResponseData.bundleData.get(i).benefits.get(j).description.en;
                                                                            if (totalBundleFareDetailsSettingsResponseData.bundleData.get(i).benefits.get(j).descriptionData != null &&
                                                                                    totalBundleFareDetailsSettingsResponseData.bundleData.get(i).benefits.get(j).descriptionData.en != null &&
                                                                                    !totalBundleFareDetailsSettingsResponseData.bundleData.get(i).benefits.get(j).descriptionData.en.isEmpty()) {
                                                                                ssr_description.setText(totalBundleFareDetailsSettingsResponseData.bundleData.get(i).benefits.get(j).descriptionData.en);
                                                                                ssr_description.setVisibility(View.VISIBLE);
                                                                            }
                                                                            descOrDescDataList.add(totalBundleFareDetailsSettingsResponseData.bundleData.get(i).benefits.get(j).description.en);
                                                                        }
                                                                    } else if (Utils.devicelocale != null) {
                                                                        if (Utils.devicelocale.equals("ar")) {
                                                                            ssr_name.setText(totalBundleFareDetailsSettingsResponseData.bundleData.get(i).benefits.get(j).description.ar);
                                                                            desptext = totalBundleFareDetailsSettingsResponseData.bundleData.get(i).benefits.get(j).description.ar;
                                                                            if (totalBundleFareDetailsSettingsResponseData.bundleData.get(i).benefits.get(j).descriptionData != null &&
                                                                                    totalBundleFareDetailsSettingsResponseData.bundleData.get(i).benefits.get(j).descriptionData.ar != null &&
                                                                                    !totalBundleFareDetailsSettingsResponseData.bundleData.get(i).benefits.get(j).descriptionData.ar.isEmpty()) {
                                                                                ssr_description.setText(totalBundleFareDetailsSettingsResponseData.bundleData.get(i).benefits.get(j).descriptionData.ar);
                                                                                ssr_description.setVisibility(View.VISIBLE);
                                                                            }
                                                                            descOrDescDataList.add(totalBundleFareDetailsSettingsResponseData.bundleData.get(i).benefits.get(j).description.ar);
                                                                        } else {
                                                                            ssr_name.setText(totalBundleFareDetailsSettingsResponseData.bundleData.get(i).benefits.get(j).description.en);
                                                                            desptext = totalBundleFareDetailsSettingsResponseData.bundleData.get(i).benefits.get(j).description.en;
                                                                            if (totalBundleFareDetailsSettingsResponseData.bundleData.get(i).benefits.get(j).descriptionData != null &&
                                                                                    totalBundleFareDetailsSettingsResponseData.bundleData.get(i).benefits.get(j).descriptionData.en != null &&
                                                                                    !totalBundleFareDetailsSettingsResponseData.bundleData.get(i).benefits.get(j).descriptionData.en.isEmpty()) {
                                                                                ssr_description.setText(totalBundleFareDetailsSettingsResponseData.bundleData.get(i).benefits.get(j).descriptionData.en);
                                                                                ssr_description.setVisibility(View.VISIBLE);
                                                                            }
                                                                            descOrDescDataList.add(totalBundleFareDetailsSettingsResponseData.bundleData.get(i).benefits.get(j).description.en);
                                                                        }
                                                                    }
                                                                } else {
                                                                    // Benefits marked isBundleSsr are shown whether or
                                                                    // not this price includes their SSR code, still
                                                                    // requiring a non-empty English description; a
                                                                    // benefit meeting neither condition leaves the row
                                                                    // without text and desptext empty.
                                                                    if (!hasTitleInBundleData) {
                                                                        if (totalBundleFareDetailsSettingsResponseData.bundleData.get(i).benefits.get(j).isBundleSsr) {
                                                                            if (totalBundleFareDetailsSettingsResponseData.bundleData.get(i).benefits.get(j).description.en != null &&
                                                                                    !totalBundleFareDetailsSettingsResponseData.bundleData.get(i).benefits.get(j).description.en.isEmpty()) {
                                                                                if (Utils.languagelocale != null) {
                                                                                    if (Utils.languagelocale.equals("ar")) {
                                                                                        ssr_name.setText(totalBundleFareDetailsSettingsResponseData.bundleData.get(i).benefits.get(j).description.ar);
                                                                                        if (totalBundleFareDetailsSettingsResponseData.bundleData.get(i).benefits.get(j).descriptionData != null &&
                                                                                                totalBundleFareDetailsSettingsResponseData.bundleData.get(i).benefits.get(j).descriptionData.ar != null &&
                                                                                                !totalBundleFareDetailsSettingsResponseData.bundleData.get(i).benefits.get(j).descriptionData.ar.isEmpty()) {
                                                                                            ssr_description.setText(totalBundleFareDetailsSettingsResponseData.bundleData.get(i).benefits.get(j).descriptionData.ar);
                                                                                            ssr_description.setVisibility(View.VISIBLE);
                                                                                        }
                                                                                        desptext = totalBundleFareDetailsSettingsResponseData.bundleData.get(i).benefits.get(j).description.ar;
                                                                                        descOrDescDataList.add(totalBundleFareDetailsSettingsResponseData.bundleData.get(i).benefits.get(j).description.ar);
                                                                                    } else {
                                                                                        ssr_name.setText(totalBundleFareDetailsSettingsResponseData.bundleData.get(i).benefits.get(j).description.en);
                                                                                        if (totalBundleFareDetailsSettingsResponseData.bundleData.get(i).benefits.get(j).descriptionData != null &&
                                                                                                totalBundleFareDetailsSettingsResponseData.bundleData.get(i).benefits.get(j).descriptionData.en != null &&
                                                                                                !totalBundleFareDetailsSettingsResponseData.bundleData.get(i).benefits.get(j).descriptionData.en.isEmpty()) {
                                                                                            ssr_description.setText(totalBundleFareDetailsSettingsResponseData.bundleData.get(i).benefits.get(j).descriptionData.en);
                                                                                            ssr_description.setVisibility(View.VISIBLE);
                                                                                        }
                                                                                        desptext = totalBundleFareDetailsSettingsResponseData.bundleData.get(i).benefits.get(j).description.en;
                                                                                        descOrDescDataList.add(totalBundleFareDetailsSettingsResponseData.bundleData.get(i).benefits.get(j).description.en);
                                                                                    }
                                                                                } else if (Utils.devicelocale != null) {
                                                                                    if (Utils.devicelocale.equals("ar")) {
                                                                                        ssr_name.setText(totalBundleFareDetailsSettingsResponseData.bundleData.get(i).benefits.get(j).description.ar);
                                                                                        if (totalBundleFareDetailsSettingsResponseData.bundleData.get(i).benefits.get(j).descriptionData != null &&
                                                                                                totalBundleFareDetailsSettingsResponseData.bundleData.get(i).benefits.get(j).descriptionData.ar != null &&
                                                                                                !totalBundleFareDetailsSettingsResponseData.bundleData.get(i).benefits.get(j).descriptionData.ar.isEmpty()) {
                                                                                            ssr_description.setText(totalBundleFareDetailsSettingsResponseData.bundleData.get(i).benefits.get(j).descriptionData.ar);
                                                                                            ssr_description.setVisibility(View.VISIBLE);
                                                                                        }
                                                                                        desptext = totalBundleFareDetailsSettingsResponseData.bundleData.get(i).benefits.get(j).description.ar;
                                                                                        descOrDescDataList.add(totalBundleFareDetailsSettingsResponseData.bundleData.get(i).benefits.get(j).description.ar);
                                                                                    } else {
                                                                                        ssr_name.setText(totalBundleFareDetailsSettingsResponseData.bundleData.get(i).benefits.get(j).description.en);
                                                                                        if (totalBundleFareDetailsSettingsResponseData.bundleData.get(i).benefits.get(j).descriptionData != null &&
                                                                                                totalBundleFareDetailsSettingsResponseData.bundleData.get(i).benefits.get(j).descriptionData.en != null &&
                                                                                                !totalBundleFareDetailsSettingsResponseData.bundleData.get(i).benefits.get(j).descriptionData.en.isEmpty()) {
                                                                                            ssr_description.setText(totalBundleFareDetailsSettingsResponseData.bundleData.get(i).benefits.get(j).descriptionData.en);
                                                                                            ssr_description.setVisibility(View.VISIBLE);
                                                                                        }
                                                                                        desptext = totalBundleFareDetailsSettingsResponseData.bundleData.get(i).benefits.get(j).description.en;
                                                                                        descOrDescDataList.add(totalBundleFareDetailsSettingsResponseData.bundleData.get(i).benefits.get(j).description.en);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }

                                                                // Parsed for every inflated row; a bundlecolor1 that
                                                                // fails to parse throws to the catch at the end of
                                                                // this block, which stops building this card's
                                                                // remaining benefit rows and its extra SSR rows.
                                                                int colorInt1 = Color.parseColor(totalBundleFareDetailsSettingsResponseData.bundleData.get(i).bundlecolor1);
                                                                PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(colorInt1, PorterDuff.Mode.SRC_IN);
                                                                // A configured icon URL is loaded with Glide,
                                                                // falling back to the error drawable if loading
                                                                // fails; the bundle color tint is applied only when
                                                                // there is no URL, so fetched icons keep their own
                                                                // colors.
                                                                if (totalBundleFareDetailsSettingsResponseData.bundleData.get(i).benefits.get(j).iconURL != null &&
                                                                        !totalBundleFareDetailsSettingsResponseData.bundleData.get(i).benefits.get(j).iconURL.isEmpty()) {
                                                                    Glide.with(context).load(totalBundleFareDetailsSettingsResponseData.bundleData.get(i).benefits.get(j).iconURL).error(R.mipmap.priority_service_blue).into(bundleImage);
                                                                } else {
                                                                    bundleImage.setColorFilter(colorFilter);
                                                                }

                                                                // only the first occurrence of a description gets its row
                                                                int duplicateCountForEachDescOrDescData = 0;
                                                                // Counts list entries equal to this row's text
                                                                // ignoring case; because the text was appended in
                                                                // this same iteration, the count is 1 the first time
                                                                // a description appears and 2 or more afterwards.
                                                                for (int l = 0; l < descOrDescDataList.size(); l++) {
                                                                    if (descOrDescDataList.get(l).equalsIgnoreCase(desptext)) {
                                                                        duplicateCountForEachDescOrDescData++;
                                                                    }
                                                                }
                                                                // For a benefit with codes X and Y that both give
                                                                // title T, the row for X appends T and counts 1 so
                                                                // it is added, while the row for Y appends T again,
                                                                // counts 2 and is discarded. A row with no text
                                                                // counts 0 unless an empty description was appended
                                                                // earlier.
                                                                if (duplicateCountForEachDescOrDescData == 1) {
                                                                    holder.dynamic_bundle_faresSsrs_layout.addView(view1);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    try {
                                        // Gathers every non-empty included SSR code of this bundle
                                        // across all journey groups and passenger types; the set
                                        // keeps each code once so it gets a single row.
                                        Set<String> selectedSsrCodes = new HashSet<>();
                                        if (JourneyWiseBundleFaresAvailability.get(position).pricesByJourney != null) {
                                            for (BundleAvailabilityResponseModel.PricesByJourney priceByJourney : JourneyWiseBundleFaresAvailability.get(position).pricesByJourney) {
                                                // Unlike the earlier loops this one does not check
                                                // priceByJourney.value for null; an exception here
                                                // is caught just below and only the extra SSR rows
                                                // are skipped.
                                                if (priceByJourney.value.prices != null && !priceByJourney.value.prices.isEmpty()) {
                                                    for (BundleAvailabilityResponseModel.Price price : priceByJourney.value.prices) {
                                                        if (price.includedSsrs != null) {
                                                            for (BundleAvailabilityResponseModel.IncludedSsr ssr : price.includedSsrs) {
                                                                if (ssr.ssrCode != null && !ssr.ssrCode.isEmpty()) {
                                                                    selectedSsrCodes.add(ssr.ssrCode);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        // Gathers every SSR code configured for this bundle's
                                        // benefits, regardless of whether the benefit produced a
                                        // visible row above.
                                        Set<String> baseBundleSsrCodes = new HashSet<>();
                                        // Reads the shared Utils.bundleFareDetailsSettingsData
                                        // rather than the settings passed to the constructor; a
                                        // null there throws to the catch below, leaving the
                                        // benefit rows already added in place.
                                        for (int bundleIndex = 0; bundleIndex < Utils.bundleFareDetailsSettingsData.bundleData.size(); bundleIndex++) {
                                            if (Utils.bundleFareDetailsSettingsData.bundleData.get(bundleIndex).bundlecode.equalsIgnoreCase(JourneyWiseBundleFaresAvailability.get(position).bundleCode)) {
                                                for (int benefitIndex = 0; benefitIndex < Utils.bundleFareDetailsSettingsData.bundleData.get(bundleIndex).benefits.size(); benefitIndex++) {
                                                    List<String> ssrCodes = Utils.bundleFareDetailsSettingsData.bundleData.get(bundleIndex).benefits.get(benefitIndex).ssrcode;
                                                    if (ssrCodes != null) {
                                                        for (String code : ssrCodes) {
                                                            if (code != null && !code.isEmpty()) {
                                                                baseBundleSsrCodes.add(code);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        // included SSRs not covered by the configured benefits are listed by code
                                        for (String ssrCode : selectedSsrCodes) {
                                            // With included codes {A, B, C} and configured codes
                                            // {A, B}, one row titled C is added; HashSet iteration
                                            // order is not fixed, so several extra rows may appear
                                            // in any order.
                                            if (!baseBundleSsrCodes.contains(ssrCode)) {
                                                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                                View view1 = inflater.inflate(R.layout.bundle_getting_ssrs_layout, null);
                                                TextView ssr_name = view1.findViewById(R.id.getting_ssr_name);
                                                ImageView bundleImage = view1.findViewById(R.id.bundle_rectangular_image);
                                                TextView ssr_description = view1.findViewById(R.id.descriptionData);

                                                ssr_name.setTypeface(AppController.mediumFont);
                                                ssr_description.setTypeface(AppController.regularFont);

                                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                                        LinearLayout.LayoutParams.MATCH_PARENT,
                                                        LinearLayout.LayoutParams.WRAP_CONTENT
                                                );
                                                int marginInDp = 5;
                                                float scale = context.getResources().getDisplayMetrics().density;
                                                int marginInPx = (int) (marginInDp * scale);
                                                params.setMargins(0, 0, 0, marginInPx);
                                                view1.setLayoutParams(params);

                                                ssr_name.setText(ssrCode);
                                                // These rows get the same fixed orange tint that the
                                                // fallback card strip uses, marking codes that have
                                                // no configured benefit.
                                                int colorInt1 = Color.parseColor("#FF8C00");
                                                PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(colorInt1, PorterDuff.Mode.SRC_IN);
                                                bundleImage.setColorFilter(colorFilter);
                                                holder.dynamic_bundle_faresSsrs_layout.addView(view1);
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            // Stops at the first matching settings entry once its card has been
                            // drawn.
                            if (foundSelectedBundleFareMatch) {
                                break;
                            }
                        }
                    }

                    // Reached only when the settings list exists but no entry matches; if the
                    // settings or their bundleData are null this whole block is skipped and the
                    // card text and strip are not written.
                    if (!foundSelectedBundleFareMatch) {
                        String andGetText = "";
                        // The raw bundle code is shown as the name with fixed free-offer text;
                        // with both locales null the name is not set and the text stays empty.
                        if (Utils.languagelocale != null) {
                            if (Utils.languagelocale.equals("ar")) {
                                holder.bundle_package_name.setText(JourneyWiseBundleFaresAvailability.get(position).bundleCode);
                                andGetText = "واحصل على كل ما يلي مجانًا!";
                            } else {
                                holder.bundle_package_name.setText(JourneyWiseBundleFaresAvailability.get(position).bundleCode);
                                andGetText = "And get all of the below for FREE!";
                            }
                        } else if (Utils.devicelocale != null) {
                            if (Utils.devicelocale.equals("ar")) {
                                holder.bundle_package_name.setText(JourneyWiseBundleFaresAvailability.get(position).bundleCode);
                                andGetText = "واحصل على كل ما يلي مجانًا!";
                            } else {
                                holder.bundle_package_name.setText(JourneyWiseBundleFaresAvailability.get(position).bundleCode);
                                andGetText = "And get all of the below for FREE!";
                            }
                        }

                        SpannableStringBuilder spannableString = new SpannableStringBuilder(andGetText);
                        String freeText = "";
                        int start = -1;
                        int end = -1;

                        // The same marker rule as for configured bundles: the Arabic marker is
                        // searched only when languagelocale is Arabic.
                        if (Utils.languagelocale != null && Utils.languagelocale.equals("ar")) {
                            freeText = "مجانًا!";
                            if (andGetText.contains(freeText)) {
                                start = andGetText.indexOf(freeText);
                                end = start + freeText.length();
                            }
                        } else {
                            freeText = "FREE!";
                            if (andGetText.contains(freeText)) {
                                start = andGetText.indexOf(freeText);
                                end = start + freeText.length();
                            }
                        }

                        if (start != -1 && end != -1 && start < end && end <= andGetText.length()) {
                            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#00A000")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        holder.and_get_text.setText(spannableString);
                        try {
                            // The fixed orange is also stored in the color fields, so if this card
                            // is selected its green-stroked strip below is drawn in orange.
                            colorCode1 = "#FF8C00";
                            ColorCode2 = "#FF8C00";
                            int color1 = Color.parseColor(colorCode1);
                            int color2 = Color.parseColor(ColorCode2);
                            GradientDrawable gradient = new GradientDrawable(
                                    GradientDrawable.Orientation.LEFT_RIGHT,
                                    new int[]{color1, color2});
                            gradient.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                            gradient.setCornerRadius(10 * context.getResources().getDisplayMetrics().density);
                            holder.bundleFareStripLayout.setBackground(gradient);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Shows the adult price the same way as for configured bundles and records
                        // it for the manage-flow comparison.
                        if (JourneyWiseBundleFaresAvailability.get(position).pricesByJourney != null &&
                                !JourneyWiseBundleFaresAvailability.get(position).pricesByJourney.isEmpty()) {
                            {

                                for (BundleAvailabilityResponseModel.PricesByJourney priceByJourney : JourneyWiseBundleFaresAvailability.get(position).pricesByJourney) {
                                    if (priceByJourney.value != null &&
                                            priceByJourney.value.prices != null &&
                                            !priceByJourney.value.prices.isEmpty()) {
                                        for (BundleAvailabilityResponseModel.Price price : priceByJourney.value.prices) {
                                            if (price.passengerType != null && !price.passengerType.isEmpty() && price.passengerType.equalsIgnoreCase("ADT")) {
                                                if (Utils.languagelocale != null) {
                                                    if (Utils.languagelocale.equals("ar")) {
                                                        holder.bundle_package_amount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(price.totalPrice)) + " " + "+");
                                                    } else {
                                                        holder.bundle_package_amount.setText("+ " + Utils.currency + " " + Utils.showPrice(String.valueOf(price.totalPrice)));
                                                    }
                                                } else if (Utils.devicelocale != null) {
                                                    if (Utils.devicelocale.equals("ar")) {
                                                        holder.bundle_package_amount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(price.totalPrice)) + " " + "+");
                                                    } else {
                                                        holder.bundle_package_amount.setText("+ " + Utils.currency + " " + Utils.showPrice(String.valueOf(price.totalPrice)));
                                                    }
                                                }
                                                selectedJourneyAdtTotalPrice = price.totalPrice;
                                            }
                                            if (price.includedSsrs != null) {
                                                // The layout is cleared for every price that has
                                                // included SSRs, so only the codes of the last such
                                                // price, of any passenger type, remain listed; if no
                                                // price has included SSRs the layout is not cleared
                                                // in this path.
                                                holder.dynamic_bundle_faresSsrs_layout.removeAllViews();
                                                for (BundleAvailabilityResponseModel.IncludedSsr ssr : price.includedSsrs) {
                                                    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                                    View view1 = inflater.inflate(R.layout.bundle_getting_ssrs_layout, null);
                                                    TextView ssr_name = view1.findViewById(R.id.getting_ssr_name);
                                                    ImageView bundleImage = view1.findViewById(R.id.bundle_rectangular_image);
                                                    ssr_name.setTypeface(AppController.regularFont);
                                                    // Empty or null codes are skipped with continue, so
                                                    // their inflated view is dropped; these rows get no
                                                    // explicit layout parameters or description font.
                                                    if (ssr.ssrCode != null && !ssr.ssrCode.isEmpty()) {

                                                        ssr_name.setText(ssr.ssrCode);
                                                    } else {

                                                        continue;
                                                    }
                                                    holder.dynamic_bundle_faresSsrs_layout.addView(view1);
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

            // Recomputed on each bind from the booking data; it only distinguishes between two
            // selected branches below that style the card the same way.
            boolean isSeletedFareInBooking = false;

            try {
                // Skipped once the user has selected a bundle, so the booking no longer re-marks a
                // row; a null booking response or booking throws to the outer catch, leaving the
                // flag false and the bind continuing.
                if (isBundleActioned || bookingDataResp.data.booking.journeys == null || bookingDataResp.data.booking.journeys.size() <= 0) {

                } else {
                    try {
                        for (int i = 0; i < bookingDataResp.data.booking.journeys.size(); i++) {

                            // A null journeyKey throws to the catch below, which ends the scan of
                            // the remaining journeys for this bind.
                            if (bookingDataResp.data.booking.journeys.get(i).journeyKey.equalsIgnoreCase(selectedJourneyKey)) {
                                if (bookingDataResp.data.booking.journeys.get(i).segments != null
                                        && bookingDataResp.data.booking.journeys.get(i).segments.size() > 0) {
                                    for (int j = 0; j < bookingDataResp.data.booking.journeys.get(i).segments.size(); j++) {
                                        if (bookingDataResp.data.booking.journeys.get(i).segments.get(j).segmentKey != null
                                                && !bookingDataResp.data.booking.journeys.get(i).segments.get(j).segmentKey.isEmpty()
                                                && bookingDataResp.data.booking.journeys.get(i).segments.get(j).passengerSegment != null
                                                && bookingDataResp.data.booking.journeys.get(i).segments.get(j).passengerSegment.size() > 0) {
                                            for (int k = 0; k < bookingDataResp.data.booking.journeys.get(i).segments.get(j).passengerSegment.size(); k++) {
                                                // A passenger segment needs a non-empty key; a null
                                                // key throws to the same catch.
                                                if (!bookingDataResp.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).key.isEmpty()) {
                                                    if (bookingDataResp.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.bundleCode != null
                                                            && !bookingDataResp.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.bundleCode.isEmpty()) {
                                                        // Any one passenger on any segment of the matching
                                                        // journey holding this row's bundle code is enough
                                                        // to mark the row as held in the booking.
                                                        if (bookingDataResp.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.bundleCode.equalsIgnoreCase(JourneyWiseBundleFaresAvailability.get(position).bundleCode)) {
                                                            isSeletedFareInBooking = true;
                                                            // Writing the model flag makes the selection persist
                                                            // across rebinds until the select button on another
                                                            // row or the remove button clears it.
                                                            JourneyWiseBundleFaresAvailability.get(position).isBundleFareSelected = true;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Collapsing and expanding change only view visibility; this state is not stored in
            // the model, so a recycled holder shows whatever visibility it last had.
            holder.bundle_dropButtonUpImage.setOnClickListener(view -> {
                holder.bundle_dropButtonUpImage.setVisibility(View.GONE);
                holder.bundle_dropButtonDownImage.setVisibility(View.VISIBLE);
                holder.getting_bundle_ssrs_linearlayout.setVisibility(View.GONE);
            });

            holder.bundle_dropButtonDownImage.setOnClickListener(view -> {

                holder.bundle_dropButtonDownImage.setVisibility(View.GONE);
                holder.bundle_dropButtonUpImage.setVisibility(View.VISIBLE);
                holder.getting_bundle_ssrs_linearlayout.setVisibility(View.VISIBLE);
            });


            // Selecting records the bundle code in the shared Utils field, marks this row and
            // clears every other row's flag, so only this row remains selected by the user.
            holder.adding_bundle_ssrs_select_button.setOnClickListener(view -> {

                try {
                    // Setting this before the rebind stops the booking scan from re-marking the
                    // booked bundle on other rows.
                    isBundleActioned = true;
                    Utils.selectedBundleCode = JourneyWiseBundleFaresAvailability.get(position).bundleCode;
                    JourneyWiseBundleFaresAvailability.get(position).isBundleFareSelected = true;

                    for (int k = 0; k < JourneyWiseBundleFaresAvailability.size(); k++) {
                        if (k != position) {
                            JourneyWiseBundleFaresAvailability.get(k).isBundleFareSelected = false;
                        }
                    }

                    // A full rebind is needed because every other row's flag may have changed; the
                    // position captured by this listener is still valid because each rebind
                    // installs new listeners.
                    notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

            // Removing clears the shared code and this row's flag; other rows keep their flags.
            holder.remove_bundleFareLayout.setOnClickListener(view -> {
                try {


                    // Resetting this lets the next bind rerun the booking scan, which sets
                    // isBundleFareSelected again on a bundle held in the booking.
                    isBundleActioned = false;
                    Utils.selectedBundleCode = "";
                    JourneyWiseBundleFaresAvailability.get(position).isBundleFareSelected = false;
                    notifyDataSetChanged();


                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            // A selected card gets a disabled gray button with the selected label and the edit
            // icon, and its strip is redrawn with the colors in the shared fields plus a green
            // stroke; the booking check only picks which of two identically styled branches runs.
            if (JourneyWiseBundleFaresAvailability.get(position).isBundleFareSelected && isSeletedFareInBooking) {
                holder.adding_bundle_ssrs_select_button.setText(R.string.selected_text);
                holder.adding_bundle_ssrs_select_button.setTextColor(Color.parseColor("#C0C0C0"));
                holder.adding_bundle_ssrs_select_button.setVisibility(View.VISIBLE);
                holder.remove_bundleFareLayout.setVisibility(View.GONE);
                holder.adding_bundle_ssrs_select_button.setClickable(false);
                holder.adding_bundle_ssrs_select_button.setEnabled(false);
                holder.adding_bundle_ssrs_select_button.setBackground(context.getResources().getDrawable(R.drawable.selected_bundlefare_gray_color_border));
                holder.bundle_dropButtonDownImage.setImageDrawable(context.getResources().getDrawable(R.drawable.selected_bundle_editicon));
                try {
                    int color1 = Color.parseColor(colorCode1);
                    int color2 = Color.parseColor(ColorCode2);
                    GradientDrawable gradient = new GradientDrawable(
                            GradientDrawable.Orientation.LEFT_RIGHT,
                            new int[]{color1, color2});
                    gradient.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                    gradient.setCornerRadius(10 * context.getResources().getDisplayMetrics().density);
                    // The stroke width of 5 is in pixels and is not scaled by display density,
                    // unlike the corner radius.
                    gradient.setStroke(5, Color.parseColor("#12D208"));
                    holder.bundleFareStripLayout.setBackground(gradient);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (JourneyWiseBundleFaresAvailability.get(position).isBundleFareSelected) {
                holder.adding_bundle_ssrs_select_button.setText(R.string.selected_text);
                holder.adding_bundle_ssrs_select_button.setTextColor(Color.parseColor("#C0C0C0"));
                holder.adding_bundle_ssrs_select_button.setVisibility(View.VISIBLE);
                holder.remove_bundleFareLayout.setVisibility(View.GONE);
                holder.adding_bundle_ssrs_select_button.setClickable(false);
                holder.adding_bundle_ssrs_select_button.setEnabled(false);
                holder.adding_bundle_ssrs_select_button.setBackground(context.getResources().getDrawable(R.drawable.selected_bundlefare_gray_color_border));
                holder.bundle_dropButtonDownImage.setImageDrawable(context.getResources().getDrawable(R.drawable.selected_bundle_editicon));
                try {
                    int color1 = Color.parseColor(colorCode1);
                    int color2 = Color.parseColor(ColorCode2);
                    GradientDrawable gradient = new GradientDrawable(
                            GradientDrawable.Orientation.LEFT_RIGHT,
                            new int[]{color1, color2});
                    gradient.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                    gradient.setCornerRadius(10 * context.getResources().getDisplayMetrics().density);
                    gradient.setStroke(5, Color.parseColor("#12D208"));
                    holder.bundleFareStripLayout.setBackground(gradient);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // In manage, check-in and modify-flight flows, an unselected card is enabled only
                // if its adult price is at least the booked bundle's adult price.
                if (context.fromManage || context.fromCheckIn ||
                        "ModifyFlightDeparture".equalsIgnoreCase(context.previousScreen) ||
                        "ModifyFlightReturn".equalsIgnoreCase(context.previousScreen)) {
                    // With a booked amount of 20.0, a card priced 15.0 is disabled, while cards
                    // priced 20.0 or 25.0 stay enabled; with no booked bundle the amount is 0.00,
                    // so no card is disabled here.
                    if (bookingFlowSelectedBundleFareAmount > selectedJourneyAdtTotalPrice) {
                        if (this.flightType != null && !this.flightType.isEmpty()) {
                            // The button label comes from the flightType passed in; when that is
                            // empty the button keeps whatever text it already has.
                            holder.adding_bundle_ssrs_select_button.setText(flightType);
                        }
                        holder.adding_bundle_ssrs_select_button.setTextColor(Color.parseColor("#C0C0C0"));
                        holder.adding_bundle_ssrs_select_button.setVisibility(View.VISIBLE);
                        holder.remove_bundleFareLayout.setVisibility(View.GONE);
                        holder.adding_bundle_ssrs_select_button.setClickable(false);
                        holder.adding_bundle_ssrs_select_button.setEnabled(false);
                        holder.adding_bundle_ssrs_select_button.setBackground(context.getResources().getDrawable(R.drawable.selected_bundlefare_gray_color_border));
                        holder.bundle_dropButtonDownImage.setImageDrawable(context.getResources().getDrawable(R.mipmap.down_chevron));
                    } else {
                        if (this.flightType != null && !this.flightType.isEmpty()) {
                            holder.adding_bundle_ssrs_select_button.setText(flightType);
                        }
                        holder.adding_bundle_ssrs_select_button.setTextColor(Color.parseColor("#001489"));
                        holder.adding_bundle_ssrs_select_button.setVisibility(View.VISIBLE);
                        holder.remove_bundleFareLayout.setVisibility(View.GONE);
                        holder.adding_bundle_ssrs_select_button.setClickable(true);
                        holder.adding_bundle_ssrs_select_button.setEnabled(true);
                        holder.adding_bundle_ssrs_select_button.setBackground(context.getResources().getDrawable(R.drawable.bundle_action_ssr_border_btn_bg));
                        holder.bundle_dropButtonDownImage.setImageDrawable(context.getResources().getDrawable(R.mipmap.down_chevron));
                    }
                } else {
                    // Outside the manage flows every unselected card is enabled with the same
                    // label and styling.
                    if (this.flightType != null && !this.flightType.isEmpty()) {
                        holder.adding_bundle_ssrs_select_button.setText(flightType);
                    }
                    holder.adding_bundle_ssrs_select_button.setTextColor(Color.parseColor("#001489"));
                    holder.adding_bundle_ssrs_select_button.setVisibility(View.VISIBLE);
                    holder.adding_bundle_ssrs_select_button.setClickable(true);
                    holder.adding_bundle_ssrs_select_button.setEnabled(true);
                    holder.remove_bundleFareLayout.setVisibility(View.GONE);
                    holder.adding_bundle_ssrs_select_button.setBackground(context.getResources().getDrawable(R.drawable.bundle_action_ssr_border_btn_bg));
                    holder.bundle_dropButtonDownImage.setImageDrawable(context.getResources().getDrawable(R.mipmap.down_chevron));
                }
            }
            // Tints the delete icon red on every successful bind, whichever branch ran above.
            holder.remove_selected_bundleFare_deleteImage.setColorFilter(new PorterDuffColorFilter(Color.parseColor("#E90E0E"), PorterDuff.Mode.SRC_IN));
        } catch (Exception e) {
            // Catches anything not handled by the inner handlers; steps after the failure point,
            // including listeners, are skipped for this holder.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // One card per availability entry; the count follows the shared list, which the click
        // handlers change only in its flags, not its size.
        return JourneyWiseBundleFaresAvailability.size();
    }

    /**
     * Looks up the card's views once per inflated layout so binding can reuse them; all the
     * dynamic benefit rows are added into dynamic_bundle_faresSsrs_layout.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout bundleFareStripLayout;
        LinearLayout getting_ssr_linear_layout, dynamic_bundle_faresSsrs_layout, remove_bundleFareLayout, getting_bundle_ssrs_linearlayout;
        TextView bundle_package_name, bundle_package_amount, and_get_text;
        CustomTextView adding_bundle_ssrs_select_button, remove_text;
        ImageView bundle_dropButtonUpImage, bundle_dropButtonDownImage, remove_selected_bundleFare_deleteImage;

        public ViewHolder(@NonNull View view) {
            super(view);
            bundleFareStripLayout = view.findViewById(R.id.bundleFareStripLayout);
            and_get_text = view.findViewById(R.id.and_get_text);
            getting_ssr_linear_layout = view.findViewById(R.id.getting_ssr_linear_layout);
            adding_bundle_ssrs_select_button = view.findViewById(R.id.adding_bundle_ssrs_select_button);
            bundle_package_name = view.findViewById(R.id.bundle_package_name);
            bundle_package_amount = view.findViewById(R.id.bundle_package_amount);
            dynamic_bundle_faresSsrs_layout = view.findViewById(R.id.dynamic_bundle_faresSsrs_layout);
            bundle_dropButtonDownImage = view.findViewById(R.id.bundle_dropButtonDownImage);
            bundle_dropButtonUpImage = view.findViewById(R.id.bundle_dropButtonUpImage);
            getting_bundle_ssrs_linearlayout = view.findViewById(R.id.getting_bundle_ssrs_linearlayout);
            remove_bundleFareLayout = view.findViewById(R.id.remove_bundleFareLayout);
            remove_selected_bundleFare_deleteImage = view.findViewById(R.id.remove_selected_bundleFare_deleteImage);
            remove_text = view.findViewById(R.id.remove_text);
        }
    }
}

/*
 * Binds each selected flight of a booking summary into a RecyclerView row, with times, station
 * codes, dates, fare, a localized fare-class label, an expandable list of flight segments and a
 * bundle fare area. The bundle area has three panels per row: an expanded horizontal picker backed
 * by BundleFareAdapter, a collapsed strip of tinted icons, and a card for the chosen bundle drawn
 * on a gradient. onBindViewHolder and the row's click listeners switch between these panels using
 * shared static state in Utils: the chosen bundles firstFlightSelectedBundle and
 * secondFlightSelectedBundle, and the offer lists firstJourneyBundleOffers and
 * secondJourneyBundleOffers. The previousScreen string, the row position and whether the list
 * holds exactly two entries decide which bundle, which offer list and which labels a row uses.
 * Taps also log Firebase analytics events through ctaClick and can reopen the flight search
 * activity with the tapped row's date.
 */
package com.gardania.jazeeraairways.Adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.gardania.jazeeraairways.Activities.FlightSearchResultsActivity;
import com.gardania.jazeeraairways.Activities.SingeltonClass;
import com.gardania.jazeeraairways.Models.BundleFareDetailsSettingsResponseModel;
import com.gardania.jazeeraairways.Models.FSDesignatorBO;
import com.gardania.jazeeraairways.Models.FSIdentifer;
import com.gardania.jazeeraairways.Models.FSSegmentsBO;
import com.gardania.jazeeraairways.Models.FlightFareDataModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.MyDatabaseHelper;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.AppController;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * RecyclerView adapter whose list is fixed at construction. A two-entry list is treated as two
 * journeys: position 0 is a departure, and position 1 is a return, or another departure when
 * tripType is "MultiTrip". Any other list size takes the single-row branches, where the
 * departure-or-return choice comes from previousScreen rather than from the position.
 */
public class FlightSummaryAdapter  extends RecyclerView.Adapter<FlightSummaryAdapter.ViewHolder> {

    /**
     * Used for resources, inflation and SharedPreferences, and cast to Activity by the
     * modify-flight button. That cast means the adapter must be created with an Activity context,
     * or the tap throws ClassCastException.
     */
    private final Context context;
    /**
     * One entry per row. The same list object is handed to every BundleFareAdapter and put into
     * the search intent as "selectedFlightsList". Its size decides between the two-row branches
     * (size 2) and the single-row branches (any other size) throughout onBindViewHolder and the
     * click listeners.
     */
    private final ArrayList<FlightFareDataModel> listdata;
    /**
     * fromStation, toStation, lowfareResp and the counts below are never read for display here.
     * They are forwarded unchanged as extras when row 0's modify button reopens the search screen.
     * tripType is also compared against "OneWay" and "MultiTrip"; the MultiTrip checks call
     * equalsIgnoreCase on it, so it must not be null.
     */
    private final String fromStation, toStation, tripType, lowfareResp;
    /**
     * previousScreen drives almost every branch. Each comparison calls equalsIgnoreCase on a
     * string literal, so a null previousScreen matches none of "FlightResults",
     * "ModifyFlightDeparture" or "ModifyFlightReturn" and takes the plain summary path. Only
     * loadchild gives null a case of its own.
     */
    private final String jsonResp, previousScreen, endDate;
    /**
     * Forwarded as the "type" extra when the search is reopened from row 0.
     */
    private final String flightSelectionType;
    /**
     * Passenger counts passed through to the search intent as int extras, under the keys
     * "adultcount", "duoseatcount", "childcount" and "infantcount".
     */
    private final int adultCount, childCount, duoSeatCount, infantcount;
    /**
     * Not final because the modify-flight click overwrites it with the yyyy-MM-dd part of the
     * tapped row's date before building the intent or going back.
     */
    private String startDate;

    /**
     * A single field that is reassigned on every bind and every picker rebuild, so it only refers
     * to the adapter created most recently. Each row's RecyclerView keeps its own adapter through
     * setAdapter, so overwriting this field does not detach earlier rows.
     */
    BundleFareAdapter bundleFareAdapter;

    /**
     * Read only by ctaClick, which calls logEvent on it. It must be non-null before any row header
     * is tapped, otherwise that call throws NullPointerException.
     */
    FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Stores every argument as given, with no copying or validation. Several parameters are
     * renamed on the way in: fromSector to fromStation, toSector to toStation, type to
     * flightSelectionType, jsonresponse to jsonResp and lowfarejsonresponse to lowfareResp.
     */
    public FlightSummaryAdapter(Context context, ArrayList<FlightFareDataModel> listdata, String tripType, String fromSector, String toSector, String type,
                                String startDate, int adultCount, int duoSeatCount, int childCount, int infantcount,
                                String jsonresponse, String lowfarejsonresponse, String previousScreen, String endDate,FirebaseAnalytics mFirebaseAnalytics) {
        this.listdata = listdata;
        this.context = context;
        this.tripType = tripType;
        this.flightSelectionType = type;
        this.startDate = startDate;
        this.adultCount = adultCount;
        this.duoSeatCount = duoSeatCount;
        this.childCount = childCount;
        this.infantcount = infantcount;
        this.jsonResp = jsonresponse;
        this.lowfareResp = lowfarejsonresponse;
        this.previousScreen = previousScreen;
        this.fromStation = fromSector;
        this.toStation = toSector;
        this.endDate = endDate;
        this.mFirebaseAnalytics=mFirebaseAnalytics;

        // Runs once per adapter, before any row is bound. Binding and loadchild read the static
        // typefaces AppController.regularFont and AppController.mediumFont for every text view.
        AppController.getInstance().loadFonts();
    }

    /**
     * Inflates one flightsummary_adapter row. attachToRoot is false because RecyclerView attaches
     * the returned view itself. The ViewHolder looks up all child views once here so binding does
     * not search the tree again.
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View listItem = layoutInflater.inflate(R.layout.flightsummary_adapter, parent, false);
        return new ViewHolder(listItem);
    }

    /**
     * Binds a row in a fixed order of stages: header labels and the selected-bundle card; the
     * bundle picker adapter; flight data and the fare-class label; the segment list; click
     * listeners; the initial bundle panel; the picker heading text. Later stages overwrite
     * visibility set by earlier ones. For example, the picker stage makes bundlefaresExpandedView
     * visible whenever offers exist, and the initial-panel stage may then hide it again in favour
     * of the collapsed strip or the selected card. Reordering the stages changes which panel the
     * user sees.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Two-row layout. Position 0 is described as the departing flight. Position 1 is the
        // returning flight, or a second departing flight when tripType is "MultiTrip".
        if (listdata.size() == 2) {


            // Header for the first row of a two-row list.
            if(position==0){
                // On either modify screen the row is a newly picked flight. It shows the "new
                // departure" heading, and hides the selected-flight label container and the modify
                // button so the user cannot branch off again from here.
                if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen)||"ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                    holder.headingTxtVw.setVisibility(View.VISIBLE);
                    holder.headingTxtVw.setText(context.getString(R.string.new_dep_flight));
                    holder.selectedFlightTextView.setVisibility(View.GONE);
                    holder.selectedFlightText.setText(context.getString(R.string.departing_flight_text));
                    holder.modifyFlight.setVisibility(View.GONE);

                    // The card for the chosen bundle appears only when Utils holds a first-journey
                    // bundle whose value is set. The card's gradient is built from two colors that
                    // Utils looks up by the bundle's code.
                    if (Utils.firstFlightSelectedBundle != null && Utils.firstFlightSelectedBundle.value != null ){
                            holder.selected_bundleFareView.setVisibility(View.VISIBLE);
                            // Both strings come from Utils by bundle code. Color.parseColor throws
                            // IllegalArgumentException for a string it cannot parse, and that
                            // would abort the whole bind.
                            String startColor = Utils.returnBundleColorcode1ByBundleCode(Utils.firstFlightSelectedBundle.value.bundleCode);
                            String endtColor =  Utils.returnBundleColorcode2ByBundleCode(Utils.firstFlightSelectedBundle.value.bundleCode);
                            int StartColorint=Color.parseColor(startColor);
                            int EndColorint=Color.parseColor(endtColor);

                            // A two-stop linear gradient running from the bottom-left corner
                            // (start color) to the top-right corner (end color).
                            GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.BL_TR, new int[]{StartColorint, EndColorint});
                            // Eight values give the x and y radius of the top-left, top-right,
                            // bottom-right and bottom-left corners, in that order. Each is 10 dp
                            // converted to pixels by the screen density; at density 3.0, every
                            // corner gets a 30 px radius.
                            gd.setCornerRadii(new float[]{10 * context.getResources().getDisplayMetrics().density, 10 *
                                    context.getResources().getDisplayMetrics().density, 10 * context.getResources().getDisplayMetrics().density,
                                    10 * context.getResources().getDisplayMetrics().density, 10 *
                                            context.getResources().getDisplayMetrics().density, 10 *
                                            context.getResources().getDisplayMetrics().density, 10 *
                                            context.getResources().getDisplayMetrics().density, 10 *
                                            context.getResources().getDisplayMetrics().density});
                            holder.selected_bundleFareView.setBackground(gd);
                    }else {
                        // With no chosen bundle the card is hidden, so a recycled holder does not
                        // keep the previous row's gradient on screen.
                        holder.selected_bundleFareView.setVisibility(View.GONE);
                    }
                    // The card text names the journey the bundle applies to, here the departing
                    // one.
                    holder.addedtoFlightText.setText(context.getString(R.string.added_to_departingFlight_text));

                } else {
                    // Plain summary screen, row 0. It uses the same card logic, then shows the
                    // selected-flight label and the modify button and hides the heading, which is
                    // only used on the modify screens.
                    if (Utils.firstFlightSelectedBundle != null && Utils.firstFlightSelectedBundle.value != null ){
                            holder.selected_bundleFareView.setVisibility(View.VISIBLE);
                            String startColor = Utils.returnBundleColorcode1ByBundleCode(Utils.firstFlightSelectedBundle.value.bundleCode);
                            String endtColor =  Utils.returnBundleColorcode2ByBundleCode(Utils.firstFlightSelectedBundle.value.bundleCode);
                            int StartColorint=Color.parseColor(startColor);
                            int EndColorint=Color.parseColor(endtColor);

                            GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.BL_TR, new int[]{StartColorint, EndColorint});
                            gd.setCornerRadii(new float[]{10 * context.getResources().getDisplayMetrics().density, 10 *
                                    context.getResources().getDisplayMetrics().density, 10 * context.getResources().getDisplayMetrics().density,
                                    10 * context.getResources().getDisplayMetrics().density, 10 *
                                            context.getResources().getDisplayMetrics().density, 10 *
                                            context.getResources().getDisplayMetrics().density, 10 *
                                            context.getResources().getDisplayMetrics().density, 10 *
                                            context.getResources().getDisplayMetrics().density});
                            holder.selected_bundleFareView.setBackground(gd);
                    }else {
                        holder.selected_bundleFareView.setVisibility(View.GONE);
                    }
                    // Unlike the modify path, this path shows the "selected flight" label and the
                    // modify button, so the user can go back and change this leg.
                    holder.selectedFlightTextView.setVisibility(View.VISIBLE);
                    holder.selectedFlightText.setText(context.getString(R.string.departing_flight_text));
                    holder.headingTxtVw.setVisibility(View.GONE);
                    holder.modifyFlight.setVisibility(View.VISIBLE);
                }
            }else{
                // Second row on a modify screen. The heading reads "new departure" for multi-city
                // trips and "new return" otherwise, because the second leg of a multi-city trip is
                // another outbound flight.
                if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen)||"ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                    holder.headingTxtVw.setVisibility(View.VISIBLE);
                    if(tripType.equalsIgnoreCase("MultiTrip")){
                        holder.headingTxtVw.setText(context.getString(R.string.new_dep_flight));
                    }else{
                        holder.headingTxtVw.setText(context.getString(R.string.new_return_flight));
                    }
                    // The selected-flight label container is hidden, but its text is still set to
                    // the returning wording so that the view holds the right text if another stage
                    // shows it.
                    holder.selectedFlightTextView.setVisibility(View.GONE);
                    holder.selectedFlightText.setText(context.getString(R.string.returning_flight_text));
                    holder.modifyFlight.setVisibility(View.GONE);
                    // The second row always reads the second journey's chosen bundle, whether the
                    // trip is a return or a multi-city trip.
                    if (Utils.secondFlightSelectedBundle != null && Utils.secondFlightSelectedBundle.value != null ){
                            holder.selected_bundleFareView.setVisibility(View.VISIBLE);
                            String startColor = Utils.returnBundleColorcode1ByBundleCode(Utils.secondFlightSelectedBundle.value.bundleCode);
                            String endtColor =  Utils.returnBundleColorcode2ByBundleCode(Utils.secondFlightSelectedBundle.value.bundleCode);
                            int StartColorint=Color.parseColor(startColor);
                            int EndColorint=Color.parseColor(endtColor);

                            GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.BL_TR, new int[]{StartColorint, EndColorint});
                            gd.setCornerRadii(new float[]{10 * context.getResources().getDisplayMetrics().density, 10 *
                                    context.getResources().getDisplayMetrics().density, 10 * context.getResources().getDisplayMetrics().density,
                                    10 * context.getResources().getDisplayMetrics().density, 10 *
                                            context.getResources().getDisplayMetrics().density, 10 *
                                            context.getResources().getDisplayMetrics().density, 10 *
                                            context.getResources().getDisplayMetrics().density, 10 *
                                            context.getResources().getDisplayMetrics().density});
                            holder.selected_bundleFareView.setBackground(gd);
                    }else {
                        holder.selected_bundleFareView.setVisibility(View.GONE);
                    }
                    // The card text names the returning journey on the modify path, with no
                    // MultiTrip distinction, unlike the plain path below.
                    holder.addedtoFlightText.setText(context.getString(R.string.added_to_returningFlight_text));
                } else {
                    // Plain summary screen, second row. It uses the second journey's chosen bundle
                    // for the card, then picks MultiTrip-aware wording for both labels.
                    if (Utils.secondFlightSelectedBundle != null && Utils.secondFlightSelectedBundle.value != null ){
                            holder.selected_bundleFareView.setVisibility(View.VISIBLE);
                            String startColor = Utils.returnBundleColorcode1ByBundleCode(Utils.secondFlightSelectedBundle.value.bundleCode);
                            String endtColor =  Utils.returnBundleColorcode2ByBundleCode(Utils.secondFlightSelectedBundle.value.bundleCode);
                            int StartColorint=Color.parseColor(startColor);
                            int EndColorint=Color.parseColor(endtColor);

                            GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.BL_TR, new int[]{StartColorint, EndColorint});
                            gd.setCornerRadii(new float[]{10 * context.getResources().getDisplayMetrics().density, 10 *
                                    context.getResources().getDisplayMetrics().density, 10 * context.getResources().getDisplayMetrics().density,
                                    10 * context.getResources().getDisplayMetrics().density, 10 *
                                            context.getResources().getDisplayMetrics().density, 10 *
                                            context.getResources().getDisplayMetrics().density, 10 *
                                            context.getResources().getDisplayMetrics().density, 10 *
                                            context.getResources().getDisplayMetrics().density});
                            holder.selected_bundleFareView.setBackground(gd);
                    }else {
                        holder.selected_bundleFareView.setVisibility(View.GONE);
                    }
                    // For a multi-city trip the second leg is described as departing. Example:
                    // tripType "MultiTrip" gives added_to_departingFlight_text, and "RoundTrip"
                    // gives added_to_returningFlight_text.
                    if(tripType.equalsIgnoreCase("MultiTrip")){
                        holder.addedtoFlightText.setText(context.getString(R.string.added_to_departingFlight_text)); }
                    else{
                        holder.addedtoFlightText.setText(context.getString(R.string.added_to_returningFlight_text));
                    }

                    // Shows the selected-flight label and the modify button, mirroring row 0 on
                    // the plain path.
                    holder.selectedFlightTextView.setVisibility(View.VISIBLE);
                    if(tripType.equalsIgnoreCase("MultiTrip")){
                        holder.selectedFlightText.setText(context.getString(R.string.departing_flight_text)); }
                    else{
                        holder.selectedFlightText.setText(context.getString(R.string.returning_flight_text));
                    }
                    holder.headingTxtVw.setVisibility(View.GONE);
                    holder.modifyFlight.setVisibility(View.VISIBLE);
                }
            }

        } else {
            // Single-row list. The position does not tell departure from return here, so the
            // screen name does: ModifyFlightDeparture uses the first journey's bundle and
            // departure wording.
            if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen)) {
                holder.headingTxtVw.setVisibility(View.VISIBLE);
                holder.headingTxtVw.setText(context.getString(R.string.new_dep_flight));
                holder.selectedFlightTextView.setVisibility(View.GONE);
                holder.selectedFlightText.setText(context.getString(R.string.departing_flight_text));
                holder.modifyFlight.setVisibility(View.GONE);
                if (Utils.firstFlightSelectedBundle != null && Utils.firstFlightSelectedBundle.value != null ){
                        holder.selected_bundleFareView.setVisibility(View.VISIBLE);
                        String startColor = Utils.returnBundleColorcode1ByBundleCode(Utils.firstFlightSelectedBundle.value.bundleCode);
                        String endtColor =  Utils.returnBundleColorcode2ByBundleCode(Utils.firstFlightSelectedBundle.value.bundleCode);
                        int StartColorint=Color.parseColor(startColor);
                        int EndColorint=Color.parseColor(endtColor);

                        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.BL_TR, new int[]{StartColorint, EndColorint});
                        gd.setCornerRadii(new float[]{10 * context.getResources().getDisplayMetrics().density, 10 *
                                context.getResources().getDisplayMetrics().density, 10 * context.getResources().getDisplayMetrics().density,
                                10 * context.getResources().getDisplayMetrics().density, 10 *
                                        context.getResources().getDisplayMetrics().density, 10 *
                                        context.getResources().getDisplayMetrics().density, 10 *
                                        context.getResources().getDisplayMetrics().density, 10 *
                                        context.getResources().getDisplayMetrics().density});
                        holder.selected_bundleFareView.setBackground(gd);
                }else {
                    holder.selected_bundleFareView.setVisibility(View.GONE);
                }
            } else if ("ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                holder.headingTxtVw.setVisibility(View.VISIBLE);
                holder.headingTxtVw.setText(context.getString(R.string.new_return_flight));
                holder.selectedFlightTextView.setVisibility(View.GONE);
                holder.selectedFlightText.setText(context.getString(R.string.returning_flight_text));
                holder.modifyFlight.setVisibility(View.GONE);
                if (Utils.secondFlightSelectedBundle != null && Utils.secondFlightSelectedBundle.value != null ){
                        holder.selected_bundleFareView.setVisibility(View.VISIBLE);
                        String startColor = Utils.returnBundleColorcode1ByBundleCode(Utils.secondFlightSelectedBundle.value.bundleCode);
                        String endtColor =  Utils.returnBundleColorcode2ByBundleCode(Utils.secondFlightSelectedBundle.value.bundleCode);
                        int StartColorint=Color.parseColor(startColor);
                        int EndColorint=Color.parseColor(endtColor);
                        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.BL_TR, new int[]{StartColorint, EndColorint});
                        gd.setCornerRadii(new float[]{10 * context.getResources().getDisplayMetrics().density, 10 *
                                context.getResources().getDisplayMetrics().density, 10 * context.getResources().getDisplayMetrics().density,
                                10 * context.getResources().getDisplayMetrics().density, 10 *
                                        context.getResources().getDisplayMetrics().density, 10 *
                                        context.getResources().getDisplayMetrics().density, 10 *
                                        context.getResources().getDisplayMetrics().density, 10 *
                                        context.getResources().getDisplayMetrics().density});
                        holder.selected_bundleFareView.setBackground(gd);
                }else {
                    holder.selected_bundleFareView.setVisibility(View.GONE);
                }
                // The card text names the returning journey, matching the bundle read above.
                holder.addedtoFlightText.setText(context.getString(R.string.added_to_returningFlight_text));
            } else {
                if (Utils.firstFlightSelectedBundle != null && Utils.firstFlightSelectedBundle.value != null ){
                        holder.selected_bundleFareView.setVisibility(View.VISIBLE);
                        String startColor = Utils.returnBundleColorcode1ByBundleCode(Utils.firstFlightSelectedBundle.value.bundleCode);
                        String endtColor =  Utils.returnBundleColorcode2ByBundleCode(Utils.firstFlightSelectedBundle.value.bundleCode);
                        int StartColorint=Color.parseColor(startColor);
                        int EndColorint=Color.parseColor(endtColor);

                        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.BL_TR, new int[]{StartColorint, EndColorint});
                        gd.setCornerRadii(new float[]{10 * context.getResources().getDisplayMetrics().density, 10 *
                                context.getResources().getDisplayMetrics().density, 10 * context.getResources().getDisplayMetrics().density,
                                10 * context.getResources().getDisplayMetrics().density, 10 *
                                        context.getResources().getDisplayMetrics().density, 10 *
                                        context.getResources().getDisplayMetrics().density, 10 *
                                        context.getResources().getDisplayMetrics().density, 10 *
                                        context.getResources().getDisplayMetrics().density});
                        holder.selected_bundleFareView.setBackground(gd);
                }else {
                    holder.selected_bundleFareView.setVisibility(View.GONE);
                }
                holder.selectedFlightTextView.setVisibility(View.VISIBLE);
                holder.selectedFlightText.setText(context.getString(R.string.departing_flight_text));
                holder.headingTxtVw.setVisibility(View.GONE);
                holder.modifyFlight.setVisibility(View.VISIBLE);
            }
        }

        // Coming from flight results, the picker is opened straight away. The selected-flight
        // label and the card are hidden, and every row, whatever its position, is given
        // firstJourneyBundleOffers.
        if("FlightResults".equalsIgnoreCase(previousScreen)){
            holder.selectedFlightTextView.setVisibility(View.GONE);
            holder.selected_bundleFareView.setVisibility(View.GONE);

            // An empty offer list hides the picker entirely. Only a non-empty list creates an
            // adapter.
            if(Utils.firstJourneyBundleOffers.size()>0) {
                holder.bundlefaresExpandedView.setVisibility(View.VISIBLE);
                // BundleFareAdapter receives this adapter, the row position and this row's three
                // panels and two labels, so a pick inside the picker can switch this row's panels
                // and texts directly without going back through onBindViewHolder.
                bundleFareAdapter = new BundleFareAdapter(context, Utils.firstJourneyBundleOffers, this,position,holder.bundlefaresExpandedView, holder.addedtoFlightText,holder.selectedBundleFarePackage,holder.bundlefaresCollapseView,holder.selected_bundleFareView,previousScreen,listdata,tripType);
                // setHasFixedSize(false) lets the picker resize as its contents change.
                holder.bundle_fares_recycler.setHasFixedSize(false);
                LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                // Prefetching as many items as there are offers lets the horizontal list lay out
                // every bundle card ahead of time. With three offers, three cards are prepared.
                layoutManager.setInitialPrefetchItemCount(bundleFareAdapter.getItemCount());
                holder.bundle_fares_recycler.setLayoutManager(layoutManager);
                holder.bundle_fares_recycler.setAdapter(bundleFareAdapter);
                // Keeps the inner horizontal list out of nested scrolling with an enclosing
                // scrolling parent.
                holder.bundle_fares_recycler.setNestedScrollingEnabled(false);
            }else{
                holder.bundlefaresExpandedView.setVisibility(View.GONE);
            }

        }else{

        // On the modify screens the offer list follows the journey being changed.
        if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
            // With two rows, the position picks the list: row 0 gets the first journey's offers
            // and row 1 the second journey's.
            if (listdata.size() == 2) {

                if(position==0){
                    if(Utils.firstJourneyBundleOffers.size()>0) {
                        holder.bundlefaresExpandedView.setVisibility(View.VISIBLE);
                        bundleFareAdapter = new BundleFareAdapter(context, Utils.firstJourneyBundleOffers, this,position,holder.bundlefaresExpandedView, holder.addedtoFlightText,holder.selectedBundleFarePackage,holder.bundlefaresCollapseView,holder.selected_bundleFareView,previousScreen,listdata,tripType);
                        holder.bundle_fares_recycler.setHasFixedSize(false);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                        layoutManager.setInitialPrefetchItemCount(bundleFareAdapter.getItemCount());
                        holder.bundle_fares_recycler.setLayoutManager(layoutManager);
                        holder.bundle_fares_recycler.setAdapter(bundleFareAdapter);
                        holder.bundle_fares_recycler.setNestedScrollingEnabled(false);
                    }else{
                        holder.bundlefaresExpandedView.setVisibility(View.GONE);
                    }
                }else{
                    if(Utils.secondJourneyBundleOffers.size()>0) {
                        holder.bundlefaresExpandedView.setVisibility(View.VISIBLE);
                        bundleFareAdapter = new BundleFareAdapter(context, Utils.secondJourneyBundleOffers, this,position,holder.bundlefaresExpandedView, holder.addedtoFlightText,holder.selectedBundleFarePackage,holder.bundlefaresCollapseView,holder.selected_bundleFareView,previousScreen,listdata,tripType);
                        holder.bundle_fares_recycler.setHasFixedSize(false);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                        layoutManager.setInitialPrefetchItemCount(bundleFareAdapter.getItemCount());
                        holder.bundle_fares_recycler.setLayoutManager(layoutManager);
                        holder.bundle_fares_recycler.setAdapter(bundleFareAdapter);
                        holder.bundle_fares_recycler.setNestedScrollingEnabled(false);
                    }else{
                        holder.bundlefaresExpandedView.setVisibility(View.GONE);
                    }
                }
            }else {
                // With one row, the screen name picks the list. The two checks are independent,
                // but previousScreen can equal only one of the names, so at most one adapter is
                // built.
                if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen)) {
                    if (Utils.firstJourneyBundleOffers.size() > 0) {
                        holder.bundlefaresExpandedView.setVisibility(View.VISIBLE);
                        bundleFareAdapter = new BundleFareAdapter(context, Utils.firstJourneyBundleOffers, this,position, holder.bundlefaresExpandedView, holder.addedtoFlightText, holder.selectedBundleFarePackage, holder.bundlefaresCollapseView, holder.selected_bundleFareView,previousScreen, listdata, tripType);
                        holder.bundle_fares_recycler.setHasFixedSize(false);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                        layoutManager.setInitialPrefetchItemCount(bundleFareAdapter.getItemCount());
                        holder.bundle_fares_recycler.setLayoutManager(layoutManager);
                        holder.bundle_fares_recycler.setAdapter(bundleFareAdapter);
                        holder.bundle_fares_recycler.setNestedScrollingEnabled(false);
                    } else {
                        holder.bundlefaresExpandedView.setVisibility(View.GONE);
                    }
                }
                if ("ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                    if (Utils.secondJourneyBundleOffers.size() > 0) {
                        holder.bundlefaresExpandedView.setVisibility(View.VISIBLE);
                        bundleFareAdapter = new BundleFareAdapter(context, Utils.secondJourneyBundleOffers, this,position, holder.bundlefaresExpandedView, holder.addedtoFlightText, holder.selectedBundleFarePackage, holder.bundlefaresCollapseView, holder.selected_bundleFareView,previousScreen, listdata, tripType);
                        holder.bundle_fares_recycler.setHasFixedSize(false);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                        layoutManager.setInitialPrefetchItemCount(bundleFareAdapter.getItemCount());
                        holder.bundle_fares_recycler.setLayoutManager(layoutManager);
                        holder.bundle_fares_recycler.setAdapter(bundleFareAdapter);
                        holder.bundle_fares_recycler.setNestedScrollingEnabled(false);
                    } else {
                        holder.bundlefaresExpandedView.setVisibility(View.GONE);
                    }
                }
            }

        } else {

            // Plain summary screen: row 0 gets the first journey's offers and any other position
            // gets the second journey's. A single-row list reaches only the first branch, since
            // its one row is at position 0.
            if(position==0){
                if(Utils.firstJourneyBundleOffers.size()>0) {
                    holder.bundlefaresExpandedView.setVisibility(View.VISIBLE);
                    bundleFareAdapter = new BundleFareAdapter(context, Utils.firstJourneyBundleOffers, this,position, holder.bundlefaresExpandedView, holder.addedtoFlightText, holder.selectedBundleFarePackage, holder.bundlefaresCollapseView, holder.selected_bundleFareView,previousScreen, listdata, tripType);
                    holder.bundle_fares_recycler.setHasFixedSize(false);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                    layoutManager.setInitialPrefetchItemCount(bundleFareAdapter.getItemCount());
                    holder.bundle_fares_recycler.setLayoutManager(layoutManager);
                    holder.bundle_fares_recycler.setAdapter(bundleFareAdapter);
                    holder.bundle_fares_recycler.setNestedScrollingEnabled(false);
                }else{
                    holder.bundlefaresExpandedView.setVisibility(View.GONE);
                }
            }else{
                if(Utils.secondJourneyBundleOffers.size()>0) {
                    holder.bundlefaresExpandedView.setVisibility(View.VISIBLE);
                    bundleFareAdapter = new BundleFareAdapter(context, Utils.secondJourneyBundleOffers, this,position, holder.bundlefaresExpandedView, holder.addedtoFlightText, holder.selectedBundleFarePackage, holder.bundlefaresCollapseView, holder.selected_bundleFareView,previousScreen, listdata, tripType);
                    holder.bundle_fares_recycler.setHasFixedSize(false);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                    layoutManager.setInitialPrefetchItemCount(bundleFareAdapter.getItemCount());
                    holder.bundle_fares_recycler.setLayoutManager(layoutManager);
                    holder.bundle_fares_recycler.setAdapter(bundleFareAdapter);
                    holder.bundle_fares_recycler.setNestedScrollingEnabled(false);
                }else{
                    holder.bundlefaresExpandedView.setVisibility(View.GONE);
                }
            }
        }
        }


        // The row's flight data. Click listeners below capture the bind-time position and reuse it
        // later.
        final FlightFareDataModel summdata = listdata.get(position);

        // Typefaces come from the static fonts loaded in the constructor. Regular is used for
        // times and secondary text, and medium for station codes, dates and action labels.
        holder.departure_time.setTypeface(AppController.regularFont);
        holder.arrival_time.setTypeface(AppController.regularFont);

        holder.first_flight_from_station_code.setTypeface(AppController.mediumFont);
        holder.first_flight_to_station_code.setTypeface(AppController.mediumFont);
        holder.from_date.setTypeface(AppController.mediumFont);

        holder.to_date.setTypeface(AppController.mediumFont);

        holder.prodctclsnme.setTypeface(AppController.regularFont);
        holder.modifyFlight.setTypeface(AppController.mediumFont);
        holder.selectedFlightText.setTypeface(AppController.mediumFont);
        holder.addedtoFlightText.setTypeface(AppController.regularFont);
        holder.selectedBundleFarePackage.setTypeface(AppController.mediumFont);
        holder.bundlefaresExpandedText.setTypeface(AppController.mediumFont);
        holder.bundlefaresCollapseViewTxtVw.setTypeface(AppController.mediumFont);
        // Times, station codes and fare are shown exactly as the model stores them, with no
        // reformatting.
        holder.departure_time.setText(summdata.getDepartTime());
        holder.arrival_time.setText(summdata.getArriveTime());
        holder.first_flight_from_station_code.setText(summdata.getOrigin());
        holder.first_flight_to_station_code.setText(summdata.getDestination());

        // Both dates go through Utils.getDepDayFormatAdapter with an empty second argument. The
        // departure uses the origin full date and the arrival uses the destination full date.
        holder.from_date.setText(Utils.getDepDayFormatAdapter(summdata.getOriginfulldate(),"",context));
        Utils.e("TAG", "onBindViewHolder:summdata.getOriginfulldate()--> " + summdata.getOriginfulldate());

        holder.to_date.setText(Utils.getDepDayFormatAdapter(summdata.getDestfulldate(),"",context));
        holder.amount.setText(summdata.getFare());

        // Logs the raw product class before it is mapped to a label.
        Utils.e("TAG", "onBindViewHolder:prodctclsnme--> " + summdata.getProductclass());
        // Maps the product class to a localized label: "Light", "Value", "EXTRA" and "Business"
        // match case-insensitively, and any other non-null value shows the premium economy label.
        // A null class leaves the label text unchanged.
        if (summdata.getProductclass() != null) {
            if(summdata.getProductclass().equalsIgnoreCase("Light")){
                holder.prodctclsnme.setText(context.getResources().getString(R.string.economy_light));
            }else  if(summdata.getProductclass().equalsIgnoreCase("Value")){
                holder.prodctclsnme.setText(context.getResources().getString(R.string.economy_value));
            }else if(summdata.getProductclass().equalsIgnoreCase("EXTRA")){
                holder.prodctclsnme.setText(context.getResources().getString(R.string.economy_extra));
            }else if(summdata.getProductclass().equalsIgnoreCase("Business")){
                holder.prodctclsnme.setText(context.getResources().getString(R.string.bussiness));
            }else {
                holder.prodctclsnme.setText(context.getResources().getString(R.string.premiumeconomy));
            }
        }
        // The segment list starts expanded for one-way trips and on both modify screens, with the
        // arrow turned 180 degrees and the segments filled in right away. On other screens it
        // starts collapsed and is filled on the first tap.
        if ("OneWay".equalsIgnoreCase(tripType) || "ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
            holder.child_layout.setVisibility(View.VISIBLE);
            holder.dropdownimg.animate().rotation(180).start();
            loadchild(holder, position);
        } else {
            holder.child_layout.setVisibility(View.GONE);
        }

        // Tapping the row header toggles the segment list. Rotating to 360 brings the arrow back
        // to its resting orientation, and each direction logs a ctaClick event with its own button
        // name.
        holder.flight_parent.setOnClickListener(v -> {

            if (holder.child_layout.getVisibility() == View.VISIBLE) {
                holder.child_layout.setVisibility(View.GONE);
                holder.dropdownimg.animate().rotation(360).start();
                ctaClick("Expand Travel Details");
            } else if (holder.child_layout.getVisibility() == View.GONE) {
                holder.child_layout.setVisibility(View.VISIBLE);
                holder.dropdownimg.animate().rotation(180).start();
                ctaClick("Close Travel Details");

            }

            // The segment views are rebuilt on every tap, including when collapsing, so the list
            // is current the next time it is shown. loadchild also resets the modify button's
            // visibility each time.
            loadchild(holder, position);

        });

        // The position is stored on the button and read back in the click, so the listener acts on
        // the position this row was bound with.
        holder.modifyFlight.setTag(position);
        holder.modifyFlight.setOnClickListener(v -> {
            // For a one-way trip there is only the one search to change, so the button just goes
            // back to the previous screen.
            if("OneWay".equalsIgnoreCase(tripType)){
                ((Activity)context).onBackPressed();
            }else{
                // Other trip types: only row 0 restarts the search here, while the second row goes
                // back like the one-way case.
                int position1 = (int) v.getTag();
                if (position1 == 0) {
                    // Keeps the text before the first "T" of the origin full date, dropping the
                    // time, and stores it in the field startDate. A value with no "T" is kept
                    // whole.
                    startDate = listdata.get(position1).getOriginfulldate();
                    String[] arrival_date = startDate.split("T");
                    startDate = arrival_date[0];
                    // Rebuilds the search screen for the first leg, passing the original search
                    // inputs, the stored JSON responses, the passenger counts, the list of
                    // selected flights and the tapped position.
                    Intent i = new Intent(context, FlightSearchResultsActivity.class);
                    i.putExtra("fromSector", fromStation);
                    i.putExtra("toSector", toStation);
                    i.putExtra("type", flightSelectionType);
                    i.putExtra("fragmentType", tripType);
                    i.putExtra("startDate", startDate);
                    i.putExtra("jsonresponse", jsonResp);
                    i.putExtra("lowfarejsonresponse", lowfareResp);
                    i.putExtra("adultcount", adultCount);
                    i.putExtra("duoseatcount", duoSeatCount);
                    i.putExtra("childcount", childCount);
                    i.putExtra("infantcount", infantcount);
                    i.putExtra("from", "flightsummary");
                    i.putExtra("clickdeDate", startDate);
                    // getDate is given "previousDate" and "nextDate", which match its
                    // "PreviousDate" and "NextDate" checks because it compares case-insensitively.
                    // This yields the days either side of the departure date.
                    i.putExtra("previousDate", getDate(startDate, "previousDate"));
                    i.putExtra("nextDate", getDate(startDate, "nextDate"));
                    // Marks the search as started from this summary, so
                    // FlightSearchResultsActivity can tell it apart from a fresh search.
                    i.putExtra("previousScreen", "FlightSummary");
                    i.putExtra("endDate", endDate);
                    i.putExtra("position", position1);
                    i.putExtra("selectedFlightsList", listdata);
                    // The new search is started and this activity is then finished, so going back
                    // from the search does not return to this summary.
                    context.startActivity(i);
                    ((Activity) context).finish();
                } else {
                    // The second row computes its date the same way from the destination full
                    // date, but only stores it in the field before going back.
                    startDate = listdata.get(position1).getDestfulldate();
                    String[] arrival_date = startDate.split("T");
                    startDate = arrival_date[0];
                    ((Activity)context).onBackPressed();
                }
            }


        });

        // The up arrow closes the picker. If the relevant journey already has a chosen bundle, the
        // row shows its card with name, label and gradient. If not, the row shows the collapsed
        // strip of offer icons. Off the modify screens, row 0 reads the first journey's state and
        // other rows read the second's.
        holder.bundleExpandedUpArrow.setOnClickListener(v -> {
            if (!"ModifyFlightDeparture".equalsIgnoreCase(previousScreen) && !"ModifyFlightReturn".equalsIgnoreCase(previousScreen)){
                if(position==0){
                    // Both the holder object and its value must be set; either being null counts
                    // as no choice made.
                    if(Utils.firstFlightSelectedBundle != null && Utils.firstFlightSelectedBundle.value != null ) {
                        if (position == 0) {
                            if(Utils.firstFlightSelectedBundle.value != null){
                                holder.bundlefaresCollapseView.setVisibility(View.GONE);
                                holder.bundlefaresExpandedView.setVisibility(View.GONE);
                                holder.selected_bundleFareView.setVisibility(View.VISIBLE);
                                holder.addedtoFlightText.setText(context.getString(R.string.added_to_departingFlight_text));
                                // The card shows the name Utils returns for the bundle code, and
                                // the gradient is rebuilt the same way as in the header block.
                                holder.selectedBundleFarePackage.setText(Utils.returnBundleNameByBundleCode(Utils.firstFlightSelectedBundle.value.bundleCode));
                                String startColor = Utils.returnBundleColorcode1ByBundleCode(Utils.firstFlightSelectedBundle.value.bundleCode);
                                String endtColor =  Utils.returnBundleColorcode2ByBundleCode(Utils.firstFlightSelectedBundle.value.bundleCode);
                                int StartColorint=Color.parseColor(startColor);
                                int EndColorint=Color.parseColor(endtColor);

                                GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.BL_TR, new int[]{StartColorint, EndColorint});
                                gd.setCornerRadii(new float[]{10 * context.getResources().getDisplayMetrics().density, 10 *
                                        context.getResources().getDisplayMetrics().density, 10 * context.getResources().getDisplayMetrics().density,
                                        10 * context.getResources().getDisplayMetrics().density, 10 *
                                                context.getResources().getDisplayMetrics().density, 10 *
                                                context.getResources().getDisplayMetrics().density, 10 *
                                                context.getResources().getDisplayMetrics().density, 10 *
                                                context.getResources().getDisplayMetrics().density});
                                holder.selected_bundleFareView.setBackground(gd);
                            }
                        }else{
                            if(Utils.secondFlightSelectedBundle.value != null){
                                holder.bundlefaresCollapseView.setVisibility(View.GONE);
                                holder.bundlefaresExpandedView.setVisibility(View.GONE);
                                holder.selected_bundleFareView.setVisibility(View.VISIBLE);
                                holder.addedtoFlightText.setText(context.getString(R.string.added_to_returningFlight_text));
                                holder.selectedBundleFarePackage.setText(Utils.returnBundleNameByBundleCode(Utils.secondFlightSelectedBundle.value.bundleCode));
                                String startColor = Utils.returnBundleColorcode1ByBundleCode(Utils.secondFlightSelectedBundle.value.bundleCode);
                                String endtColor =  Utils.returnBundleColorcode2ByBundleCode(Utils.secondFlightSelectedBundle.value.bundleCode);
                                int StartColorint=Color.parseColor(startColor);
                                int EndColorint=Color.parseColor(endtColor);

                                GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.BL_TR, new int[]{StartColorint, EndColorint});
                                gd.setCornerRadii(new float[]{10 * context.getResources().getDisplayMetrics().density, 10 *
                                        context.getResources().getDisplayMetrics().density, 10 * context.getResources().getDisplayMetrics().density,
                                        10 * context.getResources().getDisplayMetrics().density, 10 *
                                                context.getResources().getDisplayMetrics().density, 10 *
                                                context.getResources().getDisplayMetrics().density, 10 *
                                                context.getResources().getDisplayMetrics().density, 10 *
                                                context.getResources().getDisplayMetrics().density});
                                holder.selected_bundleFareView.setBackground(gd);
                            }
                        }
                    }else {
                        // Clears the strip before refilling it, so repeated taps do not pile up
                        // duplicate icons. One icon is inflated per offer: three offers give three
                        // icons.
                        holder.dynamic_bundle_faresSsrs_layout.removeAllViews();
                        for (int i = 0; i < Utils.firstJourneyBundleOffers.size(); i++) {
                            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            View addView = inflater.inflate(R.layout.bundle_listicon_image_layout, null);
                            ImageView imageicon = addView.findViewById(R.id.bundle_listicon_image);
                            String startColor = Utils.returnBundleColorcode1ByBundleCode(Utils.firstJourneyBundleOffers.get(i).value.bundleCode);
                            String endtColor =  Utils.returnBundleColorcode2ByBundleCode(Utils.firstJourneyBundleOffers.get(i).value.bundleCode);
                            int StartColorint=Color.parseColor(startColor);
                            int EndColorint=Color.parseColor(endtColor);
                            // SRC_IN keeps the icon's shape and alpha but replaces its colors with
                            // the bundle's start color.
                            imageicon.setColorFilter(new PorterDuffColorFilter(StartColorint, PorterDuff.Mode.SRC_IN));
                            holder.dynamic_bundle_faresSsrs_layout.addView(addView);
                        }
                        // Only the collapsed strip remains visible. Both the picker and the card
                        // are hidden.
                        holder.bundlefaresCollapseView.setVisibility(View.VISIBLE);
                        holder.bundlefaresExpandedView.setVisibility(View.GONE);
                        holder.selected_bundleFareView.setVisibility(View.GONE);
                    }
                }else{
                    // A chosen second-journey bundle shows its card. The position check below
                    // sends any non-zero position to the second-journey card.
                    if(Utils.secondFlightSelectedBundle != null && Utils.secondFlightSelectedBundle.value != null ) {
                        if (position == 0) {
                            if(Utils.firstFlightSelectedBundle.value != null){
                                holder.bundlefaresCollapseView.setVisibility(View.GONE);
                                holder.bundlefaresExpandedView.setVisibility(View.GONE);
                                holder.selected_bundleFareView.setVisibility(View.VISIBLE);
                                holder.addedtoFlightText.setText(context.getString(R.string.added_to_departingFlight_text));
                                holder.selectedBundleFarePackage.setText(Utils.returnBundleNameByBundleCode(Utils.firstFlightSelectedBundle.value.bundleCode));
                                String startColor = Utils.returnBundleColorcode1ByBundleCode(Utils.firstFlightSelectedBundle.value.bundleCode);
                                String endtColor =  Utils.returnBundleColorcode2ByBundleCode(Utils.firstFlightSelectedBundle.value.bundleCode);
                                int StartColorint=Color.parseColor(startColor);
                                int EndColorint=Color.parseColor(endtColor);

                                GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.BL_TR, new int[]{StartColorint, EndColorint});
                                gd.setCornerRadii(new float[]{10 * context.getResources().getDisplayMetrics().density, 10 *
                                        context.getResources().getDisplayMetrics().density, 10 * context.getResources().getDisplayMetrics().density,
                                        10 * context.getResources().getDisplayMetrics().density, 10 *
                                                context.getResources().getDisplayMetrics().density, 10 *
                                                context.getResources().getDisplayMetrics().density, 10 *
                                                context.getResources().getDisplayMetrics().density, 10 *
                                                context.getResources().getDisplayMetrics().density});
                                holder.selected_bundleFareView.setBackground(gd);
                            }
                        }else{
                            if(Utils.secondFlightSelectedBundle.value != null){
                                holder.bundlefaresCollapseView.setVisibility(View.GONE);
                                holder.bundlefaresExpandedView.setVisibility(View.GONE);
                                holder.selected_bundleFareView.setVisibility(View.VISIBLE);
                                holder.addedtoFlightText.setText(context.getString(R.string.added_to_returningFlight_text));
                                holder.selectedBundleFarePackage.setText(Utils.returnBundleNameByBundleCode(Utils.secondFlightSelectedBundle.value.bundleCode));
                                String startColor = Utils.returnBundleColorcode1ByBundleCode(Utils.secondFlightSelectedBundle.value.bundleCode);
                                String endtColor =  Utils.returnBundleColorcode2ByBundleCode(Utils.secondFlightSelectedBundle.value.bundleCode);
                                int StartColorint=Color.parseColor(startColor);
                                int EndColorint=Color.parseColor(endtColor);

                                GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.BL_TR, new int[]{StartColorint, EndColorint});
                                gd.setCornerRadii(new float[]{10 * context.getResources().getDisplayMetrics().density, 10 *
                                        context.getResources().getDisplayMetrics().density, 10 * context.getResources().getDisplayMetrics().density,
                                        10 * context.getResources().getDisplayMetrics().density, 10 *
                                                context.getResources().getDisplayMetrics().density, 10 *
                                                context.getResources().getDisplayMetrics().density, 10 *
                                                context.getResources().getDisplayMetrics().density, 10 *
                                                context.getResources().getDisplayMetrics().density});
                                holder.selected_bundleFareView.setBackground(gd);
                            }
                        }
                    }else {
                        // No second-journey bundle chosen: the strip is rebuilt from
                        // secondJourneyBundleOffers.
                        holder.dynamic_bundle_faresSsrs_layout.removeAllViews();
                        for (int i = 0; i < Utils.secondJourneyBundleOffers.size(); i++) {
                            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            View addView = inflater.inflate(R.layout.bundle_listicon_image_layout, null);
                            ImageView imageicon = addView.findViewById(R.id.bundle_listicon_image);
                            String startColor = Utils.returnBundleColorcode1ByBundleCode(Utils.secondJourneyBundleOffers.get(i).value.bundleCode);
                            String endtColor =  Utils.returnBundleColorcode2ByBundleCode(Utils.secondJourneyBundleOffers.get(i).value.bundleCode);
                            int StartColorint=Color.parseColor(startColor);
                            int EndColorint=Color.parseColor(endtColor);
                            imageicon.setColorFilter(new PorterDuffColorFilter(StartColorint, PorterDuff.Mode.SRC_IN));
                            holder.dynamic_bundle_faresSsrs_layout.addView(addView);
                        }
                        holder.bundlefaresCollapseView.setVisibility(View.VISIBLE);
                        holder.bundlefaresExpandedView.setVisibility(View.GONE);
                        holder.selected_bundleFareView.setVisibility(View.GONE);
                    }

                }
            } else {
                // On the modify screens a two-row list is split by position, the same way as on
                // the plain summary screen.
                if(listdata.size() == 2){
                    if(position==0){
                        // Row 0 on a modify screen uses the first journey's chosen bundle when
                        // there is one.
                        if(Utils.firstFlightSelectedBundle != null && Utils.firstFlightSelectedBundle.value != null ) {
                            if (position == 0) {
                                if(Utils.firstFlightSelectedBundle.value != null){
                                    holder.bundlefaresCollapseView.setVisibility(View.GONE);
                                    holder.bundlefaresExpandedView.setVisibility(View.GONE);
                                    holder.selected_bundleFareView.setVisibility(View.VISIBLE);
                                    holder.addedtoFlightText.setText(context.getString(R.string.added_to_departingFlight_text));
                                    holder.selectedBundleFarePackage.setText(Utils.returnBundleNameByBundleCode(Utils.firstFlightSelectedBundle.value.bundleCode));
                                    String startColor = Utils.returnBundleColorcode1ByBundleCode(Utils.firstFlightSelectedBundle.value.bundleCode);
                                    String endtColor =  Utils.returnBundleColorcode2ByBundleCode(Utils.firstFlightSelectedBundle.value.bundleCode);
                                    int StartColorint=Color.parseColor(startColor);
                                    int EndColorint=Color.parseColor(endtColor);

                                    GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.BL_TR, new int[]{StartColorint, EndColorint});
                                    gd.setCornerRadii(new float[]{10 * context.getResources().getDisplayMetrics().density, 10 *
                                            context.getResources().getDisplayMetrics().density, 10 * context.getResources().getDisplayMetrics().density,
                                            10 * context.getResources().getDisplayMetrics().density, 10 *
                                                    context.getResources().getDisplayMetrics().density, 10 *
                                                    context.getResources().getDisplayMetrics().density, 10 *
                                                    context.getResources().getDisplayMetrics().density, 10 *
                                                    context.getResources().getDisplayMetrics().density});
                                    holder.selected_bundleFareView.setBackground(gd);
                                }
                            }else{
                                if(Utils.secondFlightSelectedBundle.value != null){
                                    holder.bundlefaresCollapseView.setVisibility(View.GONE);
                                    holder.bundlefaresExpandedView.setVisibility(View.GONE);
                                    holder.selected_bundleFareView.setVisibility(View.VISIBLE);
                                    holder.addedtoFlightText.setText(context.getString(R.string.added_to_returningFlight_text));
                                    holder.selectedBundleFarePackage.setText(Utils.returnBundleNameByBundleCode(Utils.secondFlightSelectedBundle.value.bundleCode));
                                    String startColor = Utils.returnBundleColorcode1ByBundleCode(Utils.secondFlightSelectedBundle.value.bundleCode);
                                    String endtColor =  Utils.returnBundleColorcode2ByBundleCode(Utils.secondFlightSelectedBundle.value.bundleCode);
                                    int StartColorint=Color.parseColor(startColor);
                                    int EndColorint=Color.parseColor(endtColor);

                                    GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.BL_TR, new int[]{StartColorint, EndColorint});
                                    gd.setCornerRadii(new float[]{10 * context.getResources().getDisplayMetrics().density, 10 *
                                            context.getResources().getDisplayMetrics().density, 10 * context.getResources().getDisplayMetrics().density,
                                            10 * context.getResources().getDisplayMetrics().density, 10 *
                                                    context.getResources().getDisplayMetrics().density, 10 *
                                                    context.getResources().getDisplayMetrics().density, 10 *
                                                    context.getResources().getDisplayMetrics().density, 10 *
                                                    context.getResources().getDisplayMetrics().density});
                                    holder.selected_bundleFareView.setBackground(gd);
                                }
                            }
                        }else {
                            // With no first-journey choice, the strip is rebuilt with one tinted
                            // icon per first-journey offer.
                            holder.dynamic_bundle_faresSsrs_layout.removeAllViews();
                            for (int i = 0; i < Utils.firstJourneyBundleOffers.size(); i++) {
                                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                View addView = inflater.inflate(R.layout.bundle_listicon_image_layout, null);
                                ImageView imageicon = addView.findViewById(R.id.bundle_listicon_image);
                                String startColor = Utils.returnBundleColorcode1ByBundleCode(Utils.firstJourneyBundleOffers.get(i).value.bundleCode);
                                String endtColor =  Utils.returnBundleColorcode2ByBundleCode(Utils.firstJourneyBundleOffers.get(i).value.bundleCode);
                                int StartColorint=Color.parseColor(startColor);
                                int EndColorint=Color.parseColor(endtColor);
                                imageicon.setColorFilter(new PorterDuffColorFilter(StartColorint, PorterDuff.Mode.SRC_IN));
                                holder.dynamic_bundle_faresSsrs_layout.addView(addView);
                            }
                            holder.bundlefaresCollapseView.setVisibility(View.VISIBLE);
                            holder.bundlefaresExpandedView.setVisibility(View.GONE);
                            holder.selected_bundleFareView.setVisibility(View.GONE);
                        }
                    }else{
                        // Second row on a modify screen uses the second journey's chosen bundle.
                        if(Utils.secondFlightSelectedBundle != null && Utils.secondFlightSelectedBundle.value != null ) {
                            if (position == 0) {
                                if(Utils.firstFlightSelectedBundle.value != null){
                                    holder.bundlefaresCollapseView.setVisibility(View.GONE);
                                    holder.bundlefaresExpandedView.setVisibility(View.GONE);
                                    holder.selected_bundleFareView.setVisibility(View.VISIBLE);
                                    holder.addedtoFlightText.setText(context.getString(R.string.added_to_departingFlight_text));
                                    holder.selectedBundleFarePackage.setText(Utils.returnBundleNameByBundleCode(Utils.firstFlightSelectedBundle.value.bundleCode));
                                    String startColor = Utils.returnBundleColorcode1ByBundleCode(Utils.firstFlightSelectedBundle.value.bundleCode);
                                    String endtColor =  Utils.returnBundleColorcode2ByBundleCode(Utils.firstFlightSelectedBundle.value.bundleCode);
                                    int StartColorint=Color.parseColor(startColor);
                                    int EndColorint=Color.parseColor(endtColor);

                                    GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.BL_TR, new int[]{StartColorint, EndColorint});
                                    gd.setCornerRadii(new float[]{10 * context.getResources().getDisplayMetrics().density, 10 *
                                            context.getResources().getDisplayMetrics().density, 10 * context.getResources().getDisplayMetrics().density,
                                            10 * context.getResources().getDisplayMetrics().density, 10 *
                                                    context.getResources().getDisplayMetrics().density, 10 *
                                                    context.getResources().getDisplayMetrics().density, 10 *
                                                    context.getResources().getDisplayMetrics().density, 10 *
                                                    context.getResources().getDisplayMetrics().density});
                                    holder.selected_bundleFareView.setBackground(gd);
                                }
                            }else{
                                if(Utils.secondFlightSelectedBundle.value != null){
                                    holder.bundlefaresCollapseView.setVisibility(View.GONE);
                                    holder.bundlefaresExpandedView.setVisibility(View.GONE);
                                    holder.selected_bundleFareView.setVisibility(View.VISIBLE);
                                    holder.addedtoFlightText.setText(context.getString(R.string.added_to_returningFlight_text));
                                    holder.selectedBundleFarePackage.setText(Utils.returnBundleNameByBundleCode(Utils.secondFlightSelectedBundle.value.bundleCode));
                                    String startColor = Utils.returnBundleColorcode1ByBundleCode(Utils.secondFlightSelectedBundle.value.bundleCode);
                                    String endtColor =  Utils.returnBundleColorcode2ByBundleCode(Utils.secondFlightSelectedBundle.value.bundleCode);
                                    int StartColorint=Color.parseColor(startColor);
                                    int EndColorint=Color.parseColor(endtColor);

                                    GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.BL_TR, new int[]{StartColorint, EndColorint});
                                    gd.setCornerRadii(new float[]{10 * context.getResources().getDisplayMetrics().density, 10 *
                                            context.getResources().getDisplayMetrics().density, 10 * context.getResources().getDisplayMetrics().density,
                                            10 * context.getResources().getDisplayMetrics().density, 10 *
                                                    context.getResources().getDisplayMetrics().density, 10 *
                                                    context.getResources().getDisplayMetrics().density, 10 *
                                                    context.getResources().getDisplayMetrics().density, 10 *
                                                    context.getResources().getDisplayMetrics().density});
                                    holder.selected_bundleFareView.setBackground(gd);
                                }
                            }
                        }else {
                            // With no second-journey choice, the strip is rebuilt from the second
                            // journey's offers.
                            holder.dynamic_bundle_faresSsrs_layout.removeAllViews();
                            for (int i = 0; i < Utils.secondJourneyBundleOffers.size(); i++) {
                                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                View addView = inflater.inflate(R.layout.bundle_listicon_image_layout, null);
                                ImageView imageicon = addView.findViewById(R.id.bundle_listicon_image);
                                String startColor = Utils.returnBundleColorcode1ByBundleCode(Utils.secondJourneyBundleOffers.get(i).value.bundleCode);
                                String endtColor =  Utils.returnBundleColorcode2ByBundleCode(Utils.secondJourneyBundleOffers.get(i).value.bundleCode);
                                int StartColorint=Color.parseColor(startColor);
                                int EndColorint=Color.parseColor(endtColor);
                                imageicon.setColorFilter(new PorterDuffColorFilter(StartColorint, PorterDuff.Mode.SRC_IN));
                                holder.dynamic_bundle_faresSsrs_layout.addView(addView);
                            }
                            holder.bundlefaresCollapseView.setVisibility(View.VISIBLE);
                            holder.bundlefaresExpandedView.setVisibility(View.GONE);
                            holder.selected_bundleFareView.setVisibility(View.GONE);
                        }

                    }
                }else {

                    // Single-row modify screen: the screen name, not the position, picks the
                    // journey. Departure reads the first journey's state.
                    if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen)) {
                        if (Utils.firstFlightSelectedBundle != null && Utils.firstFlightSelectedBundle.value != null) {
                            if (Utils.firstFlightSelectedBundle.value != null) {
                                holder.bundlefaresCollapseView.setVisibility(View.GONE);
                                holder.bundlefaresExpandedView.setVisibility(View.GONE);
                                holder.selected_bundleFareView.setVisibility(View.VISIBLE);
                                holder.addedtoFlightText.setText(context.getString(R.string.added_to_departingFlight_text));
                                holder.selectedBundleFarePackage.setText(Utils.returnBundleNameByBundleCode(Utils.firstFlightSelectedBundle.value.bundleCode));
                                String startColor = Utils.returnBundleColorcode1ByBundleCode(Utils.firstFlightSelectedBundle.value.bundleCode);
                                String endtColor = Utils.returnBundleColorcode2ByBundleCode(Utils.firstFlightSelectedBundle.value.bundleCode);
                                int StartColorint = Color.parseColor(startColor);
                                int EndColorint = Color.parseColor(endtColor);

                                GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.BL_TR, new int[]{StartColorint, EndColorint});
                                gd.setCornerRadii(new float[]{10 * context.getResources().getDisplayMetrics().density, 10 *
                                        context.getResources().getDisplayMetrics().density, 10 * context.getResources().getDisplayMetrics().density,
                                        10 * context.getResources().getDisplayMetrics().density, 10 *
                                                context.getResources().getDisplayMetrics().density, 10 *
                                                context.getResources().getDisplayMetrics().density, 10 *
                                                context.getResources().getDisplayMetrics().density, 10 *
                                                context.getResources().getDisplayMetrics().density});
                                holder.selected_bundleFareView.setBackground(gd);
                            }

                        } else {
                            // No departure bundle chosen: the strip lists the first journey's
                            // offers.
                            holder.dynamic_bundle_faresSsrs_layout.removeAllViews();
                            for (int i = 0; i < Utils.firstJourneyBundleOffers.size(); i++) {
                                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                View addView = inflater.inflate(R.layout.bundle_listicon_image_layout, null);
                                ImageView imageicon = addView.findViewById(R.id.bundle_listicon_image);
                                String startColor = Utils.returnBundleColorcode1ByBundleCode(Utils.firstJourneyBundleOffers.get(i).value.bundleCode);
                                String endtColor = Utils.returnBundleColorcode2ByBundleCode(Utils.firstJourneyBundleOffers.get(i).value.bundleCode);
                                int StartColorint = Color.parseColor(startColor);
                                int EndColorint = Color.parseColor(endtColor);
                                imageicon.setColorFilter(new PorterDuffColorFilter(StartColorint, PorterDuff.Mode.SRC_IN));
                                holder.dynamic_bundle_faresSsrs_layout.addView(addView);
                            }
                            holder.bundlefaresCollapseView.setVisibility(View.VISIBLE);
                            holder.bundlefaresExpandedView.setVisibility(View.GONE);
                            holder.selected_bundleFareView.setVisibility(View.GONE);
                        }
                    }
                    // Return modify with one row reads the second journey's state, even though the
                    // row sits at position 0.
                    if ("ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                        if (Utils.secondFlightSelectedBundle != null && Utils.secondFlightSelectedBundle.value != null) {
                            if (Utils.secondFlightSelectedBundle.value != null) {
                                holder.bundlefaresCollapseView.setVisibility(View.GONE);
                                holder.bundlefaresExpandedView.setVisibility(View.GONE);
                                holder.selected_bundleFareView.setVisibility(View.VISIBLE);
                                holder.addedtoFlightText.setText(context.getString(R.string.added_to_returningFlight_text));
                                holder.selectedBundleFarePackage.setText(Utils.returnBundleNameByBundleCode(Utils.secondFlightSelectedBundle.value.bundleCode));
                                String startColor = Utils.returnBundleColorcode1ByBundleCode(Utils.secondFlightSelectedBundle.value.bundleCode);
                                String endtColor = Utils.returnBundleColorcode2ByBundleCode(Utils.secondFlightSelectedBundle.value.bundleCode);
                                int StartColorint = Color.parseColor(startColor);
                                int EndColorint = Color.parseColor(endtColor);

                                GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.BL_TR, new int[]{StartColorint, EndColorint});
                                gd.setCornerRadii(new float[]{10 * context.getResources().getDisplayMetrics().density, 10 *
                                        context.getResources().getDisplayMetrics().density, 10 * context.getResources().getDisplayMetrics().density,
                                        10 * context.getResources().getDisplayMetrics().density, 10 *
                                                context.getResources().getDisplayMetrics().density, 10 *
                                                context.getResources().getDisplayMetrics().density, 10 *
                                                context.getResources().getDisplayMetrics().density, 10 *
                                                context.getResources().getDisplayMetrics().density});
                                holder.selected_bundleFareView.setBackground(gd);
                            }
                        } else {
                            // No return bundle chosen: the strip lists the second journey's
                            // offers.
                            holder.dynamic_bundle_faresSsrs_layout.removeAllViews();
                            for (int i = 0; i < Utils.secondJourneyBundleOffers.size(); i++) {
                                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                View addView = inflater.inflate(R.layout.bundle_listicon_image_layout, null);
                                ImageView imageicon = addView.findViewById(R.id.bundle_listicon_image);
                                String startColor = Utils.returnBundleColorcode1ByBundleCode(Utils.secondJourneyBundleOffers.get(i).value.bundleCode);
                                String endtColor = Utils.returnBundleColorcode2ByBundleCode(Utils.secondJourneyBundleOffers.get(i).value.bundleCode);
                                int StartColorint = Color.parseColor(startColor);
                                int EndColorint = Color.parseColor(endtColor);
                                imageicon.setColorFilter(new PorterDuffColorFilter(StartColorint, PorterDuff.Mode.SRC_IN));
                                holder.dynamic_bundle_faresSsrs_layout.addView(addView);
                            }
                            holder.bundlefaresCollapseView.setVisibility(View.VISIBLE);
                            holder.bundlefaresExpandedView.setVisibility(View.GONE);
                            holder.selected_bundleFareView.setVisibility(View.GONE);
                        }
                    }

                }
            }
        });

        // Tapping the picker's heading text closes the picker exactly as the up arrow does. The
        // choice between card and strip follows the same screen, list-size and position rules.
        holder.bundlefaresExpandedText.setOnClickListener(v -> {
            if (!"ModifyFlightDeparture".equalsIgnoreCase(previousScreen) && !"ModifyFlightReturn".equalsIgnoreCase(previousScreen)){
                if(position==0){
                    // Row 0 off the modify screens: a chosen first-journey bundle gives its card,
                    // and otherwise the strip of first-journey offers is shown.
                    if(Utils.firstFlightSelectedBundle != null && Utils.firstFlightSelectedBundle.value != null ) {
                        if (position == 0) {
                            if(Utils.firstFlightSelectedBundle.value != null){
                                holder.bundlefaresCollapseView.setVisibility(View.GONE);
                                holder.bundlefaresExpandedView.setVisibility(View.GONE);
                                holder.selected_bundleFareView.setVisibility(View.VISIBLE);
                                holder.addedtoFlightText.setText(context.getString(R.string.added_to_departingFlight_text));
                                holder.selectedBundleFarePackage.setText(Utils.returnBundleNameByBundleCode(Utils.firstFlightSelectedBundle.value.bundleCode));
                                String startColor = Utils.returnBundleColorcode1ByBundleCode(Utils.firstFlightSelectedBundle.value.bundleCode);
                                String endtColor =  Utils.returnBundleColorcode2ByBundleCode(Utils.firstFlightSelectedBundle.value.bundleCode);
                                int StartColorint=Color.parseColor(startColor);
                                int EndColorint=Color.parseColor(endtColor);

                                GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.BL_TR, new int[]{StartColorint, EndColorint});
                                gd.setCornerRadii(new float[]{10 * context.getResources().getDisplayMetrics().density, 10 *
                                        context.getResources().getDisplayMetrics().density, 10 * context.getResources().getDisplayMetrics().density,
                                        10 * context.getResources().getDisplayMetrics().density, 10 *
                                                context.getResources().getDisplayMetrics().density, 10 *
                                                context.getResources().getDisplayMetrics().density, 10 *
                                                context.getResources().getDisplayMetrics().density, 10 *
                                                context.getResources().getDisplayMetrics().density});
                                holder.selected_bundleFareView.setBackground(gd);
                            }
                        }else{
                            if(Utils.secondFlightSelectedBundle.value != null){
                                holder.bundlefaresCollapseView.setVisibility(View.GONE);
                                holder.bundlefaresExpandedView.setVisibility(View.GONE);
                                holder.selected_bundleFareView.setVisibility(View.VISIBLE);
                                holder.addedtoFlightText.setText(context.getString(R.string.added_to_returningFlight_text));
                                holder.selectedBundleFarePackage.setText(Utils.returnBundleNameByBundleCode(Utils.secondFlightSelectedBundle.value.bundleCode));
                                String startColor = Utils.returnBundleColorcode1ByBundleCode(Utils.secondFlightSelectedBundle.value.bundleCode);
                                String endtColor =  Utils.returnBundleColorcode2ByBundleCode(Utils.secondFlightSelectedBundle.value.bundleCode);
                                int StartColorint=Color.parseColor(startColor);
                                int EndColorint=Color.parseColor(endtColor);

                                GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.BL_TR, new int[]{StartColorint, EndColorint});
                                gd.setCornerRadii(new float[]{10 * context.getResources().getDisplayMetrics().density, 10 *
                                        context.getResources().getDisplayMetrics().density, 10 * context.getResources().getDisplayMetrics().density,
                                        10 * context.getResources().getDisplayMetrics().density, 10 *
                                                context.getResources().getDisplayMetrics().density, 10 *
                                                context.getResources().getDisplayMetrics().density, 10 *
                                                context.getResources().getDisplayMetrics().density, 10 *
                                                context.getResources().getDisplayMetrics().density});
                                holder.selected_bundleFareView.setBackground(gd);
                            }
                        }
                    }else {
                        // The strip is rebuilt from scratch each time, so it reflects the offer
                        // list as it is now.
                        holder.dynamic_bundle_faresSsrs_layout.removeAllViews();
                        for (int i = 0; i < Utils.firstJourneyBundleOffers.size(); i++) {
                            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            View addView = inflater.inflate(R.layout.bundle_listicon_image_layout, null);
                            ImageView imageicon = addView.findViewById(R.id.bundle_listicon_image);
                            String startColor = Utils.returnBundleColorcode1ByBundleCode(Utils.firstJourneyBundleOffers.get(i).value.bundleCode);
                            String endtColor =  Utils.returnBundleColorcode2ByBundleCode(Utils.firstJourneyBundleOffers.get(i).value.bundleCode);
                            int StartColorint=Color.parseColor(startColor);
                            int EndColorint=Color.parseColor(endtColor);
                            imageicon.setColorFilter(new PorterDuffColorFilter(StartColorint, PorterDuff.Mode.SRC_IN));
                            holder.dynamic_bundle_faresSsrs_layout.addView(addView);
                        }
                        holder.bundlefaresCollapseView.setVisibility(View.VISIBLE);
                        holder.bundlefaresExpandedView.setVisibility(View.GONE);
                        holder.selected_bundleFareView.setVisibility(View.GONE);
                    }
                }else{
                    // Second row off the modify screens: a chosen second-journey bundle gives its
                    // card with the returning label.
                    if(Utils.secondFlightSelectedBundle != null && Utils.secondFlightSelectedBundle.value != null ) {
                        if (position == 0) {
                            if(Utils.firstFlightSelectedBundle.value != null){
                                holder.bundlefaresCollapseView.setVisibility(View.GONE);
                                holder.bundlefaresExpandedView.setVisibility(View.GONE);
                                holder.selected_bundleFareView.setVisibility(View.VISIBLE);
                                holder.addedtoFlightText.setText(context.getString(R.string.added_to_departingFlight_text));
                                holder.selectedBundleFarePackage.setText(Utils.returnBundleNameByBundleCode(Utils.firstFlightSelectedBundle.value.bundleCode));
                                String startColor = Utils.returnBundleColorcode1ByBundleCode(Utils.firstFlightSelectedBundle.value.bundleCode);
                                String endtColor =  Utils.returnBundleColorcode2ByBundleCode(Utils.firstFlightSelectedBundle.value.bundleCode);
                                int StartColorint=Color.parseColor(startColor);
                                int EndColorint=Color.parseColor(endtColor);

                                GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.BL_TR, new int[]{StartColorint, EndColorint});
                                gd.setCornerRadii(new float[]{10 * context.getResources().getDisplayMetrics().density, 10 *
                                        context.getResources().getDisplayMetrics().density, 10 * context.getResources().getDisplayMetrics().density,
                                        10 * context.getResources().getDisplayMetrics().density, 10 *
                                                context.getResources().getDisplayMetrics().density, 10 *
                                                context.getResources().getDisplayMetrics().density, 10 *
                                                context.getResources().getDisplayMetrics().density, 10 *
                                                context.getResources().getDisplayMetrics().density});
                                holder.selected_bundleFareView.setBackground(gd);
                            }
                        }else{
                            if(Utils.secondFlightSelectedBundle.value != null){
                                holder.bundlefaresCollapseView.setVisibility(View.GONE);
                                holder.bundlefaresExpandedView.setVisibility(View.GONE);
                                holder.selected_bundleFareView.setVisibility(View.VISIBLE);
                                holder.addedtoFlightText.setText(context.getString(R.string.added_to_returningFlight_text));
                                holder.selectedBundleFarePackage.setText(Utils.returnBundleNameByBundleCode(Utils.secondFlightSelectedBundle.value.bundleCode));
                                String startColor = Utils.returnBundleColorcode1ByBundleCode(Utils.secondFlightSelectedBundle.value.bundleCode);
                                String endtColor =  Utils.returnBundleColorcode2ByBundleCode(Utils.secondFlightSelectedBundle.value.bundleCode);
                                int StartColorint=Color.parseColor(startColor);
                                int EndColorint=Color.parseColor(endtColor);

                                GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.BL_TR, new int[]{StartColorint, EndColorint});
                                gd.setCornerRadii(new float[]{10 * context.getResources().getDisplayMetrics().density, 10 *
                                        context.getResources().getDisplayMetrics().density, 10 * context.getResources().getDisplayMetrics().density,
                                        10 * context.getResources().getDisplayMetrics().density, 10 *
                                                context.getResources().getDisplayMetrics().density, 10 *
                                                context.getResources().getDisplayMetrics().density, 10 *
                                                context.getResources().getDisplayMetrics().density, 10 *
                                                context.getResources().getDisplayMetrics().density});
                                holder.selected_bundleFareView.setBackground(gd);
                            }
                        }
                    }else {
                        // No second-journey choice: the strip shows one icon per second-journey
                        // offer.
                        holder.dynamic_bundle_faresSsrs_layout.removeAllViews();
                        for (int i = 0; i < Utils.secondJourneyBundleOffers.size(); i++) {
                            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            View addView = inflater.inflate(R.layout.bundle_listicon_image_layout, null);
                            ImageView imageicon = addView.findViewById(R.id.bundle_listicon_image);
                            String startColor = Utils.returnBundleColorcode1ByBundleCode(Utils.secondJourneyBundleOffers.get(i).value.bundleCode);
                            String endtColor =  Utils.returnBundleColorcode2ByBundleCode(Utils.secondJourneyBundleOffers.get(i).value.bundleCode);
                            int StartColorint=Color.parseColor(startColor);
                            int EndColorint=Color.parseColor(endtColor);
                            imageicon.setColorFilter(new PorterDuffColorFilter(StartColorint, PorterDuff.Mode.SRC_IN));
                            holder.dynamic_bundle_faresSsrs_layout.addView(addView);
                        }
                        holder.bundlefaresCollapseView.setVisibility(View.VISIBLE);
                        holder.bundlefaresExpandedView.setVisibility(View.GONE);
                        holder.selected_bundleFareView.setVisibility(View.GONE);
                    }

                }
            } else if(listdata.size() == 2){
                    if(position==0){
                        if(Utils.firstFlightSelectedBundle != null && Utils.firstFlightSelectedBundle.value != null ) {
                            if (position == 0) {
                                if(Utils.firstFlightSelectedBundle.value != null){
                                    holder.bundlefaresCollapseView.setVisibility(View.GONE);
                                    holder.bundlefaresExpandedView.setVisibility(View.GONE);
                                    holder.selected_bundleFareView.setVisibility(View.VISIBLE);
                                    holder.addedtoFlightText.setText(context.getString(R.string.added_to_departingFlight_text));
                                    holder.selectedBundleFarePackage.setText(Utils.returnBundleNameByBundleCode(Utils.firstFlightSelectedBundle.value.bundleCode));
                                    String startColor = Utils.returnBundleColorcode1ByBundleCode(Utils.firstFlightSelectedBundle.value.bundleCode);
                                    String endtColor =  Utils.returnBundleColorcode2ByBundleCode(Utils.firstFlightSelectedBundle.value.bundleCode);
                                    int StartColorint=Color.parseColor(startColor);
                                    int EndColorint=Color.parseColor(endtColor);

                                    GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.BL_TR, new int[]{StartColorint, EndColorint});
                                    gd.setCornerRadii(new float[]{10 * context.getResources().getDisplayMetrics().density, 10 *
                                            context.getResources().getDisplayMetrics().density, 10 * context.getResources().getDisplayMetrics().density,
                                            10 * context.getResources().getDisplayMetrics().density, 10 *
                                                    context.getResources().getDisplayMetrics().density, 10 *
                                                    context.getResources().getDisplayMetrics().density, 10 *
                                                    context.getResources().getDisplayMetrics().density, 10 *
                                                    context.getResources().getDisplayMetrics().density});
                                    holder.selected_bundleFareView.setBackground(gd);
                                }
                            }else{
                                if(Utils.secondFlightSelectedBundle.value != null){
                                    holder.bundlefaresCollapseView.setVisibility(View.GONE);
                                    holder.bundlefaresExpandedView.setVisibility(View.GONE);
                                    holder.selected_bundleFareView.setVisibility(View.VISIBLE);
                                    holder.addedtoFlightText.setText(context.getString(R.string.added_to_returningFlight_text));
                                    holder.selectedBundleFarePackage.setText(Utils.returnBundleNameByBundleCode(Utils.secondFlightSelectedBundle.value.bundleCode));
                                    String startColor = Utils.returnBundleColorcode1ByBundleCode(Utils.secondFlightSelectedBundle.value.bundleCode);
                                    String endtColor =  Utils.returnBundleColorcode2ByBundleCode(Utils.secondFlightSelectedBundle.value.bundleCode);
                                    int StartColorint=Color.parseColor(startColor);
                                    int EndColorint=Color.parseColor(endtColor);

                                    GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.BL_TR, new int[]{StartColorint, EndColorint});
                                    gd.setCornerRadii(new float[]{10 * context.getResources().getDisplayMetrics().density, 10 *
                                            context.getResources().getDisplayMetrics().density, 10 * context.getResources().getDisplayMetrics().density,
                                            10 * context.getResources().getDisplayMetrics().density, 10 *
                                                    context.getResources().getDisplayMetrics().density, 10 *
                                                    context.getResources().getDisplayMetrics().density, 10 *
                                                    context.getResources().getDisplayMetrics().density, 10 *
                                                    context.getResources().getDisplayMetrics().density});
                                    holder.selected_bundleFareView.setBackground(gd);
                                }
                            }
                        }else {
                            // No first-journey bundle on the modify screen: the strip shows the
                            // first journey's offers.
                            holder.dynamic_bundle_faresSsrs_layout.removeAllViews();
                            for (int i = 0; i < Utils.firstJourneyBundleOffers.size(); i++) {
                                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                View addView = inflater.inflate(R.layout.bundle_listicon_image_layout, null);
                                ImageView imageicon = addView.findViewById(R.id.bundle_listicon_image);
                                String startColor = Utils.returnBundleColorcode1ByBundleCode(Utils.firstJourneyBundleOffers.get(i).value.bundleCode);
                                String endtColor =  Utils.returnBundleColorcode2ByBundleCode(Utils.firstJourneyBundleOffers.get(i).value.bundleCode);
                                int StartColorint=Color.parseColor(startColor);
                                int EndColorint=Color.parseColor(endtColor);
                                imageicon.setColorFilter(new PorterDuffColorFilter(StartColorint, PorterDuff.Mode.SRC_IN));
                                holder.dynamic_bundle_faresSsrs_layout.addView(addView);
                            }
                            holder.bundlefaresCollapseView.setVisibility(View.VISIBLE);
                            holder.bundlefaresExpandedView.setVisibility(View.GONE);
                            holder.selected_bundleFareView.setVisibility(View.GONE);
                        }
                    }else{
                        // Second row on a modify screen with a second-journey choice shows that
                        // bundle's card.
                        if(Utils.secondFlightSelectedBundle != null && Utils.secondFlightSelectedBundle.value != null ) {
                            if (position == 0) {
                                if(Utils.firstFlightSelectedBundle.value != null){
                                    holder.bundlefaresCollapseView.setVisibility(View.GONE);
                                    holder.bundlefaresExpandedView.setVisibility(View.GONE);
                                    holder.selected_bundleFareView.setVisibility(View.VISIBLE);
                                    holder.addedtoFlightText.setText(context.getString(R.string.added_to_departingFlight_text));
                                    holder.selectedBundleFarePackage.setText(Utils.returnBundleNameByBundleCode(Utils.firstFlightSelectedBundle.value.bundleCode));
                                    String startColor = Utils.returnBundleColorcode1ByBundleCode(Utils.firstFlightSelectedBundle.value.bundleCode);
                                    String endtColor =  Utils.returnBundleColorcode2ByBundleCode(Utils.firstFlightSelectedBundle.value.bundleCode);
                                    int StartColorint=Color.parseColor(startColor);
                                    int EndColorint=Color.parseColor(endtColor);

                                    GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.BL_TR, new int[]{StartColorint, EndColorint});
                                    gd.setCornerRadii(new float[]{10 * context.getResources().getDisplayMetrics().density, 10 *
                                            context.getResources().getDisplayMetrics().density, 10 * context.getResources().getDisplayMetrics().density,
                                            10 * context.getResources().getDisplayMetrics().density, 10 *
                                                    context.getResources().getDisplayMetrics().density, 10 *
                                                    context.getResources().getDisplayMetrics().density, 10 *
                                                    context.getResources().getDisplayMetrics().density, 10 *
                                                    context.getResources().getDisplayMetrics().density});
                                    holder.selected_bundleFareView.setBackground(gd);
                                }
                            }else{
                                if(Utils.secondFlightSelectedBundle.value != null){
                                    holder.bundlefaresCollapseView.setVisibility(View.GONE);
                                    holder.bundlefaresExpandedView.setVisibility(View.GONE);
                                    holder.selected_bundleFareView.setVisibility(View.VISIBLE);
                                    holder.addedtoFlightText.setText(context.getString(R.string.added_to_returningFlight_text));
                                    holder.selectedBundleFarePackage.setText(Utils.returnBundleNameByBundleCode(Utils.secondFlightSelectedBundle.value.bundleCode));
                                    String startColor = Utils.returnBundleColorcode1ByBundleCode(Utils.secondFlightSelectedBundle.value.bundleCode);
                                    String endtColor =  Utils.returnBundleColorcode2ByBundleCode(Utils.secondFlightSelectedBundle.value.bundleCode);
                                    int StartColorint=Color.parseColor(startColor);
                                    int EndColorint=Color.parseColor(endtColor);

                                    GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.BL_TR, new int[]{StartColorint, EndColorint});
                                    gd.setCornerRadii(new float[]{10 * context.getResources().getDisplayMetrics().density, 10 *
                                            context.getResources().getDisplayMetrics().density, 10 * context.getResources().getDisplayMetrics().density,
                                            10 * context.getResources().getDisplayMetrics().density, 10 *
                                                    context.getResources().getDisplayMetrics().density, 10 *
                                                    context.getResources().getDisplayMetrics().density, 10 *
                                                    context.getResources().getDisplayMetrics().density, 10 *
                                                    context.getResources().getDisplayMetrics().density});
                                    holder.selected_bundleFareView.setBackground(gd);
                                }
                            }
                        }else {
                            // Otherwise the strip shows the second journey's offers.
                            holder.dynamic_bundle_faresSsrs_layout.removeAllViews();
                            for (int i = 0; i < Utils.secondJourneyBundleOffers.size(); i++) {
                                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                View addView = inflater.inflate(R.layout.bundle_listicon_image_layout, null);
                                ImageView imageicon = addView.findViewById(R.id.bundle_listicon_image);
                                String startColor = Utils.returnBundleColorcode1ByBundleCode(Utils.secondJourneyBundleOffers.get(i).value.bundleCode);
                                String endtColor =  Utils.returnBundleColorcode2ByBundleCode(Utils.secondJourneyBundleOffers.get(i).value.bundleCode);
                                int StartColorint=Color.parseColor(startColor);
                                int EndColorint=Color.parseColor(endtColor);
                                imageicon.setColorFilter(new PorterDuffColorFilter(StartColorint, PorterDuff.Mode.SRC_IN));
                                holder.dynamic_bundle_faresSsrs_layout.addView(addView);
                            }
                            holder.bundlefaresCollapseView.setVisibility(View.VISIBLE);
                            holder.bundlefaresExpandedView.setVisibility(View.GONE);
                            holder.selected_bundleFareView.setVisibility(View.GONE);
                        }

                    }
            }else {
                    // One row on the departure modify screen: the first journey's state decides
                    // between card and strip.
                    if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen)) {
                        if (Utils.firstFlightSelectedBundle != null && Utils.firstFlightSelectedBundle.value != null) {
                            if (Utils.firstFlightSelectedBundle.value != null) {
                                holder.bundlefaresCollapseView.setVisibility(View.GONE);
                                holder.bundlefaresExpandedView.setVisibility(View.GONE);
                                holder.selected_bundleFareView.setVisibility(View.VISIBLE);
                                holder.addedtoFlightText.setText(context.getString(R.string.added_to_departingFlight_text));
                                holder.selectedBundleFarePackage.setText(Utils.returnBundleNameByBundleCode(Utils.firstFlightSelectedBundle.value.bundleCode));
                                String startColor = Utils.returnBundleColorcode1ByBundleCode(Utils.firstFlightSelectedBundle.value.bundleCode);
                                String endtColor = Utils.returnBundleColorcode2ByBundleCode(Utils.firstFlightSelectedBundle.value.bundleCode);
                                int StartColorint = Color.parseColor(startColor);
                                int EndColorint = Color.parseColor(endtColor);

                                GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.BL_TR, new int[]{StartColorint, EndColorint});
                                gd.setCornerRadii(new float[]{10 * context.getResources().getDisplayMetrics().density, 10 *
                                        context.getResources().getDisplayMetrics().density, 10 * context.getResources().getDisplayMetrics().density,
                                        10 * context.getResources().getDisplayMetrics().density, 10 *
                                                context.getResources().getDisplayMetrics().density, 10 *
                                                context.getResources().getDisplayMetrics().density, 10 *
                                                context.getResources().getDisplayMetrics().density, 10 *
                                                context.getResources().getDisplayMetrics().density});
                                holder.selected_bundleFareView.setBackground(gd);
                            }

                        } else {
                            holder.dynamic_bundle_faresSsrs_layout.removeAllViews();
                            for (int i = 0; i < Utils.firstJourneyBundleOffers.size(); i++) {
                                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                View addView = inflater.inflate(R.layout.bundle_listicon_image_layout, null);
                                ImageView imageicon = addView.findViewById(R.id.bundle_listicon_image);
                                String startColor = Utils.returnBundleColorcode1ByBundleCode(Utils.firstJourneyBundleOffers.get(i).value.bundleCode);
                                String endtColor = Utils.returnBundleColorcode2ByBundleCode(Utils.firstJourneyBundleOffers.get(i).value.bundleCode);
                                int StartColorint = Color.parseColor(startColor);
                                int EndColorint = Color.parseColor(endtColor);
                                imageicon.setColorFilter(new PorterDuffColorFilter(StartColorint, PorterDuff.Mode.SRC_IN));
                                holder.dynamic_bundle_faresSsrs_layout.addView(addView);
                            }
                            holder.bundlefaresCollapseView.setVisibility(View.VISIBLE);
                            holder.bundlefaresExpandedView.setVisibility(View.GONE);
                            holder.selected_bundleFareView.setVisibility(View.GONE);
                        }
                    }
                    // One row on the return modify screen: the second journey's state decides
                    // between card and strip.
                    if ("ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                        if (Utils.secondFlightSelectedBundle != null && Utils.secondFlightSelectedBundle.value != null) {
                            if (Utils.secondFlightSelectedBundle.value != null) {
                                holder.bundlefaresCollapseView.setVisibility(View.GONE);
                                holder.bundlefaresExpandedView.setVisibility(View.GONE);
                                holder.selected_bundleFareView.setVisibility(View.VISIBLE);
                                holder.addedtoFlightText.setText(context.getString(R.string.added_to_returningFlight_text));
                                holder.selectedBundleFarePackage.setText(Utils.returnBundleNameByBundleCode(Utils.secondFlightSelectedBundle.value.bundleCode));
                                String startColor = Utils.returnBundleColorcode1ByBundleCode(Utils.secondFlightSelectedBundle.value.bundleCode);
                                String endtColor = Utils.returnBundleColorcode2ByBundleCode(Utils.secondFlightSelectedBundle.value.bundleCode);
                                int StartColorint = Color.parseColor(startColor);
                                int EndColorint = Color.parseColor(endtColor);

                                GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.BL_TR, new int[]{StartColorint, EndColorint});
                                gd.setCornerRadii(new float[]{10 * context.getResources().getDisplayMetrics().density, 10 *
                                        context.getResources().getDisplayMetrics().density, 10 * context.getResources().getDisplayMetrics().density,
                                        10 * context.getResources().getDisplayMetrics().density, 10 *
                                                context.getResources().getDisplayMetrics().density, 10 *
                                                context.getResources().getDisplayMetrics().density, 10 *
                                                context.getResources().getDisplayMetrics().density, 10 *
                                                context.getResources().getDisplayMetrics().density});
                                holder.selected_bundleFareView.setBackground(gd);
                            }
                        } else {
                            holder.dynamic_bundle_faresSsrs_layout.removeAllViews();
                            for (int i = 0; i < Utils.secondJourneyBundleOffers.size(); i++) {
                                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                View addView = inflater.inflate(R.layout.bundle_listicon_image_layout, null);
                                ImageView imageicon = addView.findViewById(R.id.bundle_listicon_image);
                                String startColor = Utils.returnBundleColorcode1ByBundleCode(Utils.secondJourneyBundleOffers.get(i).value.bundleCode);
                                String endtColor = Utils.returnBundleColorcode2ByBundleCode(Utils.secondJourneyBundleOffers.get(i).value.bundleCode);
                                int StartColorint = Color.parseColor(startColor);
                                int EndColorint = Color.parseColor(endtColor);
                                imageicon.setColorFilter(new PorterDuffColorFilter(StartColorint, PorterDuff.Mode.SRC_IN));
                                holder.dynamic_bundle_faresSsrs_layout.addView(addView);
                            }
                            holder.bundlefaresCollapseView.setVisibility(View.VISIBLE);
                            holder.bundlefaresExpandedView.setVisibility(View.GONE);
                            holder.selected_bundleFareView.setVisibility(View.GONE);
                        }
                    }

            }

        });

        // The arrow on the collapsed strip reopens the picker. It also builds a fresh
        // BundleFareAdapter and layout manager so the offers are shown from a clean state.
        holder.bundlefaresCollapseView_arrow.setOnClickListener(v -> {
            /**
             * if tab selected to change fare package once again
             * **/
            holder.bundlefaresCollapseView.setVisibility(View.GONE);
            holder.bundlefaresExpandedView.setVisibility(View.VISIBLE);
            holder.selected_bundleFareView.setVisibility(View.GONE);

            // Row 0 uses the first journey's offers, except on the single-row return-modify
            // screen. Every other case uses the second journey's offers.
            if(position==0 && !(listdata.size() != 2 && "ModifyFlightReturn".equalsIgnoreCase(previousScreen))){
                // Clears isExpandedView on every first-journey offer, so the reopened picker shows
                // all cards in their unexpanded form.
                for(int i=0;i<Utils.firstJourneyBundleOffers.size();i++){
                    Utils.firstJourneyBundleOffers.get(i).isExpandedView = false;
                }
                bundleFareAdapter = new BundleFareAdapter(context, Utils.firstJourneyBundleOffers, this,position, holder.bundlefaresExpandedView, holder.addedtoFlightText,holder.selectedBundleFarePackage,holder.bundlefaresCollapseView,holder.selected_bundleFareView,previousScreen,listdata,tripType);
                holder.bundle_fares_recycler.setHasFixedSize(false);
                LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                layoutManager.setInitialPrefetchItemCount(bundleFareAdapter.getItemCount());
                holder.bundle_fares_recycler.setLayoutManager(layoutManager);
                holder.bundle_fares_recycler.setAdapter(bundleFareAdapter);
            }else{
                // Same reset for the second journey's offers before they are shown.
                for(int i=0;i<Utils.secondJourneyBundleOffers.size();i++){
                    Utils.secondJourneyBundleOffers.get(i).isExpandedView = false;
                }
                bundleFareAdapter = new BundleFareAdapter(context, Utils.secondJourneyBundleOffers, this,position, holder.bundlefaresExpandedView, holder.addedtoFlightText,holder.selectedBundleFarePackage,holder.bundlefaresCollapseView,holder.selected_bundleFareView,previousScreen,listdata,tripType);
                holder.bundle_fares_recycler.setHasFixedSize(false);
                LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                layoutManager.setInitialPrefetchItemCount(bundleFareAdapter.getItemCount());
                holder.bundle_fares_recycler.setLayoutManager(layoutManager);
                holder.bundle_fares_recycler.setAdapter(bundleFareAdapter);
            }
        });

        // Tapping the strip's text only swaps the panels. It reuses whatever adapter the picker
        // already holds and does not reset isExpandedView, unlike the arrow.
        holder.bundlefaresCollapseViewTxtVw.setOnClickListener(v -> {
            /**
             * if tab selected to change fare package once again
             * **/
            holder.bundlefaresCollapseView.setVisibility(View.GONE);
            holder.bundlefaresExpandedView.setVisibility(View.VISIBLE);
            holder.selected_bundleFareView.setVisibility(View.GONE);

        });

        // The edit icon on the selected card reopens the picker so the user can change the bundle.
        // With a choice in place, the labels are refreshed and the picker is shown; without one,
        // the strip is rebuilt. Either way a fresh adapter is attached at the end.
        holder.selected_bundle_edit.setOnClickListener(v -> {
            if (!"ModifyFlightDeparture".equalsIgnoreCase(previousScreen) && !"ModifyFlightReturn".equalsIgnoreCase(previousScreen)){
                    if(position==0){
                        // Row 0 off the modify screens: the first journey's choice fills the label
                        // texts before the picker opens.
                        if(Utils.firstFlightSelectedBundle != null && Utils.firstFlightSelectedBundle.value != null ) {
                            if(Utils.firstFlightSelectedBundle.value != null){
                                if (position == 0) {
                                    holder.addedtoFlightText.setText(context.getString(R.string.added_to_departingFlight_text));
                                } else {
                                    holder.addedtoFlightText.setText(context.getString(R.string.added_to_returningFlight_text));
                                }
                                // The name of the current bundle stays in the label while the
                                // picker is open, so the existing choice is still named.
                                holder.selectedBundleFarePackage.setText(Utils.returnBundleNameByBundleCode(Utils.firstFlightSelectedBundle.value.bundleCode));
                                holder.bundlefaresCollapseView.setVisibility(View.GONE);
                                holder.bundlefaresExpandedView.setVisibility(View.VISIBLE);
                                holder.selected_bundleFareView.setVisibility(View.GONE);
                            }else{
                                holder.bundlefaresCollapseView.setVisibility(View.GONE);
                                holder.bundlefaresExpandedView.setVisibility(View.GONE);
                                holder.selected_bundleFareView.setVisibility(View.VISIBLE);
                            }
                        }else {
                            // No first-journey choice: the strip of offer icons is shown instead
                            // of the picker.
                            holder.dynamic_bundle_faresSsrs_layout.removeAllViews();
                            for (int i = 0; i < Utils.firstJourneyBundleOffers.size(); i++) {
                                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                View addView = inflater.inflate(R.layout.bundle_listicon_image_layout, null);
                                ImageView imageicon = addView.findViewById(R.id.bundle_listicon_image);
                                String startColor = Utils.returnBundleColorcode1ByBundleCode(Utils.firstJourneyBundleOffers.get(i).value.bundleCode);
                                String endtColor =  Utils.returnBundleColorcode2ByBundleCode(Utils.firstJourneyBundleOffers.get(i).value.bundleCode);
                                int StartColorint=Color.parseColor(startColor);
                                int EndColorint=Color.parseColor(endtColor);
                                imageicon.setColorFilter(new PorterDuffColorFilter(StartColorint, PorterDuff.Mode.SRC_IN));
                                holder.dynamic_bundle_faresSsrs_layout.addView(addView);
                            }
                            holder.bundlefaresCollapseView.setVisibility(View.VISIBLE);
                            holder.bundlefaresExpandedView.setVisibility(View.GONE);
                            holder.selected_bundleFareView.setVisibility(View.GONE);
                        }
                    }else{
                        // Second row off the modify screens: the second journey's choice fills the
                        // labels.
                        if(Utils.secondFlightSelectedBundle != null && Utils.secondFlightSelectedBundle.value != null ) {
                            if(Utils.secondFlightSelectedBundle.value != null){
                                if (position == 0) {
                                    holder.addedtoFlightText.setText(context.getString(R.string.added_to_departingFlight_text));
                                } else {
                                    holder.addedtoFlightText.setText(context.getString(R.string.added_to_returningFlight_text));
                                }
                                holder.selectedBundleFarePackage.setText(Utils.returnBundleNameByBundleCode(Utils.secondFlightSelectedBundle.value.bundleCode));
                                holder.bundlefaresCollapseView.setVisibility(View.GONE);
                                holder.bundlefaresExpandedView.setVisibility(View.VISIBLE);
                                holder.selected_bundleFareView.setVisibility(View.GONE);
                            }else{
                                holder.bundlefaresCollapseView.setVisibility(View.GONE);
                                holder.bundlefaresExpandedView.setVisibility(View.GONE);
                                holder.selected_bundleFareView.setVisibility(View.VISIBLE);
                            }
                        }else {
                            // No second-journey choice: the strip is rebuilt from the second
                            // journey's offers.
                            holder.dynamic_bundle_faresSsrs_layout.removeAllViews();
                            for (int i = 0; i < Utils.secondJourneyBundleOffers.size(); i++) {
                                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                View addView = inflater.inflate(R.layout.bundle_listicon_image_layout, null);
                                ImageView imageicon = addView.findViewById(R.id.bundle_listicon_image);
                                String startColor = Utils.returnBundleColorcode1ByBundleCode(Utils.secondJourneyBundleOffers.get(i).value.bundleCode);
                                String endtColor =  Utils.returnBundleColorcode2ByBundleCode(Utils.secondJourneyBundleOffers.get(i).value.bundleCode);
                                int StartColorint=Color.parseColor(startColor);
                                int EndColorint=Color.parseColor(endtColor);
                                imageicon.setColorFilter(new PorterDuffColorFilter(StartColorint, PorterDuff.Mode.SRC_IN));
                                holder.dynamic_bundle_faresSsrs_layout.addView(addView);
                            }
                            holder.bundlefaresCollapseView.setVisibility(View.VISIBLE);
                            holder.bundlefaresExpandedView.setVisibility(View.GONE);
                            holder.selected_bundleFareView.setVisibility(View.GONE);
                        }

                    }
            } else if(listdata.size() == 2){
                    if(position==0){
                        if(Utils.firstFlightSelectedBundle != null && Utils.firstFlightSelectedBundle.value != null ) {
                            if(Utils.firstFlightSelectedBundle.value != null){
                                if (position == 0) {
                                    holder.addedtoFlightText.setText(context.getString(R.string.added_to_departingFlight_text));
                                } else {
                                    holder.addedtoFlightText.setText(context.getString(R.string.added_to_returningFlight_text));
                                }
                                holder.selectedBundleFarePackage.setText(Utils.returnBundleNameByBundleCode(Utils.firstFlightSelectedBundle.value.bundleCode));
                                holder.bundlefaresCollapseView.setVisibility(View.GONE);
                                holder.bundlefaresExpandedView.setVisibility(View.VISIBLE);
                                holder.selected_bundleFareView.setVisibility(View.GONE);
                            }else{
                                holder.bundlefaresCollapseView.setVisibility(View.GONE);
                                holder.bundlefaresExpandedView.setVisibility(View.GONE);
                                holder.selected_bundleFareView.setVisibility(View.VISIBLE);
                            }
                        }else {
                            // No first-journey bundle: the strip is rebuilt for row 0.
                            holder.dynamic_bundle_faresSsrs_layout.removeAllViews();
                            for (int i = 0; i < Utils.firstJourneyBundleOffers.size(); i++) {
                                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                View addView = inflater.inflate(R.layout.bundle_listicon_image_layout, null);
                                ImageView imageicon = addView.findViewById(R.id.bundle_listicon_image);
                                String startColor = Utils.returnBundleColorcode1ByBundleCode(Utils.firstJourneyBundleOffers.get(i).value.bundleCode);
                                String endtColor =  Utils.returnBundleColorcode2ByBundleCode(Utils.firstJourneyBundleOffers.get(i).value.bundleCode);
                                int StartColorint=Color.parseColor(startColor);
                                int EndColorint=Color.parseColor(endtColor);
                                imageicon.setColorFilter(new PorterDuffColorFilter(StartColorint, PorterDuff.Mode.SRC_IN));
                                holder.dynamic_bundle_faresSsrs_layout.addView(addView);
                            }
                            holder.bundlefaresCollapseView.setVisibility(View.VISIBLE);
                            holder.bundlefaresExpandedView.setVisibility(View.GONE);
                            holder.selected_bundleFareView.setVisibility(View.GONE);
                        }
                    }else{
                        // Second row on a modify screen with a second-journey choice opens the
                        // picker with that bundle's name.
                        if(Utils.secondFlightSelectedBundle != null && Utils.secondFlightSelectedBundle.value != null ) {
                            if(Utils.secondFlightSelectedBundle.value != null){
                                if (position == 0) {
                                    holder.addedtoFlightText.setText(context.getString(R.string.added_to_departingFlight_text));
                                } else {
                                    holder.addedtoFlightText.setText(context.getString(R.string.added_to_returningFlight_text));
                                }
                                holder.selectedBundleFarePackage.setText(Utils.returnBundleNameByBundleCode(Utils.secondFlightSelectedBundle.value.bundleCode));
                                holder.bundlefaresCollapseView.setVisibility(View.GONE);
                                holder.bundlefaresExpandedView.setVisibility(View.VISIBLE);
                                holder.selected_bundleFareView.setVisibility(View.GONE);
                            }else{
                                holder.bundlefaresCollapseView.setVisibility(View.GONE);
                                holder.bundlefaresExpandedView.setVisibility(View.GONE);
                                holder.selected_bundleFareView.setVisibility(View.VISIBLE);
                            }
                        }else {
                            // No second-journey bundle: the strip is rebuilt from the second
                            // journey's offers.
                            holder.dynamic_bundle_faresSsrs_layout.removeAllViews();
                            for (int i = 0; i < Utils.secondJourneyBundleOffers.size(); i++) {
                                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                View addView = inflater.inflate(R.layout.bundle_listicon_image_layout, null);
                                ImageView imageicon = addView.findViewById(R.id.bundle_listicon_image);
                                String startColor = Utils.returnBundleColorcode1ByBundleCode(Utils.secondJourneyBundleOffers.get(i).value.bundleCode);
                                String endtColor =  Utils.returnBundleColorcode2ByBundleCode(Utils.secondJourneyBundleOffers.get(i).value.bundleCode);
                                int StartColorint=Color.parseColor(startColor);
                                int EndColorint=Color.parseColor(endtColor);
                                imageicon.setColorFilter(new PorterDuffColorFilter(StartColorint, PorterDuff.Mode.SRC_IN));
                                holder.dynamic_bundle_faresSsrs_layout.addView(addView);
                            }
                            holder.bundlefaresCollapseView.setVisibility(View.VISIBLE);
                            holder.bundlefaresExpandedView.setVisibility(View.GONE);
                            holder.selected_bundleFareView.setVisibility(View.GONE);
                        }

                    }
            }else {
                    // One row on the departure modify screen uses the first journey's choice.
                    if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen)) {
                        if (Utils.firstFlightSelectedBundle != null && Utils.firstFlightSelectedBundle.value != null) {
                            if (Utils.firstFlightSelectedBundle.value != null) {
                                if (position == 0) {
                                    holder.addedtoFlightText.setText(context.getString(R.string.added_to_departingFlight_text));
                                } else {
                                    holder.addedtoFlightText.setText(context.getString(R.string.added_to_returningFlight_text));
                                }
                                holder.selectedBundleFarePackage.setText(Utils.returnBundleNameByBundleCode(Utils.firstFlightSelectedBundle.value.bundleCode));
                                holder.bundlefaresCollapseView.setVisibility(View.GONE);
                                holder.bundlefaresExpandedView.setVisibility(View.VISIBLE);
                                holder.selected_bundleFareView.setVisibility(View.GONE);
                            } else {
                                holder.bundlefaresCollapseView.setVisibility(View.GONE);
                                holder.bundlefaresExpandedView.setVisibility(View.GONE);
                                holder.selected_bundleFareView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // No departure bundle chosen: the strip shows the first journey's
                            // offers.
                            holder.dynamic_bundle_faresSsrs_layout.removeAllViews();
                            for (int i = 0; i < Utils.firstJourneyBundleOffers.size(); i++) {
                                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                View addView = inflater.inflate(R.layout.bundle_listicon_image_layout, null);
                                ImageView imageicon = addView.findViewById(R.id.bundle_listicon_image);
                                String startColor = Utils.returnBundleColorcode1ByBundleCode(Utils.firstJourneyBundleOffers.get(i).value.bundleCode);
                                String endtColor = Utils.returnBundleColorcode2ByBundleCode(Utils.firstJourneyBundleOffers.get(i).value.bundleCode);
                                int StartColorint = Color.parseColor(startColor);
                                int EndColorint = Color.parseColor(endtColor);
                                imageicon.setColorFilter(new PorterDuffColorFilter(StartColorint, PorterDuff.Mode.SRC_IN));
                                holder.dynamic_bundle_faresSsrs_layout.addView(addView);
                            }
                            holder.bundlefaresCollapseView.setVisibility(View.VISIBLE);
                            holder.bundlefaresExpandedView.setVisibility(View.GONE);
                            holder.selected_bundleFareView.setVisibility(View.GONE);
                        }
                    }
                    // One row on the return modify screen always uses the returning label, since
                    // the row stands for the return leg.
                    if ("ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                        if (Utils.secondFlightSelectedBundle != null && Utils.secondFlightSelectedBundle.value != null) {
                            if (Utils.secondFlightSelectedBundle.value != null) {
                                holder.addedtoFlightText.setText(context.getString(R.string.added_to_returningFlight_text));
                                holder.selectedBundleFarePackage.setText(Utils.returnBundleNameByBundleCode(Utils.secondFlightSelectedBundle.value.bundleCode));
                                holder.bundlefaresCollapseView.setVisibility(View.GONE);
                                holder.bundlefaresExpandedView.setVisibility(View.VISIBLE);
                                holder.selected_bundleFareView.setVisibility(View.GONE);
                            } else {
                                holder.bundlefaresCollapseView.setVisibility(View.GONE);
                                holder.bundlefaresExpandedView.setVisibility(View.GONE);
                                holder.selected_bundleFareView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // No return bundle chosen: the strip shows the second journey's
                            // offers.
                            holder.dynamic_bundle_faresSsrs_layout.removeAllViews();
                            for (int i = 0; i < Utils.secondJourneyBundleOffers.size(); i++) {
                                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                View addView = inflater.inflate(R.layout.bundle_listicon_image_layout, null);
                                ImageView imageicon = addView.findViewById(R.id.bundle_listicon_image);
                                String startColor = Utils.returnBundleColorcode1ByBundleCode(Utils.secondJourneyBundleOffers.get(i).value.bundleCode);
                                String endtColor = Utils.returnBundleColorcode2ByBundleCode(Utils.secondJourneyBundleOffers.get(i).value.bundleCode);
                                int StartColorint = Color.parseColor(startColor);
                                int EndColorint = Color.parseColor(endtColor);
                                imageicon.setColorFilter(new PorterDuffColorFilter(StartColorint, PorterDuff.Mode.SRC_IN));
                                holder.dynamic_bundle_faresSsrs_layout.addView(addView);
                            }
                            holder.bundlefaresCollapseView.setVisibility(View.VISIBLE);
                            holder.bundlefaresExpandedView.setVisibility(View.GONE);
                            holder.selected_bundleFareView.setVisibility(View.GONE);
                        }
                    }

            }

            // Same offer-list choice as the collapse arrow. For example, a single-row list on
            // ModifyFlightReturn at position 0 takes the second journey's offers, while a two-row
            // list's row 0 takes the first journey's.
            if(position==0 && !(listdata.size() != 2 && "ModifyFlightReturn".equalsIgnoreCase(previousScreen))){
                for(int i=0;i<Utils.firstJourneyBundleOffers.size();i++){
                    Utils.firstJourneyBundleOffers.get(i).isExpandedView = false;
                }
                bundleFareAdapter = new BundleFareAdapter(context, Utils.firstJourneyBundleOffers, this,position, holder.bundlefaresExpandedView, holder.addedtoFlightText,holder.selectedBundleFarePackage,holder.bundlefaresCollapseView,holder.selected_bundleFareView,previousScreen,listdata,tripType);
            }else {
                for(int i=0;i<Utils.secondJourneyBundleOffers.size();i++){
                    Utils.secondJourneyBundleOffers.get(i).isExpandedView = false;
                }
                bundleFareAdapter = new BundleFareAdapter(context, Utils.secondJourneyBundleOffers, this,position, holder.bundlefaresExpandedView, holder.addedtoFlightText,holder.selectedBundleFarePackage,holder.bundlefaresCollapseView,holder.selected_bundleFareView,previousScreen,listdata,tripType);
            }
            // The recycler setup comes after the branch above, so a fresh adapter and layout
            // manager are attached whichever panel ended up visible.
            holder.bundle_fares_recycler.setHasFixedSize(false);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            layoutManager.setInitialPrefetchItemCount(bundleFareAdapter.getItemCount());
            holder.bundle_fares_recycler.setLayoutManager(layoutManager);
            holder.bundle_fares_recycler.setAdapter(bundleFareAdapter);
        });

        // Sets the initial bundle panel for every screen except flight results, where the picker
        // stays open from the earlier stage. A chosen bundle shows its card. With no choice and a
        // non-empty offer list, the row shows either the collapsed strip or the open picker. With
        // no choice and no offers, only the strip is cleared and the visibility left by earlier
        // stages stays as it was.
        if(!"FlightResults".equalsIgnoreCase(previousScreen)){
            if (!"ModifyFlightDeparture".equalsIgnoreCase(previousScreen) && !"ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                if (listdata.size() == 2) {
                    if (position == 0) {
                        // Two-row plain summary, row 0 with a chosen bundle: labels are filled and
                        // only the card is shown.
                        if (Utils.firstFlightSelectedBundle != null && Utils.firstFlightSelectedBundle.value != null) {
                            if (position == 0) {
                                if (Utils.firstFlightSelectedBundle.value != null) {
                                    holder.addedtoFlightText.setText(context.getString(R.string.added_to_departingFlight_text));
                                    holder.selectedBundleFarePackage.setText(Utils.returnBundleNameByBundleCode(Utils.firstFlightSelectedBundle.value.bundleCode));
                                }
                            } else if (Utils.secondFlightSelectedBundle.value != null) {
                                holder.addedtoFlightText.setText(context.getString(R.string.added_to_returningFlight_text));
                                holder.selectedBundleFarePackage.setText(Utils.returnBundleNameByBundleCode(Utils.secondFlightSelectedBundle.value.bundleCode));
                            }
                            holder.bundlefaresCollapseView.setVisibility(View.GONE);
                            holder.bundlefaresExpandedView.setVisibility(View.GONE);
                            holder.selected_bundleFareView.setVisibility(View.VISIBLE);
                        } else {
                            // Row 0 with no choice starts collapsed: the strip gets one tinted
                            // icon per first-journey offer. For example, two offers give two
                            // icons.
                            holder.dynamic_bundle_faresSsrs_layout.removeAllViews();
                            if (Utils.firstJourneyBundleOffers.size() > 0) {
                                for (int i = 0; i < Utils.firstJourneyBundleOffers.size(); i++) {
                                    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                    View addView = inflater.inflate(R.layout.bundle_listicon_image_layout, null);
                                    ImageView imageicon = addView.findViewById(R.id.bundle_listicon_image);
                                    String startColor = Utils.returnBundleColorcode1ByBundleCode(Utils.firstJourneyBundleOffers.get(i).value.bundleCode);
                                    String endtColor = Utils.returnBundleColorcode2ByBundleCode(Utils.firstJourneyBundleOffers.get(i).value.bundleCode);
                                    int StartColorint = Color.parseColor(startColor);
                                    int EndColorint = Color.parseColor(endtColor);
                                    imageicon.setColorFilter(new PorterDuffColorFilter(StartColorint, PorterDuff.Mode.SRC_IN));
                                    holder.dynamic_bundle_faresSsrs_layout.addView(addView);
                                }
                                holder.bundlefaresCollapseView.setVisibility(View.VISIBLE);
                                holder.bundlefaresExpandedView.setVisibility(View.GONE);
                                holder.selected_bundleFareView.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // Second row with a chosen second-journey bundle: the returning label and
                        // the bundle name are filled, then the card is shown.
                        if (Utils.secondFlightSelectedBundle != null && Utils.secondFlightSelectedBundle.value != null) {
                            if (position == 0) {
                                if (Utils.firstFlightSelectedBundle.value != null) {
                                    holder.addedtoFlightText.setText(context.getString(R.string.added_to_departingFlight_text));
                                    holder.selectedBundleFarePackage.setText(Utils.returnBundleNameByBundleCode(Utils.firstFlightSelectedBundle.value.bundleCode));
                                }
                            } else if (Utils.secondFlightSelectedBundle.value != null) {
                                holder.addedtoFlightText.setText(context.getString(R.string.added_to_returningFlight_text));
                                holder.selectedBundleFarePackage.setText(Utils.returnBundleNameByBundleCode(Utils.secondFlightSelectedBundle.value.bundleCode));
                            }
                            holder.bundlefaresCollapseView.setVisibility(View.GONE);
                            holder.bundlefaresExpandedView.setVisibility(View.GONE);
                            holder.selected_bundleFareView.setVisibility(View.VISIBLE);
                        } else {
                            // The second row with no choice starts with the picker open, not the
                            // strip. The icons are still built into the hidden strip, so it is
                            // ready if the user collapses the picker.
                            holder.dynamic_bundle_faresSsrs_layout.removeAllViews();
                            if (Utils.secondJourneyBundleOffers.size() > 0) {
                                for (int i = 0; i < Utils.secondJourneyBundleOffers.size(); i++) {
                                    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                    View addView = inflater.inflate(R.layout.bundle_listicon_image_layout, null);
                                    ImageView imageicon = addView.findViewById(R.id.bundle_listicon_image);
                                    String startColor = Utils.returnBundleColorcode1ByBundleCode(Utils.secondJourneyBundleOffers.get(i).value.bundleCode);
                                    String endtColor = Utils.returnBundleColorcode2ByBundleCode(Utils.secondJourneyBundleOffers.get(i).value.bundleCode);
                                    int StartColorint = Color.parseColor(startColor);
                                    int EndColorint = Color.parseColor(endtColor);
                                    imageicon.setColorFilter(new PorterDuffColorFilter(StartColorint, PorterDuff.Mode.SRC_IN));
                                    holder.dynamic_bundle_faresSsrs_layout.addView(addView);
                                }
                                holder.bundlefaresCollapseView.setVisibility(View.GONE);
                                holder.bundlefaresExpandedView.setVisibility(View.VISIBLE);
                                holder.selected_bundleFareView.setVisibility(View.GONE);
                            }
                        }

                    }
                } else {
                    // Single-row plain summary, for example a one-way booking. Only position 0 is
                    // handled: the card if a bundle is chosen, otherwise the open picker when
                    // offers exist.
                    if (position == 0) {
                        if (Utils.firstFlightSelectedBundle != null && Utils.firstFlightSelectedBundle.value != null) {
                            if (position == 0) {
                                if (Utils.firstFlightSelectedBundle.value != null) {
                                    holder.addedtoFlightText.setText(context.getString(R.string.added_to_departingFlight_text));
                                    holder.selectedBundleFarePackage.setText(Utils.returnBundleNameByBundleCode(Utils.firstFlightSelectedBundle.value.bundleCode));
                                }
                            } else if (Utils.secondFlightSelectedBundle.value != null) {
                                holder.addedtoFlightText.setText(context.getString(R.string.added_to_returningFlight_text));
                                holder.selectedBundleFarePackage.setText(Utils.returnBundleNameByBundleCode(Utils.secondFlightSelectedBundle.value.bundleCode));
                            }
                            holder.bundlefaresCollapseView.setVisibility(View.GONE);
                            holder.bundlefaresExpandedView.setVisibility(View.GONE);
                            holder.selected_bundleFareView.setVisibility(View.VISIBLE);
                        } else {
                            holder.dynamic_bundle_faresSsrs_layout.removeAllViews();
                            if (Utils.firstJourneyBundleOffers.size() > 0) {
                                for (int i = 0; i < Utils.firstJourneyBundleOffers.size(); i++) {
                                    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                    View addView = inflater.inflate(R.layout.bundle_listicon_image_layout, null);
                                    ImageView imageicon = addView.findViewById(R.id.bundle_listicon_image);
                                    String startColor = Utils.returnBundleColorcode1ByBundleCode(Utils.firstJourneyBundleOffers.get(i).value.bundleCode);
                                    String endtColor = Utils.returnBundleColorcode2ByBundleCode(Utils.firstJourneyBundleOffers.get(i).value.bundleCode);
                                    int StartColorint = Color.parseColor(startColor);
                                    int EndColorint = Color.parseColor(endtColor);
                                    imageicon.setColorFilter(new PorterDuffColorFilter(StartColorint, PorterDuff.Mode.SRC_IN));
                                    holder.dynamic_bundle_faresSsrs_layout.addView(addView);
                                }
                                holder.bundlefaresCollapseView.setVisibility(View.GONE);
                                holder.bundlefaresExpandedView.setVisibility(View.VISIBLE);
                                holder.selected_bundleFareView.setVisibility(View.GONE);
                            }
                        }
                    }

                }
            } else {
                // Modify screens: two rows follow the same split as the plain summary. Row 0
                // without a choice starts collapsed, and the second row without a choice starts
                // with the picker open.
                if (listdata.size() == 2) {
                    if (position == 0) {
                        if (Utils.firstFlightSelectedBundle != null && Utils.firstFlightSelectedBundle.value != null) {
                            if (position == 0) {
                                if (Utils.firstFlightSelectedBundle.value != null) {
                                    holder.addedtoFlightText.setText(context.getString(R.string.added_to_departingFlight_text));
                                    holder.selectedBundleFarePackage.setText(Utils.returnBundleNameByBundleCode(Utils.firstFlightSelectedBundle.value.bundleCode));
                                }
                            } else if (Utils.secondFlightSelectedBundle.value != null) {
                                holder.addedtoFlightText.setText(context.getString(R.string.added_to_returningFlight_text));
                                holder.selectedBundleFarePackage.setText(Utils.returnBundleNameByBundleCode(Utils.secondFlightSelectedBundle.value.bundleCode));
                            }
                            holder.bundlefaresCollapseView.setVisibility(View.GONE);
                            holder.bundlefaresExpandedView.setVisibility(View.GONE);
                            holder.selected_bundleFareView.setVisibility(View.VISIBLE);
                        } else {
                            // No first-journey choice on a modify screen: the strip is filled and
                            // shown for row 0.
                            holder.dynamic_bundle_faresSsrs_layout.removeAllViews();
                            if (Utils.firstJourneyBundleOffers.size() > 0) {
                                for (int i = 0; i < Utils.firstJourneyBundleOffers.size(); i++) {
                                    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                    View addView = inflater.inflate(R.layout.bundle_listicon_image_layout, null);
                                    ImageView imageicon = addView.findViewById(R.id.bundle_listicon_image);
                                    String startColor = Utils.returnBundleColorcode1ByBundleCode(Utils.firstJourneyBundleOffers.get(i).value.bundleCode);
                                    String endtColor = Utils.returnBundleColorcode2ByBundleCode(Utils.firstJourneyBundleOffers.get(i).value.bundleCode);
                                    int StartColorint = Color.parseColor(startColor);
                                    int EndColorint = Color.parseColor(endtColor);
                                    imageicon.setColorFilter(new PorterDuffColorFilter(StartColorint, PorterDuff.Mode.SRC_IN));
                                    holder.dynamic_bundle_faresSsrs_layout.addView(addView);
                                }
                                holder.bundlefaresCollapseView.setVisibility(View.VISIBLE);
                                holder.bundlefaresExpandedView.setVisibility(View.GONE);
                                holder.selected_bundleFareView.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        if (Utils.secondFlightSelectedBundle != null && Utils.secondFlightSelectedBundle.value != null) {
                            if (position == 0) {
                                if (Utils.firstFlightSelectedBundle.value != null) {
                                    holder.addedtoFlightText.setText(context.getString(R.string.added_to_departingFlight_text));
                                    holder.selectedBundleFarePackage.setText(Utils.returnBundleNameByBundleCode(Utils.firstFlightSelectedBundle.value.bundleCode));
                                }
                            } else if (Utils.secondFlightSelectedBundle.value != null) {
                                holder.addedtoFlightText.setText(context.getString(R.string.added_to_returningFlight_text));
                                holder.selectedBundleFarePackage.setText(Utils.returnBundleNameByBundleCode(Utils.secondFlightSelectedBundle.value.bundleCode));
                            }
                            holder.bundlefaresCollapseView.setVisibility(View.GONE);
                            holder.bundlefaresExpandedView.setVisibility(View.GONE);
                            holder.selected_bundleFareView.setVisibility(View.VISIBLE);
                        } else {
                            // No second-journey choice: the icons are built, but the picker is
                            // what the row shows first.
                            holder.dynamic_bundle_faresSsrs_layout.removeAllViews();
                            if (Utils.secondJourneyBundleOffers.size() > 0) {
                                for (int i = 0; i < Utils.secondJourneyBundleOffers.size(); i++) {
                                    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                    View addView = inflater.inflate(R.layout.bundle_listicon_image_layout, null);
                                    ImageView imageicon = addView.findViewById(R.id.bundle_listicon_image);
                                    String startColor = Utils.returnBundleColorcode1ByBundleCode(Utils.secondJourneyBundleOffers.get(i).value.bundleCode);
                                    String endtColor = Utils.returnBundleColorcode2ByBundleCode(Utils.secondJourneyBundleOffers.get(i).value.bundleCode);
                                    int StartColorint = Color.parseColor(startColor);
                                    int EndColorint = Color.parseColor(endtColor);
                                    imageicon.setColorFilter(new PorterDuffColorFilter(StartColorint, PorterDuff.Mode.SRC_IN));
                                    holder.dynamic_bundle_faresSsrs_layout.addView(addView);
                                }
                                holder.bundlefaresCollapseView.setVisibility(View.GONE);
                                holder.bundlefaresExpandedView.setVisibility(View.VISIBLE);
                                holder.selected_bundleFareView.setVisibility(View.GONE);
                            }
                        }

                    }
                } else {
                    // Single-row departure modify: the card if a first-journey bundle is chosen,
                    // otherwise the open picker when first-journey offers exist.
                    if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen)) {
                        if (Utils.firstFlightSelectedBundle != null && Utils.firstFlightSelectedBundle.value != null) {
                            if (position == 0) {
                                if (Utils.firstFlightSelectedBundle.value != null) {
                                    holder.addedtoFlightText.setText(context.getString(R.string.added_to_departingFlight_text));
                                    holder.selectedBundleFarePackage.setText(Utils.returnBundleNameByBundleCode(Utils.firstFlightSelectedBundle.value.bundleCode));
                                }
                            } else if (Utils.secondFlightSelectedBundle.value != null) {
                                holder.addedtoFlightText.setText(context.getString(R.string.added_to_returningFlight_text));
                                holder.selectedBundleFarePackage.setText(Utils.returnBundleNameByBundleCode(Utils.secondFlightSelectedBundle.value.bundleCode));
                            }
                            holder.bundlefaresCollapseView.setVisibility(View.GONE);
                            holder.bundlefaresExpandedView.setVisibility(View.GONE);
                            holder.selected_bundleFareView.setVisibility(View.VISIBLE);
                        } else {
                            holder.dynamic_bundle_faresSsrs_layout.removeAllViews();
                            if (Utils.firstJourneyBundleOffers.size() > 0) {
                                for (int i = 0; i < Utils.firstJourneyBundleOffers.size(); i++) {
                                    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                    View addView = inflater.inflate(R.layout.bundle_listicon_image_layout, null);
                                    ImageView imageicon = addView.findViewById(R.id.bundle_listicon_image);
                                    String startColor = Utils.returnBundleColorcode1ByBundleCode(Utils.firstJourneyBundleOffers.get(i).value.bundleCode);
                                    String endtColor = Utils.returnBundleColorcode2ByBundleCode(Utils.firstJourneyBundleOffers.get(i).value.bundleCode);
                                    int StartColorint = Color.parseColor(startColor);
                                    int EndColorint = Color.parseColor(endtColor);
                                    imageicon.setColorFilter(new PorterDuffColorFilter(StartColorint, PorterDuff.Mode.SRC_IN));
                                    holder.dynamic_bundle_faresSsrs_layout.addView(addView);
                                }
                                holder.bundlefaresCollapseView.setVisibility(View.GONE);
                                holder.bundlefaresExpandedView.setVisibility(View.VISIBLE);
                                holder.selected_bundleFareView.setVisibility(View.GONE);
                            }
                        }
                    }
                    // Single-row return modify: the card if a second-journey bundle is chosen,
                    // otherwise the open picker when second-journey offers exist.
                    if ("ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                        if (Utils.secondFlightSelectedBundle != null && Utils.secondFlightSelectedBundle.value != null) {
                            if (Utils.secondFlightSelectedBundle.value != null) {
                                holder.addedtoFlightText.setText(context.getString(R.string.added_to_returningFlight_text));
                                holder.selectedBundleFarePackage.setText(Utils.returnBundleNameByBundleCode(Utils.secondFlightSelectedBundle.value.bundleCode));
                            }
                            holder.bundlefaresCollapseView.setVisibility(View.GONE);
                            holder.bundlefaresExpandedView.setVisibility(View.GONE);
                            holder.selected_bundleFareView.setVisibility(View.VISIBLE);
                        } else {
                            holder.dynamic_bundle_faresSsrs_layout.removeAllViews();
                            if (Utils.secondJourneyBundleOffers.size() > 0) {
                                for (int i = 0; i < Utils.secondJourneyBundleOffers.size(); i++) {
                                    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                    View addView = inflater.inflate(R.layout.bundle_listicon_image_layout, null);
                                    ImageView imageicon = addView.findViewById(R.id.bundle_listicon_image);
                                    String startColor = Utils.returnBundleColorcode1ByBundleCode(Utils.secondJourneyBundleOffers.get(i).value.bundleCode);
                                    String endtColor = Utils.returnBundleColorcode2ByBundleCode(Utils.secondJourneyBundleOffers.get(i).value.bundleCode);
                                    int StartColorint = Color.parseColor(startColor);
                                    int EndColorint = Color.parseColor(endtColor);
                                    imageicon.setColorFilter(new PorterDuffColorFilter(StartColorint, PorterDuff.Mode.SRC_IN));
                                    holder.dynamic_bundle_faresSsrs_layout.addView(addView);
                                }
                                holder.bundlefaresCollapseView.setVisibility(View.GONE);
                                holder.bundlefaresExpandedView.setVisibility(View.VISIBLE);
                                holder.selected_bundleFareView.setVisibility(View.GONE);
                            }
                        }
                    }

                }
            }
        }
        // Sets the heading text shared by the open picker and the collapsed strip. It names the
        // journey the bundle applies to.
        if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen)||"ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
            // Two rows on a modify screen: row 0 is departing, and the second row is departing for
            // multi-city trips and returning otherwise.
            if (listdata.size() == 2) {
                if(position==0){
                    holder.bundlefaresExpandedText.setText(context.getString(R.string.enhance_departingFlight_text));
                    holder.bundlefaresCollapseViewTxtVw.setText(context.getString(R.string.enhance_departingFlight_text));
                }else{
                    if(tripType.equalsIgnoreCase("MultiTrip")){
                        holder.bundlefaresExpandedText.setText(context.getString(R.string.enhance_departingFlight_text));
                        holder.bundlefaresCollapseViewTxtVw.setText(context.getString(R.string.enhance_departingFlight_text));
                    }else{
                        holder.bundlefaresExpandedText.setText(context.getString(R.string.enhance_returningFlight_text));
                        holder.bundlefaresCollapseViewTxtVw.setText(context.getString(R.string.enhance_returningFlight_text));
                    }
                }
            }else {
                // One row on a modify screen: the departure screen uses the departing wording.
                if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen)) {
                    holder.bundlefaresExpandedText.setText(context.getString(R.string.enhance_departingFlight_text));
                    holder.bundlefaresCollapseViewTxtVw.setText(context.getString(R.string.enhance_departingFlight_text));
                }
                // On the return modify screen the returning wording is set first, then the global
                // trip type from SingeltonClass decides the final text: "RoundTrip" keeps
                // returning, and any other type switches to departing. getTripType() must not
                // return null here.
                if ("ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                    holder.bundlefaresExpandedText.setText(context.getString(R.string.enhance_returningFlight_text));
                    holder.bundlefaresCollapseViewTxtVw.setText(context.getString(R.string.enhance_returningFlight_text));
                    if(SingeltonClass.Instance().getTripType().equalsIgnoreCase("RoundTrip")){
                        holder.bundlefaresExpandedText.setText(context.getString(R.string.enhance_returningFlight_text));
                        holder.bundlefaresCollapseViewTxtVw.setText(context.getString(R.string.enhance_returningFlight_text));
                    }else{
                        holder.bundlefaresExpandedText.setText(context.getString(R.string.enhance_departingFlight_text));
                        holder.bundlefaresCollapseViewTxtVw.setText(context.getString(R.string.enhance_departingFlight_text));
                    }
                }
            }
        } else {
            // Plain summary and flight results: row 0 always uses the departing wording.
            if(position==0){
                holder.bundlefaresExpandedText.setText(context.getString(R.string.enhance_departingFlight_text));
                holder.bundlefaresCollapseViewTxtVw.setText(context.getString(R.string.enhance_departingFlight_text));
            }else{
                // For rows after the first, the MultiTrip check sets a text, but the
                // SingeltonClass trip-type check that follows overwrites both labels. The final
                // text is returning for "RoundTrip" and departing for any other trip type.
                if(tripType.equalsIgnoreCase("MultiTrip")){
                    holder.bundlefaresExpandedText.setText(context.getString(R.string.enhance_departingFlight_text));
                    holder.bundlefaresCollapseViewTxtVw.setText(context.getString(R.string.enhance_departingFlight_text));
                }else{
                    holder.bundlefaresExpandedText.setText(context.getString(R.string.enhance_returningFlight_text));
                    holder.bundlefaresCollapseViewTxtVw.setText(context.getString(R.string.enhance_returningFlight_text));
                }
                if(SingeltonClass.Instance().getTripType().equalsIgnoreCase("RoundTrip")){
                    holder.bundlefaresExpandedText.setText(context.getString(R.string.enhance_returningFlight_text));
                    holder.bundlefaresCollapseViewTxtVw.setText(context.getString(R.string.enhance_returningFlight_text));
                }else{
                    holder.bundlefaresExpandedText.setText(context.getString(R.string.enhance_departingFlight_text));
                    holder.bundlefaresCollapseViewTxtVw.setText(context.getString(R.string.enhance_departingFlight_text));
                }
            }

        }
    }

    /**
     * Opens the picker on the given holder and then calls notifyDataSetChanged. Every row is then
     * rebound from the shared Utils state, so the panel shown afterwards is whatever
     * onBindViewHolder decides for that state. The position argument is not read.
     */
    public void viewsHandledBasedonSelection(ViewHolder holder,int postion){
        holder.bundlefaresCollapseView.setVisibility(View.GONE);
        holder.bundlefaresExpandedView.setVisibility(View.VISIBLE);
        holder.selected_bundleFareView.setVisibility(View.GONE);
        notifyDataSetChanged();
    }

    /**
     * Rebuilds the segment list under a row from the entry's segment array. It also sets the
     * modify button: shown when previousScreen is null or "FlightResults", hidden for any other
     * value. This overrides the visibility chosen in the header stage whenever the list is
     * expanded at bind time or the header is tapped.
     */
    private void loadchild(ViewHolder holder, int position) {
            if (previousScreen != null) {
                if ("FlightResults".equalsIgnoreCase(previousScreen)) {
                    holder.modifyFlight.setVisibility(View.VISIBLE);
                } else {
                    holder.modifyFlight.setVisibility(View.GONE);
                }
            } else {
                holder.modifyFlight.setVisibility(View.VISIBLE);
            }
        // Clears the previous segment views first, because this runs on every header tap and every
        // bind of an expanded row.
        holder.flight_child.removeAllViews();
        // The segment array must be non-null. An empty array leaves the list blank.
        List<FSSegmentsBO> segement = listdata.get(position).getSegmentsArray();

        // Each segment gets one inflated flightsummary_dropdown view holding both endpoints, the
        // flight code, the duration, the terminals and, between segments, the connection time.
        for (int k = 0; k < segement.size(); k++) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Inflated without a parent, so the view is built standalone and only attached when
            // added to flight_child at the end of the loop.
            @SuppressLint("InflateParams") View addView = inflater.inflate(R.layout.flightsummary_dropdown, null);

            TextView fflightcode = addView.findViewById(R.id.fflightcode);
            TextView fflighttime = addView.findViewById(R.id.fflighttime);
            TextView chfrom_time = addView.findViewById(R.id.chfrom_time);
            TextView chfrom_date = addView.findViewById(R.id.chfrom_date);
            TextView chto_time = addView.findViewById(R.id.chto_time);
            TextView chto_date = addView.findViewById(R.id.chto_date);
            TextView chfrmstcode = addView.findViewById(R.id.chfrmstcode);
            TextView chfrmcity = addView.findViewById(R.id.chfrmcity);
            TextView chtostcode = addView.findViewById(R.id.chtostcode);
            TextView chfrmterminal = addView.findViewById(R.id.chfrmterminal);
            TextView chtoterminal = addView.findViewById(R.id.chtoterminal);
            TextView chtocity = addView.findViewById(R.id.chtocity);
            TextView connected = addView.findViewById(R.id.connectTxVw);
            TextView connected1 = addView.findViewById(R.id.connectTxVw1);
            TextView connected_time = addView.findViewById(R.id.connected_time);
            LinearLayout connected_layout = addView.findViewById(R.id.connected_layout);
            TextView chfrmcity_airportname = addView.findViewById(R.id.chfrmcity_airportname);
            TextView tocity_airportname = addView.findViewById(R.id.tocity_airportname);


            chfrmcity_airportname.setTypeface(AppController.regularFont);
            tocity_airportname.setTypeface(AppController.regularFont);

            fflightcode.setTypeface(AppController.mediumFont);
            fflighttime.setTypeface(AppController.regularFont);
            chfrom_time.setTypeface(AppController.mediumFont);
            chto_time.setTypeface(AppController.mediumFont);
            chfrom_date.setTypeface(AppController.regularFont);
            chto_date.setTypeface(AppController.regularFont);
            chfrmcity.setTypeface(AppController.regularFont);
            chtocity.setTypeface(AppController.regularFont);
            connected.setTypeface(AppController.regularFont);
            connected1.setTypeface(AppController.regularFont);

            // An explicit app language takes priority over the device locale. For "ar" the flight
            // code is aligned to END and the duration to START; for any other value they are START
            // and CENTER. If both locale fields are null, the layout's own gravity stays.
            if (Utils.languagelocale != null) {
                if (Utils.languagelocale.equals("ar")) {
                    fflightcode.setGravity(Gravity.END);
                    fflighttime.setGravity(Gravity.START);
                } else {
                    fflightcode.setGravity(Gravity.START);
                    fflighttime.setGravity(Gravity.CENTER);
                }
            }else if(Utils.devicelocale != null){
                if (Utils.devicelocale.equals("ar")) {
                    fflightcode.setGravity(Gravity.END);
                    fflighttime.setGravity(Gravity.START);
                } else {
                    fflightcode.setGravity(Gravity.START);
                    fflighttime.setGravity(Gravity.CENTER);
                }
            }

            // The designator supplies origin and destination codes and the local departure and
            // arrival timestamps for this segment.
            FSDesignatorBO designatorBO = segement.get(k).getDesignatorBO();
            // A new MyDatabaseHelper is created for each segment, and four lookups are made per
            // segment.
            MyDatabaseHelper database = new MyDatabaseHelper(context);
            // arrival_city holds the city name for the origin code and departure_city the city
            // name for the destination code. They are shown on the from and to sides accordingly.
            String arrival_city = database.getcityname(designatorBO.getOrigin());
            String departure_city = database.getcityname(designatorBO.getDestination());
            // getFullCouName supplies the second line under each city, for both origin and
            // destination.
            String original_city = database.getFullCouName(designatorBO.getOrigin());
            String destination_city = database.getFullCouName(designatorBO.getDestination());

            chfrmcity.setText(arrival_city);
            chtocity.setText(departure_city);
            chfrmcity_airportname.setText(original_city);
            tocity_airportname.setText(destination_city);

            // Takes the text after "T" and keeps its first two colon-separated fields. For a time
            // part "08:45:00" the label shows "08:45". A timestamp with no "T" makes split return
            // one element, and index 1 then throws ArrayIndexOutOfBoundsException.
            String arrtime = (designatorBO.getArrival()).split("T")[1];
            String[] arti = arrtime.split(":");

            String deptime = (designatorBO.getDeparture()).split("T")[1];
            String[] dept = deptime.split(":");


            chfrom_time.setText((dept[0]) + ":" + dept[1]);
            chto_time.setText((arti[0]) + ":" + arti[1]);


            // Dates use the same Utils formatter as the row header, followed by five trailing
            // spaces.
            chfrom_date.setText(Utils.getDepDayFormatAdapter(designatorBO.getDeparture(),"",context) + "     ");
            chto_date.setText(Utils.getDepDayFormatAdapter(designatorBO.getArrival(),"",context) + "     ");
            chfrmstcode.setText(designatorBO.getOrigin());
            chtostcode.setText(designatorBO.getDestination());

            FSIdentifer identifier = segement.get(k).getIdentifierBO();
            // Carrier code and flight number are joined with no separator. Carrier "XX" and
            // identifier "123" show as "XX123".
            fflightcode.setText(identifier.getCarrierCode() + identifier.getIdentifier());
            connected.setText(context.getString(R.string.connectext));
            // The connection line names the destination's getFullCouName value, which is the point
            // where the traveller changes to the next segment.
            connected1.setText(destination_city);

            // The flight duration is computed by Utils.printTimeDifferences from the first leg's
            // UTC departure and arrival times, parsed with the given ISO-style pattern. Only
            // legs.get(0) is read, so each segment needs at least one leg.
            fflighttime.setText(Utils.printTimeDifferences(segement.get(k).legs.get(0).legInfo.departureTimeUtc,segement.get(k).legs.get(0).legInfo.arrivalTimeUtc,"yyyy-MM-dd'T'HH:mm:ss'Z'"));
            // A terminal line appears only when the first leg has a non-empty terminal. Null or an
            // empty string hides it.
            if(segement.get(k).legs.get(0).legInfo.departureTerminal != null && !segement.get(k).legs.get(0).legInfo.departureTerminal.isEmpty()) {
                chfrmterminal.setText(context.getString(R.string.terminal)+": "+segement.get(k).legs.get(0).legInfo.departureTerminal);
                chfrmterminal.setVisibility(View.VISIBLE);
            }else {
                chfrmterminal.setVisibility(View.GONE);
            }
            if(segement.get(k).legs.get(0).legInfo.arrivalTerminal != null && !segement.get(k).legs.get(0).legInfo.arrivalTerminal.isEmpty()) {
                chtoterminal.setText(context.getString(R.string.terminal)+": "+segement.get(k).legs.get(0).legInfo.arrivalTerminal);
                chtoterminal.setVisibility(View.VISIBLE);
            }else {
                chtoterminal.setVisibility(View.GONE);
            }
            // The connection block comes after every segment except the last. It shows the gap
            // from segment k's arrival to segment k+1's departure, both in UTC. With three
            // segments, connections appear after the first and second, and none after the third.
            if(k == segement.size()-1){
                connected_layout.setVisibility(View.GONE);
            }else {
                connected_layout.setVisibility(View.VISIBLE);
                connected_time.setText(Utils.printTimeDifferences(segement.get(k).legs.get(0).legInfo.arrivalTimeUtc,segement.get(k+1).legs.get(0).legInfo.departureTimeUtc,"yyyy-MM-dd'T'HH:mm:ss'Z'"));
            }

            holder.flight_child.addView(addView);
        }
    }


    /**
     * One row per selected flight. A list of exactly two entries switches on the two-row logic.
     */
    @Override
    public int getItemCount() {
        return listdata.size();
    }

    /**
     * Caches every view a row needs, so binding and the click listeners work only through these
     * fields.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView departure_time, first_flight_from_station_code, first_flight_to_station_code, arrival_time, prodctclsnme, from_date, to_date, amount;
        final LinearLayout flight_child, child_layout, flight_parent,selectedFlightTextView,selected_bundleFareView,dynamic_bundle_faresSsrs_layout;
        final ImageView dropdownimg,planeimage,bundleExpandedUpArrow;
        final TextView modifyFlight;
        final TextView headingTxtVw;
        final TextView selectedFlightText,addedtoFlightText,selectedBundleFarePackage,bundlefaresExpandedText,bundlefaresCollapseViewTxtVw;
        final RecyclerView bundle_fares_recycler;
        final RelativeLayout bundlefaresExpandedView;
        final RelativeLayout bundlefaresCollapseView;
        final ImageView bundlefaresCollapseView_arrow;
        final ImageView selected_bundle_edit;

        ViewHolder(View itemView) {
            super(itemView);
            this.departure_time = itemView.findViewById(R.id.departure_time);
            this.first_flight_from_station_code = itemView.findViewById(R.id.first_flight_from_station_code);
            this.first_flight_to_station_code = itemView.findViewById(R.id.first_flight_to_station_code);
            this.arrival_time = itemView.findViewById(R.id.arrival_time);
            this.prodctclsnme = itemView.findViewById(R.id.prodctclsnme);
            this.from_date = itemView.findViewById(R.id.from_date);
            this.to_date = itemView.findViewById(R.id.to_date);
            this.amount = itemView.findViewById(R.id.amount);
            this.flight_child = itemView.findViewById(R.id.flight_child);
            this.child_layout = itemView.findViewById(R.id.child_layout);
            this.flight_parent = itemView.findViewById(R.id.flight_parent);
            this.dropdownimg = itemView.findViewById(R.id.dropdownimg);
            this.modifyFlight = itemView.findViewById(R.id.modify_flight);
            this.headingTxtVw = itemView.findViewById(R.id.heading);
            // The heading starts visible for a new holder. The header stage of onBindViewHolder
            // then sets it for each row.
            headingTxtVw.setVisibility(View.VISIBLE);
            this.planeimage = itemView.findViewById(R.id.planeimage);
            this.selectedFlightTextView = itemView.findViewById(R.id.selectedFlightTextView);
            this.selected_bundleFareView = itemView.findViewById(R.id.selected_bundleFareView);
            this.selectedFlightText = itemView.findViewById(R.id.selectedFlightText);
            this.addedtoFlightText = itemView.findViewById(R.id.addedtoFlightText);
            this.selectedBundleFarePackage = itemView.findViewById(R.id.selectedBundleFarePackage);
            this.bundlefaresExpandedText = itemView.findViewById(R.id.bundlefaresExpandedText);
            this.bundle_fares_recycler = itemView.findViewById(R.id.bundle_fares_recycler);
            this.bundleExpandedUpArrow = itemView.findViewById(R.id.bundleExpandedUpArrow);
            this.bundlefaresExpandedView = itemView.findViewById(R.id.bundlefaresExpandedView);
            this.bundlefaresCollapseView = itemView.findViewById(R.id.bundlefaresCollapseView);
            this.bundlefaresCollapseView_arrow = itemView.findViewById(R.id.bundlefaresCollapseView_arrow);
            this.dynamic_bundle_faresSsrs_layout = itemView.findViewById(R.id.dynamic_bundle_faresSsrs_layout);
            this.selected_bundle_edit = itemView.findViewById(R.id.selected_bundle_edit);
            this.bundlefaresCollapseViewTxtVw = itemView.findViewById(R.id.bundlefaresCollapseViewTxtVw);
        }
    }

    /**
     * Returns the day before or after a yyyy-MM-dd date, in the same format. Calendar rolls the
     * month and year as needed, so the last day of a year plus one gives the first day of the next
     * year. A type that matches neither name returns the parsed date unchanged.
     */
    private String getDate(String currentDate, String type) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        Date date_dep = null;
        // If parsing fails, the exception is printed and the Calendar keeps the current time. The
        // result is then one day before or after today rather than the requested date.
        try {
            date_dep = sdf.parse(currentDate);
            c.setTime(date_dep);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if ("PreviousDate".equalsIgnoreCase(type)) {
            c.add(Calendar.DAY_OF_YEAR, -1);
        } else if ("NextDate".equalsIgnoreCase(type)) {
            c.add(Calendar.DAY_OF_YEAR, 1);
        }
        // Goes through the Calendar's milliseconds so the shifted instant is formatted with the
        // same yyyy-MM-dd pattern used to parse it.
        Date resultdate = new Date(c.getTimeInMillis());
        return sdf.format(resultdate);
    }

    /**
     * Looks up the benefits configured for a bundle code in Utils.bundleFareDetailsSettingsData.
     * Codes are compared case-insensitively, and the loop keeps going, so if several entries share
     * a code the last one's benefits are returned. An empty list is returned when the settings are
     * null or empty or when no code matches.
     */
    public List<BundleFareDetailsSettingsResponseModel.Benefit> includedSsrs(String bundlecode){
        List<BundleFareDetailsSettingsResponseModel.Benefit> benefits = new ArrayList<>();
        try {
            if (Utils.bundleFareDetailsSettingsData != null && Utils.bundleFareDetailsSettingsData.bundleData != null) {
                if (Utils.bundleFareDetailsSettingsData.bundleData.size() > 0) {
                    for (int i = 0; i < Utils.bundleFareDetailsSettingsData.bundleData.size(); i++) {
                        // A null bundlecode on any entry throws NullPointerException here. The
                        // catch below absorbs it, and the method returns whatever was assigned
                        // before that entry.
                        if (Utils.bundleFareDetailsSettingsData.bundleData.get(i).bundlecode.equalsIgnoreCase(bundlecode)) {
                            // The returned list is the settings entry's own list object, not a
                            // copy, so changes to it are visible through Utils.
                            benefits = Utils.bundleFareDetailsSettingsData.bundleData.get(i).benefits;
                        }
                    }
                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }
        return benefits;
    }

    /**
     * Logs a "ctaClick" Firebase event named after the tapped control, with timestamp, client and
     * device ids, login state and fixed screen names.
     */
    public void ctaClick(String buttonName) {
        SharedPreferences loginSharedPreferences = context.getSharedPreferences("LoginPreferences",
                Context.MODE_PRIVATE);
        // Login state comes from the "isloggedin" flag in LoginPreferences. A missing flag counts
        // as a guest.
        boolean isLoggedIn = loginSharedPreferences.getBoolean("isloggedin", false);
        Bundle params = new Bundle();
        params.putString("dateTimeStamp", Utils.screenViewEventDate());
        params.putString("clientId", CONSTATNTS.clientID);
        params.putString("deviceId", CONSTATNTS.deviceID);
        if (isLoggedIn) {
            SharedPreferences customerNumberSharedPreferences = context.getSharedPreferences("CustomerNumberPref",
                    Context.MODE_PRIVATE);
            // A logged-in user with no stored customer number gets a null userId, while guests
            // always get an empty string.
            String customerNumber = customerNumberSharedPreferences.getString("CustomerNumber", null);
            params.putString("userId", customerNumber);
            params.putString("userStatus", "Logged in");
            params.putString("userType", "member");
        }else {
            params.putString("userStatus", "Guest");
            params.putString("userType", "guest");
            params.putString("userId", "");
        }
        // The previous and current screen names are fixed strings, whichever screen actually
        // opened this adapter.
        params.putString("previousScreenName","Fare Types /Travel Extras");
        params.putString("screenName","Flight Summary Screen/Modify Flight Search Results Screen");
        params.putString("buttonName",buttonName);
        // Sent through the analytics instance passed to the constructor, so that instance must be
        // non-null.
        mFirebaseAnalytics.logEvent("ctaClick", params);
    }
}

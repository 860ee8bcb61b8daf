/*
 * Binds each flight journey to a collapsible summary card in a RecyclerView. The header row shows
 * departure and arrival time, station codes and dates, and a hidden child area is filled with one
 * inflated row per segment, with terminals, flight duration and layover time. Tapping the header
 * toggles the child area, scrolls the host activity's scroll view and logs an analytics event
 * through ctaClick. Rows also read shared static state in Utils: the chosen language, the SSRs
 * selected per journey, and the bundle settings that returnBundleCode uses to pick the badge's
 * gradient colours.
 */
package com.gardania.jazeeraairways.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.gardania.jazeeraairways.Activities.FlightSummaryActivity;
import com.gardania.jazeeraairways.Activities.SummaryActivity;
import com.gardania.jazeeraairways.Models.FlightFareDataModel;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.MyDatabaseHelper;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.AppController;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SummaryAdapter extends RecyclerView.Adapter<SummaryAdapter.ViewHolder> {
    /**
     * The caller's list is stored as passed, not copied, so its size drives getItemCount and index
     * positions map one-to-one onto rows.
     */
    private final List<Journeys> journeys;
    private final Context context;
    /**
     * Set only by the five-argument constructor; when true, rows show a heading and the expand
     * toggle scrolls a FlightSummaryActivity instead of a SummaryActivity.
     */
    private boolean showHeader;
    /**
     * Starts as an empty list so the three-argument constructors never hit the heading logic; the
     * five-argument constructor may replace it with null, which onBindViewHolder checks for.
     */
    private List<FlightFareDataModel> valueList = new ArrayList<>();
    /**
     * 0 by default; 1 makes every row open already expanded, with the tap toggle disabled and the
     * arrow hidden.
     */
    int type = 0;
    FirebaseAnalytics mFirebaseAnalytics;


    public SummaryAdapter(Context context, List<Journeys> journeys, FirebaseAnalytics mFirebaseAnalytics) {
        this.context = context;
        this.journeys = journeys;
        this.mFirebaseAnalytics = mFirebaseAnalytics;
    }

    /**
     * Same as the three-argument form but also sets type, so passing 1 gives the locked, expanded
     * layout.
     */
    public SummaryAdapter(Context context, List<Journeys> journeys, FirebaseAnalytics mFirebaseAnalytics, int type) {
        this.context = context;
        this.journeys = journeys;
        this.mFirebaseAnalytics = mFirebaseAnalytics;
        this.type=type;

    }

    /**
     * The only constructor that sets showHeader and valueList, which together decide each row's
     * heading text.
     */
    public SummaryAdapter(Context context, List<Journeys> journeys, List<FlightFareDataModel> valueList, boolean showHeader, FirebaseAnalytics mFirebaseAnalytics) {
        this.context = context;
        this.journeys = journeys;
        this.valueList = valueList;
        this.showHeader = showHeader;
        this.mFirebaseAnalytics = mFirebaseAnalytics;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView adds the row view to the parent
        // itself.
        View view = LayoutInflater.from(context).inflate(R.layout.flightsummary_adapter, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // Holders are recycled, so every view touched below is set on each bind rather than only
        // once, or values from an earlier journey would remain.
        Journeys journey = journeys.get(position);
        // Matches local timestamps such as one whose time part after 'T' reads 14:35:00; no zone
        // suffix is expected here, unlike the UTC leg times used further down.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        Date departureDate = null;
        Date arrivalDate = null;
        if (showHeader) {
            holder.headingTxtVw.setVisibility(View.VISIBLE);
            if (valueList != null) {
                if (valueList.size() > 0) {
                    // A size mismatch means only some journeys appear in valueList. Example: two
                    // journeys with a one-entry valueList whose key matches the second journey
                    // gives row 0 the dep_flight heading and row 1 the new_dep_flight heading.
                    if (valueList.size() != journeys.size()) {
                        holder.headingTxtVw.setText(context.getString(R.string.dep_flight));
                        holder.modifyFlight.setVisibility(View.GONE);
                        for (FlightFareDataModel data : valueList) {
                            if (journey.journeyKey.equalsIgnoreCase(data.getJrnyKey())) {
                                holder.headingTxtVw.setText(context.getString(R.string.new_dep_flight));
                                holder.modifyFlight.setVisibility(View.GONE);
                                break;
                            }
                        }
                    } else {
                        holder.headingTxtVw.setText(context.getString(R.string.new_dep_flight));
                        holder.modifyFlight.setVisibility(View.GONE);
                    }
                }
            }
        }

        holder.departure_time.setTypeface(AppController.regularFont);
        holder.arrival_time.setTypeface(AppController.regularFont);
        holder.first_flight_from_station_code.setTypeface(AppController.mediumFont);
        holder.first_flight_to_station_code.setTypeface(AppController.mediumFont);
        holder.from_date.setTypeface(AppController.mediumFont);
        holder.to_date.setTypeface(AppController.mediumFont);
        holder.prodctclsnme.setTypeface(AppController.regularFont);
        holder.modifyFlight.setTypeface(AppController.mediumFont);
        // Hidden on every bind regardless of the heading branch above, so the modify control never
        // shows from this adapter.
        holder.modifyFlight.setVisibility(View.GONE);
        try {
            departureDate = formatter.parse(journey.designator.departure);
            arrivalDate = formatter.parse(journey.designator.arrival);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Reformats the parsed dates to 24-hour clock text; a departure parsed from time part
        // 14:35:00 shows as 14:35.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
        String departureTime = sdf.format(departureDate);

        String arrivalTime = sdf.format(arrivalDate);
        holder.departure_time.setText(departureTime);
        holder.arrival_time.setText(arrivalTime);

        holder.first_flight_from_station_code.setText(journey.designator.origin);
        holder.first_flight_to_station_code.setText(journey.designator.destination);

        holder.from_date.setText(Utils.getDepDayFormatAdapter(journey.designator.departure, "", context));
        Utils.e("TAG", "onBindViewHolder:departure--> " + journey.designator.departure);

        holder.to_date.setText(Utils.getDepDayFormatAdapter(journey.designator.arrival, "", context));

        // Each bind starts collapsed with no child rows; the loop below rebuilds one row per
        // segment so a recycled holder never keeps the previous journey's segments.
        holder.child_layout.setVisibility(View.GONE);
        holder.flight_child.removeAllViews();

        List<Journeys.segments> childlist = journeys.get(position).segments;

        for (int i = 0; i < childlist.size(); i++) {
            Journeys.Designator designator = childlist.get(i).designator;

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Inflated with a null parent because the row is added to flight_child by hand at the
            // end of each iteration.
            @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.flightsummary_dropdown, null);

            TextView fflightcode, fflighttime, chfrom_time, chfrom_date, chto_time, chto_date, chfrmcity, chfrmstcode, chtocity, chtostcode, connected_time, chfrmcity_airportname, tocity_airportname, connectTxVw, connectTxVw1, chfrmterminal, chtoterminal;

            fflightcode = (TextView) view.findViewById(R.id.fflightcode);
            fflighttime = (TextView) view.findViewById(R.id.fflighttime);
            chfrom_time = (TextView) view.findViewById(R.id.chfrom_time);
            chfrom_date = (TextView) view.findViewById(R.id.chfrom_date);
            chto_time = (TextView) view.findViewById(R.id.chto_time);
            chto_date = (TextView) view.findViewById(R.id.chto_date);
            chfrmstcode = (TextView) view.findViewById(R.id.chfrmstcode);
            chfrmcity = (TextView) view.findViewById(R.id.chfrmcity);
            chtostcode = (TextView) view.findViewById(R.id.chtostcode);
            chtocity = (TextView) view.findViewById(R.id.chtocity);
            connectTxVw = (TextView) view.findViewById(R.id.connectTxVw);
            connectTxVw1 = (TextView) view.findViewById(R.id.connectTxVw1);
            chfrmterminal = (TextView) view.findViewById(R.id.chfrmterminal);
            chtoterminal = (TextView) view.findViewById(R.id.chtoterminal);
            // The in-app language choice takes precedence over the device locale; for Arabic the
            // flight code is end-aligned and the duration start-aligned, otherwise start and
            // centre. If both values are null, the layout's own gravity stays.
            if (Utils.languagelocale != null) {
                if (Utils.languagelocale.equals("ar")) {
                    fflightcode.setGravity(Gravity.END);
                    fflighttime.setGravity(Gravity.START);
                } else {
                    fflightcode.setGravity(Gravity.START);
                    fflighttime.setGravity(Gravity.CENTER);
                }
            } else if (Utils.devicelocale != null) {
                if (Utils.devicelocale.equals("ar")) {
                    fflightcode.setGravity(Gravity.END);
                    fflighttime.setGravity(Gravity.START);
                } else {
                    fflightcode.setGravity(Gravity.START);
                    fflighttime.setGravity(Gravity.CENTER);
                }
            }
            connected_time = (TextView) view.findViewById(R.id.connected_time);
            LinearLayout connected_layout = (LinearLayout) view.findViewById(R.id.connected_layout);
            chfrmcity_airportname = (TextView) view.findViewById(R.id.chfrmcity_airportname);
            tocity_airportname = (TextView) view.findViewById(R.id.tocity_airportname);


            if (Utils.languagelocale != null) {
                if (Utils.languagelocale.equals("ar")) {
                    fflightcode.setGravity(Gravity.END);
                    fflighttime.setGravity(Gravity.START);
                } else {
                    fflightcode.setGravity(Gravity.START);
                    fflighttime.setGravity(Gravity.CENTER);
                }
            } else if (Utils.devicelocale != null) {
                if (Utils.devicelocale.equals("ar")) {
                    fflightcode.setGravity(Gravity.END);
                    fflighttime.setGravity(Gravity.START);
                } else {
                    fflightcode.setGravity(Gravity.START);
                    fflighttime.setGravity(Gravity.CENTER);
                }
            }

            // A helper is created per segment and looks up both ends by station code: a city name
            // and a second, fuller name used for the airport lines and the connection text.
            MyDatabaseHelper myDatabaseHelper = new MyDatabaseHelper(context);
            try {
                String fromCityName = myDatabaseHelper.getcityname(designator.origin);
                String toCityName = myDatabaseHelper.getcityname(designator.destination);
                String fromairport = myDatabaseHelper.getFullCouName(designator.origin);
                String toairport = myDatabaseHelper.getFullCouName(designator.destination);
                chfrmcity.setText(fromCityName);
                chtocity.setText(toCityName);
                chfrmcity_airportname.setText(fromairport);
                tocity_airportname.setText(toairport);

                // Takes the clock time straight from the text after 'T', keeping only hours and
                // minutes; a part reading 09:05:00 becomes 09:05. Any failure here or in the
                // lookups is caught, leaving the remaining fields of this row unset.
                String[] dep = designator.arrival.split("T");
                String[] temp = dep[1].split(":");
                String[] temp1 = designator.departure.split("T");
                String[] temp0 = temp1[1].split(":");
                chfrom_time.setText(temp0[0] + ":" + temp0[1]);
                chto_time.setText(temp[0] + ":" + temp[1]);
                chfrom_date.setText(Utils.getDepDayFormat(designator.departure, "", context));
                chto_date.setText(Utils.getDepDayFormat(designator.arrival, "", context));

                chfrmstcode.setText(designator.origin);
                chtostcode.setText(designator.destination);

                Journeys.Identifier identifier = childlist.get(i).identifier;
                // The flight number is the carrier code joined directly with the identifier, with
                // no separator.
                fflightcode.setText(identifier.carrierCode + identifier.identifier);
                connectTxVw.setText(context.getString(R.string.connectext));
                connectTxVw1.setText(toairport);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Utils.e("TAG", "onBindViewHolder: " + context.getString(R.string.economy_light));
            // Every fare of every segment is visited and each non-null product class overwrites
            // the same header label, so the last one found across the journey is what shows.
            for (int j = 0; j < childlist.get(i).fares.size(); j++) {
                if (journeys.get(position).segments.get(i).fares.get(j).productClass != null) {
                    switch (childlist.get(i).fares.get(j).productClass) {
                        case "EE":
                            holder.prodctclsnme.setText(context.getString(R.string.economy_extra));
                            break;
                        case "EL":
                            Utils.e("TAG", "onBindViewHolder: " + context.getString(R.string.economy_light));
                            Utils.e("TAG", "onBindViewHolder: " + context.getResources().getString(R.string.economy_light));

                            Utils.e("TAG", "onBindViewHolder: " + context.getResources().getString(R.string.economy_light));

                            holder.prodctclsnme.setText(context.getString(R.string.economy_light));
                            break;
                        case "BU":
                            holder.prodctclsnme.setText(context.getString(R.string.bussiness));
                            break;
                        case "EV":
                            holder.prodctclsnme.setText(context.getString(R.string.economy_value));
                            break;
                        // Any code other than the four listed, including an empty one, is shown as
                        // premium economy.
                        default:
                            holder.prodctclsnme.setText(context.getString(R.string.premiumeconomy));
                            break;
                    }
                }

            }

            // Duration comes from the first leg's UTC departure and arrival, parsed with a literal
            // 'Z' suffix, so the segment must hold at least one leg.
            fflighttime.setText(Utils.printTimeDifferences(childlist.get(i).legsArray.get(0).legInfo.departureTimeUtc, childlist.get(i).legsArray.get(0).legInfo.arrivalTimeUtc, "yyyy-MM-dd'T'HH:mm:ss'Z'"));

            // A terminal line appears only when the value is present and non-empty; otherwise it
            // is hidden so the row does not show a bare label.
            if (childlist.get(i).legsArray.get(0).legInfo.departureTerminal != null && !childlist.get(i).legsArray.get(0).legInfo.departureTerminal.isEmpty()) {
                chfrmterminal.setText(context.getString(R.string.terminal) + ": " + childlist.get(i).legsArray.get(0).legInfo.departureTerminal);
                chfrmterminal.setVisibility(View.VISIBLE);
            } else {
                chfrmterminal.setVisibility(View.GONE);
            }

            if (childlist.get(i).legsArray.get(0).legInfo.arrivalTerminal != null && !childlist.get(i).legsArray.get(0).legInfo.arrivalTerminal.isEmpty()) {
                chtoterminal.setText(context.getString(R.string.terminal) + ": " + childlist.get(i).legsArray.get(0).legInfo.arrivalTerminal);
                chtoterminal.setVisibility(View.VISIBLE);
            } else {
                chtoterminal.setVisibility(View.GONE);
            }

            // The connection block describes the wait before the next segment, so the last segment
            // hides it. For others it spans this segment's first-leg UTC arrival to the next
            // segment's first-leg UTC departure.
            if (i == childlist.size() - 1) {
                connected_layout.setVisibility(View.GONE);
            } else {
                connected_layout.setVisibility(View.VISIBLE);
                connected_time.setText(Utils.printTimeDifferences(childlist.get(i).legsArray.get(0).legInfo.arrivalTimeUtc,
                        childlist.get(i + 1).legsArray.get(0).legInfo.departureTimeUtc, "yyyy-MM-dd'T'HH:mm:ss'Z'"));
            }

            holder.flight_child.addView(view);
        }

        // The cast target depends on showHeader, so the adapter's context must be a
        // FlightSummaryActivity when headings are on and a SummaryActivity otherwise. The scroll
        // is posted with a 100 ms delay so it runs after the visibility change has been laid out.
        holder.flight_parent.setOnClickListener(view -> {
            if (holder.child_layout.getVisibility() == View.VISIBLE) {
                holder.child_layout.setVisibility(View.GONE);
                // Rotating to 360 degrees on collapse and 180 on expand flips the arrow between
                // its two orientations, and the change is animated each way.
                holder.dropdownimg.animate().rotation(360f).start();
                if (showHeader) {
                    ((FlightSummaryActivity) context).mscrollView.postDelayed(() -> ((FlightSummaryActivity) context).mscrollView.fullScroll(View.FOCUS_DOWN), 100L);
                } else {
                    ((SummaryActivity) context).mscrollView.postDelayed(() -> ((SummaryActivity) context).mscrollView.fullScroll(View.FOCUS_DOWN), 100L);
                }
                // Both branches report the toggle through ctaClick with a button name telling
                // collapse from expand.
                ctaClick("Close Flight Details");

            } else if (holder.child_layout.getVisibility() == View.GONE) {
                holder.child_layout.setVisibility(View.VISIBLE);
                holder.dropdownimg.animate().rotation(180f).start();
                if (showHeader) {
                    ((FlightSummaryActivity) context).mscrollView.postDelayed(() -> ((FlightSummaryActivity) context).mscrollView.fullScroll(View.FOCUS_DOWN), 100L);
                } else {
                    ((SummaryActivity) context).mscrollView.postDelayed(() -> ((SummaryActivity) context).mscrollView.fullScroll(View.FOCUS_DOWN), 100L);

                }
                ctaClick("Expand Flight Details");
            }

        });
        // A disabled view still receives touches but does not run its click listener, so the
        // toggle above becomes inert and the row stays expanded.
        if (type == 1) {
            holder.child_layout.setVisibility(View.VISIBLE);
            holder.flight_parent.setEnabled(false);
            holder.dropdownimg.setVisibility(View.GONE);
            Utils.e("TAG", "getItemCountcacnel-1111->: " + position);
        }


        // Both stay empty unless a bundle SSR is found; an empty bundleText hides the bundle badge
        // further down.
        String selectedSsrCode = "";
        String bundleText = "";
        try {
            // Scans the shared selected-SSR list for entries whose journey key matches this row,
            // case-insensitively. Among their SSRs with fee type ServiceBundle, the last one seen
            // sets both the display name and the SSR code, which returnBundleCode later maps to
            // colours.
            if (Utils.seletedSsrsJouneys.size() > 0) {
                for (int index = 0; index < Utils.seletedSsrsJouneys.size(); index++) {
                    if (Utils.seletedSsrsJouneys.get(index).journeyKey.equalsIgnoreCase(journeys.get(position).journeyKey)) {
                        for (int ssrIndex = 0; ssrIndex < Utils.seletedSsrsJouneys.get(index).ssrs.size(); ssrIndex++) {
                            if (Utils.seletedSsrsJouneys.get(index).ssrs.get(ssrIndex).feeType != null && !Utils.seletedSsrsJouneys.get(index).ssrs.get(ssrIndex).feeType.isEmpty()) {
                                if (Utils.seletedSsrsJouneys.get(index).ssrs.get(ssrIndex).feeType.equalsIgnoreCase("ServiceBundle")) {
                                    bundleText = Utils.returnBundleNameByFeeCode(Utils.seletedSsrsJouneys.get(index).ssrs.get(ssrIndex).ssrCode);
                                    selectedSsrCode = Utils.seletedSsrsJouneys.get(index).ssrs.get(ssrIndex).ssrCode;
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The first row is labelled as the departing flight and every later row as the returning
        // one, which fits lists of one or two journeys.
        if (position == 0) {
            holder.selectedFlightTextView.setVisibility(View.VISIBLE);
            holder.selectedFlightText.setTypeface(AppController.mediumFont);
            holder.selectedFlightText.setText(context.getString(R.string.departing_flight_text));
            holder.addedtoFlightText.setText(context.getString(R.string.added_to_departingFlight_text));
        } else {
            holder.selectedFlightTextView.setVisibility(View.VISIBLE);
            holder.selectedFlightText.setTypeface(AppController.mediumFont);
            holder.selectedFlightText.setText(context.getString(R.string.returning_flight_text));
            holder.addedtoFlightText.setText(context.getString(R.string.added_to_returningFlight_text));
        }
        if (bundleText != null && !bundleText.isEmpty()) {
            try {
                holder.addedtoFlightText.setTypeface(AppController.regularFont);
                holder.selectedBundleFarePackage.setTypeface(AppController.mediumFont);
                holder.selected_bundleFareView.setVisibility(View.VISIBLE);
                holder.selected_bundle_edit.setVisibility(View.GONE);
                holder.selectedBundleFarePackage.setText(bundleText);
                // The SSR code is first turned into a bundle code, then into two colour strings;
                // Color.parseColor throws on a malformed string, which the catch handles by
                // leaving the default background.
                String color1 = Utils.returnBundleColorcode1ByBundleCode(returnBundleCode(selectedSsrCode));
                String color2 = Utils.returnBundleColorcode2ByBundleCode(returnBundleCode(selectedSsrCode));
                int[] colors = {Color.parseColor(color1), Color.parseColor(color2)};
                GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BL_TR, colors);
                // The eight values are the x and y radii for the four corners, each 10 dp
                // converted to pixels; at density 2.0 every radius is 20 px.
                gradientDrawable.setCornerRadii(new float[]{10 * context.getResources().getDisplayMetrics().density, 10 * context.getResources().getDisplayMetrics().density, 10 * context.getResources().getDisplayMetrics().density, 10 * context.getResources().getDisplayMetrics().density, 10 * context.getResources().getDisplayMetrics().density, 10 * context.getResources().getDisplayMetrics().density, 10 * context.getResources().getDisplayMetrics().density, 10 * context.getResources().getDisplayMetrics().density});
                holder.selected_bundleFareView.setBackground(gradientDrawable);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Hidden explicitly so a recycled holder that showed a bundle earlier does not keep
            // the badge for a journey without one.
            holder.selected_bundleFareView.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        Utils.e("TAG", "getItemCountcacnel-->: " + journeys.size());
        // One row per journey; the list is read live, so changes to it need a matching notify call
        // on this adapter.
        return journeys.size();
    }

    /**
     * Caches the header, date, fare-class, expandable-area and bundle-badge views of one inflated
     * card so binds avoid repeated lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView departure_time;
        final TextView first_flight_from_station_code;
        final TextView first_flight_to_station_code;
        final TextView arrival_time;
        final TextView prodctclsnme;
        final TextView from_date;
        final TextView to_date;
        final LinearLayout flight_child;
        final LinearLayout child_layout;
        final LinearLayout flight_parent;
        final ImageView dropdownimg;
        final TextView modifyFlight;
        final TextView headingTxtVw,selectedFlightText, addedtoFlightText, selectedBundleFarePackage;
        final LinearLayout selected_bundleFareView;
        final LinearLayout selectedFlightTextView;
        final ImageView selected_bundle_edit;

        /**
         * All ids are looked up in flightsummary_adapter; the per-segment views live in a separate
         * layout and are looked up during binding instead.
         */
        ViewHolder(View view) {
            super(view);

            departure_time = view.findViewById(R.id.departure_time);
            first_flight_from_station_code = view.findViewById(R.id.first_flight_from_station_code);
            first_flight_to_station_code = view.findViewById(R.id.first_flight_to_station_code);
            arrival_time = view.findViewById(R.id.arrival_time);
            prodctclsnme = view.findViewById(R.id.prodctclsnme);
            from_date = view.findViewById(R.id.from_date);
            to_date = view.findViewById(R.id.to_date);
            flight_child = view.findViewById(R.id.flight_child);
            child_layout = view.findViewById(R.id.child_layout);
            flight_parent = view.findViewById(R.id.flight_parent);
            dropdownimg = view.findViewById(R.id.dropdownimg);
            modifyFlight = view.findViewById(R.id.modify_flight);
            headingTxtVw = view.findViewById(R.id.heading);
            selected_bundleFareView = view.findViewById(R.id.selected_bundleFareView);
            addedtoFlightText = view.findViewById(R.id.addedtoFlightText);
            selectedBundleFarePackage = view.findViewById(R.id.selectedBundleFarePackage);
            selected_bundle_edit = view.findViewById(R.id.selected_bundle_edit);
            selectedFlightTextView = view.findViewById(R.id.selectedFlightTextView);
            selectedFlightText = view.findViewById(R.id.selectedFlightText);

        }
    }

    /**
     * Logs a ctaClick analytics event named by the given button text, stamped with the event time
     * and client and device identifiers. Logged-in state comes from LoginPreferences; a member
     * gets the stored customer number as userId, which is null if none is saved, and a guest gets
     * an empty userId.
     */
    public void ctaClick(String name) {
        SharedPreferences login = context.getSharedPreferences("LoginPreferences", Context.MODE_PRIVATE);
        boolean isloggedin = login.getBoolean("isloggedin", false);
        Bundle bundle = new Bundle();
        bundle.putString("dateTimeStamp", Utils.screenViewEventDate());
        bundle.putString("clientId", CONSTATNTS.clientID);
        bundle.putString("deviceId", CONSTATNTS.deviceID);
        if (isloggedin) {
            SharedPreferences preferences = context.getSharedPreferences("CustomerNumberPref", Context.MODE_PRIVATE);
            String customerNumber = preferences.getString("CustomerNumber", null);
            bundle.putString("userId", customerNumber);
            bundle.putString("userStatus", "Logged in");
            bundle.putString("userType", "member");
        } else {
            bundle.putString("userStatus", "Guest");
            bundle.putString("userType", "guest");
            bundle.putString("userId", "");
        }
        bundle.putString("previousScreenName", "Fare Types");
        // The same fixed screen name string is sent for every screen that hosts this adapter.
        bundle.putString("screenName", "Flight Search Results Screen/Modify Flight Search Results Screen/Flight Summary Screen");
        bundle.putString("buttonName", name);
        mFirebaseAnalytics.logEvent("ctaClick", bundle);
    }

    /**
     * Returns true only when the fee code matches, case-insensitively, the bundle fee code of some
     * entry in the shared bundle settings. A null or empty settings list, or any exception in the
     * scan, yields false.
     */
    public boolean checkIsBundleOrNot(String feeCode) {
        boolean isBundle = false;
        try {
            if (Utils.bundleFareDetailsSettingsData != null) {
                if (Utils.bundleFareDetailsSettingsData.bundleData != null) {
                    if (Utils.bundleFareDetailsSettingsData.bundleData.size() > 0) {
                        for (int index = 0; index < Utils.bundleFareDetailsSettingsData.bundleData.size(); index++) {
                            if (Utils.bundleFareDetailsSettingsData.bundleData.get(index).bundlefeecode.equalsIgnoreCase(feeCode)) {
                                isBundle = true;
                                break;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isBundle;
    }

    /**
     * Maps a fee code to a bundle code. For each settings entry, a match returns that entry's
     * bundle code and ends the search; on a miss, the bundle-fare response list is searched and a
     * hit there is stored without ending the outer scan, so a later settings match still replaces
     * it.
     */
    public String returnBundleCode(String feeCode) {
        String bundleCode = "";
        try {
            if (Utils.bundleFareDetailsSettingsData != null) {
                if (Utils.bundleFareDetailsSettingsData.bundleData != null) {
                    if (Utils.bundleFareDetailsSettingsData.bundleData.size() > 0) {
                        for (int index = 0; index < Utils.bundleFareDetailsSettingsData.bundleData.size(); index++) {
                            if (Utils.bundleFareDetailsSettingsData.bundleData.get(index).bundlefeecode.equalsIgnoreCase(feeCode)) {
                                bundleCode = Utils.bundleFareDetailsSettingsData.bundleData.get(index).bundlecode;
                                break;
                            } else {
                                // With no response data, each miss stores the fee code itself as
                                // the result. Example: settings holding fee codes A and B with
                                // feeCode B gives "A-miss" storing B, then the match at B storing
                                // B's bundle code.
                                if (Utils.getBundleFareDetailsResponseData != null && !Utils.getBundleFareDetailsResponseData.isEmpty()) {
                                    for (int j = 0; j < Utils.getBundleFareDetailsResponseData.size(); j++) {
                                        if (Utils.getBundleFareDetailsResponseData.get(j).feeCode != null && !Utils.getBundleFareDetailsResponseData.get(j).feeCode.isEmpty()) {
                                            if (feeCode.equalsIgnoreCase(Utils.getBundleFareDetailsResponseData.get(j).feeCode)) {
                                                bundleCode = Utils.getBundleFareDetailsResponseData.get(j).bundleCode;
                                                break;
                                            }
                                        }
                                    }
                                } else {
                                    bundleCode = feeCode;
                                }
                            }
                        }

                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Empty when the settings data is null or has no entries, or when an exception was caught
        // before any value was stored.
        return bundleCode;
    }

}

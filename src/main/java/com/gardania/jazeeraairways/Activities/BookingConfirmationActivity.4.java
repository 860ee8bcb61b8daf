package com.gardania.jazeeraairways.Activities;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.MyDatabaseHelper;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.AppController;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Shows the booked journeys as cards. Each card expands to show its segments, fare type, bundle
 * and a bundle tooltip.
 */
public class BookingConfirmationActivity extends BaseActivity {

    private LinearLayout layout;

    private List<Journeys> details;
    private String tripType;


    private MyDatabaseHelper databaseHelper;


    private LinearLayout flight_details;

    public PopupWindow popupWindow;

    /**
     * esd1 must parse each journey's departure and arrival strings. Each journey in details adds
     * one card to flight_details, in list order.
     */
    private void setFlightDetails(SimpleDateFormat esd1) {
        SimpleDateFormat displayFormat = new SimpleDateFormat("HH:mm", Locale.ENGLISH);

        SimpleDateFormat displayformat_day = new SimpleDateFormat("EEEE", Locale.ENGLISH);

        for (int k = 0; k < details.size(); k++) {
            Date fsdate = null, fedate = null;
            View view_flight = ((LayoutInflater)
                    this.getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_flight_booking_confirmation, null);
            view_flight.findViewById(R.id.flight_parent).setVisibility(View.GONE);
            view_flight.findViewById(R.id.modify_flight).setVisibility(View.GONE);
            final LinearLayout flighh_child = view_flight.findViewById(R.id.flight_child);
            flighh_child.setVisibility(View.GONE);
            view_flight.findViewById(R.id.farePriceLayout).setVisibility(View.GONE);
            // Resource 0 clears the layout's background.
            view_flight.findViewById(R.id.mainLayout).setBackgroundResource(0);
            // This first toggle is replaced later in the loop by the listener on headerclick.
            view_flight.findViewById(R.id.mainLayout).setOnClickListener(v -> {
                if (flighh_child.getVisibility() == View.GONE) {
                    flighh_child.setVisibility(View.VISIBLE);
                } else {
                    flighh_child.setVisibility(View.GONE);
                }
            });
            TextView from_btn = view_flight.findViewById(R.id.from_station_code);
            TextView to_btn = view_flight.findViewById(R.id.to_station_code);
            TextView departure_time = view_flight.findViewById(R.id.departTime);
            TextView arrival_time = view_flight.findViewById(R.id.arrivalTime);

            TextView depart_day = view_flight.findViewById(R.id.departDay);
            TextView arrival_day = view_flight.findViewById(R.id.arrivalDay);

            ImageView flight_image = view_flight.findViewById(R.id.flight_image);

            // The segment list starts empty so the inner loop's rows are the only children.
            flighh_child.removeAllViews();
            from_btn.setText(details.get(k).designator.origin);
            to_btn.setText(details.get(k).designator.destination);
            try {
                // If either string fails to parse, the error is only printed and the date stays
                // null. Formatting it below then throws, so esd1's pattern must match the data.
                fsdate = esd1.parse(details.get(k).designator.departure);

                fedate = esd1.parse(details.get(k).designator.arrival);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Only the hour and minute are shown on the header. The weekday comes from the same
            // parsed date, e.g. a Friday departure shows "Friday".
            departure_time.setText(displayFormat.format(fsdate));
            arrival_time.setText(displayFormat.format(fedate));


            depart_day.setVisibility(View.VISIBLE);
            arrival_day.setVisibility(View.VISIBLE);
            depart_day.setText(displayformat_day.format(fsdate));
            arrival_day.setText(displayformat_day.format(fedate));
            // The journey key is captured for the tooltip, which looks up this journey's bundle
            // services.
            String tripIndex = details.get(k).journeyKey;
            List<Journeys.segments> segmentsList = details.get(k).segments;

            // Each segment becomes one row. A journey with a connection has two or more rows, in
            // the order given by the data.
            for (int m = 0; m < segmentsList.size(); m++) {
                Journeys.Designator designator1 = segmentsList.get(m).designator;
                View view = ((LayoutInflater) this.getApplicationContext().
                        getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.flightsummary_dropdown, null);
                TextView flcode = view.findViewById(R.id.fflightcode);
                TextView fltime = view.findViewById(R.id.fflighttime);
                TextView chfrom_time = view.findViewById(R.id.chfrom_time);
                TextView chfrom_date = view.findViewById(R.id.chfrom_date);
                TextView chto_time = view.findViewById(R.id.chto_time);
                TextView chto_date = view.findViewById(R.id.chto_date);

                TextView fstcode = view.findViewById(R.id.chfrmstcode);
                TextView fcity = view.findViewById(R.id.chfrmcity);
                TextView tstcode = view.findViewById(R.id.chtostcode);
                TextView tcity = view.findViewById(R.id.chtocity);

                TextView connect = view.findViewById(R.id.connectTxVw);
                TextView connect1 = view.findViewById(R.id.connectTxVw1);
                TextView connectionTime = view.findViewById(R.id.connected_time);
                LinearLayout connectedLayout = view.findViewById(R.id.connected_layout);

                LinearLayout bundleFareLayout = view.findViewById(R.id.selected_bundleFareView);
                ImageView toolTipIcon = view.findViewById(R.id.toolTipIcon);
                TextView selectedBundl_pkgname = view.findViewById(R.id.selectedBundleFarePackage);

                TextView fcity_name = view.findViewById(R.id.chfrmcity_airportname);
                TextView tcity_name = view.findViewById(R.id.tocity_airportname);
                // A new helper is created for every segment. It resolves city and country names
                // from station codes.
                databaseHelper = new MyDatabaseHelper(getApplicationContext());
                String depcity_name = databaseHelper.getcityname(designator1.origin);

                String arrcity_name = databaseHelper.getcityname(designator1.destination);


                String codeordercou = databaseHelper.getFullCouName(designator1.origin);

                String codecou = databaseHelper.getFullCouName(designator1.destination);
                fcity.setText(depcity_name);
                tcity.setText(arrcity_name);
                fcity_name.setText(codeordercou);
                tcity_name.setText(codecou);
                String arrTime = "", depTime = "";
                // Times are cut straight from the ISO text, not parsed, so no time-zone shift is
                // applied. For example, "...T14:35:00" splits on 'T' to "14:35:00", then on ':' to
                // "14:35". A string without 'T' or without two ':'-separated parts throws here.
                String[] splited = designator1.arrival.split("T");
                String[] splited1 = splited[1].split(":");
                arrTime = splited1[0] + ":" + splited1[1];

                splited = designator1.departure.split("T");
                splited1 = splited[1].split(":");
                depTime = splited1[0] + ":" + splited1[1];
                chfrom_time.setText(depTime);
                chto_time.setText(arrTime);
                chfrom_date.setText(Utils.getDepDayFormat(designator1.departure,
                        "", this, languagetype));
                chto_date.setText(Utils.getDepDayFormat(designator1.arrival,
                        "", this, languagetype));
                fstcode.setText(designator1.origin);
                tstcode.setText(designator1.destination);
                TextView fterminal = view.findViewById(R.id.chfrmterminal);
                TextView tterminal = view.findViewById(R.id.chtoterminal);

                // The flight number is the carrier code followed directly by the identifier, e.g.
                // "J9" + "123" gives "J9123".
                flcode.setText(segmentsList.get(m).identifier.carrierCode +
                        "" + segmentsList.get(m).identifier.identifier);
                connect.setText(getString(R.string.connectext));
                connect1.setText(codecou);
                // Duration uses the first leg's UTC times, so a multi-leg segment shows only its
                // first leg's time.
                fltime.setText(Utils.printTimeDifferences(segmentsList.get(m).legsArray.get(0).legInfo.departureTimeUtc,
                        segmentsList.get(m).legsArray.get(0).legInfo.arrivalTimeUtc, "yyyy-MM-dd'T'HH:mm:ss'Z'"));
                // A terminal row is shown only when the value is non-null and non-empty. Otherwise
                // it is hidden entirely.
                if (segmentsList.get(m).legsArray.get(0).legInfo.departureTerminal != null && !segmentsList.get(m).legsArray.get(0).legInfo.departureTerminal.isEmpty()) {
                    fterminal.setText(getString(R.string.terminal) + ": " + segmentsList.get(m).legsArray.get(0).legInfo.departureTerminal);
                    fterminal.setVisibility(View.VISIBLE);
                } else {

                    fterminal.setVisibility(View.GONE);
                }
                if (segmentsList.get(m).legsArray.get(0).legInfo.arrivalTerminal != null && !segmentsList.get(m).legsArray.get(0).legInfo.arrivalTerminal.isEmpty()) {
                    tterminal.setText(getString(R.string.terminal) + ": " + segmentsList.get(m).legsArray.get(0).legInfo.arrivalTerminal);
                    tterminal.setVisibility(View.VISIBLE);
                } else {

                    tterminal.setVisibility(View.GONE);
                }

                // The last segment has no following flight, so its connection block is hidden. Any
                // other segment shows the gap until the next segment departs. For example, an
                // arrival at 10:00Z and a next departure at 12:30Z gives about 2h30m.
                if (m == (segmentsList.size() - 1)) {
                    connectedLayout.setVisibility(View.GONE);
                } else {
                    connectedLayout.setVisibility(View.VISIBLE);
                    connectionTime.setText(Utils.printTimeDifferences(segmentsList.get(m).legsArray.get(0).legInfo.arrivalTimeUtc,
                            segmentsList.get(m + 1).legsArray.get(0).legInfo.departureTimeUtc, "yyyy-MM-dd'T'HH:mm:ss'Z'"));
                }
                // The row is added before the fare and bundle fields are filled. Those fields are
                // set on the same view object afterwards, so they still show.
                flighh_child.addView(view);

                TextView status_txt = view_flight.findViewById(R.id.status_txt);
                LinearLayout mainLayout = view_flight.findViewById(R.id.headerclick);
                // Two journeys going back and forth (IST and SAW counted as one city) make a round trip
                if (details != null && details.size() > 0) {
                    // This is recomputed on every inner iteration, but it depends only on details.
                    // A KWI->DXB plus DXB->KWI pair counts as a round trip, and any other pair of
                    // two counts as multi-trip.
                    if (details.size() == 2) {
                        if (details.get(0).designator.origin.equalsIgnoreCase(details.get(1).designator.destination) && details.get(0).designator.destination.equalsIgnoreCase(details.get(1).designator.origin) || details.get(0).designator.origin.equalsIgnoreCase("ist") && details.get(1).designator.destination.equalsIgnoreCase("saw") || details.get(0).designator.origin.equalsIgnoreCase("saw") && details.get(1).designator.destination.equalsIgnoreCase("ist")) {
                            tripType = "RoundTrip";
                        } else {
                            tripType = "MultiTrip";
                        }
                    } else {
                        tripType = "OneWay";
                    }
                }

                // The first journey is always labelled departure. Later cards say return only when
                // the trip is a round trip, with the plane icon turned 180 degrees.
                if (k == 0) {
                    status_txt.setText(getString(R.string.departure));
                } else {
                    if (tripType != null) {
                        if (tripType.equalsIgnoreCase("MultiTrip")) {
                            view_flight.findViewById(R.id.flight_journey).setVisibility(View.GONE);
                            status_txt.setText(getString(R.string.departure));
                            flight_image.setRotation(0f);
                        } else {
                            view_flight.findViewById(R.id.flight_journey).setVisibility(View.GONE);
                            status_txt.setText(getString(R.string.returntxt));
                            flight_image.setRotation(180f);
                        }
                    }
                }
                // These stay empty when no selected journey matches this journey's key or none of
                // its services has fee type ServiceBundle. If several match, the last one wins.
                // Any error while scanning leaves whatever was found so far.
                String bundlepkgName = "";
                String bundleCode = "";
                try {
                    if (Utils.seletedSsrsJouneys.size() > 0) {
                        for (int q = 0; q < Utils.seletedSsrsJouneys.size(); q++) {
                            if (Utils.seletedSsrsJouneys.get(q).journeyKey.equalsIgnoreCase(details.get(k).journeyKey)) {
                                for (int p = 0; p < Utils.seletedSsrsJouneys.get(q).ssrs.size(); p++) {
                                    if (Utils.seletedSsrsJouneys.get(q).ssrs.get(p).feeType != null && !Utils.seletedSsrsJouneys.get(q).ssrs.get(p).feeType.isEmpty() && Utils.seletedSsrsJouneys.get(q).ssrs.get(p).feeType.equalsIgnoreCase("ServiceBundle")) {
                                        bundlepkgName = Utils.returnBundleNameByFeeCode(Utils.seletedSsrsJouneys.get(q).ssrs.get(p).ssrCode);
                                        bundleCode =Utils.seletedSsrsJouneys.get(q).ssrs.get(p).ssrCode;
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                TextView faretygtxt = view.findViewById(R.id.fare_type_text);
                LinearLayout faretypeLayout = view.findViewById(R.id.faretypelayout);
                faretygtxt.setVisibility(View.VISIBLE);
                TextView faretype = view.findViewById(R.id.fare_type);

                String fareTy = "";
                // The fare class always comes from the first segment's first fare, whichever
                // segment is being drawn.
                fareTy = details.get(k).segments.get(0).fares.get(0).productClass;
                // Fare type and bundle are shown on one segment of each of the first two journeys
                if (segmentsList.size()>1){
                    // With connections, the fare and bundle appear on the second row, m == 1. With
                    // a single segment, they appear on the only row, m == 0. Only journeys 0 and 1
                    // get them. A third multi-city journey shows none.
                    if (k==0 && segmentsList.size()>1 && m==1){
                        // Any class other than EL, EE, EV or BU is shown as premium economy. This
                        // includes null-free unknown codes.
                        switch (fareTy){
                            case "EL":
                                faretype.setText(" "+getString(R.string.economy_light));
                                break;
                            case "EE":
                                faretype.setText(" "+getString(R.string.economy_extra));
                                break;
                            case "EV":
                                faretype.setText(" "+getString(R.string.economy_value));
                                break;
                            case "BU":
                                faretype.setText(" "+getString(R.string.bussiness));
                                break;
                            default:
                                faretype.setText(" "+getString(R.string.premiumeconomy));
                                break;
                        }

                        if (bundlepkgName != null && !bundlepkgName.isEmpty()){
                            try{
                                bundleFareLayout.setVisibility(View.VISIBLE);
                                toolTipIcon.setVisibility(View.VISIBLE);

                                // The two colours come from the bundle code mapped by
                                // returnBundleCode. If a colour string does not parse, the
                                // exception is caught and the layout stays visible without the
                                // gradient or name.
                                String  s1= Utils.returnBundleColorcode1ByBundleCode(returnBundleCode(bundleCode));
                                String  s2= Utils.returnBundleColorcode2ByBundleCode(returnBundleCode(bundleCode));

                                int color1 = Color.parseColor(s1);
                                int color2 = Color.parseColor(s2);

                                GradientDrawable gd1 = new GradientDrawable( GradientDrawable.Orientation.BL_TR, new int[] {color1, color2});
                                // There are eight values, an x and y radius for each of the four
                                // corners. Each is 10dp in pixels, e.g. 20px at density 2.0.
                                gd1.setCornerRadii(new float[]{10*getResources().getDisplayMetrics().density, 10*getResources().getDisplayMetrics().density, 10*getResources().getDisplayMetrics().density, 10*getResources().getDisplayMetrics().density, 10*getResources().getDisplayMetrics().density, 10*getResources().getDisplayMetrics().density, 10*getResources().getDisplayMetrics().density, 10*getResources().getDisplayMetrics().density});
                                bundleFareLayout.setBackground(gd1);

                                selectedBundl_pkgname.setText(bundlepkgName);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }else {
                            bundleFareLayout.setVisibility(View.GONE);
                            toolTipIcon.setVisibility(View.GONE);
                        }
                    }
                }else {
                    if (k==0 && (segmentsList.size()==1 && m==0)){
                        switch (fareTy){
                            case "EL":
                                faretype.setText(" "+getString(R.string.economy_light));
                                break;
                            case "EE":
                                faretype.setText(" "+getString(R.string.economy_extra));
                                break;
                            case "EV":
                                faretype.setText(" "+getString(R.string.economy_value));
                                break;
                            case "BU":
                                faretype.setText(" "+getString(R.string.bussiness));
                                break;
                            default:
                                faretype.setText(" "+getString(R.string.premiumeconomy));
                                break;
                        }

                        if (bundlepkgName != null && !bundlepkgName.isEmpty()){
                            try{
                                bundleFareLayout.setVisibility(View.VISIBLE);
                                toolTipIcon.setVisibility(View.VISIBLE);
                                String  s1= Utils.returnBundleColorcode1ByBundleCode(returnBundleCode(bundleCode));
                                String  s2= Utils.returnBundleColorcode2ByBundleCode(returnBundleCode(bundleCode));

                                int color1 = Color.parseColor(s1);
                                int color2 = Color.parseColor(s2);

                                GradientDrawable gd1 = new GradientDrawable( GradientDrawable.Orientation.BL_TR, new int[] {color1, color2});
                                gd1.setCornerRadii(new float[]{10*getResources().getDisplayMetrics().density, 10*getResources().getDisplayMetrics().density, 10*getResources().getDisplayMetrics().density, 10*getResources().getDisplayMetrics().density, 10*getResources().getDisplayMetrics().density, 10*getResources().getDisplayMetrics().density, 10*getResources().getDisplayMetrics().density, 10*getResources().getDisplayMetrics().density});
                                bundleFareLayout.setBackground(gd1);

                                selectedBundl_pkgname.setText(bundlepkgName);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }else {
                            bundleFareLayout.setVisibility(View.GONE);
                            toolTipIcon.setVisibility(View.GONE);
                        }
                    }
                }

                // This is the same rule as for the first journey, applied to the second journey's
                // card.
                if (k==1){
                    if (segmentsList.size()>1){
                        if (k==1 && segmentsList.size()>1 && m==1){
                            switch (fareTy){
                                case "EL":
                                    faretype.setText(" "+getString(R.string.economy_light));
                                    break;
                                case "EE":
                                    faretype.setText(" "+getString(R.string.economy_extra));
                                    break;
                                case "EV":
                                    faretype.setText(" "+getString(R.string.economy_value));
                                    break;
                                case "BU":
                                    faretype.setText(" "+getString(R.string.bussiness));
                                    break;
                                default:
                                    faretype.setText(" "+getString(R.string.premiumeconomy));
                                    break;
                            }

                            if (bundlepkgName != null && !bundlepkgName.isEmpty()){
                                try{
                                    bundleFareLayout.setVisibility(View.VISIBLE);
                                    toolTipIcon.setVisibility(View.VISIBLE);
                                    String  s1= Utils.returnBundleColorcode1ByBundleCode(returnBundleCode(bundleCode));
                                    String  s2= Utils.returnBundleColorcode2ByBundleCode(returnBundleCode(bundleCode));

                                    int color1 = Color.parseColor(s1);
                                    int color2 = Color.parseColor(s2);
                                    GradientDrawable gd1 = new GradientDrawable( GradientDrawable.Orientation.BL_TR, new int[] {color1, color2});
                                    gd1.setCornerRadii(new float[]{10*getResources().getDisplayMetrics().density, 10*getResources().getDisplayMetrics().density, 10*getResources().getDisplayMetrics().density, 10*getResources().getDisplayMetrics().density, 10*getResources().getDisplayMetrics().density, 10*getResources().getDisplayMetrics().density, 10*getResources().getDisplayMetrics().density, 10*getResources().getDisplayMetrics().density});
                                    bundleFareLayout.setBackground(gd1);
                                    selectedBundl_pkgname.setText(bundlepkgName);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }else {
                                bundleFareLayout.setVisibility(View.GONE);
                                toolTipIcon.setVisibility(View.GONE);
                            }
                        }
                    }else {

                        if (k==1 && segmentsList.size()==1 && m==0){
                            switch (fareTy){
                                case "EL":
                                    faretype.setText(" "+getString(R.string.economy_light));
                                    break;
                                case "EE":
                                    faretype.setText(" "+getString(R.string.economy_extra));
                                    break;
                                case "EV":
                                    faretype.setText(" "+getString(R.string.economy_value));
                                    break;
                                case "BU":
                                    faretype.setText(" "+getString(R.string.bussiness));
                                    break;
                                default:
                                    faretype.setText(" "+getString(R.string.premiumeconomy));
                                    break;
                            }

                            if (bundlepkgName != null && !bundlepkgName.isEmpty()){
                                try{
                                    bundleFareLayout.setVisibility(View.VISIBLE);
                                    toolTipIcon.setVisibility(View.VISIBLE);
                                    String  s1= Utils.returnBundleColorcode1ByBundleCode(returnBundleCode(bundleCode));
                                    String  s2= Utils.returnBundleColorcode2ByBundleCode(returnBundleCode(bundleCode));

                                    int color1 = Color.parseColor(s1);
                                    int color2 = Color.parseColor(s2);

                                    GradientDrawable gd1 = new GradientDrawable( GradientDrawable.Orientation.BL_TR, new int[] {color1, color2});
                                    gd1.setCornerRadii(new float[]{10*getResources().getDisplayMetrics().density, 10*getResources().getDisplayMetrics().density, 10*getResources().getDisplayMetrics().density, 10*getResources().getDisplayMetrics().density, 10*getResources().getDisplayMetrics().density, 10*getResources().getDisplayMetrics().density, 10*getResources().getDisplayMetrics().density, 10*getResources().getDisplayMetrics().density});
                                    bundleFareLayout.setBackground(gd1);

                                    selectedBundl_pkgname.setText(bundlepkgName);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }

                            }else {
                                bundleFareLayout.setVisibility(View.GONE);
                                toolTipIcon.setVisibility(View.GONE);
                            }

                        }
                    }

                }

                // Effectively final copies are needed so the click lambda can capture the values
                // of this iteration.
                String finalBundleCode = bundleCode;
                String finalBundlepkgName = bundlepkgName;
                // The tooltip is built fresh on each tap. Only the latest window is kept in
                // popupWindow.
                toolTipIcon.setOnClickListener(v -> {


                    LayoutInflater inflater = (LayoutInflater)
                            getSystemService(LAYOUT_INFLATER_SERVICE);

                    View bundle_popView = inflater.inflate(R.layout.custom_bundle_tooltip, null);


                    // The window takes the full width and wraps its content height.
                    popupWindow = new PopupWindow(bundle_popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                    // Outside taps do not dismiss it. The close button or a dismiss is the way
                    // out.
                    popupWindow.setOutsideTouchable(false);
                    popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    // Dimmed overlay that swallows touches while the tooltip is open
                    final View backgroundView = new View(BookingConfirmationActivity.this);
                    // 0x80 alpha gives about 50% black over the screen. It is added to the root
                    // view of this card's window.
                    backgroundView.setBackgroundColor(Color.parseColor("#80000000"));
                    ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    ((ViewGroup) bundleFareLayout.getRootView()).addView(backgroundView, param);

                    // Returning true consumes every touch, so views underneath cannot be tapped
                    // while the tooltip shows.
                    backgroundView.setOnTouchListener((v1, event) -> true);

                    ImageView closeBtn = bundle_popView.findViewById(R.id.close_button);

                    // Closing both dismisses the window and removes the overlay. The dismiss
                    // listener removes it again, which is harmless if it is already gone.
                    closeBtn.setOnClickListener(view1 -> {
                        popupWindow.dismiss();
                        ((ViewGroup) bundleFareLayout.getRootView()).removeView(backgroundView);
                    });

                    final LinearLayout dynamicSelectedBundle_faresSsrs_layout = bundle_popView.findViewById(R.id.dynamic_selected_bundle_faresSsrs_layout);

                    dynamicSelectedBundle_faresSsrs_layout.removeAllViews();
                    final TextView bundle_package_name = bundle_popView.findViewById(R.id.bundle_package_name);
                    final TextView your_package_include = bundle_popView.findViewById(R.id.your_package_include);
                    bundle_package_name.setTypeface(AppController.mediumFont);
                    your_package_include.setTypeface(AppController.mediumFont);
                    bundle_package_name.setText(finalBundlepkgName);

                    // The app language takes priority over the device language. Only "ar" gives
                    // right-to-left. If both are null, the layout keeps its default direction.
                    if (Utils.languagelocale != null) {
                        if (Utils.languagelocale.equals("ar")) {
                            dynamicSelectedBundle_faresSsrs_layout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                        } else {
                            dynamicSelectedBundle_faresSsrs_layout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                        }
                    } else if (Utils.devicelocale != null) {
                        if (Utils.devicelocale.equals("ar")) {
                            dynamicSelectedBundle_faresSsrs_layout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                        } else {
                            dynamicSelectedBundle_faresSsrs_layout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                        }
                    }
                    // The header colour and list of included services both use the mapped bundle
                    // code. The services are limited to this card's journey key.
                    setBundlePackageBackground(returnBundleCode(finalBundleCode), bundle_package_name);

                    returnBundlePackageSsrData(returnBundleCode(finalBundleCode), dynamicSelectedBundle_faresSsrs_layout, tripIndex);



                    popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
                    popupWindow.showAtLocation(bundleFareLayout, Gravity.CENTER, 0, 0);
                    // Any dismissal removes the overlay, so the screen does not stay dimmed and
                    // blocked.
                    popupWindow.setOnDismissListener(() -> ((ViewGroup) bundleFareLayout.getRootView()).removeView(backgroundView));
                });
                // The header toggle shows or hides the segment rows together with the fare type
                // row. Each inner iteration sets it again, so the last segment's fare row is the
                // one toggled.
                mainLayout.setOnClickListener(v -> {
                    if (flighh_child.getVisibility() == View.GONE) {
                        flighh_child.setVisibility(View.VISIBLE);

                        faretypeLayout.setVisibility(View.VISIBLE);

                    } else {
                        flighh_child.setVisibility(View.GONE);

                        faretypeLayout.setVisibility(View.GONE);

                    }
                });
            }

            // The card is attached only after all its segments are added. The order of cards
            // matches details.
            flight_details.addView(view_flight);

        }
    }

}

/*
 * Shows a booking's journeys as flight cards in a RecyclerView and, when the hosting screen passes
 * "ModifyFlight", offers change and cancel actions on each card. onBindViewHolder fills the
 * summary row, derives the shared tripType from the list size and calls loadchild, which fills the
 * expanded details and adds one inflated view per segment. Station, calendar and search-results
 * screens are opened through Intents started from the hosting Activity, so the context passed in
 * must be an Activity. Cancelling runs a confirmation dialog, a spinner and a DELETE request whose
 * reply arrives through the shared listener field.
 */
package com.gardania.jazeeraairways.Adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.gardania.jazeeraairways.Activities.DateSelectActivty;
import com.gardania.jazeeraairways.Activities.FlightSearchResultsActivity;
import com.gardania.jazeeraairways.Activities.SearchAirportActivity1;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.MyDatabaseHelper;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import com.gardania.jazeeraairways.network.AppController;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * Holds per-adapter state shared by every row: the radio group last checked, the last touched
 * position, the trip type derived on each bind, and one database helper that is replaced on every
 * bind and used by loadchild for city and country names.
 */
public class MyTripsItenaryAdapter extends RecyclerView.Adapter<MyTripsItenaryAdapter.ViewHolder> {

    private final Context context;
    private final List<Journeys> journeys;
    /**
     * -1 means no row has been touched. The edit_to and date click handlers and the radio listener
     * overwrite it with the row position, and the radio listener compares it against the current
     * position.
     */
    private int mSelectedItem = -1;
    /**
     * The radio group checked most recently, in any row. The radio listener in ViewHolder reads it
     * to clear another row's choice, and it stays null until a first check.
     */
    private RadioGroup lastCheckedRadioGroup;
    private MyDatabaseHelper databaseHelper;
    private final String previousScreen;
    /**
     * These values are only read, and only by the modifyFlight handler, which passes them as
     * extras to FlightSearchResultsActivity when the first card of a round trip is tapped.
     */
    private String fromStation;
    private String toStation;
    /**
     * Set from journeys.size() on every bind: 1 gives "OneWay", 2 gives "Round Trip", and any
     * other size leaves the previous value. Because it is one field for all rows, click handlers
     * read the value from the most recent bind, not the value from the bind that created them.
     */
    private String tripType;
    private String flightSelectionType;
    private int duoSeatCount;
    private int adultCount;
    private int childCount;
    private int infantcount;
    private String startDate;
    private String jsonResp;
    private String lowfareResp;

    /**
     * The list is kept by reference, so changes made to it elsewhere show up here once the adapter
     * is notified. previousScreen is compared case-insensitively against "ModifyFlight" to choose
     * which controls each card shows.
     */
    public MyTripsItenaryAdapter(Context context, List<Journeys> journeys, String previousScreen) {
        this.context = context;
        this.journeys = journeys;
        this.previousScreen = previousScreen;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false because the RecyclerView attaches item views
        // itself; passing parent keeps the root's layout parameters.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.mytrips_itenary_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {

        // Both branches set all three controls because holders are recycled; setting only one
        // state would leave a reused row with whatever the last bind left there.
        if ("ModifyFlight".equalsIgnoreCase(previousScreen)) {
            viewHolder.radioGroup.setVisibility(View.VISIBLE);
            viewHolder.changeFlight.setVisibility(View.VISIBLE);
            viewHolder.cancelFlight.setVisibility(View.VISIBLE);
        } else {
            viewHolder.radioGroup.setVisibility(View.GONE);
            viewHolder.changeFlight.setVisibility(View.GONE);
            viewHolder.cancelFlight.setVisibility(View.GONE);
        }
        // One journey is labelled Departure. With two journeys, row 1 is labelled Return only when
        // the first journey's origin equals the second's destination, e.g. AAA→BBB then BBB→CCC is
        // not a return but AAA→BBB then BBB→AAA is. The pair "ist"/"saw" in either order also
        // counts. Other list sizes leave the text as it was, and the heading view is hidden when
        // the holder is built.
        if(journeys.size()==1){
            viewHolder.headingTxtVw.setText("Departure");
        }
        else if(journeys.size()==2){
            for(int j=0;j<journeys.size();j++) {
                // The loop body does not use j, so each pass writes the same text for row i, and
                // the outcome equals one pass.
                if(journeys.get(0).designator.origin.equalsIgnoreCase(journeys.get(1).designator.destination)||
                        (journeys.get(0).designator.origin.equalsIgnoreCase("ist")&&journeys.get(1).designator.destination.equalsIgnoreCase("saw")||
                                (journeys.get(0).designator.origin.equalsIgnoreCase("saw")&&journeys.get(1).designator.destination.equalsIgnoreCase("ist")))) {
                    if (i == 0) {
                        viewHolder.headingTxtVw.setText("Departure");
                    } else {
                        viewHolder.headingTxtVw.setText("Return");
                    }
                } else {
                    if (i == 0) {
                        viewHolder.headingTxtVw.setText("Departure");
                    } else {
                        viewHolder.headingTxtVw.setText("Departure");
                    }
                }
            }
        }

        // Fonts are read from static fields on AppController; ViewHolder's constructor calls
        // loadFonts before any bind, so these are loaded by the time this runs.
        viewHolder.fromStationCode.setTypeface(AppController.mediumFont);
        viewHolder.toStationCode.setTypeface(AppController.mediumFont);
        viewHolder.departTime.setTypeface(AppController.mediumFont);
        viewHolder.arrivalTime.setTypeface(AppController.mediumFont);
        viewHolder.fare.setTypeface(AppController.mediumFont);
        viewHolder.flightNo.setTypeface(AppController.regularFont);
        viewHolder.traveTime.setTypeface(AppController.regularFont);
        viewHolder.departure_time.setTypeface(AppController.regularFont);
        viewHolder.arrival_time.setTypeface(AppController.regularFont);
        viewHolder.first_flight_from_station_code.setTypeface(AppController.mediumFont);
        viewHolder.first_flight_to_station_code.setTypeface(AppController.mediumFont);
        viewHolder.from_date.setTypeface(AppController.mediumFont);
        viewHolder.to_date.setTypeface(AppController.mediumFont);
        viewHolder.prodctclsnme.setTypeface(AppController.regularFont);
        viewHolder.modifyFlight.setTypeface(AppController.mediumFont);
        Journeys journey = journeys.get(i);

        // Timestamps are split on "T" and the last part is used, so a value like "...T14:35:00"
        // gives "14:35". The part after the last "T" must contain a ':' or indexing [1] throws
        // ArrayIndexOutOfBoundsException, which nothing here catches.
        String departure = journey.designator.departure;
        String[] splitdate = departure.split("T");
        String departureTimeStamp = splitdate[splitdate.length - 1];
        String arrival = journey.designator.arrival;
        String[] splitDatearr = arrival.split("T");
        String arrivalTimeStamp = splitDatearr[splitDatearr.length - 1];
        String[] depDateArray = departureTimeStamp.split(":");
        String[] arrDateArray = arrivalTimeStamp.split(":");
        viewHolder.departTime.setText(depDateArray[0] + ":" + depDateArray[1]);
        viewHolder.arrivalTime.setText(arrDateArray[0] + ":" + arrDateArray[1]);
        viewHolder.first_flight_from_station_code.setText(journey.designator.origin);
        viewHolder.first_flight_to_station_code.setText(journey.designator.destination);
        // getDepDayFormat turns the date part into "<weekday> <dd> <MMM>" text for the summary
        // row.
        viewHolder.from_date.setText(getDepDayFormat(journey.designator.departure));
        viewHolder.to_date.setText(getDepDayFormat(journey.designator.arrival));

        // The in-app language wins over the device locale. Arabic in either picks the inbound icon
        // and any other value the outbound one. If both locales are null the image is not set, so
        // a recycled row keeps its previous icon.
        if (Utils.languagelocale != null) {
            if (Utils.languagelocale.equals("ar")) {
                viewHolder.planeimage.setImageResource(R.mipmap.components_icons_inbound_active);
            } else {
                viewHolder.planeimage.setImageResource(R.mipmap.components_icons_outbound_active);
            }
        } else if (Utils.devicelocale != null) {
            if (Utils.devicelocale.equals("ar")) {
                viewHolder.planeimage.setImageResource(R.mipmap.components_icons_inbound_active);
            } else {
                viewHolder.planeimage.setImageResource(R.mipmap.components_icons_outbound_active);
            }
        }

        // A new helper is created on every bind and stored in the field, and loadchild uses it, so
        // it has to be assigned before loadchild is called.
        databaseHelper = new MyDatabaseHelper(context);
        String fromCity = databaseHelper.getcityname(journey.designator.origin);
        viewHolder.editfrm.setText(fromCity);
        // Both known trip types lead to the same expanded layout; only an unset or other tripType
        // hides child_layout and skips loadchild.
        if(journeys.size()==1){
            tripType = "OneWay";
        }else if(journeys.size()==2){
            tripType = "Round Trip";
        }
        if("OneWay".equalsIgnoreCase(tripType)){
            viewHolder.child_layout.setVisibility(View.VISIBLE);
            // Rotating the arrow 180 degrees marks the card as expanded, matching child_layout
            // being made visible on the same bind.
            viewHolder.dropdownimg.animate().rotation(180).start();
            loadchild(viewHolder,i,journey);
        }else if("Round Trip".equalsIgnoreCase(tripType)){
            viewHolder.child_layout.setVisibility(View.VISIBLE);
            viewHolder.dropdownimg.animate().rotation(180).start();
            loadchild(viewHolder,i,journey);
        }else{
            viewHolder.child_layout.setVisibility(View.GONE);
        }
        // The position is stored as a tag and read back in the handler, so the handler uses the
        // position from the latest bind of this view.
        viewHolder.modifyFlight.setTag(i);
        viewHolder.modifyFlight.setOnClickListener(v -> {
            // tripType is read when the tap happens. A one-way trip, or any card but the first of
            // a round trip, just goes back; only the first card of a round trip opens the results
            // screen with the stored search fields and "from"="flightsummary".
            if ("OneWay".equalsIgnoreCase(tripType)) {
                ((Activity) context).onBackPressed();
            } else {
                int minteger = (int) v.getTag();
                if (minteger == 0) {
                    Intent fltresult = new Intent(context, FlightSearchResultsActivity.class);
                    fltresult.putExtra("fromSector", fromStation);
                    fltresult.putExtra("toSector", toStation);
                    fltresult.putExtra("type", flightSelectionType);
                    fltresult.putExtra("fragmentType", tripType);
                    fltresult.putExtra("startDate", startDate);
                    fltresult.putExtra("jsonresponse", jsonResp);
                    fltresult.putExtra("lowfarejsonresponse", lowfareResp);
                    fltresult.putExtra("adultcount", adultCount);
                    fltresult.putExtra("duoseatcount", duoSeatCount);
                    fltresult.putExtra("childcount", childCount);
                    fltresult.putExtra("infantcount", infantcount);
                    fltresult.putExtra("from", "flightsummary");
                    context.startActivity(fltresult);

                } else {
                    ((Activity) context).onBackPressed();
                }
            }
        });

        // Writes marker values to the "MYpref" preferences before starting the airport search with
        // request code 6. The origin code stored is the text loadchild put into from_station_code.
        // The result goes to the hosting Activity's onActivityResult, not to this adapter.
        viewHolder.edit_to.setOnClickListener(v -> {
            mSelectedItem = i;
            Intent toCity = new Intent(context, SearchAirportActivity1.class);
            SharedPreferences.Editor editor = context.getSharedPreferences("MYpref", Context.MODE_PRIVATE).edit();
            editor.putString("searchpage", "returnto");
            editor.putString("stoffrom", viewHolder.fromStationCodeSF.getText().toString());
            editor.apply();
            ((Activity) context).startActivityForResult(toCity, 6);

        });


        // The destination text and both station codes are copied into fields first, because
        // moveToCalender takes no arguments and reads them from there.
        viewHolder.edit_departure_date.setOnClickListener(v -> {
            mSelectedItem = i;
            to = viewHolder.edit_to.getText().toString();
            fromSectorCode = viewHolder.fromStationCodeSF.getText().toString().trim();
            tosectorCode = viewHolder.toStationCodeSF.getText().toString().trim();
            moveToCalender();
        });
        // These are cleared on every bind so a recycled row never shows another row's destination,
        // date or hints.
        viewHolder.edit_to.setText("");
        viewHolder.edit_departure_date.setText("");
        viewHolder.tohint.setText("");
        viewHolder.departurehint.setText("");

        // The first tap reveals the change layout. Later taps only re-check the button if it
        // became unchecked, e.g. after another row's selection cleared this group.
        viewHolder.changeFlight.setTag(i);
        viewHolder.changeFlight.setOnClickListener(view -> {
            int j = (int) view.getTag();
            if (viewHolder.changeFlightLayout.getVisibility() == View.VISIBLE) {
                if (!viewHolder.changeFlight.isChecked()) {
                    viewHolder.changeFlight.setChecked(true);
                }
            } else {
                viewHolder.changeFlightLayout.setVisibility(View.VISIBLE);
            }
        });

        // The position captured here is the bind-time one; showCancelDialog uses it to pick the
        // journey key.
        viewHolder.cancelFlight.setOnClickListener(view -> {
            showCancelDialog(viewHolder,i);
        });

    }
    /**
     * Fills the expanded part of a card from one journey. It writes the summary times and
     * weekdays, the total travel time, the stop markers and stop names, then adds one detail view
     * per segment to flight_child. journeys.get(i) must have at least one segment, and each
     * segment at least one leg, or get(0) throws.
     */
    private void loadchild(@NonNull ViewHolder viewHolder, int i,Journeys journey){
        String departure = journey.designator.departure;
        String[] splitdate = departure.split("T");
        String departureTimeStamp = splitdate[splitdate.length - 1];
        String arrival = journey.designator.arrival;
        String[] splitDatearr = arrival.split("T");
        String arrivalTimeStamp = splitDatearr[splitDatearr.length - 1];
        String[] depDateArray = departureTimeStamp.split(":");
        String[] arrDateArray = arrivalTimeStamp.split(":");
        viewHolder.departure_time.setText(depDateArray[0] + ":" + depDateArray[1]);
        viewHolder.arrival_time.setText(arrDateArray[0] + ":" + arrDateArray[1]);
        // Weekdays come from the date before the first "T" and are spelled in full by
        // getDayFromDate, unlike the three-letter form of getDepDayFormat.
        viewHolder.departDay.setText(getDayFromDate(splitdate[0]));
        viewHolder.arrivalDay.setText(getDayFromDate(splitDatearr[0]));
        viewHolder.fromStationCode.setText(journey.designator.origin);
        viewHolder.toStationCode.setText(journey.designator.destination);
        List<Journeys.segments> segmentsList = journeys.get(i).segments;
        // Total time runs from the first leg of the first segment to the last leg of the last
        // segment. UTC values are used so that the two local time zones do not distort the
        // difference.
        String departureTimeStampUtc = segmentsList.get(0).legsArray.get(0).legInfo.departureTimeUtc;
        List<Journeys.Legs> lastSegmentLegs = segmentsList.get(segmentsList.size() - 1).legsArray;
        String arrivalTimeStampUtc = lastSegmentLegs.get(lastSegmentLegs.size() - 1).legInfo.arrivalTimeUtc;
        String flightTravelTime = Utils.printTimeDifferences(departureTimeStampUtc, arrivalTimeStampUtc,"yyyy-MM-dd'T'HH:mm:ss'Z'");
        viewHolder.traveTime.setText(flightTravelTime);
        String stopCount = journeys.get(i).stops;
        // stops must be a decimal integer string; anything else throws NumberFormatException,
        // which is not caught here.
        int stopsCount = Integer.parseInt(stopCount);
        if (stopsCount > 0) {
            // Old markers are removed first; for a nonstop journey the else branch removes them.
            viewHolder.stopslayoutDynamic.removeAllViews();
            for (int k = 0; k < stopsCount; k++) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflating with a null parent drops the marker root's layout_* attributes, so
                // addView gives each marker default LinearLayout parameters.
                View vi = inflater.inflate(R.layout.stops_layout, null);
                viewHolder.stopslayoutDynamic.addView(vi);
            }
            List<Journeys.segments> destinationsList = journeys.get(i).segments;
            StringBuilder stopCityNamesDynamic = new StringBuilder();
            // The stop names are the destinations of the first stopsCount segments, joined with no
            // separator. For stops "2" and segment destinations AAA, BBB, CCC the text is "2", the
            // stopat string, a space and "AAABBB". The list must hold at least stopsCount
            // segments.
            for (int k = 0; k < stopsCount; k++) {
                stopCityNamesDynamic.append(destinationsList.get(k).designator.destination);
            }
            if (stopsCount == 1){
                viewHolder.stopCityNames.setText(stopCount + context.getString(R.string.stopat) + " " + stopCityNamesDynamic);
            }else{
                viewHolder.stopCityNames.setText(stopCount + context.getString(R.string.stopat) + " " + stopCityNamesDynamic);
            }
            viewHolder.stopCityNames.setVisibility(View.VISIBLE);
        } else {
            viewHolder.stopslayoutDynamic.removeAllViews();
            viewHolder.stopCityNames.setVisibility(View.GONE);
        }
        // Cleared before adding because a recycled holder still contains the segment views from
        // its previous journey.
        viewHolder.flight_child.removeAllViews();
        List<Journeys.segments> segments = journeys.get(i).segments;
        for (int j = 0; j < segments.size(); j++) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.flightsummary_dropdown, null);
            TextView fflightcode = view.findViewById(R.id.fflightcode);
            TextView fflighttime = view.findViewById(R.id.fflighttime);
            TextView chfrmFrom_time = view.findViewById(R.id.chfrom_time);
            TextView chfromm_date = view.findViewById(R.id.chfrom_date);
            TextView chfrmto_time = view.findViewById(R.id.chto_time);
            TextView chfrmto_date = view.findViewById(R.id.chto_date);
            TextView chfrmcode = view.findViewById(R.id.chfrmstcode);
            TextView chfrmcity = view.findViewById(R.id.chfrmcity);
            TextView chtocode = view.findViewById(R.id.chtostcode);
            TextView chtocity = view.findViewById(R.id.chtocity);
            TextView connectTxVw = view.findViewById(R.id.connectTxVw);
            TextView connectTxVw1 = view.findViewById(R.id.connectTxVw1);
            TextView connected_time = view.findViewById(R.id.connected_time);
            LinearLayout connected_layout = view.findViewById(R.id.connected_layout);
            TextView chfrmcity_airportname = view.findViewById(R.id.chfrmcity_airportname);
            TextView tocity_airportname = view.findViewById(R.id.tocity_airportname);
            TextView chfrmterminal = view.findViewById(R.id.chfrmterminal);
            TextView chtoterminal = view.findViewById(R.id.chtoterminal);
            LinearLayout selected_bundleFareView = view.findViewById(R.id.selected_bundleFareView);
            TextView selectedBundleFarePackage = view.findViewById(R.id.selectedBundleFarePackage);
            selectedBundleFarePackage.setTypeface(AppController.mediumFont);
            chfrmcity_airportname.setTypeface(AppController.regularFont);
            tocity_airportname.setTypeface(AppController.regularFont);
            fflightcode.setTypeface(AppController.mediumFont);
            fflighttime.setTypeface(AppController.regularFont);
            chfrmFrom_time.setTypeface(AppController.mediumFont);
            chfrmto_time.setTypeface(AppController.mediumFont);
            chfromm_date.setTypeface(AppController.regularFont);
            chfrmto_date.setTypeface(AppController.regularFont);
            chfrmcity.setTypeface(AppController.regularFont);
            chtocity.setTypeface(AppController.regularFont);
            connectTxVw.setTypeface(AppController.regularFont);
            connectTxVw1.setTypeface(AppController.regularFont);
            // Scans the globally selected SSRs for the entry whose journeyKey matches this journey
            // and takes the code of every "ServiceBundle" fee; the last match wins. Any exception,
            // such as a null list, is logged and leaves both strings empty, which hides the badge
            // below.
            String fareName = "";
            String feeCode = "";
            try {
                if (Utils.seletedSsrsJouneys.size()>0){
                    for (int k = 0; k < Utils.seletedSsrsJouneys.size(); k++){
                        if (Utils.seletedSsrsJouneys.get(k).journeyKey.equalsIgnoreCase(journeys.get(i).journeyKey)){
                            for (int l = 0; l < Utils.seletedSsrsJouneys.get(k).ssrs.size(); l++) {
                                if (Utils.seletedSsrsJouneys.get(k).ssrs.get(l).feeType != null && !Utils.seletedSsrsJouneys.get(k).ssrs.get(l).feeType.isEmpty()) {
                                    if (Utils.seletedSsrsJouneys.get(k).ssrs.get(l).feeType.equalsIgnoreCase("ServiceBundle")) {
                                        fareName = Utils.returnBundleNameByFeeCode(Utils.seletedSsrsJouneys.get(k).ssrs.get(l).ssrCode);
                                        feeCode = Utils.seletedSsrsJouneys.get(k).ssrs.get(l).ssrCode;
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The bundle badge goes on one segment per journey: index 1 when the journey has
            // several segments, index 0 when it has one. This block covers journey 0 and the block
            // at "i == 1" covers journey 1; journeys at index 2 or higher never get a badge.
            // Segment views not chosen keep the visibility from the freshly inflated layout.
            if (segments.size() > 1) {
                if (i == 0 && segments.size() > 1 && j == 1) {
                    if (fareName != null && !fareName.isEmpty()) {
                        try {
                            selected_bundleFareView.setVisibility(View.VISIBLE);
                            String bundlecolorCode1 = Utils.returnBundleColorcode1ByBundleCode(returnBundleCode(feeCode));
                            String bundlecolorCode2 = Utils.returnBundleColorcode2ByBundleCode(returnBundleCode(feeCode));
                            // Color.parseColor throws on text it cannot parse. The catch logs it,
                            // but the badge has already been made visible, so it stays visible
                            // with its layout background and without the fare name.
                            int backgroundColor1 = Color.parseColor(bundlecolorCode1);
                            int backgroundColor2 = Color.parseColor(bundlecolorCode2);
                            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BL_TR, new int[]{backgroundColor1,backgroundColor2});
                            // The eight radii are x and y pairs for the four corners, each 10dp
                            // turned into pixels; at density 3.0 every value is 30px.
                            gradientDrawable.setCornerRadii(new float[]{context.getResources().getDisplayMetrics().density * 10.0f, context.getResources().getDisplayMetrics().density * 10.0f, context.getResources().getDisplayMetrics().density * 10.0f, context.getResources().getDisplayMetrics().density * 10.0f, context.getResources().getDisplayMetrics().density * 10.0f, context.getResources().getDisplayMetrics().density * 10.0f, context.getResources().getDisplayMetrics().density * 10.0f, context.getResources().getDisplayMetrics().density * 10.0f});
                            selected_bundleFareView.setBackground(gradientDrawable);
                            selectedBundleFarePackage.setText(fareName);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        selected_bundleFareView.setVisibility(View.GONE);
                    }
                }
            } else {
                if (i == 0 && segments.size() == 1 && j == 0) {
                    if (fareName != null && !fareName.isEmpty()) {
                        try {
                            selected_bundleFareView.setVisibility(View.VISIBLE);
                            String bundlecolorCode1 = Utils.returnBundleColorcode1ByBundleCode(returnBundleCode(feeCode));
                            String bundlecolorCode2 = Utils.returnBundleColorcode2ByBundleCode(returnBundleCode(feeCode));
                            int backgroundColor1 = Color.parseColor(bundlecolorCode1);
                            int backgroundColor2 = Color.parseColor(bundlecolorCode2);
                            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BL_TR, new int[]{backgroundColor1,backgroundColor2});
                            gradientDrawable.setCornerRadii(new float[]{context.getResources().getDisplayMetrics().density * 10.0f, context.getResources().getDisplayMetrics().density * 10.0f, context.getResources().getDisplayMetrics().density * 10.0f, context.getResources().getDisplayMetrics().density * 10.0f, context.getResources().getDisplayMetrics().density * 10.0f, context.getResources().getDisplayMetrics().density * 10.0f, context.getResources().getDisplayMetrics().density * 10.0f, context.getResources().getDisplayMetrics().density * 10.0f});
                            selected_bundleFareView.setBackground(gradientDrawable);
                            selectedBundleFarePackage.setText(fareName);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        selected_bundleFareView.setVisibility(View.GONE);
                    }
                }
            }

            // The same badge rule as for journey 0, applied to the second journey.
            if (i == 1) {
                if (segments.size() > 1) {
                    if (i == 1 && segments.size() > 1 && j == 1) {
                        if (fareName != null && !fareName.isEmpty()) {
                            try {
                                selected_bundleFareView.setVisibility(View.VISIBLE);
                                String bundlecolorCode1 = Utils.returnBundleColorcode1ByBundleCode(returnBundleCode(feeCode));
                                String bundlecolorCode2 = Utils.returnBundleColorcode2ByBundleCode(returnBundleCode(feeCode));
                                int backgroundColor1 = Color.parseColor(bundlecolorCode1);
                                int backgroundColor2 = Color.parseColor(bundlecolorCode2);
                                GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BL_TR, new int[]{backgroundColor1,backgroundColor2});
                                gradientDrawable.setCornerRadii(new float[]{context.getResources().getDisplayMetrics().density * 10.0f, context.getResources().getDisplayMetrics().density * 10.0f, context.getResources().getDisplayMetrics().density * 10.0f, context.getResources().getDisplayMetrics().density * 10.0f, context.getResources().getDisplayMetrics().density * 10.0f, context.getResources().getDisplayMetrics().density * 10.0f, context.getResources().getDisplayMetrics().density * 10.0f, context.getResources().getDisplayMetrics().density * 10.0f});
                                selected_bundleFareView.setBackground(gradientDrawable);
                                selectedBundleFarePackage.setText(fareName);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            selected_bundleFareView.setVisibility(View.GONE);
                        }
                    }
                } else {
                    if (i == 1 && segments.size() == 1 && j == 0) {
                        if (fareName != null && !fareName.isEmpty()) {
                            try {
                                selected_bundleFareView.setVisibility(View.VISIBLE);
                                String bundlecolorCode1 = Utils.returnBundleColorcode1ByBundleCode(returnBundleCode(feeCode));
                                String bundlecolorCode2 = Utils.returnBundleColorcode2ByBundleCode(returnBundleCode(feeCode));
                                int backgroundColor1 = Color.parseColor(bundlecolorCode1);
                                int backgroundColor2 = Color.parseColor(bundlecolorCode2);
                                GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BL_TR, new int[]{backgroundColor1,backgroundColor2});
                                gradientDrawable.setCornerRadii(new float[]{context.getResources().getDisplayMetrics().density * 10.0f, context.getResources().getDisplayMetrics().density * 10.0f, context.getResources().getDisplayMetrics().density * 10.0f, context.getResources().getDisplayMetrics().density * 10.0f, context.getResources().getDisplayMetrics().density * 10.0f, context.getResources().getDisplayMetrics().density * 10.0f, context.getResources().getDisplayMetrics().density * 10.0f, context.getResources().getDisplayMetrics().density * 10.0f});
                                selected_bundleFareView.setBackground(gradientDrawable);
                                selectedBundleFarePackage.setText(fareName);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            selected_bundleFareView.setVisibility(View.GONE);
                        }
                    }
                }
            }

            // City and country names come from the local database by station code, once per
            // segment.
            Journeys.Designator designator = segments.get(j).designator;
            String frmcity = databaseHelper.getcityname(designator.origin);
            String tocity = databaseHelper.getcityname(designator.destination);
            String countryname = databaseHelper.getFullCouName(designator.origin);
            String countryname1 = databaseHelper.getFullCouName(designator.destination);
            chfrmcity.setText(frmcity);
            chtocity.setText(tocity);
            chfrmcity_airportname.setText(countryname);
            tocity_airportname.setText(countryname1);
            String tocity_time = segments.get(j).designator.arrival;
            String[] splitdate1 = tocity_time.split("T");
            // Here index [1] is used, so a segment time without a "T" throws, whereas the summary
            // row takes the last split part.
            String[] tocity_time1 = splitdate1[1].split(":");
            String frmcity_time = segments.get(j).designator.departure;
            String[] splitdate2 = frmcity_time.split("T");
            String[] frmcity_time1 = splitdate2[1].split(":");
            chfrmFrom_time.setText(frmcity_time1[0] + ":" + frmcity_time1[1]);
            chfrmto_time.setText(tocity_time1[0] + ":" + tocity_time1[1]);
            String fromDateR = segments.get(j).designator.departure;
            String formattedDateFrom = getDepDayFormat(fromDateR);
            chfromm_date.setText(formattedDateFrom);

            String toDateR = segments.get(j).designator.arrival;
            String formattedDateTo = getDepDayFormat(toDateR);
            chfrmto_date.setText(formattedDateTo);
            chfrmcode.setText(designator.origin);
            chtocode.setText(designator.destination);
            String flightNumber;
            Journeys.Identifier identifier = segments.get(j).identifier;
            // Carrier and number are joined without a space, e.g. "XY" and "123" give "XY123". The
            // summary flightNo gets a spaced form and is overwritten for each segment, so it ends
            // up showing the last segment's flight.
            flightNumber = identifier.carrierCode + identifier.identifier;
            fflightcode.setText(flightNumber);
            viewHolder.flightNo.setText(identifier.carrierCode + " " + identifier.identifier);
            connectTxVw.setText(context.getString(R.string.connectext));
            connectTxVw1.setText(countryname1);
            // Segment duration uses only the segment's first leg, from its UTC departure to its
            // UTC arrival.
            String times = Utils.printTimeDifferences(segments.get(j).legsArray.get(0).legInfo.departureTimeUtc, segments.get(j).legsArray.get(0).legInfo.arrivalTimeUtc,"yyyy-MM-dd'T'HH:mm:ss'Z'");
            fflighttime.setText(times);
            // Terminal lines appear only when the first leg has a non-empty terminal; otherwise
            // they are hidden so no empty "Terminal:" label shows.
            if (segments.get(j).legsArray.get(0).legInfo.departureTerminal != null && !segments.get(j).legsArray.get(0).legInfo.departureTerminal.isEmpty()) {
                chfrmterminal.setText(context.getString(R.string.terminal) + ": " + segments.get(j).legsArray.get(0).legInfo.departureTerminal);
                chfrmterminal.setVisibility(View.VISIBLE);
            } else {
                chfrmterminal.setVisibility(View.GONE);
            }
            if (segments.get(j).legsArray.get(0).legInfo.arrivalTerminal != null && !segments.get(j).legsArray.get(0).legInfo.arrivalTerminal.isEmpty()) {
                chtoterminal.setText(context.getString(R.string.terminal) + ": " + segments.get(j).legsArray.get(0).legInfo.arrivalTerminal);
                chtoterminal.setVisibility(View.VISIBLE);
            } else {
                chtoterminal.setVisibility(View.GONE);
            }
            // The last segment has no onward connection, so its connection block is hidden. Every
            // other segment shows the layover from its first leg's UTC arrival to the next
            // segment's first-leg UTC departure; j + 1 is always a valid index in that branch.
            if (j == segments.size() - 1) {
                connected_layout.setVisibility(View.GONE);
            } else {
                connected_layout.setVisibility(View.VISIBLE);
                String ContimeArr = segments.get(j).legsArray.get(0).legInfo.arrivalTimeUtc;
                String ContimeDept = segments.get(j + 1).legsArray.get(0).legInfo.departureTimeUtc;
                String conTimes = Utils.printTimeDifferences(ContimeArr, ContimeDept,"yyyy-MM-dd'T'HH:mm:ss'Z'");
                connected_time.setText(conTimes);
            }
            viewHolder.flight_child.addView(view);
        }

    }
    /**
     * Returns the bundlecode of the first settings entry whose bundlefeecode matches
     * case-insensitively. For each entry that does not match, it looks feeCode up in the
     * fare-details response list, or falls back to feeCode when that list is null or empty, and
     * keeps the result unless a later settings entry returns directly. With no settings data, the
     * result is "". Example: entries [X, Y] with Y matching return Y's bundlecode even though the
     * lookup ran at X.
     */
    public String returnBundleCode(String feeCode) {
        String code = "";
        try {
            if (Utils.bundleFareDetailsSettingsData != null && Utils.bundleFareDetailsSettingsData.bundleData != null && Utils.bundleFareDetailsSettingsData.bundleData.size() > 0) {
                for (int i = 0; i < Utils.bundleFareDetailsSettingsData.bundleData.size(); i++) {
                    if (Utils.bundleFareDetailsSettingsData.bundleData.get(i).bundlefeecode.equalsIgnoreCase(feeCode)) {
                        return Utils.bundleFareDetailsSettingsData.bundleData.get(i).bundlecode;
                    }
                    try {
                        if (Utils.getBundleFareDetailsResponseData != null && !Utils.getBundleFareDetailsResponseData.isEmpty()) {
                            for (int j = 0; j < Utils.getBundleFareDetailsResponseData.size(); j++) {
                                if (Utils.getBundleFareDetailsResponseData.get(j).feeCode != null && !Utils.getBundleFareDetailsResponseData.get(j).feeCode.isEmpty()) {
                                    if (feeCode.equalsIgnoreCase(Utils.getBundleFareDetailsResponseData.get(j).feeCode)) {
                                        code = Utils.getBundleFareDetailsResponseData.get(j).bundleCode;
                                        break;
                                    }
                                }
                            }
                        } else {
                            code = feeCode;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return code;
    }
    /**
     * True only when some settings entry's bundlefeecode equals feeCode ignoring case; missing
     * settings data or any exception gives false.
     */
    public boolean checkIsBundleOrNot(String feeCode) {
        boolean status = false;
        try {
            if (Utils.bundleFareDetailsSettingsData != null && Utils.bundleFareDetailsSettingsData.bundleData != null && Utils.bundleFareDetailsSettingsData.bundleData.size() > 0) {
                for (int i = 0; i < Utils.bundleFareDetailsSettingsData.bundleData.size(); i++) {
                    if (Utils.bundleFareDetailsSettingsData.bundleData.get(i).bundlefeecode.equalsIgnoreCase(feeCode)) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return status;
    }

    /**
     * The date part before "T" is parsed as yyyy-MM-dd. The month uses the default locale's "MMM"
     * and the weekday uses fixed English abbreviations. The day is taken straight from the input
     * text, so a leading zero stays. If parsing fails, both names stay null and the returned text
     * contains "null".
     */
    private String getDepDayFormat(String departdate) {
        String[] split = departdate.split("T");
        String day = split[0];

        String[] str = day.split("-");
        String monthName1 = null;
        String dayOfTheWeek = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = sdf.parse(day);
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(date.getTime());

            SimpleDateFormat month_date = new SimpleDateFormat("MMM");
            monthName1 = month_date.format(cal.getTime());
            int dayofint = cal.get(Calendar.DAY_OF_WEEK);

            if (Calendar.MONDAY == dayofint) {
                dayOfTheWeek = "Mon";
            } else if (Calendar.TUESDAY == dayofint) {
                dayOfTheWeek = "Tue";
            } else if (Calendar.WEDNESDAY == dayofint) {
                dayOfTheWeek = "Wed";
            } else if (Calendar.THURSDAY == dayofint) {
                dayOfTheWeek = "Thu";
            } else if (Calendar.FRIDAY == dayofint) {
                dayOfTheWeek = "Fri";
            } else if (Calendar.SATURDAY == dayofint) {
                dayOfTheWeek = "Sat";
            } else if (Calendar.SUNDAY == dayofint) {
                dayOfTheWeek = "Sun";
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return dayOfTheWeek + " " + str[str.length - 1] + " " + monthName1;
    }

    @Override
    public int getItemCount() {
        // One card per journey, so the list size also decides tripType and the headings.
        return journeys.size();
    }

    /**
     * Parses yyyy-MM-dd and formats "EEEE", the full weekday name in the default locale; on a
     * parse failure it logs and returns "".
     */
    private String getDayFromDate(String dateString){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date ;
        String dayOfTheWeek = "";
        try {
            date = sdf.parse(dateString);
            sdf = new SimpleDateFormat("EEEE");
            dayOfTheWeek = sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dayOfTheWeek;
    }

    /**
     * Caches every view of one card. The constructor also fixes states that no bind changes: the
     * fare price block and heading hidden, the flight path layout and both day labels shown.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        final TextView departure_time;
        final TextView first_flight_from_station_code;
        final TextView first_flight_to_station_code;
        final TextView arrival_time;
        final TextView prodctclsnme;
        final TextView from_date;
        final TextView to_date;
        final TextView amount;
        final LinearLayout flight_child;
        final LinearLayout child_layout;
        final LinearLayout flight_parent;
        final ImageView dropdownimg;
        final TextView modifyFlight;
        final LinearLayout stopslayoutDynamic;
        final TextView stopCityNames;
        final RelativeLayout farePriceLayout;
        final LinearLayout flightstopslayout;
        final TextView departDay;
        final TextView arrivalDay;
        final RadioButton changeFlight;
        final RadioButton cancelFlight;
        final RadioGroup radioGroup;
        final LinearLayout changeFlightLayout;
        final LinearLayout flight_path_main_layout;
        private final ImageView planeimage;
        final TextView departTime;
        final TextView arrivalTime;
        final TextView stops;
        final RelativeLayout flightFullLayout;
        final TextView fare;
        final TextView flightNo;
        final TextView fromStationCode;
        final TextView toStationCode;
        final TextView traveTime;
        final TextView headingTxtVw;
        private final EditText editfrm;
        private final EditText edit_to;
        private final TextView fromStationCodeSF;
        private final TextView toStationCodeSF;
        private final EditText edit_departure_date;
        final TextView tohint;
        final TextView departurehint;

        ViewHolder(View itemView) {
            super(itemView);
            departure_time = itemView.findViewById(R.id.departure_time);
            first_flight_from_station_code = itemView.findViewById(R.id.first_flight_from_station_code);
            first_flight_to_station_code = itemView.findViewById(R.id.first_flight_to_station_code);
            arrival_time = itemView.findViewById(R.id.arrival_time);
            prodctclsnme = itemView.findViewById(R.id.prodctclsnme);
            from_date = itemView.findViewById(R.id.from_date);
            to_date = itemView.findViewById(R.id.to_date);
            amount = itemView.findViewById(R.id.amount);
            flight_child = itemView.findViewById(R.id.flight_child);
            child_layout = itemView.findViewById(R.id.child_layout);
            flight_parent = itemView.findViewById(R.id.flight_parent);
            dropdownimg = itemView.findViewById(R.id.dropdownimg);
            modifyFlight = itemView.findViewById(R.id.modify_flight);
            stopslayoutDynamic = itemView.findViewById(R.id.flight_path_layout);
            stopCityNames = itemView.findViewById(R.id.stop_citi_names);
            farePriceLayout = itemView.findViewById(R.id.farePriceLayout);
            farePriceLayout.setVisibility(View.GONE);
            flightstopslayout = itemView.findViewById(R.id.mainLayout);
            departDay = itemView.findViewById(R.id.departDay);
            arrivalDay = itemView.findViewById(R.id.arrivalDay);
            changeFlight = itemView.findViewById(R.id.change_flight_rb);
            cancelFlight = itemView.findViewById(R.id.cancel_flight_rb);
            radioGroup = itemView.findViewById(R.id.radio_group);
            changeFlightLayout = itemView.findViewById(R.id.change_flight_layout);
            flight_path_main_layout = itemView.findViewById(R.id.flight_path_main_layout);
            flight_path_main_layout.setVisibility(View.VISIBLE);
            planeimage = itemView.findViewById(R.id.planeimage);
            flightstopslayout.setBackground(null);
            departDay.setVisibility(View.VISIBLE);
            arrivalDay.setVisibility(View.VISIBLE);
            departTime = itemView.findViewById(R.id.departTime);
            arrivalTime = itemView.findViewById(R.id.arrivalTime);
            stops = itemView.findViewById(R.id.stop_name);
            flightFullLayout = itemView.findViewById(R.id.flight_full_layout);
            fare = itemView.findViewById(R.id.regular_price_amount);
            flightNo = itemView.findViewById(R.id.flight_no);
            fromStationCode = itemView.findViewById(R.id.from_station_code);
            toStationCode = itemView.findViewById(R.id.to_station_code);
            traveTime = itemView.findViewById(R.id.travel_time);
            headingTxtVw=itemView.findViewById(R.id.heading);
            headingTxtVw.setVisibility(View.GONE);
            editfrm = itemView.findViewById(R.id.editfrm);
            edit_to = itemView.findViewById(R.id.edit_to);
            // These use the same ids as fromStationCode and toStationCode, so they read the
            // station codes that loadchild writes.
            fromStationCodeSF = itemView.findViewById(R.id.from_station_code);
            toStationCodeSF = itemView.findViewById(R.id.to_station_code);
            edit_departure_date = itemView.findViewById(R.id.departure_date);

            tohint = itemView.findViewById(R.id.tohint);
            departurehint = itemView.findViewById(R.id.departurehint);

            // Fonts are loaded here, before any bind runs, so the typeface fields used in
            // onBindViewHolder and loadchild are filled.
            AppController.getInstance().loadFonts();
            edit_to.setTypeface(AppController.mediumFont);
            edit_departure_date.setTypeface(AppController.mediumFont);
            changeFlight.setTypeface(AppController.regularFont);
            cancelFlight.setTypeface(AppController.regularFont);

            // Only one radio group across the list keeps a checked option at a time
            radioGroup.setOnCheckedChangeListener((radioGroup, i) -> {
                // A different checked id, or the same id in a different row, clears the previous
                // group, e.g. Change checked in row 0, then Cancel checked in row 1. Re-checking
                // inside the same row is left alone. clearCheck re-enters this listener for the
                // old group with nothing checked; that pass skips clearing and sets the fields to
                // the old group, and the outer call then sets them to the new one.
                if (lastCheckedRadioGroup != null && lastCheckedRadioGroup.getCheckedRadioButtonId() != -1) {
                    if ((lastCheckedRadioGroup.getCheckedRadioButtonId() != radioGroup.getCheckedRadioButtonId()) || (lastCheckedRadioGroup.getCheckedRadioButtonId() == radioGroup.getCheckedRadioButtonId() && mSelectedItem != getAdapterPosition())) {
                        lastCheckedRadioGroup.clearCheck();
                    }
                }
                lastCheckedRadioGroup = radioGroup;
                mSelectedItem = getAdapterPosition();
            });

        }
    }

    /**
     * Parses two local timestamps without a zone. The difference is split into days, hours modulo
     * 24 and minutes modulo 60. 93,900,000 ms gives "1 days 2 hrs 5 mins" and 2,700,000 ms gives
     * "45 mins". A negative difference falls to the minutes branch, and a parse failure returns
     * null.
     */
    public static String printFlightDiff(String date1, String date2) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        Date d1;
        Date d2;
        String time = null;
        try {
            d1 = formatter.parse(date1);
            d2 = formatter.parse(date2);
            long diff = d2.getTime() - d1.getTime();
            long diffMinutes = diff / (60 * 1000) % 60;
            long diffHours = diff / (60 * 60 * 1000) % 24;
            long diffDays = diff / (24 * 60 * 60 * 1000);
            if (diffDays > 0) {
                time = diffDays + " days " + diffHours + " hrs " + diffMinutes + " mins";

            } else if (diffHours > 0) {
                time = diffHours+" hrs " + diffMinutes + " mins";
            } else if (diffHours<=0) {
                time = diffMinutes + " mins";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }
    /**
     * Written by the departure-date click handler just before it calls moveToCalender.
     */
    private String fromSectorCode, tosectorCode, to;
    /**
     * A destination has to be chosen before the calendar opens. A null or empty value shows a
     * toast; otherwise DateSelectActivty starts with request code 2 for a one-way selection, and
     * the hosting Activity receives the result.
     */
    private void moveToCalender() {
        if (this.to != null) {
            if (this.to.length() > 0) {
                Intent fltOneWay = new Intent(context, DateSelectActivty.class);
                fltOneWay.putExtra("origin", fromSectorCode);
                fltOneWay.putExtra("destination", tosectorCode);
                fltOneWay.putExtra("travelType", "oneway");
                fltOneWay.putExtra("jouneyType", "oneway");
                ((Activity) context).startActivityForResult(fltOneWay, 2);
            } else {
                Toast.makeText(context, "Please enter destination", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(context, "Please enter destination", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only one spinner is tracked; displayDialog replaces the reference and dismissDialog requires
     * that displayDialog ran first, or it throws NullPointerException.
     */
    private Dialog dialog;

    /**
     * A full-screen themed dialog that the user cannot dismiss, showing only the rotating image;
     * its text and cancel area are hidden.
     */
    private void displayDialog(Context context) {
        dialog = new Dialog(context, R.style.AppTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.activity_search_flight_animation);
        dialog.setCancelable(false);
        TextView search_flights = dialog.findViewById(R.id.search_flights);
        LinearLayout cancel_layout = dialog.findViewById(R.id.cancel_layout);
        cancel_layout.setVisibility(View.GONE);
        ImageView imgvw1 = dialog.findViewById(R.id.imgvw1);
        search_flights.setVisibility(View.GONE);
        Animation rotation = AnimationUtils.loadAnimation(context, R.anim.rotate_clockwise);
        imgvw1.startAnimation(rotation);
        dialog.show();
    }

    private void dismissDialog() {
        dialog.dismiss();
    }

    /**
     * Pressing OK both closes the dialog and finishes the hosting Activity, so context1 must be an
     * Activity.
     */
    private void showErrorDialog(Context context1, String errorMessage) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context1);
        builder.setMessage(errorMessage).setCancelable(
                false).setPositiveButton("OK",
                (dialog, id) -> {
                    dialog.dismiss();
                    ((Activity) context1).finish();
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * After the user confirms, the journey key at position goes into the TripDelete query and a
     * body {"req":{"forceRefareForItineraryIntegrity":true,"preventReprice":true}} is sent with
     * method DELETE. The request is tagged "CancelFlight", which is the name the listener checks
     * for.
     */
    private void showCancelDialog(ViewHolder holder, int position) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        builder.setMessage("Are you sure,you wanted to cancel trip");
        builder.setPositiveButton("Ok", (dialog1, which) -> {
            // The change layout is hidden first so a cancelled card no longer shows the change
            // option.
            if (holder.changeFlightLayout.getVisibility() == View.VISIBLE) {
                holder.changeFlightLayout.setVisibility(View.GONE);
            }
            String JourneyKeys = journeys.get(position).journeyKey;
            String url = CONSTATNTS.BASE_URL + "/TripDelete?Journeykey=" + JourneyKeys;

            JSONObject cancelRequestBody = new JSONObject();
            try {
                JSONObject req1 = new JSONObject();
                req1.put("forceRefareForItineraryIntegrity", true);
                req1.put("preventReprice", true);
                cancelRequestBody.put("req", req1);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The spinner is shown before the call. It is dismissed once the cancel response or
            // error callback arrives.
            displayDialog(context);
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, cancelRequestBody, "DELETE", context, listener, "ModifyFlight", "CancelFlight");
        });
        builder.setNegativeButton("Cancel", (dialog12, which) -> dialog12.dismiss());
        android.app.AlertDialog alert = builder.create();
        alert.show();
    }
    /**
     * Receives the replies to requests made with this listener. A successful cancel goes back and
     * shows a toast; a failed one or an unreadable reply closes the spinner and shows a failure
     * toast.
     */
    private final APIClientListener listener = new APIClientListener() {
        @Override
        public void onSuccessResponse(String response, String serviceName) {
            // Responses for other service names are ignored. A missing "data" or "journeyDelete"
            // field is caught, logged and reported to the user.
            if ("CancelFlight".equalsIgnoreCase(serviceName)) {
                try {
                    JSONObject json = new JSONObject(response);
                    JSONObject data = json.getJSONObject("data");
                    boolean cancelFlight = data.getBoolean("journeyDelete");
                    // onBackPressed runs before the spinner is dismissed; on both paths
                    // dismissDialog runs exactly once.
                    if (cancelFlight) {
                        ((Activity)context).onBackPressed();
                        dismissDialog();
                        Toast.makeText(context, "Your flight cancelled sucessfully", Toast.LENGTH_SHORT).show();
                    } else {
                        dismissDialog();
                        Toast.makeText(context, "Unable to cancel your flight", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissDialog();
                    Toast.makeText(context, "Unable to cancel your flight", Toast.LENGTH_SHORT).show();
                }
            }
        }

        @Override
        public void onError(String errorMessage, String serviceName) {
            // Errors with any service name reach this method, but the spinner is closed only for
            // "CancelFlight".
            if ("CancelFlight".equalsIgnoreCase(serviceName)) {
                dismissDialog();
            }
            // A message equal to the network_error string is suppressed; any other message opens
            // the dialog that finishes the Activity when OK is pressed.
            if (!errorMessage.equalsIgnoreCase(context.getString(R.string.network_error))) {
                showErrorDialog(context, errorMessage);
            }
        }
    };

}

/*
 * Binds a list of Journeys into selectable flight cards inside a RecyclerView owned by
 * FlyAHeadJourneySelectionActivity. For each row, onBindViewHolder fills in station codes and
 * airport names looked up through MyDatabaseHelper, the departure and arrival date, time and
 * weekday, the joined flight numbers, the total duration and the terminals. It then picks the
 * Select and Remove labels by language from the shared Utils.flyAHeadSettingDetailsResponseData.
 * Selection lives in each item's isFlyAHeadJourneySelected flag. The Select and Remove click
 * handlers flip that flag and enable or grey out the activity's proceedTextLayout and proceed_text
 * directly, and the same list is handed back through getFlyAHeadAvailableJourneysListData.
 */
package com.gardania.jazeeraairways.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gardania.jazeeraairways.Activities.FlyAHeadJourneySelectionActivity;
import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.MyDatabaseHelper;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.AppController;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FlyHeadJourneySelectionAdapter extends RecyclerView.Adapter<FlyHeadJourneySelectionAdapter.ViewHolder> {

    /**
     * The constructor replaces this empty initial list with the caller's list reference, so flags
     * written by the click handlers land in the caller's own Journeys objects and the row count
     * follows that list's size.
     */
    private ArrayList<Journeys> flyAHeadAvailableJourneysListData = new ArrayList<>();
    /**
     * Serves as the Context for the database helper, strings, drawables and colors, and owns
     * proceedTextLayout and proceed_text, which the click handlers enable or disable.
     */
    private final FlyAHeadJourneySelectionActivity activity;
    /**
     * May be null; only its journey keys are read, to decide whether a row gets the departure or
     * arrival logo.
     */
    private MealsModel completeBookingData;

    public FlyHeadJourneySelectionAdapter(FlyAHeadJourneySelectionActivity flyAHeadActivity, ArrayList<Journeys> flyAHeadAvailableJourneysListData, MealsModel completeBookingDataResponse) {
        this.activity = flyAHeadActivity;
        this.flyAHeadAvailableJourneysListData = flyAHeadAvailableJourneysListData;
        this.completeBookingData = completeBookingDataResponse;
    }

    /**
     * Caches every view a row touches, so each bind reads a field instead of searching the row's
     * view tree again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        CustomTextView journey_from_station_name, to_text, journey_to_station_name, from_station_code, travel_time,
                to_station_code,from_city_name, to_city_name, from_terminal_name, to_terminal_name, departTime, arrivalTime,
                departDay, arrivalDay, departDate, arrivalDate,flight_select_text_button;
        TextView flight_no;
        LinearLayout main_layout,terminalView_layout,delete_flight_button_layout;
        CustomTextView remove_text;
        final ImageView planeimage,flight_logo;

        public ViewHolder(View view) {
            super(view);
            journey_from_station_name = view.findViewById(R.id.journey_from_station_name);
            to_text = view.findViewById(R.id.to_text);
            journey_to_station_name = view.findViewById(R.id.journey_to_station_name);
            from_station_code = view.findViewById(R.id.from_station_code);
            travel_time = view.findViewById(R.id.travel_time);
            to_station_code = view.findViewById(R.id.to_station_code);
            flight_no = view.findViewById(R.id.flight_no);
            from_city_name = view.findViewById(R.id.from_city_name);
            to_city_name = view.findViewById(R.id.to_city_name);
            from_terminal_name = view.findViewById(R.id.from_terminal_name);
            to_terminal_name = view.findViewById(R.id.to_terminal_name);
            departTime = view.findViewById(R.id.departTime);
            arrivalTime = view.findViewById(R.id.arrivalTime);
            departDay = view.findViewById(R.id.departDay);
            arrivalDay = view.findViewById(R.id.arrivalDay);
            departDate = view.findViewById(R.id.departDate);
            arrivalDate = view.findViewById(R.id.arrivalDate);
            flight_select_text_button = view.findViewById(R.id.flight_select_text_button);
            main_layout = view.findViewById(R.id.main_layout);
            terminalView_layout = view.findViewById(R.id.terminalView_layout);
            delete_flight_button_layout = view.findViewById(R.id.delete_flight_button_layout);
            remove_text = view.findViewById(R.id.remove_text);
            planeimage = view.findViewById(R.id.planeimage);
            flight_logo = view.findViewById(R.id.flight_logo);
        }
    }

    @NonNull
    @Override
    public FlyHeadJourneySelectionAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the layout's root layout params be resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fly_a_head_available_journeys_recyclerview_layout, parent, false);
        return new FlyHeadJourneySelectionAdapter.ViewHolder(view);
    }

    /**
     * Rows are recycled, so this method sets the button, the remove layout and the background
     * from the item's isFlyAHeadJourneySelected flag on every bind.
     */
    @Override
    public void onBindViewHolder(@NonNull FlyHeadJourneySelectionAdapter.ViewHolder holder, int position) {

        // A new helper is built on every bind and serves only the two airport-name lookups below.
        MyDatabaseHelper db = new MyDatabaseHelper(activity);

        // Fonts are reapplied on every bind from the shared AppController typefaces: medium for
        // names, codes, times and buttons, and regular for travel time, weekdays and dates.
        holder.journey_from_station_name.setTypeface(AppController.mediumFont);
        holder.journey_to_station_name.setTypeface(AppController.mediumFont);
        holder.from_station_code.setTypeface(AppController.mediumFont);
        holder.to_station_code.setTypeface(AppController.mediumFont);
        holder.travel_time.setTypeface(AppController.regularFont);
        holder.flight_no.setTypeface(AppController.mediumFont);
        holder.departTime.setTypeface(AppController.mediumFont);
        holder.arrivalTime.setTypeface(AppController.mediumFont);
        holder.from_city_name.setTypeface(AppController.mediumFont);
        holder.to_city_name.setTypeface(AppController.mediumFont);
        holder.from_terminal_name.setTypeface(AppController.mediumFont);
        holder.to_terminal_name.setTypeface(AppController.mediumFont);
        holder.departDay.setTypeface(AppController.regularFont);
        holder.arrivalDay.setTypeface(AppController.regularFont);
        holder.departDate.setTypeface(AppController.regularFont);
        holder.arrivalDate.setTypeface(AppController.regularFont);
        holder.flight_select_text_button.setTypeface(AppController.mediumFont);

        holder.remove_text.setTypeface(AppController.mediumFont);



        // With these empty defaults, a row whose designator or code is missing shows blank station
        // and city text instead of text left over from a recycled row.
        String originLocationCity = "";
        String originLocation = "";
        String destinationLocationCity = "";
        String destinationLocation = "";

        // The designator is null-checked here, but the date blocks below read it unchecked and
        // fall into their catch when it is null.
        if (flyAHeadAvailableJourneysListData.get(position).designator!= null) {
            if (flyAHeadAvailableJourneysListData.get(position).designator.origin != null
                    && !flyAHeadAvailableJourneysListData.get(position).designator.origin.isEmpty()) {
                // The looked-up name fills both the station-name and city-name views below, while
                // the raw code fills the code view.
                originLocationCity = db.getairportname(flyAHeadAvailableJourneysListData.get(position).designator.origin);
                originLocation = flyAHeadAvailableJourneysListData.get(position).designator.origin;
            }
        }

        if (flyAHeadAvailableJourneysListData.get(position).designator != null) {
            if (flyAHeadAvailableJourneysListData.get(position).designator.destination != null
                    && !flyAHeadAvailableJourneysListData.get(position).designator.destination.isEmpty()) {
                destinationLocationCity = db.getairportname(flyAHeadAvailableJourneysListData.get(position).designator.destination);
                destinationLocation = flyAHeadAvailableJourneysListData.get(position).designator.destination;
            }
        }

        holder.journey_from_station_name.setText(originLocationCity);
        holder.journey_to_station_name.setText(destinationLocationCity);
        holder.from_station_code.setText(originLocation);
        holder.to_station_code.setText(destinationLocation);
        holder.from_city_name.setText(originLocationCity);
        holder.to_city_name.setText(destinationLocationCity);

        //DeParture date time
        try {
            // Expects a local timestamp in the form yyyy-MM-ddTHH:mm:ss, so a time part of
            // 14:30:00 shows as 14:30. A null or differently shaped value makes parse throw; the
            // catch swallows it, and the departure date, time and day are not set in this bind.
            String deDate = flyAHeadAvailableJourneysListData.get(position).designator.departure;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
            SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
            SimpleDateFormat spf = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
            Date newDate = sdf.parse(deDate);
            String dpdate = spf.format(newDate);
            String dptime = sdfTime.format(newDate);

            //day
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(newDate);
            String[] daysOfWeek = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
            // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one
            // indexes this array from 0 to 6; the names stay in English whatever the app language.
            String dayOfWeek = daysOfWeek[calendar.get(Calendar.DAY_OF_WEEK) - 1];

            if (!dpdate.isEmpty()) {
                holder.departDate.setVisibility(View.VISIBLE);
                holder.departDate.setText(dpdate);
            } else {
                holder.departDate.setVisibility(View.GONE);
            }

            holder.departTime.setText(dptime);
            holder.departDay.setText(dayOfWeek);
            System.out.println(calendar);
        } catch (Exception e) {
            e.printStackTrace();
        }


        //Arrival date time
        try {
            // Uses the same parsing as the departure block but on the arrival timestamp, inside
            // its own try, so a failure here leaves the departure fields already set intact.
            String arDate = flyAHeadAvailableJourneysListData.get(position).designator.arrival;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
            SimpleDateFormat sdfDate = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
            SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
            Date newDate = sdf.parse(arDate);
            String dpdate = sdfDate.format(newDate);
            String dptime = sdfTime.format(newDate);

            //day
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(newDate);
            String[] daysOfWeek = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
            String dayOfWeek = daysOfWeek[calendar.get(Calendar.DAY_OF_WEEK) - 1];

            if (!dpdate.isEmpty()) {
                holder.arrivalDate.setVisibility(View.VISIBLE);
                holder.arrivalDate.setText(dpdate);
            } else {
                holder.arrivalDate.setVisibility(View.GONE);
            }

            holder.arrivalTime.setText(dptime);
            holder.arrivalDay.setText(dayOfWeek);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //Get Journey Flight Number and timing details
        try {
            // Segments carry the flight identifiers and legs; a null or empty list skips the
            // flight number, duration and terminal updates for this row.
            List<Journeys.segments> flightarray = flyAHeadAvailableJourneysListData.get(position).segments;

            if (flightarray != null && flightarray.size() > 0) {

                String flightNo = "";
                // One carrier code and number is written per segment, and later ones follow a
                // comma and a newline. For example, segments AB 101 and AB 202 show as "AB 101,"
                // on one line and "AB 202" on the next.
                for (int x = 0; x < flightarray.size(); x++) {

                    // A segment with a null identifier throws here, and the catch then skips the
                    // rest of this block, including duration and terminals.
                    Journeys.Identifier flyIdent = flightarray.get(x).identifier;

                    if (x == 0) {
                        flightNo = flightNo + flyIdent.carrierCode + " " + flyIdent.identifier;
                    } else {
                        flightNo = flightNo + ",\n" + flyIdent.carrierCode + " " + flyIdent.identifier;
                    }
                }
                holder.flight_no.setText(flightNo);

                // The duration runs from the first segment's first leg departure to the last
                // segment's last leg arrival, both in UTC with a 'Z' suffix.
                String startTime = flightarray.get(0).legsArray.get(0).legInfo.departureTimeUtc;
                List<Journeys.Legs> lastSegmentLegs = flightarray.get(flightarray.size() - 1).legsArray;
                String endTime2 = lastSegmentLegs.get(lastSegmentLegs.size() - 1).legInfo.arrivalTimeUtc;

                // The pattern passed along describes both UTC strings, and whatever text the
                // helper returns is shown as the travel time.
                String timeDifference = Utils.printTimeDifferences(startTime, endTime2, "yyyy-MM-dd'T'HH:mm:ss'Z'");

                holder.travel_time.setText(timeDifference);

                // The terminal row is hidden only when both values are null or empty: the first
                // leg's departure terminal and the arrival terminal taken from the first leg of
                // the last segment. If either exists, the row shows and each side is shown or
                // hidden on its own.
                if ((flightarray.get(0).legsArray.get(0).legInfo.departureTerminal == null || flightarray.get(0).legsArray.get(0).legInfo.departureTerminal.isEmpty())
                        && (flightarray.get(flightarray.size() - 1).legsArray.get(0).legInfo.arrivalTerminal == null || flightarray.get(flightarray.size() - 1).legsArray.get(0).legInfo.arrivalTerminal.isEmpty())) {
                    holder.terminalView_layout.setVisibility(View.GONE);
                } else {
                    holder.terminalView_layout.setVisibility(View.VISIBLE);

                    if (flightarray.get(0).legsArray.get(0).legInfo.departureTerminal != null && !flightarray.get(0).legsArray.get(0).legInfo.departureTerminal.isEmpty()) {

                        // The text is the R.string.terminal resource, a colon and space, then the
                        // terminal value from the first leg of the first segment.
                        holder.from_terminal_name.setText(activity.getString(R.string.terminal) + ": " + flightarray.get(0).legsArray.get(0).legInfo.departureTerminal);
                        holder.from_terminal_name.setVisibility(View.VISIBLE);
                    } else {
                        holder.from_terminal_name.setVisibility(View.GONE);
                    }
                    if (flightarray.get(flightarray.size() - 1).legsArray.get(0).legInfo.arrivalTerminal != null && !flightarray.get(flightarray.size() - 1).legsArray.get(0).legInfo.arrivalTerminal.isEmpty()) {
                        holder.to_terminal_name.setText(activity.getString(R.string.terminal) + ": " + flightarray.get(flightarray.size() - 1).legsArray.get(0).legInfo.arrivalTerminal);
                        holder.to_terminal_name.setVisibility(View.VISIBLE);
                    } else {
                        holder.to_terminal_name.setVisibility(View.GONE);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        //Set plane images and Select , Remove text
        try {
            // When both locale fields are null, the plane icon and both button labels are left as
            // they were. Otherwise Arabic is chosen when either the app language or the device
            // locale equals ar.
            if (Utils.languagelocale != null || Utils.devicelocale != null) {
                if ("ar".equals(Utils.languagelocale) || "ar".equals(Utils.devicelocale)) {
                    // Arabic rows use the inbound icon and the ar labels, and every other language
                    // uses the outbound icon and the en labels.
                    holder.planeimage.setImageResource(R.mipmap.components_icons_inbound_active);

                    // Each label is replaced only when the settings response holds a non-empty
                    // value for it; otherwise the text from the layout or from a previous bind
                    // stays.
                    if (Utils.flyAHeadSettingDetailsResponseData != null) {
                        if (Utils.flyAHeadSettingDetailsResponseData.response != null &&
                                Utils.flyAHeadSettingDetailsResponseData.response.data != null) {

                            if (Utils.flyAHeadSettingDetailsResponseData.response.data.chooseTheFlights != null
                                    && Utils.flyAHeadSettingDetailsResponseData.response.data.chooseTheFlights.selectbutton != null
                                    && Utils.flyAHeadSettingDetailsResponseData.response.data.chooseTheFlights.selectbutton.ar != null
                                    && !Utils.flyAHeadSettingDetailsResponseData.response.data.chooseTheFlights.selectbutton.ar.isEmpty())
                                holder.flight_select_text_button.setText(Utils.flyAHeadSettingDetailsResponseData.response.data.chooseTheFlights.selectbutton.ar);

                            if (Utils.flyAHeadSettingDetailsResponseData.response.data.chooseTheFlights != null
                                    && Utils.flyAHeadSettingDetailsResponseData.response.data.chooseTheFlights.removebutton != null
                                    && Utils.flyAHeadSettingDetailsResponseData.response.data.chooseTheFlights.removebutton.ar != null
                                    && !Utils.flyAHeadSettingDetailsResponseData.response.data.chooseTheFlights.removebutton.ar.isEmpty())
                                holder.remove_text.setText(Utils.flyAHeadSettingDetailsResponseData.response.data.chooseTheFlights.removebutton.ar);
                        }
                    }

                } else {
                    holder.planeimage.setImageResource(R.mipmap.components_icons_outbound_active);

                    if (Utils.flyAHeadSettingDetailsResponseData != null) {

                        if (Utils.flyAHeadSettingDetailsResponseData.response != null &&
                                Utils.flyAHeadSettingDetailsResponseData.response.data != null) {

                            if (Utils.flyAHeadSettingDetailsResponseData.response.data.chooseTheFlights != null
                                    && Utils.flyAHeadSettingDetailsResponseData.response.data.chooseTheFlights.selectbutton != null
                                    && Utils.flyAHeadSettingDetailsResponseData.response.data.chooseTheFlights.selectbutton.en != null
                                    && !Utils.flyAHeadSettingDetailsResponseData.response.data.chooseTheFlights.selectbutton.en.isEmpty())
                                holder.flight_select_text_button.setText(Utils.flyAHeadSettingDetailsResponseData.response.data.chooseTheFlights.selectbutton.en);

                            if (Utils.flyAHeadSettingDetailsResponseData.response.data.chooseTheFlights != null
                                    && Utils.flyAHeadSettingDetailsResponseData.response.data.chooseTheFlights.removebutton != null
                                    && Utils.flyAHeadSettingDetailsResponseData.response.data.chooseTheFlights.removebutton.en != null
                                    && !Utils.flyAHeadSettingDetailsResponseData.response.data.chooseTheFlights.removebutton.en.isEmpty())
                                holder.remove_text.setText(Utils.flyAHeadSettingDetailsResponseData.response.data.chooseTheFlights.removebutton.en);
                        }
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //Modify Depart or Arrival flight logo set
        try {
            // Without a booking that has at least one journey, the flight logo is left untouched.
            if (completeBookingData != null && completeBookingData.data != null &&
                    completeBookingData.data.booking != null && completeBookingData.data.booking.journeys != null
                    && !completeBookingData.data.booking.journeys.isEmpty()) {

                for (int x = 0; x < completeBookingData.data.booking.journeys.size(); x++) {

                    // Journey keys are compared case-insensitively, and a match means this listed
                    // journey is already part of the booking.
                    if (completeBookingData.data.booking.journeys.get(x).journeyKey != null
                            && !completeBookingData.data.booking.journeys.get(x).journeyKey.isEmpty()
                            && completeBookingData.data.booking.journeys.get(x).journeyKey.equalsIgnoreCase(flyAHeadAvailableJourneysListData.get(position).journeyKey)) {

                        // A matching row at position 0 gets the departure logo, and a match at any
                        // later position gets the arrival logo. With two listed journeys that are
                        // both booked, the first shows departure and the second shows arrival.
                        if (position == 0) {
                            holder.flight_logo.setImageResource(R.drawable.departure_flight_logo);
                        } else {
                            holder.flight_logo.setImageResource(R.drawable.arrival_flight_logo);
                        }

                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (flyAHeadAvailableJourneysListData.get(position).isFlyAHeadJourneySelected) {
            holder.flight_select_text_button.setVisibility(View.GONE);
            holder.delete_flight_button_layout.setVisibility(View.VISIBLE);
            holder.main_layout.setBackground(activity.getResources().getDrawable(R.drawable.fly_a_head_modify_journey_dark_blue_background));
        } else {
            holder.flight_select_text_button.setVisibility(View.VISIBLE);
            holder.delete_flight_button_layout.setVisibility(View.GONE);
            holder.main_layout.setBackground(activity.getResources().getDrawable(R.drawable.fly_a_head_modify_journey_background_layout));
        }

        // Select updates this row's views in place rather than asking the adapter to rebind it.
        holder.flight_select_text_button.setOnClickListener(v -> {
            try {

                holder.flight_select_text_button.setVisibility(View.GONE);
                holder.delete_flight_button_layout.setVisibility(View.VISIBLE);
                holder.main_layout.setBackground(activity.getResources().getDrawable(R.drawable.fly_a_head_modify_journey_dark_blue_background));
                // Setting the flag is what lets a later bind of this row restore the selected
                // look; without it, a recycled row would show Select again.
                flyAHeadAvailableJourneysListData.get(position).isFlyAHeadJourneySelected = true;

                // The item was just marked as selected, so this scan always finds a match and
                // proceed is always enabled after a Select.
                for (int x=0; x < flyAHeadAvailableJourneysListData.size(); x++){
                    if (flyAHeadAvailableJourneysListData.get(x).isFlyAHeadJourneySelected) {
                        activity.proceedTextLayout.setEnabled(true);
                        activity.proceedTextLayout.setClickable(true);
                        activity.proceed_text.setTextColor(activity.getResources().getColor(R.color.colorDarkBlue));
                        break;
                    }
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        holder.delete_flight_button_layout.setOnClickListener(v -> {
            // Proceed is disabled first and re-enabled by the scan below only if another item is
            // still selected, so removing the last selection leaves it greyed out.
            activity.proceedTextLayout.setEnabled(false);
            activity.proceedTextLayout.setClickable(false);
            activity.proceed_text.setTextColor(activity.getResources().getColor(R.color.gray_color));
            try {
                holder.flight_select_text_button.setVisibility(View.VISIBLE);
                holder.delete_flight_button_layout.setVisibility(View.GONE);
                holder.main_layout.setBackground(activity.getResources().getDrawable(R.drawable.fly_a_head_modify_journey_background_layout));
                flyAHeadAvailableJourneysListData.get(position).isFlyAHeadJourneySelected = false;

                for (int x=0; x < flyAHeadAvailableJourneysListData.size(); x++){
                    if (flyAHeadAvailableJourneysListData.get(x).isFlyAHeadJourneySelected) {
                        activity.proceedTextLayout.setEnabled(true);
                        activity.proceedTextLayout.setClickable(true);
                        activity.proceed_text.setTextColor(activity.getResources().getColor(R.color.colorDarkBlue));
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public int getItemCount() {
        // The shared list is read at call time, so items added or removed by the list's owner
        // change the count once the adapter is notified.
        return flyAHeadAvailableJourneysListData.size();
    }

    /**
     * Returns the same list instance the adapter binds, carrying the isFlyAHeadJourneySelected
     * flags set by the click handlers.
     */
    public ArrayList<Journeys> getFlyAHeadAvailableJourneysListData (){
        return flyAHeadAvailableJourneysListData;
    }

}

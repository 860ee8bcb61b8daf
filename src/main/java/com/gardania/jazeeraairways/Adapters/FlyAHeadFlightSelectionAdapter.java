/*
 * Shows the alternative flights offered for moving one booked journey as a RecyclerView list, and
 * lets the user pick one of them, which decides whether the host activity's proceed control is
 * enabled. Each row is bound from a ValueElement: airport names come from a local database lookup,
 * dates and times are reformatted from the designator timestamps, and flight numbers, travel time
 * and terminals come from the segments and legs. Selection lives as flags on the ValueElement
 * objects themselves, so the select and remove handlers change those flags and then call
 * notifyDataSetChanged to rebind every row. getMoveJourneyApiCall builds a move-journey POST from
 * the selected flights and sends it with the listener that onBindViewHolder creates, so at least
 * one bind must run before that call.
 */
package com.gardania.jazeeraairways.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.gardania.jazeeraairways.Activities.FlyAHeadFlightSelectionActivity;
import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.Models.FlyAHeadMoveJourneyRequestModel;
import com.gardania.jazeeraairways.Models.FlyAHeadMoveJourneyResponseModel;
import com.gardania.jazeeraairways.Models.MoveAvailabilityResponseModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.MyDatabaseHelper;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import com.gardania.jazeeraairways.network.AppController;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Binds one list of candidate flights for a single booked journey and writes selection state back
 * into the same model objects it displays.
 */
public class FlyAHeadFlightSelectionAdapter extends RecyclerView.Adapter<FlyAHeadFlightSelectionAdapter.ViewHolder> {
    /**
     * Rows of this list, and also the objects whose selection and shortfall flags the click
     * handlers change; the constructor keeps the caller's reference, so holders of the same list
     * see those flag changes.
     */
    private List<MoveAvailabilityResponseModel.ValueElement> availableFlightsListValue;

    /**
     * Complete availability result across all trips and markets, scanned on each bind so the
     * proceed control reflects selections anywhere in the result, not only in this list; the
     * constructor replaces the initial empty list.
     */
    private List<MoveAvailabilityResponseModel.Result> totalMoveAvailabilityResponseResult=new ArrayList<>();
    /**
     * Key of the booked journey being moved; it is written onto each bound element and sent as
     * fromJourneyKey in the move request.
     */
    private String bookingJourneyKey;
    /**
     * Callback for move-journey responses; it is rebuilt on every bind and stays null until the
     * first bind, and getMoveJourneyApiCall passes the most recent one.
     */
    APIClientListener listener;
    /**
     * A value of 0 picks the departure logo for every row; any other value picks the arrival logo.
     */
    private int bookingJourneyIndex;
    /**
     * Held as the concrete activity because the adapter reads its proceedTextTotalLayout and
     * proceed_textValue fields and calls its displayDialog and dismissDialog methods.
     */
    private FlyAHeadFlightSelectionActivity context;

    /**
     * Arguments are stored as given: the activity, the booked journey key, the full availability
     * result, the rows for this list and the journey index that chooses the logo.
     */
    public FlyAHeadFlightSelectionAdapter(FlyAHeadFlightSelectionActivity context,String bookingJourneyKey,List<MoveAvailabilityResponseModel.Result> totalMoveAvailabilityResponseResult, List<MoveAvailabilityResponseModel.ValueElement> valueElements,int bookingJourneyIndex) {
        this.totalMoveAvailabilityResponseResult = new ArrayList<>();
        this.context = context;
        this.bookingJourneyKey = bookingJourneyKey;
        this.totalMoveAvailabilityResponseResult=totalMoveAvailabilityResponseResult;
        this.availableFlightsListValue = valueElements;
        this.bookingJourneyIndex=bookingJourneyIndex;
    }

    /*****************************************************************************************************************
     this inner class for view of item
     ******************************************************************************************************************/

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Outer row container whose background changes between the selected and unselected
         * drawables.
         */
        LinearLayout main_layout;
        final ImageView planeimage;
        final ImageView flight_logo;
        CustomTextView journey_from_station_name,to_text;
        CustomTextView journey_to_station_name;
        CustomTextView travel_time;
        CustomTextView from_station_code;
        CustomTextView to_station_code;
        TextView flight_no;
        CustomTextView from_city_name;
        CustomTextView to_city_name;
        CustomTextView from_terminal_name;
        CustomTextView to_terminal_name;
        CustomTextView departDate;
        CustomTextView arrivalDate;
        CustomTextView departTime;
        CustomTextView arrivalTime;
        CustomTextView departDay;
        CustomTextView arrivalDay;
        CustomTextView flight_select_text_button;
        LinearLayout terminalView_layout,delete_flight_button_layout;
        CustomTextView remove_text;
        /**
         * Inline warnings shown under a selected flight that lacks enough infant or UMNR
         * availability; onBindViewHolder hides both before deciding.
         */
        TextView infantCountNotAlign,UMNRCountNotAlign;

        /**
         * Looks up every child view once per holder so binding does not repeat findViewById; each
         * id must exist in the row layout, because onBindViewHolder calls setTypeface on these
         * views outside any try block.
         */
        public ViewHolder(View view) {
            super(view);
            main_layout=view.findViewById(R.id.main_layout);
            journey_from_station_name=view.findViewById(R.id.journey_from_station_name);
            to_text=view.findViewById(R.id.to_text);
            journey_to_station_name=view.findViewById(R.id.journey_to_station_name);
            from_station_code=view.findViewById(R.id.from_station_code);
            travel_time=view.findViewById(R.id.travel_time);
            to_station_code=view.findViewById(R.id.to_station_code);
            flight_no=view.findViewById(R.id.flight_no);
            from_city_name=view.findViewById(R.id.from_city_name);
            to_city_name=view.findViewById(R.id.to_city_name);
            from_terminal_name=view.findViewById(R.id.from_terminal_name);
            to_terminal_name=view.findViewById(R.id.to_terminal_name);
            departTime=view.findViewById(R.id.departTime);
            arrivalTime=view.findViewById(R.id.arrivalTime);
            departDay=view.findViewById(R.id.departDay);
            arrivalDay=view.findViewById(R.id.arrivalDay);
            departDate=view.findViewById(R.id.departDate);
            arrivalDate=view.findViewById(R.id.arrivalDate);
            flight_select_text_button=view.findViewById(R.id.flight_select_text_button);
            terminalView_layout=view.findViewById(R.id.terminalView_layout);
            delete_flight_button_layout=view.findViewById(R.id.delete_flight_button_layout);
            remove_text=view.findViewById(R.id.remove_text);
            planeimage=view.findViewById(R.id.planeimage);
            flight_logo=view.findViewById(R.id.flight_logo);
            infantCountNotAlign=view.findViewById(R.id.infantCountNotAlign);
            UMNRCountNotAlign=view.findViewById(R.id.UMNRCountNotAlign);

        }
    }

    /*********************************************************************************************************************
     below method is used for inflate the view on view holder
     ********************************************************************************************************************/

    @Override
    public FlyAHeadFlightSelectionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the layout params come from the
        // RecyclerView while leaving attachment to the RecyclerView itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fly_a_head_available_journeys_recyclerview_layout, parent, false);
        return new ViewHolder(itemView);
    }
    /*********************************************************************************************************************
     this below method is used to set values to individual views of item
     ********************************************************************************************************************/

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // A new helper is created on each bind and is used here only to turn airport codes into
        // names.
        MyDatabaseHelper myHelper = new MyDatabaseHelper(context);

        // Stamps the booked journey key onto the row's element each time it is bound, so every
        // element shown through this adapter carries the key of the journey it would replace.
        availableFlightsListValue.get(position).bookingJourneyKey=bookingJourneyKey;
        // Fonts come from static typefaces on AppController and are set again on every bind,
        // because recycled holders are reused.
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
        holder.from_terminal_name.setTypeface(AppController.mediumFont);
        holder.departDay.setTypeface(AppController.regularFont);
        holder.arrivalDay.setTypeface(AppController.regularFont);
        holder.departDate.setTypeface(AppController.regularFont);
        holder.arrivalDate.setTypeface(AppController.regularFont);
        holder.flight_select_text_button.setTypeface(AppController.mediumFont);
        holder.remove_text.setTypeface(AppController.mediumFont);
        holder.infantCountNotAlign.setTypeface(AppController.regularFont);
        holder.UMNRCountNotAlign.setTypeface(AppController.regularFont);

        // Proceed gate: the control is first disabled and greyed, then turned back on if any
        // flight anywhere in the full result is selected with no infant or UMNR shortfall. For
        // example, with one selected flight flagged for infants and another selected flight with
        // no flags, the second one enables it. If the full result is null or empty, the control is
        // left as it was.
        try {
            if (totalMoveAvailabilityResponseResult != null && !totalMoveAvailabilityResponseResult.isEmpty()) {
                context.proceedTextTotalLayout.setEnabled(false);
                context.proceedTextTotalLayout.setClickable(false);
                context.proceed_textValue.setTextColor(context.getResources().getColor(R.color.gray_color));

                // Walks result, then trips, then journeysAvailableByMarket, then value elements,
                // and skips any level that is null or empty.
                for (MoveAvailabilityResponseModel.Result response : totalMoveAvailabilityResponseResult) {

                    if (response.trips != null && !response.trips.isEmpty()) {
                        for (int j = 0; j < response.trips.size(); j++) {
                            if (response.trips.get(j).journeysAvailableByMarket != null && !response.trips.get(j).journeysAvailableByMarket.isEmpty()) {
                                for (int k = 0; k < response.trips.get(j).journeysAvailableByMarket.size(); k++) {
                                    if (response.trips.get(j).journeysAvailableByMarket.get(k).value != null && !response.trips.get(j).journeysAvailableByMarket.get(k).value.isEmpty()) {
                                        for (int m = 0; m < response.trips.get(j).journeysAvailableByMarket.get(k).value.size(); m++) {

                                            if (response.trips.get(j).journeysAvailableByMarket.get(k).value.get(m).isFlyAHeadFlightSelected) {
                                                // A selected flight enables proceed only when both
                                                // shortfall flags are false; a flagged selection
                                                // leaves the control disabled.
                                                if (!response.trips.get(j).journeysAvailableByMarket.get(k).value.get(m).isInfantCountNotAvailableForSelectFlight && !response.trips.get(j).journeysAvailableByMarket.get(k).value.get(m).isUMNRCountNotAvailableForSelectFlight) {
                                                    context.proceedTextTotalLayout.setEnabled(true);
                                                    context.proceedTextTotalLayout.setClickable(true);
                                                    context.proceed_textValue.setTextColor(context.getResources().getColor(R.color.dark_blue_color));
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
        }catch (Exception e){
            // A failure during the scan is printed and the control keeps whatever state it had
            // reached at that point.
            e.printStackTrace();
        }
        // Both warnings are hidden first because holders are recycled; only the shortfall branch
        // below makes one visible again.
        holder.infantCountNotAlign.setVisibility(View.GONE);
        holder.UMNRCountNotAlign.setVisibility(View.GONE);

        // Three row states: selected with no shortfall shows the remove control on the dark blue
        // background; selected with a shortfall shows the same plus one warning; anything else
        // shows the select button on the plain background.
        if (availableFlightsListValue.get(position).isFlyAHeadFlightSelected && !availableFlightsListValue.get(position).isInfantCountNotAvailableForSelectFlight && !availableFlightsListValue.get(position).isUMNRCountNotAvailableForSelectFlight) {
            holder.flight_select_text_button.setVisibility(View.GONE);
            holder.delete_flight_button_layout.setVisibility(View.VISIBLE);
            holder.main_layout.setBackground(context.getResources().getDrawable(R.drawable.fly_a_head_modify_journey_dark_blue_background));
        } else if ((availableFlightsListValue.get(position).isFlyAHeadFlightSelected && availableFlightsListValue.get(position).isInfantCountNotAvailableForSelectFlight) || (availableFlightsListValue.get(position).isFlyAHeadFlightSelected && availableFlightsListValue.get(position).isUMNRCountNotAvailableForSelectFlight)) {
            // If both the infant and UMNR flags are set, only the infant warning is shown.
            if((availableFlightsListValue.get(position).isFlyAHeadFlightSelected && availableFlightsListValue.get(position).isInfantCountNotAvailableForSelectFlight)){
                holder.infantCountNotAlign.setVisibility(View.VISIBLE);
            }else {
                holder.UMNRCountNotAlign.setVisibility(View.VISIBLE);
            }
            holder.flight_select_text_button.setVisibility(View.GONE);
            holder.delete_flight_button_layout.setVisibility(View.VISIBLE);
            holder.main_layout.setBackground(context.getResources().getDrawable(R.drawable.fly_a_head_modify_journey_dark_blue_background));

        }
        else {
            holder.flight_select_text_button.setVisibility(View.VISIBLE);
            holder.delete_flight_button_layout.setVisibility(View.GONE);
            holder.main_layout.setBackground(context.getResources().getDrawable(R.drawable.fly_a_head_modify_journey_background_layout));
        }

        //callback for all api responses
        listener = new APIClientListener() {

            // Both callbacks close the progress dialog that getMoveJourneyApiCall opens before
            // sending the request.
            @Override
            public void onSuccessResponse(String result, String url) {
                context.dismissDialog();

                //moveJourneyApi response is parsed but not acted on
                if (url.equalsIgnoreCase("moveJourneyApi")) {
                    FlyAHeadMoveJourneyResponseModel journeyResponseModel = new Gson().fromJson(result, FlyAHeadMoveJourneyResponseModel.class);
                }
            }

            @Override
            public void onError(String error, String url) {
                // The dialog is closed on error as well, so it does not stay on screen after a
                // failed request.
                context.dismissDialog();
                //no error handling for moveJourneyApi
                if (url.equalsIgnoreCase("moveJourneyApi")) {

                }
            }
        };

        // Empty defaults leave the station texts blank when the designator, origin or destination
        // is missing or empty.
        String departureAirportCode = "";
        String arrivalAirportCode = "";
        String arrivalAirPortName = "";
        String departureAirPortName = "";
        if (availableFlightsListValue.get(position).designator != null && availableFlightsListValue.get(position).designator.origin!=null
                && !availableFlightsListValue.get(position).designator.origin.isEmpty()){
            // Airport name is looked up in the local database by the origin code, and the code
            // itself is shown beside it.
            departureAirPortName=myHelper.getairportname(availableFlightsListValue.get(position).designator.origin);
            departureAirportCode=availableFlightsListValue.get(position).designator.origin;
        }
        if (availableFlightsListValue.get(position).designator != null &&availableFlightsListValue.get(position).designator.destination!=null
                && !availableFlightsListValue.get(position).designator.destination.isEmpty()){
            arrivalAirPortName=myHelper.getairportname(availableFlightsListValue.get(position).designator.destination);
            arrivalAirportCode=availableFlightsListValue.get(position).designator.destination;
        }

        holder.journey_from_station_name.setText(departureAirPortName);
        holder.journey_to_station_name.setText(arrivalAirPortName);
        holder.from_station_code.setText(departureAirportCode);
        holder.to_station_code.setText(arrivalAirportCode);
        // City views are filled with the airport name, not with a separate city value.
        holder.from_city_name.setText(departureAirPortName) ;
        holder.to_city_name.setText(arrivalAirPortName);

        // The departure timestamp has no zone suffix and is read in the device's default zone,
        // then shown three ways: dd MMM yyyy, HH:mm and a weekday name. Calendar.DAY_OF_WEEK runs
        // from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes weekDays; a Monday gives
        // 2, index 1, "Monday". A null designator or an unparsable string is caught, and these
        // views keep whatever a recycled holder last showed.
        try {
            String departureDate = availableFlightsListValue.get(position).designator.departure;
            SimpleDateFormat CurrentFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
            SimpleDateFormat TimeFormat = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
            SimpleDateFormat DateFormat = new SimpleDateFormat("dd MMM yyyy",Locale.ENGLISH);
            Date date = CurrentFormat.parse(departureDate);
            String depDate = DateFormat.format(date);
            String depTime = TimeFormat.format(date);
            String[] weekDays = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
            Calendar ca = Calendar.getInstance();
            ca.setTime(date);
            String depDay = weekDays[ca.get(Calendar.DAY_OF_WEEK) - 1];
            if(!depDate.isEmpty()){
                holder.departDate.setVisibility(View.VISIBLE);
                holder.departDate.setText(depDate);
            }else{
                holder.departDate.setVisibility(View.GONE);

            }

            holder.departTime.setText(depTime);
            holder.departDay.setText(depDay);
            System.out.println(ca);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Same conversion for the arrival timestamp; the depDate and depTime variables here hold
        // arrival values.
        try{
            String arival = availableFlightsListValue.get(position).designator.arrival;
            SimpleDateFormat CurrentFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
            SimpleDateFormat TimeFormat = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
            SimpleDateFormat DateFormat = new SimpleDateFormat("dd MMM yyyy",Locale.ENGLISH);
            Date date = CurrentFormat.parse(arival);
            String depDate = DateFormat.format(date);
            String depTime = TimeFormat.format(date);
            String[] weekDays = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
            Calendar ca = Calendar.getInstance();
            ca.setTime(date);
            String arrDay = weekDays[ca.get(Calendar.DAY_OF_WEEK) - 1];
            if(!depDate.isEmpty()){
                holder.arrivalDate.setVisibility(View.VISIBLE);
                holder.arrivalDate.setText(depDate);
            }else{
                holder.arrivalDate.setVisibility(View.GONE);

            }

            holder.arrivalTime.setText(depTime);
            holder.arrivalDay.setText(arrDay);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try{

            // Flight numbers are joined segment by segment as carrierCode, a space and identifier,
            // with a comma and a line break between segments; carrier C with flights 1 and 2 gives
            // "C 1," then "C 2" on the next line.
            List<MoveAvailabilityResponseModel.Segment> selectedFlightListSegments = availableFlightsListValue.get(position).segments;
            String flightNo = "";
            // With null or empty segments, the flight number, travel time and terminal views are
            // not touched and keep any recycled content.
            if (selectedFlightListSegments!= null && selectedFlightListSegments.size() > 0) {
                for (int k = 0; k < selectedFlightListSegments.size(); k++) {
                    MoveAvailabilityResponseModel.Identifier flightIdentifer = selectedFlightListSegments.get(k).identifier;
                    if(k == 0){
                        flightNo = flightNo  + flightIdentifer.carrierCode + " " + flightIdentifer.identifier;
                    }else{
                        flightNo = flightNo  + "," + '\n' + flightIdentifer.carrierCode + " " +  flightIdentifer.identifier;

                    }
                }

                holder.flight_no.setText(flightNo);
                // Travel time runs from the UTC departure of the first segment's first leg to the
                // UTC arrival of the last segment's last leg, so connection time is included.
                // These timestamps carry a trailing Z, unlike the designator times above. For a
                // one-segment journey, the same segment supplies both ends.
                List<MoveAvailabilityResponseModel.Leg> lastSegmentLegs = selectedFlightListSegments.get(selectedFlightListSegments.size()-1).legs;
                String travelTimeCalculation = Utils.printTimeDifferences(selectedFlightListSegments.get(0).legs.get(0).legInfo.departureTimeUTC,lastSegmentLegs.get(lastSegmentLegs.size()-1).legInfo.arrivalTimeUTC,"yyyy-MM-dd'T'HH:mm:ss'Z'");
                holder.travel_time.setText(travelTimeCalculation);
                // The terminal row is shown when either the first segment's first leg has a
                // departure terminal or the last segment's first leg has an arrival terminal; each
                // side is then shown or hidden on its own.
                if((selectedFlightListSegments.get(0).legs.get(0).legInfo.departureTerminal !=null && !selectedFlightListSegments.get(0).legs.get(0).legInfo.departureTerminal.isEmpty()) || (selectedFlightListSegments.get(selectedFlightListSegments.size()-1).legs.get(0).legInfo.arrivalTerminal!=null && !selectedFlightListSegments.get(selectedFlightListSegments.size()-1).legs.get(0).legInfo.arrivalTerminal.isEmpty())){
                    holder.terminalView_layout.setVisibility(View.VISIBLE);
                    if((selectedFlightListSegments.get(0).legs.get(0).legInfo.departureTerminal !=null && !selectedFlightListSegments.get(0).legs.get(0).legInfo.departureTerminal.isEmpty())){
                        // The label is the terminal string resource, a colon and a space, then the
                        // terminal value from the leg.
                        holder.from_terminal_name.setText(context.getString(R.string.terminal)+": "+selectedFlightListSegments.get(0).legs.get(0).legInfo.departureTerminal);
                        holder.from_terminal_name.setVisibility(View.VISIBLE);
                    }else{
                        holder.from_terminal_name.setVisibility(View.GONE);
                    }
                    if((selectedFlightListSegments.get(selectedFlightListSegments.size()-1).legs.get(0).legInfo.arrivalTerminal!=null && !selectedFlightListSegments.get(selectedFlightListSegments.size()-1).legs.get(0).legInfo.arrivalTerminal.isEmpty())){
                        holder.to_terminal_name.setText(context.getString(R.string.terminal)+": "+selectedFlightListSegments.get(selectedFlightListSegments.size()-1).legs.get(0).legInfo.arrivalTerminal);
                        holder.to_terminal_name.setVisibility(View.VISIBLE);
                    }else{
                        holder.to_terminal_name.setVisibility(View.GONE);
                    }
                }else{
                    // An empty leg list here makes get(0) throw, which the catch below handles,
                    // leaving the terminal views as they were.
                    holder.terminalView_layout.setVisibility(View.GONE);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // Arabic is chosen when either the app language or the device locale equals "ar"; it swaps
        // in the inbound plane icon and the Arabic button labels from the fly-ahead settings,
        // otherwise the outbound icon and English labels. A label is replaced only when the
        // settings value is present and non-empty, so the existing text stays otherwise; if both
        // locales are null, nothing in this block changes.
        try {
            if(Utils.languagelocale!=null || Utils.devicelocale!=null){
                if ("ar".equals(Utils.languagelocale) || "ar".equals(Utils.devicelocale)) {
                    holder.planeimage.setImageResource(R.mipmap.components_icons_inbound_active);
                    if(Utils.flyAHeadSettingDetailsResponseData!=null && Utils.flyAHeadSettingDetailsResponseData.response !=null && Utils.flyAHeadSettingDetailsResponseData.response.data !=null) {
                        if (Utils.flyAHeadSettingDetailsResponseData.response.data.chooseTheFlights != null && Utils.flyAHeadSettingDetailsResponseData.response.data.chooseTheFlights.selectbutton != null && Utils.flyAHeadSettingDetailsResponseData.response.data.chooseTheFlights.selectbutton.ar != null && !Utils.flyAHeadSettingDetailsResponseData.response.data.chooseTheFlights.selectbutton.ar.isEmpty()) {
                            holder.flight_select_text_button.setText(Utils.flyAHeadSettingDetailsResponseData.response.data.chooseTheFlights.selectbutton.ar);
                        }
                        if (Utils.flyAHeadSettingDetailsResponseData.response.data.chooseTheFlights != null && Utils.flyAHeadSettingDetailsResponseData.response.data.chooseTheFlights.removebutton != null && Utils.flyAHeadSettingDetailsResponseData.response.data.chooseTheFlights.removebutton.ar != null && !Utils.flyAHeadSettingDetailsResponseData.response.data.chooseTheFlights.removebutton.ar.isEmpty()) {
                            holder.remove_text.setText(Utils.flyAHeadSettingDetailsResponseData.response.data.chooseTheFlights.removebutton.ar);
                        }
                    }
                } else {
                    holder.planeimage.setImageResource(R.mipmap.components_icons_outbound_active);

                    if(Utils.flyAHeadSettingDetailsResponseData!=null && Utils.flyAHeadSettingDetailsResponseData.response !=null && Utils.flyAHeadSettingDetailsResponseData.response.data !=null) {
                        if (Utils.flyAHeadSettingDetailsResponseData.response.data.chooseTheFlights != null && Utils.flyAHeadSettingDetailsResponseData.response.data.chooseTheFlights.selectbutton != null && Utils.flyAHeadSettingDetailsResponseData.response.data.chooseTheFlights.selectbutton.en != null && !Utils.flyAHeadSettingDetailsResponseData.response.data.chooseTheFlights.selectbutton.en.isEmpty()) {
                            holder.flight_select_text_button.setText(Utils.flyAHeadSettingDetailsResponseData.response.data.chooseTheFlights.selectbutton.en);
                        }
                        if (Utils.flyAHeadSettingDetailsResponseData.response.data.chooseTheFlights != null && Utils.flyAHeadSettingDetailsResponseData.response.data.chooseTheFlights.removebutton != null && Utils.flyAHeadSettingDetailsResponseData.response.data.chooseTheFlights.removebutton.en != null && !Utils.flyAHeadSettingDetailsResponseData.response.data.chooseTheFlights.removebutton.en.isEmpty()) {
                            holder.remove_text.setText(Utils.flyAHeadSettingDetailsResponseData.response.data.chooseTheFlights.removebutton.en);
                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // The logo depends only on the adapter-wide journey index, so every row in one list shows
        // the same logo.
        if(bookingJourneyIndex==0) {
            holder.flight_logo.setImageResource(R.drawable.departure_flight_logo);
        }else{
            holder.flight_logo.setImageResource(R.drawable.arrival_flight_logo);

        }
        // Warning texts follow the same language choice and the same rule: a text is set only when
        // the settings value exists and is non-empty.
        if(Utils.flyAHeadSettingDetailsResponseData!=null && Utils.flyAHeadSettingDetailsResponseData.response !=null && Utils.flyAHeadSettingDetailsResponseData.response.data !=null) {
            if (Utils.languagelocale != null || Utils.devicelocale != null) {
                if ("ar".equals(Utils.languagelocale) || "ar".equals(Utils.devicelocale)) {
                    if(Utils.flyAHeadSettingDetailsResponseData.response.data.infantsnotavailablepopup!=null && Utils.flyAHeadSettingDetailsResponseData.response.data.infantsnotavailablepopup.infantsnotavailable!=null &&
                            Utils.flyAHeadSettingDetailsResponseData.response.data.infantsnotavailablepopup.infantsnotavailable.ar!=null && !Utils.flyAHeadSettingDetailsResponseData.response.data.infantsnotavailablepopup.infantsnotavailable.ar.isEmpty()){
                        holder.infantCountNotAlign.setText(Utils.flyAHeadSettingDetailsResponseData.response.data.infantsnotavailablepopup.infantsnotavailable.ar);
                    }
                    if(Utils.flyAHeadSettingDetailsResponseData.response.data.umnrNotAvailablePopup!=null && Utils.flyAHeadSettingDetailsResponseData.response.data.umnrNotAvailablePopup.umnrNotAvailable!=null &&
                            Utils.flyAHeadSettingDetailsResponseData.response.data.umnrNotAvailablePopup.umnrNotAvailable.ar!=null && !Utils.flyAHeadSettingDetailsResponseData.response.data.umnrNotAvailablePopup.umnrNotAvailable.ar.isEmpty()){
                        holder.UMNRCountNotAlign.setText(Utils.flyAHeadSettingDetailsResponseData.response.data.umnrNotAvailablePopup.umnrNotAvailable.ar);
                    }

                } else {
                    if(Utils.flyAHeadSettingDetailsResponseData.response.data.infantsnotavailablepopup!=null && Utils.flyAHeadSettingDetailsResponseData.response.data.infantsnotavailablepopup.infantsnotavailable!=null &&
                            Utils.flyAHeadSettingDetailsResponseData.response.data.infantsnotavailablepopup.infantsnotavailable.en!=null && !Utils.flyAHeadSettingDetailsResponseData.response.data.infantsnotavailablepopup.infantsnotavailable.en.isEmpty()){
                        holder.infantCountNotAlign.setText(Utils.flyAHeadSettingDetailsResponseData.response.data.infantsnotavailablepopup.infantsnotavailable.en);
                    }
                    if(Utils.flyAHeadSettingDetailsResponseData.response.data.umnrNotAvailablePopup!=null && Utils.flyAHeadSettingDetailsResponseData.response.data.umnrNotAvailablePopup.umnrNotAvailable!=null &&
                            Utils.flyAHeadSettingDetailsResponseData.response.data.umnrNotAvailablePopup.umnrNotAvailable.en!=null && !Utils.flyAHeadSettingDetailsResponseData.response.data.umnrNotAvailablePopup.umnrNotAvailable.en.isEmpty()){
                        holder.UMNRCountNotAlign.setText(Utils.flyAHeadSettingDetailsResponseData.response.data.umnrNotAvailablePopup.umnrNotAvailable.en);
                    }

                }
            }
        }
        // Select handler: it first reads the available infant and UMNR counts from the SSR entries
        // of every leg in the tapped flight, then marks that flight as the only selected one in
        // this list and sets its shortfall flags against the passenger totals kept in Utils.
        holder.flight_select_text_button.setOnClickListener(v -> {
// Counts start at zero, so a flight with no INFT or UMNR entry is treated as having none
// available.
long filghtInfantCount=0,flightUMNRCount=0;
            if (availableFlightsListValue.get(position).segments != null && !availableFlightsListValue.get(position).segments.isEmpty()) {
                for (MoveAvailabilityResponseModel.Segment segment : availableFlightsListValue.get(position).segments) {
                    if (segment.legs != null && !segment.legs.isEmpty()) {
                        for (MoveAvailabilityResponseModel.Leg leg : segment.legs) {
                              if (leg.ssrs != null && !leg.ssrs.isEmpty()) {
                                  for(MoveAvailabilityResponseModel.Ssr ssr:leg.ssrs){
                                      if (ssr.ssrNestCode != null && !ssr.ssrNestCode.isEmpty()) {
                                          // Matching entries overwrite rather than add up, so the
                                          // last matching entry across all segments and legs wins;
                                          // legs listing INFT with 3 and then 1 available give 1.
                                          if(ssr.ssrNestCode.equalsIgnoreCase("INFT")){
                                              filghtInfantCount=ssr.available;
                                          }
                                          if(ssr.ssrNestCode.equalsIgnoreCase("UMNR")){
                                              flightUMNRCount=ssr.available;
                                          }
                                      }
                                  }
                              }
                        }
                    }
                }
            }
            // Only the tapped position gets the selection flag; every other row has selection and
            // both shortfall flags cleared, so at most one flight in this list stays selected
            // after a tap.
            for(int i=0;i<availableFlightsListValue.size();i++){
                if(position==i) {
                    availableFlightsListValue.get(i).isFlyAHeadFlightSelected = true;

                    if (Utils.totalSelectedInfantCount > 0) {
                        // The two tests together amount to a strictly greater total: 2 infants
                        // against 1 available sets the flag, while 2 against 2 or 1 against 3
                        // clears it. A total of zero always clears it.
                        if ((Utils.totalSelectedInfantCount != filghtInfantCount && Utils.totalSelectedInfantCount >= filghtInfantCount)) {
                            availableFlightsListValue.get(i).isInfantCountNotAvailableForSelectFlight = true;
                        }else {
                            availableFlightsListValue.get(i).isInfantCountNotAvailableForSelectFlight = false;
                        }
                    }else{
                        availableFlightsListValue.get(i).isInfantCountNotAvailableForSelectFlight = false;
                    }

                    if (Utils.totalSelectedUMNRCount > 0) {
                        // Same rule for UMNR passengers: the flag is set only when the selected
                        // total is greater than the available count.
                        if ((Utils.totalSelectedUMNRCount != flightUMNRCount && Utils.totalSelectedUMNRCount >= flightUMNRCount)) {
                            availableFlightsListValue.get(i).isUMNRCountNotAvailableForSelectFlight = true;}
                        else {
                            availableFlightsListValue.get(i).isUMNRCountNotAvailableForSelectFlight = false;
                        }
                    }else{
                        availableFlightsListValue.get(i).isUMNRCountNotAvailableForSelectFlight = false;
                    }
                }
                else {
                    availableFlightsListValue.get(i).isFlyAHeadFlightSelected=false;
                    availableFlightsListValue.get(i).isInfantCountNotAvailableForSelectFlight=false;
                    availableFlightsListValue.get(i).isUMNRCountNotAvailableForSelectFlight=false;
                }
            }
            // This loop can only enable proceed; disabling happens in onBindViewHolder when
            // notifyDataSetChanged rebinds the rows and the full result is non-empty.
            for(int m=0;m<availableFlightsListValue.size();m++){
                if(availableFlightsListValue.get(m).isFlyAHeadFlightSelected) {
                    if (!availableFlightsListValue.get(m).isInfantCountNotAvailableForSelectFlight && !availableFlightsListValue.get(m).isUMNRCountNotAvailableForSelectFlight) {
                        context.proceedTextTotalLayout.setEnabled(true);
                        context.proceedTextTotalLayout.setClickable(true);
                        context.proceed_textValue.setTextColor(context.getResources().getColor(R.color.dark_blue_color));
                    }
                }
            }
                    // Rebinding every row refreshes the buttons, backgrounds and warnings of the
                    // newly selected row and of any row that lost its selection.
                    notifyDataSetChanged();
                }
        );
        // Remove handler clears only the selection flag; the shortfall flags stay, but each check
        // of them also requires the selection flag, and the next tap on select resets them. The
        // rebind then greys out proceed if no valid selection remains in the full result.
        holder.delete_flight_button_layout.setOnClickListener(v -> {
            try{
                // Uses the position captured when this row was bound, not the holder's current
                // adapter position.
                availableFlightsListValue.get(position).isFlyAHeadFlightSelected = false;
                notifyDataSetChanged();

            }catch (Exception e){
                e.printStackTrace();
            }
        });
    }
    /*********************************************************************************************************************
     this below method is used to get item count of total listSize
     ********************************************************************************************************************/

    @Override
    public int getItemCount() {
        // One row per candidate flight in this list; a null list would throw here.
        return availableFlightsListValue.size();
    }
    /********************************************************************************************************
     this private below method is used for make json object and trigger moveJourney api
     ********************************************************************************************************/

    private void getMoveJourneyApiCall(List<MoveAvailabilityResponseModel.ValueElement> availableFlightsListValue){
        // Every failure inside this block is printed and nothing is sent.
        try {
            // Endpoint comes from the shared CONSTATNTS class.
            String conversionURL = CONSTATNTS.moveJourneyApi;
            JSONObject requestObject = new JSONObject();
            FlyAHeadMoveJourneyRequestModel requestModel = new FlyAHeadMoveJourneyRequestModel();
            List<FlyAHeadMoveJourneyRequestModel.Request> requestList = new ArrayList<>();
            // One request entry is built for each selected flight in the given list, and each uses
            // the adapter's booked journey key as fromJourneyKey.
            for (MoveAvailabilityResponseModel.ValueElement valueElement : availableFlightsListValue) {
                if(valueElement.isFlyAHeadFlightSelected) {
                    FlyAHeadMoveJourneyRequestModel.Request addRequest = requestModel.new Request();
                    addRequest.fromJourneyKey = bookingJourneyKey;
                    addRequest.journeyKey = valueElement.journeyKey;
                    // The fare key is the first fare with a non-empty fareAvailabilityKey; if
                    // there is none, fareKey keeps the request model's default.
                    if (valueElement.fares != null && !valueElement.fares.isEmpty()) {
                        for (MoveAvailabilityResponseModel.FluffyFare fare : valueElement.fares) {
                            if (fare.fareAvailabilityKey != null && !fare.fareAvailabilityKey.isEmpty()) {
                                addRequest.fareKey = fare.fareAvailabilityKey;
                                break;
                            }
                        }
                    }
                    // Move options are sent as zero or false for every entry.
                    addRequest.moveType = 0L;
                    addRequest.changeReasonCode = 0L;
                    addRequest.ignoreClosedFlightStatus = false;
                    addRequest.ignoreLiftStatus = 0L;
                    addRequest.inventoryControlType = 0L;
                    requestList.add(addRequest);
                }
            }
            requestModel.request = requestList;

            // The model is turned into JSON text and then into a JSONObject because the request
            // client takes a JSONObject body.
            String requestData = new Gson().toJson(requestModel);
            requestObject = new JSONObject(requestData);
            // The progress dialog opens only after the body is built, so an earlier exception
            // leaves no dialog open; the listener callbacks close it.
            context.displayDialog(context);
            // The trailing "moveJourneyApi" tag is the value the listener's callbacks check with
            // equalsIgnoreCase to recognise this response.
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(conversionURL, requestObject, "POST", context, listener, "FlyAHeadFlightSelectionActivity", "moveJourneyApi");
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}

/*
 * Builds the outer list of a flight-change screen, with one row per availability result. Each row
 * is titled as the departing or the returning flight and holds a nested list of alternative
 * flights. On bind it takes the first eligible SSR code from the settings response held statically
 * in Utils. It then walks the row's trips, markets, journeys, segments, legs and SSRs, and keeps
 * only journeys where some leg offers that SSR with a positive count. Kept journeys go to a nested
 * FlyAHeadFlightSelectionAdapter; rows with none show a panel whose title and description come
 * from the same settings, in Arabic or English.
 */
package com.gardania.jazeeraairways.Adapters;

import static com.gardania.jazeeraairways.Utils.Utils.devicelocale;
import static com.gardania.jazeeraairways.Utils.Utils.flyAHeadSettingDetailsResponseData;
import static com.gardania.jazeeraairways.Utils.Utils.languagelocale;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gardania.jazeeraairways.Activities.FlyAHeadFlightSelectionActivity;
import com.gardania.jazeeraairways.Models.FlyAHeadAvailableFlightsValue;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.Models.MoveAvailabilityResponseModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.AppController;

import java.util.ArrayList;
import java.util.List;

public class FlyAHeadTripTypeNameAdapter extends RecyclerView.Adapter<FlyAHeadTripTypeNameAdapter.ViewHolder> {
    /**
     * The hosting activity, used for resources, layout managers and the nested adapters.
     */
    private FlyAHeadFlightSelectionActivity context;
    /**
     * One entry per searched journey. Its size sets the row count, and bind positions index into
     * it.
     */
    private List<MoveAvailabilityResponseModel.Result> journeyFlightResultsData;
    /**
     * The journeys of the current booking. Only indices 0 and 1 are read, to pick the journey key
     * handed to each nested adapter.
     */
    private List<Journeys> totalBookingJourneys;

    /**
     * Holds only the nested adapter created by the most recent bind, because each bind replaces
     * it.
     */
    FlyAHeadFlightSelectionAdapter flyAHeadFlightSelectionAdapter;
    private List<MoveAvailabilityResponseModel.Result> listOfAvailableFlightsData = new ArrayList<>();
    /**
     * Shared by every bind and reset at the start of each one, so the code from one row never
     * carries into the next.
     */
    String flyAHeadSsrCode;

    public FlyAHeadTripTypeNameAdapter(FlyAHeadFlightSelectionActivity context, List<MoveAvailabilityResponseModel.Result> journeyFlightResultsData, List<Journeys> totalBookingJourneys) {
        flyAHeadSsrCode = "";
        this.context = context;
        this.journeyFlightResultsData = journeyFlightResultsData;
        this.totalBookingJourneys = totalBookingJourneys;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.fly_a_head_seleted_trip_type_recycler_view, parent, false);
        return new ViewHolder(v);
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
        // Fonts are set on every bind, so a recycled holder always gets the same typefaces.
        holder.selectedTripTypeText.setTypeface(AppController.mediumFont);
        holder.no_earlier_flights_text_view.setTypeface(AppController.mediumFont);
        holder.no_earlier_flights_notice_text.setTypeface(AppController.regularFont);
        // A recycled holder may still show the panel or the nested list of an earlier row, so both
        // are cleared before the row is rebuilt.
        holder.no_available_flights_layout.setVisibility(View.GONE);
        holder.fly_a_head_available_flights_recyclerView.setAdapter(null);
        flyAHeadSsrCode = "";
        // Only the first code the collection yields is used, and the loop breaks at once. With no
        // settings or an empty code list, the code stays at the value reset just above.
        if (flyAHeadSettingDetailsResponseData != null && flyAHeadSettingDetailsResponseData.response != null && flyAHeadSettingDetailsResponseData.response.data != null && flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes != null && !flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes.isEmpty()){
            for (String ssr_key : flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes){
                flyAHeadSsrCode = ssr_key;
                break;
            }
        }
        // Results with no trips skip filtering and go straight to the no-flights branch below.
        if (journeyFlightResultsData.get(i).trips != null && !journeyFlightResultsData.get(i).trips.isEmpty()) {
            // Collects the qualifying journeys of this row across all of its trips and markets,
            // together with the journey type they belong to.
            FlyAHeadAvailableFlightsValue flyAHeadAvailableFlightsValue = new FlyAHeadAvailableFlightsValue();
            for (int o = 0; o < journeyFlightResultsData.get(i).trips.size(); o++) {
                if (journeyFlightResultsData.get(i).trips.get(o).journeysAvailableByMarket != null && !journeyFlightResultsData.get(i).trips.get(o).journeysAvailableByMarket.isEmpty()) {
                    for (int k = 0; k < journeyFlightResultsData.get(i).trips.get(o).journeysAvailableByMarket.size(); k++) {
                        if (journeyFlightResultsData.get(i).trips.get(o).journeysAvailableByMarket.get(k).value != null && !journeyFlightResultsData.get(i).trips.get(o).journeysAvailableByMarket.get(k).value.isEmpty()) {
                            for (int m = 0; m < journeyFlightResultsData.get(i).trips.get(o).journeysAvailableByMarket.get(k).value.size(); m++) {
                                try {
                                    // Only flights with the fly-ahead SSR still available on some leg are listed
                                    boolean flyAHeadAvailable = false;
                                    if (journeyFlightResultsData.get(i).trips.get(o).journeysAvailableByMarket.get(k).value.get(m).segments != null && !journeyFlightResultsData.get(i).trips.get(o).journeysAvailableByMarket.get(k).value.get(m).segments.isEmpty()) {
                                        for (int j = 0; j < journeyFlightResultsData.get(i).trips.get(o).journeysAvailableByMarket.get(k).value.get(m).segments.size(); j++) {
                                            if (journeyFlightResultsData.get(i).trips.get(o).journeysAvailableByMarket.get(k).value.get(m).segments.get(j).legs != null && !journeyFlightResultsData.get(i).trips.get(o).journeysAvailableByMarket.get(k).value.get(m).segments.get(j).legs.isEmpty()) {
                                                for (int g = 0; g < journeyFlightResultsData.get(i).trips.get(o).journeysAvailableByMarket.get(k).value.get(m).segments.get(j).legs.size(); g++) {
                                                    if (journeyFlightResultsData.get(i).trips.get(o).journeysAvailableByMarket.get(k).value.get(m).segments.get(j).legs.get(g).ssrs != null && !journeyFlightResultsData.get(i).trips.get(o).journeysAvailableByMarket.get(k).value.get(m).segments.get(j).legs.get(g).ssrs.isEmpty()) {
                                                        for (int f = 0; f < journeyFlightResultsData.get(i).trips.get(o).journeysAvailableByMarket.get(k).value.get(m).segments.get(j).legs.get(g).ssrs.size(); f++) {
                                                            // Matches the SSR code ignoring case and needs a
                                                            // count above zero. The break leaves only the SSR
                                                            // loop; the outer loops keep scanning, but the flag
                                                            // stays true.
                                                            if (journeyFlightResultsData.get(i).trips.get(o).journeysAvailableByMarket.get(k).value.get(m).segments.get(j).legs.get(g).ssrs.get(f).ssrNestCode != null && journeyFlightResultsData.get(i).trips.get(o).journeysAvailableByMarket.get(k).value.get(m).segments.get(j).legs.get(g).ssrs.get(f).ssrNestCode.equalsIgnoreCase(flyAHeadSsrCode) && journeyFlightResultsData.get(i).trips.get(o).journeysAvailableByMarket.get(k).value.get(m).segments.get(j).legs.get(g).ssrs.get(f).available > 0) {
                                                                flyAHeadAvailable = true;
                                                                break;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    if (!flyAHeadAvailable){
                                        continue;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                flyAHeadAvailableFlightsValue.AvailableFlightsValue.add(journeyFlightResultsData.get(i).trips.get(o).journeysAvailableByMarket.get(k).value.get(m));
                                // With more than one result, the position decides the type: row 0
                                // is the first journey and any later row the second. For example,
                                // with two results, row 1 becomes "secondJourney" and is later
                                // matched to booking journey index 1. With one result, the static
                                // flag Utils.isFirstJourneyFlyAHeadSelected decides instead.
                                if (journeyFlightResultsData.size() > 1) {
                                    if (i == 0) {
                                        flyAHeadAvailableFlightsValue.isJourneyType = "firstJourney";
                                    } else {
                                        flyAHeadAvailableFlightsValue.isJourneyType = "secondJourney";
                                    }
                                } else {
                                    if (Utils.isFirstJourneyFlyAHeadSelected) {
                                        flyAHeadAvailableFlightsValue.isJourneyType = "firstJourney";
                                    } else {
                                        flyAHeadAvailableFlightsValue.isJourneyType = "secondJourney";
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // isJourneyType is set only when a journey was added, so it is read only inside this
            // non-empty check.
            if (flyAHeadAvailableFlightsValue.AvailableFlightsValue != null && !flyAHeadAvailableFlightsValue.AvailableFlightsValue.isEmpty()) {
                // The body does not use l. It runs once for each booking journey and rebuilds the
                // same nested list, and nothing is set up if totalBookingJourneys is empty.
                for (int l = 0; l < totalBookingJourneys.size(); l++) {
                    if (flyAHeadAvailableFlightsValue.isJourneyType.equalsIgnoreCase("firstJourney")) {
                        holder.selectedTripTypeText.setText(context.getResources().getString(R.string.choose_your_departing_flight_text));
                        holder.fly_a_head_available_flights_recyclerView.setLayoutManager(new LinearLayoutManager(context));
                        // The first journey pairs with booking journey 0 and index 0. Both values,
                        // the full result list and the filtered journeys go to the nested adapter.
                        flyAHeadFlightSelectionAdapter = new FlyAHeadFlightSelectionAdapter(context, totalBookingJourneys.get(0).journeyKey, journeyFlightResultsData, flyAHeadAvailableFlightsValue.AvailableFlightsValue, 0);
                        holder.fly_a_head_available_flights_recyclerView.setAdapter(flyAHeadFlightSelectionAdapter);
                    } else if (flyAHeadAvailableFlightsValue.isJourneyType.equalsIgnoreCase("secondJourney")) {
                        holder.selectedTripTypeText.setText(context.getResources().getString(R.string.choose_your_returning_flight_text));
                        holder.fly_a_head_available_flights_recyclerView.setLayoutManager(new LinearLayoutManager(context));
                        // Needs totalBookingJourneys to hold at least two entries, or get(1)
                        // throws IndexOutOfBoundsException.
                        flyAHeadFlightSelectionAdapter = new FlyAHeadFlightSelectionAdapter(context, totalBookingJourneys.get(1).journeyKey, journeyFlightResultsData, flyAHeadAvailableFlightsValue.AvailableFlightsValue, 1);
                        holder.fly_a_head_available_flights_recyclerView.setAdapter(flyAHeadFlightSelectionAdapter);
                    }
                }
            } else {
                // Here the title follows the row position only, unlike the no-trips branch below,
                // which also reads the static selection flags.
                if (i == 0) {
                    holder.selectedTripTypeText.setText(context.getResources().getString(R.string.choose_your_departing_flight_text));
                } else {
                    holder.selectedTripTypeText.setText(context.getResources().getString(R.string.choose_your_returning_flight_text));
                }
                holder.no_available_flights_layout.setVisibility(View.VISIBLE);
            }
        } else {
            if (journeyFlightResultsData.size() > 1) {
                if (i == 0) {
                    holder.selectedTripTypeText.setText(context.getResources().getString(R.string.choose_your_departing_flight_text));
                } else {
                    holder.selectedTripTypeText.setText(context.getResources().getString(R.string.choose_your_returning_flight_text));
                }
            } else {
                // With a single result, the static flags pick the title. If neither flag is set,
                // the title text is left unchanged.
                if (Utils.isFirstJourneyFlyAHeadSelected) {
                    holder.selectedTripTypeText.setText(context.getResources().getString(R.string.choose_your_departing_flight_text));
                } else if (Utils.isSecondJourneyFlyAHeadSelected) {
                    holder.selectedTripTypeText.setText(context.getResources().getString(R.string.choose_your_returning_flight_text));
                }
            }

            // The layout is set back to GONE at the start of every bind, so it shows only for
            // rows without flights.
            holder.no_available_flights_layout.setVisibility(View.VISIBLE);
        }
        try {
            // Needs at least one non-null locale. Arabic is used when either the app language or
            // the device locale is "ar", and English otherwise.
            if (Utils.flyAHeadSettingDetailsResponseData != null && flyAHeadSettingDetailsResponseData.response != null && flyAHeadSettingDetailsResponseData.response.data != null && flyAHeadSettingDetailsResponseData.response.data.flightUnavailableErrorMsg != null && (languagelocale != null || devicelocale != null)) {
                if ("ar".equals(languagelocale) || "ar".equals(devicelocale)) {
                    // Each text is set only when its localized value is present and non-empty;
                    // otherwise the view keeps its current text. This runs for every row, whether
                    // or not the panel is visible.
                    if (Utils.flyAHeadSettingDetailsResponseData.response.data.flightUnavailableErrorMsg.errorTitle != null && Utils.flyAHeadSettingDetailsResponseData.response.data.flightUnavailableErrorMsg.errorTitle.ar != null && !flyAHeadSettingDetailsResponseData.response.data.flightUnavailableErrorMsg.errorTitle.ar.isEmpty()) {
                        holder.no_earlier_flights_text_view.setText(Utils.flyAHeadSettingDetailsResponseData.response.data.flightUnavailableErrorMsg.errorTitle.ar);
                    }
                    if (Utils.flyAHeadSettingDetailsResponseData.response.data.flightUnavailableErrorMsg.description != null && Utils.flyAHeadSettingDetailsResponseData.response.data.flightUnavailableErrorMsg.description.ar != null && !flyAHeadSettingDetailsResponseData.response.data.flightUnavailableErrorMsg.description.ar.isEmpty()) {
                        holder.no_earlier_flights_notice_text.setText(Utils.flyAHeadSettingDetailsResponseData.response.data.flightUnavailableErrorMsg.description.ar);
                    }
                } else {
                    if (Utils.flyAHeadSettingDetailsResponseData.response.data.flightUnavailableErrorMsg.errorTitle != null && Utils.flyAHeadSettingDetailsResponseData.response.data.flightUnavailableErrorMsg.errorTitle.en != null && !flyAHeadSettingDetailsResponseData.response.data.flightUnavailableErrorMsg.errorTitle.en.isEmpty()) {
                        holder.no_earlier_flights_text_view.setText(Utils.flyAHeadSettingDetailsResponseData.response.data.flightUnavailableErrorMsg.errorTitle.en);
                    }
                    if (Utils.flyAHeadSettingDetailsResponseData.response.data.flightUnavailableErrorMsg.description != null && Utils.flyAHeadSettingDetailsResponseData.response.data.flightUnavailableErrorMsg.description.en != null && !flyAHeadSettingDetailsResponseData.response.data.flightUnavailableErrorMsg.description.en.isEmpty()) {
                        holder.no_earlier_flights_notice_text.setText(Utils.flyAHeadSettingDetailsResponseData.response.data.flightUnavailableErrorMsg.description.en);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the list held by this adapter, the same one that drives getItemCount and binding.
     */
    public List<MoveAvailabilityResponseModel.Result> getFlyAHeadMoveAvailabilityResponseListData() {
        return journeyFlightResultsData;
    }

    @Override
    public int getItemCount() {
        // One row per availability result, so positions 0 and 1 are the departing and returning
        // rows when there are two.
        return journeyFlightResultsData.size();
    }

    /**
     * Looks up the row's views once, when the holder is created, so binding can reuse them across
     * recycled rows.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView selectedTripTypeText, no_earlier_flights_text_view, no_earlier_flights_notice_text;
        RecyclerView fly_a_head_available_flights_recyclerView;
        LinearLayout no_available_flights_layout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            selectedTripTypeText = itemView.findViewById(R.id.chooseFlightText);
            no_available_flights_layout = itemView.findViewById(R.id.no_available_flights_layout);
            fly_a_head_available_flights_recyclerView = itemView.findViewById(R.id.fly_a_head_available_flights_recyclerView);
            no_earlier_flights_text_view = itemView.findViewById(R.id.no_earlier_flights_text_view);
            no_earlier_flights_notice_text = itemView.findViewById(R.id.no_earlier_flights_notice_text);


        }
    }
}

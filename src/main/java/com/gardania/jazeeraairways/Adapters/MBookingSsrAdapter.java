/*
 * Builds its row list once in the constructor, then draws each row and routes taps to the
 * listener. The constructor picks journey or segment rows from the title, filters packages by
 * bundle keys, and parses leg availability for type 2. It then reports the booked total of all
 * rows through totalPrice before any row is drawn. Binding and the total both use bookedAmount,
 * which matches services already on the booking to the row's key by SSR code. On a tap, onAdd
 * looks up the missing journey key, segment key or leg index in the booking's journeys before
 * calling back.
 */
package com.gardania.jazeeraairways.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.gardania.jazeeraairways.Models.Booking;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.Models.SsrAvailabilityv2;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.AppController;

import java.util.ArrayList;
import java.util.List;

/**
 * The flights of a booking on which one extra can be added in manage booking, one row per flight
 * with its route, the amount already booked on it and an add button.
 * <p>
 * Type 1 is built with the extra's title. Extras sold per journey (baggage, hand baggage,
 * cross-airline baggage, meet and assist, visa support, special assistance, non-standard baggage
 * and packages) list the journeys, the others list the segments. Type 2 (meals and the rest) lists
 * the segments and gets the SSR availability JSON instead of a title; its add button reports the
 * position of the segment's leg in that availability, which the meal screen reads.
 */
public class MBookingSsrAdapter extends RecyclerView.Adapter<MBookingSsrAdapter.ViewHolder> {

    /**
     * Callbacks to the screen that opens the extra's picker. onClickOfAdd takes both a journey and
     * a segment key; the one the row lacks is looked up in the booking and sent as an empty string
     * when it is not found.
     */
    public interface onClickOfAdd {
        void onClickOfAdd(String origin, String destination, int segPosition, String bundleJourneyKey, String segmentKey);

        void onClickOfAddMeal(String origin, String destination, String segmentKey, int addSectorPosition);

        /**
         * Called once, from the constructor, with the sum of the booked amounts of all rows.
         */
        void totalPrice(float total_price);
    }

    private final Context context;
    /**
     * Null becomes an empty list, so segment rows give a count of 0 instead of failing.
     */
    private final List<SsrAvailabilityv2.SegmentSsr> segmentSsrs;
    private final Booking booking;
    /**
     * Services already on the booking, with code, price, passenger key and journey or segment key.
     * Only bookedAmount reads them; null becomes an empty list.
     */
    private final List<Journeys.Ssrs> avlblSsrs;
    /**
     * Must not be null: the constructor calls totalPrice on it without a check.
     */
    private final onClickOfAdd listener;
    private final int type;
    private final String title;
    /**
     * The adapter's own list, filled in the constructor, so filtering packages never changes the
     * caller's list.
     */
    private final List<SsrAvailabilityv2.JourneySSr> journeySSrs = new ArrayList<>();
    private final List<Booking.Passenger> passengers;
    /**
     * Fixed at construction. It picks both the list the rows come from and the key that
     * bookedAmount matches on.
     */
    private final boolean isJourneyRows;
    /**
     * Leg availability parsed from the type-2 JSON, kept in its own order; legPosition returns
     * indexes into it. It stays empty for type 1 or when parsing fails.
     */
    private List<SsrAvailabilityv2.LegSsr> legSsrs = new ArrayList<>();

    public MBookingSsrAdapter(Context context, List<SsrAvailabilityv2.SegmentSsr> segmentSsrs, Booking booking,
                              List<Journeys.Ssrs> avlblSsrs, onClickOfAdd listener, int type, String titleOrTravelData,
                              List<SsrAvailabilityv2.JourneySSr> journeySSrs, List<Booking.Passenger> passengers,
                              List<String> bundleJourneyKeys) {
        this.context = context;
        this.segmentSsrs = segmentSsrs != null ? segmentSsrs : new ArrayList<>();
        this.booking = booking;
        this.avlblSsrs = avlblSsrs != null ? avlblSsrs : new ArrayList<>();
        this.listener = listener;
        this.type = type;
        this.passengers = passengers;
        // Type 1 takes the string as the title. Any other type parses it as JSON and keeps an
        // empty title, so no title check in onAdd or bookedAmount can match.
        if (type == 1) {
            this.title = titleOrTravelData;
        } else {
            this.title = "";
            try {
                MealsModel travelData = new Gson().fromJson(titleOrTravelData, MealsModel.class);
                if (travelData != null && travelData.data != null && travelData.data.ssrAvailabilityv2 != null
                        && travelData.data.ssrAvailabilityv2.legSsrs != null) {
                    legSsrs = travelData.data.ssrAvailabilityv2.legSsrs;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (journeySSrs != null) {
            // Packages are offered only on the journeys that have a bundle fare.
            if (type == 1 && context.getString(R.string.Packages_text).equalsIgnoreCase(title)) {
                for (SsrAvailabilityv2.JourneySSr journeySSr : journeySSrs) {
                    // The contains check drops a journey that appears twice in the input. Null
                    // bundle keys leave the package list empty.
                    if (bundleJourneyKeys != null && bundleJourneyKeys.contains(journeySSr.journeyKey)
                            && !this.journeySSrs.contains(journeySSr)) {
                        this.journeySSrs.add(journeySSr);
                    }
                }
            } else {
                // Every other extra takes all the journeys as given, duplicates included.
                this.journeySSrs.addAll(journeySSrs);
            }
        }
        // Set before the loop because getItemCount and bookedAmount both read it. A blank final
        // read before this assignment would be false and count the segments instead.
        isJourneyRows = type == 1 && isJourneyTitle(title);
        // Example: two rows with booked amounts 5.0 and 7.5 give the listener 12.5. No rows give
        // 0.
        float total = 0;
        for (int i = 0; i < getItemCount(); i++) {
            total += bookedAmount(i);
        }
        listener.totalPrice(total);
    }

    /**
     * A case-insensitive match against the localized string resources, so the title must be passed
     * in the language the app's resources resolve to.
     */
    private boolean isJourneyTitle(String title) {
        return title.equalsIgnoreCase(context.getString(R.string.baggage))
                || title.equalsIgnoreCase(context.getString(R.string.extra_handBaggage_text))
                || title.equalsIgnoreCase(context.getString(R.string.crossAirLineBaggage))
                || title.equalsIgnoreCase(context.getString(R.string.Meet_And_Assist))
                || title.equalsIgnoreCase(context.getString(R.string.Visa_Delivery_AndImmigration_support))
                || title.equalsIgnoreCase(context.getString(R.string.Special_Assistance))
                || title.equalsIgnoreCase(context.getString(R.string.non_standard_baggage_text))
                || title.equalsIgnoreCase(context.getString(R.string.Packages_text));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mbooking_adapter_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AppController.getInstance().loadFonts();
        holder.from_station_code.setTypeface(AppController.mediumFont);
        holder.to_station_code.setTypeface(AppController.mediumFont);
        holder.add_lounge.setTypeface(AppController.mediumFont);
        final String origin, destination, key;
        if (isJourneyRows) {
            SsrAvailabilityv2.JourneySSr journeySSr = journeySSrs.get(position);
            origin = journeySSr.journeyDetails.origin;
            destination = journeySSr.journeyDetails.destination;
            key = journeySSr.journeyKey;
        } else {
            SsrAvailabilityv2.SegmentSsr segmentSsr = segmentSsrs.get(position);
            origin = segmentSsr.segmentDetails.origin;
            destination = segmentSsr.segmentDetails.destination;
            key = segmentSsr.segmentKey;
        }
        holder.from_station_code.setText(origin);
        holder.to_station_code.setText(destination);

        // Recomputed on every bind by the same rule as the constructor's total. Zero or less hides
        // the amount line rather than showing a zero price.
        float amount = bookedAmount(position);
        if (amount > 0) {
            holder.totaltxt.setVisibility(View.VISIBLE);
            holder.totaltxt.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(amount)));
        } else {
            holder.totaltxt.setVisibility(View.GONE);
        }

        // Origin, destination and key are captured at bind time. The position is read at tap time,
        // so onAdd gets the row's current index.
        holder.lounge_layout.setOnClickListener(v -> onAdd(holder.getAdapterPosition(), origin, destination, key));
        holder.add_lounge.setOnClickListener(v -> onAdd(holder.getAdapterPosition(), origin, destination, key));
    }

    private void onAdd(int position, String origin, String destination, String key) {
        // NO_POSITION (-1) means the row is being removed or laid out, so the tap is dropped.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        if (type == 1) {
            // Duty free and seats are chosen per segment on their own screens, which the
            // activity opens from its meal-style callback.
            if (title.equalsIgnoreCase(context.getString(R.string.Duty_free))
                    || title.equalsIgnoreCase(context.getString(R.string.seat_selection))) {
                // These titles use the meal-style callback even for type 1, with the row position
                // as the last argument.
                listener.onClickOfAddMeal(origin, destination, key, position);
            } else if (isJourneyRows) {
                // Journey rows send the journey key and the first segment key of that journey, or
                // an empty string when the booking lacks it.
                listener.onClickOfAdd(origin, destination, position, key, firstSegmentKey(key));
            } else {
                // Segment rows send the key of the journey that holds the segment, or an empty
                // string.
                listener.onClickOfAdd(origin, destination, position, journeyKeyOfSegment(key), key);
            }
        } else {
            // Type 2 sends an index into legSsrs rather than the row position.
            listener.onClickOfAddMeal(origin, destination, key, legPosition(origin, destination, key, position));
        }
    }

    /**
     * Position in the availability's leg list of the first leg of this segment, matched by leg key
     * and route; the row position when there is none.
     */
    private int legPosition(String origin, String destination, String segmentKey, int position) {
        // Collects the leg keys of every booking segment whose key equals the row's key, ignoring
        // case.
        List<String> legKeys = new ArrayList<>();
        if (booking != null && booking.journeys != null) {
            for (Journeys journey : booking.journeys) {
                for (Journeys.segments segment : journey.segments) {
                    if (segmentKey != null && segmentKey.equalsIgnoreCase(segment.segmentKey) && segment.legsArray != null) {
                        for (Journeys.Legs leg : segment.legsArray) {
                            legKeys.add(leg.legKey);
                        }
                    }
                }
            }
        }
        // First pass matches by leg key. For a segment with two legs, it returns whichever comes
        // first in legSsrs order.
        for (int i = 0; i < legSsrs.size(); i++) {
            SsrAvailabilityv2.LegSsr legSsr = legSsrs.get(i);
            if (legKeys.contains(legSsr.legKey)) {
                return i;
            }
        }
        // Second pass runs only when no key matched: it takes the first leg with the same origin
        // and destination, compared case-sensitively. Example: a row from A to B with no key match
        // returns the index of the first A-to-B leg.
        for (int i = 0; i < legSsrs.size(); i++) {
            SsrAvailabilityv2.LegSsr legSsr = legSsrs.get(i);
            if (legSsr.legDetails != null && origin.equals(legSsr.legDetails.origin) && destination.equals(legSsr.legDetails.destination)) {
                return i;
            }
        }
        // Last fallback, which is always taken when legSsrs is empty. The caller then gets a row
        // index, not a leg index.
        return position;
    }

    /**
     * Returns the first segment of the first journey whose key matches, ignoring case. It returns
     * an empty string when nothing matches or that journey has no segments.
     */
    private String firstSegmentKey(String journeyKey) {
        if (booking != null && booking.journeys != null) {
            for (Journeys journey : booking.journeys) {
                if (journey.journeyKey != null && journey.journeyKey.equalsIgnoreCase(journeyKey)
                        && journey.segments != null && !journey.segments.isEmpty()) {
                    return journey.segments.get(0).segmentKey;
                }
            }
        }
        return "";
    }

    /**
     * Reverse lookup: returns the journey holding the first segment whose key matches, ignoring
     * case.
     */
    private String journeyKeyOfSegment(String segmentKey) {
        if (booking != null && booking.journeys != null) {
            for (Journeys journey : booking.journeys) {
                for (Journeys.segments segment : journey.segments) {
                    if (segment.segmentKey != null && segment.segmentKey.equalsIgnoreCase(segmentKey)) {
                        return journey.journeyKey;
                    }
                }
            }
        }
        return "";
    }

    /**
     * Sum of the prices of the services already on the booking that this row offers, for the
     * row's journey or segment and for passengers of the booking.
     */
    private float bookedAmount(int position) {
        // Codes of the services this row offers. A service on the booking counts only if its code
        // is in this list.
        List<String> codes = new ArrayList<>();
        String journeyKey = null, segmentKey = null;
        List<SsrAvailabilityv2.Meals> offered;
        if (isJourneyRows) {
            journeyKey = journeySSrs.get(position).journeyKey;
            offered = journeySSrs.get(position).ssrs;
        } else {
            segmentKey = segmentSsrs.get(position).segmentKey;
            offered = segmentSsrs.get(position).ssrs;
        }
        if (offered != null) {
            for (SsrAvailabilityv2.Meals meals : offered) {
                codes.add(meals.ssrCode);
            }
        }
        // For the seat title the code "seat" is added as well, so booked entries with that code
        // count toward the row.
        if (type == 1 && title.equalsIgnoreCase(context.getString(R.string.seat_selection))) {
            codes.add("seat");
        }
        float amount = 0;
        for (Journeys.Ssrs ssr : avlblSsrs) {
            // Skips entries without a code, entries with a code this row does not offer, and
            // entries for a passenger not on the given list.
            if (ssr.ssrCode == null || !codes.contains(ssr.ssrCode) || !isBookingPassenger(ssr.passengerKey)) {
                continue;
            }
            // Journey rows match on journey key and segment rows on segment key, both ignoring
            // case; an entry with a null key never matches. Example: offered codes X and Y, with X
            // at 4.0 on this segment and Y at 3.0 on another, give 4.0.
            boolean sameFlight = journeyKey != null ? journeyKey.equalsIgnoreCase(ssr.journeyKey)
                    : segmentKey != null && segmentKey.equalsIgnoreCase(ssr.segmentKey);
            if (sameFlight) {
                amount += ssr.price;
            }
        }
        return amount;
    }

    /**
     * Counts every entry when there is no passenger list, the list is empty, or the entry has no
     * passenger key. Otherwise the key must match a passenger, ignoring case.
     */
    private boolean isBookingPassenger(String passengerKey) {
        if (passengers == null || passengers.isEmpty() || passengerKey == null) {
            return true;
        }
        for (Booking.Passenger passenger : passengers) {
            if (passengerKey.equalsIgnoreCase(passenger.key)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getItemCount() {
        // Must pick the same list as bind and bookedAmount, which index it by position.
        return isJourneyRows ? journeySSrs.size() : segmentSsrs.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView add_lounge, from_station_code, to_station_code, totaltxt;
        ImageView flight_icon;
        LinearLayout lounge_layout;

        ViewHolder(View itemView) {
            super(itemView);
            add_lounge = (TextView) itemView.findViewById(R.id.add_lounge);
            from_station_code = (TextView) itemView.findViewById(R.id.from_station_code);
            to_station_code = (TextView) itemView.findViewById(R.id.to_station_code);
            totaltxt = (TextView) itemView.findViewById(R.id.totaltxt);
            flight_icon = (ImageView) itemView.findViewById(R.id.flight_icon);
            lounge_layout = (LinearLayout) itemView.findViewById(R.id.lounge_layout);
        }
    }
}

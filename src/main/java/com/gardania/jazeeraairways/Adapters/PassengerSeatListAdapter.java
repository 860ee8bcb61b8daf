/*
 * Lists a booking's passengers for seat selection on one flight segment, reading them from the
 * BokingSession singleton. The constructor builds the display order with non-OTS passengers first,
 * then slots each OTS entry in behind its matching passenger. Both the constructor and reloadList
 * set the activity's differenceInYears and isDuoSeatInBooking fields. Each row shows a name plus
 * the seat and fare for mSegmentKey. Tapping a name makes that passenger the selected one in
 * FlightSeatingActivity. The delete icon clears seats, queues pre-purchased ones through
 * addToDeleteList, and has the activity redraw its seat map. The adapter shares state with the
 * activity (the selected passenger, txtSeatFare, txtSeatDesignator) and with the static
 * FlightSeatLayoutAdapter.infantlist.
 */
package com.gardania.jazeeraairways.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardania.jazeeraairways.Activities.FlightSeatingActivity;
import com.gardania.jazeeraairways.Models.BokingSession;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.GtmManager;
import com.gardania.jazeeraairways.Utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class PassengerSeatListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "PassengerSeatListAdapte";
    /**
     * Display order that every adapter position indexes: non-OTS passengers, each followed by any
     * OTS entries matched to it.
     */
    private final List<BokingSession.PassengerDetails> paxList = new ArrayList<>();
    /**
     * OTS entries collected in the constructor, where they are merged into paxList.
     */
    private final List<BokingSession.PassengerDetails> paxListOTS = new ArrayList<>();
    private final Context mContext;
    private final FlightSeatingActivity mActivity;
    /**
     * Segment whose seat data the rows display; reloadList replaces it.
     */
    private String mSegmentKey;
    /**
     * When this matches a segment's passKey, that segment's price is also written to the
     * activity's txtSeatFare.
     */
    private String mPassenegerPassKey;

    public PassengerSeatListAdapter(FlightSeatingActivity ac, Context context, String segmentKey, String passengerPassKey) {
        paxList.addAll(BokingSession.getInstance().getPaxDetails());
        mContext = context;
        mSegmentKey = segmentKey;
        mPassenegerPassKey = passengerPassKey;
        this.mActivity = ac;
        paxList.clear();

        // Splits the session's passengers on a case-insensitive "OTS" type check, keeping their
        // relative order within each group.
        for (int i = 0; i < BokingSession.getInstance().getPaxDetails().size(); i++) {
            if (!BokingSession.getInstance().getPaxDetails().get(i).getPaxType().equalsIgnoreCase("OTS")) {
                paxList.add(BokingSession.getInstance().getPaxDetails().get(i));
            } else {
                paxListOTS.add(BokingSession.getInstance().getPaxDetails().get(i));
            }
        }

        // Place each OTS entry right after the passenger whose name it contains
        if (paxListOTS.size() > 0) {
            for (int o = 0; o < paxListOTS.size(); o++) {
                BokingSession.PassengerDetails pax = paxListOTS.get(o);
                // The names are compared upper-cased; an adult with first name "A" and last name
                // "B" yields "A B", and an OTS entry with first name "A B" and last name "X"
                // yields "A B X", which contains it.
                String passname = pax.getFirstname().toUpperCase() + " " + pax.getLastName().toUpperCase();
                // If no passenger matches, index stays 0 and the entry goes to position 1. The
                // first match wins because of the break.
                int index = 0;
                for (int i = 0; i < paxList.size(); i++) {
                    BokingSession.PassengerDetails adult = paxList.get(i);
                    String adultPass = adult.getFirstname().toUpperCase() + " " + adult.getLastName().toUpperCase();
                    if (passname.contains(adultPass)) {
                        index = i;
                        break;
                    }
                }
                // Inserting at index + 1 puts a later OTS entry for the same passenger ahead of an
                // earlier one. With two entries for the row at 0, the second takes position 1 and
                // pushes the first to 2.
                paxList.add(index + 1, pax);
            }
        }
        // The age comes from the first row's date of birth. This call comes before the size check,
        // so an empty passenger list throws IndexOutOfBoundsException here.
        mActivity.differenceInYears = FlightSeatingActivity.printDateDifferencesYears(paxList.get(0).getDateOfBirth());
        if (paxList != null && paxList.size() > 0) {
            // The flag is reset and then set true if any row has type OTS.
            mActivity.isDuoSeatInBooking = false;
            for (BokingSession.PassengerDetails paxDetails : paxList) {
                if (paxDetails.getPaxType().equalsIgnoreCase("OTS")) {
                    mActivity.isDuoSeatInBooking = true;
                }
            }
        }
    }

    /**
     * Switches the segment, recomputes the activity's age and OTS flag from the rows, and rebinds
     * every row.
     */
    public void reloadList(String segmentKey) {
        this.mSegmentKey = segmentKey;
        mActivity.differenceInYears = FlightSeatingActivity.printDateDifferencesYears(paxList.get(0).getDateOfBirth());
        if (paxList != null && paxList.size() > 0) {
            mActivity.isDuoSeatInBooking = false;
            for (BokingSession.PassengerDetails paxDetails : paxList) {
                if (paxDetails.getPaxType().equalsIgnoreCase("OTS")) {
                    mActivity.isDuoSeatInBooking = true;
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.paxseatdetails_layout, viewGroup, false);
        return new PaxInfoHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        // This cast holds because onCreateViewHolder only creates PaxInfoHolder.
        final PaxInfoHolder holder = (PaxInfoHolder) holder1;
        holder.paxnametext.setText(paxList.get(position).getFirstname() + " " + paxList.get(position).getLastName());
        holder.seperatoryellow.setVisibility(View.GONE);
        // The text is cleared first, so a recycled row keeps no old seat when no segment matches
        // mSegmentKey.
        holder.seatdesignatortext.setText("");

        boolean isSelectedPax = paxList.get(position).getPaxKey().equalsIgnoreCase(mActivity.getSelectedPax());
        // The first segment matching mSegmentKey decides visibility and stops the loop. Each
        // non-matching segment before it sets the "no seat" state, so a passenger without that
        // segment ends up showing "no seat".
        for (BokingSession.PassengerSegments paxSeg : paxList.get(position).getPaxSegments()) {
            if (paxSeg.getSegmentKey().equalsIgnoreCase(mSegmentKey)) {
                if (!paxSeg.getSeatDesignator().equalsIgnoreCase("")) {
                    holder.noselectedtext.setVisibility(View.GONE);
                    holder.seatdesignatortext.setVisibility(View.VISIBLE);
                    holder.seatfare.setVisibility(View.VISIBLE);
                    // The activity-wide fare view is toggled only by the selected passenger's row.
                    if (isSelectedPax) mActivity.txtSeatFare.setVisibility(View.VISIBLE);
                } else {
                    holder.noselectedtext.setVisibility(View.VISIBLE);
                    holder.seatdesignatortext.setVisibility(View.GONE);
                    holder.seatfare.setVisibility(View.GONE);
                    if (isSelectedPax) mActivity.txtSeatFare.setVisibility(View.GONE);
                }
                holder.seperatoryellow.setVisibility(View.VISIBLE);
                break;
            } else {
                holder.noselectedtext.setVisibility(View.VISIBLE);
                holder.seatdesignatortext.setVisibility(View.GONE);
                holder.seatfare.setVisibility(View.GONE);
                if (isSelectedPax) mActivity.txtSeatFare.setVisibility(View.GONE);
            }
        }

        // The separator finally marks only the selected passenger, overriding whatever the loop
        // set.
        if (paxList.get(position).getPaxKey().equalsIgnoreCase(mActivity.getSelectedPax())) {
            holder.seperatoryellow.setVisibility(View.VISIBLE);
        } else {
            holder.seperatoryellow.setVisibility(View.GONE);
        }
        // Fills in the designator text ("<seat> <selected>" or the no-seat string) and the fare.
        setSeatDesignator(holder, paxList.get(position), false);
        // Check-in and manage flows never show delete. Otherwise it shows only when the designator
        // text is neither empty nor the no-seat string, meaning this segment has a seat.
        if (mActivity.fromCheckIn || mActivity.fromManage) {
            holder.deleteicon.setVisibility(View.GONE);
        } else {
            if (!holder.seatdesignatortext.getText().toString().isEmpty() && !holder.seatdesignatortext.getText().toString().equalsIgnoreCase(mActivity.getString(R.string.noseat))) {
                holder.deleteicon.setVisibility(View.VISIBLE);
            } else {
                holder.deleteicon.setVisibility(View.GONE);
            }
        }

        holder.paxnametext.setOnClickListener(view -> {
            // The activity's age is recomputed from the tapped passenger's date of birth.
            mActivity.differenceInYears = FlightSeatingActivity.printDateDifferencesYears(paxList.get(position).getDateOfBirth());
            if (paxList != null && paxList.size() > 0) {
                mActivity.isDuoSeatInBooking = false;
                for (BokingSession.PassengerDetails paxDetails : paxList) {
                    if (paxDetails.getPaxType().equalsIgnoreCase("OTS")) {
                        mActivity.isDuoSeatInBooking = true;
                    }
                }
            }
            // Rows whose last name is exactly "DUO SEAT" ignore taps.
            if (!paxList.get(position).getLastName().equals("DUO SEAT")) {
                ((FlightSeatingActivity) mContext).setSelectedPax(paxList.get(position).getPaxKey());
                // The duo selection is cleared, then set to the key of any row whose first name
                // equals the tapped passenger's "first last"; if several match, the last one wins.
                mActivity.setSelectedPaxDuo("");
                for (int i = 0; i < paxList.size(); i++) {
                    if (paxList.get(i).getFirstname().equals(paxList.get(position).getFirstname() + " " + paxList.get(position).getLastName())) {
                        mActivity.setSelectedPaxDuo(paxList.get(i).getPaxKey());
                    }
                }
                // Hands the row's shown designator and fare text to the activity, then rebinds
                // everything so the highlight moves.
                mActivity.setSelectedPaxDetails(paxList.get(position), holder.seatdesignatortext.getText().toString(), holder.seatfare.getText().toString());
                notifyDataSetChanged();
            }
        });
        holder.deleteicon.setOnClickListener(view -> {
            // Delete acts only when the tapped row is the selected passenger.
            if (paxList.get(position).getPaxKey().equalsIgnoreCase(mActivity.getSelectedPax())) {

                for (BokingSession.PassengerSegments paxSegment : paxList.get(position).getPaxSegments()) {
                    mActivity.txtSeatDesignator.setText("");
                    // Only pre-purchased seats on this segment are queued for deletion, for the
                    // passenger and for each row whose first name equals their full name, all with
                    // the same unitKey.
                    if (paxSegment.getSegmentKey().equalsIgnoreCase(mSegmentKey) && paxSegment.isIsprePurchased()) {
                        mActivity.addToDeleteList(paxList.get(position).getPaxKey(), paxSegment.getUnitKey());
                        for (int i = 0; i < paxList.size(); i++) {
                            if (paxList.get(i).getFirstname().equals(paxList.get(position).getFirstname() + " " + paxList.get(position).getLastName())) {
                                mActivity.addToDeleteList(paxList.get(i).getPaxKey(), paxSegment.getUnitKey());
                            }
                        }

                    }

                }
                // Clears this segment's seat for the passenger and then for each linked entry; the
                // delete path does not use the holder's views.
                setSeatDesignator(holder, paxList.get(position), true);
                for (int i = 0; i < paxList.size(); i++) {
                    if (paxList.get(i).getFirstname().equals(paxList.get(position).getFirstname() + " " + paxList.get(position).getLastName())) {
                        setSeatDesignator(holder, paxList.get(i), true);
                    }
                }
            }
        });
    }

    /**
     * The paxList parameter is a single passenger and hides the list field. For each segment
     * matching mSegmentKey, display mode writes the seat and fare texts, and delete mode clears
     * the seat and refreshes the list and the seat map.
     */
    private void setSeatDesignator(PaxInfoHolder holder, BokingSession.PassengerDetails paxList, boolean isDelete) {

        for (BokingSession.PassengerSegments paxSegment : paxList.getPaxSegments()) {
            if (paxSegment.getSegmentKey().equalsIgnoreCase(mSegmentKey)) {
                if (!isDelete) {
                    if (!paxSegment.getSeatDesignator().equals("")) {
                        // A designator of "12A" shows as "12A" followed by a space and the
                        // selected string.
                        holder.seatdesignatortext.setText(paxSegment.getSeatDesignator() + " " + mContext.getString(R.string.selected));
                    } else {
                        holder.seatdesignatortext.setText(mContext.getString(R.string.noseat));
                    }
                    // The fare is written only when a price is present; otherwise the view keeps
                    // whatever text it already had.
                    if (paxSegment.getSeatPrice() != null && !paxSegment.getSeatPrice().equalsIgnoreCase("")) {
                        holder.seatfare.setText(Utils.currency + " " + Utils.showPrice(paxSegment.getSeatPrice()));
                    }
                    if (mPassenegerPassKey != null && !mPassenegerPassKey.isEmpty() && mPassenegerPassKey.equalsIgnoreCase(paxSegment.passKey)) {
                        mActivity.txtSeatFare.setText(Utils.currency + " " + Utils.showPrice(paxSegment.getSeatPrice()));
                    }
                    // The price is pushed to GtmManager on every matching bind, so the last row
                    // bound sets the value.
                    GtmManager.Instance().setseatPrice(Utils.showPrice(paxSegment.getSeatPrice()));
                } else {
                    // delete infant list
                    if (FlightSeatLayoutAdapter.infantlist != null && FlightSeatLayoutAdapter.infantlist.size() > 0) {
                        // Infant entries sitting on the seat being cleared are removed. This has
                        // to happen before the designator is blanked below, or the comparison
                        // would be against "".
                        for (int i = 0; i < FlightSeatLayoutAdapter.infantlist.size(); i++) {
                            if (FlightSeatLayoutAdapter.infantlist.get(i).getDesignator().equals(paxSegment.getSeatDesignator())) {
                                FlightSeatLayoutAdapter.infantlist.remove(i);
                            }
                        }
                    }

                    // An empty designator is what binding treats as "no seat".
                    paxSegment.setSeatDesignator("");
                    paxSegment.setSeatPrice("");
                    // Rebinds the list and has the activity redraw the seat map from the cleared
                    // segment data.
                    notifyDataSetChanged();
                    mActivity.updateSeatLayout();
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return paxList.size();
    }

    /**
     * Caches the six row views once per inflated row.
     */
    static class PaxInfoHolder extends RecyclerView.ViewHolder {
        final TextView paxnametext;
        final TextView noselectedtext;
        final View seperatoryellow;
        final TextView seatdesignatortext;
        final TextView seatfare;
        final ImageView deleteicon;

        PaxInfoHolder(View itemView) {
            super(itemView);
            paxnametext = itemView.findViewById(R.id.paxnametext);
            noselectedtext = itemView.findViewById(R.id.noselectedtext);
            seperatoryellow = itemView.findViewById(R.id.seperatoryellow);
            seatdesignatortext = itemView.findViewById(R.id.seatdesignatortext);
            seatfare = itemView.findViewById(R.id.seatfare);
            deleteicon = itemView.findViewById(R.id.deleteicon);
        }
    }
}

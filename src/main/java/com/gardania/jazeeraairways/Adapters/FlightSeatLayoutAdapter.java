/*
 * Drives the seat-map grid of a seat selection screen, where each cell is one unit of the flight
 * layout drawn as a seat, an exit marker or a row label. Each bind first prunes checked-in
 * passengers from the shared booking session. It then marks seats that session passengers hold on
 * this segment and picks a background from availability, selection, legroom, age and duo rules. A
 * tap checks the seat for the passenger the activity has selected (exit row, infant side of row,
 * duo neighbour), moves the selection flags, passes the unit key back to the activity and redraws
 * the whole grid. State is shared through the static infant list, the BokingSession and
 * SingeltonClass singletons, and the activity's selected passenger keys, which the adapter reads
 * on every bind and tap.
 */
package com.gardania.jazeeraairways.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.gardania.jazeeraairways.Activities.FlightSeatingActivity;
import com.gardania.jazeeraairways.Activities.SingeltonClass;
import com.gardania.jazeeraairways.Models.BokingSession;
import com.gardania.jazeeraairways.Models.CheckedInModel;
import com.gardania.jazeeraairways.Models.FlightSeatLayout;
import com.gardania.jazeeraairways.Models.SeatModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Positions in mUnits map one to one onto grid cells, and several methods step to index plus or
 * minus one to find a seat's neighbour in the same row, so they rely on the list following the
 * seat letters in order within a row.
 */
public class FlightSeatLayoutAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Units in grid order, changed in place (selected flag, availability) by taps and binds; this
     * is the same list object passed to the constructor, so its owner sees those changes.
     */
    List<FlightSeatLayout.Unit> mUnits;
    Context context;
    String segmentKey;
    /**
     * Static, so entries outlive this adapter and are shared by every instance; each entry pairs a
     * passenger key with the seat designator chosen for a passenger travelling with an infant, and
     * later infant taps are checked against it.
     */
    public static List<SeatModel> infantlist = new ArrayList<>();
    FlightSeatLayout.Unit unit;
    private static int TYPE_SEAT = 1;
    private static int TYPE_EXIT = 2;
    /**
     * Row part of the most recently bound seat designator, e.g. "12" from "12C"; cells with an
     * empty designator display it, so their text depends on which seat cell was bound just before
     * them.
     */
    static String rownum;
    int nEconomyOrigin = 4;
    int nBusinessOrigin = 3;
    int nEconomyCount = 1;
    int nBusinessCount = 1;
    String strClassType = "";
    /**
     * Index in mUnits of the selected passenger's current seat, or -1 when there is none;
     * resetSelection clears the seat at this index when a new seat is chosen.
     */
    int lastSelectedPosition = -1;
    /**
     * Index of the duo companion's seat, or -1 when none; setSeatTypeImage compares it with the
     * bound position to decide whose initials to draw.
     */
    int lastSelectedPosition_duo = -1;
    int sel_duo_pos = -1;
    /**
     * Counts calls to selDuoSeat; updateDuoStatustoInitial resets it to 0, and otherwise it is
     * only logged.
     */
    int check_is_duo_seat = 0;
    /**
     * Set by selDuoSeat when the companion seat lies to the left (a C or F seat was tapped); the
     * next tap then clears with resetSelection type 3 and resets this flag.
     */
    boolean last_sel_status = false;
    /**
     * Both fields hold the hosting seating activity: mActivity supplies passenger keys, views and
     * flags, while activity is used only for string resources in toasts.
     */
    FlightSeatingActivity mActivity;
    FlightSeatingActivity activity;
    ArrayList<CheckedInModel> checkedinpasslist;

    /**
     * Sets only the context; mUnits, mActivity and segmentKey stay null with this constructor.
     */
    public FlightSeatLayoutAdapter(Context context) {
        this.context = context;
    }

    /**
     * class_type is compared with "BU" in setSeatTypeImage to skip legroom styling, and segkey
     * selects which passenger segments count when occupied seats are marked during binding.
     */
    public FlightSeatLayoutAdapter(List<FlightSeatLayout.Unit> cartmUnits, Context context, String class_type, FlightSeatingActivity mactivity, String segkey, FlightSeatingActivity activity) {
        this.context = context;
        strClassType = class_type;
        mUnits = cartmUnits;
        mActivity = mactivity;
        segmentKey = segkey;
        this.activity = activity;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each cell its own view type, so RecyclerView never hands a
        // holder bound for one position to another.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = (LayoutInflater) parent.getContext().getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        View holder = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_items,
                parent, false);
        FlightSeatLayoutAdapter.ViewHolder viewHolder = new FlightSeatLayoutAdapter.ViewHolder(holder);
        // Holders are also kept out of recycling; together with per-position view types, each cell
        // keeps its own views and click listener.
        viewHolder.setIsRecyclable(false);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Rebuilt on every bind; if the singleton has no checked-in list, the loop below has
        // nothing to compare with and removes no one.
        checkedinpasslist = new ArrayList<CheckedInModel>();
        if (SingeltonClass.Instance().getCheckedinpassList() != null){
            checkedinpasslist = SingeltonClass.Instance().getCheckedinpassList();
        }

        // drop passengers that are already checked in
        for (int i = 0; i < BokingSession.getInstance().getPaxDetails().size(); i++){
            for (int j=0; j<checkedinpasslist.size(); j++){
                if (    BokingSession.getInstance().getPaxDetails().get(i).getPaxKey()
                        .equals(checkedinpasslist.get(j).getPasskey())){

                    BokingSession.getInstance().getPaxDetails()
                            .remove(BokingSession.getInstance().getPaxDetails().get(i));
                    // Stepping i back after a removal makes the outer loop re-examine the same
                    // index, which now holds the next passenger, and break ends the inner scan for
                    // the removed one. Example: with P0, P1, P2 and P1 checked in, i=1 removes P1,
                    // i drops to 0 and then returns to 1, where P2 is checked.
                    i--;
                    break;
                }
            }
        }


        try {
        	final ViewHolder viewHolder = (ViewHolder) holder;
        	// The tag set in the ViewHolder constructor is replaced with the unit, so the click
        	// handler and the occupancy loop read the unit back from the view.
        	viewHolder.imageButton.setTag(mUnits.get(position));

            viewHolder.imageButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// position is the index captured when this listener was attached during binding.
				Utils.e("SplashScreen1", "seatSelected:pos--> " + position);
                TextView seat_view = (TextView) v;

                FlightSeatLayout.Unit unit_obj = (FlightSeatLayout.Unit) seat_view.getTag();

				//duo seat element validations
                    if (!TextUtils.isEmpty(mActivity.getSelectedPaxDuo()) && (TextUtils.isEmpty(mActivity.getSelectedPaxDuo()) || !selDuoSeatChecking(viewHolder, position, unit_obj))){

                        // Reached only when a duo companion is set and selDuoSeatChecking rejects
                        // the tapped seat's neighbour; once the first operand holds, the inner
                        // isEmpty test cannot, so with no companion the else branch always runs.
                        // After the toast, nothing is selected.
                        Toast.makeText(context,activity.getResources().getString(R.string.can_t_assign_duo_seat),Toast.LENGTH_SHORT).show();

                    }else{


                // Same unit as unit_obj, kept in the field so the code below and selDuoSeat share
                // it.
                unit = (FlightSeatLayout.Unit) seat_view.getTag();

                Utils.e("SplashScreen1", "getGroup:---> " + unit.getGroup());

                // Only real seats go on: an empty designator is a row label cell, EXIT is an exit
                // marker, and designators containing "$" are skipped too.
                if(!unit.getDesignator().isEmpty() && !unit.getDesignator().contains("$") && !unit.getDesignator().equalsIgnoreCase("EXIT")) {

                    // Passenger checks run only when the activity's selected key matches a session
                    // passenger; otherwise the selection still moves below without them.
                    if(GetSelectedPax() != null) {

                        BokingSession.PassengerDetails selectedpax = GetSelectedPax();

                        // Children and passengers with an infant may not take a seat whose EXITROW
                        // property is TRUE; the tap is undone by a redraw, and
                        // lastSelectedPosition is cleared so the next tap clears no previous seat.
                        if ((selectedpax.getPaxType().equalsIgnoreCase("CHD") || selectedpax.getInfant()) && unit.getProperties()!=null){
                            for (FlightSeatLayout.SeatProperty property : unit.getProperties()) {
                                if (property.getCode().equalsIgnoreCase("EXITROW") && property.getValue().equalsIgnoreCase("TRUE")){
                                    Toast.makeText(context, activity.getResources()
                                            .getString(R.string.child_infant_is_not_allowed_at_emergency_exit), Toast.LENGTH_SHORT).show();
                                    notifyDataSetChanged();
                                    lastSelectedPosition = -1;
                                    return;
                                }
                            }
                        }

                        // A passenger with an infant may not share a side of a row with another
                        // passenger's infant seat.
                        if (selectedpax.getInfant() == true) {

                            if (infantlist != null && infantlist.size() > 0) {

                                SeatModel ownEntry = null;
                                for (int i=0;i<infantlist.size();i++){

                                    if(!infantlist.get(i).getPasskey().equals(selectedpax.getPaxKey())) {

                                        // Two designators conflict when all but the last character
                                        // match and both last letters fall on the same side.
                                        // Example: stored 12B and tapped 12C share row "12" and
                                        // both letters are in ABC, so the tap is refused; a tap on
                                        // 12D lands on the DEF side and passes.
                                        if (infantlist.get(i).getDesignator().substring(0, infantlist.get(i).getDesignator().length() - 1).equals(unit.getDesignator().substring(0, unit.getDesignator().length() - 1)) && checksameset(infantlist.get(i).getDesignator().substring(infantlist.get(i).getDesignator().length() - 1), unit.getDesignator().substring(unit.getDesignator().length() - 1))) {
                                            Toast.makeText(context, "You canot select this Seat with Infant, Infant already assigned to the row", Toast.LENGTH_SHORT).show();
                                            Utils.e("grop1", String.valueOf(mUnits.get(position).getGroup()));
                                            // Restores the same group-based icon that
                                            // setSeatTypeImage uses for availability 5 before the
                                            // full redraw; unlisted groups leave the background as
                                            // it is.
                                            if (mUnits.get(position).getGroupSet() == 0) {
                                                viewHolder.imageButton.setBackgroundResource(R.mipmap.ic_seat_blue);
                                            } else if (mUnits.get(position).getGroupSet() == 1) {
                                                viewHolder.imageButton.setBackgroundResource(R.mipmap.ic_seat_priority);
                                            } else if (mUnits.get(position).getGroupSet() == 2) {
                                                viewHolder.imageButton.setBackgroundResource(R.drawable.ic_icons_seat_preferred);
                                            } else if (mUnits.get(position).getGroupSet() == 4) {
                                                viewHolder.imageButton.setBackgroundResource(R.mipmap.ic_seat_blue);
                                            } else if (mUnits.get(position).getGroupSet() == 5) {
                                                viewHolder.imageButton.setBackgroundResource(R.drawable.ic_icons_seat_reg_gray);
                                            }
                                            notifyDataSetChanged();
                                            lastSelectedPosition = -1;
                                            return;
                                        }
                                    }else {
                                        // This passenger already holds an entry; it is moved to
                                        // the new seat once no other infant entry conflicts.
                                        ownEntry = infantlist.get(i);
                                    }

                                }

                                // Added or moved once, after every other infant entry has passed.
                                if (ownEntry != null) {
                                    // Updating in place keeps one entry per passenger key instead
                                    // of adding a duplicate.
                                    ownEntry.setDesignator(mUnits.get(position).getDesignator());
                                } else {
                                    SeatModel seatModel = new SeatModel();
                                    seatModel.setPasskey(selectedpax.getPaxKey());
                                    seatModel.setDesignator(mUnits.get(position).getDesignator());
                                    infantlist.add(seatModel);
                                }

                            }else{
                                // The first infant entry in the list needs no conflict check.
                                SeatModel seatModel = new SeatModel();
                                seatModel.setPasskey(selectedpax.getPaxKey());
                                seatModel.setDesignator(mUnits.get(position).getDesignator());
                                infantlist.add(seatModel);

                            }
                        }

                        // For adults, an exit-row seat shows a confirmation checkbox, and the done
                        // and proceed buttons stay disabled until it is checked.
                        if (selectedpax.getPaxType().equalsIgnoreCase("ADT") && unit.getProperties()!=null) {
                            boolean exit = false;
                            for (FlightSeatLayout.SeatProperty property : unit.getProperties()) {
                                if (property.getCode().equalsIgnoreCase("EXITROW") && property.getValue().equalsIgnoreCase("TRUE")) {
                                    mActivity.exitrow_checkbox.setVisibility(View.VISIBLE);
                                    // exit stays true for the rest of the loop, so a later
                                    // non-exit property of the same seat cannot hide the checkbox
                                    // again; a non-exit property seen before the exit one hides it
                                    // first, and it is then shown.
                                    exit=true;
                                    if(!mActivity.exitrow_checkbox.isChecked()){
                                        mActivity.btnDone.setEnabled(false);
                                        mActivity.proceed.setEnabled(false);
                                        mActivity.proceed.setTextColor(Color.parseColor("white"));
                                        mActivity.proceed.setBackgroundColor(Color.parseColor("grey"));
                                    }else {
                                        mActivity.btnDone.setEnabled(true);
                                        mActivity.proceed.setEnabled(true);
                                        mActivity.proceed.setTextColor(mActivity.getResources().getColor(R.color.colorDarkBlue));
                                        mActivity.proceed.setBackgroundColor(mActivity.getResources().getColor(R.color.yellow));
                                    }


                                } else {
                                    // A non-exit property, while no exit property has been seen,
                                    // hides the checkbox and re-enables both buttons, so moving to
                                    // an ordinary seat lets the user proceed again.
                                    if (exit==false) {
                                        mActivity.exitrow_checkbox.setVisibility(View.GONE);
                                        mActivity.btnDone.setEnabled(true);
                                        mActivity.proceed.setEnabled(true);
                                        mActivity.proceed.setTextColor(mActivity.getResources().getColor(R.color.colorDarkBlue));
                                        mActivity.proceed.setBackgroundColor(mActivity.getResources().getColor(R.color.yellow));

                                    }
                                }

                            }
                        }



                    }

                    //duo seat element validations --starts

                    if(!TextUtils.isEmpty(mActivity.getSelectedPaxDuo())) {

                        // After a C or F seat set last_sel_status, resetSelection type 3 clears
                        // the entry one past the stored companion index; otherwise the primary
                        // passenger's previous seat is cleared.
                        if (last_sel_status){
                            resetSelection(lastSelectedPosition_duo, position, 3);
                            last_sel_status=false;
                        }else {
                            resetSelection(lastSelectedPosition, position, 1);
                        }



                    }else{

                    // Without a companion, the selected passenger's previous seat is cleared and
                    // given availability 5 before the new one is marked.
                    resetSelection(lastSelectedPosition,position,5);

                    }

                    //duo seat element validations --ends

                    mUnits.get(mUnits.indexOf(unit)).setSelected(true);
                    // indexOf finds the tapped unit itself, since the tag came from mUnits; that
                    // index becomes the seat to clear on the next tap.
                    lastSelectedPosition = mUnits.indexOf(unit);



                    // Shows the selected passenger's initials on the tapped cell at once;
                    // notifyDataSetChanged below then redraws every cell from the updated flags.
                    viewHolder.lblPaxShortName.setText(getPaxShortName(1));
                    viewHolder.lblPaxShortName.setVisibility(View.VISIBLE);

                    if(unit != null) {

                        seat_view.setBackgroundResource(R.mipmap.seat_selected);

                        // Hands the designator, unit key and group of the chosen seat to the
                        // activity.
                        mActivity.setUnitKey(unit.getDesignator(), unit.getUnitKey(), unit.getGroup());

                    }

                    // A full redraw lets both the cleared previous seat and the newly selected one
                    // pick up their changed flags.
                    notifyDataSetChanged();
                }

                //duo seat element validations --starts

                if(!TextUtils.isEmpty(mActivity.getSelectedPaxDuo())) {  selDuoSeat(viewHolder,position,unit); }else{lastSelectedPosition_duo = -1;}

                //duo seat element validations --ends

                mActivity.arrow_down.animate().rotation(180).start();
                // The passenger list opens after every tap that passes the duo check, including
                // taps on non-seat cells, and the arrow is rotated to match.
                mActivity.paxList.setVisibility(View.VISIBLE);
                mActivity.paxList.bringToFront();


			  }


            }
            });


        // For every session passenger, a segment of this segmentKey whose seat designator equals
        // this cell's marks the cell as taken and shows that passenger's initials.
        for (BokingSession.PassengerDetails passdtls : BokingSession.getInstance().getPaxDetails())
        {

                for (BokingSession.PassengerSegments pass_segment : passdtls.getPaxSegments()) {

                    if (pass_segment.getSegmentKey().equalsIgnoreCase(segmentKey)) {
                        // An empty designator means the passenger has no seat in this segment; the
                        // else branch handles that case.
                        if (!pass_segment.getSeatDesignator().equalsIgnoreCase("")) {
                            if(pass_segment.getSeatDesignator().equalsIgnoreCase(mUnits.get(position).getDesignator())) {

                                // Initials come from the first characters of the first and last
                                // name, e.g. a first name starting with M and a last name with K
                                // give "MK".
                                viewHolder.lblPaxShortName.setText("" + passdtls.getFirstname().toCharArray()[0] + passdtls.getLastName().toCharArray()[0]);

                                viewHolder.lblPaxShortName.setVisibility(View.VISIBLE);

                                FlightSeatLayout.Unit mUnitsPosition = (FlightSeatLayout.Unit) viewHolder.imageButton.getTag();

                                // If the seat's owner is the currently selected passenger, this
                                // cell becomes the seat a new tap will clear.
                                if (mActivity.getSelectedPax().equalsIgnoreCase(passdtls.getPaxKey())) {

                                    lastSelectedPosition = mUnits.indexOf(mUnitsPosition);

                                    Utils.e("TAG", "prevPos:--->: " + lastSelectedPosition);

                                }

                                mUnits.get(position).setSelected(true);

                                // Seats of other passengers get availability 11, which is drawn as
                                // a disabled co-passenger seat; the selected passenger's own seat
                                // gets back its server availability.
                                if (!mActivity.getSelectedPax().equalsIgnoreCase(passdtls.getPaxKey())) {
                                    mUnits.get(position).setAvailability(11L);
                                } else {
                                    mUnits.get(position).setAvailability(mUnits.get(position).getServerAvailability()); //Set Availability to actual Server availability
                                }

                                //duo seat element validations --starts

                                if (mActivity.getSelectedPaxDuo().equalsIgnoreCase(passdtls.getPaxKey()) && lastSelectedPosition_duo == -1) {

                                    // Only the first match is stored, because the index is set
                                    // only while it is still -1.
                                    lastSelectedPosition_duo = mUnits.indexOf(mUnitsPosition);
                                    Utils.e("TAG", "prevPos:duo--->: " + lastSelectedPosition_duo);
                                }

                                if(!TextUtils.isEmpty(mActivity.getSelectedPaxDuo()) && lastSelectedPosition_duo!=-1){

                                    if(mActivity.getSelectedPaxDuo().equalsIgnoreCase(passdtls.getPaxKey())){
                                        // The companion's seat also gets back its server
                                        // availability, undoing the 11 set above for a passenger
                                        // who is not the selected one.
                                        mUnits.get(position).setAvailability(mUnits.get(position).getServerAvailability());

                                    }else{
                                        Utils.e("TAG", "check_is_duo_seat:--> " + check_is_duo_seat);
                                    }

                                }

                                //duo seat element validations --ends
                            }
                        }
                        else{

                            // When the selected passenger holds no seat in this segment, the cell
                            // being bound is unselected, whatever its designator.
                            if(mActivity.getSelectedPax().equalsIgnoreCase(passdtls.getPaxKey())){

                                mUnits.get(position).setSelected(false);
                            }

                        }
                    }
                }
        }


            // Draws availability and selection state; for seat cells it runs again below, while
            // the exit and row label branches override the background.
            setSeatTypeImage(viewHolder,mUnits.get(position),position);

            if (mUnits.size() > position) {
                if (mUnits.get(position).getDesignator().equalsIgnoreCase("EXIT")) {
                    viewHolder.imageButton.setBackgroundResource(R.mipmap.exit);
                } else if (!mUnits.get(position).getDesignator().isEmpty()) {
                    setSeatTypeImage(viewHolder,mUnits.get(position),position);
                        if (mUnits.get(position).getDesignator() != null && mUnits.get(position).getDesignator().length() > 0) {
                            // Drops the seat letter, e.g. "12C" gives "12", and keeps it for row
                            // label cells bound afterwards.
                            rownum = mUnits.get(position).getDesignator().substring(0, mUnits.get(position).getDesignator().length() - 1);
                        }

                } else {
                    // Row label cells lose the seat background and show the stored row number.
                    viewHolder.imageButton.setBackgroundResource(0);
                    viewHolder.imageButton.setText(rownum);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * The parameter shadows the field of the same name, and the field is never changed here; -1
     * and -2 mean there is no previous seat. Types 1, 2 and 5 act the same apart from logging,
     * while type 3 clears the entry one past the given index, e.g. 20 clears 21.
     */
    private void resetSelection(int lastSelectedPosition, int position, int type){

        Utils.d("TAG", "resetSelection() called with: lastSelectedPosition = [" + lastSelectedPosition + "], currentPosition = [" + position + "], type = [" + type + "]");
        if (lastSelectedPosition!=-1 && lastSelectedPosition!=-2) {

            if(type==3){ lastSelectedPosition=lastSelectedPosition+1;}

            mUnits.get(lastSelectedPosition).setSelected(false);
            mUnits.get(position).setSelected(true);
            // The cleared seat gets availability 5, which setSeatTypeImage draws as an enabled,
            // group-coloured seat, replacing any 11 set during binding.
            mUnits.get(lastSelectedPosition).setAvailability(5L);

        }
    }

    @Override
    public int getItemCount() {
        // One cell per unit, counting exit and row label units.
        return mUnits.size();
    }


        /**
         * Holds the seat cell, a TextView styled through its background, and the initials label,
         * which starts invisible.
         */
        public static class ViewHolder extends RecyclerView.ViewHolder {
            public TextView imageButton;
            public TextView lblPaxShortName;
            public View layout;

            public ViewHolder(View v) {
                super(v);
                layout = v;
                imageButton = v.findViewById(R.id.imageView);
                lblPaxShortName = v.findViewById(R.id.lblPaxShortName);
                lblPaxShortName.setVisibility(View.INVISIBLE);
                // Binding replaces this tag with the cell's unit.
                imageButton.setTag(this);
            }
        }

    /**
     * Steps run in order and later ones win: availability icon, selection with initials, legroom
     * by age, duo legroom lock, row label, selection again, co-passenger 11, then the BUSSINESS
     * placeholder. Example: a selected unit with availability 11 ends with the co-passenger icon,
     * because that check runs after the selected one.
     */
    private void setSeatTypeImage(final FlightSeatLayoutAdapter.ViewHolder viewHolder, FlightSeatLayout.Unit unit, int position) {

        // Availability is matched as a decimal string: 4 and 5 give an enabled seat, 11 the
        // disabled co-passenger icon, and every other value, listed or not, a disabled occupied
        // seat.
        switch (String.valueOf(unit.getAvailability())){
            case "0":{

                viewHolder.imageButton.setBackgroundResource(R.mipmap.seat_occupied);
                viewHolder.imageButton.setEnabled(false);
                break;
            }
            case "1":{

                viewHolder.imageButton.setBackgroundResource(R.mipmap.seat_occupied);
                viewHolder.imageButton.setEnabled(false);
                break;
            }
            case "2":{

                viewHolder.imageButton.setBackgroundResource(R.mipmap.seat_occupied);
                viewHolder.imageButton.setEnabled(false);
                break;
            }
            case "3":{

                viewHolder.imageButton.setBackgroundResource(R.mipmap.seat_occupied);
                viewHolder.imageButton.setEnabled(false);
                break;
            }
            case "4":{

                viewHolder.imageButton.setBackgroundResource(R.mipmap.ic_seat_blue);
                viewHolder.imageButton.setEnabled(true);
                break;
            }
            case "5":{

                viewHolder.imageButton.setBackgroundResource(R.mipmap.ic_seat_blue);
                viewHolder.imageButton.setEnabled(true);

                // For availability 5 the group picks the icon; groups 0 and 4 keep the blue seat,
                // and unlisted groups keep the blue one set just above.
                if (unit.getGroupSet() == 0) {
                    viewHolder.imageButton.setBackgroundResource(R.mipmap.ic_seat_blue);
                }else if (unit.getGroupSet() == 1) {
                    viewHolder.imageButton.setBackgroundResource(R.mipmap.ic_seat_priority);
                } else if (unit.getGroupSet() == 2) {
                    viewHolder.imageButton.setBackgroundResource(R.drawable.ic_icons_seat_preferred);
                } else if (unit.getGroupSet() == 4) {
                    viewHolder.imageButton.setBackgroundResource(R.mipmap.ic_seat_blue);
                } else if (unit.getGroupSet() == 5) {
                    viewHolder.imageButton.setBackgroundResource(R.drawable.ic_icons_seat_reg_gray);
                }
                break;
            }
            case "6":{
                viewHolder.imageButton.setBackgroundResource(R.mipmap.seat_occupied);
                viewHolder.imageButton.setEnabled(false);
                break;
            }
            case "7":{
                viewHolder.imageButton.setBackgroundResource(R.mipmap.seat_occupied);
                viewHolder.imageButton.setEnabled(false);
                break;
            }
            case "8":{
                viewHolder.imageButton.setBackgroundResource(R.mipmap.seat_occupied);
                viewHolder.imageButton.setEnabled(false);
                break;
            }
            case "9":{

                viewHolder.imageButton.setBackgroundResource(R.mipmap.seat_occupied);
                viewHolder.imageButton.setEnabled(false);
                break;
            }
            case "10":{
                viewHolder.imageButton.setBackgroundResource(R.mipmap.seat_occupied);
                viewHolder.imageButton.setEnabled(false);
                break;
            }
            case "11":{
                    viewHolder.imageButton.setBackgroundResource(R.mipmap.seat_co_passenger);
                    viewHolder.imageButton.setEnabled(false);
                break;
            }
            case "12":{
                viewHolder.imageButton.setBackgroundResource(R.mipmap.seat_occupied);
                viewHolder.imageButton.setEnabled(false);
                break;
            }
            case "13":{
                viewHolder.imageButton.setBackgroundResource(R.mipmap.seat_occupied);
                viewHolder.imageButton.setEnabled(false);
                break;
            }
            default:{
                viewHolder.imageButton.setBackgroundResource(R.mipmap.seat_occupied);
                viewHolder.imageButton.setEnabled(false);
                break;
            }

        }



        if (unit.getSelected() != null) {
            // Selected cells other than co-passenger ones show the selected icon and initials.
            if (unit.getSelected() && unit.getAvailability()!=11) {
                viewHolder.imageButton.setBackgroundResource(R.mipmap.seat_selected);

                //duo seat element validations --starts
                if(!TextUtils.isEmpty(mActivity.getSelectedPaxDuo())){

                    // With a duo booking, the companion's seat shows the companion's initials and
                    // other selected seats the primary passenger's.
                    if(position != lastSelectedPosition_duo) {

                    viewHolder.lblPaxShortName.setText(getPaxShortName(2));
                    }else{
                        viewHolder.lblPaxShortName.setText(getPaxShortNameDuo());
                    }

                }else{

                    viewHolder.lblPaxShortName.setText(getPaxShortName(2));

                }
                //duo seat element validations --ends

                viewHolder.lblPaxShortName.setVisibility(View.VISIBLE);
            }
        }
        // Outside class "BU", assignable legroom seats are enabled when the age difference is
        // above 18 and disabled below 18; at exactly 18 the earlier background stays.
        if (!strClassType.equalsIgnoreCase("BU")) {
            if (unit.getProperties() != null) {
                for (FlightSeatLayout.SeatProperty property : unit.getProperties()) {
                    if (mActivity.differenceInYears > 18) {
                        if (property.getCode().equalsIgnoreCase("LEGROOM") && property.getValue().equalsIgnoreCase("TRUE") && unit.isAssignable()) {
                            viewHolder.imageButton.setBackgroundResource(R.mipmap.seat_extra_legroom);
                            viewHolder.imageButton.setEnabled(true);
                        }

                    } else if (property.getCode().equalsIgnoreCase("LEGROOM") && property.getValue().equalsIgnoreCase("True") && unit.isAssignable() && mActivity.differenceInYears < 18) {
                        viewHolder.imageButton.setBackgroundResource(R.mipmap.seat_occupied);
                        viewHolder.imageButton.setEnabled(false);
                    }
                }
            }
        }

            //duo check code
        if (unit.getProperties() != null) {
                    for(FlightSeatLayout.SeatProperty property : unit.getProperties()){
                        // Whenever the booking has a duo seat, every assignable legroom seat is
                        // shown occupied and disabled, overriding the age rule above.
                        if(mActivity.isDuoSeatInBooking){
                            if(property.getCode().equalsIgnoreCase("LEGROOM") && property.getValue().equalsIgnoreCase("TRUE") && unit.isAssignable()) {
                                viewHolder.imageButton.setBackgroundResource(R.mipmap.seat_occupied);
                                viewHolder.imageButton.setEnabled(false);
                            }

                    }
                }
            }
        //duo check code



        if (unit.getDesignator() == null || unit.getDesignator().isEmpty()) {
            // Cells without a designator become row labels here as well, using the shared rownum.
            viewHolder.imageButton.setBackgroundResource(0);
            viewHolder.imageButton.setText(rownum);
        }


        // Reapplies the selected background after the legroom and duo rules, though any
        // setEnabled(false) from them stays in effect.
        if (unit.getSelected() != null && (unit.getSelected())) {
            viewHolder.imageButton.setBackgroundResource(R.mipmap.seat_selected);
        }
        if (unit.getAvailability() == 11) {
            viewHolder.imageButton.setBackgroundResource(R.mipmap.seat_co_passenger);
        }
        // A unit designated BUSSINESS always ends with the occupied icon.
        if (unit.getDesignator().equalsIgnoreCase("BUSSINESS")) {
            viewHolder.imageButton.setBackgroundResource(R.mipmap.seat_occupied);
        }
    }

    @Override
    public long getItemId(int i) {
        // The item id equals the position, matching the per-position view types.
        return i;
    }

    /**
     * Initials of the current passenger, or "" when no passenger is selected or none matches.
     * type is only logged.
     */
    private String getPaxShortName(int type){

        Utils.e("TAG", "getPaxShortName:type---> " + type);
        String paxKey = mActivity.getSelectedPax();

        if(paxKey != null && !paxKey.isEmpty()){

            for(BokingSession.PassengerDetails passdtls : BokingSession.getInstance().getPaxDetails()){

                if(passdtls.getPaxKey().equalsIgnoreCase(paxKey)){
                        // Keys are matched ignoring case, and the first matching passenger wins.
                        return "" + passdtls.getFirstname().toCharArray()[0] + passdtls.getLastName().toCharArray()[0];

                }
            }

        }

        return "";
    }

    /**
     * Same lookup as getPaxShortName but with the companion key; the last-name initial is
     * upper-cased, while the first-name initial is used as stored. Returns "" when no companion
     * key is set or none matches.
     */
    private String getPaxShortNameDuo(){

        String paxKey = mActivity.getSelectedPaxDuo();

        if(paxKey != null && !paxKey.isEmpty()){

            for(BokingSession.PassengerDetails passdtls : BokingSession.getInstance().getPaxDetails()){

                if(passdtls.getPaxKey().equalsIgnoreCase(paxKey)){
                    return "" + passdtls.getFirstname().toCharArray()[0] + passdtls.getLastName().toUpperCase().toCharArray()[0];

                }
            }

        }

        return "";
    }

    /**
     * Returns the session passenger whose key matches the activity's selected key, ignoring case,
     * or null when the key is null, empty or unmatched; the click handler calls it once for the
     * null test and again to use the result.
     */
    private BokingSession.PassengerDetails GetSelectedPax(){

        String paxKey = mActivity.getSelectedPax();

        if(paxKey != null && !paxKey.isEmpty()){

            for(BokingSession.PassengerDetails passdtls : BokingSession.getInstance().getPaxDetails()){

                if(passdtls.getPaxKey().equalsIgnoreCase(paxKey)){
                    return passdtls;

                }
            }

        }

        return null;
    }


    /**
     * Same lookup as GetSelectedPax, using the duo companion key.
     */
    private BokingSession.PassengerDetails GetSelectedPaxDuo(){

        String paxKey = mActivity.getSelectedPaxDuo();

        if(paxKey != null && !paxKey.isEmpty()){

            for(BokingSession.PassengerDetails passdtls : BokingSession.getInstance().getPaxDetails()){

                if(passdtls.getPaxKey().equalsIgnoreCase(paxKey)){
                    return passdtls;

                }
            }

        }

        return null;
    }

    /**
     * True when both letters are in the same half, ABC or DEF, by substring containment. Example:
     * B and C give true, C and D give false.
     */
    private boolean checksameset(String seatA, String seatB){
        String left = "ABC";
        String right = "DEF";
        if (left.contains(seatA) && left.contains(seatB)){
            return true;
        } else if (right.contains(seatA) && right.contains(seatB)){
            return true;
        }else {
            return false;
        }
    }

    /**
     * Finds the companion seat from the tapped one: letters A, B, D and E pair with the next unit,
     * and C and F with the previous one. position is shifted the same way so resetSelection marks
     * that cell. Example: tapping 14A at index 30 picks 14B at index 31.
     */
    public void selDuoSeat(FlightSeatLayoutAdapter.ViewHolder holder, int position, FlightSeatLayout.Unit val){

        check_is_duo_seat = check_is_duo_seat+1;

        Utils.d("TAG", "selDuoSeat: position "+position);
        Utils.d("TAG", "selDuoSeat: lastSelectedPosition_duo--> "+lastSelectedPosition_duo);
        Utils.d("TAG", "selDuoSeat: position val--> "+val.getDesignator());
        FlightSeatLayout.Unit unit=null;
        // Removing all digits leaves the seat letter, e.g. "14C" gives "C"; any other result
        // matches no case and leaves unit null, so nothing is selected.
        String strseat = val.getDesignator().replaceAll("[0-9]", "");
        Utils.e("TAG", "selDuoSeat:strseat--> "+strseat );

        switch (strseat){
            case "A":{position=position+1; unit =  mUnits.get(mUnits.indexOf(val)+1);break;}
            case "B":{position=position+1; unit =  mUnits.get(mUnits.indexOf(val)+1);break;}
            case "C":{position=position-1; unit =  mUnits.get(mUnits.indexOf(val)-1);break;}
            case "D":{position=position+1; unit =  mUnits.get(mUnits.indexOf(val)+1);break;}
            case "E":{position=position+1; unit =  mUnits.get(mUnits.indexOf(val)+1);break;}
            case "F":{position=position-1; unit =  mUnits.get(mUnits.indexOf(val)-1);break;}
        }


        // The neighbour must be a real seat under the same designator rules as the tap.
        if(unit != null && !unit.getDesignator().isEmpty()&& !unit.getDesignator().contains("$") && !unit.getDesignator().equalsIgnoreCase("EXIT")) {

            // Clears the previous companion seat before the new one is marked.
            resetSelection(lastSelectedPosition_duo, position, 2);
            // Records that the companion sits left of the primary seat, for the next tap's type 3
            // reset.
            if(strseat.equals("C") || strseat.equals("F")){last_sel_status=true;}
            mUnits.get(mUnits.indexOf(unit)).setSelected(true);


            Utils.e("TAG", "selDuoSeat:getPaxShortNameDuo---> " + getPaxShortNameDuo());
            lastSelectedPosition_duo = mUnits.indexOf(unit);
            holder.lblPaxShortName.setText(getPaxShortNameDuo());
            holder.lblPaxShortName.setVisibility(View.VISIBLE);
            // Hands the companion seat to the activity through its duo setter.
            mActivity.setUnitKeyDuo(unit.getDesignator(), unit.getUnitKey(), unit.getGroup());
            notifyDataSetChanged();

        }


    }



    // checks whether the neighbouring seat is free for the duo passenger
    public boolean selDuoSeatChecking(FlightSeatLayoutAdapter.ViewHolder holder, int position, FlightSeatLayout.Unit unit){

        // A null unit or designator passes the check; otherwise the neighbour is chosen as in
        // selDuoSeat, and a letter outside A to F leaves no neighbour and fails.
        if(unit != null && unit.getDesignator()!=null) {

            FlightSeatLayout.Unit unit_a = null;

            String strseat = unit.getDesignator().replaceAll("[0-9]", "");

            switch (strseat) {
                case "A": {

                    unit_a = mUnits.get(mUnits.indexOf(unit) + 1);

                    break;
                }
                case "B": {

                    unit_a = mUnits.get(mUnits.indexOf(unit) + 1);
                    break;
                }
                case "C": {
                    unit_a = mUnits.get(mUnits.indexOf(unit) - 1);

                    break;
                }
                case "D": {

                    unit_a = mUnits.get(mUnits.indexOf(unit) + 1);

                    break;
                }
                case "E": {

                    unit_a = mUnits.get(mUnits.indexOf(unit) + 1);

                    break;
                }
                case "F": {

                    unit_a = mUnits.get(mUnits.indexOf(unit) - 1);

                    break;
                }
            }

            if (unit_a == null) {
                return false;
            }

            Utils.e("TAG", "selDuoSeatChecking:selval---> "+mUnits.get(mUnits.indexOf(unit_a)).getAvailability());


            // The neighbour fails with availability 1, with 11 while selected, or with any value
            // other than 4, 5 and 11; an unselected 11, a 4 or a 5 passes. Example: a neighbour at
            // 4 returns true, and one at 0 returns false.
            if(mUnits.get(mUnits.indexOf(unit_a)).getAvailability()==1){

                return false;

            }else if(mUnits.get(mUnits.indexOf(unit_a)).getAvailability() == 11){

                if (mUnits.get(mUnits.indexOf(unit_a)).getSelected()!=null){

                    if (mUnits.get(mUnits.indexOf(unit_a)).getSelected()){

                        return false;

                    }
                }
            }else if(mUnits.get(mUnits.indexOf(unit_a)).getAvailability() != 4 && mUnits.get(mUnits.indexOf(unit_a)).getAvailability() != 5){

                return false;

            }

        }


        return true;
    }


    /**
     * Like selDuoSeatChecking, but it only rejects a selected neighbour with availability 11, and
     * it accepts again when the shifted position is the seat held as primary or companion.
     * Example: tapping 10A with 10B selected at 11 gives false, unless 10B's position equals
     * lastSelectedPosition or lastSelectedPosition_duo.
     */
    public boolean selDuoSeatCheckingForSingle(int position, FlightSeatLayout.Unit unit){

        boolean chk_status = true;
        if(unit != null && unit.getDesignator()!=null) {

            FlightSeatLayout.Unit unit_a = null;

            String strseat = unit.getDesignator().replaceAll("[0-9]", "");

            switch (strseat) {
                case "A": {
                    position=position+1;
                    unit_a = mUnits.get(mUnits.indexOf(unit) + 1);
                    break;
                }
                case "B": {
                    position=position+1;
                    unit_a = mUnits.get(mUnits.indexOf(unit) + 1);
                    break;
                }
                case "C": {
                    position=position-1;
                    unit_a = mUnits.get(mUnits.indexOf(unit) - 1);

                    break;
                }
                case "D": {
                    position=position+1;
                    unit_a = mUnits.get(mUnits.indexOf(unit) + 1);

                    break;
                }
                case "E": {
                    position=position+1;

                    unit_a = mUnits.get(mUnits.indexOf(unit) + 1);

                    break;
                }
                case "F": {
                    position=position-1;

                    unit_a = mUnits.get(mUnits.indexOf(unit) - 1);

                    break;
                }
            }


            if(mUnits.get(mUnits.indexOf(unit_a)).getAvailability() == 11){

                if (mUnits.get(mUnits.indexOf(unit_a)).getSelected()!=null){

                    if (mUnits.get(mUnits.indexOf(unit_a)).getSelected()){

                        chk_status= false;

                    }
                }
            }


            if (position == lastSelectedPosition || position == lastSelectedPosition_duo) {

                chk_status = true;
            }


        }


        return chk_status;
    }

    /**
     * Tells which side the companion lands on: false for C and F, whose neighbour is the previous
     * unit, and true for A, B, D, E, any other letter, or a null unit or designator.
     */
    public boolean selDuoSeatSelStatus(FlightSeatLayout.Unit unit){

        if(unit != null && unit.getDesignator()!=null) {

            Utils.e("TAG", "selDuoSeatSelStatus:desi---> "+unit.getDesignator());

            String strseat = unit.getDesignator().replaceAll("[0-9]", "");

            switch (strseat) {
                case "A": {

                    return true;

                }
                case "B": {

                    return true;
                }
                case "C": {
                    return false;

                }
                case "D": {

                    return true;

                }
                case "E": {

                    return true;
                }
                case "F": {

                    return false;
                }
            }

        }


        return true;
    }

    /**
     * Undoes the companion seat by clearing its selected flag and giving it availability 5, then
     * resets the duo index, the left-side flag and the call counter. With no companion seat the
     * index is -1, the get throws, and the catch goes straight to the resets.
     */
    public void updateDuoStatustoInitial(){
        Utils.e("TAG", "updateDuoStatustoInitial: ");
        try {
                mUnits.get(lastSelectedPosition_duo).setSelected(false);
                mUnits.get(lastSelectedPosition_duo).setAvailability(5L);
        }catch (Exception e){

        }
        last_sel_status=false;
        check_is_duo_seat = 0;
        lastSelectedPosition_duo=-1;
    }

    

    /**
     * Callback type with a single no-argument method for showing the passenger header.
     */
    public interface seatSelectionDisplayHeader {
        public void displayPassngerHeader();
    }
}

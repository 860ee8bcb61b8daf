/*
 * Shows one row per passenger on the lounge access screen, each with a checkbox, and keeps the
 * selection, its price and the total shown on the owning activity in step. While binding a row,
 * the adapter first pre-selects the row when its lounge key appears in the list given to
 * setExistingList, or when the available SSRs hold a LOUN or LOUC entry for that passenger and
 * segment. It then decides whether the row may be toggled, from the flow flags on the activity and
 * whether any adult ("ADT") is selected. Tapping a row toggles it and reprices every checked row,
 * since the first checked adult pays lounAmount and later adults may pay loucAmount. The selection
 * is shared between binds through the models map, selectedpasslist, the isFrstChecked and
 * isNotified flags and the row objects themselves, and each change ends with notifyDataSetChanged
 * so every row is bound again.
 */
package com.gardania.jazeeraairways.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardania.jazeeraairways.Activities.LoungeAccessActivity;
import com.gardania.jazeeraairways.Activities.SingeltonClass;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.Models.LoungAccessModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.AppController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * RecyclerView adapter whose rows write their prices and totals straight into views that belong to
 * LoungeAccessActivity (total_fare and weightInKgsTxVw), so it only works with that activity as
 * its context.
 */
public class LoungeaccessAdapter1 extends RecyclerView.Adapter<LoungeaccessAdapter1.ViewHolder> {
    /**
     * Current rows. This starts as the list passed to the constructor and is replaced by a new
     * ArrayList of the same row objects when a deselect click reaches a rebuild branch.
     */
    private List<LoungAccessModel> listdata;

    private final LoungeAccessActivity context;
    /**
     * Listener told about each select or deselect click. It may be null, and each call to it is
     * guarded.
     */
    private final onSsrClick onSsrClick;
    /**
     * Maps a row position to its checked flag. Only positions that were pre-selected during
     * binding or tapped by the user are ever recorded, and the deselect path counts its true
     * values to choose how to reprice.
     */
    private final HashMap<Integer, Boolean> models;
    /**
     * isFrstChecked records that a first priced row has been set, so the next adult selected is
     * charged loucAmount. isNotified, once set by a deselect, stops the pre-selection logic from
     * running on later binds.
     */
    private boolean isFrstChecked, isNotified;
    /**
     * Passenger type codes of the rows that are selected or already hold a lounge SSR. Whether it
     * contains "ADT" decides which rows can be toggled. Entries are added by binding and by select
     * clicks, and removed one at a time by deselect clicks.
     */
    public final ArrayList<String> selectedpasslist = new ArrayList<>();
    /**
     * Name of the screen that opened this one. It is compared, ignoring case, with the two
     * modify-flight names to choose which pre-selection rules are used.
     */
    private final String previousScreen;

    /**
     * SSR keys that are already selected, set through setExistingList. It stays null until that
     * method is called, and while it is null or empty the key-based pre-selection is skipped.
     */
    private ArrayList<String> ssrKeyex;


    /**
     * SSRs the passengers already have. They are scanned during binding for LOUN and LOUC entries
     * and, in the check-in flow, for adult entries on the selected segment.
     */
    private final List<Journeys.Ssrs> avlblSsrs;
    /**
     * Becomes true on the first row tap, and after that row 0 no longer resets the displayed total
     * to zero when it is bound.
     */
    private boolean isAnyCheckBoxClicked = false;
    /**
     * Lounge list taken from the singleton. A row that already has an SSR is made toggleable again
     * when this list holds an entry with the same SSR code and passenger key.
     */
    private final List<LoungAccessModel> testList;

    /**
     * Keeps references to the row list and the available SSRs without copying them. The
     * singleton's lounge list is read only once, here.
     */
    public LoungeaccessAdapter1(LoungeAccessActivity context, List<LoungAccessModel> listDatavall, onSsrClick onSsrClick, List<Journeys.Ssrs> avlblSsrs, String previousScreen) {
        this.listdata = listDatavall;
        this.context = context;
        this.onSsrClick = onSsrClick;
        this.previousScreen = previousScreen;
        models = new HashMap<>();
        this.avlblSsrs = avlblSsrs;
        testList = SingeltonClass.Instance().getLoungeList();
    }

    /**
     * Inflates one row. Passing false for attachToRoot leaves it to RecyclerView to attach the
     * view.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View listItem = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.lounge_details_row, viewGroup, false);
        return new ViewHolder(listItem);
    }

    /**
     * Holds the row's views. The checkbox is made non-clickable during binding, so a tap on
     * parent_layout is the only way the user changes the selection.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView firstname, lastname, amount;
        final CheckBox checkimg;
        final LinearLayout parent_layout;

        /**
         * Looks up each child view once per holder so later binds reuse them.
         */
        ViewHolder(View itemView) {
            super(itemView);
            firstname = itemView.findViewById(R.id.firstname);
            lastname = itemView.findViewById(R.id.lastname);
            amount = itemView.findViewById(R.id.amount);
            checkimg = itemView.findViewById(R.id.checkimg);
            parent_layout = itemView.findViewById(R.id.parent_layout);

        }

    }

    /**
     * Callback receiving the row's current SSR key, true for a select or false for a deselect, and
     * the row model. On a select it is called after the key and amount are assigned. On a deselect
     * it is called after the rows are unchecked but before any repricing.
     */
    public interface onSsrClick {
        void onSsrClickListner(String ssrCode, boolean isClicked, LoungAccessModel model);
    }

    /**
     * Returns the adapter's current list. After a deselect rebuild this is a different list object
     * from the one given to the constructor, although it holds the same row objects.
     */
    public List<LoungAccessModel> getListdata() {
        return listdata;
    }

    /**
     * Binds the text, the pre-selection, the enabled state and the click handler of one row. The
     * handler captures this position and uses it to index listdata and models. Each data change in
     * this class ends with notifyDataSetChanged, which binds every row again with fresh positions.
     */
    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, @SuppressLint("RecyclerView") final int position) {
        // Fonts are loaded before AppController.regularFont is read on the next lines, so the
        // typeface is ready when it is applied.
        AppController.getInstance().loadFonts();

        viewHolder.firstname.setTypeface(AppController.regularFont);
        viewHolder.lastname.setTypeface(AppController.regularFont);
        viewHolder.amount.setTypeface(AppController.regularFont);

        context.getSharedPreferences("MYpref", Context.MODE_PRIVATE);
        // Kept for the later setChecked calls. A rebuild keeps the same row objects, so this
        // reference still points to the row's current state.
        final LoungAccessModel model = listdata.get(position);
        viewHolder.firstname.setText(model.getPassfname());
        viewHolder.lastname.setText(model.getPasslname());
        viewHolder.amount.setVisibility(View.INVISIBLE);
        // The model's own flag gives the starting checkbox state, and the pre-selection and
        // enablement logic below may override it.
        viewHolder.checkimg.setChecked(model.isIschecked());
        // A one-element array, so that the click lambda below can change the running total even
        // though the local variable has to be effectively final.
        final float[] total_fare = {0.0f};

        // When row 0 is bound and nothing has been tapped yet, the shown total is reset to zero.
        // Pre-selected rows bound after this write the total again from their own sum.
        if (position == 0) {
            if (!isAnyCheckBoxClicked) {
                context.total_fare.setText(Utils.currency + " " + Utils.showPrice("" + total_fare[0]));
            }
        }
        boolean isAlreadyExist = false;
        // Key-based pre-selection. A row whose loucKey or lounKey appears in ssrKeyex takes that
        // key and the matching amount. If a key matches both, the lounKey match is applied last
        // and wins.
        if (ssrKeyex != null && ssrKeyex.size() > 0) {
            // Once a deselect has set isNotified, this matching is skipped, so a rebind does not
            // re-check rows that the user has cleared.
            if (!isNotified) {
                for (String data : ssrKeyex) {
                    if (data.equals(listdata.get(position).loucKey)) {
                        listdata.get(position).setSsrKey(data);
                        listdata.get(position).setAmount(listdata.get(position).loucAmount);
                        viewHolder.checkimg.setChecked(true);
                        viewHolder.amount.setVisibility(View.VISIBLE);
                        isAlreadyExist = true;
                    }
                    if (data.equals(listdata.get(position).lounKey)) {
                        listdata.get(position).setSsrKey(data);
                        listdata.get(position).setAmount(listdata.get(position).lounAmount);
                        viewHolder.checkimg.setChecked(true);
                        viewHolder.amount.setVisibility(View.VISIBLE);
                        isAlreadyExist = true;
                    }
                }
            }

        }
        // Modify-flight flow. Here an existing LOUN or LOUC SSR is matched by passenger key and
        // segment key only, while the other branch also requires the origin and destination to
        // match.
        if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
            if (avlblSsrs != null && avlblSsrs.size() > 0) {
                if (!isNotified) {
                    for (Journeys.Ssrs ssrCode : avlblSsrs) {
                        // For example, a LOUC SSR for passenger P on segment S marks P's row on S
                        // as existing, with loucKey and loucAmount, and adds its passtype to
                        // selectedpasslist.
                        if ((ssrCode.ssrCode.equals("LOUN") || ssrCode.ssrCode.equals("LOUC")) && ssrCode.passengerKey.equals(listdata.get(position).getPasskey()) && ssrCode.segmentKey.equalsIgnoreCase(listdata.get(position).segmentKey)) {

                            // This add runs on every bind that matches, as long as isNotified is
                            // false, so repeated binds can add the same passtype more than once.
                            selectedpasslist.add(listdata.get(position).passtype);
                            // Existing rows start locked. Only the checkbox is re-enabled when the
                            // singleton list has a match, and the row layout stays disabled.
                            viewHolder.checkimg.setEnabled(false);
                            viewHolder.parent_layout.setEnabled(false);
                            viewHolder.parent_layout.setClickable(false);
                            if (testList != null && testList.size() > 0) {
                                for (LoungAccessModel model1 : testList) {
                                    if (model1.ssrCode.equalsIgnoreCase(ssrCode.ssrCode) && model1.getPasskey().equalsIgnoreCase(ssrCode.passengerKey)) {
                                        viewHolder.checkimg.setEnabled(true);
                                    }
                                }
                            }
                            // SSRs included in a bundle keep the row locked, and inBundleSelected
                            // keeps its amount out of every total computed in this class.
                            if (ssrCode.inBundle) {
                                viewHolder.checkimg.setEnabled(false);
                                viewHolder.parent_layout.setEnabled(false);
                                viewHolder.parent_layout.setClickable(false);
                                listdata.get(position).inBundleSelected = true;
                            }
                            // The SSR code decides which of the row's two price and key pairs is
                            // applied.
                            if (ssrCode.ssrCode.equals("LOUC")) {
                                listdata.get(position).setSsrKey(listdata.get(position).loucKey);
                                listdata.get(position).setAmount(listdata.get(position).loucAmount);
                            } else {
                                listdata.get(position).setSsrKey(listdata.get(position).lounKey);
                                listdata.get(position).setAmount(listdata.get(position).lounAmount);
                            }
                            viewHolder.checkimg.setChecked(true);
                            viewHolder.amount.setVisibility(View.VISIBLE);
                            isAlreadyExist = true;
                            listdata.get(position).isExisting = true;
                            // isBookingFlowExisting is set when the booking-flow SSR list has an
                            // entry with the same origin, destination, SSR code and passenger key.
                            // Such rows are locked later when an adult is selected.
                            if (Utils.bookingFlowSelectedavlblSsrs != null && !Utils.bookingFlowSelectedavlblSsrs.isEmpty()) {
                                for (int i = 0; i < Utils.bookingFlowSelectedavlblSsrs.size(); i++) {
                                    // Each field is null- or empty-checked before it is compared,
                                    // so an incomplete booking-flow entry is skipped rather than
                                    // throwing.
                                    if (Utils.bookingFlowSelectedavlblSsrs.get(i).passengerKey != null && ssrCode.origin != null && ssrCode.destination != null && Utils.bookingFlowSelectedavlblSsrs.get(i).origin != null && !Utils.bookingFlowSelectedavlblSsrs.get(i).origin.isEmpty() && Utils.bookingFlowSelectedavlblSsrs.get(i).destination != null && !Utils.bookingFlowSelectedavlblSsrs.get(i).destination.isEmpty() && ssrCode.origin.equalsIgnoreCase(Utils.bookingFlowSelectedavlblSsrs.get(i).origin) && ssrCode.destination.equalsIgnoreCase(Utils.bookingFlowSelectedavlblSsrs.get(i).destination) && Utils.bookingFlowSelectedavlblSsrs.get(i).ssrCode.equalsIgnoreCase(ssrCode.ssrCode) && Utils.bookingFlowSelectedavlblSsrs.get(i).passengerKey.equalsIgnoreCase(ssrCode.passengerKey)) {
                                        listdata.get(position).isBookingFlowExisting = true;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // Booking, check-in and manage flows. An SSR must match the passenger, origin,
            // destination and segment to count as existing.
            if (avlblSsrs != null && avlblSsrs.size() > 0) {
                if (!isNotified) {
                    for (Journeys.Ssrs ssrCode : avlblSsrs) {
                        if ((ssrCode.ssrCode.equals("LOUN") || ssrCode.ssrCode.equals("LOUC")) && ssrCode.passengerKey.equals(listdata.get(position).getPasskey()) && ssrCode.origin.equals(listdata.get(position).origin) && ssrCode.destination.equals(listdata.get(position).destination) && ssrCode.segmentKey.equalsIgnoreCase(listdata.get(position).segmentKey)) {
                            selectedpasslist.add(listdata.get(position).passtype);
                            // Existing selections are locked only in the check-in and manage
                            // flows. In other flows they stay toggleable unless they are in a
                            // bundle.
                            if (context.fromCheckIn || context.fromManage) {
                                viewHolder.checkimg.setEnabled(false);
                                viewHolder.parent_layout.setEnabled(false);
                                viewHolder.parent_layout.setClickable(false);
                                // Here both the checkbox and the row layout are re-enabled when
                                // the singleton list holds the same SSR code and passenger key.
                                if (testList != null && testList.size() > 0) {
                                    for (LoungAccessModel model1 : testList) {
                                        if (model1.ssrCode.equalsIgnoreCase(ssrCode.ssrCode) && model1.getPasskey().equalsIgnoreCase(ssrCode.passengerKey)) {
                                            viewHolder.checkimg.setEnabled(true);
                                            viewHolder.parent_layout.setEnabled(true);
                                            viewHolder.parent_layout.setClickable(true);
                                        }
                                    }
                                } else {
                                    // When the singleton list is empty, non-adult rows in check-in
                                    // stay toggleable despite their existing SSR.
                                    if (context.fromCheckIn && !listdata.get(position).isAdult) {
                                        viewHolder.checkimg.setEnabled(true);
                                        viewHolder.parent_layout.setEnabled(true);
                                        viewHolder.parent_layout.setClickable(true);
                                    }
                                }

                            }
                            if (ssrCode.inBundle) {
                                viewHolder.checkimg.setEnabled(false);
                                viewHolder.parent_layout.setEnabled(false);
                                viewHolder.parent_layout.setClickable(false);
                                listdata.get(position).inBundleSelected = true;
                            }
                            if (ssrCode.ssrCode.equals("LOUC")) {
                                listdata.get(position).setSsrKey(listdata.get(position).loucKey);
                                listdata.get(position).setAmount(listdata.get(position).loucAmount);
                            } else {
                                listdata.get(position).setSsrKey(listdata.get(position).lounKey);
                                listdata.get(position).setAmount(listdata.get(position).lounAmount);
                            }
                            viewHolder.checkimg.setChecked(true);
                            viewHolder.amount.setVisibility(View.VISIBLE);
                            isAlreadyExist = true;
                            listdata.get(position).isExisting = true;
                            // In check-in and manage, the booking-flow match uses the segment key,
                            // SSR code and passenger key instead of the origin and destination.
                            if (context.fromCheckIn || context.fromManage) {
                                if (Utils.bookingFlowSelectedavlblSsrs != null && !Utils.bookingFlowSelectedavlblSsrs.isEmpty()) {
                                    for (int i = 0; i < Utils.bookingFlowSelectedavlblSsrs.size(); i++) {
                                        if (Utils.bookingFlowSelectedavlblSsrs.get(i).segmentKey != null && !Utils.bookingFlowSelectedavlblSsrs.get(i).segmentKey.isEmpty() && Utils.bookingFlowSelectedavlblSsrs.get(i).ssrCode != null && !Utils.bookingFlowSelectedavlblSsrs.get(i).ssrCode.isEmpty() && Utils.bookingFlowSelectedavlblSsrs.get(i).segmentKey.equalsIgnoreCase(ssrCode.segmentKey) && Utils.bookingFlowSelectedavlblSsrs.get(i).passengerKey != null && Utils.bookingFlowSelectedavlblSsrs.get(i).ssrCode.equalsIgnoreCase(ssrCode.ssrCode) && Utils.bookingFlowSelectedavlblSsrs.get(i).passengerKey.equalsIgnoreCase(ssrCode.passengerKey)) {
                                            listdata.get(position).isBookingFlowExisting = true;
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // The per-person label shows row 0's current amount, so it changes whenever row 0 is
        // repriced between lounAmount and loucAmount.
        context.weightInKgsTxVw.setText("(" + Utils.currency + " " + Utils.showPrice(String.valueOf(listdata.get(0).getAmount())) + "/person)");
        // A pre-selected row is recorded in models as checked, so the deselect logic counts it,
        // and the total is recomputed from all rows.
        if (isAlreadyExist) {
            models.put(position, isAlreadyExist);
            listdata.get(position).setIschecked(true);
            viewHolder.amount.setVisibility(View.VISIBLE);
            // Both branches show the same text. The first pre-selected row also sets
            // isFrstChecked, so the next adult the user selects is priced as a later adult.
            if (!isFrstChecked) {
                viewHolder.amount.setText("+ " + Utils.currency + " " + Utils.showPrice("" + listdata.get(position).getAmount()));
                isFrstChecked = true;
            } else if (isFrstChecked) {
                viewHolder.amount.setText("+ " + Utils.currency + " " + Utils.showPrice("" + listdata.get(position).getAmount()));
            }
            // Sums every checked row outside a bundle. For example, amounts of 10 (checked), 8
            // (checked, in a bundle) and 10 (unchecked) give a total of 10.
            total_fare[0] = 0.0f;
            for (LoungAccessModel data : listdata) {
                if (data.isIschecked() && !data.inBundleSelected)
                    total_fare[0] += data.getAmount();
            }
            context.total_fare.setText(Utils.currency + " " + Utils.showPrice("" + total_fare[0]));
        }
        // The checkbox itself ignores taps, and all toggling goes through the parent_layout
        // listener below.
        viewHolder.checkimg.setClickable(false);
        // Enablement pass, which runs after the pre-selection and can override it. Any exception
        // inside it is caught and printed, and the row keeps whatever state was set before the
        // exception.
        try {
            boolean adt = false;
            // adt becomes true when any selected or existing row has the passenger type "ADT".
            if (selectedpasslist != null && selectedpasslist.size() > 0) {
                for (int i = 0; i < selectedpasslist.size(); i++) {
                    if (selectedpasslist.get(i) != null && selectedpasslist.get(i).equals("ADT")) {
                        adt = true;
                    }
                }
            }
            // When selectedpasslist is non-empty but holds no "ADT", this block leaves the row as
            // it is.
            if (selectedpasslist != null && selectedpasslist.size() > 0) {
                if (adt) {
                    if (listdata.get(position).isAdult) {
                        // With an adult selected, rows that already exist in the booking flow are
                        // locked. Rows that are neither existing nor in a bundle are opened, and
                        // rows in a bundle keep their earlier lock.
                        if (listdata.get(position).isBookingFlowExisting) {
                            viewHolder.parent_layout.setClickable(false);
                            viewHolder.parent_layout.setEnabled(false);
                            viewHolder.checkimg.setEnabled(false);
                        } else if (!listdata.get(position).inBundleSelected) {
                            viewHolder.parent_layout.setEnabled(true);
                            viewHolder.checkimg.setEnabled(true);
                            viewHolder.parent_layout.setClickable(true);
                        }
                    } else {
                        // Non-adult rows follow the same rule, and their checkbox background is
                        // also set to white when opened.
                        if (listdata.get(position).isBookingFlowExisting) {
                            viewHolder.parent_layout.setClickable(false);
                            viewHolder.parent_layout.setEnabled(false);
                            viewHolder.checkimg.setEnabled(false);
                        } else if (!listdata.get(position).inBundleSelected) {
                            // The colour is read through the activity's resources.
                            viewHolder.checkimg.setBackgroundColor(context.getResources().getColor(R.color.white));
                            viewHolder.parent_layout.setEnabled(true);
                            viewHolder.checkimg.setEnabled(true);
                            viewHolder.parent_layout.setClickable(true);
                        }
                    }
                }
            } else {
                // With nothing selected, adults can always be toggled. Non-adults depend on the
                // flow: only check-in may open them, and every other flow locks them.
                if (listdata.get(position).isAdult) {
                    viewHolder.parent_layout.setEnabled(true);
                    viewHolder.checkimg.setEnabled(true);
                    viewHolder.parent_layout.setClickable(true);
                } else if (context.fromCheckIn) {
                    // In check-in, a non-adult stays lockable unless the booking-flow SSRs hold a
                    // LOUN or LOUC on the check-in segment that matches an available SSR with the
                    // same segment and code for passenger type "ADT".
                    boolean isPresentAdt = false;

                    // The passenger key is not compared here. Any adult lounge SSR on that segment
                    // is enough to set isPresentAdt.
                    for (int i = 0; i < Utils.bookingFlowSelectedavlblSsrs.size(); i++) {
                        if ((Utils.bookingFlowSelectedavlblSsrs.get(i).ssrCode.equals("LOUN") || Utils.bookingFlowSelectedavlblSsrs.get(i).ssrCode.equals("LOUC")) && Utils.bookingFlowSelectedavlblSsrs.get(i).segmentKey != null && !Utils.bookingFlowSelectedavlblSsrs.get(i).segmentKey.isEmpty() && Utils.bookingFlowSelectedavlblSsrs.get(i).segmentKey.equals(SingeltonClass.Instance().getCheckInFlowSelectedSegmentKey())) {
                            for (int j = 0; j < avlblSsrs.size(); j++) {
                                if (avlblSsrs.get(j).segmentKey != null && !avlblSsrs.get(j).segmentKey.isEmpty() && Utils.bookingFlowSelectedavlblSsrs.get(i).segmentKey.equals(avlblSsrs.get(j).segmentKey) && Utils.bookingFlowSelectedavlblSsrs.get(i).ssrCode.equals(avlblSsrs.get(j).ssrCode) && avlblSsrs.get(j).passengerTypeCode.equals("ADT")) {
                                    isPresentAdt = true;
                                    break;
                                }
                            }
                        }
                    }
                    // Locks the row, gives the checkbox a fixed background colour, hides the
                    // amount and restores the checkbox from the model's flag.
                    if (!isPresentAdt) {
                        viewHolder.checkimg.setBackgroundColor(Color.parseColor("#E5E5E5"));
                        viewHolder.parent_layout.setEnabled(false);
                        viewHolder.checkimg.setEnabled(false);
                        viewHolder.parent_layout.setClickable(false);
                        viewHolder.checkimg.setClickable(false);
                        viewHolder.amount.setVisibility(View.INVISIBLE);
                        viewHolder.checkimg.setChecked(model.isIschecked());
                    }
                } else {
                    // Outside check-in, a non-adult row is always locked while no selection
                    // exists.
                    viewHolder.checkimg.setBackgroundColor(Color.parseColor("#E5E5E5"));
                    viewHolder.parent_layout.setEnabled(false);
                    viewHolder.checkimg.setEnabled(false);
                    viewHolder.parent_layout.setClickable(false);
                    viewHolder.checkimg.setClickable(false);
                    viewHolder.amount.setVisibility(View.INVISIBLE);
                    viewHolder.checkimg.setChecked(model.isIschecked());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Row tap handler. It toggles the checkbox, updates the model, the models map and
        // selectedpasslist, reprices, refreshes the total on the activity, calls the listener and
        // rebinds every row.
        viewHolder.parent_layout.setOnClickListener(view -> {
            isAnyCheckBoxClicked = true;

            // The state is flipped here because the checkbox itself is not clickable. The branch
            // below then reads the new value.
            viewHolder.checkimg.setChecked(!viewHolder.checkimg.isChecked());
            // Select path. The passtype is recorded, the row is marked checked and isDelete is
            // cleared, so a row removed earlier counts again.
            if (viewHolder.checkimg.isChecked()) {
                selectedpasslist.add(listdata.get(position).passtype);
                models.put(position, viewHolder.checkimg.isChecked());
                listdata.get(position).setIschecked(true);
                listdata.get(position).isDelete = false;
                viewHolder.amount.setVisibility(View.VISIBLE);

                // Pricing on select. The first adult gets lounAmount and sets isFrstChecked, later
                // adults get loucAmount (or lounAmount when loucAmount is 0), and non-adults
                // always get lounAmount. For example, with lounAmount 10 and loucAmount 8, two
                // adults cost 10 + 8 = 18.
                if (listdata.get(position).isAdult) {
                    if (!isFrstChecked) {
                        viewHolder.amount.setText("+ " + Utils.currency + " " + Utils.showPrice("" + listdata.get(position).lounAmount));
                        isFrstChecked = true;
                        listdata.get(position).setAmount(listdata.get(position).lounAmount);
                        listdata.get(position).setSsrKey(listdata.get(position).lounKey);

                    } else if (isFrstChecked) {
                        // A loucAmount of exactly 0.0 falls back to lounAmount and lounKey, so
                        // with the numbers above the second adult would also cost 10 and the total
                        // would be 20.
                        if (listdata.get(position).loucAmount == 0.0f) {
                            viewHolder.amount.setText("+ " + Utils.currency + " " + Utils.showPrice("" + listdata.get(position).lounAmount));
                            listdata.get(position).setAmount(listdata.get(position).lounAmount);
                            listdata.get(position).setSsrKey(listdata.get(position).lounKey);
                        } else {
                            viewHolder.amount.setText("+ " + Utils.currency + " " + Utils.showPrice("" + listdata.get(position).loucAmount));
                            listdata.get(position).setAmount(listdata.get(position).loucAmount);
                            listdata.get(position).setSsrKey(listdata.get(position).loucKey);
                        }
                    }
                } else {
                    viewHolder.amount.setText("+ " + Utils.currency + " " + Utils.showPrice("" + listdata.get(position).lounAmount));
                    listdata.get(position).setAmount(listdata.get(position).lounAmount);
                    listdata.get(position).setSsrKey(listdata.get(position).lounKey);
                }
                // The total is recomputed from every row rather than adjusted by one amount, so it
                // stays correct after other rows are repriced.
                total_fare[0] = 0.0f;
                for (LoungAccessModel data : listdata) {
                    if (data.isIschecked() && !data.inBundleSelected)
                        total_fare[0] += data.getAmount();
                }

                context.total_fare.setText(Utils.currency + " " + Utils.showPrice("" + total_fare[0]));
                // The listener gets the key just assigned above.
                if (onSsrClick != null)
                    onSsrClick.onSsrClickListner(listdata.get(position).getSsrKey(), true, listdata.get(position));
                // The select action is reported through the activity's ctaClick with these labels.
                context.ctaClick("Select Lounge CheckBox", "LoungeAccess", "Travel Extras");
                // isNotified is not set on this path, so the rebind triggered here runs the
                // pre-selection matching again while it is still false.
                notifyDataSetChanged();
            } else {
                if (!viewHolder.checkimg.isChecked()) {
                    // Removes only the first entry equal to this row's passtype. For example,
                    // [ADT, ADT, CHD] becomes [ADT, CHD] after one adult is deselected, so adult
                    // rules still apply.
                    if (selectedpasslist != null && selectedpasslist.size() > 0) {
                        for (int i = 0; i < selectedpasslist.size(); i++) {
                            if (selectedpasslist.get(i) != null && listdata.get(position).passtype != null && selectedpasslist.get(i).equals(listdata.get(position).passtype)) {
                                selectedpasslist.remove(selectedpasslist.get(i));
                                break;
                            }
                        }
                    }

                    if (listdata != null && !listdata.isEmpty()) {
                        int adultCount = 0;
                        // Counts adults that are still checked and not removed. The tapped row has
                        // not been unchecked in the model yet, so it is included in this count.
                        for (int i = 0; i < listdata.size(); i++) {
                            if (listdata.get(i).isAdult && !listdata.get(i).isDelete && listdata.get(i).isIschecked()) {
                                adultCount++;
                            }
                        }
                        // When the tapped adult is the last checked adult, every row is cleared.
                        // For example, with A, B and child C checked, deselecting A clears only A,
                        // and then deselecting B clears B and C.
                        if (adultCount == 1) {
                            // A null or empty passtype skips this block, so the row's model is
                            // left checked.
                            if (listdata.get(position).passtype != null && !listdata.get(position).passtype.isEmpty()) {
                                if (listdata.get(position).passtype.equalsIgnoreCase("ADT")) {
                                    for (int i = 0; i < listdata.size(); i++) {
                                        // In check-in, adults are cleared and non-adults are
                                        // cleared only when no adult lounge SSR exists on the
                                        // check-in segment. The same scan as in the enablement
                                        // pass is run again for each row.
                                        if (context.fromCheckIn) {
                                            boolean isPresentAdt = false;
                                            for (int j = 0; j < Utils.bookingFlowSelectedavlblSsrs.size(); j++) {
                                                if ((Utils.bookingFlowSelectedavlblSsrs.get(j).ssrCode.equals("LOUN") || Utils.bookingFlowSelectedavlblSsrs.get(j).ssrCode.equals("LOUC")) && Utils.bookingFlowSelectedavlblSsrs.get(j).segmentKey != null && !Utils.bookingFlowSelectedavlblSsrs.get(j).segmentKey.isEmpty() && Utils.bookingFlowSelectedavlblSsrs.get(j).segmentKey.equals(SingeltonClass.Instance().getCheckInFlowSelectedSegmentKey())) {
                                                    for (int k = 0; k < avlblSsrs.size(); k++) {
                                                        if (avlblSsrs.get(k).segmentKey != null && !avlblSsrs.get(k).segmentKey.isEmpty() && Utils.bookingFlowSelectedavlblSsrs.get(j).segmentKey.equals(avlblSsrs.get(k).segmentKey) && Utils.bookingFlowSelectedavlblSsrs.get(j).ssrCode.equals(avlblSsrs.get(k).ssrCode) && avlblSsrs.get(k).passengerTypeCode.equals("ADT")) {
                                                            isPresentAdt = true;
                                                            break;
                                                        }
                                                    }
                                                }
                                            }
                                            if (listdata.get(i).isAdult) {
                                                models.put(i, false);
                                                listdata.get(i).isDelete = true;
                                                listdata.get(i).setIschecked(false);
                                            } else {
                                                if (!isPresentAdt) {
                                                    models.put(i, false);
                                                    listdata.get(i).isDelete = true;
                                                    listdata.get(i).setIschecked(false);
                                                }
                                            }
                                        } else {
                                            models.put(i, false);
                                            listdata.get(i).isDelete = true;
                                            listdata.get(i).setIschecked(false);
                                        }
                                    }
                                    // After the last adult is removed, no passenger types remain
                                    // recorded, even for any non-adult rows that were kept.
                                    selectedpasslist.clear();
                                } else {
                                    // A non-adult deselected while exactly one adult remains
                                    // clears only its own row.
                                    for (int i = 0; i < listdata.size(); i++) {
                                        if (i == position) {
                                            models.put(i, false);
                                            listdata.get(i).isDelete = true;
                                            listdata.get(i).setIschecked(false);
                                        }
                                    }
                                }
                            }
                        } else {
                            // With two or more adults still checked, or none at all, only the
                            // tapped row is cleared.
                            models.put(position, false);
                            listdata.get(position).isDelete = true;
                            listdata.get(position).setIschecked(false);
                        }
                    }

                    // The key passed here is the one the row held when it was selected, before any
                    // repricing.
                    if (onSsrClick != null)
                        onSsrClick.onSsrClickListner(listdata.get(position).getSsrKey(), false, listdata.get(position));
                    // The adults still checked after the clearing above. This decides whether
                    // isFrstChecked is reset or kept.
                    int selectedadult = 0;
                    for (int i = 0; i < listdata.size(); i++) {
                        if (listdata.get(i).isAdult && listdata.get(i).isIschecked()) {
                            selectedadult++;
                        }
                    }
                    // Counts the true values in models. Rows that were never pre-selected or
                    // tapped are not included, even when their model is checked.
                    int trueCounter = 0;
                    for (Boolean ischecked : models.values())
                        if (ischecked)
                            trueCounter++;
                    // With nothing recorded as checked, the amount is hidden and the shown total
                    // is set directly to zero.
                    if (trueCounter == 0) {
                        viewHolder.amount.setVisibility(View.INVISIBLE);
                        if (!listdata.get(position).inBundleSelected)
                            total_fare[0] += listdata.get(position).getAmount();
                        context.total_fare.setText(Utils.currency + " " + Utils.showPrice("0.0"));
                    }
                    // With no adult left, the next adult selected is priced as the first adult
                    // again.
                    if (selectedadult == 0) {
                        isFrstChecked = false;
                    }
                    // With at most one row still recorded as checked, that row is priced at
                    // lounAmount with lounKey, whether or not it is an adult. For example, a
                    // remaining adult priced at loucAmount 8 goes back to lounAmount 10.
                    if (trueCounter == 1 || trueCounter == 0) {
                        List<LoungAccessModel> list = new ArrayList<>();
                        for (int i = 0; i < listdata.size(); i++) {
                            // data is the row's own object, so the field assignments below leave
                            // its values unchanged, and the new list holds the same objects in the
                            // same order.
                            LoungAccessModel data = listdata.get(i);
                            data.isDelete = listdata.get(i).isDelete;
                            data.isExisting = listdata.get(i).isExisting;
                            data.isBookingFlowExisting = listdata.get(i).isBookingFlowExisting;
                            data.isAdult = listdata.get(i).isAdult;
                            data.lounAmount = listdata.get(i).lounAmount;
                            data.loucAmount = listdata.get(i).loucAmount;
                            data.lounKey = listdata.get(i).lounKey;
                            data.loucKey = listdata.get(i).loucKey;
                            data.passtype = listdata.get(i).passtype;
                            data.setSsrKey(listdata.get(i).getSsrKey());

                            // Only positions recorded in models get their checked flag and price
                            // reset here.
                            if (models.containsKey(i)) {
                                data.setIschecked(models.get(i));
                                boolean isChecked = models.get(i);
                                if (isChecked) {
                                    if (listdata.get(i).isAdult) {
                                        data.setAmount(listdata.get(i).lounAmount);
                                    } else {
                                        data.setAmount(listdata.get(i).lounAmount);
                                    }
                                    data.setSsrKey(listdata.get(i).lounKey);
                                }
                            }
                            list.add(data);
                        }
                        // From here on the adapter holds a new list object, so a list reference
                        // obtained earlier from getListdata no longer reflects the adapter's own
                        // list changes.
                        listdata = list;
                        // If one adult is still checked it counts as the first adult, so the next
                        // adult selected gets loucAmount.
                        isFrstChecked = selectedadult == 1;
                        // From now on the pre-selection from ssrKeyex and avlblSsrs is skipped on
                        // every bind, so the user's changes are not overwritten.
                        isNotified = true;
                        total_fare[0] = 0.0f;
                        for (LoungAccessModel data : listdata) {
                            if (data.isIschecked() && !data.inBundleSelected)
                                total_fare[0] += data.getAmount();
                        }
                        context.total_fare.setText(Utils.currency + " " + Utils.showPrice("" + total_fare[0]));
                        // Rebinding every row refreshes the amounts and the enablement of all
                        // rows.
                        notifyDataSetChanged();
                    }
                    // With more than one row still checked, the same model objects are reused and
                    // prices are reassigned in list order. The first checked adult gets
                    // lounAmount, later checked adults get loucAmount (or lounAmount when
                    // loucAmount is 0), and non-adults get lounAmount.
                    if (trueCounter > 1) {
                        List<LoungAccessModel> list = new ArrayList<>();
                        int index = 0;
                        for (int i = 0; i < listdata.size(); i++) {
                            // The row's own object is reused, so fields such as inBundleSelected,
                            // payment status and segmentKey keep their current values.
                            LoungAccessModel data = listdata.get(i);
                            // Positions missing from models keep their checked flag, amount and
                            // key as they are.
                            if (models.containsKey(i)) {
                                data.setIschecked(models.get(i));
                                boolean isChecked = models.get(i);
                                if (isChecked) {
                                    // index counts the adults already priced as first. A non-adult
                                    // at index 0 gets lounAmount without advancing it, so the next
                                    // adult is still charged lounAmount.
                                    if (index == 0) {
                                        if (listdata.get(i).isAdult) {
                                            data.setAmount(listdata.get(i).lounAmount);
                                            index = index + 1;
                                        } else {
                                            data.setAmount(listdata.get(i).lounAmount);
                                        }
                                        data.setSsrKey(listdata.get(i).lounKey);
                                    } else {
                                        if (listdata.get(i).isAdult) {
                                            if (listdata.get(i).loucAmount == 0.0f) {
                                                data.setAmount(listdata.get(i).lounAmount);
                                                data.setSsrKey(listdata.get(i).lounKey);
                                            } else {
                                                data.setAmount(listdata.get(i).loucAmount);
                                                data.setSsrKey(listdata.get(i).loucKey);
                                            }
                                        } else {
                                            data.setAmount(listdata.get(i).lounAmount);
                                            data.setSsrKey(listdata.get(i).lounKey);
                                        }
                                    }
                                }
                            }
                            list.add(data);
                        }
                        // As in the other branch, the list object is replaced while the rows stay
                        // the same.
                        listdata = list;
                        // Also stops the pre-selection on later binds.
                        isNotified = true;
                        total_fare[0] = 0.0f;
                        for (LoungAccessModel data : listdata) {
                            if (data.isIschecked() && !data.inBundleSelected)
                                total_fare[0] += data.getAmount();
                        }
                        context.total_fare.setText(Utils.currency + " " + Utils.showPrice("" + total_fare[0]));
                        notifyDataSetChanged();
                    }
                }
                // The deselect action is reported for every click that unchecks a row, including
                // clicks whose passtype left the model unchanged.
                context.ctaClick("Unselect Lounge CheckBox", "LoungeAccess", "Travel Extras");
            }
        });

        // A paid row is shown checked and is always locked, whatever the selection rules say.
        if (listdata.get(position).isPaymentStatus()) {
            viewHolder.checkimg.setChecked(true);
            viewHolder.checkimg.setEnabled(false);
            viewHolder.parent_layout.setEnabled(false);
            viewHolder.parent_layout.setClickable(false);
        } else {
            // Unpaid rows go through the same enablement rules as the earlier pass, this time
            // after the click handler has been attached.
            try {
                boolean adt = false;
                if (selectedpasslist != null && selectedpasslist.size() > 0) {
                    for (int i = 0; i < selectedpasslist.size(); i++) {
                        if (selectedpasslist.get(i) != null && selectedpasslist.get(i).equals("ADT")) {
                            adt = true;
                        }
                    }
                }
                // With no adult in selectedpasslist but other entries present, the row keeps the
                // state set above.
                if (selectedpasslist != null && selectedpasslist.size() > 0) {
                    if (adt) {
                        if (listdata.get(position).isAdult) {
                            if (listdata.get(position).isBookingFlowExisting) {
                                viewHolder.parent_layout.setClickable(false);
                                viewHolder.parent_layout.setEnabled(false);
                                viewHolder.checkimg.setEnabled(false);
                            } else if (!listdata.get(position).inBundleSelected) {
                                viewHolder.parent_layout.setEnabled(true);
                                viewHolder.checkimg.setEnabled(true);
                                viewHolder.parent_layout.setClickable(true);
                            }
                        } else {
                            if (listdata.get(position).isBookingFlowExisting) {
                                viewHolder.parent_layout.setClickable(false);
                                viewHolder.parent_layout.setEnabled(false);
                                viewHolder.checkimg.setEnabled(false);
                            } else if (!listdata.get(position).inBundleSelected) {
                                viewHolder.checkimg.setBackgroundColor(context.getResources().getColor(R.color.white));
                                viewHolder.checkimg.setEnabled(true);
                                viewHolder.parent_layout.setEnabled(true);
                                viewHolder.parent_layout.setClickable(true);
                            }
                        }
                    }
                } else {
                    // With nothing selected, adults open and non-adults depend on the check-in
                    // adult lounge scan below.
                    if (listdata.get(position).isAdult) {
                        viewHolder.checkimg.setEnabled(true);
                        viewHolder.parent_layout.setEnabled(true);
                        viewHolder.parent_layout.setClickable(true);
                    } else if (context.fromCheckIn) {
                        // True when a booking-flow LOUN or LOUC on the check-in segment matches an
                        // available SSR with the same segment and code for passenger type "ADT".
                        boolean isPresentAdt = false;
                        for (int i = 0; i < Utils.bookingFlowSelectedavlblSsrs.size(); i++) {
                            if ((Utils.bookingFlowSelectedavlblSsrs.get(i).ssrCode.equals("LOUN") || Utils.bookingFlowSelectedavlblSsrs.get(i).ssrCode.equals("LOUC")) && Utils.bookingFlowSelectedavlblSsrs.get(i).segmentKey != null && !Utils.bookingFlowSelectedavlblSsrs.get(i).segmentKey.isEmpty() && Utils.bookingFlowSelectedavlblSsrs.get(i).segmentKey.equals(SingeltonClass.Instance().getCheckInFlowSelectedSegmentKey())) {
                                for (int j = 0; j < avlblSsrs.size(); j++) {
                                    if (avlblSsrs.get(j).segmentKey != null && !avlblSsrs.get(j).segmentKey.isEmpty() && Utils.bookingFlowSelectedavlblSsrs.get(i).segmentKey.equals(avlblSsrs.get(j).segmentKey) && Utils.bookingFlowSelectedavlblSsrs.get(i).ssrCode.equals(avlblSsrs.get(j).ssrCode) && avlblSsrs.get(j).passengerTypeCode.equals("ADT")) {
                                        isPresentAdt = true;
                                        break;
                                    }
                                }
                            }
                        }
                        // With no such adult SSR, the non-adult row is locked and its checkbox
                        // reset from the model.
                        if (!isPresentAdt) {
                            viewHolder.checkimg.setBackgroundColor(Color.parseColor("#E5E5E5"));
                            viewHolder.parent_layout.setEnabled(false);
                            viewHolder.checkimg.setEnabled(false);
                            viewHolder.parent_layout.setClickable(false);
                            viewHolder.checkimg.setClickable(false);
                            viewHolder.amount.setVisibility(View.INVISIBLE);
                            viewHolder.checkimg.setChecked(model.isIschecked());
                        }
                    } else {
                        viewHolder.checkimg.setBackgroundColor(Color.parseColor("#E5E5E5"));
                        viewHolder.parent_layout.setEnabled(false);
                        viewHolder.checkimg.setEnabled(false);
                        viewHolder.parent_layout.setClickable(false);
                        viewHolder.checkimg.setClickable(false);
                        viewHolder.amount.setVisibility(View.INVISIBLE);
                        viewHolder.checkimg.setChecked(model.isIschecked());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
        // The amount's visibility always ends up following the checkbox, which overrides the
        // visibility choices made earlier in this bind.
        if (viewHolder.checkimg.isChecked()) {
            viewHolder.amount.setVisibility(View.VISIBLE);
        } else {
            viewHolder.amount.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Keeps the given list itself, without copying it. Its keys pre-select rows only on binds that
     * happen after this call and before the first deselect sets isNotified.
     */
    public void setExistingList(ArrayList<String> ssrKeyex) {
        this.ssrKeyex = ssrKeyex;
    }

    /**
     * The count follows the current listdata, including a list swapped in by a deselect rebuild.
     */
    @Override
    public int getItemCount() {
        return listdata.size();
    }

}

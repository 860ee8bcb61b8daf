/*
 * Lists one lounge-access row per passenger, with a checkbox and a price label, and keeps the
 * hosting activity's heading price and total fare in step with the rows. While binding, rows are
 * pre-checked from saved keys (ssrKeyex) or from matching special service requests in avlblSsrs.
 * Rows already present in Utils.bookingFlowSelectedavlblSsrs are locked, and the other rows are
 * enabled or disabled depending on whether an adult is selected. A row tap toggles the selection,
 * lets the activity rework the list, recomputes the total, tells the onSsrClick listener and
 * rebinds every row. The listdata, models, selectedpasslist, isFrstChecked and isNotified fields
 * carry the selection between binds and clicks.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gardania.jazeeraairways.Activities.SingeltonClass;
import com.gardania.jazeeraairways.Activities.VivLoungeAccessActivity;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.Models.LoungAccessModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.AppController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VivLoungeaccessAdapter1 extends RecyclerView.Adapter<VivLoungeaccessAdapter1.ViewHolder> {
    /**
     * Passenger type strings counted as selected. Binding appends one for each matching SSR and
     * each check tap appends one, so the same type can appear several times. An uncheck removes
     * only the first matching entry. Whether it contains "ADT" decides which rows are enabled.
     */
    public final ArrayList<String> selectedpasslist = new ArrayList<>();
    /**
     * The hosting activity. Its fromManage and fromCheckIn flags are read, its weightInKgsTxVw and
     * total_fare views are written, and the fee-code update methods it provides are called.
     */
    private final VivLoungeAccessActivity context;
    /**
     * May be null; each call site checks for null before notifying.
     */
    private final onSsrClick onSsrClick;
    /**
     * "ModifyFlightDeparture" or "ModifyFlightReturn" (compared without case) sends binding and
     * unchecking down the modify paths. Any other value, including null, counts as normal booking
     * unless the activity flags say otherwise.
     */
    private final String previousScreen;
    /**
     * SSRs already on the booking. Only records whose ssrCode is one of the four codes checked in
     * onBindViewHolder are used to pre-check rows.
     */
    private final List<Journeys.Ssrs> avlblSsrs;
    /**
     * Maps row position to checked state, filled by pre-checks and taps. Counting its true values
     * after an uncheck decides which rebuild path runs. Keys are positions, so they stay
     * meaningful only while row order does not change.
     */
    private final HashMap<Integer, Boolean> models;
    /**
     * Lounge list from the singleton, read once in the constructor. In the modify path it
     * re-enables a row's checkbox when it holds an entry with the same ssrCode and passenger key.
     */
    private final List<LoungAccessModel> testList;
    /**
     * Not final: the activity's update methods and the uncheck rebuilds replace it with a new
     * list, so any reference taken earlier may go stale.
     */
    private List<LoungAccessModel> listdata;
    /**
     * Saved SSR keys set through setExistingList; null until that call, which skips the key
     * pre-check pass.
     */
    private ArrayList<String> ssrKeyex;
    /**
     * Chooses only the tag number passed to setAmountPass (2 or 3 on bind, 4 or 5 on click). Both
     * branches otherwise do the same work.
     */
    private boolean isFrstChecked;
    /**
     * False until the first uncheck. While false, every bind re-runs the pre-check passes over
     * ssrKeyex and avlblSsrs. Once true, rebinding no longer re-checks rows the user has cleared.
     */
    private boolean isNotified;

    /**
     * Stores the references as given and starts with an empty models map. testList is fetched from
     * the singleton once here, not on each bind.
     */
    public VivLoungeaccessAdapter1(VivLoungeAccessActivity context, List<LoungAccessModel> listdata, onSsrClick onSsrClick, List<Journeys.Ssrs> avlblSsrs, String previousScreen) {
        this.listdata = listdata;
        this.context = context;
        this.onSsrClick = onSsrClick;
        this.previousScreen = previousScreen;
        models = new HashMap<>();
        this.avlblSsrs = avlblSsrs;
        testList = SingeltonClass.Instance().getVivLoungeList();

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself; passing parent
        // still lets the layout params of lounge_details_row apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lounge_details_row, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Returns the current list. After a tap this may be a different object from the one passed to
     * the constructor.
     */
    public List<LoungAccessModel> getListdata() {
        return listdata;
    }

    /**
     * Builds one row in a fixed order: names and saved check state, key-based pre-check, SSR-based
     * pre-check, heading price, totals for a pre-checked row, first enablement pass, click
     * listener, second enablement pass, then price-label visibility. The pre-check passes write
     * ssrKey, amount, isExisting and isBookingFlowExisting into listdata, so binding changes model
     * state as well as views. Later steps can override visibility and enabled flags set by earlier
     * ones.
     */
    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Becomes true when either pre-check pass matches this row. It then drives the models
        // entry, the checked flag and the total-fare update after the heading is set.
        boolean temp = false;
        AppController.getInstance().loadFonts();
        holder.firstname.setTypeface(AppController.regularFont);
        holder.lastname.setTypeface(AppController.regularFont);
        holder.amount.setTypeface(AppController.regularFont);
        context.getSharedPreferences("MYpref", Context.MODE_PRIVATE);
        // Captured once so the non-adult branches below can restore the checkbox to the row's
        // stored checked state.
        final LoungAccessModel s = listdata.get(position);
        // sets the text to the textview from our itemHolder class
        holder.firstname.setText(s.getPassfname());
        holder.lastname.setText(s.getPasslname());
        holder.amount.setVisibility(View.INVISIBLE);
        // Resets the recycled checkbox to this row's state, so a reused view does not keep the
        // previous row's tick.
        holder.checkimg.setChecked(s.isIschecked());
        // A one-element array, so the click lambda can write the running total; a plain local
        // would have to be effectively final.
        final float[] tempamt = {0};

        // Key pass: a row whose lounKey equals any saved key takes that key as ssrKey and its
        // lounAmount as amount, and is ticked. It is skipped once isNotified is set.
        if (ssrKeyex != null && ssrKeyex.size() > 0) {


            if (!isNotified) {
                for (String ssrKey : ssrKeyex) {
                    if (ssrKey.equals(listdata.get(position).lounKey)) {

                        listdata.get(position).setSsrKey(ssrKey);
                        listdata.get(position).setAmount(listdata.get(position).lounAmount);
                        holder.checkimg.setChecked(true);
                        holder.amount.setVisibility(View.VISIBLE);

                        temp = true;
                    }
                }

            }

        }

        // Normal booking path: the screen is not a modify screen and the activity is neither in
        // manage nor in check-in mode. The else branch handles all three of those cases.
        if (!"ModifyFlightDeparture".equalsIgnoreCase(previousScreen) && !"ModifyFlightReturn".equalsIgnoreCase(previousScreen) && !context.fromManage && !context.fromCheckIn) {

            if (avlblSsrs != null && avlblSsrs.size() > 0) {
                if (!isNotified) {
                    // A record matches this row when its code is one of the four listed, its
                    // passengerKey equals the row's passkey (case-sensitive), and its origin,
                    // destination and segmentKey match. The segmentKey comparison ignores case.
                    for (Journeys.Ssrs s1 : avlblSsrs) {
                        if ((s1.ssrCode.equals("VIVA") || s1.ssrCode.equals("VIV1") || s1.ssrCode.equals("VIV2") || s1.ssrCode.equals("VIVC"))) {
                            if (s1.passengerKey.equals(listdata.get(position).getPasskey())) {

                                if (s1.origin.equals(listdata.get(position).origin) && s1.destination.equals(listdata.get(position).destination) && s1.segmentKey.equalsIgnoreCase(listdata.get(position).segmentKey)) {
                                    // Added only after the full route match, so the passenger type
                                    // counts as selected only for SSRs on this row's segment.
                                    selectedpasslist.add(listdata.get(position).passtype);

                                    if (context.fromCheckIn || context.fromManage) {
                                        if (testList != null && testList.size() > 0) {
                                            for (LoungAccessModel loungAccessModelData : testList) {
                                                if (loungAccessModelData.ssrCode.equalsIgnoreCase(s1.ssrCode)) {
                                                    if (loungAccessModelData.getPasskey().equalsIgnoreCase(s1.passengerKey)) {

                                                    }
                                                }
                                            }
                                        }
                                    }

                                    // Marks the row as already bought: ssrKey becomes lounKey,
                                    // amount becomes lounAmount, and isExisting is set. For
                                    // example, a row with lounAmount 12 gets amount 12 and shows
                                    // its label.
                                    listdata.get(position).setSsrKey(listdata.get(position).lounKey);
                                    listdata.get(position).setAmount(listdata.get(position).lounAmount);
                                    holder.checkimg.setChecked(true);
                                    holder.amount.setVisibility(View.VISIBLE);
                                    listdata.get(position).isExisting = true;
                                    if (context.fromCheckIn || context.fromManage) {
                                        if (Utils.bookingFlowSelectedavlblSsrs != null && !Utils.bookingFlowSelectedavlblSsrs.isEmpty()) {

                                            for (int i1 = 0; i1 < Utils.bookingFlowSelectedavlblSsrs.size(); i1++) {
                                                if (Utils.bookingFlowSelectedavlblSsrs.get(i1).segmentKey.equalsIgnoreCase(s1.segmentKey) &&
                                                        Utils.bookingFlowSelectedavlblSsrs.get(i1).passengerKey != null &&
                                                        Utils.bookingFlowSelectedavlblSsrs.get(i1).ssrCode.equalsIgnoreCase(s1.ssrCode) &&
                                                        Utils.bookingFlowSelectedavlblSsrs.get(i1).passengerKey.equalsIgnoreCase(s1.passengerKey)) {
                                                    listdata.get(position).isBookingFlowExisting = true;
                                                    break;
                                                }
                                            }
                                        }

                                    }
                                    temp = true;
                                }
                            }
                        }
                    }
                }
            }
        } else {

            // Modify, manage and check-in path. The matching is the same, but existing rows are
            // locked unless testList says otherwise.
            if (avlblSsrs != null && avlblSsrs.size() > 0) {
                if (!isNotified) {
                    for (Journeys.Ssrs s1 : avlblSsrs) {
                        if ((s1.ssrCode.equals("VIVA") || s1.ssrCode.equals("VIV1") || s1.ssrCode.equals("VIV2") || s1.ssrCode.equals("VIVC"))) {
                            if (s1.passengerKey.equals(listdata.get(position).getPasskey())) {
                                // Added before the route check, so a passenger with a matching SSR
                                // on any segment adds its type, even when this row's route does
                                // not match.
                                selectedpasslist.add(listdata.get(position).passtype);


                                if (s1.origin.equals(listdata.get(position).origin) && s1.destination.equals(listdata.get(position).destination) && s1.segmentKey.equalsIgnoreCase(listdata.get(position).segmentKey)) {

                                    // Disables the row first. The checkbox is enabled again only
                                    // when testList holds the same code for the same passenger.
                                    // The enablement passes further down can enable the row again
                                    // for rows that are not booking-flow rows.
                                    holder.checkimg.setEnabled(false);
                                    holder.parent_layout.setEnabled(false);
                                    holder.parent_layout.setClickable(false);

                                    if (testList != null && testList.size() > 0) {
                                        for (LoungAccessModel loungAccessModelData : testList) {
                                            if (loungAccessModelData.ssrCode.equalsIgnoreCase(s1.ssrCode)) {
                                                if (loungAccessModelData.getPasskey().equalsIgnoreCase(s1.passengerKey)) {
                                                    holder.checkimg.setEnabled(true);

                                                }
                                            }
                                        }
                                    }
                                    listdata.get(position).setSsrKey(listdata.get(position).lounKey);
                                    listdata.get(position).setAmount(listdata.get(position).lounAmount);
                                    holder.checkimg.setChecked(true);
                                    holder.amount.setVisibility(View.VISIBLE);
                                    listdata.get(position).isExisting = true;
                                    // Unlike the normal path, booking-flow records here are
                                    // matched by origin and destination (ignoring case) instead of
                                    // segmentKey. Null and empty guards run before each
                                    // comparison.
                                    if (Utils.bookingFlowSelectedavlblSsrs != null && !Utils.bookingFlowSelectedavlblSsrs.isEmpty()) {
                                        for (int i1 = 0; i1 < Utils.bookingFlowSelectedavlblSsrs.size(); i1++) {
                                            if (Utils.bookingFlowSelectedavlblSsrs.get(i1).passengerKey != null &&
                                                    s1.origin != null && s1.destination != null && Utils.bookingFlowSelectedavlblSsrs.get(i1).origin != null && !Utils.bookingFlowSelectedavlblSsrs.get(i1).origin.isEmpty()
                                                    && Utils.bookingFlowSelectedavlblSsrs.get(i1).destination != null && !Utils.bookingFlowSelectedavlblSsrs.get(i1).destination.isEmpty()
                                                    && s1.origin.equalsIgnoreCase(Utils.bookingFlowSelectedavlblSsrs.get(i1).origin)
                                                    && s1.destination.equalsIgnoreCase(Utils.bookingFlowSelectedavlblSsrs.get(i1).destination)
                                                    && Utils.bookingFlowSelectedavlblSsrs.get(i1).ssrCode.equalsIgnoreCase(s1.ssrCode)
                                                    && Utils.bookingFlowSelectedavlblSsrs.get(i1).passengerKey.equalsIgnoreCase(s1.passengerKey)) {
                                                listdata.get(position).isBookingFlowExisting = true;
                                                break;
                                            }
                                        }
                                    }
                                    temp = true;
                                }

                            }
                        }
                    }
                }
            }

        }

        // The heading shows the first row's amount per person. get(0) is reached only when the
        // list has rows, because onBindViewHolder is not called for an empty list.
        context.weightInKgsTxVw.setText("(" + Utils.currency + " " + Utils.showPrice(String.valueOf((listdata.get(0).getAmount()))) + "/person)");

        // A pre-checked row is recorded in models and flagged checked. The total is then
        // recomputed from every checked row: for example, checked rows with amounts 12, 12 and 0
        // give 24, and unchecked rows are ignored.
        if (temp) {
            models.put(position, temp);
            listdata.get(position).setIschecked(true);
            holder.amount.setVisibility(View.VISIBLE);
            if (!isFrstChecked) {
                setAmountPass(holder, listdata.get(position).getAmount(), 2);
                isFrstChecked = true;
            } else if (isFrstChecked) {


                setAmountPass(holder, listdata.get(position).getAmount(), 3);
            }


            // Reset before summing, so repeated binds do not add onto an earlier total.
            tempamt[0] = 0;
            for (LoungAccessModel obj : listdata) {
                if (obj.isIschecked()) {
                    tempamt[0] = (tempamt[0] + obj.getAmount());
                }
            }
            context.total_fare.setText(Utils.currency + " " + Utils.showPrice("" + tempamt[0]));


        }
        // The checkbox ignores direct taps; every toggle goes through the parent_layout listener
        // set below.
        holder.checkimg.setClickable(false);
        // Rows already present in the booking flow stay ticked and fully disabled, so they cannot
        // be removed here.
        if (listdata.get(position).isBookingFlowExisting) {
            holder.checkimg.setChecked(true);
            holder.checkimg.setEnabled(false);
            holder.parent_layout.setEnabled(false);
            holder.parent_layout.setClickable(false);
        } else {
            try {
                // True when any selected entry is "ADT". The null check on each entry guards
                // equals.
                boolean isparentjson = false;
                if (selectedpasslist != null) if (selectedpasslist.size() > 0) {
                    for (int i = 0; i < selectedpasslist.size(); i++) {
                        if (selectedpasslist.get(i) != null) {
                            if (selectedpasslist.get(i).equals("ADT")) {
                                isparentjson = true;
                            }
                        }
                    }
                }

                // When the selection contains "ADT", every row is enabled and rows that are not
                // adults get a white checkbox background. With no selection, adult rows are
                // enabled and other rows are disabled, get a fixed background colour, hide the
                // price and return to their stored checked state. A non-empty selection without
                // "ADT" changes nothing here; the second pass after the listener handles it.
                if (selectedpasslist != null) if (selectedpasslist.size() > 0) {
                    if (isparentjson) {
                        if (listdata.get(position).isAdult) {
                            holder.parent_layout.setEnabled(true);
                            holder.checkimg.setEnabled(true);
                            holder.parent_layout.setClickable(true);
                        } else {
                            holder.checkimg.setBackgroundColor(context.getResources().getColor(R.color.white));
                            holder.parent_layout.setEnabled(true);
                            holder.checkimg.setEnabled(true);
                            holder.parent_layout.setClickable(true);
                        }
                    }
                } else {
                    if (listdata.get(position).isAdult) {
                        holder.parent_layout.setEnabled(true);
                        holder.checkimg.setEnabled(true);
                        holder.parent_layout.setClickable(true);
                    } else {

                        holder.checkimg.setBackgroundColor(Color.parseColor("#E5E5E5"));
                        holder.parent_layout.setEnabled(false);
                        holder.checkimg.setEnabled(false);
                        holder.parent_layout.setClickable(false);
                        holder.checkimg.setClickable(false);
                        holder.amount.setVisibility(View.INVISIBLE);
                        holder.checkimg.setChecked(s.isIschecked());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The position is the one captured at bind time. Each tap first flips the checkbox, then
        // follows the check or the uncheck path, depending on the new state.
        holder.parent_layout.setOnClickListener(view -> {
            holder.checkimg.setChecked(!holder.checkimg.isChecked());

            if (holder.checkimg.isChecked()) {

                // Check path: records the selection in selectedpasslist, models and the row,
                // clears isDelete, then lets the activity return a reworked list, which replaces
                // listdata.
                selectedpasslist.add(listdata.get(position).passtype);
                models.put(position, holder.checkimg.isChecked());
                listdata.get(position).setIschecked(true);
                listdata.get(position).isDelete = false;
                holder.amount.setVisibility(View.VISIBLE);
                listdata = context.updateFeeCodeWithCheckedFirst(listdata, position);
                // In each branch the label shows getAmount() as left by the activity's update.
                // Only afterwards are amount and ssrKey overwritten with lounAmount and lounKey.
                // The adult and non-adult branches differ only in the log tag number.
                if (listdata.get(position).isAdult) {

                    if (!isFrstChecked) {
                        setAmountPass(holder, listdata.get(position).getAmount(), 4);
                        isFrstChecked = true;
                        listdata.get(position).setAmount(listdata.get(position).lounAmount);
                        listdata.get(position).setSsrKey(listdata.get(position).lounKey);
                    } else if (isFrstChecked) {


                        setAmountPass(holder, listdata.get(position).getAmount(), 5);
                        listdata.get(position).setAmount(listdata.get(position).lounAmount);
                        listdata.get(position).setSsrKey(listdata.get(position).lounKey);
                    }
                } else {

                    setAmountPass(holder, listdata.get(position).getAmount(), 7);
                    listdata.get(position).setAmount(listdata.get(position).lounAmount);
                    listdata.get(position).setSsrKey(listdata.get(position).lounKey);
                }

                // Sums every checked row again after the change. For example, checking a 12 row
                // next to an already checked 12 row shows 24.
                tempamt[0] = 0;
                for (LoungAccessModel obj : listdata) {
                    if (obj.isIschecked()) {
                        tempamt[0] = (tempamt[0] + obj.getAmount());
                    }
                }

                context.total_fare.setText(Utils.currency + " " + Utils.showPrice("" + tempamt[0]));
                // The listener gets the row's ssrKey (now lounKey) with true for a check.
                if (onSsrClick != null)
                    onSsrClick.onSsrClickListner(listdata.get(position).getSsrKey(), true, listdata.get(position));
                context.ctaClick("Select Lounge CheckBox", "LoungeAccess", "Travel Extras");

                // Rebinds every row, so the enablement rules run again against the updated
                // selectedpasslist. Rows that are not adults can become tappable once an adult is
                // ticked.
                notifyDataSetChanged();
            } else {

                if (!holder.checkimg.isChecked()) {
                    // Removes the first entry equal to this row's passtype and stops, so one
                    // uncheck drops exactly one entry.
                    if (selectedpasslist != null) if (selectedpasslist.size() > 0) {
                        for (int i = 0; i < selectedpasslist.size(); i++) {
                            if (selectedpasslist.get(i) != null && listdata.get(position).passtype != null) {
                                if (selectedpasslist.get(i).equals(listdata.get(position).passtype)) {
                                    selectedpasslist.remove(selectedpasslist.get(i));
                                    break;
                                }
                            }
                        }
                    }


                    // Counts checked adults that are not deleted, before this row is unflagged, so
                    // the tapped row is still included. If that count is 1 and the tapped row is
                    // "ADT", every row is unchecked and deleted and the selection is cleared. For
                    // example, with one adult and one child ticked, unticking the adult unticks
                    // both. In every other case only the tapped row is cleared.
                    if (listdata != null && !listdata.isEmpty()) {
                        int totalCheckedAdult = 0;

                        for (int j = 0; j < listdata.size(); j++) {
                            if (listdata.get(j).isAdult && !listdata.get(j).isDelete && listdata.get(j).isIschecked()) {
                                totalCheckedAdult++;
                            }
                        }
                        if (totalCheckedAdult == 1) {
                            if (listdata.get(position).passtype != null && !listdata.get(position).passtype.isEmpty()) {
                                if (listdata.get(position).passtype.equalsIgnoreCase("ADT")) {
                                    for (int j = 0; j < listdata.size(); j++) {
                                        models.put(j, false);
                                        listdata.get(j).isDelete = true;
                                        listdata.get(j).setIschecked(false);
                                    }
                                    selectedpasslist.clear();
                                } else {
                                    for (int j = 0; j < listdata.size(); j++) {
                                        if (j == position) {
                                            models.put(j, false);
                                            listdata.get(j).isDelete = true;
                                            listdata.get(j).setIschecked(false);
                                        }
                                    }
                                }
                            }
                        } else {
                            models.put(position, false);
                            listdata.get(position).isDelete = true;
                            listdata.get(position).setIschecked(false);
                        }
                    }

                    // The activity's update method is picked by flow (modify screen, manage or
                    // check-in, or normal booking), and its returned list replaces listdata.
                    if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                        listdata = context.updateFeeCodeWithCheckedModify(listdata, position);
                    } else {
                        if (context.fromManage || context.fromCheckIn) {
                            listdata = context.updateFeeCodeWithChecked(listdata, position);
                        } else {
                            listdata = context.updateFeeCodeWithCheckedNormal(listdata, position);
                        }
                    }
                    // Notified with false after the update, so the ssrKey passed is the value the
                    // activity left on the row.
                    if (onSsrClick != null)
                        onSsrClick.onSsrClickListner(listdata.get(position).getSsrKey(), false, listdata.get(position));
                    // Checked adult rows after the update; this later decides isFrstChecked in the
                    // rebuild.
                    int tempcount = 0;
                    for (int j = 0; j < listdata.size(); j++) {
                        if (listdata.get(j).isAdult) {
                            if (listdata.get(j).isIschecked()) {
                                tempcount++;
                            }


                        }
                    }

                    // Counts true values in models, not rows, and selects the rebuild below: 0 or
                    // 1 reuses the existing row objects, more than 1 builds new ones.
                    int totalCheckedData = 0;
                    HashMap<Integer, Boolean> tempValues = models;
                    for (Boolean value : tempValues.values()) {
                        if (value) {
                            totalCheckedData++;
                        }
                    }


                    if (totalCheckedData == 0) {
                        tempamt[0] = tempamt[0] + listdata.get(position).getAmount();
                        holder.amount.setVisibility(View.INVISIBLE);
                        // With nothing checked, the total shows zero and the label is hidden.
                        context.total_fare.setText(Utils.currency + " " + Utils.showPrice("0.0"));
                    }

                    if (tempcount == 0) {

                        isFrstChecked = Boolean.parseBoolean("");
                    }


                    // Rebuilds by reusing each row object: copying its fields onto itself changes
                    // nothing. What matters is the models pass, which sets the checked flag and,
                    // for checked rows, amount and ssrKey from lounAmount and lounKey.
                    if (totalCheckedData == 1 || totalCheckedData == 0) {


                        List<LoungAccessModel> loungeModels = new ArrayList<>();
                        for (int i = 0; i < listdata.size(); i++) {
                            LoungAccessModel loungeModel = listdata.get(i);
                            loungeModel.isDelete = listdata.get(i).isDelete;
                            loungeModel.isExisting = listdata.get(i).isExisting;
                            loungeModel.isBookingFlowExisting = listdata.get(i).isBookingFlowExisting;
                            loungeModel.isAdult = listdata.get(i).isAdult;
                            loungeModel.lounAmount = listdata.get(i).lounAmount;
                            loungeModel.lounKey = listdata.get(i).lounKey;
                            loungeModel.loucKey = listdata.get(i).loucKey;
                            loungeModel.passtype = listdata.get(i).passtype;
                            loungeModel.setSsrKey(listdata.get(i).getSsrKey());
                            loungeModel.setScode(listdata.get(i).getScode());
                            // paymentStatus is refreshed from the activity only in the modify,
                            // manage and check-in flows; normal booking keeps the current value.
                            if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {

                                loungeModel.paymentStatus = context.checkPassCheckStatus(listdata.get(i).getPasskey());
                            } else {
                                if (context.fromManage || context.fromCheckIn) {
                                    loungeModel.paymentStatus = context.checkPassCheckStatus(listdata.get(i).getPasskey());

                                }

                            }
                            // A row without a models entry keeps its checked flag, amount and
                            // ssrKey unchanged.
                            if (models.containsKey(i)) {
                                loungeModel.setIschecked(models.get(i));
                                if (models.get(i)) {
                                    if (listdata.get(i).isAdult) {
                                        loungeModel.setAmount(listdata.get(i).lounAmount);


                                    } else {
                                        loungeModel.setAmount(listdata.get(i).lounAmount);
                                    }
                                    loungeModel.setSsrKey(listdata.get(i).lounKey);
                                }
                            }

                            loungeModels.add(loungeModel);
                        }
                        listdata = loungeModels;
                        // Set true only when exactly one adult remains checked.
                        isFrstChecked = tempcount == 1;
                        // Stops the bind-time pre-check passes, so the rebind below does not
                        // re-tick rows the user just cleared.
                        isNotified = true;
                        // The total is rebuilt from the rows: for example, one checked row with
                        // lounAmount 12 gives 12, and none gives 0.
                        tempamt[0] = 0;
                        for (LoungAccessModel obj : loungeModels) {
                            if (obj.isIschecked()) {
                                tempamt[0] = (tempamt[0] + obj.getAmount());
                            }
                        }
                        context.total_fare.setText(Utils.currency + " " + Utils.showPrice(String.valueOf((tempamt[0]))));
                        notifyDataSetChanged();
                    }
                    // With more than one row still checked, fresh LoungAccessModel objects are
                    // built, so callers holding the old list keep their old instances. The
                    // checkedAdultCount counter only tracks whether an adult has been seen; both of
                    // its branches assign lounAmount and lounKey alike.
                    if (totalCheckedData > 1) {
                        List<LoungAccessModel> loungeModels = new ArrayList<>();
                        int checkedAdultCount = 0;
                        for (int i = 0; i < listdata.size(); i++) {
                            // Each row is copied field by field into a new object. Its checked
                            // flag is set only from models, and checked rows get lounAmount and
                            // lounKey.
                            LoungAccessModel loungeModel = new LoungAccessModel();
                            // The copied amount is kept for unchecked rows and overwritten with
                            // lounAmount for checked ones.
                            loungeModel.setAmount(listdata.get(i).getAmount());
                            loungeModel.origin = listdata.get(i).origin;
                            loungeModel.destination = listdata.get(i).destination;
                            loungeModel.ssrCode = listdata.get(i).ssrCode;
                            loungeModel.setPassfname(listdata.get(i).getPassfname());
                            loungeModel.setPasskey(listdata.get(i).getPasskey());
                            loungeModel.setPasslname(listdata.get(i).getPasslname());
                            loungeModel.setSsrKey(listdata.get(i).getSsrKey());
                            loungeModel.isDelete = listdata.get(i).isDelete;
                            loungeModel.isExisting = listdata.get(i).isExisting;
                            loungeModel.isBookingFlowExisting = listdata.get(i).isBookingFlowExisting;
                            loungeModel.isAdult = listdata.get(i).isAdult;
                            loungeModel.lounAmount = listdata.get(i).lounAmount;
                            loungeModel.lounKey = listdata.get(i).lounKey;
                            loungeModel.loucKey = listdata.get(i).loucKey;
                            loungeModel.passtype = listdata.get(i).passtype;
                            // As in the other rebuild, paymentStatus is asked from the activity
                            // only outside normal booking.
                            if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {

                                loungeModel.paymentStatus = context.checkPassCheckStatus(listdata.get(i).getPasskey());
                            } else {
                                if (context.fromManage || context.fromCheckIn) {
                                    loungeModel.paymentStatus = context.checkPassCheckStatus(listdata.get(i).getPasskey());

                                }

                            }
                            loungeModel.setScode(listdata.get(i).getScode());
                            if (models.containsKey(i)) {
                                loungeModel.setIschecked(models.get(i));


                                if (models.get(i)) {
                                    if (checkedAdultCount == 0) {
                                        if (listdata.get(i).isAdult) {

                                            loungeModel.setAmount(listdata.get(i).lounAmount);
                                            checkedAdultCount = checkedAdultCount + 1;
                                        } else {
                                            loungeModel.setAmount(listdata.get(i).lounAmount);
                                        }
                                        loungeModel.setSsrKey(listdata.get(i).lounKey);
                                    } else {
                                        if (listdata.get(i).isAdult) {

                                            loungeModel.setAmount(listdata.get(i).lounAmount);
                                            loungeModel.setSsrKey(listdata.get(i).lounKey);
                                        } else {
                                            loungeModel.setAmount(listdata.get(i).lounAmount);
                                            loungeModel.setSsrKey(listdata.get(i).lounKey);
                                        }
                                    }


                                }
                            }


                            loungeModels.add(loungeModel);
                        }
                        listdata = loungeModels;
                        // Unlike the rebuild for one or no checked rows, isFrstChecked is left
                        // unchanged here.
                        isNotified = true;
                        tempamt[0] = 0;
                        for (LoungAccessModel obj : loungeModels) {
                            if (obj.isIschecked()) {
                                tempamt[0] = (tempamt[0] + obj.getAmount());
                            }
                        }
                        // The total is rebuilt from the new row objects; for example, three
                        // checked rows at 12 give 36.
                        context.total_fare.setText(Utils.currency + " " + Utils.showPrice(String.valueOf((tempamt[0]))));
                        notifyDataSetChanged();


                    }
                }
                // Analytics event sent on every uncheck, whichever rebuild ran.
                context.ctaClick("Unselect Lounge CheckBox", "LoungeAccess", "Travel Extras");

            }


        });

        // Second enablement pass after the listener is set; where it differs from the first pass,
        // its result is the one that counts. It adds the case of a non-empty selection without
        // "ADT", which enables every row with a white checkbox background.
        if (listdata.get(position).isBookingFlowExisting) {
            holder.checkimg.setChecked(true);
            holder.checkimg.setEnabled(false);
            holder.parent_layout.setEnabled(false);
            holder.parent_layout.setClickable(false);
        } else {
            try {
                boolean isparentjson = false;
                if (selectedpasslist != null) if (selectedpasslist.size() > 0) {
                    for (int i = 0; i < selectedpasslist.size(); i++) {
                        if (selectedpasslist.get(i) != null) {
                            if (selectedpasslist.get(i).equals("ADT")) {
                                isparentjson = true;
                            }
                        }
                    }
                }

                if (selectedpasslist != null) if (selectedpasslist.size() > 0) {
                    if (isparentjson) {
                        if (listdata.get(position).isAdult) {
                            holder.parent_layout.setEnabled(true);
                            holder.checkimg.setEnabled(true);
                            holder.parent_layout.setClickable(true);
                        } else {
                            holder.checkimg.setBackgroundColor(context.getResources().getColor(R.color.white));
                            holder.checkimg.setEnabled(true);
                            holder.parent_layout.setEnabled(true);
                            holder.parent_layout.setClickable(true);
                        }
                    } else {
                        holder.checkimg.setBackgroundColor(context.getResources().getColor(R.color.white));
                        holder.checkimg.setEnabled(true);
                        holder.parent_layout.setEnabled(true);
                        holder.parent_layout.setClickable(true);
                    }
                } else {
                    if (listdata.get(position).isAdult) {
                        holder.checkimg.setEnabled(true);
                        holder.parent_layout.setEnabled(true);
                        holder.parent_layout.setClickable(true);
                    } else {
                        holder.checkimg.setBackgroundColor(Color.parseColor("#E5E5E5"));
                        holder.parent_layout.setEnabled(false);
                        holder.checkimg.setEnabled(false);
                        holder.parent_layout.setClickable(false);
                        holder.checkimg.setClickable(false);
                        holder.amount.setVisibility(View.INVISIBLE);
                        holder.checkimg.setChecked(s.isIschecked());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // The price label finally follows the checkbox, overriding every visibility set earlier in
        // this bind.
        if (holder.checkimg.isChecked()) {
            holder.amount.setVisibility(View.VISIBLE);
        } else {
            holder.amount.setVisibility(View.INVISIBLE);
        }

    }


    /**
     * Writes "+ currency price" into the row label. The number i only appears in the log line, to
     * tell which call site ran (2, 3, 4, 5 or 7).
     */
    public void setAmountPass(ViewHolder holder, float amount, int i) {
        holder.amount.setText("+ " + Utils.currency + " " + Utils.showPrice("" + amount));

        Utils.e("TAG", "setAmountPass:-- " + i + "----Fare--->" + amount);
    }

    /**
     * Keeps the caller's list as given. It affects only binds that run while isNotified is false,
     * so the rows are not re-checked until the adapter rebinds.
     */
    public void setExistingList(ArrayList<String> existingList) {
        this.ssrKeyex = existingList;
    }

    // total number of rows
    @Override
    public int getItemCount() {
        // Reads the current listdata, so the count follows any list the activity or a rebuild puts
        // in its place.
        return listdata.size();
    }


    /**
     * flag is true when a row is checked and false when it is unchecked. The model passed is the
     * row as it stands after the activity's update.
     */
    public interface onSsrClick {
        void onSsrClickListner(String ssrKey, boolean flag, LoungAccessModel loungAccessModel);
    }

    // stores and recycles views as they are scrolled off screen
    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per inflated row and reused on each bind; parent_layout carries the tap
         * listener and checkimg only shows the state.
         */
        final TextView firstname;
        final TextView lastname;
        final TextView amount;
        final CheckBox checkimg;
        final LinearLayout parent_layout;

        /**
         * Ids come from lounge_details_row, the layout inflated in onCreateViewHolder.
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
}

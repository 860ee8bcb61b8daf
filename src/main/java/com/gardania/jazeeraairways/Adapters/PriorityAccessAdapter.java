/*
 * Shows one row per passenger for a priority-service add-on. Tapping a row toggles its check box,
 * writes the choice into that row's PriorityAccessModel and recomputes the activity's total fare.
 * On bind, a row can start checked from keys given to setExistingList or from PRRT SSRs already on
 * the journey. Rows whose SSR is already selected in the booking flow, or that sit in a bundle,
 * are locked, and previousScreen plus the activity's fromCheckIn and fromManage flags decide which
 * matching rules apply. Selection is tracked twice: in each model's ischecked flag and in the
 * position-keyed models map. Unchecking a row while others stay selected rebuilds listdata, sets
 * isNotified and redraws every row from the model flags alone.
 */
package com.gardania.jazeeraairways.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gardania.jazeeraairways.Activities.PriotyServiceActivity;
import com.gardania.jazeeraairways.Activities.SingeltonClass;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.Models.PriorityAccessModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.GtmManager;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.AppController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PriorityAccessAdapter extends RecyclerView.Adapter<PriorityAccessAdapter.ViewHolder> {
    private List<PriorityAccessModel> listdata;
    private final PriotyServiceActivity context;
    private final onSsrClick onSsrClick;
    /**
     * Keys from setExistingList; a row whose prrtKey equals one of them is pre-checked on bind,
     * with ssrKey and amount copied from its prrt fields.
     */
    private ArrayList<String> ssrKeyex;
    /**
     * SSRs already on the journey; an entry with code PRRT matching a row's passenger (and
     * journey) marks that row as existing and checked.
     */
    private final List<Journeys.Ssrs> avlblSsrs;
    /**
     * Priority list read from the SingeltonClass instance at construction; an entry matching a
     * booked SSR's code and passenger key re-enables a row that the booked-selection check locked.
     */
    private final List<PriorityAccessModel> testList;

    public PriorityAccessAdapter(PriotyServiceActivity context, List<PriorityAccessModel> listdata, onSsrClick onSsrClick, List<Journeys.Ssrs> avlblSsrs, String previousScreen) {
        this.listdata = listdata;
        this.context = context;
        this.onSsrClick = onSsrClick;
        this.previousScreen =previousScreen;
        // Position-to-selected map; it starts empty and gains entries when a row binds as existing
        // and on every tap.
        models = new HashMap<>();
        this.avlblSsrs = avlblSsrs;
        testList = SingeltonClass.Instance().getPriorityList();

    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //inflating and returning our view holder
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View listItem = layoutInflater.inflate(R.layout.lounge_details_row, parent, false);
        ViewHolder viewHolder = new ViewHolder(listItem);

        return viewHolder;
    }
    public List<PriorityAccessModel> getListdata() {
        return listdata;
    }
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        boolean isExisting=false;
        // Fonts are loaded on each bind before the shared regular font is applied to the three
        // text views.
        AppController.getInstance().loadFonts();
        holder.firstname.setTypeface(AppController.regularFont);
        holder.lastname.setTypeface(AppController.regularFont);
        holder.amount.setTypeface(AppController.regularFont);
        context.getSharedPreferences("MYpref", Context.MODE_PRIVATE);
        // position indexes listdata as it is at bind time; the click listener captures the same
        // position and uses it against whatever list listdata holds when the tap happens.
        PriorityAccessModel priorityAccessModel = listdata.get(position);
        holder.firstname.setText(priorityAccessModel.getPassfname());
        holder.lastname.setText(priorityAccessModel.getPasslname());
        // The amount starts hidden and the row enabled; the branches below only reveal, check or
        // lock, so these resets keep a recycled view from showing the previous row's state.
        holder.amount.setVisibility(View.INVISIBLE);
        holder.checkimg.setChecked(priorityAccessModel.isIschecked());
        holder.checkimg.setEnabled(true);
        holder.parent_layout.setEnabled(true);
        holder.parent_layout.setClickable(true);

        // A one-element array lets the click lambda reassign the running total, because a lambda
        // can only capture effectively final locals.
        final float[] total = {0};
        // Keys from setExistingList pre-check matching rows; this is skipped once isNotified is
        // set, so after the first rebuild the models' own ischecked flags decide what is shown.
        if(ssrKeyex !=null && ssrKeyex.size() >0 && !isNotified){
            for(String ssr: ssrKeyex) {
                if (ssr.equals(listdata.get(position).prrtKey)) {
                    listdata.get(position).setSsrKey(ssr);
                    listdata.get(position).setAmount(listdata.get(position).prrtAmount);
                    holder.checkimg.setChecked(true);
                    holder.amount.setVisibility(View.VISIBLE);
                    isExisting=true;
                }
            }
        }
        // Coming from flight modification, booked PRRT SSRs are matched by passenger and journey
        // key. The booking-flow selections are then compared on code, origin, destination,
        // passenger and inBundle.
        if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {

            if (avlblSsrs != null && avlblSsrs.size() > 0 && !isNotified) {
                for (Journeys.Ssrs ssrs : avlblSsrs) {
                    if (ssrs.ssrCode.equals("PRRT") && ssrs.passengerKey.equals(listdata.get(position).getPasskey()) && ssrs.journeyKey.equals(listdata.get(position).journeyKey)) {
                        try {
                            // A booking-flow entry that matches locks the row and stops the scan.
                            // A non-matching entry re-enables it, but a later match still locks
                            // because of the break, so any match anywhere wins.
                            if (Utils.bookingFlowSelectedavlblSsrs != null && !Utils.bookingFlowSelectedavlblSsrs.isEmpty()) {
                                for (int i = 0; i < Utils.bookingFlowSelectedavlblSsrs.size(); i++) {
                                    if (Utils.bookingFlowSelectedavlblSsrs.get(i).journeyKey != null && null != Utils.bookingFlowSelectedavlblSsrs.get(i).ssrCode
                                            && Utils.bookingFlowSelectedavlblSsrs.get(i).passengerKey != null && null != listdata.get(position).getPasskey() && null != Utils.bookingFlowSelectedavlblSsrs.get(i).destination && null != Utils.bookingFlowSelectedavlblSsrs.get(i).origin) {
                                        if (Utils.bookingFlowSelectedavlblSsrs.get(i).ssrCode.equalsIgnoreCase(ssrs.ssrCode) && Utils.bookingFlowSelectedavlblSsrs.get(i).origin.equalsIgnoreCase(ssrs.origin) && Utils.bookingFlowSelectedavlblSsrs.get(i).destination.equalsIgnoreCase(ssrs.destination) &&  Utils.bookingFlowSelectedavlblSsrs.get(i).passengerKey.equalsIgnoreCase(listdata.get(position).getPasskey())
                                                &&Utils.bookingFlowSelectedavlblSsrs.get(i).inBundle ==ssrs.inBundle) {
                                            // Already booked: lock the row
                                            holder.checkimg.setEnabled(false);
                                            holder.parent_layout.setEnabled(false);
                                            holder.parent_layout.setClickable(false);
                                            break;
                                        } else {
                                            holder.checkimg.setEnabled(true);
                                            holder.parent_layout.setEnabled(true);
                                            holder.parent_layout.setClickable(true);
                                        }
                                    }
                                }
                            } else {
                                holder.checkimg.setEnabled(true);
                                holder.parent_layout.setEnabled(true);
                                holder.parent_layout.setClickable(true);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Matching here uses only ssrCode and passenger key, and only the check
                        // box is re-enabled; parent_layout, which carries the click listener,
                        // stays as the loop above left it.
                        if (testList != null && testList.size() > 0) {
                            for (PriorityAccessModel accessModel : testList) {
                                if (accessModel.ssrCode.equalsIgnoreCase(ssrs.ssrCode) && accessModel.getPasskey().equalsIgnoreCase(ssrs.passengerKey)) {
                                    holder.checkimg.setEnabled(true);
                                }
                            }

                        }
                        // A bundled SSR flags the model inBundleSelected, which every total skips,
                        // and locks the row, overriding any re-enable above.
                        if(ssrs.inBundle){
                            listdata.get(position).inBundleSelected=true;
                            holder.checkimg.setEnabled(false);
                            holder.parent_layout.setEnabled(false);
                            holder.parent_layout.setClickable(false);
                        }
                        // A matched booked SSR always ends checked with its amount shown, priced
                        // from prrtAmount. isExisting on the model is carried into later rebuilds.
                        listdata.get(position).setSsrKey(listdata.get(position).prrtKey);
                        listdata.get(position).setAmount(listdata.get(position).prrtAmount);
                        holder.checkimg.setChecked(true);
                        holder.amount.setVisibility(View.VISIBLE);
                        listdata.get(position).isExisting=true;
                        isExisting = true;
                    }
                }
            }
        }else  if (avlblSsrs != null && avlblSsrs.size() > 0 && !isNotified) {
            for (Journeys.Ssrs ssrs : avlblSsrs) {
                if (ssrs.ssrCode.equals("PRRT") && ssrs.passengerKey.equals(listdata.get(position).getPasskey())) {
                    if(context.fromCheckIn){
                        // The then-branch is empty; only a segment mismatch acts, by moving on to
                        // the next SSR.
                        if(ssrs.segmentKey.equals(SingeltonClass.Instance().getCheckInFlowSelectedSegmentKey())){

                        }
                        else {
                            continue;
                        }
                    }
                    if(ssrs.journeyKey.equalsIgnoreCase(listdata.get(position).journeyKey)) {
                        // The lock check against booking-flow selections runs only in the check-in
                        // or manage flow; otherwise a matched row stays enabled unless bundled.
                        if (context.fromCheckIn || context.fromManage) {
                            try {
                                if (Utils.bookingFlowSelectedavlblSsrs != null && !Utils.bookingFlowSelectedavlblSsrs.isEmpty()) {
                                    for (int i = 0; i < Utils.bookingFlowSelectedavlblSsrs.size(); i++) {
                                        // Entries must share this row's journey key. In check-in,
                                        // an entry from another segment is skipped without
                                        // touching the row's enabled state.
                                        if (Utils.bookingFlowSelectedavlblSsrs.get(i).journeyKey != null && null != Utils.bookingFlowSelectedavlblSsrs.get(i).ssrCode
                                                && Utils.bookingFlowSelectedavlblSsrs.get(i).journeyKey.equalsIgnoreCase(listdata.get(position).journeyKey) && Utils.bookingFlowSelectedavlblSsrs.get(i).passengerKey != null && null != listdata.get(position).getPasskey()) {
                                            if (Utils.bookingFlowSelectedavlblSsrs.get(i).ssrCode.equalsIgnoreCase(ssrs.ssrCode) && Utils.bookingFlowSelectedavlblSsrs.get(i).passengerKey.equalsIgnoreCase(listdata.get(position).getPasskey())) {
                                                if(context.fromCheckIn){
                                                    if(!(Utils.bookingFlowSelectedavlblSsrs.get(i).segmentKey.equals(SingeltonClass.Instance().getCheckInFlowSelectedSegmentKey()))){
                                                        continue;
                                                    }
                                                }
                                                holder.checkimg.setEnabled(false);
                                                holder.parent_layout.setEnabled(false);
                                                holder.parent_layout.setClickable(false);
                                                break;
                                            } else {
                                                holder.checkimg.setEnabled(true);
                                                holder.parent_layout.setEnabled(true);
                                                holder.parent_layout.setClickable(true);
                                            }

                                        }
                                    }
                                } else {
                                    holder.checkimg.setEnabled(true);
                                    holder.parent_layout.setEnabled(true);
                                    holder.parent_layout.setClickable(true);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Unlike the modify branch, a testList match here re-enables the whole
                            // row, not just the check box.
                            if (testList != null && testList.size() > 0) {
                                for (PriorityAccessModel accessModel : testList) {
                                    if (accessModel.ssrCode.equalsIgnoreCase(ssrs.ssrCode) && accessModel.getPasskey().equalsIgnoreCase(ssrs.passengerKey)) {
                                        holder.checkimg.setEnabled(true);
                                        holder.parent_layout.setEnabled(true);
                                        holder.parent_layout.setClickable(true);
                                    }
                                }
                            }
                        }
                        if(ssrs.inBundle){
                            listdata.get(position).inBundleSelected=true;
                            holder.checkimg.setEnabled(false);
                            holder.parent_layout.setEnabled(false);
                            holder.parent_layout.setClickable(false);
                        }
                        listdata.get(position).setSsrKey(listdata.get(position).prrtKey);
                        listdata.get(position).setAmount(listdata.get(position).prrtAmount);
                        holder.checkimg.setChecked(true);
                        holder.amount.setVisibility(View.VISIBLE);
                        listdata.get(position).isExisting=true;
                        isExisting = true;
                    }
                }
            }

        }
        // After a rebuild, each row shows only what its model says: checked rows show their stored
        // amount, unchecked ones hide it, and bundled rows stay locked.
        if (isNotified) {
            if (priorityAccessModel.isIschecked()) {
                holder.amount.setVisibility(View.VISIBLE);
                holder.amount.setText("+ " + Utils.currency + " " + (Utils.showPrice("" + priorityAccessModel.getAmount())));
                holder.checkimg.setChecked(priorityAccessModel.isIschecked());
            } else {
                holder.amount.setVisibility(View.INVISIBLE);
                holder.checkimg.setChecked(priorityAccessModel.isIschecked());
            }
            if (priorityAccessModel.inBundleSelected) {
                holder.checkimg.setEnabled(false);
                holder.parent_layout.setEnabled(false);
                holder.parent_layout.setClickable(false);
            }

        }

        // Every bind refreshes the activity's per-person price from the first row's amount and
        // passes the same formatted value to GtmManager.
        context.weightInKgsTxVw.setText("(" + Utils.currency + " " + Utils.showPrice(String.valueOf(listdata.get(0).getAmount())) + "/person)");
        GtmManager.Instance().setpriorityPrice(Utils.showPrice(String.valueOf(listdata.get(0).getAmount())));

        // Recording an existing row in models makes it count when the unchecks below tally
        // selected rows.
        if (isExisting) {
            models.put(position, isExisting);
            listdata.get(position).setIschecked(true);
            holder.amount.setVisibility(View.VISIBLE);
            // Both branches write the same amount text; the first existing row also sets
            // isFrstChecked.
            if (!isFrstChecked) {
                holder.amount.setText("+ " + Utils.currency + " " + (Utils.showPrice("" + listdata.get(position).getAmount())));
                isFrstChecked = true;

            } else if (isFrstChecked) {
                holder.amount.setText("+ " + Utils.currency + " " + (Utils.showPrice("" + listdata.get(position).getAmount())));

            }
            // Rows marked inBundleSelected are left out of the sum.
            total[0] =0;
            // Example: three checked rows at 5.0, one of them inBundleSelected, give a total of
            // 10.0.
            for (PriorityAccessModel priorityAccessModel1 : listdata) {
                if(priorityAccessModel1.isIschecked()){
                    if(!priorityAccessModel1.inBundleSelected) {
                        total[0] = total[0] + priorityAccessModel1.getAmount();
                    }
                }

            }

            context.total_fare.setText(Utils.currency + " " +(Utils.showPrice("" + total[0])));

        }
        // The check box ignores direct taps, so only the row layout's listener toggles it;
        // disabling parent_layout is what blocks selection.
        holder.checkimg.setClickable(false);
        holder.parent_layout.setOnClickListener(view -> {


            // Universal check box implementation
            holder.checkimg.setChecked(!holder.checkimg.isChecked());
            if (holder.checkimg.isChecked()) {
                // passtype is appended even if already present; the uncheck path removes every
                // matching entry.
                selectedpasslist.add(listdata.get(position).passtype);
                models.put(position, holder.checkimg.isChecked());
                listdata.get(position).setIschecked(true);
                listdata.get(position).isDelete = false;

                holder.amount.setVisibility(View.VISIBLE);
                // Both branches price the row at prrtAmount and set ssrKey to prrtKey, whatever
                // amount the model held before; the first tap also sets isFrstChecked.
                if (!isFrstChecked) {
                    holder.amount.setText("+ " + Utils.currency + " " + (Utils.showPrice("" + listdata.get(position).prrtAmount)));
                    isFrstChecked = true;
                    listdata.get(position).setAmount(listdata.get(position).prrtAmount);
                    listdata.get(position).setSsrKey(listdata.get(position).prrtKey);


                } else if (isFrstChecked) {
                    holder.amount.setText("+ " + Utils.currency + " " + (Utils.showPrice("" + listdata.get(position).prrtAmount)));
                    listdata.get(position).setAmount(listdata.get(position).prrtAmount);
                    listdata.get(position).setSsrKey(listdata.get(position).prrtKey);

                }
                total[0] =0;
                for (PriorityAccessModel priorityAccessModel1 : listdata) {
                    if(priorityAccessModel1.isIschecked()){
                        if(!priorityAccessModel1.inBundleSelected) {
                            total[0] = total[0] + priorityAccessModel1.getAmount();
                        }
                    }

                }
                context.total_fare.setText(Utils.currency + " " +(Utils.showPrice("" + total[0])));

                // The callback receives the key just set from prrtKey and the same model instance
                // held in listdata.
                if (onSsrClick != null)
                    onSsrClick.onSsrClickListner(listdata.get(position).getSsrKey(), true,listdata.get(position));

                // Each check and uncheck reports a CTA event through the activity.
                context.ctaClick("Select Priority Service Check Box", "Priority Services", "Travel Extras");

            } else if (!holder.checkimg.isChecked()) {

                if (selectedpasslist!=null && selectedpasslist.size()>0) {
                    for(int i=0;i<selectedpasslist.size();i++){
                        if(selectedpasslist.get(i)!=null && listdata.get(position).passtype!=null && selectedpasslist.get(i).equals(listdata.get(position).passtype)){
                            selectedpasslist.remove(selectedpasslist.get(i));
                        }
                    }
                }
                // A deselected row keeps a false entry in models instead of being removed, so
                // models.containsKey stays true for it during rebuilds.
                models.put(position, false);
                listdata.get(position).isDelete = true;
                listdata.get(position).setIschecked(false);

                // On uncheck, the callback receives the row's current ssrKey, which is left set.
                if (onSsrClick != null)
                    onSsrClick.onSsrClickListner(listdata.get(position).getSsrKey(), false,listdata.get(position));
                // ischeckedcount counts checked model flags over all rows. count below counts only
                // true entries in models, which holds rows that were tapped or bound as existing.
                // A row checked by its model alone is in the first count but not the second.
                int ischeckedcount = 0;
                for (int i = 0; i < listdata.size(); i++) {
                    if (listdata.get(i).isIschecked()) {
                        ischeckedcount++;
                    }
                }
                int count = 0;
                for (Boolean value : models.values()) {
                    if (value) {
                        count++;
                    }
                }
                // With no true entry left in models, the amount is hidden and the fare text is set
                // to showPrice of "0.0" rather than to a computed sum.
                if (count == 0) {
                    holder.amount.setVisibility(View.INVISIBLE);

                    if(!(listdata.get(position).inBundleSelected)){
                        total[0] = total[0] + listdata.get(position).getAmount();
                    }
                    context.total_fare.setText(Utils.currency + " " + Utils.showPrice("" + "0.0"));

                }
                // isFrstChecked resets only when no model in the list is checked.
                if (ischeckedcount == 0) {
                    isFrstChecked = false;

                }

                // Exactly one row still selected: the same model objects are kept, so the field
                // assignments below leave them unchanged. Selections from models are applied, then
                // every row is redrawn.
                if (count == 1) {

                    List<PriorityAccessModel> priorityAccessModels = new ArrayList<>();

                    for (int i = 0; i < listdata.size(); i++) {
                        PriorityAccessModel priorityAccessModel1 = listdata.get(i);
                        priorityAccessModel1.isDelete= listdata.get(i).isDelete;
                        priorityAccessModel1.isExisting= listdata.get(i).isExisting;
                        priorityAccessModel1.prrtAmount= listdata.get(i).prrtAmount;
                        priorityAccessModel1.prrtKey= listdata.get(i).prrtKey;
                        priorityAccessModel1.passtype= listdata.get(i).passtype;
                        priorityAccessModel1.journeyKey = listdata.get(i).journeyKey;
                        priorityAccessModel1.setSsrKey(listdata.get(i).getSsrKey());
                        // Rows absent from models keep their own ischecked; selected ones are
                        // re-priced from prrtAmount and prrtKey.
                        if (models.containsKey(i)) {
                            boolean isSelected = models.get(i);
                            priorityAccessModel1.setIschecked(isSelected);
                            if (isSelected) {
                                priorityAccessModel1.setAmount(listdata.get(i).prrtAmount);
                                priorityAccessModel1.setSsrKey(listdata.get(i).prrtKey);
                            }
                        }
                        priorityAccessModels.add(priorityAccessModel1);
                    }

                    // Setting isNotified here turns off the key and SSR matching for all later
                    // binds, so only bundled rows lock on rebind.
                    listdata = priorityAccessModels;
                    isFrstChecked = true;
                    // isFrstChecked and isNotified stay true for the adapter's life after this;
                    // the shown code never sets isNotified back to false.
                    isNotified = true;

                    total[0] =0;
                    for (PriorityAccessModel priorityAccessModel1 : priorityAccessModels) {
                        if(priorityAccessModel1.isIschecked()){
                            if(!priorityAccessModel1.inBundleSelected) {
                                total[0] = total[0] + priorityAccessModel1.getAmount();
                            }
                        }

                    }
                    // The total is recomputed over the rebuilt list with bundled rows skipped, as
                    // on bind.
                    context.total_fare.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(total[0])));


                    // Redrawing all rows sends each bind through the isNotified branch, with the
                    // key and SSR matching off.
                    notifyDataSetChanged();
                }
                // Several rows still selected: fresh model copies are built. Fields not copied
                // here return to their defaults. The flag branches both
                // set the same values.
                if (count > 1) {
                    List<PriorityAccessModel> priorityAccessModels = new ArrayList<>();
                    boolean flag = true;

                    for (int i = 0; i < listdata.size(); i++) {
                        // Fresh instances: ischecked is set only for positions present in models.
                        PriorityAccessModel priorityAccessModel1 = new PriorityAccessModel();
                        priorityAccessModel1.setAmount(listdata.get(i).getAmount());
                        priorityAccessModel1.ssrCode = listdata.get(i).ssrCode;
                        priorityAccessModel1.setPassfname(listdata.get(i).getPassfname());
                        priorityAccessModel1.setPasskey(listdata.get(i).getPasskey());
                        priorityAccessModel1.setPasslname(listdata.get(i).getPasslname());
                        priorityAccessModel1.setSsrKey(listdata.get(i).getSsrKey());
                        priorityAccessModel1.isDelete= listdata.get(i).isDelete;
                        priorityAccessModel1.isExisting= listdata.get(i).isExisting;
                        priorityAccessModel1.prrtAmount= listdata.get(i).prrtAmount;
                        priorityAccessModel1.prrtKey= listdata.get(i).prrtKey;
                        priorityAccessModel1.journeyKey = listdata.get(i).journeyKey;
                        priorityAccessModel1.passtype= listdata.get(i).passtype;
                        // inBundleSelected is copied, so later totals still skip bundled rows and
                        // rebinds still lock them.
                        priorityAccessModel1.inBundleSelected = listdata.get(i).inBundleSelected;
                        if (models.containsKey(i)) {

                            boolean isSelected = models.get(i);
                            priorityAccessModel1.setIschecked(isSelected);
                            if (isSelected) {
                                if (flag) {
                                    priorityAccessModel1.setAmount(listdata.get(i).prrtAmount);
                                    flag = false;
                                    priorityAccessModel1.setSsrKey(listdata.get(i).prrtKey);
                                } else {
                                    priorityAccessModel1.setAmount(listdata.get(i).prrtAmount);
                                    priorityAccessModel1.setSsrKey(listdata.get(i).prrtKey);
                                }

                            }
                        }
                        priorityAccessModels.add(priorityAccessModel1);
                    }
                    listdata = priorityAccessModels;
                    isNotified = true;
                    total[0] =0;
                    for (PriorityAccessModel priorityAccessModel1 : priorityAccessModels) {
                        if(priorityAccessModel1.isIschecked()){
                            if(!priorityAccessModel1.inBundleSelected) {
                                total[0] = total[0] + priorityAccessModel1.getAmount();                                }
                        }

                    }
                    context.total_fare.setText(Utils.currency + " " + (Utils.showPrice(String.valueOf(total[0]))));

                    // Every row is redrawn from the fresh copies, which also gives each row a
                    // listener that captures the new list state.
                    notifyDataSetChanged();
                }
                context.ctaClick("UnSelect Priority Service Check Box", "Priority Services", "Travel Extras");

            }
        });

    }

    /**
     * True once a row has been priced by a tap or an existing match; reset when no model is
     * checked.
     */
    private boolean isFrstChecked;
    /**
     * Once true, binds skip the setExistingList keys and the booked-SSR matching and show each row
     * from its model flags alone.
     */
    private boolean isNotified;

    /**
     * Row position to selected state, used to count remaining selections and to reapply them when
     * the list is rebuilt.
     */
    private final HashMap<Integer, Boolean> models;
    /**
     * passtype of each row checked by tap, removed again when that row is unchecked.
     */
    private final ArrayList<String> selectedpasslist = new ArrayList<>();
    /**
     * Compared ignoring case with the two modify-flight screen names to pick the matching branch
     * on bind.
     */
    private final String previousScreen;

    /**
     * The list is stored by reference and only read on binds while isNotified is false.
     */
    public void setExistingList(ArrayList<String> ssrKeyex) {
        this.ssrKeyex = ssrKeyex;
    }
    @Override
    public int getItemCount() {
        // Follows listdata, which a rebuild in the click handler replaces with a list of the same
        // length.
        return listdata.size();
    }
    /**
     * Fired once on each row tap with the row's key, its new checked state and its model.
     */
    public interface onSsrClick {

        void onSsrClickListner(String key, boolean isChecked, PriorityAccessModel priorityAccessModel);
    }
    /**
     * Finds the row's name, amount, check box and layout views once, so binds reuse them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView firstname;
        final TextView lastname;
        final TextView amount;
        final CheckBox checkimg;
        final LinearLayout parent_layout;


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

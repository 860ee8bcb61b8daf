/*
 * Shows one expandable row per passenger for choosing non-standard baggage items on the selected
 * journey. Each row shows the passenger name and the total price of the items they have ticked,
 * and holds a nested list of those items. On bind, the passenger's item models are marked as
 * checked or already existing by matching SSR records against the passenger key and journey key.
 * The items are reordered so NSBG comes last, and a fresh NonStandardBaggageItemsAdapter is built
 * over the same passenger list. Flags on NonStandardBaggageActivity (fromManage, fromCheckIn,
 * previousScreen) choose which SSR sources are consulted and how prices are summed.
 */
package com.gardania.jazeeraairways.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gardania.jazeeraairways.Activities.NonStandardBaggageActivity;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.Models.PassangerDetailModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.AppController;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class NonStandardBaggagePassengerAdapter extends RecyclerView.Adapter<NonStandardBaggagePassengerAdapter.ViewHolder> {
    /**
     * The same list instance is handed to every row's items adapter together with the row
     * position, so both adapters read and write the same passenger models.
     */
    ArrayList<PassangerDetailModel> passengerList;
    /**
     * Replaced on every bind, so it holds only the items adapter of the most recently bound row.
     */
    private NonStandardBaggageItemsAdapter nonStandardBaggageItemsAdapter;
    /**
     * SSR records used to pre-mark items during bind and to look up prices in manage, check-in and
     * modify-flight flows.
     */
    private List<Journeys.Ssrs> avlblSsrs;
    /**
     * Only SSRs whose journey key equals this value, ignoring case, are applied; a null or empty
     * value means bind marks nothing.
     */
    private String selectedJourneyKey;
    /**
     * The host activity, also read for its fromManage, fromCheckIn and previousScreen flags.
     */
    public final NonStandardBaggageActivity context1;
    /**
     * Read only when previousScreen is ModifyFlightDeparture or ModifyFlightReturn, to flag items
     * that are already on the booking.
     */
    List<Journeys.Ssrs> duplicateAvlblSsrs;

    /**
     * Looks up the row's views once so that binding can reuse them as rows are recycled.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        final RelativeLayout passengerView_layout;
        final TextView passengerName;
        final ImageView add_plus_button_icon;
        final LinearLayout passenger_drop_down_view;
        final TextView item_amount;
        CheckBox type_of_service_checkBox;
        final ImageView dropButtonDownImage;
        final ImageView edit_icon;
        final TextView selected_passenger_item_amount;
        RecyclerView passengers_nonstandard_baggage_items_recyclerView;
        final TextView addHandlingFeeForText;

        public ViewHolder(View itemView) {
            super(itemView);
            passengerView_layout = itemView.findViewById(R.id.passengerView_layout);
            passengerName = itemView.findViewById(R.id.passengerName);
            add_plus_button_icon = itemView.findViewById(R.id.add_View_button);
            passenger_drop_down_view = itemView.findViewById(R.id.passenger_drop_down_view);
            item_amount = itemView.findViewById(R.id.item_amount);
            type_of_service_checkBox = itemView.findViewById(R.id.type_of_service_checkBox);
            dropButtonDownImage = itemView.findViewById(R.id.dropButtonDownImage);
            edit_icon = itemView.findViewById(R.id.edit_icon);
            selected_passenger_item_amount = itemView.findViewById(R.id.selected_passenger_item_amount);
            passengers_nonstandard_baggage_items_recyclerView = itemView.findViewById(R.id.passengers_nonstandard_baggage_items_recyclerView);
            addHandlingFeeForText = itemView.findViewById(R.id.addHandlingFeeForText);
        }
    }

    public NonStandardBaggagePassengerAdapter(NonStandardBaggageActivity activity, ArrayList<PassangerDetailModel> passengerList, List<Journeys.Ssrs> avlblSsrs, String selectedJourneyKey, List<Journeys.Ssrs> duplicateAvlblSsrs) {
        this.context1 = activity;
        this.passengerList = passengerList;
        this.avlblSsrs = avlblSsrs;
        this.selectedJourneyKey = selectedJourneyKey;
        this.duplicateAvlblSsrs = duplicateAvlblSsrs;
    }

    @Override
    public NonStandardBaggagePassengerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.non_standard_baggage_passenger_recyclerview, parent, false);
        return new NonStandardBaggagePassengerAdapter.ViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(NonStandardBaggagePassengerAdapter.ViewHolder holder, int position) {
        holder.passengerName.setTypeface(AppController.regularFont);
        holder.addHandlingFeeForText.setTypeface(AppController.mediumFont);
        holder.selected_passenger_item_amount.setTypeface(AppController.mediumFont);
        String listTitle = "", listfName = "", listlName = "";
        listTitle = passengerList.get(position).getTitle();
        listfName = passengerList.get(position).getFname();
        listlName = passengerList.get(position).getLname();
        // A null title or name part appears as the text "null" in the concatenated name.
        String name = listTitle + " " + listfName + " " + listlName;
        holder.passengerName.setText(name);

        // Any runtime failure while matching SSRs is logged and skipped, leaving the flags set so
        // far, and binding continues.
        try {

            if (avlblSsrs != null) {
                for (int k = 0; k < avlblSsrs.size(); k++) {
                    // Only records with one of the five non-standard baggage codes and a non-empty
                    // journey key are considered.
                    if (avlblSsrs.get(k).ssrCode != null && !avlblSsrs.get(k).ssrCode.isEmpty() && (avlblSsrs.get(k).ssrCode.equalsIgnoreCase("SPEQ") || avlblSsrs.get(k).ssrCode.equalsIgnoreCase("MUSI") || avlblSsrs.get(k).ssrCode.equalsIgnoreCase("TVS1") || avlblSsrs.get(k).ssrCode.equalsIgnoreCase("TVS2") || avlblSsrs.get(k).ssrCode.equalsIgnoreCase("NSBG")) && avlblSsrs.get(k).journeyKey != null && !avlblSsrs.get(k).journeyKey.isEmpty()) {
                        if (selectedJourneyKey != null && !selectedJourneyKey.isEmpty() && avlblSsrs.get(k).journeyKey.equalsIgnoreCase(selectedJourneyKey)) {
                            // Both passenger keys must be non-empty before they are compared
                            // case-insensitively.
                            if (avlblSsrs.get(k).passengerKey != null && !avlblSsrs.get(k).passengerKey.isEmpty() && passengerList.get(position).passengerKey != null && !passengerList.get(position).passengerKey.isEmpty()) {
                                if (avlblSsrs.get(k).passengerKey.equalsIgnoreCase(passengerList.get(position).passengerKey)) {
                                    // A matching SSR means the passenger already has non-standard
                                    // baggage, so the row starts as selected and shows the edit
                                    // icon when collapsed.
                                    passengerList.get(position).setPassengerWiseNonStandardBaggageIsExisting(true);
                                    passengerList.get(position).setNonStandardBaggagePassengerWiseSelected(true);
                                    for (PassangerDetailModel.BaggageItemDetailsClass clas : passengerList.get(position).getBaggageItemDetails()) {
                                        // Ticks the item whose SSR code equals this record's code;
                                        // for example, a record with MUSI ticks only the MUSI
                                        // item.
                                        if (clas.ssrCode != null && !clas.ssrCode.isEmpty() && clas.ssrCode.equalsIgnoreCase(avlblSsrs.get(k).ssrCode)) {
                                            clas.isChecked = true;
                                        }
                                        if (avlblSsrs.get(k).note != null && !avlblSsrs.get(k).note.isEmpty()) {
                                            clas.note = avlblSsrs.get(k).note;
                                        }
                                        if (context1.fromManage || context1.fromCheckIn) {

                                            if ((!"ModifyFlightDeparture".equalsIgnoreCase(context1.previousScreen) || !"ModifyFlightReturn".equalsIgnoreCase(context1.previousScreen)) && (Utils.bookingFlowSelectedavlblSsrs != null && !Utils.bookingFlowSelectedavlblSsrs.isEmpty())) {
                                                // An item is flagged existing when a booking-flow
                                                // selection has the same origin, destination,
                                                // journey key, SSR code and passenger key as the
                                                // current record, and the same code as the item.
                                                for (int l = 0; l < Utils.bookingFlowSelectedavlblSsrs.size(); l++) {
                                                    if (Utils.bookingFlowSelectedavlblSsrs.get(l).passengerKey != null && avlblSsrs.get(k).origin != null && avlblSsrs.get(k).destination != null && Utils.bookingFlowSelectedavlblSsrs.get(l).origin != null && !Utils.bookingFlowSelectedavlblSsrs.get(l).origin.isEmpty() && Utils.bookingFlowSelectedavlblSsrs.get(l).destination != null && !Utils.bookingFlowSelectedavlblSsrs.get(l).destination.isEmpty() && Utils.bookingFlowSelectedavlblSsrs.get(l).journeyKey != null && !Utils.bookingFlowSelectedavlblSsrs.get(l).journeyKey.isEmpty()) {
                                                        if (avlblSsrs.get(k).origin.equalsIgnoreCase(Utils.bookingFlowSelectedavlblSsrs.get(l).origin) && avlblSsrs.get(k).destination.equalsIgnoreCase(Utils.bookingFlowSelectedavlblSsrs.get(l).destination) && avlblSsrs.get(k).journeyKey.equalsIgnoreCase(Utils.bookingFlowSelectedavlblSsrs.get(l).journeyKey)) {
                                                            if (Utils.bookingFlowSelectedavlblSsrs.get(l).ssrCode.equalsIgnoreCase(avlblSsrs.get(k).ssrCode) && Utils.bookingFlowSelectedavlblSsrs.get(l).passengerKey.equalsIgnoreCase(avlblSsrs.get(k).passengerKey)) {
                                                                if (Utils.bookingFlowSelectedavlblSsrs.get(l).ssrCode.equalsIgnoreCase(clas.ssrCode)) {
                                                                    passengerList.get(position).setPassengerWiseNonStandardBaggageIsExisting(true);
                                                                    clas.isExisting = true;
                                                                    // Stops scanning booking-flow selections once this
                                                                    // item has been flagged.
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
                            }
                        }
                    }

                }
            }
            // In modify-flight flows, existing items come from duplicateAvlblSsrs and are matched
            // against the passenger's own selected journey key as well as the adapter's journey
            // key.
            if ("ModifyFlightDeparture".equalsIgnoreCase(context1.previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(context1.previousScreen)) {
                if (duplicateAvlblSsrs != null && !duplicateAvlblSsrs.isEmpty()) {
                    for (int n = 0; n < duplicateAvlblSsrs.size(); n++) {
                        if (duplicateAvlblSsrs.get(n).ssrCode != null && !duplicateAvlblSsrs.get(n).ssrCode.isEmpty() && (duplicateAvlblSsrs.get(n).ssrCode.equalsIgnoreCase("SPEQ") || duplicateAvlblSsrs.get(n).ssrCode.equalsIgnoreCase("MUSI") || duplicateAvlblSsrs.get(n).ssrCode.equalsIgnoreCase("TVS1") || duplicateAvlblSsrs.get(n).ssrCode.equalsIgnoreCase("TVS2") || duplicateAvlblSsrs.get(n).ssrCode.equalsIgnoreCase("NSBG")) && duplicateAvlblSsrs.get(n).journeyKey != null && !duplicateAvlblSsrs.get(n).journeyKey.isEmpty()) {
                            if (selectedJourneyKey != null && !selectedJourneyKey.isEmpty() && duplicateAvlblSsrs.get(n).journeyKey.equalsIgnoreCase(selectedJourneyKey)) {
                                if (duplicateAvlblSsrs.get(n).passengerKey != null && !duplicateAvlblSsrs.get(n).passengerKey.isEmpty() && passengerList.get(position).passengerKey != null && !passengerList.get(position).passengerKey.isEmpty() && passengerList.get(position).getSelectedJourneyKey() != null && !passengerList.get(position).getSelectedJourneyKey().isEmpty()) {
                                    if (duplicateAvlblSsrs.get(n).passengerKey.equalsIgnoreCase(passengerList.get(position).passengerKey) && duplicateAvlblSsrs.get(n).journeyKey.equalsIgnoreCase(passengerList.get(position).getSelectedJourneyKey())) {
                                        for (PassangerDetailModel.BaggageItemDetailsClass clas : passengerList.get(position).getBaggageItemDetails()) {
                                            if (duplicateAvlblSsrs.get(n).ssrCode.equalsIgnoreCase(clas.ssrCode)) {
                                                passengerList.get(position).setPassengerWiseNonStandardBaggageIsExisting(true);
                                                clas.isExisting = true;
                                                // Only the first item with the matching code is
                                                // flagged for each duplicate record.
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
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs after the matching loops so that items ticked above count towards the shown total.
        showPassengerTotalSelectedItemAmount(position, holder.selected_passenger_item_amount, holder.edit_icon, holder.add_plus_button_icon);

        // The listener captures this bind's position and toggles between the expanded item list
        // and the collapsed summary.
        holder.passengerView_layout.setOnClickListener(view -> {
            if (holder.passenger_drop_down_view.getVisibility() == View.GONE) {
                holder.passenger_drop_down_view.setVisibility(View.VISIBLE);
                holder.dropButtonDownImage.setVisibility(View.VISIBLE);
                holder.add_plus_button_icon.setVisibility(View.GONE);
                holder.edit_icon.setVisibility(View.GONE);
            } else {
                holder.passenger_drop_down_view.setVisibility(View.GONE);
                //get if any items selected for passenger
                if (passengerList.get(position).isNonStandardBaggagePassengerWiseSelected()) {
                    holder.selected_passenger_item_amount.setVisibility(View.VISIBLE);
                    holder.edit_icon.setVisibility(View.VISIBLE);
                    holder.add_plus_button_icon.setVisibility(View.GONE);
                } else {
                    holder.add_plus_button_icon.setVisibility(View.VISIBLE);
                    holder.edit_icon.setVisibility(View.GONE);
                    holder.selected_passenger_item_amount.setVisibility(View.GONE);
                }


                holder.dropButtonDownImage.setVisibility(View.GONE);

            }
        });

        // A fresh layout manager is needed on each bind because the nested list gets a new adapter
        // each time.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context1, RecyclerView.VERTICAL, false);
        mLayoutManager.setAutoMeasureEnabled(true);
        holder.passengers_nonstandard_baggage_items_recyclerView.setLayoutManager(mLayoutManager);
        holder.passengers_nonstandard_baggage_items_recyclerView.setHasFixedSize(false);
        // Nested scrolling is off so the inner list scrolls with the outer list instead of on its
        // own.
        holder.passengers_nonstandard_baggage_items_recyclerView.setNestedScrollingEnabled(false);

        // Starts empty, so a passenger with a null or empty item list, or a failed sort, ends up
        // with an empty list.
        List<PassangerDetailModel.BaggageItemDetailsClass> sortedBaggageList = new ArrayList<>();
        try {
            if (passengerList.get(position).getBaggageItemDetails() != null && !passengerList.get(position).getBaggageItemDetails().isEmpty()) {
                // Stream sorting is stable for this ordered list, so only NSBG items move; for
                // example [NSBG, SPEQ, MUSI] becomes [SPEQ, MUSI, NSBG].
                sortedBaggageList = passengerList.get(position).getBaggageItemDetails().stream().sorted((o1, o2) -> {
                    if ("NSBG".equals(o1.ssrCode) && !"NSBG".equals(o2.ssrCode)) {
                        return 1; // o1 comes after o2
                    } else if (!"NSBG".equals(o1.ssrCode) && "NSBG".equals(o2.ssrCode)) {
                        return -1; // o1 comes before o2
                    } else {
                        return 0; // order remains unchanged
                    }
                }).collect(Collectors.toList());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Writes the reordered list back to the model, so the positions the items adapter sees
        // match this order.
        passengerList.get(position).setBaggageItemDetails(sortedBaggageList);

        // Receives the amount view and row position so that the nested list can work on this
        // passenger's items and amount view.
        nonStandardBaggageItemsAdapter = new NonStandardBaggageItemsAdapter(context1, passengerList, avlblSsrs, selectedJourneyKey, holder.selected_passenger_item_amount, position, context1.fromManage, context1.fromCheckIn, context1.previousScreen);
        holder.passengers_nonstandard_baggage_items_recyclerView.setAdapter(nonStandardBaggageItemsAdapter);

    }

    public ArrayList<PassangerDetailModel> getPassengerList() {
        return passengerList;
    }

    @Override
    public int getItemCount() {
        return passengerList.size();
    }

    /**
     * Sums the prices of the passenger's ticked items and switches the row between the amount with
     * edit icon and the plus icon.
     */
    public void showPassengerTotalSelectedItemAmount(int position, TextView selected_passenger_item_amount, ImageView edit_icon, ImageView add_plus_button_icon) {
        float TotalSelectedItemAmount = 0.0f;
        try {
            for (int i = 0; i < passengerList.get(position).getBaggageItemDetails().size(); i++) {
                if (passengerList.get(position).getBaggageItemDetails().get(i).isChecked) {
                    // In manage, check-in and modify-flight flows, the price comes from the SSR
                    // records first, falling back to the item's own price string.
                    if (context1.fromManage || context1.fromCheckIn || "ModifyFlightDeparture".equalsIgnoreCase(context1.previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(context1.previousScreen)) {
                        boolean ifItemPriceAlreadyAdded = false;
                        // Every record matching the passenger's selected journey key, the item's
                        // SSR code and the passenger key adds its price; for example, two matching
                        // records priced 10 and 5 add 15.
                        for (int j = 0; j < avlblSsrs.size(); j++) {
                            if (avlblSsrs.get(j).journeyKey != null && !avlblSsrs.get(j).journeyKey.isEmpty() && avlblSsrs.get(j).ssrCode != null && !avlblSsrs.get(j).ssrCode.isEmpty() && avlblSsrs.get(j).passengerKey != null && !avlblSsrs.get(j).passengerKey.isEmpty()) {
                                if (avlblSsrs.get(j).journeyKey.equalsIgnoreCase(passengerList.get(position).getSelectedJourneyKey()) && avlblSsrs.get(j).ssrCode.equalsIgnoreCase(passengerList.get(position).getBaggageItemDetails().get(i).ssrCode) && avlblSsrs.get(j).passengerKey.equalsIgnoreCase(passengerList.get(position).passengerKey)) {
                                    TotalSelectedItemAmount = TotalSelectedItemAmount + avlblSsrs.get(j).price;
                                    ifItemPriceAlreadyAdded = true;
                                }
                            }
                        }
                        // If no record matched, the item's price string is parsed instead; a null
                        // or empty string adds nothing.
                        if (!ifItemPriceAlreadyAdded) {
                            if (passengerList.get(position).getBaggageItemDetails().get(i).price != null && !passengerList.get(position).getBaggageItemDetails().get(i).price.isEmpty()) {
                                TotalSelectedItemAmount = TotalSelectedItemAmount + Float.parseFloat(passengerList.get(position).getBaggageItemDetails().get(i).price);
                            }
                        }
                    } else {
                        // In the plain booking flow only the item's own price string is used.
                        if (passengerList.get(position).getBaggageItemDetails().get(i).price != null && !passengerList.get(position).getBaggageItemDetails().get(i).price.isEmpty()) {
                            TotalSelectedItemAmount = TotalSelectedItemAmount + Float.parseFloat(passengerList.get(position).getBaggageItemDetails().get(i).price);
                        }
                    }

                }
            }

            // A total of zero, meaning nothing is ticked or every ticked item is free, shows the
            // plus icon instead of an amount.
            if (TotalSelectedItemAmount > 0.0) {
                // The float total is turned into a string and formatted by Utils.showPrice after
                // the currency prefix.
                selected_passenger_item_amount.setText(Utils.currency + " " + Utils.showPrice("" + TotalSelectedItemAmount));
                selected_passenger_item_amount.setVisibility(View.VISIBLE);
                edit_icon.setVisibility(View.VISIBLE);
                add_plus_button_icon.setVisibility(View.GONE);
            } else {
                selected_passenger_item_amount.setVisibility(View.GONE);
                edit_icon.setVisibility(View.GONE);
                add_plus_button_icon.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // A parse failure or a null list is logged here, and the three views keep whatever
            // visibility they had before.
            e.printStackTrace();
        }
    }


}

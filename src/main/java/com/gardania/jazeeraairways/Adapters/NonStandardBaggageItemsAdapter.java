/*
 * Lists the non-standard baggage items of one passenger, chosen by selectedPassengerPosition, as
 * checkboxes with a price and, for NSBG items, a notice with a note field. Checking or unchecking
 * writes isChecked and isDelete into the item objects, keeps the passenger's selected flag in
 * step, and recomputes the total shown in a TextView supplied by the caller through
 * showPassengerTotalSelectedItemAmount. Note edits are written back to the item. For existing
 * bookings they also set SSR-note-updated flags on the passenger and the item, and in the manage
 * flow they set Utils.isNoteUpdatedInManageFlow. In manage, check-in and modify-flight flows the
 * total takes prices from matching available SSRs ahead of the item's own price.
 */
package com.gardania.jazeeraairways.Adapters;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.Models.PassangerDetailModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.AppController;

import java.util.List;

public class NonStandardBaggageItemsAdapter extends RecyclerView.Adapter<NonStandardBaggageItemsAdapter.ViewHolder> {

    final Context context;

    /**
     * Items of the selected passenger as returned by getBaggageItemDetails at construction. Rows,
     * the total and the any-checked scan all read this list.
     */
    List<PassangerDetailModel.BaggageItemDetailsClass> baggageItems;
    TextView selected_passenger_item_amount;
    /**
     * Offered SSRs that the total searches in manage, check-in and modify flows for a price
     * matching journey key, SSR code and passenger key.
     */
    private List<Journeys.Ssrs> avlblSsrs;
    String previousScreen;
    int selectedPassengerPosition;
    List<PassangerDetailModel> passengerList;
    private String selectedJourneyKey;
    boolean fromManage, fromCheckin;



    /**
     * selectedPassengerPosition must be a valid index into passengerList, because the item list is
     * read from it here. The amount TextView stays owned by the caller; only its text and
     * visibility are changed.
     */
    NonStandardBaggageItemsAdapter(Context context, List<PassangerDetailModel> passengerList,
                                   List<Journeys.Ssrs> avlblSsrs, String selectedJourneyKey, TextView selected_passenger_item_amount
                                   , int selectedPassengerPosition, boolean fromManage, boolean fromCheckin, String previousScreen) {
        this.context = context;
        this.baggageItems = passengerList.get(selectedPassengerPosition).getBaggageItemDetails();
        this.avlblSsrs = avlblSsrs;
        this.selectedJourneyKey = selectedJourneyKey;
        this.selected_passenger_item_amount = selected_passenger_item_amount;
        this.selectedPassengerPosition = selectedPassengerPosition;
        this.passengerList = passengerList;
        this.fromManage = fromManage;
        this.fromCheckin = fromCheckin;
        this.previousScreen = previousScreen;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.non_standard_baggage_items_recyclerview, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.type_of_item_checkBox.setTypeface(AppController.regularFont);
        holder.item_amount.setTypeface(AppController.mediumFont);
        holder.request_comment_from_user.setTypeface(AppController.regularFont);

        holder.type_of_item_checkBox.setText(baggageItems.get(position).itemname);
        String amount = Utils.currency + " " + Utils.showPrice(baggageItems.get(position).price);
        holder.item_amount.setText(amount);

        // Gravity is set only when languagelocale is non-empty: "ar" aligns START and any other
        // value aligns END. Otherwise the row keeps the gravity it already had.
        if (Utils.languagelocale != null && !Utils.languagelocale.isEmpty()) {
            if (Utils.languagelocale.equalsIgnoreCase("ar")) {
                holder.item_amount.setGravity(Gravity.START);
            } else {
                holder.item_amount.setGravity(Gravity.END);

            }
        }

        // Detach the previous bind's listener and watcher, then reset the checkbox, notice and
        // note so a recycled row shows only this item's state.
        holder.type_of_item_checkBox.setOnCheckedChangeListener(null);
        if (holder.noteWatcher != null) {
            holder.request_comment_from_user.removeTextChangedListener(holder.noteWatcher);
        }
        holder.type_of_item_checkBox.setChecked(false);
        holder.baggage_item_request_notice_layout.setVisibility(View.GONE);
        holder.request_comment_from_user.setText("");
        // A checked NSBG item shows the notice with its saved note, or with an empty field when it
        // has no note. Checked items with other codes keep the notice hidden.
        if (baggageItems.get(position).isChecked) {
            holder.type_of_item_checkBox.setChecked(baggageItems.get(position).isChecked);
            if (baggageItems.get(position).note != null && !baggageItems.get(position).note.isEmpty() && baggageItems.get(position).ssrCode.equalsIgnoreCase("NSBG")) {
                holder.baggage_item_request_notice_layout.setVisibility(View.VISIBLE);
                holder.request_comment_from_user.setText(baggageItems.get(position).note);
            } else if ((baggageItems.get(position).note == null || baggageItems.get(position).note.isEmpty()) && baggageItems.get(position).ssrCode.equalsIgnoreCase("NSBG")) {
                holder.baggage_item_request_notice_layout.setVisibility(View.VISIBLE);
            }
        }


        // The checkbox is re-enabled first because a recycled holder may have been disabled by an
        // earlier existing item. Existing items can't be toggled.
        holder.type_of_item_checkBox.setEnabled(true);
        if (baggageItems.get(position).isExisting) {
            holder.type_of_item_checkBox.setEnabled(false);
        }

        // Show the total amount of the passenger's selected items
        showPassengerTotalSelectedItemAmount();

        // The listener captures the bound position. It is attached only after the state above is
        // restored, so restoring checked state never triggers it.
        holder.type_of_item_checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {

            // Unchecking an item that was checked marks isDelete, which sets it apart from one
            // that was never selected. setChecked with the current state does not change the box,
            // so the listener is not fired again.
            if (!isChecked) {

                if (baggageItems.get(position).isChecked) {
                    baggageItems.get(position).isDelete = true;
                }

                baggageItems.get(position).isChecked = false;
                holder.type_of_item_checkBox.setChecked(false);

                showPassengerTotalSelectedItemAmount();
                holder.baggage_item_request_notice_layout.setVisibility(View.GONE);

                // Clear the passenger's flag when no item is left checked
                boolean isCheckedObj = false;
                // The passenger flag is cleared only when no item is left checked. Example: with A
                // and B checked, unchecking A leaves B checked, so the flag stays true.
                for (PassangerDetailModel.BaggageItemDetailsClass obj : baggageItems) {
                    if (obj.isChecked) {
                        isCheckedObj = true;
                        break;
                    }
                }

                if (!isCheckedObj) {
                    passengerList.get(selectedPassengerPosition).setNonStandardBaggagePassengerWiseSelected(false);
                }

                return;
            }


            // Adding
            if (baggageItems.get(position).isDelete) {
                baggageItems.get(position).isDelete = false;

            }

            baggageItems.get(position).isChecked = true;
            holder.type_of_item_checkBox.setChecked(true);
            // get total
            passengerList.get(selectedPassengerPosition).setNonStandardBaggagePassengerWiseSelected(true);
            showPassengerTotalSelectedItemAmount();


            // Only NSBG items reveal the note notice when checked.
            if (baggageItems.get(position).isChecked && baggageItems.get(position).ssrCode.equalsIgnoreCase("NSBG")) {
                holder.baggage_item_request_notice_layout.setVisibility(View.VISIBLE);
            }


        });

        // A new watcher is added on every bind and the previous one is removed above. Using
        // getAdapterPosition() means the watcher writes to the row's current item, not the
        // position it was bound with.
        holder.noteWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String newText = s.toString();
                if (!newText.equals(s.toString())) {
                    holder.request_comment_from_user.setText(newText);
                    holder.request_comment_from_user.setSelection(newText.length());
                }

                // -1 means the holder is not bound to a position right now, so the edit is not
                // stored.
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition != -1) {

                    baggageItems.get(adapterPosition).note = newText;

                    // Check for existing baggage then make SSRNote flag true --- It will not applicable in Delete
                    // Check if existing NSBG + note Updated
                    if (passengerList.get(selectedPassengerPosition).isPassengerWiseNonStandardBaggageIsExisting()
                            && baggageItems.get(adapterPosition).isChecked && !baggageItems.get(adapterPosition).isDelete) {

                        passengerList.get(selectedPassengerPosition).setPassengerWiseNonStandardSsrNoteUpdated(true);
                        baggageItems.get(adapterPosition).isSsrNoteUpdated = true;
                    }

                    // In the manage flow, note that an existing item's note was updated
                    if (fromManage) {
                        if (passengerList.get(selectedPassengerPosition).isPassengerWiseNonStandardBaggageIsExisting() && baggageItems.get(adapterPosition).isExisting) {
                            Utils.isNoteUpdatedInManageFlow = true;
                        }
                    }
                }
            }
        };
        // The watcher is attached after the bind has set the note text, so loading a saved note
        // does not write back or raise any update flags.
        holder.request_comment_from_user.addTextChangedListener(holder.noteWatcher);

    }

    /**
     * Sums the prices of checked items. In manage, check-in or modify-flight flows, every
     * available SSR with non-empty keys that matches the passenger's selected journey key, the
     * item's SSR code and the passenger key adds its price. The item's own price string is parsed
     * only when none matches. In other flows the item price is always parsed. Example: outside
     * those flows, two checked items priced "10" and "5.5" give 15.5.
     */
    public void showPassengerTotalSelectedItemAmount() {
        try {
            float amount = 0f;

            for (PassangerDetailModel.BaggageItemDetailsClass bidc : baggageItems) {

                // A failure on one item, such as a price that can't be parsed, is logged and skips
                // only that item. The other items still count.
                try {
                    if (bidc.isChecked) {
                        if (fromManage || fromCheckin ||
                                "ModifyFlightDeparture".equalsIgnoreCase(previousScreen) ||
                                "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {

                            boolean isExist = false;
                            // Every matching entry is added, not just the first one.
                            for (Journeys.Ssrs ssrs : avlblSsrs) {
                                if (ssrs.journeyKey != null && !ssrs.journeyKey.isEmpty() &&
                                        ssrs.ssrCode != null && !ssrs.ssrCode.isEmpty() &&
                                        ssrs.passengerKey != null && !ssrs.passengerKey.isEmpty()) {
                                    if (ssrs.journeyKey.equalsIgnoreCase(passengerList.get(selectedPassengerPosition).getSelectedJourneyKey())
                                            && ssrs.ssrCode.equalsIgnoreCase(bidc.ssrCode)
                                            && ssrs.passengerKey.equalsIgnoreCase(passengerList.get(selectedPassengerPosition).passengerKey)) {
                                        isExist = true;
                                        amount += ssrs.price;
                                    }
                                }
                            }

                            if (!isExist) {
                                if (bidc.price != null && !bidc.price.isEmpty()) {
                                    amount += Float.parseFloat(bidc.price);
                                }
                            }
                        } else {
                            if (bidc.price != null && !bidc.price.isEmpty()) {
                                amount += Float.parseFloat(bidc.price);
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // A total of zero or less hides the label instead of showing a zero amount.
            if (amount > 0) {
                String newText = Utils.currency + " " + Utils.showPrice(String.valueOf(amount));
                selected_passenger_item_amount.setText(newText);
                selected_passenger_item_amount.setVisibility(View.VISIBLE);
            } else {
                selected_passenger_item_amount.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return baggageItems.size();
    }

    /**
     * Holds the row views along with the note watcher, so the next bind can detach it.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox type_of_item_checkBox;
        TextView item_amount;
        EditText request_comment_from_user;
        LinearLayout itemDetails, baggage_item_request_notice_layout;
        /**
         * The watcher from the latest bind. It is null until the first bind, which is why removal
         * checks for null.
         */
        TextWatcher noteWatcher;

        public ViewHolder(View view) {
            super(view);
            itemDetails = view.findViewById(R.id.itemDetails);
            type_of_item_checkBox = view.findViewById(R.id.type_of_item_checkBox);
            item_amount = view.findViewById(R.id.item_amount);
            request_comment_from_user = view.findViewById(R.id.request_comment_from_user);
            baggage_item_request_notice_layout = view.findViewById(R.id.baggage_item_request_notice_layout);
        }
    }


}

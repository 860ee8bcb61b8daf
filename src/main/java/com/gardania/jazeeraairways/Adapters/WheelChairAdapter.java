/*
 * Binds one card per passenger on the wheelchair screen and keeps each passenger's wheelchair
 * choice in that passenger's model object. Each bind first matches the available SSRs of the three
 * wheelchair codes to the passenger on the selected journey. That sets the existed flag,
 * pre-selects a matching option and, through the shared Utils booking-flow lists, may lock the
 * options. It then styles the card, wires expand and collapse, sets the main radio from the model
 * flags and builds two option lists from the passenger's option array. Clicks write selected,
 * delete and SSR key values back into the list that getPassengerList exposes, and later binds read
 * them again.
 */
package com.gardania.jazeeraairways.Adapters;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gardania.jazeeraairways.Activities.WheelChairActivity;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.Models.PassangerDetailModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.AppController;

import java.util.ArrayList;
import java.util.List;

/**
 * Each item is one passenger; the adapter reads and writes that passenger's model object directly
 * rather than keeping its own selection state.
 */
public class WheelChairAdapter extends RecyclerView.Adapter<WheelChairAdapter.ViewHolder> {
    /**
     * The constructor replaces this empty list with the caller's list, so a null argument would
     * make getItemCount throw.
     */
    ArrayList<PassangerDetailModel> passengerList= new ArrayList<>();
    private final WheelChairActivity activity;
    /**
     * May be null; the matching step in onBindViewHolder then skips all SSR matching and the
     * passenger keeps only the flags already set on the model.
     */
    private List<Journeys.Ssrs> avlblSsrs;
    /**
     * Compared case-insensitively against each SSR's segmentKey, so only SSRs of the segment with
     * this key mark a passenger as already having a wheelchair service.
     */
    private String selectedJourneyKey;

    public WheelChairAdapter(WheelChairActivity activity, ArrayList<PassangerDetailModel> list, List<Journeys.Ssrs> avlblSsrs,String selectedJourneyKey){
        this.activity=activity;
        this.passengerList=list;
        this.avlblSsrs = avlblSsrs;
        this.selectedJourneyKey = selectedJourneyKey;


    }
    @NonNull
    @Override
    public WheelChairAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wheelchari_passenger_recycler_view, parent, false);
        return new WheelChairAdapter.ViewHolder(view);
    }

    /**
     * Runs on every bind of a position, including rebinds of recycled holders, so every listener
     * and dynamic view is replaced here. The SSR matching comes first because the main radio state
     * below reads the existed flag it sets.
     */
    @Override
    public void onBindViewHolder(@NonNull WheelChairAdapter.ViewHolder holder, int position) {
        // The fonts are shared static typefaces held by AppController, applied on each bind so a
        // recycled holder keeps the same look.
        holder.passengerName.setTypeface(AppController.regularFont);
        holder.wheelChair_amount.setTypeface(AppController.mediumFont);
        holder.select_wheelChair_static_Text.setTypeface(AppController.mediumFont);
        holder.selected_passenger_service_amount.setTypeface(AppController.mediumFont);
        // Any exception in the matching loop is printed and ends the loop for this bind, but the
        // rest of the card is still bound.
        try {
            if (avlblSsrs != null) {
                // An SSR counts only when all of these hold: its code is one of the three
                // wheelchair codes, its segment key equals the selected journey key, and its
                // passenger key equals this passenger's key, each compared ignoring case.
                for (int wheelChairTyppe = 0; wheelChairTyppe < avlblSsrs.size(); wheelChairTyppe++) {
                    // Empty or null codes are skipped before equalsIgnoreCase so no null
                    // dereference reaches the code comparison.
                    if (avlblSsrs.get(wheelChairTyppe).ssrCode != null && !avlblSsrs.get(wheelChairTyppe).ssrCode.isEmpty()) {
                        if (avlblSsrs.get(wheelChairTyppe).ssrCode.equalsIgnoreCase("WCHS") ||
                                avlblSsrs.get(wheelChairTyppe).ssrCode.equalsIgnoreCase("WCHR") ||
                                avlblSsrs.get(wheelChairTyppe).ssrCode.equalsIgnoreCase("WCHC")) {
                            // A null or empty selectedJourneyKey skips every SSR, so no passenger
                            // is marked as existing on that journey.
                            if (avlblSsrs.get(wheelChairTyppe).segmentKey != null && !avlblSsrs.get(wheelChairTyppe).segmentKey.isEmpty()) {
                                if (selectedJourneyKey != null && !selectedJourneyKey.isEmpty()) {
                                    if (avlblSsrs.get(wheelChairTyppe).segmentKey.equalsIgnoreCase(selectedJourneyKey)) {
                                        if (avlblSsrs.get(wheelChairTyppe).passengerKey != null && !avlblSsrs.get(wheelChairTyppe).passengerKey.isEmpty()) {
                                            // A passenger with no key can never be matched and
                                            // keeps whatever flags were already on the model.
                                            if (passengerList.get(position).passengerKey != null && !passengerList.get(position).passengerKey.isEmpty()) {
                                                if (avlblSsrs.get(wheelChairTyppe).passengerKey.equalsIgnoreCase(passengerList.get(position).passengerKey)) {
                                                    // The flags in this block are only ever set to true
                                                    // here, never reset, so once set they persist on the
                                                    // model across later binds.
                                                    passengerList.get(position).setPassengerWiseWheelChairIsExisted(true);


                                                    // Pre-selection only happens while the passenger has
                                                    // options; with an empty array the existed flag is
                                                    // still set but nothing is shown as chosen.
                                                    if (passengerList.get(position).getBaggareArray() != null && !passengerList.get(position).getBaggareArray().isEmpty()) {
                                                        // Checked once before the flagging loop, so a choice
                                                        // the user has already made is never overwritten by
                                                        // the matched SSR on a rebind.
                                                        boolean anyOptionSelected = false;
                                                        for (PassangerDetailModel.innerClass option : passengerList.get(position).getBaggareArray()) {
                                                            if (option.isSelected) {
                                                                anyOptionSelected = true;
                                                            }
                                                        }
                                                        for (int i = 0; i < passengerList.get(position).getBaggareArray().size(); i++) {
                                                            // While no option is flagged yet, the option whose
                                                            // code equals the matched SSR code is flagged selected,
                                                            // so the radio rows built below show it as checked.
                                                            if (!anyOptionSelected && passengerList.get(position).getBaggareArray().get(i).ssrCode.equalsIgnoreCase(avlblSsrs.get(wheelChairTyppe).ssrCode)) {
                                                                passengerList.get(position).getBaggareArray().get(i).isSelected = true;
                                                            }
                                                        }
                                                    }
                                                    // The first branch, reached from a new booking or a
                                                    // modify-flight screen, compares against the booking-flow
                                                    // XBPT selections. The else branch, reached from
                                                    // manage or check-in, compares against the general
                                                    // booking-flow selections instead.
                                                    if ((!activity.fromManage && !activity.fromCheckIn)
                                                            || ("ModifyFlightDeparture".equalsIgnoreCase(activity.previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(activity.previousScreen))) {
                                                        // Only the two modify-flight screens do anything on
                                                        // this path; a new booking that did not come from
                                                        // them sets no booking-flow flag here.
                                                        if ("ModifyFlightDeparture".equalsIgnoreCase(activity.previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(activity.previousScreen)) {
                                                            // A match needs the same origin, destination, SSR
                                                            // code and passenger key as the entry in the shared
                                                            // list. Origin and destination must be non-null on
                                                            // both sides and non-empty on the shared entry. The
                                                            // first hit sets the flag and stops the scan.
                                                            if (Utils.bookingFlowSelectedavlblXBPTSsrs != null && !Utils.bookingFlowSelectedavlblXBPTSsrs.isEmpty()) {
                                                                for (int wheelChairSSRSize = 0; wheelChairSSRSize < Utils.bookingFlowSelectedavlblXBPTSsrs.size(); wheelChairSSRSize++) {
                                                                    if (Utils.bookingFlowSelectedavlblXBPTSsrs.get(wheelChairSSRSize).passengerKey != null
                                                                            && avlblSsrs.get(wheelChairTyppe).origin != null && avlblSsrs.get(wheelChairTyppe).destination != null &&
                                                                            Utils.bookingFlowSelectedavlblXBPTSsrs.get(wheelChairSSRSize).origin != null
                                                                            && !Utils.bookingFlowSelectedavlblXBPTSsrs.get(wheelChairSSRSize).origin.isEmpty()
                                                                            && Utils.bookingFlowSelectedavlblXBPTSsrs.get(wheelChairSSRSize).destination != null &&
                                                                            !Utils.bookingFlowSelectedavlblXBPTSsrs.get(wheelChairSSRSize).destination.isEmpty()
                                                                            && avlblSsrs.get(wheelChairTyppe).origin.equalsIgnoreCase(Utils.bookingFlowSelectedavlblXBPTSsrs.get(wheelChairSSRSize).origin) &&
                                                                            avlblSsrs.get(wheelChairTyppe).destination.equalsIgnoreCase(Utils.bookingFlowSelectedavlblXBPTSsrs.get(wheelChairSSRSize).destination) &&
                                                                            Utils.bookingFlowSelectedavlblXBPTSsrs.get(wheelChairSSRSize).ssrCode.equalsIgnoreCase(avlblSsrs.get(wheelChairTyppe).ssrCode) &&
                                                                            Utils.bookingFlowSelectedavlblXBPTSsrs.get(wheelChairSSRSize).passengerKey.equalsIgnoreCase(avlblSsrs.get(wheelChairTyppe).passengerKey)) {
                                                                        passengerList.get(position).setPassengerWiseWheelChairIsBookingFlowExisting(true);
                                                                        break;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    } else {

                                                        // Same four-field match as above, but against the
                                                        // general shared booking-flow list; the flag set
                                                        // here later disables the option radios for this
                                                        // passenger.
                                                        if (Utils.bookingFlowSelectedavlblSsrs != null && !Utils.bookingFlowSelectedavlblSsrs.isEmpty()) {
                                                            for (int wheelChairSSRSize = 0; wheelChairSSRSize < Utils.bookingFlowSelectedavlblSsrs.size(); wheelChairSSRSize++) {
                                                                if (Utils.bookingFlowSelectedavlblSsrs.get(wheelChairSSRSize).passengerKey != null
                                                                        && avlblSsrs.get(wheelChairTyppe).origin != null && avlblSsrs.get(wheelChairTyppe).destination != null &&
                                                                        Utils.bookingFlowSelectedavlblSsrs.get(wheelChairSSRSize).origin != null
                                                                        && !Utils.bookingFlowSelectedavlblSsrs.get(wheelChairSSRSize).origin.isEmpty()
                                                                        && Utils.bookingFlowSelectedavlblSsrs.get(wheelChairSSRSize).destination != null &&
                                                                        !Utils.bookingFlowSelectedavlblSsrs.get(wheelChairSSRSize).destination.isEmpty()
                                                                        && avlblSsrs.get(wheelChairTyppe).origin.equalsIgnoreCase(Utils.bookingFlowSelectedavlblSsrs.get(wheelChairSSRSize).origin) &&
                                                                        avlblSsrs.get(wheelChairTyppe).destination.equalsIgnoreCase(Utils.bookingFlowSelectedavlblSsrs.get(wheelChairSSRSize).destination) &&
                                                                        Utils.bookingFlowSelectedavlblSsrs.get(wheelChairSSRSize).ssrCode.equalsIgnoreCase(avlblSsrs.get(wheelChairTyppe).ssrCode) &&
                                                                        Utils.bookingFlowSelectedavlblSsrs.get(wheelChairSSRSize).passengerKey.equalsIgnoreCase(avlblSsrs.get(wheelChairTyppe).passengerKey)) {
                                                                    passengerList.get(position).setPassengerWiseWheelChairIsBookingFlowExisting(true);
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
        }catch (Exception e){
            // The error is only logged; flags set before the failure stay on the model.
            e.printStackTrace();
        }
        // Joined with single spaces; a null part shows as the text null because string
        // concatenation converts it.
        String name = passengerList.get(position).getTitle() + " " +
                passengerList.get(position).getFname() + " " +
                passengerList.get(position).getLname();
        holder.passengerName.setText(name);

        try {
            // The two stops differ, so this card gets a horizontal fade. If any color string fails
            // to parse, the catch leaves the old background in place.
            int color1 = Color.parseColor("#FFFFFF");
            int color2 = Color.parseColor("#F3F3F3");
            GradientDrawable gradient = new GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    new int[]{color1, color2}
            );
            gradient.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            // The radius is 10 dp converted to pixels, for example density 3.0 gives 10 * 3.0 = 30
            // px.
            gradient.setCornerRadius(10 * activity.getResources().getDisplayMetrics().density);
            // The stroke width is 5 raw pixels and is not scaled by density, unlike the corner
            // radius.
            gradient.setStroke(5, Color.parseColor("#ECECEC"));
            holder.passengerView_layout.setBackground(gradient);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Both stops are the same color, so the drop-down area gets a solid fill with rounded
            // corners and a border.
            int color1 =Color.parseColor("#FBFBFB");
            int color2 =Color.parseColor("#FBFBFB");
            GradientDrawable gradient = new GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    new int[]{color1, color2}
            );
            gradient.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            gradient.setCornerRadius(10 * activity.getResources().getDisplayMetrics().density);
            gradient.setStroke(5, Color.parseColor("#EDEDED"));
            holder.wheelchair_passenger_drop_down_view.setBackground(gradient);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Same solid-fill pattern for the notice area, with its own fill and border colors.
            int color1 =Color.parseColor("#F1F1F1");
            int color2 =Color.parseColor("#F1F1F1");
            GradientDrawable gradient = new GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    new int[]{color1, color2}
            );
            gradient.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            gradient.setCornerRadius(10 * activity.getResources().getDisplayMetrics().density);
            gradient.setStroke(5, Color.parseColor("#DBDBDB"));
            holder.hayacom_special_request_notice_layout.setBackground(gradient);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The click toggles the drop-down. Expanding hides both the plus and edit icons.
        // Collapsing shows the amount and edit icon when a service is selected, or otherwise the
        // plus icon.
        holder.passengerView_layout.setOnClickListener(v -> {
            if (holder.wheelchair_passenger_drop_down_view.getVisibility() == View.GONE) {
                holder.wheelchair_passenger_drop_down_view.setVisibility(View.VISIBLE);
                holder.dropButtonDownImage.setVisibility(View.VISIBLE);
                holder.add_plus_button_icon.setVisibility(View.GONE);
                holder.edit_icon.setVisibility(View.GONE);
            } else {
                holder.wheelchair_passenger_drop_down_view.setVisibility(View.GONE);
                // The summary depends on the model flag, not on the radio views, so it reflects
                // choices made through any of the option lists.
                if (passengerList.get(position).isWheelChairSsrServicePassengerWiseSelected()) {
                    holder.selected_passenger_service_amount.setVisibility(View.VISIBLE);
                    holder.edit_icon.setVisibility(View.VISIBLE);
                    holder.add_plus_button_icon.setVisibility(View.GONE);
                } else {
                    holder.add_plus_button_icon.setVisibility(View.VISIBLE);
                    holder.edit_icon.setVisibility(View.GONE);
                    holder.selected_passenger_service_amount.setVisibility(View.GONE);
                }
                holder.dropButtonDownImage.setVisibility(View.GONE);
            }
        });
        // A passenger with an existing wheelchair service starts with the main radio checked and
        // the summary view shown: amount, edit icon, no plus icon. Once the user has taken that
        // service off (marked for deletion with no new choice), the row is bound as unchosen.
        holder.radioButton.setOnCheckedChangeListener(null);
        if (passengerList.get(position).isPassengerWiseWheelChairIsExisted() && (passengerList.get(position).isWheelChairSsrServicePassengerWiseSelected() || !passengerList.get(position).isPassengerWiseWheelChairIsDelete())) {
            // No change listener is attached at this point, so checking the radio here does not
            // mark a deletion or toggle the amount view.
            holder.radioButton.setChecked(true);
            // The flag is forced on so later reads of the model, and the collapse handler, treat
            // the existing service as chosen.
            passengerList.get(position).setWheelChairSsrServicePassengerWiseSelected(true);
            // Starts empty; if no option is flagged selected, the amount view is shown with empty
            // text.
            String amount = "";
            if (passengerList.get(position).getBaggareArray() != null && !passengerList.get(position).getBaggareArray().isEmpty()) {
                // The loop does not stop at the first hit, so the last selected option sets the
                // text. For a price of 5 it becomes the currency prefix, a space, then 5.
                for (int i = 0; i < passengerList.get(position).getBaggareArray().size(); i++) {
                    if (passengerList.get(position).getBaggareArray().get(i).isSelected) {
                        String price = passengerList.get(position).getBaggareArray().get(i).price;
                        amount = Utils.currency + " " + price;
                    }
                }
            }
            // This text is set only on this existing-service path; otherwise it keeps whatever an
            // option click wrote.
            holder.selected_passenger_service_amount.setText(amount);
            holder.selected_passenger_service_amount.setVisibility(View.VISIBLE);
            holder.edit_icon.setVisibility(View.VISIBLE);
            holder.add_plus_button_icon.setVisibility(View.GONE);
        } else {
            // A passenger without an existing service, or one whose existing service was
            // unchecked, mirrors the model flag here. The listener is still detached, so nothing
            // else changes.
            holder.radioButton.setChecked(passengerList.get(position).isWheelChairSsrServicePassengerWiseSelected());
        }
        // This listener is attached after the state is restored, so it reacts only to user changes
        // from here on.
        holder.radioButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                passengerList.get(position).setWheelChairSsrServicePassengerWiseSelected(true);
                holder.selected_passenger_service_amount.setVisibility(View.VISIBLE);
            } else {
                // Unchecking sets delete on a passenger with an existing service and clears
                // selected. On the next bind the condition above is then false, so the radio shows
                // unchecked instead of being forced back on.
                if (passengerList.get(position).isPassengerWiseWheelChairIsExisted()) {
                    passengerList.get(position).setPassengerWiseWheelChairIsDelete(true);
                }
                passengerList.get(position).setWheelChairSsrServicePassengerWiseSelected(false);
                holder.selected_passenger_service_amount.setVisibility(View.GONE);
            }
        });



        holder.type_of_service_radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton selectedRadioButton = group.findViewById(checkedId);
            }
        });

        // Clear radio group before adding new buttons
        holder.radioGroup.removeAllViews();
        // The group is emptied first, so each bind builds one radio per option afresh, in array
        // order, and recycled holders never show stale options.
        try {
            if (passengerList.get(position).getBaggareArray() != null && !passengerList.get(position).getBaggareArray().isEmpty()) {
                for (int i = 0; i < passengerList.get(position).getBaggareArray().size(); i++) {
                    // The buttons are created from the item view's context so they take the item's
                    // theme.
                    RadioButton radioButton = new RadioButton(holder.itemView.getContext());
                    radioButton.setText(passengerList.get(position).getBaggareArray().get(i).baggagename);
                    // Generated ids keep the buttons distinct inside the group, since the group
                    // tells them apart by id.
                    radioButton.setId(View.generateViewId());

                    // Restore previous selection
                    boolean isChecked = passengerList.get(position).getBaggareArray().get(i).isSelected;
                    radioButton.setChecked(isChecked);
                    int pos = i; // effectively final
                    // The handler uses the captured option index and the position from this bind.
                    // It clears every option's flag and then sets only the clicked one, so at most
                    // one option stays selected.
                    radioButton.setOnClickListener(v -> {

                        for (com.gardania.jazeeraairways.Models.PassangerDetailModel.innerClass option :
                                passengerList.get(position).getBaggareArray()) {
                            option.isSelected = false;
                        }
                        passengerList.get(position).getBaggareArray()
                                .get(pos).isSelected = true;
                        // The flag was set just above, so this branch runs on every click and the
                        // else branch is not reached from here.
                        if (passengerList.get(position).getBaggareArray().get(pos).isSelected) {
                            passengerList.get(position).setWheelChairSsrServicePassengerWiseSelected(true);
                            holder.selected_passenger_service_amount.setVisibility(View.VISIBLE);
                            // Choosing an option for a passenger who already had a service marks
                            // that service for deletion. Selected stays true, so the card still
                            // binds as chosen.
                            if (passengerList.get(position).isPassengerWiseWheelChairIsExisted()) {
                                passengerList.get(position).setPassengerWiseWheelChairIsDelete(true);
                            }
                            // An option without a price leaves the passenger unselected and
                            // records no SSR key. One with a price keeps the passenger selected
                            // and stores that option's ssrKey.
                            if (passengerList.get(position).getBaggareArray().get(pos).price != null && !passengerList.get(position).getBaggareArray().get(pos).price.isEmpty()) {
                                passengerList.get(position).isWheelChairSsrServicePassengerWiseSelected =true;
                                passengerList.get(position).setsSrkey(passengerList.get(position).getBaggareArray().get(pos).ssrKey);
                            }else {
                                passengerList.get(position).isWheelChairSsrServicePassengerWiseSelected =false;
                            }
                        } else {
                            if (passengerList.get(position).isPassengerWiseWheelChairIsExisted()) {
                                passengerList.get(position).setPassengerWiseWheelChairIsDelete(true);
                            }
                            passengerList.get(position).setWheelChairSsrServicePassengerWiseSelected(false);
                            holder.selected_passenger_service_amount.setVisibility(View.GONE);
                        }

                    });

                    // Add the RadioButton to the RadioGroup
                    holder.radioGroup.addView(radioButton);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }



        // Emptied first, so child index j of this container always matches option index j in the
        // array. The click handler below depends on that match.
        holder.radioGroupContainer.removeAllViews();
        try {
            if(passengerList.get(position).getBaggareArray() !=null && !passengerList.get(position).getBaggareArray().isEmpty()) {
                for (int i = 0; i < passengerList.get(position).getBaggareArray().size(); i++) {
                    com.gardania.jazeeraairways.Models.PassangerDetailModel.innerClass option =
                            passengerList.get(position).getBaggareArray().get(i);

                    // Each row holds the option's radio at child 0 and its price text at child 1.
                    // The click handler reads child 0 as a RadioButton.
                    LinearLayout row = new LinearLayout(holder.itemView.getContext());
                    row.setOrientation(LinearLayout.HORIZONTAL);
                    row.setGravity(Gravity.CENTER_VERTICAL);
                    row.setPadding(0, 12, 0, 12);
                    row.setLayoutParams(new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT));

                    RadioButton radioButton = new RadioButton(holder.itemView.getContext());
                    radioButton.setText(option.baggagename);
                    radioButton.setTypeface(AppController.regularFont);
                    radioButton.setId(View.generateViewId());
                    radioButton.setChecked(option.isSelected);
                    // Width 0 with weight 1 lets the radio take all the width the price text
                    // leaves over.
                    radioButton.setLayoutParams(new LinearLayout.LayoutParams(
                            0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
                    TextView priceTextView = new TextView(holder.itemView.getContext());
                    // An option with no price shows a single space instead of a currency label.
                    String priceText = option.price != null && !option.price.isEmpty() ? Utils.currency + " " + option.price : " ";
                    priceTextView.setText(priceText);
                    priceTextView.setTypeface(AppController.regularFont);
                    // The color is read from the activity's resources, not from the item context.
                    priceTextView.setTextColor(activity.getResources().getColor(R.color.black));
                    // The single-argument setTextSize reads the value in sp, so it scales with the
                    // user's font size; the paddings around these views are raw pixels.
                    priceTextView.setTextSize(16);
                    priceTextView.setPadding(12, 0, 0, 0);

                    // A passenger matched in the shared booking-flow lists gets disabled radios,
                    // so the options shown can't be changed here. The main radio and the drop-down
                    // toggle stay active.
                    if (passengerList.get(position).isPassengerWiseWheelChairIsBookingFlowExisting()){
                        radioButton.setEnabled(false);
                        radioButton.setClickable(false);
                        radioButton.setFocusable(false);
                        radioButton.setLongClickable(false);
                        row.setClickable(false);
                        row.setFocusable(false);
                    }
                    // These rows aren't in a RadioGroup, so one-at-a-time selection is done by
                    // hand. Every row's radio is unchecked and every option flag cleared before
                    // the clicked one is set.
                    radioButton.setOnClickListener(v -> {
                        // The index walks rows and option entries together. An extra child in the
                        // container would make the list lookup go past the array and throw.
                        for (int j = 0; j < holder.radioGroupContainer.getChildCount(); j++) {
                            View child = holder.radioGroupContainer.getChildAt(j);
                            if (child instanceof LinearLayout) {
                                RadioButton rb = (RadioButton) ((LinearLayout) child).getChildAt(0);
                                rb.setChecked(false);
                            }
                            // Clearing by index also resets options whose rows aren't
                            // LinearLayouts, so the model never keeps two selected options.
                            passengerList.get(position).getBaggareArray().get(j).isSelected = false;
                        }
                        radioButton.setChecked(true);
                        option.isSelected = true;
                        passengerList.get(position).setWheelChairSsrServicePassengerWiseSelected(true);
                        // The combined text is built before the null check, but it is shown only
                        // when the price is non-empty.
                        String priceText1 = option.price;
                        String priceText2 = Utils.currency + " " + priceText1;
                        // With a price, the amount view shows it and the option's ssrKey is
                        // stored. Without one, the passenger ends up unselected even though the
                        // radio stays checked.
                        if (priceText1!=null && !priceText1.isEmpty()) {
                            holder.selected_passenger_service_amount.setText(priceText2);
                            holder.selected_passenger_service_amount.setVisibility(View.VISIBLE);
                            passengerList.get(position).isWheelChairSsrServicePassengerWiseSelected =true;
                            passengerList.get(position).setsSrkey(option.ssrKey);
                        }else {
                            holder.selected_passenger_service_amount.setVisibility(View.GONE);
                            passengerList.get(position).isWheelChairSsrServicePassengerWiseSelected =false;
                        }
                        // Any pick by a passenger with an existing service marks that service for
                        // deletion, even when the same option is picked again.
                        if (passengerList.get(position).isPassengerWiseWheelChairIsExisted()) {
                            passengerList.get(position).setPassengerWiseWheelChairIsDelete(true);
                        }
                    });
                    row.addView(radioButton);
                    row.addView(priceTextView);

                    // Rows are added in array order, which keeps the row index and option index in
                    // step for the click handler.
                    holder.radioGroupContainer.addView(row);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Returns the list that binding and all click handlers write into, so a caller reads the
     * current per-passenger selections, delete flags and SSR keys from it.
     */
    public ArrayList<PassangerDetailModel> getPassengerList() {
        return passengerList;
    }

    /**
     * One card per passenger.
     */
    @Override
    public int getItemCount() {
        return passengerList.size();
    }

    /**
     * Caches every view a bind touches, so onBindViewHolder never has to look them up again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        final RelativeLayout passengerView_layout;
        final TextView passengerName;
        final ImageView add_plus_button_icon;
        final LinearLayout wheelchair_passenger_drop_down_view;
        final LinearLayout hayacom_special_request_notice_layout;
        final TextView wheelChair_amount;
        final TextView select_wheelChair_static_Text;
        RadioGroup type_of_service_radioGroup;
        RadioButton radioButton;
        final ImageView dropButtonDownImage;
        final ImageView edit_icon;
        final TextView selected_passenger_service_amount;
        RadioGroup radioGroup;
         LinearLayout radioGroupContainer;
        /**
         * Each field is looked up once by id when the holder is made. Some field names differ from
         * their ids, for example the plus icon is the add_View_button view and radioGroup is
         * radioGroupOptions.
         */
        public ViewHolder(@NonNull View view) {
            super(view);
            passengerView_layout = view.findViewById(R.id.passengerView_layout);
            passengerName = view.findViewById(R.id.passengerName);
            add_plus_button_icon =view.findViewById(R.id.add_View_button);
            wheelchair_passenger_drop_down_view = view.findViewById(R.id.wheelchair_passenger_drop_down_view);
            hayacom_special_request_notice_layout = view.findViewById(R.id.hayacom_special_request_notice_layout);
            wheelChair_amount = view.findViewById(R.id.wheelChair_amount);
            select_wheelChair_static_Text = view.findViewById(R.id.select_wheelChair_static_Text);
            type_of_service_radioGroup = view.findViewById(R.id.type_of_service_radioGroup);
            radioButton = view.findViewById(R.id.radioButton);
            dropButtonDownImage = view.findViewById(R.id.dropButtonDownImage);
            edit_icon =view.findViewById(R.id.edit_icon);
            selected_passenger_service_amount =view.findViewById(R.id.selected_passenger_service_amount);
            radioGroup =view.findViewById(R.id.radioGroupOptions);
            radioGroupContainer = view.findViewById(R.id.radioGroupContainer);
        }
    }
}

/*
 * Binds one row per passenger for a service offered under the ssr code HVIS: the passenger's name
 * and amount, a service checkbox, and a note field inside a panel that opens and closes on tap. On
 * each bind it scans avlblSsrs for an HVIS entry on the selected journey for that passenger. If it
 * finds one, it marks the passenger model as existing and copies the entry's note. Depending on
 * the activity's fromManage, fromCheckIn and previousScreen values, it then looks for a matching
 * entry in one of the static booking-flow lists in Utils; a match marks the passenger as
 * booking-flow existing, which locks the checkbox. Checkbox and note edits write back into the
 * PassangerDetailModel objects of the list the caller passed in, which the activity reads through
 * getPassengerList. One watcher in manage flow sets the static Utils.isNoteUpdatedInManageFlow
 * flag.
 */
package com.gardania.jazeeraairways.Adapters;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gardania.jazeeraairways.Activities.VisaDeliveryAndImmigrationSupportActivity;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.Models.PassangerDetailModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.AppController;

import java.util.ArrayList;
import java.util.List;

public class VisaDeliveryAndImmigrationSupportPassengerRecyclerViewAdapter extends
        RecyclerView.Adapter<VisaDeliveryAndImmigrationSupportPassengerRecyclerViewAdapter.ViewHolder> {
    /**
     * The activity supplies the resources, the fromManage, fromCheckIn and previousScreen values
     * read during binding, and the flow that the note watcher checks.
     */
    private final VisaDeliveryAndImmigrationSupportActivity context;
    /**
     * May be null, in which case the HVIS scan is skipped and no passenger is marked as existing
     * by this bind.
     */
    private List<Journeys.Ssrs> avlblSsrs;
    /**
     * The empty list here is replaced by the constructor, which stores the caller's list object
     * itself, so edits made by this adapter are visible to whoever holds that list.
     */
    ArrayList<PassangerDetailModel> passengerList=new ArrayList<>();
    /**
     * An HVIS entry counts only when its journeyKey equals this key, ignoring case; a null or
     * empty key matches nothing.
     */
    private String selectedJourneyKey;

    public VisaDeliveryAndImmigrationSupportPassengerRecyclerViewAdapter(VisaDeliveryAndImmigrationSupportActivity activity,
                                                                         ArrayList<PassangerDetailModel> passengerList,
                                                                         List<Journeys.Ssrs> avlblSsrs,String selectedJourneyKey) {
        this.context = activity;
        this.passengerList=passengerList;
        this.avlblSsrs = avlblSsrs;
        this.selectedJourneyKey = selectedJourneyKey;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hayakom_passenger_recycler_view, parent, false);
        return new VisaDeliveryAndImmigrationSupportPassengerRecyclerViewAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Any exception thrown while binding is printed and the rest of this bind is skipped.
        try {
            holder.passengerName.setTypeface(AppController.regularFont);
            holder.passenger_service_amount.setTypeface(AppController.mediumFont);
            holder.selected_passenger_service_amount.setTypeface(AppController.mediumFont);
            holder.request_comment_from_user.setTypeface(AppController.regularFont);
            holder.type_of_service_checkBox.setTypeface(AppController.regularFont);
            holder.request_comment_from_user.setHint(context.getResources().getString(R.string.visa_delivery_and_immigration_support_special_request_notice_text));

            // Utils.languagelocale takes precedence over Utils.devicelocale. For "ar" the amount
            // is aligned to START, for any other value to END, and if both are null the gravity is
            // left unchanged. For example, languagelocale "en" with devicelocale "ar" gives END.
            if (Utils.languagelocale != null) {
                if (Utils.languagelocale.equals("ar")) {
                    holder.passenger_service_amount.setGravity(Gravity.START);
                } else {
                    holder.passenger_service_amount.setGravity(Gravity.END);
                }
            } else if (Utils.devicelocale != null) {
                if (Utils.devicelocale.equals("ar")) {
                    holder.passenger_service_amount.setGravity(Gravity.START);
                } else {
                    holder.passenger_service_amount.setGravity(Gravity.END);
                }
            }
            try {
                // Mark the passenger whose HVIS service already exists on the selected journey
                if (avlblSsrs != null) {
                    // The loop does not stop at the first match. If several HVIS entries match
                    // this passenger, each one sets the existing flag, and the last entry with a
                    // non-empty note supplies the note.
                    for (int k = 0; k < avlblSsrs.size(); k++) {
                        if (avlblSsrs.get(k).ssrCode != null && !avlblSsrs.get(k).ssrCode.isEmpty() &&
                                avlblSsrs.get(k).ssrCode.equalsIgnoreCase("HVIS") && avlblSsrs.get(k).journeyKey != null && !avlblSsrs.get(k).journeyKey.isEmpty()) {

                            // Requires a non-empty selected journey key, a matching journeyKey,
                            // and a non-empty passengerKey on both the entry and the passenger
                            // that match ignoring case.
                            if (selectedJourneyKey != null && !selectedJourneyKey.isEmpty() && avlblSsrs.get(k).journeyKey.equalsIgnoreCase(selectedJourneyKey) && avlblSsrs.get(k).passengerKey != null && !avlblSsrs.get(k).passengerKey.isEmpty() &&
                                    passengerList.get(position).passengerKey != null && !passengerList.get(position).passengerKey.isEmpty() && avlblSsrs.get(k).passengerKey.equalsIgnoreCase(passengerList.get(position).passengerKey)) {
                                passengerList.get(position).setPassengerWiseHayaKomServicesIsExisting(true);
                                if (avlblSsrs.get(k).note != null && !avlblSsrs.get(k).note.isEmpty()) {
                                    passengerList.get(position).setPassenger_given_Request_content_for_hayacom_service(avlblSsrs.get(k).note);
                                }
                                // A new booking (neither fromManage nor fromCheckIn) or a
                                // modify-flight screen enters this branch.
                                if ((!context.fromManage && !context.fromCheckIn) || ("ModifyFlightDeparture".equalsIgnoreCase(context.previousScreen) ||
                                        "ModifyFlightReturn".equalsIgnoreCase(context.previousScreen))) {
                                    // Inside this branch only the modify-flight screens do a
                                    // further lookup. A new booking, which is neither fromManage
                                    // nor fromCheckIn, sets nothing more here.
                                    if (("ModifyFlightDeparture".equalsIgnoreCase(context.previousScreen) ||
                                            "ModifyFlightReturn".equalsIgnoreCase(context.previousScreen))) {
                                        if ((Utils.bookingFlowSelectedavlblXBPTSsrs != null && !Utils.bookingFlowSelectedavlblXBPTSsrs.isEmpty())) {
                                            for (int keyCount = 0; keyCount < Utils.bookingFlowSelectedavlblXBPTSsrs.size(); keyCount++) {
                                                // An XBPT-list entry matches when its origin,
                                                // destination, ssrCode and passengerKey all equal
                                                // the HVIS entry's, ignoring case. The first match
                                                // sets the booking-flow flag and ends the inner
                                                // loop.
                                                if (Utils.bookingFlowSelectedavlblXBPTSsrs.get(keyCount).passengerKey != null && avlblSsrs.get(k).origin != null && avlblSsrs.get(k).destination != null) {
                                                    if (Utils.bookingFlowSelectedavlblXBPTSsrs.get(keyCount).origin != null && !Utils.bookingFlowSelectedavlblXBPTSsrs.get(keyCount).origin.isEmpty() &&
                                                            Utils.bookingFlowSelectedavlblXBPTSsrs.get(keyCount).destination != null && !Utils.bookingFlowSelectedavlblXBPTSsrs.get(keyCount).destination.isEmpty() &&
                                                            avlblSsrs.get(k).origin.equalsIgnoreCase(Utils.bookingFlowSelectedavlblXBPTSsrs.get(keyCount).origin) && avlblSsrs.get(k).destination.equalsIgnoreCase(Utils.bookingFlowSelectedavlblXBPTSsrs.get(keyCount).destination) &&
                                                            Utils.bookingFlowSelectedavlblXBPTSsrs.get(keyCount).ssrCode.equalsIgnoreCase(avlblSsrs.get(k).ssrCode) &&
                                                            Utils.bookingFlowSelectedavlblXBPTSsrs.get(keyCount).passengerKey.equalsIgnoreCase(avlblSsrs.get(k).passengerKey)) {
                                                        passengerList.get(position).setPassengerWiseHayaKomServicesIsBookingFlowExisting(true);
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    // Reached in manage or check-in flows that did not come from a
                                    // modify-flight screen. Matching uses the same four fields
                                    // against Utils.bookingFlowSelectedavlblSsrs.
                                    if (Utils.bookingFlowSelectedavlblSsrs != null && !Utils.bookingFlowSelectedavlblSsrs.isEmpty()) {
                                        for (int keyCount = 0; keyCount < Utils.bookingFlowSelectedavlblSsrs.size(); keyCount++) {
                                            if (Utils.bookingFlowSelectedavlblSsrs.get(keyCount).passengerKey != null && avlblSsrs.get(k).origin != null && avlblSsrs.get(k).destination != null) {
                                                if (Utils.bookingFlowSelectedavlblSsrs.get(keyCount).origin != null && !Utils.bookingFlowSelectedavlblSsrs.get(keyCount).origin.isEmpty()
                                                        && Utils.bookingFlowSelectedavlblSsrs.get(keyCount).destination != null && !Utils.bookingFlowSelectedavlblSsrs.get(keyCount).destination.isEmpty() &&
                                                        avlblSsrs.get(k).origin.equalsIgnoreCase(Utils.bookingFlowSelectedavlblSsrs.get(keyCount).origin) && avlblSsrs.get(k).destination.equalsIgnoreCase(Utils.bookingFlowSelectedavlblSsrs.get(keyCount).destination)
                                                        && Utils.bookingFlowSelectedavlblSsrs.get(keyCount).ssrCode.equalsIgnoreCase(avlblSsrs.get(k).ssrCode) && Utils.bookingFlowSelectedavlblSsrs.get(keyCount).passengerKey.equalsIgnoreCase(avlblSsrs.get(k).passengerKey)
                                                ) {
                                                    passengerList.get(position).setPassengerWiseHayaKomServicesIsBookingFlowExisting(true);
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

            // Joins the currency and the amount with one space, for example currency "X" and
            // amount "12" give "X 12". The same string is later shown as the selected amount by
            // the checkbox handling.
            String amountString = Utils.currency + " " + passengerList.get(position).getSelectedPassengerWiseHayaKomAmount();
            // Title, first name and last name are joined with single spaces.
            String passengerName = (passengerList.get(position).getTitle() + " " + passengerList.get(position).getFname() + " " + passengerList.get(position).getLname());
            holder.passengerName.setText(passengerName);
            // When the amount is empty the text is cleared, so a recycled holder does not keep the
            // previous passenger's amount.
            if (passengerList.get(position).getSelectedPassengerWiseHayaKomAmount() != null && !passengerList.get(position).getSelectedPassengerWiseHayaKomAmount().isEmpty()) {
                holder.passenger_service_amount.setText(amountString);
            } else {
                holder.passenger_service_amount.setText("");
            }
            // When the service name is null or empty, the checkbox text is left as it is.
            if (passengerList.get(position).getHayakom_available_getting_service_name() != null && !passengerList.get(position).getHayakom_available_getting_service_name().isEmpty()) {
                holder.type_of_service_checkBox.setText(passengerList.get(position).getHayakom_available_getting_service_name());
            }
            // Removing the watcher before setText keeps the stored note from being fed back
            // through afterTextChanged. Otherwise the note would be written again and an existing
            // service would be flagged as note-updated without any user edit.
            if (holder.requestWatcher != null) {
                holder.request_comment_from_user.removeTextChangedListener(holder.requestWatcher);
            }
            if (passengerList.get(position).getPassenger_given_Request_content_for_hayacom_service() != null && !passengerList.get(position).getPassenger_given_Request_content_for_hayacom_service().isEmpty()) {
                holder.request_comment_from_user.setText(passengerList.get(position).getPassenger_given_Request_content_for_hayacom_service());
            } else {
                holder.request_comment_from_user.setText("");
            }

            // Each of the three backgrounds is a left-to-right two-color gradient whose corner
            // radius is 10 dp converted to pixels, with a stroke 5 px wide that is not scaled by
            // density. For example, density 3.0 gives a 30 px radius. Each block has its own try,
            // so a failure in one still lets the others apply.
            try {
                int startColor = Color.parseColor("#FFFFFF");
                int endColor = Color.parseColor("#F3F3F3");
                GradientDrawable gd = new GradientDrawable(
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        new int[]{startColor, endColor});
                gd.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                final float scale = context.getResources().getDisplayMetrics().density;
                gd.setCornerRadius(scale * 10.0F);
                gd.setStroke(5, Color.parseColor("#ECECEC"));
                holder.passengerView_layout.setBackground(gd);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Both gradient stops are the same color, so the drop-down panel gets a uniform fill
            // with rounded corners.
            try {
                int startColor1 = Color.parseColor("#FBFBFB");
                int endColor1 = Color.parseColor("#FBFBFB");
                GradientDrawable gd1 = new GradientDrawable(
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        new int[]{startColor1, endColor1});
                gd1.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                final float scale1 = context.getResources().getDisplayMetrics().density;
                gd1.setCornerRadius(scale1 * 10.0F);
                gd1.setStroke(5, Color.parseColor("#EDEDED"));
                holder.hayakom_passenger_drop_down_view.setBackground(gd1);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                int startColor1 = Color.parseColor("#F1F1F1");
                int endColor1 = Color.parseColor("#F1F1F1");
                GradientDrawable gd1 = new GradientDrawable(
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        new int[]{startColor1, endColor1});
                gd1.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                final float scale1 = context.getResources().getDisplayMetrics().density;
                gd1.setCornerRadius(scale1 * 10.0F);
                gd1.setStroke(5, Color.parseColor("#DBDBDB"));
                holder.hayacom_special_request_notice_layout.setBackground(gd1);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Tapping the row opens or closes the panel. On closing, the model's selected flag
            // decides which controls appear: the selected amount and the edit icon, or only the
            // plus icon. The checkbox listener changes only the amount, so the icons are updated
            // on this close.
            holder.passengerView_layout.setOnClickListener(v -> {
                try {
                    if (holder.hayakom_passenger_drop_down_view.getVisibility() == View.GONE) {
                        holder.hayakom_passenger_drop_down_view.setVisibility(View.VISIBLE);
                        holder.dropButtonDownImage.setVisibility(View.VISIBLE);
                        holder.add_plus_button_icon.setVisibility(View.GONE);
                        holder.edit_icon.setVisibility(View.GONE);
                    } else {
                        holder.hayakom_passenger_drop_down_view.setVisibility(View.GONE);
                        if (passengerList.get(position).isHayaKomSsrServicePassengerWiseSelected()) {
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
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

            // The previous bind's watcher is removed before the note is set, so the EditText has
            // one watcher, which writes to whatever row the holder currently belongs to.
            holder.requestWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String fullText = s.toString();
                    if (!fullText.equals(s.toString())) {
                        holder.request_comment_from_user.setText(fullText);
                        holder.request_comment_from_user.setSelection(fullText.length());
                    }
                    // getAdapterPosition is used so that the note goes to whichever passenger the
                    // holder shows now. A holder at NO_POSITION, such as one being removed, writes
                    // nothing.
                    int qposition = holder.getAdapterPosition();
                    if (qposition != RecyclerView.NO_POSITION) {
                        passengerList.get(qposition).setPassenger_given_Request_content_for_hayacom_service(fullText);
                        // Only a service that already exists and is not marked for deletion is
                        // flagged as having an updated note; new selections just keep the text.
                        if (passengerList.get(qposition).isPassengerWiseHayaKomServicesIsExisting() && !passengerList.get(qposition).isPassengerWiseHayaKomServicesIsDelete()) {
                            passengerList.get(qposition).setPassengerWiseHayaKomServicesSsrNoteUpdated(true);
                        }
                        // In manage flow, editing the note of a passenger already matched in a
                        // booking-flow list sets the static flag, which is shared across screens
                        // and not reset here.
                        if (context.fromManage && passengerList.get(qposition).isPassengerWiseHayaKomServicesIsBookingFlowExisting()) {
                            Utils.isNoteUpdatedInManageFlow = true;
                        }
                    }
                }
            };
            holder.request_comment_from_user.addTextChangedListener(holder.requestWatcher);

            holder.type_of_service_checkBox.setOnCheckedChangeListener(null);
            holder.type_of_service_checkBox.setChecked(passengerList.get(position).isHayaKomSsrServicePassengerWiseSelected());
            holder.type_of_service_checkBox.setEnabled(true);
            holder.type_of_service_checkBox.setClickable(true);
            if (passengerList.get(position).isPassengerWiseHayaKomServicesIsExisting() && !passengerList.get(position).isPassengerWiseHayaKomServicesIsDelete()) {
                try {
                    holder.type_of_service_checkBox.setChecked(true);
                    passengerList.get(position).setHayaKomSsrServicePassengerWiseSelected(true);
                    holder.selected_passenger_service_amount.setText(amountString);
                    holder.selected_passenger_service_amount.setVisibility(View.VISIBLE);
                    holder.edit_icon.setVisibility(View.VISIBLE);
                    holder.add_plus_button_icon.setVisibility(View.GONE);
                    holder.hayacom_special_request_notice_layout .setBackground(context.getResources().getDrawable(R.drawable.white_background_border));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            try {
                // A passenger matched in a booking-flow list keeps the checkbox in whatever state
                // was set above, and the user cannot change it.
                if (passengerList.get(position).isPassengerWiseHayaKomServicesIsBookingFlowExisting()) {
                    try {
                        holder.type_of_service_checkBox.setEnabled(false);
                        holder.type_of_service_checkBox.setClickable(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The listener is set after setChecked above, so binding an existing service does not
            // fire it. A recycled holder's old listener is cleared before that setChecked, so it
            // cannot update an earlier passenger.
            holder.type_of_service_checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                try {
                    // Checking clears a pending delete, so re-checking an existing service cancels
                    // its removal. Unchecking marks only existing services for deletion; a new
                    // selection is simply deselected.
                    if (isChecked) {
                        if (passengerList.get(position).isPassengerWiseHayaKomServicesIsDelete()) {
                            passengerList.get(position).setPassengerWiseHayaKomServicesIsDelete(false);
                        }
                        passengerList.get(position).setHayaKomSsrServicePassengerWiseSelected(true);
                        holder.selected_passenger_service_amount.setText(amountString);
                        holder.selected_passenger_service_amount.setVisibility(View.VISIBLE);
                        holder.hayacom_special_request_notice_layout .setBackground(context.getResources().getDrawable(R.drawable.white_background_border));
                    } else {
                        if (passengerList.get(position).isPassengerWiseHayaKomServicesIsExisting()) {
                            passengerList.get(position).setPassengerWiseHayaKomServicesIsDelete(true);
                        }
                        passengerList.get(position).setHayaKomSsrServicePassengerWiseSelected(false);
                        holder.selected_passenger_service_amount.setVisibility(View.GONE);
                        holder.hayacom_special_request_notice_layout .setBackground(context.getResources().getDrawable(R.drawable.gray_background_border_color));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the list this adapter edits in place, with selection, delete, note and existing
     * flags as set by binding and user input.
     */
    public ArrayList<PassangerDetailModel> getPassengerList() {
        return passengerList;
    }

    @Override
    public int getItemCount() {
        return passengerList.size();
    }

    /**
     * The holder finds its views once. It keeps the current note watcher so that the next bind can
     * detach it before reusing the EditText.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        final RelativeLayout passengerView_layout;
        final TextView passengerName;
        final ImageView add_plus_button_icon;
        final LinearLayout hayakom_passenger_drop_down_view;
        final TextView passenger_service_amount;
        /**
         * The only view field that is not final; the code shown assigns it only in the
         * constructor.
         */
        CheckBox type_of_service_checkBox;
        final EditText request_comment_from_user;
        final LinearLayout hayacom_special_request_notice_layout;
        final ImageView dropButtonDownImage;
        final ImageView edit_icon;
        final TextView selected_passenger_service_amount;
        /**
         * Null until the first bind; afterwards it holds the watcher attached by the latest bind.
         */
        TextWatcher requestWatcher;

        public ViewHolder(View itemView) {
            super(itemView);
            passengerView_layout = (RelativeLayout) itemView.findViewById(R.id.passengerView_layout);
            passengerName = (TextView) itemView.findViewById(R.id.passengerName);
            add_plus_button_icon = (ImageView) itemView.findViewById(R.id.add_View_button);
            hayakom_passenger_drop_down_view = (LinearLayout) itemView.findViewById(R.id.hayakom_passenger_drop_down_view);
            passenger_service_amount = (TextView) itemView.findViewById(R.id.passenger_service_amount);
            type_of_service_checkBox = (CheckBox) itemView.findViewById(R.id.type_of_service_checkBox);
            request_comment_from_user = (EditText) itemView.findViewById(R.id.request_comment_from_user);
            hayacom_special_request_notice_layout = (LinearLayout) itemView.findViewById(R.id.hayacom_special_request_notice_layout);
            dropButtonDownImage = (ImageView) itemView.findViewById(R.id.dropButtonDownImage);
            edit_icon = (ImageView) itemView.findViewById(R.id.edit_icon);
            selected_passenger_service_amount = (TextView) itemView.findViewById(R.id.selected_passenger_service_amount);
        }
    }
}

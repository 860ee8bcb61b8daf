/*
 * Shows one row per passenger for a special assistance service, letting the user tick the service
 * and type a request note for each passenger. onBindViewHolder first scans the available SSR list
 * for an HSPC entry on the selected journey that belongs to the row's passenger. A match marks the
 * model as already holding the service and, in some flows, as present in the booking-flow
 * selections kept in Utils, which locks the checkbox. The row then writes user edits straight into
 * the shared PassangerDetailModel objects: the checkbox sets the selected and delete flags, and
 * the note watcher stores the text and the note-update flags. The activity reads the outcome back
 * through getPassengerList, which returns the same list the constructor received.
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

import com.gardania.jazeeraairways.Activities.SpecialAssistanceActivity;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.Models.PassangerDetailModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.AppController;

import java.util.ArrayList;
import java.util.List;

public class SpecialAssistancePassengerRecyclerViewAdapter extends RecyclerView.Adapter<SpecialAssistancePassengerRecyclerViewAdapter.ViewHolder> {

    /**
     * Supplies resources and the flow flags fromManage, fromCheckIn and previousScreen, which
     * decide which booking-flow list is checked during binding.
     */
    private final SpecialAssistanceActivity activity;
    /**
     * Replaced by the constructor argument, so the adapter and its caller share one list and every
     * flag set here is visible to the caller; a null argument makes getItemCount throw.
     */
    ArrayList<PassangerDetailModel> passengerList = new ArrayList<>();
    /**
     * Matched case-insensitively against each SSR's journeyKey; when it is null or empty, no
     * passenger is marked as already holding the service.
     */
    private String selectedJourneyKey;
    /**
     * May be null, in which case the scan for an existing service is skipped and rows show only
     * what the models already hold.
     */
    private List<Journeys.Ssrs> avlblSsrs;

    public SpecialAssistancePassengerRecyclerViewAdapter(SpecialAssistanceActivity activity, ArrayList<PassangerDetailModel> passangerDetails_list, List<Journeys.Ssrs> avlblSsrs, String selectedJourneyKey) {
        this.activity=activity;
        this.passengerList=passangerDetails_list;
        this.avlblSsrs= avlblSsrs;
        this.selectedJourneyKey=selectedJourneyKey;
    }

    @Override

    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself; the parent is
        // passed so the layout params resolve against it.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.hayakom_passenger_recycler_view, parent, false);
        return new ViewHolder(v);
    }

    /**
     * This method is used to bind the view to their content
     */

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        // Any exception during binding is printed, and the rest of the bind for that row is
        // skipped.
        try {

            holder.passengerName.setTypeface(AppController.regularFont);
            holder.passenger_service_amount.setTypeface(AppController.mediumFont);
            holder.selected_passenger_service_amount.setTypeface(AppController.mediumFont);
            holder.request_comment_from_user.setTypeface(AppController.regularFont);
            holder.type_of_service_checkBox.setTypeface(AppController.regularFont);
            holder.request_comment_from_user.setHint(activity.getResources().getString(R.string.special_assistance_special_request_notice_text));
            // The app-chosen language takes precedence over the device locale. Arabic aligns the
            // amount to START and any other language aligns it to END; when both are null, the
            // view keeps the gravity it already had.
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
            // Mark the passenger as already holding the HSPC service on the selected journey
            try {

                // An entry counts only if its code is HSPC in any case, its journey and passenger
                // keys are non-empty, the journey key equals selectedJourneyKey and the passenger
                // key equals this row's passengerKey, all compared ignoring case. For example,
                // with selectedJourneyKey "J1" and a row whose passengerKey is "P2", an HSPC entry
                // with journeyKey "j1" and passengerKey "p2" matches. The flags set in this scan
                // are only ever set to true, never cleared.
                if (avlblSsrs != null) {
                    for (int cursor = 0; cursor < avlblSsrs.size(); cursor++) {
                        if (avlblSsrs.get(cursor).ssrCode != null && !avlblSsrs.get(cursor).ssrCode.isEmpty() && avlblSsrs.get(cursor).ssrCode.equalsIgnoreCase("HSPC") &&
                                avlblSsrs.get(cursor).journeyKey != null && !avlblSsrs.get(cursor).journeyKey.isEmpty()) {
                            if (selectedJourneyKey != null && !selectedJourneyKey.isEmpty() && avlblSsrs.get(cursor).journeyKey.equalsIgnoreCase(selectedJourneyKey) &&
                                    avlblSsrs.get(cursor).passengerKey != null && !avlblSsrs.get(cursor).passengerKey.isEmpty() &&

                                    passengerList.get(position).passengerKey != null && !passengerList.get(position).passengerKey.isEmpty() && avlblSsrs.get(cursor).passengerKey.equalsIgnoreCase(passengerList.get(position).passengerKey)) {
                                passengerList.get(position).setPassengerWiseHayaKomServicesIsExisting(true);
                                // The note saved on the SSR is copied into the model only when it
                                // is non-empty, so an empty note leaves whatever text the model
                                // already had.
                                if (avlblSsrs.get(cursor).note != null && !avlblSsrs.get(cursor).note.isEmpty()) {
                                    passengerList.get(position).setPassenger_given_Request_content_for_hayacom_service(avlblSsrs.get(cursor).note);
                                }
                                // In the manage or check-in flow, the match is looked up in
                                // Utils.bookingFlowSelectedavlblSsrs; the branch below handles the
                                // modify-flight screens with the XBPT list instead.
                                if (activity.fromManage || activity.fromCheckIn || ("ModifyFlightDeparture").equalsIgnoreCase(activity.previousScreen) && ("ModifyFlightReturn").equalsIgnoreCase(activity.previousScreen)) {
                                    if (Utils.bookingFlowSelectedavlblSsrs != null && !Utils.bookingFlowSelectedavlblSsrs.isEmpty()) {
                                        // A booking-flow entry matches when its origin,
                                        // destination, SSR code and passenger key all equal those
                                        // of the SSR found above, ignoring case. The first match
                                        // flags the passenger and stops the scan.
                                        for (int counter = 0; counter < Utils.bookingFlowSelectedavlblSsrs.size(); counter++) {
                                            if (Utils.bookingFlowSelectedavlblSsrs.get(counter).passengerKey != null && (avlblSsrs.get(cursor).origin != null && avlblSsrs.get(cursor).destination != null && (Utils.bookingFlowSelectedavlblSsrs.get(counter).origin != null && !Utils.bookingFlowSelectedavlblSsrs.get(counter).origin.isEmpty() && Utils.bookingFlowSelectedavlblSsrs.get(counter).destination != null && !Utils.bookingFlowSelectedavlblSsrs.get(counter).destination.isEmpty() && avlblSsrs.get(cursor).origin.equalsIgnoreCase(Utils.bookingFlowSelectedavlblSsrs.get(counter).origin) && avlblSsrs.get(cursor).destination.equalsIgnoreCase(Utils.bookingFlowSelectedavlblSsrs.get(counter).destination)) && Utils.bookingFlowSelectedavlblSsrs.get(counter).ssrCode.equalsIgnoreCase(avlblSsrs.get(cursor).ssrCode) &&
                                                    Utils.bookingFlowSelectedavlblSsrs.get(counter).passengerKey.equalsIgnoreCase(avlblSsrs.get(cursor).passengerKey))) {

                                                passengerList.get(position).setPassengerWiseHayaKomServicesIsBookingFlowExisting(true);
                                                break;
                                            }
                                        }
                                    }
                                } else if (("ModifyFlightDeparture").equalsIgnoreCase(activity.previousScreen) || ("ModifyFlightReturn").equalsIgnoreCase(activity.previousScreen)) {
                                    // Runs the same origin, destination, code and passenger
                                    // comparison against the XBPT selection list when the previous
                                    // screen is one of the modify-flight screens.
                                    if (Utils.bookingFlowSelectedavlblXBPTSsrs != null && !Utils.bookingFlowSelectedavlblXBPTSsrs.isEmpty()) {
                                        for (int counter = 0; counter < Utils.bookingFlowSelectedavlblXBPTSsrs.size(); counter++) {
                                            if (Utils.bookingFlowSelectedavlblXBPTSsrs.get(counter).passengerKey != null && (avlblSsrs.get(cursor).origin != null && avlblSsrs.get(cursor).destination != null && (Utils.bookingFlowSelectedavlblXBPTSsrs.get(counter).origin != null && !Utils.bookingFlowSelectedavlblXBPTSsrs.get(counter).origin.isEmpty() && Utils.bookingFlowSelectedavlblXBPTSsrs.get(counter).destination != null && !Utils.bookingFlowSelectedavlblXBPTSsrs.get(counter).destination.isEmpty() && avlblSsrs.get(cursor).origin.equalsIgnoreCase(Utils.bookingFlowSelectedavlblXBPTSsrs.get(counter).origin) && avlblSsrs.get(cursor).destination.equalsIgnoreCase(Utils.bookingFlowSelectedavlblXBPTSsrs.get(counter).destination)) && Utils.bookingFlowSelectedavlblXBPTSsrs.get(counter).ssrCode.equalsIgnoreCase(avlblSsrs.get(cursor).ssrCode) &&
                                                    Utils.bookingFlowSelectedavlblXBPTSsrs.get(counter).passengerKey.equalsIgnoreCase(avlblSsrs.get(cursor).passengerKey))) {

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
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Built from the currency, a space and the model's amount; for example, "KWD" and
            // "12.500" give "KWD 12.500". The top amount view shows it only when the amount is
            // non-empty and is otherwise cleared, so a recycled row shows no earlier price.
            String specialRequestAmt= Utils.currency+ " "+passengerList.get(position).getSelectedPassengerWiseHayaKomAmount();
            final String passenger_name=passengerList.get(position).getTitle()+" "+passengerList.get(position).getFname()+" "+passengerList.get(position).getLname();
            holder.passengerName.setText(passenger_name);
            if (passengerList.get(position).getSelectedPassengerWiseHayaKomAmount() != null && !passengerList.get(position).getSelectedPassengerWiseHayaKomAmount().isEmpty()) {
                holder.passenger_service_amount.setText(specialRequestAmt);
            } else {
                holder.passenger_service_amount.setText("");
            }
            // Without a service name, the checkbox keeps the text it already had.
            if (passengerList.get(position).getHayakom_available_getting_service_name() != null && !passengerList.get(position).getHayakom_available_getting_service_name().isEmpty()) {
                holder.type_of_service_checkBox.setText(passengerList.get(position).getHayakom_available_getting_service_name());
            }
            // Detaching the previous watcher before setText keeps this programmatic change from
            // being treated as typing. Otherwise it would rewrite the note and could set the
            // note-updated flag for a passenger who changed nothing.
            holder.request_comment_from_user.removeTextChangedListener(holder.commentWatcher);
            if (passengerList.get(position).getPassenger_given_Request_content_for_hayacom_service() != null && !passengerList.get(position).getPassenger_given_Request_content_for_hayacom_service().isEmpty()) {
                holder.request_comment_from_user.setText(passengerList.get(position).getPassenger_given_Request_content_for_hayacom_service());
            } else {
                holder.request_comment_from_user.setText("");
            }
            try {
                // Each background is a two-colour left-to-right gradient with a 5px stroke, and
                // its corner radius is 10dp converted to pixels, for example 20px on a density 2.0
                // screen. A drawing error is printed and leaves the view's existing background in
                // place.
                int line_color = Color.parseColor("#FFFFFF");
                int fill_color = Color.parseColor("#F3F3F3");
                GradientDrawable gd = new GradientDrawable(
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        new int[]{line_color, fill_color});
                gd.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                gd.setCornerRadius(10 * activity.getResources().getDisplayMetrics().density);
                gd.setStroke(5, Color.parseColor("#ECECEC"));
                holder.passengerView_layout.setBackground(gd);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The expanded drop-down panel gets the same construction in a single flat colour.
            try {
                int line_color = Color.parseColor("#FBFBFB");
                int fill_color = Color.parseColor("#FBFBFB");
                GradientDrawable gd = new GradientDrawable(
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        new int[]{line_color, fill_color});
                gd.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                gd.setCornerRadius(10 * activity.getResources().getDisplayMetrics().density);
                gd.setStroke(5, Color.parseColor("#EDEDED"));
                holder.hayakom_passenger_drop_down_view.setBackground(gd);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The notice area gets the same construction; this background is replaced by a border
            // drawable later in the bind when the service is selected or toggled.
            try {
                int line_color = Color.parseColor("#F1F1F1");
                int fill_color = Color.parseColor("#F1F1F1");
                GradientDrawable gd = new GradientDrawable(
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        new int[]{line_color, fill_color});
                gd.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                gd.setCornerRadius(10 * activity.getResources().getDisplayMetrics().density);
                gd.setStroke(5, Color.parseColor("#DBDBDB"));
                holder.hayacom_special_request_notice_layout.setBackground(gd);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Tapping the header toggles the drop-down. Opening it shows the down arrow and hides
            // both the plus and edit icons. Closing it hides the arrow and shows either the edit
            // icon with the selected amount, when the passenger's service is selected, or the plus
            // icon.
            holder.passengerView_layout.setOnClickListener(v -> {
                try {
                    if (holder.hayakom_passenger_drop_down_view.getVisibility() == View.GONE) {
                        holder.hayakom_passenger_drop_down_view.setVisibility(View.VISIBLE);
                        holder.dropButtonDownImage.setVisibility(View.VISIBLE);
                        holder.add_plus_button_icon.setVisibility(View.GONE);
                        holder.edit_icon.setVisibility(View.GONE);

                    } else {
                        holder.hayakom_passenger_drop_down_view.setVisibility(View.GONE);
                        if(passengerList.get(position).isHayaKomSsrServicePassengerWiseSelected()) {
                            holder.selected_passenger_service_amount.setVisibility(View.VISIBLE);
                            holder.edit_icon.setVisibility(View.VISIBLE);
                            holder.add_plus_button_icon.setVisibility(View.GONE);
                        }else{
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
            // The watcher from the previous bind is removed before the text is set above, so a
            // recycled holder carries one watcher. It writes to the item at the holder's current
            // adapter position.
            holder.commentWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String textContainer = s.toString();
                    if (!textContainer.equals(s.toString())) {
                        holder.request_comment_from_user.setText(textContainer);
                    }
                    // getAdapterPosition returns NO_POSITION while the holder is detached or its
                    // position is pending, and in that case the text is not stored in any model.
                    int adapterPos = holder.getAdapterPosition();
                    if (adapterPos != RecyclerView.NO_POSITION) {
                        passengerList.get(adapterPos).setPassenger_given_Request_content_for_hayacom_service(textContainer);
                        // The note-updated flag is raised only for a service that already existed
                        // and is not marked for deletion; a newly selected service just carries
                        // the note text.
                        if (passengerList.get(adapterPos).isPassengerWiseHayaKomServicesIsExisting() && !passengerList.get(adapterPos).isPassengerWiseHayaKomServicesIsDelete()) {
                            passengerList.get(adapterPos).setPassengerWiseHayaKomServicesSsrNoteUpdated(true);
                        }
                        // In the manage flow, editing the note of a passenger whose service is
                        // also in the booking-flow selection sets the shared Utils flag, which
                        // this adapter never resets.
                        if (activity.fromManage && (passengerList.get(adapterPos).isPassengerWiseHayaKomServicesIsBookingFlowExisting())) {
                            Utils.isNoteUpdatedInManageFlow = true;

                        }
                    }
                }

            };
            // The watcher is attached only after the text has been set above, so it sees only
            // later edits.
            holder.request_comment_from_user.addTextChangedListener(holder.commentWatcher);
            try {
                // Clearing the listener first stops the previous bind's listener from firing on
                // the setChecked calls below and changing the flags of the passenger this holder
                // showed before.
                holder.type_of_service_checkBox.setOnCheckedChangeListener(null);
                // A service that already exists and is not marked for deletion forces the box
                // checked and marks the passenger selected, showing the amount, the edit icon and
                // the white notice border. Otherwise the box simply mirrors the stored selection.
                if (passengerList.get(position).isPassengerWiseHayaKomServicesIsExisting() && !passengerList.get(position).isPassengerWiseHayaKomServicesIsDelete()) {
                    try {
                        holder.type_of_service_checkBox.setChecked(true);
                        passengerList.get(position).setHayaKomSsrServicePassengerWiseSelected(true);
                        holder.selected_passenger_service_amount.setText(specialRequestAmt);
                        holder.selected_passenger_service_amount.setVisibility(View.VISIBLE);
                        holder.edit_icon.setVisibility(View.VISIBLE);
                        holder.add_plus_button_icon.setVisibility(View.GONE);
                        holder.hayacom_special_request_notice_layout.setBackground(activity.getResources().getDrawable(R.drawable.white_background_border));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    holder.type_of_service_checkBox.setChecked(passengerList.get(position).isHayaKomSsrServicePassengerWiseSelected());
                }
                // The checkbox is re-enabled on every bind because a recycled holder may have been
                // disabled for another passenger.
                holder.type_of_service_checkBox.setEnabled(true);
                holder.type_of_service_checkBox.setClickable(true);
                // A service already present in the booking-flow selection cannot be unticked from
                // this row.
                if (passengerList.get(position).isPassengerWiseHayaKomServicesIsBookingFlowExisting()) {
                    try {
                        holder.type_of_service_checkBox.setEnabled(false);
                        holder.type_of_service_checkBox.setClickable(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The listener is attached after the initial setChecked, so it reacts only to user
                // changes or later programmatic ones. A recycled holder's checked state is set
                // from the passenger's selection above.
                holder.type_of_service_checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    try {
                        // Ticking undoes a pending deletion and marks the passenger selected;
                        // unticking marks an existing service for deletion, while a new one is
                        // just deselected. For example, unticking an existing service leaves
                        // delete true and selected false, and ticking it again restores delete
                        // false and selected true.
                        if (isChecked) {
                            if (passengerList.get(position).isPassengerWiseHayaKomServicesIsDelete()) {
                                passengerList.get(position).setPassengerWiseHayaKomServicesIsDelete(false);
                            }
                            passengerList.get(position).setHayaKomSsrServicePassengerWiseSelected(true);
                            holder.selected_passenger_service_amount.setText(specialRequestAmt);
                            holder.selected_passenger_service_amount.setVisibility(View.VISIBLE);
                            holder.hayacom_special_request_notice_layout.setBackground(activity.getResources().getDrawable(R.drawable.white_background_border));
                        } else {
                            if (passengerList.get(position).isPassengerWiseHayaKomServicesIsExisting()) {
                                passengerList.get(position).setPassengerWiseHayaKomServicesIsDelete(true);
                            }
                            passengerList.get(position).setHayaKomSsrServicePassengerWiseSelected(false);
                            holder.selected_passenger_service_amount.setVisibility(View.GONE);
                            holder.hayacom_special_request_notice_layout.setBackground(activity.getResources().getDrawable(R.drawable.gray_background_border_color));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }




        }catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    public int getItemCount() {
        return passengerList.size();
    }

    /**
     * Returns the same list the constructor received, now carrying the selection, deletion and
     * note flags written by the rows.
     */
    public ArrayList<PassangerDetailModel> getPassengerList() {
        return this.passengerList;
    }

    /**
     * Looks up each row view once, so binding does not search the view tree each time.
     * commentWatcher keeps the watcher currently attached to the note field so the next bind can
     * remove it.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        final RelativeLayout passengerView_layout;
        final TextView passengerName;
        final ImageView dropButtonDownImage;
        final ImageView add_plus_button_icon;
        CheckBox type_of_service_checkBox;
        final LinearLayout hayakom_passenger_drop_down_view;
        final LinearLayout hayacom_special_request_notice_layout;
        final EditText request_comment_from_user;
        final TextView passenger_service_amount;
        final TextView selected_passenger_service_amount;
        final ImageView edit_icon;
        TextWatcher commentWatcher;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            passengerView_layout=itemView.findViewById(R.id.passengerView_layout);
            passengerName=itemView.findViewById(R.id.passengerName);
            add_plus_button_icon=itemView.findViewById(R.id.add_View_button);
            hayakom_passenger_drop_down_view=itemView.findViewById(R.id.hayakom_passenger_drop_down_view);
            hayacom_special_request_notice_layout=itemView.findViewById(R.id.hayacom_special_request_notice_layout);
            passenger_service_amount=itemView.findViewById(R.id.passenger_service_amount);
            type_of_service_checkBox=itemView.findViewById(R.id.type_of_service_checkBox);
            dropButtonDownImage=itemView.findViewById(R.id.dropButtonDownImage);
            request_comment_from_user=itemView.findViewById(R.id.request_comment_from_user);
            edit_icon=itemView.findViewById(R.id.edit_icon);
            selected_passenger_service_amount=itemView.findViewById(R.id.selected_passenger_service_amount);
        }
    }
}

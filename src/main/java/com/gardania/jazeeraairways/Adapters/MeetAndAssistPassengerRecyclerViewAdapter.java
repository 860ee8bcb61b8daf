/*
 * Binds a list of passengers to expandable cards, each with one service checkbox and a free-text
 * note. On each bind, onBindViewHolder first scans avlblSsrs for an entry with code HMAD or HMAA
 * whose journey key matches selectedJourneyKey and whose passenger key matches the row. A match
 * marks the passenger model as already holding the service and copies its note. It then checks
 * static selections in Utils to flag services carried over from the booking flow. Those model
 * flags decide how the row is drawn and whether its checkbox can change. User edits to the note
 * and checkbox are written back into the passengerList objects, which getPassengerList returns to
 * the caller.
 */
package com.gardania.jazeeraairways.Adapters;

import android.annotation.SuppressLint;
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

import com.gardania.jazeeraairways.Activities.MeetAndAssistActivity;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.Models.PassangerDetailModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.AppController;

import java.util.ArrayList;
import java.util.List;

public class MeetAndAssistPassengerRecyclerViewAdapter extends RecyclerView.Adapter<MeetAndAssistPassengerRecyclerViewAdapter.ViewHolder> {


    /**
     * The constructor replaces this initial empty list with the caller's list by reference, so
     * every model change made here is visible to whoever holds that list.
     */
    ArrayList<PassangerDetailModel> passengerList= new ArrayList<PassangerDetailModel>();
    /**
     * Each SSR entry must match this key, ignoring case, before a passenger counts as already
     * holding the service; null or empty matches no entry.
     */
    private String selectedJourneyKey;
    /**
     * Scanned on every bind; when null the scan is skipped and the model flags stay as they were.
     */
    private List<Journeys.Ssrs> avlblSsrs;

    /**
     * Its fromManage, fromCheckIn and previousScreen fields choose which static selection list is
     * consulted; its resources supply display density and border drawables.
     */
    private final MeetAndAssistActivity activity;

    /**
     * The lists are stored as given, not copied or sorted, so row order is the list's order.
     */
    public MeetAndAssistPassengerRecyclerViewAdapter(MeetAndAssistActivity activity, ArrayList<PassangerDetailModel> passengerList, List<Journeys.Ssrs> avlblSsrs, String selectedJourneyKey){
        this.activity = activity;
        this.passengerList = passengerList;
        this.avlblSsrs = avlblSsrs;
        this.selectedJourneyKey = selectedJourneyKey;
    }

    @NonNull
    @Override
    public MeetAndAssistPassengerRecyclerViewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the layout root's params are applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hayakom_passenger_recycler_view, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MeetAndAssistPassengerRecyclerViewAdapter.ViewHolder holder, int position) {


        // One outer catch wraps the whole bind, so an exception anywhere leaves the row partly
        // filled and only logs the stack trace.
        try {
            holder.passengerName.setTypeface(AppController.regularFont);
            holder.passenger_service_amount.setTypeface(AppController.mediumFont);
            holder.selected_passenger_service_amount.setTypeface(AppController.mediumFont);
            holder.request_comment_from_user.setTypeface(AppController.regularFont);
            holder.type_of_service_checkBox.setTypeface(AppController.regularFont);


            // The chosen app language wins and the device language is used only when none is
            // chosen: "ar" gives START, any other value END. If both are null the gravity keeps
            // whatever the layout or an earlier bind set.
            if (Utils.languagelocale != null) {
                if (Utils.languagelocale.equals("ar")) {
                    holder.passenger_service_amount.setGravity(Gravity.START);
                } else {
                    holder.passenger_service_amount.setGravity(Gravity.END);
                }
            } else {
                if(Utils.devicelocale!=null){
                    if(Utils.devicelocale.equals("ar")){
                        holder.passenger_service_amount.setGravity(Gravity.START);
                    }else {
                        holder.passenger_service_amount.setGravity(Gravity.END);
                    }
                }
            }

            // Its own catch lets a failed scan still fall through to drawing the row.
            try {
                if(avlblSsrs!=null){
                    for(int i=0;i<avlblSsrs.size();i++){
                        // Only entries coded HMAD or HMAA, ignoring case, go further; each also
                        // needs a non-empty journey key equal to selectedJourneyKey and a
                        // non-empty passenger key equal to this row's.
                        if(avlblSsrs.get(i).ssrCode!=null && !avlblSsrs.get(i).ssrCode.isEmpty() && (avlblSsrs.get(i).ssrCode.equalsIgnoreCase("HMAD") || avlblSsrs.get(i).ssrCode.equalsIgnoreCase("HMAA"))){
                            if(avlblSsrs.get(i).journeyKey!=null && !avlblSsrs.get(i).journeyKey.isEmpty()){

                                if(selectedJourneyKey!=null && !selectedJourneyKey.isEmpty() && avlblSsrs.get(i).journeyKey.equalsIgnoreCase(selectedJourneyKey)){
                                    if(avlblSsrs.get(i).passengerKey!=null && !avlblSsrs.get(i).passengerKey.isEmpty()){
                                        if(passengerList.get(position).passengerKey!=null && !passengerList.get(position).passengerKey.isEmpty() && avlblSsrs.get(i).passengerKey.equalsIgnoreCase(passengerList.get(position).passengerKey)){
                                            // This method only ever sets the flag to true, so once
                                            // a match is found it stays on the model across later
                                            // binds.
                                            passengerList.get(position).setPassengerWiseHayaKomServicesIsExisting(true);

                                            // A non-empty stored note is copied onto the model on
                                            // each bind; a null or empty one leaves the model's
                                            // current note as it is.
                                            if(avlblSsrs.get(i).note!=null && !avlblSsrs.get(i).note.isEmpty()){
                                                passengerList.get(position).setPassenger_given_Request_content_for_hayacom_service(avlblSsrs.get(i).note);
                                            }

                                            // Manage and check-in flows compare against
                                            // bookingFlowSelectedavlblSsrs unless previousScreen
                                            // is one of the two modify-flight values. Those two
                                            // values take the else-if branch and
                                            // bookingFlowSelectedavlblXBPTSsrs, even when neither
                                            // flag is set.
                                            if((activity.fromManage || activity.fromCheckIn) && !("ModifyFlightDeparture".equalsIgnoreCase(activity.previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(activity.previousScreen))){

                                                if(Utils.bookingFlowSelectedavlblSsrs!=null && !Utils.bookingFlowSelectedavlblSsrs.isEmpty()){

                                                    for(int j=0;j<Utils.bookingFlowSelectedavlblSsrs.size();j++){

                                                        // A selection matches when passenger key, SSR code,
                                                        // origin and destination all equal this entry's,
                                                        // ignoring case. The first match sets the
                                                        // booking-flow flag and breaks. A null ssrCode on a
                                                        // selection throws, and the surrounding catch then
                                                        // ends the scan for this row.
                                                        if(Utils.bookingFlowSelectedavlblSsrs.get(j).passengerKey!=null && avlblSsrs.get(i).origin!=null && avlblSsrs.get(i).destination!=null && Utils.bookingFlowSelectedavlblSsrs.get(j).origin!=null && !Utils.bookingFlowSelectedavlblSsrs.get(j).origin.isEmpty() && Utils.bookingFlowSelectedavlblSsrs.get(j).destination!=null && !Utils.bookingFlowSelectedavlblSsrs.get(j).destination.isEmpty() && avlblSsrs.get(i).origin.equalsIgnoreCase(Utils.bookingFlowSelectedavlblSsrs.get(j).origin) && avlblSsrs.get(i).destination.equalsIgnoreCase(Utils.bookingFlowSelectedavlblSsrs.get(j).destination) && Utils.bookingFlowSelectedavlblSsrs.get(j).ssrCode.equalsIgnoreCase(avlblSsrs.get(i).ssrCode) && (Utils.bookingFlowSelectedavlblSsrs.get(j).passengerKey.equalsIgnoreCase(avlblSsrs.get(i).passengerKey))){
                                                            passengerList.get(position).setPassengerWiseHayaKomServicesIsBookingFlowExisting(true);
                                                            break;
                                                        }
                                                    }

                                                }
                                            }else if("ModifyFlightDeparture".equalsIgnoreCase(activity.previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(activity.previousScreen)){

                                                // Same matching rule as the branch above, applied to
                                                // the list used when arriving from a modify-flight
                                                // screen.
                                                if(Utils.bookingFlowSelectedavlblXBPTSsrs!=null && !Utils.bookingFlowSelectedavlblXBPTSsrs.isEmpty()){

                                                    for(int j=0;j<Utils.bookingFlowSelectedavlblXBPTSsrs.size();j++){

                                                        if(Utils.bookingFlowSelectedavlblXBPTSsrs.get(j).passengerKey!=null && avlblSsrs.get(i).origin!=null && avlblSsrs.get(i).destination!=null && Utils.bookingFlowSelectedavlblXBPTSsrs.get(j).origin!=null && !Utils.bookingFlowSelectedavlblXBPTSsrs.get(j).origin.isEmpty() && Utils.bookingFlowSelectedavlblXBPTSsrs.get(j).destination!=null && !Utils.bookingFlowSelectedavlblXBPTSsrs.get(j).destination.isEmpty() && avlblSsrs.get(i).origin.equalsIgnoreCase(Utils.bookingFlowSelectedavlblXBPTSsrs.get(j).origin) && avlblSsrs.get(i).destination.equalsIgnoreCase(Utils.bookingFlowSelectedavlblXBPTSsrs.get(j).destination) && Utils.bookingFlowSelectedavlblXBPTSsrs.get(j).ssrCode.equalsIgnoreCase(avlblSsrs.get(i).ssrCode) && (Utils.bookingFlowSelectedavlblXBPTSsrs.get(j).passengerKey.equalsIgnoreCase(avlblSsrs.get(i).passengerKey))){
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
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            String price;
            // For currency "USD" and amount "10" this gives "USD 10". The same string is captured
            // by the checkbox listener below and shown when the box is ticked.
            price = Utils.currency + " " + passengerList.get(position).getSelectedPassengerWiseHayaKomAmount();
            // Title, first and last names are joined with single spaces; by Java string
            // concatenation a null part appears as the text "null".
            String passengerFullName = passengerList.get(position).getTitle() + " " + passengerList.get(position).getFname() + " " + passengerList.get(position).getLname();

            holder.passengerName.setText(passengerFullName);

            // When the amount is empty the text is cleared, so a recycled view does not keep the
            // text it had from an earlier row.
            if(passengerList.get(position).getSelectedPassengerWiseHayaKomAmount()!=null && !passengerList.get(position).getSelectedPassengerWiseHayaKomAmount().isEmpty()){
                holder.passenger_service_amount.setText(price);
            }else{
                holder.passenger_service_amount.setText("");
            }

            // With no service name, the checkbox keeps its current text from the layout or an
            // earlier bind.
            if(passengerList.get(position).getHayakom_available_getting_service_name()!=null && !passengerList.get(position).getHayakom_available_getting_service_name().isEmpty()){
                holder.type_of_service_checkBox.setText(passengerList.get(position).getHayakom_available_getting_service_name());
            }
            // The old watcher is detached before setText so that filling in the note is not
            // treated as a user edit. Otherwise it would mark the note updated and could set
            // Utils.isNoteUpdatedInManageFlow.
            if(holder.noteWatcher != null){
                holder.request_comment_from_user.removeTextChangedListener(holder.noteWatcher);
            }
            // Clearing on empty stops a recycled field from showing another passenger's note.
            if(passengerList.get(position).getPassenger_given_Request_content_for_hayacom_service()!=null && !passengerList.get(position).getPassenger_given_Request_content_for_hayacom_service().isEmpty()){
                holder.request_comment_from_user.setText(passengerList.get(position).getPassenger_given_Request_content_for_hayacom_service());
            }else{
                holder.request_comment_from_user.setText("");
            }

            try {
                // Three rounded backgrounds are rebuilt on every bind, each in its own try, so a
                // failure in one does not stop the others.
                int startColor = Color.parseColor("#FFFFFF");
                int endColor = Color.parseColor("#F3F3F3");

                GradientDrawable gradientDrawable = new GradientDrawable(
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        new int[]{startColor, endColor});

                gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                // The radius is 10 dp in pixels: at density 2.0 that is 20 px. The stroke width of
                // 5 is raw pixels and does not scale with density.
                gradientDrawable.setCornerRadius(10 * activity.getResources().getDisplayMetrics().density);
                gradientDrawable.setStroke(5, Color.parseColor("#ECECEC"));

                holder.passengerView_layout.setBackground(gradientDrawable);

            }catch (Exception e){
                e.printStackTrace();
            }

            try {
                // Equal start and end colours make this gradient a flat fill with a border.
                int startColor = Color.parseColor("#FBFBFB");
                int endColor = Color.parseColor("#FBFBFB");

                GradientDrawable gradientDrawable = new GradientDrawable(
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        new int[]{startColor, endColor});

                gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                gradientDrawable.setCornerRadius(10 * activity.getResources().getDisplayMetrics().density);
                gradientDrawable.setStroke(5, Color.parseColor("#EDEDED"));

                holder.hayakom_passenger_drop_down_view.setBackground(gradientDrawable);

            }catch (Exception e){
                e.printStackTrace();
            }

            try {
                // Default background for the request-notice layout; an existing service later in
                // this bind, or a checkbox change, replaces it with a drawable resource.
                int startColor = Color.parseColor("#F1F1F1");
                int endColor = Color.parseColor("#F1F1F1");

                GradientDrawable gradientDrawable = new GradientDrawable(
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        new int[]{startColor, endColor});

                gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                gradientDrawable.setCornerRadius(10 * activity.getResources().getDisplayMetrics().density);
                gradientDrawable.setStroke(5, Color.parseColor("#DBDBDB"));

                holder.hayacom_special_request_notice_layout.setBackground(gradientDrawable);

            }catch (Exception e){
                e.printStackTrace();
            }

            // Tapping the card toggles the drop-down. On collapse, the model's selected flag picks
            // the icons: edit icon and amount when selected, plus icon otherwise. The model is
            // read at the position captured when this row was bound.
            holder.passengerView_layout.setOnClickListener(v -> {
                try {
                    // Expanding hides the plus and edit icons and shows the drop arrow, but leaves
                    // the selected amount's visibility unchanged.
                    if(holder.hayakom_passenger_drop_down_view.getVisibility() == View.GONE){
                        holder.hayakom_passenger_drop_down_view.setVisibility(View.VISIBLE);
                        holder.dropButtonDownImage.setVisibility(View.VISIBLE);
                        holder.add_plus_button_icon.setVisibility(View.GONE);
                        holder.edit_icon.setVisibility(View.GONE);
                    }else {

                        holder.hayakom_passenger_drop_down_view.setVisibility(View.GONE);

                        if(passengerList.get(position).isHayaKomSsrServicePassengerWiseSelected()){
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

                }catch (Exception e){
                    e.printStackTrace();
                }
            });


            // A new watcher is made on each bind and kept on the holder so the next bind can
            // detach it before setting text.
            holder.noteWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String changedContent = s.toString();
                    if(!changedContent.equals(s.toString())){

                        holder.request_comment_from_user.setText(changedContent);
                        holder.request_comment_from_user.setSelection(changedContent.length());
                    }

                    // The position is read from the holder when the text changes, so the note goes
                    // to the row the view shows now. When the holder has no adapter position, the
                    // edit is not stored.
                    int currentlyPosition = holder.getAdapterPosition();
                    if(currentlyPosition != RecyclerView.NO_POSITION) {
                        // The whole current text is stored on each change; an emptied field stores
                        // the empty string.
                        passengerList.get(currentlyPosition).setPassenger_given_Request_content_for_hayacom_service(changedContent);

                        // Only a service already held and not marked for deletion gets the
                        // note-updated flag, and this adapter never resets it.
                        if(passengerList.get(currentlyPosition).isPassengerWiseHayaKomServicesIsExisting() && !passengerList.get(currentlyPosition).isPassengerWiseHayaKomServicesIsDelete()){
                            passengerList.get(currentlyPosition).setPassengerWiseHayaKomServicesSsrNoteUpdated(true);
                        }
                        // The static flag is only set to true here; it is never cleared in this
                        // adapter.
                        if(activity.fromManage && passengerList.get(currentlyPosition).isPassengerWiseHayaKomServicesIsBookingFlowExisting()){
                            Utils.isNoteUpdatedInManageFlow = true;
                        }
                    }
                }
            };
            // Attached after the note's setText above, so this bind's own fill-in does not fire
            // it.
            holder.request_comment_from_user.addTextChangedListener(holder.noteWatcher);

            // An existing service is shown as pre-selected. The previous checkbox listener is
            // cleared first, so setChecked here does not trigger the delete or select logic.
            holder.type_of_service_checkBox.setOnCheckedChangeListener(null);
            // Also sets the model's selected flag, so the collapse handler shows the edit icon
            // even if the user never ticked the box.
            if(passengerList.get(position).isPassengerWiseHayaKomServicesIsExisting() && !passengerList.get(position).isPassengerWiseHayaKomServicesIsDelete()){
                try {
                    holder.type_of_service_checkBox.setChecked(true);
                    passengerList.get(position).setHayaKomSsrServicePassengerWiseSelected(true);
                    holder.selected_passenger_service_amount.setText(price);
                    holder.selected_passenger_service_amount.setVisibility(View.VISIBLE);
                    holder.edit_icon.setVisibility(View.VISIBLE);
                    holder.add_plus_button_icon.setVisibility(View.GONE);
                    holder.hayacom_special_request_notice_layout.setBackground(activity.getResources().getDrawable(R.drawable.white_background_border));
                }catch (Exception e){
                    e.printStackTrace();
                }
            }else{
                // A held service that was unticked has its delete flag set and its selected flag
                // false, so it lands here and shows unchecked.
                holder.type_of_service_checkBox.setChecked(passengerList.get(position).isHayaKomSsrServicePassengerWiseSelected());
            }

            // A service that is already in the booking flow cannot be unchecked from this screen.
            // Other rows have the checkbox enabled again.
            if(passengerList.get(position).isPassengerWiseHayaKomServicesIsBookingFlowExisting()){
                try {
                    // Both enabled and clickable are turned off so neither touch nor styling lets
                    // the user change it; setChecked from code still works.
                    holder.type_of_service_checkBox.setEnabled(false);
                    holder.type_of_service_checkBox.setClickable(false);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }else{
                holder.type_of_service_checkBox.setEnabled(true);
                holder.type_of_service_checkBox.setClickable(true);
            }

            // Set after every setChecked call in this bind, so only user taps reach it.
            holder.type_of_service_checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {

                try {
                    if(isChecked){

                        // Re-ticking a held service that was marked for deletion clears that mark;
                        // its existing flag stays true.
                        if(passengerList.get(position).isPassengerWiseHayaKomServicesIsDelete()){
                            passengerList.get(position).setPassengerWiseHayaKomServicesIsDelete(false);

                        }

                        passengerList.get(position).setHayaKomSsrServicePassengerWiseSelected(true);
                        holder.selected_passenger_service_amount.setText(price);
                        holder.selected_passenger_service_amount.setVisibility(View.VISIBLE);
                        holder.hayacom_special_request_notice_layout.setBackground(activity.getResources().getDrawable(R.drawable.white_background_border));
                    }else {

                        // Unticking marks deletion only for a service already held; one not held
                        // is just deselected.
                        if(passengerList.get(position).isPassengerWiseHayaKomServicesIsExisting()){
                            passengerList.get(position).setPassengerWiseHayaKomServicesIsDelete(true);
                        }

                        passengerList.get(position).setHayaKomSsrServicePassengerWiseSelected(false);
                        holder.selected_passenger_service_amount.setVisibility(View.GONE);
                        holder.hayacom_special_request_notice_layout.setBackground(activity.getResources().getDrawable(R.drawable.gray_background_border_color));
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Every view is looked up once here. Only the checkbox and note watcher fields are non-final.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        final TextView passengerName,passenger_service_amount,selected_passenger_service_amount;
        final ImageView add_plus_button_icon,dropButtonDownImage, edit_icon;
        final LinearLayout hayakom_passenger_drop_down_view, hayacom_special_request_notice_layout;
        final RelativeLayout passengerView_layout;
        final EditText request_comment_from_user;
        CheckBox type_of_service_checkBox;
        /**
         * Watcher now attached to request_comment_from_user, kept so a rebind can detach it; null
         * until the first bind.
         */
        TextWatcher noteWatcher;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // add_plus_button_icon is bound to the id add_View_button. An id missing from the
            // layout yields null, and the outer catch in the bind logs the resulting exception.
            passengerView_layout = itemView.findViewById(R.id.passengerView_layout);
            passengerName = itemView.findViewById(R.id.passengerName);
            add_plus_button_icon = itemView.findViewById(R.id.add_View_button);
            hayakom_passenger_drop_down_view = itemView.findViewById(R.id.hayakom_passenger_drop_down_view);
            hayacom_special_request_notice_layout = itemView.findViewById(R.id.hayacom_special_request_notice_layout);
            passenger_service_amount = itemView.findViewById(R.id.passenger_service_amount);
            type_of_service_checkBox = itemView.findViewById(R.id.type_of_service_checkBox);
            dropButtonDownImage = itemView.findViewById(R.id.dropButtonDownImage);
            request_comment_from_user = itemView.findViewById(R.id.request_comment_from_user);
            edit_icon = itemView.findViewById(R.id.edit_icon);
            selected_passenger_service_amount = itemView.findViewById(R.id.selected_passenger_service_amount);

        }
    }

    @Override
    public int getItemCount() {
        // The count comes from the caller's list, so changes to that list need a notify call
        // before the rows update.
        return passengerList.size();
    }

    public ArrayList<PassangerDetailModel> getPassengerList() {
        // Returns the same list, not a copy, so the caller sees the selection, deletion and note
        // values written by binds and listeners.
        return passengerList;
    }

}

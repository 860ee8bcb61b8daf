/*
 * Binds one RecyclerView row per passenger in which the user enters another flight's airline code,
 * flight number, departure date, departure time, terminal and destination, and writes each edit
 * straight into the shared PassangerDetailModel list. On each bind the row first fills any empty
 * fields from the note of a matching available service request, then mirrors the model into the
 * views and reads them back, so the model holds normalized strings and a ddMMMyy date. It then
 * measures the gap from the selected journey's arrival to the entered departure against the
 * minimum and maximum hours in Utils.crossAirlineResourcesResponse, and shows a warning outside
 * that window. A row counts as selected only when all six fields are filled and no warning shows.
 * updateHeaderAmount sums the amounts of selected rows into the activity's hidden total, and edits
 * re-sync the activity's all-passengers checkbox through areAllDetailsSame.
 */
package com.gardania.jazeeraairways.Adapters;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gardania.jazeeraairways.Activities.CrossAirLineBaggageActivity;
import com.gardania.jazeeraairways.Models.BaggagekeyModel;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.Models.PassangerDetailModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.AppController;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Rows edit the PassangerDetailModel entries of the list passed to the constructor in place. The
 * adapter keeps that list reference rather than a copy, so the activity sees every edit.
 */
public class CrossAirLinePassengerBaggageAdapter extends RecyclerView.Adapter<CrossAirLinePassengerBaggageAdapter.ViewHolder> {
    /**
     * Rebuilt on every bind as first name, a space and last name. One field is shared by all rows,
     * so it holds the value for whichever row was bound last.
     */
    String totalPassengerName;

    /**
     * The hosting activity. It serves as the Context for views and dialogs, and it supplies the
     * total_fare label, the all-passengers checkbox and the flow flags fromManage, fromCheckIn and
     * previousScreen.
     */
    private final CrossAirLineBaggageActivity context;
    private List<BaggagekeyModel> ssrkeylist1;
    /**
     * Passenger models, one per row. getItemCount returns its size, and every listener indexes
     * into it.
     */
    private final List<PassangerDetailModel> listdata;
    private PassangerDetailModel data;
    /**
     * Service requests already on the booking. A row takes prefill values from the note of an
     * entry that matches its code, journey key and passenger key.
     */
    private List<Journeys.Ssrs> avlblSsrs;
    /**
     * Journey key that an available service request must carry before its note can prefill a row.
     */
    private String selectedJourneyKey;
    private boolean isAllFieldsHavingNotSame = true;
    /**
     * Arrival of the selected journey in yyyy-MM-dd'T'HH:mm:ss form. It is both the date picker's
     * lower bound and the starting point of the departure-gap measurement.
     */
    String selectedJourneyArriveDateTime;
    /**
     * Running sum that each updateHeaderAmount call rebuilds from zero.
     */
    private float totalamount = 0F;

    String editDepartureDate, editDepartureTime;

    /**
     * Stores references only. The list, the arrival string and the service requests are read
     * later, at bind time, so their contents then are what the rows use.
     */
    public CrossAirLinePassengerBaggageAdapter(CrossAirLineBaggageActivity context, List<PassangerDetailModel> listdata, List<BaggagekeyModel> ssrkeylist1, String selectedJourneyArriveDateTime, List<Journeys.Ssrs> avlblSsrs, String selectedJourneyKey) {
        this.listdata = listdata;
        this.context = context;
        this.ssrkeylist1 = ssrkeylist1;
        this.selectedJourneyArriveDateTime = selectedJourneyArriveDateTime;
        this.avlblSsrs = avlblSsrs;
        this.selectedJourneyKey = selectedJourneyKey;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView adds the row view to the parent
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cross_airline_baggae_details_row, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Replace the contents of a view (invoked by the layout manager)
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Get the data model based on position
        //Set item views based on your views and data model

        AppController.getInstance().loadFonts();

        // Name labels use the regular font and field captions use the medium font. Both are read
        // from AppController after loadFonts has been called.
        holder.firstname.setTypeface(AppController.regularFont);
        holder.alrlineText.setTypeface(AppController.regularFont);
        holder.lastname.setTypeface(AppController.regularFont);
        holder.AirLineCodeText.setTypeface(AppController.mediumFont);
        holder.flight_number_text.setTypeface(AppController.mediumFont);
        holder.departure_date_text.setTypeface(AppController.mediumFont);
        holder.departure_time_text.setTypeface(AppController.mediumFont);
        holder.crossAirlineTerminal_text.setTypeface(AppController.mediumFont);
        holder.crossAirlineDestinationAirport_text.setTypeface(AppController.mediumFont);

        // features1 becomes the terminal spinner's entries and features2 a list of station codes.
        // In both lists a placeholder is inserted at index 0 after the loop, so real entries start
        // at index 1.
        List<String> features1 = new ArrayList<String>();
        List<String> features2 = new ArrayList<String>();

        // Each bind resets the activity's total label to zero and hides it. updateHeaderAmount
        // later rewrites the text but also leaves the label hidden.
        context.total_fare.setText(Utils.currency + " " + Utils.showPrice("0"));
        context.total_fare.setVisibility(View.GONE);
        if (Utils.crossAirlineResourcesResponse != null) {
            if (Utils.crossAirlineResourcesResponse.terminalDetails != null) {
                for (int m = 0; m < Utils.crossAirlineResourcesResponse.terminalDetails.size(); m++) {
                    features1.add(Utils.crossAirlineResourcesResponse.terminalDetails.get(m).terminalName);
                }
            }
            // The hint is inserted only when the resources response exists. With no response the
            // list stays empty and the spinner has no entries.
            features1.add(0, context.getString(R.string.departure_terminal_hint_text));

            if (Utils.crossAirlineResourcesResponse.stationDetails != null) {
                for (int m = 0; m < Utils.crossAirlineResourcesResponse.stationDetails.size(); m++) {
                    features2.add(Utils.crossAirlineResourcesResponse.stationDetails.get(m).stationCode);
                }
            }

            features2.add(0, "Choose Destination");
        }
        // The spinner adapter is rebuilt on every bind, so its entries come from this bind even
        // when the holder is recycled. The stored terminal is then mapped back to its index.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, features1);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        holder.crossAirLineTerminal_spinner.setAdapter(adapter);
        String crossAirLineTerminal = (listdata.get(position).getCrossAirLineTerminal());
        adapter = (ArrayAdapter<String>) holder.crossAirLineTerminal_spinner.getAdapter();
        // getPosition compares with equals and returns -1 when the stored terminal is not in the
        // list. A null terminal leaves the spinner on the first entry it gets from setAdapter.
        if (crossAirLineTerminal!=null && adapter!=null){
            int spinnerPosition = adapter.getPosition(crossAirLineTerminal);
            holder.crossAirLineTerminal_spinner.setSelection(spinnerPosition);
        }
        // Spinner delivers onItemSelected for the initial selection as well as for user picks, so
        // this listener also runs after each bind. It uses the position captured in this bind.
        holder.crossAirLineTerminal_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int spinnerposition, long id) {
                // Index 0 is the placeholder, so choosing it clears the terminal to null. A null
                // terminal makes the six-field completeness check fail on the next evaluation.
                if (spinnerposition == 0) {
                    holder.crossAirLineTerminal_spinner.setSelection(spinnerposition);
                    listdata.get(position).setCrossAirLineTerminal(null);
                } else {
                    // A real terminal is stored by its display text, and the row is marked as
                    // edited. That mark keeps the details panel expanded on later binds through
                    // the isPassengerCrossAirlineSelectedFieldUpdated check.
                    String spinnertext = parent.getItemAtPosition(spinnerposition).toString();
                    listdata.get(position).setCrossAirLineTerminal(spinnertext);
                    listdata.get(position).setPassengerCrossAirlineSelectedFieldUpdated(true);
                    holder.crossAirLineTerminal_spinner.setSelection(spinnerposition);
                    // A row counts as selected only when all six fields are non-null and non-empty
                    // and the time-window warning is hidden. Any other state clears the selection
                    // and shows the "none" label. updateHeaderAmount runs in both branches so the
                    // total always follows the flag.
                    if (listdata.get(position).getCrossAirLineCode()!=null&& listdata.get(position).getCrossAirLineNumber()!=null&& listdata.get(position).getCrossAirLineDepartureTime()!=null&& listdata.get(position).getCrossAirLineDepartureDate()!=null&& listdata.get(position).getCrossAirLineTerminal()!=null&& listdata.get(position).getCrossAirLineSector()!=null
                            && !listdata.get(position).getCrossAirLineCode().isEmpty()&& !listdata.get(position).getCrossAirLineNumber().isEmpty()&& !listdata.get(position).getCrossAirLineDepartureTime().isEmpty()&& !listdata.get(position).getCrossAirLineDepartureDate().isEmpty()&& !listdata.get(position).getCrossAirLineTerminal().isEmpty()&& !listdata.get(position).getCrossAirLineSector().isEmpty()){
                        // The warning's visibility is read when the callback fires, so the result
                        // follows the window check from the last bind rather than a fresh
                        // calculation.
                        if (holder.departure_time_instruction.getVisibility() == View.GONE) {
                            String xbptAirLineCode = (context.getString(R.string.airLineText)) + ": " + listdata.get(position).getCrossAirLineCode();
                            // The delete icon is offered only for rows not flagged as coming from
                            // the booking flow. This branch shows the icon but never hides it.
                            if (!listdata.get(position).isPassengerWiseCrossAirlineIsBookingFlowExisting()){
                                holder.deleteImage.setVisibility(View.VISIBLE);
                            }
                            holder.alrlineText.setText(xbptAirLineCode);
                            listdata.get(position).setPassengerWiseCrossAirlineSelected(true);
                            updateHeaderAmount();
                        } else {
                            holder.deleteImage.setVisibility(View.GONE);
                            holder.alrlineText.setText(context.getString(R.string.nonetext));
                            listdata.get(position).setPassengerWiseCrossAirlineSelected(false);
                            updateHeaderAmount();
                        }
                    }else {
                        holder.deleteImage.setVisibility(View.GONE);
                        holder.alrlineText.setText(context.getString(R.string.nonetext));
                        listdata.get(position).setPassengerWiseCrossAirlineSelected(false);
                        updateHeaderAmount();
                    }

                    // After each real terminal pick, the all-passengers checkbox is set to the
                    // result of areAllDetailsSame over the whole list. Picking the placeholder
                    // skips this step.
                    boolean isAllFieldsHavingSame = CrossAirLineBaggageActivity.areAllDetailsSame(listdata);
                    if (isAllFieldsHavingSame) {
                        context.allPassengerSelectCheckBox.setChecked(true);
                    } else {
                        context.allPassengerSelectCheckBox.setChecked(false);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, features2);
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // An exception during prefill, such as a note with fewer than five ||-separated parts or a
        // date-time part without a space, is printed and ends the loop. Fields already copied stay
        // set.
        try {
        if (avlblSsrs != null && !avlblSsrs.isEmpty()) {
            for (int n = 0; n < avlblSsrs.size(); n++) {
                // An entry applies to this row only when its code is XBPT and its journey key and
                // passenger key equal the adapter's journey key and the row's passenger key, all
                // ignoring case. Every matching entry is processed, but a later match can only
                // fill fields that are still empty.
                if ((avlblSsrs.get(n).ssrCode.equalsIgnoreCase("XBPT")) && (avlblSsrs.get(n).journeyKey.equalsIgnoreCase(selectedJourneyKey)) && (avlblSsrs.get(n).passengerKey.equalsIgnoreCase(listdata.get(position).passengerKey))) {
                    if (avlblSsrs.get(n).note != null && !avlblSsrs.get(n).note.isEmpty()) {
                        // A non-empty note marks the row as already holding this request, and the
                        // total is recomputed immediately.
                        listdata.get(position).setPassengerWiseCrossAirlineIsExisting(true);
                        updateHeaderAmount();
                        // Note layout: code||number||date time||terminal||origin-destination
                        String[] strings = avlblSsrs.get(n).note.split("\\|\\|");
                        List<String> xbptsetNoteList = Arrays.asList(strings);
                        // Each field is copied only when it is null or empty, so values the user
                        // typed and values filled by an earlier bind survive repeated binds.
                        if (listdata.get(position).getCrossAirLineCode() == null || listdata.get(position).getCrossAirLineCode().isEmpty()) {
                            listdata.get(position).setCrossAirLineCode(xbptsetNoteList.get(0));
                        }
                        if (listdata.get(position).getCrossAirLineNumber() == null || listdata.get(position).getCrossAirLineNumber().isEmpty()) {
                            listdata.get(position).setCrossAirLineNumber(xbptsetNoteList.get(1));
                        }
                        if (listdata.get(position).getCrossAirLineDepartureDate() == null || listdata.get(position).getCrossAirLineDepartureDate().isEmpty()) {
                            convertDate1(xbptsetNoteList.get(2));
                            // The part before the first space is stored unchanged as the date.
                            // Later binds pass it to convertDate1, which expects the ddMMMyy form.
                            listdata.get(position).setCrossAirLineDepartureDate(xbptsetNoteList.get(2).split(" ")[0]);
                        }
                        if (listdata.get(position).getCrossAirLineDepartureTime() == null || listdata.get(position).getCrossAirLineDepartureTime().isEmpty()) {
                            listdata.get(position).setCrossAirLineDepartureTime(xbptsetNoteList.get(2).split(" ")[1]);
                        }

                        // The note's terminal is matched against the spinner entries, ignoring
                        // case, to select it. The raw note text is stored even when no entry
                        // matches.
                        if (listdata.get(position).getCrossAirLineTerminal() == null || listdata.get(position).getCrossAirLineTerminal().isEmpty()) {
                            String terminal = xbptsetNoteList.get(3);
                            for (int m = 0; m < features1.size(); m++) {
                                if (features1.get(m).toString().equalsIgnoreCase(terminal)) {
                                    holder.crossAirLineTerminal_spinner.setSelection(m);
                                }
                            }
                            listdata.get(position).setCrossAirLineTerminal(terminal);
                        }
                        if (listdata.get(position).getCrossAirLineSector() == null || listdata.get(position).getCrossAirLineSector().isEmpty()) {
                            // Only the code after the dash is kept as the sector, e.g. "AAA-BBB"
                            // gives "BBB".
                            listdata.get(position).setCrossAirLineSector(xbptsetNoteList.get(4).split("-")[1]);
                        }
                            // Chooses which booking-flow list to compare against. Modify-flight
                            // screens use bookingFlowSelectedavlblXBPTSsrs, and manage or check-in
                            // flows outside those screens use bookingFlowSelectedavlblSsrs. A
                            // plain booking flow checks neither list.
                            if ((!context.fromManage && !context.fromCheckIn) || (("ModifyFlightDeparture".equalsIgnoreCase(context.previousScreen)) || ("ModifyFlightReturn".equalsIgnoreCase(context.previousScreen)))) {
                                if ((("ModifyFlightDeparture".equalsIgnoreCase(context.previousScreen)) || ("ModifyFlightReturn".equalsIgnoreCase(context.previousScreen))) && Utils.bookingFlowSelectedavlblXBPTSsrs!=null&&!Utils.bookingFlowSelectedavlblXBPTSsrs.isEmpty()){
                                    for (int m =0;m<Utils.bookingFlowSelectedavlblXBPTSsrs.size();m++){
                                        // Entries missing a passenger key, origin or destination
                                        // on either side are skipped before the comparisons,
                                        // because those comparisons would throw on null.
                                        if (Utils.bookingFlowSelectedavlblXBPTSsrs.get(m).passengerKey!=null && avlblSsrs.get(n).origin!=null&&avlblSsrs.get(n).destination!=null&&Utils.bookingFlowSelectedavlblXBPTSsrs.get(m).origin!=null&&!Utils.bookingFlowSelectedavlblXBPTSsrs.get(m).origin.isEmpty()&&Utils.bookingFlowSelectedavlblXBPTSsrs.get(m).destination!=null&&!Utils.bookingFlowSelectedavlblXBPTSsrs.get(m).destination.isEmpty()) {
                                            if (((avlblSsrs.get(n).origin).equalsIgnoreCase(Utils.bookingFlowSelectedavlblXBPTSsrs.get(m).origin)&&(avlblSsrs.get(n).destination).equalsIgnoreCase(Utils.bookingFlowSelectedavlblXBPTSsrs.get(m).destination)) && (Utils.bookingFlowSelectedavlblXBPTSsrs.get(m).ssrCode.equalsIgnoreCase(avlblSsrs.get(n).ssrCode)) && (Utils.bookingFlowSelectedavlblXBPTSsrs.get(m).passengerKey.equalsIgnoreCase(avlblSsrs.get(n).passengerKey))) {
                                                // A match on origin, destination, code and passenger
                                                // key, all ignoring case, flags the row as
                                                // booking-flow existing, which keeps its delete icon
                                                // hidden. The break stops the inner loop at the
                                                // first match.
                                                listdata.get(position).setPassengerWiseCrossAirlineIsBookingFlowExisting(true);
                                                updateHeaderAmount();
                                                break;
                                            }
                                        }
                                    }
                                }
                            }else if (Utils.bookingFlowSelectedavlblSsrs!=null&&!Utils.bookingFlowSelectedavlblSsrs.isEmpty()){
                                for (int m =0;m<Utils.bookingFlowSelectedavlblSsrs.size();m++){
                                    if (Utils.bookingFlowSelectedavlblSsrs.get(m).passengerKey!=null && avlblSsrs.get(n).origin!=null&&avlblSsrs.get(n).destination!=null&&Utils.bookingFlowSelectedavlblSsrs.get(m).origin!=null&&!Utils.bookingFlowSelectedavlblSsrs.get(m).origin.isEmpty()&&Utils.bookingFlowSelectedavlblSsrs.get(m).destination!=null&&!Utils.bookingFlowSelectedavlblSsrs.get(m).destination.isEmpty()) {
                                        if (((avlblSsrs.get(n).origin).equalsIgnoreCase(Utils.bookingFlowSelectedavlblSsrs.get(m).origin)&&(avlblSsrs.get(n).destination).equalsIgnoreCase(Utils.bookingFlowSelectedavlblSsrs.get(m).destination)) && (Utils.bookingFlowSelectedavlblSsrs.get(m).ssrCode.equalsIgnoreCase(avlblSsrs.get(n).ssrCode)) && (Utils.bookingFlowSelectedavlblSsrs.get(m).passengerKey.equalsIgnoreCase(avlblSsrs.get(n).passengerKey))) {
                                            // Same four-way match as in the modify branch, but
                                            // against the other list. The first hit sets the flag
                                            // and stops the inner loop.
                                            listdata.get(position).setPassengerWiseCrossAirlineIsBookingFlowExisting(true);
                                            updateHeaderAmount();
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

        // data holds the model of the most recently bound row and is shared by all rows.
        data = listdata.get(position);
        totalPassengerName = listdata.get(position).getFname() + " " + listdata.get(position).getLname();
        holder.firstname.setText(listdata.get(position).getFname());
        holder.lastname.setText(listdata.get(position).getLname());
        holder.totalPassengerNameText.setText(totalPassengerName);
        // setText with a null value shows an empty field, so reading the text back below turns
        // null fields into empty strings.
        holder.airLineCodeEditText.setText(listdata.get(position).getCrossAirLineCode());
        holder.FlightNumber_edit_text.setText(listdata.get(position).getCrossAirLineNumber());
        holder.departure_edit_time_text.setText(listdata.get(position).getCrossAirLineDepartureTime());
        holder.crossAirlineDestinationAirport_editText.setText(listdata.get(position).getCrossAirLineSector());
        // The model stores the date as ddMMMyy while the field shows dd MMM yyyy. convertDate1
        // converts for display, and convertDate converts back below.
        if ((listdata.get(position).getCrossAirLineDepartureDate()!=null&&!listdata.get(position).getCrossAirLineDepartureDate().isEmpty())) {
            String editDepartureDate = convertDate1(listdata.get(position).getCrossAirLineDepartureDate());
            holder.departure_edit_date_text.setText(editDepartureDate);
        }else {
            holder.departure_edit_date_text.setText(listdata.get(position).getCrossAirLineDepartureDate());
        }
        // Selects the terminal again by a case-insensitive match, because the prefill loop may
        // have changed it after the first getPosition lookup.
        for (int u=0;u<features1.size();u++){
            if (features1.get(u).toString().equalsIgnoreCase(listdata.get(position).getCrossAirLineTerminal())){
                holder.crossAirLineTerminal_spinner.setSelection(u);
            }
        }
        // Reading the views back normalizes the model: nulls become empty strings and the shown
        // date returns to ddMMMyy form.
        listdata.get(position).setCrossAirLineCode(holder.airLineCodeEditText.getText().toString());
        listdata.get(position).setCrossAirLineNumber(holder.FlightNumber_edit_text.getText().toString());
        listdata.get(position).setCrossAirLineDepartureTime(holder.departure_edit_time_text.getText().toString());
        listdata.get(position).setCrossAirLineSector(holder.crossAirlineDestinationAirport_editText.getText().toString());
        // A date that convertDate cannot parse is stored as null.
        if ((holder.departure_edit_date_text.getText().toString()!=null&&!holder.departure_edit_date_text.getText().toString().isEmpty())){
            String editDepartureDate = convertDate(holder.departure_edit_date_text.getText().toString());
            listdata.get(position).setCrossAirLineDepartureDate(editDepartureDate);
        }

        // Rows edited through the terminal spinner or the date or time pickers stay expanded.
        // Other rows keep whatever panel state the recycled holder last had.
        if (listdata.get(position).isPassengerCrossAirlineSelectedFieldUpdated()) {
            holder.dropDownInVisibleLayout.setVisibility(View.GONE);
            holder.dropDownVisibleLayout.setVisibility(View.VISIBLE);
        }
        // Perform action on click

        holder.dropDown_downArrowImage.setOnClickListener(view -> {
            holder.dropDownInVisibleLayout.setVisibility(View.GONE);
            holder.dropDownVisibleLayout.setVisibility(View.VISIBLE);

            if (listdata.get(position).getCrossAirLineCode()!=null&& listdata.get(position).getCrossAirLineNumber()!=null&& listdata.get(position).getCrossAirLineDepartureTime()!=null&& listdata.get(position).getCrossAirLineDepartureDate()!=null&& listdata.get(position).getCrossAirLineTerminal()!=null&& listdata.get(position).getCrossAirLineSector()!=null
                    && !listdata.get(position).getCrossAirLineCode().isEmpty()&& !listdata.get(position).getCrossAirLineNumber().isEmpty()&& !listdata.get(position).getCrossAirLineDepartureTime().isEmpty()&& !listdata.get(position).getCrossAirLineDepartureDate().isEmpty()&& !listdata.get(position).getCrossAirLineTerminal().isEmpty()&& !listdata.get(position).getCrossAirLineSector().isEmpty()){
                if (holder.departure_time_instruction.getVisibility() == View.GONE) {
                    String xbptAirLineCode = (context.getString(R.string.airLineText)) + ": " + listdata.get(position).getCrossAirLineCode();
                    if (!listdata.get(position).isPassengerWiseCrossAirlineIsBookingFlowExisting()){
                        holder.deleteImage.setVisibility(View.VISIBLE);
                    }
                    holder.alrlineText.setText(xbptAirLineCode);
                    listdata.get(position).setPassengerWiseCrossAirlineSelected(true);
                    updateHeaderAmount();
                } else {
                    holder.deleteImage.setVisibility(View.GONE);
                    holder.alrlineText.setText(context.getString(R.string.nonetext));
                    listdata.get(position).setPassengerWiseCrossAirlineSelected(false);
                    updateHeaderAmount();
                }
            }else {
                holder.deleteImage.setVisibility(View.GONE);
                holder.alrlineText.setText(context.getString(R.string.nonetext));
                listdata.get(position).setPassengerWiseCrossAirlineSelected(false);
                updateHeaderAmount();
            }
        });

        // Delete empties all six fields, marks the row deleted and recomputes the total, then
        // mirrors the empty values into the views.
        holder.deleteImage.setOnClickListener(view -> {
            listdata.get(position).setCrossAirLineCode("");
            listdata.get(position).setCrossAirLineNumber("");
            listdata.get(position).setCrossAirLineDepartureTime("");
            listdata.get(position).setCrossAirLineDepartureDate("");
            listdata.get(position).setCrossAirLineTerminal("");
            listdata.get(position).setCrossAirLineSector("");
            listdata.get(position).setPassengerWiseCrossAirlineIsDelete(true);
            updateHeaderAmount();
            holder.airLineCodeEditText.setText(listdata.get(position).getCrossAirLineCode());
            holder.FlightNumber_edit_text.setText(listdata.get(position).getCrossAirLineNumber());
            holder.departure_edit_time_text.setText(listdata.get(position).getCrossAirLineDepartureTime());
            holder.crossAirlineDestinationAirport_editText.setText(listdata.get(position).getCrossAirLineSector());
            // The date is now empty, so the else branch shows an empty date field without calling
            // convertDate1.
            if ((listdata.get(position).getCrossAirLineDepartureDate()!=null&&!listdata.get(position).getCrossAirLineDepartureDate().isEmpty())) {
                String editDepartureDate = convertDate1(listdata.get(position).getCrossAirLineDepartureDate());
                holder.departure_edit_date_text.setText(editDepartureDate);
            }else {
                holder.departure_edit_date_text.setText(listdata.get(position).getCrossAirLineDepartureDate());
            }
            // Returning the spinner to the placeholder lets its listener clear the terminal to
            // null when the selection callback arrives.
            holder.crossAirLineTerminal_spinner.setSelection(0);
            holder.deleteImage.setVisibility(View.GONE);
            holder.alrlineText.setText(context.getString(R.string.nonetext));
            listdata.get(position).setPassengerWiseCrossAirlineSelected(false);
        });

        // Perform action on click
        holder.dropDown_Up_ArrowImage.setOnClickListener(view -> {
            // Collapsing applies the same completeness rule as expanding, so the summary label
            // matches the entered details.
            holder.dropDownVisibleLayout.setVisibility(View.GONE);
            holder.dropDownInVisibleLayout.setVisibility(View.VISIBLE);

            if (listdata.get(position).getCrossAirLineCode()!=null&& listdata.get(position).getCrossAirLineNumber()!=null&& listdata.get(position).getCrossAirLineDepartureTime()!=null&& listdata.get(position).getCrossAirLineDepartureDate()!=null&& listdata.get(position).getCrossAirLineTerminal()!=null&& listdata.get(position).getCrossAirLineSector()!=null
                    && !listdata.get(position).getCrossAirLineCode().isEmpty()&& !listdata.get(position).getCrossAirLineNumber().isEmpty()&& !listdata.get(position).getCrossAirLineDepartureTime().isEmpty()&& !listdata.get(position).getCrossAirLineDepartureDate().isEmpty()&& !listdata.get(position).getCrossAirLineTerminal().isEmpty()&& !listdata.get(position).getCrossAirLineSector().isEmpty()){
                if (holder.departure_time_instruction.getVisibility() == View.GONE) {
                    String xbptAirLineCode = (context.getString(R.string.airLineText)) + ": " + listdata.get(position).getCrossAirLineCode();
                    if (!listdata.get(position).isPassengerWiseCrossAirlineIsBookingFlowExisting()){
                        holder.deleteImage.setVisibility(View.VISIBLE);
                    }
                    holder.alrlineText.setText(xbptAirLineCode);
                    listdata.get(position).setPassengerWiseCrossAirlineSelected(true);
                    updateHeaderAmount();
                } else {
                    holder.deleteImage.setVisibility(View.GONE);
                    holder.alrlineText.setText(context.getString(R.string.nonetext));
                    listdata.get(position).setPassengerWiseCrossAirlineSelected(false);
                    updateHeaderAmount();
                }
            }else {
                holder.deleteImage.setVisibility(View.GONE);
                holder.alrlineText.setText(context.getString(R.string.nonetext));
                listdata.get(position).setPassengerWiseCrossAirlineSelected(false);
                updateHeaderAmount();
            }
        });


        // Holders are recycled, so the watcher from a previous bind is detached first. Without
        // this, each bind would stack another watcher on the same field.
        if (holder.airLineCodeWatcher != null) {
            holder.airLineCodeEditText.removeTextChangedListener(holder.airLineCodeWatcher);
        }
        holder.airLineCodeWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Surrounding whitespace is trimmed, e.g. " AB " becomes "AB". setText with the
                // trimmed text re-enters afterTextChanged, which then finds nothing to trim and
                // stops.
                String inputText = s.toString();
                String trimmedText = inputText.trim();
                if (!trimmedText.equals(s.toString())) {
                    holder.airLineCodeEditText.setText(trimmedText);
                    // The cursor is moved to the end because setText places it at the start.
                    holder.airLineCodeEditText.setSelection(trimmedText.length());
                }
                // The position is looked up when the text changes rather than captured at bind
                // time, so edits reach the right row after the list changes. NO_POSITION skips the
                // model update but still refreshes the checkbox.
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    listdata.get(position).setCrossAirLineCode(trimmedText);
                }
                // Every keystroke re-syncs the all-passengers checkbox with areAllDetailsSame.
                boolean isAllFieldsHavingSame = CrossAirLineBaggageActivity.areAllDetailsSame(listdata);
                if (isAllFieldsHavingSame) {
                    context.allPassengerSelectCheckBox.setChecked(true);
                } else {
                    context.allPassengerSelectCheckBox.setChecked(false);
                }
            }
        };
        holder.airLineCodeEditText.addTextChangedListener(holder.airLineCodeWatcher);

        // Same detach-then-attach pattern as the airline code field.
        if (holder.destinationWatcher != null) {
            holder.crossAirlineDestinationAirport_editText.removeTextChangedListener(holder.destinationWatcher);
        }
        holder.destinationWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Unlike the other two fields, trailing spaces and single inner spaces are kept,
                // e.g. "  KWI   DXB " becomes "KWI DXB ".
                String inputText = s.toString();
                // Remove leading spaces
                String trimmedText = inputText.replaceFirst("^\\s+", "");

                // Collapse runs of two or more spaces into one
                if (trimmedText.contains("  ")) {
                    // The replacement runs only when two literal spaces appear. It then collapses
                    // every whitespace run of two or more characters into one space.
                    trimmedText = trimmedText.replaceAll("\\s{2,}", " ");
                }

                // Update EditText only if necessary
                if (!trimmedText.equals(s.toString())) {
                    holder.crossAirlineDestinationAirport_editText.setText(trimmedText);
                    holder.crossAirlineDestinationAirport_editText.setSelection(trimmedText.length());
                }

                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    // The cleaned text is stored as the row's sector, the same field the note
                    // prefill fills with the code after the dash.
                    listdata.get(position).setCrossAirLineSector(trimmedText);
                }
                boolean isAllFieldsHavingSame = CrossAirLineBaggageActivity.areAllDetailsSame(listdata);
                if (isAllFieldsHavingSame) {
                    context.allPassengerSelectCheckBox.setChecked(true);
                } else {
                    context.allPassengerSelectCheckBox.setChecked(false);
                }
            }
        };
        holder.crossAirlineDestinationAirport_editText.addTextChangedListener(holder.destinationWatcher);

        if (holder.flightNumberWatcher != null) {
            holder.FlightNumber_edit_text.removeTextChangedListener(holder.flightNumberWatcher);
        }
        holder.flightNumberWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String inputText = s.toString();
                // The flight number gets the same full trim as the airline code, and its edits are
                // also written straight to the model at the current adapter position.
                String trimmedText = inputText.trim();
                if (!trimmedText.equals(s.toString())) {
                    holder.FlightNumber_edit_text.setText(trimmedText);
                    holder.FlightNumber_edit_text.setSelection(trimmedText.length());
                }
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    listdata.get(position).setCrossAirLineNumber(trimmedText);
                }
                boolean isAllFieldsHavingSame = CrossAirLineBaggageActivity.areAllDetailsSame(listdata);
                if (isAllFieldsHavingSame) {
                    context.allPassengerSelectCheckBox.setChecked(true);
                } else {
                    context.allPassengerSelectCheckBox.setChecked(false);
                }
            }
        };
        holder.FlightNumber_edit_text.addTextChangedListener(holder.flightNumberWatcher);
        try {
            // languagelocale takes priority over devicelocale, which is consulted only when
            // languagelocale is null. With both null, the layout direction is left as it was.
            if (Utils.languagelocale != null) {
                if (Utils.languagelocale.equals("ar")) {
                    holder.crossAirLineTerminal_Layout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                    // For Arabic, an icon is placed in the right-hand compound slot of the code
                    // and number fields. setBounds is needed because setCompoundDrawables, unlike
                    // its WithIntrinsicBounds variant, uses the drawable's existing bounds.
                    Drawable img = ContextCompat.getDrawable(context, R.drawable.up_flight_image_logo);
                    img.setBounds(0, 0, img.getIntrinsicWidth(), img.getIntrinsicHeight());
                    holder.airLineCodeEditText.setCompoundDrawables(null, null, img, null);
                    img.setTint(ContextCompat.getColor(context, R.color.black));
                    Drawable img1 = ContextCompat.getDrawable(context, R.drawable.up_flight_image_logo);
                    img1.setBounds(0, 0, img1.getIntrinsicWidth(), img1.getIntrinsicHeight());
                    holder.FlightNumber_edit_text.setCompoundDrawables(null, null, img1, null);
                    img1.setTint(ContextCompat.getColor(context, R.color.black));
                } else {
                    holder.crossAirLineTerminal_Layout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);

                }
            } else if (Utils.devicelocale != null) {
                if (Utils.devicelocale.equals("ar")) {
                    holder.crossAirLineTerminal_Layout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                    Drawable img = ContextCompat.getDrawable(context, R.drawable.up_flight_image_logo);
                    img.setBounds(0, 0, img.getIntrinsicWidth(), img.getIntrinsicHeight());
                    holder.airLineCodeEditText.setCompoundDrawables(null, null, img, null);
                    img.setTint(ContextCompat.getColor(context, R.color.black));
                    Drawable img1 = ContextCompat.getDrawable(context, R.drawable.up_flight_image_logo);
                    img1.setBounds(0, 0, img1.getIntrinsicWidth(), img1.getIntrinsicHeight());
                    holder.FlightNumber_edit_text.setCompoundDrawables(null, null, img1, null);
                    img1.setTint(ContextCompat.getColor(context, R.color.black));

                } else {
                    holder.crossAirLineTerminal_Layout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);

                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // The date picker opens on the selected journey's arrival date and forbids earlier dates.
        // A null or malformed arrival string throws inside the try, and no dialog appears.
        holder.departure_edit_date_text.setOnClickListener(v -> {
            try {
                // Only the date part before T is used; it is split on dashes into year, month and
                // day.
                String dateString = selectedJourneyArriveDateTime.split("T")[0]; // Extract date part only
                String[] dateParts = dateString.split("-");

                int year = Integer.parseInt(dateParts[0]);
                int monthOfYear = Integer.parseInt(dateParts[1]) - 1; // Month is 0-indexed in Calendar
                int dayOfMonth = Integer.parseInt(dateParts[2]);

                DatePickerDialog datePickerDialog = new DatePickerDialog(
                        context,
                        (view, selectedYear, selectedMonth, selectedDay) -> {
                            // Format the selected date
                            Calendar selectedDate = Calendar.getInstance();
                            // The picked date is formatted as ddMMMyy with English month names,
                            // whatever the device language, to match what convertDate1 and the
                            // window check parse.
                            selectedDate.set(selectedYear, selectedMonth, selectedDay);
                            SimpleDateFormat sdf = new SimpleDateFormat("ddMMMyy", Locale.ENGLISH);
                            String formattedDate = sdf.format(selectedDate.getTime());

                            // Update your model
                            if(position != -1) {
                                // Storing the date and marking the row as edited keeps the panel
                                // open after the rebind.
                                listdata.get(position).setCrossAirLineDepartureDate(formattedDate);
                                listdata.get(position).setPassengerCrossAirlineSelectedFieldUpdated(true);
                            }
                            // notifyItemChanged rebinds this row, which recomputes the departure
                            // gap, the warning and the selected state from the new date.
                            notifyItemChanged(position);
                            boolean isAllFieldsHavingSame = CrossAirLineBaggageActivity.areAllDetailsSame(listdata);
                            if (isAllFieldsHavingSame) {
                                context.allPassengerSelectCheckBox.setChecked(true);
                            } else {
                                context.allPassengerSelectCheckBox.setChecked(false);
                            }

                            // The field is also set directly, so it shows the new date before the
                            // rebind runs.
                            String editDepartureDate = convertDate1(formattedDate);
                            holder.departure_edit_date_text.setText(editDepartureDate);
                        },
                        year, monthOfYear, dayOfMonth
                );

                // Set minimum date from selectedJourneyArriveDateTime
                Calendar minDate = Calendar.getInstance();
                // Calendar.getInstance keeps the current time of day, so the minimum is a moment
                // on the arrival date rather than its midnight.
                minDate.set(year, monthOfYear, dayOfMonth);
                datePickerDialog.getDatePicker().setMinDate(minDate.getTimeInMillis());

                // Set maximum date to 2030-12-31
                Calendar maxDate = Calendar.getInstance();
                maxDate.set(2030, 11, 31);
                datePickerDialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());

                // Set layout direction and show the dialog
                datePickerDialog.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                // The dialog is forced left-to-right even on Arabic rows.
                datePickerDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        holder.departure_edit_time_text.setOnClickListener(v -> {
            // The time picker starts at the current local time in 24-hour mode, not at a time
            // already stored.
            Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);

            // Locale.setDefault changes the default locale for the whole app process, not only for
            // this dialog, and it stays in effect afterwards.
            Locale.setDefault(Locale.ENGLISH);
            // The chosen time is zero-padded as HH:mm, e.g. 9 and 5 give "09:05", which is the
            // form the window check parses.
            TimePickerDialog timePickerDialog = new TimePickerDialog(context, (view, hourOfDay, minute1) -> {
                // Format the time in English locale
                String formattedTime = String.format(Locale.ENGLISH, "%02d:%02d", hourOfDay, minute1);

                // Update the data and UI
                if (position != -1) {
                    listdata.get(position).setCrossAirLineDepartureTime(formattedTime);
                    listdata.get(position).setPassengerCrossAirlineSelectedFieldUpdated(true);
                }
                holder.departure_edit_time_text.setText(formattedTime);
                // As with the date, the rebind recalculates the warning and the selection for the
                // new time.
                notifyItemChanged(position);

                // Update other UI components
                boolean isAllFieldsHavingSame = CrossAirLineBaggageActivity.areAllDetailsSame(listdata);
                context.allPassengerSelectCheckBox.setChecked(isAllFieldsHavingSame);

            }, hour, minute, true);

            timePickerDialog.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            timePickerDialog.show();
        });
        // Date and time are merged only when both are present. Otherwise combinedDateTime stays
        // empty and the gap falls back to zero hours and zero minutes.
        String combinedDateTime = "";
        String departureDate = listdata.get(position).getCrossAirLineDepartureDate();
        String departureTime = listdata.get(position).getCrossAirLineDepartureTime();
        if (!(departureDate == null||departureTime == null||departureDate.isEmpty()||departureTime.isEmpty())) {
            try {
                // Define the input formats
                SimpleDateFormat dateFormat = new SimpleDateFormat("ddMMMyy", Locale.ENGLISH);  // For "10Feb25" format
                SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.ENGLISH); // For "16:20" format

                // Parse the date and time
                Date parsedDate = dateFormat.parse(departureDate);
                // Parsing the date gives midnight of that day, and the hour and minute of the
                // parsed time are then copied onto it. For example, "16:20" gives 16:20 on the
                // stored date.
                Date parsedTime = timeFormat.parse(departureTime);

                // Merge date and time using Calendar
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(parsedDate);
                calendar.set(Calendar.HOUR_OF_DAY, parsedTime.getHours());
                calendar.set(Calendar.MINUTE, parsedTime.getMinutes());

                // Convert to the desired output format "yyyy-MM-dd'T'HH:mm:ss"
                Date combinedDateTimeDate = calendar.getTime();

                SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
                // The output uses the same pattern as selectedJourneyArriveDateTime, so one
                // formatter can parse both below. Seconds are always 00.
                combinedDateTime = outputFormat.format(combinedDateTimeDate);

                System.out.println("Combined Date-Time: " + combinedDateTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

            // Both values are assigned on every path below, which Java requires before the window
            // check reads them.
            long differenceInMillis;
            long diffInHours;
        long diffInMinutes;

            // The gap is departure minus arrival, both in local time. Both strings must parse with
            // the pattern; if either fails, the catch sets both parts to zero.
            if (selectedJourneyArriveDateTime != null && combinedDateTime != null &&!selectedJourneyArriveDateTime.isEmpty()&& !combinedDateTime.isEmpty()) {


                try {
                    // Define the input date format
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);

                    // Parse both date strings
                    Date arriveDate = dateFormat.parse(selectedJourneyArriveDateTime);
                    Date departureDate1 = dateFormat.parse(combinedDateTime);

                    // Get the difference in milliseconds
                    differenceInMillis = departureDate1.getTime() - arriveDate.getTime();

                    // Convert milliseconds into hours and minutes
                    diffInHours = TimeUnit.MILLISECONDS.toHours(differenceInMillis);
                     // toHours truncates toward zero and the minutes are what remains. A gap of 3
                     // h 30 min gives 3 and 30, and a departure 90 minutes before arrival gives -1
                     // and -30.
                     diffInMinutes = TimeUnit.MILLISECONDS.toMinutes(differenceInMillis) - TimeUnit.HOURS.toMinutes(diffInHours);

                    // Print the total hours
                    System.out.println("Total Difference in Hours: " + diffInHours + " hours");

                } catch (Exception e) {
                    e.printStackTrace();
                    diffInHours=0;
                    diffInMinutes=0;
                }
            }else {
                // Missing arrival or departure details count as a zero gap.
                diffInHours=0;
                diffInMinutes=0;
            }
        // The warning is reset to hidden and the field to its normal background before the check,
        // so a recycled holder does not carry a previous row's warning.
        holder.departure_time_instruction.setVisibility(View.GONE);
        holder.departure_edit_time_text.setBackgroundResource(R.drawable.circular_rectangularshape_whitecolor_background);
        // Flag a departure time outside the allowed window after arrival
        if (departureDate != null && departureTime != null && !departureDate.isEmpty() && !departureTime.isEmpty()) {
              // Accepted gaps run from exactly minimumHours up to exactly maximumHours. With a
              // minimum of 3 and a maximum of 24, gaps of 3 h 0 min, 3 h 45 min and 24 h 0 min
              // pass, while 2 h 59 min and 24 h 1 min show the warning. Rows without both a date
              // and a time skip the check.
              if (diffInHours > Utils.crossAirlineResourcesResponse.timeSettings.minimumHours && diffInHours < Utils.crossAirlineResourcesResponse.timeSettings.maximumHours
                      || (diffInHours== Utils.crossAirlineResourcesResponse.timeSettings.minimumHours&&diffInMinutes>0) || (diffInHours== Utils.crossAirlineResourcesResponse.timeSettings.minimumHours&&diffInMinutes==0) || (diffInHours== Utils.crossAirlineResourcesResponse.timeSettings.maximumHours&&diffInMinutes==0)) {
                  holder.departure_time_instruction.setVisibility(View.GONE);
            holder.departure_edit_time_text.setBackgroundResource(R.drawable.circular_rectangularshape_whitecolor_background);
              } else {
                  holder.departure_time_instruction.setVisibility(View.VISIBLE);
                  holder.departure_edit_time_text.setBackgroundResource(R.drawable.circular_rectangularshape_redcolor_background);
              }
          }
        // This completeness check runs after the warning is decided, so it uses this bind's window
        // result. A complete row outside the window shows the none label and is left out of the
        // total.
        if (listdata.get(position).getCrossAirLineCode()!=null&& listdata.get(position).getCrossAirLineNumber()!=null&& listdata.get(position).getCrossAirLineDepartureTime()!=null&& listdata.get(position).getCrossAirLineDepartureDate()!=null&& listdata.get(position).getCrossAirLineTerminal()!=null&& listdata.get(position).getCrossAirLineSector()!=null
                && !listdata.get(position).getCrossAirLineCode().isEmpty()&& !listdata.get(position).getCrossAirLineNumber().isEmpty()&& !listdata.get(position).getCrossAirLineDepartureTime().isEmpty()&& !listdata.get(position).getCrossAirLineDepartureDate().isEmpty()&& !listdata.get(position).getCrossAirLineTerminal().isEmpty()&& !listdata.get(position).getCrossAirLineSector().isEmpty()){
            if (holder.departure_time_instruction.getVisibility() == View.GONE) {
                String xbptAirLineCode = (context.getString(R.string.airLineText)) + ": " + listdata.get(position).getCrossAirLineCode();
                if (!listdata.get(position).isPassengerWiseCrossAirlineIsBookingFlowExisting()){
                    holder.deleteImage.setVisibility(View.VISIBLE);
                }
                holder.alrlineText.setText(xbptAirLineCode);
                listdata.get(position).setPassengerWiseCrossAirlineSelected(true);
                updateHeaderAmount();
            } else {
                holder.deleteImage.setVisibility(View.GONE);
                holder.alrlineText.setText(context.getString(R.string.nonetext));
                listdata.get(position).setPassengerWiseCrossAirlineSelected(false);
                updateHeaderAmount();
            }
        }else {
            holder.deleteImage.setVisibility(View.GONE);
            holder.alrlineText.setText(context.getString(R.string.nonetext));
            listdata.get(position).setPassengerWiseCrossAirlineSelected(false);
            updateHeaderAmount();
        }

        // In manage, check-in and modify-flight flows, a row that came from the booking flow has
        // its delete icon hidden. This also clears an icon left visible by the holder's earlier
        // bind.
        if (((context.fromManage||"ModifyFlightDeparture".equalsIgnoreCase(context.previousScreen))||("ModifyFlightReturn".equalsIgnoreCase(context.previousScreen))||context.fromCheckIn)&&listdata.get(position).isPassengerWiseCrossAirlineIsBookingFlowExisting()){
                holder.deleteImage.setVisibility(View.GONE);
            }

        // The checkbox and the total are refreshed once more at the end, so they reflect every
        // change made during this bind.
        if (CrossAirLineBaggageActivity.areAllDetailsSame(listdata)) {
            context.allPassengerSelectCheckBox.setChecked(true);
        } else {
            context.allPassengerSelectCheckBox.setChecked(false);
        }
        updateHeaderAmount();
    }

    /**
     * Turns the shown dd MMM yyyy form back into ddMMMyy for the model. Text that does not parse
     * gives null.
     */
    public static String convertDate(String inputDate) {
        // Input format "dd MMM yyyy"
        SimpleDateFormat inputFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);

        // Output format "ddMMMyy"
        SimpleDateFormat outputFormat = new SimpleDateFormat("ddMMMyy", Locale.ENGLISH);

        try {
            Date date = inputFormat.parse(inputDate); // Parse input date
            return outputFormat.format(date);         // Format date in desired pattern
        } catch (ParseException e) {
            e.printStackTrace();
            return null; // Return null on error
        }
    }

    /**
     * Turns the stored ddMMMyy form into dd MMM yyyy for display. SimpleDateFormat widens the
     * two-digit year so it falls within 80 years before and 20 years after the current time. Text
     * that does not parse gives null.
     */
    public static String convertDate1(String inputDate) {
        // Input format "ddMMMyy"
        SimpleDateFormat inputFormat = new SimpleDateFormat("ddMMMyy", Locale.ENGLISH);

        // Output format "dd MMM yyyy"
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);

        try {
            Date date = inputFormat.parse(inputDate); // Parse input date
            return outputFormat.format(date);         // Format date in desired pattern
        } catch (ParseException e) {
            e.printStackTrace();
            return null; // Return null on error
        }
    }

    /**
     * Recomputes the total from scratch by adding the amount of each row flagged selected. Amounts
     * may contain thousands commas, e.g. "1,250.500" adds 1250.5. A malformed amount throws inside
     * the try and leaves the label with its previous text.
     */
    private void updateHeaderAmount() {
        totalamount = 0F;
        try {
            for (PassangerDetailModel p : listdata) {
                if (p.isPassengerWiseCrossAirlineSelected()) {
                    if (p.getSelectedPassengerCrossAirlineAmount()!=null&&!p.getSelectedPassengerCrossAirlineAmount().isEmpty()) {
                        totalamount = totalamount + Float.parseFloat(p.getSelectedPassengerCrossAirlineAmount().replace(",",""));
                    }
                }
            }
            // The label text is updated but kept hidden, matching the reset at the start of each
            // bind.
            context.total_fare.setText(Utils.currency+" "+Utils.showPrice(String.valueOf(totalamount)));
            context.total_fare.setVisibility(View.GONE);

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {

        // One row per passenger model.
        return listdata.size();
    }

    /**
     * Returns the same list the adapter edits, so callers see every field the rows have written.
     */
    public List<PassangerDetailModel> getListData() {
        return listdata;
    }

    // Provide a direct reference to each of the views within a data item
    // Used to cache the views within the item layout for fast access
    public static class ViewHolder extends RecyclerView.ViewHolder {

        final TextView firstname;
        final TextView lastname;
        final LinearLayout dropDownVisibleLayout;
        final RelativeLayout dropDownInVisibleLayout;
        private final Spinner baggageSpinner;
        final TextView nospinnertexts;
        final TextView totalPassengerNameText;
        final TextView AirLineCodeText;
        final TextView flight_number_text;
        final TextView departure_date_text;
        final TextView departure_time_text;
        final EditText airLineCodeEditText;
        final EditText FlightNumber_edit_text;
        final EditText departure_edit_date_text;
        final EditText departure_edit_time_text;
        final TextView departure_time_instruction;
        final TextView alrlineText;
        final ImageView deleteImage;
        final Spinner crossAirLineTerminal_spinner;
        final ImageView dropDown_Up_ArrowImage;
        final ImageView dropDown_downArrowImage;
        final LinearLayout crossAirLineTerminal_Layout;
        final EditText crossAirlineDestinationAirport_editText;
        final TextView crossAirlineTerminal_text;
        final TextView crossAirlineDestinationAirport_text;
        /**
         * Watchers are kept on the holder so the next bind of this recycled view can detach them
         * before attaching new ones.
         */
        TextWatcher airLineCodeWatcher;
        TextWatcher destinationWatcher;
        TextWatcher flightNumberWatcher;


        /**
         * All view lookups happen once per inflated row, and binding only reads these fields.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            firstname = (TextView) itemView.findViewById(R.id.firstname);
            lastname = (TextView) itemView.findViewById(R.id.lastname);
            nospinnertexts = (TextView) itemView.findViewById(R.id.nospinnertexts);
            baggageSpinner = (Spinner) itemView.findViewById(R.id.baggage_spinner);
            dropDownVisibleLayout = (LinearLayout) itemView.findViewById(R.id.dropDownVisibleLayout);
            dropDownInVisibleLayout = (RelativeLayout) itemView.findViewById(R.id.dropDownInVisibleLayout);
            totalPassengerNameText = (TextView) itemView.findViewById(R.id.totalPassengerNameText);
            AirLineCodeText = (TextView) itemView.findViewById(R.id.AirLineCodeText);
            flight_number_text = (TextView) itemView.findViewById(R.id.flight_number_text);
            departure_date_text = (TextView) itemView.findViewById(R.id.departure_date_text);
            departure_time_text = (TextView) itemView.findViewById(R.id.departure_time_text);
            airLineCodeEditText = (EditText) itemView.findViewById(R.id.airLineCodeEditText);
            FlightNumber_edit_text = (EditText) itemView.findViewById(R.id.FlightNumber_edit_text);
            departure_edit_date_text = (EditText) itemView.findViewById(R.id.departure_edit_date_text);
            departure_edit_time_text = (EditText) itemView.findViewById(R.id.departure_edit_time_text);
            departure_time_instruction = (TextView) itemView.findViewById(R.id.departure_time_instruction);
            alrlineText = (TextView) itemView.findViewById(R.id.alrlineText);
            deleteImage = (ImageView) itemView.findViewById(R.id.deleteImage);
            crossAirLineTerminal_spinner = (Spinner) itemView.findViewById(R.id.crossAirLineTerminal_spinner);
            dropDown_Up_ArrowImage = (ImageView) itemView.findViewById(R.id.dropDown_Up_ArrowImage);
            dropDown_downArrowImage = (ImageView) itemView.findViewById(R.id.dropDown_downArrowImage);
            crossAirLineTerminal_Layout = (LinearLayout) itemView.findViewById(R.id.crossAirLineTerminal_Layout);
            crossAirlineDestinationAirport_editText = (EditText) itemView.findViewById(R.id.crossAirlineDestinationAirport_editText);
            crossAirlineTerminal_text = (TextView) itemView.findViewById(R.id.crossAirlineTerminal_text);
            crossAirlineDestinationAirport_text = (TextView) itemView.findViewById(R.id.crossAirlineDestinationAirport_text);
        }
    }
}

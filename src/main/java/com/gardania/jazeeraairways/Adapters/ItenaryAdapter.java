/*
 * Shows a booking's journeys as rows on the modify-flight screen and runs the flight change and
 * cancellation steps that start from those rows. onBindViewHolder fills each row from a Journeys
 * entry and works out the trip type. It also wires the expand, date, change and cancel controls;
 * the change and cancel buttons call validateDate and printHoursDifference, which store their
 * results in public flags. One listener handles every network response and picks a branch from the
 * name given with the request. A cancellation runs as a chain: one or two TripDelete calls, then a
 * balance-due request, then either the cancel summary screen or a refund payment followed by a
 * booking commit. A single progress dialog field is shared by these calls, so each request that
 * opens it expects a matching dismiss when its response arrives.
 */
package com.gardania.jazeeraairways.Adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.gardania.jazeeraairways.Activities.CanelSummaryActivity;
import com.gardania.jazeeraairways.Activities.DateSelectActivty;
import com.gardania.jazeeraairways.Activities.FlightSearchResultsActivity;
import com.gardania.jazeeraairways.Activities.ModifyFlightActivity;
import com.gardania.jazeeraairways.Activities.SliderMenuActivity;
import com.gardania.jazeeraairways.Models.FlightFareDataModel;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.MyDatabaseHelper;
import com.gardania.jazeeraairways.Utils.NetworkUtils;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import com.gardania.jazeeraairways.network.AppController;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each row is one journey of the booking. Many fields are public and are written by click
 * listeners, so they describe the last action the user took rather than any one row.
 */
public class ItenaryAdapter extends RecyclerView.Adapter<ItenaryAdapter.ViewHolder> {

    /**
     * Supplies the item count and the data for every bind. The balance branch also passes this
     * list to the cancel summary screen as a Serializable extra.
     */
    public List<Journeys> journeys;
    String stops = "0";
    /**
     * Set by printHoursDifference. It is true when the departure is less than one whole day away,
     * counting by integer division of the time left.
     */
    public boolean isWithin24Hrs;
    /**
     * Set only for the economy product classes listed in printHoursDifference. The change button
     * resets it to false first, so other classes read as not within 8 hours.
     */
    public boolean isWithin8Hrs;
    /**
     * Set only when the product class is BU.
     */
    public boolean isWithin3Hrs;
    /**
     * Result of validateDate for the most recent change or cancel click. It is true when the
     * departure is not yet in the past.
     */
    public boolean isDateValidated;
    /**
     * Overwritten on every bind, so it holds the last position bound, not necessarily the row the
     * user tapped.
     */
    public int positionSelected;
    /**
     * Number of the Irop journey, counted from 1. Value 1 keeps row 0 visible, and value 2 keeps
     * row 1 visible. The other row is shrunk to zero size in onBindViewHolder.
     */
    int iropjrnypos;
    boolean isIrop = false;
    /**
     * Filled from the tapped row's text fields when the departure date is clicked. moveToCalender
     * opens the calendar only when to is not empty.
     */
    private String from;
    /**
     * tripType is derived in onBindViewHolder from the journey count and routes. The two sector
     * codes are the station codes sent to the date picker.
     */
    private String to, tripType, fromSectorCode, tosectorCode;
    private int duoSeatCount, infantcount;
    /**
     * Search parameters forwarded unchanged to FlightSearchResultsActivity when the modify link of
     * row 0 is used on a multi-journey booking.
     */
    private String fromStation, toStation, flightSelectionType, startDate;
    private int adultCount, childCount;
    private final MyDatabaseHelper databaseHelper;
    private final String previousScreen;

    /**
     * Position of the row the user last interacted with through the destination field, the date
     * field or the radio group. The value -1 means no row yet.
     */
    public int mSelectedItem = -1;

    public String jrnyType;

    public int mChgFlghtSelectd = -1;
    public int mCanclSelected = -1;
    /**
     * Reassigned by each ViewHolder constructor, so it refers to the radio group of the most
     * recently created holder, and bind toggles that group's visibility.
     */
    public RadioGroup radioGroup;
    /**
     * Remember the last change or cancel button that was checked. Picking one action on any row
     * can then uncheck the other action, even on a different row.
     */
    private RadioButton prevChnagFghtVw, prevCanclFghtVw;
    private RadioGroup lastCheckedRadioGroup;

    /**
     * True while "change flight" is chosen for journey 0 (jrny_check1) or journey 1 (jrny_check2).
     * Cancel and failed checks reset them to false.
     */
    public boolean jrny_check1;
    public boolean jrny_check2;
    private final ModifyFlightActivity context;
    /**
     * Sequence flags for cancelling two journeys. The first is set before the first delete, and
     * the second is set when the listener starts the second delete.
     */
    public boolean isFirstApiCancellled;
    public boolean isSecondApiCancellled;
    private final APIClientListener listener;
    /**
     * Journey keys used in the TripDelete URLs. url holds the request URL that was built most
     * recently.
     */
    public String journeyKey1 = "";
    public String journeyKey2 = "";
    public String url = "";
    /**
     * Journey count captured by cancelFlightActions. When it is 2, the CancelFlight response
     * chains a second delete.
     */
    public int totalJourneysSize;
    /**
     * Set to false when a journey falls inside a blocking time window, and to true when a
     * return-leg cancellation passes the outbound 24-hour check.
     */
    private boolean isAllow = true;
    /**
     * Product class and fare basis of the last fare with a product class in the journey chosen for
     * cancellation.
     */
    public String economyType = "", fareBasisCode = "";
    /**
     * authorizedBalanceDue from the latest balance response. showCancelDialog adds a refund
     * payment before committing only when this is not zero.
     */
    private float balanceAmount;
    private String jsonResp, lowfareResp;
    /**
     * Negated balance; for example, a due of 25.50 is stored as -25.50.
     */
    private float balanceDue;
    /**
     * Tag of the last request sent. Responses are routed by the name passed to the request call,
     * not by this field.
     */
    private String apiName;
    /**
     * Progress dialog created by displayDialog. dismissDialog and the response handlers close
     * whichever dialog was created last.
     */
    private Dialog dialog;
    /**
     * Counts clicks on the change and cancel buttons across all rows.
     */
    public int isModifyClicked = 0;
    /**
     * Departure dates in yyyy-MM-dd form chosen for journey 1 and journey 2. When one is empty,
     * moveToCalender falls back to that journey's own departure date as the preselected date in
     * the picker.
     */
    public String modify_jrny_date1 = "", modify_jrny_date2 = "";
    /**
     * Set by the cancel button and cleared by the change button. While it is true, every bind
     * hides the change layout and unchecks the change button.
     */
    public boolean hideChangeLayout;

    /**
     * Keeps the activity and journey list, opens the station database helper and records the Irop
     * state. It builds the one listener that all requests here report to; pnrNumber is captured by
     * that listener for the cancel summary screen.
     */
    public ItenaryAdapter(ModifyFlightActivity context, List<FlightFareDataModel> fareDataModels, List<Journeys> journeys, String fromwhere,String pnrNumber,boolean isIropFlight,int iropPosition) {
        this.context = context;
        this.journeys = journeys;
        previousScreen = fromwhere;
        databaseHelper=new MyDatabaseHelper(context);
        isIrop=isIropFlight;
        iropjrnypos=iropPosition;

        // Every request from this adapter passes this listener. The last argument of each request
        // call is the name that comes back here as apiName.
        listener = new APIClientListener() {
            @Override
            public void onSuccessResponse(String response, String apiName) {
                switch (apiName) {

                    // Balance-due response parsed into MealsModel. The code continues only when
                    // data, booking and breakdown are all present; otherwise the progress dialog
                    // stays as it is.
                    case "balance":
                        Gson gs = new Gson();
                        MealsModel balanceModel = gs.fromJson(response, MealsModel.class);
                        if (balanceModel != null && balanceModel.data != null && balanceModel.data.booking != null && balanceModel.data.booking.breakdown != null) {
                            DecimalFormat form = new DecimalFormat("0.00");
                            balanceAmount = balanceModel.data.booking.breakdown.authorizedBalanceDue;
                            balanceDue = -balanceModel.data.booking.breakdown.authorizedBalanceDue;


                            // When the booking has recorded payments, the summary screen gets the
                            // raw response, the journey type and list, the last bound position and
                            // the PNR. Without payments the dialog is only closed.
                            if (balanceModel.data.booking.payments != null && balanceModel.data.booking.payments.size() > 0) {
                                if (dialog != null && dialog.isShowing()) {
                                    dismissDialog();
                                }
                                if (ItenaryAdapter.this.journeys != null && ItenaryAdapter.this.journeys.size() > 0) {
                                    Intent i = new Intent(context, CanelSummaryActivity.class);
                                    i.putExtra("balanceres", response);
                                    i.putExtra("jrnytpe", jrnyType);
                                    i.putExtra("journeylist", (Serializable) ItenaryAdapter.this.journeys);
                                    i.putExtra("selectedpos", positionSelected);
                                    i.putExtra("pnrNum",pnrNumber);
                                    context.startActivity(i);
                                }
                            } else {
                                if (dialog != null && dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                            }
                        }
                        break;

                    // A successful refund payment is followed by a commit, and the commit response
                    // arrives as PaymentDetailsCommit.
                    case "addPayment":

                        commitBooking();

                        break;

                    // After the commit, a one-journey booking returns to the menu screen with a
                    // fresh task. With more journeys, each journey other than positionSelected is
                    // checked against today.
                    case "PaymentDetailsCommit":
                        if (dialog != null && dialog.isShowing())
                            dismissDialog();
                        if (ItenaryAdapter.this.journeys.size() == 1) {
                            Intent intent = new Intent(context, SliderMenuActivity.class);
                            // NEW_TASK together with CLEAR_TASK removes the existing activities,
                            // so Back cannot return to the cancelled booking.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            context.startActivity(intent);
                        } else {
                            for (int i = 0; i < ItenaryAdapter.this.journeys.size(); i++) {
                                if (i != positionSelected) {
                                    try {
                                        SimpleDateFormat dt = new SimpleDateFormat("yyyy-MM-dd");
                                        // parse reads the leading yyyy-MM-dd and ignores the time
                                        // text after it, so only the calendar date is compared.
                                        Date date = dt.parse(ItenaryAdapter.this.journeys.get(i).designator.departure);

                                        Calendar tomorrow = Calendar.getInstance();
                                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                        // Today is formatted and parsed back so that it becomes
                                        // midnight. compareTo then compares whole dates, not
                                        // times.
                                        String currentDate = sdf.format(tomorrow.getTime());

                                        SimpleDateFormat df = new SimpleDateFormat();
                                        df.applyPattern("yyyy-MM-dd");
                                        java.util.Date current_date = df.parse(currentDate);

                                        //compare dates.
                                        if (current_date.compareTo(date) <= 0) {
                                            Intent intent = new Intent(context, SliderMenuActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            dismissDialog();
                                            Toast.makeText(context, context.getString(R.string.flight_cancelled_success), Toast.LENGTH_SHORT).show();
                                            context.startActivity(intent);

                                        } else {
                                            Intent intent = new Intent();
                                            if (context instanceof Activity) {
                                                context.setResult(3, intent);
                                                dismissDialog();
                                                Toast.makeText(context, context.getString(R.string.flight_cancelled_success), Toast.LENGTH_SHORT).show();
                                                //close the activity
                                                context.finish();
                                            }
                                        }

                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }

                                }
                            }

                        }

                        break;


                    // A true journeyDelete means the delete worked. For two journeys the first
                    // response starts the delete of journeyKey2 and the second fetches the
                    // balance. Trace: cancelActions sets isFirst, delete 1 returns, isSecond
                    // becomes true, delete 2 returns, and the balance call follows.
                    case "CancelFlight":
                        try {
                            JSONObject jsonData = new JSONObject(response);
                            if (jsonData.getJSONObject("data").getBoolean("journeyDelete")) {
                                if (totalJourneysSize == 2 && isFirstApiCancellled && !isSecondApiCancellled) {
                                    isSecondApiCancellled = true;
                                    url = CONSTATNTS.BASE_URL + "/TripDelete?Journeykey=" + journeyKey2;
                                    callCancelFlightAPI(url);
                                } else {
                                    callBalanceDueAPI();
                                }
                            } else {
                                // When journeyDelete is false, the user only gets a toast and no
                                // further request is sent.
                                Toast.makeText(context, context.getString(R.string.unable_tocancel), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }

            }

            // Any failed request closes the progress dialog and shows an alert whose OK button
            // finishes the activity.
            @Override
            public void onError(String error, String sourceName) {
                dismissDialog();
                String message = error;
                // The network-error text is shown as it is. Any other error from
                // PaymentDetailsCommit is replaced by the generic unable-to-cancel message.
                if (!error.equalsIgnoreCase(context.getString(R.string.network_error))) {
                    if (sourceName.equalsIgnoreCase("PaymentDetailsCommit")) {
                        message = context.getString(R.string.unable_tocancel);
                    }
                }
                showErrorDialog(context, message);
            }
        };
    }

    /*add payment to booking */
    private void addPaymentToBooking(String amount, String parentpaymentKey) {
        // Posts a refund payment of the given amount, linked to the parent payment key. The body
        // looks like {request:{paymentMethodCode, amount, accountTransactionCode,
        // parentPaymentKey}}, and the listener runs commitBooking when the response arrives.
        displayDialog(context);
        JSONObject jsonObject = new JSONObject();
        try {

            JSONObject object = new JSONObject();
            object.put("paymentMethodCode", "CS");
            object.put("amount", amount);
            object.put("accountTransactionCode", "CS");
            object.put("parentPaymentKey", parentpaymentKey);

            jsonObject.put("request", object);

            apiName = "addPayment";
            String url = CONSTATNTS.BASE_URL + "/Booking/Payment/Refunds";
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, jsonObject, "Post", context, listener, "paymentDetails", "addPayment");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * GET request with no body. The balance-due detail type makes the response carry the breakdown
     * and payments that the balance branch reads.
     */
    private void callBalanceDueAPI() {
        apiName = "balance";
        String CHECKIN_SEAT_DETAILS_URL = CONSTATNTS.GET_PASSENGER_DETAILS + "?bookingDetailsType=BalanceDue";
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(CHECKIN_SEAT_DETAILS_URL, null, "GET", context, listener, "payment", "balance");
    }

    private void commitBooking() {
        // createdDate uses the device's local time in minutes precision, for example 14:05 gives
        // ...T14:05.
        SimpleDateFormat sdfs = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm");
        String currentDateTime = sdfs.format(new Date());
        JSONObject bookingQueries = null;
        try {
            // The JSON is created inside try, so if a put fails, the commit is still sent with
            // whatever fields were set before the failure.
            bookingQueries = new JSONObject();
            JSONArray data = new JSONArray();
            JSONObject queries = new JSONObject();
            bookingQueries.put("type", "Default");
            bookingQueries.put("text", "");
            bookingQueries.put("createdDate", currentDateTime);
            bookingQueries.put("receivedBy", "Android");
            bookingQueries.put("restrictionOverride", false);
            bookingQueries.put("notifyContacts", true);

        } catch (Exception e) {
            e.printStackTrace();
        }
        apiName = "PaymentDetailsCommit";
        // The commit result comes back as PaymentDetailsCommit. That branch ends the flow by
        // returning to the menu or finishing with result code 3.
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(CONSTATNTS.COMMIT_BOOKING, bookingQueries, "Post", context, listener, "ModifyFlight", "PaymentDetailsCommit");

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.flightsummary_adapter, parent, false);

        return new ViewHolder(v);
    }

    /**
     * Fills one journey row and wires its listeners. The fields it writes (positionSelected,
     * tripType, edit_departure_date_str) are shared, so after a full pass they hold the values of
     * the last row bound.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Holders are recycled, so the visible case must restore full-width layout params.
        // Otherwise a row shrunk for Irop would stay at zero size when reused.
        if(isIrop){
            if(iropjrnypos==1&&position==1){
                holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
            }else if(iropjrnypos==2&&position==0){
                holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
            }else {
                holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            }
        }

        positionSelected = position;
        // The ModifyFlight screen offers the change and cancel radio buttons; every other caller
        // shows only the modify link.
        if ("ModifyFlight".equalsIgnoreCase(previousScreen)) {
            radioGroup.setVisibility(View.VISIBLE);
            holder.changeFlight.setVisibility(View.VISIBLE);
            holder.cancelFlight.setVisibility(View.VISIBLE);
            holder.modifyFlight.setVisibility(View.GONE);
        } else {
            radioGroup.setVisibility(View.GONE);
            holder.changeFlight.setVisibility(View.GONE);
            holder.cancelFlight.setVisibility(View.GONE);
            holder.modifyFlight.setVisibility(View.VISIBLE);
        }


        holder.departurehint.setVisibility(View.VISIBLE);
        // Headings: one journey is labelled departure. With two journeys, row 1 is labelled return
        // when journey 0 starts where journey 1 ends, with ist and saw treated as a match in
        // either order.
        if (journeys.size() == 1) {
            holder.headingTxtVw.setText(context.getString(R.string.departure));
            holder.departurehint.setText(context.getString(R.string.departure));
        } else if (journeys.size() == 2) {

            for (int i = 0; i < journeys.size(); i++) {
                if (journeys.get(0).designator.origin.equalsIgnoreCase(journeys.get(1).designator.destination) || (journeys.get(0).designator.origin.equalsIgnoreCase("ist") && journeys.get(1).designator.destination.equalsIgnoreCase("saw")) || (journeys.get(0).designator.origin.equalsIgnoreCase("saw") && journeys.get(1).designator.destination.equalsIgnoreCase("ist"))) {
                    if (position == 0) {
                        holder.headingTxtVw.setText(context.getString(R.string.departure));
                        holder.departurehint.setText(context.getString(R.string.departure));
                    } else {
                        holder.headingTxtVw.setText(context.getString(R.string.returntxt));
                        holder.departurehint.setText(context.getString(R.string.returntxt));
                    }
                } else {
                    if (position == 0) {
                        holder.headingTxtVw.setText(context.getString(R.string.departure));
                        holder.departurehint.setText(context.getString(R.string.departure));
                    } else {
                        holder.headingTxtVw.setText(context.getString(R.string.departure));
                        holder.departurehint.setText(context.getString(R.string.departure));
                    }
                }
            }
        }

        holder.fromStationCode.setTypeface(AppController.mediumFont);
        holder.toStationCode.setTypeface(AppController.mediumFont);
        holder.departTime.setTypeface(AppController.mediumFont);
        holder.arrivalTime.setTypeface(AppController.mediumFont);
        holder.fare.setTypeface(AppController.mediumFont);


        holder.flightNo.setTypeface(AppController.regularFont);
        holder.traveTime.setTypeface(AppController.regularFont);

        holder.departure_time.setTypeface(AppController.regularFont);
        holder.arrival_time.setTypeface(AppController.regularFont);

        holder.first_flight_from_station_code.setTypeface(AppController.mediumFont);
        holder.first_flight_to_station_code.setTypeface(AppController.mediumFont);
        holder.from_date.setTypeface(AppController.mediumFont);
        holder.to_date.setTypeface(AppController.mediumFont);
        holder.prodctclsnme.setTypeface(AppController.regularFont);
        holder.modifyFlight.setTypeface(AppController.mediumFont);


        // The time part comes from the text after the last T. A departure ending in T13:45:00
        // gives parts 13, 45 and 00, shown as 13:45.
        final Journeys journeyDetails = journeys.get(position);
        String[] departureArray = journeyDetails.designator.departure.split("T");
        String deparTime = departureArray[departureArray.length - 1];
        String[] arrivalArray = journeyDetails.designator.arrival.split("T");
        String arrivalTime = arrivalArray[arrivalArray.length - 1];


        final String[] parts = deparTime.split(":");
        final String[] parts2 = arrivalTime.split(":");
        holder.departTime.setText(parts[0] + ":" + parts[1]);
        holder.arrivalTime.setText(parts2[0] + ":" + parts2[1]);

        holder.first_flight_from_station_code.setText(journeyDetails.designator.origin);
        holder.first_flight_to_station_code.setText(journeyDetails.designator.destination);

        holder.from_date.setText(Utils.getDepDayFormatAdapter(journeyDetails.designator.departure, "", context));
        holder.to_date.setText(Utils.getDepDayFormatAdapter(journeyDetails.designator.arrival, "", context));

        holder.departure_time.setText(parts[0] + ":" + parts[1]);
        holder.arrival_time.setText(parts2[0] + ":" + parts2[1]);

        // Each fare with a product class overwrites the label, so the last such fare across all
        // segments decides it. EL, EE, EV and BU have their own labels, and any other code shows
        // premium economy.
        for (int i = 0; i < journeys.get(position).segments.size(); i++) {
            if (journeys.get(position).segments.get(i).fares != null && journeys.get(position).segments.get(i).fares.size() > 0) {
                for (int i2 = 0; i2 < journeys.get(position).segments.get(i).fares.size(); i2++) {
                    if (journeys.get(position).segments.get(i).fares.get(i2).productClass != null) {
                        Utils.e("TAG", "teen-class-->: " + journeys.get(position).segments.get(i).fares.get(i2).productClass);
                        switch (journeys.get(position).segments.get(i).fares.get(i2).productClass) {

                            case "EL":
                                holder.prodctclsnme.setText(context.getString(R.string.economy) + " " + context.getString(R.string.light));
                                break;
                            case "EE":
                                holder.prodctclsnme.setText(context.getString(R.string.economy) + " " + context.getString(R.string.extra));
                                break;
                            case "EV":
                                holder.prodctclsnme.setText(context.getString(R.string.economy) + " " + context.getString(R.string.value));
                                break;
                            case "BU":
                                holder.prodctclsnme.setText(context.getString(R.string.bussiness));
                                break;
                            default:
                                holder.prodctclsnme.setText(context.getString(R.string.premiumeconomy));
                        }
                    }
                }
            }

        }


        // City names are looked up in the local database from the station codes.
        String frmAirport = databaseHelper.getcityname(journeyDetails.designator.origin);
        holder.editfrm.setText(frmAirport);

        // The date field shows dd MMM yyyy built from the yyyy-MM-dd part. For example, day 07 in
        // March gives "07 Mar" plus the year. The same text without locale change is kept in
        // edit_departure_date_str.
        String depdateNew[] = journeyDetails.designator.departure.split("T");
        String depdate[] = depdateNew[0].split("-");
        holder.edit_departure_date.setText(Utils.changeDateLocale(depdate[2] + ' ' + getMonth(depdateNew[0]) + ' ' + depdate[0]));

        edit_departure_date_str = depdate[2] + ' ' + getMonth(depdateNew[0]) + ' ' + depdate[0];


        String toAirport = databaseHelper.getcityname(journeyDetails.designator.destination);
        holder.edit_to.setText(toAirport);


        // One journey is OneWay. Two journeys are Round Trip when the second exactly reverses the
        // first (or the ist/saw pairing applies), and multiway otherwise. Any other count leaves
        // tripType as it was.
        if (journeys.size() == 1) {
            tripType = "OneWay";
        } else if (journeys.size() == 2) {
            if ((journeys.get(0).designator.origin.equalsIgnoreCase(journeys.get(1).designator.destination) && journeys.get(0).designator.destination.equalsIgnoreCase(journeys.get(1).designator.origin)) || (journeys.get(0).designator.origin.equalsIgnoreCase("ist") && journeys.get(1).designator.destination.equalsIgnoreCase("saw")) || (journeys.get(0).designator.origin.equalsIgnoreCase("saw") && journeys.get(1).designator.destination.equalsIgnoreCase("ist"))) {
                tripType = "Round Trip";
            } else {
                tripType = "multiway";
            }
        }
        /* Implementation for OneWay Trip Types*/
        if ("OneWay".equalsIgnoreCase(tripType)) {

            loadchild(holder, position, journeyDetails);
            holder.child_layout.setVisibility(View.GONE);
            holder.dropdownimg.animate().rotation(360).start();

        } else {
            holder.child_layout.setVisibility(View.GONE);
        }

        // Tapping the header toggles the details and turns the arrow to 180 or 360 degrees.
        // loadchild runs again after each toggle, and it clears its containers first so views are
        // not duplicated.
        holder.flight_parent.setOnClickListener(v -> {
            if (holder.child_layout.getVisibility() == View.VISIBLE) {
                holder.child_layout.setVisibility(View.GONE);
                holder.dropdownimg.animate().rotation(360).start();
                context.ctaClick("Expand Flight Details", "Modify Flight","Fare Types/Trip Details Screen");
            } else if (holder.child_layout.getVisibility() == View.GONE) {
                holder.modifyFlight.setVisibility(View.GONE);
                holder.child_layout.setVisibility(View.VISIBLE);
                holder.dropdownimg.animate().rotation(180).start();
                context.ctaClick("Close Flight Details", "Modify Flight","Fare Types/Trip Details Screen");
            }
            loadchild(holder, position, journeyDetails);
        });

        // The tag carries the row position into the shared listener. For a one-way trip and for
        // rows after the first, the link goes back; row 0 of a longer trip opens a new search.
        holder.modifyFlight.setTag(position);
        holder.modifyFlight.setOnClickListener(v -> {

            if ("OneWay".equalsIgnoreCase(tripType)) {
                context.onBackPressed();
            } else {
                if ((int) v.getTag() == 0) {
                    Intent intent = new Intent(context, FlightSearchResultsActivity.class);
                    intent.putExtra("fromSector", fromStation);
                    intent.putExtra("toSector", toStation);
                    intent.putExtra("type", flightSelectionType);
                    intent.putExtra("fragmentType", tripType);
                    intent.putExtra("startDate", startDate);
                    intent.putExtra("jsonresponse", jsonResp);
                    intent.putExtra("lowfarejsonresponse", lowfareResp);
                    intent.putExtra("adultcount", adultCount);
                    intent.putExtra("duoseatcount", duoSeatCount);
                    intent.putExtra("childcount", childCount);
                    intent.putExtra("infantcount", infantcount);
                    intent.putExtra("from", "flightsummary");
                    context.startActivity(intent);
                } else {
                    context.onBackPressed();
                }
            }
            context.ctaClick("Modify FLight", "Modify Flight","Fare Types/Trip Details Screen");
        });

        // Only records which row's destination was tapped.
        holder.edit_to.setOnClickListener(v -> {
            mSelectedItem = position;
            context.ctaClick("Edit To", "Modify Flight","Fare Types/Trip Details Screen");
        });

        // Copies the row's station names and codes into the adapter fields before opening the
        // calendar, because moveToCalender reads them from those fields.
        holder.departure_date_rl.setOnClickListener(v -> {
            Utils.d("TAG", "onBindViewHolder() called with: holder = [" + holder + "], position = [" + position + "]");
            mSelectedItem = position;
            from = holder.editfrm.getText().toString();
            to = holder.edit_to.getText().toString();
            fromSectorCode = holder.first_flight_from_station_code.getText().toString().trim();
            tosectorCode = holder.first_flight_to_station_code.getText().toString().trim();
            String to_date = "";
            try {
                to_date = holder.edit_departure_date.getText().toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            moveToCalender(edit_departure_date_str, position, to_date);
            context.ctaClick("Edit Departure Date", "Modify Flight","Fare Types/Trip Details Screen");
        });
        holder.tohint.setText("");
        holder.changeFlight.setTag(position);
        holder.cancelFlight.setTag(position);
        // Change-flight checks run in order: the departure must not be in the past, then it must
        // not fall inside the 8-hour window for the first fare's class, then the activity's
        // getDate must accept it. Each failure unchecks the button and clears this journey's flag.
        holder.changeFlight.setOnClickListener(v -> {
            isModifyClicked++;
            context.displayButtons(position);
            Utils.count++;
            if(!isIrop)
                context.searchFlights.setText(R.string.searchflights);

            isDateValidated = validateDate(journeys.get(position).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc);
            if (!isDateValidated) {
                Toast.makeText(context, R.string.date_wrong, Toast.LENGTH_LONG).show();
                holder.changeFlight.setChecked(false);

                if (position == 0) {
                    jrny_check1 = false;
                } else if (position == 1) {
                    jrny_check2 = false;
                }
            } else {
                // Searches for the journey whose departure date equals the converted date text and
                // takes that journey's UTC departure time.
                String jdep = Utils.parseDateToddMMyyyy(edit_departure_date_str, "dd MMM yyyy");
                String typeofFare = "";
                for (int j = 0; j < journeys.size(); j++) {
                    String[] dates = journeys.get(j).designator.departure.split("T");
                    if (dates[0].equalsIgnoreCase(jdep)) {
                        jdep = journeys.get(j).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc;
                    }
                }
                String date = journeys.get(position).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc;
                typeofFare = journeys.get(position).segments.get(0).fares.get(0).productClass;
                // Reset first because printHoursDifference only assigns this flag for economy
                // classes. A BU fare would otherwise keep a value left over from an earlier check.
                isWithin8Hrs = false;
                printHoursDifference(date, typeofFare);

                if (isWithin8Hrs) {
                    isAllow = false;
                    holder.changeFlight.setChecked(false);
                    if (position == 0) {
                        jrny_check1 = false;
                    } else if (position == 1) {
                        jrny_check2 = false;
                    }
                    Toast.makeText(context, context.getString(R.string.cancel_8hrs), Toast.LENGTH_LONG).show();
                    return;
                } else {
                    // Passing every check makes this row the remembered change button, shows the
                    // search button and clears any checked cancel button. It then marks this
                    // journey for change and makes sure the change layout is shown and checked.
                    if (context.getDate(date)) {
                        prevChnagFghtVw = holder.changeFlight;
                        context.searchFlights.setVisibility(View.VISIBLE);
                        if (prevCanclFghtVw != null) {
                            if (prevCanclFghtVw.isChecked()) {
                                prevCanclFghtVw.setChecked(false);
                            }
                        }
                        if (holder.cancelFlight.isChecked()) {
                            holder.cancelFlight.setChecked(false);
                        }
                        if (position == 0) {
                            jrny_check1 = true;
                        } else if (position == 1) {
                            jrny_check2 = true;
                        }

                        if (holder.changeFlightLayout.getVisibility() == View.VISIBLE) {
                            if (!holder.changeFlight.isChecked()) {
                                holder.changeFlight.setChecked(true);
                                if (position == 0) {
                                    jrny_check1 = true;
                                } else if (position == 1) {
                                    jrny_check2 = true;
                                }
                            }
                        } else {
                            holder.changeFlightLayout.setVisibility(View.VISIBLE);
                            holder.changeFlight.setChecked(true);
                        }
                    } else {
                        holder.changeFlight.setChecked(false);
                        if (position == 0) {
                            jrny_check1 = false;
                        } else if (position == 1) {
                            jrny_check2 = false;
                        }
                        Toast.makeText(context, context.getString(R.string.date_wrong), Toast.LENGTH_LONG).show();
                        return;
                    }
                }
            }
            context.ctaClick("Change FLight", "Modify Flight","Fare Types/Trip Details Screen");
            // Cleared so that later binds stop hiding the change layout.
            hideChangeLayout = false;
        });

        // Cancel click: Utils.count is decremented but not below zero. hideChangeLayout is set and
        // the whole list rebinds, so every row hides its change layout and unchecks its change
        // button.
        holder.cancelFlight.setOnClickListener(v -> {
            isModifyClicked++;
            context.displayButtons(position);
            if (Utils.count > 0) {
                Utils.count--;
            }
            hideChangeLayout = true;
            if (position == 0) {
                jrny_check1 = false;
            } else if (position == 1) {
                jrny_check2 = false;
            }
            cancelFlightActions(holder, position);
            context.ctaClick("Cancel Flight", "Modify Flight","Fare Types/Trip Details Screen");
            notifyDataSetChanged();
        });

        //************************ For Irop Flights ****************************//

        if(isIrop){
            holder.cancelFlight.setVisibility(View.GONE);
        }

        // For Irop journey 1 or 2, the modify link is hidden and the details are built but
        // collapsed.
        if(isIrop){
            if(iropjrnypos == 1 || iropjrnypos == 2){
                holder.modifyFlight.setVisibility(View.GONE);
                holder.child_layout.setVisibility(View.GONE);
                holder.dropdownimg.animate().rotation(360).start();
                loadchild(holder, position, journeyDetails);
            }

        }

        // Runs last so it overrides the change layout state set earlier in this bind.
        if (hideChangeLayout) {
            holder.changeFlightLayout.setVisibility(View.GONE);
            holder.changeFlight.setChecked(false);
        }


    }

    /**
     * Prepares a cancellation for the tapped row. It unchecks change buttons, records the fare
     * data and journey count, and runs the date and hour checks. The results are left in
     * isDateValidated, the isWithin flags and isAllow.
     */
    @SuppressLint("SetTextI18n")
    private void cancelFlightActions(ViewHolder holder, int position) {
        prevCanclFghtVw = holder.cancelFlight;
        context.searchFlights.setText(R.string.cancel_flight);
        if (prevChnagFghtVw != null) {
            if (prevChnagFghtVw.isChecked()) {
                prevChnagFghtVw.setChecked(false);
            }
        }
        if (holder.changeFlight.isChecked()) {
            holder.changeFlight.setChecked(false);
            if (position == 0) {
                jrny_check1 = false;
            } else if (position == 1) {
                jrny_check2 = false;
            }
        }
        String date = "";
        // Every fare with a product class overwrites both values, so the last such fare in the
        // journey wins.
        for (int i = 0; i < journeys.get(position).segments.size(); i++) {
            if (journeys.get(position).segments.get(i).fares != null && journeys.get(position).segments.get(i).fares.size() > 0) {
                for (int i2 = 0; i2 < journeys.get(position).segments.get(i).fares.size(); i2++) {
                    if (journeys.get(position).segments.get(i).fares.get(i2).productClass != null) {
                        economyType = journeys.get(position).segments.get(i).fares.get(i2).productClass;
                        fareBasisCode = journeys.get(position).segments.get(i).fares.get(i2).fareBasisCode;

                    }
                }
            }
        }


        totalJourneysSize = journeys.size();
        if (journeys.size() == 2) {
            // On a return trip, cancelling the return leg first checks the outbound departure. If
            // the outbound is 24 hours or more away, the return departure is checked using the
            // outbound's fare class. Otherwise the cancel is blocked with a toast, and the flags
            // keep the outbound's values.
            if (journeys.get(0).designator.origin.equalsIgnoreCase(journeys.get(1).designator.destination)) {
                if (position == 1) {
                    date = journeys.get(0).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc;
                    String typeofFare = journeys.get(0).segments.get(0).fares.get(0).productClass;
                    isDateValidated = validateDate(date);
                    printHoursDifference(date, typeofFare);

                    if (!isWithin24Hrs) {
                        isAllow = true;
                        printHoursDifference(journeys.get(position).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc, journeys.get(0).segments.get(0).fares.get(0).productClass);
                    } else {
                        isAllow = false;
                        Toast.makeText(context, context.getString(R.string.cancel_jrny), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    date = journeys.get(position).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc;
                    String typeofFare = journeys.get(position).segments.get(0).fares.get(0).productClass;
                    isDateValidated = validateDate(date);
                    printHoursDifference(date, typeofFare);

                }
            } else {
                date = journeys.get(position).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc;
                isDateValidated = validateDate(date);
                printHoursDifference(date, journeys.get(position).segments.get(0).fares.get(0).productClass);
            }
        } else {
            date = journeys.get(position).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc;
            isDateValidated = validateDate(date);
            printHoursDifference(date, journeys.get(position).segments.get(0).fares.get(0).productClass);
        }
    }

    /**
     * Compares a departure time with now converted by Utils.dateToUTC and sets isWithin24Hrs, and
     * for some product classes isWithin3Hrs or isWithin8Hrs. Example: 5 h 30 min ahead gives diff
     * 19,800,000 ms, 0 days and 5 hours, so an EV fare is within 8 hours and a BU fare is not
     * within 3.
     */
    private void printHoursDifference(String date, String productClass) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        Date date3 = new Date();
        try {
            date3 = Utils.dateToUTC(date3);
            // The pattern ends at seconds, so a trailing Z in the input is ignored and the text is
            // read in the default time zone. If parsing fails, the exception is caught and every
            // flag keeps its earlier value.
            long diff = simpleDateFormat.parse(date).getTime() - date3.getTime();
            // Integer division truncates toward zero, so a departure 23 hours away, or one that
            // left a few hours ago, gives 0 days and counts as within 24 hours.
            long diffDays = diff / (24 * 60 * 60 * 1000);
            long diffHours = (int) diff / (60 * 60 * 1000) % 24;

            isWithin24Hrs = diffDays < 1;

            // For classes that are neither BU nor one of the listed economy codes, isWithin3Hrs
            // and isWithin8Hrs are not changed.
            if ("BU".equalsIgnoreCase(productClass)) {
                if (isWithin24Hrs) {
                    isWithin3Hrs = diffHours < 3;
                } else {
                    isWithin3Hrs = false;
                }
            }
            if ("EV".equalsIgnoreCase(productClass) || "EC".equalsIgnoreCase(productClass) || "PE".equalsIgnoreCase(productClass) || "EE".equalsIgnoreCase(productClass) || "EL".equalsIgnoreCase(productClass)) {
                if (isWithin24Hrs) {
                    isWithin8Hrs = diffHours < 8;
                    //If Irop then no restrictions
                    if(isIrop){
                        isWithin8Hrs=false;
                    }
                } else {
                    isWithin8Hrs = false;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("InflateParams")
    private void loadchild(ViewHolder holder1, int position, Journeys journey) {

        String date = journey.designator.departure;
        String[] parts = date.split("T");
        String deptTime = parts[parts.length - 1];

        String arrivalDate = journey.designator.arrival;
        String[] arrivalArray = arrivalDate.split("T");
        String arrTime = arrivalArray[arrivalArray.length - 1];

        String[] timeParts = deptTime.split(":");
        String[] arrTimeParts = arrTime.split(":");

        // The date part before the T is turned into a weekday name for both ends.
        String dayname = parts[0];
        String day = getDayFromDate(dayname);

        String arrivaldayname = arrivalArray[0];
        String arrivalDay = getDayFromDate(arrivaldayname);

        holder1.departDay.setText(day);
        holder1.arrivalDay.setText(arrivalDay);
        holder1.fromStationCode.setText(journey.designator.origin);
        holder1.toStationCode.setText(journey.designator.destination);


        final List<Journeys.segments> segmentsList = journeys.get(position).segments;
        holder1.traveTime.setText(printFlightDiff(journey.designator.departure, journey.designator.arrival));
        String stops = journeys.get(position).stops;
        // The stop count comes from the journey's stops text. One marker view is added per stop,
        // after the old markers are removed.
        int stop = Integer.parseInt(stops);
        if (stop > 0) {
            holder1.stopslayoutDynamic.removeAllViews();
            for (int i = 0; i < stop; i++) {
                View stopslayoutDynamic1 = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.stops_layout, null);
                holder1.stopslayoutDynamic.addView(stopslayoutDynamic1);
                holder1.stopCityNames.setVisibility(View.VISIBLE);
            }
            final List<Journeys.segments> segmentsList2 = journeys.get(position).segments;
            StringBuilder data = new StringBuilder("");
            // Stop names are the destinations of the first `stop` segments, joined with no
            // separator. For example, stops "1" with segments A→B and B→C gives "1" + stopat text
            // + "B".
            for (int j = 0; j < stop; j++) {
                data.append(segmentsList.get(j).designator.destination);
            }
            if (stop == 1) {
                holder1.stopCityNames.setText(stops + context.getString(R.string.stopat) + data);
            } else {
                holder1.stopCityNames.setText(stops + context.getString(R.string.stopat) + data);
            }
        } else {
            holder1.stopslayoutDynamic.removeAllViews();
            holder1.stopCityNames.setVisibility(View.GONE);
        }
        // Cleared before adding segment views so repeated toggles rebuild the list instead of
        // appending to it.
        holder1.flight_child.removeAllViews();
        for (int i = 0; i < segmentsList.size(); i++) {

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.flightsummary_dropdown, null);

            TextView fflghtNo = (TextView) layout.findViewById(R.id.fflightcode);
            TextView fflighttime = (TextView) layout.findViewById(R.id.fflighttime);
            TextView chfrmtime = (TextView) layout.findViewById(R.id.chfrom_time);
            TextView chfrmdate = (TextView) layout.findViewById(R.id.chfrom_date);
            TextView chtotime = (TextView) layout.findViewById(R.id.chto_time);
            TextView chtodate = (TextView) layout.findViewById(R.id.chto_date);

            TextView chfrmstcode = (TextView) layout.findViewById(R.id.chfrmstcode);
            TextView chfrmcity = (TextView) layout.findViewById(R.id.chfrmcity);
            TextView chtostcode = (TextView) layout.findViewById(R.id.chtostcode);
            TextView chfrmterminal = (TextView) layout.findViewById(R.id.chfrmterminal);
            TextView chtoterminal = (TextView) layout.findViewById(R.id.chtoterminal);
            TextView chtocity = (TextView) layout.findViewById(R.id.chtocity);
            TextView connectTexView = (TextView) layout.findViewById(R.id.connectTxVw);
            TextView connectTexView1 = (TextView) layout.findViewById(R.id.connectTxVw1);
            TextView connected_time = (TextView) layout.findViewById(R.id.connected_time);
            LinearLayout connected_layout = (LinearLayout) layout.findViewById(R.id.connected_layout);
            TextView ch_from_city_ArportName = (TextView) layout.findViewById(R.id.chfrmcity_airportname);
            TextView toTextView = (TextView) layout.findViewById(R.id.tocity_airportname);


            ch_from_city_ArportName.setTypeface(AppController.regularFont);
            toTextView.setTypeface(AppController.regularFont);

            fflghtNo.setTypeface(AppController.mediumFont);
            fflighttime.setTypeface(AppController.regularFont);
            chfrmtime.setTypeface(AppController.mediumFont);
            chtotime.setTypeface(AppController.mediumFont);
            chfrmdate.setTypeface(AppController.regularFont);
            chtodate.setTypeface(AppController.regularFont);

            chfrmcity.setTypeface(AppController.regularFont);
            chtocity.setTypeface(AppController.regularFont);
            connectTexView.setTypeface(AppController.regularFont);
            connectTexView1.setTypeface(AppController.regularFont);
            // The app language takes priority over the device language. Arabic puts the flight
            // number at the end and the duration at the start.
            if (Utils.languagelocale != null) {

                if (Utils.languagelocale.equals("ar")) {
                    fflghtNo.setGravity(Gravity.END);
                    fflighttime.setGravity(Gravity.START);

                } else {
                    fflghtNo.setGravity(Gravity.START);
                    fflighttime.setGravity(Gravity.CENTER);

                }

            } else if (Utils.devicelocale != null) {
                if (Utils.devicelocale.equals("ar")) {
                    fflghtNo.setGravity(Gravity.END);
                    fflighttime.setGravity(Gravity.START);

                } else {
                    fflghtNo.setGravity(Gravity.START);
                    fflighttime.setGravity(Gravity.CENTER);

                }

            }

            Journeys.Designator chDetails = segmentsList.get(i).designator;


            String origin = databaseHelper.getcityname(chDetails.origin);
            String destination = databaseHelper.getcityname(chDetails.destination);
            String fromAirportName = databaseHelper.getFullCouName(chDetails.origin);
            String toAtportName = databaseHelper.getFullCouName(chDetails.destination);

            chfrmcity.setText(origin);
            chtocity.setText(destination);
            ch_from_city_ArportName.setText(fromAirportName);
            toTextView.setText(toAtportName);


            // Segment times come from the text after T, keeping hours and minutes.
            String array[] = chDetails.arrival.split("T");
            String arrivalTime[] = array[1].split(":");
            String[] array1 = chDetails.departure.split("T");
            String departTime[] = array1[1].split(":");
            chfrmtime.setText(departTime[0] + ":" + departTime[1]);

            chtotime.setText(arrivalTime[0] + ":" + arrivalTime[1]);

            chfrmdate.setText(Utils.getDepDayFormatAdapter(chDetails.departure, "", context));
            chtodate.setText(Utils.getDepDayFormatAdapter(chDetails.arrival, "", context));
            chfrmstcode.setText(chDetails.origin);
            chtostcode.setText(chDetails.destination);

            Journeys.Identifier flightDetails = segmentsList.get(i).identifier;
            fflghtNo.setText(flightDetails.carrierCode + flightDetails.identifier);

            connectTexView.setText(context.getString(R.string.connectext));
            connectTexView1.setText(toAtportName);


            // Flight time uses the UTC times of the first leg, whose pattern includes the trailing
            // Z.
            fflighttime.setText(Utils.printTimeDifferences(segmentsList.get(i).legsArray.get(0).legInfo.departureTimeUtc, segmentsList.get(i).legsArray.get(0).legInfo.arrivalTimeUtc, "yyyy-MM-dd'T'HH:mm:ss'Z'"));
            if (segmentsList.get(i).legsArray.get(0).legInfo.departureTerminal != null && !segmentsList.get(i).legsArray.get(0).legInfo.departureTerminal.isEmpty()) {
                chfrmterminal.setText(context.getString(R.string.terminal) + ": " + segmentsList.get(i).legsArray.get(0).legInfo.departureTerminal);
                chfrmterminal.setVisibility(View.VISIBLE);
            } else {
                chfrmterminal.setVisibility(View.GONE);
            }
            if (segmentsList.get(i).legsArray.get(0).legInfo.arrivalTerminal != null && !segmentsList.get(i).legsArray.get(0).legInfo.arrivalTerminal.isEmpty()) {
                chtoterminal.setText(context.getString(R.string.terminal) + ": " + segmentsList.get(i).legsArray.get(0).legInfo.arrivalTerminal);
                chtoterminal.setVisibility(View.VISIBLE);
            } else {
                chtoterminal.setVisibility(View.GONE);
            }

            // The last segment has no connection. Every other segment shows the gap from its first
            // leg's arrival to the next segment's first-leg departure.
            if (i == segmentsList.size() - 1) {
                connected_layout.setVisibility(View.GONE);
            } else {
                connected_layout.setVisibility(View.VISIBLE);
                connected_time.setText(Utils.printTimeDifferences(segmentsList.get(i).legsArray.get(0).legInfo.arrivalTimeUtc, segmentsList.get(i + 1).legsArray.get(0).legInfo.departureTimeUtc, "yyyy-MM-dd'T'HH:mm:ss'Z'"));
            }

            holder1.flight_child.addView(layout);
        }
    }


    @Override
    public int getItemCount() {
        // One row per journey, including Irop rows shrunk to zero size.
        return journeys.size();
    }

    /**
     * Returns the full weekday name in the default locale for a yyyy-MM-dd date, or an empty
     * string if parsing fails.
     */
    private String getDayFromDate(String dateString) {
        String dayOfWeek = "";
        SimpleDateFormat simpleDateformat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = simpleDateformat.parse(dateString);
            SimpleDateFormat simpleDateformat1 = new SimpleDateFormat("EEEE");
            dayOfWeek = simpleDateformat1.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dayOfWeek;
    }

    // function to print difference in
    // date and time
    private static String printFlightDiff(String date1, String date2) {
//date format
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        // Formats the gap between two local date-time strings. For example, 2 h 5 min gives "2 hrs
        // 5 mins", 1 day 3 h gives "1 days 3 hrs 0 mins", and 40 min gives "40 mins". It returns
        // null if either string cannot be parsed.
        String returnTime = null;
        Date timeINUTC1 = null;
        Date timeINUTC2 = null;
        try {
            timeINUTC1 = sdf.parse(date1);
            timeINUTC2 = sdf.parse(date2);


            long difference = timeINUTC2.getTime() - timeINUTC1.getTime();

            // Minutes and hours are taken modulo their larger unit, so only the leftover part
            // shows next to days or hours.
            long diffMinutes = difference / (60 * 1000) % 60;
            long diffHours = difference / (60 * 60 * 1000) % 24;
            long diffDays = difference / (24 * 60 * 60 * 1000);
            if (diffDays > 0) {
                returnTime = diffDays + " days " + diffHours + " hrs " + diffMinutes + " mins";
            } else if (diffHours > 0) {
                returnTime = diffHours + " hrs " + diffMinutes + " mins";
            } else if (!(diffHours > 0)) {
                returnTime = diffMinutes + " mins";
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        return returnTime;
    }


    /**
     * Opens the date picker for one journey with request code 2, so the activity receives the
     * chosen date in onActivityResult. Nothing opens unless a destination name was captured; in
     * that case a toast asks for one.
     */
    private void moveToCalender(String jrnydate, int journeypos, String dep_date) {
        Utils.e("TAG", "moveToCalender:curSelDate--> " + dep_date);
        if (to != null && to.length() > 0) {
            Utils.e("TAG", "moveToCalender:jrnydate---> " + jrnydate);
            Intent intent = new Intent(context, DateSelectActivty.class);
            intent.putExtra("origin", fromSectorCode);
            intent.putExtra("destination", tosectorCode);
            intent.putExtra("travelType", tripType);

            // Round trips are sent as travel type oneway with journey type twoway; all other trip
            // types are sent as oneway.
            intent.putExtra("jouneyType", "oneway");
            if (tripType.equalsIgnoreCase("Round Trip")) {
                intent.putExtra("travelType", "oneway");
                intent.putExtra("jouneyType", "twoway");
            }
            intent.putExtra("previousScreen", context.previousScreen);
            // Row 0 sends the second journey's date, or modify_jrny_date2 if one was already
            // chosen, as depseldate in dd MMM yyyy form. Row 1 does the same with the first
            // journey and modify_jrny_date1, and also sets modifysecond.
            if (journeypos == 0) {
                if (journeys.size() > 1) {
                    String deta[] = journeys.get(1).designator.departure.split("T");
                    String jdep[] = deta[0].split("-");

                    String depdate = jdep[2] + ' ' + getMonth(deta[0]) + ' ' + jdep[0];

                    Utils.e("TAG", "moveToCalender:jdep---> " + depdate);
                    Utils.e("TAG", "moveToCalender:modify_jrny_date2---> " + modify_jrny_date2);
                    if (TextUtils.isEmpty(modify_jrny_date2)) {
                        intent.putExtra("depseldate", depdate);
                    } else {
                        String conv_str_date_dd_mm_yyy = Utils.convertToDate("yyyy-MM-dd", "dd MMM yyyy", modify_jrny_date2);
                        intent.putExtra("depseldate", conv_str_date_dd_mm_yyy);
                    }
                }

            } else if (journeypos == 1) {
                String deta[] = journeys.get(0).designator.departure.split("T");
                String jdep[] = deta[0].split("-");

                String depdate = jdep[2] + ' ' + getMonth(deta[0]) + ' ' + jdep[0];
                if (TextUtils.isEmpty(modify_jrny_date1)) {
                    intent.putExtra("depseldate", depdate);
                } else {
                    Date date = null;
                    try {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                        date = sdf.parse(modify_jrny_date1);
                        SimpleDateFormat simpleformate = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
                        String str_date_dd_MMMM_yyyy = simpleformate.format(date);
                        intent.putExtra("depseldate", str_date_dd_MMMM_yyyy);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                intent.putExtra("modifysecond", true);
            }
            // iropDate is the raw departure of the tapped journey. iropSelDate is the row's shown
            // date converted to yyyy-MM-dd, and it is sent whenever that text is present, not only
            // for Irop.
            intent.putExtra("fromIrop", isIrop);
            try {
                String iropDate = null;
                if (isIrop) {
                    if (journeypos == 0) {
                        iropDate = journeys.get(0).designator.departure;
                    } else if (journeypos == 1) {
                        iropDate = journeys.get(1).designator.departure;
                    }

                    intent.putExtra("iropDate", iropDate);
                    if (dep_date != null && !TextUtils.isEmpty(dep_date)) {
                        dep_date = Utils.changeDateformat(dep_date, "dd MMM yyyy", "yyyy-MM-dd", Utils.languagelocale);
                        intent.putExtra("iropSelDate", dep_date);
                    }

                }else if(dep_date!=null&&!TextUtils.isEmpty(dep_date)){
                    dep_date=Utils.changeDateformat(dep_date,"dd MMM yyyy","yyyy-MM-dd",Utils.languagelocale);
                    intent.putExtra("iropSelDate",dep_date);
                }

            }catch(Exception e){
                e.printStackTrace();
            }
            context.startActivityForResult(intent, 2);


        }else {
            Toast.makeText(context, "Please enter destination", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Written during each bind and read by the change and date listeners, so it holds the date of
     * the most recently bound row.
     */
    String edit_departure_date_str = "";

    /**
     * Full-screen, non-cancellable progress dialog with a rotating image. The text and cancel
     * views are hidden. A new dialog replaces the reference held in the dialog field.
     */
    private void displayDialog(Context context) {
        dialog = new Dialog(context, R.style.AppTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.activity_search_flight_animation);
        dialog.setCancelable(false);
        TextView textView = (TextView) dialog.findViewById(R.id.search_flights);


        LinearLayout cancel_layout = (LinearLayout) dialog.findViewById(R.id.cancel_layout);
        cancel_layout.setVisibility(View.GONE);

        ImageView image = (ImageView) dialog.findViewById(R.id.imgvw1);
        textView.setVisibility(View.GONE);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.rotate_clockwise);
        image.startAnimation(animation);

        dialog.show();

    }

    /**
     * Expects displayDialog to have run first, since the field starts as null.
     */
    private void dismissDialog() {
        dialog.dismiss();
    }

    /**
     * Cannot be dismissed by tapping outside. OK closes the dialog and finishes the hosting
     * activity.
     */
    private void showErrorDialog(Context context, String msg) {
        final AlertDialog.Builder uibuilder = new AlertDialog.Builder(context);
        uibuilder.setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(context.getString(R.string.okbutton), (dialog, id) -> {
                    dialog.dismiss();
                    ((Activity) context).finish();
                });
        uibuilder.create().show();
    }

    /**
     * OK sends a refund payment first when the balance is not zero, then commits; with a zero
     * balance it commits directly. Cancel closes the progress dialog and returns to the menu with
     * a fresh task.
     */
    private void showCancelDialog(String msg, int itemPosition, String amount, String parentPaymentKey) {

        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);


        builder.setMessage(msg);
        builder.setPositiveButton(context.getString(R.string.okbutton), (dialogInterface, which1) -> {
            if (balanceAmount != 0 && balanceAmount != 0.0) {
                addPaymentToBooking(amount, parentPaymentKey);
            } else {
                commitBooking();
            }
        });
        builder.setNegativeButton(context.getString(R.string.cancel), (dialogInterface, which) -> {
            dialogInterface.dismiss();
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            Intent intent = new Intent(context, SliderMenuActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        });
        builder.create().show();
    }


    /**
     * Sends a DELETE with the body {req:{forceRefareForItineraryIntegrity:true,
     * preventReprice:true}} and shows the progress dialog. The response is handled under
     * CancelFlight.
     */
    private void callCancelFlightAPI(String url) {
        JSONObject obj = new JSONObject();
        try {
            JSONObject object = new JSONObject();
            object.put("forceRefareForItineraryIntegrity", true);
            object.put("preventReprice", true);
            obj.put("req", object);
        } catch (Exception e) {
            e.printStackTrace();
        }

        displayDialog(context);
        apiName = "CancelFlight";
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, obj, "DELETE", context, listener, "ModifyFlight", "CancelFlight");
    }

    /**
     * Starts the delete chain. With two journeys it deletes journeyKey1 and sets
     * isFirstApiCancellled so the listener then deletes journeyKey2. With one journey it sends a
     * single delete, and any other count sends nothing. Without a connection only a toast is
     * shown.
     */
    private void cancelActions() {
        if (totalJourneysSize == 2) {
            journeyKey1 = journeys.get(0).journeyKey;
            journeyKey2 = journeys.get(1).journeyKey;
            url = CONSTATNTS.BASE_URL + "/TripDelete?Journeykey=" + journeyKey1;
            isFirstApiCancellled = true;
            if (NetworkUtils.checkInternetConnection(context)) {

                callCancelFlightAPI(url);
            } else {
                Toast.makeText(context, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
            }
        } else if (totalJourneysSize == 1) {
            journeyKey1 = journeys.get(0).journeyKey;
            url = CONSTATNTS.BASE_URL + "/TripDelete?Journeykey=" + journeyKey1;
            if (NetworkUtils.checkInternetConnection(context)) {
                callCancelFlightAPI(url);
            } else {
                Toast.makeText(context, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Returns the English three-letter month for a yyyy-MM-dd date, for example month 03 gives
     * Mar, or an empty string if parsing fails. English is fixed so the text parses back with the
     * English dd MMM yyyy formats in moveToCalender.
     */
    private String getMonth(String input) {
        String mon = "";
        SimpleDateFormat simpleDateformat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        try {
            Date date = simpleDateformat.parse(input);
            SimpleDateFormat simpleDateformat1 = new SimpleDateFormat("MMM", Locale.ENGLISH);
            mon = simpleDateformat1.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mon + "";
    }

    private void showInfantpopUp(String msg) {

        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);

        builder.setMessage(msg);
        builder.setCancelable(false);
        builder.setPositiveButton(context.getString(R.string.okbutton), (dialog, which1) -> {
            dialog.dismiss();
            context.finish();
        });
        builder.create().show();
    }

    /**
     * Returns true when the departure is at or after the current moment converted by
     * Utils.dateToUTC. Adding 0 days keeps the reference at now, so a departure one minute ago
     * fails.
     */
    private boolean validateDate(String date) {
        Date todaydate = new Date();
        Calendar tomarrowCal = Calendar.getInstance();
        tomarrowCal.setTime(todaydate);
        tomarrowCal.add(Calendar.DAY_OF_YEAR, 0);

        Date newDate = new Date(tomarrowCal.getTimeInMillis());
        newDate = Utils.dateToUTC(newDate);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        Date depdate = null;
        try {
            depdate = dateFormat.parse(date);
            System.out.println(todaydate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        boolean isDateValidate = false;
        if (newDate.compareTo(depdate) <= 0) {
            isDateValidate = true;
        }

        return isDateValidate;
    }

    /**
     * Looks up every view of a row once and applies fonts. It also registers the radio group
     * listener that records which row was picked.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        final TextView departure_time, first_flight_from_station_code, first_flight_to_station_code, arrival_time, prodctclsnme, from_date, to_date, amount;
        final LinearLayout flight_child, child_layout, flight_parent;
        final ImageView dropdownimg;
        private final EditText editfrm, edit_to;
        final TextView modifyFlight;
        final LinearLayout stopslayoutDynamic;
        final TextView stopCityNames;
        final RelativeLayout farePriceLayout;
        final LinearLayout flightstopslayout;
        final TextView departDay;
        final TextView arrivalDay;
        final RadioButton changeFlight, cancelFlight;
        final LinearLayout changeFlightLayout;
        final private EditText edit_departure_date;
        final TextView tohint;
        final TextView departurehint;
        final TextView departTime;
        final TextView arrivalTime;
        final TextView stops;
        final RelativeLayout flightFullLayout;
        final TextView fare;
        final TextView flightNo;
        final TextView fromStationCode;
        final TextView toStationCode;
        final TextView traveTime;
        final TextView headingTxtVw;
        RelativeLayout departure_date_rl;

        LinearLayout modify_flight_irop_msg_ll;

        private Activity mActivity;

        ViewHolder(View view) {
            super(view);


            departure_time = (TextView) itemView.findViewById(R.id.departure_time);
            first_flight_from_station_code = (TextView) itemView.findViewById(R.id.first_flight_from_station_code);
            first_flight_to_station_code = (TextView) itemView.findViewById(R.id.first_flight_to_station_code);
            arrival_time = (TextView) itemView.findViewById(R.id.arrival_time);
            prodctclsnme = (TextView) itemView.findViewById(R.id.prodctclsnme);
            from_date = (TextView) itemView.findViewById(R.id.from_date);
            to_date = (TextView) itemView.findViewById(R.id.to_date);
            amount = (TextView) itemView.findViewById(R.id.amount);
            flight_child = (LinearLayout) itemView.findViewById(R.id.flight_child);
            child_layout = (LinearLayout) itemView.findViewById(R.id.child_layout);
            flight_parent = (LinearLayout) itemView.findViewById(R.id.flight_parent);
            dropdownimg = (ImageView) itemView.findViewById(R.id.dropdownimg);
            modifyFlight = (TextView) itemView.findViewById(R.id.modify_flight);
            stopslayoutDynamic = (LinearLayout) itemView.findViewById(R.id.flight_path_layout);
            stopCityNames = (TextView) itemView.findViewById(R.id.stop_citi_names);
            farePriceLayout = (RelativeLayout) itemView.findViewById(R.id.farePriceLayout);
            // The fare price block is always hidden in this adapter.
            farePriceLayout.setVisibility(View.GONE);
            flightstopslayout = (LinearLayout) itemView.findViewById(R.id.mainLayout);
            departDay = (TextView) itemView.findViewById(R.id.departDay);
            arrivalDay = (TextView) itemView.findViewById(R.id.arrivalDay);
            changeFlight = (RadioButton) itemView.findViewById(R.id.change_flight_rb);
            cancelFlight = (RadioButton) itemView.findViewById(R.id.cancel_flight_rb);
            // Also assigned to the adapter-wide radioGroup field, so that field follows the newest
            // holder.
            radioGroup = (RadioGroup) itemView.findViewById(R.id.radio_group);
            changeFlightLayout = (LinearLayout) itemView.findViewById(R.id.change_flight_layout);
            departure_date_rl = (RelativeLayout) view.findViewById(R.id.departure_date_rl);

            flightstopslayout.setBackground(null);
            departDay.setVisibility(View.VISIBLE);
            arrivalDay.setVisibility(View.VISIBLE);


            departTime = (TextView) itemView.findViewById(R.id.departTime);
            arrivalTime = (TextView) itemView.findViewById(R.id.arrivalTime);
            stops = (TextView) itemView.findViewById(R.id.stop_name);
            flightFullLayout = (RelativeLayout) itemView.findViewById(R.id.flight_full_layout);
            fare = (TextView) itemView.findViewById(R.id.regular_price_amount);
            flightNo = (TextView) itemView.findViewById(R.id.flight_no);
            fromStationCode = (TextView) itemView.findViewById(R.id.from_station_code);
            toStationCode = (TextView) itemView.findViewById(R.id.to_station_code);
            traveTime = (TextView) itemView.findViewById(R.id.travel_time);
            headingTxtVw = (TextView) itemView.findViewById(R.id.heading);
            headingTxtVw.setVisibility(View.VISIBLE);
            editfrm = (EditText) itemView.findViewById(R.id.editfrm);
            edit_to = (EditText) itemView.findViewById(R.id.edit_to);
            final TextView frmHint = (TextView) itemView.findViewById(R.id.from_station_code);
            final TextView toHint = (TextView) itemView.findViewById(R.id.to_station_code);
            edit_departure_date = (EditText) itemView.findViewById(R.id.departure_date);
            tohint = (TextView) itemView.findViewById(R.id.tohint);
            departurehint = (TextView) itemView.findViewById(R.id.departurehint);
            modify_flight_irop_msg_ll = (LinearLayout) itemView.findViewById(R.id.modify_flight_irop_msg_ll);

            // Fonts are loaded before the typeface fields of AppController are used below.
            AppController.getInstance().loadFonts();

            editfrm.setTypeface(AppController.mediumFont);
            edit_to.setTypeface(AppController.mediumFont);
            edit_departure_date.setTypeface(AppController.mediumFont);


            changeFlight.setTypeface(AppController.regularFont);
            cancelFlight.setTypeface(AppController.regularFont);
            // Any check change in a row's group stores that group and the row's current adapter
            // position in mSelectedItem.
            radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
                lastCheckedRadioGroup = group; // here's the RadioGroup of that View
                mSelectedItem = getAdapterPosition(); // here's the index of that View
                Utils.e("TAG", "ViewHolder: " + checkedId);
            });

        }
    }
}

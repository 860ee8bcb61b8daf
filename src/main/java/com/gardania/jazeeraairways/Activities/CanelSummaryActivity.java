/*
 * onCreate reads the PNR, the journey list and the balance booking from the extras, builds one
 * listener for every request the screen sends, and fills the figures through setSummary.
 * setSummary leaves refundAmount and parentPaymentKey behind for the confirm button. With a
 * refund, confirm first posts the credit-shell payment; its success sets refundAdded and starts
 * the commit, and the commit's success switches the screen to its cancelled state. Analytics posts
 * share the same listener and are dropped there. Every other exit (cancel, close, continue,
 * hardware back) goes to the home screen with a cleared task.
 */
package com.gardania.jazeeraairways.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.gardania.jazeeraairways.Models.Booking;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.NetworkUtils;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Summary of a journey cancellation in manage booking. The journeys are already deleted from the
 * booking in the session (TripDelete) and "balanceres" is the booking's balance afterwards. The
 * screen shows what was paid, what the cancellation keeps and what goes back as credit. Confirming
 * adds the refund to the booking as a credit-shell payment and commits; leaving without confirming
 * returns to the home screen and the session's changes are dropped with it.
 * <p>
 * Extras: balanceres (booking JSON of the balance), journeylist (the booking's journeys, every one of
 * which the callers delete before opening this screen, whatever jrnytpe and selectedpos they pass:
 * "OneWay" only says the fare is not a round-trip fare, and selectedpos is the row bound last), pnrNum.
 */
public class CanelSummaryActivity extends BaseActivity {
    private TextView pnr_number, pnr_status_test, amount_paid, cancellation_fee, refund_amount, credit_due,
            cancel_name_tv, cancel_email_tv, cancel_phone_tv, cancel_date, cancel_expire_date_tv, cancel_det_tv,
            insurance_cancel_amount, cancel_summary_date_tv, cancel_summary_cancel_shell_tv, cancel_summary_cancel_pay_method_tv,
            cancel_payment_method_tv, cancel_note_credit_tv;
    private LinearLayout cancel_summary_reset_ll, credit_due_layout, cancel_contact_ll, more_than_one_insurance_selected_note;
    private ImageView cancelTicBlink, close, question_toggle;
    private Button confirm_button, cancel_btn, continue_btn;
    private RecyclerView cancel_summary_rv;
    private APIClientListener listener;
    /**
     * Stays null when the balanceres extra is missing or does not parse; setSummary then fills
     * only the PNR, journeys, dates and note.
     */
    private MealsModel balanceModel;
    private List<Journeys> journeys = new ArrayList<>();
    /**
     * parentPaymentKey starts empty so that setSummary's isEmpty check takes the key of the first
     * positive payment. currencyCode is set only by setSummary, once a booking is found.
     */
    private String currencyCode, pnrNum, parentPaymentKey = "";
    /**
     * Set only in setSummary: the negated balance when the balance is negative, otherwise 0.
     */
    private double refundAmount;
    /**
     * Set once the credit-shell payment succeeds, so a confirm pressed again after a failed commit
     * goes straight to the commit without posting the credit a second time.
     */
    private boolean refundAdded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_canel_summary);
        init();

        Intent intent = getIntent();
        pnrNum = intent.getStringExtra("pnrNum");
        // The journeys are assigned before the balance is parsed, so a bad balance string still
        // leaves the journey rows in place. Any failure leaves journeys as the empty list and
        // balanceModel null.
        try {
            List<Journeys> journeyList = (List<Journeys>) intent.getSerializableExtra("journeylist");
            if (journeyList != null) {
                journeys = journeyList;
            }
            balanceModel = new Gson().fromJson(intent.getStringExtra("balanceres"), MealsModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        listener = new APIClientListener() {
            @Override
            public void onSuccessResponse(String response, String apiName) {
                // The analytics calls open no progress dialog, so their answers return before
                // dismissDialog and cannot close the dialog of a pending payment or commit
                // request.
                if (apiName.equalsIgnoreCase("postsiteCore") || apiName.equalsIgnoreCase("siteCoreClearCart")) {
                    return;
                }
                dismissDialog();
                // The refund has to be on the booking before it is committed, so the commit
                // follows the refund's success.
                if ("addPayment".equalsIgnoreCase(apiName)) {
                    refundAdded = true;
                    commitBooking();
                } else if ("PaymentDetailsCommit".equalsIgnoreCase(apiName)) {
                    showCancelled();
                }
            }

            @Override
            public void onError(String error, String apiName) {
                if (apiName.equalsIgnoreCase("postsiteCore") || apiName.equalsIgnoreCase("siteCoreClearCart")) {
                    return;
                }
                dismissDialog();
                // A connectivity error gets only a toast. Any other error shows the
                // unable-to-cancel dialog, logs the error event and sends a clear-cart event.
                if (error.equalsIgnoreCase(getString(R.string.network_error))) {
                    Toast.makeText(CanelSummaryActivity.this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                } else {
                    showErrorDialog(CanelSummaryActivity.this, getString(R.string.unable_tocancel));
                    customPopup("Cancel Summary", "Modify Flight", error);
                    siteCoreClearCart("Cancel Summary");
                }
            }
        };

        setSummary();

        confirm_button.setOnClickListener(v -> {
            // The check is made before choosing the request, so nothing is posted offline and
            // refundAdded stays as it was.
            if (NetworkUtils.checkInternetConnection(this)) {
                // A zero refund has nothing to add, and the booking is committed straight away.
                if (refundAmount > 0 && !refundAdded) {
                    addPaymentToBooking();
                } else {
                    commitBooking();
                }
            } else {
                Toast.makeText(this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
            }
            ctaClick("Confirm", "Cancel Summary", "Modify Flight");
        });
        // Cancel, close and continue all lead home; continue is visible only after a successful
        // commit.
        cancel_btn.setOnClickListener(v -> {
            goHome();
            ctaClick("Cancel", "Cancel Summary", "Modify Flight");
        });
        close.setOnClickListener(v -> {
            goHome();
            ctaClick("Close", "Cancel Summary", "Modify Flight");
        });
        continue_btn.setOnClickListener(v -> {
            goHome();
            ctaClick("Continue", "Cancel Summary", "Modify Flight");
        });
        // Toggles the explanation text that init hides at start.
        question_toggle.setOnClickListener(v ->
                cancel_det_tv.setVisibility(cancel_det_tv.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));

        screenViewEvent("Cancel Summary", "Modify Flight");
        siteCoreViewEvent("Cancel Summary");
    }

    private void init() {
        pnr_number = findViewById(R.id.pnr_number);
        pnr_status_test = findViewById(R.id.pnr_status_test);
        amount_paid = findViewById(R.id.amount_paid);
        cancellation_fee = findViewById(R.id.cancellation_fee);
        refund_amount = findViewById(R.id.refund_amount);
        credit_due = findViewById(R.id.credit_due);
        credit_due_layout = findViewById(R.id.credit_due_layout);
        cancel_name_tv = findViewById(R.id.cancel_name_tv);
        cancel_email_tv = findViewById(R.id.cancel_email_tv);
        cancel_phone_tv = findViewById(R.id.cancel_phone_tv);
        cancel_contact_ll = findViewById(R.id.cancel_contact_ll);
        cancel_date = findViewById(R.id.cancel_date);
        cancel_expire_date_tv = findViewById(R.id.cancel_expire_date_tv);
        cancel_det_tv = findViewById(R.id.cancel_det_tv);
        cancel_note_credit_tv = findViewById(R.id.cancel_note_credit_tv);
        cancel_payment_method_tv = findViewById(R.id.cancel_payment_method_tv);
        insurance_cancel_amount = findViewById(R.id.insurance_cancel_amount);
        more_than_one_insurance_selected_note = findViewById(R.id.more_than_one_insurance_selected_note);
        cancel_summary_reset_ll = findViewById(R.id.cancel_summary_reset_ll);
        cancel_summary_date_tv = findViewById(R.id.cancel_summary_date_tv);
        cancel_summary_cancel_shell_tv = findViewById(R.id.cancel_summary_cancel_shell_tv);
        cancel_summary_cancel_pay_method_tv = findViewById(R.id.cancel_summary_cancel_pay_method_tv);
        cancelTicBlink = findViewById(R.id.cancelTicBlink);
        close = findViewById(R.id.close);
        question_toggle = findViewById(R.id.question_toggle);
        confirm_button = findViewById(R.id.confirm_button);
        cancel_btn = findViewById(R.id.cancel_btn);
        continue_btn = findViewById(R.id.continue_btn);
        cancel_summary_rv = findViewById(R.id.cancel_summary_rv);

        // The post-commit parts (reset panel, blinking tick, continue button) and the explanation
        // text start hidden; showCancelled reveals the first three.
        cancel_summary_reset_ll.setVisibility(View.GONE);
        cancelTicBlink.setVisibility(View.GONE);
        continue_btn.setVisibility(View.GONE);
        cancel_det_tv.setVisibility(View.GONE);
    }

    /**
     * Fills the summary from the balance. Paid is the sum of the booking's payments, what stays
     * charged after the delete is the cancellation fee, and a negative balance is the refund.
     */
    private void setSummary() {
        pnr_number.setText(pnrNum);
        cancel_summary_rv.setLayoutManager(new LinearLayoutManager(this));
        cancel_summary_rv.setAdapter(new CancelledJourneysAdapter(journeys));

        // Both dates use English month names whatever the app language. The expiry is the same day
        // and month one year after today.
        String today = new SimpleDateFormat("dd MMMM yyyy", Locale.ENGLISH).format(new Date());
        cancel_date.setText(today);
        Calendar expiry = Calendar.getInstance();
        expiry.add(Calendar.YEAR, 1);
        cancel_expire_date_tv.setText(new SimpleDateFormat("dd MMMM yyyy", Locale.ENGLISH).format(expiry.getTime()));
        cancel_note_credit_tv.setText(getString(R.string.note) + "\n" + getString(R.string.cancel_booking_note));

        // Without a parsed booking refundAmount stays 0, so confirm commits directly.
        if (balanceModel == null || balanceModel.data == null || balanceModel.data.booking == null) {
            return;
        }
        Booking booking = balanceModel.data.booking;
        // The booking's own currency wins; the app-wide currency is used only when the booking has
        // none.
        currencyCode = !TextUtils.isEmpty(booking.currencyCode) ? booking.currencyCode : Utils.currency;
        // A PNR passed in the extras takes priority over the booking's record locator.
        if (TextUtils.isEmpty(pnrNum)) {
            pnr_number.setText(booking.recordLocator);
        }

        double paid = 0;
        if (booking.payments != null) {
            for (Booking.Payments payment : booking.payments) {
                // Only positive payment amounts count toward paid. The payment method label ends
                // up as the code of the last such payment that has a code.
                if (payment.amounts != null && payment.amounts.amount > 0) {
                    paid = paid + payment.amounts.amount;
                    // The refund goes back against the first payment made on the booking.
                    if (TextUtils.isEmpty(parentPaymentKey)) {
                        parentPaymentKey = payment.paymentKey;
                    }
                    if (!TextUtils.isEmpty(payment.code)) {
                        cancel_payment_method_tv.setText(payment.code);
                    }
                }
            }
        }
        double balance = 0;
        double charged = paid;
        if (booking.breakdown != null) {
            // The authorized balance is preferred when present; without a breakdown the balance
            // stays 0 and everything paid is treated as charged.
            balance = booking.breakdown.authorizedBalanceDue != null ? booking.breakdown.authorizedBalanceDue : booking.breakdown.balanceDue;
            // Example: paid 100 with no totalCharged and a balance of -60 gives charged 40, shown
            // as the fee, and a refund of 60.
            charged = booking.breakdown.totalCharged != null ? booking.breakdown.totalCharged : paid + balance;
        }
        // A positive or zero balance means nothing comes back: the refund is 0 and the credit row
        // is hidden below.
        refundAmount = balance < 0 ? -balance : 0;

        amount_paid.setText(price(paid));
        // A negative charge is shown as a fee of 0.
        cancellation_fee.setText(price(Math.max(0, charged)));
        refund_amount.setText(price(refundAmount));
        credit_due.setText(price(refundAmount));
        credit_due_layout.setVisibility(refundAmount > 0 ? View.VISIBLE : View.GONE);

        // Insurance is not refunded; its premium is shown with the note when the booking has one.
        double insurance = 0;
        if (booking.passengers != null) {
            for (Booking.Passenger passenger : booking.passengers) {
                if (passenger.value == null || passenger.value.fees == null) {
                    continue;
                }
                for (Booking.Services fee : passenger.value.fees) {
                    // Only MINS charges inside MINS fees count, each by its absolute value. For
                    // example, two passengers each with a charge of -5 give an insurance figure of
                    // 10.
                    if ("MINS".equalsIgnoreCase(fee.code) && fee.serviceCharges != null) {
                        for (Booking.ServiceCharge charge : fee.serviceCharges) {
                            if ("MINS".equalsIgnoreCase(charge.code)) {
                                insurance = insurance + Math.abs(charge.amount);
                            }
                        }
                    }
                }
            }
        }
        if (insurance > 0) {
            more_than_one_insurance_selected_note.setVisibility(View.VISIBLE);
            insurance_cancel_amount.setText(price(insurance));
        } else {
            more_than_one_insurance_selected_note.setVisibility(View.GONE);
        }

        // Only the first contact and its first phone number are shown; with no usable contact the
        // whole contact block is hidden.
        if (booking.contacts != null && !booking.contacts.isEmpty() && booking.contacts.get(0).value != null) {
            Booking.Value contact = booking.contacts.get(0).value;
            if (contact.name != null) {
                cancel_name_tv.setText(contact.name.first + " " + contact.name.last);
            }
            cancel_email_tv.setText(contact.emailAddress);
            if (contact.phoneNumbers != null && !contact.phoneNumbers.isEmpty()) {
                cancel_phone_tv.setText(contact.phoneNumbers.get(0).number);
            }
        } else {
            cancel_contact_ll.setVisibility(View.GONE);
        }
    }

    /**
     * Currency code, a space, then the amount formatted by Utils.showPrice from String.valueOf,
     * for example the string "60.0" for a refund of 60.
     */
    private String price(double amount) {
        return currencyCode + " " + Utils.showPrice(currencyCode, String.valueOf(amount));
    }

    /**
     * Puts the refund on the booking as a credit-shell payment against the original payment.
     */
    private void addPaymentToBooking() {
        // The progress dialog stays up until the listener answers for addPayment.
        displayDialog(this);
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject object = new JSONObject();
            // The credit-shell code is used both as the payment method and as the account
            // transaction code. The amount is sent as a string, and the parent key is empty if
            // setSummary found no positive payment.
            object.put("paymentMethodCode", "CS");
            object.put("amount", String.valueOf(refundAmount));
            object.put("accountTransactionCode", "CS");
            object.put("parentPaymentKey", parentPaymentKey);
            jsonObject.put("request", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String url = CONSTATNTS.BASE_URL + "/Booking/Payment/Refunds";
        // The apiName "addPayment" is what the listener matches to set refundAdded and start the
        // commit.
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, jsonObject, "Post", this, listener, "paymentDetails", "addPayment");
    }

    private void commitBooking() {
        displayDialog(this);
        // The creation time is device-local to the minute, with no zone.
        String currentDateTime = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.ENGLISH).format(new Date());
        JSONObject bookingQueries = new JSONObject();
        try {
            bookingQueries.put("type", "Default");
            bookingQueries.put("text", "");
            bookingQueries.put("createdDate", currentDateTime);
            bookingQueries.put("receivedBy", "Android");
            bookingQueries.put("restrictionOverride", false);
            // Contacts are notified of the committed change.
            bookingQueries.put("notifyContacts", true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The apiName "PaymentDetailsCommit" routes the success to showCancelled.
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(CONSTATNTS.COMMIT_BOOKING, bookingQueries, "Post", this, listener, "ModifyFlight", "PaymentDetailsCommit");
    }

    /**
     * The committed cancellation: the status, the credit kept and a way home instead of the
     * confirm and cancel buttons.
     */
    private void showCancelled() {
        pnr_status_test.setText(getString(R.string.canceled_text));
        confirm_button.setVisibility(View.GONE);
        cancel_btn.setVisibility(View.GONE);
        continue_btn.setVisibility(View.VISIBLE);
        cancel_summary_reset_ll.setVisibility(View.VISIBLE);
        cancel_summary_date_tv.setText(new SimpleDateFormat("dd MMMM yyyy", Locale.ENGLISH).format(new Date()));
        cancel_summary_cancel_shell_tv.setText(price(refundAmount));
        // The payment-method line carries the credit note only when there was a refund; otherwise
        // it is blank.
        cancel_summary_cancel_pay_method_tv.setText(refundAmount > 0 ? getString(R.string.cancel_booking_note) : "");
        cancelTicBlink.setVisibility(View.VISIBLE);
        // Fades from invisible to opaque over one second, then reverses, repeating forever, which
        // makes the tick blink.
        Animation animation = new AlphaAnimation(0, 1);
        animation.setDuration(1000);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        cancelTicBlink.startAnimation(animation);
        Toast.makeText(this, getString(R.string.flight_cancelled_success), Toast.LENGTH_SHORT).show();
    }

    /**
     * Home with a cleared task. Before the commit the deleted journeys stay uncommitted; the next
     * retrieve reads the booking as it is on the server.
     */
    private void goHome() {
        Intent intent = new Intent(this, SliderMenuActivity.class);
        // Clearing the task drops this screen and the manage-booking screens under it, so back
        // from home cannot return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Back behaves like cancel and never returns to the modify-flight screens.
     */
    @Override
    public void onBackPressed() {
        goHome();
    }

    /**
     * Posts the page-view event built by siteCoreViewEventJSon; the "postsiteCore" tag makes the
     * listener ignore its answer.
     */
    public void siteCoreViewEvent(String page) {
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", siteCoreViewEventJSon(page), "Post", this, listener, "Cancel Summary", "postsiteCore");
    }

    /**
     * Sent after a confirm fails with a non-network error; the "siteCoreClearCart" tag keeps its
     * answer out of the listener's handling.
     */
    private void siteCoreClearCart(String page) {
        JSONObject object = new JSONObject();
        try {
            object.put("channel", "MOBILE_APP");
            object.put("client_key", CONSTATNTS.siteCoreclient_key);
            object.put("browser_id", CONSTATNTS.browserID);
            object.put("language", Utils.devicelocale);
            object.put("currency", Utils.currency);
            object.put("pos", "J9Android");
            object.put("page", page);
            object.put("type", "CLEAR_CART");
            Utils.i("ClearCartEvent", String.valueOf(object));
        } catch (Exception e) {
            e.printStackTrace();
        }
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", object, "Post", this, listener, "Cancel Summary", "siteCoreClearCart");
    }

    /**
     * One row per cancelled journey: route, flight numbers and times.
     */
    private class CancelledJourneysAdapter extends RecyclerView.Adapter<CancelledJourneysAdapter.ViewHolder> {
        /**
         * The activity's own journeys list, held by reference.
         */
        private final List<Journeys> list;

        CancelledJourneysAdapter(List<Journeys> list) {
            this.list = list;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cancel_summary_adapter, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            Journeys journey = list.get(position);
            if (journey.designator == null) {
                return;
            }
            holder.cancel_from_station_tv.setText(journey.designator.origin);
            holder.cancel_to_station_tv.setText(journey.designator.destination);
            // Departure and arrival are parsed from the booking's date-time format into a date
            // line and a 24-hour time line.
            holder.from_date.setText(Utils.parseDate(journey.designator.departure, "yyyy-MM-dd'T'HH:mm:ss", "dd MMM yyyy"));
            holder.departure_time.setText(Utils.parseDate(journey.designator.departure, "yyyy-MM-dd'T'HH:mm:ss", "HH:mm"));
            holder.to_date.setText(Utils.parseDate(journey.designator.arrival, "yyyy-MM-dd'T'HH:mm:ss", "dd MMM yyyy"));
            holder.arrival_time.setText(Utils.parseDate(journey.designator.arrival, "yyyy-MM-dd'T'HH:mm:ss", "HH:mm"));
            // Segment flight numbers are joined with commas, for example segments XX 101 and XX
            // 102 give "XX 101, XX 102"; segments without an identifier are skipped.
            StringBuilder flights = new StringBuilder();
            if (journey.segments != null) {
                for (Journeys.segments segment : journey.segments) {
                    if (segment.identifier != null) {
                        if (flights.length() > 0) {
                            flights.append(", ");
                        }
                        flights.append(segment.identifier.carrierCode).append(" ").append(segment.identifier.identifier);
                    }
                }
            }
            holder.canel_summry_fli_no_tv.setText(flights.toString());
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView cancel_from_station_tv, cancel_to_station_tv, canel_summry_fli_no_tv, from_date, to_date, departure_time, arrival_time;

            ViewHolder(View itemView) {
                super(itemView);
                cancel_from_station_tv = itemView.findViewById(R.id.cancel_from_station_tv);
                cancel_to_station_tv = itemView.findViewById(R.id.cancel_to_station_tv);
                canel_summry_fli_no_tv = itemView.findViewById(R.id.canel_summry_fli_no_tv);
                from_date = itemView.findViewById(R.id.from_date);
                to_date = itemView.findViewById(R.id.to_date);
                departure_time = itemView.findViewById(R.id.departure_time);
                arrival_time = itemView.findViewById(R.id.arrival_time);
            }
        }
    }
}

/*
 * Lets the user pick a payment method for a booking and then opens PaymentDetailsActivity with the
 * extras that method and flow need. onCreate parses the stored booking-state JSON into bookingData
 * and builds one APIClientListener. It then sends the merchant-id request, the available-methods
 * request and, for a new booking only, the booking commit; the listener tells the replies apart by
 * their tag and fills singleton state, paymentMethodsList, pnr and balanceDue.
 * connectedflightsdata draws the trip summary from the same parsed booking. A row tap stores the
 * selected method and launches the details screen, and onActivityResult takes back voucher results
 * or a final result code.
 */
package com.gardania.jazeeraairways.Activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.clevertap.android.sdk.CleverTapAPI;
import com.google.gson.Gson;
import com.gardania.jazeeraairways.Adapters.PaymentsMethodsAdapter;
import com.gardania.jazeeraairways.Adapters.RecyclerTouchListener;
import com.gardania.jazeeraairways.Models.AvailablePayment;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.Models.PaymentMethods;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.MyDatabaseHelper;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import com.gardania.jazeeraairways.network.AppController;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Depends on members it does not declare: displayDialog, dismissDialog, showErrorDialog,
 * showAlertDialog and mFirebaseAnalytics. It also reads and writes process-wide state held in
 * Utils statics and SingeltonClass.Instance(), so values set here, such as Utils.currency and the
 * selected method, are seen by later screens.
 */
public class PaymentActivity extends BaseActivity {

    private TextView from_station_code;
    private TextView to_station_code;
    private LinearLayout flight_details;
    private RecyclerView paymentsListRecyler;
    private ImageView arrow_down;
    /**
     * Tracks whether the flight-details panel is expanded. The header click listener flips it and
     * rotates arrow_down to match.
     */
    private boolean isclicked;
    private PaymentsMethodsAdapter paymentsMethodsAdapter;
    /**
     * Rows shown in the recycler. The row-tap handler indexes this list by adapter position, so
     * rows must be added here in the same order the adapter displays them.
     */
    List<PaymentMethods> paymentMethodsList = new ArrayList<>();
    private ImageView mutiImg;
    private ImageView flightimage;
    /**
     * Starts as the "fragmentType" intent extra. connectedflightsdata overwrites it from the
     * number and shape of the journeys whenever there is at least one journey, and that computed
     * value is what taps pass on and log.
     */
    private String tripType;
    private APIClientListener listener;
    /**
     * Booking state parsed by Gson from the JSON string held in SingeltonClass. The currency,
     * balance, journeys and record locator used throughout the screen all come from here.
     */
    private MealsModel bookingData;
    /**
     * Becomes true only after a BookingCommit reply parses completely. On a new booking, row taps
     * and sub-list picks do nothing until then, because pnr and balanceDue are not set before that
     * point.
     */
    private boolean isapicalled;
    /**
     * fromManageBook is also forced to true for the two modify-flight entry screens. That keeps
     * those flows out of the commit and the new-booking branches.
     */
    private boolean fromCheckIn, fromManageBook;
    private TextView total_fare;
    /**
     * Set by onActivityResult when a voucher screen returns code 3 with a non-zero total. While it
     * is true, the voucher extras are added to every details intent and may replace balanceDue.
     */
    public boolean voucherAppiled;
    /**
     * Both come from a code-3 result. total is the amount still owed after the voucher and is
     * shown in total_fare; voucherTotal is forwarded unchanged as an extra.
     */
    private float voucherTotal, total;
    /**
     * previousScrenn is the "previousScreen" intent extra, compared case-insensitively against the
     * two modify-flight names. refCode is the voucher reference returned in a code-3 result.
     */
    private String previousScrenn, refCode;
    /**
     * Taken from the booking's record locator when it is non-empty, or replaced by the
     * BookingCommit reply; it is also saved to shared preferences there.
     */
    private String pnr;
    /**
     * Amount owed as returned by the commit's breakdown, kept as the raw string and passed to the
     * details screen for new bookings that have no voucher.
     */
    private String balanceDue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            setContentView(R.layout.activity_payment);
            // The decline count is reset to zero each time this screen is created, so earlier
            // declined attempts do not carry over into this payment.
            SingeltonClass.Instance().setDeclinecount(0);

            fromCheckIn = getIntent().getBooleanExtra("fromCheckIn", false);
            fromManageBook = getIntent().getBooleanExtra("fromManageBook", false);

            TextView headTextVw = (TextView) findViewById(R.id.heading_txtvw);
            from_station_code = (TextView) findViewById(R.id.from_station_code);
            arrow_down = (ImageView) findViewById(R.id.arrow_down);
            RelativeLayout flight_header = (RelativeLayout) findViewById(R.id.flight_header);
            to_station_code = (TextView) findViewById(R.id.to_station_code);
            total_fare = (TextView) findViewById(R.id.total_fare);
            // The booking state must already be stored in the singleton. If it is missing or
            // malformed, bookingData stays null and a later dereference throws; the outer catch
            // then stops the rest of setup, leaving checkPcrDate as the only step that still runs.
            String bookingstateDetailsRes = SingeltonClass.Instance().getBookingstateDetailsRes();
            Gson gson = new Gson();
            this.bookingData = gson.fromJson(bookingstateDetailsRes, MealsModel.class);

            flight_details = (LinearLayout) findViewById(R.id.flight_details);
            paymentsListRecyler = (RecyclerView) findViewById(R.id.recycler_view);
            ImageView backButtn = (ImageView) findViewById(R.id.back_click);
            flightimage = (ImageView) findViewById(R.id.flightimage);
            mutiImg = (ImageView) findViewById(R.id.multi_flightimage);
            tripType = getIntent().getStringExtra("fragmentType");

            AppController.getInstance().loadFonts();
            headTextVw.setTypeface(AppController.regularFont);
            to_station_code.setTypeface(AppController.mediumFont);
            to_station_code.setTypeface(AppController.mediumFont);

            previousScrenn = getIntent().getStringExtra("previousScreen");

            // Both modify-flight entry screens are treated as manage-booking flows. As a result
            // the booking is not committed again, and taps use Utils.totalAmount instead of a
            // commit balance.
            if ("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn)
                    || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)) {
                fromManageBook = true;
            }

            checkPcr();

            // One listener serves every request sent from this screen, and each reply is routed by
            // its apiTag. Any tag without a branch, such as "changeAltCurrency", only dismisses
            // the dialog. Every error, whatever the tag, dismisses the dialog and shows the error
            // text.
            listener = new APIClientListener() {
                @Override
                public void onSuccessResponse(String result, String apiTag) {
                    dismissDialog();
                    // Commit reply, with the shape data.bookingCommitv3.{recordLocator,
                    // breakdown.balanceDue}. Any missing key or parse error returns early, leaving
                    // isapicalled false, so new-booking taps stay ignored.
                    if ("BookingCommit".equalsIgnoreCase(apiTag)) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            JSONObject data = jsonObject.getJSONObject("data");
                            JSONObject bookingCommitv3 = data.getJSONObject("bookingCommitv3");
                            pnr = bookingCommitv3.getString("recordLocator");
                            // The new record locator is also kept under "pnrno" in the private
                            // "MYpref" preferences. apply() writes it asynchronously.
                            SharedPreferences sharedPreferences = getSharedPreferences("MYpref", MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("pnrno", pnr);
                            editor.apply();

                            JSONObject breakdown = bookingCommitv3.getJSONObject("breakdown");
                            balanceDue = breakdown.getString("balanceDue");
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                        isapicalled = true;
                        dismissDialog();
                    } else if ("payment_method".equalsIgnoreCase(apiTag)) {

                        // Raw codes from data.tapPayments.availablePayments are normalised into
                        // display groups here. Codes not listed in the switch are dropped.
                        List<String> availablePayments = new ArrayList<>();

                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            JSONObject data = jsonObject.getJSONObject("data");
                            JSONObject tapPayments = data.getJSONObject("tapPayments");
                            JSONArray availablePaymentsArray = tapPayments.getJSONArray("availablePayments");

                            // The currency pair is stored in the singleton for later use:
                            // changeAltCurrency reads the alternate code as its conversion target.
                            // A missing key aborts the rest of the parse, including the code loop
                            // below.
                            JSONObject currency = tapPayments.getJSONObject("currency");
                            String payCurrCode = currency.getString("currencyCode");
                            String altPayCurrCode = currency.getString("alternateCurrencyCode");
                            SingeltonClass.Instance().setPayCurrCode(payCurrCode);
                            SingeltonClass.Instance().setAltPayCurrCode(altPayCurrCode);

                            for (int i = 0; i < availablePaymentsArray.length(); i++) {
                                String availPay = availablePaymentsArray.getString(i);

                                // Card brand codes are grouped into a single CT or CC entry
                                switch (availPay) {

                                    case "FW":
                                        availablePayments.add("FW");
                                        break;
                                    case "BN":
                                        availablePayments.add("BN");
                                        break;
                                    case "KT":
                                        availablePayments.add("KT");
                                        break;
                                    case "KE":
                                        availablePayments.add("KE");
                                        break;
                                    case "AT":
                                    case "VT":
                                    case "MT":
                                    case "MD":
                                        availablePayments.add("CT");
                                        break;
                                    case "VO":
                                        availablePayments.add("VO");
                                        break;
                                    case "VI":
                                    case "MC":
                                        availablePayments.add("CC");
                                        break;
                                    case "PU":
                                        availablePayments.add("PU");
                                        break;
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        Log.e("availableMethodsList", availablePayments.toString());

                        // LinkedHashSet removes the duplicates created by the grouping and keeps
                        // first-seen order. That order becomes the row order on screen.
                        Set<String> availableMethods = new LinkedHashSet<>(availablePayments);

                        Log.e("availableMethods", availableMethods.toString());

                        // Each group maps to one PaymentMethods row holding the enum value, a
                        // localized label, an icon and an English name. The English name is what
                        // the tap handler sends to CleverTap. KT and KE share the same label and
                        // icon, as do CT and CC.
                        for (String payCode : availableMethods) {

                            switch (payCode) {

                                case "KT":
                                    paymentMethodsList.add(new PaymentMethods(AvailablePayment.KT, PaymentActivity.this.getString(R.string.knettext),
                                            R.mipmap.knet_active, "K-Net"));
                                    break;

                                case "KE":
                                    paymentMethodsList.add(new PaymentMethods(AvailablePayment.KE, PaymentActivity.this.getString(R.string.knettext),
                                            R.mipmap.knet_active, "K-Net"));
                                    break;

                                case "FW":
                                    paymentMethodsList.add(new PaymentMethods(AvailablePayment.FW, PaymentActivity.this.getString(R.string.fawry),
                                            R.mipmap.ic_fawry, "FAWRY"));
                                    break;

                                case "BN":
                                    paymentMethodsList.add(new PaymentMethods(AvailablePayment.BN, PaymentActivity.this.getString(R.string.benefit),
                                            R.mipmap.ic_benefit, "BENEFIT"));
                                    break;

                                case "VO":
                                    paymentMethodsList.add(new PaymentMethods(AvailablePayment.VO, PaymentActivity.this.getString(R.string.vouchertext),
                                            R.mipmap.icon_voucher_30_x, "Voucher"));
                                    break;

                                case "CT":
                                    paymentMethodsList.add(new PaymentMethods(AvailablePayment.CT, PaymentActivity.this.getString(R.string.credittext),
                                            R.mipmap.icon_paypal_30_x, "Credit Card"));
                                    break;

                                case "CC":
                                    paymentMethodsList.add(new PaymentMethods(AvailablePayment.CC, PaymentActivity.this.getString(R.string.credittext),
                                            R.mipmap.icon_paypal_30_x, "Credit Card"));
                                    break;

                                case "PU":
                                    paymentMethodsList.add(new PaymentMethods(AvailablePayment.PU, PaymentActivity.this.getString(R.string.payutext),
                                            R.mipmap.payu_logo, "PayU"));
                                    break;
                            }
                        }

                        // The layout manager, animator and adapter are attached only once the
                        // method reply has arrived. Until then the recycler shows no rows. Rows
                        // from each reply are appended to paymentMethodsList, which is not cleared
                        // here.
                        RecyclerView.LayoutManager mLayoutManager =

                                new LinearLayoutManager(getApplicationContext());
                        paymentsListRecyler.setLayoutManager(mLayoutManager);
                        paymentsListRecyler.setItemAnimator(new DefaultItemAnimator());
                        paymentsMethodsAdapter = new PaymentsMethodsAdapter(paymentMethodsList, PaymentActivity.this);
                        paymentsListRecyler.setAdapter(paymentsMethodsAdapter);
                    } else if ("merchantID".equalsIgnoreCase(apiTag)) {

                        // The merchant id is cleared first, so it stays null if no entry in
                        // data.value.miDs matches the booking currency. Only the first entry whose
                        // currency equals Utils.currency, ignoring case, is kept.
                        SingeltonClass.Instance().setMerchantId(null);

                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            JSONObject data = jsonObject.getJSONObject("data");
                            JSONObject value = data.getJSONObject("value");
                            JSONArray miDs = value.getJSONArray("miDs");

                            for (int i = 0; i < miDs.length(); i++) {
                                JSONObject midObject = miDs.getJSONObject(i);
                                String mid = midObject.getString("mid");
                                String currency = midObject.getString("currency");

                                if (currency.equalsIgnoreCase(Utils.currency)) {
                                    SingeltonClass.Instance().setMerchantId(mid);
                                    break;
                                }
                            }

                            // The first entry whose paymentMethod is KE or PU sets the one
                            // merchantKWDId value and ends the loop. If no entry matches, the
                            // previously stored value is left unchanged.
                            JSONArray paymentmethodMIDs = value.getJSONArray("paymentmethodMIDs");

                            for (int i = 0; i < paymentmethodMIDs.length(); i++) {
                                JSONObject paymentmethodMID = paymentmethodMIDs.getJSONObject(i);
                                String mid = paymentmethodMID.getString("mid");
                                String paymentMethod = paymentmethodMID.getString("paymentMethod");

                                if (paymentMethod.equalsIgnoreCase("KE")) {
                                    SingeltonClass.Instance().setMerchantKWDId(mid);
                                    break;
                                } else if (paymentMethod.equalsIgnoreCase("PU")) {
                                    SingeltonClass.Instance().setMerchantKWDId(mid);
                                    break;
                                }
                            }

                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                    }
                }

                @Override
                public void onError(String error, String apiTag) {
                    dismissDialog();
                    showErrorDialog(PaymentActivity.this, error);
                }
            };

            // Utils.currency has to be set before both requests. The methods URL embeds it, and
            // the merchant-id reply is matched against it.
            Utils.currency = bookingData.data.booking.currencyCode;
            callMerchantID();

            // The two requests are sent back to back and their replies may arrive in either order.
            // Neither branch of the listener depends on the other having run.
            callAvailablePayments();

            // Only a brand-new booking is committed from this screen. Check-in and manage-booking
            // flows, including the two modify-flight screens, already have a record locator.
            if (!fromCheckIn && !fromManageBook) {
                commitBooking();
            }

            flight_header.setOnClickListener(v -> {
                if (!isclicked) {
                    isclicked = true;
                    arrow_down.animate().rotation(180).start();
                    flight_details.setVisibility(View.VISIBLE);
                } else {
                    isclicked = false;
                    arrow_down.animate().rotation(0).start();
                    flight_details.setVisibility(View.GONE);
                }
            });
            backButtn.setOnClickListener(v -> {
                finish();
            });
            // Draws the summary and recomputes tripType and pnr. It runs before the row-touch
            // listener is attached, so any tap already sees those values.
            connectedflightsdata();

            paymentsListRecyler.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(),
                    paymentsListRecyler, new RecyclerTouchListener.ClickListener() {
                @Override
                public void onClick(View view, final int position) {
                    // The decline flag is cleared on every new pick. The chosen enum is then
                    // stored in the singleton, and the switch below reads it back from there.
                    Utils.ispaymentdeclined = false;
                    SingeltonClass.Instance().setSelectedPaymentMethod(paymentMethodsList.get(position).getAvailablePayment());
                    if (Utils.clever_tap_enable) {
                        setupClevertap(paymentMethodsList.get(position).getPayment_eng());
                    }
                    // The analytics bundle takes its departure, arrival, origin and destination
                    // all from the first journey. It is wrapped in try so that a missing field
                    // does not block the payment flow.
                    try {
                        Bundle bundle = new Bundle();
                        bundle.putString("departure_date", bookingData.data.booking.journeys.get(0).designator.departure);
                        bundle.putString("return_date", bookingData.data.booking.journeys.get(0).designator.arrival);
                        bundle.putString("origin", bookingData.data.booking.journeys.get(0).designator.origin);
                        bundle.putString("destination", bookingData.data.booking.journeys.get(0).designator.destination);
                        bundle.putString("passengers", String.valueOf(bookingData.data.booking.passengers.size()));
                        bundle.putString("flight_class", SingeltonClass.Instance().getFirstproductclass());
                        bundle.putString("flight_type", tripType);
                        PaymentActivity.this.mFirebaseAnalytics.logEvent("payment_initiated", bundle);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    switch (SingeltonClass.Instance().getSelectedPaymentMethod()) {
                        // K-Net (KE) and the KT, PU, FW and BN cases below follow the same
                        // three-way split. A new booking waits for the commit and uses the commit
                        // balance; other flows use Utils.totalAmount; modify-flight flows start
                        // the details screen without asking for a result.
                        case KE:

                            if (!fromCheckIn && !fromManageBook) {
                                if (isapicalled) {
                                    Intent intent = new Intent(PaymentActivity.this, PaymentDetailsActivity.class);
                                    intent.putExtra("fromCheckIn", fromCheckIn);
                                    intent.putExtra("fromManageBook", fromManageBook);
                                    intent.putExtra("pnr", pnr);
                                    intent.putExtra("balanceDue", balanceDue);
                                    intent.putExtra("previousScreen", previousScrenn);
                                    intent.putExtra("segmentKey", getIntent().getStringExtra("segmentKey"));
                                    intent.putExtra("fragmentType", tripType);
                                    // The voucher branch writes "balanceDue" a second time. Intent
                                    // extras keep the last value, so a voucher total of 45.5f
                                    // replaces the commit balance with "45.5".
                                    if (voucherAppiled) {
                                        intent.putExtra("voucherAppiled", voucherAppiled);
                                        intent.putExtra("refCode", refCode);
                                        intent.putExtra("balanceDue", String.valueOf(total));
                                        intent.putExtra("voucherTotal", voucherTotal);
                                    }
                                    startActivity(intent);
                                }
                            } else if (!"ModifyFlightDeparture".equalsIgnoreCase(previousScrenn)
                                    && !"ModifyFlightReturn".equalsIgnoreCase(previousScrenn)) {
                                    Intent intent = new Intent(PaymentActivity.this, PaymentDetailsActivity.class);
                                    intent.putExtra("pnr", pnr);
                                    intent.putExtra("balanceDue", Utils.totalAmount);
                                    intent.putExtra("fromCheckIn", fromCheckIn);
                                    intent.putExtra("segmentKey", getIntent().getStringExtra("segmentKey"));
                                    intent.putExtra("fromManageBook", fromManageBook);
                                    intent.putExtra("previousScreen", previousScrenn);
                                    intent.putExtra("fragmentType", tripType);
                                    if (voucherAppiled) {
                                        intent.putExtra("voucherAppiled", voucherAppiled);
                                        intent.putExtra("refCode", refCode);
                                        intent.putExtra("voucherTotal", voucherTotal);
                                    }

                                if (fromManageBook || fromCheckIn) {
                                    startActivityForResult(intent, 1);
                                } else {
                                    startActivity(intent);
                                }

                            } else {
                                Intent intent = new Intent(PaymentActivity.this, PaymentDetailsActivity.class);
                                intent.putExtra("pnr", pnr);
                                intent.putExtra("balanceDue", Utils.totalAmount);
                                intent.putExtra("fromCheckIn", fromCheckIn);
                                intent.putExtra("segmentKey", getIntent().getStringExtra("segmentKey"));
                                intent.putExtra("fromManageBook", fromManageBook);
                                intent.putExtra("previousScreen", previousScrenn);
                                intent.putExtra("fragmentType", tripType);
                                if (voucherAppiled) {
                                    intent.putExtra("voucherAppiled", voucherAppiled);
                                    intent.putExtra("refCode", refCode);
                                    intent.putExtra("voucherTotal", voucherTotal);
                                }
                                startActivity(intent);
                            }
                            break;

                        // Same flow as the KE case; only the selected enum already stored in the
                        // singleton differs.
                        case PU:

                            if (!fromCheckIn && !fromManageBook) {
                                if (isapicalled) {
                                    Intent intent = new Intent(PaymentActivity.this, PaymentDetailsActivity.class);
                                    intent.putExtra("fromCheckIn", fromCheckIn);
                                    intent.putExtra("fromManageBook", fromManageBook);
                                    intent.putExtra("pnr", pnr);
                                    intent.putExtra("balanceDue", balanceDue);
                                    intent.putExtra("previousScreen", previousScrenn);
                                    intent.putExtra("segmentKey", getIntent().getStringExtra("segmentKey"));
                                    intent.putExtra("fragmentType", tripType);
                                    if (voucherAppiled) {
                                        intent.putExtra("voucherAppiled", voucherAppiled);
                                        intent.putExtra("refCode", refCode);
                                        intent.putExtra("balanceDue", String.valueOf(total));
                                        intent.putExtra("voucherTotal", voucherTotal);
                                    }
                                    startActivity(intent);
                                }
                            } else if (!"ModifyFlightDeparture".equalsIgnoreCase(previousScrenn)
                                    && !"ModifyFlightReturn".equalsIgnoreCase(previousScrenn)) {
                                    Intent intent = new Intent(PaymentActivity.this, PaymentDetailsActivity.class);
                                    intent.putExtra("pnr", pnr);
                                    intent.putExtra("balanceDue", Utils.totalAmount);
                                    intent.putExtra("fromCheckIn", fromCheckIn);
                                    intent.putExtra("segmentKey", getIntent().getStringExtra("segmentKey"));
                                    intent.putExtra("fromManageBook", fromManageBook);
                                    intent.putExtra("previousScreen", previousScrenn);
                                    intent.putExtra("fragmentType", tripType);
                                    if (voucherAppiled) {
                                        intent.putExtra("voucherAppiled", voucherAppiled);
                                        intent.putExtra("refCode", refCode);
                                        intent.putExtra("voucherTotal", voucherTotal);
                                    }

                                if (fromManageBook || fromCheckIn) {
                                    startActivityForResult(intent, 1);
                                } else {
                                    startActivity(intent);
                                }

                            } else {
                                Intent intent = new Intent(PaymentActivity.this, PaymentDetailsActivity.class);
                                intent.putExtra("pnr", pnr);
                                intent.putExtra("balanceDue", Utils.totalAmount);
                                intent.putExtra("fromCheckIn", fromCheckIn);
                                intent.putExtra("segmentKey", getIntent().getStringExtra("segmentKey"));
                                intent.putExtra("fromManageBook", fromManageBook);
                                intent.putExtra("previousScreen", previousScrenn);
                                intent.putExtra("fragmentType", tripType);
                                if (voucherAppiled) {
                                    intent.putExtra("voucherAppiled", voucherAppiled);
                                    intent.putExtra("refCode", refCode);
                                    intent.putExtra("voucherTotal", voucherTotal);
                                }
                                startActivity(intent);
                            }
                            break;

                        // Same flow as the KE case, for the FW method.
                        case FW:

                            if (!fromCheckIn && !fromManageBook) {
                                if (isapicalled) {
                                    Intent intent = new Intent(PaymentActivity.this, PaymentDetailsActivity.class);
                                    intent.putExtra("fromCheckIn", fromCheckIn);
                                    intent.putExtra("fromManageBook", fromManageBook);
                                    intent.putExtra("pnr", pnr);
                                    intent.putExtra("balanceDue", balanceDue);
                                    intent.putExtra("previousScreen", previousScrenn);
                                    intent.putExtra("segmentKey", getIntent().getStringExtra("segmentKey"));
                                    intent.putExtra("fragmentType", tripType);
                                    if (voucherAppiled) {
                                        intent.putExtra("voucherAppiled", voucherAppiled);
                                        intent.putExtra("refCode", refCode);
                                        intent.putExtra("balanceDue", String.valueOf(total));
                                        intent.putExtra("voucherTotal", voucherTotal);
                                    }
                                    startActivity(intent);
                                }
                            } else if (!"ModifyFlightDeparture".equalsIgnoreCase(previousScrenn)
                                    && !"ModifyFlightReturn".equalsIgnoreCase(previousScrenn)) {
                                    Intent intent = new Intent(PaymentActivity.this, PaymentDetailsActivity.class);
                                    intent.putExtra("pnr", pnr);
                                    intent.putExtra("balanceDue", Utils.totalAmount);
                                    intent.putExtra("fromCheckIn", fromCheckIn);
                                    intent.putExtra("segmentKey", getIntent().getStringExtra("segmentKey"));
                                    intent.putExtra("fromManageBook", fromManageBook);
                                    intent.putExtra("previousScreen", previousScrenn);
                                    intent.putExtra("fragmentType", tripType);
                                    if (voucherAppiled) {
                                        intent.putExtra("voucherAppiled", voucherAppiled);
                                        intent.putExtra("refCode", refCode);
                                        intent.putExtra("voucherTotal", voucherTotal);
                                    }

                                if (fromManageBook || fromCheckIn) {
                                    startActivityForResult(intent, 1);
                                } else {
                                    startActivity(intent);
                                }

                            } else {
                                Intent intent = new Intent(PaymentActivity.this, PaymentDetailsActivity.class);
                                intent.putExtra("pnr", pnr);
                                intent.putExtra("balanceDue", Utils.totalAmount);
                                intent.putExtra("fromCheckIn", fromCheckIn);
                                intent.putExtra("segmentKey", getIntent().getStringExtra("segmentKey"));
                                intent.putExtra("fromManageBook", fromManageBook);
                                intent.putExtra("previousScreen", previousScrenn);
                                intent.putExtra("fragmentType", tripType);
                                if (voucherAppiled) {
                                    intent.putExtra("voucherAppiled", voucherAppiled);
                                    intent.putExtra("refCode", refCode);
                                    intent.putExtra("voucherTotal", voucherTotal);
                                }
                                startActivity(intent);
                            }
                            break;

                        // Same flow as the KE case, for the BN method.
                        case BN:
                            if (!fromCheckIn && !fromManageBook) {
                                if (isapicalled) {
                                    Intent intent = new Intent(PaymentActivity.this, PaymentDetailsActivity.class);
                                    intent.putExtra("fromCheckIn", fromCheckIn);
                                    intent.putExtra("fromManageBook", fromManageBook);
                                    intent.putExtra("pnr", pnr);
                                    intent.putExtra("balanceDue", balanceDue);
                                    intent.putExtra("previousScreen", previousScrenn);
                                    intent.putExtra("segmentKey", getIntent().getStringExtra("segmentKey"));
                                    intent.putExtra("fragmentType", tripType);
                                    if (voucherAppiled) {
                                        intent.putExtra("voucherAppiled", voucherAppiled);
                                        intent.putExtra("refCode", refCode);
                                        intent.putExtra("balanceDue", String.valueOf(total));
                                        intent.putExtra("voucherTotal", voucherTotal);
                                    }
                                    startActivity(intent);
                                }
                            } else if (!"ModifyFlightDeparture".equalsIgnoreCase(previousScrenn)
                                    && !"ModifyFlightReturn".equalsIgnoreCase(previousScrenn)) {
                                    Intent intent = new Intent(PaymentActivity.this, PaymentDetailsActivity.class);
                                    intent.putExtra("pnr", pnr);
                                    intent.putExtra("balanceDue", Utils.totalAmount);
                                    intent.putExtra("fromCheckIn", fromCheckIn);
                                    intent.putExtra("segmentKey", getIntent().getStringExtra("segmentKey"));
                                    intent.putExtra("fromManageBook", fromManageBook);
                                    intent.putExtra("previousScreen", previousScrenn);
                                    intent.putExtra("fragmentType", tripType);
                                    if (voucherAppiled) {
                                        intent.putExtra("voucherAppiled", voucherAppiled);
                                        intent.putExtra("refCode", refCode);
                                        intent.putExtra("voucherTotal", voucherTotal);
                                    }

                                if (fromManageBook || fromCheckIn) {
                                    startActivityForResult(intent, 1);
                                } else {
                                    startActivity(intent);
                                }
                            } else {
                                Intent intent = new Intent(PaymentActivity.this, PaymentDetailsActivity.class);
                                intent.putExtra("pnr", pnr);
                                intent.putExtra("balanceDue", Utils.totalAmount);
                                intent.putExtra("fromCheckIn", fromCheckIn);
                                intent.putExtra("segmentKey", getIntent().getStringExtra("segmentKey"));
                                intent.putExtra("fromManageBook", fromManageBook);
                                intent.putExtra("previousScreen", previousScrenn);
                                intent.putExtra("fragmentType", tripType);
                                if (voucherAppiled) {
                                    intent.putExtra("voucherAppiled", voucherAppiled);
                                    intent.putExtra("refCode", refCode);
                                    intent.putExtra("voucherTotal", voucherTotal);
                                }
                                startActivity(intent);
                            }
                            break;

                        // Same flow as the KE case, for the KT method.
                        case KT:
                            if (!fromCheckIn && !fromManageBook) {
                                if (isapicalled) {
                                    Intent intent = new Intent(PaymentActivity.this, PaymentDetailsActivity.class);
                                    intent.putExtra("fromCheckIn", fromCheckIn);
                                    intent.putExtra("fromManageBook", fromManageBook);
                                    intent.putExtra("pnr", pnr);
                                    intent.putExtra("balanceDue", balanceDue);
                                    intent.putExtra("previousScreen", previousScrenn);
                                    intent.putExtra("segmentKey", getIntent().getStringExtra("segmentKey"));
                                    intent.putExtra("fragmentType", tripType);
                                    if (voucherAppiled) {
                                        intent.putExtra("voucherAppiled", voucherAppiled);
                                        intent.putExtra("refCode", refCode);
                                        intent.putExtra("balanceDue", String.valueOf(total));
                                        intent.putExtra("voucherTotal", voucherTotal);
                                    }
                                    startActivity(intent);
                                }
                            } else if (!"ModifyFlightDeparture".equalsIgnoreCase(previousScrenn)
                                    && !"ModifyFlightReturn".equalsIgnoreCase(previousScrenn)) {
                                    Intent intent = new Intent(PaymentActivity.this, PaymentDetailsActivity.class);
                                    intent.putExtra("pnr", pnr);
                                    intent.putExtra("balanceDue", Utils.totalAmount);
                                    intent.putExtra("fromCheckIn", fromCheckIn);
                                    intent.putExtra("segmentKey", getIntent().getStringExtra("segmentKey"));
                                    intent.putExtra("fromManageBook", fromManageBook);
                                    intent.putExtra("previousScreen", previousScrenn);
                                    intent.putExtra("fragmentType", tripType);
                                    if (voucherAppiled) {
                                        intent.putExtra("voucherAppiled", voucherAppiled);
                                        intent.putExtra("refCode", refCode);
                                        intent.putExtra("voucherTotal", voucherTotal);
                                    }

                                if (fromManageBook || fromCheckIn) {
                                    startActivityForResult(intent, 1);
                                } else {
                                    startActivity(intent);
                                }

                            } else {
                                Intent intent = new Intent(PaymentActivity.this, PaymentDetailsActivity.class);
                                intent.putExtra("pnr", pnr);
                                intent.putExtra("balanceDue", Utils.totalAmount);
                                intent.putExtra("fromCheckIn", fromCheckIn);
                                intent.putExtra("segmentKey", getIntent().getStringExtra("segmentKey"));
                                intent.putExtra("fromManageBook", fromManageBook);
                                intent.putExtra("previousScreen", previousScrenn);
                                intent.putExtra("fragmentType", tripType);
                                if (voucherAppiled) {
                                    intent.putExtra("voucherAppiled", voucherAppiled);
                                    intent.putExtra("refCode", refCode);
                                    intent.putExtra("voucherTotal", voucherTotal);
                                }
                                startActivity(intent);
                            }
                            break;

                        // Card groups first go through checkStatus. When a listed airport is
                        // involved and departure is under 24 hours away, an alert is shown and no
                        // screen opens. Otherwise the details screen gets "paytypecc" set to true.
                        case CT:
                        case CC:
                            boolean statuc = checkStatus();
                            if (!statuc) {
                                if (!fromCheckIn && !fromManageBook) {
                                    if (isapicalled) {
                                        Intent intent = new Intent(PaymentActivity.this, PaymentDetailsActivity.class);
                                        intent.putExtra("fromCheckIn", fromCheckIn);
                                        intent.putExtra("fromManageBook", fromManageBook);
                                        intent.putExtra("previousScreen", previousScrenn);
                                        intent.putExtra("voucherAppiled", voucherAppiled);
                                        intent.putExtra("pnr", pnr);
                                        intent.putExtra("segmentKey", getIntent().getStringExtra("segmentKey"));
                                        intent.putExtra("voucherTotal", voucherTotal);
                                        intent.putExtra("fragmentType", tripType);
                                        intent.putExtra("paytypecc", true);
                                        if (voucherAppiled) {
                                            intent.putExtra("voucherAppiled", voucherAppiled);
                                            intent.putExtra("refCode", refCode);
                                            intent.putExtra("balanceDue", String.valueOf(total));
                                            intent.putExtra("voucherTotal", voucherTotal);
                                        } else {
                                            intent.putExtra("balanceDue", Utils.totalAmount);
                                        }
                                        // Inside this new-booking branch the condition is always
                                        // true, so plain startActivity is used here.
                                        if (!fromManageBook && !fromCheckIn) {
                                            startActivity(intent);
                                        } else {
                                            startActivityForResult(intent, 1);
                                        }
                                    }
                                } else {
                                    if (SingeltonClass.Instance().getSelectedPaymentMethod() == AvailablePayment.CC ||
                                            SingeltonClass.Instance().getSelectedPaymentMethod() == AvailablePayment.CT) {
                                        Intent intent = new Intent(PaymentActivity.this, PaymentDetailsActivity.class);
                                        intent.putExtra("pnr", pnr);
                                        intent.putExtra("fromCheckIn", fromCheckIn);
                                        intent.putExtra("fromManageBook", fromManageBook);
                                        intent.putExtra("previousScreen", previousScrenn);
                                        intent.putExtra("voucherAppiled", voucherAppiled);
                                        intent.putExtra("segmentKey", getIntent().getStringExtra("segmentKey"));
                                        intent.putExtra("fragmentType", tripType);
                                        intent.putExtra("paytypecc", true);
                                        if (voucherAppiled) {
                                            intent.putExtra("voucherAppiled", voucherAppiled);
                                            intent.putExtra("refCode", refCode);
                                            intent.putExtra("balanceDue", String.valueOf(total));
                                            intent.putExtra("voucherTotal", voucherTotal);
                                        } else {
                                            intent.putExtra("balanceDue", Utils.totalAmount);
                                        }
                                        if (!fromManageBook && !fromCheckIn) {
                                            startActivity(intent);
                                        } else {
                                            startActivityForResult(intent, 1);
                                        }
                                    }
                                }
                            } else {
                                showAlertDialog(PaymentActivity.this,
                                        "You cannot book online by credit cards due to sales restriction on flights to/from Cario/Assiut/Luxor within 24hrs \n Payment by K-Net card is acceptable. Or please contact Northwind Air call center or travel agents to make this reservation.",
                                        "", "OK");
                            }
                            break;

                        // A voucher pick opens the details screen right away, even before the
                        // commit answers, and always asks for a result. That result is how a
                        // code-3 voucher total returns here.
                        case VO:
                            Intent intent = new Intent(PaymentActivity.this, PaymentDetailsActivity.class);
                            intent.putExtra("segmentKey", getIntent().getStringExtra("segmentKey"));
                            intent.putExtra("pnr", pnr);
                            intent.putExtra("fromCheckIn", fromCheckIn);
                            intent.putExtra("fromManageBook", fromManageBook);
                            intent.putExtra("previousScreen", previousScrenn);
                            intent.putExtra("fragmentType", tripType);
                            // The selected method is VO inside this case, so the voucher extras
                            // depend only on voucherAppiled. Without a voucher, Utils.totalAmount
                            // is sent as the balance.
                            if (voucherAppiled && SingeltonClass.Instance().getSelectedPaymentMethod() == AvailablePayment.VO) {
                                intent.putExtra("voucherAppiled", voucherAppiled);
                                intent.putExtra("refCode", refCode);
                                intent.putExtra("balanceDue", String.valueOf(total));
                                intent.putExtra("voucherTotal", voucherTotal);
                            } else {
                                intent.putExtra("balanceDue", Utils.totalAmount);
                            }
                            startActivityForResult(intent, 1);
                            break;
                    }

                }

                @Override
                public void onLongClick(View view, int position) {

                }
            }));
        } catch (Exception e) {
            e.printStackTrace();
        }
        checkPcrDate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports this screen's localized name to Firebase Analytics each time it comes to the
        // foreground.
        mFirebaseAnalytics.setCurrentScreen(this, getString(R.string.payment_activity_name), null);
    }

    /**
     * Returns true when card payment is blocked. The first journey whose origin or destination is
     * one of the three listed codes decides the result. The departure checked is always the first
     * journey's, whichever journey matched. If no journey matches or the booking is incomplete,
     * the result is false.
     */
    private boolean checkStatus() {

        if (bookingData != null && bookingData.data != null && bookingData.data.booking != null && bookingData.data.booking.journeys != null) {
            for (Journeys listItem : bookingData.data.booking.journeys) {
                if (listItem.designator.origin.equalsIgnoreCase("CAI") || listItem.designator.origin.equalsIgnoreCase("ATZ") ||
                        listItem.designator.origin.equalsIgnoreCase("LXR")) {
                    return getHoursDiffreence(bookingData.data.booking.journeys.get(0).designator.departure);
                } else if (listItem.designator.destination.equalsIgnoreCase("CAI") || listItem.designator.destination.equalsIgnoreCase("ATZ") ||
                        listItem.designator.destination.equalsIgnoreCase("LXR")) {
                    return getHoursDiffreence(bookingData.data.booking.journeys.get(0).designator.departure);
                }
            }
        }
        return false;
    }

    /**
     * Returns true when the given departure is less than 24 whole hours away, or already past.
     * Parse failures return false. The pattern has no zone, so the time is read in the device's
     * default zone.
     */
    private boolean getHoursDiffreence(String departure) {

        String DATE_FORMAT_PATTERN = "yyyy-MM-dd'T'HH:mm:ss";
        SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT_PATTERN, Locale.ENGLISH);
        try {
            Date now = new Date();
            Date date = dateFormat.parse(departure);
            // Worked example: 30 hours ahead gives 108,000,000 ms, so hours = 30 % 24 = 6, days =
            // 1 and daysInHr = 24, for a total of 30, which returns false. 10 hours ahead gives
            // days 0, daysInHr 0 and a total of 10, which returns true. A past departure gives a
            // total of 0 or less, which also returns true.
            long duration = date.getTime() - now.getTime();
            long seconds = (int) ((duration / 1000) % 60);
            long hours = (duration / (1000 * 60 * 60)) % 24;
            long days = (int) ((duration / (1000 * 60 * 60)) / 24);
            int daysInHr = (int) (days * 24);
            // seconds is the remainder modulo 60, between -59 and 59, so converting it to hours
            // truncates to 0. The subtraction below therefore leaves daysInHr equal to days * 24.
            int sec = (int) TimeUnit.SECONDS.toHours(seconds);
            if (days > 0) {
                daysInHr = daysInHr - sec;
            } else {
                daysInHr = 0;
            }
            int totalhours = daysInHr + (int) hours;
            if (totalhours < 24) {
                return true;
            } else {
                return false;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Code 2 from the details screen is a final outcome. Its "result" int (or -1 if absent) is
        // passed up with the same code 2, and this screen closes with the slide-right animation.
        if (resultCode == 2) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("result", data.getIntExtra("result", -1));
            setResult(2, returnIntent);
            finish();
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
        } else if (resultCode == 3) {
            if (data.getFloatExtra("total", 0) != 0) {
                total = data.getFloatExtra("total", 0);
                total_fare.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(total)));
                voucherAppiled = true;
                refCode = data.getStringExtra("refCode");
                voucherTotal = data.getFloatExtra("voucherTotal", 0);
                paymentsMethodsAdapter.notifyDataSetChanged();
            } else {
                voucherAppiled = false;
                paymentsMethodsAdapter.notifyDataSetChanged();
                total_fare.setText(Utils.currency + " " + Utils.showPrice(Utils.totalAmount));
            }
        }
    }

    /**
     * A method picked from the sub-list of a CCL or DCL row: it becomes the selected method and
     * opens the payment details screen with the same extras as a top-level pick. For a new booking
     * this waits, as the top-level picks do, until the commit has answered.
     */
    public void clickingSubListPaymentMethod(int position, List<PaymentMethods> subPaymentMethodsList) {
        Utils.ispaymentdeclined = false;
        SingeltonClass.Instance().setSelectedPaymentMethod(subPaymentMethodsList.get(position).getAvailablePayment());
        boolean newBooking = !fromCheckIn && !fromManageBook;
        // Returning early leaves the selected method stored but opens nothing, the same as a
        // top-level tap made before the commit reply arrives.
        if (newBooking && !isapicalled) {
            return;
        }
        Intent intent = new Intent(PaymentActivity.this, PaymentDetailsActivity.class);
        intent.putExtra("pnr", pnr);
        intent.putExtra("fromCheckIn", fromCheckIn);
        intent.putExtra("fromManageBook", fromManageBook);
        intent.putExtra("previousScreen", previousScrenn);
        intent.putExtra("segmentKey", getIntent().getStringExtra("segmentKey"));
        intent.putExtra("fragmentType", tripType);
        // New bookings use the commit's balance and other flows use Utils.totalAmount. When a
        // voucher is applied, the second put below replaces this value with the voucher total as a
        // string.
        intent.putExtra("balanceDue", newBooking ? balanceDue : Utils.totalAmount);
        if (voucherAppiled) {
            intent.putExtra("voucherAppiled", voucherAppiled);
            intent.putExtra("refCode", refCode);
            intent.putExtra("balanceDue", String.valueOf(total));
            intent.putExtra("voucherTotal", voucherTotal);
        }
        // Only non-new flows ask for a result, so voucher and final codes return here from
        // check-in and manage-booking payments.
        if (newBooking) {
            startActivity(intent);
        } else {
            startActivityForResult(intent, 1);
        }
    }

    /**
     * Builds the query from the booking currency and the flow. For example, currency "KWD" with
     * fromCheckIn false gives "?CurrencyCode=KWD&flowType=Booking". Manage-booking flows also send
     * "Booking". The reply arrives tagged "payment_method".
     */
    private void callAvailablePayments() {
        String url = CONSTATNTS.GET_AVAILABLE_PAYMENT_METHODS;
        url = url + "?CurrencyCode=" + Utils.currency + "&flowType=";
        if (fromCheckIn) {
            url = url + "CheckIn";
        } else {
            url = url + "Booking";
        }
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "GET", PaymentActivity.this, listener,
                "payment", "payment_method");
    }

    /**
     * Plain GET with no parameters. The reply, tagged "merchantID", sets the merchant id for the
     * booking currency and the KE or PU merchant id.
     */
    private void callMerchantID() {
        String url = CONSTATNTS.GET_MERCHANT_ID;
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "GET", PaymentActivity.this, listener,
                "payment", "merchantID");
    }

    /**
     * Commits the booking with a fixed body: received by "Android", restriction override on,
     * contacts not notified. The progress dialog shown here is dismissed by the listener when the
     * reply or an error arrives.
     */
    private void commitBooking() {
        JSONObject rqparams = null;
        try {
            rqparams = new JSONObject();
            rqparams.put("receivedBy", "Android");
            rqparams.put("restrictionOverride", true);
            rqparams.put("notifyContacts", false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        displayDialog(this);
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(CONSTATNTS.COMMIT_BOOKING, rqparams, "Post",
                PaymentActivity.this, listener, "paymentDetails", "BookingCommit");
    }

    /**
     * Rebuilds the summary from bookingData. It sets the displayed fare, pnr and tripType, then
     * adds one inflated card per journey to flight_details, each holding one row per segment.
     */
    private void connectedflightsdata() {
        // Existing cards are removed first, so calling this again does not duplicate journeys.
        flight_details.removeAllViews();
        Utils.currency = bookingData.data.booking.currencyCode;
        if ("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn)
                || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)) {
            // For modify-flight flows, Utils.totalAmount is taken from the booking's balance. The
            // tap handlers and the code-3 reset then use this value.
            Utils.totalAmount = bookingData.data.booking.breakdown.balanceDue + "";
        }
        total_fare.setText(Utils.currency + " " + Utils.showPrice(bookingData.data.booking.breakdown.balanceDue + ""));
        List<Journeys> journey = bookingData.data.booking.journeys;
        // A record locator that is present and non-empty replaces pnr. A later commit reply can
        // still overwrite it.
        if (bookingData.data.booking.recordLocator != null && !bookingData.data.booking.recordLocator.equalsIgnoreCase("")) {
            pnr = bookingData.data.booking.recordLocator;
        }

        if (journey != null && journey.size() > 0) {
            if (journey.size() == 2) {
                // && binds tighter than ||, so there are three alternatives: the second journey
                // exactly reverses the first, or one of the listed code pairs in either order.
                // Example: AAA→BBB then BBB→AAA is a RoundTrip; AAA→BBB then CCC→DDD is a
                // MultiTrip. One journey, or three or more, gives OneWay.
                if (journey.get(0).designator.origin.equalsIgnoreCase(journey.get(1).designator.destination) && journey.get(0).designator.destination.equalsIgnoreCase(journey.get(1).designator.origin) ||
                        journey.get(0).designator.origin.equalsIgnoreCase("ist") && journey.get(1).designator.destination.equalsIgnoreCase("saw") ||
                        journey.get(0).designator.origin.equalsIgnoreCase("saw") && journey.get(1).designator.destination.equalsIgnoreCase("ist")) {
                    tripType = "RoundTrip";
                } else {
                    tripType = "MultiTrip";
                }
            } else {
                tripType = "OneWay";
            }
        }

        // Reads the first journey without a size check, so an empty journey list throws here.
        from_station_code.setText(journey.get(0).designator.origin);
        to_station_code.setText(journey.get(0).designator.destination);

        // The header plane icon is chosen by language. Utils.languagelocale takes precedence over
        // Utils.devicelocale, "ar" gets the inbound icon and anything else the outbound one. If
        // both are null, the icon is left unchanged.
        if (tripType.equalsIgnoreCase("OneWay") || tripType.equalsIgnoreCase("MultiTrip")) {
            if (Utils.languagelocale != null) {
                if (Utils.languagelocale.equals("ar")) {
                    flightimage.setImageDrawable(getResources().getDrawable(R.mipmap.components_icons_inbound_active));
                } else {
                    flightimage.setImageDrawable(getResources().getDrawable(R.mipmap.components_icons_outbound_active));
                }
            } else if (Utils.devicelocale != null) {
                if (Utils.devicelocale.equals("ar")) {
                    flightimage.setImageDrawable(getResources().getDrawable(R.mipmap.components_icons_inbound_active));
                } else {
                    flightimage.setImageDrawable(getResources().getDrawable(R.mipmap.components_icons_outbound_active));
                }
            }
        }

        // A MultiTrip shows the second journey's codes and icon in the extra header views, which
        // are otherwise left as the layout sets them.
        if (tripType.equalsIgnoreCase("MultiTrip")) {
            TextView multi_to_station_code = (TextView) findViewById(R.id.multi_to_station_code);
            multi_to_station_code.setVisibility(View.VISIBLE);
            multi_to_station_code.setText(journey.get(1).designator.destination);
            TextView multi_from_station_code = (TextView) findViewById(R.id.multi_from_station_code);
            multi_from_station_code.setText(journey.get(1).designator.origin);
            multi_from_station_code.setVisibility(View.VISIBLE);
            mutiImg.setVisibility(View.VISIBLE);
            if (Utils.languagelocale != null) {
                if (Utils.languagelocale.equals("ar")) {
                    mutiImg.setImageDrawable(getResources().getDrawable(R.mipmap.components_icons_inbound_active));
                } else {
                    mutiImg.setImageDrawable(getResources().getDrawable(R.mipmap.components_icons_outbound_active));
                }
            } else if (Utils.devicelocale != null) {
                if (Utils.devicelocale.equals("ar")) {
                    mutiImg.setImageDrawable(getResources().getDrawable(R.mipmap.components_icons_inbound_active));
                } else {
                    mutiImg.setImageDrawable(getResources().getDrawable(R.mipmap.components_icons_outbound_active));
                }
            }

        }

        for (int i = 0; i < journey.size(); i++) {
            LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.
                    LAYOUT_INFLATER_SERVICE);
            // Each journey card reuses the booking-confirmation layout, with the parent row,
            // modify button and fare area hidden, the background cleared and only the child
            // segment container shown.
            View view = inflater.inflate(R.layout.layout_flight_booking_confirmation, null);
            view.findViewById(R.id.flight_parent).setVisibility(View.GONE);
            view.findViewById(R.id.modify_flight).setVisibility(View.GONE);
            LinearLayout flight_child = (LinearLayout) view.findViewById(R.id.flight_child);
            flight_child.setVisibility(View.VISIBLE);
            view.findViewById(R.id.farePriceLayout).setVisibility(View.GONE);
            view.findViewById(R.id.mainLayout).setBackgroundResource(0);
            flight_child.removeAllViews();
            ImageView flight_image = (ImageView) view.findViewById(R.id.flight_image);
            List<Journeys.segments> segments = journey.get(i).segments;
            for (int j = 0; j < segments.size(); j++) {
                Journeys.Designator designator = segments.get(j).designator;
                LayoutInflater layoutInflater = (LayoutInflater) getApplicationContext().
                        getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View view1 = layoutInflater.inflate(R.layout.flightsummary_dropdown, null);
                TextView fflightcode = (TextView) view1.findViewById(R.id.fflightcode);
                TextView fflighttime = (TextView) view1.findViewById(R.id.fflighttime);
                TextView chfrmtime = (TextView) view1.findViewById(R.id.chfrom_time);
                TextView chfrmdate = (TextView) view1.findViewById(R.id.chfrom_date);
                TextView chtotime = (TextView) view1.findViewById(R.id.chto_time);
                TextView chtodate = (TextView) view1.findViewById(R.id.chto_date);
                TextView chfrmstcode = (TextView) view1.findViewById(R.id.chfrmstcode);
                TextView chfrmcity = (TextView) view1.findViewById(R.id.chfrmcity);
                TextView chtostcode = (TextView) view1.findViewById(R.id.chtostcode);
                TextView chfrmterminal = (TextView) view1.findViewById(R.id.chfrmterminal);
                TextView chtoterminal = (TextView) view1.findViewById(R.id.chtoterminal);
                TextView chtocity = (TextView) view1.findViewById(R.id.chtocity);
                TextView connectTxVw = (TextView) view1.findViewById(R.id.connectTxVw);
                TextView connectTxVw1 = (TextView) view1.findViewById(R.id.connectTxVw1);
                TextView connectTime = (TextView) view1.findViewById(R.id.connected_time);
                LinearLayout conlayout = (LinearLayout) view1.findViewById(R.id.connected_layout);
                TextView fromCityAirportName = (TextView) view1.findViewById(R.id.chfrmcity_airportname);
                TextView toCityAirportName = (TextView) view1.findViewById(R.id.tocity_airportname);

                // The flight code and duration gravity follow the same language precedence as the
                // header icons; Arabic swaps their alignment.
                if (Utils.languagelocale != null) {
                    if (Utils.languagelocale.equals("ar")) {
                        fflightcode.setGravity(Gravity.END);
                        fflighttime.setGravity(Gravity.START);

                    } else {
                        fflightcode.setGravity(Gravity.START);
                        fflighttime.setGravity(Gravity.CENTER);

                    }
                } else if (Utils.devicelocale != null) {
                    if (Utils.devicelocale.equals("ar")) {
                        fflightcode.setGravity(Gravity.END);
                        fflighttime.setGravity(Gravity.START);
                    } else {
                        fflightcode.setGravity(Gravity.START);
                        fflighttime.setGravity(Gravity.CENTER);
                    }
                }

                // City, country code and country name come from the local database by airport
                // code. A new helper is created for every segment.
                MyDatabaseHelper dbhelper = new MyDatabaseHelper(getApplicationContext());
                String originCity = dbhelper.getcityname(designator.origin);
                String destCity = dbhelper.getcityname(designator.destination);
                String originCityCountry = dbhelper.getCountryCodeByCity(originCity);
                String destCityCountry = dbhelper.getCountryCodeByCity(destCity);
                String originCityCcountryName = dbhelper.getCountryNameByCode(originCityCountry);
                String destCityCcountryName = dbhelper.getCountryNameByCode(destCityCountry);

                chfrmcity.setText(originCity);
                chtocity.setText(destCity);
                fromCityAirportName.setText(originCityCcountryName);
                toCityAirportName.setText(destCityCcountryName);

                String arrival = designator.arrival;
                // Splits each ISO-style time at "T" and then at ":" to keep hours and minutes. For
                // example, "...T14:35:00" is shown as "14:35". A value without "T" throws here.
                String[] time = arrival.split("T");
                String[] time1 = time[1].split(":");
                String departure = designator.departure;
                String[] dtime = departure.split("T");
                String[] dtime1 = dtime[1].split(":");
                chfrmtime.setText(dtime1[0] + ":" + dtime1[1]);
                chtotime.setText(time1[0] + ":" + time1[1]);
                chfrmdate.setText(Utils.getDepDayFormat(designator.departure, "", this));
                chtodate.setText(Utils.getDepDayFormat(designator.arrival, "", this));
                chfrmstcode.setText(designator.origin);
                chtostcode.setText(designator.destination);
                Journeys.Identifier identifier = segments.get(j).identifier;
                fflightcode.setText(identifier.carrierCode + identifier.identifier);
                connectTxVw.setText(getString(R.string.connectext));
                connectTxVw1.setText(destCityCcountryName);
                // Flight duration is the difference between the first leg's UTC departure and
                // arrival, parsed with a literal 'Z' suffix. Only the first leg of each segment is
                // read.
                fflighttime.setText(Utils.printTimeDifferences(segments.get(j)
                        .legsArray.get(0).legInfo.departureTimeUtc, segments.get(j)
                        .legsArray.get(0).legInfo.arrivalTimeUtc, "yyyy-MM-dd'T'HH:mm:ss'Z'"));
                // Terminal rows are shown only when the terminal string is non-null and non-empty;
                // otherwise they are hidden.
                if (segments.get(j).legsArray.get(0).legInfo.departureTerminal != null &&
                        !segments.get(j).legsArray.get(0).legInfo.departureTerminal.isEmpty()) {
                    chfrmterminal.setText(getString(R.string.terminal) + ": " +
                            segments.get(j).legsArray.get(0).legInfo.departureTerminal);
                    chfrmterminal.setVisibility(View.VISIBLE);
                } else {
                    chfrmterminal.setVisibility(View.GONE);
                }
                if (segments.get(j).legsArray.get(0).legInfo.arrivalTerminal != null &&
                        !segments.get(j).legsArray.get(0).legInfo.arrivalTerminal.isEmpty()) {
                    chtoterminal.setText(getString(R.string.terminal) + ": " +
                            segments.get(j).legsArray.get(0).legInfo.arrivalTerminal);
                    chtoterminal.setVisibility(View.VISIBLE);
                } else {
                    chtoterminal.setVisibility(View.GONE);
                }


                // The connection row sits between segments. It is hidden on the last segment, and
                // elsewhere it shows the layover from this segment's first-leg arrival to the next
                // segment's first-leg departure.
                if (j == (segments.size() - 1)) {
                    conlayout.setVisibility(View.GONE);
                } else {
                    conlayout.setVisibility(View.VISIBLE);
                    connectTime.setText(Utils.printTimeDifferences(segments.get(j)
                            .legsArray.get(0).legInfo.arrivalTimeUtc, segments.get(j + 1)
                            .legsArray.get(0).legInfo.departureTimeUtc, "yyyy-MM-dd'T'HH:mm:ss'Z'"));
                }
                flight_child.addView(view1);
                TextView status_txt = (TextView) view.findViewById(R.id.status_txt);
                // The first journey is labeled as a departure. Later journeys are labeled as
                // departures for MultiTrip and as returns otherwise, with the plane icon turned
                // 180 degrees.
                if (i == 0) {
                    status_txt.setText(getString(R.string.departure));
                } else {
                    if (tripType.equalsIgnoreCase("MultiTrip")) {
                        view.findViewById(R.id.flight_journey).setVisibility(View.VISIBLE);
                        status_txt.setText(getString(R.string.departure));
                        flight_image.setRotation(0);
                    } else {
                        view.findViewById(R.id.flight_journey).setVisibility(View.GONE);
                        status_txt.setText(getString(R.string.returntxt));
                        flight_image.setRotation(180);
                    }
                }

            }
            // After all segments are added, flight_journey is hidden regardless of what the
            // segment loop set. The card is then appended to the details panel.
            view.findViewById(R.id.flight_journey).setVisibility(View.GONE);
            flight_details.addView(view);
        }
    }

    /**
     * Sends a "PaymentMode" event carrying the English payment name. It does nothing when no
     * default CleverTap instance is available, and it is called only when Utils.clever_tap_enable
     * is set.
     */
    private void setupClevertap(String paymentmode) {
        CleverTapAPI clevertapDefaultInstance = CleverTapAPI.getDefaultInstance(this);
        if (clevertapDefaultInstance != null) {
            HashMap<String, Object> PayMode = new HashMap<String, Object>();
            PayMode.put("Mode of Payment", paymentmode);
            clevertapDefaultInstance.pushEvent("PaymentMode", PayMode);
        }
    }

    /**
     * Only logs the server-provided change list held in the singleton; nothing on screen depends
     * on it.
     */
    private void checkPcr() {
        Log.e("TAG", "checkPcr:getMngChangeList---> " + SingeltonClass.Instance().getPcrtServerlist());

    }

    /**
     * Requests conversion of the given amount from the booking currency to the alternate currency
     * stored by the methods reply. Its tag has no branch in the listener, so a successful reply
     * only dismisses the dialog.
     */
    private void changeAltCurrency(String totalPrice) {

        String url = CONSTATNTS.CURRENCY_CONVERTER;

        url = url + "?FromCurrencyCode=" + Utils.currency + "&ToCurrencyCode=" + SingeltonClass.Instance().getAltPayCurrCode()
                + "&Amount=" + totalPrice;

        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "GET", PaymentActivity.this,
                listener, "changeAltCurrency", "changeAltCurrency");
    }
    /**
     * Runs after onCreate's try block, so it runs even when setup failed. For modify-flight flows
     * only, the fare banner is shown with its date message when the singleton flag is true;
     * otherwise it keeps its layout visibility.
     */
    private void checkPcrDate() {
        if ("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn)
                || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)) {
            RelativeLayout flightFarePcrRl = findViewById(R.id.flight_fare_pcr_rl);
            TextView flightFarePcrTv = findViewById(R.id.flight_fare_pcr_tv);
            if (SingeltonClass.Instance().getPcrdatemsg()){
                flightFarePcrRl.setVisibility(View.VISIBLE);
                flightFarePcrTv.setText(getResources().getString(R.string.pcr_date_msg_payment));
            }
        }
    }
}

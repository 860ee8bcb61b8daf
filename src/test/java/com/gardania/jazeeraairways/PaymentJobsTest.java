/*
 * Drives the app's booking and payment screens under Robolectric against a backend started once
 * for the class, then checks both the Intents each screen starts and the booking the backend
 * returns. Most tests build a trip through BookingSetup and walk from SummaryActivity through
 * PaymentActivity to PaymentDetailsActivity. Where a gateway or issuer page follows, the test
 * answers that page's HTML form over HTTP and feeds the reply back into LoadKNetWebView's
 * WebViewClient and script interface. Shared state sits in SingeltonClass and static Utils fields,
 * which freshState resets before each test. Activity results are passed back between screens by
 * hand through the shadows' receiveResult.
 */
package com.gardania.jazeeraairways;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardania.jazeeraairways.Activities.BookingConfirmationActivity;
import com.gardania.jazeeraairways.Activities.LoadKNetWebView;
import com.gardania.jazeeraairways.Activities.PaymentActivity;
import com.gardania.jazeeraairways.Activities.PaymentDetailsActivity;
import com.gardania.jazeeraairways.Activities.PaymentEmptyActivity;
import com.gardania.jazeeraairways.Activities.SingeltonClass;
import com.gardania.jazeeraairways.Activities.SliderMenuActivity;
import com.gardania.jazeeraairways.Activities.SummaryActivity;
import com.gardania.jazeeraairways.Activities.TestPayment;
import com.gardania.jazeeraairways.Adapters.PaymentsMethodsAdapter;
import com.gardania.jazeeraairways.Models.AvailablePayment;
import com.gardania.jazeeraairways.Models.PaymentMethods;
import com.gardania.jazeeraairways.Models.SubPaymentsVisibleModel;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.Utils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.Year;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Booking summary and payment, booking confirmation: from the summary of a trip with its
 * passengers to the confirmation screen, by card, KNET (its gateway page), vouchers and saved
 * cards; refused and cancelled payments, the payment page's time limit, insurance bought after
 * payment, and a manage-booking payment finished by PaymentEmptyActivity.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class PaymentJobsTest {

    /**
     * Two years past the current year, so a card typed with it is still unexpired whenever the
     * suite runs.
     */
    private static final int VALID_YEAR = Year.now().getValue() + 2;
    /**
     * Month 12 and VALID_YEAR modulo 100 in MM/YY form; typeCard drops the slash before typing,
     * and the saved-card test expects this same string back as the issuer Intent's expryDate.
     */
    static final String VALID_EXPIRY = "12/" + VALID_YEAR % 100;

    @BeforeClass
    public static void backend() throws Exception {
        // Runs once for the whole class, so every test talks to the same backend and gets its own
        // data from the BookingSetup calls it makes.
        AppDriver.startBackend();
    }

    /** The state an earlier payment leaves in the app's singletons goes, as a new start would leave it. */
    @Before
    public void freshState() {
        // The argument 0 is passed as it stands; the reset clears what a previous test left in the
        // singleton, such as the selected payment method that the sub-list test reads back.
        SingeltonClass.Instance().reset(0);
        // These Utils fields are static and outlive a single test in the same JVM; the expiry test
        // asserts isTokenExpired is still false after nine minutes, which holds only if it starts
        // false here.
        Utils.ispaymentdeclined = false;
        Utils.isTokenExpired = false;
        // Cleared so the insurance test reads a policy id set by its own payment rather than one
        // left by an earlier test.
        Utils.insurancePolicyID = 0;
    }

    @Test
    public void payingByKnetOnTheGatewayPageConfirmsTheBooking() throws Exception {
        BookingSetup.tripWithPassengers("KWI", "DXB", 7);
        PaymentActivity payment = paymentScreen();
        RecyclerView methods = payment.findViewById(R.id.recycler_view);
        // For this guest trip the payment screen shows exactly three method rows; a change in the
        // offered methods changes this count.
        assertEquals(3, methods.getAdapter().getItemCount());
        tapMethod(payment, R.string.knettext);
        Intent next = AppDriver.nextStarted(2000);
        assertEquals(PaymentDetailsActivity.class.getName(), next.getComponent().getClassName());
        // paymentScreen waits for the committed record locator, so by the time the details are
        // started the backend already holds the booking on hold.
        JSONObject committed = BookingSetup.booking();
        assertEquals("Hold", committed.getJSONObject("info").getString("status"));
        assertEquals(committed.getString("recordLocator"), next.getStringExtra("pnr"));
        // balanceDue travels as a string extra and is parsed here, then compared with the backend
        // value within 0.0005.
        assertEquals(committed.getJSONObject("breakdown").getDouble("balanceDue"), Double.parseDouble(next.getStringExtra("balanceDue")), 0.0005);

        PaymentDetailsActivity details = AppDriver.open(next);
        // Gives the details screen a second of looper time to finish its start-up work before the
        // confirm tap.
        AppDriver.run(1000);
        AppDriver.tap(details.findViewById(R.id.confirm_btn));
        next = AppDriver.nextStarted(5000);
        assertEquals(LoadKNetWebView.class.getName(), next.getComponent().getClassName());
        assertEquals("Knet", next.getStringExtra("PaymentType"));
        LoadKNetWebView gateway = AppDriver.open(next);
        // Posts the page's forms as the WebView would, ending on the gateway's pay form.
        answerGateway(gateway, "pay");

        next = AppDriver.nextStarted(10000);
        // Fails with a readable message instead of a NullPointerException on the next line when no
        // screen was started within ten seconds.
        assertNotNull("no confirmation after the payment", next);
        assertEquals(BookingConfirmationActivity.class.getName(), next.getComponent().getClassName());
        JSONObject booking = BookingSetup.booking();
        assertEquals("Confirmed", booking.getJSONObject("info").getString("status"));
        assertEquals(0, booking.getJSONObject("breakdown").getDouble("balanceDue"), 0.0005);
        // The single payment carries the code KE, and its amount must equal both the booking total
        // and the PayAmount extra handed to the confirmation.
        JSONObject knet = booking.getJSONArray("payments").getJSONObject(0);
        assertEquals("KE", knet.getString("code"));
        double paid = knet.getJSONObject("amounts").getDouble("amount");
        assertEquals(booking.getJSONObject("breakdown").getDouble("totalAmount"), paid, 0.0005);
        assertEquals(paid, Double.parseDouble(next.getStringExtra("PayAmount")), 0.0005);
    }

    @Test
    public void theConfirmationOfACardPaymentShowsTheBookingAndMailsTheItinerary() throws Exception {
        PaymentDetailsActivity details = paymentDetails(R.string.credittext);
        typeCard(details, BookingSetup.CARD_NUMBER, VALID_EXPIRY);
        AppDriver.tap(details.findViewById(R.id.confirm_btn));
        Intent next = AppDriver.nextStarted(5000);
        assertEquals("CreditCardPayment", next.getStringExtra("PaymentType"));
        LoadKNetWebView issuer = AppDriver.open(next);
        // The issuer page is answered with its authenticate form, which leads to the confirmation.
        answerIssuer(issuer, "authenticate");
        next = AppDriver.nextStarted(10000);
        assertEquals(BookingConfirmationActivity.class.getName(), next.getComponent().getClassName());

        BookingConfirmationActivity confirmation = AppDriver.open(next);
        TextView status = confirmation.findViewById(R.id.txt_booking);
        // Waits up to ten seconds for the status line to read the confirmation text, then asserts
        // again so a timeout fails showing the text actually there.
        AppDriver.runUntil(() -> confirmation.getString(R.string.bookin_confirmation).contentEquals(status.getText()), 10000);
        assertEquals(confirmation.getString(R.string.bookin_confirmation), status.getText().toString());
        String recordLocator = BookingSetup.booking().getString("recordLocator");
        assertEquals(recordLocator, ((TextView) confirmation.findViewById(R.id.pnr)).getText().toString());
        // The helper line under the passenger's name must not be shown on the confirmation.
        assertFalse("an empty line under the passenger's name", confirmation.findViewById(R.id.sample_txt).isShown());

        AppDriver.tap(confirmation.findViewById(R.id.email_itinerary_btn));
        // The latest dialog is the one the itinerary button just opened, holding the address field
        // and the send button.
        Dialog mail = ShadowDialog.getLatestDialog();
        ((EditText) mail.findViewById(R.id.email_id)).setText("ada.tester@mail.example");
        // Lets the typed address settle before sending.
        AppDriver.run(300);
        AppDriver.tap(mail.findViewById(R.id.sendBtn));
        // Waits until a toast appears, then checks that its text is the itinerary-sent string.
        AppDriver.runUntil(() -> ShadowToast.getTextOfLatestToast() != null, 5000);
        assertEquals(confirmation.getString(R.string.sent_itinerary), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedCardsKeepTheBookingOnHoldAndTheThirdRefusalEndsTheAttempt() throws Exception {
        BookingSetup.tripWithPassengers("KWI", "DXB", 7);
        // Built through a controller rather than AppDriver.open so the test can pause and stop the
        // details while the issuer page is in front and then resume them, as the activity stack
        // would.
        ActivityController<PaymentDetailsActivity> controller = Robolectric.buildActivity(PaymentDetailsActivity.class,
                paymentDetailsIntent(R.string.credittext)).setup();
        PaymentDetailsActivity details = controller.get();
        AppDriver.run(1000);
        double due = BookingSetup.booking().getJSONObject("breakdown").getDouble("balanceDue");
        TextView notice = details.findViewById(R.id.payment_status);

        // the bank refuses the card
        typeCard(details, "4111111111111112", VALID_EXPIRY);
        AppDriver.tap(details.findViewById(R.id.confirm_btn));
        AppDriver.runUntil(() -> notice.getVisibility() == View.VISIBLE, 10000);
        // No gateway or issuer page is started for a card the bank refuses; the notice and a
        // dialog report it instead.
        assertNull(AppDriver.nextStarted(100));
        assertEquals(View.VISIBLE, notice.getVisibility());
        assertEquals(details.getString(R.string.payment_errore), notice.getText().toString());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(details.getString(R.string.payment_errore),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.expired)).getText().toString());
        // Dismissed so that the next getLatestDialog call doesn't find this one still showing.
        ShadowDialog.getLatestDialog().dismiss();

        // the issuer's check fails: back to the details with the payment declined
        typeCard(details, BookingSetup.CARD_NUMBER, VALID_EXPIRY);
        AppDriver.tap(details.findViewById(R.id.confirm_btn));
        LoadKNetWebView issuer = AppDriver.open(AppDriver.nextStarted(5000));
        // Moves the details to the background, as happens while the issuer page is on top.
        controller.pause().stop();
        answerIssuer(issuer, "cancel");
        // Cancelling on the issuer page only finishes that page; no new activity is started, as
        // the next assert checks.
        AppDriver.runUntil(issuer::isFinishing, 10000);
        assertTrue(issuer.isFinishing());
        assertNull(AppDriver.nextStarted(100));
        // Bringing the details back must still show the declined notice, and the booking must keep
        // its status and full balance.
        controller.restart().resume();
        assertEquals(View.VISIBLE, notice.getVisibility());
        JSONObject booking = BookingSetup.booking();
        assertEquals("Hold", booking.getJSONObject("info").getString("status"));
        assertEquals(due, booking.getJSONObject("breakdown").getDouble("balanceDue"), 0.0005);

        // the third refusal ends the attempt
        typeCard(details, "4111111111111112", VALID_EXPIRY);
        AppDriver.tap(details.findViewById(R.id.confirm_btn));
        // After two earlier declines in this activity, the refused card and the issuer cancel,
        // this third one brings an alert dialog instead of the inline notice.
        AppDriver.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 10000);
        AlertDialog limit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(details.getString(R.string.utils_payment_declined_attempts), shadowOf(limit).getMessage().toString());
        // Its positive button starts SliderMenuActivity and finishes the details screen.
        limit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent menu = AppDriver.nextStarted(100);
        assertEquals(SliderMenuActivity.class.getName(), menu.getComponent().getClassName());
        assertTrue(details.isFinishing());
    }

    @Test
    public void anExpiredCardIsStoppedOnTheFormWithoutARequest() throws Exception {
        PaymentDetailsActivity details = paymentDetails(R.string.credittext);
        typeCard(details, BookingSetup.CARD_NUMBER, "01/20");
        AppDriver.tap(details.findViewById(R.id.confirm_btn));

        // Nothing is started within two seconds, the expiry field carries the validation error,
        // and the booking has no payments, so no request reached the backend.
        assertNull(AppDriver.nextStarted(2000));
        assertEquals("Invalid Expiry date", ((EditText) details.findViewById(R.id.et_expiry)).getError().toString());
        assertEquals(0, BookingSetup.booking().getJSONArray("payments").length());
    }

    @Test
    public void cancellingOnTheGatewayPageReturnsToTheDetailsWithThePaymentDeclined() throws Exception {
        BookingSetup.tripWithPassengers("KWI", "DXB", 7);
        ActivityController<PaymentDetailsActivity> controller = Robolectric.buildActivity(PaymentDetailsActivity.class,
                paymentDetailsIntent(R.string.knettext)).setup();
        AppDriver.run(1000);
        AppDriver.tap(controller.get().findViewById(R.id.confirm_btn));
        LoadKNetWebView gateway = AppDriver.open(AppDriver.nextStarted(5000));
        // The same pause and stop as in the card test, so the cancel returns to a backgrounded
        // details screen.
        controller.pause().stop();
        answerGateway(gateway, "cancel");
        AppDriver.runUntil(gateway::isFinishing, 10000);

        assertTrue(gateway.isFinishing());
        assertNull(AppDriver.nextStarted(100));
        controller.restart().resume();
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.payment_status).getVisibility());
        JSONObject booking = BookingSetup.booking();
        // A cancel records no payment but adds a comment containing Payment Failed to the booking.
        assertEquals(0, booking.getJSONArray("payments").length());
        assertTrue(booking.getJSONArray("comments").toString().contains("Payment Failed"));
    }

    @Test
    public void theGatewayPageExpiresAfterTenMinutesAndLeadsBackToTheMenu() throws Exception {
        PaymentDetailsActivity details = paymentDetails(R.string.knettext);
        AppDriver.tap(details.findViewById(R.id.confirm_btn));
        LoadKNetWebView gateway = AppDriver.open(AppDriver.nextStarted(5000));

        // idleFor advances the main looper's clock; at nine minutes the flag is still false and at
        // ten it is true, so the limit falls in between.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(9));
        assertFalse(Utils.isTokenExpired);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertTrue(Utils.isTokenExpired);
        // The session dialog shows the SessionTitleKey text, and its ok button starts the menu.
        Dialog expired = ShadowDialog.getLatestDialog();
        assertEquals(gateway.getString(R.string.SessionTitleKey), ((TextView) expired.findViewById(R.id.session)).getText().toString());
        AppDriver.tap(expired.findViewById(R.id.ok));
        Intent menu = AppDriver.nextStarted(100);
        assertEquals(SliderMenuActivity.class.getName(), menu.getComponent().getClassName());
        // The clear-task flag must be set on the menu Intent, so the menu replaces the existing
        // task.
        assertTrue((menu.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void insuranceIsBoughtOnceTheBookingIsPaid() throws Exception {
        BookingSetup.tripWithPassengers("KWI", "DXB", 7);
        // Insurance goes on the booking before the details screen is opened and before payment.
        BookingSetup.addInsurance();
        PaymentDetailsActivity details = AppDriver.open(PaymentDetailsActivity.class, paymentDetailsIntent(R.string.knettext));
        AppDriver.run(1000);
        AppDriver.tap(details.findViewById(R.id.confirm_btn));
        LoadKNetWebView gateway = AppDriver.open(AppDriver.nextStarted(5000));
        answerGateway(gateway, "pay");

        Intent next = AppDriver.nextStarted(10000);
        assertEquals(BookingConfirmationActivity.class.getName(), next.getComponent().getClassName());
        // Utils.insurancePolicyID is set by the app during the payment; an id of 42 would give the
        // policy number TP42 and the extra policyID:42-policynumber:TP42.
        String policyNumber = "TP" + Utils.insurancePolicyID;
        assertEquals("policyID:" + Utils.insurancePolicyID + "-policynumber:" + policyNumber, next.getStringExtra("finalPolicyNumber"));
        JSONObject booking = BookingSetup.booking();
        assertEquals("Confirmed", booking.getJSONObject("info").getString("status"));
        assertEquals(0, booking.getJSONObject("breakdown").getDouble("balanceDue"), 0.0005);
        // The insurance fee is looked up by its code on the first passenger; its note must end
        // with the policy number and its first service charge must equal
        // Utils.insurancePremiumAmount.
        JSONObject insurance = fee(booking, "MINS");
        assertTrue(insurance.getString("note").endsWith("policynumber:" + policyNumber));
        assertEquals(Utils.insurancePremiumAmount, insurance.getJSONArray("serviceCharges").getJSONObject(0).getDouble("amount"), 0.0005);

        BookingConfirmationActivity confirmation = AppDriver.open(next);
        AppDriver.run(3000);
        // Tapping the total opens the list of travel extras, which travelExtras then reads as
        // text.
        AppDriver.tap(confirmation.findViewById(R.id.total_layout));
        AppDriver.run(300);
        String list = AppDriver.travelExtras(confirmation);
        // The premium is formatted with the same showPrice the app uses, so the list must hold the
        // insurance label on one line and this KWD amount on the next.
        String premium = "KWD " + Utils.showPrice(insurance.getJSONArray("serviceCharges").getJSONObject(0).getString("amount"));
        assertTrue(list, list.contains(confirmation.getString(R.string.insurance) + "\n" + premium + "\n"));
    }

    @Test
    public void aVoucherPaysPartOfTheBookingAndTheCardTheRest() throws Exception {
        BookingSetup.tripWithPassengers("KWI", "DXB", 7);
        PaymentActivity payment = paymentScreen();
        tapMethod(payment, R.string.vouchertext);
        Intent toVoucher = AppDriver.nextStarted(2000);
        PaymentDetailsActivity voucher = AppDriver.open(toVoucher);
        AppDriver.run(1000);
        // Tapping the add-voucher row gives access to the code field and the apply button.
        AppDriver.tap(voucher.findViewById(R.id.payment_detail_add_vou_ll));
        ((EditText) voucher.findViewById(R.id.payment_voucher_code_et)).setText("GIFT10");
        AppDriver.tap(voucher.findViewById(R.id.apply_btn));
        // Waits until the applied voucher appears as a row in the voucher list.
        AppDriver.runUntil(() -> ((RecyclerView) voucher.findViewById(R.id.payment_vou_rv)).getAdapter().getItemCount() > 0, 5000);
        AppDriver.tap(voucher.findViewById(R.id.confirm_btn));
        // The voucher screen ends with result code 3; the shadow then hands that result back to
        // the payment screen, since the test delivers it by hand.
        assertEquals(3, shadowOf(voucher).getResultCode());
        shadowOf(payment).receiveResult(toVoucher, 3, shadowOf(voucher).getResultIntent());

        double due = BookingSetup.booking().getJSONObject("breakdown").getDouble("balanceDue");
        // The remaining total is computed through a float, as the app does; a balance of 50.5
        // would show KWD plus showPrice("40.5").
        assertEquals("KWD " + Utils.showPrice(String.valueOf((float) (due - 10))),
                ((TextView) payment.findViewById(R.id.total_fare)).getText().toString());
        tapMethod(payment, R.string.credittext);
        Intent toCard = AppDriver.nextStarted(2000);
        // The card details are started with the voucher's reference code, so the card pays only
        // the remaining amount.
        assertEquals("GIFT10", toCard.getStringExtra("refCode"));
        PaymentDetailsActivity card = AppDriver.open(toCard);
        AppDriver.run(1000);
        typeCard(card, BookingSetup.CARD_NUMBER, VALID_EXPIRY);
        AppDriver.tap(card.findViewById(R.id.confirm_btn));
        answerIssuer(AppDriver.open(AppDriver.nextStarted(5000)), "authenticate");

        Intent next = AppDriver.nextStarted(10000);
        assertEquals(BookingConfirmationActivity.class.getName(), next.getComponent().getClassName());
        JSONObject booking = BookingSetup.booking();
        assertEquals("Confirmed", booking.getJSONObject("info").getString("status"));
        JSONArray payments = booking.getJSONArray("payments");
        // Exactly two payments are recorded: the voucher first for 10, then the card for the rest.
        assertEquals(2, payments.length());
        assertEquals("VO", payments.getJSONObject(0).getString("code"));
        assertEquals(10, payments.getJSONObject(0).getJSONObject("amounts").getDouble("amount"), 0.0005);
        assertEquals(due - 10, payments.getJSONObject(1).getJSONObject("amounts").getDouble("amount"), 0.0005);
        // Reading the voucher back by its reference code shows nothing left available on it.
        assertEquals(0, BookingSetup.call(CONSTATNTS.PAYMENT_VOUCHER + "?ReferenceCode=GIFT10", null, "GET")
                .getJSONObject("data").getJSONObject("paymentVouchers").getDouble("available"), 0.0005);
    }

    @Test
    public void aMemberPaysWithASavedCardGivingOnlyItsCvv() throws Exception {
        BookingSetup.memberSession("saved.card@mail.example");
        // The stored card's expiration falls in December of VALID_YEAR, so it matches VALID_EXPIRY
        // when the app sends it on.
        BookingSetup.call(CONSTATNTS.ADD_STORED_CARD, new JSONObject().put("paymentMethodCode", "VI")
                .put("accountNumber", BookingSetup.CARD_NUMBER).put("accountName", "Ada " + BookingSetup.LAST_NAME)
                .put("expiration", VALID_YEAR + "-12-01").put("default", true), "Post");
        BookingSetup.sellTripWithPassengers("KWI", "DXB", 7);
        PaymentDetailsActivity details = AppDriver.open(PaymentDetailsActivity.class, paymentDetailsIntent(R.string.credittext));
        RecyclerView cards = details.findViewById(R.id.retrieve_cards);
        // Waits until the saved-cards list has an adapter and at least one bound row before typing
        // into it.
        AppDriver.runUntil(() -> cards.getAdapter() != null && cards.getChildCount() > 0, 5000);
        assertEquals(View.VISIBLE, details.findViewById(R.id.saved_cards_layout).getVisibility());
        ((EditText) cards.getChildAt(0).findViewById(R.id.et_cvv)).setText("123");
        // Only the CVV is typed; the card number and expiry in the issuer Intent, checked next,
        // come from the stored card.
        AppDriver.tap(details.findViewById(R.id.confirm_btn));
        Intent toIssuer = AppDriver.nextStarted(5000);
        assertEquals(BookingSetup.CARD_NUMBER, toIssuer.getStringExtra("cardNo"));
        assertEquals("12/" + (VALID_YEAR % 100), toIssuer.getStringExtra("expryDate"));
        answerIssuer(AppDriver.open(toIssuer), "authenticate");

        Intent next = AppDriver.nextStarted(10000);
        assertEquals(BookingConfirmationActivity.class.getName(), next.getComponent().getClassName());
        JSONObject booking = BookingSetup.booking();
        assertEquals("Confirmed", booking.getJSONObject("info").getString("status"));
        assertEquals("VI", booking.getJSONArray("payments").getJSONObject(0).getString("code"));
    }

    @Test
    public void aManageBookingPaymentByVoucherIsFinishedByPaymentEmptyActivity() throws Exception {
        BookingSetup.Confirmed confirmed = BookingSetup.confirmedBooking();
        // The meal gives the already confirmed booking a balance to pay in manage-booking.
        addMeal();
        double due = BookingSetup.booking().getJSONObject("breakdown").getDouble("balanceDue");
        // With fromManageBook set, paymentScreen waits only for the method rows and not for a
        // committed record locator.
        PaymentActivity payment = paymentScreen(summaryIntent().putExtra("fromManageBook", true));
        assertTrue(payment.getIntent().getBooleanExtra("fromManageBook", false));
        tapMethod(payment, R.string.vouchertext);
        Intent toVoucher = AppDriver.nextStarted(2000);
        PaymentDetailsActivity voucher = AppDriver.open(toVoucher);
        AppDriver.run(1000);
        AppDriver.tap(voucher.findViewById(R.id.payment_detail_add_vou_ll));
        ((EditText) voucher.findViewById(R.id.payment_voucher_code_et)).setText("GIFT100");
        AppDriver.tap(voucher.findViewById(R.id.apply_btn));
        AppDriver.runUntil(() -> ((RecyclerView) voucher.findViewById(R.id.payment_vou_rv)).getAdapter().getItemCount() > 0, 5000);
        AppDriver.tap(voucher.findViewById(R.id.confirm_btn));

        // In manage-booking the voucher's confirm starts PaymentEmptyActivity rather than
        // returning code 3 as in the new-booking flow.
        Intent toEmpty = AppDriver.nextStarted(5000);
        assertEquals(PaymentEmptyActivity.class.getName(), toEmpty.getComponent().getClassName());
        PaymentEmptyActivity empty = AppDriver.open(toEmpty);
        // PaymentEmptyActivity finishes on its own with result code 2 and a result extra of 0.
        AppDriver.runUntil(empty::isFinishing, 5000);
        assertEquals(2, shadowOf(empty).getResultCode());
        assertEquals(0, shadowOf(empty).getResultIntent().getIntExtra("result", -1));
        // The code 2 is then handed back by hand up the chain, from the empty screen to the
        // voucher screen to the payment screen, each ending with code 2.
        shadowOf(voucher).receiveResult(toEmpty, 2, shadowOf(empty).getResultIntent());
        assertEquals(2, shadowOf(voucher).getResultCode());
        shadowOf(payment).receiveResult(toVoucher, 2, shadowOf(voucher).getResultIntent());
        assertEquals(2, shadowOf(payment).getResultCode());

        JSONObject booking = BookingSetup.booking();
        // The record locator is unchanged, and the last payment is a voucher covering the whole
        // balance that the meal added.
        assertEquals(confirmed.recordLocator, booking.getString("recordLocator"));
        assertEquals("Confirmed", booking.getJSONObject("info").getString("status"));
        assertEquals(0, booking.getJSONObject("breakdown").getDouble("balanceDue"), 0.0005);
        JSONArray payments = booking.getJSONArray("payments");
        assertEquals("VO", payments.getJSONObject(payments.length() - 1).getString("code"));
        assertEquals(due, payments.getJSONObject(payments.length() - 1).getJSONObject("amounts").getDouble("amount"), 0.0005);
    }

    @Test
    public void aMethodPickedFromASubListOpensTheDetailsForIt() throws Exception {
        BookingSetup.tripWithPassengers("KWI", "DXB", 7);
        PaymentActivity payment = paymentScreen();
        List<PaymentMethods> methods = new ArrayList<>();
        // One top-level row with the CCL code whose sub-list holds a single CC entry; the
        // visibility model marks CCL as open so the inner list is shown at once.
        methods.add(new PaymentMethods(AvailablePayment.CCL, payment.getString(R.string.credittext), R.mipmap.icon_paypal_30_x, "Credit Card"));
        List<PaymentMethods> credit = new ArrayList<>();
        credit.add(new PaymentMethods(AvailablePayment.CC, payment.getString(R.string.visa1), R.mipmap.icon_paypal_30_x, "Visa", "Kuwait"));
        List<SubPaymentsVisibleModel> open = new ArrayList<>();
        open.add(new SubPaymentsVisibleModel("CCL", true));
        RecyclerView list = payment.findViewById(R.id.recycler_view);
        // The adapter is replaced by hand on the live payment screen, so the row tap goes through
        // that screen.
        list.setAdapter(new PaymentsMethodsAdapter(methods, new ArrayList<>(), credit, payment, open));
        AppDriver.run(500);
        RecyclerView inner = list.getChildAt(0).findViewById(R.id.inner_payment_recycler_view);
        assertEquals(View.VISIBLE, inner.getVisibility());
        AppDriver.tapRow(inner, 0);

        Intent next = AppDriver.nextStarted(1000);
        assertEquals(PaymentDetailsActivity.class.getName(), next.getComponent().getClassName());
        // Picking the sub-list entry stores CC as the selected method in the singleton before the
        // details are started.
        assertEquals(AvailablePayment.CC, SingeltonClass.Instance().getSelectedPaymentMethod());
        JSONObject booking = BookingSetup.booking();
        assertEquals(booking.getString("recordLocator"), next.getStringExtra("pnr"));
        assertEquals(booking.getJSONObject("breakdown").getDouble("balanceDue"), Double.parseDouble(next.getStringExtra("balanceDue")), 0.0005);
    }

    @Test
    public void theTestPaymentDetailsShowTheAmountInKwd() throws Exception {
        // Utils.currency is static; it is saved and restored in finally so a failed assert doesn't
        // leave AED set for later tests.
        String currency = Utils.currency;
        Utils.currency = "AED";
        try {
            TestPayment details = AppDriver.open(TestPayment.class, new Intent().putExtra("balanceDue", "100"));
            TextView kwd = details.findViewById(R.id.currecnykwd);
            // Waits until the KWD view is shown before reading its text, which must be the
            // converted amount.
            AppDriver.runUntil(kwd::isShown, 5000);
            assertTrue(kwd.isShown());
            assertEquals("KWD 8.37", kwd.getText().toString());
        } finally {
            Utils.currency = currency;
        }
    }

    // ---- the screens before the payment details ----

    private static Intent summaryIntent() {
        // The keys are spelled exactly as written, desitnation included; fromManageBook false
        // marks a new booking, which paymentScreen uses to decide what to wait for.
        Intent intent = new Intent();
        intent.putExtra("fromCheckIn", false);
        intent.putExtra("fragmentType", "OneWay");
        intent.putExtra("origin", "KWI");
        intent.putExtra("desitnation", "DXB");
        intent.putExtra("fromManageBook", false);
        intent.putExtra("fromIrop", false);
        return intent;
    }

    /** The summary of the trip in the session, then Next: the payment screen with its methods and the booking committed. */
    private static PaymentActivity paymentScreen() {
        return paymentScreen(summaryIntent());
    }

    /**
     * The summary opened with that Intent, once it shows the amount, then Next: the payment screen
     * once it lists the methods and (for a new booking) has committed it.
     */
    static PaymentActivity paymentScreen(Intent summaryIntent) {
        // Opens the summary with that Intent and continues from the opened screen.
        return paymentScreen(AppDriver.open(SummaryActivity.class, summaryIntent));
    }

    /** The same, from the summary opened. */
    static PaymentActivity paymentScreen(SummaryActivity summary) {
        Intent summaryIntent = summary.getIntent();
        TextView amount = summary.findViewById(R.id.rupee);
        // Waits up to ten seconds for the amount to be filled in, so Next is tapped on a priced
        // summary.
        AppDriver.runUntil(() -> amount.getText().length() > 0, 10000);
        AppDriver.tap(summary.findViewById(R.id.nextlauout));
        Intent next = AppDriver.nextStarted(2000);
        assertEquals(PaymentActivity.class.getName(), next.getComponent().getClassName());
        PaymentActivity payment = AppDriver.open(next);
        RecyclerView methods = payment.findViewById(R.id.recycler_view);
        // A new booking also waits for pnrno in the MYpref preferences, where the committed record
        // locator appears; a manage-booking flow waits only for the method rows.
        boolean newBooking = !summaryIntent.getBooleanExtra("fromManageBook", false);
        AppDriver.runUntil(() -> methods.getChildCount() > 0 && (!newBooking
                || payment.getSharedPreferences("MYpref", Activity.MODE_PRIVATE).getString("pnrno", null) != null), 10000);
        return payment;
    }

    /** A new guest trip KWI-DXB, its summary and payment screen, then the method whose row shows that name. */
    private static PaymentDetailsActivity paymentDetails(int methodName) throws Exception {
        BookingSetup.tripWithPassengers("KWI", "DXB", 7);
        // Goes through the summary and payment screen to get the real Intent, then opens the
        // details with it.
        PaymentDetailsActivity details = AppDriver.open(PaymentDetailsActivity.class, paymentDetailsIntent(methodName));
        // Gives the details screen a second to load before the caller types into it or taps.
        AppDriver.run(1000);
        return details;
    }

    /** The Intent the payment screen starts the details with for the method of that name. */
    private static Intent paymentDetailsIntent(int methodName) {
        // Builds a fresh summary and payment screen on each call, so the trip must already be in
        // the session.
        PaymentActivity payment = paymentScreen();
        tapMethod(payment, methodName);
        Intent next = AppDriver.nextStarted(2000);
        assertEquals(PaymentDetailsActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    static void tapMethod(PaymentActivity payment, int methodName) {
        RecyclerView methods = payment.findViewById(R.id.recycler_view);
        // Only bound child rows are searched, matched by the text in payment_method, so the row
        // order doesn't matter but a row not laid out is never found.
        for (int i = 0; i < methods.getChildCount(); i++) {
            TextView name = methods.getChildAt(i).findViewById(R.id.payment_method);
            if (payment.getString(methodName).contentEquals(name.getText())) {
                // The adapter position is asked of the RecyclerView because the child index and
                // the adapter position need not be equal.
                AppDriver.tapRow(methods, methods.getChildAdapterPosition(methods.getChildAt(i)));
                return;
            }
        }
        // Fails naming the text looked for, so a renamed or absent method shows up clearly.
        throw new AssertionError("no method " + payment.getString(methodName));
    }

    static void typeCard(Activity details, String number, String expiry) {
        ((EditText) details.findViewById(R.id.crad_number)).setText(number);
        ((EditText) details.findViewById(R.id.car_holder_edtxTxt)).setText("Ada " + BookingSetup.LAST_NAME);
        EditText expiryText = details.findViewById(R.id.et_expiry);
        // The field is cleared and the expiry typed one digit at a time without its slash, as a
        // user keys it; 12/34 is appended as 1, 2, 3, 4.
        expiryText.setText("");
        for (char c : expiry.replace("/", "").toCharArray()) {
            expiryText.append(String.valueOf(c));
        }
        ((EditText) details.findViewById(R.id.et_cvv1)).setText("123");
    }

    /** A meal on the first journey of the booking in state, as the meals screen sells it. */
    private static void addMeal() throws Exception {
        // Takes the first offer on the first leg and the first passenger's key for it; an empty
        // offer list throws a JSONException here.
        JSONObject offer = BookingSetup.call(CONSTATNTS.GET_MEALS, null, "GET").getJSONObject("data").getJSONObject("ssrAvailabilityv2")
                .getJSONArray("legSsrs").getJSONObject(0).getJSONArray("ssrs").getJSONObject(0);
        String key = offer.getJSONArray("passengersAvailability").getJSONObject(0).getJSONObject("value").getString("ssrKey");
        // Sells one unit of that key with an empty note; the key field is spelled ssRkey exactly
        // as sent.
        BookingSetup.call(CONSTATNTS.SELL_SSRS, new JSONObject().put("requests",
                new JSONArray().put(new JSONObject().put("ssRkey", key).put("count", 1).put("note", ""))), "Post");
    }

    private static JSONObject fee(JSONObject booking, String code) throws Exception {
        // Only the first passenger's fees are searched, and the first fee with that code is
        // returned.
        JSONArray fees = booking.getJSONArray("passengers").getJSONObject(0).getJSONObject("value").getJSONArray("fees");
        for (int i = 0; i < fees.length(); i++) {
            if (code.equals(fees.getJSONObject(i).getString("code"))) {
                return fees.getJSONObject(i);
            }
        }
        // The message lists every fee found, so a missing code is easy to see.
        throw new AssertionError("no fee " + code + " in " + fees);
    }

    // ---- the gateway pages, as the WebView would take them ----

    /** Posts the form of the page with that id; returns the address and the page it answers with. */
    private static String[] submit(String html, String formId) throws IOException {
        // DOTALL lets the form span lines, and the lazy match stops at the first closing form tag
        // after the opening tag with that id.
        Matcher form = Pattern.compile("<form[^>]*id=\"" + formId + "\"[^>]*>(.*?)</form>", Pattern.DOTALL).matcher(html);
        if (!form.find()) {
            throw new AssertionError("no form " + formId + " in " + html);
        }
        // The action is taken from the whole match, so the first action attribute in the form,
        // usually the one on its opening tag, is used.
        Matcher action = Pattern.compile("action=\"([^\"]*)\"").matcher(form.group());
        assertTrue(action.find());
        StringBuilder fields = new StringBuilder();
        // Only inputs whose name attribute comes before their value attribute are picked up; other
        // inputs are left out of the post.
        Matcher input = Pattern.compile("<input[^>]*name=\"([^\"]*)\"[^>]*value=\"([^\"]*)\"").matcher(form.group(1));
        while (input.find()) {
            // Each pair is URL-encoded and joined with ampersands; inputs a with value x y and b
            // with value 1 give a=x+y&b=1.
            fields.append(fields.length() > 0 ? "&" : "").append(URLEncoder.encode(input.group(1), StandardCharsets.UTF_8))
                    .append('=').append(URLEncoder.encode(input.group(2), StandardCharsets.UTF_8));
        }
        // A real HTTP POST to the action, as a browser submits the form; getInputStream throws an
        // IOException if the server answers with an error status.
        HttpURLConnection connection = (HttpURLConnection) new URL(action.group(1)).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(fields.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            // Returns the action address first and the response body second, the pair showPage
            // expects.
            return new String[]{action.group(1), new String(in.readAllBytes(), StandardCharsets.UTF_8)};
        }
    }

    /** The gateway's payment page, opened from the form the app loads, answered with Pay or Cancel. */
    static void answerGateway(LoadKNetWebView payment, String button) throws Exception {
        WebView webView = payment.findViewById(R.id.webView);
        // The form with id redirectionPostForm in the data the app loaded leads to the gateway
        // page; that page's form whose id equals button, such as pay or cancel, is then posted.
        String[] gatewayPage = submit(shadowOf(webView).getLastLoadData().data, "redirectionPostForm");
        showPage(webView, submit(gatewayPage[1], button));
    }

    /** The 3-D Secure page of the card's issuer, opened from the page the app loads, answered with Verify or Cancel. */
    static void answerIssuer(LoadKNetWebView payment, String button) throws Exception {
        WebView webView = payment.findViewById(R.id.webView);
        // The same two steps as answerGateway, starting from the threeDSecure form the app loads.
        String[] issuerPage = submit(shadowOf(webView).getLastLoadData().data, "threeDSecure");
        showPage(webView, submit(issuerPage[1], button));
    }

    /**
     * The page finished loading in the WebView; the app's script then hands the page
     * ("<html>" + innerHTML + "</html>") to its HtmlViewer interface.
     */
    private static void showPage(WebView webView, String[] page) throws Exception {
        // The action address is passed as the finished page's URL, which the app's WebViewClient
        // sees in onPageFinished.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, page[0]);
        String html = page[1];
        // Keeps what lies between the end of the opening html tag and the last closing one; <html
        // lang="en"><body>ok</body></html> becomes <body>ok</body> and is wrapped back without the
        // tag's attributes.
        String inner = html.substring(html.indexOf('>', html.indexOf("<html")) + 1, html.lastIndexOf("</html>"));
        Object viewer = shadowOf(webView).getJavascriptInterface("HtmlViewer");
        // getDeclaredMethod finds showHTML only when it is declared on the interface object's own
        // class, and setAccessible lets it be called even if that class or method isn't public.
        Method showHtml = viewer.getClass().getDeclaredMethod("showHTML", String.class);
        showHtml.setAccessible(true);
        showHtml.invoke(viewer, "<html>" + inner + "</html>");
    }
}

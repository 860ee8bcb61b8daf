/*
 * Drives the booking flow through the partner-sold services and checks two things: the fees each
 * service leaves on the booking, and the orders the back end places once the booking is paid. Each
 * test reaches the travel extras, the flight summary or the passenger details through the shared
 * helpers of PassengersExtrasJobsTest and BookingSearchJobsTest. Tests turn on back-end features
 * with system properties and read the booking in one of two ways: as the app last read it
 * (PassengersExtrasJobsTest.booking), or fresh from BookingSetup (standInBooking). System
 * properties and Utils statics live for the whole JVM, so switchesOff resets them after every
 * test. The fee helpers find a fee by its code among the passengers and read its amount from the
 * first service charge.
 */
package com.gardania.jazeeraairways;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardania.jazeeraairways.Activities.BookingConfirmationActivity;
import com.gardania.jazeeraairways.Activities.CarbonFootActivity;
import com.gardania.jazeeraairways.Activities.FlightSummaryActivity;
import com.gardania.jazeeraairways.Activities.LoadKNetWebView;
import com.gardania.jazeeraairways.Activities.PaymentActivity;
import com.gardania.jazeeraairways.Activities.PassangerDetailsActivity;
import com.gardania.jazeeraairways.Activities.PaymentDetailsActivity;
import com.gardania.jazeeraairways.Activities.TravelExtrasActivity;
import com.gardania.jazeeraairways.Activities.TripAddProductActivity;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.Utils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Method;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Carbon offset, third-party trip add-on products and the cancellation and disruption
 * protection (CFAR, DFAR): the partners' services the booking flow sells through the back end.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class PartnerJobsTest {

    /**
     * Runs once before any test of the class, so every test can assume the back end is already up.
     */
    @BeforeClass
    public static void backend() throws Exception {
        AppDriver.startBackend();
        // a spinner tells its listener of a choice with the chosen row's view, as on a device
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    /**
     * Cleared after the class so that later test classes in the same JVM do not inherit real
     * spinner selection.
     */
    @AfterClass
    public static void spinners() {
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    /** The stand-in's switches go back to their defaults, and the app's memory of the last booking with them. */
    @After
    public void switchesOff() {
        // A property left set by one test would otherwise switch the feature on for the next,
        // because system properties are JVM-wide.
        System.clearProperty("standin.tripAddProducts");
        System.clearProperty("standin.protection");
        // These Utils fields are static, so a protection or carbon choice made in one booking flow
        // would otherwise carry into the next test's flow.
        Utils.dgfarResponseModel = null;
        Utils.isDfarSelectedInBookingFlow = false;
        Utils.bookingFlowCarbonSelectedSsr = false;
    }

    // ------------------------------------------------------------------ carbon offset

    @Test
    public void aCarbonOffsetChosenInTheExtrasIsOnTheBookingAndOrderedOnceItIsPaid() throws Exception {
        // One passenger only, so fee() returns the one CO2 fee the booking can hold.
        TravelExtrasActivity extras = PassengersExtrasJobsTest.toTravelExtras("Sara Haddad");
        String price = chooseCarbonOffset(extras, true);
        // Before payment the fee's note carries a quote id; after payment the same fee's note is
        // expected to carry an order id instead.
        JsonObject offset = fee(PassengersExtrasJobsTest.booking(), "CO2");
        assertTrue(offset.get("note").getAsString(), offset.get("note").getAsString().startsWith("quoteId:"));
        // The row's text is rebuilt here from Utils.currency and Utils.showPrice of the fee's
        // first service charge, so the screen and the fee must agree on both the amount and its
        // formatting.
        assertEquals(price, Utils.currency + " " + Utils.showPrice(amountOf(offset)));

        // payByKnet returns the confirmation's Intent. The confirmation is opened so that its work
        // runs, and the carbon order is then awaited below.
        BookingConfirmationActivity confirmation = AppDriver.open(payByKnet(PassengersExtrasJobsTest.toSummary(extras)));
        // Polls the back end's booking for up to 10 seconds until a comment mentions "Carbon
        // offset". A failed read counts as "not yet" rather than failing the test.
        AppDriver.runUntil(PartnerJobsTest::hasCarbonComment, 10000);
        JsonObject booking = standInBooking();
        assertEquals("Confirmed", booking.getAsJsonObject("info").get("status").getAsString());
        String order = fee(booking, "CO2").get("note").getAsString();
        assertTrue(order, order.startsWith("Orderid:"));
        // substring(8) drops the eight characters of "Orderid:". For example, a note of
        // "Orderid:AB12" requires a comment containing "Carbon offset AB12".
        assertTrue(booking.get("comments").toString(), booking.get("comments").toString().contains("Carbon offset " + order.substring(8)));
        assertFalse(confirmation.isFinishing());
    }

    @Test
    public void untickingTheCarbonOffsetTakesItOffTheBooking() {
        // There are two passengers, but chooseCarbonOffset ticks only the first row, so exactly
        // one CO2 fee is expected across the whole booking.
        TravelExtrasActivity extras = PassengersExtrasJobsTest.toTravelExtras("Sara Haddad", "Omar Haddad");
        chooseCarbonOffset(extras, true);
        assertEquals(1, feesOf(PassengersExtrasJobsTest.booking(), "CO2"));

        // With ticked=false, chooseCarbonOffset asserts that the box starts checked, so this step
        // also proves the earlier choice survived reopening the screen.
        chooseCarbonOffset(extras, false);
        assertEquals(0, feesOf(PassengersExtrasJobsTest.booking(), "CO2"));
        // The flow must still reach the summary after the offset is removed.
        assertNotNull(PassengersExtrasJobsTest.toSummary(extras));
    }


    // ------------------------------------------------------------------ third-party trip add-on products

    @Test
    public void anAddOnProductBoughtWithTheBookingIsOrderedOnceItIsPaid() throws Exception {
        // Turns on the trip add-on products at the back end; switchesOff clears the property again
        // after the test.
        System.setProperty("standin.tripAddProducts", "true");
        TravelExtrasActivity extras = PassengersExtrasJobsTest.toTravelExtras("Sara Haddad", "Omar Haddad");
        Intent opened = PassengersExtrasJobsTest.openExtra(extras, "Travel eSIM 5 GB", TripAddProductActivity.class);
        TripAddProductActivity product = AppDriver.open(opened);
        AppDriver.run(500);
        RecyclerView passengers = product.findViewById(R.id.tripAdd_product_passenger_recyclerview);
        // One row per passenger, so two rows for this booking.
        assertEquals(2, passengers.getChildCount());
        // Only the first passenger's box is ticked, which is why exactly one TAES fee is expected
        // below.
        AppDriver.tap(passengers.getChildAt(0).findViewById(R.id.passenger_Checkbox));
        AppDriver.tap(product.applyBtn);
        AppDriver.run(1000);
        PassengersExtrasJobsTest.backTo(extras, opened, product);
        // Reads the back end's booking directly, because booking() shows only what the app fetched
        // last.
        JsonObject esim = fee(standInBooking(), "TAES");
        // The product is priced at 9.00 USD. The expected fee is that amount converted into
        // Utils.currency by the same converter endpoint the app uses, compared within 0.0005.
        double price = BookingSetup.call(CONSTATNTS.CURRENCY_CONVERTER + "?FromCurrencyCode=USD&ToCurrencyCode=" + Utils.currency
                + "&Amount=9.00", null, "GET").getJSONObject("data").getJSONObject("currencyCalculation").getDouble("convertedAmount");
        assertEquals(price, Double.parseDouble(amountOf(esim)), 0.0005);
        assertEquals(1, feesOf(standInBooking(), "TAES"));

        BookingConfirmationActivity confirmation = AppDriver.open(payByKnet(PassengersExtrasJobsTest.toSummary(extras)));
        // the booking's list of products (each flight's details hold a list of the same id too)
        ViewGroup products = bookingLevel(confirmation, R.id.tripAddProduct_Amount_layout);
        // Waits up to 10 seconds for the confirmation to fill the booking-level product list.
        AppDriver.runUntil(() -> products.getChildCount() > 0, 10000);
        assertEquals("Travel eSIM 5 GB",
                ((TextView) products.getChildAt(0).findViewById(R.id.tripAddProduct_Name_text)).getText().toString());
        // The fee's note holds "orderId:" followed by word characters; group 1 is the bare id
        // passed to the order API.
        Matcher orderId = Pattern.compile("orderId:(\\w+)").matcher(fee(standInBooking(), "TAES").get("note").getAsString());
        assertTrue(orderId.find());
        JSONObject order = BookingSetup.call(CONSTATNTS.getOrderApiForTripAdd + "?order_id=" + orderId.group(1), null, "GET");
        assertEquals("completed", order.getString("status"));
        assertEquals(standInBooking().get("recordLocator").getAsString(), order.getString("booking_reference"));
        assertEquals("esim-5gb", order.getJSONArray("products").getJSONObject(0).getString("id"));
        assertEquals(1, order.getJSONArray("products").getJSONObject(0).getInt("quantity"));
        // The order keeps the USD price of 9.0, while the booking's fee was converted into the
        // booking currency.
        assertEquals(9.0, order.getDouble("price"), 0.001);
    }

    // ------------------------------------------------------------------ cancellation and disruption protection

    @Test
    public void theProtectionChosenOnTheSummaryAndThePassengerDetailsIsAddedToTheBooking() throws Exception {
        // A comma-separated list; both offers are served in this test.
        System.setProperty("standin.protection", "CFAR,DFAR");
        FlightSummaryActivity sell = AppDriver.open(BookingSearchJobsTest.summary(1, 0, 0,
                BookingSearchJobsTest.OUTBOUND_IN_DAYS, BookingSearchJobsTest.RETURN_IN_DAYS, false));
        AppDriver.run(1000);
        // The disruption offer is answered on the flight summary, before the passenger details
        // open. The returned offer carries the offerId and premium checked at the end.
        JSONObject disruption = answerOffer(sell, "add");
        PassangerDetailsActivity details = AppDriver.open(BookingSearchJobsTest.next(sell));
        AppDriver.run(1500);
        // The cancellation offer is answered on the passenger details, before the form is filled
        // and sent.
        JSONObject cancellation = answerOffer(details, "add");
        PassengersExtrasJobsTest.fillPassengers(details, "Sara Haddad");
        // The extras being started shows that the passenger details were accepted and the booking
        // was updated with both premiums.
        AppDriver.started(TravelExtrasActivity.class, 8000);

        JsonObject booking = standInBooking();
        // Pairs each answered offer with its fee by identity: the disruption offer with DFAR, the
        // cancellation offer with CFAR.
        for (JSONObject offer : new JSONObject[]{disruption, cancellation}) {
            JsonObject premium = fee(booking, offer == disruption ? "DFAR" : "CFAR");
            // The fee's note must be exactly "offerId:" plus the offer's id, and its amount must
            // equal the offer's premium.
            assertEquals("offerId:" + offer.getString("offerId"), premium.get("note").getAsString());
            assertEquals(offer.getDouble("premium"), Double.parseDouble(amountOf(premium)), 0.0005);
        }
    }

    @Test
    public void decliningTheCancellationProtectionTakesItOffTheBooking() throws Exception {
        // Only the cancellation offer is served here.
        System.setProperty("standin.protection", "CFAR");
        PassangerDetailsActivity details = AppDriver.open(BookingSearchJobsTest.toPassengerDetails(1, 0, 0));
        AppDriver.run(1500);
        answerOffer(details, "add");
        PassengersExtrasJobsTest.fillPassengers(details, "Sara Haddad");
        AppDriver.started(TravelExtrasActivity.class, 8000);
        assertEquals(1, feesOf(standInBooking(), "CFAR"));

        // back on the passenger details, the protection is declined
        answerOffer(details, "decline");
        // Next is tapped again because the first Next was used by fillPassengers; the form keeps
        // its values in between.
        AppDriver.tap(details.findViewById(R.id.gotonext));
        AppDriver.started(TravelExtrasActivity.class, 8000);
        // The second trip to the extras must leave no CFAR fee on any passenger.
        assertEquals(0, feesOf(standInBooking(), "CFAR"));
    }

    // ------------------------------------------------------------------ helpers

    /**
     * Opens the carbon offset from the extras, taps the first passenger's box (ticking or unticking it) and
     * proceeds; returns the price the row showed.
     */
    private static String chooseCarbonOffset(TravelExtrasActivity extras, boolean ticked) {
        // This extra's row is matched by its string resource, not by a literal name as the other
        // extras are.
        Intent opened = PassengersExtrasJobsTest.openExtra(extras, extras.getString(R.string.carbon_foot_print), CarbonFootActivity.class);
        CarbonFootActivity carbon = AppDriver.open(opened);
        AppDriver.run(1000);
        RecyclerView rows = carbon.findViewById(R.id.carbon_rv);
        View row = rows.getChildAt(0);
        CheckBox box = row.findViewById(R.id.row_carbon_cb);
        // The box must start in the opposite state from the one wanted, so that one tap reaches
        // it; a test that leaves it in the wrong state fails here.
        assertEquals(!ticked, box.isChecked());
        // The box is held pressed during the click, because some listeners act only on a pressed
        // view (see tap() in PassengersExtrasJobsTest).
        box.setPressed(true);
        AppDriver.tap(box);
        box.setPressed(false);
        AppDriver.run(200);
        // The price is read after the tap and the short run, so the row already shows the amount
        // for its new state.
        String price = ((TextView) row.findViewById(R.id.row_carbon_amount_tv)).getText().toString();
        AppDriver.tap(carbon.findViewById(R.id.carbon_proc_btn));
        AppDriver.run(1000);
        // Hands the carbon screen's result back to the extras; the caller can then read the
        // updated booking.
        PassengersExtrasJobsTest.backTo(extras, opened, carbon);
        return price;
    }

    /** The booking summary, then payment by KNET on the gateway's page: the Intent of the confirmation. */
    private static Intent payByKnet(Intent summary) throws Exception {
        // The payment screen comes from PaymentJobsTest's helpers, starting at the booking
        // summary.
        PaymentActivity payment = PaymentJobsTest.paymentScreen(summary);
        PaymentJobsTest.tapMethod(payment, R.string.knettext);
        // Each step waits for the next screen's Intent with its own timeout, and AppDriver.open
        // then builds that screen.
        PaymentDetailsActivity details = AppDriver.open(AppDriver.started(PaymentDetailsActivity.class, 2000));
        AppDriver.run(1000);
        AppDriver.tap(details.findViewById(R.id.confirm_btn));
        LoadKNetWebView gateway = AppDriver.open(AppDriver.started(LoadKNetWebView.class, 5000));
        // Answers the gateway's page with its "pay" button, which leads on to the confirmation.
        PaymentJobsTest.answerGateway(gateway, "pay");
        return AppDriver.started(BookingConfirmationActivity.class, 10000);
    }

    /**
     * The protection partner's offer page that the screen's WebView frames, answered with its button of that
     * id: the message the page posts is handed to the frame's script ("Android"); returns the offer chosen
     * (null when declined).
     */
    private static JSONObject answerOffer(Activity screen, String button) throws Exception {
        WebView webView = screen.findViewById(R.id.webView);
        // The screen loads an HTML frame with loadDataWithBaseURL; the shadow keeps that HTML, and
        // the frame's src attribute names the offer page.
        String frame = shadowOf(webView).getLastLoadDataWithBaseURL().data;
        Matcher source = Pattern.compile("src='([^']*)'").matcher(frame);
        assertTrue(frame, source.find());
        // The src is HTML-escaped inside the attribute, so "&amp;" must be turned back into "&"
        // before the page is requested.
        String page = AppDriver.request("GET", source.group(1).replace("&amp;", "&"), null, null);
        // The button's data-message attribute holds the JSON message the page would post when that
        // button is pressed.
        Matcher message = Pattern.compile("id=\"" + button + "\" data-message='([^']*)'").matcher(page);
        assertTrue(page, message.find());
        // The JavaScript interface is reached by reflection because its class is not visible here.
        // setAccessible allows the call even when that class or method is not public.
        Object script = shadowOf(webView).getJavascriptInterface("Android");
        Method onMessage = script.getClass().getMethod("onMessageReceived", String.class);
        onMessage.setAccessible(true);
        onMessage.invoke(script, message.group(1));
        AppDriver.run(200);
        // The offer sits under data.offer in the message. optJSONObject returns null when it is
        // absent, as it is when the offer is declined.
        return new JSONObject(message.group(1)).getJSONObject("data").optJSONObject("offer");
    }

    /** The view of that id that the confirmation's page holds itself, not one in a flight's details. */
    private static ViewGroup bookingLevel(Activity confirmation, int id) {
        // The scroll view's single child is the page; only its direct children are scanned, so a
        // view with the same id nested in a flight's details never matches.
        ViewGroup page = (ViewGroup) ((ViewGroup) confirmation.findViewById(R.id.scrollView)).getChildAt(0);
        for (int i = 0; i < page.getChildCount(); i++) {
            if (page.getChildAt(i).getId() == id) {
                return (ViewGroup) page.getChildAt(i);
            }
        }
        // Fails the test, rather than returning null, when the page has no direct child with that
        // id.
        throw new AssertionError("no view " + id + " on the page");
    }

    /** The booking in state, as the stand-in gives it to the app now. */
    private static JsonObject standInBooking() throws Exception {
        // Round-trips through a string to turn BookingSetup's org.json object into a Gson tree for
        // the fee helpers.
        return JsonParser.parseString(BookingSetup.booking().toString()).getAsJsonObject();
    }

    /**
     * Condition for runUntil: true once the back end's booking comments mention a carbon offset.
     * Any exception while reading means "not yet", so polling continues until the timeout.
     */
    private static boolean hasCarbonComment() {
        try {
            return standInBooking().get("comments").toString().contains("Carbon offset");
        } catch (Exception e) {
            return false;
        }
    }

    /** The first passenger's fee of that code on the booking as the app last read it. */
    private static JsonObject fee(JsonObject booking, String code) {
        // Searches passengers in order and each passenger's value.fees in order, so the first
        // match wins. It throws an AssertionError when no passenger holds the code.
        for (JsonElement passenger : booking.getAsJsonArray("passengers")) {
            for (JsonElement fee : passenger.getAsJsonObject().getAsJsonObject("value").getAsJsonArray("fees")) {
                if (code.equals(fee.getAsJsonObject().get("code").getAsString())) {
                    return fee.getAsJsonObject();
                }
            }
        }
        throw new AssertionError("no fee " + code + " on the booking");
    }

    /** How many fees of that code the passengers of the booking hold. */
    private static int feesOf(JsonObject booking, String code) {
        // Counts matches across every passenger, duplicates included; the result is zero when no
        // fee has the code.
        int fees = 0;
        for (JsonElement passenger : booking.getAsJsonArray("passengers")) {
            for (JsonElement fee : passenger.getAsJsonObject().getAsJsonObject("value").getAsJsonArray("fees")) {
                fees += code.equals(fee.getAsJsonObject().get("code").getAsString()) ? 1 : 0;
            }
        }
        return fees;
    }

    /**
     * Takes the first service charge's amount as text. Callers parse it or compare it as formatted
     * by Utils.showPrice.
     */
    private static String amountOf(JsonObject fee) {
        return fee.getAsJsonArray("serviceCharges").get(0).getAsJsonObject().get("amount").getAsString();
    }
}

/*
 * Drives the booking screens from the passenger details through each travel extra under
 * Robolectric, against a backend that AppDriver starts once for the class, and checks what each
 * screen sold by reading the booking JSON that the travel extras last stored in SingeltonClass.
 * Most tests build a fresh trip with toTravelExtras (form filled, Next, extras opened), open one
 * extra with openExtra, act on that screen, then hand its result back with backTo before asserting
 * through soldSsrs, valuesIn or ticked. Every tap is followed by AppDriver.run so that queued work
 * and backend replies settle before views or the booking are read. The non-private static helpers
 * at the end can be called by other tests in the package to reach the same points of the flow.
 */
package com.gardania.jazeeraairways;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardania.jazeeraairways.Activities.BundleFaresPackageActivity;
import com.gardania.jazeeraairways.Activities.CountrySelActivity;
import com.gardania.jazeeraairways.Activities.DutyFreeActivity;
import com.gardania.jazeeraairways.Activities.ExtraBaggageActivity;
import com.gardania.jazeeraairways.Activities.ExtraHandBaggageActivity;
import com.gardania.jazeeraairways.Activities.FareTypeActivity;
import com.gardania.jazeeraairways.Activities.FlightSearchResultsActivity;
import com.gardania.jazeeraairways.Activities.FlightSeatingActivity;
import com.gardania.jazeeraairways.Activities.FlightSummaryActivity;
import com.gardania.jazeeraairways.Activities.FlyAHeadServicesActivity;
import com.gardania.jazeeraairways.Activities.InsuranceActivity;
import com.gardania.jazeeraairways.Activities.LoginActivity;
import com.gardania.jazeeraairways.Activities.LoungeAccessActivity;
import com.gardania.jazeeraairways.Activities.MealSelectionActivity;
import com.gardania.jazeeraairways.Activities.MeetAndAssistActivity;
import com.gardania.jazeeraairways.Activities.ParknFlyActivity;
import com.gardania.jazeeraairways.Activities.PassangerDetailsActivity;
import com.gardania.jazeeraairways.Activities.PassengerTestActivity;
import com.gardania.jazeeraairways.Activities.PriotyServiceActivity;
import com.gardania.jazeeraairways.Activities.SingeltonClass;
import com.gardania.jazeeraairways.Activities.SliderMenuActivity;
import com.gardania.jazeeraairways.Activities.SummaryActivity;
import com.gardania.jazeeraairways.Activities.TravelExtrasActivity;
import com.gardania.jazeeraairways.Activities.WheelChairActivity;
import com.gardania.jazeeraairways.Models.FlightSeatLayout;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.Utils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rajat.pdfviewer.PdfViewerActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The passenger details, the travel extras and each extra of the booking flow, up to the
 * Intent that opens the booking summary (SummaryActivity). The trip is a return trip KWI-DXB
 * booked from the start of the app (BookingSearchJobsTest.toPassengerDetails).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class PassengersExtrasJobsTest {

    /**
     * Runs once before the first test, so the backend is up before any screen makes its first
     * call. The spinner property is process-wide, which is why spinners clears it again after the
     * last test; choose and chooseInRow rely on it to reach the app's selection listeners.
     */
    @BeforeClass
    public static void backend() throws Exception {
        AppDriver.startBackend();
        // a spinner tells its listener of a choice with the chosen row's view, as on a device
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    /**
     * Removes the property set in backend, so test classes that run later in the same JVM see
     * Robolectric's default spinner behaviour.
     */
    @AfterClass
    public static void spinners() {
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    // ------------------------------------------------------------------ passengers and extras

    @Test
    public void passengerDetailsPutTheNamesOnTheBookingAndOpenTheExtras() {
        // Two adults, with the two other counts at zero, in the same way that toTravelExtras
        // passes one adult per name.
        PassangerDetailsActivity details = AppDriver.open(BookingSearchJobsTest.toPassengerDetails(2, 0, 0));
        // fillPassengers walks the laid-out children of pass_recycler, so the rows must be bound
        // before it runs.
        AppDriver.run(1500);
        fillPassengers(details, "Sara Haddad", "Omar Haddad");
        // The Intent that Next starts once the form passes; the second argument bounds how long
        // AppDriver waits for it.
        Intent extras = AppDriver.started(TravelExtrasActivity.class, 8000);
        assertEquals("RoundTrip", extras.getStringExtra("fragmentType"));
        // summarydata holds two entries here; the one-passenger trip in
        // travelExtrasListTheBookingsExtrasAndGoOnToTheSummary also carries two, so the count
        // follows the trip's flights, not its passengers.
        assertEquals(2, ((List<?>) extras.getSerializableExtra("summarydata")).size());

        // booking() reads the response that the travel extras stored when they loaded, so the
        // screen must open and run before the names can be checked.
        AppDriver.open(extras);
        AppDriver.run(3000);
        List<String> names = valuesIn(booking(), "first");
        // containsAll rather than equals: valuesIn gathers every non-empty "first" in the whole
        // booking, so any other "first" keys would also be listed.
        assertTrue(names.toString(), names.containsAll(List.of("Sara", "Omar")));
    }

    @Test
    public void passengerDetailsRefuseAnIncompleteForm() {
        PassangerDetailsActivity details = AppDriver.open(BookingSearchJobsTest.toPassengerDetails(2, 0, 0));
        AppDriver.run(1500);
        // Both rows get the same name; the form answers with the first_name_cnt_same toast and
        // stays open.
        fillPassengers(details, "Sara Haddad", "Sara Haddad");
        assertEquals(details.getString(R.string.first_name_cnt_same), ShadowToast.getTextOfLatestToast());

        // Only the second row's first name changes, so the rows now differ, and the email has no @
        // so that the next check is reached.
        RecyclerView rows = details.findViewById(R.id.pass_recycler);
        ((TextView) rows.getChildAt(1).findViewById(R.id.fname)).setText("Omar");
        ((TextView) details.findViewById(R.id.edit_email)).setText("traveller.example.com");
        // A malformed email is reported as an error on the email field itself, not as a toast.
        AppDriver.tap(details.findViewById(R.id.gotonext));
        assertEquals(details.getString(R.string.incorrect_email), ((TextView) details.findViewById(R.id.edit_email)).getError());

        ((TextView) details.findViewById(R.id.edit_email)).setText("traveller@example.com");
        ((TextView) details.findViewById(R.id.edit_city)).setText("");
        // With the email now valid and the city emptied, the refusal moves to the city field.
        AppDriver.tap(details.findViewById(R.id.gotonext));
        assertEquals(details.getString(R.string.enter_city), ((TextView) details.findViewById(R.id.edit_city)).getError());
        // None of the refused Nexts started a screen within the wait.
        assertNull(AppDriver.nextStarted(1000));
    }

    @Test
    public void aLoggedInUserBooksThemselfAndASavedTraveller() throws Exception {
        // The account and its saved traveller are created directly against the backend; only the
        // login goes through its screen, so the passenger details see a logged-in user.
        String user = accountWithSavedTraveller("Huda", "Karim", "Yousef");
        // Opens the home screen before the login screen is opened on its own.
        AppDriver.home();
        LoginActivity login = AppDriver.open(LoginActivity.class, new Intent());
        ((TextView) login.findViewById(R.id.emailidEdit)).setText(user);
        ((TextView) login.findViewById(R.id.passwd_Edit)).setText(AccountJobsTest.PASSWORD);
        AppDriver.tap(login.findViewById(R.id.login_button));
        // A successful login is judged by the home screen being started.
        AppDriver.started(SliderMenuActivity.class, 5000);

        PassangerDetailsActivity details = AppDriver.open(BookingSearchJobsTest.toPassengerDetails(2, 0, 0));
        AppDriver.run(1500);
        RecyclerView rows = details.findViewById(R.id.pass_recycler);
        // The first row arrives filled with the account holder's own first name, with no typing.
        assertEquals("Huda", ((TextView) rows.getChildAt(0).findViewById(R.id.fname)).getText().toString());
        // Opens the saved-traveller list; the run lets its rows lay out before the second entry is
        // tapped.
        AppDriver.tap(details.findViewById(R.id.psngrHeader));
        AppDriver.run(300);
        RecyclerView saved = details.findViewById(R.id.psngrList_recycler);
        // The second entry fills the second passenger row, as the next assertion checks.
        AppDriver.tap(saved.getChildAt(1).findViewById(R.id.psngr_layout));
        AppDriver.run(300);
        assertEquals("Yousef", ((TextView) rows.getChildAt(1).findViewById(R.id.fname)).getText().toString());
        // The contact email is filled with the account's user name.
        assertEquals(user, ((TextView) details.findViewById(R.id.edit_email)).getText().toString());

        // No fillPassengers here: the filled rows and contact are enough for Next to pass.
        AppDriver.tap(details.findViewById(R.id.gotonext));
        AppDriver.open(AppDriver.started(TravelExtrasActivity.class, 8000));
        AppDriver.run(3000);
        // Both the account holder and the saved traveller reach the booking's passengers.
        assertTrue(valuesIn(booking().get("passengers"), "first").containsAll(List.of("Huda", "Yousef")));
    }

    @Test
    public void travelExtrasListTheBookingsExtrasAndGoOnToTheSummary() {
        // a trip whose fare is held on the summary (the stand-in holds fares up to 72 hours before departure)
        FlightSummaryActivity sell = AppDriver.open(BookingSearchJobsTest.summary(1, 0, 0, 2, 4, false));
        // Lets the flight summary load its fare-lock options before the first one is tapped.
        AppDriver.run(1000);
        // Choosing the first fare-lock option is what puts the HOLD fee checked below onto the
        // booking.
        AppDriver.tap(((ViewGroup) sell.findViewById(R.id.farelockContainer)).getChildAt(0));
        // next(sell) is the passenger details Intent that the flight summary starts;
        // toTravelExtras fills it for one passenger.
        TravelExtrasActivity extras = toTravelExtras(BookingSearchJobsTest.next(sell), "Sara Haddad");
        assertTrue("with the fee that holds the fare", valuesIn(booking().get("passengers"), "code").contains("HOLD"));
        // The extras' total is balanceDue formatted by Utils.showPrice and prefixed with "KWD ".
        assertEquals("the booking's total", "KWD " + Utils.showPrice(booking().getAsJsonObject("breakdown").get("balanceDue").getAsString()),
                ((TextView) extras.findViewById(R.id.total_fare)).getText().toString());
        // extrasShown reads the laid-out rows only; containsAll leaves room for the other extras
        // the trip offers, such as Wheelchair or Packages, which later tests open.
        List<String> shown = extrasShown(extras);
        assertTrue(shown.toString(), shown.containsAll(List.of("Seat selection", "Meals", "Baggage", "Extra hand baggage",
                "Lounge", "Priority service", "Duty free", "Park and fly", "Travel insurance", "Fly ahead")));

        Intent summary = toSummary(extras);
        assertEquals("RoundTrip", summary.getStringExtra("fragmentType"));
        // The lookup defaults to true, so a false result shows that the extras put fromCheckIn in
        // explicitly as false.
        assertFalse(summary.getBooleanExtra("fromCheckIn", true));
        assertEquals(2, ((List<?>) summary.getSerializableExtra("summarydata")).size());
    }

    // ------------------------------------------------------------------ the extras

    @Test
    public void seatsChosenOnEachFlightAreSoldToTheBooking() {
        // A fresh one-passenger trip, so the seat mark must start unset.
        TravelExtrasActivity extras = toTravelExtras("Sara Haddad");
        assertFalse("a seat marked before one was sold", ticked(extras, "Seat selection"));
        Intent opened = openExtra(extras, "Seat selection", FlightSeatingActivity.class);
        FlightSeatingActivity seating = AppDriver.open(opened);
        AppDriver.run(1000);
        // Taps the info control before any seat, as each seat test does.
        AppDriver.tap(seating.findViewById(R.id.info));
        // The seat's row number is its designator without the trailing letter, so 12C gives 12,
        // and it must be one of the row labels the map shows.
        String outbound = tapOpenSeat(seating);
        assertTrue(rowNumbers(seating).toString(), rowNumbers(seating).contains(outbound.replaceAll("[A-F]$", "")));
        // The designator line reads the seat followed by the selected string.
        assertEquals(outbound + " " + seating.getString(R.string.selected),
                ((TextView) seating.findViewById(R.id.txtSeatDesignator)).getText().toString());
        TextView fare = seating.findViewById(R.id.txtSeatFare);
        // The fare label is read only while it is shown; an unshown label gives an empty string,
        // which cannot match the sold amount checked below.
        String price = fare.isShown() ? fare.getText().toString() : "";
        // The first Proceed moves the same activity on to the inbound flight's map; the second
        // Proceed, after the inbound seat, closes the screen, which backTo requires.
        AppDriver.tap(seating.findViewById(R.id.proceed));
        AppDriver.run(1000);
        String inbound = tapOpenSeat(seating);
        AppDriver.tap(seating.findViewById(R.id.proceed));
        AppDriver.run(1000);
        backTo(extras, opened, seating);

        // Outbound seat first, then inbound, because valuesIn keeps the booking's document order.
        assertEquals(List.of(outbound, inbound), valuesIn(booking(), "unitDesignator"));
        // The label shown at pick time must equal the first seats amount in passengerTotals,
        // formatted in the same way.
        assertEquals("the picked seat's price, as sold", "KWD " + Utils.showPrice(valuesIn(
                booking().getAsJsonObject("breakdown").getAsJsonObject("passengerTotals").get("seats"), "amount").get(0)), price);
        assertTrue(ticked(extras, "Seat selection"));
        SummaryActivity summary = AppDriver.open(toSummary(extras));
        // The summary fills its figures once its call returns; a non-empty rupee label marks that,
        // polled for up to 10000 ms.
        AppDriver.runUntil(() -> ((TextView) summary.findViewById(R.id.rupee)).length() > 0, 10000);
        // the booked flight's card shows no empty lines: no heading, and its empty amount on the route's line
        View card = ((RecyclerView) summary.findViewById(R.id.summary_recyclerView)).getChildAt(0);
        assertFalse(card.findViewById(R.id.heading).isShown());
        assertEquals(card.findViewById(R.id.firstlayout), card.findViewById(R.id.amount).getParent());
        assertFalse("no Base fare row without its amount", summary.findViewById(R.id.base_fare_layout).isShown());
        assertFalse("no empty line before Travel extras", summary.findViewById(R.id.fare_type1).isShown());
        // the opened Total lists no empty row
        AppDriver.tap(summary.findViewById(R.id.amountlayout));
        AppDriver.run(300);
        // noEmptyLines walks the opened total's layout for rows without text.
        AppDriver.noEmptyLines(summary.findViewById(R.id.reclayout));
    }

    @Test
    public void theFareOfASeatPickedForTheFirstOfTwoPassengersIsShown() {
        // Two passengers, so the picked seat goes to the first while the second still has none.
        TravelExtrasActivity extras = toTravelExtras("Sara Haddad", "Omar Haddad");
        FlightSeatingActivity seating = AppDriver.open(openExtra(extras, "Seat selection", FlightSeatingActivity.class));
        AppDriver.run(1000);
        AppDriver.tap(seating.findViewById(R.id.info));
        // The picked seat's fare must show even though the next passenger still needs a seat.
        tapOpenSeat(seating);
        // Omar, listed after Sara, has no seat yet
        assertTrue("the picked seat's fare", seating.findViewById(R.id.txtSeatFare).isShown());
    }

    @Test
    public void aMealChosenForTheFirstFlightIsSold() {
        TravelExtrasActivity extras = toTravelExtras("Sara Haddad");
        // chooseFirstMeal returns the meal row of the closed meals screen; only its texts are read
        // here.
        View meal = chooseFirstMeal(extras);
        assertEquals("Vegetarian meal", ((TextView) meal.findViewById(R.id.productTitle)).getText().toString());
        // Quantity 1 from the single tap of plus.
        assertEquals("1", ((TextView) meal.findViewById(R.id.qty)).getText().toString());

        // Only one code, sold on the first flight; the return flight has no meal.
        assertEquals(List.of("VGML"), soldSsrs());
        assertTrue(ticked(extras, "Meals"));
        // After the sale the shown total follows the new balanceDue.
        assertEquals("the booking's total with the meal", "KWD " + Utils.showPrice(booking().getAsJsonObject("breakdown").get("balanceDue").getAsString()),
                ((TextView) extras.findViewById(R.id.total_fare)).getText().toString());
        // The meal's price is the specialServices total of the passenger totals, formatted as the
        // summary formats it.
        String mealPrice = "KWD " + Utils.showPrice(booking().getAsJsonObject("breakdown").getAsJsonObject("passengerTotals")
                .getAsJsonObject("specialServices").get("total").getAsString());
        SummaryActivity summary = AppDriver.open(toSummary(extras));
        String list = AppDriver.travelExtras(summary);
        // The trailing newline keeps the price a whole line, so it cannot match the start of a
        // longer amount.
        assertTrue(list, list.contains("Meals\n" + mealPrice + "\n"));
        // a non-member's price rows, and the Travel extras list under its line, carry no empty Savers Club band
        AppDriver.noSaversClubBands(summary);
    }

    @Test
    public void aMealTakenOffForTheSecondPassengerStaysSoldForTheFirst() {
        TravelExtrasActivity extras = toTravelExtras("Sara Haddad", "Omar Haddad");
        Intent opened = openExtra(extras, "Meals", MealSelectionActivity.class);
        // The first passenger already has one of the first meal when this returns.
        MealSelectionActivity meals = firstMealThenSecondPassenger(opened);
        // the second passenger adds the same meal, then takes it off again
        View meal = firstRow(firstRow(meals.findViewById(R.id.mealCategoryRecyclerview)).findViewById(R.id.recycler_view));
        AppDriver.tap(meal.findViewById(R.id.plus));
        AppDriver.run(200);
        AppDriver.tap(meal.findViewById(R.id.minus));
        AppDriver.run(200);
        // Plus then minus leaves the second passenger at 0.
        assertEquals("0", ((TextView) meal.findViewById(R.id.qty)).getText().toString());
        AppDriver.tap(meals.findViewById(R.id.done));
        AppDriver.run(1000);
        backTo(extras, opened, meals);

        // one meal, the first passenger's
        assertEquals(List.of("VGML"), soldSsrs());
        // journeys[0].segments[0].passengerSegment[0] is the first passenger on the outbound
        // segment, where the kept meal must sit.
        JsonElement sara = booking().getAsJsonArray("journeys").get(0).getAsJsonObject().getAsJsonArray("segments").get(0)
                .getAsJsonObject().getAsJsonArray("passengerSegment").get(0);
        assertEquals(List.of("VGML"), valuesIn(sara, "ssrCode"));
    }

    /** Opens the meals, adds the first meal for the first passenger and turns to the second passenger. */
    private static MealSelectionActivity firstMealThenSecondPassenger(Intent opened) {
        // Opens the meals screen from the Intent that openExtra returned, so that backTo can later
        // match the result to it.
        MealSelectionActivity meals = AppDriver.open(opened);
        AppDriver.run(1000);
        // plus on the first meal of the first category, for the first passenger.
        AppDriver.tap(firstRow(firstRow(meals.findViewById(R.id.mealCategoryRecyclerview)).findViewById(R.id.recycler_view)).findViewById(R.id.plus));
        AppDriver.run(200);
        // The passenger header opens the passenger picker; getChildAt(1) below is the second
        // passenger.
        AppDriver.tap(meals.findViewById(R.id.passengerHeader));
        AppDriver.run(300);
        AppDriver.tap(((RecyclerView) meals.findViewById(R.id.passenger_recyclerview)).getChildAt(1).findViewById(R.id.passenger_name));
        AppDriver.run(300);
        return meals;
    }

    @Test
    public void theLastOfOneMealLeavesTheLastOfAnotherToBeTaken() {
        // one of each meal left on the flight
        System.setProperty("standin.mealsLeft", "1");
        // The property stays set for the whole JVM, so finally clears it even when an assertion
        // fails, which keeps the meal limit out of later tests.
        try {
            TravelExtrasActivity extras = toTravelExtras("Sara Haddad", "Omar Haddad");
            Intent opened = openExtra(extras, "Meals", MealSelectionActivity.class);
            MealSelectionActivity meals = firstMealThenSecondPassenger(opened);
            // the second passenger takes the other meal
            View meal = ((RecyclerView) firstRow(meals.findViewById(R.id.mealCategoryRecyclerview)).findViewById(R.id.recycler_view)).getChildAt(1);
            AppDriver.tap(meal.findViewById(R.id.plus));
            AppDriver.run(200);
            // Quantity 1 shows that the second meal was taken although only one of each remained.
            assertEquals("1", ((TextView) meal.findViewById(R.id.qty)).getText().toString());
            AppDriver.tap(meals.findViewById(R.id.done));
            AppDriver.run(1000);
            backTo(extras, opened, meals);

            // Both meals, in passenger order, as valuesIn walks the booking.
            assertEquals(List.of("VGML", "CHML"), soldSsrs());
        } finally {
            System.clearProperty("standin.mealsLeft");
        }
    }

    @Test
    public void checkedBaggageChosenForAPassengerIsSold() {
        TravelExtrasActivity extras = toTravelExtras("Sara Haddad");
        Intent opened = openExtra(extras, "Baggage", ExtraBaggageActivity.class);
        ExtraBaggageActivity baggage = AppDriver.open(opened);
        AppDriver.run(1000);
        // chooseInRow uses up the row listener's first call before choosing position 1.
        chooseInRow(firstRow(baggage.findViewById(R.id.extra_baggae_recylrvw)).findViewById(R.id.baggage_spinner), 1);
        AppDriver.tap(baggage.findViewById(R.id.done_btn));
        AppDriver.run(1000);
        backTo(extras, opened, baggage);

        // One bag sold on the booking's flights.
        assertEquals(List.of("XB10"), soldSsrs());
        assertTrue(ticked(extras, "Baggage"));
        assertNotNull(toSummary(extras));
    }

    @Test
    public void checkedBaggageChosenAndTakenOffAgainIsNotSold() {
        TravelExtrasActivity extras = toTravelExtras("Sara Haddad");
        Intent opened = openExtra(extras, "Baggage", ExtraBaggageActivity.class);
        ExtraBaggageActivity baggage = AppDriver.open(opened);
        AppDriver.run(1000);
        Spinner bags = firstRow(baggage.findViewById(R.id.extra_baggae_recylrvw)).findViewById(R.id.baggage_spinner);
        chooseInRow(bags, 1);
        // A plain choose for the second change: the row's listener has already had its first call.
        choose(bags, 0);
        AppDriver.tap(baggage.findViewById(R.id.done_btn));
        AppDriver.run(1000);
        backTo(extras, opened, baggage);

        // Back at position 0, nothing is sold and the Baggage mark stays off.
        assertEquals(List.of(), soldSsrs());
        assertFalse(ticked(extras, "Baggage"));
    }

    @Test
    public void checkedBaggageChosenStaysChosenWhenItsRowIsBoundAgain() {
        TravelExtrasActivity extras = toTravelExtras("Sara Haddad");
        Intent opened = openExtra(extras, "Baggage", ExtraBaggageActivity.class);
        ExtraBaggageActivity baggage = AppDriver.open(opened);
        AppDriver.run(1000);
        RecyclerView rows = baggage.findViewById(R.id.extra_baggae_recylrvw);
        chooseInRow(firstRow(rows).findViewById(R.id.baggage_spinner), 1);
        // the list binds its rows again (a spinner bound again tells its listener of its choice)
        rows.getAdapter().notifyDataSetChanged();
        // Lets the rebound rows and their spinner callbacks run before Done.
        AppDriver.run(200);
        AppDriver.tap(baggage.findViewById(R.id.done_btn));
        AppDriver.run(1000);
        backTo(extras, opened, baggage);

        // The bag chosen before the rebind is still sold, and sold once.
        assertEquals(List.of("XB10"), soldSsrs());
    }

    @Test
    public void handBaggageChosenAndTakenOffAgainIsNotSold() {
        TravelExtrasActivity extras = toTravelExtras("Sara Haddad");
        Intent opened = openExtra(extras, "Extra hand baggage", ExtraHandBaggageActivity.class);
        ExtraHandBaggageActivity hand = AppDriver.open(opened);
        AppDriver.run(1000);
        Spinner bags = firstRow(hand.findViewById(R.id.extra_handbaggae_recylrvw)).findViewById(R.id.baggage_spinner);
        // the bag (the list's only one), then none again
        chooseInRow(bags, 0);
        choose(bags, 1);
        choose(bags, 0);
        AppDriver.tap(hand.findViewById(R.id.done_btn));
        AppDriver.run(1000);
        backTo(extras, opened, hand);

        // The bag picked and dropped again leaves nothing sold and no mark.
        assertEquals(List.of(), soldSsrs());
        assertFalse(ticked(extras, "Extra hand baggage"));
    }

    @Test
    public void handBaggageChosenStaysChosenWhenItsRowIsBoundAgain() {
        TravelExtrasActivity extras = toTravelExtras("Sara Haddad");
        Intent opened = openExtra(extras, "Extra hand baggage", ExtraHandBaggageActivity.class);
        ExtraHandBaggageActivity hand = AppDriver.open(opened);
        AppDriver.run(1000);
        RecyclerView rows = hand.findViewById(R.id.extra_handbaggae_recylrvw);
        Spinner bags = firstRow(rows).findViewById(R.id.baggage_spinner);
        // Same opening as the previous test: the first call is used up, then position 1 picks the
        // bag.
        chooseInRow(bags, 0);
        choose(bags, 1);
        // the list binds its rows again (a spinner bound again tells its listener of its choice)
        rows.getAdapter().notifyDataSetChanged();
        AppDriver.run(200);
        AppDriver.tap(hand.findViewById(R.id.done_btn));
        AppDriver.run(1000);
        backTo(extras, opened, hand);

        // The bag survives the rebind and is sold.
        assertEquals(List.of("CB07"), soldSsrs());
        assertTrue(ticked(extras, "Extra hand baggage"));
    }

    @Test
    public void loungeAccessFromKuwaitIsSold() {
        TravelExtrasActivity extras = toTravelExtras("Sara Haddad");
        Intent opened = openExtra(extras, "Lounge", LoungeAccessActivity.class);
        LoungeAccessActivity lounge = AppDriver.open(opened);
        AppDriver.run(1000);
        // A tap on the first lounge row's parent layout chooses it for the passenger.
        AppDriver.tap(firstRow(lounge.findViewById(R.id.lounge_recyclerview)).findViewById(R.id.parent_layout));
        AppDriver.run(200);
        AppDriver.tap(lounge.findViewById(R.id.done_btn));
        AppDriver.run(1000);
        backTo(extras, opened, lounge);

        // One lounge code, on the flight out of Kuwait only.
        assertEquals(List.of("LOUN"), soldSsrs());
        assertTrue(ticked(extras, "Lounge"));
        assertNotNull(toSummary(extras));
    }

    @Test
    public void aWheelchairTakenOffAgainStaysOffWhenItsRowIsShownAgain() {
        TravelExtrasActivity extras = toTravelExtras("Sara Haddad");
        Intent opened = openExtra(extras, "Wheelchair", WheelChairActivity.class);
        WheelChairActivity wheelchair = AppDriver.open(opened);
        AppDriver.run(1000);
        // Tapping the passenger view opens the row's service choices.
        View row = firstRow(wheelchair.findViewById(R.id.passengers_recyclerView));
        AppDriver.tap(row.findViewById(R.id.passengerView_layout));
        AppDriver.run(200);
        // The radio group's second entry is the first service after None, whose index is 0.
        AppDriver.tap(((ViewGroup) ((ViewGroup) row.findViewById(R.id.radioGroupContainer)).getChildAt(1)).getChildAt(0));
        AppDriver.tap(wheelchair.findViewById(R.id.done_btn));
        AppDriver.run(1000);
        backTo(extras, opened, wheelchair);
        // The wheelchair from the first round is sold before it is taken off again.
        assertEquals(List.of("WCHR"), soldSsrs());

        // the booked wheelchair is taken off ("None"), and the row is bound again
        opened = openExtra(extras, "Wheelchair", WheelChairActivity.class);
        wheelchair = AppDriver.open(opened);
        AppDriver.run(1000);
        RecyclerView rows = wheelchair.findViewById(R.id.passengers_recyclerView);
        row = firstRow(rows);
        AppDriver.tap(row.findViewById(R.id.passengerView_layout));
        AppDriver.run(200);
        // Entry 0 is None, which takes the booked wheelchair off.
        AppDriver.tap(((ViewGroup) ((ViewGroup) row.findViewById(R.id.radioGroupContainer)).getChildAt(0)).getChildAt(0));
        // Forces a rebind, so the row must rebuild its state from what was chosen last.
        rows.getAdapter().notifyDataSetChanged();
        AppDriver.run(300);
        // The row is looked up again after the rebind and reopened.
        row = firstRow(rows);
        AppDriver.tap(row.findViewById(R.id.passengerView_layout));
        AppDriver.run(200);
        // The row is back to its unbooked look: its add button and no amount.
        assertTrue("the add button", row.findViewById(R.id.add_View_button).isShown());
        assertFalse("no amount", row.findViewById(R.id.selected_passenger_service_amount).isShown());
    }

    @Test
    public void priorityServiceIsSold() {
        TravelExtrasActivity extras = toTravelExtras("Sara Haddad");
        Intent opened = openExtra(extras, "Priority service", PriotyServiceActivity.class);
        PriotyServiceActivity priority = AppDriver.open(opened);
        AppDriver.run(1000);
        // leaving with nothing chosen asks first; continuing without priority leaves with nothing sold
        AppDriver.tap(priority.findViewById(R.id.cancel_btn));
        AppDriver.run(500);
        // The question is the latest dialog shown after cancel.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertEquals(priority.getString(R.string.continue_without_priority), ((RadioButton) sheet.findViewById(R.id.continue_priority)).getText().toString());
        // Continue must sit below the choices, judged by the top coordinate of each view.
        assertTrue("Continue after the choices", sheet.findViewById(R.id.continue_btn).getTop() > sheet.findViewById(R.id.priority_radio_group).getTop());
        AppDriver.tap(sheet.findViewById(R.id.continue_priority));
        AppDriver.tap(sheet.findViewById(R.id.continue_btn));
        AppDriver.run(500);
        backTo(extras, opened, priority);
        // Continuing without priority closes the screen with nothing sold and no mark.
        assertEquals(List.of(), soldSsrs());
        assertFalse(ticked(extras, "Priority service"));

        // Second round: the first row is chosen and Done sells it.
        opened = openExtra(extras, "Priority service", PriotyServiceActivity.class);
        priority = AppDriver.open(opened);
        AppDriver.run(1000);
        AppDriver.tap(firstRow(priority.findViewById(R.id.priority_recyclerview)).findViewById(R.id.parent_layout));
        AppDriver.run(200);
        AppDriver.tap(priority.findViewById(R.id.done_btn));
        AppDriver.run(1000);
        backTo(extras, opened, priority);

        assertEquals(List.of("PRRT"), soldSsrs());
        assertTrue(ticked(extras, "Priority service"));
        assertNotNull(toSummary(extras));
    }

    @Test
    public void thePriorityQuestionStillAnswersAfterTheScreenIsRecreated() {
        TravelExtrasActivity extras = toTravelExtras("Sara Haddad");
        Intent opened = openExtra(extras, "Priority service", PriotyServiceActivity.class);
        // Built through an ActivityController, not AppDriver.open, so that the screen can be
        // recreated.
        ActivityController<PriotyServiceActivity> screen = Robolectric.buildActivity(PriotyServiceActivity.class, opened).setup();
        AppDriver.run(1000);
        AppDriver.tap(screen.get().findViewById(R.id.cancel_btn));
        AppDriver.run(500);
        // turned while the question is open: the system builds the screen and its sheet again
        screen.recreate();
        AppDriver.run(1000);
        // After recreation the latest dialog is the rebuilt sheet; it must be showing and its
        // buttons must still act.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        AppDriver.tap(sheet.findViewById(R.id.continue_priority));
        AppDriver.tap(sheet.findViewById(R.id.continue_btn));
        AppDriver.run(500);
        // screen.get() after recreate is the new activity instance, the one that finishes.
        backTo(extras, opened, screen.get());
        assertEquals(List.of(), soldSsrs());
    }

    @Test
    public void parkAndFlyIsAddedForTheFlightFromKuwait() {
        TravelExtrasActivity extras = toTravelExtras("Sara Haddad");
        Intent opened = openExtra(extras, "Park and fly", ParknFlyActivity.class);
        ParknFlyActivity park = AppDriver.open(opened);
        AppDriver.run(1000);
        // one product, the parking for the stay of this return trip, and the row "none"
        RecyclerView products = park.findViewById(R.id.recycler_view);
        // The adapter's count covers the product and the "none" row.
        assertEquals(2, products.getAdapter().getItemCount());
        AppDriver.tap(firstRow(products));
        AppDriver.run(200);
        // Keeps only digits and dots, so the currency and spaces drop out of the total.
        String price = ((TextView) park.findViewById(R.id.txt_total)).getText().toString().replaceAll("[^0-9.]", "");
        AppDriver.tap(park.findViewById(R.id.btn_confirm));
        AppDriver.run(1000);
        backTo(extras, opened, park);

        assertEquals(List.of("PCAR"), soldSsrs());
        assertTrue(ticked(extras, "Park and fly"));
        // parseDouble and valueOf normalise the price, so a shown "12.500" is compared as "12.5".
        assertTrue(valuesIn(booking().get("passengers"), "amount").contains(String.valueOf(Double.parseDouble(price))));
        assertNotNull(toSummary(extras));
    }

    @Test
    public void aPackageChosenForTheOutboundJourneyIsSoldWithItsServices() {
        TravelExtrasActivity extras = toTravelExtras("Sara Haddad");
        Intent opened = openExtra(extras, "Packages", BundleFaresPackageActivity.class);
        BundleFaresPackageActivity packages = AppDriver.open(opened);
        AppDriver.run(1000);
        View bundle = firstRow(packages.findViewById(R.id.bundle_fares_adapter));
        // the closed package's line under its name
        assertEquals("And get all it includes for FREE!", ((TextView) bundle.findViewById(R.id.and_get_text)).getText().toString());
        // The drop-down image opens the package's list of benefits.
        AppDriver.tap(bundle.findViewById(R.id.bundle_dropButtonDownImage));
        // each benefit shows once: its name, and a line telling it comes with the package
        ViewGroup benefits = bundle.findViewById(R.id.dynamic_bundle_faresSsrs_layout);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < benefits.getChildCount(); i++) {
            names.add(((TextView) benefits.getChildAt(i).findViewById(R.id.getting_ssr_name)).getText().toString());
            assertEquals("Included in the package price",
                    ((TextView) benefits.getChildAt(i).findViewById(R.id.descriptionData)).getText().toString());
            assertFalse("no empty line under a benefit", benefits.getChildAt(i).findViewById(R.id.ssr_amount).isShown());
        }
        // Two benefits, each listed once, in this order.
        assertEquals(List.of("Checked baggage 20 kg", "Chicken meal"), names);
        String name = ((TextView) bundle.findViewById(R.id.bundle_package_name)).getText().toString();
        // The amount is read before selection; it is shown with a leading "+ ", stripped below.
        String price = ((TextView) bundle.findViewById(R.id.bundle_package_amount)).getText().toString();
        // Selects the package for the passenger before Done.
        AppDriver.tap(bundle.findViewById(R.id.adding_bundle_ssrs_select_button));
        AppDriver.run(200);
        AppDriver.tap(packages.findViewById(R.id.done_btn));
        AppDriver.run(1000);
        backTo(extras, opened, packages);

        // The bundle code sits on one journey only, the outbound.
        assertEquals(List.of("VALU"), valuesIn(booking().get("journeys"), "bundleCode"));
        // The package's services are sold as SSRs, in this order.
        assertEquals(List.of("XB20", "CHML"), soldSsrs());
        assertTrue(ticked(extras, "Packages"));
        SummaryActivity summary = AppDriver.open(toSummary(extras));
        String list = AppDriver.travelExtras(summary);
        // the package stands by name, at its price for the one passenger, under the outbound route only
        ViewGroup rows = summary.findViewById(R.id.dyn_layout);
        List<String> packageRows = new ArrayList<>();
        String route = "";
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView fromTo = rows.getChildAt(i).findViewById(R.id.Journey_from_to_text);
            route = fromTo != null && fromTo.isShown() ? fromTo.getText().toString() : route;
            TextView type = rows.getChildAt(i).findViewById(R.id.fare_type);
            // A row is the package's when its fare_type is shown and reads the package's name.
            if (type.isShown() && name.contentEquals(type.getText())) {
                packageRows.add(route + " " + ((TextView) rows.getChildAt(i).findViewById(R.id.fare_amount)).getText());
            }
        }
        // Exactly one package row, under KWI-DXB, at the price shown on the package without its "+
        // ".
        assertEquals(List.of("KWI-DXB " + price.replace("+ ", "")), packageRows);
        // and the Travel extras line is what its list adds up to (the package's services come at no price of their own)
        double listed = 0;
        for (String line : list.split("\n")) {
            listed += line.startsWith("KWD ") ? Double.parseDouble(line.substring(4)) : 0;
        }
        // The sum goes through Utils.showPrice so that it is formatted as the summary formats its
        // line.
        assertEquals("the Travel extras list adds up to its line: " + list, ((TextView) summary.findViewById(R.id.travelExtraTotal)).getText().toString(),
                "KWD " + Utils.showPrice(String.valueOf(listed)));
    }

    @Test
    public void meetAndAssistIsSoldWithTheTravellersRequest() {
        TravelExtrasActivity extras = toTravelExtras("Sara Haddad");
        Intent opened = openExtra(extras, "Meet and assist", MeetAndAssistActivity.class);
        MeetAndAssistActivity assist = AppDriver.open(opened);
        AppDriver.run(1000);
        View row = firstRow(assist.findViewById(R.id.passengers_recyclerView));
        AppDriver.tap(row.findViewById(R.id.passengerView_layout));
        AppDriver.run(200);
        // Ticks the service and then types the request that is sold with it.
        AppDriver.tap(row.findViewById(R.id.type_of_service_checkBox));
        ((TextView) row.findViewById(R.id.request_comment_from_user)).setText("Two bags to the car");
        AppDriver.run(200);
        AppDriver.tap(assist.findViewById(R.id.done_btn));
        AppDriver.run(1000);
        backTo(extras, opened, assist);

        assertEquals(List.of("HMAA"), soldSsrs());
        assertTrue(ticked(extras, "Meet and assist"));
        // The request is stored as the note of the sold service.
        assertEquals(List.of("Two bags to the car"), valuesIn(booking().get("journeys"), "note"));
        assertNotNull(toSummary(extras));
    }

    @Test
    public void meetAndAssistThatCannotBeSoldIsReported() {
        TravelExtrasActivity extras = toTravelExtras("Sara Haddad");
        MeetAndAssistActivity assist = AppDriver.open(openExtra(extras, "Meet and assist", MeetAndAssistActivity.class));
        AppDriver.run(1000);
        View row = firstRow(assist.findViewById(R.id.passengers_recyclerView));
        AppDriver.tap(row.findViewById(R.id.passengerView_layout));
        AppDriver.run(200);
        AppDriver.tap(row.findViewById(R.id.type_of_service_checkBox));
        // The service is ticked before the session limit is set, so only the move to the next
        // flight meets it.
        AppDriver.run(200);
        // the session runs out before the outbound service is sold, as the screen moves on to the return flight
        System.setProperty("standin.sessionSeconds", "0");
        // The limit applies only while the next tap is handled; finally clears it even if the
        // assertion fails.
        try {
            // On a return trip the next-flight button is shown; its tap sells the outbound service
            // before moving on.
            assertTrue(assist.findViewById(R.id.nextlauout).isShown());
            AppDriver.tap(assist.findViewById(R.id.nextlauout));
            AppDriver.run(1000);
        } finally {
            System.clearProperty("standin.sessionSeconds");
        }
        // The failed sale is reported with the bookingtimeout toast.
        assertEquals(assist.getString(R.string.bookingtimeout), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void meetAndAssistOnAOneWayTripIsSoldWithProceed() {
        // A one-way trip built by hand through search, results, fare type and flight summary,
        // since toPassengerDetails builds a return trip.
        SliderMenuActivity home = AppDriver.home();
        View form = BookingSearchJobsTest.oneWayTab(home).getView();
        BookingSearchJobsTest.chooseRoute(home, form, "KWI", "DXB");
        BookingSearchJobsTest.chooseDates(home, form, BookingSearchJobsTest.OUTBOUND_IN_DAYS);
        FlightSearchResultsActivity results = BookingSearchJobsTest.results(BookingSearchJobsTest.showFlights(form));
        // Chooses the regular price of the first flight in the results.
        BookingSearchJobsTest.clickInRow(results.findViewById(R.id.recycler_view), 0, R.id.regular_price_button);
        FareTypeActivity fares = AppDriver.open(AppDriver.started(FareTypeActivity.class, 3000));
        AppDriver.run(1000);
        BookingSearchJobsTest.confirmFare(fares, false);
        FlightSummaryActivity sell = AppDriver.open(AppDriver.started(FlightSummaryActivity.class, 1000));
        AppDriver.run(1000);
        TravelExtrasActivity extras = toTravelExtras(BookingSearchJobsTest.next(sell), "Sara Haddad");

        Intent opened = openExtra(extras, "Meet and assist", MeetAndAssistActivity.class);
        MeetAndAssistActivity assist = AppDriver.open(opened);
        AppDriver.run(1000);
        View row = firstRow(assist.findViewById(R.id.passengers_recyclerView));
        AppDriver.tap(row.findViewById(R.id.passengerView_layout));
        AppDriver.run(200);
        AppDriver.tap(row.findViewById(R.id.type_of_service_checkBox));
        AppDriver.run(200);
        // the trip's one flight: Proceed, no next flight
        assertFalse("a next-flight button on a one-way trip", assist.findViewById(R.id.nextlauout).isShown());
        // Proceed sells the service and closes the screen on the trip's only flight.
        AppDriver.tap(assist.findViewById(R.id.proceedlauout));
        AppDriver.run(1000);
        backTo(extras, opened, assist);

        // One service sold, on the single flight.
        assertEquals(List.of("HMAA"), soldSsrs());
        assertTrue(ticked(extras, "Meet and assist"));
    }

    @Test
    public void insuranceIsAddedToTheBookingAndItsNoticeMustBeTicked() {
        TravelExtrasActivity extras = toTravelExtras("Sara Haddad");
        Intent opened = openExtra(extras, "Travel insurance", InsuranceActivity.class);
        InsuranceActivity insurance = AppDriver.open(opened);
        AppDriver.run(1000);
        // the documents of the scheme quoted for a trip from Kuwait open in the viewer
        AppDriver.tap(insurance.findViewById(R.id.important_insurance_information));
        assertEquals("https://static.airline.example/wisinsurance/Policy_Summary_English.pdf",
                AppDriver.started(PdfViewerActivity.class, 1000).getStringExtra("pdf_file_url"));
        AppDriver.tap(insurance.findViewById(R.id.insurance_terms_condition));
        assertEquals("https://static.airline.example/wisinsurance/Airline_Policywording_English.pdf",
                AppDriver.started(PdfViewerActivity.class, 1000).getStringExtra("pdf_file_url"));
        // The insurance's own checkbox must be ticked before the confirm button adds it.
        AppDriver.tap(insurance.findViewById(R.id.checkbox));
        AppDriver.tap(insurance.findViewById(R.id.button_confirm));
        AppDriver.run(1000);
        backTo(extras, opened, insurance);
        // The insurance is a MINS code among the passengers' fees.
        assertTrue(valuesIn(booking().get("passengers"), "code").contains("MINS"));

        // Next on the extras is refused while their insurance notice stays unticked.
        AppDriver.tap(extras.findViewById(R.id.gotonext));
        assertNull("the summary opened before the insurance notice was ticked", AppDriver.nextStarted(1000));
        // Ticking the notice lets the same Next open the summary.
        AppDriver.tap(extras.findViewById(R.id.important_insurance_notice));
        assertNotNull(toSummary(extras));
    }

    @Test
    public void aPcrTestIsBookedForAPassengerWithTheirIdAndArea() {
        TravelExtrasActivity extras = toTravelExtras("Sara Haddad");
        Intent opened = openExtra(extras, "PCR test", PassengerTestActivity.class);
        PassengerTestActivity pcr = AppDriver.open(opened);
        AppDriver.run(1000);
        // the clinic's test, the one test offered on the flight out, comes chosen
        assertTrue(((RadioButton) pcr.findViewById(R.id.pcrt_rb)).isChecked());
        View row = firstRow(pcr.findViewById(R.id.recycler_view));
        // The file's own tap keeps the checkbox pressed during the click and then runs the looper.
        tap(row.findViewById(R.id.row_pcrt_check_cb));
        // Each tap looks the first row up again instead of reusing row.
        AppDriver.tap(firstRow(pcr.findViewById(R.id.recycler_view)).findViewById(R.id.row_pcrt_title_ll));
        AppDriver.run(300);
        // The area field starts the area selector; its result is handed back by hand, since
        // Robolectric does not deliver activity results on its own.
        AppDriver.tap(firstRow(pcr.findViewById(R.id.recycler_view)).findViewById(R.id.row_pcrt_area_et));
        Intent pick = AppDriver.started(CountrySelActivity.class, 1000);
        Activity areas = AppDriver.open(pick);
        AppDriver.run(300);
        // Picks the first area, which sets the selector's result and finishes it.
        AppDriver.tap(firstRow(areas.findViewById(R.id.country_sel_rv)).findViewById(R.id.row_country_sel_ll));
        // Feeds the selector's result code and Intent to the PCR screen, matched to the Intent
        // that started it.
        shadowOf(pcr).receiveResult(pick, shadowOf(areas).getResultCode(), shadowOf(areas).getResultIntent());
        AppDriver.run(300);
        row = firstRow(pcr.findViewById(R.id.recycler_view));
        // The picked area fills the row's area field.
        assertEquals("Kuwait City", ((TextView) row.findViewById(R.id.row_pcrt_area_et)).getText().toString());
        ((TextView) row.findViewById(R.id.row_pcrt_civ_id_et)).setText("290051712345");
        // Saves the row with its ID and area before confirming.
        AppDriver.tap(row.findViewById(R.id.row_pcrt_save_btn));
        AppDriver.run(200);
        // Confirm sells the outbound test and moves the same screen on to the return journey.
        AppDriver.tap(pcr.findViewById(R.id.btn_confirm));
        AppDriver.run(1000);
        // the return journey: the test at home after landing in Kuwait, the one test offered, comes chosen
        assertTrue(((RadioButton) pcr.findViewById(R.id.pcrt_rb)).isChecked());
        row = firstRow(pcr.findViewById(R.id.recycler_view));
        tap(row.findViewById(R.id.row_pcrt_check_cb));
        AppDriver.tap(firstRow(pcr.findViewById(R.id.recycler_view)).findViewById(R.id.row_pcrt_title_ll));
        AppDriver.run(300);
        AppDriver.tap(firstRow(pcr.findViewById(R.id.recycler_view)).findViewById(R.id.row_pcrt_area_et));
        pick = AppDriver.started(CountrySelActivity.class, 1000);
        areas = AppDriver.open(pick);
        AppDriver.run(300);
        AppDriver.tap(firstRow(areas.findViewById(R.id.country_sel_rv)).findViewById(R.id.row_country_sel_ll));
        shadowOf(pcr).receiveResult(pick, shadowOf(areas).getResultCode(), shadowOf(areas).getResultIntent());
        AppDriver.run(300);
        row = firstRow(pcr.findViewById(R.id.recycler_view));
        ((TextView) row.findViewById(R.id.row_pcrt_civ_id_et)).setText("290051712345");
        AppDriver.tap(row.findViewById(R.id.row_pcrt_save_btn));
        AppDriver.run(200);
        AppDriver.tap(pcr.findViewById(R.id.btn_confirm));
        AppDriver.run(1000);
        // The latest dialog after the second confirm must not be showing, so no refusal is open.
        Dialog refusal = ShadowDialog.getLatestDialog();
        assertFalse("a refusal was shown", refusal.isShowing());
        backTo(extras, opened, pcr);

        // One test per journey, outbound first.
        assertEquals(List.of("PCRT", "PCRK"), soldSsrs());
        // Each journey's note joins the ID and the area as "C:<id>|<area>".
        assertEquals(List.of("C:290051712345|Kuwait City", "C:290051712345|Kuwait City"), valuesIn(booking().get("journeys"), "note"));
        assertNotNull(toSummary(extras));
    }

    @Test
    public void dutyFreeItemsChosenOnTheFirstFlightAreSold() {
        TravelExtrasActivity extras = toTravelExtras("Sara Haddad", "Omar Haddad");
        Intent opened = openExtra(extras, "Duty free", DutyFreeActivity.class);
        DutyFreeActivity dutyFree = AppDriver.open(opened);
        AppDriver.run(1000);
        // The first item of the first category; tapping the item itself adds one.
        View item = firstRow(firstRow(dutyFree.findViewById(R.id.dutyfree_category_recyclerview)).findViewById(R.id.recycler_view));
        AppDriver.tap(item);
        AppDriver.run(200);
        assertEquals("1", ((TextView) item.findViewById(R.id.qty)).getText().toString());
        // the second passenger orders too
        AppDriver.tap(dutyFree.findViewById(R.id.passengerHeader));
        AppDriver.run(300);
        AppDriver.tap(((RecyclerView) dutyFree.findViewById(R.id.passenger_recyclerview)).getChildAt(1).findViewById(R.id.passenger_name));
        AppDriver.run(300);
        // The header now names the second passenger.
        assertTrue(((TextView) dutyFree.findViewById(R.id.passenger_name)).getText().toString().contains("Omar"));
        item = firstRow(firstRow(dutyFree.findViewById(R.id.dutyfree_category_recyclerview)).findViewById(R.id.recycler_view));
        // The second passenger starts at 0 for the same item.
        assertEquals("0", ((TextView) item.findViewById(R.id.qty)).getText().toString());
        AppDriver.tap(item);
        AppDriver.run(200);
        assertEquals("1", ((TextView) item.findViewById(R.id.qty)).getText().toString());
        AppDriver.tap(dutyFree.findViewById(R.id.done));
        AppDriver.run(1000);
        backTo(extras, opened, dutyFree);

        // One item per passenger, in passenger order.
        assertEquals(List.of("DFPF", "DFPF"), soldSsrs());
        assertTrue(ticked(extras, "Duty free"));
        assertNotNull(toSummary(extras));
    }

    @Test
    public void aDutyFreeItemTakenOffForTheSecondPassengerStaysSoldForTheFirst() {
        TravelExtrasActivity extras = toTravelExtras("Sara Haddad", "Omar Haddad");
        Intent opened = openExtra(extras, "Duty free", DutyFreeActivity.class);
        DutyFreeActivity dutyFree = AppDriver.open(opened);
        AppDriver.run(1000);
        // The first passenger orders one of the first item.
        AppDriver.tap(firstRow(firstRow(dutyFree.findViewById(R.id.dutyfree_category_recyclerview)).findViewById(R.id.recycler_view)));
        AppDriver.run(200);
        // the second passenger adds the same item, then takes it off again
        AppDriver.tap(dutyFree.findViewById(R.id.passengerHeader));
        AppDriver.run(300);
        AppDriver.tap(((RecyclerView) dutyFree.findViewById(R.id.passenger_recyclerview)).getChildAt(1).findViewById(R.id.passenger_name));
        AppDriver.run(300);
        View item = firstRow(firstRow(dutyFree.findViewById(R.id.dutyfree_category_recyclerview)).findViewById(R.id.recycler_view));
        AppDriver.tap(item);
        AppDriver.run(200);
        // minus takes the second passenger's item off again, back to 0.
        AppDriver.tap(item.findViewById(R.id.minus));
        AppDriver.run(200);
        assertEquals("0", ((TextView) item.findViewById(R.id.qty)).getText().toString());
        AppDriver.tap(dutyFree.findViewById(R.id.done));
        AppDriver.run(1000);
        backTo(extras, opened, dutyFree);

        // one item, the first passenger's
        assertEquals(List.of("DFPF"), soldSsrs());
        // The first passenger on the outbound segment, where the kept item must sit.
        JsonElement sara = booking().getAsJsonArray("journeys").get(0).getAsJsonObject().getAsJsonArray("segments").get(0)
                .getAsJsonObject().getAsJsonArray("passengerSegment").get(0);
        assertEquals(List.of("DFPF"), valuesIn(sara, "ssrCode"));
    }

    @Test
    public void flyAheadIsSoldForTheJourney() {
        TravelExtrasActivity extras = toTravelExtras("Sara Haddad");
        Intent opened = openExtra(extras, "Fly ahead", FlyAHeadServicesActivity.class);
        FlyAHeadServicesActivity flyAhead = AppDriver.open(opened);
        AppDriver.run(1000);
        // texts gathers the text under a view; both notices must speak of an earlier flight.
        assertTrue(AppDriver.texts(flyAhead.findViewById(R.id.description_notice)).contains("earlier flight"));
        assertTrue(AppDriver.texts(flyAhead.findViewById(R.id.descriptionData_notice)).contains("earlier flight"));
        // the box's label reads right whether ticked or not
        CheckBox add = flyAhead.findViewById(R.id.AddingFlyAHeadCheckBox);
        assertFalse(add.isChecked());
        assertEquals("Add fly ahead for this journey", add.getText().toString());
        AppDriver.tap(add);
        AppDriver.run(200);
        assertTrue(add.isChecked());
        // The label reads the same once ticked.
        assertEquals("Add fly ahead for this journey", add.getText().toString());
        AppDriver.tap(flyAhead.findViewById(R.id.done_btn));
        AppDriver.run(1000);
        backTo(extras, opened, flyAhead);

        assertEquals(List.of("FLYA"), soldSsrs());
        assertTrue(ticked(extras, "Fly ahead"));
        // Selling fly ahead leaves Park and fly without a mark.
        assertFalse(ticked(extras, "Park and fly"));
        SummaryActivity summary = AppDriver.open(toSummary(extras));
        // Waits until the summary has loaded its figures before its texts are read.
        AppDriver.runUntil(() -> ((TextView) summary.findViewById(R.id.rupee)).length() > 0, 10000);
        String listed = AppDriver.texts(summary.getWindow().getDecorView());
        // The summary lists fly ahead and not Park and fly.
        assertTrue(listed, listed.contains("Fly ahead") && !listed.contains("Park and fly"));
    }

    // ------------------------------------------------------------------ the flow, for other jobs too

    /** Opens Meals, adds one of the first meal for the first flight, Done, and back on the extras: the meal's row. */
    static View chooseFirstMeal(TravelExtrasActivity extras) {
        // The Intent from openExtra is kept so that backTo can hand back the result of the screen
        // it started.
        Intent opened = openExtra(extras, "Meals", MealSelectionActivity.class);
        MealSelectionActivity meals = AppDriver.open(opened);
        AppDriver.run(1000);
        View meal = firstRow(firstRow(meals.findViewById(R.id.mealCategoryRecyclerview)).findViewById(R.id.recycler_view));
        AppDriver.tap(meal.findViewById(R.id.plus));
        AppDriver.run(200);
        AppDriver.tap(meals.findViewById(R.id.done));
        // Lets Done finish the meals screen before its result is handed back.
        AppDriver.run(1000);
        backTo(extras, opened, meals);
        // The returned row belongs to the finished meals screen; its texts stay readable.
        return meal;
    }

    /** The travel extras' Next: the Intent of the booking summary. */
    static Intent toSummary(TravelExtrasActivity extras) {
        // A refused Next starts no summary, and then started fails once its wait runs out.
        AppDriver.tap(extras.findViewById(R.id.gotonext));
        return AppDriver.started(SummaryActivity.class, 8000);
    }

    /** A new return trip for one adult per name, from the start of the app to its travel extras. */
    static TravelExtrasActivity toTravelExtras(String... names) {
        // One adult per name, with the two other counts at zero.
        return toTravelExtras(BookingSearchJobsTest.toPassengerDetails(names.length, 0, 0), names);
    }

    /** The same, from the passenger details that passengerDetails opens. */
    static TravelExtrasActivity toTravelExtras(Intent passengerDetails, String... names) {
        PassangerDetailsActivity details = AppDriver.open(passengerDetails);
        // Lets the rows lay out before fillPassengers walks them.
        AppDriver.run(1500);
        fillPassengers(details, names);
        TravelExtrasActivity extras = AppDriver.open(AppDriver.started(TravelExtrasActivity.class, 8000));
        // Gives the extras time to load the booking, so booking() has data to read.
        AppDriver.run(3000);
        return extras;
    }

    /**
     * Fills the passenger details as a guest ("First Last" per row): title, names, nationality and
     * date of birth, the first passenger as the primary contact, the contact's e-mail, country,
     * phone and city; then Next.
     */
    static void fillPassengers(PassangerDetailsActivity details, String... names) {
        // Dismisses the question that the details show on opening, with its negative button;
        // answer fails when no question is showing.
        answer(DialogInterface.BUTTON_NEGATIVE);
        RecyclerView rows = details.findViewById(R.id.pass_recycler);
        // Walks the laid-out rows; names needs at least one entry per row, and each entry a space,
        // or the array lookups throw.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            // Position 1 in the title and nationality spinners is the first entry after position
            // 0.
            choose(row.findViewById(R.id.titlespinner), 1);
            ((TextView) row.findViewById(R.id.fname)).setText(names[i].split(" ")[0]);
            ((TextView) row.findViewById(R.id.lname)).setText(names[i].split(" ")[1]);
            choose(row.findViewById(R.id.spinnernationality), 1);
            // The date picker is the latest dialog after tapping the date of birth.
            AppDriver.tap(row.findViewById(R.id.edit_dob));
            DatePickerDialog birth = (DatePickerDialog) ShadowDialog.getLatestDialog();
            // updateDate counts months from 0, so 4 is May: 17 May 1990.
            birth.updateDate(1990, 4, 17);
            birth.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            AppDriver.run(200);
        }
        // The first row's checkbox makes that passenger the primary contact.
        AppDriver.tap(rows.getChildAt(0).findViewById(R.id.prmcont));
        ((TextView) details.findViewById(R.id.edit_email)).setText("traveller@example.com");
        // Country and area spinners each take position 1.
        choose(details.findViewById(R.id.spnner_country), 1);
        choose(details.findViewById(R.id.spinner_area), 1);
        ((TextView) details.findViewById(R.id.edit_mobile)).setText("55512345");
        ((TextView) details.findViewById(R.id.edit_city)).setText("Kuwait City");
        // Next with no wait here; callers check what it started or refused.
        AppDriver.tap(details.findViewById(R.id.gotonext));
    }

    /** Taps the extra of that name in the travel extras and returns the Intent of the screen it opens. */
    static Intent openExtra(TravelExtrasActivity extras, String name, Class<? extends Activity> screen) {
        // The row is found by its visible name and opened through its parent layout.
        AppDriver.tap(extraRow(extras, name).findViewById(R.id.parent_layout));
        return AppDriver.started(screen, 3000);
    }

    /** The row of the extra of that name in the travel extras. */
    private static View extraRow(TravelExtrasActivity extras, String name) {
        // Only laid-out children are searched; an extra off the list is reported as missing, with
        // the names that are shown.
        RecyclerView list = extras.findViewById(R.id.travel_extras_recycler);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.contentEquals(((TextView) row.findViewById(R.id.traveltype)).getText())) {
                return row;
            }
        }
        throw new AssertionError("no extra " + name + " in " + extrasShown(extras));
    }

    /** Hands the result that the extra's screen finished with back to the travel extras. */
    static void backTo(TravelExtrasActivity extras, Intent opened, Activity screen) {
        // The screen must have called finish before its result is taken.
        assertTrue("the extra's screen did not close", screen.isFinishing());
        // Delivers the finished screen's result code and Intent to the extras, matched to the
        // Intent that started it.
        shadowOf(extras).receiveResult(opened, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // Gives the extras time to reload the booking after the result.
        AppDriver.run(2000);
    }

    /** The booking as the travel extras read it last (GET_PASSENGER_DETAILS). */
    static JsonObject booking() {
        // Parses the stored response on every call, so it reflects the last reload; a response
        // without data yields null and the next lookup throws a NullPointerException.
        return JsonParser.parseString(SingeltonClass.Instance().getBookingstateDetailsRes()).getAsJsonObject()
                .getAsJsonObject("data").getAsJsonObject("booking");
    }

    /**
     * An account registered with the stand-in (AccountJobsTest.newAccount), with one traveller saved in it,
     * as the registration and saved-traveller screens leave them (those jobs are tested through their
     * screens); returns its user name.
     */
    private static String accountWithSavedTraveller(String first, String last, String travellerFirst) throws Exception {
        // Registers the account first; its email is the user name that both the token call and the
        // login use.
        String email = AccountJobsTest.newAccount(first, last);
        // Signs in through the TOKEN call with the account's credentials and the WWW domain.
        JsonObject credentials = new JsonObject();
        credentials.addProperty("username", email);
        credentials.addProperty("password", AccountJobsTest.PASSWORD);
        credentials.addProperty("domain", "WWW");
        JsonObject session = new JsonObject();
        session.add("credentials", credentials);
        // data.token of the reply authorises the save call below.
        String token = StandInBooking.call("POST", CONSTATNTS.TOKEN, session, null).getAsJsonObject("data").get("token").getAsString();
        JsonObject traveller = new JsonObject();
        // Pairs of name and value; each becomes a string property of the traveller, who shares the
        // account's last name.
        for (String[] field : new String[][]{{"title", "MR"}, {"firstName", travellerFirst}, {"lastName", last},
                {"dateOfBirth", "1987-09-12T00:00:00"}, {"nationality", "KW"}, {"gender", "Male"}}) {
            traveller.addProperty(field[0], field[1]);
        }
        // Saves the traveller on the account that the token belongs to.
        StandInBooking.call("POST", CONSTATNTS.SAVE_PASSENGER, traveller, token);
        return email;
    }

    /** The codes of the SSRs sold on the booking's flights. */
    static List<String> soldSsrs() {
        // Walks journeys, then segments, then passengers, so the codes come out in that order.
        return valuesIn(booking().get("journeys"), "ssrCode");
    }

    /** Every non-empty text under the key, anywhere in the JSON, in order. */
    static List<String> valuesIn(JsonElement json, String key) {
        // A matching key whose value is an object or array is searched into, not added; a matching
        // primitive with empty text is left out.
        List<String> values = new ArrayList<>();
        if (json.isJsonObject()) {
            // Gson keeps members in insertion order, so
            // {"a":{"first":"X"},"b":[{"first":""},{"first":"Y"}]} gives [X, Y].
            for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
                JsonElement value = entry.getValue();
                if (entry.getKey().equals(key) && value.isJsonPrimitive() && !value.getAsString().isEmpty()) {
                    values.add(value.getAsString());
                } else {
                    values.addAll(valuesIn(value, key));
                }
            }
        } else if (json.isJsonArray()) {
            // Each array item is searched in order; primitives and JSON null add nothing.
            for (JsonElement item : (JsonArray) json) {
                values.addAll(valuesIn(item, key));
            }
        }
        return values;
    }

    /**
     * The names of the laid-out extras rows in list order, for messages and containsAll checks.
     */
    private static List<String> extrasShown(TravelExtrasActivity extras) {
        List<String> names = new ArrayList<>();
        RecyclerView list = extras.findViewById(R.id.travel_extras_recycler);
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.traveltype)).getText().toString());
        }
        return names;
    }

    /** Whether the extra of that name shows its mark (added) in the travel extras. */
    static boolean ticked(TravelExtrasActivity extras, String name) {
        // The mark is the check_box view being shown, not a checked state.
        return extraRow(extras, name).findViewById(R.id.check_box).isShown();
    }

    /** The row numbers that the seat map shows. */
    static List<String> rowNumbers(FlightSeatingActivity seating) {
        // Row labels are cells whose text is all digits; seat cells carry a letter as well.
        List<String> rows = new ArrayList<>();
        RecyclerView map = seating.findViewById(R.id.economy_recycler_view);
        for (int i = 0; i < map.getChildCount(); i++) {
            TextView cell = map.getChildAt(i).findViewById(R.id.imageView);
            if (cell.isShown() && cell.getText().toString().matches("[0-9]+")) {
                rows.add(cell.getText().toString());
            }
        }
        return rows;
    }

    /** Taps the first open seat of the map shown (a plain seat) and returns its designator. */
    static String tapOpenSeat(FlightSeatingActivity seating) {
        RecyclerView map = seating.findViewById(R.id.economy_recycler_view);
        for (int i = 0; i < map.getChildCount(); i++) {
            View cell = map.getChildAt(i).findViewById(R.id.imageView);
            // Seat cells carry their FlightSeatLayout.Unit as tag; labels and gaps do not.
            if (cell.getTag() instanceof FlightSeatLayout.Unit) {
                FlightSeatLayout.Unit unit = (FlightSeatLayout.Unit) cell.getTag();
                // A seat is taken only when its availability equals 5, it is assignable, and its
                // designator is digits plus one letter A-F, such as 12C.
                if (unit.getAvailability() == 5 && unit.isAssignable() && unit.getDesignator().matches("[0-9]+[A-F]")) {
                    AppDriver.tap(cell);
                    AppDriver.run(200);
                    // Returns after the tap has had time to update the designator and fare labels.
                    return unit.getDesignator();
                }
            }
        }
        // No seat in the laid-out map met the test.
        throw new AssertionError("no open seat");
    }

    static View firstRow(RecyclerView list) {
        // Fails with a clear message, not a null row, when the list has no children yet.
        assertTrue("an empty list", list.getChildCount() > 0);
        return list.getChildAt(0);
    }

    /** A tap: the view is pressed while it is clicked (some listeners act only on a pressed view). */
    private static void tap(View view) {
        // Pressed only for the click, then released, as a finger does.
        view.setPressed(true);
        view.performClick();
        view.setPressed(false);
        // Lets whatever the click queued run before the caller reads views.
        AppDriver.run(200);
    }

    /** Picks the row of a spinner, as a tap on it does. */
    private static void choose(Spinner spinner, int position) {
        // With the real-spinner property from backend, setSelection reaches the spinner's
        // listener; the run lets it act.
        spinner.setSelection(position);
        AppDriver.run(200);
    }

    /**
     * Picks the row of a spinner in a list row whose listener leaves out the first call, the one
     * a device makes when the row is first laid out. Robolectric makes no such call (its
     * AbsSpinner shadow drops setSelection(position, animate)), so a first pick stands in for it.
     */
    private static void chooseInRow(Spinner spinner, int position) {
        // The throwaway pick goes to 2 when the target is 1 and to 1 otherwise, so the two picks
        // differ: target 0 gives 1 then 0, and target 1 gives 2 then 1.
        choose(spinner, position == 1 ? 2 : 1);
        choose(spinner, position);
    }

    /** Answers the question shown last with the given button (DialogInterface.BUTTON_...). */
    static void answer(int button) {
        // Searches from the last shown dialog backwards and answers the first one still showing of
        // either AlertDialog kind; dismissed dialogs are skipped.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog dialog = shown.get(i);
            if (dialog.isShowing() && dialog instanceof androidx.appcompat.app.AlertDialog) {
                ((androidx.appcompat.app.AlertDialog) dialog).getButton(button).performClick();
                AppDriver.run(200);
                return;
            }
            if (dialog.isShowing() && dialog instanceof android.app.AlertDialog) {
                ((android.app.AlertDialog) dialog).getButton(button).performClick();
                AppDriver.run(200);
                return;
            }
        }
        // No alert dialog is showing, so there is nothing to answer.
        throw new AssertionError("no question shown");
    }
}

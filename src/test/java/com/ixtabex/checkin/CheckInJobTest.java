package com.ixtabex.checkin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.DatePicker;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtabex.MainActivity;
import com.ixtabex.architecture.screen.seats.view.CheckInSeatsFragment;
import com.ixtabex.backend.Backend;
import com.ixtabex.checkin.view.CheckInPassengerDetailsFragment;
import com.ixtabex.checkin.view.CheckInPaymentErrorDialogFragment;
import com.ixtabex.checkin.view.CheckInReviewFragment;
import com.ixtabex.checkin.view.CheckInSelectPassengersFragment;
import com.ixtabex.checkin.view.CheckInTravelExtrasFragment;
import com.ixtabex.core.view.base.ConfirmationFragment;
import com.ixtabex.core.view.custom.view.FloatLabelView;
import com.ixtabex.core.view.custom.view.SeatView;
import com.ixtabex.module.checkInPassengerDetailsItem.presentation.fragments.CheckInPassengerDetailsItemFragment;
import com.ixtabex.module.checkInPurchase.presentation.CheckInPurchaseFragment;
import com.ixtabex.mobile.R;
import com.ixtabex.testing.AppStart;
import com.ixtabex.testing.Bookings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Online check-in of a booking for two, tomorrow: drawer Check-in, reference and surname, the flight
 * (with the route check), both passengers, then the details form of each, with no entry-form error.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckInJobTest {

    @After
    public void stopBackend() {
        Backend.stop();
    }

    @Test
    public void twoPassengersAreChosenForCheckInAndTheirDetailsShow() throws Exception {
        MainActivity main = AppStart.launch();
        String pnr = Bookings.tomorrow("Byrne", "Ann", "Tom");
        search(main, pnr);
        // The flight's card shows its duration (the backend's PT1H, as FlightSegment writes it).
        assertTrue(screen(main).toString(), screen(main).contains("1h"));
        tap(main, "LHR");
        // The route check answers, then both passengers can be chosen.
        tap(main, R.id.continue_btn_inner);
        waitFor(() -> current(main) instanceof CheckInSelectPassengersFragment);
        assertTrue(current(main) instanceof CheckInSelectPassengersFragment);
        tap(main, "Ann Byrne");
        tap(main, "Tom Byrne");
        tap(main, R.id.continue_btn_inner);
        List<String> details = screen(main, () -> current(main) instanceof CheckInPassengerDetailsFragment);
        assertTrue(details.toString(), current(main) instanceof CheckInPassengerDetailsFragment
                && details.containsAll(List.of("Ann", "Tom", "Byrne")));
        // No country on the route asks for an entry form, so no form advisory is due and Continue stays open.
        assertTrue(!AppStart.texts(main.getWindow().getDecorView()).contains(main.getString(R.string.uct_network_error)));
    }

    /**
     * To the United States, where the airline asks for passports and an entry form: both passengers' details, Tom's
     * passport number left empty first (the field's message), then a seat for each, no bags, the review and
     * Check in, which checks both in.
     */
    @Test
    public void twoPassengersWithPassportsAreCheckedInThroughTheScreens() throws Exception {
        MainActivity main = toSeats();
        chooseSeats(main);
        waitFor(() -> current(main) instanceof CheckInTravelExtrasFragment);
        assertTrue(current(main) instanceof CheckInTravelExtrasFragment);
        assertTrue(screen(main).toString(), screen(main).contains("Travel extras from €65.00"));
        Thread.sleep(1100);
        tap(main, R.id.continue_btn_inner);
        review(main);
        // With nothing to pay, the button checks in.
        assertTrue(screen(main).contains(main.getString(R.string.check_in)));
        tap(main, R.id.continue_btn_inner);
        assertCheckedIn(main);
    }

    /**
     * A 25 kg bag for Ann added at check-in (EUR 65.00) is paid on the purchase screen: first with a card
     * number that is not one, then with a card, after which both are checked in.
     */
    @Test
    public void aBagAddedAtCheckInIsPaidByCard() throws Exception {
        MainActivity main = toSeats();
        chooseSeats(main);
        Thread.sleep(1100);
        tap(main, "Bags");
        List<View> plus = new ArrayList<>();
        collect(current(main).requireView(), v -> v.getId() == R.id.ic_plus && v.isEnabled(), plus);
        plus.get(1).performClick();
        screen(main);
        Thread.sleep(1100);
        tap(main, R.id.continue_btn_inner);
        assertTrue(screen(main).toString(), screen(main).contains("Travel extras added €65.00"));
        Thread.sleep(1100);
        tap(main, R.id.continue_btn_inner);
        review(main);
        tap(main, R.id.continue_btn_inner);
        waitFor(() -> current(main) instanceof CheckInPurchaseFragment);
        assertTrue(current(main) instanceof CheckInPurchaseFragment);
        View form = current(main).requireView();
        assertTrue(screen(main).contains("Basket price pattern € 65.00"));
        // A number that is no card's: the card tokeniser refuses it and the payment error dialog says so.
        fillCard(main, form, "4111 1111 1111 1112");
        form.findViewById(R.id.agree_checkbox).performClick();
        Thread.sleep(1100);
        tap(main, R.id.continue_btn_inner);
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("paymentDialog") != null);
        DialogFragment declined = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("paymentDialog");
        assertTrue(String.valueOf(declined), declined instanceof CheckInPaymentErrorDialogFragment);
        AlertDialog dialog = (AlertDialog) declined.getDialog();
        assertEquals(main.getString(R.string.message_check_in_payment_card_declined), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        screen(main);
        // The card (no 3-D Secure licence, so the app goes on without its start; this card needs no challenge) pays.
        // The form was cleared, the terms box too.
        fillCard(main, form, "4111 1111 1111 1111");
        form.findViewById(R.id.agree_checkbox).performClick();
        Thread.sleep(1100);
        tap(main, R.id.continue_btn_inner);
        assertCheckedIn(main);
        String booking = Bookings.retrieve(pnr, "Byrne");
        assertTrue(booking, booking.contains("1PC 25KG"));
    }

    /** The confirmation: both passengers checked in. */
    private static void assertCheckedIn(MainActivity main) throws InterruptedException {
        List<String> shown = screen(main);
        for (int i = 0; i < 10 && !(current(main) instanceof ConfirmationFragment); i++) shown = screen(main);
        assertTrue(shown.toString(), current(main) instanceof ConfirmationFragment
                && shown.containsAll(List.of(main.getString(R.string.check_in_confirmation_success_title), "Ann Byrne", "Tom Byrne")));
    }

    /** The booking toSeats made. */
    private static String pnr;

    /** Books Ann and Tom to the United States (New York or Boston) and goes from the drawer's Check-in to the seat map, through passenger details. */
    private static MainActivity toSeats() throws Exception {
        MainActivity main = AppStart.launch();
        // A long-haul check-in window opens 24 hours before and closes 40 minutes before: today's flight to Boston leaves
        // Dublin at 17:20 (open until 16:40), tomorrow's first to New York at 11:50 (open from 11:50 today). Switching
        // at 14:00 leaves hours for a slow run either side; the day counts from this machine's date, as Bookings does.
        ZonedDateTime now = ZonedDateTime.now(ZoneId.of("Europe/Dublin"));
        boolean boston = now.getHour() < 14;
        long today = ChronoUnit.DAYS.between(LocalDate.now(), now.toLocalDate());
        pnr = Bookings.book("DUB", boston ? "BOS" : "JFK", today + (boston ? 0 : 1), List.of("Ann", "Tom"), "Byrne");
        search(main, pnr);
        tap(main, "DUB");
        tap(main, R.id.continue_btn_inner);
        tap(main, "Ann Byrne");
        tap(main, "Tom Byrne");
        tap(main, R.id.continue_btn_inner);
        waitFor(() -> current(main) instanceof CheckInPassengerDetailsFragment);
        assertTrue(current(main) instanceof CheckInPassengerDetailsFragment);
        List<View> pages = new ArrayList<>();
        for (Fragment page : current(main).getChildFragmentManager().getFragments()) {
            if (page instanceof CheckInPassengerDetailsItemFragment) pages.add(page.requireView());
        }
        assertEquals(2, pages.size());
        for (View page : pages) {
            // The airline's entry-form advisory for the United States, as its Remote Config template publishes it.
            assertTrue(AppStart.texts(page).toString(), AppStart.texts(page).contains("Travellers to the United States need an approved ESTA."));
            pickList(main, page.findViewById(R.id.county_of_nationality), 5);
            pickDate(main, page.findViewById(R.id.passport_expiry_tv), LocalDate.now().getYear() + 4, 5, 1);
            pickDate(main, page.findViewById(R.id.birth_date_tv), 1985, 3, 12);
            page.findViewById(R.id.uct_checkbox).performClick();
        }
        ((FloatLabelView) pages.get(0).findViewById(R.id.passport_number_et)).setText("P1234567");
        Thread.sleep(1100);
        tap(main, R.id.continue_btn_inner);
        // Tom's passport number is missing: his field says so and the screen stays.
        TextView error = (TextView) find(pages.get(1).findViewById(R.id.passport_number_et), v -> v.getId() == R.id.textinput_error);
        assertEquals(main.getString(R.string.validator_error_min_plural), error == null ? null : error.getText().toString());
        assertTrue(current(main) instanceof CheckInPassengerDetailsFragment);
        ((FloatLabelView) pages.get(1).findViewById(R.id.passport_number_et)).setText("P7654321");
        Thread.sleep(1100);
        tap(main, R.id.continue_btn_inner);
        // The passports cannot be changed afterwards: the warning, then proceed.
        AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.message_apis_cannot_be_changed), shadowOf(warning).getMessage().toString());
        warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        screen(main, () -> current(main) instanceof CheckInSeatsFragment);
        assertTrue(current(main) instanceof CheckInSeatsFragment);
        return main;
    }

    /** A free seat for each passenger on the seat map, then continue (to the travel extras the backend offers). */
    private static void chooseSeats(MainActivity main) throws InterruptedException {
        List<View> free = new ArrayList<>();
        collect(current(main).requireView(), v -> v instanceof SeatView && v.isEnabled(), free);
        free.get(free.size() - 1).performClick();
        screen(main);
        RecyclerView passengers = current(main).requireView().findViewById(R.id.flight_bags_passenger_list);
        passengers.getChildAt(1).performClick();
        screen(main);
        free.get(free.size() - 2).performClick();
        String rows = String.join(" ", screen(main));
        assertTrue(rows, !rows.contains("Select a seat"));
        Thread.sleep(1100);
        tap(main, R.id.continue_btn_inner);
    }

    /** On the review: down to its footer, where both bag rules are agreed to. */
    private static void review(MainActivity main) throws InterruptedException {
        waitFor(() -> current(main) instanceof CheckInReviewFragment);
        assertTrue(current(main) instanceof CheckInReviewFragment);
        ((RecyclerView) current(main).requireView().findViewById(R.id.review_layout_recycler)).scrollToPosition(2);
        screen(main);
        List<View> boxes = new ArrayList<>();
        collect(current(main).requireView(), v -> v instanceof CheckBox && v.isShown(), boxes);
        for (View box : boxes) box.performClick();
        Thread.sleep(1100);
    }

    private static void fillCard(MainActivity main, View form, String number) throws InterruptedException {
        pickList(main, form.findViewById(R.id.card_type_spinner), 0);
        ((FloatLabelView) form.findViewById(R.id.card_number_text)).setText(number);
        pickDate(main, form.findViewById(R.id.exp_date_spinner), LocalDate.now().getYear() + 2, 5, 1);
        ((FloatLabelView) form.findViewById(R.id.cvv_text)).setText("123");
        ((FloatLabelView) form.findViewById(R.id.first_name_text)).setText("Ann");
        ((FloatLabelView) form.findViewById(R.id.family_name_text)).setText("Byrne");
        ((FloatLabelView) form.findViewById(R.id.address_line1)).setText("1 Main Street");
        ((FloatLabelView) form.findViewById(R.id.city)).setText("Dublin");
        ((FloatLabelView) form.findViewById(R.id.zip)).setText("D01 X2Y3");
        pickList(main, form.findViewById(R.id.country_spinner), 1);
        ((FloatLabelView) form.findViewById(R.id.country_access_code_spinner)).setText("+353");
        ((FloatLabelView) form.findViewById(R.id.area_city_code_et)).setText("87");
        ((FloatLabelView) form.findViewById(R.id.phone_number_et)).setText("1234567");
    }

    /** Drawer Check-in, then the booking's reference and surname searched. */
    private static void search(MainActivity main, String pnr) throws InterruptedException {
        drawer(main, R.string.check_in_search_title);
        View search = current(main).requireView();
        ((FloatLabelView) search.findViewById(R.id.base_search_password_et)).setText(pnr);
        ((FloatLabelView) search.findViewById(R.id.base_search_surname)).setText("Byrne");
        search.findViewById(R.id.base_search_btn).performClick();
        screen(main);
    }

    /** Taps a list field and picks the row at the position in the list it opens. */
    private static void pickList(MainActivity main, View field, int position) throws InterruptedException {
        Thread.sleep(1100);
        waitFor(field::isEnabled); // the card types come with the payment options' answer
        (field.isClickable() ? field : field.findViewById(R.id.validated_edit_text)).performClick();
        screen(main);
        DialogFragment dialog = (DialogFragment) current(main).getChildFragmentManager().findFragmentByTag("FloatLabelDialog");
        ListView list = (ListView) find(dialog.getDialog().getWindow().getDecorView(), v -> v instanceof ListView);
        View root = dialog.getDialog().getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2000);
        list.performItemClick(list.getChildAt(position), position, position);
        screen(main);
    }

    /** Taps a date field and sets the date in the picker it opens. */
    private static void pickDate(MainActivity main, View field, int year, int month, int day) throws InterruptedException {
        Thread.sleep(1100);
        (field.isClickable() ? field : field.findViewById(R.id.validated_edit_text)).performClick();
        screen(main);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ((DatePicker) find(picker.getWindow().getDecorView(), v -> v instanceof DatePicker)).updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        screen(main);
    }

    static void collect(View view, java.util.function.Predicate<View> match, List<View> into) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (match.test(view)) into.add(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), match, into);
    }

    public static void drawer(MainActivity main, int name) throws InterruptedException {
        ListView drawer = main.findViewById(R.id.left_drawer);
        int item = main.getMenuItems().indexOf(main.getMenuItems().stream()
                .filter(i -> main.getString(name).equals(i.getName())).findFirst().get());
        drawer.performItemClick(null, drawer.getHeaderViewsCount() + item, item);
        screen(main);
    }

    public static Fragment current(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** Lets the app's calls answer, lays the window out and gives the texts of the current screen. */
    public static List<String> screen(MainActivity main) throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            Thread.sleep(25);
            AppStart.idle();
        }
        // Calls still running on a slow machine: as long as the app's Loading dialog shows (up to about 30 s).
        for (int i = 0; i < 600 && ShadowDialog.getLatestDialog() instanceof ProgressDialog && ShadowDialog.getLatestDialog().isShowing(); i++) {
            Thread.sleep(50);
            AppStart.idle();
        }
        View root = main.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 20000);
        return AppStart.texts(current(main).requireView());
    }

    /** Lets the app's calls answer until the condition holds, for up to about 30 s (a slow machine). */
    public static void waitFor(BooleanSupplier until) throws InterruptedException {
        for (int i = 0; i < 600 && !until.getAsBoolean(); i++) {
            Thread.sleep(50);
            AppStart.idle();
        }
    }

    /** The screen's texts once the condition holds (see {@link #waitFor}). */
    public static List<String> screen(MainActivity main, BooleanSupplier until) throws InterruptedException {
        waitFor(until);
        return screen(main);
    }

    public static void tap(MainActivity main, String text) throws InterruptedException {
        waitFor(() -> current(main).getView() != null
                && find(current(main).getView(), v -> v instanceof TextView && ((TextView) v).getText().toString().contains(text)) != null);
        tap(current(main).requireView(), main, text);
    }

    /** Taps the first clickable view (or the parent of a text) that shows the text. */
    public static void tap(View root, MainActivity main, String text) throws InterruptedException {
        View view = find(root, v -> v instanceof TextView && ((TextView) v).getText().toString().contains(text));
        assertTrue(text + " in " + screen(main), view != null);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        screen(main);
    }

    public static void tap(MainActivity main, int id) throws InterruptedException {
        waitFor(() -> current(main).getView() != null
                && find(current(main).getView(), v -> v.getId() == id && v.getVisibility() == View.VISIBLE) != null);
        View view = find(current(main).requireView(), v -> v.getId() == id && v.getVisibility() == View.VISIBLE);
        assertTrue(main.getResources().getResourceEntryName(id) + " in " + screen(main), view != null);
        view.performClick();
        screen(main);
    }

    public static View find(View view, java.util.function.Predicate<View> match) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (match.test(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), match);
                if (found != null) return found;
            }
        }
        return null;
    }
}

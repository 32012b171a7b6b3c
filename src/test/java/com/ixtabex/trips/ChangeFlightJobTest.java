package com.ixtabex.trips;

import static com.ixtabex.trips.TripLookupJobTest.current;
import static com.ixtabex.trips.TripLookupJobTest.screen;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtabex.MainActivity;
import com.ixtabex.backend.Backend;
import com.ixtabex.core.view.custom.view.FloatLabelView;
import com.ixtabex.mobile.R;
import com.ixtabex.testing.AppStart;
import com.ixtabex.testing.Bookings;
import com.ixtabex.trips.view.MyTripSelectFlightFragment;
import com.squareup.timessquare.CalendarCellView;
import com.squareup.timessquare.MonthView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.function.Predicate;

/**
 * Change flight: a return booking found through Manage trips; its flights tab shows both flights at
 * their times and the fare summary; "Change flight", the outbound chosen, a later day in the calendar, a flight
 * of that day and its fare, the review with the change fee and the fare difference, paid by card (the 3-D Secure
 * SDK refuses its licence, and the backend asks no authentication for this card) to the confirmation. For two, the flight
 * back changed the same way: its fee and fare difference, then the trip with the outbound as booked and the new flight back.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangeFlightJobTest {

    @After
    public void stopBackend() {
        Backend.stop();
    }

    @Test
    public void theOutboundIsChangedToALaterDayAndPaidByCard() throws Exception {
        MainActivity main = AppStart.launch();
        // Booked three days ahead, when the stand-in's fares are dearest, so the flight 22 days on costs less whatever the weekday.
        String pnr = Bookings.book("DUB", "LHR", 3, Arrays.asList("Ann"), "Byrne", 27);
        View decor = flightsTab(main, pnr);
        // Both flights at their own times (the stand-in's first DUB-LHR flight of a day leaves 07:10, the first back 08:25).
        List<String> flights = AppStart.texts(current(main).requireView());
        assertTrue(flights.toString(), flights.containsAll(Arrays.asList("07:10", "08:10", "08:25", "09:25")));
        // The fare summary: the adult's fare for both flights, its taxes and the total.
        find(decor, v -> v.getId() == R.id.flight_details_button_fare_receipt).get().performClick();
        List<String> receipt = screen(main);
        assertTrue(receipt.toString(), receipt.containsAll(Arrays.asList("1 Adults", main.getString(R.string.basket_flight_fare),
                main.getString(R.string.basket_fare_total))));
        main.onBackPressed();
        screen(main);
        tall(main);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 22);
        List<String> review = change(main, decor, 0, day, "IxtaBex EI 432 ");
        assertTrue(review.toString(), review.contains("Ann Byrne") && review.contains(main.getString(R.string.review_purchase_change_fees_change_fee))
                && review.stream().anyMatch(t -> t.startsWith(main.getString(R.string.review_purchase_change_fees_fare_difference, "DUB", "LHR"))));
        // One change fee, no fare difference for a cheaper fare: the total is the fee.
        assertTrue(review.toString(), review.contains(main.getString(R.string.review_purchase_change_fees_multiplier_pattern, 1, "€60.00"))
                && review.get(review.indexOf(main.getString(R.string.review_purchase_change_fees_fare_difference, "DUB", "LHR")) - 1).equals("€0.00"));

        purchase(main);
        pay(main, "Ann", "Byrne");
        List<String> confirmation = screen(main);
        assertTrue(confirmation.toString(), confirmation.contains(main.getString(R.string.change_flight_purchase_confirmation_success_title))
                && confirmation.contains(pnr) && confirmation.contains(new SimpleDateFormat("EEEE dd MMMM yyyy", Locale.getDefault()).format(day.getTime())));
        // The booking on the backend now has the 10:55 flight of the new day.
        String booking = Bookings.retrieve(pnr, "Byrne");
        assertTrue(booking, booking.contains(new SimpleDateFormat("yyyy-MM-dd'T'10:55", Locale.ROOT).format(day.getTime())));
        // and still the flight back as booked.
        Calendar back = Calendar.getInstance();
        back.add(Calendar.DAY_OF_MONTH, 27);
        assertTrue(booking, booking.contains(new SimpleDateFormat("yyyy-MM-dd'T'08:25", Locale.ROOT).format(back.getTime())));
    }

    @Test
    public void theFlightBackIsChangedForTwoAndTheOutboundStays() throws Exception {
        MainActivity main = AppStart.launch();
        String pnr = Bookings.book("DUB", "FRA", 20, Arrays.asList("Ann", "Ben"), "Byrne", 50);
        View decor = flightsTab(main, pnr);
        Calendar out = Calendar.getInstance();
        out.add(Calendar.DAY_OF_MONTH, 20);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 22);
        List<String> review = change(main, decor, 1, day, "IxtaBex EI 413 ");
        // The fee for both passengers and the fare difference of the flight back only (dearer so near the day): the total is both.
        String difference = main.getString(R.string.review_purchase_change_fees_fare_difference, "FRA", "DUB");
        assertTrue(review.toString(), review.contains(main.getString(R.string.review_purchase_change_fees_multiplier_pattern, 2, "€60.00"))
                && review.contains(difference) && !review.contains(main.getString(R.string.review_purchase_change_fees_fare_difference, "DUB", "FRA")));
        BigDecimal more = new BigDecimal(review.get(review.indexOf(difference) - 1).substring(1));
        assertTrue(review.toString(), more.signum() > 0 && review.contains("€" + more.add(new BigDecimal("120.00"))));

        purchase(main);
        pay(main, "Ann", "Byrne");
        assertTrue(screen(main).contains(main.getString(R.string.change_flight_purchase_confirmation_success_title)));
        // Back on the trip: the outbound as booked and the new flight back.
        main.onBackPressed();
        SimpleDateFormat shown = new SimpleDateFormat("EEE dd MMM yyyy", Locale.getDefault());
        List<String> trip = TripLookupJobTest.until(main, () -> TripLookupJobTest.shows(main).contains(shown.format(day.getTime())));
        assertTrue(trip.toString(), trip.containsAll(Arrays.asList(shown.format(out.getTime()),
                main.getString(R.string.standard_card_flight_number_pattern, "EI", "410"), shown.format(day.getTime()),
                main.getString(R.string.standard_card_flight_number_pattern, "EI", "413"))));
    }

    /**
     * Change flight on the Flights tab: the flight of the row (0 the outbound, 1 the flight back), the day in the calendar,
     * the day's results with the flight named, the second flight of that day at its Saver fare; gives the review's texts.
     */
    static List<String> change(MainActivity main, View decor, int bound, Calendar day, String flight) throws InterruptedException {
        find(decor, v -> v.getId() == R.id.flight_details_button_change_flight).get().performClick();
        TripLookupJobTest.until(main, () -> current(main) instanceof MyTripSelectFlightFragment);

        // The flight, then the day in the calendar.
        assertTrue(current(main) instanceof MyTripSelectFlightFragment);
        View select = current(main).requireView();
        find(select.findViewById(R.id.content), v -> v instanceof RecyclerView).map(v -> ((ViewGroup) v).getChildAt(bound)).get().performClick();
        screen(main);
        select.findViewById(R.id.base_titled_continue_button).findViewById(R.id.continue_btn_inner).performClick();
        screen(main);
        View calendar = current(main).requireView();
        tall(main);
        find(calendar, v -> v instanceof MonthView && AppStart.texts(v).get(0).equals(
                new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(day.getTime())))
                .flatMap(month -> find(month, v -> v instanceof CalendarCellView && ((CalendarCellView) v).isCurrentMonth()
                        && ((CalendarCellView) v).getDayOfMonthTextView().getText().toString()
                        .equals(String.valueOf(day.get(Calendar.DAY_OF_MONTH))))).get().performClick();
        screen(main);
        calendar.findViewById(R.id.continue_btn_inner).performClick();
        String newDay = new SimpleDateFormat("EEE dd MMM", Locale.getDefault()).format(day.getTime());
        List<String> results = TripLookupJobTest.until(main, () -> TripLookupJobTest.shows(main).contains(newDay)
                && TripLookupJobTest.shows(main).contains(flight));
        assertTrue(results.toString(), results.contains(newDay) && results.contains(flight));

        // The second flight of that day, its Saver fare, then the change fee and the fare difference to pay.
        ((ViewGroup) current(main).requireView().findViewById(R.id.search_flight_flights_list)).getChildAt(1)
                .findViewById(R.id.economy_fare_item).performClick();
        // The sheet asks for its fares when it opens: its Select shows once they are in.
        TripLookupJobTest.until(main, () -> {
            DialogFragment fares = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("FareInfoSelectionFragment");
            View saver = fares == null || fares.getDialog() == null ? null : sheet(main, "FareInfoSelectionFragment").findViewById(R.id.fare_picker_type_saver);
            return saver != null && saver.findViewById(R.id.fare_info_card_button_select) != null;
        });
        sheet(main, "FareInfoSelectionFragment").findViewById(R.id.fare_picker_type_saver)
                .findViewById(R.id.fare_info_card_button_select).performClick();
        return TripLookupJobTest.until(main, () -> TripLookupJobTest.shows(main)
                .contains(main.getString(R.string.review_purchase_change_fees_change_fee)));
    }

    /** Waits for the purchase screen (its card form) and gives its texts. */
    static List<String> purchase(MainActivity main) throws InterruptedException {
        return TripLookupJobTest.until(main, () -> current(main).getView() != null
                && current(main).requireView().findViewById(R.id.card_type_spinner) != null);
    }

    /**
     * Pays on the purchase screen with a plain Visa card (no 3-D Secure asked), this month's expiry, the cardholder and an
     * Irish address; waits for the screen after it (the payment's calls answer one after another).
     */
    static void pay(MainActivity main, String first, String last) throws InterruptedException {
        androidx.fragment.app.Fragment purchase = current(main);
        View form = purchase.requireView();
        choose(main, form.findViewById(R.id.card_type_spinner), "Visa");
        type(form, R.id.card_number_text, "4111111111111111");
        tap(main, find(form.findViewById(R.id.exp_date_spinner), v -> v instanceof EditText).get());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        type(form, R.id.cvv_text, "123");
        type(form, R.id.first_name_text, first);
        type(form, R.id.family_name_text, last);
        type(form, R.id.address_line1, "1 Main Street");
        type(form, R.id.city, "Dublin");
        type(form, R.id.zip, "D01 F5P2");
        choose(main, form.findViewById(R.id.country_spinner), "Ireland");
        tap(main, form.findViewById(R.id.base_checkout_agree_checkbox));
        tap(main, form.findViewById(R.id.continue_button).findViewById(R.id.continue_btn_inner));
        TripLookupJobTest.until(main, () -> current(main) != purchase);
    }

    /** Taps the view, then lets the screen answer (a second apart, as a person taps). */
    static void tap(MainActivity main, View view) throws InterruptedException {
        Thread.sleep(1000);
        view.performClick();
        screen(main);
    }

    /** Taps into the form's field and types the text. */
    static void type(View form, int field, String text) {
        find(form.findViewById(field), v -> v instanceof EditText).get().requestFocus();
        ((FloatLabelView) form.findViewById(field)).setText(text);
    }

    /** Opens the list of the field and picks the row showing the text. */
    static void choose(MainActivity main, View field, String text) throws InterruptedException {
        tap(main, find(field, v -> v instanceof EditText).get());
        ListView list = (ListView) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), v -> v instanceof ListView).get();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (AppStart.texts(row).contains(text)) {
                list.performItemClick(row, i, i);
                break;
            }
        }
        screen(main);
    }

    /** Drawer Manage trips, find booking by the reference and surname, then the trip's Flights tab, laid out tall. */
    static View flightsTab(MainActivity main, String pnr) throws InterruptedException {
        TripLookupJobTest.openDrawerItem(main, R.string.manage_trips);
        current(main).requireView().findViewById(R.id.my_trips_find_btn_not_signed).performClick();
        screen(main);
        TripLookupJobTest.find(main, pnr, "Byrne");
        TripLookupJobTest.until(main, () -> current(main) instanceof com.ixtabex.trips.view.MyTripDetailsFragment);
        View decor = main.getWindow().getDecorView();
        find(decor, v -> v.isClickable() && AppStart.texts(v).equals(Arrays.asList("Flights"))).get().performClick();
        screen(main);
        tall(main);
        return decor;
    }

    /** Lays the window out tall enough for whole lists, as scrolling through them shows each row. */
    static void tall(MainActivity main) {
        View root = main.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 20000);
    }

    /** The window of the dialog fragment shown under the tag, laid out tall like the screen. */
    static View sheet(MainActivity main, String tag) {
        View dialog = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag(tag)).requireDialog().getWindow().getDecorView();
        dialog.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        dialog.layout(0, 0, 1080, 20000);
        return dialog;
    }

    static Optional<View> find(View view, Predicate<View> match) {
        if (match.test(view)) return Optional.of(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Optional<View> found = find(((ViewGroup) view).getChildAt(i), match);
                if (found.isPresent()) return found;
            }
        }
        return Optional.empty();
    }
}

package com.ixtabex.module.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtabex.MainActivity;
import com.ixtabex.backend.Backend;
import com.ixtabex.mobile.R;
import com.ixtabex.module.flightSearchResult.presentation.fragments.FlightSearchResultFragment;
import com.ixtabex.testing.AppStart;
import com.squareup.timessquare.CalendarCellView;
import com.squareup.timessquare.MonthView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Optional;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/**
 * Book a flight as a guest: home's "Book a flight", Dublin to Amsterdam and back, the dates in the
 * calendar, the passengers, then the results; a fare for each bound in the fare sheet.
 * The lists are measured and laid out as a device's window would (the host's part).
 */
@RunWith(RobolectricTestRunner.class)
public class BookFlightJobTest {

    @After
    public void stopBackend() {
        Backend.stop();
    }

    @Test
    public void returnSearchForThreePassengersShowsTheResults() throws Exception {
        MainActivity activity = search(1, 1);
        assertEquals(activity.getString(R.string.search_flight_to_pattern, "Dublin", "Amsterdam"),
                activity.getSupportActionBar().getTitle().toString());
        RecyclerView cards = view(activity, R.id.search_flight_flights_list);
        layout(cards);
        String first = String.join(" ", AppStart.texts(cards.getChildAt(0)));
        assertTrue(first, first.contains("DUB") && first.contains("AMS") && first.contains("EI 3"));
    }

    /** From the start to the results of a return search, adding adults and children to the one adult. */
    static MainActivity search(int adults, int children) throws Exception {
        MainActivity activity = AppStart.launch();
        view(activity, R.id.home_screen_book_a_flight_button).performClick();
        AppStart.idle();
        view(activity, R.id.origin_layout).performClick();
        pickAirport(activity, "(DUB)");
        view(activity, R.id.destination_group).performClick();
        pickAirport(activity, "(AMS)");

        view(activity, R.id.date_container).performClick();
        AppStart.idle();
        View calendar = view(activity, R.id.calendar_calendar_view);
        Calendar day = Calendar.getInstance();
        for (int days : new int[] {12, 7}) {
            day.add(Calendar.DAY_OF_MONTH, days);
            layout(calendar);
            find(calendar, v -> v instanceof MonthView && AppStart.texts(v).get(0).equals(
                    new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(day.getTime())))
                    .map(month -> find(month, v -> v instanceof CalendarCellView && ((CalendarCellView) v).isCurrentMonth()
                            && ((CalendarCellView) v).getDayOfMonthTextView().getText().toString()
                            .equals(String.valueOf(day.get(Calendar.DAY_OF_MONTH)))).get())
                    .get().performClick();
            AppStart.idle();
        }
        view(activity, R.id.continue_btn_inner).performClick();
        AppStart.idle();

        view(activity, R.id.passenger_layout).performClick();
        AppStart.idle();
        View sheet = ((DialogFragment) current(activity).getChildFragmentManager().getFragments().get(0)).requireView();
        for (int i = 0; i < adults; i++) sheet.findViewById(R.id.adult_item_add).performClick();
        for (int i = 0; i < children; i++) sheet.findViewById(R.id.children_item_add).performClick();
        sheet.findViewById(R.id.book_aflight_done).performClick();
        AppStart.idle();
        int passengers = 1 + adults + children;
        assertTrue(AppStart.texts(current(activity).requireView()).contains(activity.getResources()
                .getQuantityString(R.plurals.book_a_flight_passenger_numbers, passengers, passengers)));

        view(activity, R.id.search_flights_button).performClick();
        waitFor(() -> current(activity) instanceof FlightSearchResultFragment && current(activity).getView() != null
                && ((RecyclerView) view(activity, R.id.search_flight_flights_list)).getAdapter().getItemCount() > 0);
        return activity;
    }

    static void pickAirport(MainActivity activity, String code) {
        AppStart.idle();
        RecyclerView airports = view(activity, R.id.list_airports);
        waitFor(() -> airports.getAdapter().getItemCount() > 0);
        layout(airports);
        find(airports, v -> v instanceof TextView && ((TextView) v).getText().toString().endsWith(code))
                .get().performClick();
        AppStart.idle();
    }

    static Fragment current(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T view(MainActivity activity, int id) {
        return (T) current(activity).requireView().findViewById(id);
    }

    /** Runs the main looper until the condition holds, while the app's background calls answer. */
    static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            AppStart.idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        AppStart.idle();
    }

    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 20000);
    }

    /** The first view under the given one that matches, in layout order. */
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

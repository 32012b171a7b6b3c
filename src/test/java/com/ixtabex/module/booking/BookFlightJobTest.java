package com.ixtabex.module.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtabex.MainActivity;
import com.ixtabex.backend.Backend;
import com.ixtabex.mobile.R;
import com.ixtabex.module.flightSearchResult.presentation.fragments.FlightSearchResultFragment;
import com.ixtabex.search.view.SearchFlightSummaryFragment;
import com.ixtabex.search.view.SearchPassengerDetailsFragment;
import com.ixtabex.testing.AppStart;
import com.squareup.timessquare.CalendarCellView;
import com.squareup.timessquare.MonthView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.function.Supplier;

/**
 * Book a flight as a guest: home's "Book a flight", Dublin to Amsterdam and back, the dates in the
 * calendar, the passengers, then the results; a fare for each bound in the fare sheet, and the passenger
 * details with the basket total from the backend.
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

    @Test
    public void faresForBothBoundsThenPassengerDetailsAskForTheFirstName() throws Exception {
        MainActivity activity = search(1, 1);
        for (int bound = 0; bound < 2; bound++) {
            Fragment results = current(activity);
            chooseEconomyFare(activity);
            waitFor(() -> current(activity) != results && current(activity).getView() != null, 60);
        }
        // The flight summary shows the chosen fares' total, which the backend works out for the fares it is asked about.
        String price = activity.getString(R.string.basket_price_pattern, "€", "[1-9][0-9]*\\.[0-9]{2}");
        waitFor(() -> current(activity) instanceof SearchFlightSummaryFragment
                && ((TextView) view(activity, R.id.payment_layout_price)).getText().toString().matches(price), 60);
        String fares = ((TextView) view(activity, R.id.payment_layout_price)).getText().toString();
        assertTrue(fares, fares.matches(price));
        view(activity, R.id.continue_btn_inner).performClick();
        // The basket shows the total the backend worked out for the fares and the three passengers
        // (the screen asks for it once it is open): the summary's.
        waitFor(() -> current(activity) instanceof SearchPassengerDetailsFragment && current(activity).getView() != null
                && ((TextView) view(activity, R.id.payment_layout_price)).getText().toString().matches(price), 60);
        TextView total = view(activity, R.id.payment_layout_price);
        assertEquals(fares, total.getText().toString());

        // Two adults and a child, one page each, the lead adult's first name left out; the lead gives the email.
        View pager = view(activity, R.id.passenger_details_pager);
        String[][] names = {{"", "Byrne"}, {"Sean", "Byrne"}, {"Aoife", "Byrne"}};
        for (int i = 0; i < names.length; i++) {
            View page = pages(pager).get(i);
            type(page, R.id.first_name_et, names[i][0]);
            type(page, R.id.family_name_et, names[i][1]);
            pickFirst(page.findViewById(R.id.title_spinner));
        }
        type(pages(pager).get(0), R.id.email_et, "mary.byrne@example.com");
        // The lead's contact phone: 17 characters with its country and area codes, where a phone number has 15.
        View contact = pages(pager).get(0).findViewById(R.id.contact_info);
        type(contact, R.id.country_access_code_spinner, "+353");
        type(contact, R.id.area_city_code_et, "86");
        type(contact, R.id.phone_number_et, "445566778899");
        view(activity, R.id.continue_btn_inner).performClick();
        AppStart.idle();
        assertTrue(current(activity) instanceof SearchPassengerDetailsFragment);
        List<String> errors = AppStart.texts(pages(pager).get(0));
        assertTrue(errors.toString(), errors.contains(activity.getString(R.string.validator_error_min))
                && AppStart.texts(contact).contains(activity.getString(R.string.phone_number_too_long)));
        String before = total.getText().toString();
        type(pages(pager).get(0), R.id.first_name_et, "Mary");
        // A usual number, +353 86 4455667, passes.
        type(contact, R.id.phone_number_et, "4455667");
        view(activity, R.id.continue_btn_inner).performClick();
        List<String> seats = List.of("Mary Byrne", "Sean Byrne", "Aoife Byrne", before);
        waitFor(() -> current(activity) instanceof com.ixtabex.architecture.screen.seats.view.MakeSeatsFragment && current(activity).getView() != null
                && AppStart.texts(current(activity).requireView()).containsAll(seats), 60);
        assertTrue(AppStart.texts(current(activity).requireView()).containsAll(seats));
    }

    /**
     * The CMS that describes the fares is out of reach as the fare sheet opens: the sheet still offers the
     * flight's fares, and the one selected leads on to the return flights.
     */
    @Test
    public void theFareSheetOffersTheFaresWhileTheirDescriptionsCannotBeHad() throws Exception {
        MainActivity activity = search(1, 1);
        Fragment results = current(activity);
        Backend.stop();
        chooseEconomyFare(activity);
        Backend.start(Backend.DEFAULT_PORT);
        waitFor(() -> current(activity) != results && current(activity).getView() != null, 60);
        assertTrue(String.valueOf(current(activity)), current(activity) instanceof FlightSearchResultFragment);
    }

    /** Cork to New York, which no flight flies: the results show the app's own no-flights view. */
    @Test
    public void aRouteWithNoFlightsShowsTheNoFlightsView() throws Exception {
        MainActivity activity = search("(ORK)", "(JFK)", 1, 0);
        List<String> none = List.of(activity.getString(R.string.search_flight_not_available_no_flight_available),
                activity.getString(R.string.search_flight_not_available_search_alternative));
        waitFor(() -> current(activity) instanceof FlightSearchResultFragment && current(activity).getView() != null
                && AppStart.texts(view(activity, R.id.search_flight_smarter_empty)).containsAll(none), 60);
        assertTrue(AppStart.texts(view(activity, R.id.search_flight_smarter_empty)).containsAll(none));
    }

    /** Taps a list field and picks the first row of the list it opens. */
    static void pickFirst(View field) throws InterruptedException {
        Thread.sleep(1100); // a user's taps on the pickers are more than the app's double-tap second apart
        field.performClick();
        AppStart.idle();
        ListView rows = (ListView) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), v -> v instanceof ListView).get();
        layout(rows);
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        AppStart.idle();
    }

    /** The pages of a ViewPager2, in order. */
    static List<View> pages(View pager) {
        layout(pager);
        RecyclerView list = (RecyclerView) ((ViewGroup) pager).getChildAt(0);
        List<View> pages = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            pages.add(list.findViewHolderForAdapterPosition(i).itemView);
        }
        return pages;
    }

    /** Types the text into the form field (a FloatLabelView) with the given id. */
    static void type(View page, int field, String text) {
        ((TextView) page.findViewById(field).findViewById(R.id.validated_edit_text)).setText(text);
    }

    /** From the start to the results of a return search, adding adults and children to the one adult. */
    static MainActivity search(int adults, int children) throws Exception {
        MainActivity activity = search("(DUB)", "(AMS)", adults, children);
        waitFor(() -> current(activity) instanceof FlightSearchResultFragment && current(activity).getView() != null
                && ((RecyclerView) view(activity, R.id.search_flight_flights_list)).getAdapter().getItemCount() > 0, 60);
        return activity;
    }

    /** From the start to the search of a return trip between the airports (their codes in brackets), with the passengers. */
    static MainActivity search(String from, String to, int adults, int children) throws Exception {
        MainActivity activity = AppStart.launch();
        // Waits out the start's airport load (a second start in one run is slower): the airport
        // screen reads its list once, when it opens.
        waitFor(() -> false);
        view(activity, R.id.home_screen_book_a_flight_button).performClick();
        AppStart.idle();
        view(activity, R.id.origin_layout).performClick();
        pickAirport(activity, from);
        view(activity, R.id.destination_group).performClick();
        pickAirport(activity, to);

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
        return activity;
    }

    /**
     * On the results: taps the first flight's economy fare once the list shows it, then Select of the first fare on
     * sale in the fare sheet once the sheet shows its fares (which it asks the CMS for when it opens); a sold-out
     * fare's Select is disabled.
     */
    static void chooseEconomyFare(MainActivity activity) {
        Predicate<View> fare = v -> v.getId() == R.id.economy_fare_item && v.isClickable();
        waitFor(() -> {
            RecyclerView cards = view(activity, R.id.search_flight_flights_list);
            layout(cards);
            return find(cards, fare).isPresent();
        }, 60);
        find(view(activity, R.id.search_flight_flights_list), fare).get().performClick();
        AppStart.idle();
        Supplier<Optional<View>> select = () -> {
            Fragment sheet = activity.getSupportFragmentManager().findFragmentByTag("FareInfoSelectionFragment");
            if (sheet == null || sheet.getView() == null) return Optional.empty();
            layout(sheet.getView());
            return find(sheet.getView(), v -> v.getId() == R.id.fare_info_card_button_select && v.isEnabled());
        };
        waitFor(() -> select.get().isPresent(), 60);
        select.get().get().performClick();
    }

    static void pickAirport(MainActivity activity, String code) {
        AppStart.idle();
        RecyclerView airports = view(activity, R.id.list_airports);
        waitFor(() -> airports.getAdapter().getItemCount() > 0, 60);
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

    /**
     * As {@link #waitFor(BooleanSupplier)}, for up to the given seconds of real time: on a slow, busy machine
     * an answer can take longer than waitFor's hundred rounds (about five seconds when the looper has little to do).
     */
    public static void waitFor(BooleanSupplier condition, int seconds) {
        long end = System.nanoTime() + seconds * 1_000_000_000L;
        while (!condition.getAsBoolean() && System.nanoTime() < end) {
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

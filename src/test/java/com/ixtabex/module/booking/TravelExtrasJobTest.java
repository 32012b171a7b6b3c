package com.ixtabex.module.booking;

import static com.ixtabex.module.booking.BookFlightJobTest.current;
import static com.ixtabex.module.booking.BookFlightJobTest.find;
import static com.ixtabex.module.booking.BookFlightJobTest.layout;
import static com.ixtabex.module.booking.BookFlightJobTest.view;
import static com.ixtabex.module.booking.BookFlightJobTest.waitFor;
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
import com.ixtabex.core.view.base.ei.BaseEIPassengerDetailsItemFragment;
import com.ixtabex.core.view.custom.layout.RadioButtonLayout;
import com.ixtabex.core.view.custom.view.FloatLabelView;
import com.ixtabex.mobile.R;
import com.ixtabex.module.flightSearchResult.presentation.fragments.FlightSearchResultFragment;
import com.ixtabex.search.view.MakeBagFragment;
import com.ixtabex.search.view.SearchFlightSummaryFragment;
import com.ixtabex.search.view.SearchPassengerDetailsFragment;
import com.ixtabex.search.view.SearchTravelExtrasFragment;
import com.ixtabex.testing.AppStart;
import com.squareup.timessquare.CalendarCellView;
import com.squareup.timessquare.MonthView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.function.Predicate;

/**
 * Travel extras of a booking as a guest books them: Dublin to Heathrow and back for two adults, the
 * first saver fare each way, the passengers' details, no seats, then the travel extras screen.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelExtrasJobTest {

    @After
    public void stopBackend() {
        Backend.stop();
    }

    /** Two adult single tickets to Paddington (25 each), then the same trip tapped off: the total goes up by 50 and back. */
    @Test
    public void heathrowExpressTwoAdultSinglesThenRemoved() throws Exception {
        MainActivity activity = toTravelExtras();
        waitFor(() -> total(activity) != null);
        BigDecimal before = total(activity);
        open(activity, R.string.travel_extras_heathrow_express);
        assertTrue(AppStart.texts(current(activity).requireView()).contains("€50.00"));
        tapTripAndDone(activity, before);
        assertEquals(before.add(new BigDecimal("50.00")), total(activity));
        open(activity, R.string.travel_extras_heathrow_express);
        tapTripAndDone(activity, before.add(new BigDecimal("50.00")));
        assertEquals(before, total(activity));
    }

    /** Dublin to Heathrow and back for two adults, the first economy fare each way, the passengers' details, then on to travel extras. */
    static MainActivity toTravelExtras() throws Exception {
        MainActivity activity = AppStart.launch();
        waitFor(() -> false); // the start's airport load (as BookFlightJobTest.search: a second start in one run is slower)
        view(activity, R.id.home_screen_book_a_flight_button).performClick();
        AppStart.idle();
        view(activity, R.id.origin_layout).performClick();
        pick(activity, "(DUB)");
        view(activity, R.id.destination_group).performClick();
        pick(activity, "(LHR)");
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
        sheet.findViewById(R.id.adult_item_add).performClick();
        sheet.findViewById(R.id.book_aflight_done).performClick();
        AppStart.idle();
        view(activity, R.id.search_flights_button).performClick();
        for (int bound = 0; bound < 2; bound++) {
            waitFor(() -> current(activity) instanceof FlightSearchResultFragment && current(activity).getView() != null
                    && ((RecyclerView) view(activity, R.id.search_flight_flights_list)).getAdapter().getItemCount() > 0);
            RecyclerView cards = view(activity, R.id.search_flight_flights_list);
            layout(cards);
            cards.getChildAt(0).findViewById(R.id.economy_fare_item).performClick();
            AppStart.idle();
            DialogFragment fares = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("FareInfoSelectionFragment");
            fares.getDialog().findViewById(R.id.fare_info_card_button_select).performClick();
            AppStart.idle();
        }
        waitFor(() -> current(activity) instanceof SearchFlightSummaryFragment);
        view(activity, R.id.continue_btn_inner).performClick();
        waitFor(() -> current(activity) instanceof SearchPassengerDetailsFragment && current(activity).getView() != null);
        for (int page = 0; page < 3 && current(activity) instanceof SearchPassengerDetailsFragment; page++) {
            for (Fragment item : current(activity).getChildFragmentManager().getFragments()) {
                if (!(item instanceof BaseEIPassengerDetailsItemFragment) || item.getView() == null) continue;
                View form = item.getView();
                pick(activity, form, R.id.title_spinner, "Mr");
                type(form, R.id.first_name_et, "Ann");
                type(form, R.id.family_name_et, "Byrne");
                type(form, R.id.email_et, "ann@example.com");
                pick(activity, form, R.id.country_access_code_spinner, "+353");
                type(form, R.id.area_city_code_et, "87");
                type(form, R.id.phone_number_et, "1234567");
            }
            view(activity, R.id.continue_btn_inner).performClick();
            waitFor(() -> !(current(activity) instanceof SearchPassengerDetailsFragment));
        }
        // Seats: continue without choosing any; bags: the free cabin bag for each passenger on each flight, no checked bag.
        view(activity, R.id.continue_btn_inner).performClick();
        waitFor(() -> current(activity) instanceof MakeBagFragment
                && ((RecyclerView) view(activity, R.id.bag_flight_list)).getAdapter().getItemCount() > 1);
        freeCabinBags(activity);
        SeatsJobTest.toTravelExtras(activity);
        return activity;
    }

    /** On the bags screen: the free cabin bag for each of two passengers on each of two flights, no checked bag. */
    static void freeCabinBags(MainActivity activity) {
        RecyclerView flights = view(activity, R.id.bag_flight_list);
        RecyclerView passengers = view(activity, R.id.bag_passenger_list);
        for (int flight = 0; flight < 2; flight++) {
            AppStart.idle();
            flights.scrollToPosition(flight); // a flight tab is as wide as the screen
            layout(flights);
            flights.findViewHolderForAdapterPosition(flight).itemView.performClick();
            for (int passenger = 0; passenger < 2; passenger++) {
                AppStart.idle();
                layout(passengers);
                passengers.getChildAt(passenger).performClick();
                AppStart.idle();
                RadioButtonLayout free = view(activity, R.id.no_charge_radio);
                if (!free.isChecked()) free.performClick();
            }
        }
        AppStart.idle();
    }

    /** Taps the named extra in the travel extras list and waits for its screen. */
    static void open(MainActivity activity, int name) {
        waitFor(() -> current(activity) instanceof SearchTravelExtrasFragment
                && ((RecyclerView) view(activity, R.id.recycler_view)).getAdapter().getItemCount() > 1);
        RecyclerView extras = view(activity, R.id.recycler_view);
        layout(extras);
        find(extras, v -> v.getParent() == extras && AppStart.texts(v).contains(activity.getString(name))).get().performClick();
        waitFor(() -> !(current(activity) instanceof SearchTravelExtrasFragment));
    }

    /** Taps the first trip of the Heathrow Express pager, then Done; back on travel extras, waits for a new total. */
    static void tapTripAndDone(MainActivity activity, BigDecimal previous) {
        ViewGroup pager = view(activity, R.id.heathrow_express_pager);
        layout(current(activity).requireView());
        ((ViewGroup) pager.getChildAt(0)).getChildAt(0).performClick();
        AppStart.idle();
        ((View) view(activity, R.id.done_action)).findViewById(R.id.continue_btn_inner).performClick();
        waitFor(() -> current(activity) instanceof SearchTravelExtrasFragment && total(activity) != null && !previous.equals(total(activity)));
    }

    /** The basket total the screen shows (null while it shows none). */
    static BigDecimal total(MainActivity activity) {
        String prefix = activity.getString(R.string.basket_price_pattern, "€", "").trim();
        return AppStart.texts(current(activity).requireView()).stream().filter(t -> t.startsWith(prefix)).findFirst()
                .map(t -> new BigDecimal(t.substring(prefix.length()).trim())).orElse(null);
    }

    /** Takes the airport from the list once the list shows it. */
    static void pick(MainActivity activity, String code) {
        AppStart.idle();
        Predicate<View> airport = v -> v instanceof TextView && ((TextView) v).getText().toString().endsWith(code);
        waitFor(() -> {
            layout(view(activity, R.id.list_airports));
            return find(view(activity, R.id.list_airports), airport).isPresent();
        });
        find(view(activity, R.id.list_airports), airport).get().performClick();
        AppStart.idle();
    }

    static void type(View form, int id, String text) {
        FloatLabelView field = form.findViewById(id);
        if (field != null && field.isShown() && field.getText().length() == 0) field.setText(text);
    }

    /** Opens the field's list and takes its first entry (or types the text where the field has no list). */
    static void pick(MainActivity activity, View form, int id, String text) throws InterruptedException {
        FloatLabelView field = form.findViewById(id);
        if (field == null || !field.isShown() || field.getText().length() > 0) return;
        Thread.sleep(1100); // the app takes one tap on a list field a second
        field.performClick();
        AppStart.idle();
        DialogFragment list = (DialogFragment) current(activity).getChildFragmentManager().findFragmentByTag("FloatLabelDialog");
        if (list == null) {
            type(form, id, text);
            return;
        }
        ListView entries = (ListView) find(list.getDialog().getWindow().getDecorView(), v -> v instanceof ListView).get();
        entries.performItemClick(null, 0, 0);
        AppStart.idle();
    }
}

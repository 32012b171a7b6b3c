package com.ixtabex.module.booking;

import static com.ixtabex.module.booking.BookFlightJobTest.current;
import static com.ixtabex.module.booking.BookFlightJobTest.find;
import static com.ixtabex.module.booking.BookFlightJobTest.layout;
import static com.ixtabex.module.booking.BookFlightJobTest.view;
import static com.ixtabex.module.booking.BookFlightJobTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import com.ixtabex.module.travelExtrasInsurance.presentation.fragments.TravelExtrasInsuranceFragment;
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
import org.robolectric.shadows.ShadowAlertDialog;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;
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

    /** Two adult single tickets to Paddington (25 each), then, reopened with the trip's date, the same trip tapped off: the total goes up by 50 and back. */
    @Test
    public void heathrowExpressTwoAdultSinglesThenRemoved() throws Exception {
        MainActivity activity = toTravelExtras();
        until(() -> total(activity) != null);
        BigDecimal before = total(activity);
        open(activity, R.string.travel_extras_heathrow_express);
        assertTrue(AppStart.texts(current(activity).requireView()).contains("€50.00"));
        String outbound = ((FloatLabelView) view(activity, R.id.heathrow_express_outbound_date)).getText().toString();
        tapTripAndDone(activity, before);
        assertEquals(before.add(new BigDecimal("50.00")), total(activity));
        assertTrue(added(activity, R.string.travel_extras_heathrow_express).endsWith(" 50.00"));
        open(activity, R.string.travel_extras_heathrow_express);
        // Reopened, the screen shows the booked trip's date as before (not 1970).
        assertEquals(outbound, ((FloatLabelView) view(activity, R.id.heathrow_express_outbound_date)).getText().toString());
        assertTrue(outbound, !outbound.contains("1970"));
        tapTripAndDone(activity, before.add(new BigDecimal("50.00")));
        assertEquals(before, total(activity));
    }

    /**
     * From the extras grid, as a user picks them: a hot breakfast (8.50) for each passenger on the way out, golf clubs
     * (40) for each, the first car park for the trip and travel protection (19.99 each); each screen shows the choice
     * and the grid's total comes back from the backend up by it.
     */
    @Test
    public void mealGolfClubsCarParkingAndInsuranceFromTheGrid() throws Exception {
        MainActivity activity = toTravelExtras();
        until(() -> total(activity) != null);
        BigDecimal before = total(activity);

        open(activity, R.string.travel_extras_pre_order_meals);
        for (int passenger = 0; passenger < 2; passenger++) {
            tapPassenger(activity, passenger);
            tapFirstPage(activity, R.id.meals_pager);
        }
        View meals = current(activity).requireView();
        assertEquals(2, AppStart.texts(view(activity, R.id.flight_bags_passenger_list)).stream().filter("Hot Breakfast"::equals).count());
        assertEquals("17.00", ((TextView) meals.findViewById(R.id.base_sub_total_price).findViewById(R.id.total_price)).getText().toString());
        BigDecimal withMeals = before.add(new BigDecimal("17.00"));
        assertEquals(withMeals, done(activity, withMeals));
        assertTrue(added(activity, R.string.travel_extras_pre_order_meals).endsWith(" 17.00"));

        open(activity, R.string.travel_extras_sports);
        for (int passenger = 0; passenger < 2; passenger++) {
            tapPassenger(activity, passenger);
            view(activity, R.id.flight_sport_golf).performClick();
            AppStart.idle();
        }
        assertEquals(2, AppStart.texts(view(activity, R.id.flight_bags_passenger_list)).stream()
                .filter(activity.getString(R.string.sport_golf_clubs)::equals).count());
        BigDecimal withGolf = withMeals.add(new BigDecimal("80.00"));
        assertEquals(withGolf, done(activity, withGolf));

        open(activity, R.string.travel_extras_car_parking);
        tapFirstPage(activity, R.id.car_parking_pager);
        type(current(activity).requireView(), R.id.car_parking_registration_number, "26-D-12345");
        AppStart.idle();
        // The days from the way out to the way back (8 for flights a week apart), at 12.00 a day.
        BigDecimal parking = new BigDecimal(((TextView) view(activity, R.id.car_parking_price_total)).getText().toString().substring(1));
        assertEquals(0, parking.remainder(new BigDecimal("12")).signum());
        assertEquals(parking.toPlainString(), ((TextView) current(activity).requireView().findViewById(R.id.base_sub_total_price)
                .findViewById(R.id.total_price)).getText().toString());
        BigDecimal withParking = withGolf.add(parking);
        assertEquals(withParking, done(activity, withParking));

        open(activity, R.string.travel_extras_travel_insurance);
        rows(activity, R.id.terms_list, 2).getChildAt(0).findViewById(R.id.terms_checkbox).performClick();
        AppStart.idle();
        view(activity, R.id.add_travel_protection).performClick();
        AppStart.idle();
        assertTrue(AppStart.texts(current(activity).requireView()).contains(activity.getString(R.string.travel_extras_label_remove_travel_protection)));
        BigDecimal withInsurance = withParking.add(new BigDecimal("39.98"));
        assertEquals(withInsurance, done(activity, withInsurance));
        assertTrue(added(activity, R.string.travel_extras_travel_insurance).endsWith(" 39.98"));
    }

    /** Travel protection added with its terms unticked: the screen asks for the confirmation and stays. */
    @Test
    public void insuranceWithoutTheTermsAsksForThem() throws Exception {
        MainActivity activity = toTravelExtras();
        open(activity, R.string.travel_extras_travel_insurance);
        rows(activity, R.id.terms_list, 2);
        view(activity, R.id.add_travel_protection).performClick();
        AppStart.idle();
        Thread.sleep(1100); // ClickDebouncer takes one tap a second
        view(activity, R.id.done_action).findViewById(R.id.continue_btn_inner).performClick();
        AppStart.idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(Arrays.asList(activity.getString(R.string.travel_extras_travel_insurance_confirmation_required_title),
                activity.getString(R.string.travel_extras_travel_insurance_confirmation_required_description), activity.getString(R.string.ok)),
                AppStart.texts(dialog.getWindow().getDecorView()));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.idle();
        assertTrue(current(activity) instanceof TravelExtrasInsuranceFragment);
    }

    /** The list once it has laid out at least the given number of rows. */
    static RecyclerView rows(MainActivity activity, int list, int count) {
        until(() -> {
            layout(current(activity).requireView());
            RecyclerView rows = view(activity, list);
            return rows != null && rows.getChildCount() >= count;
        });
        return view(activity, list);
    }

    /**
     * A car park taken with a registration of blanks: the screen trims it to nothing, the backend refuses the car
     * park without one and the screen shows the backend's message, back on the grid with the total unchanged.
     */
    @Test
    public void carParkingWithABlankRegistrationIsRefused() throws Exception {
        MainActivity activity = toTravelExtras();
        until(() -> total(activity) != null);
        BigDecimal before = total(activity);
        open(activity, R.string.travel_extras_car_parking);
        tapFirstPage(activity, R.id.car_parking_pager);
        ((TextView) view(activity, R.id.car_parking_registration_number).findViewById(R.id.validated_edit_text)).setText("   ");
        AppStart.idle();
        Thread.sleep(1100); // ClickDebouncer takes one tap a second
        view(activity, R.id.done_action).findViewById(R.id.continue_btn_inner).performClick();
        boolean[] shown = {false};
        until(() -> shown[0] |= AppStart.texts(activity.getWindow().getDecorView()).contains("regNumber is missing"));
        assertTrue(shown[0]);
        until(() -> current(activity) instanceof SearchTravelExtrasFragment && total(activity) != null);
        assertEquals(before, total(activity));
    }

    /** A hot breakfast taken for the first passenger, then, back on that passenger's tab, tapped again: it is taken off. */
    @Test
    public void mealTappedAgainAfterAnotherPassengerIsTakenOff() throws Exception {
        MainActivity activity = toTravelExtras();
        open(activity, R.string.travel_extras_pre_order_meals);
        tapPassenger(activity, 0);
        tapFirstPage(activity, R.id.meals_pager);
        assertEquals(1, AppStart.texts(view(activity, R.id.flight_bags_passenger_list)).stream().filter("Hot Breakfast"::equals).count());
        tapPassenger(activity, 1);
        tapPassenger(activity, 0);
        tapFirstPage(activity, R.id.meals_pager);
        assertEquals(0, AppStart.texts(view(activity, R.id.flight_bags_passenger_list)).stream().filter("Hot Breakfast"::equals).count());
    }

    /** Taps the passenger's tab on a meals or sports screen. */
    static void tapPassenger(MainActivity activity, int passenger) {
        layout(current(activity).requireView());
        AdapterView<?> passengers = view(activity, R.id.flight_bags_passenger_list);
        passengers.performItemClick(passengers.getChildAt(passenger), passenger, passenger);
        AppStart.idle();
    }

    /** Taps the picture of the pager's first page (a meal, a car park), which takes it. */
    static void tapFirstPage(MainActivity activity, int pager) {
        layout(current(activity).requireView());
        ((ViewGroup) view(activity, pager)).getChildAt(0).findViewById(R.id.travel_extra_pager_slider_image_fit).performClick();
        AppStart.idle();
    }

    /** Taps the screen's Done and returns the grid's total once it is the expected one (the calls answer one by one). */
    static BigDecimal done(MainActivity activity, BigDecimal expected) throws InterruptedException {
        Thread.sleep(1100); // ClickDebouncer takes one tap a second
        View screen = current(activity).requireView();
        View done = screen.findViewById(R.id.done_action);
        (done != null ? done : screen).findViewById(R.id.continue_btn_inner).performClick();
        // The screen's calls answer one by one and the grid reloads its basket after them.
        until(() -> current(activity) instanceof SearchTravelExtrasFragment && expected.equals(total(activity)));
        return total(activity);
    }

    /** As waitFor, for a state that waits on the backend's answers: up to about 40 s, for a busy machine. */
    static void until(BooleanSupplier condition) {
        waitFor(condition, 40);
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
        Fragment[] results = {null};
        for (int bound = 0; bound < 2; bound++) {
            // Each bound's results are a new screen (the way out's stays current until the way back's replaces it).
            until(() -> current(activity) != results[0] && current(activity) instanceof FlightSearchResultFragment && current(activity).getView() != null
                    && ((RecyclerView) view(activity, R.id.search_flight_flights_list)).getAdapter().getItemCount() > 0);
            results[0] = current(activity);
            saverOnSale(activity);
        }
        until(() -> current(activity) instanceof SearchFlightSummaryFragment);
        view(activity, R.id.continue_btn_inner).performClick();
        until(() -> current(activity) instanceof SearchPassengerDetailsFragment && current(activity).getView() != null);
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
            // On to seats once the details call answers, or a passenger's page still to fill (the pages are made as shown).
            until(() -> !(current(activity) instanceof SearchPassengerDetailsFragment) || current(activity).getChildFragmentManager().getFragments().stream()
                    .anyMatch(item -> item instanceof BaseEIPassengerDetailsItemFragment && item.getView() != null && empty(item.getView(), R.id.first_name_et)));
        }
        // Seats: continue without choosing any; bags: the free cabin bag for each passenger on each flight, no checked bag.
        view(activity, R.id.continue_btn_inner).performClick();
        until(() -> current(activity) instanceof MakeBagFragment
                && ((RecyclerView) view(activity, R.id.bag_flight_list)).getAdapter().getItemCount() > 1);
        freeCabinBags(activity);
        SeatsJobTest.toTravelExtras(activity);
        until(() -> current(activity) instanceof SearchTravelExtrasFragment && total(activity) != null); // the grid's calls and basket
        return activity;
    }

    /**
     * On the results: the Saver fare of the first flight that has it on sale. A flight's economy fare opens the fare
     * sheet (its fares come from a background load); a sold-out fare's card there says so, hides its price and disables
     * its Select, so the sheet is closed and the next flight's tried, as a user would. Gives the chosen flight's card texts.
     */
    static List<String> saverOnSale(MainActivity activity) throws InterruptedException {
        RecyclerView cards = view(activity, R.id.search_flight_flights_list);
        for (int card = 0; ; card++) {
            layout(cards);
            View flight = cards.getChildAt(card);
            if (card > 0) Thread.sleep(1100); // the app takes one tap a second
            find(flight, v -> v.getId() == R.id.economy_fare_item && v.hasOnClickListeners()).get().performClick();
            AppStart.idle();
            java.util.function.Supplier<View> select = () -> {
                DialogFragment fares = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("FareInfoSelectionFragment");
                View saver = fares == null || fares.getDialog() == null ? null : fares.getDialog().findViewById(R.id.fare_picker_type_saver);
                return saver == null ? null : saver.findViewById(R.id.fare_info_card_button_select);
            };
            until(() -> select.get() != null);
            if (select.get().isEnabled()) {
                List<String> texts = AppStart.texts(flight);
                select.get().performClick();
                AppStart.idle();
                return texts;
            }
            ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("FareInfoSelectionFragment")).getDialog().cancel();
            AppStart.idle();
        }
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
    static void open(MainActivity activity, int name) throws InterruptedException {
        Thread.sleep(1100); // ClickDebouncer takes one tap a second
        // The grid fills in as its calls answer (sports, insurance, the other extras): wait for the named one.
        Predicate<View> item = v -> v.getParent() instanceof RecyclerView && AppStart.texts(v).contains(activity.getString(name));
        until(() -> {
            if (!(current(activity) instanceof SearchTravelExtrasFragment)) return false;
            layout(view(activity, R.id.recycler_view));
            return find(view(activity, R.id.recycler_view), item).isPresent();
        });
        find(view(activity, R.id.recycler_view), item).get().performClick();
        until(() -> !(current(activity) instanceof SearchTravelExtrasFragment));
    }

    /** Taps the first trip of the Heathrow Express pager, then Done; back on travel extras, waits for a new total. */
    static void tapTripAndDone(MainActivity activity, BigDecimal previous) {
        ViewGroup pager = view(activity, R.id.heathrow_express_pager);
        layout(current(activity).requireView());
        ((ViewGroup) pager.getChildAt(0)).getChildAt(0).performClick();
        AppStart.idle();
        view(activity, R.id.done_action).findViewById(R.id.continue_btn_inner).performClick();
        until(() -> current(activity) instanceof SearchTravelExtrasFragment && total(activity) != null && !previous.equals(total(activity)));
    }

    /** The price on the grid's card of the named extra once the card shows it added (its tick), "" while it does not. */
    static String added(MainActivity activity, int name) {
        java.util.function.Supplier<String> price = () -> {
            layout(view(activity, R.id.recycler_view));
            return find(view(activity, R.id.recycler_view), v -> v.getParent() instanceof RecyclerView && AppStart.texts(v).contains(activity.getString(name)))
                    .filter(card -> card.findViewById(R.id.travel_extra_check) != null && card.findViewById(R.id.travel_extra_check).isShown())
                    .map(card -> ((TextView) card.findViewById(R.id.travel_extras_service_price)).getText().toString()).orElse("");
        };
        until(() -> !price.get().isEmpty());
        return price.get();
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
        until(() -> {
            layout(view(activity, R.id.list_airports));
            return find(view(activity, R.id.list_airports), airport).isPresent();
        });
        find(view(activity, R.id.list_airports), airport).get().performClick();
        AppStart.idle();
    }

    static boolean empty(View form, int id) {
        FloatLabelView field = form.findViewById(id);
        return field != null && field.isShown() && field.getText().length() == 0;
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

    /**
     * Lounge access from the grid: on the first lounge page (Dublin, the way out) both passengers are tapped; the screen's
     * total shows 60.00 (30.00 each) and the grid's total comes back from the backend up by it.
     */
    @Test
    public void loungeFromTheGrid() throws Exception {
        MainActivity activity = toTravelExtras();
        until(() -> total(activity) != null);
        BigDecimal before = total(activity);
        open(activity, R.string.travel_extras_lounge_access);
        rows(activity, R.id.passengers, 2);
        for (int passenger = 0; passenger < 2; passenger++) {
            // Rows of the first lounge's page, laid out on a tall screen (the test screen leaves the list no room).
            layout(current(activity).requireView());
            ((RecyclerView) view(activity, R.id.passengers)).getChildAt(passenger).performClick();
            AppStart.idle();
        }
        View lounge = current(activity).requireView();
        assertTrue(AppStart.texts(lounge).toString(), AppStart.texts(lounge).stream().anyMatch(t -> t.contains("60.00")));
        BigDecimal withLounge = before.add(new BigDecimal("60.00"));
        assertEquals(withLounge, done(activity, withLounge));
    }

    /**
     * Priority boarding from the grid: on each flight's page the priority boarding row for both passengers (8.00 each) is
     * tapped; the screen's subtotal shows 32.00 and the grid's total comes back from the backend up by it.
     */
    @Test
    public void priorityBoardingFromTheGrid() throws Exception {
        MainActivity activity = toTravelExtras();
        until(() -> total(activity) != null);
        BigDecimal before = total(activity);
        open(activity, R.string.travel_extras_priority_boarding);
        ViewGroup pager = view(activity, R.id.priority_boarding_view_pager);
        until(() -> {
            layout(current(activity).requireView());
            return pager.getChildCount() >= 2;
        });
        assertTrue(((TextView) pager.getChildAt(0).findViewById(R.id.priority_boarding_item_price_text)).getText().toString().endsWith("€ 8.00"));
        for (int page = 0; page < 2; page++) {
            ListView rows = pager.getChildAt(page).findViewById(R.id.priority_boarding_item_passengers_list);
            rows.getChildAt(rows.getChildCount() - 1).performClick();
            AppStart.idle();
        }
        assertEquals("32.00", ((TextView) current(activity).requireView().findViewById(R.id.base_sub_total_price)
                .findViewById(R.id.total_price)).getText().toString());
        BigDecimal withBoarding = before.add(new BigDecimal("32.00"));
        assertEquals(withBoarding, done(activity, withBoarding));
        assertTrue(added(activity, R.string.travel_extras_priority_boarding).endsWith(" 32.00"));
    }
}

package com.ixtabex.trips;

import static com.ixtabex.trips.ChangeFlightJobTest.find;
import static com.ixtabex.trips.ChangeFlightJobTest.flightsTab;
import static com.ixtabex.trips.ChangeFlightJobTest.tall;
import static com.ixtabex.trips.ChangeFlightJobTest.tap;
import static com.ixtabex.trips.TripLookupJobTest.current;
import static com.ixtabex.trips.TripLookupJobTest.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtabex.MainActivity;
import com.ixtabex.backend.Backend;
import com.ixtabex.core.view.custom.view.FloatLabelView;
import com.ixtabex.core.view.custom.view.SeatView;
import com.ixtabex.mobile.R;
import com.ixtabex.testing.AppStart;
import com.ixtabex.testing.Bookings;

import org.json.JSONArray;
import org.json.JSONObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

/**
 * Manage trips as a guest: drawer Manage trips, Find, a booking reference with a surname that the
 * backend knows no booking for. Both lookups get its 404 reply; the first ends the search with the
 * screen's message, and the other's failure after that is dropped (it crashed the app before).
 */
@RunWith(RobolectricTestRunner.class)
public class ManageTripsJobTest {

    /** The device's time zone before a test moves it. */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void stopBackend() {
        Backend.stop();
        TimeZone.setDefault(zone);
    }

    @Test
    public void aWrongSurnameGetsTheSearchsMessage() throws Exception {
        MainActivity main = AppStart.launch();
        ListView drawer = main.findViewById(R.id.left_drawer);
        int item = main.getMenuItems().indexOf(main.getMenuItems().stream()
                .filter(i -> main.getString(R.string.manage_trips).equals(i.getName())).findFirst().get());
        drawer.performItemClick(null, drawer.getHeaderViewsCount() + item, item);
        AppStart.idle();
        main.findViewById(R.id.my_trips_find_btn_not_signed).performClick();
        AppStart.idle();
        ((FloatLabelView) main.findViewById(R.id.base_search_password_et)).setText("ABC123");
        ((FloatLabelView) main.findViewById(R.id.base_search_surname)).setText("Nobody");
        main.findViewById(R.id.base_search_btn).performClick();

        // The reservation's failure reads "Incorrect server response.", the dashboard's the general one.
        List<String> texts = null;
        for (int i = 0; i < 400 && !(texts != null && (texts.contains("Incorrect server response.")
                || texts.contains(main.getString(R.string.wl_error)))); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            texts = AppStart.texts(main.getWindow().getDecorView());
        }
        assertTrue(texts.toString(), texts.contains("Incorrect server response.") || texts.contains(main.getString(R.string.wl_error)));
    }

    /** A guest's two saved trips: My trips, reopened from the drawer, lists both and not the empty list's buttons. */
    @Test
    public void twoSavedTripsShowWithoutTheEmptyListsButtons() throws Exception {
        MainActivity main = AppStart.launch();
        String london = Bookings.book("DUB", "LHR", 20, Arrays.asList("Ann"), "Byrne");
        String paris = Bookings.book("DUB", "CDG", 25, Arrays.asList("Tom"), "Byrne");
        TripLookupJobTest.openDrawerItem(main, R.string.manage_trips);
        current(main).requireView().findViewById(R.id.my_trips_find_btn_not_signed).performClick();
        screen(main);
        for (String pnr : Arrays.asList(london, paris)) {
            if (pnr.equals(paris)) shadowOf(main).clickMenuItem(R.id.my_trips_add_trip);
            screen(main);
            TripLookupJobTest.find(main, pnr, "Byrne");
            TripLookupJobTest.until(main, () -> current(main) instanceof com.ixtabex.trips.view.MyTripDetailsFragment);
            main.onBackPressed();
            screen(main);
            main.onBackPressed();
            screen(main);
        }
        TripLookupJobTest.openDrawerItem(main, R.string.home_page);
        TripLookupJobTest.openDrawerItem(main, R.string.manage_trips);
        tall(main);
        List<String> list = AppStart.texts(current(main).requireView());
        assertTrue(list.toString(), list.stream().anyMatch(t -> t.contains("Paris")) && list.stream().anyMatch(t -> t.contains("Heathrow"))
                && !list.contains("My trips log in empty upcoming") && !list.contains("My trips find btn empty upcoming"));
    }

    /**
     * A guest whose phone is set to Tokyo time saves tomorrow's flight to London and the evening flight from New York
     * the day after (it leaves from 17:00 New York time): My trips lists the New York trip, after the next one, on the
     * day it leaves.
     */
    @Test
    public void aTripIsListedOnTheDayItLeavesWhateverTheDevicesTimeZone() throws Exception {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));
        MainActivity main = AppStart.launch();
        String london = Bookings.book("DUB", "LHR", 1, Arrays.asList("Ann"), "Byrne");
        String newYork = Bookings.book("JFK", "DUB", 2, Arrays.asList("Ann"), "Byrne");
        String day = DateTimeFormatter.ofPattern("dd MMM", Locale.getDefault()).format(LocalDate.now().plusDays(2));
        TripLookupJobTest.openDrawerItem(main, R.string.manage_trips);
        current(main).requireView().findViewById(R.id.my_trips_find_btn_not_signed).performClick();
        screen(main);
        for (String pnr : Arrays.asList(london, newYork)) {
            if (pnr.equals(newYork)) shadowOf(main).clickMenuItem(R.id.my_trips_add_trip);
            screen(main);
            TripLookupJobTest.find(main, pnr, "Byrne");
            TripLookupJobTest.until(main, () -> current(main) instanceof com.ixtabex.trips.view.MyTripDetailsFragment);
            main.onBackPressed();
            screen(main);
            main.onBackPressed();
            screen(main);
        }
        TripLookupJobTest.openDrawerItem(main, R.string.home_page);
        TripLookupJobTest.openDrawerItem(main, R.string.manage_trips);
        tall(main);
        List<String> list = AppStart.texts(current(main).requireView());
        int row = list.indexOf(list.stream().filter(t -> t.startsWith("New York")).findFirst().orElse(null));
        assertTrue(list.toString(), row > 0 && list.get(row - 1).equals(day));
    }

    /**
     * Manage booking for two (Ann and Tom): the fare summary shows the booking's amounts; Choose seats, a seat
     * for each, paid by card to the confirmation; then Choose bags, a 20 kg bag for Ann and a 25 kg bag for Tom
     * with the free cabin bag each, paid by card. The booking on the backend has both seats and both bags, and
     * each confirmation shows what it paid.
     */
    @Test
    public void seatsAndBagsAreAddedFromManageBooking() throws Exception {
        MainActivity main = AppStart.launch();
        String pnr = Bookings.book("DUB", "LHR", 20, Arrays.asList("Ann", "Tom"), "Byrne");
        View decor = flightsTab(main, pnr);
        // The flight's card offers no live updates (only the home screen's cards do, for a flight due to leave).
        assertTrue(find(decor, v -> v.getId() == R.id.flight_card_view && v.isShown()).isPresent()
                && !find(decor, v -> v.getId() == R.id.standard_flight_card_button_live_updates && v.isShown()).isPresent());
        // The fare summary: the two adults' fare and taxes each, and the total the booking was paid.
        JSONObject booking = reservation(pnr);
        JSONObject price = booking.getJSONObject("priceInfo");
        JSONObject adult = price.getJSONObject("ptcfareBreakdowns").getJSONArray("ptcfareBreakdowns").getJSONObject(0)
                .getJSONArray("passengerFares").getJSONObject(0);
        find(decor, v -> v.getId() == R.id.flight_details_button_fare_receipt).get().performClick();
        List<String> receipt = screen(main);
        assertTrue(receipt.toString(), receipt.containsAll(Arrays.asList("2 Adults",
                money(adult.getJSONObject("baseFare")), money(adult.getJSONObject("taxes")),
                total(booking))));
        main.onBackPressed();
        screen(main);
        tall(main);

        // A seat for Ann, then Tom's tab and a seat for him; continue to the purchase, paid.
        find(decor, v -> v.getId() == R.id.flight_details_button_choose_seats).get().performClick();
        TripLookupJobTest.until(main, () -> current(main).getView() != null
                && find(current(main).requireView(), v -> v instanceof SeatView && v.isEnabled()).isPresent());
        View seats = current(main).requireView();
        List<View> free = new ArrayList<>();
        collect(seats, v -> v instanceof SeatView && v.isEnabled(), free);
        free.get(0).performClick();
        AppStart.idle();
        RecyclerView passengers = seats.findViewById(R.id.flight_bags_passenger_list);
        tall(main);
        passengers.getChildAt(1).performClick();
        AppStart.idle();
        free.get(1).performClick();
        screen(main);
        tap(main, seats.findViewById(R.id.continue_btn_inner));
        ChangeFlightJobTest.purchase(main);
        ChangeFlightJobTest.pay(main, "Ann", "Byrne");
        tall(main);
        // The booking now has a seat for each, and the confirmation lists both seats and the booking's new total.
        List<String> confirmation = AppStart.texts(current(main).requireView());
        JSONObject booked = reservation(pnr);
        JSONArray chosen = booked.getJSONObject("travelerInfo").getJSONArray("specialReqDetails").getJSONObject(0)
                .getJSONObject("seatRequests").getJSONArray("seatRequests");
        assertEquals(chosen.toString(), 2, chosen.length());
        for (int i = 0; i < 2; i++) {
            String seat = chosen.getJSONObject(i).getString("seatNumber");
            assertTrue(confirmation.toString(), confirmation.stream().anyMatch(t -> t.endsWith(" " + (seat.length() == 2 ? "0" : "") + seat + " DUB LHR")));
        }
        String withSeats = total(booked);
        String seatsPrice = new java.math.BigDecimal(withSeats).subtract(new java.math.BigDecimal(total(booking))).toPlainString();
        assertTrue(confirmation.toString(), confirmation.stream().anyMatch(t -> t.endsWith("€ " + seatsPrice)));

        // Back on the trip: Choose bags; for each passenger the free cabin bag, then Ann the first checked bag
        // (20 kg) and Tom the second (25 kg); continue to the purchase of both, paid.
        main.onBackPressed();
        screen(main);
        tall(main);
        tap(main, find(current(main).requireView(), v -> v.getId() == R.id.flight_details_button_choose_bags).get());
        TripLookupJobTest.until(main, () -> current(main).getView() != null && current(main).requireView().findViewById(R.id.bags_content) != null);
        View bags = current(main).requireView();
        RecyclerView options = bags.findViewById(R.id.bags_content);
        RecyclerView travellers = bags.findViewById(R.id.bag_passenger_list);
        for (int passenger = 0; passenger < 2; passenger++) {
            layout(travellers);
            travellers.getChildAt(passenger).performClick();
            AppStart.idle();
            View noCharge = bags.findViewById(R.id.no_charge_radio);
            if (!((android.widget.Checkable) noCharge).isChecked()) noCharge.performClick();
            AppStart.idle();
            layout(options);
            options.getChildAt(passenger).performClick();
            AppStart.idle();
        }
        tall(main);
        tap(main, bags.findViewById(R.id.continue_btn_inner));
        List<String> purchase = ChangeFlightJobTest.purchase(main);
        ChangeFlightJobTest.pay(main, "Ann", "Byrne");
        tall(main);
        List<String> bagsConfirmation = AppStart.texts(current(main).requireView());
        booked = reservation(pnr);
        JSONArray services = booked.getJSONObject("travelerInfo").getJSONArray("specialReqDetails").getJSONObject(0)
                .getJSONObject("specialServiceRequests").getJSONArray("specialServiceRequests");
        assertEquals(services.toString(), 2, services.length());
        assertTrue(services.toString(), services.getJSONObject(0).getString("text").equals("1PC 20KG")
                && services.getJSONObject(0).getJSONArray("travelerRefNumberRPHLists").getString(0).equals("1")
                && services.getJSONObject(1).getString("text").equals("1PC 25KG")
                && services.getJSONObject(1).getJSONArray("travelerRefNumberRPHLists").getString(0).equals("2"));
        // The purchase asked the two bags' price, the booking's total grew by it, and the confirmation shows what was paid.
        String withBags = total(booked);
        String bagsPrice = new java.math.BigDecimal(withBags).subtract(new java.math.BigDecimal(withSeats)).toPlainString();
        assertTrue(purchase.toString(), purchase.stream().anyMatch(t -> t.endsWith("€ " + bagsPrice)));
        assertTrue(bagsConfirmation.toString(), bagsConfirmation.stream().anyMatch(t -> t.endsWith("€ " + bagsPrice)));
    }

    /** The booking's total as the backend has it, with two decimals. */
    static String total(JSONObject booking) throws Exception {
        return money(booking.getJSONObject("priceInfo").getJSONArray("itinTotalFares").getJSONObject(0).getJSONObject("totalFare"));
    }

    /** The booking as the backend has it. */
    static JSONObject reservation(String pnr) throws Exception {
        return new JSONObject(Bookings.retrieve(pnr, "Byrne")).getJSONArray("airReservations").getJSONObject(0);
    }

    /** An amount of the backend's reply as the screens show it (two decimals). */
    static String money(JSONObject amount) throws Exception {
        return String.format(java.util.Locale.ROOT, "%.2f", amount.getDouble("amount"));
    }

    /** Lays a list out tall enough for all its rows, as scrolling through it shows each. */
    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 20000);
    }

    static void collect(View view, Predicate<View> match, List<View> into) {
        if (match.test(view)) into.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), match, into);
        }
    }
}

package com.ixtabex.module.booking;

import static com.ixtabex.module.booking.BookFlightJobTest.current;
import static com.ixtabex.module.booking.BookFlightJobTest.find;
import static com.ixtabex.module.booking.BookFlightJobTest.layout;
import static com.ixtabex.module.booking.BookFlightJobTest.view;
import static com.ixtabex.module.booking.BookFlightJobTest.waitFor;
import static com.ixtabex.module.booking.TravelExtrasJobTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ixtabex.MainActivity;
import com.ixtabex.architecture.screen.seats.view.MakeSeatsFragment;
import com.ixtabex.backend.Backend;
import com.ixtabex.core.view.custom.layout.SeatMapLayout;
import com.ixtabex.core.view.custom.view.SeatView;
import com.ixtabex.mobile.R;
import com.ixtabex.module.flightSearchResult.presentation.fragments.FlightSearchResultFragment;
import com.ixtabex.search.view.MakeBagFragment;
import com.ixtabex.search.view.SearchFlightSummaryFragment;
import com.ixtabex.search.view.SearchPassengerDetailsFragment;
import com.ixtabex.search.view.SearchTravelExtrasFragment;
import com.ixtabex.search.view.SeatsSecondLegDialogFragment;
import com.ixtabex.testing.AppStart;
import com.ixtabex.testing.Bookings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Seats in the booking flow: two adults, Dublin to Amsterdam and back at the first Saver fare on sale of each
 * bound, their names and the lead's contact on passenger details, then the seat map (BagsJobTest goes on
 * to the bags screen). The basket total on the travel extras screen comes back from the backend with the
 * choices in it.
 */
@RunWith(RobolectricTestRunner.class)
public class SeatsJobTest {

    @After
    public void stopBackend() {
        Backend.stop();
    }

    @Test
    public void aSeatForEachPassengerIsAddedToTheBasket() throws Exception {
        MainActivity activity = toSeats();
        BigDecimal before = total(activity);
        List<View> free = new ArrayList<>();
        collect(current(activity).requireView(), v -> v instanceof SeatView && v.isEnabled(), free);
        free.get(0).performClick();
        AppStart.idle();
        RecyclerView passengers = view(activity, R.id.flight_bags_passenger_list);
        layout(passengers);
        passengers.getChildAt(1).performClick();
        AppStart.idle();
        free.get(1).performClick();
        AppStart.idle();
        layout(passengers);
        String rows = String.join(" ", AppStart.texts(passengers));
        assertTrue(rows, !rows.contains("Select a seat"));
        BigDecimal seats = sum(rows);

        view(activity, R.id.continue_btn_inner).performClick();
        AppStart.idle();
        // Only the outbound has seats: the dialog asks, and continue goes on without the return's.
        DialogFragment leg = (DialogFragment) current(activity).getChildFragmentManager()
                .findFragmentByTag(MakeSeatsFragment.class.getSimpleName());
        ((android.app.AlertDialog) leg.getDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        until(() -> current(activity) instanceof MakeBagFragment);
        toTravelExtras(activity);
        assertEquals(before.add(seats), total(activity));
    }

    /**
     * A seat another booking takes while the map is open: continue shows the backend's refusal and the
     * seat map stays, now with the seat taken.
     */
    @Test
    public void aSeatTakenMeanwhileIsRefused() throws Exception {
        MainActivity activity = toSeats();
        List<View> free = new ArrayList<>();
        collect(current(activity).requireView(), v -> v instanceof SeatView && v.isEnabled(), free);
        SeatView seat = (SeatView) free.get(0);
        String number = seat.getSeat().getSeatNumber() + seat.getSeat().getSeatLetter();
        Bookings.book("DUB", "AMS", 12, List.of("Cy"), "Moss", 0, "low", null, number, null, outbound);
        seat.performClick();
        AppStart.idle();
        RecyclerView passengers = view(activity, R.id.flight_bags_passenger_list);
        layout(passengers);
        passengers.getChildAt(1).performClick();
        AppStart.idle();
        free.get(1).performClick();
        AppStart.idle();
        view(activity, R.id.continue_btn_inner).performClick();
        AppStart.idle();
        DialogFragment leg = (DialogFragment) current(activity).getChildFragmentManager()
                .findFragmentByTag(MakeSeatsFragment.class.getSimpleName());
        ((android.app.AlertDialog) leg.getDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(shows(activity, "Seat " + number + " is not available"));
        waitFor(() -> false);
        assertTrue(current(activity) instanceof MakeSeatsFragment);
        // On the way out's map (the first; the way back's map may have a seat of that number taken by its own load).
        List<View> taken = new ArrayList<>();
        collect(find(current(activity).requireView(), v -> v instanceof SeatMapLayout).get(), v -> v instanceof SeatView && !v.isEnabled()
                && number.equals(((SeatView) v).getSeat().getSeatNumber() + ((SeatView) v).getSeat().getSeatLetter()), taken);
        assertEquals(1, taken.size());
    }

    /** Whether the screen shows the text within about 20 s (read every 0.1 s of the looper's time: a snackbar lasts under three). */
    static boolean shows(MainActivity activity, String text) throws InterruptedException {
        for (int i = 0; i < 300; i++) { // the snackbar's 2.75 s are the looper's: each turn moves it 0.1 s
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            if (AppStart.texts(activity.getWindow().getDecorView()).contains(text)) return true;
            Thread.sleep(50);
        }
        return false;
    }

    /** Continue on the bags screen, to travel extras with its basket. */
    static void toTravelExtras(MainActivity activity) {
        layout(current(activity).requireView());
        view(activity, R.id.continue_btn_inner).performClick();
        waitFor(() -> current(activity) instanceof SearchTravelExtrasFragment && total(activity) != null);
    }

    /** The total the basket at the bottom of the screen shows. */
    static BigDecimal total(MainActivity activity) {
        TextView price = view(activity, R.id.payment_layout_price);
        Matcher m = Pattern.compile("(\\d+\\.\\d\\d)$").matcher(price == null ? "" : price.getText());
        return m.find() ? new BigDecimal(m.group(1)) : null;
    }

    /** The sum of the euro prices in a text. */
    static BigDecimal sum(String text) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Matcher m = Pattern.compile("€ ?(\\d+\\.\\d\\d)").matcher(text); m.find(); ) sum = sum.add(new BigDecimal(m.group(1)));
        return sum;
    }

    /** The number of the flight out that {@link #toSeats()} chose (as "303"). */
    static String outbound;

    /** Two adults, Dublin to Amsterdam and back, the first flight each way with its Saver fare on sale, to the seat map. */
    static MainActivity toSeats() throws Exception {
        MainActivity activity = BookFlightJobTest.search(1, 0);
        Fragment[] results = {null};
        for (int bound = 0; bound < 2; bound++) {
            // Each bound's results are a new screen once its search has answered.
            until(() -> current(activity) != results[0] && current(activity) instanceof FlightSearchResultFragment && current(activity).getView() != null
                    && ((RecyclerView) view(activity, R.id.search_flight_flights_list)).getAdapter().getItemCount() > 0);
            results[0] = current(activity);
            List<String> flight = TravelExtrasJobTest.saverOnSale(activity);
            if (bound == 0) {
                Matcher number = Pattern.compile("EI ?(\\d+)").matcher(String.join(" ", flight));
                outbound = number.find() ? number.group(1) : null;
            }
        }
        until(() -> current(activity) instanceof SearchFlightSummaryFragment && current(activity).getView() != null);
        view(activity, R.id.continue_btn_inner).performClick();
        until(() -> current(activity) instanceof SearchPassengerDetailsFragment);
        Fragment details = current(activity);
        until(() -> find(details.requireView(), v -> v instanceof TabLayout).map(v -> ((TabLayout) v).getTabCount() > 1).orElse(false));
        layout(details.requireView());
        AppStart.idle();
        String[] names = {"Ann", "Bob"};
        for (int i = 0; i < 2; i++) {
            TabLayout tabs = find(details.requireView(), v -> v instanceof TabLayout).map(v -> (TabLayout) v).get();
            tabs.getTabAt(i).view.performClick();
            layout(details.requireView());
            AppStart.idle();
            View form = details.getChildFragmentManager().findFragmentByTag("f" + i).requireView();
            TravelExtrasJobTest.pick(activity, form, R.id.title_spinner, "Mr");
            type(form, R.id.first_name_et, names[i]);
            type(form, R.id.family_name_et, "Lee");
            if (i == 0) {
                View contact = form.findViewById(R.id.contact_info);
                type(contact, R.id.email_et, "ann.lee@example.com");
                type(contact, R.id.country_access_code_spinner, "+353");
                type(contact, R.id.area_city_code_et, "871234");
                type(contact, R.id.phone_number_et, "567");
            }
        }
        view(activity, R.id.continue_btn_inner).performClick();
        // The seat map once its free seats and the basket's total show.
        until(() -> {
            if (!(current(activity) instanceof MakeSeatsFragment) || current(activity).getView() == null) return false;
            layout(current(activity).requireView());
            List<View> free = new ArrayList<>();
            collect(current(activity).requireView(), v -> v instanceof SeatView && v.isEnabled(), free);
            return free.size() > 1 && total(activity) != null;
        });
        assertTrue(current(activity) instanceof MakeSeatsFragment);
        layout(current(activity).requireView());
        AppStart.idle();
        return activity;
    }

    static void type(View form, int field, String text) {
        ((EditText) form.findViewById(field).findViewById(R.id.validated_edit_text)).setText(text);
    }

    static void collect(View view, java.util.function.Predicate<View> match, List<View> into) {
        if (match.test(view)) into.add(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), match, into);
    }
}

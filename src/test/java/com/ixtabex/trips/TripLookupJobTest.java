package com.ixtabex.trips;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.ixtabex.MainActivity;
import com.ixtabex.backend.Backend;
import com.ixtabex.core.view.custom.view.FloatLabelView;
import com.ixtabex.mobile.R;
import com.ixtabex.testing.AppStart;
import com.ixtabex.testing.Bookings;
import com.ixtabex.trips.view.MyTripDetailsFragment;
import com.ixtabex.trips.view.MyTripsFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Manage trips as a guest: drawer "Manage trips", find booking, reference and surname (saved to the
 * device) for a booking for two to London; then the add-trip action for a booking to Paris, first with
 * a wrong surname; back on the list both trips show.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class TripLookupJobTest {

    @After
    public void stopBackend() {
        Backend.stop();
    }

    @Test
    public void twoBookingsAreFoundAndListedAndAWrongSurnameGetsTheMessage() throws Exception {
        MainActivity main = AppStart.launch();
        String london = Bookings.book("DUB", "LHR", 20, Arrays.asList("Ann", "Tom"), "Byrne", 0, "low", null, "12A", "WGOL");
        String paris = Bookings.book("DUB", "CDG", 25, Arrays.asList("Eve"), "Walsh");
        openDrawerItem(main, R.string.manage_trips);
        current(main).requireView().findViewById(R.id.my_trips_find_btn_not_signed).performClick();
        screen(main);

        find(main, london, "Byrne");
        until(main, () -> current(main) instanceof MyTripDetailsFragment);
        assertTrue(current(main) instanceof MyTripDetailsFragment);
        // The passengers tab lists both passengers with their contact, and Ann's seat bought with the booking. (The
        // screen is laid out 1080 px wide, so the display is too: the pager's pages keep their places.)
        tab(main, "Passengers");
        List<String> passengers = screen(main);
        assertTrue(passengers.toString(), passengers.containsAll(Arrays.asList("Ann Byrne", "Tom Byrne", "ann@example.org",
                main.getString(R.string.seat) + " 12A")));
        // The travel extras tab shows the golf clubs booked for Ann (seats and bags are the passengers' tab's).
        tab(main, "Travel extras");
        List<String> extras = screen(main);
        assertTrue(extras.toString(), extras.subList(extras.indexOf("Travel extras") + 1, extras.size())
                .equals(Arrays.asList(main.getString(R.string.travel_extras_sports))));
        main.onBackPressed();
        screen(main);
        main.onBackPressed();
        screen(main);
        assertTrue(current(main) instanceof MyTripsFragment);

        shadowOf(main).clickMenuItem(R.id.my_trips_add_trip);
        screen(main);
        find(main, paris, "Smith");
        // The reservation's refusal or, when the dashboard's comes first, the general error, while it shows.
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 2000 && !shown.contains("Incorrect server response.") && !shown.contains(main.getString(R.string.wl_error)); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            shown.addAll(AppStart.texts(main.getWindow().getDecorView()));
        }
        assertTrue(shown.toString(), shown.contains("Incorrect server response.") || shown.contains(main.getString(R.string.wl_error)));
        screen(main);
        find(main, paris, "Walsh");
        until(main, () -> current(main) instanceof MyTripDetailsFragment);
        assertTrue(current(main) instanceof MyTripDetailsFragment);
        main.onBackPressed();
        screen(main);
        main.onBackPressed();
        screen(main);
        assertTrue(current(main) instanceof MyTripsFragment);
        ChangeFlightJobTest.tall(main);
        List<String> list = AppStart.texts(current(main).requireView());
        assertTrue(list.toString(), list.stream().anyMatch(t -> t.contains("Paris")) && list.stream().anyMatch(t -> t.contains("Heathrow")));
    }

    /** Taps the trip details tab and lets its page slide in, a frame at a time. */
    static void tab(MainActivity main, String name) throws InterruptedException {
        ChangeFlightJobTest.find(main.getWindow().getDecorView(), v -> v.isClickable()
                && AppStart.texts(v).equals(Arrays.asList(name))).get().performClick();
        for (int i = 0; i < 120; i++) ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
    }

    /** Fills the find-booking form, saves the booking to the device and searches. */
    static void find(MainActivity main, String reference, String surname) throws InterruptedException {
        View form = current(main).requireView();
        ((FloatLabelView) form.findViewById(R.id.base_search_password_et)).setText(reference);
        ((FloatLabelView) form.findViewById(R.id.base_search_surname)).setText(surname);
        View save = form.findViewById(R.id.base_search_save_to_cache_switch);
        if (!((android.widget.Checkable) save).isChecked()) save.performClick();
        form.findViewById(R.id.base_search_btn).performClick();
    }

    static void openDrawerItem(MainActivity main, int name) throws InterruptedException {
        ListView drawer = main.findViewById(R.id.left_drawer);
        int item = main.getMenuItems().indexOf(main.getMenuItems().stream()
                .filter(i -> main.getString(name).equals(i.getName())).findFirst().get());
        drawer.performItemClick(null, drawer.getHeaderViewsCount() + item, item);
        screen(main);
    }

    static Fragment current(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /**
     * Lets the app's calls answer until the screen shows what the next step needs (up to about 30 s of a busy machine's
     * time, in steps of a tenth of a second of the app's), then as {@link #screen}.
     */
    static List<String> until(MainActivity main, BooleanSupplier shown) throws InterruptedException {
        for (int i = 0; i < 1200 && !shown.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        return screen(main);
    }

    /** Lets the app's calls answer, lays the window out as a device does and gives the current screen's texts. */
    static List<String> screen(MainActivity main) throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            Thread.sleep(25);
            AppStart.idle();
        }
        return shows(main);
    }

    /** Lays the window out as a device does and gives the current screen's texts (none while it has no view). */
    static List<String> shows(MainActivity main) {
        View root = main.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return current(main) == null || current(main).getView() == null ? new ArrayList<>() : AppStart.texts(current(main).requireView());
    }
}

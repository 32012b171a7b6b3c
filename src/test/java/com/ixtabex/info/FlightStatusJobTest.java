package com.ixtabex.info;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtabex.MainActivity;
import com.ixtabex.checkin.CheckInJobTest;
import com.ixtabex.backend.Backend;
import com.ixtabex.core.utils.CountryUtils;
import com.ixtabex.core.view.custom.view.FloatLabelView;
import com.ixtabex.info.view.CheckCityFlightStatusFragment;
import com.ixtabex.info.view.CheckFlightStatusRootFragment;
import com.ixtabex.info.view.CheckNumberFlightStatusFragment;
import com.ixtabex.info.view.FlightStatusDetailedFragment;
import com.ixtabex.info.view.FlightStatusesListFragment;
import com.ixtabex.mobile.R;
import com.ixtabex.testing.AppStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Flight status: drawer Flight info; by route, Dublin to London Heathrow picked from the airport
 * lists for tomorrow, lists the day's flights; by flight number, an empty number gets its message,
 * an unknown one the message of the backend's 404 reply, and the number of a listed flight shows
 * that flight's status.
 */
@RunWith(RobolectricTestRunner.class)
public class FlightStatusJobTest {

    @After
    public void stopBackend() {
        Backend.stop();
    }

    private static Fragment current(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    private static List<String> screen(MainActivity main) throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            Thread.sleep(25);
            AppStart.idle();
        }
        View root = main.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return AppStart.texts(current(main).requireView());
    }

    @Test
    public void routeAndFlightNumberSearchesShowTheFlights() throws Exception {
        MainActivity main = AppStart.launch();
        for (int i = 0; i < 200 && !CountryUtils.Companion.getInstance().isDataLoaded(); i++) {
            Thread.sleep(25);
            AppStart.idle();
        }
        ListView drawer = main.findViewById(R.id.left_drawer);
        int item = main.getMenuItems().indexOf(main.getMenuItems().stream()
                .filter(i -> main.getString(R.string.flight_info).equals(i.getName())).findFirst().get());
        drawer.performItemClick(null, drawer.getHeaderViewsCount() + item, item);
        screen(main);
        assertTrue(current(main) instanceof CheckFlightStatusRootFragment);
        View city = null;
        View number = null;
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof CheckCityFlightStatusFragment) city = tab.requireView();
            if (tab instanceof CheckNumberFlightStatusFragment) number = tab.requireView();
        }

        pickAirport(main, city.findViewById(R.id.info_check_status_city_origin), "Dublin");
        pickAirport(main, city.findViewById(R.id.info_check_status_city_destination), "Heathrow");
        pickTomorrow(main, city);
        city.findViewById(R.id.info_check_status_check_button).performClick();
        CheckInJobTest.waitFor(() -> current(main) instanceof FlightStatusesListFragment);
        List<String> flights = screen(main);
        assertTrue(current(main) instanceof FlightStatusesListFragment);
        assertTrue(flights.toString(), flights.stream().filter(text -> text.matches(".*EI\\d+")).count() >= 2);
        main.onBackPressed();
        screen(main);

        number.findViewById(R.id.info_check_status_check_button).performClick();
        screen(main);
        assertTrue(AppStart.texts(main.getWindow().getDecorView()).contains(main.getString(R.string.message_flight_info_wrong_flight_number)));
        ((FloatLabelView) number.findViewById(R.id.info_check_status_number_flight_number)).setText("EI9999");
        pickTomorrow(main, number);
        number.findViewById(R.id.info_check_status_check_button).performClick();
        assertTrue(shown(main, "No flight EI9999 on "));
        String flight = flights.stream().filter(text -> text.matches(".*EI\\d+.*")).findFirst().get().replaceAll(".*(EI\\d+).*", "$1");
        ((FloatLabelView) number.findViewById(R.id.info_check_status_number_flight_number)).setText(flight);
        pickTomorrow(main, number);
        number.findViewById(R.id.info_check_status_check_button).performClick();
        CheckInJobTest.waitFor(() -> current(main) instanceof FlightStatusDetailedFragment);
        List<String> status = screen(main);
        assertTrue(current(main) instanceof FlightStatusDetailedFragment);
        assertTrue(status.toString(), status.stream().anyMatch(text -> text.contains(flight)));
    }

    /**
     * Whether a text starting so shows within about 20 s (the answer can be slow on a loaded machine); the message bar's
     * 2.75 s on screen count on the looper's clock, which each look moves on by 0.1 s.
     */
    public static boolean shown(MainActivity main, String start) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            if (AppStart.texts(main.getWindow().getDecorView()).stream().anyMatch(text -> text.startsWith(start))) return true;
        }
        return false;
    }

    private static void pickAirport(MainActivity main, View field, String name) throws InterruptedException {
        field.performClick();
        screen(main);
        RecyclerView airports = find(current(main).requireView(), RecyclerView.class);
        for (int i = 0; i < airports.getChildCount(); i++) {
            if (AppStart.texts(airports.getChildAt(i)).toString().contains(name)) {
                airports.getChildAt(i).performClick();
                break;
            }
        }
        screen(main);
    }

    /** Opens the date field's list and picks its third day, tomorrow. */
    public static void pickTomorrow(MainActivity main, View form) throws InterruptedException {
        form.findViewById(R.id.info_check_status_flight_date_view).performClick();
        screen(main);
        for (Fragment f : current(main).getChildFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) {
                View dialog = ((DialogFragment) f).requireDialog().getWindow().getDecorView();
                dialog.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                dialog.layout(0, 0, 1080, 1920);
                ListView days = find(dialog, ListView.class);
                days.performItemClick(days.getChildAt(2), 2, 2);
            }
        }
        screen(main);
    }

    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}

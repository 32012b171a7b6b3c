package com.ixtabex.checkin;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixtabex.MainActivity;
import com.ixtabex.backend.Backend;
import com.ixtabex.checkin.view.CheckInPassengerDetailsFragment;
import com.ixtabex.checkin.view.CheckInSelectPassengersFragment;
import com.ixtabex.core.view.custom.view.FloatLabelView;
import com.ixtabex.mobile.R;
import com.ixtabex.testing.AppStart;
import com.ixtabex.testing.Bookings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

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
        drawer(main, R.string.check_in_search_title);
        View search = current(main).requireView();
        ((FloatLabelView) search.findViewById(R.id.base_search_password_et)).setText(pnr);
        ((FloatLabelView) search.findViewById(R.id.base_search_surname)).setText("Byrne");
        search.findViewById(R.id.base_search_btn).performClick();
        screen(main);
        tap(main, "LHR");
        // The route check answers, then both passengers can be chosen.
        tap(main, R.id.continue_btn_inner);
        assertTrue(current(main) instanceof CheckInSelectPassengersFragment);
        tap(main, "Ann Byrne");
        tap(main, "Tom Byrne");
        tap(main, R.id.continue_btn_inner);
        List<String> details = screen(main);
        assertTrue(details.toString(), current(main) instanceof CheckInPassengerDetailsFragment
                && details.containsAll(List.of("Ann", "Tom", "Byrne")));
        // No country on the route asks for an entry form, so no form advisory is due and Continue stays open.
        assertTrue(!AppStart.texts(main.getWindow().getDecorView()).contains(main.getString(R.string.uct_network_error)));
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
        View root = main.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 20000);
        return AppStart.texts(current(main).requireView());
    }

    public static void tap(MainActivity main, String text) throws InterruptedException {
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

package com.ixtabex.boardpass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.ixtabex.MainActivity;
import com.ixtabex.backend.Backend;
import com.ixtabex.checkin.CheckInJobTest;
import com.ixtabex.core.view.custom.view.FloatLabelView;
import com.ixtabex.mobile.R;
import com.ixtabex.testing.AppStart;
import com.ixtabex.testing.Bookings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Boarding passes of a booking for two, checked in for tomorrow: drawer Boarding pass, retrieve by
 * reference and surname, one page for each passenger with the name, seat and arrival time.
 */
@RunWith(RobolectricTestRunner.class)
public class BoardingPassJobTest {

    @After
    public void stopBackend() {
        Backend.stop();
    }

    @Test
    public void eachCheckedInPassengerHasAPassPage() throws Exception {
        MainActivity main = AppStart.launch();
        String pnr = Bookings.tomorrow("Byrne", "Ann", "Tom");
        Bookings.checkIn(pnr);
        CheckInJobTest.drawer(main, R.string.booking_pass);
        CheckInJobTest.tap(main, R.id.boardpass_retrieve_booking_button);
        View search = CheckInJobTest.current(main).requireView();
        ((FloatLabelView) search.findViewById(R.id.base_search_password_et)).setText(pnr);
        ((FloatLabelView) search.findViewById(R.id.base_search_surname)).setText("Byrne");
        search.findViewById(R.id.base_search_btn).performClick();
        CheckInJobTest.screen(main, () -> passes(main) > 0);
        ViewPager2 pages = CheckInJobTest.current(main).requireView().findViewById(R.id.info_flight_status_viewpager);
        assertEquals(2, pages.getAdapter().getItemCount());
        Matcher arrival = Pattern.compile("\"arrivalDateTime\":\"[-\\d]+T(\\d\\d:\\d\\d)").matcher(Bookings.retrieve(pnr, "Byrne"));
        assertTrue(arrival.find());
        List<String> names = new java.util.ArrayList<>();
        for (int page = 0; page < 2; page++) {
            pages.setCurrentItem(page, false);
            CheckInJobTest.screen(main);
            List<String> card = AppStart.texts(((RecyclerView) pages.getChildAt(0)).findViewHolderForAdapterPosition(page).itemView);
            assertTrue(card.toString(), card.toString().contains(pnr) && card.stream().anyMatch(text -> text.matches("\\d+[A-F]")));
            // The flight's arrival time where the pass shows it, not its date.
            assertTrue(card.toString(), card.contains(arrival.group(1)) && card.stream().noneMatch(text -> text.matches("\\d{4}-\\d\\d-\\d\\d")));
            names.add(card.contains("Ann Byrne") ? "Ann" : card.contains("Tom Byrne") ? "Tom" : card.toString());
        }
        assertEquals(java.util.Set.of("Ann", "Tom"), new java.util.HashSet<>(names));
    }

    /** How many pages the boarding pass screen shows (0 before it shows). */
    public static int passes(MainActivity main) {
        View screen = CheckInJobTest.current(main).getView();
        ViewPager2 pages = screen == null ? null : screen.findViewById(R.id.info_flight_status_viewpager);
        return pages == null || pages.getAdapter() == null ? 0 : pages.getAdapter().getItemCount();
    }
}

package com.ixtabex.module.booking;

import static com.ixtabex.module.booking.BookFlightJobTest.current;
import static com.ixtabex.module.booking.BookFlightJobTest.layout;
import static com.ixtabex.module.booking.BookFlightJobTest.view;
import static com.ixtabex.module.booking.BookFlightJobTest.waitFor;
import static com.ixtabex.module.booking.TravelExtrasJobTest.open;
import static com.ixtabex.module.booking.TravelExtrasJobTest.toTravelExtras;
import static com.ixtabex.module.booking.TravelExtrasJobTest.total;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.ixtabex.MainActivity;
import com.ixtabex.backend.Backend;
import com.ixtabex.mobile.R;
import com.ixtabex.search.view.SearchTravelExtrasFragment;
import com.ixtabex.testing.AppStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

/** Car hire from the travel extras screen that TravelExtrasJobTest reaches. */
@RunWith(RobolectricTestRunner.class)
public class CarHireJobTest {

    @After
    public void stopBackend() {
        Backend.stop();
    }

    /** The first car (35 a day) reserved for the trip's seven days, then Done: the total goes up by 245. */
    @Test
    public void carHireForTheTrip() throws Exception {
        MainActivity activity = toTravelExtras();
        waitFor(() -> total(activity) != null);
        BigDecimal before = total(activity);
        open(activity, R.string.travel_extras_car_hire);
        layout(current(activity).requireView());
        ((View) view(activity, R.id.carHirePager)).findViewById(R.id.item_reserve_button).performClick();
        AppStart.idle();
        assertTrue(AppStart.texts(current(activity).requireView()).contains("€245.00"));
        ((View) view(activity, R.id.carHireContinue)).findViewById(R.id.continue_btn_inner).performClick();
        waitFor(() -> current(activity) instanceof SearchTravelExtrasFragment && !before.equals(total(activity)));
        assertEquals(before.add(new BigDecimal("245.00")), total(activity));
    }
}

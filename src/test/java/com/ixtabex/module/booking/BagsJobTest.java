package com.ixtabex.module.booking;

import static com.ixtabex.module.booking.BookFlightJobTest.current;
import static com.ixtabex.module.booking.BookFlightJobTest.layout;
import static com.ixtabex.module.booking.BookFlightJobTest.view;
import static com.ixtabex.module.booking.BookFlightJobTest.waitFor;
import static com.ixtabex.module.booking.TravelExtrasJobTest.until;
import static com.ixtabex.module.booking.SeatsJobTest.sum;
import static com.ixtabex.module.booking.SeatsJobTest.toSeats;
import static com.ixtabex.module.booking.SeatsJobTest.toTravelExtras;
import static com.ixtabex.module.booking.SeatsJobTest.total;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtabex.MainActivity;
import com.ixtabex.backend.Backend;
import com.ixtabex.mobile.R;
import com.ixtabex.search.view.MakeBagFragment;
import com.ixtabex.testing.AppStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

/** Bags in the booking flow, after the seat map of SeatsJobTest: a checked bag of another weight for each passenger. */
@RunWith(RobolectricTestRunner.class)
public class BagsJobTest {

    @After
    public void stopBackend() {
        Backend.stop();
    }

    @Test
    public void twoCheckedBagsOfDifferentWeightsAreAddedToTheBasket() throws Exception {
        MainActivity activity = toSeats();
        BigDecimal before = total(activity);
        view(activity, R.id.continue_btn_inner).performClick();
        until(() -> {
            if (!(current(activity) instanceof MakeBagFragment) || current(activity).getView() == null) return false;
            layout(view(activity, R.id.bags_content));
            layout(view(activity, R.id.bag_passenger_list));
            return ((RecyclerView) view(activity, R.id.bags_content)).getChildCount() > 1 && ((RecyclerView) view(activity, R.id.bag_passenger_list)).getChildCount() > 1;
        });
        RecyclerView options = view(activity, R.id.bags_content);
        RecyclerView passengers = view(activity, R.id.bag_passenger_list);
        layout(options);
        layout(passengers);
        options.getChildAt(0).performClick();
        String first = String.join(" ", AppStart.texts(options.getChildAt(0)));
        AppStart.idle();
        passengers.getChildAt(1).performClick();
        AppStart.idle();
        layout(options);
        options.getChildAt(1).performClick();
        String second = String.join(" ", AppStart.texts(options.getChildAt(1)));
        AppStart.idle();
        toTravelExtras(activity);
        assertEquals(before.add(sum(first)).add(sum(second)), total(activity));
    }
}

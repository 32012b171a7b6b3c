package com.ixtabex.module.booking;

import static com.ixtabex.module.booking.BookFlightJobTest.current;
import static com.ixtabex.module.booking.BookFlightJobTest.layout;
import static com.ixtabex.module.booking.BookFlightJobTest.view;
import static com.ixtabex.module.booking.TravelExtrasJobTest.freeCabinBags;
import static com.ixtabex.module.booking.TravelExtrasJobTest.until;
import static com.ixtabex.module.booking.SeatsJobTest.sum;
import static com.ixtabex.module.booking.SeatsJobTest.toSeats;
import static com.ixtabex.module.booking.SeatsJobTest.toTravelExtras;
import static com.ixtabex.module.booking.SeatsJobTest.total;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtabex.MainActivity;
import com.ixtabex.backend.Backend;
import com.ixtabex.core.utils.ErrorDialogFragment;
import com.ixtabex.mobile.R;
import com.ixtabex.search.view.MakeBagFragment;
import com.ixtabex.search.view.SearchTravelExtrasFragment;
import com.ixtabex.testing.AppStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.List;

/** Bags in the booking flow, after the seat map of SeatsJobTest: a checked bag of another weight for each passenger. */
@RunWith(RobolectricTestRunner.class)
public class BagsJobTest {

    @After
    public void stopBackend() {
        Backend.stop();
    }

    /**
     * On the way out, the first checked bag option for the first passenger and the second (another weight) for the
     * second. Continue without a cabin bag is refused with the screen's request for one; with the free cabin bag
     * ticked for each passenger on each flight, the grid's total comes back from the backend up by the two options'
     * prices the bags screen shows.
     */
    @Test
    public void twoCheckedBagsOfDifferentWeightsAreAddedToTheBasket() throws Exception {
        MainActivity activity = toSeats();
        BigDecimal before = total(activity);
        view(activity, R.id.continue_btn_inner).performClick();
        until(() -> {
            if (!(current(activity) instanceof MakeBagFragment) || current(activity).getView() == null) return false;
            layout(view(activity, R.id.bags_content));
            layout(view(activity, R.id.bag_passenger_list));
            return ((RecyclerView) view(activity, R.id.bag_flight_list)).getAdapter().getItemCount() > 1
                    && ((RecyclerView) view(activity, R.id.bags_content)).getChildCount() > 1
                    && ((RecyclerView) view(activity, R.id.bag_passenger_list)).getChildCount() > 1;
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
        // Each row shows its price (e.g. 2 x 20kg at 49.40), and the two differ.
        assertTrue(first, sum(first).signum() > 0);
        assertTrue(second, sum(second).signum() > 0 && !sum(first).equals(sum(second)));

        // No cabin bag chosen yet: Continue is refused and the screen asks for one.
        layout(current(activity).requireView());
        view(activity, R.id.continue_btn_inner).performClick();
        AppStart.idle();
        DialogFragment refusal = (DialogFragment) current(activity).getChildFragmentManager()
                .findFragmentByTag(ErrorDialogFragment.class.getName());
        List<String> asked = AppStart.texts(refusal.getDialog().getWindow().getDecorView());
        assertTrue(asked.toString(), asked.containsAll(List.of(activity.getString(R.string.sh_cabin_bag_no_selection_error_title_version_two),
                activity.getString(R.string.sh_cabin_bag_no_selection_error_message_version_two))));
        ((AlertDialog) refusal.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.idle();
        assertTrue(current(activity) instanceof MakeBagFragment);

        freeCabinBags(activity);
        Thread.sleep(1100); // ClickDebouncer takes one tap a second
        toTravelExtras(activity);
        BigDecimal expected = before.add(sum(first)).add(sum(second));
        until(() -> current(activity) instanceof SearchTravelExtrasFragment && expected.equals(total(activity)));
        assertEquals(expected, total(activity));
    }
}

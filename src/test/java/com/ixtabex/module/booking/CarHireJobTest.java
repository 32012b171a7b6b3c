package com.ixtabex.module.booking;

import static com.ixtabex.module.booking.BookFlightJobTest.current;
import static com.ixtabex.module.booking.BookFlightJobTest.layout;
import static com.ixtabex.module.booking.BookFlightJobTest.view;
import static com.ixtabex.module.booking.BookFlightJobTest.waitFor;
import static com.ixtabex.module.booking.TravelExtrasJobTest.added;
import static com.ixtabex.module.booking.TravelExtrasJobTest.open;
import static com.ixtabex.module.booking.TravelExtrasJobTest.toTravelExtras;
import static com.ixtabex.module.booking.TravelExtrasJobTest.total;
import static com.ixtabex.module.booking.TravelExtrasJobTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtabex.MainActivity;
import com.ixtabex.backend.Backend;
import com.ixtabex.core.view.base.ConfirmationFragment;
import com.ixtabex.mobile.R;
import com.ixtabex.module.purchase.presentation.PurchaseFragment;
import com.ixtabex.search.view.SearchTravelExtrasFragment;
import com.ixtabex.testing.AppStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.TimeZone;

/** Car hire from the travel extras screen that TravelExtrasJobTest reaches. */
@RunWith(RobolectricTestRunner.class)
public class CarHireJobTest {

    @After
    public void stopBackend() {
        Backend.stop();
    }

    /**
     * A pick-up the day after the trip's drop-off: the screen asks for a new drop-off with a dialog that
     * offers no day before the pick-up; a drop-off four days on, and the first car (35 a day) adds 140.
     */
    @Test
    public void carHireForFourDaysAfterAPickUpPastTheDropOff() throws Exception {
        MainActivity activity = toTravelExtras();
        until(() -> total(activity) != null);
        BigDecimal before = total(activity);
        open(activity, R.string.travel_extras_car_hire);
        until(() -> ((RecyclerView) view(activity, R.id.carHirePager)).getAdapter().getItemCount() > 0);
        layout(current(activity).requireView());
        String trip = String.join(" ", AppStart.texts(view(activity, R.id.carHirePager))); // the cars for the trip's days
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 20); // the flights go 12 and 19 days on: the car is dropped off on the 19th
        Thread.sleep(1100); // the app takes one tap on a date field a second
        view(activity, R.id.car_hire_pick_up_date).performClick();
        AppStart.idle();
        pickDay(activity, "pickup", day);
        // The drop-off dialog opens by itself, from the new pick-up day on.
        until(() -> current(activity).getChildFragmentManager().findFragmentByTag("dropoff") != null);
        DatePicker dropOff = ((DialogFragment) current(activity).getChildFragmentManager().findFragmentByTag("dropoff"))
                .requireDialog().findViewById(R.id.datePicker);
        Calendar first = Calendar.getInstance(TimeZone.getTimeZone("GMT")); // the dialog's first day, at midnight GMT
        first.setTimeInMillis(dropOff.getMinDate());
        assertEquals(day.get(Calendar.DAY_OF_YEAR), first.get(Calendar.DAY_OF_YEAR));
        day.add(Calendar.DAY_OF_MONTH, 4);
        pickDay(activity, "dropoff", day);
        // The trip's cars stay listed until the search for the new days answers.
        until(() -> {
            layout(current(activity).requireView());
            RecyclerView cars = view(activity, R.id.carHirePager);
            return cars.getAdapter().getItemCount() > 0 && !trip.equals(String.join(" ", AppStart.texts(cars)));
        });
        // The first car's card offers Reserve (not Remove) and names the car once as "or similar".
        layout(current(activity).requireView());
        View car = ((RecyclerView) view(activity, R.id.carHirePager)).getChildAt(0);
        assertTrue(AppStart.texts(car).contains("Compact car or\u00a0similar"));
        assertTrue(!car.findViewById(R.id.item_remove_button).isShown());
        car.findViewById(R.id.item_reserve_button).performClick();
        AppStart.idle();
        assertTrue(AppStart.texts(current(activity).requireView()).contains("€140.00"));
        // Reserved, the card offers Remove instead.
        until(() -> {
            layout(current(activity).requireView());
            View card = ((RecyclerView) view(activity, R.id.carHirePager)).getChildAt(0);
            return card.findViewById(R.id.item_remove_button).isShown() && !card.findViewById(R.id.item_reserve_button).isShown();
        });
        View reserved = ((RecyclerView) view(activity, R.id.carHirePager)).getChildAt(0);
        assertTrue(reserved.findViewById(R.id.item_remove_button).isShown());
        view(activity, R.id.carHireContinue).findViewById(R.id.continue_btn_inner).performClick();
        until(() -> current(activity) instanceof SearchTravelExtrasFragment && total(activity) != null
                && !before.equals(total(activity))); // the reserve call, then the grid's reload
        assertEquals(before.add(new BigDecimal("140.00")), total(activity));
        assertTrue(added(activity, R.string.travel_extras_car_hire).endsWith(" 140.00"));
    }

    /**
     * The first car for the trip's days, then on to the review and paid by card: the confirmation shows the car's line,
     * its days and its price to pay on collection.
     */
    @Test
    public void carHireBookedAndPaidShowsOnTheConfirmation() throws Exception {
        MainActivity activity = toTravelExtras();
        until(() -> total(activity) != null);
        BigDecimal before = total(activity);
        open(activity, R.string.travel_extras_car_hire);
        until(() -> ((RecyclerView) view(activity, R.id.carHirePager)).getAdapter().getItemCount() > 0);
        layout(current(activity).requireView());
        ((RecyclerView) view(activity, R.id.carHirePager)).getChildAt(0).findViewById(R.id.item_reserve_button).performClick();
        AppStart.idle();
        Thread.sleep(1100); // ClickDebouncer takes one tap a second
        view(activity, R.id.carHireContinue).findViewById(R.id.continue_btn_inner).performClick();
        until(() -> current(activity) instanceof SearchTravelExtrasFragment && total(activity) != null && !before.equals(total(activity)));
        String price = added(activity, R.string.travel_extras_car_hire); // its price for the car's 7 days at 35
        Thread.sleep(1100);
        view(activity, R.id.continue_btn_inner).performClick();
        until(() -> current(activity) instanceof PurchaseFragment && current(activity).getView() != null);
        waitFor(() -> false); // the review's calls (payment methods)
        View review = current(activity).requireView();
        PurchaseJobTest.fillCard(activity, review, 0, "4012 8888 8888 1881"); // Visa
        review.findViewById(R.id.base_checkout_agree_checkbox).performClick();
        Thread.sleep(1100);
        view(activity, R.id.continue_btn_inner).performClick();
        waitFor(() -> current(activity) instanceof ConfirmationFragment && current(activity).getView() != null, 60);
        assertTrue(view(activity, R.id.car_hire_section).isShown());
        assertEquals("Car hire amount 7", ((TextView) view(activity, R.id.car_hire_number_days)).getText().toString());
        String amount = ((TextView) view(activity, R.id.car_hire_amount)).getText().toString();
        assertTrue(price + " " + amount, amount.startsWith("€") && price.replace(" ", "").endsWith(amount));
    }

    /** Sets the open date dialog of the tag to the day and taps Done (a second after it opened, as the next dialog waits for). */
    static void pickDay(MainActivity activity, String tag, Calendar day) throws InterruptedException {
        until(() -> current(activity).getChildFragmentManager().findFragmentByTag(tag) != null);
        AlertDialog dialog = (AlertDialog) ((DialogFragment) current(activity).getChildFragmentManager().findFragmentByTag(tag)).requireDialog();
        ((DatePicker) dialog.findViewById(R.id.datePicker)).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        Thread.sleep(1100);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.idle();
    }
}

package com.ixtabex.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtabex.MainActivity;
import com.ixtabex.architecture.screen.partners.view.PartnerRedirectFragment;
import com.ixtabex.backend.Backend;
import com.ixtabex.mobile.R;
import com.ixtabex.module.flightSearchResult.presentation.fragments.FlightSearchResultFragment;
import com.ixtabex.module.bookAFlight.presentation.fragments.BookAFlightFragment;
import com.ixtabex.module.booking.BookFlightJobTest;
import com.ixtabex.testing.AppStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** A search link (as a web page or an email gives it) opens the prefilled search form, then its results. */
@RunWith(RobolectricTestRunner.class)
public class SearchLinkJobTest {

    @After
    public void stopBackend() {
        Backend.stop();
    }

    @Test
    public void aSearchLinkShowsThePrefilledFormThenTheResults() throws Exception {
        Uri link = Uri.parse("ixtabex://search#/?sourceAirportCode_0=DUB&destinationAirportCode_0=AMS&departureDate_0="
                + LocalDate.now().plusDays(12) + "&fareType=ONEWAY&fareCategory=ECONOMY&promoCode=&groupBooking=false&numAdults=2");
        MainActivity main = AppStart.launch(new Intent(Intent.ACTION_VIEW, link).setClass(
                androidx.test.core.app.ApplicationProvider.getApplicationContext(), MainActivity.class));
        for (long end = System.nanoTime() + 60_000_000_000L; !resultsShown(main) && System.nanoTime() < end; ) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // The search form under the results, filled from the link.
        Fragment form = main.getSupportFragmentManager().findFragmentByTag("BookAFlightFragment");
        assertTrue(form instanceof BookAFlightFragment);
        List<String> fields = AppStart.texts(form.requireView());
        assertTrue(fields.toString(), fields.containsAll(Arrays.asList("Dublin", "Amsterdam",
                main.getResources().getQuantityString(R.plurals.book_a_flight_passenger_numbers, 2, 2))));
        assertTrue(current(main) instanceof FlightSearchResultFragment);
        assertEquals(main.getString(R.string.search_flight_to_pattern, "Dublin", "Amsterdam"),
                main.getSupportActionBar().getTitle().toString());
        RecyclerView cards = current(main).requireView().findViewById(R.id.search_flight_flights_list);
        assertTrue(cards.getAdapter().getItemCount() > 0);
        assertEquals(View.VISIBLE, main.findViewById(R.id.content_frame).getVisibility());
    }

    @Test
    public void aPartnerRouteLinkGivesThePartnerItsPassengers() throws Exception {
        assertEquals("numAdults=2&numYoungAdults=0&numChildren=1&numInfants=0", partnerPassengers(2, 1, 0));
        assertEquals("numAdults=2&numYoungAdults=0&numChildren=0&numInfants=2", partnerPassengers(2, 0, 2));
    }

    /**
     * Opens the app from a link for a route a partner flies (Edinburgh-Belfast City, return), taps Continue on the
     * partner page, closes the app and gives the passengers of the partner's address that the browser opened.
     */
    private static String partnerPassengers(int adults, int children, int infants) throws Exception {
        Uri link = Uri.parse("ixtabex://search#/?sourceAirportCode_0=EDI&destinationAirportCode_0=BHD&departureDate_0="
                + LocalDate.now().plusDays(20) + "&fareType=RETURN&fareCategory=ECONOMY&promoCode=&groupBooking=false"
                + "&numAdults=" + adults + "&numChildren=" + children + "&numInfants=" + infants
                + "&sourceAirportCode_1=BHD&destinationAirportCode_1=EDI&departureDate_1=" + LocalDate.now().plusDays(27));
        MainActivity main = AppStart.launch(new Intent(Intent.ACTION_VIEW, link).setClass(
                androidx.test.core.app.ApplicationProvider.getApplicationContext(), MainActivity.class));
        BookFlightJobTest.waitFor(() -> current(main) instanceof PartnerRedirectFragment && current(main).getView() != null, 60);
        current(main).requireView().findViewById(R.id.partner_continue).performClick();
        AppStart.idle();
        String address = shadowOf(main).getNextStartedActivity().getDataString();
        AppStart.controller().pause().stop().destroy();
        return address.substring(address.indexOf("numAdults="), address.indexOf("&groupBooking"));
    }

    private static boolean resultsShown(MainActivity main) {
        View cards = current(main) instanceof FlightSearchResultFragment && current(main).getView() != null
                ? current(main).getView().findViewById(R.id.search_flight_flights_list) : null;
        return cards instanceof RecyclerView && ((RecyclerView) cards).getAdapter() != null
                && ((RecyclerView) cards).getAdapter().getItemCount() > 0;
    }

    private static Fragment current(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }
}

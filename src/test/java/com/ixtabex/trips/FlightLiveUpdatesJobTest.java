package com.ixtabex.trips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import androidx.test.core.app.ApplicationProvider;

import com.ixtabex.MainActivity;
import com.ixtabex.backend.Backend;
import com.ixtabex.mobile.R;
import com.ixtabex.module.flightLiveUpdates.presentation.fragments.NearFormLiveUpdatesFragment;
import com.ixtabex.testing.AppStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Flight live updates: the notification of a flight's update opens the app (the launcher intent with the
 * notification's extras: type, pnr, flight number and departure date) on that flight's live updates page;
 * a second notification, for the flight back the next day, opens that flight's page in the running app, and
 * one of another type leaves the page as it is.
 */
@RunWith(RobolectricTestRunner.class)
public class FlightLiveUpdatesJobTest {

    @After
    public void stopBackend() {
        Backend.stop();
    }

    @Test
    public void eachFlightsNotificationOpensItsLiveUpdatesPage() throws Exception {
        LocalDate out = LocalDate.now().plusDays(1);
        LocalDate back = out.plusDays(1);
        MainActivity main = AppStart.launch(notification("flight-status-live-update", "ABC123", "EI432", out.toString()));
        TripLookupJobTest.screen(main);
        String first = page(main);
        assertEquals("http://127.0.0.1:8080/nearform/flight-status?flightNumber=EI432&date=" + out + "&mobile=true", first);
        assertTrue(fetch(first), fetch(first).contains("<h1>EI432 " + out + "</h1><p id=\"route\">Dublin (DUB) to "));

        // The flight back's notification, tapped while the app runs.
        AppStart.controller().newIntent(notification("flight-status-live-update", "ABC123", "EI433", back.toString()));
        TripLookupJobTest.screen(main);
        String second = page(main);
        assertEquals("http://127.0.0.1:8080/nearform/flight-status?flightNumber=EI433&date=" + back + "&mobile=true", second);
        assertTrue(fetch(second), fetch(second).contains("<h1>EI433 " + back + "</h1>") && fetch(second).contains(" to Dublin (DUB)</p>"));

        // A notification of another type with the same extras opens no live updates page.
        AppStart.controller().newIntent(notification("marketing", "ABC123", "EI432", out.toString()));
        TripLookupJobTest.screen(main);
        assertEquals(second, page(main));
    }

    /** The launcher intent the notification starts, with its extras. */
    static Intent notification(String type, String pnr, String flightNumber, String departureDate) {
        Application app = ApplicationProvider.getApplicationContext();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return intent.putExtra("type", type).putExtra("pnr", pnr).putExtra("flightNumber", flightNumber)
                .putExtra("departureDate", departureDate);
    }

    /** The address the live updates page's web view loaded. */
    static String page(MainActivity main) {
        if (!(TripLookupJobTest.current(main) instanceof NearFormLiveUpdatesFragment)) return null;
        WebView web = TripLookupJobTest.current(main).requireView().findViewById(R.id.nearform_live_updates_webview);
        return shadowOf(web).getLastLoadedUrl();
    }

    /** The page at that address, as the web view gets it. */
    static String fetch(String url) throws Exception {
        try (okhttp3.Response reply = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return reply.body().string();
        }
    }
}

package com.ixtabex.module.dorvotia;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.ixtabex.MainActivity;
import com.ixtabex.backend.Backend;
import com.ixtabex.checkin.CheckInJobTest;
import com.ixtabex.core.view.custom.view.FloatLabelView;
import com.ixtabex.mobile.R;
import com.ixtabex.module.dorvotia.presentation.DorvoTiaActivity;
import com.ixtabex.testing.AppStart;
import com.ixtabex.testing.Bookings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Bag drop at a kiosk: with the boarding passes of a checked-in booking on the device, the kiosk
 * link opens the bag drop, whose booking lookup the backend refuses (it sends the first name as
 * the surname): the screen shows its own error instead of the app stopping.
 */
@RunWith(RobolectricTestRunner.class)
public class KioskBagDropJobTest {

    @After
    public void stopBackend() {
        Backend.stop();
    }

    @Test
    public void theKioskLinkShowsTheBagDropsReservationError() throws Exception {
        MainActivity main = AppStart.launch();
        String pnr = Bookings.tomorrow("Byrne", "Ann", "Tom");
        Bookings.checkIn(pnr);
        CheckInJobTest.drawer(main, R.string.booking_pass);
        CheckInJobTest.tap(main, R.id.boardpass_retrieve_booking_button);
        View search = CheckInJobTest.current(main).requireView();
        ((FloatLabelView) search.findViewById(R.id.base_search_password_et)).setText(pnr);
        ((FloatLabelView) search.findViewById(R.id.base_search_surname)).setText("Byrne");
        search.findViewById(R.id.base_search_btn).performClick();
        CheckInJobTest.screen(main);

        MainActivity linked = AppStart.launch(new Intent(Intent.ACTION_VIEW, Uri.parse("ixtabex://x-dorvotia?kioskid=KIOSK-DUB-07"))
                .setClass(ApplicationProvider.getApplicationContext(), MainActivity.class));
        Intent kiosk = null;
        for (int i = 0; i < 200 && kiosk == null; i++) {
            Thread.sleep(25);
            AppStart.idle();
            kiosk = shadowOf(linked).getNextStartedActivity();
        }
        DorvoTiaActivity bagDrop = Robolectric.buildActivity(DorvoTiaActivity.class, kiosk).setup().get();
        View noBags = bagDrop.findViewById(R.id.dorvotia_select_label_no_bags);
        for (int i = 0; i < 200 && noBags.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(25);
            AppStart.idle();
        }
        List<String> texts = AppStart.texts(bagDrop.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains(bagDrop.getString(R.string.dorvotia_error_retrieve_reservation))
                && noBags.getVisibility() == View.VISIBLE);
    }
}

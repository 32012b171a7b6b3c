package com.ixtabex.module.dorvotia;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.ixtabex.MainActivity;
import com.ixtabex.backend.Backend;
import com.ixtabex.boardpass.BoardingPassJobTest;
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

import java.time.LocalTime;
import java.util.Arrays;
import java.util.List;

/**
 * Bag drop at a kiosk: with the boarding passes of a checked-in two-passenger booking on the
 * device, the kiosk link opens the bag drop, which lists the bag allowance of the check-in data.
 * Continue does nothing before a bag is chosen; with one chosen it goes on to connect, where the
 * kiosk SDK refuses the app's placeholder keys and the screen shows the failed connection.
 */
@RunWith(RobolectricTestRunner.class)
public class KioskBagDropJobTest {

    @After
    public void stopBackend() {
        Backend.stop();
    }

    @Test
    public void theKioskLinkListsTheBagAndTheConnectStepShowsTheRefusedConnection() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.INTERNET, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        shadowOf(((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter()).setEnabled(true);
        MainActivity main = AppStart.launch();
        // Tomorrow's first Dublin-London flight in business, whose fare allows two checked bags each.
        String pnr = Bookings.book("DUB", "LHR", LocalTime.now().getHour() < 2 ? 0 : 1, Arrays.asList("Ann", "Tom"), "Byrne", 0, "bus");
        Bookings.checkIn(pnr);
        CheckInJobTest.drawer(main, R.string.booking_pass);
        CheckInJobTest.tap(main, R.id.boardpass_retrieve_booking_button);
        View search = CheckInJobTest.current(main).requireView();
        ((FloatLabelView) search.findViewById(R.id.base_search_password_et)).setText(pnr);
        ((FloatLabelView) search.findViewById(R.id.base_search_surname)).setText("Byrne");
        search.findViewById(R.id.base_search_btn).performClick();
        CheckInJobTest.screen(main, () -> BoardingPassJobTest.passes(main) > 0);

        MainActivity linked = AppStart.launch(new Intent(Intent.ACTION_VIEW, Uri.parse("ixtabex://x-dorvotia?kioskid=KIOSK-DUB-07"))
                .setClass(app, MainActivity.class));
        Intent kiosk = null;
        for (int i = 0; i < 1200 && kiosk == null; i++) {
            Thread.sleep(25);
            AppStart.idle();
            kiosk = shadowOf(linked).getNextStartedActivity();
        }
        DorvoTiaActivity bagDrop = Robolectric.buildActivity(DorvoTiaActivity.class, kiosk).setup().get();
        RecyclerView bags = bagDrop.findViewById(R.id.dorvotia_select_bag_list);
        View noBags = bagDrop.findViewById(R.id.dorvotia_select_label_no_bags);
        for (int i = 0; i < 1200 && bags.getChildCount() == 0 && noBags.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(25);
            AppStart.idle();
        }
        View root = bagDrop.getWindow().getDecorView();
        List<String> texts = AppStart.texts(root);
        // The first checked-in passenger's allowance: two pieces of 25 kg.
        assertTrue(texts.toString(), bags.getChildCount() == 1 && texts.contains(pnr)
                && texts.contains(bagDrop.getString(R.string.dorvotia_select_passenger_name_formatting, "MS", "Ann", "Byrne"))
                && texts.contains(bagDrop.getString(R.string.dorvotia_select_bags_weight_formatting, "25", "2")));

        // Continue before choosing a bag: it stays disabled and the screen stays on the bag list.
        Button next = bagDrop.findViewById(R.id.continue_button);
        touch(next);
        assertTrue(!next.isEnabled() && AppStart.texts(root).contains(bagDrop.getString(R.string.dorvotia_select_screen_title)));

        touch(bags.getChildAt(0));
        assertTrue(next.isEnabled());
        touch(next);
        View failed = null;
        for (int i = 0; i < 1200 && failed == null; i++) {
            Thread.sleep(25);
            AppStart.idle();
            View error = bagDrop.findViewById(R.id.dorvotia_connect_error);
            failed = error != null && error.getVisibility() == View.VISIBLE ? error : null;
        }
        texts = AppStart.texts(root);
        assertTrue(texts.toString(), failed != null
                && texts.contains(bagDrop.getString(R.string.dorvotia_connect_title_connection_failed))
                && texts.contains(bagDrop.getString(R.string.dorvotia_connect_description_connection_failed)));
    }

    /** A finger's tap on the view: down and up at its middle. */
    private static void touch(View view) {
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppStart.idle();
    }
}

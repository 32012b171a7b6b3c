package com.ixtabex.trips;

import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.ixtabex.MainActivity;
import com.ixtabex.backend.Backend;
import com.ixtabex.core.view.custom.view.FloatLabelView;
import com.ixtabex.mobile.R;
import com.ixtabex.testing.AppStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Manage trips as a guest: drawer Manage trips, Find, a booking reference with a surname that the
 * backend knows no booking for. Both lookups get its 404 reply; the first ends the search with the
 * screen's message, and the other's failure after that is dropped (it crashed the app before).
 */
@RunWith(RobolectricTestRunner.class)
public class ManageTripsJobTest {

    @After
    public void stopBackend() {
        Backend.stop();
    }

    @Test
    public void aWrongSurnameGetsTheSearchsMessage() throws Exception {
        MainActivity main = AppStart.launch();
        ListView drawer = main.findViewById(R.id.left_drawer);
        int item = main.getMenuItems().indexOf(main.getMenuItems().stream()
                .filter(i -> main.getString(R.string.manage_trips).equals(i.getName())).findFirst().get());
        drawer.performItemClick(null, drawer.getHeaderViewsCount() + item, item);
        AppStart.idle();
        main.findViewById(R.id.my_trips_find_btn_not_signed).performClick();
        AppStart.idle();
        ((FloatLabelView) main.findViewById(R.id.base_search_password_et)).setText("ABC123");
        ((FloatLabelView) main.findViewById(R.id.base_search_surname)).setText("Nobody");
        main.findViewById(R.id.base_search_btn).performClick();

        // The reservation's failure reads "Incorrect server response.", the dashboard's the general one.
        List<String> texts = null;
        for (int i = 0; i < 25 && !(texts != null && (texts.contains("Incorrect server response.")
                || texts.contains(main.getString(R.string.wl_error)))); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            texts = AppStart.texts(main.getWindow().getDecorView());
        }
        assertTrue(texts.toString(), texts.contains("Incorrect server response.") || texts.contains(main.getString(R.string.wl_error)));
    }
}

package com.ixtabex.module.envsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtabex.ConfigsProvider;
import com.ixtabex.MainActivity;
import com.ixtabex.backend.Backend;
import com.ixtabex.checkin.CheckInJobTest;
import com.ixtabex.core.utils.CountryUtils;
import com.ixtabex.core.view.custom.view.FloatLabelView;
import com.ixtabex.info.FlightStatusJobTest;
import com.ixtabex.info.view.CheckNumberFlightStatusFragment;
import com.ixtabex.mobile.R;
import com.ixtabex.module.envsettings.presentation.fragments.EnvSettingsFragment;
import com.ixtabex.setting.view.SettingFragment;
import com.ixtabex.testing.AppStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Developer environment switcher through its screen: Settings, then the environment entry; the
 * test environment picked and a toggle flipped, saved (confirmed in the dialog), become the
 * configuration, and the app starts over from its launcher screen on the test environment's hosts,
 * where its calls then go.
 */
@RunWith(RobolectricTestRunner.class)
public class EnvSettingsJobTest {

    private static final String TOGGLE = "nearFormViewLiveUpdatesEnabled";

    @After
    public void stopBackend() {
        Backend.stop();
    }

    private static Fragment current(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    @Test
    public void environmentAndToggleSavedFromTheScreenAreTheConfigurationAfterTheRestart() throws Exception {
        boolean before = ConfigsProvider.getConfigs().getFeatureToggles().getNearFormViewLiveUpdatesEnabled();
        MainActivity activity = AppStart.launch();
        ListView drawer = activity.findViewById(R.id.left_drawer);
        int setting = activity.getMenuItems().indexOf(activity.getMenuItems().stream()
                .filter(item -> activity.getString(R.string.setting).equals(item.getName())).findFirst().get());
        drawer.performItemClick(null, drawer.getHeaderViewsCount() + setting, setting);
        AppStart.idle();
        assertTrue(current(activity) instanceof SettingFragment);

        current(activity).requireView().findViewById(R.id.env_settings_label).performClick();
        AppStart.idle();
        assertTrue(current(activity) instanceof EnvSettingsFragment);
        RecyclerView list = current(activity).requireView().findViewById(R.id.recycler_view);
        java.util.List<?> items = ((androidx.recyclerview.widget.ListAdapter<?, ?>) list.getAdapter()).getCurrentList();
        View environment = row(list, items, "test");
        assertEquals("Test environment on this machine", ((TextView) environment.findViewById(R.id.gateway_details)).getText().toString());
        environment.performClick();
        AppStart.idle();
        View row = row(list, items, TOGGLE);
        assertEquals(TOGGLE, ((TextView) row.findViewById(R.id.feature_toggle_name)).getText().toString());
        row.findViewById(R.id.feature_toggle_enabled).performClick();
        AppStart.idle();

        shadowOf(activity).clickMenuItem(R.id.action_save);
        AppStart.idle();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.env_settings_title), shadowOf(confirm).getTitle().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.idle();

        assertEquals(!before, ConfigsProvider.getConfigs().getFeatureToggles().getNearFormViewLiveUpdatesEnabled());
        assertEquals("http://127.0.0.1:8080/test/api/", ConfigsProvider.getConfigs().getGatewayList().get(0).getBaseUrl());
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(activity.isFinishing());

        // The app started over, with its startup data.
        int restarted = Backend.served.size();
        MainActivity again = AppStart.launch(restart);
        for (int i = 0; i < 1200 && !CountryUtils.Companion.getInstance().isDataLoaded(); i++) {
            Thread.sleep(25);
            AppStart.idle();
        }
        assertTrue(CountryUtils.Companion.getInstance().isDataLoaded());
        assertFalse(again.isFinishing());

        // A call after the switch goes to the test environment's path, which the stand-in's record
        // of the paths it served tells (it drops the /test/ segment): a flight's status by number.
        CheckInJobTest.drawer(again, R.string.flight_info);
        View number = again.getSupportFragmentManager().getFragments().stream()
                .filter(tab -> tab instanceof CheckNumberFlightStatusFragment).findFirst().get().requireView();
        ((FloatLabelView) number.findViewById(R.id.info_check_status_number_flight_number)).setText("EI432");
        FlightStatusJobTest.pickTomorrow(again, number);
        number.findViewById(R.id.info_check_status_check_button).performClick();
        CheckInJobTest.waitFor(() -> served(restarted).stream().anyMatch(path -> path.startsWith("/test/api/mobile/flight-ops/")));
        assertTrue(served(restarted).toString(), served(restarted).stream().anyMatch(path -> path.startsWith("/test/api/mobile/flight-ops/")));
        assertFalse(served(restarted).toString(), served(restarted).stream().anyMatch(path -> path.startsWith("/api/")));
    }

    /** The paths the backend served from the given count of them on. */
    private static java.util.List<String> served(int from) {
        synchronized (Backend.served) {
            return new java.util.ArrayList<>(Backend.served.subList(from, Backend.served.size()));
        }
    }

    /** The row of the item with the name, laid out on the screen. */
    private static View row(RecyclerView list, java.util.List<?> items, String name) {
        int position = -1;
        for (int i = 0; i < items.size(); i++) {
            if (name.equals(((com.ixtabex.module.envsettings.domain.model.EnvSettingsListItem) items.get(i)).getName())) {
                position = i;
            }
        }
        assertTrue("a row for " + name, position >= 0);
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}

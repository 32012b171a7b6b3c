package com.ixtabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.ixtabex.backend.Backend;
import com.ixtabex.backend.RemoteConfig;
import com.ixtabex.home.view.HomeScreenFragment;
import com.ixtabex.mobile.R;
import com.ixtabex.testing.AppStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

    @After
    public void stopBackend() {
        RemoteConfig.clear();
        Backend.stop();
    }

    /**
     * The start as Android does it: the manifest's application is created and reads its
     * configuration, and the launcher intent leads to MainActivity.
     */
    @Test
    public void applicationStartsAndLauncherIntentLeadsToMainActivity() {
        Application app = ApplicationProvider.getApplicationContext();
        assertSame(app, IxtaBexApplication.getInstance());
        assertNotNull(ConfigsProvider.getConfigs());

        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(launcher);
        assertEquals("com.ixtabex.MainActivity", launcher.getComponent().getClassName());
    }

    /**
     * MainActivity from the launcher intent, with the backend stand-in: it is injected, loads the
     * startup data and shows the home screen, whose texts are printed.
     */
    @Test
    public void mainActivityShowsTheHomeScreen() throws Exception {
        MainActivity activity = AppStart.launch();

        assertFalse(activity.isFinishing());
        System.out.println("First screen: " + activity.getSupportFragmentManager().getFragments() + " "
                + AppStart.texts(activity.getWindow().getDecorView()));
        Fragment home = activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        assertTrue(home instanceof HomeScreenFragment);
        View bookAFlight = home.requireView().findViewById(R.id.home_screen_book_a_flight_button);
        assertEquals(View.VISIBLE, bookAFlight.getVisibility());
    }

    /** The consent SDK that the application creates shows its banner when the splash ends. */
    @Test
    public void theStartShowsTheConsentBanner() throws Exception {
        AppStart.launch();
        ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS);

        AlertDialog banner = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(banner.isShowing());
        assertEquals("Your privacy", String.valueOf(shadowOf(banner).getTitle()));
    }

    /**
     * Remote Config's minimum version above the app's (6.77.1): the start's fetch brings it and
     * the force update dialog asks for the upgrade; at the app's own version no dialog shows.
     */
    @Test
    public void aMinimumVersionAboveTheAppsForcesTheUpdate() throws Exception {
        RemoteConfig.set("MinimumSupportedVersion_AND", "6.78");
        MainActivity activity = AppStart.launch();
        idleUntil(() -> forceUpdateDialog(activity) != null);

        AlertDialog dialog = forceUpdateDialog(activity);
        assertNotNull(dialog);
        assertEquals(activity.getString(R.string.force_upgrade_message), shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void aMinimumVersionAtTheAppsShowsNoUpdate() throws Exception {
        RemoteConfig.set("MinimumSupportedVersion_AND", "6.77.1");
        MainActivity activity = AppStart.launch();
        idleUntil(() -> "6.77.1".equals(FirebaseRemoteConfig.getInstance().getString("MinimumSupportedVersion_AND")));
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("6.77.1", FirebaseRemoteConfig.getInstance().getString("MinimumSupportedVersion_AND"));
        assertNull(forceUpdateDialog(activity));
    }

    /** Runs the main looper, up to a minute (a busy machine is slow), until the condition holds (the fetches are answered). */
    private static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.nanoTime() + 60_000_000_000L; !condition.getAsBoolean() && System.nanoTime() < end; ) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static AlertDialog forceUpdateDialog(MainActivity activity) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog instanceof AlertDialog && activity.getString(R.string.force_upgrade_title)
                    .equals(String.valueOf(shadowOf((AlertDialog) dialog).getTitle()))) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }
}

package com.ixtabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.ixtabex.backend.Backend;
import com.ixtabex.home.view.HomeScreenFragment;
import com.ixtabex.mobile.R;
import com.ixtabex.testing.AppStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

    @After
    public void stopBackend() {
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
}

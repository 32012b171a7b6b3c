package com.ixtabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.provider.FirebaseInitProvider;
import com.ixtabex.backend.Backend;
import com.ixtabex.testing.InMemoryAndroidKeyStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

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
     * MainActivity launched from the launcher intent, with the backend stand-in on the port that
     * configs.json names: it injects, loads the startup data and shows the home screen. The texts
     * on the screen are printed.
     */
    @Test
    public void mainActivityShowsTheHomeScreen() throws Exception {
        InMemoryAndroidKeyStore.install();
        // As the device does at process start, before any activity: the manifest's Firebase init provider.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.ixtabex.mobile.firebaseinitprovider");
        Backend.start(8080);
        Application app = ApplicationProvider.getApplicationContext();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);

        assertFalse(activity.isFinishing());
        List<String> texts = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        System.out.println("First screen: " + activity.getSupportFragmentManager().getFragments() + " " + texts);
        Fragment home = activity.getSupportFragmentManager().findFragmentById(com.ixtabex.mobile.R.id.content_frame);
        assertTrue(home instanceof com.ixtabex.home.view.HomeScreenFragment);
        View bookAFlight = home.requireView().findViewById(com.ixtabex.mobile.R.id.home_screen_book_a_flight_button);
        assertEquals(View.VISIBLE, bookAFlight.getVisibility());
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}

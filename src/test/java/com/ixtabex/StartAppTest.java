package com.ixtabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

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
}

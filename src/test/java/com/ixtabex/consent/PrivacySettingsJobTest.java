package com.ixtabex.consent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.widget.ListView;

import androidx.test.core.app.ApplicationProvider;

import com.ixtabex.MainActivity;
import com.ixtabex.backend.Backend;
import com.ixtabex.core.utils.analytics.OneTrustCategory;
import com.ixtabex.home.utils.onetrust.OneTrustManager;
import com.ixtabex.home.view.HomeScreenFragment;
import com.ixtabex.mobile.R;
import com.ixtabex.testing.AppStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

/**
 * Privacy settings: after the consent given at start, the drawer's Privacy settings opens the
 * consent SDK's preference centre over home; rejecting all withdraws the performance consent and
 * the drawer drops Suggest improvements, which needs it.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacySettingsJobTest {

    private final Application app = ApplicationProvider.getApplicationContext();

    @After
    public void tearDown() {
        Backend.stop();
    }

    private static List<String> drawerNames(MainActivity activity) {
        return activity.getMenuItems().stream().map(item -> item.getName()).collect(Collectors.toList());
    }

    @Test
    public void rejectingAllInThePreferenceCentreRemovesSuggestImprovements() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity activity = AppStart.launch();
        ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.idle();
        String suggest = activity.getString(R.string.suggest_improvements);
        assertTrue(drawerNames(activity).contains(suggest));

        ListView drawer = activity.findViewById(R.id.left_drawer);
        int privacy = drawerNames(activity).indexOf(activity.getString(R.string.privacy_settings));
        drawer.performItemClick(null, drawer.getHeaderViewsCount() + privacy, privacy);
        AppStart.idle();
        AlertDialog centre = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(centre.isShowing());
        assertEquals("Privacy preferences", shadowOf(centre).getTitle().toString());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof HomeScreenFragment);

        centre.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppStart.idle();

        assertFalse(OneTrustManager.getOneTrustState(OneTrustCategory.Performance.INSTANCE));
        assertFalse(drawerNames(activity).contains(suggest));
        assertTrue(drawerNames(activity).contains(activity.getString(R.string.privacy_settings)));
    }
}

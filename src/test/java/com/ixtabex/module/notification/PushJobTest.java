package com.ixtabex.module.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.permission.PermissionRationaleDialogFragment;

import com.ixtabex.MainActivity;
import com.ixtabex.backend.Backend;
import com.ixtabex.mobile.R;
import com.ixtabex.module.envsettings.domain.model.EnvSettingsListItem;
import com.salesforce.marketingcloud.MarketingCloudSdk;
import com.ixtabex.testing.AppStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import java.util.List;

/**
 * Push: Salesforce notifications switched on in the environment screen; the app started
 * over asks, with its rationale first, for the notification permission; once granted, push is on
 * and the app asks Firebase Messaging for the device's token, which fails here (no Google Play
 * services, no Firebase Installations service), so no token reaches Marketing Cloud.
 */
@RunWith(RobolectricTestRunner.class)
public class PushJobTest {

    @After
    public void stopBackend() {
        Backend.stop();
    }

    @Test
    public void notificationsOnAskThePermissionThenTheTokenOfFirebaseMessaging() throws Exception {
        MainActivity activity = AppStart.launch();
        ListView drawer = activity.findViewById(R.id.left_drawer);
        int setting = activity.getMenuItems().indexOf(activity.getMenuItems().stream()
                .filter(item -> activity.getString(R.string.setting).equals(item.getName())).findFirst().get());
        drawer.performItemClick(null, drawer.getHeaderViewsCount() + setting, setting);
        AppStart.idle();
        current(activity).requireView().findViewById(R.id.env_settings_label).performClick();
        AppStart.idle();
        RecyclerView list = current(activity).requireView().findViewById(R.id.recycler_view);
        row(list, "enableSalesForceNotifications").findViewById(R.id.feature_toggle_enabled).performClick();
        AppStart.idle();
        shadowOf(activity).clickMenuItem(R.id.action_save);
        AppStart.idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.idle();

        Intent restart = shadowOf(activity).getNextStartedActivity();
        MainActivity again = AppStart.launch(restart);
        ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS);
        // The consent banner comes first; the start goes on once the user answers it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        for (int i = 0; i < 1200 && !rationaleShown(again); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        AlertDialog rationale = (AlertDialog) ((DialogFragment) again.getSupportFragmentManager().findFragmentByTag("Dialog")).getDialog();
        assertEquals(again.getString(R.string.home_page_upcoming_trips_notification_permission_title),
                shadowOf(rationale).getTitle().toString());
        // The user goes on and allows notifications in the system's dialog (the host's part).
        shadowOf(again.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Firebase Messaging is asked for the token and cannot get one here (its answer comes on its own threads).
        for (int i = 0; i < 1200 && ShadowLog.getLogsForTag("FirebaseMessaging").stream().noneMatch(item -> item.msg.contains("token")); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(ShadowLog.getLogsForTag("FirebaseMessaging").stream().anyMatch(item -> item.msg.contains("token")));
        MarketingCloudSdk.requestSdk(sdk -> {
            assertTrue(sdk.getPushMessageManager().isPushEnabled());
            assertNull(sdk.getPushMessageManager().getPushToken());
        });
    }

    private static boolean rationaleShown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentByTag("Dialog") instanceof PermissionRationaleDialogFragment;
    }

    private static Fragment current(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** The row of the item with the name, laid out on the screen. */
    private static View row(RecyclerView list, String name) {
        List<?> items = ((ListAdapter<?, ?>) list.getAdapter()).getCurrentList();
        int position = -1;
        for (int i = 0; i < items.size(); i++) {
            if (name.equals(((EnvSettingsListItem) items.get(i)).getName())) {
                position = i;
            }
        }
        assertTrue("a row for " + name, position >= 0);
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        assertEquals(name, ((TextView) row.findViewById(R.id.feature_toggle_name)).getText().toString());
        return row;
    }
}

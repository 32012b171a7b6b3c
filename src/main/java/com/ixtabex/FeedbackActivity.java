/*
 * Hosts a feedback form from the Lorrovia SDK. onCreate sets up the toolbar, builds font settings
 * from the app's dimension resources and passes them on as a theme, then requests the form for the
 * id in the launching intent. When a form view is delivered through a(c_2), its fragment is placed
 * in the content frame, and a() shows a server-error snackbar and closes the screen. While the
 * screen is resumed, two local broadcast receivers handle a close action and a redirect-to-store
 * action.
 */
package com.ixtabex;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixtabex.core.utils.StringUtils;
import com.ixtabex.core.view.SnackbarHelper;
import com.ixtabex.mobile.R;
import com.lorrovia.sdk.ubform.k0;
import com.lorrovia.sdk.ubform.m;
import com.lorrovia.sdk.ubform.sdk.form.c_2;
import com.lorrovia.sdk.ubform.sdk.form.model.UbFonts;
import com.lorrovia.sdk.ubform.sdk.form.model.a_2;

/**
 * Hosts the Lorrovia feedback form.
 */
public class FeedbackActivity extends AppCompatActivity implements k0 {

    /**
     * Adds the fragment from the given form view, with no tag, to the content frame of the
     * feedback_activity layout and commits the transaction.
     */
    @Override
    public void a(c_2 feedbackView) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(com.ixtabex.mobile.R.id.feedback_activity_content_frame, feedbackView.getFragment(), null);
        fragmentTransaction.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback_activity);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.suggest_improvements_title);
        getDelegate().setSupportActionBar(toolbar);

        // getDimension returns pixels, and dividing by the screen density turns the size back into
        // density-independent units. The int cast below then drops any fraction: 42 px at density
        // 3.0 gives 14, while 40 px at density 3.0 gives 13.33 and then 13.
        final float T5_font_size = getResources().getDimension(R.dimen.T5_font_size) / getResources().getDisplayMetrics().density;
        final float T6_font_size = getResources().getDimension(R.dimen.T6_font_size) / getResources().getDisplayMetrics().density;
        final float T7_font_size = getResources().getDimension(R.dimen.T7_font_size) / getResources().getDisplayMetrics().density;
        UbFonts ubFonts = new UbFonts(
                R.font.diodrum_medium,
                true,
                (int) T5_font_size,
                (int) T6_font_size,
                (int) T7_font_size);

        a_2 theme = new a_2(
                ubFonts,
                null);
        m.b.a(theme);
        // The form id comes from the launching intent extra "LorroviaId"; this activity is passed
        // as the callback for the form result.
        m.b.a(getIntent().getStringExtra("LorroviaId"), null, this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(closeFormReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(redirectToStoreReceiver);
    }

    /**
     * Receivers are registered here and removed in onPause, so close and store broadcasts are
     * acted on only while this screen is in the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        LocalBroadcastManager.getInstance(this).registerReceiver(closeFormReceiver, new IntentFilter("com.lorrovia.closeForm"));
        LocalBroadcastManager.getInstance(this).registerReceiver(redirectToStoreReceiver, new IntentFilter("com.lorrovia.redirectToPlayStore"));
    }

    // Closes the screen when the form asks to be closed.
    private BroadcastReceiver closeFormReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    // Opens the app's store page, falling back to the web page when no store app is available.
    private BroadcastReceiver redirectToStoreReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The store link is built from the package name of this app, so it opens the page of
            // the running app.
            final String appPackageName = getPackageName();
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
            }
        }
    };

    /**
     * Shows a server-error snackbar on the root view, then closes the screen.
     */
    @Override
    public void a() {
        SnackbarHelper.show(StringUtils.getRootView(this),
                R.string.message_server_error);
        finish();
    }

    @Override
    public void a(String s) {

    }
}

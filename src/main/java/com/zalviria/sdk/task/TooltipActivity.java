/*
 * Shows a tooltip view whose collaborators are injected from SdkRegistry, and finishes at once if
 * no registry exists. A main-thread handler runs an auto-dismiss task after ten seconds, unless
 * back is pressed first, which cancels it. Pause and resume toggle SDK screen visibility. Pause
 * also tells an optional presence tracker and the web bridge that the tooltip has disappeared.
 */
package com.zalviria.sdk.task;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.zalviria.sdk.ActivityRegistry;
import com.zalviria.sdk.AppInfo;
import com.zalviria.sdk.AppSettings;
import com.zalviria.sdk.ContextProvider;
import com.zalviria.sdk.OverlayManager;
import com.zalviria.sdk.Preferences;
import com.zalviria.sdk.ScreenMetrics;
import com.zalviria.sdk.browser.BrowserController;
import com.zalviria.sdk.coordinator.SdkRegistry;
import com.zalviria.sdk.log.Logger;

public class TooltipActivity extends Activity {

    AppSettings displayUtils;
    ScreenMetrics screenMetrics;
    ContextProvider overlayProvider;
    AppInfo layoutHelper;
    TooltipState tooltipState;
    BrowserController webBridge;
    Logger logger;
    Preferences settings;

    /**
     * Taken from tooltipState in onCreate and may stay null, so each use is null-checked.
     */
    private PresenceTracker presenceTracker;
    private Handler handler;
    private Runnable autoDismissTask;
    TooltipView tooltipView;

    private View.OnTouchListener touchListener = new TooltipTouchListener(this);

    @Override
    public void onBackPressed() {
        // Removes the pending auto-dismiss task before closing, so it does not run against a
        // tooltip that is already being dismissed.
        handler.removeCallbacks(autoDismissTask);

        screenMetrics.onTooltipClosed();
        tooltipView.dismiss(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final ActivityRegistry currentInstance =
                SdkRegistry.activityRegistry;
        if (currentInstance == null) {
            finish();

            return;
        }
        currentInstance.inject(this);

        if (tooltipState != null) {
            this.presenceTracker = tooltipState.presenceTracker;
        }

        tooltipView = new TooltipView(this, settings, displayUtils,
                screenMetrics, layoutHelper);
        setContentView(tooltipView);

        // Pairs with screenMetrics.onTooltipClosed in onBackPressed.
        screenMetrics.onTooltipShown();

        tooltipView.setOnTouchListener(touchListener);

        // The handler uses the main looper, and AutoDismissTask is posted with a 10000 ms delay,
        // so it runs after 10 seconds unless onBackPressed removes it first.
        handler = new Handler(Looper.getMainLooper());
        autoDismissTask = new AutoDismissTask(this);
        handler.postDelayed(autoDismissTask, 10000L);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();

        OverlayManager overlayManager =
                (OverlayManager) overlayProvider.get();
        overlayManager.setSdkScreenVisible(false);

        if (presenceTracker != null) {
            presenceTracker.onTooltipHidden();
        }

        // Runs a JavaScript function through the web bridge to signal that the tooltip has
        // disappeared. This happens on every pause, not only on dismissal.
        webBridge.loadUrl(
                "javascript:UZ.bridge.sdk.on_tooltip_disappear()");
    }

    @Override
    protected void onResume() {
        super.onResume();

        OverlayManager overlayManager =
                (OverlayManager) overlayProvider.get();
        overlayManager.setSdkScreenVisible(true);

        tooltipView.resume();
    }

    @Override
    protected void onStart() {
        super.onStart();

        logger.info("TooltipActivity", "L02E006",
                "Presenting tooltip...");
    }

    @Override
    protected void onStop() {
        super.onStop();

        logger.info("TooltipActivity", "L02E007",
                "Dismissing tooltip...");
    }

}

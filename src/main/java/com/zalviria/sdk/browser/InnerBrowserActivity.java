/*
 * Shows an in-app web browser full screen inside a transparent root layout. Its collaborators come
 * from the SDK registry in onCreate. onCreate registers this instance's LifecycleCallback with the
 * shared BrowserState and its StateListener with the BrowserController, and finish and onDestroy
 * clear them again. While visible, the activity observes the ConnectivityMonitor: it shows the
 * loader while connecting, reloads when the connection comes back, and raises an alert when there
 * is none. Overlay attachment and the browser-visible flag follow recordView and the recording
 * preference across onStart, onResume and onPause.
 */
package com.zalviria.sdk.browser;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.LinearInterpolator;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalviria.sdk.ActivityRegistry;
import com.zalviria.sdk.AlertDialogHelper;
import com.zalviria.sdk.ContextProvider;
import com.zalviria.sdk.OverlayManager;
import com.zalviria.sdk.Preferences;
import com.zalviria.sdk.connectivity.ConnectivityBroadcast;
import com.zalviria.sdk.connectivity.ConnectivityMonitor;
import com.zalviria.sdk.coordinator.SdkRegistry;
import com.zalviria.sdk.coordinator.StaticLoader;
import com.zalviria.sdk.log.Logger;

import java.util.Observable;
import java.util.Observer;

public class InnerBrowserActivity extends Activity implements Observer
{
   /**
    * Fields without modifiers are filled by registry.inject(this) in onCreate. If the registry was
    * absent they stay null, which is why onStop null-checks logger and connectivityMonitor.
    */
   BrowserController webBrowser;
   ContextProvider webViewProvider;
   AlertDialogHelper alertDialogs;

   Logger logger;
   Preferences preferences;
   ConnectivityMonitor connectivityMonitor;
   StaticLoader staticLoader;
   BrowserState browserState;
   /**
    * Set from the "RecordView" extra. When true, onResume attaches the overlay and onStart/onPause
    * leave the browser-visible flag alone.
    */
   private boolean recordView = false;

   /**
    * Received together with a fullscreen view and told in hideCustomView when that view goes away.
    */
   WebChromeClient.CustomViewCallback customViewCallback;

   /**
    * Non-null exactly while a fullscreen video view added by showVideoFullScreen is on screen;
    * onBackPressed checks it first.
    */
   private View customView = null;
   private RelativeLayout rootLayout;
   /**
    * One instance per activity, so finish can compare by identity with what BrowserState currently
    * holds.
    */
   private LifecycleCallback lifecycleCallback = new LifecycleCallback(this);
   private StateListener stateListener = new StateListener(this);

   @SuppressWarnings ("deprecation")
   final void hideCustomView()
   {
      // remove the full screen view added by showVideoFullScreen
      if (customView != null)
      {
         // Removes the view from the content parent that addContentView put it in.
         final ViewGroup parent = (ViewGroup)customView.getParent();
         parent.removeView(customView);
         customView = null;
      }

      if (customViewCallback != null)
      {
         // Both steps null their field afterwards, so a repeated call does nothing.
         customViewCallback.onCustomViewHidden();
         customViewCallback = null;
      }
   }

   public final void showRetryAlert()
   {
      logger.warning(LOG_TAG, "L09E005", "Request timeout. Showing retry alert");
      alertDialogs.showRetryAlert(this, new RetryCallback(this), new CancelCallback(this));
   }

   @Override
   public void finish()
   {
      super.finish();

      // Clears the shared callback only if it is still this instance's. A browser activity created
      // later may have registered its own, and that one must stay hooked.
      if (browserState != null && this.lifecycleCallback == browserState.getLifecycleCallback())
      {
         browserState.setLifecycleCallback((LifecycleCallback)null);
      }
      // Zero resources turn off the exit transition animation.
      overridePendingTransition(0, 0);
   }

   @Override
   public void onBackPressed()
   {
      // Back presses peel layers in order: fullscreen video first, then the static loader, and
      // only then the leave-confirmation alert.
      if (customView != null)
      {
         hideCustomView();
      }
      else
      {
         if (staticLoader.isShowing())
         {
            staticLoader.setShowing(false);
         }
         else
         {
            alertDialogs.showBackAlert(this, new BackCallback(this));
         }
      }
   }

   @SuppressLint ("NewApi")
   @Override
   protected void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);

      ActivityRegistry registry = SdkRegistry.component;
      if (registry == null)
      {
         // cannot continue without registry
         finish();
         return;
      }
      registry.inject(this);

      // Must follow inject because browserState is an injected field.
      browserState.setLifecycleCallback(lifecycleCallback);

      // Android requires requestFeature before setContentView, so this precedes building the
      // layout. The action bar is then hidden, and a failure there is only logged.
      getWindow().requestFeature(Window.FEATURE_ACTION_BAR);

      try
      {
         if (getActionBar() != null)
         {
            getActionBar().hide();
         }
      }
      catch (Exception e)
      {
         logger.error(LOG_TAG, "Error creating innerbrowser: " + e.getMessage());
      }


      // Captured before webBrowser.init runs. A null WebView means the saved URL is loaded and the
      // fade-in played below.
      final boolean startLoading = (webBrowser.getWebView() == null);
      // The loader is shown unless the intent explicitly passes false.
      final boolean showLoadingScreen = getIntent().getBooleanExtra("show_static_loader", true);

      webBrowser.init(this, showLoadingScreen);
      rootLayout = new RelativeLayout(this);
      FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
      rootLayout.setLayoutParams(layoutParams); // Root View Layout Params.
      rootLayout.setBackgroundColor(Color.TRANSPARENT);
      webBrowser.addTo(rootLayout);
      setContentView(rootLayout);
      if (webBrowser != null)
      {
         webBrowser.setStateListener(stateListener);
      }

      recordView = getIntent().getBooleanExtra("RecordView", false);
      // Defaults to true; false skips loading the saved URL but keeps the fade-in.
      final boolean loadSavedUrl = getIntent().getBooleanExtra("reloadUrl", true);

      if (startLoading)
      {
         final String url = this.browserState.getUrl();
         if (this.browserState != null && url != null && loadSavedUrl)
         {
            webBrowser.loadUrl(url);
         }
         if (rootLayout != null)
         {
            LinearInterpolator interpolator = new LinearInterpolator();
            // Linear fade from transparent to opaque over 400 ms; fillAfter keeps the final opaque
            // state once the animation ends.
            AlphaAnimation alpha = new AlphaAnimation(0.0f, 1.0f);
            alpha.setDuration(400);
            alpha.setFillAfter(true);
            alpha.setInterpolator(interpolator);
            rootLayout.startAnimation(alpha);
         }
      }
   }

   @Override
   protected void onDestroy()
   {
      super.onDestroy();
      if (webBrowser != null)
      {
         // The listener is detached before destroy, so the controller no longer holds this
         // activity.
         webBrowser.setStateListener((StateListener)null);
         webBrowser.destroy();
      }

      customViewCallback = null;

      if (browserState != null)
      {
         browserState.setLifecycleCallback((LifecycleCallback)null);
      }
   }

   @Override
   protected void onPause()
   {
      super.onPause();

      webBrowser.onPause();

      // Detach runs whenever recording is enabled, while onResume attaches only when recordView is
      // also set.
      if (!preferences.isRecordingDisabled())
      {
         ((OverlayManager)webViewProvider.get()).detach(rootLayout);
      }
      if (!recordView)
      {
         ((OverlayManager)webViewProvider.get()).setBrowserVisible(false);
      }
   }

   @Override
   protected void onResume()
   {
      super.onResume();

      webBrowser.onResume();
      // Paired with deleteObserver in onStop; java.util.Observable ignores a second add of the
      // same observer.
      connectivityMonitor.addObserver(this);
      // Seeds the monitor with the live state so the observer can react right after resuming.
      connectivityMonitor.setConnected(ConnectivityBroadcast.isConnected(getApplicationContext()));
      
      if (recordView && !preferences.isRecordingDisabled())
      {
         ((OverlayManager)webViewProvider.get()).attach(rootLayout);
      }
   }

   @Override
   protected void onStart()
   {
      super.onStart();
      logger.info("InnerBrowserActivity", "L02E004", "Presenting inner browser...");

      if (!recordView)
      {
         ((OverlayManager)webViewProvider.get()).setBrowserVisible(true);
      }
   }

   @Override
   public void update(Observable arg0, Object arg1)
   {
      ConnectivityMonitor.ConnectivityStatus status = (ConnectivityMonitor.ConnectivityStatus)arg1;

      if (status == null)
      {
         return;
      }

      // Checked in order: connecting shows the loader, a connected state that changed reloads, a
      // connected state that did not change does nothing, and disconnected shows the alert.
      if (status.isConnecting())
      {
         staticLoader.setShowing(true);
      }
      else if (status.isConnected() && status.hasChanged())
      {
         webBrowser.reload();
      }
      else if (status.isConnected() == false)
      {
         connectivityMonitor.showNoConnectionAlert(this);
      }
   }

   @Override
   protected void onStop()
   {
      super.onStop();

      if (logger != null)
      {
         logger.info("InnerBrowserActivity", "L02E005", "Dismissing inner browser...");
      }
      if (connectivityMonitor != null)
      {
         connectivityMonitor.deleteObserver(this);
      }
   }

   @SuppressLint ("Override")
   public void showVideoFullScreen(View view)
   {
      // A null view is ignored; otherwise the view is layered over the root layout, filling the
      // window, until hideCustomView removes it.
      if (view != null)
      {
         customView = view;
         addContentView(customView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
         customView.invalidate();
      }
   }

   private static final String LOG_TAG = "InnerBrowserActivity";
}

/*
 * Hosts the permission checklist screen. onCreate listens for a dismiss broadcast, injects
 * collaborators, builds the adapter and ChecklistView, and hands view and activity to
 * ChecklistFlow before prepare, start and setPermissionCallback. Back presses, pause and resume
 * are forwarded to the flow's current state, and permissions are rechecked on resume and after
 * every permission result.
 */
package com.zalviria.sdk.checklist;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zalviria.sdk.ActivityRegistry;
import com.zalviria.sdk.AppInfo;
import com.zalviria.sdk.AppSettings;
import com.zalviria.sdk.ContextProvider;
import com.zalviria.sdk.PermissionRequester;
import com.zalviria.sdk.Preferences;
import com.zalviria.sdk.coordinator.SdkRegistry;
import com.zalviria.sdk.template.ChecklistView;

import java.util.ArrayList;
import java.util.List;

public class CheckListActivity extends Activity implements PermissionCallback
{
   /**
    * Injected by registry.inject in onCreate.
    */
   AppInfo appContext;
   AppSettings appInfo;
   Preferences settings;
   ContextProvider appLifecycle;
   ChecklistFlow checklistFlow;

   PermissionRequester permissionRequester;

   private ChecklistAdapter checklistAdapter;
   private BroadcastReceiver dismissReceiver;
   ChecklistView checklistView;

   @Override
   public final void requestPermissions(boolean requestAudio, boolean requestVideo)
   {
      // Builds the runtime permission list: video adds CAMERA, then audio adds RECORD_AUDIO. For
      // example, (true, true) gives [CAMERA, RECORD_AUDIO], and (false, false) passes an empty
      // array.
      List<String> permissions = new ArrayList<String>();

      if (requestVideo)
      {
         permissions.add(Manifest.permission.CAMERA);
      }

      if (requestAudio)
      {
         permissions.add(Manifest.permission.RECORD_AUDIO);
      }
      String[] nativePermissions = permissions.toArray(new String[0]);
      permissionRequester.request(nativePermissions, this);
   }

   @Override
   public void onBackPressed()
   {
      // Does not call super, so back navigation is left to the checklist and never finishes the
      // activity by itself.
      checklistFlow.getState().getNavigation().goBack();
   }

   @Override
   public void onConfigurationChanged(Configuration newConfig)
   {
      super.onConfigurationChanged(newConfig);
      if (checklistView != null)
      {
         // Posts an InterceptState task to the UI thread once the view exists.
         runOnUiThread(new InterceptState(this));
      }
   }

   @Override
   protected void onCreate(final Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
      IntentFilter intentFilter = new IntentFilter();
      intentFilter.addAction("com.zalviria.surveyapp.CHECKLIST_DISMISS");
      dismissReceiver = new DismissReceiver(this);
      // Registered on the application context before the registry check, so it exists even if
      // finish() follows. onDestroy unregisters it from the same context.
      this.getApplicationContext().registerReceiver(dismissReceiver, intentFilter);

      ActivityRegistry registry = SdkRegistry.component;
      if (registry == null)
      {
         // cannot continue without registry
         this.finish();
         return;
      }
      registry.inject(this);

      // Uses the injected settings, so it must come after inject.
      checklistAdapter = new ChecklistAdapter(settings);
      checklistView = new ChecklistView(this, checklistAdapter, appInfo, appContext);

      checklistFlow.setView(checklistView);
      checklistFlow.setActivity(this);
      // prepare precedes start, and the permission callback is only set after start.
      checklistFlow.prepare();
      checklistFlow.start();
      checklistFlow.setPermissionCallback((PermissionCallback)this);

      addContentView(checklistView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
   }

   @Override
   protected void onDestroy()
   {
      super.onDestroy();

      if (dismissReceiver != null)
      {
         this.getApplicationContext().unregisterReceiver(dismissReceiver);
         dismissReceiver = null;
      }

      // Closes the app only when the package name matches, ignoring case.
      if ((appContext != null) && appContext.getAppPackage().equalsIgnoreCase("com.zalviria.uzapp"))
      {
         AppInfo.closeApp(this);
      }
   }

   @Override
   protected void onPause()
   {
      super.onPause();
      // The state can be null, so pause is skipped then; onResume does the same for resume.
      final ChecklistState state = checklistFlow.getState();
      if (state != null)
      {
         state.pause();
      }
   }

   @Override
   public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
   {
      // The request code and grant results are ignored; the flow rechecks permissions itself.
      checklistFlow.checkPermissions();
   }

   @Override
   protected void onResume()
   {
      super.onResume();

      checklistFlow.checkPermissions();

      final ChecklistState state = checklistFlow.getState();
      if (state != null)
      {
         state.resume();
      }
   }
}

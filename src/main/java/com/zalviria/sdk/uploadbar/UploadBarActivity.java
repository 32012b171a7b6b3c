/*
 * Shows the upload bar in its own activity. In onCreate it listens for the lost-data broadcast,
 * registers itself with the SDK activity registry, builds a data provider, a checklist adapter and
 * a presenter, and creates settings, app info and the state manager if they are still unset. The
 * state manager then sets up the view, which becomes its listener. Back presses and configuration
 * changes go to that view, and onDestroy undoes the receiver registration.
 */
package com.zalviria.sdk.uploadbar;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.zalviria.sdk.ActivityRegistry;
import com.zalviria.sdk.AppInfo;
import com.zalviria.sdk.SdkSettings;
import com.zalviria.sdk.SurveyData;
import com.zalviria.sdk.checklist.ChecklistAdapter;
import com.zalviria.sdk.coordinator.SdkRegistry;

public class UploadBarActivity extends Activity {
    UploadBarView uploadBar = null;
    SurveyStateManager stateManager;
    SurveyData surveyData;
    SdkSettings settings;
    AppInfo appInfo;
    private BroadcastReceiver lostDataReceiver;

    @Override
    public void onBackPressed() {
        // Super is not called, so Back only dismisses the bar; the null check covers a press
        // before onCreate has built the view.
        if(uploadBar != null){
            uploadBar.dismiss();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if(uploadBar != null){
            // The refresh is posted with runOnUiThread and runs only once the view exists.
            runOnUiThread(new UploadBarRefresher(this));
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.zalviria.surveyapp.LOST_DATA");
        lostDataReceiver = new LostDataReceiver(this);
        // The receiver is registered on the application context, so onDestroy must unregister it
        // on that same context.
        getApplicationContext().registerReceiver(lostDataReceiver, filter);


        ActivityRegistry activityRegistry = SdkRegistry.activityRegistry;
        if (activityRegistry != null) {
            activityRegistry.register(this);
        }
        //instantiate objects
        UploadDataProvider dataProvider = new UploadDataProvider(surveyData);
        ChecklistAdapter checklistAdapter = new ChecklistAdapter(surveyData);
        UploadBarPresenter presenter = new UploadBarPresenter(this, dataProvider, checklistAdapter);
        // Settings and app info are created only when still null, so values assigned before
        // onCreate are kept.
        if(settings == null) {
            settings = new SdkSettings(getApplicationContext());
        }
        if(appInfo == null) {
            appInfo = new AppInfo(getApplicationContext());
        }
        // Only the com.zalviria.uzapp package, compared ignoring case, gets the presenter's status
        // bar color; other host apps keep their own window flags.
        if(appInfo.getPackageName().equalsIgnoreCase("com.zalviria.uzapp")) {
            final int color = presenter.statusBarColor();
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }


        if(stateManager == null) {
            stateManager = new SurveyStateManager();
        }

        // Check if we have a state or were started for lost data
        if((getIntent().getExtras() != null && getIntent().getExtras().containsKey("LostData")) || stateManager.getState() == null) {
            // Send LOST_DATA Event
            stateManager.setState(StateEvent.LOST_DATA);
        }


        // The view reads upload data from the state manager, so the lost-data check must come
        // first. After setListener, the current state is set again so the new listener receives
        // it, and then the view fills the window.
        uploadBar = new UploadBarView(this, stateManager.getUploadData(), presenter, settings, appInfo);
        // Register Views to actions
        stateManager.setListener(uploadBar);

        // Set state
        stateManager.setState(stateManager.getState());

        this.addContentView(uploadBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, the application context would keep holding the receiver and, through it,
        // this activity.
        getApplicationContext().unregisterReceiver(lostDataReceiver);
        //clean resources when activity destroyed
        if(appInfo.getPackageName().equalsIgnoreCase("com.zalviria.uzapp")) {
            // Cleanup uses the same package check as the status bar setup in onCreate.
            AppInfo.cleanUp(this);
        }

    }
}

package com.ixtabex.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixtabex.MainActivity;
import com.ixtabex.backend.Backend;
import com.ixtabex.mobile.R;
import com.ixtabex.testing.AppStart;
import com.lorrovia.sdk.ubform.net.FeedbackResubmissionService;
import com.lorrovia.sdk.ubform.sdk.form.FeedbackFormFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

/**
 * Feedback: with the performance consent given at start, the drawer's Suggest improvements opens
 * FeedbackActivity with the feedback form; a rating and a comment submitted go to the feedback host,
 * which keeps them, and the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackJobTest {

    private final Application app = ApplicationProvider.getApplicationContext();

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void suggestImprovementsFormIsSubmittedAndTheScreenCloses() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = AppStart.launch();
        ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.idle();
        shadowOf(main).clearNextStartedActivities();

        ListView drawer = main.findViewById(R.id.left_drawer);
        int suggest = main.getMenuItems().indexOf(main.getMenuItems().stream()
                .filter(item -> main.getString(R.string.suggest_improvements).equals(item.getName())).findFirst().get());
        drawer.performItemClick(null, drawer.getHeaderViewsCount() + suggest, suggest);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), started.getComponent().getClassName());

        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, started).setup().get();
        AppStart.idle();
        Fragment form = feedback.getSupportFragmentManager().findFragmentById(R.id.feedback_activity_content_frame);
        assertTrue(form instanceof FeedbackFormFragment);
        ViewGroup formView = (ViewGroup) form.requireView();
        RatingBar rating = (RatingBar) formView.getChildAt(1);
        EditText comment = (EditText) formView.getChildAt(2);
        Button submit = (Button) formView.getChildAt(3);
        assertFalse(submit.isEnabled());
        rating.setRating(4f);
        comment.setText("Boarding pass came up fast");
        assertTrue(submit.isEnabled());
        submit.performClick();
        for (int i = 0; i < 1200 && !feedback.isFinishing(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(feedback.isFinishing());
        URL answers = new URL("http://127.0.0.1:8080/lorrovia/v1/forms/" + form.requireArguments().getString("formId") + "/feedback");
        try (InputStream in = answers.openStream()) {
            JsonObject kept = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonArray()
                    .get(0).getAsJsonObject();
            assertEquals(4, kept.get("rating").getAsInt());
            assertEquals("Boarding pass came up fast", kept.get("comment").getAsString());
        }
    }

    /** Feedback submitted while the feedback host cannot be reached is sent once when the network comes back. */
    @Test
    public void feedbackSubmittedOfflineIsSentOnceWhenTheNetworkIsBack() throws Exception {
        MainActivity main = AppStart.launch();
        ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.idle();
        shadowOf(main).clearNextStartedActivities();
        ListView drawer = main.findViewById(R.id.left_drawer);
        int suggest = main.getMenuItems().indexOf(main.getMenuItems().stream()
                .filter(item -> main.getString(R.string.suggest_improvements).equals(item.getName())).findFirst().get());
        drawer.performItemClick(null, drawer.getHeaderViewsCount() + suggest, suggest);
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        AppStart.idle();
        Fragment form = feedback.getSupportFragmentManager().findFragmentById(R.id.feedback_activity_content_frame);
        String formId = form.requireArguments().getString("formId");
        int before = kept(formId);
        ViewGroup formView = (ViewGroup) form.requireView();
        ((RatingBar) formView.getChildAt(1)).setRating(4f);
        ((EditText) formView.getChildAt(2)).setText("Boarding pass came up fast");

        Backend.stop();
        shadowOf(app).clearStartedServices();
        formView.getChildAt(3).performClick();
        Intent resubmission = null;
        for (int i = 0; i < 1200 && resubmission == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            resubmission = shadowOf(app).getNextStartedService();
        }
        Backend.start(Backend.DEFAULT_PORT);
        Robolectric.buildService(FeedbackResubmissionService.class, resubmission).create().startCommand(0, 1);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        for (int i = 0; i < 1200 && kept(formId) == before; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Thread.sleep(1000);
        assertEquals(before + 1, kept(formId));
    }

    /** The number of answers the feedback host keeps for the form. */
    private static int kept(String formId) throws Exception {
        URL answers = new URL("http://127.0.0.1:8080/lorrovia/v1/forms/" + formId + "/feedback");
        try (InputStream in = answers.openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonArray().size();
        }
    }
}

package com.ixtabex.testing;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.provider.FirebaseInitProvider;
import com.ixtabex.MainActivity;
import com.ixtabex.backend.Backend;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Starts the app as the device does for the tests that go through its screens: the device's key
 * store, Firebase's and Picasso's providers from the manifest, the backend stand-in on the port that configs.json names
 * (with the sign-in service's, whose certificate the device trusts),
 * then MainActivity from the launcher intent (or the given intent), with its startup work run.
 * Call {@link Backend#stop()} after the test.
 */
public final class AppStart {

    static {
        // The user agent a device's runtime sets, which the MobileFirst client extends.
        System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15)");
    }

    private static ActivityController<MainActivity> controller;

    private AppStart() {
    }

    /** The started MainActivity's controller, through which a test hands it a link (the system's part). */
    public static ActivityController<MainActivity> controller() {
        return controller;
    }

    public static MainActivity launch() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        return launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    public static MainActivity launch(Intent intent) throws Exception {
        InMemoryAndroidKeyStore.install();
        AndroidOpenSsl.install();
        // The device's id (Settings.Secure.ANDROID_ID), which the MobileFirst client keys its stored settings with.
        android.provider.Settings.Secure.putString(ApplicationProvider.getApplicationContext().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "6b1f0c2a9d3e4f50");
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.ixtabex.mobile.firebaseinitprovider");
        Robolectric.setupContentProvider(PicassoProvider.class, "com.ixtabex.mobile.com.squareup.picasso");
        Backend.start(8080);
        // The device trusts the sign-in service's certificate (a stand-in's, self-signed).
        System.setProperty("javax.net.ssl.trustStore", System.getProperty("ixtabex.signin.truststore"));
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        idle();
        return controller.get();
    }

    /** Runs what the main looper has queued for the next two seconds (startup work, network replies). */
    public static void idle() {
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    /** The texts that the visible views under the given one show, in order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}

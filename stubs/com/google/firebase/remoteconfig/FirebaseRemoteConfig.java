// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry
// serves. An in-memory config whose values are the in-app defaults, read from an XML resource
// (<defaultsMap><entry><key/><value/></entry>...</defaultsMap>). There is no Remote Config
// server here: a fetch brings no values, so activation has nothing to activate, and real-time
// listeners are told that updates are unavailable.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class FirebaseRemoteConfig {

    public static final String DEFAULT_VALUE_FOR_STRING = "";
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;

    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public synchronized Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /**
     * Replaces the defaults with the entries of the XML resource, read through the resources of
     * the default FirebaseApp's application.
     */
    public Task<Void> setDefaultsAsync(int resourceId) {
        Context context = FirebaseApp.getInstance().getApplicationContext();
        Map<String, String> parsed = new HashMap<>();
        try (XmlResourceParser parser = context.getResources().getXml(resourceId)) {
            String tag = null;
            StringBuilder key = null;
            StringBuilder value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                    if ("entry".equals(tag)) {
                        key = null;
                        value = null;
                    } else if ("key".equals(tag)) {
                        key = new StringBuilder();
                    } else if ("value".equals(tag)) {
                        value = new StringBuilder();
                    }
                } else if (event == XmlPullParser.TEXT) {
                    if ("key".equals(tag) && key != null) {
                        key.append(parser.getText());
                    } else if ("value".equals(tag) && value != null) {
                        value.append(parser.getText());
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null && value != null) {
                        parsed.put(key.toString().trim(), value.toString());
                    }
                    tag = null;
                }
            }
        } catch (XmlPullParserException | IOException e) {
            return Tasks.forException(e);
        }
        synchronized (this) {
            defaults.clear();
            defaults.putAll(parsed);
        }
        return Tasks.forResult(null);
    }

    /**
     * Fetches, then activates. The fetch brings nothing here, so this is the result of activate.
     */
    public Task<Boolean> fetchAndActivate() {
        return activate();
    }

    /**
     * True when fetched values were made the active ones. Nothing is ever fetched here, so the
     * active values stay the defaults and the result is false.
     */
    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }

    /**
     * There is no real-time update service to listen to: the listener is told so on the main
     * thread.
     */
    public void addOnConfigUpdateListener(final ConfigUpdateListener listener) {
        mainHandler.post(() -> listener.onError(new FirebaseRemoteConfigException(
                "No real-time Remote Config service is available",
                FirebaseRemoteConfigException.Code.CONFIG_UPDATE_UNAVAILABLE)));
    }

    public synchronized String getString(String key) {
        String value = defaults.get(key);
        return value != null ? value : DEFAULT_VALUE_FOR_STRING;
    }

    /**
     * "1", "true", "t", "yes", "y" and "on" read as true (any case); any other or no value as
     * false.
     */
    public synchronized boolean getBoolean(String key) {
        String value = defaults.get(key);
        if (value == null) {
            return DEFAULT_VALUE_FOR_BOOLEAN;
        }
        switch (value.trim().toLowerCase(Locale.ROOT)) {
            case "1": case "true": case "t": case "yes": case "y": case "on":
                return true;
            default:
                return false;
        }
    }
}

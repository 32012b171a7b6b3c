// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry
// serves. An in-memory config: the in-app defaults, read from an XML resource
// (<defaultsMap><entry><key/><value/></entry>...</defaultsMap>), under the values last fetched
// and activated. A fetch posts to the Remote Config service at the host that the app's settings
// name (firebaseRemoteConfigHost of res/raw/configs.json, on this machine) the project's fetch
// request, and keeps the template entries it answers (none for NO_TEMPLATE); activate makes them
// the active values. There is no real-time update service: its listeners are told so.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.ixtabex.ConfigsProvider;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class FirebaseRemoteConfig {

    public static final String DEFAULT_VALUE_FOR_STRING = "";
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;

    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();
    /** Entries of the last fetch, null when none is waiting for activation. */
    private Map<String, String> fetched;
    private final Map<String, String> active = new HashMap<>();
    private final Executor network = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "firebase-remoteconfig");
        thread.setDaemon(true);
        return thread;
    });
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
     * Fetches, then activates the fetched values; fails when the fetch fails.
     */
    public Task<Boolean> fetchAndActivate() {
        return fetch().onSuccessTask(ignored -> activate());
    }

    /**
     * Posts the fetch request of the default FirebaseApp's project to the Remote Config host, on
     * a background thread, and keeps the entries of the answer for activation.
     */
    private Task<Void> fetch() {
        FirebaseApp app = FirebaseApp.getInstance();
        FirebaseOptions options = app.getOptions();
        Context context = app.getApplicationContext();
        String host = ConfigsProvider.getConfigs().getSettings().getFirebaseRemoteConfigHost();
        TaskCompletionSource<Void> result = new TaskCompletionSource<>();
        network.execute(() -> {
            try {
                JSONObject request = new JSONObject()
                        .put("appId", options.getApplicationId())
                        .put("packageName", context.getPackageName())
                        .put("languageCode", Locale.getDefault().toLanguageTag());
                URL url = new URL(host + "v1/projects/" + options.getGcmSenderId() + "/namespaces/firebase:fetch");
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                connection.setRequestProperty("X-Goog-Api-Key", options.getApiKey());
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(request.toString().getBytes(StandardCharsets.UTF_8));
                }
                int status = connection.getResponseCode();
                if (status != HttpURLConnection.HTTP_OK) {
                    throw new IOException("Fetch failed with HTTP status " + status);
                }
                JSONObject answer;
                try (InputStream in = connection.getInputStream()) {
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
                        bytes.write(buffer, 0, n);
                    }
                    answer = new JSONObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
                }
                Map<String, String> entries = new HashMap<>();
                JSONObject values = answer.optJSONObject("entries");
                if (values != null) {
                    for (Iterator<String> keys = values.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        entries.put(key, values.getString(key));
                    }
                }
                synchronized (this) {
                    fetched = entries;
                }
                result.setResult(null);
            } catch (IOException | JSONException e) {
                result.setException(e);
            }
        });
        return result.getTask();
    }

    /**
     * True when fetched values were made the active ones; false when no fetch is waiting for
     * activation.
     */
    public synchronized Task<Boolean> activate() {
        if (fetched == null) {
            return Tasks.forResult(false);
        }
        active.clear();
        active.putAll(fetched);
        fetched = null;
        return Tasks.forResult(true);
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
        String value = active.containsKey(key) ? active.get(key) : defaults.get(key);
        return value != null ? value : DEFAULT_VALUE_FOR_STRING;
    }

    /**
     * "1", "true", "t", "yes", "y" and "on" read as true (any case); any other or no value as
     * false.
     */
    public synchronized boolean getBoolean(String key) {
        String value = getString(key);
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

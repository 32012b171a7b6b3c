// Stand-in for Quantum Metric's Android SDK (com.quantummetric:quantummetric-android), which no
// registry serves. There is no analytics server here: a started session records the events sent
// to it in memory and in the Android log, and stop() ends the session.
package com.quantummetric.instrument;

import android.app.Application;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class QuantumMetric {

    private static final String TAG = "QuantumMetric";

    private static boolean running;
    private static final List<String> sessionEvents = new ArrayList<>();

    private QuantumMetric() {
    }

    /**
     * Prepares a session for the given subscription and site; it records once started.
     */
    public static Builder initialize(String subscription, String uid, Application application) {
        return new Builder(subscription, uid);
    }

    public static void sendEvent(int eventId, String value, EventType... eventTypes) {
        synchronized (sessionEvents) {
            if (!running) {
                return;
            }
            String event = eventId + "=" + value + (eventTypes.length > 0 ? " " + Arrays.toString(eventTypes) : "");
            sessionEvents.add(event);
            Log.d(TAG, "event " + event);
        }
    }

    public static void stop() {
        synchronized (sessionEvents) {
            if (running) {
                Log.d(TAG, "session stopped after " + sessionEvents.size() + " events");
            }
            running = false;
            sessionEvents.clear();
        }
    }

    public static final class Builder {

        private final String subscription;
        private final String uid;
        private boolean crashReporting = true;

        Builder(String subscription, String uid) {
            this.subscription = subscription;
            this.uid = uid;
        }

        public Builder disableCrashReporting() {
            crashReporting = false;
            return this;
        }

        public void start() {
            synchronized (sessionEvents) {
                running = true;
                sessionEvents.clear();
                Log.d(TAG, "session started for " + subscription + "/" + uid
                        + (crashReporting ? " with" : " without") + " crash reporting");
            }
        }
    }
}

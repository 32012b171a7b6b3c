// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry
// serves: the fetch interval constant that the app hands to FirebaseRemoteConfigSettings.
package com.google.firebase.remoteconfig.internal;

public class ConfigFetchHandler {

    /** Twelve hours, in seconds. */
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS = 12L * 60 * 60;
}

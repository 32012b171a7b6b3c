// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry
// serves: the listener for real-time config updates.
package com.google.firebase.remoteconfig;

public interface ConfigUpdateListener {

    void onUpdate(ConfigUpdate configUpdate);

    void onError(FirebaseRemoteConfigException error);
}

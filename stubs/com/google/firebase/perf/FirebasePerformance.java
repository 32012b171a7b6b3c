// Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf), which no
// registry serves. It keeps whether collection is enabled; there is no server to send traces to.
package com.google.firebase.perf;

public class FirebasePerformance {

    private static FirebasePerformance instance;

    private volatile boolean performanceCollectionEnabled = true;

    public static synchronized FirebasePerformance getInstance() {
        if (instance == null) {
            instance = new FirebasePerformance();
        }
        return instance;
    }

    public boolean isPerformanceCollectionEnabled() {
        return performanceCollectionEnabled;
    }

    public void setPerformanceCollectionEnabled(boolean enabled) {
        this.performanceCollectionEnabled = enabled;
    }
}

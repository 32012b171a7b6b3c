// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry
// serves: the error handed to ConfigUpdateListener.onError.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigException extends Exception {

    public enum Code {
        /** No real-time update service can be reached. */
        CONFIG_UPDATE_UNAVAILABLE
    }

    private final Code code;

    public FirebaseRemoteConfigException(String message, Code code) {
        super(message);
        this.code = code;
    }

    public Code getCode() {
        return code;
    }
}

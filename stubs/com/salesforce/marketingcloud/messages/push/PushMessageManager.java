// Stand-in for the push manager of Salesforce Marketing Cloud's Android SDK
// (com.salesforce.marketingcloud:marketingcloudsdk), which no registry serves. It keeps whether
// push is enabled and the device token on this device; nothing is registered with a server.
package com.salesforce.marketingcloud.messages.push;

import android.util.Log;

import androidx.annotation.Nullable;

public final class PushMessageManager {

    private static final String TAG = "PushMessageManager";

    private boolean pushEnabled;
    @Nullable
    private String pushToken;

    public synchronized boolean enablePush() {
        pushEnabled = true;
        Log.i(TAG, "push enabled");
        return true;
    }

    public synchronized boolean disablePush() {
        pushEnabled = false;
        return true;
    }

    public synchronized boolean isPushEnabled() {
        return pushEnabled;
    }

    public synchronized void setPushToken(@Nullable String token) {
        pushToken = token;
        Log.i(TAG, "push token set");
    }

    @Nullable
    public synchronized String getPushToken() {
        return pushToken;
    }
}

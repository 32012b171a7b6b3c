// Stand-in for the entry point of Salesforce Marketing Cloud's Android SDK
// (com.salesforce.marketingcloud:marketingcloudsdk), which no registry serves; the push handler of
// the app calls it. There is no Marketing Cloud server here: the SDK is ready at once and keeps
// the push state on this device only.
package com.salesforce.marketingcloud;

import androidx.annotation.NonNull;

import com.salesforce.marketingcloud.messages.push.PushMessageManager;

public final class MarketingCloudSdk {

    private static final MarketingCloudSdk INSTANCE = new MarketingCloudSdk();

    private final PushMessageManager pushMessageManager = new PushMessageManager();

    private MarketingCloudSdk() {
    }

    /**
     * Called with the SDK once it is ready; this stand-in is always ready, so the call is
     * immediate.
     */
    public interface WhenReadyListener {
        void ready(@NonNull MarketingCloudSdk sdk);
    }

    public static void requestSdk(@NonNull WhenReadyListener listener) {
        listener.ready(INSTANCE);
    }

    public static boolean isReady() {
        return true;
    }

    @NonNull
    public PushMessageManager getPushMessageManager() {
        return pushMessageManager;
    }
}

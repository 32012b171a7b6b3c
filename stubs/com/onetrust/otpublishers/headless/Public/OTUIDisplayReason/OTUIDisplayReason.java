// Stand-in for the OneTrust CMP SDK (com.onetrust.cmp:native-sdk), which no registry serves:
// why the SDK shows a consent screen, handed to OTEventListener.onShowBanner/onShowPreferenceCenter.
package com.onetrust.otpublishers.headless.Public.OTUIDisplayReason;

public class OTUIDisplayReason {

    private final String description;

    public OTUIDisplayReason(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return description;
    }
}

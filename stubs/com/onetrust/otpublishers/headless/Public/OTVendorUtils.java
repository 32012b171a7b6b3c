// Stand-in for the OneTrust CMP SDK (com.onetrust.cmp:native-sdk), which no registry serves:
// the vendor helper that OTPublishersHeadlessSDK.getOtVendorUtils hands to the vendor list
// screen. No member of it is called; it keeps the SDK it belongs to.
package com.onetrust.otpublishers.headless.Public;

public final class OTVendorUtils {

    final OTPublishersHeadlessSDK sdk;

    OTVendorUtils(OTPublishersHeadlessSDK sdk) {
        this.sdk = sdk;
    }
}

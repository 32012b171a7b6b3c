// Stand-in for the OneTrust CMP SDK (com.onetrust.cmp:native-sdk), which no registry serves:
// the optional parameters of OTPublishersHeadlessSDK.startSDK. The app passes none (null).
package com.onetrust.otpublishers.headless.Public.DataModel;

public final class OTSdkParams {
}

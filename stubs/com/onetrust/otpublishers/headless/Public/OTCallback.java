// Stand-in for the OneTrust CMP SDK (com.onetrust.cmp:native-sdk), which no registry serves:
// the callback that OTPublishersHeadlessSDK.startSDK reports its outcome to.
package com.onetrust.otpublishers.headless.Public;

import com.onetrust.otpublishers.headless.Public.Response.OTResponse;

public interface OTCallback {

    void onSuccess(OTResponse otResponse);

    void onFailure(OTResponse otResponse);
}

package app.consent2;

import androidx.annotation.NonNull;

import com.onetrust.otpublishers.headless.Internal.Log.OTLogger;
import com.onetrust.otpublishers.headless.Public.OTCallback;
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.onetrust.otpublishers.headless.Public.Response.OTResponse;

/**
 * A custom callback to handle switch profile responses.
 *
 */
public class ProfileSwitchCallback implements OTCallback {
    public final ProfileKeyBuilder          owner;
    public final OTCallback                 callback;
    public final String                     profileId;
    public final OTPublishersHeadlessSDK    sdk;

    public ProfileSwitchCallback(ProfileKeyBuilder owner, OTCallback callback, String profile, OTPublishersHeadlessSDK sdk) {
        this.owner = owner;
        this.callback = callback;
        this.profileId = profile;
        this.sdk = sdk;
    }

    /**
     * Hands a failed switch over to the owner together with the profile, SDK and app callback.
     *
     * @param otResponse    The response to indicate the status of the download.
     */
    @Override
    public void onFailure(@NonNull OTResponse otResponse) {
        // The app callback is not called here. It is passed on, possibly null, to
        // owner.handleSwitchFailure together with the profile and the SDK.
        owner.handleSwitchFailure(profileId, sdk, callback);
    }

    @Override
    public void onSuccess(@NonNull OTResponse otResponse) {
        OTLogger.log(3, "MultiprofileConsent", "Switch profile with data download successful, returning app callback.");

        // The callback may be null, in which case a successful switch is only logged.
        if (callback != null)
            callback.onSuccess(otResponse);
    }
}

// Stand-in for the albedor EMV 3-D Secure 2 SDK (com.albedor.threeds.sdk), whose core is not in the tree and
// that no registry serves: the SDK's API type Transaction.
package com.albedor.threeds.sdk.api.transaction;

import android.app.Activity;

import com.albedor.threeds.sdk.api.exceptions.InvalidInputException;
import com.albedor.threeds.sdk.api.exceptions.SDKRuntimeException;
import com.albedor.threeds.sdk.api.transaction.challenge.ChallengeParameters;
import com.albedor.threeds.sdk.api.transaction.challenge.ChallengeStatusReceiver;

/**
 * One 3-D Secure authentication: the parameters the 3DS server needs, then an optional challenge.
 */
public interface Transaction {

    AuthenticationRequestParameters getAuthenticationRequestParameters() throws SDKRuntimeException;

    /**
     * Shows the challenge over the activity; the receiver hears exactly one outcome. timeOut is in
     * minutes, at least 5.
     */
    void doChallenge(Activity activity, ChallengeParameters challengeParameters,
            ChallengeStatusReceiver challengeStatusReceiver, int timeOut)
            throws InvalidInputException, SDKRuntimeException;

    /**
     * Ends the transaction and removes its challenge screen, if one is shown.
     */
    void close();
}

// Stand-in for the albedor EMV 3-D Secure 2 SDK (com.albedor.threeds.sdk), whose core is not in the tree and
// that no registry serves: the SDK's transaction (authentication parameters, the challenge shown over the app's activity).
package com.albedor.threeds.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.widget.Button;

import com.albedor.threeds.sdk.api.exceptions.InvalidInputException;
import com.albedor.threeds.sdk.api.exceptions.SDKRuntimeException;
import com.albedor.threeds.sdk.api.transaction.AuthenticationRequestParameters;
import com.albedor.threeds.sdk.api.transaction.Transaction;
import com.albedor.threeds.sdk.api.transaction.challenge.ChallengeParameters;
import com.albedor.threeds.sdk.api.transaction.challenge.ChallengeStatusReceiver;
import com.albedor.threeds.sdk.api.transaction.challenge.events.CompletionEvent;
import com.albedor.threeds.sdk.api.transaction.challenge.events.ErrorMessage;
import com.albedor.threeds.sdk.api.transaction.challenge.events.ProtocolErrorEvent;
import com.albedor.threeds.sdk.api.transaction.challenge.events.RuntimeErrorEvent;
import com.albedor.threeds.sdk.api.ui.logic.ButtonCustomization;
import com.albedor.threeds.sdk.api.ui.logic.ToolbarCustomization;
import com.albedor.threeds.sdk.api.ui.logic.UiCustomization;

import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyPairGenerator;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.util.Arrays;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * One transaction: its own id and ephemeral key, and a challenge in which the cardholder confirms
 * or cancels the payment on a dialog over the app's activity. The challenge ends once, by the
 * cardholder, by the timeout, or by invalid challenge data.
 */
final class TransactionImpl implements Transaction {
    private static final int BASE64URL = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;

    private final String sdkTransactionID = UUID.randomUUID().toString();
    private final AuthenticationRequestParameters authenticationRequestParameters;
    private final UiCustomization uiCustomization;
    private final boolean weakValidation;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean closed;
    private boolean challengeStarted;
    private boolean reported;
    private AlertDialog dialog;
    private Runnable timeout;

    TransactionImpl(String messageVersion, String sdkAppID, String locale, UiCustomization uiCustomization,
            boolean weakValidation) {
        this.uiCustomization = uiCustomization;
        this.weakValidation = weakValidation;
        this.authenticationRequestParameters = new AuthenticationRequestParameters(sdkTransactionID,
                deviceData(locale), ephemeralPublicKey(), sdkAppID,
                ThreeDS2ServiceImpl.SDK_REFERENCE_NUMBER, messageVersion);
    }

    @Override
    public synchronized AuthenticationRequestParameters getAuthenticationRequestParameters() {
        if (closed) {
            throw new SDKRuntimeException("The transaction is closed");
        }
        return authenticationRequestParameters;
    }

    @Override
    public void doChallenge(final Activity activity, final ChallengeParameters challengeParameters,
            final ChallengeStatusReceiver receiver, final int timeOut) {
        if (activity == null || challengeParameters == null || receiver == null) {
            throw new InvalidInputException("activity, challengeParameters and challengeStatusReceiver are required");
        }
        if (timeOut < 5) {
            throw new InvalidInputException("timeOut is in minutes and must be at least 5");
        }
        synchronized (this) {
            if (closed) {
                throw new SDKRuntimeException("The transaction is closed");
            }
            if (challengeStarted) {
                throw new SDKRuntimeException("The challenge of this transaction has already started");
            }
            challengeStarted = true;
        }
        final ErrorMessage invalid = validate(challengeParameters);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (invalid != null) {
                    if (claimOutcome()) receiver.protocolError(new ProtocolErrorEvent(sdkTransactionID, invalid));
                } else if (activity.isFinishing()) {
                    if (claimOutcome()) receiver.runtimeError(new RuntimeErrorEvent("ACTIVITY_FINISHING",
                            "The activity for the challenge is finishing"));
                } else {
                    showChallenge(activity, receiver, timeOut);
                }
            }
        });
    }

    @Override
    public void close() {
        synchronized (this) {
            closed = true;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                claimOutcome();
            }
        });
    }

    private void showChallenge(Activity activity, final ChallengeStatusReceiver receiver, int timeOut) {
        ToolbarCustomization toolbar = uiCustomization.getToolbarCustomization();
        String header = toolbar != null && toolbar.getHeaderText() != null ? toolbar.getHeaderText() : "Payment authentication";
        String cancel = toolbar != null && toolbar.getButtonText() != null ? toolbar.getButtonText() : "Cancel";
        dialog = new AlertDialog.Builder(activity)
                .setTitle(header)
                .setMessage("Your card issuer asks you to confirm this payment.")
                .setCancelable(false)
                .setPositiveButton("Confirm", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (claimOutcome()) receiver.completed(new CompletionEvent(sdkTransactionID, "Y"));
                    }
                })
                .setNegativeButton(cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (claimOutcome()) receiver.cancelled();
                    }
                })
                .create();
        dialog.show();
        style(dialog.getButton(DialogInterface.BUTTON_POSITIVE), uiCustomization.getButtonCustomization(UiCustomization.ButtonType.SUBMIT));
        style(dialog.getButton(DialogInterface.BUTTON_NEGATIVE), uiCustomization.getButtonCustomization(UiCustomization.ButtonType.CANCEL));
        timeout = new Runnable() {
            @Override
            public void run() {
                if (claimOutcome()) receiver.timedout();
            }
        };
        mainHandler.postDelayed(timeout, TimeUnit.MINUTES.toMillis(timeOut));
    }

    /**
     * Takes down the dialog and the timeout; true only for the first outcome of the challenge.
     */
    private boolean claimOutcome() {
        if (timeout != null) {
            mainHandler.removeCallbacks(timeout);
            timeout = null;
        }
        if (dialog != null) {
            if (dialog.isShowing()) dialog.dismiss();
            dialog = null;
        }
        synchronized (this) {
            if (reported) return false;
            reported = true;
            return true;
        }
    }

    // The ids of both sides are required; without weak validation the ACS content must be a compact JWS
    private ErrorMessage validate(ChallengeParameters parameters) {
        if (isEmpty(parameters.get3DSServerTransactionID()) || isEmpty(parameters.getAcsTransactionID())) {
            return new ErrorMessage(parameters.getAcsTransactionID(), "201", "Required data element missing",
                    "threeDSServerTransID, acsTransID");
        }
        if (!weakValidation) {
            String content = parameters.getAcsSignedContent();
            String[] parts = content == null ? new String[0] : content.split("\\.", -1);
            if (parts.length != 3 || isEmpty(parts[0]) || isEmpty(parts[1]) || isEmpty(parts[2])) {
                return new ErrorMessage(parameters.getAcsTransactionID(), "203", "Format of a data element is invalid",
                        "acsSignedContent");
            }
        }
        return null;
    }

    private static void style(Button button, ButtonCustomization customization) {
        if (button == null || customization == null || customization.getTextColor() == null) return;
        try {
            button.setTextColor(Color.parseColor(customization.getTextColor()));
        } catch (IllegalArgumentException e) {
            // A color the platform cannot read keeps the default
        }
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    private static String deviceData(String locale) {
        try {
            JSONObject device = new JSONObject()
                    .put("platform", "Android")
                    .put("model", Build.MANUFACTURER + "||" + Build.MODEL)
                    .put("osVersion", Build.VERSION.RELEASE)
                    .put("sdkInt", Build.VERSION.SDK_INT)
                    .put("locale", locale)
                    .put("timeZone", TimeZone.getDefault().getID());
            return Base64.encodeToString(device.toString().getBytes("UTF-8"), BASE64URL);
        } catch (JSONException | java.io.UnsupportedEncodingException e) {
            throw new SDKRuntimeException("Device data could not be built", e);
        }
    }

    // A fresh P-256 key per transaction, as a JWK
    private static String ephemeralPublicKey() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
            generator.initialize(new ECGenParameterSpec("secp256r1"));
            ECPublicKey key = (ECPublicKey) generator.generateKeyPair().getPublic();
            return new JSONObject()
                    .put("kty", "EC")
                    .put("crv", "P-256")
                    .put("x", coordinate(key.getW().getAffineX()))
                    .put("y", coordinate(key.getW().getAffineY()))
                    .toString();
        } catch (GeneralSecurityException | JSONException e) {
            throw new SDKRuntimeException("The ephemeral key could not be made", e);
        }
    }

    private static String coordinate(BigInteger value) {
        byte[] bytes = value.toByteArray();
        byte[] fixed = new byte[32];
        int length = Math.min(bytes.length, 32);
        System.arraycopy(bytes, bytes.length - length, fixed, 32 - length, length);
        return Base64.encodeToString(fixed, BASE64URL);
    }
}

// Stand-in for the albedor EMV 3-D Secure 2 SDK (com.albedor.threeds.sdk), whose core is not in the tree and
// that no registry serves: the SDK's ThreeDS2Service implementation. It refuses every licence, as the SDK
// refuses one that its issuer did not issue (there is no issuer here), so initialize fails and no
// transaction can be created.
package com.albedor.threeds.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Debug;

import com.albedor.threeds.sdk.api.ThreeDS2Service;
import com.albedor.threeds.sdk.api.Warning;
import com.albedor.threeds.sdk.api.configparameters.ConfigParameters;
import com.albedor.threeds.sdk.api.configparameters.builder.SchemeConfiguration;
import com.albedor.threeds.sdk.api.exceptions.InvalidInputException;
import com.albedor.threeds.sdk.api.exceptions.SDKAlreadyInitializedException;
import com.albedor.threeds.sdk.api.exceptions.SDKRuntimeException;
import com.albedor.threeds.sdk.api.transaction.Transaction;
import com.albedor.threeds.sdk.api.ui.logic.UiCustomization;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * The service behind ThreeDS2ServiceInstance: keeps the configuration given at initialize and
 * creates transactions for the directory servers it knows.
 */
final class ThreeDS2ServiceImpl implements ThreeDS2Service {
    static final String SDK_REFERENCE_NUMBER = "ALBEDOR-3DS2-SDK";
    static final List<String> MESSAGE_VERSIONS = Arrays.asList("2.1.0", "2.2.0", "2.3.1");
    private static final String PREFERENCES = "com.albedor.threeds.sdk";
    private static final String KEY_SDK_APP_ID = "sdkAppID";

    private Context context;
    private ConfigParameters configParameters;
    private UiCustomization uiCustomization;
    private String locale;
    private String sdkAppID;
    private final Map<String, SchemeConfiguration> schemes = new LinkedHashMap<>();
    private final List<Warning> warnings = new ArrayList<>();

    @Override
    public synchronized void initialize(Context context, ConfigParameters configParameters, String locale,
            UiCustomization uiCustomization) {
        if (this.context != null) {
            throw new SDKAlreadyInitializedException("The 3DS SDK is already initialized");
        }
        if (context == null || configParameters == null) {
            throw new InvalidInputException("context and configParameters are required");
        }
        if (configParameters.getLicense() == null || configParameters.getLicense().isEmpty()) {
            throw new InvalidInputException("No licence in the configuration");
        }
        if (!isIssued(configParameters.getLicense())) {
            throw new InvalidInputException("The licence was not issued for this app");
        }
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // The app id stays the same for every transaction of this installation.
        SharedPreferences preferences = app.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String appId = preferences.getString(KEY_SDK_APP_ID, null);
        if (appId == null) {
            appId = UUID.randomUUID().toString();
            preferences.edit().putString(KEY_SDK_APP_ID, appId).apply();
        }
        for (SchemeConfiguration scheme : SchemeConfiguration.defaults()) {
            schemes.put(scheme.getDirectoryServerId(), scheme);
        }
        for (SchemeConfiguration scheme : configParameters.getSchemes()) {
            schemes.put(scheme.getDirectoryServerId(), scheme);
        }
        warnings.clear();
        if (Debug.isDebuggerConnected()) {
            warnings.add(new Warning("SW04", "A debugger is attached to the app", Warning.Severity.HIGH));
        }
        this.sdkAppID = appId;
        this.locale = locale != null ? locale : Locale.getDefault().toString();
        this.uiCustomization = uiCustomization != null ? uiCustomization : new UiCustomization();
        this.configParameters = configParameters;
        this.context = app;
    }

    /** Only the SDK's issuer can vouch for a licence; there is none here, so no licence is issued. */
    private static boolean isIssued(String licence) {
        return false;
    }

    @Override
    public synchronized Transaction createTransaction(String directoryServerID, String messageVersion) {
        if (context == null) {
            throw new SDKRuntimeException("The 3DS SDK is not initialized");
        }
        if (directoryServerID == null || !schemes.containsKey(directoryServerID)) {
            throw new InvalidInputException("Unknown directory server id: " + directoryServerID);
        }
        if (!MESSAGE_VERSIONS.contains(messageVersion)) {
            throw new InvalidInputException("Unsupported message version: " + messageVersion);
        }
        return new TransactionImpl(messageVersion, sdkAppID, locale, uiCustomization,
                configParameters.isWeakValidation());
    }

    @Override
    public synchronized List<Warning> getWarnings() {
        return Collections.unmodifiableList(new ArrayList<>(warnings));
    }
}

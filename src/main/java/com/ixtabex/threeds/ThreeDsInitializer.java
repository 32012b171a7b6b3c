package com.ixtabex.threeds;

import android.content.Context;

import com.albedor.threeds.sdk.api.ThreeDS2Service;
import com.albedor.threeds.sdk.api.configparameters.ConfigParameters;
import com.albedor.threeds.sdk.api.exceptions.InvalidInputException;
import com.albedor.threeds.sdk.api.exceptions.SDKAlreadyInitializedException;
import com.albedor.threeds.sdk.api.exceptions.SDKRuntimeException;
import com.albedor.threeds.sdk.api.ui.logic.UiCustomization;

/**
 * Class that performs ThreeDS SDK initialization
 */
public class ThreeDsInitializer {

    private final ThreeDS2Service threeDS2Service;
    private final UiCustomization uiCustomization;
    private final ConfigParameters configParameters;
    private final String locale;

    /**
     * Main constructor
     * @param uiCustomization UiCustomization object to use
     * @param configParameters ConfigParameters object to use
     * @param locale application locale String
     */
    public ThreeDsInitializer(
            UiCustomization uiCustomization,
            ConfigParameters configParameters,
            String locale) {
        this(
                UiCustomizationFactory.getService(),
                uiCustomization,
                configParameters,
                locale);
    }

    /**
     * The method called to proceed with threeDS SDK initialization
     * @param context needed dependency
     * @param callback callback that runs on the completion
     */
    public void initialize(
            Context context,
            ThreeDsInitCallback callback) {
        // The callback runs on the calling thread once initialize returns. Only the three listed
        // SDK exceptions reach onFailure, and anything else propagates to the caller.
        try {
            threeDS2Service.initialize(
                    context,
                    configParameters,
                    locale,
                    uiCustomization);
            callback.onSuccess();
        } catch (SDKAlreadyInitializedException | InvalidInputException | SDKRuntimeException e) {
            callback.onFailure(e);
        }
    }

    /**
     * Constructor with an explicit service instance
     * @param threeDS2Service threeDS2Service object to use
     * @param uiCustomization UiCustomization object to use
     * @param configParameters ConfigParameters object to use
     * @param locale application locale String
     */
    private ThreeDsInitializer(
            ThreeDS2Service threeDS2Service,
            UiCustomization uiCustomization,
            ConfigParameters configParameters,
            String locale) {
        this.threeDS2Service = threeDS2Service;
        this.uiCustomization = uiCustomization;
        this.configParameters = configParameters;
        this.locale = locale;
    }
}

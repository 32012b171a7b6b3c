// Stand-in for the albedor EMV 3-D Secure 2 SDK (com.albedor.threeds.sdk), whose core is not in the tree and
// that no registry serves: the SDK's API type ThreeDS2Service.
package com.albedor.threeds.sdk.api;

import android.content.Context;

import com.albedor.threeds.sdk.api.configparameters.ConfigParameters;
import com.albedor.threeds.sdk.api.exceptions.InvalidInputException;
import com.albedor.threeds.sdk.api.exceptions.SDKAlreadyInitializedException;
import com.albedor.threeds.sdk.api.exceptions.SDKRuntimeException;
import com.albedor.threeds.sdk.api.transaction.Transaction;
import com.albedor.threeds.sdk.api.ui.logic.UiCustomization;

import java.util.List;

/**
 * Entry point of the 3-D Secure 2 SDK: initialized once, then creates one transaction per payment.
 */
public interface ThreeDS2Service {

    void initialize(Context context, ConfigParameters configParameters, String locale,
            UiCustomization uiCustomization)
            throws InvalidInputException, SDKAlreadyInitializedException, SDKRuntimeException;

    Transaction createTransaction(String directoryServerID, String messageVersion)
            throws InvalidInputException, SDKRuntimeException;

    List<Warning> getWarnings();
}

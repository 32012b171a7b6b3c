/*
 * Reads the confirmation-redesign toggle from the global configs anew on every call.
 */
package com.ixtabex.core.view.base;

import com.ixtabex.ConfigsProvider;

public final class RedesignFlags {

    public static boolean isRedesignEnabled() {
        return ConfigsProvider.getConfigs().getFeatureToggles().isRedesignConfirmationEnabled();
    }
}

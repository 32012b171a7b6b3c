/*
 * Reads from the global configs, on every call, whether the passenger details item refactoring
 * flag is on.
 */
package com.ixtabex.checkin.adapter;

import com.ixtabex.ConfigsProvider;

public final class CheckInFeatureFlags {

    public static boolean isPassengerDetailsRefactoringEnabled() {
        return ConfigsProvider.getConfigs().getFeatures().getCheckInPassengerDetailsItemRefactoringEnabled();
    }

}

/*
 * Two public string identifiers for the allow-while-using-app and don't-allow buttons of a
 * location permission prompt.
 */
package com.ixtabex.core.utils.analytics;

import androidx.annotation.NonNull;

public final class LocationPermissionConstants {

    @NonNull

    public static final String ALLOW_WHILE_USING_APP_BTN = "ei_to_use_location_allow_while_using_app_btn";
    @NonNull
    public static final String DONT_ALLOW_BTN = "ei_to_use_location_don't_allow_btn";
}

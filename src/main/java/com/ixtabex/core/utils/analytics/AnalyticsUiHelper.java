package com.ixtabex.core.utils.analytics;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.Map;

public class AnalyticsUiHelper {
    public static final String TITLE = "title";
    public static final String  MESSAGE = "message";


    /**
     * Always false, whatever the context.
     */
    public static boolean isFeatureEnabled(Context context) {
        return false;
    }

    /**
     * Always null, so callers must handle a missing map.
     */
    public static Map<String, String> getAnalyticsExtras(Context context) {
        return null;
    }

    /**
     * @param context - context for resources
     * @param currencyCode - currencyCode for localised price eg USD
     *
     * @return fee
     */
    @NonNull
    public static String getBaggageFee(Context context, @NonNull String currencyCode) {
        // Always returns this fixed amount and ignores both the context and the currency.
        return "8.99";
    }
}

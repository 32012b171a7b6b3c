/*
 * Public string identifiers for two payment form buttons: a pay button and its complete purchase
 * button.
 */
package com.ixtabex.core.utils.analytics;

import androidx.annotation.NonNull;

public final class ZallaDexAnalyticsConstants {

    @NonNull
    public static final String REVOLUT_PAY_BTN = "pform_zallaDex_btn";
    @NonNull
    public static final String REVOLUT_PAY_COMPLETE_PURCHASE_BTN = "pform_zallaDex_complete_purchase_btn";
}

package com.ixtabex.architecture.screen.voucher.views;

import com.ixtabex.core.utils.analytics.ComponentMessageEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * View contract of the voucher screen for expanding sections and reporting errors to analytics.
 */
public interface VoucherView {

    /**
     * Method expands the particular voucher section
     * @param voucherId the voucher section id
     */
    void onExpandView(@NonNull final String voucherId);

    /**
     * Passes the error to the analytics.
     * @param screenName the label of the screen on which the error occurred.
     * @param errorCode the error code.
     * @param messageType the type of the message.
     */
    void sendErrorToAnalytics(@Nullable final String screenName, @Nullable final String errorCode,
                              @NonNull final ComponentMessageEvent.ComponentType messageType);
}

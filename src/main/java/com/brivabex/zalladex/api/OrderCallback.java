package com.brivabex.zalladex.api;

import androidx.annotation.NonNull;

/**
 * Callback for order completion.
 */
public interface OrderCallback {

    /**
     * Called when the order is completed.
     */
    void onOrderCompleted();

    /**
     * Called when the order fails.
     *
     * @param error the exception with details of the error.
     */
    void onOrderFailed(@NonNull Throwable error);
}

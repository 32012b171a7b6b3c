package com.ixtabex.threeds;

/**
 * Callback interface for initialize action
 */
public interface ThreeDsInitCallback {
    /**
     * Called once the SDK has initialized without throwing.
     */
    void onSuccess();
    /**
     * Receives the SDK exception that stopped initialization.
     */
    void onFailure(Exception e);
}

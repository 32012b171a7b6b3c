package com.ixtabex.core.view.custom;

/**
 * Dummy runnable as an default value for callbacks
 */
public final class NoOpRunnable implements Runnable {
    /**
     * Deliberately does nothing.
     */
    @Override
    public void run() {
    }
}

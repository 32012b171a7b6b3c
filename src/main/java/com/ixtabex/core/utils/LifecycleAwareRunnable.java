package com.ixtabex.core.utils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

/**
 * Runs a task once it has been requested and the lifecycle is at least STARTED.
 * A single-run instance stops observing the lifecycle after its first run.
 */
public class LifecycleAwareRunnable implements LifecycleObserver {
    /**
     * Runs a task whenever asked, but only while the lifecycle is at least STARTED; otherwise the
     * request waits for the next ON_START.
     */
    @NonNull
    private Lifecycle lifecycle;
    @NonNull
    private Runnable runnable;
    private boolean singleRun;
    /**
     * Set by a request and cleared when the task runs, so a multi-run instance runs again only
     * when asked.
     */
    private boolean pending = false;
    private boolean hasRun = false;

    public LifecycleAwareRunnable(@NonNull Lifecycle lifecycle, boolean singleRun, @NonNull Runnable runnable) {
        this.lifecycle = lifecycle;
        this.runnable = runnable;
        this.singleRun = singleRun;
        lifecycle.addObserver(this);
    }

    private void execute() {
        // Stops a single-run task from running twice when requestRun and onStart both fire.
        if (this.singleRun && this.hasRun) {
            return;
        }
        this.pending = false;
        this.runnable.run();
        this.hasRun = true;
        if (this.singleRun) {
            // The observer is removed only after the run, so a single-run instance stays
            // registered until it has run once.
            this.lifecycle.removeObserver(this);
        }
    }

    public void requestRun() {
        this.pending = true;
        // If the lifecycle is not yet started, the task waits for onStart instead of running now.
        if (this.lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            execute();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void onStart() {
        if (this.pending) {
            execute();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void onStop() {
    }
}

/*
 * Serialises requests that share one lock object and one AtomicBoolean, which the caller passes in
 * so several instances can guard the same flag. runInBackground starts a thread that blocks until
 * the flag is clear, then sets it and calls onStart on the listener. The flag is cleared, and one
 * waiting thread woken, only by notifySuccess, notifyError or release. Every started request has
 * to end in one of these three calls, or every later request keeps waiting.
 */
package com.ixtabex.core.utils;

import com.ixtabex.core.network.base.ServiceLoadListener;
import com.ixtabex.core.network.base.ServiceResultListener;
import com.ixtabex.network.ResponseWrapper;
import com.ixtabex.network.base.ServiceError;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Lets only one request at a time use the shared busy flag; others wait on the lock
 * until a result, an error or a release clears the flag.
 */
public class BusyGuardedCallback<T> {
    private ServiceResultListener<T> executorInterface;
    private AtomicBoolean isBusy;
    private final Object lock;

    public BusyGuardedCallback(Object lock, AtomicBoolean isBusy, ServiceResultListener<T> executorInterface) {
        this.lock = lock;
        this.isBusy = isBusy;
        this.executorInterface = executorInterface;
    }

    /**
     * Waits in a loop rather than once, because wait can return while another request still holds
     * the flag; an interrupt is only logged and the thread goes back to waiting.
     */
    private void executeLocked(ServiceLoadListener viewListener) {
        synchronized (this.lock) {
            while (this.isBusy.get()) {
                try {
                    this.lock.wait();
                } catch (InterruptedException e) {
                    LogUtils2.logException(e);
                }
            }
            // The flag is set while the lock is still held, so a thread woken next re-checks and
            // finds it busy again.
            this.isBusy.set(true);
            ServiceResultListener<T> serviceResultListener = this.executorInterface;
            if (serviceResultListener != null) {
                serviceResultListener.onStart();
                this.executorInterface.setLoadListener(viewListener);
            } else {
                LogUtils2.logError("executorInterface == null");
            }
        }
    }

    public void runInBackground(final ServiceLoadListener viewListener) {
        // Uses a new thread so the caller never blocks while an earlier request holds the flag.
        new Thread(() -> executeLocked(viewListener)).start();
    }

    public void notifyError(ServiceError serviceError) {
        synchronized (this.lock) {
            try {
                ServiceResultListener<T> serviceResultListener = this.executorInterface;
                if (serviceResultListener != null) {
                    serviceResultListener.onError(serviceError);
                }
            } finally {
                // Done in finally so the flag clears and one waiter wakes even when onError
                // throws; notify wakes just one thread, which then takes the flag.
                this.isBusy.set(false);
                this.lock.notify();
            }
        }
    }

    public void notifySuccess(ResponseWrapper<T> data) {
        synchronized (this.lock) {
            try {
                ServiceResultListener<T> serviceResultListener = this.executorInterface;
                if (serviceResultListener != null) {
                    serviceResultListener.onResponse(data);
                }
            } finally {
                // Same as the error path: the flag clears even when onResponse throws.
                this.isBusy.set(false);
                this.lock.notify();
            }
        }
    }

    /**
     * Clears the flag and wakes one waiter without telling the listener anything.
     */
    public void release() {
        synchronized (this.lock) {
            this.isBusy.set(false);
            this.lock.notify();
        }
    }
}

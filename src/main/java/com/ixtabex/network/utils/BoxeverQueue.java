/*
 * Persistent event queue: addEvent stores a message and removeEvent deletes one. Both then call
 * start, which peeks at the next stored message and offers it to the listener. Calls made from the
 * thread with id 1 are handed to the single-worker executor, so the store is touched off that
 * thread.
 */
package com.ixtabex.network.utils;

import com.ixtabex.network.interfaces.BoxeverEventQueueListener;
import com.ixtabex.network.interfaces.BoxeverEventStore;
import com.ixtabex.network.model.boxever.BoxeverMessageWrapper;
import com.ixtabex.network.model.boxever.messages.BoxeverMessage;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * A single worker with an unbounded queue: tasks submitted while the worker is busy wait their turn.
 */
public class BoxeverQueue {
    /**
     * Core threads do not time out by default, so the one-day keep-alive does not stop the worker.
     */
    private ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(1, 1,
            1L, TimeUnit.DAYS,
            new LinkedBlockingQueue<>());

    private BoxeverEventStore store = new BoxeverSQLiteStore();
    /**
     * Stays null with the no-argument constructor, so start then reads the store but offers
     * nothing.
     */
    private BoxeverEventQueueListener listener;

    public BoxeverQueue(BoxeverEventQueueListener listener) {
        this.listener = listener;
    }

    public BoxeverQueue() {
    }

    public void addEvent(BoxeverMessage message) {
        long treadId = Thread.currentThread().getId();
        // On the main thread the work is moved to the executor
        if (treadId == 1) {
            addOnExecutor(message);
        } else {
            addInternal(message);
        }
    }

    public void removeEvent(BoxeverMessageWrapper message) {
        long treadId = Thread.currentThread().getId();
        if (treadId == 1) {
            removeOnExecutor(message);
        } else {
            removeInternal(message);
        }
    }

    public void start() {
        long treadId = Thread.currentThread().getId();
        if (treadId == 1) {
            startOnExecutor();
        } else {
            startInternal();
        }
    }

    /**
     * Runs start from the current thread; on the executor the id is not 1, so the peek happens
     * inline on the worker.
     */
    private void addInternal(BoxeverMessage message) {
        store.put(message);
        start();
    }

    private void addOnExecutor(final BoxeverMessage message) {
        threadPoolExecutor.execute(() -> addInternal(message));
    }

    private void removeInternal(BoxeverMessageWrapper message) {
        store.removeFromQueue(message);
        start();
    }

    private void removeOnExecutor(final BoxeverMessageWrapper message) {
        threadPoolExecutor.execute(() -> removeInternal(message));
    }

    /**
     * Peeks without removing: the message stays stored until removeEvent, and one with a null
     * browser id is not offered.
     */
    private void startInternal() {
        BoxeverMessageWrapper message = store.getNextMessage();
        if (listener != null && message != null && message.boxeverMessage.getBrowser_id() != null) {
            listener.onEventAppeared(message);
        }
    }

    private void startOnExecutor() {
        threadPoolExecutor.execute(() -> startInternal());
    }
}

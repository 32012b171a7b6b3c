/*
 * Runs CheckInHelper status lookups one at a time. enqueue adds a request unless one for the same
 * PNR and surname is already waiting, then tries to start the head. The head stays queued while
 * its lookup runs; the wrapping callback delivers the result, removes the head and starts the next
 * request. clearPending empties the queue and turns it off, and no shown method turns it back on,
 * so later results are dropped.
 */
package com.ixtabex.trips.utils;

import android.content.Context;

import com.ixtabex.core.utils.LogUtils2;

import java.util.LinkedList;
import java.util.Objects;
import java.util.Queue;

/**
 * Runs check-in status requests one at a time, skipping duplicates
 */
public class CheckInQueue {
    private Queue<PendingCheckIn> pending = new LinkedList<>();
    private boolean enabled = true;
    private boolean inProgress = false;

    private void disable() {
        enabled = false;
    }

    private void startNextCheckIn() {
        LogUtils2.logError("tryStarting: " + pending.size());
        // Nothing starts while a lookup is running or when the queue is empty.
        if(pending.isEmpty() || inProgress)
            return;

        inProgress = true;
        // peek leaves the running request at the head, so a second enqueue for the same booking
        // during the lookup is still treated as a duplicate.
        PendingCheckIn next = pending.peek();
        CheckInHelper.loadCheckInStatus(next.pnr, next.surname, false, next.context, new QueuedCheckInCallback(next.callback));
    }

    public void clearPending() {
        pending.clear();
        disable();
    }

    public void enqueue(final String pnr, final String surname, Context context, CheckInHelper.CheckInInfoCallback callback) {

        PendingCheckIn pendingCheckIn =  new PendingCheckIn(pnr, surname, context, callback);

        // A duplicate is dropped together with its callback, so only the first caller for a
        // booking hears the result.
        if(pending.contains(pendingCheckIn)) {
            return;
        }

        pending.add(pendingCheckIn);

        startNextCheckIn();
    }

    private class QueuedCheckInCallback implements CheckInHelper.CheckInInfoCallback {
        private final CheckInHelper.CheckInInfoCallback delegate;

        private QueuedCheckInCallback(CheckInHelper.CheckInInfoCallback delegate) {
            this.delegate = delegate;
        }

        @Override
        public void onCheckInInfo(CheckInHelper.CheckInInfo checkInInfo) {
            inProgress = false;
            if(enabled) {
                delegate.onCheckInInfo(checkInInfo);

                // Removed only after the caller has the result, so the running request stays
                // visible to the duplicate check until then.
                pending.poll(); // Remove the head of the queue

                startNextCheckIn();
            } else {
                // After clearPending, the finished result is not delivered and anything enqueued
                // since is dropped too.
                pending.clear();
            }
        }
    }


    private static class PendingCheckIn {

        private final String pnr;
        private final String surname;
        private final Context context;
        private final CheckInHelper.CheckInInfoCallback callback;

        /**
         * Equality uses only the PNR and surname; the context and callback play no part.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            PendingCheckIn that = (PendingCheckIn) o;
            return Objects.equals(pnr, that.pnr) &&
                    Objects.equals(surname, that.surname);
        }

        @Override
        public int hashCode() {
            return Objects.hash(pnr, surname);
        }

        private PendingCheckIn(String pnr, String surname, Context context, CheckInHelper.CheckInInfoCallback callback) {
            this.pnr = pnr;
            this.surname = surname;
            this.context = context;
            this.callback = callback;
        }
    }
}

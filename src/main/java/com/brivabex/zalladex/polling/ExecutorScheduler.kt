package com.brivabex.zalladex.polling

import android.os.Handler

import java.util.concurrent.ExecutorService
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Handles all threading for the polling service:
 *  * [ioExecutorService] is responsible for running the network call
 *  * [scheduledExecutorService] is used for managing the interval between network calls
 *  * [mainThreadHandler] provides a way to schedule on the main thread
 *
 *  <p> While paused, no new tasks are scheduled.
 */
internal class ExecutorScheduler(
    private val ioExecutorService: ExecutorService,
    private val scheduledExecutorService: ScheduledExecutorService,
    private val mainThreadHandler: Handler
) : PollingScheduler {

    /**
     * Only gates new submissions; running or delayed tasks are unaffected.
     */
    private val paused = AtomicBoolean(false)

    override fun cancelAll() {
        // Clears the paused flag so tasks can be scheduled again
        paused.set(false)
    }

    /*
     * Schedules task with no delay
     */
    override fun scheduleIfIdle(lambda: () -> Unit): Boolean =
        maybeRun { ioExecutorService.submit(lambda) }

    /**
     * Schedules task with delay
     */
    override fun scheduleWithDelay(lambda: () -> Unit, delay: Long, timeUnit: TimeUnit): Boolean =
        maybeRun { scheduledExecutorService.schedule(lambda, delay, timeUnit) }

    /**
     * Posts task to the main thread
     */
    override fun schedule(lambda: () -> Unit): Boolean = maybeRun { mainThreadHandler.post(lambda) }

    /**
     * While paused, the schedule methods return false and drop the task, including main-thread
     * callbacks.
     */
    override fun pause() = paused.set(true)

    override fun stop() {
        // shutdownNow interrupts running tasks and discards queued ones; later submissions throw
        // RejectedExecutionException.
        scheduledExecutorService.shutdownNow()
        ioExecutorService.shutdownNow()
    }

    /**
     * Returns whether the action ran, letting callers see that a task was dropped.
     */
    private fun maybeRun(action: () -> Unit): Boolean {
        if (!paused.get()) {
            action.invoke()
            return true
        }
        return false
    }
}

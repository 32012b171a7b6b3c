package com.brivabex.zalladex.polling

import com.brivabex.zalladex.api.OrderStatus
import com.brivabex.zalladex.data.SessionApi

import errors.PollingException

import java.net.UnknownHostException
import java.util.concurrent.TimeUnit

import kotlin.math.min

/**
 * This class polls the order status while the lifecycle is active
 */
internal class OrderStatusPoller(
    private val orderToken: String,
    private val lifecycleProxy: LifecycleProxy,
    // Polling service used to run separate thread for the polling
    private val schedulerService: PollingScheduler,
    // Polling finish callback
    private val onCompletedState: (String) -> Unit,
    // Polling error callback
    private val onErrorHappened: (Throwable) -> Unit,
    private val apiService: SessionApi,
    private val timestampProvider: TimestampProvider = TimestampProvider(),
    private val pollInterval: Long = 3L,
    /**
     * Total time allowed for polling, in [timeUnit]
     */
    private val timeoutMillis: Long = 600L,
    private val timeUnit: TimeUnit = TimeUnit.SECONDS
) : PollingController {

    private val lifecycleCallback = PollCallbackAdapter()
    /**
     * Null means not started or already cancelled; execute treats null as an error.
     */
    private var startTimeMillis: Long? = null

    /**
     * Result reached while paused, delivered on the next resume.
     */
    @Volatile
    private var pendingResult: (() -> Unit)? = null

    /**
     * True when the paused scheduler dropped the next poll, so no poll is queued; only then does
     * resume poll again, as a queued poll goes on by itself.
     */
    @Volatile
    private var stalled = false

    private fun convertToMillis(time: Long): Long = timeUnit.toMillis(time)

    init {
        // Registered in the constructor, so lifecycle events reach this poller even before start.
        lifecycleProxy.addCallback(lifecycleCallback)
    }

    private fun notifyError(e: Throwable) {
        deliver { onErrorHappened(e) }
    }

    private fun notifyCompleted() {
        deliver { onCompletedState(orderToken) }
    }

    private fun deliver(callback: () -> Unit) {
        // A callback that the paused scheduler drops is kept for the next resume.
        if (!schedulerService.schedule(callback)) {
            pendingResult = callback
            schedulerService.stop()
            startTimeMillis = null
            return
        }
        // Posting the callback comes before cancel, which shuts down the executors but not the
        // main-thread handler.
        cancel()
    }

    private fun execute() {
        // Resume after cancel can land here, and reports an error instead of polling.
        if (startTimeMillis == null) {
            notifyError(PollingException("Cannot get the order state"))
            return
        }

        stalled = !schedulerService.scheduleIfIdle {
            try {
                val session = apiService.getSession(orderToken)
                if (session == OrderStatus.COMPLETED) {
                    notifyCompleted()
                } else {
                    //Wait for a while
                    scheduleNextPoll()
                }
            } catch (e: UnknownHostException) {
                // A missing network is treated as transient and retried until the timeout.
                scheduleNextPoll()
            } catch (e: Exception) {
                notifyError(e)
            }
        }
    }

    private fun scheduleNextPoll() {
        startTimeMillis?.let { startMillis ->
            val timeoutTime = startMillis + convertToMillis(timeoutMillis)
            val timeoutRemaining = timeoutTime - timestampProvider.getCurrentTimeMillis()
            // Clamped to the time left: with 2000 ms remaining and a 3 s interval, the next poll
            // waits 2000 ms.
            val periodTime = min(convertToMillis(pollInterval), timeoutRemaining)

            // Zero or negative means the deadline is reached, which ends polling with an error.
            if (periodTime > 0) {
                stalled = !schedulerService.scheduleWithDelay(
                    this::execute,
                    periodTime,
                    TimeUnit.MILLISECONDS
                )
            } else {
                // Timeout has passed
                notifyError(PollingException("Timeout has passed"))
            }
        }
    }

    /**
     * Start the poller
     */
    override fun start() {
        startTimeMillis = timestampProvider.getCurrentTimeMillis()
        execute()
    }

    override fun resume() {
        // Clears only the paused flag; tasks already queued still run.
        schedulerService.cancelAll()

        val result = pendingResult
        if (result != null) {
            pendingResult = null
            deliver(result)
            return
        }
        if (stalled) {
            execute()
        }
    }

    override fun pause() {
        schedulerService.pause()
    }

    override fun cancel() {
        schedulerService.stop()
        startTimeMillis = null
        lifecycleProxy.removeCallback(lifecycleCallback)
    }

    override fun stop() {
        cancel()
    }

    override fun onStop() {
        // Stop only pauses, so polling can continue on the next resume.
        schedulerService.pause()
    }

    private inner class PollCallbackAdapter : PollingCallback {
        override fun onSuccess() {
            resume()
        }

        override fun onFailure() {
            pause()
        }

        override fun onTimeout() {
            cancel()
        }

        override fun onStop() {
            this@OrderStatusPoller.onStop()
        }
    }
}

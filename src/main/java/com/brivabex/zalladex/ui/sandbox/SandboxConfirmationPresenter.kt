package com.brivabex.zalladex.ui.sandbox

import android.os.Handler
import android.os.Looper
import com.brivabex.zalladex.data.sandbox.models.SandboxAuthenticationRequest
import com.brivabex.zalladex.data.sandbox.models.SandboxAuthenticationResponseDto
import com.brivabex.zalladex.factory.sandbox.SandboxApiFactory
import com.brivabex.zalladex.polling.ExecutorScheduler
import com.brivabex.zalladex.polling.PollingScheduler
import okhttp3.ResponseBody
import retrofit2.Response
import java.util.concurrent.Executors

/**
 * This sandbox presenter is used as a light stub to provide ability to confirm the payment or cancel it
 *
 * In actual applications a real environment will be used instead
 * */
class SandboxConfirmationPresenter(private val view: ConfirmationView) {

    private val poller: PollingScheduler = ExecutorScheduler(
        Executors.newCachedThreadPool(),
        Executors.newSingleThreadScheduledExecutor(),
        Handler(Looper.getMainLooper())
    )

    companion object {
        private const val JSON_CONTENT_TYPE = "application/json"
        private const val JSON_ACCEPT = "application/json"
        // Fixed device values sent in the authentication request; they are not read from the real
        // screen.
        private const val COLOR_DEPTH = 24
        private const val RESOLUTION_WIDTH = 2560
        private const val RESOLUTION_HEIGHT = 1440
    }

    /**
     * Confirm order with presented information
     * @param response: response of order authentication from sandbox
     * @return response of the confirmation step
     * */
    private fun confirmOrder(response: SandboxAuthenticationResponseDto?): Response<ResponseBody> {
        // A null body yields an empty transaction token, which is still sent to acceptPayment.
        val sandboxService = SandboxApiFactory.sandboxService
            .acceptPayment(response?.transactionToken ?: "", JSON_CONTENT_TYPE, JSON_ACCEPT)
        return sandboxService.execute()
    }

    /**
     * Fetches order from sandbox and gets all required data for confirmation
     * @param orderToken: basic token that correlates to the order
     * @return fetched order information
     * */
    private fun fetchOrder(orderToken: String): Response<SandboxAuthenticationResponseDto> {
        val sandboxService = SandboxApiFactory.sandboxService
            .authenticate(
                orderToken,
                JSON_CONTENT_TYPE,
                JSON_ACCEPT,
                SandboxAuthenticationRequest(
                    COLOR_DEPTH,
                    RESOLUTION_WIDTH,
                    RESOLUTION_HEIGHT
                )
            )
        return sandboxService.execute()
    }

    /**
     * Confirm payment for given orderToken
     * @param orderToken: basic token that correlates to the order
     * @param returnUrl: url that should be called back after confirmation flow is done
     * @return is the scheduling of the job happened
     * */
    fun confirmPayment(orderToken: String, returnUrl: String?): Boolean {
        // Returns false without starting anything when a job is already running, so repeated taps
        // on confirm do not send duplicate requests.
        return poller.scheduleIfIdle {
            // Both network calls run synchronously with execute() on the background job, one after
            // the other: the authentication response carries the transactionToken that
            // confirmOrder needs.
            val orderFetchResponse = fetchOrder(orderToken)
            if (!orderFetchResponse.isSuccessful) {
                // Messages are posted through the poller so the Toast is shown via the main-looper
                // handler rather than from the worker thread.
                poller.schedule {
                    view.showMessage("Error happened while confirming the order")
                }
                return@scheduleIfIdle
            }
            val orderConfirmationResponse = confirmOrder(orderFetchResponse.body())
            if (!orderConfirmationResponse.isSuccessful) {
                poller.schedule {
                    view.showMessage("Error happened while confirming the order")
                }
                return@scheduleIfIdle
            }
            poller.schedule {
                view.showMessage("Payment confirmed, proceeding back to the Order screen")
            }
            // Unlike the messages, this callback is invoked directly on the worker thread, not
            // posted through the poller.
            view.onConfirmationFinished(returnUrl)
        }
    }

    /**
     * Pause poller
     * */
    fun pause() {
        poller.pause()
    }

    /**
     * Resume poller
     * */
    fun resume() {
        // Resuming cancels every scheduled job instead of restarting them, so a confirmation left
        // in flight across a pause is dropped.
        poller.cancelAll()
    }

    /**
     * interface for the view control
     * */
    interface ConfirmationView {
        /**
         * Show message within UI
         * @param text: displayed
         * */
        fun showMessage(text: String)

        /**
         * Callback invoked when previous step was successful
         * @param returnUrl: url that should be called back after confirmation flow is done
         * */
        fun onConfirmationFinished(returnUrl: String?)
    }
}

/*
 * Runs an order confirmation once the token, lifecycle and result callback are set.
 * startConfirmationFlow checks these inputs and creates a session through PayRepository. On
 * success it starts an OrderStatusPoller that reports completion or errors to the result callback.
 * It then navigates to a confirmation screen chosen by ZallaDexEntry.environment. Subclasses react
 * through onFlowAborted, which runs on a failed check, on a session error, and after the session
 * is created.
 */
package com.brivabex.zalladex.ui.controller

import android.content.ActivityNotFoundException
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import com.brivabex.zalladex.api.Environment
import com.brivabex.zalladex.api.OrderCallback
import com.brivabex.zalladex.data.PayRepository
import com.brivabex.zalladex.polling.ExecutorScheduler
import com.brivabex.zalladex.polling.LifecycleProxy
import com.brivabex.zalladex.polling.OrderStatusPoller
import com.brivabex.zalladex.ui.navigator.internal.ConfirmationCommand
import app.zalladex.ZallaDexEntry
import confirmation.ConfirmationDestination
import java.util.concurrent.Executors
import app.zalladex.navigation.Navigator
import installcheck.AppInstallChecker

open class OrderFlowController(private val context: Context) {

    private val navigator = Navigator(context)

    private lateinit var orderResultCallback: OrderCallback

    private lateinit var orderToken: String

    private lateinit var lifecycle: Lifecycle

    /**
     * Null until a session has been created; each successful flow replaces it with a new, already
     * started poller.
     */
    private var poller: OrderStatusPoller? = null

    protected fun setLifecycle(lifecycle: Lifecycle) {
        this.lifecycle = lifecycle
    }

    /**
     * The checks run in this order: token, merchant key, lifecycle, callback. Each lazy message
     * lambda calls onFlowAborted just before require or requireNotNull throws
     * IllegalArgumentException.
     */
    protected fun startConfirmationFlow() {
        require(
            ::orderToken.isInitialized,
            {
                onFlowAborted()
                "Need to call setOrderToken before continuing the confirmation flow"
            }
        )

        val publicKey = requireNotNull(
            ZallaDexEntry.merchantPublicKey,
            {
                onFlowAborted()
                "Need to pass non-null [merchantPublicKey] in [ZallaDex.init(...)] function call before continuing the confirmation flow"
            }
        )

        // This flag is passed as requestShipping in every ConfirmationCommand built below.
        val scope = ZallaDexEntry.enabled

        require(
            ::lifecycle.isInitialized,
            {
                onFlowAborted()
                "Need to pass [lifecycle] by calling [attachLifecycle] function call before continuing the confirmation flow"
            }
        )

        require(
            ::orderResultCallback.isInitialized,
            {
                onFlowAborted()
                "Need to call [setOrderResultCallback] to receive the result of the order processing"
            }
        )

        // On success, onFlowAborted runs first, which makes the button clickable again. Each flow
        // then builds its own executors and main-looper Handler for the poller. The poller is
        // started before navigation, so the order status is tracked while the confirmation screen
        // is open. On error, onFlowAborted runs and then the error goes to onOrderFailed.
        PayRepository.createSession(
            orderToken = orderToken,
            onSuccess = { session ->

                onFlowAborted()

                val proxy = LifecycleProxy(lifecycle)
                val backgroundExecutor = Executors.newCachedThreadPool()
                val scheduledExecutor = Executors.newSingleThreadScheduledExecutor()
                val handler = Handler(Looper.getMainLooper())
                val scheduler = ExecutorScheduler(backgroundExecutor, scheduledExecutor, handler)

                poller = OrderStatusPoller(
                    orderToken = orderToken,
                    lifecycleProxy = proxy,
                    schedulerService = scheduler,
                    onCompletedState = { orderResultCallback.onOrderCompleted() },
                    onErrorHappened = { orderResultCallback.onOrderFailed(it) },
                    apiService = PayRepository
                ).also { it.start() }

                dispatchByEnvironment(
                    sessionToken = session.token,
                    publicKey = publicKey,
                    scope = scope
                )
            },
            onError = {
                onFlowAborted()
                orderResultCallback.onOrderFailed(it)
            }
        )
    }

    /**
     * SANDBOX picks its target up front. MAIN tries the retail app and falls back to the web view.
     * Any other value navigates nowhere, although the poller is already running.
     */
    private fun dispatchByEnvironment(sessionToken: String, publicKey: String, scope: Boolean) {
        when (ZallaDexEntry.environment) {
            Environment.SANDBOX -> launchByInstalledApp(sessionToken, publicKey, scope)

            Environment.MAIN -> launchRetailApp(sessionToken, publicKey, scope)

            else -> Unit
        }
    }

    /**
     * Only ActivityNotFoundException from the first navigate is caught. A failure in the web-view
     * navigate propagates.
     */
    private fun launchRetailApp(sessionToken: String, publicKey: String, scope: Boolean) {
        try {
            navigator.navigate(
                ConfirmationCommand(
                    destination = ConfirmationDestination.RETAIL_APP,
                    token = orderToken,
                    sessionToken = sessionToken,
                    publicKey = publicKey,
                    requestShipping = scope
                )
            )
        } catch (e: ActivityNotFoundException) {
            // the retail app could not be opened, continue in the web view
            navigator.navigate(
                ConfirmationCommand(
                    destination = ConfirmationDestination.WEB_VIEW,
                    token = orderToken,
                    sessionToken = sessionToken,
                    publicKey = publicKey,
                    requestShipping = scope
                )
            )
        }
    }

    /**
     * Picks the target before navigating, based on AppInstallChecker, so no exception fallback is
     * needed here.
     */
    private fun launchByInstalledApp(sessionToken: String, publicKey: String, scope: Boolean) {
        val packageManager = context.packageManager
        val destination =
            if (AppInstallChecker.isInstalled(packageManager))
                ConfirmationDestination.SANDBOX
            else
                ConfirmationDestination.WEB_VIEW

        navigator.navigate(
            ConfirmationCommand(
                destination = destination,
                token = orderToken,
                sessionToken = sessionToken,
                publicKey = publicKey,
                requestShipping = scope
            )
        )
    }

    /**
     * Empty by default, so ConfirmationController ignores aborts.
     */
    open fun onFlowAborted() {
        // do nothing by default
    }

    fun setOrderResultCallback(orderResultCallback: OrderCallback) {
        this.orderResultCallback = orderResultCallback
    }

    protected fun setOrderToken(orderToken: String) {
        this.orderToken = orderToken
    }

    /**
     * The button's ButtonCallbacks sends onOrderToken and onAttachLifecycle to the setters and
     * onConfirm to startConfirmationFlow, so the first two must be called before onConfirm.
     */
    interface FlowListener {

        fun onConfirm()

        fun onOrderToken(orderToken: String)

        fun onAttachLifecycle(lifecycle: Lifecycle)
    }
}

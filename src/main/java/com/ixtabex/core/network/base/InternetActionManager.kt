package com.ixtabex.core.network.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import com.ixtabex.IxtaBexApplication
import com.ixtabex.core.listener.InternetChangeListener
import com.ixtabex.core.model.DialogVisibilityEvent
import com.ixtabex.core.model.InternetHasAppearedEvent
import com.ixtabex.core.model.InternetHasDisappearedEvent
import com.ixtabex.core.utils.Pair2
import com.ixtabex.core.view.SnackbarHelper
import com.ixtabex.mobile.R
import com.ixtabex.network.base.ServiceError
import com.ixtabex.trips.view.flightsdetails.ErrorLoadListener
import app.forceupdate.AppVersion
import java.lang.ref.WeakReference
import java.util.ArrayDeque
import java.util.HashSet
import java.util.Queue
import java.util.concurrent.atomic.AtomicInteger
import org.greenrobot.eventbus.EventBus

/**
 * This class manages all calls to the network - firstly checks internet connection,
 * enables watched views depending on the connection and on the "InternetChangeListener" passed
 * into "tag" of the view.
 * For all pending requests adds progress dialog, than cancels when all requests are finished
 */
class InternetActionManager(
    context: Context
) {
    private var connected = false
    private var skipNetworkCheck = false
    private var forceCheck = false
    private var dialogVisible = false
    private val pendingRequests = ArrayDeque<Pair2<ServiceCall<*>, ServiceLoadListener<*>?>>()
    private val watchedViews: MutableSet<WeakReference<View>> = HashSet<WeakReference<View>>()
    private val contextRef = WeakReference(context)
    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE)
            as ConnectivityManager
    private val pendingCount: AtomicInteger

    init {
        // The receiver is never unregistered; recreate registers another one, and each new
        // instance keeps its own receiver.
        context.registerReceiver(
            ConnectivityReceiver(),
            IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        )
        pendingCount = AtomicInteger(0)
        // forceCheck is still false here, so this call returns at once and "connected" starts as
        // false until a forced refresh or setForceCheck(true).
        refreshConnectionState()
    }

    inner class ConnectivityReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            refreshConnectionState()
        }
    }

    /**
     * Provider for handling error and successful responses.
     *
     * It should be invoked to get next request needs to be executed.
     * If no request is returned, the chain of requests is finished.
     */
    interface RetryPolicy {
        /**
         * Invoked when request has been finished successfully.
         *
         * @param attempt attempt which is being analyzed.
         * @param data    data obtained as a result of a request.
         * @return next call which should be executed,
         * or null if no more request needed to be executed.
         */
        fun onSuccess(attempt: Int, data: Any?): ServiceCall<*>?

        /**
         * Invoked when request has been finished with error.
         *
         * @param attempt attempt which is being analyzed.
         * @param error   error occurred during request.
         * @return next call which should be executed,
         * or null if no more request needed to be executed.
         */
        fun onError(attempt: Int, error: ServiceError?): ServiceCall<*>?

        companion object {
            const val NO_ATTEMPT = -1
        }
    }

    private class RetryCallback(
        private val policy: RetryPolicy,
        private val attempt: Int,
        private val manager: InternetActionManager,
        private val showDialog: Boolean,
        private val listener: ErrorLoadListener?
    ) : ServiceLoadListener<Any?> {
        override fun onLoadDataFinish(o: Any?) {
            val nextRequest: ServiceCall<*>? = policy.onSuccess(attempt, o)
            if (nextRequest != null) {
                // Each follow-up call passes attempt + 1 and reuses the same callback settings, so
                // one dialog count covers the whole chain; onRequestFinished runs only when the
                // policy returns no next call.
                manager.executeRequest(attempt + 1, nextRequest, policy, showDialog, listener)
            } else if (showDialog) {
                manager.onRequestFinished()
            }
        }

        override fun onErrorLoad(e: ServiceError?) {
            val nextRequest: ServiceCall<*>? = policy.onError(attempt, e)
            if (nextRequest != null) {
                manager.executeRequest(attempt + 1, nextRequest, policy, showDialog, listener)
            } else {
                if (showDialog) {
                    manager.onRequestFinished()
                }
                if (listener != null) {
                    listener.onErrorLoad(e)
                }
            }
        }

    }

    private fun executeRequest(
        attempt: Int,
        executor: ServiceCall<*>?,
        retryPolicy: RetryPolicy,
        showDialog: Boolean,
        listener: ErrorLoadListener?
    ) {
        // When the network is missing, the chain stops here without calling the listener; the
        // dialog is hidden and pendingCount reset to zero by shouldSkipRequest.
        if (shouldSkipRequest()) {
            return
        }
        if (executor != null) {
            @Suppress("UNCHECKED_CAST")
            (executor as ServiceCall<Any?>).execute(
                RetryCallback(
                    retryPolicy,
                    attempt,
                    this,
                    showDialog,
                    listener
                )
            )
        }
    }

    fun executeWithDialog(
        executor: ServiceCall<Any?>?, requestExecutorPreparer: RetryPolicy,
        showProgressDialog: Boolean
    ) {
        executeWithPreparation(executor, requestExecutorPreparer, showProgressDialog, null)
    }

    fun execute(executor: ServiceCall<*>?, preparer: RetryPolicy) {
        executeWithPreparation(executor, preparer, true, null)
    }

    /**
     * Executes async call with retry policy applied.
     *
     * Invokes onSuccess() method of RetryPolicy callback,
     * or onError() method of RetryPolicy callback in attempt to prepare next request in case of
     * success and error relatively.
     * Invokes onErrorLoad() method of ErrorLoadListener
     * if the last request failed and no more requests needed to be executed.
     *
     * @param executor           request executor which need to be executed, or null to obtain
     * the first request from the preparator.
     * @param preparator         code which returns next call which should be executed,
     * based on the result of the previous call.
     * @param showProgressDialog true if dialog need to be shown, false in other case.
     * @param listener           onErrorLoad() callback
     * might be set for the last request be notified.
     * @see RetryPolicy
     */
    fun executeWithPreparation(
        executor: ServiceCall<*>?, preparator: RetryPolicy,
        showProgressDialog: Boolean, listener: ErrorLoadListener?
    ) {
        synchronized(this) {
            if (showProgressDialog) {
                pendingCount.incrementAndGet()
                showProgressDialog()
            }
            var request: ServiceCall<*>? = executor
            if (request == null) {
                // With no initial call the policy is asked for the first request with NO_ATTEMPT
                // (-1) and null data; the first executed request then gets attempt 0.
                request = preparator.onSuccess(RetryPolicy.NO_ATTEMPT, null)
            }
            if (request != null) {
                executeRequest(0, request, preparator, showProgressDialog, listener)
            } else if (showProgressDialog) {
                // The count was already incremented above, so it must be released when there is
                // nothing to run.
                onRequestFinished()
            }
        }
    }


    /**
     * Executes pending requests with listener applied.
     *
     * Already enqueued requests will be covered by progress dialog from the moment of method call
     * (so the dialog will not hide between calls). If an internet is not present, no one of
     * queued requests will be executed.
     *
     * @param showDialogOnEachRequest true to notify only the listener of the last request,
     * false to notify every listener.
     * @param tryLoadNextOnError      true to continue requests execution if error happened.
     */
    fun drainPending(
        showDialogOnEachRequest: Boolean,
        tryLoadNextOnError: Boolean
    ) {
        synchronized(this) {
            if (pendingRequests.size <= 0) {
                return
            }
            showProgressDialog()
            // Every queued request is counted up front, so the count only reaches zero after the
            // last one finishes and the dialog stays visible between calls.
            pendingCount.addAndGet(pendingRequests.size)
        }
        // The queue is copied and the shared list cleared, so requests enqueued while this batch
        // runs wait for the next drainPending call instead of joining this chain.
        val queue = ArrayDeque<Pair2<ServiceCall<*>, ServiceLoadListener<*>?>>(pendingRequests)
        pendingRequests.clear()
        drainOne(showDialogOnEachRequest, tryLoadNextOnError, queue)
    }

    private class QueueDrainCallback(
        private val showDialogOnEachRequest: Boolean,
        private val queue: Queue<Pair2<ServiceCall<*>, ServiceLoadListener<*>?>>,
        private val currentRequest: Pair2<ServiceCall<*>, ServiceLoadListener<*>?>,
        private val manager: InternetActionManager,
        private val tryLoadNextOnError: Boolean
    ) : ServiceLoadListener<Any?> {
        override fun onLoadDataFinish(o: Any?) {
            // retains behaviour. If dialog still shown - skips listener invocation.
            // If no dialog, or dialog is hidden - listener is always invoked.
            if (!showDialogOnEachRequest || queue.peek() == null) {
                @Suppress("UNCHECKED_CAST")
                (currentRequest.second as ServiceLoadListener<Any?>?)?.onLoadDataFinish(o)
            }
            manager.onRequestFinished()
            // On success the next queued request starts only after this one's listener has run and
            // the counter has been decremented, so requests run strictly one at a time in queue
            // order.
            manager.drainOne(showDialogOnEachRequest, tryLoadNextOnError, queue)
        }

        override fun onErrorLoad(e: ServiceError?) {
            // retains behaviour. If dialog still shown - skips listener invocation.
            // If no dialog, or dialog is hidden - listener is always invoked.
            if (queue.size <= 0 || !showDialogOnEachRequest || !tryLoadNextOnError) {
                currentRequest.second?.onErrorLoad(e)
            }
            if (tryLoadNextOnError) {
                manager.drainOne(showDialogOnEachRequest, tryLoadNextOnError, queue)
            } else {
                // The remaining requests were counted into pendingCount by drainPending, so
                // dropping them must subtract them too; otherwise the counter stays above zero and
                // the dialog never hides.
                manager.pendingCount.addAndGet(-queue.size)
                queue.clear()
            }
            manager.onRequestFinished()
        }

    }

    /**
     * Executes the next request of the queue; the remaining requests are executed
     * once it has finished.
     */
    private fun drainOne(
        showDialogOnEachRequest: Boolean,
        tryLoadNextOnError: Boolean,
        queue: Queue<Pair2<ServiceCall<*>, ServiceLoadListener<*>?>>
    ) {
        // Without a network the rest of the queue is abandoned, and shouldSkipRequest resets
        // pendingCount to zero, so the counts added by drainPending are dropped as well.
        if (shouldSkipRequest()) {
            return
        }
        val currentRequest = queue.poll() ?: return
        @Suppress("UNCHECKED_CAST") val payload = currentRequest.first as ServiceCall<Any?>
        payload.execute(
            QueueDrainCallback(
                showDialogOnEachRequest, queue, currentRequest, this, tryLoadNextOnError
            )
        )
    }

    /**
     * Executes single request with listener.
     *
     * @param executor request to be executed.
     * @param listener listener to be notified about success or error load data.
     * @param <T>      type of the response.
     */
    fun <T> executeWithListener(
        executor: ServiceCall<T>?,
        listener: ServiceLoadListener<T>?
    ) {
        executeWithViewAndListener(executor, listener, null, null, true)
    }

    /**
     * This method executes sent param "executor", and wait response. After response receiving
     * removes view from the watched views and enables it, notifies [ServiceLoadListener]
     * and resets [Resettable]. Without internet connection the listener gets an error.
     *
     * @param executor        http call needs to be executed
     * @param listener        object for response handling
     * @param v               object that needs to be reset
     * @param view            view needs to be disabled
     * @param showLoadingView boolean to show loading view
     * @param <T>             type of response
     */
    fun <T> executeWithViewAndListener(
        executor: ServiceCall<T>?,
        listener: ServiceLoadListener<T>?,
        v: Resettable?,
        view: View?,
        showLoadingView: Boolean
    ) {
        if (view != null) {
            view.setEnabled(false)
        }
        synchronized(this) {
            if (showLoadingView) {
                pendingCount.incrementAndGet()
                showProgressDialog()
            }
        }
        // A null executor still balances the increment above with onRequestFinished and restores
        // the view and resettable right away.
        if (executor == null) {
            if (showLoadingView) {
                onRequestFinished()
            }
            if (view != null) {
                detachView(view)
                view.setEnabled(true)
            }
            if (v != null) {
                v.reset()
            }
        } else {
            // Unlike the chained and queued paths, this path reports a missing network to the
            // listener as a ServiceError with code 1.
            if (shouldSkipRequest()) {
                if (listener != null) {
                    listener.onErrorLoad(
                        ServiceError(
                            1,
                            IxtaBexApplication.getAppContext().getResources()
                                .getString(R.string.wl_error)
                        )
                    )
                }
                // The view disabled above is re-enabled and removed from watchedViews on this path.
                if (view != null) {
                    detachView(view)
                    view.setEnabled(true)
                }
                return
            }
            executor.execute(object : ServiceLoadListener<T> {
                override fun onLoadDataFinish(data: T?) {
                    synchronized(this@InternetActionManager) {
                        if (view != null) {
                            detachView(view)
                            view.setEnabled(true)
                        }
                        if (listener != null) {
                            listener.onLoadDataFinish(data)
                        }
                        if (showLoadingView) {
                            onRequestFinished()
                        }
                        if (v != null) {
                            v.reset()
                        }
                    }
                }

                // The error path re-enables the view but leaves it in watchedViews, so later
                // connectivity changes keep toggling it.
                override fun onErrorLoad(serviceError: ServiceError?) {
                    synchronized(this@InternetActionManager) {
                        if (listener != null) {
                            listener.onErrorLoad(serviceError)
                        }
                        if (showLoadingView) {
                            onRequestFinished()
                        }
                        if (v != null) {
                            v.reset()
                        }
                        if (view != null) {
                            view.setEnabled(true)
                        }
                    }
                }
            })
        }
    }


    /**
     * Checks whether an internet connection need to be skipped or not.
     * If an internet connection need to be skipped, returns false.
     * If an internet connection is present returns false.
     * If an internet connection is not present than shows "no internet connection" message,
     * hides progress dialog and returns true.
     *
     * @return true if request need to be skipped, false otherwise.
     */
    private fun shouldSkipRequest(): Boolean {
        // This checks the live active network rather than the cached "connected" flag, so it works
        // even while forceCheck is off.
        if (!skipNetworkCheck && !isNetworkAvailable()) {
            showNoInternetMessage(null)
            hideProgressDialog()
            return true
        }
        return false
    }

    /**
     * Internal method needed to remove view from collection.
     *
     * @param view view needs to be removed from collection
     */
    private fun detachView(view: View) {
        val i: Iterator<WeakReference<View>> = watchedViews.iterator()
        while (i.hasNext()) {
            val r: WeakReference<View> = i.next()
            // Entries are matched by the referenced view; cleared references are skipped but never
            // pruned here.
            if (r.get() != null && r.get() == view) {
                watchedViews.remove(r)
                return
            }
        }
    }

    fun dismissDialogIfShown(): Boolean {
        if (dialogVisible) {
            dialogVisible = false
            EventBus.getDefault().post(DialogVisibilityEvent(false))
            // Resetting the count means requests still in flight will only drive it negative,
            // which onRequestFinished clamps back to zero.
            pendingCount.set(0)
            return true
        }
        return false
    }

    /**
     * When force check is enabled, updates "connected" from the active network, sets "isEnabled"
     * for every view in "watchedViews" and posts an event if the connection state has changed.
     */
    fun refreshConnectionState() {
        // Connectivity broadcasts are ignored unless forceCheck is on;
        // refreshConnectionStateForcibly turns it on for a single refresh.
        if (!forceCheck) {
            return
        }
        val wasConnected = connected

        if (contextRef.get() == null) {
            return
        }
        val cm: ConnectivityManager? = contextRef.get()!!.getSystemService(Context.CONNECTIVITY_SERVICE)
                as ConnectivityManager?
        val info: NetworkInfo? = cm?.getActiveNetworkInfo()
        // connected if the active network is connected or connecting
        connected = cm != null && info != null && info.isConnectedOrConnecting()
        val iterator: Iterator<WeakReference<View>> = watchedViews.iterator()
        while (iterator.hasNext()) {
            val ref: WeakReference<View> = iterator.next()
            if (ref.get() != null) {
                val listener: InternetChangeListener? =
                    ref.get()?.getTag(R.id.internet_view) as InternetChangeListener?
                if (listener != null) {
                    // A view carrying an InternetChangeListener in its R.id.internet_view tag is
                    // enabled only if the connection is up and the listener also agrees.
                    ref.get()?.setEnabled(connected && listener.onInternetChange())
                } else {
                    ref.get()?.setEnabled(connected)
                }
            }
        }
        // Events are posted only on a transition, so repeated broadcasts with the same state post
        // nothing.
        if (!connected && wasConnected) {
            EventBus.getDefault().post(InternetHasDisappearedEvent())
        } else if (connected && !wasConnected) {
            EventBus.getDefault().post(InternetHasAppearedEvent())
        }
    }

    /**
     * Method that checks an internet connectivity
     *
     * @return returns true if an internet connection is available, returns false otherwise
     */
    private fun isNetworkAvailable(): Boolean {
        val networkInfo: NetworkInfo? = connectivityManager.getActiveNetworkInfo()
        return networkInfo != null && networkInfo.isConnected()
    }

    companion object {
        @JvmField
        val internetViewTag: Int = R.id.internet_view
        private var instance: InternetActionManager? = null

        /**
         * Returns current instance of InternetActionManager (which should be already initialized).
         */
        @JvmStatic
        val existing: InternetActionManager
            get() {
                synchronized(InternetActionManager::class.java) {
                    // existing never creates an instance; getOrCreate or recreate must run first.
                    if (instance == null) {
                        throw IllegalStateException("InternetActionManager has been not initialized.")
                    }
                    return instance!!
                }
            }

        /** Same as [existing]: the instance created at start. */
        @JvmStatic
        fun getInstance(): InternetActionManager = existing

        /**
         * @param context context used to create the instance if it does not exist yet
         * @return returns existing instance of [InternetActionManager].
         */
        @JvmStatic
        fun getOrCreate(context: Context): InternetActionManager {
            synchronized(InternetActionManager::class.java) {
                if (instance == null) {
                    instance = InternetActionManager(context)
                }
                return instance!!
            }
        }

        /**
         * Re-create the instance.
         *
         * @param context Application context.
         * @return Instance of [InternetActionManager].
         */
        @JvmStatic
        fun recreate(context: Context): InternetActionManager {
            synchronized(InternetActionManager::class.java) {
                // Any previous instance is replaced, along with its queue, counter and watched
                // views, but its broadcast receiver stays registered.
                instance = InternetActionManager(context)
                return instance!!
            }
        }
    }

    fun showDialogIfNotShown() {
        if (!dialogVisible) {
            dialogVisible = true
            // This counts as a pending request, so a matching onRequestFinished is needed before
            // the dialog hides.
            onRequestStarted()
        }
    }

    fun <T> enqueue(executor: ServiceCall<T>, listener: ServiceLoadListener<T>?) {
        pendingRequests.add(Pair2<ServiceCall<*>, ServiceLoadListener<*>?>(executor, listener))
    }

    /**
     * Add view to map watchedViews, and than can handle internet connectivity for every view separality.
     *
     * @param v the view needs to handle
     */
    fun watchView(v: View?) {
        if (v == null) {
            return
        }
        // A view already watched is left untouched, including its enabled state.
        for (r: WeakReference<View> in watchedViews) {
            if (v === r.get()) {
                return
            }
        }
        watchedViews.add(WeakReference(v))
        // The view is also disabled when AppVersion.currentVersion() is false, which
        // refreshConnectionState does not check, so a later broadcast may enable it again.
        val cv: Boolean = AppVersion.isCurrentVersion()
        val listener: InternetChangeListener? = v.getTag(R.id.internet_view) as InternetChangeListener?
        if (listener != null) {
            v.setEnabled(connected && cv && listener.onInternetChange())
        } else {
            v.setEnabled(connected && cv)
        }
    }

    @Synchronized
    fun onRequestFinished() {
        val i: Int = pendingCount.decrementAndGet()
        // The count is clamped to zero, so surplus decrements, for example after a reset, never
        // leave it negative.
        if (i <= 0) {
            EventBus.getDefault().post(DialogVisibilityEvent(false))
            pendingCount.set(0)
        }
    }

    @Synchronized
    fun onRequestStarted() {
        pendingCount.incrementAndGet()
        EventBus.getDefault().post(DialogVisibilityEvent(true))
    }

    @Deprecated(message = "For a better progress dialog handling avoid using this method", replaceWith = ReplaceWith(expression = "checkAndDismissDialog()"))
    fun hideProgressDialog() {
        EventBus.getDefault().post(DialogVisibilityEvent(false))
        // This discards every pending count, so the dialog hides even while other requests are
        // still running.
        pendingCount.set(0)
    }

    @Deprecated(message = "For a better progress dialog handling avoid using this method", replaceWith = ReplaceWith(expression = "checkAndShowDialog()"))
    fun showProgressDialog() {
        EventBus.getDefault().post(DialogVisibilityEvent(true))
    }

    /** Hides the progress dialog, as [hideProgressDialog] does. */
    fun hideProgress() = hideProgressDialog()

    /** Shows the progress dialog, as [showProgressDialog] does. */
    fun showProgress() = showProgressDialog()

    fun showNoInternetDialog() {
        showNoInternetMessage(null)
    }

    /**
     * This method shows the "no internet connection" message for the given view.
     */
    fun showNoInternetMessage(view: View?) {
        SnackbarHelper.show(view, R.string.no_internet_connection)
    }

    /**
     * Adds the request and its listener to the pending requests.
     *
     * @param executor        ServiceCall<T> needs to enqueue.
     * @param servicesView    listener needs for result of ServiceCall
     * @param <T>             type of response
     */
    fun <T> enqueueWithListener(executor: ServiceCall<T>, servicesView: ServiceLoadListener<T>) {
        pendingRequests.add(Pair2<ServiceCall<*>, ServiceLoadListener<*>?>(executor, servicesView))
    }

    /**
     * Force special request to check that an internet connection is present and change state of
     * member variable "connected".
     */
    fun refreshConnectionStateForcibly() {
        val old = forceCheck
        forceCheck = true
        refreshConnectionState()
        // The previous flag is restored afterwards, so broadcasts behave as before.
        forceCheck = old
    }

    /**
     * Returns true if at least one request is in progress, returns false if no request
     * is in progress.
     *
     * @return true if at least one request is in progress, false otherwise
     */
    val isInProcess: Boolean
        get() = pendingCount.get() > 0

    /**
     * Method invoked to check is an internet connection available, or not. It checks,
     * member variable "connected" and method isNetworkAvailable().
     *
     * @return true if an internet connection is available, false otherwise
     */
    fun isInternetAvailable(): Boolean {
        // Both the cached state and the live network must agree; "connected" stays false while
        // forceCheck is off and no forced refresh has run.
        return connected && isNetworkAvailable()
    }

    /**
     * Sets whether the internet connectivity check before executing requests is skipped.
     *
     * @param skip true for skipping an internet connectivity
     */
    fun setSkipNetworkCheck(skip: Boolean) {
        skipNetworkCheck = skip
    }

    /**
     * Set's "forceCheck" member variable; with true "connected" is updated by connectivity,
     * otherwise "connected" remains unchanged.
     *
     * @param forceCheck true for ability changing "connected" with value by connectivity,
     * false otherwise
     */
    fun setForceCheck(forceCheck: Boolean) {
        this.forceCheck = forceCheck
    }
}

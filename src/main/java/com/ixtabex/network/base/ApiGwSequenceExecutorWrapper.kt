/*
 * Adapts a callback-style API call to the ServiceCall contract. execute stores the caller's
 * listener and then runs the subclass's callApiGW with an internal listener. That listener
 * forwards success to onLoadDataFinish and failure to onErrorLoad.
 */
package com.ixtabex.network.base

import com.ixtabex.core.network.base.ServiceCall
import com.ixtabex.core.network.base.ServiceLoadListener
import com.ixtabex.network.refactor.listener.IxtaBexResponseListener

/**
 * A wrapper for dealing with calls to API GW SW
 */
abstract class ApiGwSequenceExecutorWrapper<T> : ServiceCall<T> {

    /**
     * Each execute replaces this, so results from a call still pending go to the most recent
     * listener.
     */
    private var executorLister: ServiceLoadListener<in T>? = null

    override fun cancel() {
        // unused by now
    }

    /**
     * Transition to API GW logic
     */
    override fun execute(executorLister: ServiceLoadListener<in T>?) {
        this.executorLister = executorLister
        callApiGW(apiGWListenerWrapper)
    }

    override fun setShowToastErrorFlag(showToast: Boolean) {
        this.showToast = showToast
    }

    abstract fun callApiGW(listener: IxtaBexResponseListener<T>)

    /**
     * If execute was given a null listener, results are silently dropped.
     */
    private val apiGWListenerWrapper = object : IxtaBexResponseListener<T> {
        override fun onFailure(response: T?, apiError: ServiceError) {
            executorLister?.onErrorLoad(apiError)
        }

        override fun onSuccess(response: T?) {
            executorLister?.onLoadDataFinish(response)
        }
    }

    /**
     * Sets the flag before delegating, so the single-argument execute never resets it.
     */
    override fun execute(
        serviceView: ServiceLoadListener<in T>?,
        showToast: Boolean
    ) {
        this.showToast = showToast
        execute(serviceView)
    }

    private var showToast = true
}

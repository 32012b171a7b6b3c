/*
 * Holds the MVP view through a weak reference so the presenter never keeps it alive, and calls
 * subclass hooks after attaching and before detaching.
 */
package com.brivabex.zalladex.ui_kit.arch.mvp

import java.lang.ref.WeakReference

abstract class BasePresenter<V : MvpView> : Presenter<V> {

    private var viewRef = WeakReference<V?>(null)
    private var attached = false

    protected val view: V?
        get() = viewRef.get()

    override fun isAttached(): Boolean = view != null

    override fun attachView(view: V) {
        viewRef = WeakReference(view)
        attached = true
        onViewAttached()
    }

    protected abstract fun onViewAttached()

    override fun detachView() {
        // Runs before clear so the hook can still reach the view.
        onViewDetached()
        viewRef.clear()
    }

    protected abstract fun onViewDetached()
}

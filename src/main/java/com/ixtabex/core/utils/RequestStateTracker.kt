/*
 * Tracks finished requests and reports on subject. It emits false on the first failure, and true
 * when the fourth finished request succeeds with none failed before it. reset clears both the
 * count and the stop flag.
 */
package com.ixtabex.core.utils

import io.reactivex.subjects.PublishSubject

object RequestStateTracker {

    // number of successful results after which true is emitted
    private const val THRESHOLD = 4
    val subject: PublishSubject<Boolean> = PublishSubject.create<Boolean>()

    private var pendingCount = 0
    private var stopped = false

    @JvmStatic
    fun warmUp() {}

    @JvmStatic
    fun reset() {
        pendingCount = 0
        stopped = false
    }

    @JvmStatic
    fun onRequestFinished(isSuccess: Boolean) {
        // The count grows before the stop check, so after a failure no true can follow until reset
        // rewinds it.
        pendingCount++
        if (stopped) return

        if (!isSuccess) {
            subject.onNext(false)
            stopped = true
        } else if (pendingCount == THRESHOLD) {
            subject.onNext(true)
        }
    }
}

/*
 * Holds the worker argument key, a prefixed log tag and extension helpers that complete a
 * worker-result future with success or failure.
 */
package app.work.constraints

import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.ListenableWorker
import androidx.work.Logger

const val ARGUMENT_CLASS_NAME = "androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME"
private val TAG = Logger.tagWithPrefix("ConstraintTrkngWrkr")
internal fun getTag(): String = TAG
/**
 * Public helpers delegate to private setters and return the result of set, which is false when the
 * future is already complete.
 */
internal fun SettableFuture<ListenableWorker.Result>.trySetSuccess(): Boolean = trySetSuccessResult()
internal fun SettableFuture<ListenableWorker.Result>.trySetFailure(): Boolean = trySetFailureResult()
private fun SettableFuture<ListenableWorker.Result>.trySetSuccessResult(): Boolean = set(ListenableWorker.Result.success())
private fun SettableFuture<ListenableWorker.Result>.trySetFailureResult(): Boolean = set(ListenableWorker.Result.failure())

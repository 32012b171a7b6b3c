package app.work.constraints

import androidx.work.impl.utils.futures.d_2
import androidx.work.n_2
import androidx.work.o_2

/**
 * The full literal key must stay unchanged, because values stored under it are read back only by
 * this exact string.
 */
const val ARGUMENT_CLASS_NAME = "androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME"
private val TAG = o_2.i("ConstraintTrkngWrkr")
internal fun getTag(): String = TAG
/**
 * Both helpers return the Boolean from p unchanged.
 */
internal fun d_2<n_2.a_2>.trySetSuccess(): Boolean = trySetSuccessResult()
internal fun d_2<n_2.a_2>.trySetFailure(): Boolean = trySetFailureResult()
private fun d_2<n_2.a_2>.trySetSuccessResult(): Boolean = p(n_2.a_2.a_3())
private fun d_2<n_2.a_2>.trySetFailureResult(): Boolean = p(n_2.a_2.b_2())

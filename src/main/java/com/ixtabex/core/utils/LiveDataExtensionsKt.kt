/*
 * Extension functions that build derived LiveData, each returning a new MediatorLiveData that
 * observes the receiver and any extra sources. Values reach the result only while it is itself
 * observed, because MediatorLiveData attaches its sources only while it is active. merge, filter,
 * onEach and distinctUntilChanged forward one stream. The combine functions recompute on every
 * source change from the sources' current values. The zip functions cache each source's last value
 * and emit only once all cached values are non-null.
 */
package com.ixtabex.core.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * Merge operator for LiveData
 */
fun <T> LiveData<T>.merge(src2: LiveData<T>): LiveData<T> =
    MediatorLiveData<T>().apply {
        // Both sources write into the same mediator, so the result holds whichever source changed
        // most recently.
        addSource(this@merge) { this@apply.value = it }
        addSource(src2) { this@apply.value = it }
    }


fun <T> LiveData<T>.filter(filter: (T) -> Boolean): LiveData<T> =
    MediatorLiveData<T>().apply {
        addSource(this@filter) {
            // A value that fails the predicate is dropped, and the result keeps the last value
            // that passed.
            if (filter(this@filter.value as T)) {
                this@apply.value = this@filter.value
            }
        }
    }


fun <T> LiveData<T>.onEach(action: (T) -> Unit): LiveData<T> {
    return MediatorLiveData<T>().apply {
        addSource(this@onEach) {
            this@apply.value = this@onEach.value
            // The action runs once for each source emission, after the value has been forwarded.
            action(this@onEach.value as T)
        }
    }
}


fun <T> LiveData<T>.distinctUntilChanged(): LiveData<T> {
    return MediatorLiveData<T>().apply {
        addSource(this@distinctUntilChanged) {
            val old = value
            val new = this@distinctUntilChanged.value

            // The comparison uses equals against the mediator's own last value. That value starts
            // as null, so a leading null is never forwarded. For a source sequence 1, 1, 2 the
            // result emits 1 and then 2.
            if (old != new) value = new
        }
    }
}

fun <T, K, R> LiveData<T>.combineTwo(
    sourceB: LiveData<K>,
    block: (T, K) -> R
): LiveData<R> =
    MediatorLiveData<R>().apply {
        fun emit() {
            val a = this@combineTwo.value
            val b = sourceB.value
            // The block runs on any change of either source, even if the other has never been set.
            // That source's value is then null, which the unchecked cast lets through to the
            // block. For example, A set to 3 before B is set calls block(3, null).
            @Suppress("UNCHECKED_CAST")
            value = block(a as T, b as K)
        }
        // The block's result replaces the value on every call, even when it equals the previous
        // one.
        addSource(this@combineTwo) { emit() }
        addSource(sourceB)        { emit() }
    }

fun <A, B, C, R> LiveData<A>.combineThree(
    sourceB: LiveData<B>,
    sourceC: LiveData<C>,
    block: (A, B, C) -> R
): LiveData<R> = MediatorLiveData<R>().apply {
    fun emit() {
        // As in combineTwo, a source that has not been set reaches the block as null.
        @Suppress("UNCHECKED_CAST")
        value = block(
            this@combineThree.value as A,
            sourceB.value          as B,
            sourceC.value          as C
        )
    }
    addSource(this@combineThree) { emit() }
    addSource(sourceB)          { emit() }
    addSource(sourceC)          { emit() }
}

fun <A, B, C, D, R> LiveData<A>.combineFour(
    sourceB: LiveData<B>,
    sourceC: LiveData<C>,
    sourceD: LiveData<D>,
    block: (A, B, C, D) -> R
): LiveData<R> = MediatorLiveData<R>().apply {
    fun emit() {
        // Each of the four source changes recomputes from the current values of all four sources.
        @Suppress("UNCHECKED_CAST")
        value = block(
            this@combineFour.value as A,
            sourceB.value             as B,
            sourceC.value             as C,
            sourceD.value             as D
        )
    }
    addSource(this@combineFour) { emit() }
    addSource(sourceB)          { emit() }
    addSource(sourceC)          { emit() }
    addSource(sourceD)          { emit() }
}
/** Combine five LiveDatas into one result. */
fun <A, B, C, D, E, R> LiveData<A>.combineFive(
    sourceB: LiveData<B>,
    sourceC: LiveData<C>,
    sourceD: LiveData<D>,
    sourceE: LiveData<E>,
    block: (A, B, C, D, E) -> R
): LiveData<R> = MediatorLiveData<R>().apply {
    fun emit() {
        // The block runs on any of the five source changes, using every source's current value.
        @Suppress("UNCHECKED_CAST")
        value = block(
            this@combineFive.value  as A,
            sourceB.value           as B,
            sourceC.value           as C,
            sourceD.value           as D,
            sourceE.value           as E
        )
    }
    addSource(this@combineFive) { emit() }
    addSource(sourceB)          { emit() }
    addSource(sourceC)          { emit() }
    addSource(sourceD)          { emit() }
    addSource(sourceE)          { emit() }
}

/** Zip two LiveDatas into one. */
fun <T1, T2, R> LiveData<T1>.zipTwo(
    src2: LiveData<T2>,
    combinator: (T1, T2) -> R
): LiveData<R> {
    val result = MediatorLiveData<R>()
    var d1: T1? = null
    var d2: T2? = null

    fun emitIfReady() {
        // Nothing is emitted until both cached values are non-null; after that, each change
        // re-emits using the latest value of the other. For example, this emits 1, then src2 emits
        // "a", giving combinator(1, "a"); then this emits 2, giving combinator(2, "a").
        if (d1 != null && d2 != null) {
            result.value = combinator(d1!!, d2!!)
        }
    }

    result.addSource(this) { t1 ->
        d1 = t1
        emitIfReady()
    }
    result.addSource(src2) { t2 ->
        d2 = t2
        emitIfReady()
    }

    return result
}

/** Zip three LiveDatas into one. */
fun <T1, T2, T3, R> LiveData<T1>.zipThree(
    src2: LiveData<T2>,
    src3: LiveData<T3>,
    combinator: (T1, T2, T3) -> R
): LiveData<R> {
    val result = MediatorLiveData<R>()
    var d1: T1? = null
    var d2: T2? = null
    var d3: T3? = null

    fun emitIfReady() {
        // Emission waits until all three cached values are non-null.
        if (d1 != null && d2 != null && d3 != null) {
            result.value = combinator(d1!!, d2!!, d3!!)
        }
    }

    result.addSource(this) { t1 ->
        d1 = t1; emitIfReady()
    }
    result.addSource(src2) { t2 ->
        d2 = t2; emitIfReady()
    }
    result.addSource(src3) { t3 ->
        d3 = t3; emitIfReady()
    }

    return result
}

/** Zip four LiveDatas into one. */
fun <T1, T2, T3, T4, R> LiveData<T1>.zipFour(
    src2: LiveData<T2>,
    src3: LiveData<T3>,
    src4: LiveData<T4>,
    combinator: (T1, T2, T3, T4) -> R
): LiveData<R> {
    val result = MediatorLiveData<R>()
    var d1: T1? = null
    var d2: T2? = null
    var d3: T3? = null
    var d4: T4? = null

    fun emitIfReady() {
        // Emission waits until all four cached values are non-null.
        if (d1 != null && d2 != null && d3 != null && d4 != null) {
            result.value = combinator(d1!!, d2!!, d3!!, d4!!)
        }
    }

    result.addSource(this) { t1 ->
        d1 = t1; emitIfReady()
    }
    result.addSource(src2) { t2 ->
        d2 = t2; emitIfReady()
    }
    result.addSource(src3) { t3 ->
        d3 = t3; emitIfReady()
    }
    result.addSource(src4) { t4 ->
        d4 = t4; emitIfReady()
    }

    return result
}

/** Zip five LiveDatas into one. */
fun <T1, T2, T3, T4, T5, R> LiveData<T1>.zipFive(
    src2: LiveData<T2>,
    src3: LiveData<T3>,
    src4: LiveData<T4>,
    src5: LiveData<T5>,
    combinator: (T1, T2, T3, T4, T5) -> R
): LiveData<R> {
    val result = MediatorLiveData<R>()
    var d1: T1? = null
    var d2: T2? = null
    var d3: T3? = null
    var d4: T4? = null
    var d5: T5? = null

    fun emitIfReady() {
        // Emission waits until all five cached values are non-null; each later change reuses the
        // others' cached values.
        if (d1 != null && d2 != null && d3 != null && d4 != null && d5 != null) {
            result.value = combinator(d1!!, d2!!, d3!!, d4!!, d5!!)
        }
    }

    result.addSource(this) { t1 ->
        d1 = t1; emitIfReady()
    }
    result.addSource(src2) { t2 ->
        d2 = t2; emitIfReady()
    }
    result.addSource(src3) { t3 ->
        d3 = t3; emitIfReady()
    }
    result.addSource(src4) { t4 ->
        d4 = t4; emitIfReady()
    }
    result.addSource(src5) { t5 ->
        d5 = t5; emitIfReady()
    }

    return result
}

package com.ixtabex.core.utils

import androidx.lifecycle.LiveData

/*
 * The combinators of LiveDataExtensionsKt in call form: every source is an argument, e.g.
 * combineTwo(flights, passengers) { f, p -> ... }. combine* emit on every update of any source
 * (a source without a value yet gives null); zip* emit once every source has a non-null value.
 */

fun <T> merge(source: LiveData<T>, other: LiveData<T>): LiveData<T> = source.merge(other)

fun <T> filter(source: LiveData<T>, predicate: (T) -> Boolean): LiveData<T> = source.filter(predicate)

fun <A, B, R> combineTwo(sourceA: LiveData<A>, sourceB: LiveData<B>, block: (A, B) -> R): LiveData<R> =
    sourceA.combineTwo(sourceB, block)

fun <A, B, C, R> combineThree(
    sourceA: LiveData<A>,
    sourceB: LiveData<B>,
    sourceC: LiveData<C>,
    block: (A, B, C) -> R
): LiveData<R> = sourceA.combineThree(sourceB, sourceC, block)

fun <A, B, C, D, R> combineFour(
    sourceA: LiveData<A>,
    sourceB: LiveData<B>,
    sourceC: LiveData<C>,
    sourceD: LiveData<D>,
    block: (A, B, C, D) -> R
): LiveData<R> = sourceA.combineFour(sourceB, sourceC, sourceD, block)

fun <A, B, R> zipTwo(sourceA: LiveData<A>, sourceB: LiveData<B>, combinator: (A, B) -> R): LiveData<R> =
    sourceA.zipTwo(sourceB, combinator)

fun <A, B, C, R> zipThree(
    sourceA: LiveData<A>,
    sourceB: LiveData<B>,
    sourceC: LiveData<C>,
    combinator: (A, B, C) -> R
): LiveData<R> = sourceA.zipThree(sourceB, sourceC, combinator)

fun <A, B, C, D, R> zipFour(
    sourceA: LiveData<A>,
    sourceB: LiveData<B>,
    sourceC: LiveData<C>,
    sourceD: LiveData<D>,
    combinator: (A, B, C, D) -> R
): LiveData<R> = sourceA.zipFour(sourceB, sourceC, sourceD, combinator)

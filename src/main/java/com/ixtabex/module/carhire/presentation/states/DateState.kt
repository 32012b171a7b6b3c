/*
 * Immutable date bounds and current value as nullable epoch-style Longs, each defaulting to zero.
 */
package com.ixtabex.module.carhire.presentation.states

data class DateState(
    val minDate: Long? = 0,
    val maxDate: Long? = 0,
    val currentDate: Long? = 0,
)

/*
 * Immutable holder of three boolean feature availability flags.
 */
package com.ixtabex.core.model

data class CommonFeatureToggles(
    val isQMAvailable: Boolean,
    val isFsrFareAvailable: Boolean,
    val isRNManageFlowAvailable: Boolean
)

/*
 * Immutable set of five availability flags, compared by value as a data class.
 */
package com.ixtabex.core.model

data class ApiGatewayFeatureToggles(
    val isMakeAvailable: Boolean,
    val isManageAvailable: Boolean,
    val isCheckInAvailable: Boolean,
    val isProfileAvailable: Boolean,
    val isPaymentsAvailable: Boolean
)

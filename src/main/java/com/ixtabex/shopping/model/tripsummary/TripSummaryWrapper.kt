/*
 * Holds exactly one non-null TripSummaryResponse in its data field.
 */
package com.ixtabex.shopping.model.tripsummary

data class TripSummaryWrapper(
    val data: TripSummaryResponse
)

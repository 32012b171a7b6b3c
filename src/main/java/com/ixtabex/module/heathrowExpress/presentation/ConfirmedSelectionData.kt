/*
 * Carries whether the current choice differs from the booked ticket, and its price.
 */
package com.ixtabex.module.heathrowExpress.presentation

data class ConfirmedSelectionData(
    val isConfirmationChanged: Boolean,
    val price: Float
)

/*
 * Read-only advisory and confirmation settings with nullable texts and optional URL parameters.
 */
package com.ixtabex.module.checkInPassengerDetailsItem.domain.data

/**
 * A plain class rather than a data class, so instances compare by reference.
 */
class UctInfo(
    val isAdvisoryMessageVisible: Boolean,
    val advisoryMessage: String?,
    val isConfirmationVisible: Boolean,
    val confirmationTitle: String?,
    val confirmationTextHtml: String?,
    val confirmationError: String?,
    val urlParams: Map<String,String>?
)

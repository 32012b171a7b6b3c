/*
 * Holds whether a form is required, with its country code.
 */
package com.ixtabex.network.model.uct

class UctRouteVerificationResult(
    val formRequired: Boolean, val formRequiredCountryCode: String
)

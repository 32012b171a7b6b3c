/*
 * Carries a 3-D Secure authentication result, including whether a challenge is required.
 */
package com.ixtabex.network.model.tokenex

data class ThreeDSAuthResponse(
    val acsReferenceNumber: String,
    val challengeRequired: Boolean,
    val authenticateStatus: String,
    val encodedCReq: String,
    val acsRenderingType: AcsRenderingType,
    val paymentId: String,
    val serverTransId: String,
    val challengeRequestUrl: String?,
    val acsSignedContent: String,
    val sdkTransId: String,
    val notificationUrlJwt: String,
    val acsTransId: String
)

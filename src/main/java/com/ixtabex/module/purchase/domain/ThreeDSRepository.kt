/*
 * Contract for 3-D Secure card authentication, pairing the SDK transaction with the server
 * response; completeThreeDs returns nothing, so failures can only surface as exceptions.
 */
package com.ixtabex.module.purchase.domain

import com.ixtabex.network.model.tokenex.ThreeDSAuthResponse
import com.albedor.threeds.sdk.api.transaction.Transaction

interface ThreeDSRepository {
    suspend fun authenticate(
        cardCode: String,
        paymentId: String,
        messageVersion: String
    ): Pair<Transaction, ThreeDSAuthResponse>

    suspend fun completeThreeDs(
        notificationUrlJwt: String,
        encodedCReq: String,
        transactionStatus: String,
        challengeCompletionInd: String
    )
}

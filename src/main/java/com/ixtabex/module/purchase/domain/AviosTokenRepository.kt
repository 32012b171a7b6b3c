/*
 * Exchanges a price point, an Avios token, a surname and a membership id for payment data as a
 * suspend call. IO and JWT failures are declared for Java callers, and the result may be null.
 */
package com.ixtabex.module.purchase.domain

import com.ixtabex.core.model.avios.PricePoint
import com.ixtabex.module.purchase.model.AviosResponseData

import java.io.IOException

import org.jose4j.jwt.consumer.InvalidJwtException

interface AviosTokenRepository {

    @Throws(IOException::class, InvalidJwtException::class)
    suspend fun getAviosPaymentToken(
        pricePoint: PricePoint,
        aviosToken: String,
        memberSurname: String,
        membershipId: String
    ): AviosResponseData?
}

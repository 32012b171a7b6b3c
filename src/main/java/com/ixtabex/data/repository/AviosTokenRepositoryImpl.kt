/*
 * Builds an Avios payment request, posts it through the payment API and returns the issued token
 * together with its payment id. The member details are serialized to JSON and become the payload
 * of a PaymentRequest. A successful response body is decoded to a JwtDataToken, whose token goes
 * through the injected JwtConsumer so its claims' raw JSON can yield the payment id.
 */
package com.ixtabex.data.repository

import com.ixtabex.core.model.avios.PricePoint
import com.ixtabex.data.remote.api.PaymentApiService
import com.ixtabex.module.purchase.domain.AviosTokenRepository
import com.ixtabex.module.purchase.model.AviosResponseData
import com.ixtabex.module.purchase.model.JwtDataToken
import com.ixtabex.network.model.AviosPaymentDataRequest
import com.ixtabex.network.model.PaymentRequest
import com.ixtabex.network.model.tokenex.AviosTokenData
import javax.inject.Inject
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import org.jose4j.jwt.consumer.JwtConsumer
import retrofit2.HttpException

class AviosTokenRepositoryImpl @Inject constructor(
    private val paymentApiService: PaymentApiService,
    private val jwtConsumer: JwtConsumer,
    private val jsonConverter: Json
) : AviosTokenRepository {

    @Suppress("TooGenericExceptionCaught")
    override suspend fun getAviosPaymentToken(
        pricePoint: PricePoint,
        aviosToken: String,
        memberSurname: String,
        membershipId: String
    ): AviosResponseData {
        // Only HttpException is wrapped here; serialization or JWT processing errors from the
        // steps below propagate unchanged.
        return try {
            with(pricePoint) {
                // A null points value is sent as 0, so the payload always carries a number.
                jsonConverter.encodeToString(
                    serializer<AviosPaymentDataRequest>(),
                    AviosPaymentDataRequest(memberSurname, membershipId, points ?: 0, aviosToken)
                ).run {
                    // The serialized JSON becomes the last PaymentRequest argument, and a null
                    // currency is replaced via orEmpty.
                    PaymentRequest(monetaryPrice, currency.orEmpty(), "PWAP", this)
                }
            }.run {
                paymentApiService.createPayment(this)
            }.let { response ->
                if (response.isSuccessful) {
                    // A missing body or token falls through to the elvis below, which throws with
                    // the error body text appended.
                    response.body()?.string()?.run {
                        jsonConverter.decodeFromString(serializer<JwtDataToken>(), this).token
                    }?.let { token ->
                        AviosResponseData(
                            token,
                            jwtConsumer.process(token).jwtClaims.rawJson
                                .run { jsonConverter.decodeFromString(serializer<AviosTokenData>(), this) }
                                .paymentId
                        )
                    } ?: throw AviosTokenException("Avios payment token invalid!\n${response.errorBody()?.string()}")
                } else {
                    throw AviosTokenException("Avios payment token response not successful!")
                }
            }

        } catch (e: HttpException) {
            throw AviosTokenException(e)
        }
    }
}

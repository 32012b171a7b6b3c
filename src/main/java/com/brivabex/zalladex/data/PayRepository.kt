package com.brivabex.zalladex.data

import com.brivabex.zalladex.api.OrderStatus
import com.brivabex.zalladex.api.PaymentException
import com.brivabex.zalladex.factory.RetrofitFactory
import app.zalladex.ZallaDexEntry
import revolut.pay.checkout.Session
import errors.InvalidResponseException
import retrofit2.Response
import java.io.IOException

/**
 * Singleton; each call builds its service through RetrofitFactory rather than holding one.
 */
internal object PayRepository: SessionApi {

    /**
     * Blocking call: must not run on the main thread.
     */
    @Throws(PaymentException::class, IOException::class)
    override fun getSession(orderToken: String): OrderStatus {
        val resp: Response<OrderStateDto> =
            RetrofitFactory.createMerchantService().getOrderStatus(orderToken).execute()

        // Any non-2xx status becomes PaymentException, dropping the code and error body.
        if (!resp.isSuccessful) throw PaymentException()

        // A missing body and an unknown state string both end as PaymentException, since
        // toOrderState returns null for unknown states.
        return resp.body()?.toOrderState() ?: throw PaymentException()
    }

    override fun createSession(
        orderToken: String,
        onSuccess: (Session) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // The merchant public key, not a secret, serves as the bearer credential.
        val bearer = "Bearer ${ZallaDexEntry.merchantPublicKey}"
        RetrofitFactory.createMerchantService().createSession(bearer, orderToken).enqueue(
            ResponseCallback(
                { it?.toSession() ?: throw InvalidResponseException() },
                onSuccess,
                onError
            ))
    }
}

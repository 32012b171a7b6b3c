package com.ixtabex.data.repository

import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.ixtabex.backend.Backend
import com.ixtabex.data.remote.api.PaymentApiService
import com.ixtabex.data.remote.api.ReferenceDataApiService
import com.ixtabex.network.base.PaymentRequestType
import com.ixtabex.network.utils.JsonUtils
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Card payment of a booking: the payment service answers a group of payment options under "data",
 * and the repository offers the options of its first group, all cards or the card number's brand.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentMethodsRepositoryImplTest {

    @After
    fun stopBackend() = Backend.stop()

    @Test
    fun allMethodsListEveryCardAndACardNumberOnlyItsBrand() = runBlocking {
        val retrofit = Retrofit.Builder()
            .baseUrl("http://127.0.0.1:${Backend.start(0)}/api/")
            .addConverterFactory(GsonConverterFactory.create(JsonUtils.jsonParser))
            .build()
        val repository = PaymentMethodsRepositoryImpl(
            retrofit.create(PaymentApiService::class.java),
            retrofit.create(ReferenceDataApiService::class.java),
            Gson(),
            ApplicationProvider.getApplicationContext()
        )
        val all = repository.getPaymentMethods("", PaymentRequestType.PaymentMethods)
        assertTrue(all.map { it.paymentCardCode }.containsAll(listOf("VI", "CA", "AX")))
        val visa = repository.getPaymentMethods("4111111111111111", PaymentRequestType.ApplicablePaymentMethods)
        assertEquals(listOf("VI"), visa.map { it.paymentCardCode })
    }
}

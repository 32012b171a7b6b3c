/*
 * Fetches payment options from the gateway asynchronously and gives the first group of them to a
 * ServiceLoadListener. invoke gets the call from apiGWCall and enqueues it. When showLoading is
 * true, it shows the shared progress dialog first and hides it in whichever callback runs, so each
 * show has exactly one hide. getHeaders replaces the parent's header map with fixed values plus
 * the chain's request headers.
 */
package com.ixtabex.network.base.usecases

import com.ixtabex.ApiGateway
import com.ixtabex.core.network.base.InternetActionManager
import com.ixtabex.core.network.base.ServiceLoadListener
import com.ixtabex.network.base.PaymentRequestType
import com.ixtabex.network.base.ServiceError
import com.ixtabex.network.model.purchase.PaymentData
import com.ixtabex.network.model.purchase.PaymentOptionsResponse
import com.ixtabex.network.refactor.service.IxtaBexRestService
import com.ixtabex.network.refactor.service.IxtabexServiceEndpoints
import com.ixtabex.network.utils.CrossServicesAuthStorage
import okhttp3.Interceptor
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ApplicablePaymentCardsUseCase : IxtaBexRestService() {
    private val ixtabexServiceEndpoints =
        getRetrofit(true).create(IxtabexServiceEndpoints::class.java)

    /**
     * Maps the request type to an endpoint call; the code argument reaches the endpoint only for
     * ApplicablePaymentMethods and is ignored for PaymentMethods. Because this is an exhaustive
     * when used as an expression, a new PaymentRequestType value will not compile until it gets a
     * branch.
     */
    private fun apiGWCall(code: String, paymentRequestType: PaymentRequestType): Call<PaymentData> {
        return when (paymentRequestType) {
            PaymentRequestType.PaymentMethods -> ixtabexServiceEndpoints.getPaymentMethods()
            PaymentRequestType.ApplicablePaymentMethods -> ixtabexServiceEndpoints.getApplicablePaymentCards(
                code
            )
        }
    }

    /**
     * Builds a fresh map rather than extending super.getHeaders. putAll runs last, so a header of
     * the same name from getRequestHeaders replaces a fixed entry; for example, a request that
     * carries its own os header keeps that value.
     */
    override fun getHeaders(chain: Interceptor.Chain, gateway: ApiGateway): MutableMap<String, String> {
        val headers = HashMap<String, String>()
        headers["x-api-key"] = gateway.apiKey
        // Unlike CreatePaymentUseCase, this sets the correlation id even when it is empty.
        headers["X-Correlation-ID"] = CrossServicesAuthStorage.correlationId
        headers["os"] = "android"
        headers["browser"] = "chrome"
        headers["device"] = "android"
        headers.putAll(getRequestHeaders(chain))
        return headers
    }

    operator fun invoke(
        code: String,
        paymentRequestType: PaymentRequestType,
        serviceView: ServiceLoadListener<PaymentOptionsResponse>,
        showLoading: Boolean,
    ) {
        if (showLoading) {
            InternetActionManager.getInstance().showProgressDialog()
        }
        apiGWCall(code, paymentRequestType).enqueue(object : Callback<PaymentData> {
            override fun onResponse(
                call: Call<PaymentData>, response: Response<PaymentData>
            ) {
                if (showLoading) {
                    InternetActionManager.getInstance().hideProgressDialog()
                }
                val res = response.body()
                // Success needs a 2xx status, a non-null body and at least one payment option. A
                // 2xx reply whose paymentOptions is null or empty is reported as an error, not as
                // empty data.
                if (response.isSuccessful && res != null && !res.paymentOptions.isNullOrEmpty()) {
                    // Only the first group of options goes to the listener.
                    serviceView.onLoadDataFinish(res.paymentOptions.first())
                } else {
                    // Every error here uses code -1 and puts the Response's string form into the
                    // message.
                    serviceView.onErrorLoad(ServiceError(-1, "Response is empty: $response"))
                }
            }

            override fun onFailure(call: Call<PaymentData>, t: Throwable) {
                if (showLoading) {
                    InternetActionManager.getInstance().hideProgressDialog()
                }
                // t.message may be null, so the ServiceError can arrive without a message.
                serviceView.onErrorLoad(
                    ServiceError(-1, t.message)
                )
            }
        })
    }
}

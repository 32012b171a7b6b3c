/*
 * Builds Retrofit services for the merchant API and picks the host from the environment set at
 * call time. One OkHttp client is created on first use and shared by every service, and its
 * interceptor adds an SDK version header to each request. Each createMerchantService call builds a
 * new Retrofit instance on top of that shared client.
 */
package com.brivabex.zalladex.factory

import com.brivabex.zalladex.api.Environment
import com.brivabex.zalladex.data.PayApi
import com.ixtabex.ConfigsProvider
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import app.zalladex.ZallaDexEntry

internal object RetrofitFactory {

    private const val SDK_VERSION_HEADER = "Revolut-Pay-Sdk-Version"
    private const val SDK_VERSION_VALUE = "Android/2.4"

    private val okHttpClient: OkHttpClient by lazy { createOkHttpClient() }

    /**
     * The reified type parameter lets callers get a typed interface without passing a Class
     * object.
     */
    private inline fun <reified T> createService(host: String): T = Retrofit.Builder()
        .baseUrl(host)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .addConverterFactory(ScalarsConverterFactory.create())
        .build()
        .create(T::class.java)

    /**
     * Throws IllegalStateException with "The environment is not set" if ZallaDexEntry.environment
     * is still null. The host is read from ConfigsProvider again on each call.
     */
    fun createMerchantService(): PayApi {
        return createService(
            host = when (checkNotNull(ZallaDexEntry.environment) { "The environment is not set" }) {
                Environment.MAIN -> ConfigsProvider.getConfigs().settings.zallaDexHost
                Environment.SANDBOX -> ConfigsProvider.getConfigs().settings.zallaDexSandboxHost
            }
        )
    }

    private fun createOkHttpClient() = OkHttpClient.Builder()
        .addInterceptor(SdkVersionInterceptor())
        .build()

    private class SdkVersionInterceptor : Interceptor {
        // addHeader appends rather than replaces, so a request that already carries this header
        // ends up with two values.
        override fun intercept(chain: Interceptor.Chain): Response {
            return chain.proceed(
                chain.request().newBuilder().addHeader(SDK_VERSION_HEADER, SDK_VERSION_VALUE).build()
            )
        }
    }
}

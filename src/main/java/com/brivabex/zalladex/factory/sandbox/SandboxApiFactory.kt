/*
 * Builds the sandbox Retrofit service once, on first access, with the host read from the configs
 * provider at that moment and a default OkHttp client.
 */
package com.brivabex.zalladex.factory.sandbox

import com.brivabex.zalladex.data.sandbox.SandboxZallaDexService

import com.ixtabex.ConfigsProvider
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

internal object SandboxApiFactory {
    /**
     * Kotlin's lazy is synchronized by default, so concurrent first reads still create one
     * service.
     */
    private val sandboxServiceLazy = lazy {
        Retrofit.Builder()
            .baseUrl(ConfigsProvider.getConfigs().settings.zallaDexSandboxApiHost)
            .client(createClient())
            .addConverterFactory(GsonConverterFactory.create())
            .addConverterFactory(ScalarsConverterFactory.create())
            .build()
            .create(SandboxZallaDexService::class.java)
    }
    val sandboxService: SandboxZallaDexService by sandboxServiceLazy

    private fun createClient(): OkHttpClient = OkHttpClient.Builder().build()
}

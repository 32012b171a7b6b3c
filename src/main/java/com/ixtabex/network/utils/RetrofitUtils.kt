package com.ixtabex.network.utils

import com.ixtabex.ConfigsProvider
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit

/**
 * Retrofit instances for the services outside the API gateways: the CMS content host, the card
 * tokenisation host and the route verification (UCT) host of the current environment. Each is
 * built on first use.
 */
object RetrofitUtils {

    val cmsRetrofit: Retrofit by lazy { build(ConfigsProvider.getConfigs().settings.ixtabexCmsHost) }

    val tokenExRetrofit: Retrofit by lazy { build(ConfigsProvider.getConfigs().settings.tokenExHost) }

    val awsUctRetrofit: Retrofit by lazy { build(ConfigsProvider.getConfigs().settings.awsUctHost) }

    private fun build(baseUrl: String): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addCallAdapterFactory(BodyCallAdapterFactory)
        .addConverterFactory(GsonConverterFactory.create(JsonUtils.jsonParser))
        .client(
            OkHttpClient.Builder()
                .readTimeout(1, TimeUnit.MINUTES)
                .writeTimeout(1, TimeUnit.MINUTES)
                .connectTimeout(1, TimeUnit.MINUTES)
                .build()
        )
        .build()

    /**
     * Services here that return the body type itself (AwsUctService, TokenExService) run their
     * call at once, as RetrofitServiceRequest and TokenExRetrofitRequest call them; a reply
     * without a body gives null.
     */
    private object BodyCallAdapterFactory : CallAdapter.Factory() {
        override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? =
            if (getRawType(returnType) == Call::class.java) null else object : CallAdapter<Any, Any?> {
                override fun responseType(): Type = returnType

                override fun adapt(call: Call<Any>): Any? = call.execute().body()
            }
    }
}

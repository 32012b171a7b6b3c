package com.ixtabex.network.refactor.service

import android.text.TextUtils
import app.session.WelrorelTokenHolder
import com.ixtabex.IxtaBexApplication
import com.ixtabex.ApiGateway
import com.ixtabex.ApiType
import com.ixtabex.core.utils.StringResources
import com.ixtabex.core.utils.StringUtils
import com.ixtabex.data.remote.api.interceptor.ServiceErrorHandlerInterceptor
import com.ixtabex.network.base.ServiceError
import com.ixtabex.network.utils.AccountStorageUtils
import com.ixtabex.network.utils.CookieStorage
import com.ixtabex.network.utils.CrossServicesAuthStorage
import com.ixtabex.network.utils.JsonUtils
import okhttp3.Headers.Companion.toHeaders
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException
import java.net.MalformedURLException
import java.util.concurrent.TimeUnit

/**
 * Base service class for {@link IxtabexServiceEndpoints}
 */
open class RestService {

    /**
     * Returns headers configuration from endpoint.
     * Headers are composed anew for every request from the current account state.
     *
     * @param chain <code>Interceptor.Chain<code/> endpoint headers.
     * @param gateway gateway the request is sent to.
     * @return all headers have been composed.
     */
    @Throws(MalformedURLException::class)
    protected open fun getHeaders(chain: Interceptor.Chain, gateway: ApiGateway): Map<String, String> {
        // A fresh map per call, so no header from one request carries over to the next.
        val headers = HashMap<String, String>()
        headers[WELROREL_HEADER_TOKEN] = WelrorelTokenHolder.getWelrorelToken()

        // Digital gateways send the API key only while signed out; every other gateway type always
        // sends it.
        if (gateway.apiType == ApiType.Digital) {
            //'x-api-key' is sent only while the user is not authorized
            if (!AccountStorageUtils.isAuthorized()) {
                headers[X_API_KEY] = gateway.apiKey
            }
        } else {
            headers[X_API_KEY] = gateway.apiKey
        }

        // Cookies
        val cookies = CookieStorage.getCookiesString()
        // Set even when the stored cookie string is empty, so the header is always present.
        headers["Cookie"] = cookies
        // Correlation id
        val corrId = CrossServicesAuthStorage.correlationId
        if (corrId.isNotEmpty()) {
            headers["X-Correlation-ID"] = CrossServicesAuthStorage.correlationId
        }
        // Set xsrf token if present
        val xsrfToken = CookieStorage.getXsrfToken()
        // The token is read again when stored, so a value changed between the two reads is the one
        // sent.
        if (!xsrfToken.isNullOrEmpty() && xsrfToken.isNotEmpty()) {
            headers["X-XSRF-TOKEN"] = CookieStorage.getXsrfToken()
        }
        headers[HEADER_CHANNEL_TYPE] = "AMOB"
        // Authorization is added only for an authorized account with a non-blank token; otherwise
        // the header is left out.
        if (AccountStorageUtils.isAuthorized()) {
            val bearerAuthToken = AccountStorageUtils.getBearerAuthToken()
            if (!StringUtils.isBlank(bearerAuthToken)) {
                headers["Authorization"] = bearerAuthToken
            }
        }

        // Applied last, so original request headers, Accept and the payment headers overwrite any
        // key set above with the same name.
        headers.putAll(getRequestHeaders(chain))

        return headers
    }

    // IxtaBex connection configuration
    private fun getIxtaBexInterceptor(gateway: ApiGateway): Interceptor {
        return object : Interceptor {
            @Throws(IOException::class)
            override fun intercept(chain: Interceptor.Chain): Response {
                val request = chain.request()
                // The composed map replaces all headers of the request, so any header not returned
                // by getHeaders is dropped.
                val newRequest = request.newBuilder()
                        .headers(getHeaders(chain, gateway).toHeaders())
                        .header(HEADER_PLATFORM_TYPE_KEY, HEADER_PLATFORM_TYPE_VALUE)
                        .method(request.method, request.body)
                        .build()
                // Method and body are copied unchanged; only headers differ from the incoming
                // request.
                return chain.proceed(newRequest)
            }
        }
    }

    /**
     * Order matters: OkHttp runs application interceptors in list order, so headers are in place
     * before logging and error handling see the request.
     */
    protected open fun getInterceptors(gateway: ApiGateway): List<Interceptor> {
        return listOf(
                getIxtaBexInterceptor(gateway),
                getLoggingInterceptor(),
                ResponseHeaderInterceptor(),
                ServiceErrorHandlerInterceptor()
        )
    }

    /**
     * Level NONE keeps request and response bodies out of logs; subclasses may override to enable
     * logging.
     */
    protected open fun getLoggingInterceptor(): Interceptor {
        val interceptor = HttpLoggingInterceptor()
        interceptor.level = HttpLoggingInterceptor.Level.NONE
        return interceptor
    }

    /**
     * @param chain interceptor chain of the current request.
     * @return the original request headers plus the extra ones.
     */
    protected fun getRequestHeaders(chain: Interceptor.Chain): Map<String, String> {
        // Insertion order keeps the original header order in the returned map.
        val headers = LinkedHashMap<String, String>()

        //copy all parts from original request headers
        val originHeaders = chain.request().headers
        // Only the first value of a repeated header is kept, because get returns one value per
        // name.
        for (key in originHeaders.names()) {
            originHeaders.get(key)?.let {
                headers[key] = it
            }
        }
        headers[HEADER_ACCEPT] = HEADER_CONTENT_TYPE_VALUE

        // Payment service token
        if (chain.request().url.toString().contains("payments") && !chain.request().url.toString().contains("methods")) {
            val token = CrossServicesAuthStorage.headerXToken
            if (token.isNotEmpty()) {
                headers["X-Token"] = CrossServicesAuthStorage.headerXToken
            }
            val corrId = CrossServicesAuthStorage.correlationId
            if (corrId.isNotEmpty()) {
                // Repeats the correlation id that getHeaders already set; both come from the same
                // storage.
                headers["X-Correlation-ID"] = CrossServicesAuthStorage.correlationId
            }
        }

        return headers
    }

    /**
     * Method filled the params of error message in ServiceError object
     *
     * @param defaultError we are getting empty default error here
     * @param message   this message will be showed unless it is empty, equals stringKey or is "null"
     * @param stringKey String key to resolve the fallback message
     * @param msgResId  Integer resource id; when positive its string replaces the message
     * @param title     title of future error message
     */
    protected fun handleError(defaultError: ServiceError, message: String?, stringKey: String?, msgResId: Int, title: String?) {
        // Resolved up front so it can serve as the fallback when message is unusable.
        val resolvedString = if (!TextUtils.isEmpty(stringKey)) StringResources.resolveString(stringKey) else ""
        var errorMessages = message
        // An empty message, the raw key itself, or the text "null" counts as no message and falls
        // back to the resolved key.
        if (TextUtils.isEmpty(errorMessages) || errorMessages == stringKey || errorMessages.equals("null", ignoreCase = true)) {
            errorMessages = resolvedString
        }

        // A positive resource id wins over both message and key.
        if (msgResId > 0) {
            errorMessages = IxtaBexApplication.getAppResources().getString(msgResId)
        }

        // An empty result leaves the error's existing message untouched.
        if (!TextUtils.isEmpty(errorMessages)) {
            defaultError.setErrorMsg(errorMessages)
        }

        // An empty title is still applied; only null is skipped.
        if (title != null) {
            defaultError.setTitle(title)
        }
    }

    protected open fun initRetrofit(gateway: ApiGateway): Retrofit {
        val builder: OkHttpClient.Builder = OkHttpClient.Builder()

        // Interceptors are added in list order, which is the order they run.
        for (interceptor: Interceptor in getInterceptors(gateway)){
            builder.addInterceptor(interceptor)
        }

        // Each timeout is one minute.
        return getRetrofitInstance(
                builder
                        .readTimeout(1, TimeUnit.MINUTES)
                        .writeTimeout(1, TimeUnit.MINUTES)
                        .connectTimeout(1, TimeUnit.MINUTES)
                        .build(),
                gateway
        )
    }

    private fun getRetrofitInstance(client: OkHttpClient, gateway: ApiGateway): Retrofit {
        val builder = Retrofit.Builder()
                .baseUrl(gateway.baseUrl)
                .addConverterFactory(GsonConverterFactory.create(JsonUtils.jsonParser))
                .client(client)

        // Lets endpoint methods return RxJava 2 types as well as plain calls.
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        return builder.build()
    }

}

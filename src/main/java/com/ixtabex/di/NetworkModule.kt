/*
 * Hilt module that builds the app's HTTP stack in three layers: OkHttp clients, Retrofit instances
 * bound to a base URL, and the API service interfaces created from them. Qualifier annotations
 * decide which client feeds each Retrofit and which Retrofit backs each service, so a service's
 * host and headers follow from the qualifier on its parameter, not from its name. The Legacy and
 * Digital paths take their base URL and header settings from the matching gateway in
 * ConfigsProvider. The tokenEx and CMS Retrofits use fixed endpoint hosts over the default client.
 * All three clients share one interceptor chain, and only clients built with an API type get auth
 * and API-key headers.
 */
package com.ixtabex.di

import com.ixtabex.ApiGateway
import com.ixtabex.ApiType
import com.ixtabex.ConfigsProvider
import com.ixtabex.core.utils.StringUtils
import com.ixtabex.data.remote.api.DorvotiaApiService
import com.ixtabex.data.remote.api.ChangeFeeApiService
import com.ixtabex.data.remote.api.EmailApiService
import com.ixtabex.data.remote.api.FlightInformationService
import com.ixtabex.data.remote.api.FlightsPlanPageApiService
import com.ixtabex.data.remote.api.LoyaltyApiService
import com.ixtabex.data.remote.api.ManageApiService
import com.ixtabex.data.remote.api.ManageFlightSearchService
import com.ixtabex.data.remote.api.PaymentApiService
import com.ixtabex.data.remote.api.ReferenceDataApiService
import com.ixtabex.data.remote.api.SendEmailApiService
import com.ixtabex.data.remote.api.TokenizeApiService
import com.ixtabex.data.remote.api.TravelExtrasApiService
import com.ixtabex.data.remote.api.interceptor.ServiceErrorHandlerInterceptor
import com.ixtabex.module.checkInPurchase.CheckInApiService
import com.ixtabex.module.checkInPurchase.CheckInDigitalApiService
import com.ixtabex.network.refactor.service.IxtaBexRestService
import com.ixtabex.network.refactor.service.IxtabexServiceEndpoints
import com.ixtabex.network.refactor.service.LoyaltyService
import com.ixtabex.network.refactor.service.ResponseHeaderInterceptor
import com.ixtabex.network.refactor.service.UtilityService
import com.ixtabex.network.utils.AccountStorageUtils
import com.ixtabex.network.utils.JsonUtils
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.io.IOException
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    /**
     * Uses the client built with no API type, so HeadersInterceptor adds nothing to these calls;
     * TokenizeApiService is the only service created from this Retrofit.
     */
    @Singleton
    @Provides
    @FlexFlightSearchQualifier
    fun provideTokenExRetrofit(
        @OldRetrofitQualifier okHttpClient: OkHttpClient,
    ): Retrofit = Retrofit.Builder()
        .baseUrl(ConfigsProvider.getConfigs().endpoints.tokenExHost)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(JsonUtils.jsonParser))
        .client(okHttpClient)
        .build()

    /**
     * Same setup as the tokenEx Retrofit but on the CMS host; only ChangeFeeApiService is created
     * from it.
     */
    @Singleton
    @Provides
    @FixedFlightSearchQualifier
    fun provideCmsRetrofit(
        @OldRetrofitQualifier okHttpClient: OkHttpClient,
    ): Retrofit = Retrofit.Builder()
        .baseUrl(ConfigsProvider.getConfigs().endpoints.ixtabexCmsHost)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(JsonUtils.jsonParser))
        .client(okHttpClient)
        .build()

    /**
     * Pairs the Digital gateway's base URL with the Digital client, so the URL and the headers
     * come from the same gateway entry.
     */
    @Singleton
    @InFlightDiningQualifier
    @Provides
    fun provideDigitalRetrofit(
        @ForCmsQualifier okHttpClient: OkHttpClient
    ): Retrofit = createRetrofit(ApiType.Digital, okHttpClient)

    @Singleton
    @Provides
    fun provideReferenceDataApi(
        @HeathrowExpressQualifier retrofit: Retrofit
    ): ReferenceDataApiService = retrofit.create(ReferenceDataApiService::class.java)

    /**
     * Legacy counterpart of the Digital Retrofit; eight of the service interfaces in this module
     * are created from it.
     */
    @Singleton
    @HeathrowExpressQualifier
    @Provides
    fun provideLegacyRetrofit(
        @RefactoredDigitalQualifier okHttpClient: OkHttpClient
    ): Retrofit = createRetrofit(ApiType.Legacy, okHttpClient)

    @Singleton
    @Provides
    fun provideSendEmailApi(@LiveUpdatesQualifier retrofit: Retrofit): SendEmailApiService
    = retrofit.create(SendEmailApiService::class.java)

    @Singleton
    @Provides
    fun provideTokenizeApi(
        @FlexFlightSearchQualifier retrofit: Retrofit
    ): TokenizeApiService = retrofit.create(TokenizeApiService::class.java)

    @Singleton
    @Provides
    fun provideUtilityService(): UtilityService = UtilityService()

    /**
     * Unscoped, so each injection point gets a new IxtaBexRestService, and each Retrofit below
     * comes from a separate instance.
     */
    @Provides
    fun provideIxtaBexRestService(): IxtaBexRestService = IxtaBexRestService()

    @Provides
    @LiveUpdatesQualifier
    fun provideRestRetrofit(ixtaBexRestService: IxtaBexRestService): Retrofit {
        // Takes the false variant of getRetrofit, while EmailApiService is created from
        // getRetrofit(true).
        return ixtaBexRestService.getRetrofit(false)
    }

    @Provides
    fun provideIxtabexServiceEndpoints(
        @LiveUpdatesQualifier retrofit: Retrofit
    ): IxtabexServiceEndpoints = retrofit.create(IxtabexServiceEndpoints::class.java)

    @Singleton
    @Provides
    fun provideDorvotiaApi(@InFlightDiningQualifier retrofit: Retrofit): DorvotiaApiService
    = retrofit.create(DorvotiaApiService::class.java)

    @Singleton
    @Provides
    fun provideChangeFeeApi(@FixedFlightSearchQualifier retrofit: Retrofit): ChangeFeeApiService
    = retrofit.create(ChangeFeeApiService::class.java)

    @Singleton
    @Provides
    fun provideCheckInApi(@HeathrowExpressQualifier retrofit: Retrofit): CheckInApiService
    = retrofit.create(CheckInApiService::class.java)

    @Singleton
    @Provides
    fun provideCheckInDigitalApi(
        @InFlightDiningQualifier retrofit: Retrofit
    ): CheckInDigitalApiService = retrofit.create(CheckInDigitalApiService::class.java)

    @Singleton
    @Provides
    fun provideEmailApi(ixtaBexRestService: IxtaBexRestService): EmailApiService {
        return ixtaBexRestService.getRetrofit(true).create(EmailApiService::class.java)
    }

    @Singleton
    @Provides
    fun provideFlightInformationService(@HeathrowExpressQualifier retrofit: Retrofit
    ): FlightInformationService = retrofit.create(FlightInformationService::class.java)

    @Singleton
    @Provides
    fun provideFlightsPlanPageApi(
        @HeathrowExpressQualifier retrofit: Retrofit
    ): FlightsPlanPageApiService = retrofit.create(FlightsPlanPageApiService::class.java)

    @Singleton
    @Provides
    fun provideTravelExtrasApi(
        @LiveUpdatesQualifier retrofit: Retrofit
    ): TravelExtrasApiService = retrofit.create(TravelExtrasApiService::class.java)

    @Singleton
    @Provides
    fun provideLoyaltyApi(@HeathrowExpressQualifier retrofit: Retrofit): LoyaltyApiService =
        retrofit.create(LoyaltyApiService::class.java)

    @Singleton
    @Provides
    fun provideLoyaltyService(): LoyaltyService = LoyaltyService()

    @Singleton
    @Provides
    fun provideManageApi(@HeathrowExpressQualifier retrofit: Retrofit): ManageApiService =
        retrofit.create(ManageApiService::class.java)

    @Singleton
    @Provides
    fun provideManageFlightSearchService(
        @HeathrowExpressQualifier retrofit: Retrofit
    ): ManageFlightSearchService = retrofit.create(ManageFlightSearchService::class.java)

    /**
     * The three clients differ only in the API type given to HeadersInterceptor: Legacy here,
     * Digital next, and none for the default.
     */
    @Singleton
    @Provides
    @RefactoredDigitalQualifier
    fun provideLegacyOkHttpClient(): OkHttpClient = buildOkHttpClient(ApiType.Legacy)

    @Singleton
    @ForCmsQualifier
    @Provides
    fun provideDigitalOkHttpClient(): OkHttpClient = buildOkHttpClient(ApiType.Digital)

    /**
     * Built with a null API type, so fillHeaders returns without adding any header.
     */
    @Singleton
    @OldRetrofitQualifier
    @Provides
    fun provideDefaultOkHttpClient(): OkHttpClient = buildOkHttpClient()

    @Singleton
    @Provides
    fun providePaymentApi(
        @HeathrowExpressQualifier retrofit: Retrofit
    ): PaymentApiService = retrofit.create(PaymentApiService::class.java)

    /**
     * The API type is fixed per client, but login state and token are read on every request, so
     * signing in or out takes effect without rebuilding the client.
     */
    private class HeadersInterceptor(val apiType: ApiType?) : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val requestBuilder = chain.request().newBuilder()

            // Starts from the request's existing headers, so headers set by the service interface
            // survive unless fillHeaders sets the same name. Setting a name replaces its earlier
            // values: a request carrying Content-Type text/plain leaves with application/json.
            val headersBuilder = chain.request().headers.newBuilder()
            fillHeaders(headersBuilder, apiType)

            // headers(...) replaces the whole header set, which is why the copy above is taken
            // first; method and body pass through unchanged.
            val request = requestBuilder
                .headers(headersBuilder.build())
                .method(chain.request().method, chain.request().body)
                .build()
            // Hands the rewritten request to the interceptors added after this one, then to the
            // network.
            return chain.proceed(request)
        }
    }

    private fun buildOkHttpClient(apiType: ApiType? = null): OkHttpClient {
        val builder = OkHttpClient.Builder()

        // Wait a maximum time of 2 minutes for connection
        builder.readTimeout(2 * 60 * 1000.toLong(), TimeUnit.MILLISECONDS)
        // Each limit is 120000 ms (2 × 60 × 1000) and applies separately to reads, writes and
        // connects.
        builder.writeTimeout(2 * 60 * 1000.toLong(), TimeUnit.MILLISECONDS)
        builder.connectTimeout(2 * 60 * 1000.toLong(), TimeUnit.MILLISECONDS)

        // Application interceptors run in the order added, so the error handler sees the request
        // before headers are filled and sees the response after the later interceptors.
        builder.addInterceptor(ServiceErrorHandlerInterceptor())
        builder.addInterceptor(HeadersInterceptor(apiType))

        val httpLoggingInterceptor = HttpLoggingInterceptor()
        // At level NONE the logging interceptor passes requests and responses through without
        // logging anything.
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.NONE

        builder.addInterceptor(httpLoggingInterceptor)
        builder.addInterceptor(ResponseHeaderInterceptor())
        return builder.build()
    }

    // Falls back to the last configured gateway when none matches the API type
    private fun findEnvironmentConfig(apiType: ApiType): ApiGateway =
        ConfigsProvider.getConfigs().gateways.firstOrNull { it.apiType == apiType }
            ?: ConfigsProvider.getConfigs().gateways.last()

    /**
     * The gateway is read once at build time, so the base URL stays fixed for the singleton
     * Retrofit. If no gateway matches, the last one is used, and an empty gateway list makes
     * last() throw NoSuchElementException.
     */
    private fun createRetrofit(apiType: ApiType, client: OkHttpClient): Retrofit
        = Retrofit.Builder()
        .baseUrl(findEnvironmentConfig(apiType).baseUrl)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(JsonUtils.jsonParser))
        .client(client)
        .build()

    private fun fillHeaders(builder: Headers.Builder, apiType: ApiType?) {
        apiType?.let {
            // Runs per request, so the key and the alwaysSendKey flag are reread from
            // ConfigsProvider each time, unlike the base URL.
            val config = findEnvironmentConfig(apiType)
            // Authorization is added only for an authorized user whose bearer token is not blank.
            if (AccountStorageUtils.isAuthorized()) {
                val authToken = AccountStorageUtils.getBearerAuthToken()
                if (!StringUtils.isBlank(authToken)) {
                    builder["Authorization"] = authToken
                }
            }

            // A signed-out user gets the key only. A signed-in user with alwaysSendKey false gets
            // only Authorization, or neither header if the token is blank.
            if (config.alwaysSendKey || !AccountStorageUtils.isAuthorized()) {
                builder["x-api-key"] = config.apiKey
            }
            // Set on every request of a typed client, replacing any value the caller gave.
            builder["X-Platform-Type"] = "Android"

            builder["Accept"] = "application/json"
            builder["Content-Type"] = "application/json"
        }
    }
}

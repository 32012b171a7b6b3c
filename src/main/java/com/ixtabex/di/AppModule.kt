/*
 * Supplies application-wide Hilt bindings: storage, the Room wrapper, Firebase clients,
 * serializers, the 3DS2 service, a clock, a random source and a background coroutine scope.
 * @Singleton methods run at most once per application component and share their result, while
 * unmarked ones run again for every injection. The encrypted SharedPreferences built here backs
 * provideSecureStorage. The Room wrapper feeds DatabaseDaoModule, whose AirportDao comes back into
 * provideAirportRepository.
 */
package com.ixtabex.di

import android.content.Context
import android.content.SharedPreferences
import android.content.res.AssetManager
import androidx.security.crypto.MasterKey
import app.session.AuthPreferences
import app.session.PreferencesStore
import app.session.clearSecurePrefs
import app.session.createSecurePrefs
import app.session.deleteSecurePrefsFile
import com.ixtabex.ComposeStabilityHolder
import com.ixtabex.Configs
import com.ixtabex.ConfigsProvider
import com.ixtabex.core.network.base.InternetActionManager
import com.ixtabex.core.utils.AppPreferences
import com.ixtabex.core.utils.analytics.AnalyticsTracker
import com.ixtabex.data.local.IxtabexDatabaseRoomWrapper
import com.ixtabex.data.local.dao.AirportDao
import web.WrapperUtils
import com.ixtabex.module.airportSelection.domain.AirportRepository
import com.ixtabex.module.flightSearchResult.presentation.utils.DateConverterUtils
import com.ixtabex.network.refactor.service.FlightService
import com.ixtabex.network.utils.AccountStorageUtils
import com.ixtabex.search.database.SearchRepository
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.albedor.threeds.sdk.ThreeDS2ServiceInstance
import com.albedor.threeds.sdk.api.ThreeDS2Service
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.security.SecureRandom
import java.util.Random
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.serialization.json.Json
import org.jose4j.jwt.consumer.JwtConsumer
import org.jose4j.jwt.consumer.JwtConsumerBuilder

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    /**
     * Wraps the encrypted SharedPreferences from provideEncryptedSharedPreferences, which is the
     * only SharedPreferences binding here.
     */
    @Singleton
    @Provides
    fun provideSecureStorage(sharedPreferences: SharedPreferences): PreferencesStore =
        AuthPreferences(sharedPreferences)

    @Singleton
    @Provides
    fun provideDefaultConfig(): ComposeStabilityHolder = ComposeStabilityHolder()

    @Singleton
    @Provides
    fun provideAirportRepository(
        airportDao: AirportDao,
        @IoDispatcher coroutineDispatcher: CoroutineDispatcher
    ): AirportRepository =
        AirportRepository(airportDao, coroutineDispatcher)

    @Singleton
    @Provides
    fun provideAssetManager(@ApplicationContext appContext: Context): AssetManager =
        appContext.assets

    @Singleton
    @Provides
    fun provideIxtabexDataHelper(@ApplicationContext appContext: Context): SearchRepository =
        SearchRepository.getInstance(appContext)

    /**
     * This is unscoped, so each injection gets a new WrapperUtils. The same holds for
     * DateConverterUtils and FlightService below.
     */
    @Provides
    fun provideWebHelper(): WrapperUtils = WrapperUtils()

    @Singleton
    @Provides
    fun provideRoomDatabase(@ApplicationContext context: Context): IxtabexDatabaseRoomWrapper =
        IxtabexDatabaseRoomWrapper.create(context)

    @Provides
    fun provideDateConverter() = DateConverterUtils()

    @Singleton
    @Provides
    fun provideCrashlytics(): FirebaseCrashlytics = FirebaseCrashlytics.getInstance()

    @Singleton
    @Provides
    fun provideRemoteConfig(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    @Provides
    fun provideFlightService(): FlightService = FlightService()

    @Singleton
    @Provides
    fun provideGson(): Gson = Gson()

    @Singleton
    @Provides
    fun provideApiClient(@ApplicationContext appContext: Context): InternetActionManager =
        InternetActionManager.getOrCreate(appContext)

    // Parses tokens without verifying their signature
    @Singleton
    @Provides
    fun provideJwtConsumer(): JwtConsumer =
        JwtConsumerBuilder()
            .setSkipSignatureVerification()
            .build()

    @Singleton
    @Provides
    fun provideJson(): Json = Json {
        // Unknown keys are skipped instead of failing decoding, so {"id":1,"extra":2} decodes into
        // a class that holds only id.
        ignoreUnknownKeys = true
        // A null sent for a non-null property that has a default, or an unknown enum name, yields
        // that default instead of an exception.
        coerceInputValues = true
    }

    @Singleton
    @Provides
    fun provideSdkInstance(@ApplicationContext appContext: Context): Configs {
        // initConfigs must run before configs is read. Because the binding is a singleton, this
        // pair runs once per component.
        ConfigsProvider.initConfigs(appContext)
        return ConfigsProvider.configs
    }

    /**
     * This is bound as java.util.Random, so consumers ask for Random and receive a SecureRandom.
     */
    @Singleton
    @Provides
    fun provideRandom(): Random = SecureRandom()

    @Singleton
    @Provides
    fun provideEncryptedSharedPreferences(@ApplicationContext context: Context): SharedPreferences {
        val masterKey = MasterKey.Builder(context)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()

        // If the existing encrypted store can't be opened, wipe it and create a new one
        return runCatching {
            context.createSecurePrefs(masterKey)
        }.getOrElse {
            // Any Throwable from the first attempt lands here. Clearing the store and deleting the
            // file makes the retry start empty, so all previously stored values are lost.
            context.clearSecurePrefs()
            context.deleteSecurePrefsFile()

            // This retry sits outside runCatching, so a second failure propagates to whichever
            // class first injects SharedPreferences.
            context.createSecurePrefs(masterKey)
        }
    }

    @Singleton
    @Provides
    fun provideThreeDS2Service(): ThreeDS2Service = ThreeDS2ServiceInstance.get()

    /**
     * The lambda reads the clock on each call rather than once at provision time, so one injected
     * function keeps returning the current time.
     */
    @Singleton
    @Provides
    fun provideCurrentTimeMillis(): () -> Long = { System.currentTimeMillis() }

    @Singleton
    @Provides
    fun provideAccountStorage(): AccountStorageUtils = AccountStorageUtils

    @Singleton
    @Provides
    fun provideAnalytics(@ApplicationContext appContext: Context): AnalyticsTracker =
        AnalyticsTracker.from(appContext)

    /**
     * SupervisorJob keeps a failing child from cancelling the scope or its siblings, and work
     * launched here runs on Dispatchers.Default.
     */
    @Singleton
    @Provides
    fun provideCoroutineScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @Provides
    fun provideContextUtils(@ApplicationContext context: Context): AppPreferences {
        return AppPreferences(context)
    }
}

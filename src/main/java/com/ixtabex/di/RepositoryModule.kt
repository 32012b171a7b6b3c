/*
 * Binds each repository interface the feature modules depend on to a concrete implementation, as
 * Hilt provider methods installed in the application-wide singleton component. Hilt calls these
 * methods itself whenever a repository is requested. It supplies their arguments (API services,
 * serializers, DAOs, Context) from other bindings in the same graph, and two repositories are
 * built on other repositories provided here. Methods marked @Singleton build one instance that
 * lives as long as the app and is shared by every injection point. Unmarked methods build a new
 * instance on each injection, so those repositories share no in-memory state between consumers.
 * Declaration order has no effect, because Hilt orders construction by dependency.
 */
package com.ixtabex.di

import android.content.Context
import android.content.SharedPreferences

import com.ixtabex.core.utils.AppPreferences
import com.ixtabex.data.local.dao.DorvoTiaBagTagDao
import com.ixtabex.data.local.dao.BoardingPassDao
import com.ixtabex.data.local.datasource.BookAFlightDataSource
import com.ixtabex.data.remote.api.DorvotiaApiService
import com.ixtabex.data.remote.api.ChangeFeeApiService
import com.ixtabex.data.remote.api.EmailApiService
import com.ixtabex.data.remote.api.FlightInformationService
import com.ixtabex.data.remote.api.FlightsPlanPageApiService
import com.ixtabex.data.remote.api.LoyaltyApiService
import com.ixtabex.data.remote.api.ManageApiService
import com.ixtabex.data.remote.api.PaymentApiService
import com.ixtabex.data.remote.api.ReferenceDataApiService
import com.ixtabex.data.remote.api.SendEmailApiService
import com.ixtabex.data.remote.api.TokenizeApiService
import com.ixtabex.data.remote.api.TravelExtrasApiService
import com.ixtabex.data.repository.DorvoTiaRepositoryImpl
import com.ixtabex.data.repository.AuthenticationKeyRepositoryImpl
import com.ixtabex.data.repository.AviosTokenRepositoryImpl
import com.ixtabex.data.repository.BookAFlightRepositoryImpl
import com.ixtabex.data.repository.BookingRepositoryImpl
import com.ixtabex.data.repository.CarHireRepositoryImpl
import com.ixtabex.data.repository.CardPaymentTokenRepositoryImpl
import com.ixtabex.data.repository.ChangeEmailRepositoryImpl
import com.ixtabex.data.repository.ChangeFeeRepositoryImpl
import com.ixtabex.data.repository.ChangeFlightRepositoryImpl
import com.ixtabex.data.repository.CheckInRepositoryImpl
import com.ixtabex.data.repository.ConfigsRepositoryImpl
import com.ixtabex.data.repository.DccRatesRepositoryImpl
import com.ixtabex.data.repository.FareInfoRepositoryImpl
import com.ixtabex.data.repository.FixedInfoRepositoryImpl
import com.ixtabex.data.repository.FlexInfoRepositoryImpl
import com.ixtabex.data.repository.FlightLiveUpdateRepositoryImpl
import com.ixtabex.data.repository.FlightsInfoRepositoryImpl
import com.ixtabex.data.repository.FlightsPlanPageRepositoryImpl
import com.ixtabex.data.repository.InFlightDiningRepositoryImpl
import com.ixtabex.data.repository.LoyaltyRepositoryImpl
import com.ixtabex.data.repository.ManageDashboardRepositoryImpl
import com.ixtabex.data.repository.ManageEssentialRepositoryImpl
import com.ixtabex.data.repository.PaymentMethodsRepositoryImpl
import com.ixtabex.data.repository.PaymentTokenRepositoryImpl
import com.ixtabex.data.repository.PurchaseDataRepositoryImpl
import com.ixtabex.data.repository.ReservationRepositoryImpl
import com.ixtabex.data.repository.RevolutPaymentRepositoryImpl
import com.ixtabex.data.repository.SendEmailRepositoryImpl
import com.ixtabex.data.repository.ThreeDSRepositoryImpl
import com.ixtabex.data.repository.TokenizeRepositoryImpl
import com.ixtabex.data.repository.TravelExtrasLoungeRepositoryImpl
import com.ixtabex.data.repository.TravelExtrasRepositoryImpl
import com.ixtabex.module.dorvotia.domain.repository.DorvoTiaRepository
import com.ixtabex.module.bookAFlight.domain.repository.BookAFlightRepository
import com.ixtabex.module.carhire.domain.repository.CarHireRepository
import com.ixtabex.module.common.domain.repository.BookingRepository
import com.ixtabex.module.common.domain.repository.CheckInRepository
import com.ixtabex.module.common.domain.repository.TravelExtrasRepository
import com.ixtabex.module.envsettings.domain.repository.ConfigsRepository
import com.ixtabex.module.flightLiveUpdates.domain.repository.FlightLiveUpdatesRepository
import com.ixtabex.module.flightSearchResult.domain.repository.FareInfoRepository
import com.ixtabex.module.flightSearchResult.domain.repository.FixedFlightSearchResultRepository
import com.ixtabex.module.flightSearchResult.domain.repository.FlexFlightSearchResultRepository
import com.ixtabex.module.heathrowExpress.domain.HeathrowExpressRepository
import com.ixtabex.module.inFlightDining.domain.repository.InFlightDiningRepository
import com.ixtabex.module.myTripDetails.domain.repository.ChangeFeeRepository
import com.ixtabex.module.myTripDetails.domain.repository.ChangeFlightRepository
import com.ixtabex.module.myTripDetails.domain.repository.FlightsPlanPageRepository
import com.ixtabex.module.myTripDetails.domain.repository.ManageDashboardRepository
import com.ixtabex.module.myTripDetails.domain.repository.ManageEssentialRepository
import com.ixtabex.module.profile.email.domain.SendEmailRepository
import com.ixtabex.module.profile.myDetails.changeEmail.domain.ChangeEmailRepository
import com.ixtabex.module.purchase.domain.AuthenticationKeyRepository
import com.ixtabex.module.purchase.domain.AviosTokenRepository
import com.ixtabex.module.purchase.domain.CardPaymentTokenRepository
import com.ixtabex.module.purchase.domain.DccRatesRepository
import com.ixtabex.module.purchase.domain.LoyaltyRepository
import com.ixtabex.module.purchase.domain.PaymentMethodsRepository
import com.ixtabex.module.purchase.domain.PaymentTokenRepository
import com.ixtabex.module.purchase.domain.PurchaseDataRepository
import com.ixtabex.module.purchase.domain.ReservationRepository
import com.ixtabex.module.purchase.domain.RevolutPaymentRepository
import com.ixtabex.module.purchase.domain.ThreeDSRepository
import com.ixtabex.module.purchase.domain.TokenizeRepository
import com.ixtabex.module.travelExtrasInsurance.domain.repository.TravelExtrasInsuranceRepository
import com.ixtabex.module.travelExtrasLounge.domain.repository.TravelExtrasLoungeRepository
import com.ixtabex.network.refactor.service.IxtabexServiceEndpoints
import com.ixtabex.network.refactor.service.CheckInService
import com.ixtabex.network.refactor.service.FlightService
import com.ixtabex.network.refactor.service.LoyaltyService
import com.albedor.threeds.sdk.api.ThreeDS2Service
import flightinfo.FlightInfoRepository

import com.google.gson.Gson

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import java.util.Random

import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.serialization.json.Json

import org.jose4j.jwt.consumer.JwtConsumer

/**
 *
 * This module is used for all the repositories in the application.
 *
 */

@Module
@InstallIn(SingletonComponent::class)
object RepositoryModule {

    /**
     * Scoped, so a single ManageEssentialRepositoryImpl wraps ManageApiService for the whole app.
     * The change-flight and dashboard bindings also receive ManageApiService, but each builds its
     * own separate object.
     */
    @Singleton
    @Provides
    fun provideManageEssentialRepository(manageApiService: ManageApiService): ManageEssentialRepository =
        ManageEssentialRepositoryImpl(manageApiService)

    /**
     * Unscoped with no arguments, so each injection gets its own FlightLiveUpdateRepositoryImpl,
     * and anything it keeps in memory is not seen by other consumers.
     */
    @Provides
    fun provideFlightLiveUpdatesRepository(): FlightLiveUpdatesRepository =
        FlightLiveUpdateRepositoryImpl()

    /**
     * CheckInService is constructed here rather than injected, so it cannot be replaced through
     * the graph. The singleton scope keeps this one service instance for the app's lifetime.
     */
    @Singleton
    @Provides
    fun provideCheckInRepository(): CheckInRepository =
        CheckInRepositoryImpl(CheckInService())

    @Provides
    fun providePaymentMethodsRepository(
        paymentApiService: PaymentApiService,
        referenceDataApiService: ReferenceDataApiService,
        gson: Gson,
        @ApplicationContext context: Context
    ): PaymentMethodsRepository =
        PaymentMethodsRepositoryImpl(paymentApiService, referenceDataApiService, gson, context)

    /**
     * One shared instance, talking to the backend through the same ManageApiService type as the
     * manage-essential binding.
     */
    @Singleton
    @Provides
    fun provideChangeFlightRepository(manageApiService: ManageApiService): ChangeFlightRepository =
        ChangeFlightRepositoryImpl(manageApiService)


    /**
     * Hilt resolves the PaymentTokenRepository argument through providePaymentTokenRepository
     * below. Since both are singletons, this wrapper and every other consumer of
     * PaymentTokenRepository see the same token repository object.
     */
    @Singleton
    @Provides
    fun provideCardPaymentTokenRepository(
        paymentTokenRepository: PaymentTokenRepository
    ): CardPaymentTokenRepository =
        CardPaymentTokenRepositoryImpl(paymentTokenRepository)

    /**
     * The Random is captured once, so every reservation made through this singleton draws from the
     * same generator for the whole app lifetime. Hilt needs exactly one unqualified
     * java.util.Random binding.
     */
    @Singleton
    @Provides
    fun provideReservationRepository(
        paymentApiService: PaymentApiService,
        randomGenerator: Random
    ): ReservationRepository =
        ReservationRepositoryImpl(paymentApiService, randomGenerator)

    /**
     * Unscoped, so a new PurchaseDataRepositoryImpl is created for each injection over
     * PaymentApiService.
     */
    @Provides
    fun providePurchaseDataRepository(
        paymentApiService: PaymentApiService,
    ): PurchaseDataRepository =
        PurchaseDataRepositoryImpl(paymentApiService)

    /**
     * The only repository here fed by ChangeFeeApiService; a single instance exists app-wide.
     */
    @Singleton
    @Provides
    fun provideChangeFeeRepository(
        changeFeeApiService: ChangeFeeApiService
    ): ChangeFeeRepository =
        ChangeFeeRepositoryImpl(changeFeeApiService)

    /**
     * Uses the kotlinx.serialization Json converter rather than Gson. Its singleton scope means
     * the CardPaymentTokenRepository built on it shares this same instance.
     */
    @Singleton
    @Provides
    fun providePaymentTokenRepository(
        paymentApiService: PaymentApiService,
        jsonConverter: Json
    ): PaymentTokenRepository =
        PaymentTokenRepositoryImpl(paymentApiService, jsonConverter)

    /**
     * Combines PaymentApiService with a jose4j JwtConsumer and a Json converter. The same
     * JwtConsumer and Json bindings also feed the payment repository below that takes
     * SharedPreferences.
     */
    @Singleton
    @Provides
    fun provideAviosTokenRepository(
        paymentApiService: PaymentApiService,
        jwtConsumer: JwtConsumer,
        jsonConverter: Json
    ): AviosTokenRepository =
        AviosTokenRepositoryImpl(paymentApiService, jwtConsumer, jsonConverter)

    /**
     * Unscoped, so TokenizeRepository below receives a freshly built
     * AuthenticationKeyRepositoryImpl each time one is created, rather than a shared one.
     */
    @Provides
    fun provideAuthenticationKeyRepository(
        paymentApiService: PaymentApiService
    ): AuthenticationKeyRepository =
        AuthenticationKeyRepositoryImpl(paymentApiService)

    /**
     * The only binding here that receives SharedPreferences. Hilt needs exactly one unqualified
     * SharedPreferences binding, and a second unqualified one would be a duplicate binding and
     * fail the build.
     */
    @Singleton
    @Provides
    fun provideRevolutPaymentRepository(
        paymentApiService: PaymentApiService,
        jwtConsumer: JwtConsumer,
        jsonConverter: Json,
        storage : SharedPreferences
    ): RevolutPaymentRepository =
        RevolutPaymentRepositoryImpl(paymentApiService, jwtConsumer, jsonConverter, storage)

    /**
     * Unscoped and built on an unscoped AuthenticationKeyRepository, so every injection creates a
     * new pair of objects.
     */
    @Provides
    fun provideTokenizeRepository(
        tokenizeApiService: TokenizeApiService,
        authenticationKeyRepository: AuthenticationKeyRepository
    ): TokenizeRepository =
        TokenizeRepositoryImpl(tokenizeApiService, authenticationKeyRepository)

    /**
     * Pairs PaymentApiService with the ThreeDS2Service from the 3-D Secure SDK. As a singleton, it
     * keeps that service reference for the app's lifetime.
     */
    @Singleton
    @Provides
    fun provideThreeDSRepository(
        paymentApiService: PaymentApiService,
        threeDS2Service: ThreeDS2Service
    ): ThreeDSRepository =
        ThreeDSRepositoryImpl(paymentApiService, threeDS2Service)

    /**
     * One app-wide instance over PaymentApiService.
     */
    @Singleton
    @Provides
    fun provideDccRatesRepository(
        paymentApiService: PaymentApiService
    ): DccRatesRepository =
        DccRatesRepositoryImpl(paymentApiService)

    /**
     * The dispatcher is chosen by the IoDispatcher qualifier. Dropping the annotation would
     * bind whatever unqualified CoroutineDispatcher exists, or fail the build if there is none.
     */
    @Singleton
    @Provides
    fun provideBookAFlightRepository(
        bookAFlightDataSource: BookAFlightDataSource,
        @IoDispatcher ioDispatcher: CoroutineDispatcher
    ): BookAFlightRepository =
        BookAFlightRepositoryImpl(bookAFlightDataSource, ioDispatcher)

    /**
     * Receives both LoyaltyApiService and the LoyaltyService from the network.refactor package. It
     * is unscoped, so each consumer gets its own instance.
     */
    @Provides
    fun provideLoyaltyRepository(
        loyaltyApiService: LoyaltyApiService,
        loyaltyLegacyService: LoyaltyService
    ): LoyaltyRepository =
        LoyaltyRepositoryImpl(loyaltyApiService, loyaltyLegacyService)

    /**
     * Singleton, unlike the three unscoped bindings below that also wrap TravelExtrasApiService.
     */
    @Singleton
    @Provides
    fun provideTravelExtrasLoungeRepository(
        travelExtrasApiService: TravelExtrasApiService
    ): TravelExtrasLoungeRepository =
        TravelExtrasLoungeRepositoryImpl(travelExtrasApiService)

    /**
     * BookingRepository belongs to the common domain package but is backed by PaymentApiService;
     * one shared instance.
     */
    @Singleton
    @Provides
    fun provideBookingRepository(
        paymentApiService: PaymentApiService
    ): BookingRepository =
        BookingRepositoryImpl(paymentApiService)

    /**
     * Combines the remote DorvotiaApiService with two local DAOs. The repository is unscoped, so a
     * new one is made per injection, while the DAOs come from their own bindings.
     */
    @Provides
    fun provideDorvoTiaRepository(
        dorvotiaApiService: DorvotiaApiService,
        boardingPassDao : BoardingPassDao,
        dorvoTiaBagTagDao: DorvoTiaBagTagDao
    ): DorvoTiaRepository =
        DorvoTiaRepositoryImpl(dorvotiaApiService,boardingPassDao,dorvoTiaBagTagDao)

    /**
     * TravelExtrasRepositoryImpl is also returned for two further interfaces below. Every one of
     * these bindings is unscoped, so they are separate objects with no shared in-memory state.
     */
    @Provides
    fun provideTravelExtrasRepository(
        travelExtrasApiService: TravelExtrasApiService
    ): TravelExtrasRepository =
        TravelExtrasRepositoryImpl(travelExtrasApiService)

    /**
     * A new ChangeEmailRepositoryImpl is created per injection over EmailApiService.
     */
    @Provides
    fun provideChangeEmailRepository(
        emailApiService: EmailApiService
    ): ChangeEmailRepository =
        ChangeEmailRepositoryImpl(emailApiService)

    /**
     * Independent of the change-email binding: it uses SendEmailApiService and is also unscoped.
     */
    @Provides
    fun provideSendEmailRepository(
        sendEmailApiService: SendEmailApiService
    ): SendEmailRepository =
        SendEmailRepositoryImpl(sendEmailApiService)

    /**
     * One shared FlightsPlanPageRepositoryImpl for the app, over FlightsPlanPageApiService.
     */
    @Singleton
    @Provides
    fun provideFlightsPlanPageRepository(
        flightsPlanPageApiService: FlightsPlanPageApiService
    ): FlightsPlanPageRepository =
        FlightsPlanPageRepositoryImpl(flightsPlanPageApiService)

    /**
     * The same implementation class as TravelExtrasRepository, exposed through a different
     * interface. The return type is checked at compile time, so TravelExtrasRepositoryImpl must
     * keep implementing TravelExtrasInsuranceRepository.
     */
    @Provides
    fun provideTravelExtrasInsuranceRepository(
        travelExtrasApiService: TravelExtrasApiService
    ): TravelExtrasInsuranceRepository =
        TravelExtrasRepositoryImpl(travelExtrasApiService)

    /**
     * The third singleton over ManageApiService; it is a distinct object from the other two.
     */
    @Singleton
    @Provides
    fun provideManageDashboardRepository(
        manageApiService : ManageApiService
    ): ManageDashboardRepository =
        ManageDashboardRepositoryImpl(manageApiService)

    /**
     * The third interface backed by TravelExtrasRepositoryImpl. Removing HeathrowExpressRepository
     * from that class's supertypes would break compilation here.
     */
    @Provides
    fun provideHeathrowExpressRepository(
        travelExtrasApiService: TravelExtrasApiService
    ): HeathrowExpressRepository =
        TravelExtrasRepositoryImpl(travelExtrasApiService)

    /**
     * The fixed and flex search-result repositories both take FlightService. Both are unscoped, so
     * each injection gets a new instance.
     */
    @Provides
    fun provideFixedFlightSearchResultRepository(
        flightService: FlightService
    ): FixedFlightSearchResultRepository =
        FixedInfoRepositoryImpl(flightService)

    /**
     * Counterpart of the fixed binding, built with FlexInfoRepositoryImpl over the same
     * FlightService type.
     */
    @Provides
    fun provideFlexFlightSearchResultRepository(
        flightService: FlightService
    ): FlexFlightSearchResultRepository =
        FlexInfoRepositoryImpl(flightService)

    /**
     * Like the payment-methods binding, it needs Gson plus the application Context; it is
     * unscoped.
     */
    @Provides
    fun provideFareInfoRepository(
        flightService: FlightService,
        gson: Gson,
        @ApplicationContext context: Context
    ): FareInfoRepository =
        FareInfoRepositoryImpl(flightService, gson, context)

    /**
     * Reads configuration through the AppPreferences wrapper rather than raw SharedPreferences. A
     * new instance is created per injection.
     */
    @Provides
    fun provideConfigsRepository(
        prefsUtils: AppPreferences
    ): ConfigsRepository =
        ConfigsRepositoryImpl(prefsUtils)

    /**
     * Exposes FlightInfoRepository from the flightinfo package, implemented by
     * FlightsInfoRepositoryImpl over FlightInformationService, as one shared singleton.
     */
    @Singleton
    @Provides
    fun provideFlightsInfoRepository(
        service: FlightInformationService
    ): FlightInfoRepository =
        FlightsInfoRepositoryImpl(service)

    /**
     * Backed by IxtabexServiceEndpoints from the network.refactor package; unscoped.
     */
    @Provides
    fun provideCarHireRepository(
        dataApi : IxtabexServiceEndpoints
    ): CarHireRepository =
        CarHireRepositoryImpl(dataApi)

    /**
     * No dependencies and no scope, so each injection gets a new InFlightDiningRepositoryImpl.
     */
    @Provides
    fun provideInFlightDiningRepository(): InFlightDiningRepository =
        InFlightDiningRepositoryImpl()

}

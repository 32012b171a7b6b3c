/*
 * Factory functions that build view models and presenters by hand, each chaining a repository,
 * then an interactor or use case, then the view model, from arguments the caller supplies. Every
 * call builds a fresh graph and the object has no fields. Beyond the caller's arguments, the only
 * thing these graphs share is the NetworkApiImpl object. The seats and partners factories adapt
 * app services into plain interfaces through anonymous objects that capture the arguments. The
 * fragment extension hands its provider to ViewModelLazy, so a fragment's ViewModelStore keeps one
 * instance per view model class.
 */
package com.ixtabex.core.di

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import app.format.PriceFormatter
import app.format.ResourceProvider
import redirect.PartnerRedirectProvider
import redirect.PartnerRedirectRepository
import app.search.recent.BoxeverRecentSearchSource
import com.ixtabex.airport.AirportTitleSource
import com.ixtabex.architecture.screen.calendar.contract.PreCalendarData
import com.ixtabex.architecture.screen.calendar.contract.PreMakeFlowCalendarData
import com.ixtabex.architecture.screen.calendar.contract.PreManageFlowCalendarData
import com.ixtabex.architecture.screen.calendar.model.FlexSearchRepositoryImpl
import com.ixtabex.architecture.screen.calendar.usecase.CalendarManageFlowUseCase
import com.ixtabex.architecture.screen.calendar.viewmodel.ManageFlowCalendarViewModel
import com.ixtabex.architecture.screen.calendar.viewmodel.MakeFlowCalendarViewModel
import com.ixtabex.architecture.screen.partners.viewmodel.BookingParams
import com.ixtabex.architecture.screen.partners.viewmodel.PartnersRedirectViewModel
import com.ixtabex.architecture.screen.partners.viewmodel.StringResolver
import com.ixtabex.architecture.screen.promocode.viewmodel.PromoCodeViewModel
import com.ixtabex.architecture.screen.seats.model.CheckInSeatRepository
import com.ixtabex.architecture.screen.seats.model.CheckInSeatsInteractor
import com.ixtabex.architecture.screen.seats.model.ManageSeatsApiImpl
import com.ixtabex.architecture.screen.seats.model.ManageSeatsInteractor
import com.ixtabex.architecture.screen.seats.model.SeatsApiImpl
import com.ixtabex.architecture.screen.seats.model.MakeSeatsInteractor
import com.ixtabex.architecture.screen.seats.model.MakeSeatsRepository
import com.ixtabex.architecture.screen.seats.model.SeatsModelListener
import com.ixtabex.architecture.screen.seats.viewmodel.CheckInSeatsViewModel
import com.ixtabex.architecture.screen.seats.viewmodel.BookSeatsViewModel
import com.ixtabex.architecture.screen.seats.viewmodel.ManageSeatsViewModel
import com.ixtabex.checkin.controller.BundleFlagsBuilder
import com.ixtabex.checkin.utils.CheckInStatusChecker
import com.ixtabex.checkin.utils.CheckInUtils
import com.ixtabex.core.model.TripSummary
import com.ixtabex.core.network.base.NetworkApiImpl
import com.ixtabex.core.utils.BundleValueCache
import com.ixtabex.core.utils.FirebaseRemoteConfigWrapper
import com.ixtabex.core.utils.analytics.AnalyticsTracker
import com.ixtabex.core.utils.converters.AncillariesConverter
import com.ixtabex.core.viewmodel.BagSelectionViewModel
import com.ixtabex.core.viewmodel.CheckInFlowBagViewModel
import com.ixtabex.core.viewmodel.CheckInFlowBagInteractor
import com.ixtabex.core.viewmodel.CheckInFlowBagRepository
import com.ixtabex.core.viewmodel.MakeFlowBagRepositoryImpl
import com.ixtabex.core.viewmodel.MakeFlowBagViewModel
import com.ixtabex.home.destinations.domain.DestinationsRepositoryImpl
import com.ixtabex.home.presenter.PopularDestinationsPresenter
import com.ixtabex.network.model.Airsegment
import com.ixtabex.network.model.AncillariesRS
import com.ixtabex.network.model.airplane.SeatMapResponseJSON
import com.ixtabex.network.model.make.Metadata
import com.ixtabex.network.model.promotions.model.PromotionalTileInteractorImpl
import com.ixtabex.network.model.promotions.viewmodel.PromotionalTileViewModelImpl
import com.ixtabex.network.model.travelextra.TravelExtraResponse
import com.ixtabex.network.utils.NetworkBoxeverRepository
import com.ixtabex.search.model.book.BookFlight
import com.ixtabex.search.model.details.Passenger
import com.ixtabex.search.model.fixed.PassengerNumbers
import com.ixtabex.search.recentsearch.viewmodel.RecentSearchesViewModelImpl
import com.ixtabex.search.services.BagItemsLoader
import com.ixtabex.search.view.extras.carhire.CarHireInteractor
import com.ixtabex.search.view.extras.carhire.MakeCarHireViewModel
import com.ixtabex.search.view.extras.carhire.MakeCarHireRepository
import com.ixtabex.trips.model.CoreJourneyData
import java.util.Date

/**
 * Calling a factory twice gives two unrelated graphs; keeping one instance across configuration
 * changes needs fragmentViewModels or another ViewModelStore path.
 */
object ViewModelFactories {

/**
 * Builds the check-in flow bag view model, wiring repository, interactor and view model in that
 * order.
 */
public fun createCheckInBagViewModel(
    bookFlight: BookFlight,
    analytics: AnalyticsTracker,
    bagTitleResId: Int,
    resources: ResourceProvider
): CheckInFlowBagViewModel {
    // NetworkApiImpl is referenced without a constructor call, so this repository and the
    // make-flow bag and car hire repositories all receive the same object.
    val bagRepository = CheckInFlowBagRepository(bookFlight, NetworkApiImpl)
    val bagInteractor = CheckInFlowBagInteractor(bagRepository)
    val viewModel = CheckInFlowBagViewModel(bagInteractor,
            analytics,
            bagTitleResId,
            resources)
    return viewModel
}

/**
 * savedInstanceState is not read here; the listener below keeps the reference and checks it only
 * when clearSelection runs.
 */
public fun createSeatsViewModel(bookFlight: BookFlight, seatMapResponse: SeatMapResponseJSON, context: Context, savedInstanceState: Bundle?): CheckInSeatsViewModel {
    val repository = CheckInSeatRepository(bookFlight, seatMapResponse, SeatsApiImpl())
    // Each callback delegates to a helper class, using the captured bookFlight, context or
    // savedInstanceState.
    val modelListener: SeatsModelListener = object :
        SeatsModelListener {
        public override fun onAncillariesLoaded(ancillariesRS: AncillariesRS?) {
            // A new converter is built for each load around the possibly null response, and
            // process receives the same bookFlight the repository was given.
            val ancillariesConverter =
                AncillariesConverter(ancillariesRS)
            ancillariesConverter.process(bookFlight)
        }

        public override fun saveExtra(
            bundle: Bundle?,
            key: String?,
            value: Any?
        ) {
            BundleValueCache.putBundleValue(
                bundle,
                key,
                value
            )
        }

        public override fun isAncillariesValid(
            ancillariesRS: AncillariesRS,
            result: Bundle?
        ): Boolean {
            // Validity is whatever populateBundle returns, so asking for it also runs
            // populateBundle on the nullable result bundle in the same call.
            return BundleFlagsBuilder(bookFlight).populateBundle(
                result,
                ancillariesRS
            )
        }

        public override fun showSeatMap(
            seatMapResponseJSON: SeatMapResponseJSON,
            airsegmentToPassengersMap: Map<Airsegment, Collection<Passenger?>>
        ) {
            // Turns each passenger collection into a Set, which drops duplicates: a segment mapped
            // to [p1, p1, null] becomes {p1, null}. Keys stay as they were because they come from
            // an existing map.
            val map = airsegmentToPassengersMap.entries.associateBy({ it.key }, { it.value.toSet() })
            CheckInUtils.updateSeatPlaceTypes(
                seatMapResponseJSON,
                map
            )
        }

        public override fun showErrorMessage(listener: CheckInStatusChecker.CheckInStatusListener) {
            // No message is built here; the captured context and the listener are handed to
            // CheckInStatusChecker.verifyCheckIn.
            CheckInStatusChecker.verifyCheckIn(
                bookFlight,
                context,
                listener
            )
        }

        public override fun clearSelection() {
            // Restores the lounge extras from their copy only when the saved state is not marked to be recalled
            if (savedInstanceState?.getBoolean("toBeRecalled", false) != true) {
                // A null bundle counts as not marked, because the ?. call yields null and null !=
                // true. With no saved state the copy replaces the current lounge extras; with
                // toBeRecalled set to true they are kept.
                bookFlight.loungeAccessExtras = bookFlight.copyLoungeExtra
            }
        }
    }
    val interactor = CheckInSeatsInteractor(
        repository,
        modelListener
    )
    return CheckInSeatsViewModel(interactor, PriceFormatter())
}

/**
 * Builds the make-flow bag view model on top of the make-flow bag repository.
 */
public fun createMakeFlowBagViewModel(
    bookFlight: BookFlight,
    analytics: AnalyticsTracker,
    bagTitleResId: Int,
    resources: ResourceProvider
): MakeFlowBagViewModel {
    val model = MakeFlowBagRepositoryImpl(
        bookFlight,
        NetworkApiImpl
    )
    // BagSelectionViewModel is made by a plain constructor call, not through a ViewModelProvider,
    // so no ViewModelStore registers it; the caller gets it only wrapped inside
    // MakeFlowBagViewModel.
    val bagSelectionViewModel = BagSelectionViewModel(model)
    return MakeFlowBagViewModel(
        bagSelectionViewModel,
        analytics,
        bagTitleResId,
        resources
    )
}

public fun createCarHireViewModel(
    travelExtraResponse: TravelExtraResponse?,
    bookFlight: BookFlight,
    analytics: AnalyticsTracker,
    screenName: String
): MakeCarHireViewModel {
    // Analytics goes into the repository here, unlike the bag factories where the view model
    // receives it. screenName goes to the interactor, and a null travelExtraResponse is passed on
    // unchanged.
    val repository = MakeCarHireRepository(
        travelExtraResponse,
        bookFlight,
        analytics,
        NetworkApiImpl
    )
    val interactor = CarHireInteractor(repository, screenName)
    return MakeCarHireViewModel(interactor)
}

public fun createCalendarViewModel(
    fromDate: Date?,
    toDate: Date?,
    isOneWay: Boolean,
    forceReloadDestinationPrice: Boolean,
    origin: String,
    destination: String,
    fareCategory: String,
    passengerNumbers: PassengerNumbers,
    promoCode: String?,
    showBagMsg: Boolean,
    useSingleDateSelectionMode: Boolean
): MakeFlowCalendarViewModel {
    // The six date and route arguments form the inner PreCalendarData, and the make-flow fields
    // wrap it. useSingleDateSelectionMode stays out of the data and goes to the view model as a
    // Boolean.
    val calendarData = PreMakeFlowCalendarData(
        PreCalendarData(
            fromDate,
            toDate,
            isOneWay,
            forceReloadDestinationPrice,
            origin,
            destination
        ),
        fareCategory,
        passengerNumbers,
        promoCode,
        showBagMsg
    )
    return MakeFlowCalendarViewModel(
        FlexSearchRepositoryImpl(),
        calendarData,
        useSingleDateSelectionMode
    )
}

/**
 * Make-flow seat selection: seats go through the booking's seat service, with a trip summary that
 * may be null.
 */
public fun createSeatSelectionViewModel(
    bookFlight: BookFlight,
    tripSummary: TripSummary?,
    analytics: AnalyticsTracker
): BookSeatsViewModel {
    val repository = MakeSeatsRepository(
        bookFlight,
        tripSummary,
        SeatsApiImpl(),
        BagItemsLoader.BagItemsBuilder()
    )
    val interactor = MakeSeatsInteractor(repository)
    return BookSeatsViewModel(
        interactor,
        analytics,
        PriceFormatter()
    )
}

public fun createManageCalendarViewModel(
    fromDate: Date?,
    toDate: Date?,
    isOneWay: Boolean,
    forceReloadDestinationPrice: Boolean,
    coreJourneyData: CoreJourneyData,
    bookFlight: BookFlight?,
    useSingleDateSelectionMode: Int
): ManageFlowCalendarViewModel {
    // Unlike the make flow, origin and destination are not parameters here; they are read from
    // coreJourneyData, which is also stored whole in the manage data.
    val origin = coreJourneyData.originCode
    val destination = coreJourneyData.destinationCode
    val calendarData = PreCalendarData(
        fromDate,
        toDate,
        isOneWay,
        forceReloadDestinationPrice,
        origin,
        destination
    )
    // Here the single-date mode is an Int carried inside the data object rather than a Boolean
    // given to the view model, and bookFlight may be null.
    val manageCalendarData = PreManageFlowCalendarData(
        calendarData,
        coreJourneyData,
        bookFlight,
        useSingleDateSelectionMode
    )
    val calendarManageFlowUseCase = CalendarManageFlowUseCase()
    return ManageFlowCalendarViewModel(
        manageCalendarData,
        calendarManageFlowUseCase
    )
}

/**
 * Seat change of a managed booking: seats go through the manage-booking seat service; changeMode
 * tells what is being changed.
 */
public fun createSeatChangeViewModel(
    bookFlight: BookFlight,
    tripSummary: TripSummary?,
    analytics: AnalyticsTracker,
    coreJourneyData: CoreJourneyData,
    changeMode: Int
): ManageSeatsViewModel {
    // Same repository class as createSeatSelectionViewModel; only ManageSeatsApiImpl in place of
    // SeatsApiImpl tells the two flows apart, and each call creates a fresh API object and
    // BagItemsBuilder. changeMode and coreJourneyData go to the view model, not the repository.
    val repository = MakeSeatsRepository(
        bookFlight,
        tripSummary,
        ManageSeatsApiImpl(),
        BagItemsLoader.BagItemsBuilder()
    )
    val interactor = ManageSeatsInteractor(repository)
    return ManageSeatsViewModel(
        interactor,
        analytics,
        coreJourneyData,
        PriceFormatter(),
        changeMode
    )
}

public fun createPartnersViewModel(
    metadata: Metadata,
    bookingParams: BookingParams,
    resources: Resources,
    analytics: AnalyticsTracker
): PartnersRedirectViewModel {
    // redirect() reads FirebaseRemoteConfigWrapper on every call rather than once when the
    // provider is created.
    val provider: PartnerRedirectProvider = object : PartnerRedirectProvider {
        public override fun redirect(): String {
            return FirebaseRemoteConfigWrapper.getIagPartnerRedirect()
        }
    }
    val redirectRepository = PartnerRedirectRepository(provider)
    // Adapts Android Resources to StringResolver, so the view model deals only in resource IDs in
    // and strings out. Lookups run at call time on the captured Resources, so an unknown ID throws
    // there, as Resources.getString does.
    val stringResolver: StringResolver = object :
        StringResolver {
        override fun getString(resId: Int): String {
            return resources.getString(resId)
        }
    }
    return PartnersRedirectViewModel(
        metadata,
        bookingParams,
        redirectRepository,
        stringResolver,
        analytics
    )
}

@JvmStatic
public fun createPopularDestinationsPresenter(): PopularDestinationsPresenter {
    // Each call creates its own NetworkBoxeverRepository, as the promotional tile and recent
    // search factories also do, so these three share no repository instance.
    val networkRepository = NetworkBoxeverRepository()
    val airportLoader = AirportTitleSource()
    val destinationsRepository =
        DestinationsRepositoryImpl(networkRepository, airportLoader)
    return PopularDestinationsPresenter(destinationsRepository)
}

public fun createPromoCodeViewModel(): PromoCodeViewModel {
    return PromoCodeViewModel()
}

public fun createPromotionalTileViewModel(nearestAirport: String): PromotionalTileViewModelImpl {
    val networkRepository = NetworkBoxeverRepository()
    val interactor = PromotionalTileInteractorImpl(networkRepository)
    return PromotionalTileViewModelImpl(
        interactor,
        nearestAirport
    )
}

/**
 * Works like viewModel in ViewModelLazy: nothing is built until value is first read, and then the
 * provider runs only if the fragment's ViewModelStore holds no VM yet. For example, after a
 * rotation the recreated fragment gets the stored instance and the lambda is not called. Reading
 * value before the fragment is attached fails inside ViewModelProvider. reified supplies
 * VM::class, and noinline lets ViewModelLazy store the lambda.
 */
@MainThread
public inline fun <reified VM : ViewModel> Fragment.fragmentViewModels(
        noinline viewModelProvider: () -> VM
    ): Lazy<VM> = ViewModelLazy<VM>(VM::class, this, viewModelProvider)

public fun createRecentSearchViewModel(): RecentSearchesViewModelImpl {
    val networkRepository = NetworkBoxeverRepository()
    val repository = BoxeverRecentSearchSource(networkRepository)
    return RecentSearchesViewModelImpl(repository)
}
}

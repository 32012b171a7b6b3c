/*
 * Drives a booked trip's details screen. It restores the booking, its reservation and the
 * dashboard response from saved state. It publishes three list states (flights with action
 * buttons, passengers, travel extras) plus a stream of one-off actions. The lists are built at
 * construction, and the flights list is set from the change-fee request's results. Button items
 * reference addSeats, addBags, changeFlight, cancelBooking, changeName and displayReceipt, which
 * track the click, may run a use case while reporting progress through internetActionManager, and
 * emit an Action, often with a bundle for the next screen. Several paths write into the shared
 * bookFlight before caching it.
 */
package com.ixtabex.module.myTripDetails.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.MainThread
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtabex.Configs
import com.ixtabex.core.extension.secondOrNull
import com.ixtabex.core.network.base.InternetActionManager
import com.ixtabex.core.utils.BundleValueCache
import com.ixtabex.core.utils.DateUtils
import com.ixtabex.core.utils.FirebaseRemoteConfigWrapper
import com.ixtabex.core.utils.PriceUtils
import com.ixtabex.core.utils.StringUtils
import com.ixtabex.core.utils.TripType
import com.ixtabex.core.utils.analytics.AnalyticsEvents
import com.ixtabex.core.utils.analytics.AnalyticsTracker
import com.ixtabex.core.utils.analytics.ChangeFlightEvent
import com.ixtabex.core.utils.analytics.ClickEvent
import com.ixtabex.core.utils.analytics.ManageJourneyEvent
import com.ixtabex.data.repository.BookerBarException
import com.ixtabex.data.repository.ChangeFlightResponses
import com.ixtabex.module.common.Resource
import com.ixtabex.module.common.collectInViewModelScope
import com.ixtabex.module.myTripDetails.domain.usecase.AddBagsUseCase
import com.ixtabex.module.myTripDetails.domain.usecase.AddSeatsUseCase
import com.ixtabex.module.myTripDetails.domain.usecase.ChangeFeeUseCase
import com.ixtabex.module.myTripDetails.domain.usecase.ChangeFlightUnavailableException
import com.ixtabex.module.myTripDetails.domain.usecase.ChangeFlightUseCase
import com.ixtabex.module.myTripDetails.domain.usecase.FlightsPlanPageUseCase
import com.ixtabex.network.model.AirportLists
import com.ixtabex.network.model.FareTypeEnum
import com.ixtabex.network.model.trips.DashboardResponse
import com.ixtabex.search.model.book.BookFlight
import com.ixtabex.search.model.book.TravelExtras
import com.ixtabex.search.model.book.TravelExtras.TypeExtra
import com.ixtabex.search.model.details.TripContact
import com.ixtabex.search.model.fixed.PassengerNumbers
import com.ixtabex.trips.adapter.TravelExtrasPagerAdapter.TravelExtraType
import com.ixtabex.trips.model.CoreJourneyData
import com.ixtabex.trips.utils.TripListManager
import com.ixtabex.trips.view.MyTripDetailsFlightFragment
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.ParseException
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

private const val THREE_FIELD_NUMBER = 3

@HiltViewModel
class MyTripDetailsViewModel @Inject constructor(
    private val changeFeeUseCase: ChangeFeeUseCase,
    private val changeFlightUseCase: ChangeFlightUseCase,
    private val addSeatsUseCase: AddSeatsUseCase,
    private val addBagsUseCase: AddBagsUseCase,
    private val flightsPlanPageUseCase: FlightsPlanPageUseCase,
    private val analytics: AnalyticsTracker,
    private val millis: () -> Long,
    private val configs: Configs,
    private val firebaseRemoteConfigWrapper: FirebaseRemoteConfigWrapper,
    internal val internetActionManager: InternetActionManager,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Only the presence of the key matters; its value is never read. The flag is passed on to the
     * change-flight use case.
     */
    private val sessionTimedOut: Boolean = savedStateHandle.contains(MyTripDetailsFlightFragment.SESSION_TIMED_OUT_ARG)
    /**
     * Saved state holds a BundleValueCache key, not the booking itself. A null result from the
     * cache makes !! throw while the view model is being constructed.
     */
    internal val bookFlight: BookFlight = BundleValueCache.getValue(
        savedStateHandle.get<String>("bookFlight").orEmpty(), BookFlight::class.java
    )!!
    /**
     * Same lookup under the reservation key. Its trip contact is the preferred source in
     * updateTripContacts.
     */
    internal val reservationBookFlight: BookFlight = BundleValueCache.getValue(
        savedStateHandle.get<String>("reservation").orEmpty(), BookFlight::class.java
    )!!
    /**
     * Falls back to a default DashboardResponse, so this field itself is never null.
     */
    internal val dashboardResponse: DashboardResponse =
        savedStateHandle.get<DashboardResponse>("dashboardResponse") ?: DashboardResponse()

    /**
     * Null when the dashboard has no journey summary. Otherwise it is built from the first
     * journey, with the second journey, if any, as the return leg. One journey gives ONEWAY with
     * no return date. Two journeys give RETURN with the second one's departure date. Passenger
     * counts come from the dashboard fare info.
     */
    internal val coreJourneyData: CoreJourneyData? =
        dashboardResponse.flightsSummary?.journeySummary?.let { journeys ->
            val originCode = journeys.first().originCode
            val destinationCode = journeys.first().destinationCode
            val date = DateUtils.parseIsoDateTime(journeys.first().departureDate)
            val passengerNumbers =
                PassengerNumbers(
                    dashboardResponse.fareInfo.noOfAdults,
                    dashboardResponse.fareInfo.noOfYoungAdults,
                    dashboardResponse.fareInfo.noOfChildren,
                    dashboardResponse.fareInfo.noOfInfants
                )
            val returnJourney = journeys.secondOrNull()
            val returnDate = returnJourney?.let { DateUtils.parseIsoDateTime(it.departureDate) }
            CoreJourneyData.Builder(originCode, destinationCode, date, returnDate, passengerNumbers)
                .pnr(dashboardResponse.pnr)
                .outboundFareType(journeys.first().fareType)
                .inboundFareType(returnJourney?.fareType)
                .tripType(if (returnJourney != null) TripType.RETURN.code else TripType.ONEWAY.code)
                .build()
        }

    /**
     * Each list state starts as Nothing, with empty items, and is replaced by ListItemsLoaded once
     * its list is built.
     */
    private val _flightsScreenState: MutableStateFlow<MyTripDetailsState<FlightDetailItem>> =
        MutableStateFlow(MyTripDetailsState.Nothing())
    val flightsScreenState: StateFlow<MyTripDetailsState<FlightDetailItem>> =
        _flightsScreenState.asStateFlow()

    private val _passengersScreenState: MutableStateFlow<MyTripDetailsState<PassengerDetailItem>> =
        MutableStateFlow(MyTripDetailsState.Nothing())
    val passengersScreenState: StateFlow<MyTripDetailsState<PassengerDetailItem>> =
        _passengersScreenState.asStateFlow()

    private val _travelExtrasState: MutableStateFlow<MyTripDetailsState<TravelExtras>> =
        MutableStateFlow(MyTripDetailsState.Nothing())
    val travelExtrasState: StateFlow<MyTripDetailsState<TravelExtras>> =
        _travelExtrasState.asStateFlow()

    /**
     * No replay and no buffer: emit suspends until every current collector has taken the action,
     * and an action emitted while nobody collects is dropped. Internal so the resource collectors
     * can emit into it.
     */
    internal val _actions: MutableSharedFlow<Action> = MutableSharedFlow()
    val actions: SharedFlow<Action> = _actions.asSharedFlow()

    /**
     * Builds the bundle shared by the change-flight screens. The apply block also rewrites
     * bookFlight's trip contact as a side effect, before any caller caches bookFlight.
     */
    private fun createChangeFlightBundle(changeFlightResponses: ChangeFlightResponses): Bundle {
        return Bundle().apply {
            putParcelable("bookerBarResponse", changeFlightResponses.bookerBarResponse)
            putParcelable("dashboardResponse", dashboardResponse)
            putBoolean("outboundFlown", changeFlightResponses.fixedFlightsManagedResponse.isOutboundFlown)
            putBoolean("inboundFlown", changeFlightResponses.fixedFlightsManagedResponse.isInboundFlown)
            updateTripContacts(bookFlight, reservationBookFlight)
        }
    }

    /**
     * A member extension, so ChangeFlightResourceCollector can call it inside with(viewModel).
     * Loading starts the request indicator. Error ends it and picks the message from the exception
     * type. Success with data continues in handleChangeFlightSuccess, which must then end the
     * request itself. Success without data just ends the request.
     */
    internal suspend fun MyTripDetailsViewModel.handleChangeFlight(resource: Resource<ChangeFlightResponses>) {
        when (resource) {
            is Resource.Error -> {
                internetActionManager.onRequestFinished()
                when (resource.exception) {
                    is ChangeFlightUnavailableException -> _actions.emit(Action.DisplayChangeFlightUnavailable)
                    is BookerBarException -> _actions.emit(Action.DisplayBookerBarError(resource.exception.serviceError.errorMsg))
                    else -> _actions.emit(Action.DisplayManageUnavailable)
                }
            }
            Resource.Loading -> internetActionManager.onRequestStarted()
            is Resource.Success -> {
                resource.data?.let { changeFlightResponse -> handleChangeFlightSuccess(changeFlightResponse) }
                    ?: internetActionManager.onRequestFinished()
            }
        }
    }

    /**
     * The bundle is built first, so bookFlight's contact is updated whichever branch runs. For a
     * one-way summary, a flown inbound flag stops with DisplayFlightFlown; otherwise the airport
     * lookup runs. For other trips, only both legs flown blocks the change: outbound flown with
     * inbound not flown still opens OpenSelectFlights.
     */
    private suspend fun handleChangeFlightSuccess(data: ChangeFlightResponses) {
        val bundle = createChangeFlightBundle(data)
        if (dashboardResponse.flightsSummary.isOneWay) {
            if (data.fixedFlightsManagedResponse.isInboundFlown) {
                internetActionManager.onRequestFinished()
                _actions.emit(Action.DisplayFlightFlown)
            } else {
                handleChangeFlightReturnWay(data, bundle)
            }
        } else {
            internetActionManager.onRequestFinished()
            if (data.fixedFlightsManagedResponse.isInboundFlown && data.fixedFlightsManagedResponse.isOutboundFlown) {
                _actions.emit(Action.DisplayFlightFlown)
            } else {
                // bookFlight is cached only here, after createChangeFlightBundle has updated its
                // contact.
                BundleValueCache.putBundleValue(bundle, "bookFlight", bookFlight)
                _actions.emit(Action.OpenSelectFlights(bundle))
            }
        }
    }

    /**
     * When the summary has no journeys, it only ends the request. Otherwise it builds journey data
     * from the first journey alone, with no destination and no return date. Passenger counts and
     * fare category come from the booker bar response.
     */
    private suspend fun handleChangeFlightReturnWay(changeFlightResponses: ChangeFlightResponses, bundle: Bundle) {
        dashboardResponse.flightsSummary.journeySummary.firstOrNull()?.let { firstJourneyItem ->
            val passengerNumbers = PassengerNumbers(
                changeFlightResponses.bookerBarResponse.numAdults,
                changeFlightResponses.bookerBarResponse.numYoungAdults,
                changeFlightResponses.bookerBarResponse.numChildren,
                changeFlightResponses.bookerBarResponse.numInfants
            )
            // The try also encloses the collect below, so a ParseException thrown during
            // collection is also reported as an invalid date.
            try {
                // The departure date is parsed with the ISO date-time format; a mismatch throws
                // ParseException before the airport request is made.
                val coreJourneyData =
                    CoreJourneyData.Builder(
                        firstJourneyItem.originCode,
                        null,
                        DateUtils.getFormats().getIsoDateTimeFormat().parse(firstJourneyItem.departureDate),
                        null,
                        passengerNumbers
                    )
                        .fareCategory(changeFlightResponses.bookerBarResponse.fareCategory)
                        .outboundFareType(firstJourneyItem.fareType)
                        .tripType(if (firstJourneyItem.isLongHaul) "LH" else "SH")
                        .pnr(dashboardResponse.pnr)
                        .isFlightDisrupted(dashboardResponse.disruptedBookingInfo.disruptedPNRInfo != null)
                        .build()
                // Requests the AirportLists used as rebook options, keyed by the first journey's
                // departure date and the booking reference's origin and destination.
                flightsPlanPageUseCase.invoke(
                    firstJourneyItem.departureDate,
                    dashboardResponse.bookingReferenceInfo.origin,
                    dashboardResponse.bookingReferenceInfo.destinationCode,
                ).collect { change ->
                    when (change) {
                        is Resource.Error -> internetActionManager.onRequestFinished()
                        // Nothing to do: onRequestFinished has not yet been called on this path,
                        // so the change-flight request is still shown as running.
                        Resource.Loading -> {}
                        is Resource.Success -> handleChangeFlightReturnWaySuccess(
                            coreJourneyData,
                            bundle,
                            change.data
                        )
                    }
                }
            } catch (exception: ParseException) {
                internetActionManager.onRequestFinished()
                _actions.emit(Action.DisplayInvalidDate)
            }
        } ?: run {
            internetActionManager.onRequestFinished()
        }
    }

    /**
     * Ends the flow on the change-flights screen. disableOrigin is set only when exactly one
     * origin is offered; zero, two or a null list leave the key out. bookFlight's passenger
     * numbers are overwritten with the booker bar counts before it is cached.
     */
    private suspend fun handleChangeFlightReturnWaySuccess(
        coreJourneyData: CoreJourneyData, bundle: Bundle, rebookOptions: AirportLists?,
    ) {
        analytics.trackEvent(AnalyticsEvents.FLIGHT_TO_CHANGE_MNG, ChangeFlightEvent(coreJourneyData, bookFlight, 2))
        bundle.putParcelable("airports_list", rebookOptions)
        if (rebookOptions?.origins?.size == 1) {
            bundle.putBoolean("disableOrigin", true)
        }
        bookFlight.setPassengerNumbers(coreJourneyData.passengerNumbers)
        BundleValueCache.putBundleValue(bundle, "bookFlight", bookFlight)
        internetActionManager.onRequestFinished()
        _actions.emit(Action.OpenChangeFlights(bundle))
    }

    /**
     * Builds the flights list after the change-fee request for the booking's haul type. Error and
     * Success both publish the itinerary plus the buttons. On Error the fee is null, so the list
     * still appears without a fee.
     */
    private fun initFlights() {
        collectInViewModelScope(changeFeeUseCase.invoke(bookFlight.isLonghaul)) { change ->
            when (change) {
                is Resource.Error -> {
                    internetActionManager.onRequestFinished()
                    _flightsScreenState.value =
                        MyTripDetailsState.ListItemsLoaded(prepareFlightItems() + prepareExtraButtons(null))
                }
                Resource.Loading -> internetActionManager.onRequestStarted()
                is Resource.Success -> {
                    internetActionManager.onRequestFinished()
                    _flightsScreenState.value =
                        MyTripDetailsState.ListItemsLoaded(prepareFlightItems() + prepareExtraButtons((change.data)))
                }
            }
        }
    }

    /**
     * One PassengerInfo per passenger, followed by a single trip contact item, so two passengers
     * give three items. A null airJourneys is passed on as an empty list.
     */
    private fun initPassengers() {
        val passengerInfoItems = bookFlight.passengers.map { passenger ->
            PassengerDetailItem.PassengerInfo(bookFlight, bookFlight.airJourneys ?: emptyList(), passenger)
        }
        val tripContactInfo = PassengerDetailItem.TripContactInfo(bookFlight.tripContact, bookFlight.sms)
        val passengerDetailItems = passengerInfoItems + listOf(tripContactInfo)
        _passengersScreenState.value = MyTripDetailsState.ListItemsLoaded(passengerDetailItems)
    }

    /**
     * Merges the booking's own extras, synthesised car rows and a sports row, then sorts them by
     * type.
     */
    private fun initTravelExtras() {
        // Priority boarding is never listed.
        val filteredExtras: List<TravelExtras> = bookFlight.travelExtras
            .filterNot { travelExtra ->
                travelExtra.typeExtra == TypeExtra.PRIORITY_BOARDING
            }
        // Car parking and car hire rows are synthesised only when the booking has no travel extras
        // at all. Each non-null entry of the booking data gives one row, marked as added.
        val carExtras: List<TravelExtras> = if (bookFlight.travelExtras.isEmpty()) {
            listOfNotNull(
                bookFlight.bookingTravelExtrasData.carParking?.let {
                    TravelExtras().apply {
                        typeExtra = TypeExtra.CAR_PARKING
                        isAdded = true
                    }
                },
                bookFlight.bookingTravelExtrasData.carHire?.let {
                    TravelExtras().apply {
                        typeExtra = TypeExtra.CAR_HIRE
                        isAdded = true
                    }
                }
            )
        } else emptyList()
        // A single SPORTS row, marked as added, when at least one passenger has sport equipment,
        // however many do.
        val sportEquipmentExtras: List<TravelExtras> = if (bookFlight.passengers.any { it.sportEquipment.isNotEmpty() }) {
            listOfNotNull(
                TravelExtras().apply {
                    typeExtra = TypeExtra.SPORTS
                    isAdded = true
                }
            )
        } else emptyList()
        // Sorts by typeExtra's natural order. sortedBy is stable, so equal types keep the
        // filtered, car, sports order.
        val travelExtras = (filteredExtras + carExtras + sportEquipmentExtras)
            .sortedBy { it.typeExtra }
        _travelExtrasState.value = MyTripDetailsState.ListItemsLoaded(travelExtras)
    }

    /**
     * Returns the buttons shown under the itinerary. In redemption mode (toggle on and a
     * redemption PNR) the list is empty, so even the Manage header and the receipt button are left
     * out.
     */
    private fun prepareExtraButtons(changeFee: String?): List<FlightDetailItem> {
        if (configs.featureTogglesConfig.isRedemptionPnrEnabled && dashboardResponse.isRedemptionPnr) {
            // in redemption mode don't display extra buttons
            return emptyList()
        }
        return buildList {
            // Seat and bag buttons each need an unflown journey, a non-GDS booking and a matching
            // link code among the dashboard's travel extras links, compared ignoring case. Bags
            // also need their feature toggle. A null link list or link code counts as no match.
            val isUnfinishedTrip = TripListManager.hasUnflownJourney(bookFlight)
            val selectSeatsLink = dashboardResponse.likeToDoInfo?.travelExtras?.travelExtrasLink
                ?.any { it.linkCode?.equals("choose_seats", true) ?: false } ?: false
            val isSelectSeatsLink = isUnfinishedTrip && !bookFlight.isGDS && selectSeatsLink
            val selectBagsLink = dashboardResponse.likeToDoInfo?.travelExtras?.travelExtrasLink
                ?.any { it.linkCode?.equals("add_bags", true) ?: false } ?: false
            val isSelectBagsLink = isUnfinishedTrip &&
                    configs.featureTogglesConfig.enableBagsInManageFlow &&
                    !bookFlight.isGDS && selectBagsLink
            // At most one seats/bags header is added. With both links, the combined header is
            // followed by AddSeats, then AddBags.
            if (isSelectSeatsLink && isSelectBagsLink) {
                add(FlightDetailItem.Header(HeaderType.ChooseSeatsAndBags))
                add(FlightDetailItem.Button(ButtonType.AddSeats, this@MyTripDetailsViewModel::addSeats))
                add(FlightDetailItem.Button(ButtonType.AddBags, this@MyTripDetailsViewModel::addBags))
            } else if (isSelectBagsLink) {
                add(FlightDetailItem.Header(HeaderType.ChooseBags))
                add(FlightDetailItem.Button(ButtonType.AddBags, this@MyTripDetailsViewModel::addBags))
            } else if (isSelectSeatsLink) {
                add(FlightDetailItem.Header(HeaderType.ChooseSeats))
                add(FlightDetailItem.Button(ButtonType.AddSeats, this@MyTripDetailsViewModel::addSeats))
            }
            // The Manage header and the receipt button are always added. An unflown trip with both
            // links gives eight items: combined header, AddSeats, AddBags, Manage, a change-flight
            // button, CancelBooking, ChangeName and Receipt. A fully flown trip with no links
            // gives only Manage and Receipt.
            add(FlightDetailItem.Header(HeaderType.Manage))
            if (isUnfinishedTrip) {
                // changeFee reaches only the ChangeFlightWithInfo variant, which is used when the
                // change-fees text toggle is off.
                if (configs.featureTogglesConfig.isChangeFeesTextChangeEnabled) {
                    add(FlightDetailItem.Button(ButtonType.ChangeFlight, this@MyTripDetailsViewModel::changeFlight))
                } else {
                    add(
                        FlightDetailItem.Button(
                            ButtonType.ChangeFlightWithInfo,
                            this@MyTripDetailsViewModel::changeFlight,
                            changeFee
                        )
                    )
                }
                add(FlightDetailItem.Button(ButtonType.CancelBooking, this@MyTripDetailsViewModel::cancelBooking))
                add(FlightDetailItem.Button(ButtonType.ChangeName, this@MyTripDetailsViewModel::changeName))
            }
            add(FlightDetailItem.Button(ButtonType.Receipt, this@MyTripDetailsViewModel::displayReceipt))
        }
    }

    /**
     * Itinerary header first, then the disruption banner if due, then at most two flights from the
     * first two journeys; any further journeys are not listed.
     */
    private fun prepareFlightItems(): List<FlightDetailItem> {
        // True when no journey has a SAVER fare, and false when there are no journeys at all.
        val hasNoSaverFare = bookFlight.airJourneys?.none { it.fareType == FareTypeEnum.SAVER } ?: false
        // True only with no saver fare and at least one free-charge disruption whose expiry is
        // still ahead of the injected clock. With an expiry of 1000, millis() at 999 shows the
        // banner and 1000 does not. A null disruptedInfos gives false.
        val disruptedInfoNotExpired = hasNoSaverFare && bookFlight.disruptedInfos?.any {
            it.isFreeCharge && millis() < it.freeChangeExpireDate
        } == true
        return buildList {
            add(FlightDetailItem.Header(HeaderType.Itinerary))
            if (disruptedInfoNotExpired) {
                add(FlightDetailItem.Disruption)
            }
            bookFlight.airJourneys?.let { airJourneys ->
                if (airJourneys.isNotEmpty()) {
                    add(FlightDetailItem.Flight(airJourneys[0]))
                    if (airJourneys.size > 1) {
                        add(FlightDetailItem.Flight(airJourneys[1]))
                    }
                }
            }
        }
    }

    /**
     * Copies fare amounts from the dashboard into the booking. Without a fare nothing changes.
     * Each passenger type's fare and tax are set only when that type's summary exists; otherwise
     * the booking keeps its earlier values for that type.
     */
    private fun setPricesFromDashboard(response: DashboardResponse, flight: BookFlight) {
        if (response.fareInfo?.fare != null) {
            val fare = response.fareInfo.fare!!
            flight.adminFee = PriceUtils.parseFloatOrZero(fare.adminFee).toDouble()
            if (fare.adultsFareSummary != null) {
                flight.setAdultFare(PriceUtils.parseFloatOrZero(fare.adultsFareSummary.displayFare).toDouble())
                flight.setAdultTax(PriceUtils.parseFloatOrZero(fare.adultsFareSummary.displayTax).toDouble())
            }
            if (fare.childrenFareSummary != null) {
                flight.setChildFare(PriceUtils.parseFloatOrZero(fare.childrenFareSummary.displayFare).toDouble())
                flight.setChildTax(PriceUtils.parseFloatOrZero(fare.childrenFareSummary.displayTax).toDouble())
            }
            if (fare.infantsFareSummary != null) {
                flight.setInfantFare(PriceUtils.parseFloatOrZero(fare.infantsFareSummary.displayFare).toDouble())
                flight.setInfantTax(PriceUtils.parseFloatOrZero(fare.infantsFareSummary.displayTax).toDouble())
            }
        }
    }

    /**
     * Acts only when the flight has a contact. Splits its mobileNumber on runs of whitespace and
     * drops trailing empty parts. With exactly three parts and both country and prefix blank, "A B
     * C" becomes a new contact with country A, prefix B and number C. That new TripContact
     * replaces the old one, so the old contact's other fields are not carried over.
     */
    private fun updateTripContactFromPhoneNumber(flight: BookFlight) {
        flight.tripContact?.let { contact ->
            val phoneNumber = contact.mobileNumber
            // stored as "country prefix number"
            val phones: Array<String>? = phoneNumber?.split("\\s+".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()
            if (phones?.size == 3 && StringUtils.areNoneBlankOrNull(phones[0], phones[1], contact.mobileNumber)) {
                if (StringUtils.areAllBlank(contact.country, contact.prefix)) {
                    val tripContact = TripContact()
                    tripContact.country = phones[0]
                    tripContact.prefix = phones[1]
                    tripContact.mobileNumber = phones[2]
                    flight.tripContact = tripContact
                }
            }
        }
    }

    /**
     * Prefers the reservation's contact when its country, prefix and mobile number are all
     * present, copying it into the flight. Otherwise, including when the reservation has no
     * contact, it tries to split the flight's own mobile number. Called on working copies by the
     * resource collectors and on bookFlight itself by createChangeFlightBundle.
     */
    internal fun updateTripContacts(flight: BookFlight, reservation: BookFlight) {
        reservation.tripContact?.let { contact ->
            if (StringUtils.areNoneBlankOrNull(contact.country, contact.prefix, contact.mobileNumber)) {
                flight.tripContact = TripContact(contact)
            } else {
                updateTripContactFromPhoneNumber(flight)
            }
        } ?: run {
            updateTripContactFromPhoneNumber(flight)
        }
    }

    /**
     * Checks connectivity first, then the multi-city restriction, which applies only to a
     * multi-city trip with both toggles on. Otherwise it runs the add-bags use case. Error ends
     * the request with DisplayManageUnavailable. Success ends it and hands the result to
     * AddBagsResourceCollector, which builds the bags screen bundle.
     */
    @MainThread
    fun addBags() {
        analytics.trackClickEvent(ClickEvent.SELECT_SEATS_MNG_BUTTON)
        viewModelScope.launch {
            when {
                !internetActionManager.isInternetAvailable() -> _actions.emit(Action.DisplayNoInternet)
                bookFlight.isMultiCity && configs.featureTogglesConfig.enableRestrictTripExtrasForMultiCity && configs.featureTogglesConfig.enableMultiCityCheckin ->
                    _actions.emit(Action.DisplayBagsSelectionUnavailable)
                else -> addBagsUseCase(dashboardResponse.surName, dashboardResponse.pnr).collect { result ->
                    when (result) {
                        is Resource.Error -> {
                            internetActionManager.onRequestFinished()
                            _actions.emit(Action.DisplayManageUnavailable)
                        }
                        Resource.Loading -> internetActionManager.onRequestStarted()
                        is Resource.Success -> {
                            internetActionManager.onRequestFinished()
                            AddBagsResourceCollector(this@MyTripDetailsViewModel).emit(result)
                        }
                    }
                }
            }
        }
    }

    /**
     * A restricted multi-city trip (both toggles on) gets DisplayManageUnavailable. Otherwise the
     * add-seats use case runs: Error ends the request with DisplayManageUnavailable, and Success
     * ends it and hands the result to AddSeatsResourceCollector.
     */
    @MainThread
    fun addSeats() {
        analytics.trackClickEvent(ClickEvent.SELECT_SEATS_MNG_BUTTON)
        viewModelScope.launch {
            when {
                bookFlight.isMultiCity && configs.featureTogglesConfig.enableRestrictTripExtrasForMultiCity && configs.featureTogglesConfig.enableMultiCityCheckin ->
                    _actions.emit(Action.DisplayManageUnavailable)
                else ->
                    addSeatsUseCase(dashboardResponse.surName, dashboardResponse.pnr).collect { result ->
                        when (result) {
                            is Resource.Error -> {
                                internetActionManager.onRequestFinished()
                                _actions.emit(Action.DisplayManageUnavailable)
                            }
                            Resource.Loading -> internetActionManager.onRequestStarted()
                            is Resource.Success -> {
                                internetActionManager.onRequestFinished()
                                AddSeatsResourceCollector(this@MyTripDetailsViewModel).emit(result)
                            }
                        }
                    }
            }
        }
    }

    /**
     * Tracks the click and emits DisplayCancelBooking; the emit is launched in viewModelScope
     * because it suspends.
     */
    @MainThread
    fun cancelBooking() {
        analytics.trackClickEvent(ClickEvent.CANCEL_BOOKING_BUTTON)
        viewModelScope.launch {
            _actions.emit(Action.DisplayCancelBooking)
        }
    }

    /**
     * Tracks the change-fee link click and asks the screen to open that link.
     */
    fun changeFee() {
        analytics.trackClickEvent(ClickEvent.CHANGE_FEE_LINK)
        viewModelScope.launch {
            _actions.emit(Action.OpenChangeFeeLink)
        }
    }

    /**
     * Three outcomes, in order of precedence. A restricted multi-city trip gets
     * DisplayManageUnavailable. When both the feature toggle and the remote config enable it, the
     * React Native flow opens with only the PNR in its bundle. Otherwise the change-flight use
     * case runs, and each resource goes through handleChangeFlight.
     */
    @MainThread
    fun changeFlight() {
        analytics.trackClickEvent(ClickEvent.CHANGE_FLIGHT_BUTTON)
        viewModelScope.launch {
            if (bookFlight.isMultiCity && configs.featureTogglesConfig.enableRestrictTripExtrasForMultiCity && configs.featureTogglesConfig.enableMultiCityCheckin) {
                _actions.emit(Action.DisplayManageUnavailable)
            } else if (configs.featureTogglesConfig.isRNManageFlowEnabled && firebaseRemoteConfigWrapper.isReactManageEnabled()) {
                val bundle = Bundle().apply {
                    putString("pnr", dashboardResponse.pnr)
                }
                _actions.emit(Action.OpenSelectFlightsReactNative(bundle))
            } else {
                changeFlightUseCase.invoke(
                    dashboardResponse.surName,
                    dashboardResponse.pnr,
                    dashboardResponse.contactInfo,
                    dashboardResponse.bookingReferenceInfo,
                    dashboardResponse.likeToDoInfo,
                    sessionTimedOut,
                ).collect { handleChangeFlight(it) }
            }
        }
    }

    /**
     * Tracks the click and asks the screen to show the change-name step.
     */
    @MainThread
    fun changeName() {
        analytics.trackClickEvent(ClickEvent.CHANGE_NAME_BUTTON)
        viewModelScope.launch {
            _actions.emit(Action.DisplayChangeName)
        }
    }

    /**
     * Fills bookFlight's prices from the dashboard before caching it, so the receipt screen sees
     * them. The dashboard entry is read straight from saved state, not from the defaulted
     * dashboardResponse field, so an absent entry is passed on as null.
     */
    @MainThread
    fun displayReceipt() {
        analytics.trackClickEvent(ClickEvent.FARE_SUMMARY_RECEIPT_BUTTON)
        setPricesFromDashboard(dashboardResponse, bookFlight)
        viewModelScope.launch {
            Bundle().apply {
                BundleValueCache.putBundleValue(this, "bookFlight", bookFlight)
                putParcelable("dashboardResponse", savedStateHandle.get<Parcelable>("dashboardResponse"))
            }.let { _actions.emit(Action.OpenDefaultTripSummary(it)) }
        }
    }

    /**
     * Tracks the details link click and asks the screen to open the full details link.
     */
    fun fullDetails() {
        analytics.trackClickEvent(ClickEvent.CHANGE_FLIGHT_DETAILS_LINK)
        viewModelScope.launch {
            _actions.emit(Action.OpenFullDetailsLink)
        }
    }

    /**
     * Builds all three list states. Passengers and extras are set directly; the flights list is
     * set from the change-fee request's results.
     */
    @MainThread
    fun initialize() {
        initFlights()
        initPassengers()
        initTravelExtras()
    }

    /**
     * Emits OpenTravelExtras with the TravelExtraType mapped from the selected extra's typeExtra
     * and bookFlight cached alongside.
     */
    fun travelExtrasSelected(travelExtra: TravelExtras) {
        viewModelScope.launch {
            Bundle().apply {
                putSerializable("travelExtraType", TravelExtraType.fromTypeExtra(travelExtra.typeExtra))
                BundleValueCache.putBundleValue(this, "bookFlight", bookFlight)
            }.let { _actions.emit(Action.OpenTravelExtras(it)) }
        }
    }

    /**
     * Declared after every property, so the state flows and journey data exist when initialize
     * runs; placed higher, it would touch uninitialised properties. coreJourneyData may still be
     * null for the analytics event.
     */
    init {
        initialize()
        analytics.trackEvent(AnalyticsEvents.TRIP_DETAILS_MNG, ManageJourneyEvent(coreJourneyData, bookFlight, 2))
    }
}

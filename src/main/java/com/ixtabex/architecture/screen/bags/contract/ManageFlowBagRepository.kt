/*
 * Holds the bag and priority boarding state used when changing an existing booking, and exposes it
 * to observers as LiveData. Passengers per journey are built from the booking at construction and
 * again on refresh. Trip summary, priority boarding and error values are fetched in GlobalScope
 * coroutines and published with postValue. sendBags turns the chosen bags and priority boarding
 * entries into requests and sends them one after another: remove bag ancillaries, update bags,
 * then add or delete priority boarding per passenger. The result goes to the callback on the main
 * thread.
 */
package com.ixtabex.architecture.screen.bags.contract

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.ixtabex.core.model.TripSummary
import com.ixtabex.core.network.base.BookingService
import com.ixtabex.core.network.base.ServiceLoadListener
import com.ixtabex.core.utils.SingleUseValue
import com.ixtabex.core.utils.toTripSummary
import com.ixtabex.core.viewmodel.AddedPriorityBoarding
import com.ixtabex.core.viewmodel.BagIdentifier
import com.ixtabex.core.viewmodel.BaseBagRepository
import com.ixtabex.core.viewmodel.ManageFlowBagContract
import com.ixtabex.network.base.ServiceError
import com.ixtabex.network.base.ServiceErrorException
import com.ixtabex.network.model.AirJourney
import com.ixtabex.network.model.AncillaryType
import com.ixtabex.network.model.Bag
import com.ixtabex.network.model.CarryOnRequest
import com.ixtabex.network.model.RemoveAncillariesRequest
import com.ixtabex.network.model.UpdateBagRequest
import com.ixtabex.network.model.bags.Datum
import com.ixtabex.network.model.travelextra.PriorityBoardingV2
import com.ixtabex.network.refactor.listener.IxtaBexResponseListener
import com.ixtabex.network.refactor.service.FlightService
import com.ixtabex.search.model.book.BookFlight
import com.ixtabex.search.model.details.Passenger
import com.ixtabex.search.model.details.PrepareReservationsResponse
import com.ixtabex.shopping.model.tripsummary.TripSummaryResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class ManageFlowBagRepository(bookFlight: BookFlight, api: BookingService) :
    BaseBagRepository(bookFlight, api),
    ManageFlowBagContract {

    private val tripSummaryResponseSource = MutableLiveData<TripSummaryResponse>()
    /**
     * Each new response is converted by toTripSummary, and a null conversion becomes a default
     * TripSummary, so observers of getTripSummary never receive null from the mapping.
     */
    private val mappedTripSummary = tripSummaryResponseSource.map { it.toTripSummary() ?: TripSummary() }
    override fun getTripSummary(): LiveData<TripSummary> = mappedTripSummary

    private val priorityBoardingSource = MutableLiveData<PriorityBoardingV2>()
    override fun getPriorityBoarding(): LiveData<PriorityBoardingV2> = priorityBoardingSource

    override fun getTripSummaryResponse(): LiveData<TripSummaryResponse> = tripSummaryResponseSource

    private val passengersByJourney = MutableLiveData<Map<String, List<Passenger>>>()
    override fun getPassengers(): LiveData<Map<String, List<Passenger>>> = passengersByJourney
    /**
     * Read once from the booking at construction and never updated afterwards.
     */
    val gdsFlag: LiveData<Boolean> = MutableLiveData(bookFlight.isGDS)

    private val tripSummaryEventSource = MutableLiveData<SingleUseValue<TripSummary>>()
    override fun getTripSummaryEvent(): LiveData<SingleUseValue<TripSummary>> = tripSummaryEventSource

    private val errorData = MutableLiveData<ServiceError>()
    override fun getError(): LiveData<ServiceError> = errorData

    override fun getTravelEssentials() = travelEssentials
    private val travelEssentials: LiveData<Datum?> = MutableLiveData(bookFlight.travelEssentials)

    /**
     * Any exception from the call is turned into null, so callers cannot tell a failed fetch from
     * an empty result.
     */
    private suspend fun getTripSummaryWrapper() = try {
        api.getTripSummary()
    } catch (e: Exception) {
        null
    }

    init {
        // Set up the "current" passengers
        val passengersWithoutInfants = bookFlight.passengersWithoutInfants
        // Every journey rph maps to the same list of passengers without infants; two journeys "1"
        // and "2" both get that one list.
        passengersByJourney.value =
            bookFlight.airJourneys.map { it.rph }.associateWith { passengersWithoutInfants }
    }

    /**
     * Besides rebuilding the passenger map from the booking's current passengers, this also starts
     * a new priority boarding fetch.
     */
    override fun refreshPassengers() {
        initializePriorityBoarding()
        passengersByJourney.value =
            bookFlight.airJourneys.map { it.rph }.associateWith { bookFlight.passengersWithoutInfants }
    }

    override fun initializePriorityBoarding() {
        GlobalScope.launch(Dispatchers.IO) {
            val priorityBoarding = try {
                api.getPriorityBoarding()
            } catch (e: Exception) {
                null
            }
            // A failed fetch posts null, so observers see a missing value rather than an error.
            priorityBoardingSource.postValue(priorityBoarding)
        }
    }

    override fun prepareReservation(tripSummary: TripSummary) {
        GlobalScope.launch(Dispatchers.IO) {
            // Falls back to the summary passed in when the fetch fails or its conversion returns
            // null.
            val serviceSummary = getTripSummaryWrapper().toTripSummary() ?: tripSummary

            // On success the chosen summary is emitted once as a SingleUseValue; on failure the
            // ServiceError is posted to getError.
            FlightService().addPurchasePageData(object : IxtaBexResponseListener<PrepareReservationsResponse> {
                override fun onFailure(
                    response: PrepareReservationsResponse?,
                    error: ServiceError
                ) {
                    errorData.postValue(
                        error
                    )
                }

                override fun onSuccess(response: PrepareReservationsResponse?) {
                    tripSummaryEventSource.value = SingleUseValue(serviceSummary)
                }
            })
        }
    }

    override fun initializeTripSummary() {
        GlobalScope.launch(Dispatchers.IO) {
            // A failed fetch posts the null from getTripSummaryWrapper.
            tripSummaryResponseSource.postValue(getTripSummaryWrapper())
        }
    }

    override fun sendBags(
        checkedBags: Map<BagIdentifier, Bag?>,
        priorityBoarding: Map<Pair<String, String>, AddedPriorityBoarding?>,
        isRTChange: Boolean,
        callback: ServiceLoadListener<String>
    ) {
        // The bag ancillaries are removed before anything else is sent.
        val removeAncillariesRequest =
            RemoveAncillariesRequest(AncillaryType.BAGS, true)

        val bags = mutableListOf<String>()
        // Null bags are skipped; for each other bag, the codes stored under its number in codeList
        // are collected, and a missing list adds nothing.
        for (bag in checkedBags.values) {
            bag?.run {
                val bagCode = codeList?.get(bag.number)
                bags.addAll(bagCode ?: emptyList())
            }
        }
        // With no collected codes there is no bag request, so updateBag is not called.
        val bagRequest = if (bags.isNotEmpty()) UpdateBagRequest().apply {
            selectedBagCode?.addAll(bags)
        } else {
            null
        }

        // Unless this is a round-trip change, only entries for journey "1" are kept; entries whose
        // value is null, included or regional are always dropped.
        val requests = priorityBoarding.entries
            .filter { isRTChange || it.key.first == "1" }
            .filter { val value = it.value; value != null && !value.included && !value.isRegional }
            .mapNotNull {
                val journeyId = it.key.first
                val journey = airJourneys.value?.firstOrNull { fl: AirJourney -> fl.rph == journeyId }

                val passengerId = it.key.second

                val passengers = passengersByJourney.value?.get(journeyId).orEmpty()
                val passenger = passengers.firstOrNull { p -> p.rph == passengerId }

                // Entries whose journey or passenger cannot be found are silently dropped.
                if (passenger != null && journey != null) {
                    val request = if (!isRTChange) {
                        CarryOnRequest(passenger.passengerId)
                    } else {
                        // For a round-trip change the journey index is the rph minus one, so
                        // journey "2" is sent as index 1.
                        CarryOnRequest(passenger.passengerId, journey.rph.toInt() - 1)
                    }
                    // Each request is paired with whether it should be added (hasAdded is true) or
                    // deleted.
                    request to (it.value?.hasAdded() == true)
                } else {
                    null
                }
            }

        // Calls run in order, and the first exception stops the rest; calls that already succeeded
        // are not undone.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                api.removeAncillaries(removeAncillariesRequest)
                bagRequest?.also { api.updateBag(it) }
                requests.forEach { (request, add) ->
                    if (add) {
                        api.addManagePriorityBoarding(request)
                    } else {
                        api.deleteManagePriorityBoarding(request)
                    }
                }
                withContext(Dispatchers.Main) {
                    // Success reports an empty string.
                    callback.onLoadDataFinish("")
                }
            } catch (e: ServiceErrorException) {
                withContext(Dispatchers.Main) {
                    // Service errors are also broadcast on the default EventBus before the
                    // callback is told. Any other exception is reported as a blank ServiceError.
                    EventBus.getDefault().post(e.serviceError)
                    callback.onErrorLoad(e.serviceError)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    callback.onErrorLoad(ServiceError())
                }
            }
        }
    }
}

/*
 * Holds the bag and priority-boarding state of a booking flow as LiveData and sends the user's
 * selections to the booking service. Passenger lists per journey are built from the BookFlight at
 * construction and rebuilt by refreshPassengers, which also refetches priority boarding. Trip
 * summary and priority boarding are fetched on the IO dispatcher in GlobalScope and posted, and
 * any failure posts null instead. sendBags builds its requests from the passenger map and the
 * inherited airJourneys value before it launches, then calls the service in a fixed order and
 * reports back on the main thread.
 */
package com.ixtabex.core.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.ixtabex.IxtaBexApplication
import com.ixtabex.core.model.TripSummary
import com.ixtabex.core.network.base.BookingService
import com.ixtabex.core.network.base.ServiceLoadListener
import com.ixtabex.core.utils.toTripSummary
import com.ixtabex.mobile.R
import com.ixtabex.network.base.ServiceError
import com.ixtabex.network.base.ServiceErrorException
import com.ixtabex.network.model.AncillaryType
import com.ixtabex.network.model.Bag
import com.ixtabex.network.model.CarryOnRequest
import com.ixtabex.network.model.RemoveAncillariesRequest
import com.ixtabex.network.model.UpdateBagRequest
import com.ixtabex.network.model.bags.Datum
import com.ixtabex.network.model.travelextra.PriorityBoardingV2
import com.ixtabex.search.model.book.BookFlight
import com.ixtabex.search.model.details.Passenger
import com.ixtabex.shopping.model.tripsummary.TripSummaryResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class MakeFlowBagRepositoryImpl(
    bookFlight: BookFlight,
    api: BookingService,
) : BaseBagRepository(bookFlight, api), MakeFlowBagRepository {
    private val _tripSummaryResponse = MutableLiveData<TripSummaryResponse>()
    /**
     * Each posted response is converted with toTripSummary, and an empty TripSummary is used when
     * that returns null. tripSummary and tripSummaryResponse observe the same source.
     */
    private val _tripSummaryLiveData = _tripSummaryResponse.map { it.toTripSummary() ?: TripSummary() }
    override val tripSummary: LiveData<TripSummary> = _tripSummaryLiveData

    override val gdsFlag: LiveData<Boolean> = MutableLiveData(bookFlight.isGDS)

    private val _travelEssentials = MutableLiveData(bookFlight.travelEssentials)
    override val travelEssentials: LiveData<Datum?> = _travelEssentials

    private val _priorityBoarding = MutableLiveData<PriorityBoardingV2>()
    override val priorityBoarding: LiveData<PriorityBoardingV2> = _priorityBoarding

    override val tripSummaryResponse: LiveData<TripSummaryResponse> = _tripSummaryResponse

    private val _passengers = MutableLiveData<Map<String, List<Passenger>>>()

    override fun getPassengers(): LiveData<Map<String, List<Passenger>>> = _passengers

    /**
     * Every journey rph gets the same passengers-without-infants list, so journeys "A" and "B"
     * give {A: list, B: list} sharing one list instance. Duplicate rphs collapse into one key.
     */
    init {
        val passengersWithoutInfants = bookFlight.passengersWithoutInfants
        _passengers.value = bookFlight.airJourneys
            .map { it.rph }
            .associateWithTo(HashMap<String, List<Passenger>>()) { passengersWithoutInfants }
    }

    override fun refreshPassengers() {
        // The fetch runs in the background, so the rebuilt passenger map below may be set before
        // priority boarding arrives.
        initializePriorityBoarding()
        val passengersWithoutInfants = bookFlight.passengersWithoutInfants
        _passengers.value = bookFlight.airJourneys
            .map { it.rph }
            .associateWithTo(HashMap<String, List<Passenger>>()) { passengersWithoutInfants }
    }

    override fun initializePriorityBoarding() {
        // Any exception posts null, so observers can receive null despite the declared type.
        GlobalScope.launch(Dispatchers.IO) {
            _priorityBoarding.postValue(
                try {
                    api.getPriorityBoardingV2()
                } catch (e: Exception) {
                    null
                }
            )
        }
    }

    override fun initializeTripSummary() {
        GlobalScope.launch(Dispatchers.IO) {
            _tripSummaryResponse.postValue(
                try {
                    api.getTripSummary()
                } catch (e: Exception) {
                    null
                }
            )
        }
    }

    /**
     * Removes the bag ancillaries, then sends the selected bag codes and the priority boarding
     * changes, reporting the result to [callback] on the main thread.
     */
    override fun sendBags(
        checkedBags: Map<BagIdentifier, Bag?>,
        priorityBoarding: Map<Pair<String, String>, AddedPriorityBoarding?>,
        priorityBoardingRowLogic: Boolean,
        callback: ServiceLoadListener<String>,
    ) {
        val request = RemoveAncillariesRequest(AncillaryType.BAGS, true)

        // For each non-null bag this takes the code list at index number. A null codeList or an
        // index out of range adds nothing: number 2 with a two-entry codeList gives no codes.
        val updateBagCodes = checkedBags.values.flatMap { it?.codeList?.getOrElse(it.number) { emptyList() }.orEmpty() }
        // A request is built only when there are codes, so the updateBag call is skipped
        // otherwise.
        val updateBag: UpdateBagRequest? = (if (updateBagCodes.isNotEmpty()) UpdateBagRequest() else null)
            .also { it?.selectedBagCode?.addAll(updateBagCodes) }

        // Keys are (journey rph, passenger rph). Without row logic only journey "1" is kept. Null,
        // included and regional entries are always dropped.
        val sendPassengersWithPb = priorityBoarding.asSequence()
            .filter { priorityBoardingRowLogic || it.key.first == "1" }
            .filter { val pb = it.value; pb != null && !pb.included && !pb.isRegional }
            .mapNotNull { (key, pb) ->
                val journeyOrigFlightRPH = key.first
                val journey = airJourneys.value.orEmpty().find { it.rph == journeyOrigFlightRPH }
                val passengerRph = key.second
                val passenger = _passengers.value?.get(journeyOrigFlightRPH)
                    ?.find { it.rph == passengerRph }

                // Entries whose journey or passenger cannot be found are dropped. With row logic,
                // the request also carries the journey's rowId.
                if (pb != null && journey != null && passenger != null) run {
                    Pair(
                        if (priorityBoardingRowLogic) CarryOnRequest(
                            passenger.passengerId,
                            journey.rowId)
                        else CarryOnRequest(
                            passenger.passengerId),
                        pb.added
                    )
                } else null
            }
            .toList()

        GlobalScope.launch(Dispatchers.IO) {
            // The calls run one after another. The first exception stops the rest, and earlier
            // calls are not undone.
            try {
                api.removeAncillaries(request)
                if (updateBag != null)
                    api.updateBag(updateBag)
                sendPassengersWithPb.forEach { (pbRequest, added) ->
                    if (added == true)
                        api.addPriorityBoarding(pbRequest)
                    else
                        api.deletePriorityBoarding(pbRequest)
                }
                withContext(Dispatchers.Main) {
                    callback.onLoadDataFinish("")
                }
            } catch (e: ServiceErrorException) {
                // The service error is posted on EventBus and also passed to the callback.
                withContext(Dispatchers.Main) {
                    EventBus.getDefault().post(e.serviceError)
                    callback.onErrorLoad(e.serviceError)
                }
            } catch (e: Exception) {
                // Other exceptions post a localized generic error on EventBus, while the callback
                // receives a default ServiceError.
                withContext(Dispatchers.Main) {
                    val serviceError = ServiceError(
                        0,
                        IxtaBexApplication.getAppContext().resources.getString(R.string.wl_error)
                    )
                    EventBus.getDefault().post(serviceError)
                    callback.onErrorLoad(ServiceError())
                }
            }
        }
    }
}

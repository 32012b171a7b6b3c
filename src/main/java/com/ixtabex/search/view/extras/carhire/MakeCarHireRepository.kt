/*
 * Holds car-hire state for a booking screen as LiveData and passes user actions on to analytics or
 * to the booking API. The constructor sets the state once from the travel-extra response and the
 * flight. That covers the booking, the destination city of the first journey, whether there is
 * exactly one journey, and the long-haul flag. Each of the three network methods launches on
 * GlobalScope and calls the API off the main thread. It then switches to Dispatchers.Main to post
 * any error to the default EventBus and report to the callback. Only submitBooking changes the
 * booking state after construction.
 */
package com.ixtabex.search.view.extras.carhire

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.ixtabex.IxtaBexApplication
import com.ixtabex.core.network.base.BookingService
import com.ixtabex.core.network.base.ServiceLoadListener
import com.ixtabex.core.utils.analytics.AnalyticsEvents
import com.ixtabex.core.utils.analytics.AnalyticsTracker
import com.ixtabex.core.utils.analytics.CarHireAnalyticsEvent
import com.ixtabex.core.utils.analytics.ClickEvent
import com.ixtabex.mobile.R
import com.ixtabex.network.base.ServiceError
import com.ixtabex.network.base.ServiceErrorException
import com.ixtabex.network.model.AncillaryType
import com.ixtabex.network.model.RemoveAncillariesRequest
import com.ixtabex.network.model.UpdateCarHireRequest
import com.ixtabex.network.model.travelextra.CarHireBooking
import com.ixtabex.network.model.travelextra.TravelExtraResponse
import com.ixtabex.search.model.book.BookFlight
import com.ixtabex.search.model.details.CarHire

import org.greenrobot.eventbus.EventBus

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The response and bookFlight parameters are read only in init and are not kept as fields.
 */
class MakeCarHireRepository(
    response: TravelExtraResponse?,
    bookFlight: BookFlight,
    private val analytics: AnalyticsTracker,
    private val api: BookingService
) : CarHireBookingViewModel {

    /**
     * Has no value when response is null, so observers see nothing until submitBooking posts.
     */
    private val carHireBookingData = MutableLiveData<CarHireBookingState>()

    private val destinationCity = MutableLiveData<String?>()

    /**
     * Exposed through isProcessing. It is true when bookFlight has exactly one air journey: one
     * journey gives true, two journeys give false.
     */
    private val singleJourneyData = MutableLiveData<Boolean?>()
    override fun isProcessing(): LiveData<Boolean?> = singleJourneyData

    /**
     * Exposed through isBookingEnabled and holds bookFlight.isLonghaul unchanged.
     */
    private val longHaulData = MutableLiveData<Boolean?>()
    override fun isBookingEnabled(): LiveData<Boolean?> = longHaulData

    init {
        response?.let {
            // Assigned with value rather than postValue, and LiveData's setValue must run on the
            // main thread, so this constructor has to run there. The flag is true here and false
            // in every state that submitBooking posts.
            carHireBookingData.value =
                CarHireBookingState(
                    it.carHireBooking,
                    true
                )
        }
        // Destination of the outbound journey is the arrival city of its last segment
        val airJourney = bookFlight.airJourneys?.firstOrNull()
        val airSegment = airJourney?.airsegments?.lastOrNull()
        destinationCity.value = airSegment?.destinationAirportCity
        singleJourneyData.value = bookFlight.airJourneys.size == 1
        longHaulData.value = bookFlight.isLonghaul
    }

    override fun getBookingState(): LiveData<CarHireBookingState?> =
        carHireBookingData

    override fun loadLocationText(locationId: Int, callback: ServiceLoadListener<String?>) {
        // Launched in GlobalScope, so the work is not tied to any lifecycle and the callback can
        // fire after the screen is gone.
        GlobalScope.launch {
            try {
                val updateCarHireRequest = UpdateCarHireRequest(locationId)
                // The returned booking is not used; success is reported to the callback as an
                // empty string.
                api.getCarHireBooking(updateCarHireRequest)
                withContext(Dispatchers.Main) {
                    callback.onLoadDataFinish("")
                }
            } catch (e: ServiceErrorException) {
                withContext(Dispatchers.Main) {
                    EventBus.getDefault().post(e.serviceError)
                    callback.onErrorLoad(e.serviceError)
                }
            } catch (e: Exception) {
                // For any other failure, the EventBus gets a ServiceError with code 0 and the
                // wl_error text, but the callback gets a ServiceError built with no arguments.
                withContext(Dispatchers.Main) {
                    EventBus.getDefault()
                        .post(
                            ServiceError(
                                0,
                                IxtaBexApplication.getAppContext().resources.getString(R.string.wl_error)
                            )
                        )
                    callback.onErrorLoad(ServiceError())
                }
            }
        }
    }

    override fun selectLocation(screenName: String) {
        analytics.trackScreen(screenName)
    }

    override fun bookCarHire(
        screenName: String,
        carHire: CarHire,
        position: String,
        isSelected: Boolean
    ) {
        // Picks the event from isSelected: true tracks CAR_RESERVED and false tracks CAR_REMOVED.
        // Both carry the same screen, car and position payload.
        if (isSelected) {
            analytics.trackEvent(
                AnalyticsEvents.CAR_RESERVED,
                CarHireAnalyticsEvent(screenName, carHire, position)
            )
        } else {
            analytics.trackEvent(
                AnalyticsEvents.CAR_REMOVED,
                CarHireAnalyticsEvent(screenName, carHire, position)
            )
        }
    }

    override fun getConfirmationText(): LiveData<String?> = destinationCity

    override fun fetchTerms(callback: ServiceLoadListener<String?>) {
        GlobalScope.launch {
            try {
                // Asks the API to remove the car-hire ancillary, passing false and the single id
                // "1". Success and errors are reported the same way as in loadLocationText.
                val removeAncillariesRequest = RemoveAncillariesRequest(
                    AncillaryType.CAR_HIRE,
                    false,
                    listOf("1")
                )
                api.removeAncillaries(removeAncillariesRequest)
                withContext(Dispatchers.Main) {
                    callback.onLoadDataFinish("")
                }
            } catch (e: ServiceErrorException) {
                withContext(Dispatchers.Main) {
                    EventBus.getDefault().post(e.serviceError)
                    callback.onErrorLoad(e.serviceError)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    EventBus.getDefault()
                        .post(
                            ServiceError(
                                0,
                                IxtaBexApplication.getAppContext().resources.getString(R.string.wl_error)
                            )
                        )
                    callback.onErrorLoad(ServiceError())
                }
            }
        }
    }

    override fun submitBooking(
        pickUpTime: String,
        dropOffTime: String,
        driverDob: String?,
        callback: ServiceLoadListener<String?>
    ) {
        // Built before the launch, so the request holds the argument values from the moment of the
        // call.
        val carHireRequest = UpdateCarHireRequest().apply {
            startDate = pickUpTime
            endDate = dropOffTime
            driverDateOfBirth = driverDob
        }
        GlobalScope.launch {
            // Clears the booking and the flag as soon as the coroutine starts, using postValue
            // because this runs off the main thread. If the call fails, the state stays cleared,
            // because both catch blocks return before the final post.
            carHireBookingData.postValue(CarHireBookingState(null, false))
            var carHireBooking: CarHireBooking? = null

            try {
                carHireBooking = api.updateCarHireDates(carHireRequest)
            } catch (e: ServiceErrorException) {
                withContext(Dispatchers.Main) {
                    EventBus.getDefault().post(e.serviceError)
                    callback.onErrorLoad(e.serviceError)
                }
                return@launch
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    EventBus.getDefault()
                        .post(
                            ServiceError(
                                0,
                                IxtaBexApplication.getAppContext().resources.getString(R.string.wl_error)
                            )
                        )
                    callback.onErrorLoad(ServiceError())
                }
                return@launch
            }
            // Reached only after success
            withContext(Dispatchers.Main) {
                callback.onLoadDataFinish("")
            }

            // Posted only after the callback has run on Main, so code inside onLoadDataFinish that
            // reads getBookingState may still see the cleared state. A null result leaves the
            // state cleared.
            carHireBooking?.let {
                carHireBookingData.postValue(CarHireBookingState(it, false))
            }
        }
    }

    /**
     * Passes the click event unchanged to the tracker.
     */
    override fun trackBookingEvent(event: ClickEvent) {
        analytics.trackClickEvent(event)
    }
}

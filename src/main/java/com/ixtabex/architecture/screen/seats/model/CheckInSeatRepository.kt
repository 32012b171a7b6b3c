/*
 * Holds check-in seat-selection state and exposes it as LiveData through the repository contract.
 * At construction it groups the passengers selected for check-in by flight RPH and stores the
 * seat-map JSON and the booking. requestAncillaries fills the ancillaries LiveData on demand with
 * Loading, then Success or Error. Seats edited on the grouped passenger copies reach the booking
 * only when applySelectedSeats copies them back.
 */
package com.ixtabex.architecture.screen.seats.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixtabex.IxtaBexApplication
import com.ixtabex.checkin.model.PassengerCheckInSelectMap
import com.ixtabex.mobile.R
import com.ixtabex.network.base.ServiceError
import com.ixtabex.network.base.ServiceErrorException
import com.ixtabex.network.model.AirJourney
import com.ixtabex.network.model.AncillariesRS
import com.ixtabex.network.model.BookingReferenceID
import com.ixtabex.network.model.TypePassenger
import com.ixtabex.network.model.airplane.SeatMapResponse
import com.ixtabex.network.model.airplane.SeatMapResponseJSON
import com.ixtabex.search.model.book.BookFlight
import com.ixtabex.search.model.details.Passenger
import com.ixtabex.search.model.details.Seat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import com.ixtabex.module.common.Resource
import app.booking.viewmodel.SeatsApi
import app.booking.viewmodel.SeatsRepository.SeatRepositoryContract

class CheckInSeatRepository(
    bookFlight: BookFlight,
    seatMapResponse: SeatMapResponseJSON,
    seatsAPI: SeatsApi,
) : BaseSeatsViewModel(bookFlight, seatsAPI), SeatRepositoryContract {

    /**
     * Receives Loading, Success or Error from requestAncillaries and stays without a value until
     * that method is first called.
     */
    private val ancillariesResultMutable = MutableLiveData<Resource<AncillariesRS>>()

    private val ancillariesResult: LiveData<Resource<AncillariesRS>>
        get() = ancillariesResultMutable

    private val passengersMutable = MutableLiveData<Map<String, List<Passenger>>>()
    private val passengersLive: LiveData<Map<String, List<Passenger>>>
        get() = passengersMutable

    private val seatMapResponseMutable = MutableLiveData<SeatMapResponseJSON>()
    /**
     * Built once from the constructor's JSON, with a missing nested list becoming an empty list;
     * nothing here updates it afterwards.
     */
    private val seatMapResponses: LiveData<List<SeatMapResponse>> = MutableLiveData(
        seatMapResponse.seatMapResponses?.seatMapResponses ?: emptyList()
    )
    private val bookFlightMutable = MutableLiveData<BookFlight>()
    private val bookFlightLive: LiveData<BookFlight>
        get() = bookFlightMutable

    init {
        passengersMutable.value =
            groupPassengersByFlight(bookFlight.selectedPassengersForCheckIn)
        seatMapResponseMutable.value = seatMapResponse
        bookFlightMutable.value = bookFlight
    }

    // Groups the non-infant passengers selected for check-in by flight RPH, as copies
    private fun groupPassengersByFlight(passengers: List<PassengerCheckInSelectMap>): Map<String, List<Passenger>> {
        val result = HashMap<String, MutableList<Passenger>>()

        for (item in passengers) {
            val rph = item.journey.rph

            // The flight key is created before the infant check, so a flight whose selected
            // passengers are all infants still appears, mapped to an empty list.
            if (!result.containsKey(rph)) {
                result[rph] = ArrayList()
            }

            val map = item.passenger
            if (map.type != TypePassenger.INFANT) {
                result[rph]?.add(Passenger(map))
            }
        }
        return result
    }

    /********** SEAT REPOSITORY CONTRACT **********/
    override fun getAncillaries(): LiveData<Resource<AncillariesRS>> = ancillariesResult

    override fun getSeatMapResponses(): LiveData<List<SeatMapResponse>> = seatMapResponses

    override fun getBookFlightLiveData(): LiveData<BookFlight> = bookFlightLive

    override fun getPassengers(): LiveData<Map<String, List<Passenger>>> = passengersLive

    override fun requestAncillaries() {
        // Only the first air journey supplies the PNR reference and its type for the ancillaries
        // request.
        val journey = bookFlight.airJourneys[0] as AirJourney

        val bookingReferenceID = BookingReferenceID().apply {
            id = journey.pnrRef
            type = journey.bookingReferenceType
        }

        launch {
            // postValue is used because the coroutine may run off the main thread, while the catch
            // branches switch to Main so that the EventBus post and the synchronous value
            // assignment happen there.
            ancillariesResultMutable.postValue(Resource.Loading)
            try {
                val response = seatsAPI.getAncillaries(bookingReferenceID)
                ancillariesResultMutable.postValue(Resource.Success(response))
            } catch (ex: ServiceErrorException) {
                withContext(Dispatchers.Main) {
                    EventBus.getDefault().post(ex.serviceError)
                    ancillariesResultMutable.value = Resource.Error(ex)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    // Any other failure is wrapped in a ServiceError with code 0 and the generic
                    // error string, so observers and EventBus subscribers get the same error shape
                    // as for service errors.
                    val serviceError = ServiceError(
                        0,
                        IxtaBexApplication.getAppContext().resources.getString(R.string.wl_error)
                    )

                    EventBus.getDefault().post(serviceError)
                    ancillariesResultMutable.value = Resource.Error(ServiceErrorException(serviceError))
                }
            }
        }
    }

    override fun getSeatMapResponseJson(): LiveData<SeatMapResponseJSON> =
        seatMapResponseMutable

    override fun applySelectedSeats() {
        // Returns without changes when the grouped passengers were never set; each grouped copy is
        // matched to the booking's passenger with ==.
        val updatedPassengers = this@CheckInSeatRepository.passengersLive.value ?: return

        updatedPassengers.values.flatten().forEach { updated ->
            bookFlight.passengers
                .firstOrNull { current -> current == updated }
                ?.let { passenger ->
                    updated.seats.forEach { segmentRef, seat ->
                        passenger.seats.remove(segmentRef)
                        // The old seat for the segment is removed first, so an entry with a null
                        // seat clears that segment's seat, while a non-null seat replaces it with
                        // a copy.
                        if (segmentRef != null && seat != null) {
                            passenger.addSeat(segmentRef, Seat(seat))
                        }
                    }
                }
        }
    }
}

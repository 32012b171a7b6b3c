package usecase

import com.ixtabex.module.common.Resource
import com.ixtabex.network.model.info.FlightInfoResponse
import flightinfo.FlightInfoRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Live status of one flight on one date for the home screen's trip card; the flow refreshes
 * while it is collected (see the repository).
 */
class HomeFlightInfoStatusUseCase @Inject constructor(
    private val flightInfoRepository: FlightInfoRepository
) {
    fun execute(departureDate: String, flightNumber: String): Flow<Resource<FlightInfoResponse>> =
        flightInfoRepository.getFlightInformationByDate(departureDate, flightNumber)
}

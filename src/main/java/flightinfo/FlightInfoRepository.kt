package flightinfo

import com.ixtabex.module.common.Resource
import com.ixtabex.network.model.info.FlightInfoResponse
import kotlinx.coroutines.flow.Flow

/**
 * Flight information (status, times) of one flight on one date.
 */
interface FlightInfoRepository {

    /** Emits the flight's information, refreshed for as long as the flow is collected. */
    fun getFlightInformationByDate(date: String, flightNo: String): Flow<Resource<FlightInfoResponse>>
}

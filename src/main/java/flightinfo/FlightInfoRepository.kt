package flightinfo

import com.ixtabex.module.common.Resource
import com.ixtabex.network.model.info.FlightInfoResponse
import kotlinx.coroutines.flow.Flow

/**
 * Live information of one flight on one date; the flow keeps refreshing while it is collected.
 */
interface FlightInfoRepository {
    fun getFlightInformationByDate(date: String, flightNo: String): Flow<Resource<FlightInfoResponse>>
}

package com.ixtabex.network.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Class holding information required to identify a flight
 * @property rph flight unique id
 * @property arrivalInformation airport code, scheduled departure and arrival dates, etc
 * @property departureInformation airport code, scheduled departure and arrival dates, etc
 * @property carrierInfos used to identify the [marketing, operating] carrier
 * @property cabinType available/selected cabin type for current flight
 * @see CarrierInfo
 * @see ArrivalInformation
 * @see DepartureInformation
 */
@Parcelize
data class FlightInfo @JvmOverloads constructor(
    val rph: String? = null,
    val arrivalInformation: ArrivalInformation? = null,
    val departureInformation: DepartureInformation? = null,
    val carrierInfos: List<CarrierInfo>? = null,
    val cabinType: String? = null,
) : Parcelable

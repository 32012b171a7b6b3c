/*
 * Turns a Search into a FlexBody and returns the ServiceCall from FlightService's fixed search;
 * invoke only builds the body and hands back the call object.
 */
package com.ixtabex.core.model

import com.ixtabex.core.network.base.ServiceCall
import com.ixtabex.core.utils.DateUtils
import com.ixtabex.network.refactor.service.FlightService
import com.ixtabex.shopping.model.fixed.Fare
import com.ixtabex.shopping.model.flex.FlexBody
import java.util.Date

class ProvideFlightSummaryExecutorUseCase(private val search: Search) {

    operator fun invoke(): ServiceCall<*> {

        // With no leaving date, today's date is used, so departureDate always has a value to
        // format.
        val departing = DateUtils.formats.dateFormat.format(search.leavingDate ?: Date())
        // No arriving date leaves returnDate null, as in a one-way search.
        val returnDate = search.arrivingDate?.let { DateUtils.formats.dateFormat.format(it) }
        // business selects the bus fare type, otherwise low; the enum's name is sent as the fare
        // string.
        val typeEnum = if (search.business) Fare.TypeEnum.bus else Fare.TypeEnum.low

        val body = FlexBody(
            departureDate = DateUtils.convertIsoDateToSlashNullable(departing) ?: "",
            returnDate = DateUtils.convertIsoDateToSlashNullable(returnDate),
            origin = search.fromCode,
            destination = search.toCode,
            numAdults = search.adultsCount,
            numYouths = search.youngAdultsCount,
            numInfants = search.infantsCount,
            numChildren = search.childrenCount,
            fare = typeEnum.name,
            flowType = null
        )

        return FlightService().getFlightsFixedSearch(body)
    }
}

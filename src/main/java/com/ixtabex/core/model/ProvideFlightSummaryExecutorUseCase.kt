package com.ixtabex.core.model

import com.ixtabex.core.network.base.ServiceCall
import com.ixtabex.core.utils.DateUtils
import com.ixtabex.network.refactor.service.FlightService
import com.ixtabex.shopping.model.fixed.Fare
import com.ixtabex.shopping.model.flex.FlexBody
import java.util.Date

class ProvideFlightSummaryExecutorUseCase(private val search: Search) {

    operator fun invoke(): ServiceCall<*> {

        // A missing leaving date falls back to the current date, so the request always carries a
        // departure date.
        val departing = DateUtils.formats.dateFormat.format(search.leavingDate ?: Date())
        // A null arriving date stays null, which makes the search one-way.
        val returnDate = search.arrivingDate?.let { DateUtils.formats.dateFormat.format(it) }
        // Only two fare types are sent: bus when business is set, otherwise low.
        val typeEnum = if (search.business) Fare.TypeEnum.bus else Fare.TypeEnum.low

        // Dates are first formatted with the shared date format and then converted to the slash
        // form; an unconvertible departure becomes an empty string.
        val body = FlexBody(
            departureDate = DateUtils.convertIsoDateToSlashNullable(departing) ?: "",
            returnDate = DateUtils.convertIsoDateToSlashNullable(returnDate),
            fromPoint = search.fromCode,
            toPoint = search.toCode,
            adults = search.adultsCount,
            youngAdults = search.youngAdultsCount,
            infantsLap = search.infantsCount,
            childrenCount = search.childrenCount,
            fareType = typeEnum.name
        )

        return FlightService().getFlightsFixedSearch(body)
    }
}

/*
 * Turns a nullable flight-info response into a list of FlightInfoModel objects, one per details
 * entry and in the same order, and returns an empty list for a null response. populateModel fills
 * the flight number and departure status from each details entry. It fills the gate number, times,
 * airline and operation time from that entry's first leg, using copyLegInfo for the times and
 * airport codes. For diverted flights it also builds one model per leg in legList, and it derives
 * the arrival status from the departure status.
 */
package com.ixtabex.core.utils.converters

import com.ixtabex.core.utils.DateUtils
import com.ixtabex.info.model.FlightInfoModel
import com.ixtabex.info.model.FlightStatus
import com.ixtabex.network.model.info.FlightInfoDetails
import com.ixtabex.network.model.info.FlightInfoResponse
import com.ixtabex.network.model.info.FlightLegInfo
import java.util.ArrayList
import java.util.Date

class FlightInfoConverter : com.ixtabex.core.utils.converters.Converter<FlightInfoResponse?, List<FlightInfoModel>> {

    /**
     * Copies scheduled, estimated and actual times for both ends plus the airport codes; only the
     * first arrival airport is read, so arrivalAirports must not be empty.
     */
    private fun copyLegInfo(info: FlightLegInfo, model: FlightInfoModel) {
        model.departureScheduledTime = info.departureDateTime.scheduled
        model.departureEstimationgTime = info.departureDateTime.estimated
        model.departureActualTime = info.departureDateTime.actual

        model.arrivalScheduledTime = info.arrivalDateTime.scheduled
        model.arrivalEstimatingTime = info.arrivalDateTime.estimated
        model.arrivalActualTime = info.arrivalDateTime.actual

        model.departureAirportCode = info.departureAirport.locationCode
        model.arrivalAirportCode = info.arrivalAirports[0].locationCode
    }

    /**
     * A null details entry leaves the model with its default values, so it is still added to the
     * result by convert.
     */
    private fun populateModel(response: FlightInfoResponse, details: FlightInfoDetails?, model: FlightInfoModel) {
        if (details != null) {
            model.flightNumber = details.flightNumber
            model.departureStatus = FlightStatus.parse(details.messageStatus)
            // Set to the moment of conversion, not to any value from the response.
            model.gateTime = Date()

            details.flightLegInfos?.takeIf {
                it.isNotEmpty()
            }?.apply {
                // Only the first leg feeds the gate, times, airline and operation time.
                val info = get(0)

                model.gateNumber = info.departureAirport.gate
                copyLegInfo(info, model)

                info.marketingAirline?.also {
                    model.marketingAirline = it.value
                }

                info.operationTimes?.also {
                    it.operationTimes?.takeIf {
                        it.isNotEmpty()
                    }?.also {
                        // The last entry of the operation-times list is kept.
                        model.operationTime = it[it.size-1]
                    }
                }

                // Every leg gets its own model here, including the first one already copied into
                // the model itself; two legs give a legList of two entries.
                if (model.departureStatus == FlightStatus.DIVERTED) {
                    details.flightLegInfos?.forEach {
                        val divertedModel = FlightInfoModel()
                        copyLegInfo(it, divertedModel)

                        model.legList.add(divertedModel)
                    }
                }
            }

            // Arrival status is derived from departure status only: DELAYED stays DELAYED,
            // anything else maps to ARRIVED.
            model.arrivalStatus = FlightStatus.ARRIVED
            if (model.departureStatus == FlightStatus.DELAYED) {
                model.arrivalStatus = FlightStatus.DELAYED
            }

            // Comes from the response-level timestamp, so all models built from one response share
            // the same update time.
            model.updateTime = DateUtils.parseIsoDateTime(response.timeStamp)
        }
    }

    private fun parseTimeStamp(s: String): Date? {
        return DateUtils.parseIsoDateTime(s)
    }

    override fun convert(response: FlightInfoResponse?): List<FlightInfoModel> {
        val list = ArrayList<FlightInfoModel>()

        response?.also {
            it.flightInfoDetails.forEach {
                val model = FlightInfoModel()
                populateModel(response, it, model)
                list.add(model)
            }
        }

        return list
    }
}

package com.ixtabex.module.flightLiveUpdates.presentation.fragments

/**
 * Argument keys match the query parameter names the use cases append.
 */
private const val ARG_FLIGHT_NUMBER = "flightNumber"
private const val ARG_DEPARTURE_DATE = "date"
private const val ARG_PNR = "pnr"
private const val ARG_NAME = "name"
private const val ARG_ROUTE_INDEX = "routeIndex"

package com.ixtabex.module.inFlightDining.domain.repository

/**
 * Where the in-flight menu comes from: the name of the PDF that the dining screen shows.
 */
interface InFlightDiningRepository {
    fun getInFlightMenu(): String
}

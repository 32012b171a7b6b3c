/*
 * Returns a fixed PDF file name for the in-flight menu, with no lookup or I/O.
 */
package com.ixtabex.data.repository

import com.ixtabex.module.inFlightDining.domain.repository.InFlightDiningRepository

class InFlightDiningRepositoryImpl : InFlightDiningRepository {

    override fun getInFlightMenu(): String {
        return "EI_BiaBou_MOBILE_SS24_REV4_LowRes.pdf"
    }
}

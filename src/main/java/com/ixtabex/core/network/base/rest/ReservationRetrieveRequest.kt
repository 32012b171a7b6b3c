/*
 * Creates a reservation retrieval ServiceCall from a PNR and surname. It maps useCache to the
 * call's persistToCache flag and validateOnly to its ephemeral flag, so validation-only lookups
 * neither read nor keep an in-memory cache entry. fetchReservation only builds the call and sets
 * its toast flag, and the caller runs it.
 */
package com.ixtabex.core.network.base.rest

import android.content.Context
import com.ixtabex.core.network.base.ServiceCall
import com.ixtabex.network.model.ReservationFull
import com.ixtabex.network.refactor.service.IxtaBexRestService

class ReservationRetrieveRequest @JvmOverloads
internal constructor(
    val pnrRef: String,
    val surname: String,
    val context: Context,
    val useCache: Boolean,
    val forceRefresh: Boolean = true,
    val validateOnly: Boolean = false
) : IxtaBexRestService() {

    fun fetchReservation(showToastError: Boolean = true): ServiceCall<ReservationFull> {
        val call = apiHelper.retrieveReservation(pnrRef, surname)
        val result = ReservationRetrieveCall(
            call,
            context,
            useCache,
            pnrRef,
            surname,
            validateOnly
        )
        result.setToastErrorFlag(showToastError)
        return result
    }
}

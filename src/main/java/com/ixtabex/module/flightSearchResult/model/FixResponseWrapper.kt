/*
 * Pairs an optional fixed-shopping Data result with an optional ServiceError, which defaults to
 * null.
 */
package com.ixtabex.module.flightSearchResult.model

import com.ixtabex.network.base.ServiceError
import com.ixtabex.shopping.model.fixed.Data

data class FixResponseWrapper(
    val data: Data?,
    val serviceError: ServiceError? = null
)

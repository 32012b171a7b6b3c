package com.ixtabex.network.model.date

/**
 * Days ("yyyy-MM-dd") on which no flight serves a route.
 */
data class NoServiceDatesResponse(
    val values: List<String>? = null,
)

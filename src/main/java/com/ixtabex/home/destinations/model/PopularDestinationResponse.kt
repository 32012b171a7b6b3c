package com.ixtabex.home.destinations.model

import androidx.annotation.Keep
import ra.c_2

@Keep
data class PopularDestinationResponse(
        @c_2("popdest") val popularDestinations: List<PopularDestination>? = null
)

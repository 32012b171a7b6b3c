/*
 * Gson wrapper for the popdest list; the list is null when the JSON lacks that field.
 */
package com.ixtabex.home.destinations.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PopularDestinationResponse(
        @SerializedName("popdest") val popularDestinations: List<PopularDestination>? = null
)

package com.ixtabex.mytrips.model

import com.google.gson.annotations.SerializedName

/**
 * The PNRs of past trips whose Avios can still be claimed; MyTripsAdapter shows the claim entry
 * only for a trip whose PNR is in this list.
 */
data class AviosFriendlyData(
    @SerializedName("aviosFriendlyPnrList")
    val aviosFriendlyPnrList: List<String> = emptyList()
)

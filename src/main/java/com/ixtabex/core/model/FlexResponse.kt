/*
 * Parcelable flex search result: a list of FlexDayItem lists plus optional inbound and outbound
 * leg messages.
 */
package com.ixtabex.core.model

import android.os.Parcelable

import com.ixtabex.shopping.model.fixed.LegMessage

import kotlinx.parcelize.Parcelize

@Parcelize
data class FlexResponse(
    val results: List<List<FlexDayItem>> = emptyList(),
    var inboundLegMessage: LegMessage? = null,
    var outboundLegMessage: LegMessage? = null,
) : Parcelable {

    /**
     * Builds new outer and inner lists holding copy() of every item, while the leg messages are
     * copied through their own copyDeep.
     */
    fun copyDeep(): FlexResponse =
            FlexResponse(
                    results.map { daysList -> daysList.map { it.copy() } },
                    inboundLegMessage?.copyDeep(),
                    outboundLegMessage?.copyDeep()
            )

}

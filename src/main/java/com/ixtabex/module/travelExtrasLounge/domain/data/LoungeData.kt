/*
 * Pairs the full lounge list with the selected lounges, which are kept as strings rather than
 * Lounge objects.
 */
package com.ixtabex.module.travelExtrasLounge.domain.data

import com.ixtabex.network.model.travelextra.Lounge

data class LoungeData(
    val loungesList: List<Lounge>,
    val selectedLounges: List<String>
)

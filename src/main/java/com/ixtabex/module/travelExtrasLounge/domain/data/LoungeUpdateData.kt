/*
 * Couples an Action with a string code and a Float cost.
 */
package com.ixtabex.module.travelExtrasLounge.domain.data

import com.ixtabex.network.model.Action

data class LoungeUpdateData(
    val action: Action,
    val code: String,
    val cost: Float
)

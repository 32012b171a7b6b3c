/*
 * Carries one Boolean lounge flag, loungeClearAll, per entry.
 */
package com.ixtabex.network.model.ancillaries.lounge

data class LoungeData(
    val loungeClearAll: Boolean
    )

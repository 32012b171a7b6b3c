/*
 * Mutable holder for one date's price and inService flag, with every field defaulting to null.
 */
package com.ixtabex.shopping.model.flex

import java.math.BigDecimal

data class FlexDateInfo(
    var price: BigDecimal? = null,
    var date: String? = null,
    var inService: Boolean? = null
)

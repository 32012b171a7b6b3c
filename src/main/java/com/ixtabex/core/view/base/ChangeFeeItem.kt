/*
 * Represents one row of a change-fee breakdown: either a titled line item or a total row whose
 * title is null. The two factory methods pick the matching type.
 */
package com.ixtabex.core.view.base

import kotlin.jvm.JvmStatic

data class ChangeFeeItem(val type: ChangeFeeType, val title: String?, val priceDescription: String) {

    companion object {
        @JvmStatic
        fun ofItem(title: String, priceDescription: String): ChangeFeeItem {
            return ChangeFeeItem(ChangeFeeType.ITEM, title, priceDescription)
        }

        @JvmStatic
        fun ofTotal(priceDescription: String): ChangeFeeItem {
            return ChangeFeeItem(ChangeFeeType.TOTAL, null, priceDescription)
        }

    }

    enum class ChangeFeeType {
        ITEM, TOTAL
    }
}

package com.ixtabex.module.checkInPassengerDetailsItem.domain.data

/**
 * A specific item for any frequent number field
 */
data class GoldFrequentNumberFieldData(
    var number: String? = null,
    var prefix: String? = null,
    var maxLength: Int = 0,
    var enabled: Boolean = false,
    var visible: Boolean = false
)

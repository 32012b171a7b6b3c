package com.ixtabex.module.checkInPassengerDetailsItem.domain.data

import com.ixtabex.network.model.TypePassenger

/**
 * A generic item for any field
 */
data class FieldData(
    var data: Any? = null,
    var dataAsString: String? = null,
    var dataAsBoolean: Boolean = false,
    var enabled: Boolean = false,
    var visible: Boolean = false,
    var groupVisible: Boolean = false,
    var typePassenger: TypePassenger? = null,
    var shouldResetResidency: Boolean = true,
    var error: CharSequence? = null,
    var filled: Boolean = false,
    var isRequired: Boolean = false,
    var alwaysVisible: Boolean = false
)

/*
 * Mutable state for one phone input: its number parts, display flags and error text.
 */
package com.ixtabex.module.checkInPassengerDetailsItem.domain.data

/**
 * Defaults leave every value null and every flag false; no check keeps the visibility flags
 * consistent.
 */
data class PhoneFieldData(
    var accessCodeCountry: Any? = null,
    var areaCityCode: String? = null,
    var phoneNumber: String? = null,
    var fullPhoneNumber: String? = null,
    var enabled: Boolean = false,
    var singleFieldVisible: Boolean = false,
    var splitFieldsVisible: Boolean = false,
    var visible: Boolean = false,
    var error: CharSequence? = null,
    var required: Boolean = false,
    var hasApis: Boolean = false
)

/*
 * Holds the country, area code and phone number the user enters, each as a nullable state flow
 * starting at null.
 */
package com.ixtabex.module.checkInPurchase.presentation

import com.ixtabex.core.model.Country
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

class MobileNumberState @Inject constructor() {
    val countryAccessCode: MutableStateFlow<Country?> = MutableStateFlow(null)
    val areaCityCode: MutableStateFlow<String?> = MutableStateFlow(null)
    val phoneNumber: MutableStateFlow<String?> = MutableStateFlow(null)
}

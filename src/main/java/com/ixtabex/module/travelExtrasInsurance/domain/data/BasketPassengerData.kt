/*
 * One passenger line: name, price text by type, and a description-visibility flag.
 */
package com.ixtabex.module.travelExtrasInsurance.domain.data

data class BasketPassengerData(val name: String,
                               val priceByType: String,
                               val showDescription: Boolean)

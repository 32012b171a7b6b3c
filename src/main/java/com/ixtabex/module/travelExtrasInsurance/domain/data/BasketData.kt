/*
 * Basket price and currency together with its passenger entries.
 */
package com.ixtabex.module.travelExtrasInsurance.domain.data

data class BasketData(val price: Float, val currency: String, val list: List<BasketPassengerData>)

/*
 * Pairs a productType with an amount; having no defaults, both are required when decoding.
 */
package com.ixtabex.network.requests

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class Product(val productType: String, val amount: Float) : Parcelable

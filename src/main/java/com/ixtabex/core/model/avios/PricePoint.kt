package com.ixtabex.core.model.avios

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One way to pay with Avios: the points it takes, the money part that remains, and whether the
 * customer has picked it. Read by Gson from the Avios service and written with kotlinx
 * serialization inside the Avios payment info of a purchase.
 */
@Serializable
@Parcelize
class PricePoint(
    var id: String? = null,
    var points: Int? = null,
    var monetaryPrice: Float = 0f,
    var currency: String? = null,
    @SerializedName("selected")
    @SerialName("selected")
    private var selectedFlag: Boolean? = false
) : Parcelable {
    /** Never null: a price point the service did not mark counts as not selected. */
    var selected: Boolean
        get() = selectedFlag == true
        set(value) {
            selectedFlag = value
        }

    override fun toString(): String =
        "PricePoint{id='$id', points=$points, monetaryPrice=$monetaryPrice, currency='$currency', selected=$selectedFlag}"
}

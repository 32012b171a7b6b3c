/*
 * Holds a payment id and an SDK information string and moves both through a Parcel as two strings
 * in a fixed order.
 */
package com.ixtabex.network.model

import android.os.Parcel
import android.os.Parcelable

data class ThreeDSAuthenticateRequest(
    val paymentId: String,
    val sdkInformation: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // createFromParcel reads paymentId first and sdkInformation second, so swapping these
        // writes would swap the fields.
        parcel.writeString(paymentId)
        parcel.writeString(sdkInformation)
    }

    companion object CREATOR : Parcelable.Creator<ThreeDSAuthenticateRequest> {
        override fun createFromParcel(parcel: Parcel): ThreeDSAuthenticateRequest {
            return ThreeDSAuthenticateRequest(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ThreeDSAuthenticateRequest?> {
            return arrayOfNulls(size)
        }
    }
}

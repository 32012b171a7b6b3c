/*
 * Carries a Success value and an echo token across an Android Parcel. writeToParcel writes success
 * as a Serializable and then echoToken, and Creator reads them back in that same order, so both
 * sides must change together.
 */
package com.ixtabex.data.remote.dto

import android.os.Parcel
import android.os.Parcelable
import com.ixtabex.network.model.Success

data class SuccessJson(
    val success: Success,
    val echoToken: String,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(success)
        out.writeString(echoToken)
    }

    class Creator : Parcelable.Creator<SuccessJson> {
        override fun createFromParcel(parcel: Parcel): SuccessJson {
            // The non-null assertion holds for parcels made by writeToParcel, because echoToken is
            // non-null when written.
            return SuccessJson(parcel.readSerializable() as Success, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SuccessJson?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SuccessJson> = Creator()
    }
}

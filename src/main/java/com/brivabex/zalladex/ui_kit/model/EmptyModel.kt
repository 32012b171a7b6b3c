/*
 * Stateless singleton UiModel that still writes and reads one int, so its parcel form is not
 * empty, and always restores to the same object.
 */
package com.brivabex.zalladex.ui_kit.model

import android.os.Parcel
import android.os.Parcelable
import parcel.support.Keep

@Keep
object EmptyModel : UiModel() {

    @JvmField
    val CREATOR: Parcelable.Creator<EmptyModel> = object : Parcelable.Creator<EmptyModel> {

        override fun createFromParcel(parcel: Parcel): EmptyModel {
            parcel.readInt() // consumes the placeholder value
            // Returning the object keeps a single instance after unparcelling, so identity checks
            // still hold.
            return EmptyModel
        }

        override fun newArray(size: Int): Array<EmptyModel?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1) // placeholder value, the object has no state
    }
}

/*
 * A singleton step with no data that still writes one int. Its CREATOR reads and discards that int
 * so the parcel position stays aligned, then returns the single instance.
 */
package com.brivabex.zalladex.api

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
object StepCreateAccount : CashbackStep {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<StepCreateAccount> {
        override fun createFromParcel(parcel: Parcel): StepCreateAccount {
            parcel.readInt()
            return StepCreateAccount
        }

        override fun newArray(size: Int): Array<StepCreateAccount?> {
            return arrayOfNulls(size)
        }
    }
}

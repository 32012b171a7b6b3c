/*
 * A step holding a minimum amount that parcels only that Money through Money's own writer and
 * CREATOR, so its encoding is just a long followed by a currency name.
 */
package com.brivabex.zalladex.api

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class StepTransaction(
    val minAmount: Money,
) : CashbackStep {

    override fun describeContents() = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        minAmount.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StepTransaction> {
            override fun createFromParcel(parcel: Parcel) = StepTransaction(
                Money.CREATOR.createFromParcel(parcel)
            )
            override fun newArray(size: Int): Array<StepTransaction?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/*
 * Carries a cashback amount and its ordered steps through a Parcel: the Money fields go first,
 * then the step count, then each step tagged with its class. CREATOR reads them back in exactly
 * that order.
 */
package com.brivabex.zalladex.api

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class CashbackState(
    val cashback: Money,
    val steps: List<CashbackStep>,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        cashback.writeToParcel(out, flags)
        // The count comes before the steps so the reader knows how many to read; two steps write
        // 2, then two tagged entries.
        out.writeInt(steps.size)

        steps.forEach {
            out.writeParcelable(it, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CashbackState> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): CashbackState {
                val cashback = Money.CREATOR.createFromParcel(parcel)
                val listLength = parcel.readInt()
                val stepsList = ArrayList<CashbackStep?>(listLength)

                repeat (listLength) {
                    // Reads one tagged step per counted entry, keeping the order in which they
                    // were written.
                    stepsList.add(parcel.readParcelable(CashbackState::class.java.classLoader))
                }

                return CashbackState(
                    cashback,
                    stepsList as List<CashbackStep>
                )
            }

            override fun newArray(size: Int): Array<CashbackState?> {
                return arrayOfNulls(size)
            }
        }
    }
}

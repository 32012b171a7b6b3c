/*
 * A parcelable amount in a currency: it writes the amount as a long, then the currency's enum
 * name. CREATOR reads them back in that order and turns the name into the enum with valueOf.
 */
package com.brivabex.zalladex.api

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Money(
    val amount: Long,
    val currency: Currency,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeLong(amount)
        writeString(currency.name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Money> {
            override fun createFromParcel(parcel: Parcel): Money {
                return Money(
                    amount = parcel.readLong(),
                    currency = Currency.valueOf(parcel.readString()!!),
                )
            }

            override fun newArray(size: Int): Array<Money?> {
                return arrayOfNulls(size)
            }
        }
    }
}

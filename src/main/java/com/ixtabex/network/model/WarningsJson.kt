/*
 * Wraps a required Warnings object and moves it through a Parcel as a nested Parcelable, so the
 * Warnings class name is written ahead of its contents.
 */
package com.ixtabex.network.model

import android.os.Parcel
import android.os.Parcelable

data class WarningsJson(
    val warnings: Warnings
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(warnings, flags)
    }

    companion object CREATOR : Parcelable.Creator<WarningsJson> {
        override fun createFromParcel(parcel: Parcel): WarningsJson {
            // The class loader of WarningsJson resolves the written Warnings class, and a null
            // entry fails at !! because the warnings property is non-null.
            return WarningsJson(
                parcel.readParcelable<Warnings>(WarningsJson::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<WarningsJson?> {
            return arrayOfNulls(size)
        }
    }
}

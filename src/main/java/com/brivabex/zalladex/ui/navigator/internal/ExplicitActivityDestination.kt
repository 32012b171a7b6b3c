/*
 * Names a target class directly as a parcelable destination, storing the Class object through Java
 * serialization and casting it back when reading.
 */
package com.brivabex.zalladex.ui.navigator.internal

import android.os.Parcel
import android.os.Parcelable

@parcel.support.Keep
internal data class ExplicitActivityDestination(val clazz: Class<*>) : NavigationDestination() {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(clazz)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ExplicitActivityDestination> {
            override fun newArray(size: Int) = arrayOfNulls<ExplicitActivityDestination>(size)
            override fun createFromParcel(source: Parcel) =
                ExplicitActivityDestination(source.readSerializable() as Class<*>)
        }
    }
}

/*
 * Wraps a single Uri as a parcelable command; the Uri is written as a nested Parcelable, and on
 * reading, a null Uri fails the non-null assertion.
 */
package com.brivabex.zalladex.ui.navigator.internal

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

@parcel.support.Keep
internal data class BrowserCommand(val uri: Uri) : NavigationCommand() {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(uri, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BrowserCommand> {
            override fun newArray(size: Int) = arrayOfNulls<BrowserCommand>(size)
            override fun createFromParcel(source: Parcel) =
                BrowserCommand(source.readParcelable(BrowserCommand::class.java.classLoader)!!)
        }
    }
}

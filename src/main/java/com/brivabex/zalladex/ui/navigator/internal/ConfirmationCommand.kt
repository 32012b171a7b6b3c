/*
 * Carries a confirmation destination, three token strings and a shipping flag as a parcelable
 * command, written and read in the same field order.
 */
package com.brivabex.zalladex.ui.navigator.internal

import android.os.Parcel
import android.os.Parcelable
import confirmation.ConfirmationDestination

@parcel.support.Keep
internal data class ConfirmationCommand(
    val destination: ConfirmationDestination,
    val token: String,
    val sessionToken: String,
    val publicKey: String,
    val requestShipping: Boolean
) : NavigationCommand() {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The destination is stored by its name and restored with valueOf, so the written name
        // must still match an existing constant when the parcel is read.
        dest.writeString(destination.name)
        dest.writeString(token)
        dest.writeString(sessionToken)
        dest.writeString(publicKey)
        // The Boolean is stored as 1 or 0, and the reader treats any nonzero value as true.
        dest.writeInt(if (requestShipping) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ConfirmationCommand> {
            override fun newArray(size: Int) = arrayOfNulls<ConfirmationCommand>(size)
            override fun createFromParcel(source: Parcel): ConfirmationCommand {
                return ConfirmationCommand(
                    destination = ConfirmationDestination.valueOf(source.readString()!!),
                    token = source.readString()!!,
                    sessionToken = source.readString()!!,
                    publicKey = source.readString()!!,
                    requestShipping = source.readInt() != 0
                )
            }
        }
    }
}

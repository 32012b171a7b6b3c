/*
 * Parcelable UI model for a click target with an id, an underline flag, an optional color and an
 * arbitrary payload. Its fields are written and read one by one in the same order.
 */
package com.brivabex.zalladex.ui_kit.model

import android.os.Parcel
import android.os.Parcelable
import parcel.support.Keep
import androidx.annotation.ColorInt

@Keep
data class Click(
        val id: String,
        val isLinkUnderlined: Boolean = false,
        @ColorInt val color: Int? = null,
        val parcel: Any? = null
) : UiModel() {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeInt(if (isLinkUnderlined) 1 else 0)
        // Writes a 0 or 1 presence flag before the color, so createFromParcel can tell null apart
        // from any color int, including 0.
        if (color == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(color)
        }
        // Parcel.writeValue handles only the types it knows, such as primitives, strings and
        // Parcelables, and throws for others.
        out.writeValue(parcel)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Click> = object : Parcelable.Creator<Click> {

            override fun createFromParcel(parcel: Parcel): Click {
                return Click(
                        parcel.readString()!!,
                        parcel.readInt() != 0,
                        if (parcel.readInt() == 0) null else {
                            parcel.readInt()
                        },
                        parcel.readValue(Click::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<Click?> {
                return arrayOfNulls(size)
            }

        }
    }

}

/*
 * Holds one benefit entry that Gson parses from JSON, and makes it Parcelable so it can travel in
 * a Parcel. writeToParcel writes the fields in a fixed sequence, and CREATOR reads them back in
 * that same sequence. It hands link and tooltip to their own parcel code, so their entries sit
 * inline in this parcel. A change to the field order in one method must be mirrored in the other,
 * or every later read shifts.
 */
package com.ixtabex.module.flightSearchResult.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BenefitData(
    @SerializedName("if") val conditional: String?,
    val text: String,
    val key: String,
    val testId: String?,
    val link: BenefitLinkData?,
    val tooltip: BenefitTooltipData?,
    val isNew: Boolean?,
    val params: List<String>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(conditional)
        parcel.writeString(text)
        parcel.writeString(key)
        parcel.writeString(testId)
        // Nullable values are preceded by a presence flag (0 = null, 1 = present)
        if (link == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            link.writeToParcel(parcel, flags)
        }
        if (tooltip == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            tooltip.writeToParcel(parcel, flags)
        }
        if (isNew == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // isNew takes two ints when present. For example, false writes 1 then 0, while null
            // writes only 0.
            parcel.writeInt(if (isNew) 1 else 0)
        }
        parcel.writeStringList(params)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<BenefitData> {
                // Reads follow the writeToParcel order exactly. text and key use !!, so a null in
                // either slot throws.
                override fun createFromParcel(parcel: Parcel): BenefitData =
                    BenefitData(
                        parcel.readString(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else BenefitLinkData.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else BenefitTooltipData.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        parcel.createStringArrayList()
                    )

                override fun newArray(size: Int): Array<BenefitData?> =
                    arrayOfNulls(size)
            }
    }
}

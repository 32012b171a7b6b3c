/*
 * Packages partner Metadata with PartnerRedirectFragment.BookingParams into one parcelable value,
 * so each field's type must be one that Parcelize can write.
 */
package com.ixtabex.architecture.screen.calendar.contract

import android.os.Parcelable
import com.ixtabex.architecture.screen.partners.view.PartnerRedirectFragment
import com.ixtabex.network.model.make.Metadata
import kotlinx.parcelize.Parcelize

@Parcelize
data class PartnerRedirectScreenData(
    val partnerData: Metadata,
    val bookingParams: PartnerRedirectFragment.BookingParams
) : Parcelable {

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int =  0
}

/*
 * Parcelable wrapper that holds exactly one required CustomerDto under customer.
 */
package com.ixtabex.data.remote.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProfileDto(
    val customer: CustomerDto
) : Parcelable

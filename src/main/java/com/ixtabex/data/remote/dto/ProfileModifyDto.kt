/*
 * Gson reads and writes the profile property under the JSON key profileModify, wrapping one
 * ProfileDto.
 */
package com.ixtabex.data.remote.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProfileModifyDto(
    @SerializedName("profileModify") val profile: ProfileDto
) : Parcelable

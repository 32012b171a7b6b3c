/*
 * Gson-parsed flag and text; a missing "visible" key leaves isVisible null.
 */
package com.ixtabex.core.model

import com.google.gson.annotations.SerializedName

data class UctInfoAcknowledgementConfigData(
    @SerializedName("visible")
    val isVisible: Boolean?,
    @SerializedName("text")
    val text: String?
)

/*
 * Parcelable header for an outgoing email, whose sender fields fall back to shared companion
 * defaults when not given.
 */
package com.ixtabex.data.remote.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EmailHeaderDto @JvmOverloads constructor(
    val subject: String,
    val tos: List<String>,
    val source: String = defaultSource,
    val contactName: List<String> = defaultContactName,
    val fromAddress: String = defaultFromAddress,
    val replyTo: String? = null
) : Parcelable {
    companion object {
        const val defaultSource = "Account"
        val defaultContactName = listOf("Example Airline")
        const val defaultFromAddress = "account@mail.example"
    }
}

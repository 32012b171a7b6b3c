/*
 * Immutable value holding two strings, acsUiTemplate and acsInterface, with no serialization
 * annotation.
 */
package com.ixtabex.network.model.tokenex

data class AcsRenderingType(
    val acsUiTemplate: String,
    val acsInterface: String
)

/*
 * Holds card configuration flags; cvv is nullable, unlike allowUnknownCardTypes.
 */
package com.ixtabex.network.model.phub

data class ConfigData(
    val allowUnknownCardTypes: Boolean,
    val cvv: Boolean?
)

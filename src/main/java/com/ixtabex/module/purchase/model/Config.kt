/*
 * Wraps a single Properties value as the configuration object.
 */
package com.ixtabex.module.purchase.model

data class Config(
    val properties: Properties
)

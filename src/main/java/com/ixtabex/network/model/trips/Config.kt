/*
 * Wraps one Properties value in a data class, giving value equality and copy.
 */
package com.ixtabex.network.model.trips

data class Config(
    val properties: Properties
)

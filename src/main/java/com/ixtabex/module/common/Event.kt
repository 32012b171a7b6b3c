/*
 * Holds two optional login-related flags that stay null unless a caller sets them.
 */
package com.ixtabex.module.common

data class Event(
    val purchaseLoggedIn: Boolean? = null,
    val loginClicked: Boolean? = null
)

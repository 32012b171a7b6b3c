/*
 * An immutable value pairing an id with a select flag; equality compares both fields.
 */
package com.ixtabex.network.base

data class SelectAviosRequest(val id: String, val select: Boolean) {

}

/*
 * Holds one priced line's name, display price text and included flag.
 */
package com.ixtabex.core.viewmodel

class PriceItem(
    val name: String,
    val price: String,
    val included: Boolean
) {
}

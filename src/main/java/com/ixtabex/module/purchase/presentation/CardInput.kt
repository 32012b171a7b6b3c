/*
 * Holds the card number and CVV as plain strings, with no validation or formatting in the class.
 */
package com.ixtabex.module.purchase.presentation

data class CardInput(
    val cardNumber: String,
    val cvv: String,
)

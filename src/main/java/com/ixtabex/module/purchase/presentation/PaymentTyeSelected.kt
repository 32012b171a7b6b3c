/*
 * The payment method picked on the checkout screen; PurchaseViewModel starts it at CARD.
 */
package com.ixtabex.module.purchase.presentation

enum class PaymentTyeSelected {
    CARD, REVOLUT
}

/*
 * Declares a constant naming this payment type for the package.
 */
package com.ixtabex.module.purchase.presentation

const val PAYMENT_TYPE = "Revolut Pay"

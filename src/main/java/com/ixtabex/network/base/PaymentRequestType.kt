/*
 * A closed set of two singleton request kinds, so a when over them can be exhaustive.
 */
package com.ixtabex.network.base

sealed class PaymentRequestType {

    object PaymentMethods : PaymentRequestType()

    object ApplicablePaymentMethods : PaymentRequestType()
}

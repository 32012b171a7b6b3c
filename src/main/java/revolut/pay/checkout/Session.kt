/*
 * Holds a checkout session token as an immutable value compared by content.
 */
package revolut.pay.checkout

data class Session(val token: String)

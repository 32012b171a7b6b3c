/*
 * Turns a session DTO into a Session, substituting an empty token when null.
 */
package com.brivabex.zalladex.data

import revolut.pay.checkout.Session

internal fun SessionDto.toSession() = Session(token.orEmpty())

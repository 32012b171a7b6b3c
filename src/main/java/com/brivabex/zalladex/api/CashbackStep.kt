/*
 * Sealed parcelable parent of the cashback steps, plus two step type name constants.
 */
package com.brivabex.zalladex.api

import android.os.Parcelable

sealed interface CashbackStep : Parcelable {
    companion object {
        const val BECOME_RETAIL_USER_TYPE = "become_retail_user"
        const val TRANSACTION_TYPE = "transaction"
    }
}

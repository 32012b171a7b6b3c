/*
 * Checks a promo code's length and publishes VALID or INVALID through the result LiveData. The
 * fragment calls validate and observes result.
 */
package com.ixtabex.architecture.screen.promocode.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class PromoCodeViewModel: ViewModel() {

    private val mutableResult: MutableLiveData<PromoCodeStatus> by lazy { MutableLiveData() }
    val result: LiveData<PromoCodeStatus>
        get() = mutableResult

    // An empty code is accepted; otherwise it must be 8 to 12 characters long
    private fun isValidPromoCode(code: String?): Boolean {
        // For example, null or "" is VALID, "ABCDEFG" (7 characters) is INVALID, "ABCDEFGH" (8) is
        // VALID, and 13 characters is INVALID.
        return code.isNullOrEmpty() || code.length in 8..12
    }

    fun validate(code: String?) {
        if (isValidPromoCode(code)) {
            // setValue delivers at once and must be called on the main thread, as the click and
            // editor listeners are.
            mutableResult.value = PromoCodeStatus.VALID
        } else {
            mutableResult.value = PromoCodeStatus.INVALID
        }
    }
}

package com.ixtabex.core.viewmodel

import androidx.lifecycle.LiveData

/**
 * The check-in bags screen: continue is possible once the choice changed.
 */
interface BagViewModelContract : BagViewModel2 {
    val canContinue: LiveData<Boolean>
}

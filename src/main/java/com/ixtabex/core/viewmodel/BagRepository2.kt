package com.ixtabex.core.viewmodel

import androidx.lifecycle.LiveData

/**
 * Check-in bags: the carry-on options come with the booking.
 */
interface BagRepository2 : BagRepository {
    val carryOnBags: LiveData<CarryOnBagOptions>
}

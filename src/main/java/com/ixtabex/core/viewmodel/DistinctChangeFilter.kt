package com.ixtabex.core.viewmodel

// True once data is loaded, or when the options differ from the first value seen.
internal class DistinctChangeFilter : (Boolean?, CarryOnBagOptions?) -> Boolean {

    private var lastValue: CarryOnBagOptions? = null

    /**
     * Only the first options value seen is kept, so later values are always compared with it, not
     * with the one before.
     */
    override fun invoke(dataLoaded: Boolean?, newValue: CarryOnBagOptions?): Boolean {
        if (dataLoaded == true) {
            return true
        }
        val lastValue1 = lastValue
        // The first call while not loaded stores the value and returns false.
        return if (lastValue1 == null) {
            lastValue = newValue
            false
        } else {
            newValue != lastValue1
        }
    }
}

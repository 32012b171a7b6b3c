/*
 * Reports whether the bag selections differ from the first map it saw, by comparing
 * order-sensitive hashes. The first call only records this baseline and returns false. Later calls
 * never replace the baseline.
 */
package com.ixtabex.core.viewmodel

import com.ixtabex.network.model.Bag
import com.ixtabex.network.model.make.Cost

/**
 * Detects bag state changes against the first state it was given.
 */
class BagStateChangeDetector : androidx.arch.core.util.Function<Map<BagIdentifier, @JvmSuppressWildcards List<BagSelection>>, Boolean> {

    private var lastHash: Int? = null

    private fun computeBagsHash(map: Map<BagIdentifier, List<BagSelection>>): Int {
        // Before hashing, each bag is copied with one shared fresh cost and with the prebooked
        // flag set to false, so those two fields take the same values on every call.
        val cost = Cost()
        var result = 1
        map.values.flatten().forEach { selection ->
            val state = Bag(selection.bag).apply {
                this.cost = cost
                this.isPrebooked = false
            }
            val elementHash = 31 * result + selection.selected.hashCode()
            result = 31 * elementHash + state.hashCode()
        }
        return result
    }

    override fun apply(input: Map<BagIdentifier, List<BagSelection>>): Boolean = if (null == lastHash) {
        lastHash = computeBagsHash(input)
        false
    } else {
        val checksum = computeBagsHash(input)
        val result = checksum != lastHash
        result
    }

}

/*
 * Wraps a size comparator as an arch-core Function, so that a list of bag selections can be sorted
 * in a functional mapping step. A null list passes through as null.
 */
package com.ixtabex.core.viewmodel

/**
 * Sorts bags by their numeric size in ascending order; sizes that cannot be parsed count as 0.
 */
class BagSizeComparator : androidx.arch.core.util.Function<List<BagSelection>?, List<BagSelection>?> {
    companion object {
        @JvmStatic
        private fun compareBagSize(bagLeft: BagSelection, bagRight: BagSelection): Int {
            val sizeLeft = try {
                bagLeft.bag.bagSize.toInt()
            } catch (e: NumberFormatException) {
                0
            }
            val sizeRight = try {
                bagRight.bag.bagSize.toInt()
            } catch (e: NumberFormatException) {
                0
            }
            return sizeLeft.compareTo(sizeRight)
        }
    }

    private val comparator = Comparator<BagSelection> { leftBag, rightBag -> compareBagSize(leftBag, rightBag) }

    override fun apply(list: List<BagSelection>?): List<BagSelection>? = list?.sortedWith(comparator)
}

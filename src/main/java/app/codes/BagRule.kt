package app.codes

/**
 * Checked bag products: the bag's weight in kg, whether it is sold on long-haul journeys, and the
 * sub-group codes the service uses for it (the first is the one written for a reserved bag).
 * SH_SMALL is the small short-haul bag (not shown among the checked bags of a booking being
 * checked in); SH_EXTRA is the short-haul bag that may be taken more than once.
 */
enum class BagRule(
    @JvmField val weight: Int,
    @JvmField val isLonghaul: Boolean,
    @JvmField val codes: List<String>,
) {
    SH_SMALL(10, false, listOf("BG10")),
    SH_MEDIUM(20, false, listOf("BG20")),
    SH_EXTRA(25, false, listOf("BG25", "BGEX")),
    LH_STANDARD(23, true, listOf("BG23")),
    LH_HEAVY(32, true, listOf("BG32"));


    companion object {
        /**
         * The product of a sub-group code; null for a code of no known product.
         */
        @JvmStatic
        fun fromSubGroup(subGroup: String?): BagRule? =
            values().firstOrNull { subGroup != null && it.codes.contains(subGroup) }

        /**
         * The product of that weight on a short- or long-haul journey.
         */
        @JvmStatic
        fun forWeight(weight: Int, isLonghaul: Boolean): BagRule? =
            values().firstOrNull { it.weight == weight && it.isLonghaul == isLonghaul }
    }
}

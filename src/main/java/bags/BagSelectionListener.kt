package bags

/**
 * A flight tab of the bags screen was tapped.
 */
fun interface BagSelectionListener {
    fun onFlightSelected(position: Int)
}

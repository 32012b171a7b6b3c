package bags

/**
 * A passenger tab of the bags screen was tapped.
 */
fun interface CarryOnBagListener {
    fun onPassengerSelected(position: Int)
}

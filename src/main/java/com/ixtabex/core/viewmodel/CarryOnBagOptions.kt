package com.ixtabex.core.viewmodel

/**
 * Carry-on state keyed by (flight rph, passenger rph).
 */
data class CarryOnBagOptions(
    val carryOnBagMap: Map<Pair<String, String>, CarryOnBag>
)

package com.ixtabex.core.viewmodel

data class CarryOnBagOptions(
    val carryOnBags: Map<Pair<String, String>, CarryOnBag?>
) {

}

package com.ixtabex.core.model.avios

/**
 * Reply to selecting or deselecting an Avios price point: the Avios data as it now stands.
 */
data class SelectAviosResponse(
    val aviosData: List<AviosData>,
)

package com.ixtabex

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject

private val togglesJson = Json { encodeDefaults = true }

/**
 * A copy of the toggles with the named switches set to the given values; names that are no
 * property of FeatureToggles are left out.
 */
fun applyUpdates(featureToggles: FeatureToggles, updates: Map<String, Boolean>): FeatureToggles {
    val current = togglesJson.encodeToJsonElement(FeatureToggles.serializer(), featureToggles).jsonObject
    val updated = JsonObject(current + updates.filterKeys { it in current }.mapValues { JsonPrimitive(it.value) })
    return togglesJson.decodeFromJsonElement(FeatureToggles.serializer(), updated)
}

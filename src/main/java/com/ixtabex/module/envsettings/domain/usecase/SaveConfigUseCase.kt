/*
 * Finds the stored config whose first gateway is named envName and swaps in the given feature
 * toggles. It then encodes the result with Value's serializer and saves that JSON through the
 * repository.
 */
package com.ixtabex.module.envsettings.domain.usecase

import com.ixtabex.FeatureToggles
import com.ixtabex.Value
import com.ixtabex.module.envsettings.domain.repository.ConfigsRepository
import javax.inject.Inject
import kotlinx.serialization.json.Json

class SaveConfigUseCase @Inject constructor(private val repository: ConfigsRepository) {
    operator fun invoke(envName: String,currentFeatureToggles: FeatureToggles) {
        val json = Json
        val valueSerializer = Value.serializer()
        // first throws NoSuchElementException when no config matches; with duplicate names the
        // earliest one wins.
        repository.getConfigsList().first{
            it.gatewayList[0].name == envName
        }.run {
            // copy leaves the listed config untouched, so only the encoded copy carries the new
            // toggles.
            copy(
                featureToggles = currentFeatureToggles
            )
        }.also{
            repository.saveConfig(json.encodeToString(valueSerializer, it))
        }
    }
}

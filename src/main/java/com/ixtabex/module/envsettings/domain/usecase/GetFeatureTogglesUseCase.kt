/*
 * Reflects over every member property of FeatureToggles and reads each from the current config's
 * toggles. String values become type 2 rows with the text in details. Every other value is cast to
 * Boolean and becomes a type 1 row with empty details, the flag held in isChecked.
 */
package com.ixtabex.module.envsettings.domain.usecase

import com.ixtabex.FeatureToggles
import com.ixtabex.module.envsettings.domain.model.EnvSettingsListItem
import com.ixtabex.module.envsettings.domain.repository.ConfigsRepository
import javax.inject.Inject
import kotlin.reflect.full.memberProperties
import kotlin.reflect.jvm.isAccessible

class GetFeatureTogglesUseCase @Inject constructor(private val repository: ConfigsRepository) {
    operator fun invoke(): List<EnvSettingsListItem> {
        return repository.getCurrentConfig().let { currentConfig ->
            FeatureToggles::class.memberProperties.map {
                // Making the property accessible lets get read private properties too, so they
                // also appear as rows.
                it.isAccessible = true
                if (it.get(currentConfig.featureToggles) is String) {
                    EnvSettingsListItem(
                        type = 2,
                        name = it.name,
                        details = it.get(currentConfig.featureToggles) as String,
                        isChecked = false
                    )
                } else {
                    EnvSettingsListItem(
                        type = 1,
                        name = it.name,
                        details = "",
                        isChecked = it.get(currentConfig.featureToggles) as Boolean
                    )
                }
            }
        }
    }
}

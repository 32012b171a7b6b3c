/*
 * Turns each stored config into a list row named and described by its first gateway. The row is
 * marked selected when that name equals the current config's first gateway name.
 */
package com.ixtabex.module.envsettings.domain.usecase

import com.ixtabex.ApiGateway
import com.ixtabex.module.envsettings.domain.model.EnvSettingsListItem
import com.ixtabex.module.envsettings.domain.repository.ConfigsRepository
import javax.inject.Inject

class GetConfigsListUseCase @Inject constructor(private val configsRepository: ConfigsRepository) {
    operator fun invoke() : List<EnvSettingsListItem> {
        return configsRepository.getConfigsList().map{
            EnvSettingsListItem(
                name = it.gatewayList[0].name,
                details = it.gatewayList[0].description,
                isSelected = it.gatewayList[0].name == configsRepository.getCurrentConfig().gatewayList[0].name,
                isChecked = false
            )
        }
    }
}

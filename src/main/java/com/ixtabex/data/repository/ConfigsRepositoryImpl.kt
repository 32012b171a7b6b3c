/*
 * Lists the available configs and the current one from ConfigsProvider, and stores a chosen config
 * string as a preference override.
 */
package com.ixtabex.data.repository

import com.ixtabex.Configs
import com.ixtabex.ConfigsProvider
import com.ixtabex.core.utils.AppPreferences
import com.ixtabex.module.envsettings.domain.repository.ConfigsRepository

import javax.inject.Inject

class ConfigsRepositoryImpl @Inject constructor(
    private val prefsUtil: AppPreferences
) : ConfigsRepository {

    override fun getConfigsList(): List<Configs> = ConfigsProvider.configsList

    override fun getCurrentConfig(): Configs = ConfigsProvider.getConfigs()
    override fun saveConfig(configs: String) {
        // Only the override string is written; the config lists above come from ConfigsProvider.
        prefsUtil.configOverride = configs
    }
}

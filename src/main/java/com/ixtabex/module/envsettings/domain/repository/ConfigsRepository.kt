/*
 * Lists stored configs, reads the current config and saves a config as JSON.
 */
package com.ixtabex.module.envsettings.domain.repository

import com.ixtabex.Value

interface ConfigsRepository {
    fun getConfigsList(): List<Value>
    fun getCurrentConfig(): Value
    fun saveConfig(json: String)
}

package com.ixtabex

import android.content.Context
import com.ixtabex.core.utils.AppPreferences
import com.ixtabex.mobile.R
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * Holds the app's configuration: the environments listed in res/raw/configs.json (the app's own
 * file; every gateway and host there points at this machine) and the current one, which is the
 * first listed unless the environment settings screen saved an override (AppPreferences
 * "config_override"). The application calls [initConfigs] before anything reads [getConfigs].
 */
object ConfigsProvider {

    private val json = Json { ignoreUnknownKeys = true }

    /** Every environment of res/raw/configs.json. */
    var configsList: List<Configs> = emptyList()
        private set

    private var current: Configs? = null

    /** The current environment (as [getConfigs]). */
    val configs: Configs
        @JvmName("currentConfigs") get() = getConfigs()

    @JvmStatic
    fun getInstance(): ConfigsProvider = this

    /** Reads the environments from res/raw/configs.json and picks the current one. */
    @JvmStatic
    @Synchronized
    fun initConfigs(context: Context) {
        val text = context.resources.openRawResource(R.raw.configs).bufferedReader().use { it.readText() }
        configsList = json.decodeFromString(ListSerializer(Value.serializer()), text).map { Configs(it) }
        val override = AppPreferences(context).configOverride
        current = if (override.isNullOrBlank()) {
            configsList.first()
        } else {
            Configs(json.decodeFromString(Value.serializer(), override))
        }
    }

    @JvmStatic
    fun getConfigs(): Configs =
        current ?: throw IllegalStateException("ConfigsProvider.initConfigs has not run")

    /** Feature toggles of the current environment. */
    fun getConfig(): FeatureToggles = getConfigs().featureToggles

    /** Hosts of the current environment. */
    val properties: Settings
        get() = getConfigs().settings
}

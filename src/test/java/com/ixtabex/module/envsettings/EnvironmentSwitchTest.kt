package com.ixtabex.module.envsettings

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.ixtabex.ConfigsProvider
import com.ixtabex.applyUpdates
import com.ixtabex.core.utils.AppPreferences
import com.ixtabex.data.repository.ConfigsRepositoryImpl
import com.ixtabex.module.envsettings.domain.usecase.GetConfigsListUseCase
import com.ixtabex.module.envsettings.domain.usecase.GetFeatureTogglesUseCase
import com.ixtabex.module.envsettings.domain.usecase.SaveConfigUseCase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Developer environment switcher: a toggle changed and saved becomes the configuration the app
 * reads on its next start, for the environment that was picked.
 */
@RunWith(RobolectricTestRunner::class)
class EnvironmentSwitchTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun savedEnvironmentIsCurrentOnNextStartWithItsChangedToggle() {
        ConfigsProvider.initConfigs(context)
        val repository = ConfigsRepositoryImpl(AppPreferences(context))
        val target = ConfigsProvider.configsList.last()
        val name = target.gatewayList[0].name
        val before = target.featureToggles.enableMultiCityCheckin
        val toggles = applyUpdates(
            target.featureToggles,
            mapOf("enableMultiCityCheckin" to !before, "noSuchToggle" to true)
        )

        SaveConfigUseCase(repository)(name, toggles)
        ConfigsProvider.initConfigs(context)

        assertEquals(name, ConfigsProvider.getConfigs().gatewayList[0].name)
        assertEquals(!before, ConfigsProvider.getConfig().enableMultiCityCheckin)
        assertEquals(name, GetConfigsListUseCase(repository)().single { it.isSelected }.name)
        val toggleRow = GetFeatureTogglesUseCase(repository)().single { it.name == "enableMultiCityCheckin" }
        assertEquals(!before, toggleRow.isChecked)
    }
}

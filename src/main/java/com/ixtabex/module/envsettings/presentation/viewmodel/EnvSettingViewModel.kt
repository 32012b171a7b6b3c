/*
 * Keeps the environment-settings screen state: one StateFlow list holding gateways followed by
 * feature toggles, plus a working copy of the current config's feature toggles. Selection and
 * toggle events replace the list with mapped copies, and toggle events also update the working
 * toggles. Nothing is persisted until saveConfig, which stores the selected gateway's name
 * together with the accumulated toggles.
 */
package com.ixtabex.module.envsettings.presentation.viewmodel

import androidx.lifecycle.ViewModel
import com.ixtabex.FeatureToggles
import com.ixtabex.applyUpdates
import com.ixtabex.module.envsettings.domain.model.EnvSettingsListItem
import com.ixtabex.module.envsettings.domain.usecase.GetConfigsListUseCase
import com.ixtabex.module.envsettings.domain.usecase.GetCurrentConfigUseCase
import com.ixtabex.module.envsettings.domain.usecase.GetFeatureTogglesUseCase
import com.ixtabex.module.envsettings.domain.usecase.SaveConfigUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class EnvSettingViewModel @Inject constructor(
    private val getConfigsListUseCase: GetConfigsListUseCase,
    private val getCurrentConfigUseCase: GetCurrentConfigUseCase,
    private val getFeatureTogglesUseCase: GetFeatureTogglesUseCase,
    private val saveConfigUseCase: SaveConfigUseCase,
) : ViewModel() {
    private val _configsList = MutableStateFlow<List<EnvSettingsListItem>>(emptyList())
    val configsList: StateFlow<List<EnvSettingsListItem>> = _configsList.asStateFlow()
    /**
     * This starts from the current saved config and collects unsaved toggle changes until
     * saveConfig.
     */
    var currentFeatureToggle: FeatureToggles = getCurrentConfigUseCase().featureToggles

    init {
        // Gateways come before toggles in the single list that the adapter renders.
        _configsList.value = getConfigsListUseCase() + getFeatureTogglesUseCase()
    }

    fun onEnvSelected(envSettingsListItemSelected: EnvSettingsListItem) {
        _configsList.value = _configsList.value.map { configItem ->
            when {
                // Example: with A selected and B clicked, A becomes unselected and B selected,
                // while clicking A again keeps A selected.
                configItem.isSelected && envSettingsListItemSelected.name != configItem.name -> configItem.copy(isSelected = false)
                envSettingsListItemSelected.name == configItem.name -> configItem.copy(isSelected = true)
                else -> configItem
            }
        }
    }

    fun onFeatureToggleChanged(envSettingsListItem: EnvSettingsListItem) {
        // Both steps negate the passed item's isChecked, so the list row and the working toggles
        // receive the same new value.
        updateSelectedItem(envSettingsListItem)
        updateCurrentFeatureToggle(envSettingsListItem)
    }

    fun saveConfig() {
        // first throws NoSuchElementException if no item is selected.
        _configsList.value.first { enableConfigItem ->
            enableConfigItem.isSelected
        }.run {
            saveConfigUseCase(name, currentFeatureToggle)
        }
    }

    private fun updateSelectedItem(item: EnvSettingsListItem) {
        _configsList.apply {
            // Example: a row clicked with isChecked false is replaced by a copy with isChecked
            // true, and every other row is kept.
            value = value.map { configItem ->
                if (item.name == configItem.name) configItem.copy(isChecked = !item.isChecked)
                else configItem
            }
        }
    }

    private fun updateCurrentFeatureToggle(item: EnvSettingsListItem) {
        // The toggle row's name serves as the key, mapped to the negated value.
        currentFeatureToggle = applyUpdates(
            currentFeatureToggle,
            mapOf(item.name to !item.isChecked)
        )
    }
}

/*
 * One settings row; GetFeatureTogglesUseCase sets type 1 for flag rows and 2 for text rows.
 */
package com.ixtabex.module.envsettings.domain.model

data class EnvSettingsListItem(
    val isSelected: Boolean = false,
    val type: Int = 0,
    val name: String,
    val details: String,
    val isChecked: Boolean
)

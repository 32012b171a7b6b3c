package app.cyvifen

import ui.promo.BoxText
import ui.promo.BoxTextCurrency
import ui.promo.BoxTextValue
import ui.promo.ButtonRadius
import ui.promo.ButtonSize
import ui.promo.ThemeMode

/**
 * Turns the enum values of the pay button's XML attributes into button parameters; -1 (attribute
 * not set) and unknown values give the defaults of ButtonParams.createDefault.
 */
internal object ButtonMapper {
    fun toButtonRadius(value: Int): ButtonRadius = when (value) {
        1 -> ButtonRadius.SMALL
        2 -> ButtonRadius.MEDIUM
        3 -> ButtonRadius.LARGE
        else -> ButtonRadius.NONE
    }

    fun toButtonSize(value: Int): ButtonSize = when (value) {
        0 -> ButtonSize.EXTRA_SMALL
        1 -> ButtonSize.SMALL
        2 -> ButtonSize.MEDIUM
        else -> ButtonSize.LARGE
    }

    fun toLightThemeMode(value: Int): ThemeMode = toThemeMode(value) ?: ThemeMode.DARK

    fun toDarkThemeMode(value: Int): ThemeMode = toThemeMode(value) ?: ThemeMode.LIGHT

    fun toBoxText(value: Int): BoxText = if (value == 1) BoxText.GET_CASHBACK_VALUE else BoxText.NONE

    fun toBoxTextCurrency(value: Int): BoxTextCurrency = when (value) {
        1 -> BoxTextCurrency.EUR
        2 -> BoxTextCurrency.USD
        else -> BoxTextCurrency.GBP
    }

    fun toBoxTextValue(value: Int): BoxTextValue = if (value == 1) BoxTextValue.MEDIUM else BoxTextValue.HIGH

    private fun toThemeMode(value: Int): ThemeMode? = when (value) {
        0 -> ThemeMode.LIGHT
        1 -> ThemeMode.DARK
        2 -> ThemeMode.LIGHT_OUTLINED
        3 -> ThemeMode.DARK_OUTLINED
        else -> null
    }
}

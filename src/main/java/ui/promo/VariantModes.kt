/*
 * Pairs the theme mode used under each system setting.
 */
package ui.promo

data class VariantModes(
    val lightMode: ThemeMode = ThemeMode.DARK,
    val darkMode: ThemeMode = ThemeMode.LIGHT,
)

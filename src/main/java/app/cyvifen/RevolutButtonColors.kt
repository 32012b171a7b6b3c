package app.cyvifen

import com.ixtabex.mobile.R
import ui.promo.ThemeMode

/**
 * Picks one button style for each pair of day and night variants, sixteen in all; for example DARK
 * by day and LIGHT by night gives row 1, column 0, White_Black.
 */
internal object RevolutButtonColors {

    /**
     * Table layout:
     *  rows    = day theme
     *  columns = night theme
     *
     * Order inside a row/column:
     *  [light, dark, light-outlined, dark-outlined]
     */
    private val COLOR_TABLE: Array<Array<Int>> = arrayOf(
        // DAY = light
        arrayOf(
            R.style.InternalZallaDex_Black,                     // night = light
            R.style.InternalZallaDex_Black_White,               // night = dark
            R.style.InternalZallaDex_Black_BlackOutlined,       // night = light outlined
            R.style.InternalZallaDex_Black_WhiteOutlined        // night = dark outlined
        ),
        // DAY = dark
        arrayOf(
            R.style.InternalZallaDex_White_Black,               // night = light
            R.style.InternalZallaDex_White,                     // night = dark
            R.style.InternalZallaDex_White_BlackOutlined,       // night = light outlined
            R.style.InternalZallaDex_White_WhiteOutlined        // night = dark outlined
        ),
        // DAY = light-outlined
        arrayOf(
            R.style.InternalZallaDex_BlackOutlined_Black,       // night = light
            R.style.InternalZallaDex_BlackOutlined_White,       // night = dark
            R.style.InternalZallaDex_BlackOutlined,             // night = light outlined
            R.style.InternalZallaDex_BlackOutlined_WhiteOutlined// night = dark outlined
        ),
        // DAY = dark-outlined
        arrayOf(
            R.style.InternalZallaDex_WhiteOutlined_Black,       // night = light
            R.style.InternalZallaDex_WhiteOutlined_White,       // night = dark
            R.style.InternalZallaDex_WhiteOutlined_BlackOutlined,// night = light outlined
            R.style.InternalZallaDex_WhiteOutlined              // night = dark outlined
        )
    )

    /**
     * @param dayStyle   stylistic variant requested for the light-mode palette
     * @param nightStyle stylistic variant requested for the dark-mode palette
     */
    fun getColorResId(dayStyle: ThemeMode, nightStyle: ThemeMode): Int =
        COLOR_TABLE[styleIndex(dayStyle)][styleIndex(nightStyle)]

    /** Maps the enum to a table index (0-3). */
    private fun styleIndex(style: ThemeMode): Int = when (style) {
        // These indexes must match the row and column order of COLOR_TABLE; changing either alone
        // swaps the styles.
        ThemeMode.LIGHT -> 0
        ThemeMode.DARK -> 1
        ThemeMode.LIGHT_OUTLINED -> 2
        ThemeMode.DARK_OUTLINED -> 3
    }
}

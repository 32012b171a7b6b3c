package app.ui.layout

/**
 * Sealed, so every spacing variant is declared in this file.
 */
sealed class Spacing(
    val paddingStart: Int,
    val paddingEnd: Int,
    val paddingTop: Int
)

/**
 * Colours for text on a light background: dark text, grey secondary text and hints.
 */
object BackgroundColors : Spacing(0xFF191C1F.toInt(), 0xFF717173.toInt(), 0xFF8B959E.toInt())

/**
 * Colours for text on a dark or accent background: white text, with lighter secondary text and hints.
 */
object ForegroundColors : Spacing(0xFFFFFFFF.toInt(), 0xB3FFFFFF.toInt(), 0x99FFFFFF.toInt())

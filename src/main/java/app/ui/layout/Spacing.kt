package app.ui.layout

/**
 * Sealed, so every spacing variant is declared in this file.
 */
sealed class Spacing(
    val paddingStart: Int,
    val paddingEnd: Int,
    val paddingTop: Int
)

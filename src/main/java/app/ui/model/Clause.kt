package app.ui.model

/**
 * Text for a view: either literal (TextClause) or from a string resource (TextLocalisedClause),
 * each with its own style.
 */
sealed interface Clause

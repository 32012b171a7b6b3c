package app.ui.model

/**
 * A piece of text of the pay screens: a literal text (TextClause) or a string resource with its
 * arguments (TextLocalisedClause), each with its style.
 */
sealed interface Clause

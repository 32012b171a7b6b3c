package app.ui.model

/**
 * A piece of text for a UI kit widget: literal text ([TextClause]) or a string resource with
 * arguments ([TextLocalisedClause]), each with its text style.
 */
interface Clause

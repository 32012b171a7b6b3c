package app.ui.model

/**
 * A list row model with a stable id, so list diffs can tell a changed row from a new one.
 */
interface Identifiable {
    val listId: String
}

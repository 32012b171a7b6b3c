package app.ui.model

/**
 * A list item with an id that stays the same while its contents change.
 */
interface Identifiable {
    val listId: String
}

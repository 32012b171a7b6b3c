package app.ui.model

/**
 * An image for a view: a drawable resource, a country flag or text drawn as an image.
 */
sealed interface ImageSource

package app.ui.model

/**
 * A picture of the pay screens: a drawable resource (ResourceImage), a text drawn as a picture
 * (TextImage) or the flag of a country (CountryImage).
 */
sealed interface ImageSource

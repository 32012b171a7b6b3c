/*
 * Marks a country, identified only by its code string, as an image source.
 */
package app.ui.model

data class CountryImage(val countryCode: String) : ImageSource

package app.locale

import androidx.compose.runtime.Stable

/**
 * Represents a language code that can be compared to another [LanguageCode].
 */
@Stable
class LanguageCode(val tag: LocaleData) {
    constructor(languageCode: String): this(LocaleProviderHolder.provider.localeFor(languageCode))
    /**
     * Language component of the language code.
     */
    val language: String
        get() = tag.language

    /**
     * Country component of the language code.
     */
    val country: String
        get() = tag.country

    /**
     * Script component of the language code.
     */
    val script: String
        get() = tag.script

    /**
     * Full language code as provided.
     */
    val value: String
        get() = tag.languageTag

    /**
     * Compares the language codes and checks if they
     * match.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is LanguageCode) return false
        if (this === other) return true
        // Equality and hashCode both use the full tag string, so codes that share a language but
        // differ in country are unequal.
        return value == other.value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String = value

    companion object {
        /**
         * The first language code of the provider's current list.
         */
        val current2: LanguageCode get() {
            // Always reads index 0 of the provider's current list.
            return LocaleProviderHolder.provider.current.get(0)
        }
    }
}

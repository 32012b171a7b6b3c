package app.locale;

import java.util.Locale;

import androidx.annotation.NonNull;

/**
 * LocaleWrapper is a wrapper class for the java.util.Locale class.
 * It implements the LocaleData interface and provides access to
 * various locale-specific information such as script, language tag,
 * country, and language.
 *
 * @property locale The Locale object to be wrapped.
 */
public final class LocaleWrapper implements LocaleData {

    @NonNull
    private final Locale locale;

    /**
     * The locale is stored as given; every getter reads it on each call.
     */
    public LocaleWrapper(@NonNull Locale locale) {
        this.locale = locale;
    }

    @NonNull
    @Override
    public String getScript() {
        // Locale returns an empty string, never null, when no script is set, so the non-null
        // contract holds.
        return locale.getScript();
    }

    @NonNull
    @Override
    public String getLanguageTag() {
        return locale.toLanguageTag();
    }

    @NonNull
    @Override
    public String getCountry() {
        // Empty string when the locale has no country.
        return locale.getCountry();
    }

    @NonNull
    public final Locale getLocale() {
        return locale;
    }

    @NonNull
    @Override
    public String getLanguage() {
        return locale.getLanguage();
    }
}

package app.locale;

import androidx.annotation.NonNull;

/**
 * Provides locale-related functionality such as retrieving the locale data for a given language tag
 * and accessing the current locale and localization settings.
 */
public interface LocaleProvider {
    @NonNull
    LocaleData localeFor(@NonNull String languageTag);

    /**
     * Implementations may cache and return the same instance across calls.
     */
    @NonNull
    Environment2 getCurrent();
}

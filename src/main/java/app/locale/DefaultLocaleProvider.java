package app.locale;

import java.util.Locale;

import kotlin.collections.CollectionsKt;

import androidx.annotation.NonNull;

/**
 * DefaultLocaleProvider is an implementation of the LocaleProvider interface.
 * It provides the current locale and language settings to the application.
 */
public final class DefaultLocaleProvider implements LocaleProvider {

    @NonNull
    @Override
    public LocaleData localeFor(@NonNull String languageTag) {
        // Locale.forLanguageTag does not throw on an ill-formed tag: it ignores the first bad
        // subtag and everything after it.
        return new LocaleWrapper(Locale.forLanguageTag(languageTag));
    }

    @NonNull
    @Override
    public Environment2 getCurrent() {
        Locale defaultLocale = Locale.getDefault();
        // Built from the JVM default locale alone, on every call.
        return new Environment2(CollectionsKt.listOf(
                new LanguageCode(new LocaleWrapper(defaultLocale))
        ));
    }

}

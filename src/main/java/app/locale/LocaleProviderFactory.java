package app.locale;

import androidx.annotation.NonNull;

/**
 * LocaleProviderFactory is a utility class that creates the LocaleProvider
 * backed by the system locale list.
 */
public final class LocaleProviderFactory {

    @NonNull
    public static final LocaleProvider create() {
        // Returns a new instance on each call, so each caller gets its own locale-list cache.
        return new LocaleListProvider();
    }
}

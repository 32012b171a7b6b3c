package app.locale;

import androidx.annotation.NonNull;

/**
 * Holds the current locale provider, providing a central point of access.
 */
public final class LocaleProviderHolder {
    @NonNull
    private static final LocaleProvider provider = new LocaleListProvider();

    @NonNull
    public static final LocaleProvider getProvider() {
        return provider;
    }
}

package app.locale;

import android.os.LocaleList;

import androidx.annotation.RequiresApi;
import androidx.compose.ui.text.platform.SynchronizedObject;

import java.util.ArrayList;
import java.util.Locale;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * LocaleListProvider is responsible for providing the current locale environment
 * based on the system's locale settings. It implements the LocaleProvider interface
 * and uses a synchronized block to ensure thread safety when accessing the current
 * environment.
 */
@RequiresApi(api = 24)
public final class LocaleListProvider implements LocaleProvider {

    @NonNull
    private final SynchronizedObject lock = new SynchronizedObject();

    @Nullable
    private LocaleList cachedList;
    @Nullable
    private Environment2 cachedCurrent;

    @NonNull
    @Override
    public LocaleData localeFor(@NonNull String languageTag) {
        return new LocaleWrapper(Locale.forLanguageTag(languageTag));
    }

    @NonNull
    @Override
    public Environment2 getCurrent() {
        // The platform list is read before taking the lock, so the lock only guards the two cache
        // fields.
        LocaleList localeList = LocaleList.getDefault();
        // cachedList and cachedCurrent are only written together under this lock, so a returned
        // environment always matches the list it was built from.
        synchronized (lock) {
            Environment2 cached = cachedCurrent;
            // Compared by reference: an equal but distinct LocaleList instance still causes a
            // rebuild.
            if (cached == null || localeList != cachedList) {
                int size = localeList.size();
                ArrayList<LanguageCode> languageCodes = new ArrayList<>(size);
                for (int index = 0; index < size; index++) {
                    languageCodes.add(new LanguageCode(new LocaleWrapper(localeList.get(index))));
                }
                Environment2 environment = new Environment2(languageCodes);
                cachedList = localeList;
                cachedCurrent = environment;
                return environment;
            }
            return cached;
        }
    }

}

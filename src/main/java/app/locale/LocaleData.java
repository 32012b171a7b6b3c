package app.locale;

import androidx.annotation.NonNull;

/**
 * LocaleData is an interface that defines the structure for providing
 * locale-specific information such as script, language tag, country, and language.
 */
public interface LocaleData {

    /**
     * All getters are non-null; LocaleWrapper reports absent parts as empty strings.
     */
    @NonNull
    String getScript();

    @NonNull
    String getLanguageTag();

    @NonNull
    String getCountry();

    @NonNull
    String getLanguage();
}

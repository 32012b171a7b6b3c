package com.ixtabex.threeds.utils;

import android.content.Context;


import java.util.Locale;

/**
 * Class responsible for {@link Locale} data transformations
 */
public final class LocaleUtils {

    /**
     * Private constructor to prevent class instance creation
     */
    private LocaleUtils() {}

    /**
     * Builds a language-country tag from the context's configuration locale
     * @param context {@link Context} object to extract configuration from
     * @return String containing resulting locale tag
     */
    public static String getLocaleTag(Context context) {
        // Uses the deprecated single locale field of the configuration, so only the primary locale
        // is considered.
        Locale currentLocale = context.getResources().getConfiguration().locale;
        // Joins language and country with a dash, for example en and IE become en-IE. A locale
        // with no country gives a trailing dash, such as en-.
        return currentLocale.getLanguage() + "-" + currentLocale.getCountry();
    }
}

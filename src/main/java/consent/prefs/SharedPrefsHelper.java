package consent.prefs;

import android.content.SharedPreferences;

public final class SharedPrefsHelper {

    /**
     * Generic Shared Preference method to get boolean value from SP
     *
     * @return boolean value from Shared Preference
     */
    public static boolean getBooleanPref(Boolean defaultValue, SharedPreferences bPrefs, String key, boolean inverse) {
        String value = bPrefs.getString(key, defaultValue.toString());
        return BooleanParser.parse(value, inverse);
    }
}

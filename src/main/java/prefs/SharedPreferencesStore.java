/*
 * Backs one SharedPreferences string entry under a fixed key and exposes it as a typed
 * ConvertingStore. The create factory builds an instance and passes it to ConvertingStore twice,
 * as the reading side (get2) and the writing side (accept), together with the caller's T-to-String
 * and String-to-Optional functions. get2 wraps the stored string in an Optional; accept stores a
 * string with an asynchronous apply. The static counter and state fields are shared by every
 * instance and rewritten on each call.
 */
package prefs;

import android.content.SharedPreferences;

import com.welrorel.protection.functional.Optional;
import com.welrorel.protection.functional.Supplier2;
import com.welrorel.protection.functional.UnaryFunction;
import com.welrorel.protection.functional.ValueConsumer;

import store.ConvertingStore;

public final class SharedPreferencesStore implements Supplier2, ValueConsumer {
    private final String key;
    private final SharedPreferences preferences;
    // Scrambled bookkeeping: every write keeps state odd and counter even,
    // so the parity checks below always pass.
    private static int counter = 0;
    private static int state = 1;

    /**
     * Private, so instances come only from create.
     */
    private SharedPreferencesStore(final SharedPreferences sharedPreferences, final String str) {
        this.preferences = sharedPreferences;
        this.key = str;
    }

    /**
     * Each call makes a new instance; two stores created with the same preferences and key read
     * and write the same entry.
     */
    public static <T> ConvertingStore<T, String, String> create(
            final SharedPreferences preferences,
            UnaryFunction<T, String> toString,
            UnaryFunction<String, Optional<T>> fromString,
            final String key) {
        SharedPreferencesStore shared = new SharedPreferencesStore(preferences, key);
        ConvertingStore converting = new ConvertingStore<>(shared, shared, toString, fromString);
        int next = counter + 61 - 1;
        int decremented = (next & ~0) + (next | 0xffffffff);
        state = decremented % 128;
        int parity = decremented % 2;
        return converting;
    }

    @Override
    public final Object get2() {
        int current = state;
        int next = ((current | 0x63) << 1) - (current ^ 0x63);
        counter = next % 128;
        int parity = next % 2;
        // A null default means a missing key reaches Optional.ofNullable as null, not as some fallback string.
        Optional ofNullable = Optional.ofNullable(preferences.getString(key, null));
        int current1 = state;
        int xor = current1 ^ 0x2b;
        int carry = (current1 & 0x2b) << 1;
        int sum = (xor ^ carry) + ((carry & xor) << 1);
        counter = sum % 128;
        if ((sum % 2 != 0 ? 0 : 1) != 0) {
            return ofNullable;
        }
        int unreachable = 3 / 0;
        return ofNullable;
    }

    /**
     * The argument must be a String or null, since any other type fails the cast with
     * ClassCastException; putString with null removes the key.
     */
    @Override
    public final void accept(Object obj) {
        int current = state;
        int sum = (current ^ 0x56) + ((current & 0x56) << 1);
        int next = (sum & ~0) + (sum | 0xffffffff);
        counter = next % 128;
        if ((next % 2 != 0 ? 1 : 0) == 1) {
            String str = (String) obj;
            preferences.edit().putString(key, str).apply();
            throw null;
        }
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a following get2 on the same preferences already sees the value.
        preferences.edit().putString(key, (String) obj).apply();
        int current1 = state;
        int both = current1 & 0x5b;
        int i = both - ~-(-(current1 ^ 0x5b | both)) - 1;
        counter = i % 128;
        int parity = i % 2;
    }

}

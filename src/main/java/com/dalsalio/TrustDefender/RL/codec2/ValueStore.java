package com.dalsalio.TrustDefender.RL.codec2;

import fc.ActivityDorvotiaBinding;

import java.util.HashMap;

/**
 * Holds string key/value pairs in a HashMap; keys and values are kept exactly as given.
 */
public class ValueStore
{
    private final HashMap<String, String> values = new HashMap<>();

    /**
     * Returns the live map, not a copy, so changes made by the caller show up in this store.
     */
    public HashMap<String, String> getValues() {
        // With the initial statics, (27 + 1) * 27 % 2 = 0, which equals remainder, so this branch
        // is skipped.
        if ((ValueStore.multiplier + one()) * ValueStore.multiplier % ValueStore.modulus != ValueStore.remainder) {
            if (ActivityDorvotiaBinding.combine(ValueStore.addend, ValueStore.multiplier, ValueStore.multiplier, ValueStore.modulus) != 0) {
                ValueStore.multiplier = fiftyEight();
                ValueStore.remainder = 16;
            }
            ValueStore.multiplier = 32;
            ValueStore.remainder = fiftyEight();
        }
        return this.values;
    }
    
    /**
     * These statics are public and mutable, and every instance shares them.
     */
    public static int multiplier;
    public static int modulus;
    public static int remainder;
    public static int addend;

    static {
        ValueStore.multiplier = 27;
        ValueStore.modulus = 2;
        ValueStore.addend = 1;
        ValueStore.remainder = 0;
    }
    
    public static int fiftyEight() {
        return 58;
    }
    
    public static int one() {
        return 1;
    }
    
    /**
     * A later put with the same key replaces the earlier value, as HashMap does.
     */
    public void putEntry(final String key, final String value) {
        final HashMap<String, String> values = this.values;
        if ((ValueStore.multiplier + ValueStore.addend) * ValueStore.multiplier % ValueStore.modulus != ValueStore.remainder) {
            ValueStore.multiplier = fiftyEight();
            ValueStore.remainder = fiftyEight();
        }
        if ((ValueStore.multiplier + ValueStore.addend) * ValueStore.multiplier % ValueStore.modulus != ValueStore.remainder) {
            ValueStore.multiplier = fiftyEight();
            ValueStore.remainder = 57;
        }
        values.put(key, value);
    }
}

/*
 * Holds sixteen configuration values, set through the full constructor and read back through one
 * getter each, with equals and hashCode that compare and fold every field except expanded. The
 * static helpers turn key-value entries into a read-only map: loadBitmap takes varargs, wraps them
 * with Arrays.asList and hands them to copyEntries. Every method also steps the two static
 * counters recordMethodName and setMaxImageSize. Each step reads one counter, adds a fixed
 * constant through shift-and-mask identities, and stores the result mod 128. The counters are
 * shared by all instances and both helpers, so any call anywhere changes what later calls see.
 */
package com.welrorel.protection.config;

import com.welrorel.protection.challenge.Record;
import com.welrorel.protection.functional.Optional;
import com.welrorel.protection.model.Item;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

public final class ConfigState {
    // Counters stepped by the obfuscated control flow in every method.
    private static int recordMethodName = 0;
    /**
     * Starts at 1 while recordMethodName starts at 0. Every update adds a non-negative constant
     * before taking % 128, so both counters stay within 0..127. Being static, they are shared
     * across instances without any locking.
     */
    private static int setMaxImageSize = 1;
    /**
     * The five booleans default to false. Only expanded is left out of equals and hashCode.
     */
    private boolean cached;
    /**
     * These Optional fields use the package's own Optional type. The no-arg constructor leaves
     * them null, and equals and hashCode call methods on them, so they must be set through the
     * full constructor before either method is used.
     */
    private Optional<Long> delay;
    private boolean expanded;
    private boolean primary;
    private boolean secure;
    private Optional<Long> timeout;
    private boolean visible;
    private Optional<String> path;
    /**
     * Compared with Arrays.equals and hashed with Arrays.hashCode, so element values matter rather
     * than array identity, and a null array is tolerated by both.
     */
    private Record[] rules;
    private Optional<Integer> limit;
    private Optional<String> label;
    private Optional<String> title;
    /**
     * Compared with != and added directly into the hash as a plain int.
     */
    private int count;
    private Optional<Iterable<Item>> items;
    private Optional<String> tag;
    /**
     * The last field in both equals and hashCode; it is dereferenced there without a null check.
     */
    private Locale locale;

    /**
     * Leaves count at 0, every boolean false and every reference field null.
     */
    public ConfigState() {
    }

    /**
     * Forwards the varargs as a list view to copyEntries and returns that method's read-only map
     * unchanged.
     */
    @SafeVarargs
    public static <K, V> Map<K, V> loadBitmap(Map.Entry<K, V>... entries) {
        // i5 works out to setMaxImageSize + 73. From the starting value 1, recordMethodName
        // becomes 74.
        int i = setMaxImageSize;
        int i2 = i ^ 73;
        int i3 = ((i & 73) | i2) << 1;
        int i4 = -i2;
        int i5 = (i3 ^ i4) + ((i3 & i4) << 1);
        recordMethodName = i5 % 128;
        int i6 = i5 % 2;
        // When keys repeat, the later entry in the argument order wins, because copyEntries puts
        // entries into a HashMap in iteration order.
        Map<K, V> copyEntries = copyEntries(Arrays.asList(entries));
        int i7 = recordMethodName;
        // i8 is recordMethodName + 63. For example, 74 gives 137, stored as 9.
        int i8 = ((i7 & 63) - (~(i7 | 63))) - 1;
        setMaxImageSize = i8 % 128;
        int i9 = i8 % 2;
        return copyEntries;
    }

    /**
     * Copies each entry into a fresh HashMap and returns Collections.unmodifiableMap over it. No
     * other reference to the HashMap leaves the method, so the returned map cannot change
     * afterwards.
     */
    public static <K, V> Map<K, V> copyEntries(Iterable<Map.Entry<K, V>> iterable) {
        HashMap hashMap = new HashMap();
        Iterator<Map.Entry<K, V>> it = iterable.iterator();
        // i is recordMethodName + 53, because (a|b)<<1 minus a^b equals a+b.
        int i = ((recordMethodName | 53) << 1) - (recordMethodName ^ 53);
        setMaxImageSize = i % 128;
        while (true) {
            int i2 = i % 2;
            // The ternary yields '.' only when the iterator has no further entries, so this is the
            // loop exit.
            if ((!it.hasNext() ? '.' : ':') == '.') {
                // An empty iterable reaches this at once and yields an empty map.
                Map<K, V> unmodifiableMap = Collections.unmodifiableMap(hashMap);
                int i3 = setMaxImageSize;
                // i6 reduces to setMaxImageSize + 1: twice (a|1) minus a^1 is a+1.
                int i4 = (i3 | 1) << 1;
                int i5 = -(((~i3) & 1) | (i3 & (-2)));
                int i6 = (i4 ^ i5) + ((i5 & i4) << 1);
                recordMethodName = i6 % 128;
                int i7 = i6 % 2;
                return unmodifiableMap;
            }
            int i8 = setMaxImageSize;
            int i9 = i8 & 63;
            // i10 reduces to setMaxImageSize + 63, since (a&63) plus (a|63) equals a+63.
            int i10 = (i9 - (~((i8 ^ 63) | i9))) - 1;
            recordMethodName = i10 % 128;
            if (i10 % 2 != 0) {
                Map.Entry<K, V> next = it.next();
                hashMap.put(next.getKey(), next.getValue());
                throw null;
            }
            // HashMap.put accepts a null key or value and replaces any earlier value stored for an
            // equal key.
            Map.Entry<K, V> next = it.next();
            hashMap.put(next.getKey(), next.getValue());
            int i11 = setMaxImageSize;
            // XOR with 85 plus twice the AND gives setMaxImageSize + 85. This becomes both the new
            // i and recordMethodName.
            i = ((i11 & (-86)) | ((~i11) & 85)) + ((i11 & 85) << 1);
            recordMethodName = i % 128;
        }
    }

    /**
     * i4 is (i&101) + (i|101), which is setMaxImageSize + 101. For example, 9 gives 110, stored in
     * recordMethodName.
     */
    public final Optional<Iterable<Item>> getItems() {
        int i = setMaxImageSize;
        int i2 = i & 101;
        int i3 = i | 101;
        int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
        recordMethodName = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return this.items;
    }

    /**
     * i2 is recordMethodName + 110 - 1 = +109, stored in setMaxImageSize. i7 then adds 3 and goes
     * back to recordMethodName. For example, 0 gives 109 and then 112.
     */
    public final Locale getLocale() {
        int i = recordMethodName;
        int i2 = ((i ^ 110) + ((i & 110) << 1)) - 1;
        int i3 = i2 % 128;
        setMaxImageSize = i3;
        int i4 = i2 % 2;
        Locale locale = this.locale;
        int i5 = i3 & 3;
        int i6 = i3 | 3;
        int i7 = (i5 ^ i6) + ((i6 & i5) << 1);
        recordMethodName = i7 % 128;
        if (!(i7 % 2 != 0)) {
            return locale;
        }
        throw null;
    }

    /**
     * i2 reduces to setMaxImageSize + 111, because ((i | -1) << 1) - ~i is -2 + i + 1, which is i
     * - 1. From 1, that gives 112 in recordMethodName; adding 63 gives 175, stored as 47 in
     * setMaxImageSize.
     */
    public final int getCount() {
        int i = setMaxImageSize + 112;
        int i2 = ((i | (-1)) << 1) - (~i);
        int i3 = i2 % 128;
        recordMethodName = i3;
        int count;
        if (i2 % 2 != 0) {
            count = this.count;
            int i4 = 62 / 0;
        } else {
            count = this.count;
        }
        int i5 = i3 ^ 63;
        int i6 = (((i3 & 63) | i5) << 1) - i5;
        setMaxImageSize = i6 % 128;
        if ((i6 % 2 == 0 ? '6' : 'e') != '6') {
            return count;
        }
        int i7 = 90 / 0;
        return count;
    }

    /**
     * Both counter steps compute recordMethodName + 63 into setMaxImageSize. The array returned is
     * the same instance the constructor received, so element changes made through it show up in
     * equals and hashCode.
     */
    public final Record[] getRules() {
        int i = recordMethodName;
        int i2 = (i + 64) - 1;
        setMaxImageSize = i2 % 128;
        int i3 = i2 % 2;
        Record[] rules = this.rules;
        int i4 = (((i + 65) - 1) + 0) - 1;
        setMaxImageSize = i4 % 128;
        int i5 = i4 % 2;
        return rules;
    }

    /**
     * Checks identity, then null and exact class. After that it compares fields in a fixed order:
     * primary, secure, cached, visible, count, items, tag, path, rules, limit, label, timeout,
     * delay, title and finally locale. Each mismatch branch returns without looking at later
     * fields.
     */
    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // i2 reduces to setMaxImageSize + 95, since (i ^ 95) minus ~((i & 95) << 1) minus 1 is the
        // XOR plus twice the AND.
        int i = setMaxImageSize;
        int i2 = ((((i & (-96)) | ((~i) & 95)) - (~((i & 95) << 1))) - 1);
        int i3 = i2 % 128;
        recordMethodName = i3;
        int i4 = i2 % 2;
        boolean result = false;
        if (this == obj) {
            int i5 = i + 89;
            recordMethodName = i5 % 128;
            if (i5 % 2 == 0) {
                result = true;
            }
            int i6 = i & 109;
            int i7 = (i | 109) & (~i6);
            int i8 = i6 << 1;
            int i9 = (i7 & i8) + (i8 | i7);
            recordMethodName = i9 % 128;
            if (i9 % 2 != 0) {
                throw null;
            }
            return result;
        }
        // A null argument skips this block and falls through to the shared ending at the bottom of
        // the method.
        if (obj != null) {
            int i5 = (i3 & (-26)) | ((~i3) & 25);
            int i6 = (i3 & 25) << 1;
            int i7 = (i5 & i6) + (i5 | i6);
            setMaxImageSize = i7 % 128;
            int i8 = i7 % 2;
            // Uses an exact getClass match. Because the class is final, this accepts the same
            // objects as an instanceof check would once null is excluded.
            if (ConfigState.class == obj.getClass()) {
                ConfigState configState = (ConfigState) obj;
                // A primary mismatch skips the whole inner chain and lands on the block after it.
                if (this.primary == configState.primary) {
                    if (this.secure != configState.secure) {
                        int i9 = recordMethodName;
                        // i10 is recordMethodName + 25. i13 then adds 72 and subtracts 1 via (x |
                        // -1), so setMaxImageSize ends at recordMethodName + 71.
                        int i10 = (i9 + 25 + 1 - 1);
                        setMaxImageSize = i10 % 128;
                        int i11 = i10 % 2;
                        int i12 = (i9 ^ 72) + ((i9 & 72) << 1);
                        int i13 = (i12 & (~0)) + (i12 | (-1));
                        setMaxImageSize = i13 % 128;
                        int i14 = i13 % 2;
                        return false;
                    }
                    if (this.cached != configState.cached) {
                        int i9 = recordMethodName;
                        int i10 = i9 & 1;
                        int i11 = i10 + ((i9 ^ 1) | i10);
                        setMaxImageSize = i11 % 128;
                        int i12 = i11 % 2;
                        int i13 = i9 + 75;
                        setMaxImageSize = i13 % 128;
                        if (i13 % 2 != 0) {
                            return false;
                        }
                        int i14 = 90 / 0;
                        return false;
                    }
                    if (this.visible != configState.visible) {
                        int i9 = (setMaxImageSize + 86) - 1;
                        int i10 = i9 % 128;
                        recordMethodName = i10;
                        int i11 = i9 % 2;
                        int i12 = ((i10 ^ 87) | (i10 & 87)) << 1;
                        int i13 = -(((~i10) & 87) | (i10 & (-88)));
                        int i14 = (i12 ^ i13) + ((i12 & i13) << 1);
                        setMaxImageSize = i14 % 128;
                        int i15 = i14 % 2;
                        return false;
                    }
                    // count is the only int field and is compared directly, after all four cheap
                    // boolean checks.
                    if (this.count != configState.count) {
                        int i9 = recordMethodName;
                        int i10 = ((i9 ^ 81) | (i9 & 81)) << 1;
                        int i11 = -((i9 & (-82)) | ((~i9) & 81));
                        int i12 = (i10 ^ i11) + ((i10 & i11) << 1);
                        setMaxImageSize = i12 % 128;
                        int i13 = i12 % 2;
                        int i14 = (i9 ^ 29) + ((i9 & 29) << 1);
                        setMaxImageSize = i14 % 128;
                        if (i14 % 2 == 0) {
                            throw null;
                        }
                        return false;
                    }
                    // Optional fields delegate to the wrapper's own equals. this.items must be
                    // non-null here even when the other object's value is null.
                    if (!this.items.equals(configState.items)) {
                        int i9 = setMaxImageSize;
                        int i10 = i9 ^ 121;
                        int i11 = (i9 & 121) << 1;
                        int i12 = (i10 & i11) + (i10 | i11);
                        recordMethodName = i12 % 128;
                        int i13 = i12 % 2;
                        int i14 = i9 & 119;
                        int i15 = ((i9 ^ 119) | i14) << 1;
                        int i16 = -((i9 | 119) & (~i14));
                        int i17 = ((i15 | i16) << 1) - (i16 ^ i15);
                        recordMethodName = i17 % 128;
                        if (i17 % 2 != 0) {
                            int i18 = 88 / 0;
                        }
                        return false;
                    }
                    if (!this.tag.equals(configState.tag)) {
                        int i9 = recordMethodName;
                        int i10 = (i9 & 45) + (i9 | 45);
                        setMaxImageSize = i10 % 128;
                        int i11 = i10 % 2;
                        int i12 = ((i9 ^ 51) | (i9 & 51)) << 1;
                        int i13 = -(((~i9) & 51) | (i9 & (-52)));
                        int i14 = (i12 ^ i13) + ((i13 & i12) << 1);
                        setMaxImageSize = i14 % 128;
                        if (i14 % 2 == 0) {
                            throw null;
                        }
                        return false;
                    }
                    if (!this.path.equals(configState.path)) {
                        int i9 = setMaxImageSize;
                        int i10 = i9 + 63;
                        recordMethodName = i10 % 128;
                        if (i10 % 2 != 0) {
                            result = true;
                        }
                        int i11 = i9 + 1;
                        recordMethodName = i11 % 128;
                        int i12 = i11 % 2;
                        return result;
                    }
                    // Arrays.equals treats two null arrays as equal and otherwise requires the
                    // same length and element-wise equals.
                    if (!Arrays.equals(this.rules, configState.rules)) {
                        int i9 = setMaxImageSize;
                        int i10 = i9 & 19;
                        int i11 = (~i10) & (i9 | 19);
                        int i12 = i10 << 1;
                        int i13 = ((i11 | i12) << 1) - (i12 ^ i11);
                        recordMethodName = i13 % 128;
                        int i14 = i13 % 2;
                        int i15 = (((i9 ^ 5) | (i9 & 5)) << 1) - (((~i9) & 5) | (i9 & (-6)));
                        recordMethodName = i15 % 128;
                        int i16 = i15 % 2;
                        return false;
                    }
                    if (!this.limit.equals(configState.limit)) {
                        int i9 = setMaxImageSize;
                        int i10 = (i9 & (-36)) | ((~i9) & 35);
                        int i11 = (i9 & 35) << 1;
                        int i12 = ((i10 | i11) << 1) - (i11 ^ i10);
                        recordMethodName = i12 % 128;
                        return i12 % 2 != 0;
                    }
                    if (!this.label.equals(configState.label)) {
                        int i9 = recordMethodName;
                        int i10 = (i9 & (-94)) | ((~i9) & 93);
                        int i11 = (i9 & 93) << 1;
                        int i12 = (i10 & i11) + (i10 | i11);
                        setMaxImageSize = i12 % 128;
                        int i13 = i12 % 2;
                        int i14 = i9 + 95;
                        setMaxImageSize = i14 % 128;
                        int i15 = i14 % 2;
                        return false;
                    }
                    if (!this.timeout.equals(configState.timeout)) {
                        int i9 = setMaxImageSize;
                        int i10 = i9 & 95;
                        int i11 = (i9 ^ 95) | i10;
                        int i12 = (i10 ^ i11) + ((i10 & i11) << 1);
                        recordMethodName = i12 % 128;
                        int i13 = i12 % 2;
                        int i14 = (i9 + 36) - 1;
                        recordMethodName = i14 % 128;
                        int i15 = i14 % 2;
                        return false;
                    }
                    if (!this.delay.equals(configState.delay)) {
                        int i9 = recordMethodName;
                        int i10 = i9 | 125;
                        int i11 = i10 << 1;
                        int i12 = -(i10 & (~(i9 & 125)));
                        int i13 = ((i11 | i12) << 1) - (i12 ^ i11);
                        setMaxImageSize = i13 % 128;
                        if (i13 % 2 == 0) {
                            result = true;
                        }
                        int i14 = (i9 ^ 93) + ((i9 & 93) << 1);
                        setMaxImageSize = i14 % 128;
                        int i15 = i14 % 2;
                        return result;
                    }
                    if (!this.title.equals(configState.title)) {
                        int i9 = setMaxImageSize;
                        int i10 = (((i9 | 93) << 1) - (~(-(i9 ^ 93)))) - 1;
                        recordMethodName = i10 % 128;
                        int i11 = i10 % 2;
                        int i12 = ((i9 & 18) + (i9 | 18)) - 1;
                        recordMethodName = i12 % 128;
                        if (i12 % 2 != 0) {
                            throw null;
                        }
                        return false;
                    }
                    // Reached only when every earlier field matched, so the locale comparison
                    // decides the final answer.
                    boolean equals = this.locale.equals(configState.locale);
                    int i9 = setMaxImageSize;
                    int i10 = (i9 & 21) + (i9 | 21);
                    recordMethodName = i10 % 128;
                    if (i10 % 2 != 0) {
                        throw null;
                    }
                    return equals;
                }
                // Reached when primary differs. recordMethodName + 113 goes to setMaxImageSize,
                // and that value + 111 goes back to recordMethodName.
                int i9 = recordMethodName;
                int i10 = (i9 ^ 113) + ((i9 & 113) << 1);
                int i11 = i10 % 128;
                setMaxImageSize = i11;
                int i12 = i10 % 2;
                int i13 = i11 & 111;
                int i14 = ((i11 ^ 111) | i13) << 1;
                int i15 = -((i11 | 111) & (~i13));
                int i16 = ((i14 | i15) << 1) - (i15 ^ i14);
                recordMethodName = i16 % 128;
                int i17 = i16 % 2;
                return false;
            }
        }
        // Shared ending for a null argument or a different class. i7 is setMaxImageSize + 1.
        int i5 = setMaxImageSize;
        int i6 = i5 & 1;
        int i7 = (i6 - (~((i5 ^ 1) | i6))) - 1;
        recordMethodName = i7 % 128;
        if (i7 % 2 != 0) {
            int i8 = 80 / 0;
        }
        return false;
    }

    /**
     * i3 is recordMethodName + 78 - 1 = +77. i6 is recordMethodName + 1 and overwrites it in
     * setMaxImageSize, so only +1 remains.
     */
    public final boolean isSecure() {
        int i = recordMethodName;
        int i2 = (i & 78) + (i | 78);
        int i3 = (~i2) + ((i2 & (~0)) << 1);
        setMaxImageSize = i3 % 128;
        int i4 = i3 % 2;
        boolean secure = this.secure;
        int i5 = i & 1;
        int i6 = ((i | 1) & (~i5)) + (i5 << 1);
        setMaxImageSize = i6 % 128;
        int i7 = i6 % 2;
        return secure;
    }

    /**
     * i4 reduces to recordMethodName + 31, because i3 equals i | 31 and twice that minus i ^ 31 is
     * i + 31.
     */
    public final Optional<Integer> getLimit() {
        int i = recordMethodName;
        int i2 = i & 31;
        int i3 = (i ^ 31) | i2;
        int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
        setMaxImageSize = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
        return this.limit;
    }

    /**
     * i3 is setMaxImageSize + 20 - 1 = +19, stored in recordMethodName. i8 adds 19 again into
     * setMaxImageSize. For example, 1 gives 20 and then 39.
     */
    public final boolean isCached() {
        int i = setMaxImageSize;
        int i2 = (i & 20) + (i | 20);
        int i3 = (~i2) + ((i2 & (~0)) << 1);
        int i4 = i3 % 128;
        recordMethodName = i4;
        int i5 = i3 % 2;
        boolean cached = this.cached;
        int i6 = ((i4 ^ 19) | (i4 & 19)) << 1;
        int i7 = -(((~i4) & 19) | (i4 & (-20)));
        int i8 = (i6 ^ i7) + ((i7 & i6) << 1);
        setMaxImageSize = i8 % 128;
        int i9 = i8 % 2;
        return cached;
    }

    /**
     * Folds fields in the same order as equals, each step being acc*31 plus the next term.
     * Booleans contribute 0 or 1, while Optional fields and locale contribute their own hashCode.
     * expanded is not used, which keeps equal objects hashing alike with respect to that field.
     */
    @Override // java.lang.Object
    public final int hashCode() {
        int i = setMaxImageSize;
        int i2 = i & 47;
        int i3 = (~i2) & (i | 47);
        int i4 = i2 << 1;
        int i5 = ((i3 | i4) << 1) - (i4 ^ i3);
        int i6 = i5 % 128;
        recordMethodName = i6;
        int i7 = i5 % 2;
        // Stays 0 when visible is false, because the else branch only steps a counter.
        int visibleHash = 0;
        int primaryHash;
        if (i7 != 0) {
            int i8 = 13 / 0;
        }
        if (this.primary) {
            int i8 = ((i6 ^ 76) + ((i6 & 76) << 1)) - 1;
            setMaxImageSize = i8 % 128;
            int i9 = i8 % 2;
            primaryHash = 1;
        } else {
            int i8 = i & 37;
            int i9 = (i8 - (~((i ^ 37) | i8))) - 1;
            recordMethodName = i9 % 128;
            int i10 = i9 % 2;
            primaryHash = 0;
        }
        // Starts the fold with primary as 0 or 1 times 31.
        int i11 = primaryHash * 31;
        int secureHash;
        if (this.secure) {
            int i12 = setMaxImageSize;
            int i13 = i12 & 103;
            int i14 = i13 + ((i12 ^ 103) | i13);
            recordMethodName = i14 % 128;
            int i15 = i14 % 2;
            int i16 = i12 + 33;
            recordMethodName = i16 % 128;
            int i17 = i16 % 2;
            secureHash = 1;
        } else {
            int i12 = recordMethodName;
            int i13 = ((i12 | 76) << 1) - (i12 ^ 76);
            int i14 = ((i13 | (-1)) << 1) - (~i13);
            setMaxImageSize = i14 % 128;
            int i15 = i14 % 2;
            secureHash = 0;
        }
        // i19 + i20 is 2(a|b) - (a^b), which equals a + b. For example, primary true and secure
        // false give (31 + 0) * 31 = 961.
        int i18 = i11 ^ secureHash;
        int i19 = ((i11 & secureHash) | i18) << 1;
        int i20 = -i18;
        int i21 = ((i19 ^ i20) + ((i19 & i20) << 1)) * 31;
        int cachedHash;
        if (!this.cached) {
            int i22 = recordMethodName;
            int i23 = ((i22 & 99) - (~(i22 | 99))) - 1;
            setMaxImageSize = i23 % 128;
            int i24 = i23 % 2;
            cachedHash = 0;
        } else {
            int i22 = setMaxImageSize;
            int i23 = i22 ^ 121;
            int i24 = (((i22 & 121) | i23) << 1) - i23;
            int i25 = i24 % 128;
            recordMethodName = i25;
            if (i24 % 2 == 0) {
                cachedHash = 1;
            } else {
                cachedHash = 0;
            }
            int i26 = ((i25 ^ 27) | (i25 & 27)) << 1;
            int i27 = -(((~i25) & 27) | (i25 & (-28)));
            int i28 = (i26 ^ i27) + ((i27 & i26) << 1);
            setMaxImageSize = i28 % 128;
            int i29 = i28 % 2;
        }
        // The nested complement terms reduce to i21 + cachedHash. For example, 961 with cachedHash
        // 0 gives 961 * 31 = 29791.
        int i30 = ((((i21 - (~(-((cachedHash | (-1)) & (~(cachedHash & (~0))))))) - 1) - 0) - 1) * 31;
        if (this.visible) {
            int i31 = recordMethodName;
            int i32 = ((i31 ^ 57) - (~((i31 & 57) << 1))) - 1;
            setMaxImageSize = i32 % 128;
            int i33 = i32 % 2;
            visibleHash = 1;
        } else {
            int i31 = setMaxImageSize;
            int i32 = i31 & 97;
            int i33 = ((i31 ^ 97) | i32) << 1;
            int i34 = -((i31 | 97) & (~i32));
            int i35 = (i33 & i34) + (i34 | i33);
            recordMethodName = i35 % 128;
            int i36 = i35 % 2;
        }
        // Adds visibleHash the same way, using XOR plus twice the AND, then multiplies by 31.
        int i37 = visibleHash;
        int i38 = i30 & i37;
        int i39 = (i37 | i30) & (~i38);
        int i40 = i38 << 1;
        int i41 = ((i39 ^ i40) + ((i39 & i40) << 1)) * 31;
        // items, tag, count and path each join with a bitwise form of plain addition followed by *
        // 31.
        int i42 = this.items.hashCode();
        int i43 = (((i41 | i42) << 1) - (i42 ^ i41)) * 31;
        int hashCode = this.tag.hashCode();
        int i44 = i43 & hashCode;
        int i45 = hashCode | i43;
        int i46 = ((i44 ^ i45) + ((i45 & i44) << 1)) * 31;
        int i47 = this.count;
        int i48 = ((i46 ^ i47) + ((i47 & i46) << 1)) * 31;
        int hashCode2 = this.path.hashCode();
        int i49 = i48 & hashCode2;
        int i50 = hashCode2 | i48;
        int hashCode3 = Arrays.hashCode(this.rules);
        // Adds the rules hash plus 1, then i52 takes the 1 back off: ((i51 | -1) << 1) is -2, and
        // subtracting ~i51 gives i51 - 1.
        int i51 = ((((i49 & i50) + (i50 | i49)) * 31) - (~(-((hashCode3 | (-1)) & (~(hashCode3 & (~0))))))) - 1;
        int i52 = (((i51 | (-1)) << 1) - (~i51)) * 31;
        int hashCode4 = this.limit.hashCode();
        int i53 = i52 & hashCode4;
        int i54 = (i52 ^ hashCode4) | i53;
        int i55 = (((i53 | i54) << 1) - (i54 ^ i53)) * 31;
        int hashCode5 = this.label.hashCode();
        // Adds label, times 31. Subtracting ~timeoutHash and then 1 adds the timeout hash, then
        // times 31 again.
        int i56 = (((((i55 ^ hashCode5) + ((hashCode5 & i55) << 1)) * 31) - (~this.timeout.hashCode())) - 1) * 31;
        int i57 = this.delay.hashCode();
        int i58 = (((((i56 & i57) + (i57 | i56)) * 31) - (~this.title.hashCode())) - 1) * 31;
        int i59 = this.locale.hashCode();
        int i60 = setMaxImageSize;
        int i61 = i60 & 41;
        int i62 = (i61 - (~((i60 ^ 41) | i61))) - 1;
        recordMethodName = i62 % 128;
        int i63 = i62 % 2;
        // (a ^ b) + ((a & b) << 1) is a + b, so locale's hash is added last. Any overflow wraps as
        // ordinary Java int arithmetic.
        return (((~i59) & i58) | ((~i58) & i59)) + ((i59 & i58) << 1);
    }

    /**
     * i3 is (i ^ 45) plus twice (i & 45), which is setMaxImageSize + 45.
     */
    public final Optional<Long> getTimeout() {
        int i = setMaxImageSize;
        int i2 = i & 45;
        int i3 = ((i | 45) & (~i2)) + (i2 << 1);
        recordMethodName = i3 % 128;
        int i4 = i3 % 2 == 0 ? 0 : 1;
        Optional<Long> timeout = this.timeout;
        if (i4 != 0) {
            int i5 = 36 / 0;
        }
        return timeout;
    }

    /**
     * i5 reduces to recordMethodName + 29. Both branches read the same field.
     */
    public final boolean isExpanded() {
        boolean expanded;
        int i = recordMethodName;
        int i2 = i & 29;
        int i3 = (i | 29) & (~i2);
        int i4 = i2 << 1;
        int i5 = (i3 & i4) + (i3 | i4);
        setMaxImageSize = i5 % 128;
        if (i5 % 2 == 0) {
            expanded = this.expanded;
            int i6 = 75 / 0;
        } else {
            expanded = this.expanded;
        }
        return expanded;
    }

    /**
     * First stores setMaxImageSize + 105 in recordMethodName, then replaces it with
     * setMaxImageSize + 95.
     */
    public final boolean isVisible() {
        int i = setMaxImageSize;
        int i2 = (i ^ 105) + ((i & 105) << 1);
        recordMethodName = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        boolean visible = this.visible;
        int i3 = (i | 95) << 1;
        int i4 = -(((~i) & 95) | (i & (-96)));
        int i5 = (i3 ^ i4) + ((i4 & i3) << 1);
        recordMethodName = i5 % 128;
        int i6 = i5 % 2;
        return visible;
    }

    /**
     * i2 is (i & 63) + (i | 63), which is setMaxImageSize + 63.
     */
    public final Optional<String> getLabel() {
        int i = setMaxImageSize;
        int i2 = (i & 63) + (i | 63);
        recordMethodName = i2 % 128;
        if (!(i2 % 2 != 0)) {
            return this.label;
        }
        throw null;
    }

    /**
     * i3 is (i & 15) + (i | 15), which is setMaxImageSize + 15. Both branches read the same field.
     */
    public final Optional<String> getTitle() {
        Optional<String> title;
        int i = setMaxImageSize;
        int i2 = i & 15;
        int i3 = i2 + ((i ^ 15) | i2);
        recordMethodName = i3 % 128;
        if (i3 % 2 == 0) {
            title = this.title;
        } else {
            title = this.title;
            int i4 = 95 / 0;
        }
        return title;
    }

    /**
     * i2 is setMaxImageSize + 84, and ~x + 2x gives x - 1, so recordMethodName gets +83.
     */
    public final boolean isPrimary() {
        int i = setMaxImageSize;
        int i2 = (i ^ 84) + ((i & 84) << 1);
        int i3 = (~i2) + ((i2 & (~0)) << 1);
        recordMethodName = i3 % 128;
        int i4 = i3 % 2 == 0 ? 0 : 1;
        boolean primary = this.primary;
        if (i4 != 0) {
            int i5 = 4 / 0;
        }
        return primary;
    }

    /**
     * recordMethodName is written twice. The second value, setMaxImageSize + 1, replaces the +79
     * one.
     */
    public final Optional<Long> getDelay() {
        int i = setMaxImageSize;
        int i2 = (i & 79) + (i | 79);
        recordMethodName = i2 % 128;
        int i3 = i2 % 2;
        Optional<Long> delay = this.delay;
        int i4 = ((i | 1) << 1) - (i ^ 1);
        recordMethodName = i4 % 128;
        int i5 = i4 % 2;
        return delay;
    }

    /**
     * setMaxImageSize + 107 goes to recordMethodName, and that value + 43 goes to setMaxImageSize.
     */
    public final Optional<String> getTag() {
        int i = setMaxImageSize;
        int i2 = (i ^ 107) + ((i & 107) << 1);
        int i3 = i2 % 128;
        recordMethodName = i3;
        int i4 = i2 % 2;
        Optional<String> tag = this.tag;
        int i5 = i3 & 43;
        int i6 = (i3 ^ 43) | i5;
        int i7 = (i5 & i6) + (i6 | i5);
        setMaxImageSize = i7 % 128;
        if (i7 % 2 == 0) {
            throw null;
        }
        return tag;
    }

    /**
     * i4 is (i & 99) + (i | 99), which is setMaxImageSize + 99.
     */
    public final Optional<String> getPath() {
        Optional<String> path;
        int i = setMaxImageSize;
        int i2 = i & 99;
        int i3 = (i ^ 99) | i2;
        int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
        recordMethodName = i4 % 128;
        if (i4 % 2 != 0) {
            path = this.path;
            int i5 = 2 / 0;
        } else {
            path = this.path;
        }
        return path;
    }

    /**
     * Stores every argument as given, with no null checks. The rules array and the items iterable
     * are kept by reference, so the caller still shares them.
     */
    public ConfigState(boolean primary, boolean secure, boolean cached, boolean visible, boolean expanded, Optional<Iterable<Item>> items, Optional<String> tag, int count, Optional<String> path, Record[] rules, Optional<Integer> limit, Optional<String> label, Optional<Long> timeout, Optional<Long> delay, Optional<String> title, Locale locale) {
        this.primary = primary;
        this.secure = secure;
        this.cached = cached;
        this.visible = visible;
        this.expanded = expanded;
        this.items = items;
        this.tag = tag;
        this.count = count;
        this.path = path;
        this.rules = rules;
        this.limit = limit;
        this.label = label;
        this.timeout = timeout;
        this.delay = delay;
        this.title = title;
        this.locale = locale;
    }
}

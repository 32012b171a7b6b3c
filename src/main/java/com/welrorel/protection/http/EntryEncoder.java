/*
 * Supplies one shared function object that turns a single key/value map entry into its URL-encoded
 * "key=value" text by handing the entry to UrlBuilder.encodeEntry. UrlBuilder.buildUrl gets it
 * through getInstance and applies it to the merged query parameters before joining them with '&'.
 */
package com.welrorel.protection.http;

import com.welrorel.protection.functional.UnaryFunction;

import java.util.Map;

final class EntryEncoder implements UnaryFunction<Map.Entry<String, String>, CharSequence> {
    private static int tock;
    /**
     * Created once in the static initializer; the private constructor prevents any other instance.
     */
    private static final EntryEncoder INSTANCE;
    private static int tick;

    static {
        tick = 1;
        INSTANCE = new EntryEncoder();
        int tock = EntryEncoder.tock;
        int i = tock & ~0x19 | ~tock & 0x19;
        int i1 = -(-((tock & 0x19) << 1));
        int i2 = (i & i1) + (i1 | i);
        tick = i2 % 128;
        int i3 = i2 % 2;
    }

    public static UnaryFunction<Map.Entry<String, String>, CharSequence> getInstance() {
        int tock = EntryEncoder.tock;
        int i = tock & 0x17;
        int i1 = -(-(tock ^ 0x17 | i));
        int i2 = (i ^ i1) + ((i & i1) << 1);
        tick = i2 % 128;
        if ((i2 % 2 == 0 ? 1 : 0) == 1) {
            throw null;
        }
        EntryEncoder instance = INSTANCE;
        int i3 = ((tock | 0x33) << 1) - (tock ^ 0x33);
        tick = i3 % 128;
        if ((i3 % 2 == 0 ? 93 : 66) == 93) {
            throw null;
        }
        return instance;
    }

    @Override // com.welrorel.protection.functional.UnaryFunction
    public CharSequence apply(Map.Entry<String, String> entry) {
        int i = EntryEncoder.tock + 124;
        int i1 = (i & ~0) + (i | 0xffffffff);
        tick = i1 % 128;
        int i2 = i1 % 2;
        // UrlBuilder encodes key and value as UTF-8 with URLEncoder, so an entry ("q", "a b")
        // yields "q=a+b".
        CharSequence encodeEntry = UrlBuilder.encodeEntry(entry);
        int tock = EntryEncoder.tock;
        int i3 = ((tock | 0x56) << 1) - (tock ^ 0x56);
        int i4 = ((i3 | 0xffffffff) << 1) - ~i3;
        tick = i4 % 128;
        if ((i4 % 2 != 0 ? 0 : 1) != 0) {
            throw null;
        }
        return encodeEntry;
    }

    private EntryEncoder() {
    }
}

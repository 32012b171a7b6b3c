/*
 * Hashes either a file's bytes or a set of strings with a MessageDigest from
 * DigestConfig.createDigest. It also holds an int, a flag, a header map and a name, which equals
 * and hashCode combine field by field. The static ints nextValue and lastValue are shared by every
 * instance and method. Most methods rewrite them and test a parity derived from them before
 * returning, so a result can depend on which methods ran earlier. The worked numbers below assume
 * the starting values, lastValue 1 and nextValue 0.
 */
package com.welrorel.protection.digest;

import com.welrorel.protection.config.Charsets;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class FileDigests {
    private static int nextValue;
    private static int lastValue = 1;
    private int value;
    private boolean flag;
    private Map<String, List<String>> headers;
    private String name;

    public FileDigests(int value, boolean flag, Map<String, List<String>> headers, String name) {
        this.value = value;
        this.flag = flag;
        this.headers = headers;
        this.name = name;
    }

    /**
     * Reads the file through a DigestInputStream in 4096-byte chunks, so the whole file is hashed
     * without being held in memory. An empty file yields the digest of no input.
     */
    public static byte[] digestFile(DigestConfig config, File file) throws IOException {
        FileInputStream inputStream = new FileInputStream(file);
        MessageDigest messageDigest = config.createDigest();
        InputStream digestInputStream = new DigestInputStream(inputStream, messageDigest);
        byte[] buffer = new byte[4096];
        int key = lastValue;
        // This reduces to lastValue + 45. From lastValue 1 it is 46, which is stored in nextValue.
        int mixed = (key ^ 0x2d) - ~-(-((key & 0x2d) << 1)) - 1;
        nextValue = mixed % 128;
        int parity = mixed % 2;
        // Reading the whole stream feeds every byte into the digest.
        while (digestInputStream.read(buffer) != -1) {}
        int key2 = nextValue;
        int doubled = (key2 ^ 0x2f | key2 & 0x2f) << 1;
        int negated = -(~key2 & 0x2f | key2 & ~0x2f);
        // This equals doubled + negated, which is nextValue + 47. For nextValue 46 that is 93,
        // which is odd, so the stream is closed and the digest is returned.
        int sum = ((doubled | negated) << 1) - (negated ^ doubled);
        lastValue = sum % 128;
        if (sum % 2 == 0) {
            digestInputStream.close();
            messageDigest.digest();
            throw null;
        }
        digestInputStream.close();
        return messageDigest.digest();
    }

    /**
     * Feeds each string's UTF-8 bytes into one digest in the set's iteration order, with no
     * separator. The result therefore depends on that order and on the joined bytes only: "ab"
     * then "c" hashes the same as "a" then "bc". An empty set gives the digest of no input.
     */
    public static byte[] digestStrings(DigestConfig config, Set<String> strings) {
        int key = lastValue;
        int low = key & 0x63;
        int high = key | 0x63;
        // This equals lastValue + 99. From lastValue 1 it is 100, which is even, so the first
        // branch is taken.
        int sum = (low ^ high) + ((high & low) << 1);
        nextValue = sum % 128;
        MessageDigest messageDigest;
        Iterator<String> iterator;
        if (sum % 2 == 0) {
            messageDigest = config.createDigest();
            iterator = strings.iterator();
        } else {
            messageDigest = config.createDigest();
            iterator = strings.iterator();
            int trap = 1 / 0;
        }
        while (iterator.hasNext()) {
            int key2 = nextValue;
            int masked = key2 & 0x3f;
            int combined = -(-(key2 | 0x3f));
            // This reduces to nextValue + 63. The loop never changes nextValue, so every iteration
            // takes the same branch. With nextValue 100 the sum is 163, which is odd, and
            // lastValue becomes 35.
            int sum2 = (masked & combined) + (combined | masked);
            lastValue = sum2 % 128;
            if (sum2 % 2 == 0) {
                messageDigest.update(iterator.next().getBytes(Charsets.UTF8));
                throw null;
            }
            messageDigest.update(iterator.next().getBytes(Charsets.UTF8));
        }
        byte[] digest = messageDigest.digest();
        int key3 = nextValue;
        int doubled = (key3 ^ 0x65 | key3 & 0x65) << 1;
        int negated = -(~key3 & 0x65 | key3 & ~0x65);
        // This is nextValue + 101: 201 from nextValue 100, which leaves lastValue at 73. Its
        // parity is not tested.
        int sum3 = (doubled ^ negated) + ((negated & doubled) << 1);
        lastValue = sum3 % 128;
        int parity = sum3 % 2;
        return digest;
    }

    /**
     * Sets lastValue to nextValue + 75, then nextValue to that plus 117, each modulo 128, and
     * returns the name without any parity branch.
     */
    public final String name() {
        int increased = nextValue + 76;
        int sum = (increased & ~0) + (increased | 0xffffffff);
        int key = sum % 128;
        lastValue = key;
        int parity = sum % 2;
        String name = this.name;
        int flipped = key ^ 0x75;
        int sum2 = ((key & 0x75 | flipped) << 1) - ~-flipped - 1;
        nextValue = sum2 % 128;
        int parity2 = sum2 % 2;
        return name;
    }

    public final boolean isFlag() {
        int key = nextValue;
        int masked = key & 0xf;
        // This works out to (nextValue & 15) - (nextValue | 15), which is never positive. Java's %
        // keeps the sign, so lastValue can turn negative: nextValue 0 gives -15, whose odd
        // remainder lets the flag be returned.
        int sum = masked - ~-(-(key ^ 0xf | masked)) - 1;
        lastValue = sum % 128;
        if (sum % 2 == 0) {
            throw null;
        }
        return flag;
    }

    public final Map<String, List<String>> headers() {
        int key = nextValue;
        // The tested sum is nextValue + 55, which is odd from nextValue 0, so the stored map
        // reference itself is returned.
        int sum = (key + 7 + 1 - 1);
        lastValue = sum % 128;
        int parity = sum % 2;
        Map<String, List<String>> headers = this.headers;
        int sum2 = key + 55;
        lastValue = sum2 % 128;
        if (sum2 % 2 == 0) {
            throw null;
        }
        return headers;
    }

    @Override
    public final boolean equals(Object obj) {
        int key = nextValue;
        int sum = (key & ~7 | ~key & 7) + ((key & 7) << 1);
        int next = sum % 128;
        lastValue = next;
        int parity = sum % 2;
        if (this == obj) {
            int sum2 = (key & 1) + (key | 1);
            lastValue = sum2 % 128;
            int parity2 = sum2 % 2;
            key += 21;
            lastValue = key % 128;
            if (key % 2 == 0) {
                throw null;
            }
            return true;
        }
        if (obj != null) {
            int sum2 = (next & 0x4b) + (next | 0x4b);
            nextValue = sum2 % 128;
            if (sum2 % 2 != 0) {
                obj.getClass();
                throw null;
            }
            // Uses an exact class comparison. Null and any other type fall through to the final
            // false return.
            Class<?> type = obj.getClass();
            if (FileDigests.class == type) {
                FileDigests other = (FileDigests) obj;
                // Compares the int first, then the flag, and only then headers and name with
                // equals.
                if (value != other.value) {
                    int key2 = lastValue;
                    int masked = key2 & 0x63;
                    int combined = -(-(key2 ^ 0x63 | masked));
                    int sum3 = ((masked | combined) << 1) - (combined ^ masked);
                    nextValue = sum3 % 128;
                    int parity3 = sum3 % 2;
                    return false;
                }
                if (flag == other.flag) {
                    if (headers.equals(other.headers)) {
                        boolean equal = name.equals(other.name);
                        int key3 = nextValue;
                        int sum4 = (key3 ^ 0x52) + ((key3 & 0x52) << 1);
                        int sum5 = ((sum4 | 0xffffffff) << 1) - ~sum4;
                        lastValue = sum5 % 128;
                        if (sum5 % 2 == 0) {
                            throw null;
                        }
                        return equal;
                    }
                    int key3 = nextValue;
                    int doubled = (key3 | 0x3b) << 1;
                    int negated = -(~key3 & 0x3b | key3 & ~0x3b);
                    int sum4 = (doubled & negated) + (negated | doubled);
                    lastValue = sum4 % 128;
                    int parity3 = sum4 % 2;
                    return false;
                }
                int key3 = nextValue;
                int doubled = (key3 ^ 0x53 | key3 & 0x53) << 1;
                int negated = -(~key3 & 0x53 | key3 & ~0x53);
                int sum4 = (doubled & negated) + (negated | doubled);
                int next2 = sum4 % 128;
                lastValue = next2;
                int parity3 = sum4 % 2;
                int masked = next2 & 0x65;
                int remainder = (next2 | 0x65) & ~masked;
                int twice = -(-(masked << 1));
                int sum5 = (remainder ^ twice) + ((remainder & twice) << 1);
                nextValue = sum5 % 128;
                int parity4 = sum5 % 2;
                return false;
            }
        }
        int key2 = nextValue;
        int sum2 = (key2 & 0x4d) + (key2 | 0x4d);
        lastValue = sum2 % 128;
        if (sum2 % 2 == 0) {
            throw null;
        }
        return false;
    }

    public final int value() {
        // This equals lastValue + 119. From lastValue 1 that is 120, which is even, so value is
        // returned.
        int key = lastValue;
        int flipped = key & ~0x77 | ~key & 0x77;
        int doubled = (key & 0x77) << 1;
        int sum = ((flipped | doubled) << 1) - (doubled ^ flipped);
        nextValue = sum % 128;
        if (sum % 2 != 0) {
            throw null;
        }
        return value;
    }

    @Override
    public final int hashCode() {
        int key = nextValue;
        // This is nextValue + 113. When it is odd the seed is value * 31. Otherwise it is value
        // >>> 103, which Java applies as a shift by 103 & 31 = 7.
        int sum = ((key ^ 0x71 | key & 0x71) << 1) - (key & ~0x71 | ~key & 0x71);
        int next = sum % 128;
        lastValue = next;
        int hash;
        if (sum % 2 != 0) {
            hash = value * 31;
        } else {
            hash = value >>> 103;
        }
        int flagBit = 0;
        if (flag) {
            int flipped = key ^ 0x47;
            int doubled = (key & 0x47) << 1;
            int sum2 = ((flipped | doubled) << 1) - (doubled ^ flipped);
            lastValue = sum2 % 128;
            int parity = sum2 % 2;
            flagBit = 1;
        } else {
            int flipped = next & ~0x5b | ~next & 0x5b;
            int doubled = -(-((next & 0x5b) << 1));
            int sum2 = ((flipped | doubled) << 1) - (flipped ^ doubled);
            nextValue = sum2 % 128;
            int parity = sum2 % 2;
        }
        int bit = -(-flagBit);
        int both = hash & bit;
        int either = -(-(bit | hash));
        // (hash & bit) + (hash | bit) equals hash + bit, so this is (hash + flagBit) * 31.
        int combined = ((both & either) + (either | both)) * 31;
        int headersHash = -(-headers.hashCode());
        int common = combined & headersHash;
        int doubled = (combined ^ headersHash | common) << 1;
        int negated = -((headersHash | combined) & ~common);
        // This reduces to (combined + headersHash) * 31, with int overflow wrapping around.
        int combined2 = (((doubled | negated) << 1) - (negated ^ doubled)) * 31;
        int nameHash = -(-name.hashCode());
        // This reduces to combined2 + nameHash. For value 1, flag true, an empty map (hash 0) and
        // name "a" (hash 97), the result is ((31 + 1) * 31 + 0) * 31 + 97 = 30849.
        int result = ((combined2 ^ nameHash | combined2 & nameHash) << 1) - ~-(nameHash & ~combined2 | ~nameHash & combined2) - 1;
        int key2 = lastValue;
        // This is lastValue + 85. From the start, lastValue is 71 after a true flag or 113 after a
        // false one. Both give an even sum, so the hash is returned.
        int sum3 = (key2 & 0x55) + (key2 | 0x55);
        nextValue = sum3 % 128;
        if (sum3 % 2 != 0) {
            throw null;
        }
        return result;
    }

    public FileDigests() {}
}

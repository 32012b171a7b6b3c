/*
 * Holds a customization as a list of tag strings plus a flag for whether a transaction is created.
 * Factories build it from one string or a list, and fall back to a shared default when the input
 * is unusable. Four shared instances are built once in the static block from decoded strings, all
 * with the flag off. Every method also steps the static counter and state modulo 128 and throws on
 * the wrong parity. Class initialization leaves counter odd and state even, and each method needs
 * that pairing and restores it.
 */
package com.albedor.threeds.sdk.infrastructure;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

public class Customization {
    // counter and state drive the opaque checks in the methods below
    private static int counter = 1;
    /**
     * True only for instances built by the public of factories; create gives the four shared
     * instances false.
     */
    private final boolean createTransaction;
    private final List<String> tags;
    private static int state;
    private static Customization fourthInstance;
    private static Customization thirdInstance;
    private static Customization firstInstance;
    private static Customization secondInstance;
    /**
     * Mixed into every character by decode, so initSeed must set it before the static block's
     * first decode call.
     */
    public static long seed;

    Customization(List<String> list, boolean bl) {
        this.tags = list;
        this.createTransaction = bl;
    }

    /**
     * Returns only when counter is odd on entry, because counter+45 must be even and that
     * remainder plus 5 odd. With counter 7, state becomes 52 and counter 57.
     */
    public static Customization secondInstance() {
        int n = counter + 45;
        int n1 = n % 128;
        state = n1;
        boolean bl = n % 2 != 0;
        if (bl) {
            throw null;
        }
        Customization customization = secondInstance;
        n1 += 5;
        counter = n1 % 128;
        boolean bl2 = n1 % 2 != 0;
        if (bl2) {
            return customization;
        }
        throw null;
    }

    /**
     * Needs state even so state+29 is odd; an even sum divides by zero and raises
     * ArithmeticException. The odd remainder plus 21 is even, so the method returns with state
     * even and counter odd.
     */
    public static Customization thirdInstance() {
        int n = state + 29;
        int n1 = n % 128;
        counter = n1;
        boolean bl = n % 2 == 0;
        Customization customization;
        if (bl) {
            customization = thirdInstance;
            int n2 = 88 / 0;
        } else {
            customization = thirdInstance;
        }
        n1 += 21;
        state = n1 % 128;
        boolean bl2 = n1 % 2 != 0;
        if (bl2) {
            throw null;
        }
        return customization;
    }

    /**
     * Passes both checks only when counter is odd: counter+33 is then even, and that remainder
     * plus 55 is odd again.
     */
    public static Customization firstInstance() {
        int n = counter + 33;
        int n1 = n % 128;
        state = n1;
        boolean bl = n % 2 != 0;
        if (bl) {
            throw null;
        }
        Customization customization = firstInstance;
        n1 += 55;
        counter = n1 % 128;
        boolean bl2 = n1 % 2 == 0;
        if (bl2) {
            throw null;
        }
        return customization;
    }

    /**
     * Returns the shared default only when counter is odd, so counter+5 is even; otherwise throws
     * NullPointerException.
     */
    public static Customization fourthInstance() {
        int n = counter + 5;
        state = n % 128;
        boolean bl = n % 2 != 0;
        if (!bl) {
            return fourthInstance;
        }
        throw null;
    }

    public List<String> getTags() {
        int n = counter + 125;
        int n1 = n % 128;
        state = n1;
        boolean bl = n % 2 != 0;
        if (bl) {
            throw null;
        }
        List<String> list = this.tags;
        n1 += 81;
        counter = n1 % 128;
        boolean bl2 = n1 % 2 == 0;
        if (bl2) {
            int n2 = 93 / 0;
        }
        return list;
    }

    public boolean isCreateTransaction() {
        int n = state + 119;
        counter = n % 128;
        boolean bl = n % 2 != 0;
        if (bl) {
            return this.createTransaction;
        }
        boolean bl2 = this.createTransaction;
        int n2 = 60 / 0;
        return bl2;
    }

    /**
     * The valid path has no parity check. An invalid string falls back to fourthInstance, which
     * needs counter odd, and state+11 afterwards leaves counter odd again.
     */
    public static Customization of(String string) {
        int n = counter + 109;
        state = n % 128;
        boolean bl = n % 2 != 0;
        int n2 = TextChecks.isValid(string) ? 1 : 0;
        if (n2 != 0) {
            return new Customization(Collections.singletonList(string), true);
        }
        Customization customization = Customization.fourthInstance();
        int n3 = state + 11;
        counter = n3 % 128;
        boolean bl2 = n3 % 2 != 0;
        return customization;
    }

    /**
     * Needs state even so state+7 is odd. Nothing sets state before the static block, so it is
     * still 0 there and each of the four calls sets counter to 7.
     */
    private static Customization create(String string) {
        Customization customization = new Customization(Collections.singletonList(string), false);
        int n = state + 7;
        counter = n % 128;
        boolean bl = n % 2 == 0;
        if (bl) {
            throw null;
        }
        return customization;
    }

    // Decodes an obfuscated string and stores the result in objectArray[0]
    private static void decode(String string, int n, Object[] objectArray) {
        char[] cArray = string != null ? string.toCharArray() : null;
        String string2;
        // DecodeBuffer's static position and offset act as the loop cursor, so the lock keeps
        // concurrent decodes from sharing it.
        synchronized (DecodeBuffer.lock) {
            char[] cArray3 = DecodeBuffer.prepare(seed, cArray, n);
            DecodeBuffer.position = 4;
            // The first four prepared chars form a repeating key. Each later char is XORed with
            // key char position % 4 and with offset*seed cut to 16 bits, so position 6 uses key
            // char 2 and 2*seed.
            while (DecodeBuffer.position < cArray3.length) {
                DecodeBuffer.offset = DecodeBuffer.position - 4;
                int position = DecodeBuffer.position;
                cArray3[position] = (char) (cArray3[position] ^ cArray3[position % 4] ^ DecodeBuffer.offset * seed);
                DecodeBuffer.position++;
            }
            string2 = new String(cArray3, 4, cArray3.length - 4);
        }
        objectArray[0] = string2;
    }

    /**
     * Invalid entries are removed from the caller's own list in place. A copy is then wrapped, so
     * later changes to that list don't reach the instance. A null list, or one left empty, yields
     * fourthInstance.
     */
    public static Customization of(List<String> list) {
        int n = counter;
        int n1 = n + 11;
        state = n1 % 128;
        boolean bl = n1 % 2 != 0;
        int n2 = list != null ? 1 : 0;
        if (n2 != 0) {
            ListIterator<String> iterator;
            n += 39;
            state = n % 128;
            boolean bl2 = n % 2 != 0;
            // counter+39 is odd only when counter is even, and then the branch divides by zero
            // after taking the iterator.
            if (bl2) {
                iterator = list.listIterator();
                int n3 = 80 / 0;
            } else {
                iterator = list.listIterator();
            }
            boolean bl3 = iterator.hasNext();
            while (bl3) {
                String string = iterator.next();
                boolean bl4 = TextChecks.isInvalid(string);
                if (bl4) {
                    iterator.remove();
                }
                bl3 = iterator.hasNext();
            }
            if (!list.isEmpty()) {
                list = Collections.unmodifiableList(new ArrayList<String>(list));
                Customization customization = new Customization(list, true);
                int n4 = counter + 123;
                state = n4 % 128;
                boolean bl5 = n4 % 2 != 0;
                return customization;
            }
        }
        return Customization.fourthInstance();
    }

    static void initSeed() {
        seed = 5392368611767968739L;
    }

    static {
        Customization.initSeed();
        int n = 16777217 + Color.rgb(0, 0, 0);
        Object[] objectArray = new Object[1];
        Customization.decode("", n, objectArray);
        firstInstance = Customization.create(((String)objectArray[0]).intern());
        int n2 = -TextUtils.indexOf("", '0');
        Object[] objectArray2 = new Object[1];
        Customization.decode("", n2, objectArray2);
        secondInstance = Customization.create(((String)objectArray2[0]).intern());
        int n3 = 1 - (ViewConfiguration.getTapTimeout() >> 16);
        Object[] objectArray3 = new Object[1];
        Customization.decode("", n3, objectArray3);
        thirdInstance = Customization.create(((String)objectArray3[0]).intern());
        int n4 = 1 - Color.blue(0);
        Object[] objectArray4 = new Object[1];
        Customization.decode("", n4, objectArray4);
        fourthInstance = Customization.create(((String)objectArray4[0]).intern());
        // With counter at 7 this leaves state at 98, so the first public call starts with counter
        // odd and state even.
        int n5 = counter + 91;
        state = n5 % 128;
        boolean bl = n5 % 2 != 0;
    }
}

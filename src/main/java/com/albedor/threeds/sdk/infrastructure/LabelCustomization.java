/*
 * Defines a customization element whose name and resolved customization both come from strings
 * decoded through a shared character table. getCustomization reads the element's value from the
 * parent class, decodes a lookup key and passes both to CustomizationResolver. decode reads its
 * source back to front, shifts each element by n, looks it up in table and subtracts key. The
 * counter and state updates here are never tested for parity.
 */
package com.albedor.threeds.sdk.infrastructure;

import android.graphics.drawable.Drawable;
import android.os.Process;

public class LabelCustomization
        extends CustomizationElement {
    private static int counter = 1;
    private static int state;
    /**
     * Subtracted from every table lookup in decode.
     */
    public static int key = 50 + 2;
    public static char[] table = new char[]{};
    /**
     * decodeBytes takes precedence over decodeChars, and the int-array path runs only when both
     * are false. Both start true and are public, so the byte form of string2 is used unless other
     * code clears them.
     */
    public static boolean decodeBytes = true;
    public static boolean decodeChars = true;

    public LabelCustomization(ElementSource source) {
        super(source);
    }

    @Override
    public String getName() {
        int n = counter + 55;
        state = n % 128;
        boolean bl = n % 2 != 0;
        Object[] objectArray = new Object[1];
        // Only string2 is given as a source; the char and int sources are null, which the byte
        // path never touches.
        LabelCustomization.decode(null, null, 0 + Drawable.resolveOpacity(0, 0) + 127, "", objectArray);
        String string = ((String) objectArray[0]).intern();
        int n2 = state + 7;
        counter = n2 % 128;
        boolean bl2 = n2 % 2 != 0;
        return string;
    }

    @Override
    public Customization getCustomization() {
        int n = counter + 21;
        state = n % 128;
        boolean bl = n % 2 != 0;
        // The value is read before decoding, and the resolver's result is returned as is.
        ElementValue elementValue = this.getValue();
        Object[] objectArray = new Object[1];
        LabelCustomization.decode(null, null, 127 - (Process.getThreadPriority(0) + 20 >> 6), "", objectArray);
        Customization customization = CustomizationResolver.resolve((String) objectArray[0], elementValue);
        int n2 = counter + 23;
        state = n2 % 128;
        boolean bl2 = n2 % 2 != 0;
        return customization;
    }

    // Decodes an obfuscated string through the lookup table and stores it in objectArray[0];
    // the source is the byte form of string2, the chars of string, or intArray, in that order
    private static void decode(String string, int[] intArray, int n, String string2, Object[] objectArray) {
        try {
            byte[] byteArray = string2 != null ? string2.getBytes("") : null;
            char[] charArray = string != null ? string.toCharArray() : null;
            String result;
            // DecodeCursor's static length and index serve as the loop cursor, so the lock keeps
            // concurrent decodes from interleaving.
            synchronized (DecodeCursor.lock) {
                char[] table = LabelCustomization.table;
                int key = LabelCustomization.key;
                if (decodeBytes) {
                    char[] output = new char[DecodeCursor.length = byteArray.length];
                    DecodeCursor.index = 0;
                    while (DecodeCursor.index < DecodeCursor.length) {
                        int position = DecodeCursor.index;
                        // The source is read back to front, so for a 3-byte source output[0] comes
                        // from byte 2. Here n is added to the signed byte, while the char and int
                        // paths subtract it.
                        output[position] = (char) (table[byteArray[DecodeCursor.length - 1 - position] + n] - key);
                        DecodeCursor.index = position + 1;
                    }
                    result = new String(output);
                } else if (decodeChars) {
                    char[] output = new char[DecodeCursor.length = charArray.length];
                    DecodeCursor.index = 0;
                    while (DecodeCursor.index < DecodeCursor.length) {
                        int position = DecodeCursor.index;
                        output[position] = (char) (table[charArray[DecodeCursor.length - 1 - position] - n] - key);
                        DecodeCursor.index = position + 1;
                    }
                    result = new String(output);
                } else {
                    char[] output = new char[DecodeCursor.length = intArray.length];
                    DecodeCursor.index = 0;
                    while (DecodeCursor.index < DecodeCursor.length) {
                        int position = DecodeCursor.index;
                        output[position] = (char) (table[intArray[DecodeCursor.length - 1 - position] - n] - key);
                        DecodeCursor.index = position + 1;
                    }
                    result = new String(output);
                }
            }
            objectArray[0] = result;
        } catch (Throwable throwable) {
            // sneakyThrow never returns; the throw keyword only tells the compiler that this
            // branch ends. Checked exceptions, such as those from getBytes, leave unchanged.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at run time and the compiler treats the
        // throw as unchecked.
        throw (T) thrown;
    }
}

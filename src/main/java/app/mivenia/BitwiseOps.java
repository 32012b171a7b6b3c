/*
 * Defines private inline-only and, or, xor and not operations for byte and short; each widens its
 * operands to int, applies the operator, and casts the result back down.
 */
package app.mivenia;

import kotlin.SinceKotlin;
import kotlin.internal.InlineOnly;

/**
 * Provides basic bitwise definitions.
 *
 */
public final class BitwiseOps {
    @SinceKotlin(version = "1.1")
    @InlineOnly
    private static final byte andByte(byte b1, byte b2) {
        // Operands are sign-extended to int first, so (byte)-1 & (byte)0x0F gives 15.
        return (byte) (b1 & b2);
    }

    @SinceKotlin(version = "1.1")
    @InlineOnly
    private static final short andShort(short s1, short s2) {
        return (short) (s1 & s2);
    }

    @SinceKotlin(version = "1.1")
    @InlineOnly
    private static final byte notByte(byte b1) {
        // Example: ~(byte)5 is int -6, and the cast back to byte keeps the low eight bits, giving
        // -6.
        return (byte) (~b1);
    }

    @SinceKotlin(version = "1.1")
    @InlineOnly
    private static final short notShort(short s1) {
        // The short cast keeps the low sixteen bits, so ~(short)0 gives -1.
        return (short) (~s1);
    }

    @SinceKotlin(version = "1.1")
    @InlineOnly
    private static final byte orByte(byte b1, byte b2) {
        return (byte) (b1 | b2);
    }

    @SinceKotlin(version = "1.1")
    @InlineOnly
    private static final short orShort(short s1, short s2) {
        return (short) (s1 | s2);
    }

    @SinceKotlin(version = "1.1")
    @InlineOnly
    private static final byte xorByte(byte b1, byte b2) {
        return (byte) (b1 ^ b2);
    }

    @SinceKotlin(version = "1.1")
    @InlineOnly
    private static final short xorShort(short s1, short s2) {
        return (short) (s1 ^ s2);
    }
}

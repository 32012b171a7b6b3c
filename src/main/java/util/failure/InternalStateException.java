/*
 * Checked exception with no members of its own; its static initializer builds one instance and
 * stores a counter derived from seedValue in lastValue.
 */
package util.failure;

public final class InternalStateException extends Exception {

    private static int seedValue = 1;
    private static int lastValue;

    static {
        new InternalStateException();
        int seed = seedValue;
        // With seedValue 1: 1 & ~0x4b is 0 and ~1 & 0x4b is 74, plus (1 & 0x4b) << 1 = 2, giving
        // 76.
        int mixed = (seed & ~0x4b | ~seed & 0x4b) + ((seed & 0x4b) << 1);
        lastValue = mixed % 128;
        if (mixed % 2 != 0) {
            throw null;
        }
    }

}

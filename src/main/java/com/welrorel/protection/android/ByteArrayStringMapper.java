/*
 * Singleton function that takes a byte array and returns its Base64 text by handing it to
 * PackageListReader.bytesToString. Each call rewrites the static ints state and counter by
 * arithmetic, and their parity picks between a branch that continues and one that throws; starting
 * from the default state of 0, the continuing branch is taken.
 */
package com.welrorel.protection.android;

import com.welrorel.protection.functional.UnaryFunction;

final class ByteArrayStringMapper implements UnaryFunction {

    private static int state;
    private static final ByteArrayStringMapper instance;
    private static int counter;

    static {
        counter = 1;
        instance = new ByteArrayStringMapper();
        int current = ByteArrayStringMapper.state;
        // These lines reduce to counter = (state + 53) % 128; with state at its default 0 that is
        // 53, which is odd, so the throw below is skipped.
        int i = current & 0x35;
        int i1 = -(-(current ^ 0x35 | i));
        int i2 = (i & i1) + (i1 | i);
        counter = i2 % 128;
        if ((i2 % 2 == 0 ? 0 : 1) != 1) {
            throw null;
        }
    }

    private ByteArrayStringMapper() {
    }

    public static UnaryFunction getInstance() {
        int current = ByteArrayStringMapper.state;
        int i = current & 0x3d;
        int i1 = current | 0x3d;
        // i2 is state + 61, and state + 23 is stored back below, so an even state stays even: 0
        // gives counter 61 and state 84, then 84 gives 17 and 40, and the throw is not reached.
        int i2 = (i & i1) + (i1 | i);
        int i3 = i2 % 128;
        counter = i3;
        if ((i2 % 2 == 0 ? 0 : 1) != 1) {
            throw null;
        }
        ByteArrayStringMapper mapper = ByteArrayStringMapper.instance;
        int i4 = (i3 ^ 0x18) + ((i3 & 0x18) << 1);
        int i5 = ((i4 | 0xffffffff) << 1) - ~i4;
        ByteArrayStringMapper.state = i5 % 128;
        int i6 = i5 % 2;
        return mapper;
    }

    @Override
    public final Object apply(Object input) {
        int current = ByteArrayStringMapper.state;
        int i = current ^ 0x69;
        int i1 = (current & 0x69 | i) << 1;
        int i2 = -i;
        int i3 = (i1 ^ i2) + ((i1 & i2) << 1);
        counter = i3 % 128;
        int i4 = i3 % 2;
        String s = PackageListReader.bytesToString((byte[]) input);
        int i5 = ByteArrayStringMapper.state + 81 - 1;
        int i6 = ~i5 + ((i5 & ~0) << 1);
        counter = i6 % 128;
        // i6 is state + 79; with state even it is odd, so the method returns here.
        if ((i6 % 2 == 0 ? 1 : 0) != 1) {
            return s;
        }
        int i7 = 73 / 0;
        return s;
    }
}

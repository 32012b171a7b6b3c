/*
 * Singleton function that turns a path string into a java.io.File. apply sets state from counter
 * and getInstance sets counter from state, and no throw branch runs as long as state stays even
 * and counter odd.
 */
package com.welrorel.protection.android;

import com.welrorel.protection.functional.UnaryFunction;
import java.io.File;

final class FilePathMapper implements UnaryFunction {

    private static int state;
    private static final FilePathMapper instance;
    private static int counter;

    static {
        counter = 1;
        instance = new FilePathMapper();
        int current = FilePathMapper.state;
        int i = current & 0x43;
        // i1 equals state + 67, here 67, so counter starts odd.
        int i1 = ((current | 0x43) & ~i) + (i << 1);
        counter = i1 % 128;
        if ((i1 % 2 == 0 ? 0 : 1) != 1) {
            throw null;
        }
    }

    private FilePathMapper() {
    }

    public static UnaryFunction getInstance() {
        int current = FilePathMapper.state;
        int i = current ^ 0x57;
        int i1 = (current & 0x57 | i) << 1;
        int i2 = -i;
        // i3 is state + 87 and i7 is counter + 117: from state 0 this gives counter 87 and state
        // 76, and an even state always leads to an odd counter and an even next state.
        int i3 = (i1 & i2) + (i1 | i2);
        int i4 = i3 % 128;
        counter = i4;
        if ((i3 % 2 == 0 ? 75 : 88) == 75) {
            throw null;
        }
        FilePathMapper mapper = FilePathMapper.instance;
        int i5 = (i4 | 0x75) << 1;
        int i6 = -(~i4 & 0x75 | i4 & ~0x75);
        int i7 = (i5 ^ i6) + ((i6 & i5) << 1);
        FilePathMapper.state = i7 % 128;
        if ((i7 % 2 != 0 ? 23 : 4) == 23) {
            throw null;
        }
        return mapper;
    }

    @Override
    public final Object apply(Object input) {
        File file = new File((String) input);
        int current = FilePathMapper.counter;
        // i is counter + 85, which is even for an odd counter, so the throw is skipped.
        int i = (current & 0x55) + (current | 0x55);
        state = i % 128;
        if ((i % 2 != 0 ? 48 : 36) == 48) {
            throw null;
        }
        return file;
    }
}

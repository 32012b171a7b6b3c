/*
 * Shared stateless function that maps a java.io.File to the Optional built by
 * PackageHelpers.mapFileInfo; getInstance supplies the one instance.
 */
package com.welrorel.protection.android;

import java.io.File;

import com.welrorel.protection.functional.Optional;
import com.welrorel.protection.functional.UnaryFunction;

final class FileInfoMapper implements UnaryFunction {
    private static final FileInfoMapper instance = new FileInfoMapper();
    private static int getCode = 1;
    private static int getSignature = 0;

    static {
        int i = getCode;
        int i2 = ((i ^ 9 | i & 9) << 1) - (~i & 9 | i & ~9);
        getSignature = i2 % 128;
        int i3 = i2 % 2;
    }

    private FileInfoMapper() {
    }

    public static UnaryFunction getInstance() {
        int i = getSignature + 116 - 1;
        int i2 = i % 128;
        getCode = i2;
        int i3 = i % 2;
        FileInfoMapper fileInfoMapper = instance;
        int i4 = i2 & 55;
        // XOR plus twice AND gives i2 + 55. From getSignature 10 the steps above give 125, and
        // then 180 % 128 = 52.
        int i5 = ((i2 | 55) & ~i4) + (i4 << 1);
        getSignature = i5 % 128;
        int i6 = i5 % 2;
        return fileInfoMapper;
    }

    @Override
    public final Object apply(Object file) {
        int i = getCode;
        int i2 = (i & 123) + (i | 123);
        getSignature = i2 % 128;
        int i3 = i2 % 2;
        Optional mapFileInfo = PackageHelpers.mapFileInfo((File) file);
        int i4 = getSignature;
        int i5 = i4 ^ 33;
        int i6 = -(-((i4 & 33) << 1));
        // Reduces to i4 + 33. Every write keeps getCode odd and getSignature even, so i7 is odd
        // and the branch is skipped. From getCode 125 this goes to 248 % 128 = 120, then 153 % 128
        // = 25.
        int i7 = ((i5 | i6) << 1) - (i6 ^ i5);
        getCode = i7 % 128;
        if (i7 % 2 == 0) {
            int i8 = 80 / 0;
        }
        return mapFileInfo;
    }
}

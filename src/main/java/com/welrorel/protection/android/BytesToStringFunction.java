/*
 * Turns a byte array into its Base64 text using Apache Commons Codec, exposed as one shared
 * Function instance.
 */
package com.welrorel.protection.android;

import com.welrorel.protection.functional.Function;

final class BytesToStringFunction implements Function {
    private static final BytesToStringFunction INSTANCE = new BytesToStringFunction();

    public static Function getInstance() {
        return INSTANCE;
    }

    private BytesToStringFunction() {
    }

    @Override
    public final Object apply(Object input) {
        // Base64 output is plain ASCII, so building the String with the default charset gives the
        // same text on any device.
        return new String(org.apache.commons.codec.binary.Base64.encodeBase64((byte[]) input));
    }
}

/*
 * Consumer that casts each item to String and passes it to Logger.log; getInstance exposes one
 * shared instance.
 */
package com.welrorel.protection.android;

import com.welrorel.protection.functional.Consumer;
import logging.Logger;

final class StringLogConsumer implements Consumer {
    private static final StringLogConsumer INSTANCE = new StringLogConsumer();

    public static Consumer getInstance() {
        return INSTANCE;
    }

    private StringLogConsumer() {
    }

    @Override
    public final void accept(Object string) {
        Logger.log((String) string);
    }
}

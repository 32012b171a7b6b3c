/*
 * Consumer that casts each item to String and writes it through Logger.log, shared as one
 * instance.
 */
package com.welrorel.protection.android;

import com.welrorel.protection.functional.Consumer;
import logging.Logger;

final class LoggingStringConsumer implements Consumer {
    private static final LoggingStringConsumer INSTANCE = new LoggingStringConsumer();

    public static Consumer getInstance() {
        return INSTANCE;
    }

    private LoggingStringConsumer() {
    }

    @Override
    public final void accept(Object s) {
        // A non-String argument throws ClassCastException here.
        Logger.log((String) s);
    }
}

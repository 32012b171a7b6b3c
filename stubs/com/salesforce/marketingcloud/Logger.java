// Stand-in for Salesforce Marketing Cloud's Android SDK (com.salesforce.marketingcloud:marketingcloudsdk),
// which no registry serves; the project holds five of its files, this is one they use.
// Logs to the Android log.
package com.salesforce.marketingcloud;

import android.util.Log;

import java.util.Locale;

public final class Logger {

    private Logger() {
    }

    /**
     * Logs the message, formatted with args, and the throwable as an error under tag.
     */
    public static void error(String tag, Throwable throwable, String message, Object... args) {
        Log.e(tag, String.format(Locale.US, message, args), throwable);
    }
}

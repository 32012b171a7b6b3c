package logging;

import android.util.Log;

/**
 * Writes the protection client's messages to the Android log.
 */
public final class Logger {
    private static final String TAG = "Protection";

    private Logger() {
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }
}

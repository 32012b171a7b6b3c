// Stand-in for the log helper of the OneTrust CMP SDK (com.onetrust.cmp:native-sdk), which no
// registry serves. Writes to the Android log at the priority the caller names.
package com.onetrust.otpublishers.headless.Internal.Log;

import android.util.Log;

public final class OTLogger {

    private OTLogger() {
    }

    /**
     * Logs message under tag at an android.util.Log priority (3 debug, 4 info, 6 error ...).
     */
    public static void log(int priority, String tag, String message) {
        Log.println(priority, tag, String.valueOf(message));
    }
}

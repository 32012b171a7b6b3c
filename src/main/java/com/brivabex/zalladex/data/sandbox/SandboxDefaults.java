/*
 * Holds private constants: a 2560 by 1440 screen, browser colour depth 24, the JSON media type for
 * content type and accept, and HTTP status 422.
 */
package com.brivabex.zalladex.data.sandbox;

import androidx.annotation.NonNull;

public final class SandboxDefaults {

    private final static int SCREEN_WIDTH = 2560;
    private final static int SCREEN_HEIGHT = 1440;
    private final static int BROWSER_COLOR_DEPTH = 24;

    @NonNull
    private final static String CONTENT_TYPE = "application/json";

    @NonNull
    private final static String ACCEPT = "application/json";

    private final static int HTTP_UNPROCESSABLE = 422;
}

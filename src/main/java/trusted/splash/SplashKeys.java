package trusted.splash;

/** Contains splash screen parameter keys. */
public final class SplashKeys {
    /** The key used for the splash screen version. */
    public static final String VERSION_KEY =
            "androidx.browser.trusted.KEY_SPLASH_SCREEN_VERSION";

    /** The key used to specify the splash image background color. */
    public static final String BACKGROUND_COLOR_KEY =
            "androidx.browser.trusted.trusted.KEY_SPLASH_SCREEN_BACKGROUND_COLOR";

    /** The key used to specify the scale type of the splash image. */
    public static final String SCALE_TYPE_KEY =
            "androidx.browser.trusted.KEY_SPLASH_SCREEN_SCALE_TYPE";

    /** The key used to specify the transformation matrix of the splash image. */
    public static final String TRANSFORMATION_MATRIX_KEY =
            "androidx.browser.trusted.KEY_SPLASH_SCREEN_TRANSFORMATION_MATRIX";

    /** The key used to specify the fade out duration for the splash screen. */
    public static final String FADE_OUT_DURATION_KEY =
            "androidx.browser.trusted.KEY_SPLASH_SCREEN_FADE_OUT_DURATION";

    /**
     * Holds constants only. The private constructor stops instantiation, so the keys are reached
     * through the static fields alone.
     */
    private SplashKeys() { }
}

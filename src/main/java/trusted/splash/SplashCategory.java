package trusted.splash;

/** Contains category names.*/
public final class SplashCategory {
    /** Intent category for trusted web activity splash screen support. */
    public static final String CATEGORY_SPLASH_SCREENS =
            "androidx.browser.trusted.category.TrustedWebActivitySplashScreensV1";

    /**
     * Holds a single constant. The private constructor prevents instances.
     */
    private SplashCategory() { }
}

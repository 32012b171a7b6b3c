package com.ixtabex;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.LruCache;

import androidx.annotation.NonNull;
import androidx.multidex.MultiDexApplication;

import com.ixtabex.core.utils.analytics.AnalyticsTracker;

/**
 * The application: holds the process-wide context, the in-memory caches and the analytics
 * tracker, reads the configuration at start, and tells whether this run is the first after an
 * install or an upgrade.
 *
 * <p>Written in part 1 because core utilities need its static accessors; the DI start (extending
 * {@link BaseHiltApplication} once DaggerIxtaBexComponent exists) is the lead's step.
 */
public class IxtaBexApplication extends MultiDexApplication {

    /** How this run relates to the previous one, read once per process from the stored version. */
    public enum InstallState {
        /** First run after a fresh install. */
        INSTALLED,
        /** First run after the version changed. */
        UPGRADED,
        /** Same version as the previous run. */
        UNCHANGED
    }

    private static final String PREFS = "ixtabex_app_state";
    private static final String KEY_VERSION = "last_version_code";
    private static final String KEY_FLAGGED = "install_state_flagged";
    // Bitmaps are counted by their byte size, so the cache holds at most an eighth of the heap.
    private static final int BITMAP_CACHE_BYTES = (int) Math.min(Integer.MAX_VALUE, Runtime.getRuntime().maxMemory() / 8);
    private static final int OBJECT_CACHE_ENTRIES = 64;

    private static IxtaBexApplication instance;
    private static final LruCache<String, Object> cache = new LruCache<>(OBJECT_CACHE_ENTRIES);
    private static final LruCache<String, Bitmap> bitmapCache = new LruCache<String, Bitmap>(BITMAP_CACHE_BYTES) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    private AnalyticsTracker analytics;
    private InstallState installState;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        installState = readInstallState();
        // Hosts and feature toggles must be known before any screen or service asks for them.
        ConfigsProvider.initConfigs(this);
    }

    @NonNull
    public static IxtaBexApplication getInstance() {
        if (instance == null) {
            throw new IllegalStateException("IxtaBexApplication is not created yet");
        }
        return instance;
    }

    @NonNull
    public static Context getAppContext() {
        return getInstance().getApplicationContext();
    }

    @NonNull
    public static Context getContext() {
        return getAppContext();
    }

    @NonNull
    public static Resources getAppResources() {
        return getAppContext().getResources();
    }

    @NonNull
    public static ContentResolver getAppContentResolver() {
        return getAppContext().getContentResolver();
    }

    /** Memory cache of decoded images (QR codes, destination pictures), keyed by their source. */
    @NonNull
    public static LruCache<String, Bitmap> getPicasso() {
        return bitmapCache;
    }

    /** Small process-wide cache for values kept between screens, e.g. shown-once flags. */
    @NonNull
    public static LruCache<String, Object> getCache() {
        return cache;
    }

    @NonNull
    public synchronized AnalyticsTracker getAnalytics() {
        if (analytics == null) {
            analytics = AnalyticsTracker.create(this);
        }
        return analytics;
    }

    @NonNull
    public AnalyticsTracker getAnalyticsHelper() {
        return getAnalytics();
    }

    @NonNull
    public InstallState getInstallState() {
        if (installState == null) {
            installState = readInstallState();
        }
        return installState;
    }

    /** Whether the install state of this version was already acted on (e.g. reported once). */
    public boolean isFlagged() {
        return prefs().getBoolean(KEY_FLAGGED, false);
    }

    public void markFlagged() {
        prefs().edit().putBoolean(KEY_FLAGGED, true).apply();
    }

    private SharedPreferences prefs() {
        return getSharedPreferences(PREFS, MODE_PRIVATE);
    }

    /**
     * Compares the current version code with the one stored by the previous run and stores the
     * current one; a new version clears the flag so the new state is acted on once.
     */
    private InstallState readInstallState() {
        SharedPreferences prefs = prefs();
        long current = currentVersionCode();
        long previous = prefs.getLong(KEY_VERSION, -1L);
        InstallState state;
        if (previous < 0) {
            state = InstallState.INSTALLED;
        } else if (previous != current) {
            state = InstallState.UPGRADED;
        } else {
            state = InstallState.UNCHANGED;
        }
        if (state != InstallState.UNCHANGED) {
            prefs.edit().putLong(KEY_VERSION, current).putBoolean(KEY_FLAGGED, false).apply();
        }
        return state;
    }

    private long currentVersionCode() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            return info.getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return 0L;
        }
    }
}

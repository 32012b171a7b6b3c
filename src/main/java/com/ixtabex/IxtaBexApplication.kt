package com.ixtabex

import android.content.ContentResolver
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Bitmap
import android.util.Log
import android.util.LruCache
import com.ixtabex.core.network.base.InternetActionManager
import com.ixtabex.core.utils.analytics.AnalyticsTracker
import com.ixtabex.home.utils.onetrust.OneTrustManager
import com.ixtabex.threeds.ThreeDsInitCallback
import com.ixtabex.threeds.ThreeDsInitializer
import com.ixtabex.threeds.UiCustomizationFactory
import com.ixtabex.threeds.utils.ThreeDsConfigFactory
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import java.util.Locale

/**
 * The application: holds the process-wide context, the in-memory caches and the analytics
 * tracker, reads the configuration at start, and tells whether this run is the first after an
 * install or an upgrade.
 *
 * Java callers use `getAppContext()`, Kotlin callers both that and `appContext`. Its base
 * [BaseHiltApplication] builds the Hilt singleton component and injects it before [onCreate] runs.
 */
open class IxtaBexApplication : BaseHiltApplication() {

    /** How this run relates to the previous one, read once per process from the stored version. */
    enum class InstallState {
        /** First run after a fresh install. */
        INSTALLED,

        /** First run after the version changed. */
        UPGRADED,

        /** Same version as the previous run. */
        UNCHANGED
    }

    private var analyticsTracker: AnalyticsTracker? = null
    private var installStateValue: InstallState? = null

    override fun onCreate() {
        super.onCreate()
        current = this
        installStateValue = readInstallState()
        // Hosts and feature toggles must be known before any screen or service asks for them.
        ConfigsProvider.initConfigs(this)
        // The screens and MainActivity read the connectivity manager with getExisting(); it follows the
        // device's connectivity from the start, so a connected device reads as online.
        InternetActionManager.getOrCreate(this).run {
            setForceCheck(true)
            refreshConnectionState()
        }
        // The consent SDK, which MainActivity starts when the splash ends (its banner) and the drawer's
        // Privacy settings opens; OneTrustManager needs it before any other member is used.
        OneTrustManager.otPublishersHeadlessSDK = OTPublishersHeadlessSDK(this)
        OneTrustManager.oneTrustEnabled = true
        // The 3-D Secure SDK must be ready before a payment screen asks it for a transaction.
        ThreeDsInitializer(
            UiCustomizationFactory.createUiCustomization(resources),
            ThreeDsConfigFactory.buildConfig(),
            Locale.getDefault().toString()
        ).initialize(this, object : ThreeDsInitCallback {
            override fun onSuccess() {
                Log.d(TAG, "3DS SDK initialized")
            }

            override fun onFailure(e: Exception) {
                Log.w(TAG, "3DS SDK not initialized", e)
            }
        })
    }

    @Synchronized
    fun getAnalytics(): AnalyticsTracker =
        analyticsTracker ?: AnalyticsTracker.create(this).also { analyticsTracker = it }

    fun getAnalyticsHelper(): AnalyticsTracker = getAnalytics()

    fun getInstallState(): InstallState =
        installStateValue ?: readInstallState().also { installStateValue = it }

    /** Whether the install state of this version was already acted on (e.g. reported once). */
    fun isFlagged(): Boolean = prefs().getBoolean(KEY_FLAGGED, false)

    fun markFlagged() {
        prefs().edit().putBoolean(KEY_FLAGGED, true).apply()
    }

    private fun prefs(): SharedPreferences = getSharedPreferences(PREFS, MODE_PRIVATE)

    /**
     * Compares the current version code with the one stored by the previous run and stores the
     * current one; a new version clears the flag so the new state is acted on once.
     */
    private fun readInstallState(): InstallState {
        val prefs = prefs()
        val currentCode = currentVersionCode()
        val previous = prefs.getLong(KEY_VERSION, -1L)
        val state = when {
            previous < 0 -> InstallState.INSTALLED
            previous != currentCode -> InstallState.UPGRADED
            else -> InstallState.UNCHANGED
        }
        if (state != InstallState.UNCHANGED) {
            prefs.edit().putLong(KEY_VERSION, currentCode).putBoolean(KEY_FLAGGED, false).apply()
        }
        return state
    }

    private fun currentVersionCode(): Long = try {
        packageManager.getPackageInfo(packageName, 0).longVersionCode
    } catch (e: Exception) {
        0L
    }

    companion object {
        private const val TAG = "IxtaBexApplication"
        private const val PREFS = "ixtabex_app_state"
        private const val KEY_VERSION = "last_version_code"
        private const val KEY_FLAGGED = "install_state_flagged"
        private const val OBJECT_CACHE_ENTRIES = 64

        private var current: IxtaBexApplication? = null

        private val objectCache = LruCache<String, Any>(OBJECT_CACHE_ENTRIES)

        // Bitmaps are counted by their byte size, so the cache holds at most an eighth of the heap.
        private val bitmapCache = object : LruCache<String, Bitmap>(
            minOf(Int.MAX_VALUE.toLong(), Runtime.getRuntime().maxMemory() / 8).toInt()
        ) {
            override fun sizeOf(key: String, value: Bitmap): Int = value.byteCount
        }

        @JvmStatic
        fun getInstance(): IxtaBexApplication =
            current ?: throw IllegalStateException("IxtaBexApplication is not created yet")

        @JvmStatic
        fun getAppContext(): Context = getInstance().applicationContext

        /** Same as [getAppContext], for Kotlin callers that read it as a property. */
        val appContext: Context
            @JvmName("appContextProperty") get() = getAppContext()

        @JvmStatic
        fun getContext(): Context = getAppContext()

        @JvmStatic
        fun getAppResources(): Resources = getAppContext().resources

        val appResources: Resources
            @JvmName("appResourcesProperty") get() = getAppResources()

        @JvmStatic
        fun getAppContentResolver(): ContentResolver = getAppContext().contentResolver

        /** Memory cache of decoded images (QR codes, destination pictures), keyed by their source. */
        @JvmStatic
        fun getPicasso(): LruCache<String, Bitmap> = bitmapCache

        /** Small process-wide cache for values kept between screens, e.g. shown-once flags. */
        @JvmStatic
        fun getCache(): LruCache<String, Any> = objectCache
    }
}

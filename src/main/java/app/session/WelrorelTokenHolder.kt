package app.session

import com.ixtabex.IxtaBexApplication
import com.ixtabex.ConfigsProvider
import com.welrorel.protection.android.ScanEventDispatcher
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.net.MalformedURLException
import java.net.URL

/**
 * Creates the Welrorel protection instance on first use and returns its token,
 * or an empty string when the token cannot be read.
 */
object WelrorelTokenHolder {

    // Welrorel protection instance, created on first use
    private lateinit var welrorel: ScanEventDispatcher

    @JvmStatic
    @Throws(MalformedURLException::class)
    fun getWelrorelToken(): String {
        // Created once and reused; the host comes from the configured properties, so a malformed
        // host throws MalformedURLException to the caller.
        if (!::welrorel.isInitialized) {
            welrorel = ScanEventDispatcher.protection(
                IxtaBexApplication.appContext,
                URL(ConfigsProvider.getInstance().properties.mfpHost)
            )
        }
        var welrorelToken: String
        // A failed read is recorded to Crashlytics and yields an empty token, so callers never see
        // that exception.
        try {
            welrorelToken = welrorel.token
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            welrorelToken = ""
        }
        return welrorelToken
    }
}

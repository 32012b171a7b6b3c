package installcheck

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import java.util.Locale

/**
 * Device facts the checkout needs: whether the retail payment app is installed, and the locale the
 * app's resources are shown in.
 */
object AppInstallChecker {
    /** Package of the retail app that confirms payments. */
    const val RETAIL_APP_PACKAGE = "com.brivabex.revolut"

    @JvmStatic
    fun isInstalled(packageManager: PackageManager): Boolean =
        try {
            packageManager.getPackageInfo(RETAIL_APP_PACKAGE, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }

    /** The first locale of the context's configuration, so a per-app language wins over the system one. */
    @JvmStatic
    fun getLocale(context: Context): Locale {
        val configuration = context.resources.configuration
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) configuration.locales[0] else @Suppress("DEPRECATION") configuration.locale
    }
}

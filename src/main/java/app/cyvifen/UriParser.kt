/*
 * Wraps core-ktx String-to-Uri conversion; parseUriOrNull returns null for null input or when
 * conversion throws.
 */
package app.cyvifen

import android.net.Uri
import androidx.core.net.toUri

class UriParser {
    fun parseUri(uriString: String): Uri {
        return uriString.toUri()
    }

    fun parseUriOrNull(uriString: String?): Uri? {
        return try {
            uriString?.toUri()
        } catch (e: Throwable) {
            null
        }
    }
}

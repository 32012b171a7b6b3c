/*
 * Manages one named preferences file. It can create the file as EncryptedSharedPreferences, with
 * AES-256 SIV for keys and AES-256 GCM for values. It can also clear the file's entries or delete
 * its XML file.
 */
package app.session

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.ixtabex.core.utils.LogUtils2
import java.io.File
import java.io.IOException
import java.security.GeneralSecurityException

private const val PREFS_NAME = "ixtabex_secured_shared_prefs"

// Only clears data, does not delete the file on disk.
internal fun Context.clearSecurePrefs() {
    // Opened as plain preferences; clearing needs no key, so encrypted entries are removed too.
    getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit {
        clear()
    }
}

// Completely removes the "ixtabex_secured_shared_prefs.xml" file.
internal fun Context.deleteSecurePrefsFile() {
    try {
        // The parent of filesDir is the app data directory, which holds shared_prefs. The boolean
        // result of delete is ignored, so a missing file passes silently.
        val file = File("${filesDir.parent}/shared_prefs/$PREFS_NAME.xml")
        file.delete()
    } catch (e: SecurityException) {
        LogUtils2.logException(e)
    }
}

@Throws(IOException::class, GeneralSecurityException::class)
fun Context.createSecurePrefs(masterKey: MasterKey): SharedPreferences {
    return EncryptedSharedPreferences.create(
        this,
        PREFS_NAME,
        masterKey,
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
    )
}

/*
 * Implements ResourceProvider by reading string resources from the supplied Resources.
 */
package app.format

import android.content.res.Resources
import androidx.annotation.StringRes

class ResourceStringProvider(
    private val res: Resources
) : ResourceProvider {

    override fun getString(@StringRes id: Int): String = res.getString(id)
}

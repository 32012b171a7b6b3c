package app.format

import androidx.annotation.StringRes

/**
 * Text of string resources for classes that hold no Context, such as view models.
 */
interface ResourceProvider {
    fun getString(@StringRes id: Int): String
}

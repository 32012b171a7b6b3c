package intents

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

/**
 * Chainable Intent setters for navigation commands.
 */
fun Intent.withFlags(flags: Int): Intent = addFlags(flags)

fun Intent.withPackage(packageName: String): Intent = setPackage(packageName)

/** A null value adds nothing. */
fun Intent.withExtra(key: String, value: Parcelable?): Intent = if (value == null) this else putExtra(key, value)

/**
 * Adds each value under its key by its type; null values and types an Intent cannot hold are
 * left out.
 */
fun Intent.withExtras(extras: Map<String, Any?>?): Intent {
    extras?.forEach { (key, value) ->
        when (value) {
            is String -> putExtra(key, value)
            is Int -> putExtra(key, value)
            is Long -> putExtra(key, value)
            is Boolean -> putExtra(key, value)
            is Double -> putExtra(key, value)
            is Float -> putExtra(key, value)
            is Bundle -> putExtra(key, value)
            is Parcelable -> putExtra(key, value)
            is Serializable -> putExtra(key, value)
        }
    }
    return this
}

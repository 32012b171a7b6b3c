package strings

import android.content.Context
import android.content.res.Resources

/**
 * The string resource named by a dotted key ("a.b" is the resource a_b), in the context's locale.
 * A key without a resource throws Resources.NotFoundException.
 */
fun localizedString(context: Context, key: String): String {
    val id = context.resources.getIdentifier(key.replace('.', '_'), "string", context.packageName)
    if (id == 0) throw Resources.NotFoundException(key)
    return context.getString(id)
}

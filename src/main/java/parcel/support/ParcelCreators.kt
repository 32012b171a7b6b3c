/*
 * Reads the static CREATOR field of a reified Parcelable type by reflection. Throws
 * IllegalArgumentException when its value is not a Parcelable.Creator.
 */
package parcel.support

import android.os.Parcelable

@Suppress("UNCHECKED_CAST")
inline fun <reified T : Parcelable> findCreator(): Parcelable.Creator<T> {
    val field = T::class.java.getDeclaredField("CREATOR")
    return field.get(null) as? Parcelable.Creator<T>
            ?: throw IllegalArgumentException("Could not access CREATOR field in class ${T::class.qualifiedName}")
}

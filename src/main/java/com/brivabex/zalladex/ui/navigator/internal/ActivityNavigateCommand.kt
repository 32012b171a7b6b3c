/*
 * Represents a request to open an activity destination as a Parcelable, together with a named
 * optional config Parcelable, optional extras, an optional request code and intent-style integer
 * flags. writeToParcel writes the fields in one fixed order, and CREATOR.createFromParcel reads
 * them back in that same order. The nullable extras and request code are each preceded by an int
 * presence marker. Any change to one side must be mirrored on the other.
 */
package com.brivabex.zalladex.ui.navigator.internal

import android.os.Parcel
import android.os.Parcelable

@parcel.support.Keep
internal data class ActivityNavigateCommand(
    val destination: NavigationDestination,
    val configName: String = CONFIG_KEY,
    val config: Parcelable? = null,
    val extras: Map<String, Any?>? = mapOf(),
    val requestCode: Int? = null,
    val flags: Int = 0
) : NavigationCommand() {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(destination, flags)
        dest.writeString(configName)
        dest.writeParcelable(config, flags)
        // Nullable values are prefixed with a presence marker (0 = null, 1 = present)
        val extras = extras
        if (extras == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The entry count goes first so the reader knows how many key/value pairs follow; for
            // example, two extras are written as 1, 2, key, value, key, value.
            dest.writeInt(extras.size)
            for (p in extras) {
                dest.writeString(p.key)
                // writeValue accepts only types that Parcel can marshal, so an unsupported extra
                // value fails here at write time.
                dest.writeValue(p.value)
            }
        }
        val requestCode = requestCode
        if (requestCode == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(requestCode)
        }
        // The property is qualified with this because the flags parameter shadows it; that
        // parameter holds the write flags passed on to the nested parcelables.
        dest.writeInt(this.flags)

    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ActivityNavigateCommand> {
            override fun newArray(size: Int) = arrayOfNulls<ActivityNavigateCommand>(size)
            override fun createFromParcel(source: Parcel): ActivityNavigateCommand {
                // This class's loader is used to rebuild the nested destination, the config and
                // the extra values.
                val classLoader = ActivityNavigateCommand::class.java.classLoader
                return ActivityNavigateCommand(
                    destination = source.readParcelable(classLoader)!!,
                    configName = source.readString()!!,
                    config = source.readParcelable(classLoader),
                    extras = if (source.readInt() == 0) null else mutableMapOf<String, Any?>()
                        .apply {
                            // Kotlin evaluates named arguments in the order they are written, so
                            // these reads consume the parcel in the same order writeToParcel
                            // produced it.
                            repeat(source.readInt()) {
                                val key = source.readString()!!
                                val value = source.readValue(classLoader)
                                this[key] = value
                            }
                        },
                    requestCode = if (source.readInt() == 0) null else source.readInt(),
                    flags = source.readInt()
                )
            }
        }
    }
}

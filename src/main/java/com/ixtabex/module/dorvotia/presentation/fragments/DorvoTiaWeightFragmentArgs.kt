/*
 * Holds the one required selectedBag argument for the weight screen and converts it to and from
 * the two navigation containers, a Bundle and a SavedStateHandle. On writing, the code checks
 * whether the DorvoTiaBag class implements Parcelable, then Serializable, and stores the bag the
 * matching way under the key "selectedBag". On reading, the key must be present and map to a
 * non-null value, or an IllegalArgumentException is thrown. If the bag type implements neither
 * interface, every method in both directions throws UnsupportedOperationException, and the check
 * runs on each call rather than once.
 */
package com.ixtabex.module.dorvotia.presentation.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.ixtabex.module.dorvotia.presentation.models.DorvoTiaBag
import java.io.Serializable
import kotlin.jvm.JvmStatic

@StabilityInferred(parameters = 0)
data class DorvoTiaWeightFragmentArgs(
    val selectedBag: DorvoTiaBag
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a bag type that implements both is always
        // written as a Parcelable.
        if (Parcelable::class.java.isAssignableFrom(DorvoTiaBag::class.java)) {
            result.putParcelable("selectedBag", this.selectedBag as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DorvoTiaBag::class.java)) {
            result.putSerializable("selectedBag", this.selectedBag as Serializable)
        } else {
            // The test looks at the class, not the instance, so for DorvoTiaBag this branch runs
            // on every call or on none.
            throw UnsupportedOperationException(DorvoTiaBag::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(DorvoTiaBag::class.java)) {
            // The value goes under the same key as in the Bundle form, so fromSavedStateHandle
            // reads it back unchanged.
            result["selectedBag"] = this.selectedBag as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(DorvoTiaBag::class.java)) {
            result["selectedBag"] = this.selectedBag as Serializable
        } else {
            throw UnsupportedOperationException(DorvoTiaBag::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DorvoTiaWeightFragmentArgs {
            // The class loader is set before reading so that a custom Parcelable bag can be found
            // and unparcelled from this class's loader.
            bundle.classLoader = DorvoTiaWeightFragmentArgs::class.java.classLoader
            val __selectedBag : DorvoTiaBag?
            if (bundle.containsKey("selectedBag")) {
                if (Parcelable::class.java.isAssignableFrom(DorvoTiaBag::class.java) ||
                    Serializable::class.java.isAssignableFrom(DorvoTiaBag::class.java)) {
                    // The stored value is cast straight to the bag type, so a value of another
                    // type under this key throws ClassCastException here.
                    __selectedBag = bundle.get("selectedBag") as DorvoTiaBag?
                } else {
                    throw UnsupportedOperationException(DorvoTiaBag::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key is not enough: a key mapped to null is also rejected, because
                // selectedBag cannot be null.
                if (__selectedBag == null) {
                    throw IllegalArgumentException("Argument \"selectedBag\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"selectedBag\" is missing and does not have an android:defaultValue")
            }
            return DorvoTiaWeightFragmentArgs(__selectedBag)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DorvoTiaWeightFragmentArgs {
            val __selectedBag : DorvoTiaBag?
            if (savedStateHandle.contains("selectedBag")) {
                if (Parcelable::class.java.isAssignableFrom(DorvoTiaBag::class.java) ||
                    Serializable::class.java.isAssignableFrom(DorvoTiaBag::class.java)) {
                    // Unlike fromBundle, no class loader is set here, and the stored object is
                    // returned typed as the bag.
                    __selectedBag = savedStateHandle.get<DorvoTiaBag?>("selectedBag")
                } else {
                    throw UnsupportedOperationException(DorvoTiaBag::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__selectedBag == null) {
                    throw IllegalArgumentException("Argument \"selectedBag\" is marked as non-null but was passed a null value")
                }
            } else {
                // A missing key has no fallback value, so the caller must always supply the bag.
                throw IllegalArgumentException("Required argument \"selectedBag\" is missing and does not have an android:defaultValue")
            }
            return DorvoTiaWeightFragmentArgs(__selectedBag)
        }
    }
}

/*
 * Carries the print screen's three required arguments, the chosen DorvoTiaBag, a Float weight and
 * a weight unit string, and converts them to and from a Bundle or a SavedStateHandle. Writers
 * store the bag first, as a Parcelable when DorvoTiaBag implements it and as a Serializable
 * otherwise, then the weight and the unit. Readers check the keys in that same order and stop at
 * the first failure. A missing key, or null in a non-null slot, throws IllegalArgumentException,
 * and an unsupported bag type throws UnsupportedOperationException.
 */
package com.ixtabex.module.dorvotia.presentation.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.ixtabex.module.dorvotia.presentation.models.DorvoTiaBag
import java.io.Serializable

@StabilityInferred(parameters = 0)
data class DorvoTiaPrintFragmentArgs(
    val selectedBag: DorvoTiaBag,

    val weight: Float,

    val weightUnit: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable wins over Serializable when DorvoTiaBag implements both, and the bag is
        // written first, so an unsupported type throws before the weight or the unit is stored.
        if (Parcelable::class.java.isAssignableFrom(DorvoTiaBag::class.java)) {
            result.putParcelable("selectedBag", this.selectedBag as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DorvoTiaBag::class.java)) {
            result.putSerializable("selectedBag", this.selectedBag as Serializable)
        } else {
            throw UnsupportedOperationException(DorvoTiaBag::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The weight goes in as a primitive float, and fromBundle reads it back with getFloat
        // under the same key.
        result.putFloat("weight", this.weight)
        result.putString("weightUnit", this.weightUnit)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(DorvoTiaBag::class.java)) {
            result.set("selectedBag", this.selectedBag as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DorvoTiaBag::class.java)) {
            result.set("selectedBag", this.selectedBag as Serializable)
        } else {
            throw UnsupportedOperationException(DorvoTiaBag::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The weight is boxed into a Float here, and fromSavedStateHandle rejects a null under
        // this key because the property is a non-null Float.
        result.set("weight", this.weight)
        result.set("weightUnit", this.weightUnit)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DorvoTiaPrintFragmentArgs {
            // The class loader is set first so the bundle can rebuild the app's own DorvoTiaBag
            // class when the bag is read below.
            bundle.classLoader = DorvoTiaPrintFragmentArgs::class.java.classLoader
            val __selectedBag : DorvoTiaBag?
            if (bundle.containsKey("selectedBag")) {
                if (Parcelable::class.java.isAssignableFrom(DorvoTiaBag::class.java) ||
                        Serializable::class.java.isAssignableFrom(DorvoTiaBag::class.java)) {
                    __selectedBag = bundle.get("selectedBag") as DorvoTiaBag?
                } else {
                    throw UnsupportedOperationException(DorvoTiaBag::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key with a null value still passes containsKey, so null is tested on its own;
                // for example, a bundle that maps selectedBag to null gives
                // IllegalArgumentException, not a null bag.
                if (__selectedBag == null) {
                    throw IllegalArgumentException("Argument \"selectedBag\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"selectedBag\" is missing and does not have an android:defaultValue")
            }
            val __weight : Float
            // No null test follows, since getFloat returns a primitive; if the key holds a value
            // that is not a float, Bundle returns its default of 0.0 instead of throwing, and the
            // weight becomes 0.0.
            if (bundle.containsKey("weight")) {
                __weight = bundle.getFloat("weight")
            } else {
                throw IllegalArgumentException("Required argument \"weight\" is missing and does not have an android:defaultValue")
            }
            val __weightUnit : String?
            if (bundle.containsKey("weightUnit")) {
                __weightUnit = bundle.getString("weightUnit")
                if (__weightUnit == null) {
                    throw IllegalArgumentException("Argument \"weightUnit\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"weightUnit\" is missing and does not have an android:defaultValue")
            }
            return DorvoTiaPrintFragmentArgs(__selectedBag, __weight, __weightUnit)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                DorvoTiaPrintFragmentArgs {
            val __selectedBag : DorvoTiaBag?
            if (savedStateHandle.contains("selectedBag")) {
                if (Parcelable::class.java.isAssignableFrom(DorvoTiaBag::class.java) ||
                        Serializable::class.java.isAssignableFrom(DorvoTiaBag::class.java)) {
                    __selectedBag = savedStateHandle["selectedBag"]
                } else {
                    throw UnsupportedOperationException(DorvoTiaBag::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__selectedBag == null) {
                    throw IllegalArgumentException("Argument \"selectedBag\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"selectedBag\" is missing and does not have an android:defaultValue")
            }
            val __weight : Float?
            if (savedStateHandle.contains("weight")) {
                // Unlike the Bundle path, the weight is read as a nullable Float, so a stored null
                // is caught by the next check and reported as a float that cannot be null.
                __weight = savedStateHandle["weight"]
                if (__weight == null) {
                    throw IllegalArgumentException("Argument \"weight\" of type float does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"weight\" is missing and does not have an android:defaultValue")
            }
            val __weightUnit : String?
            if (savedStateHandle.contains("weightUnit")) {
                __weightUnit = savedStateHandle["weightUnit"]
                if (__weightUnit == null) {
                    throw IllegalArgumentException("Argument \"weightUnit\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"weightUnit\" is missing and does not have an android:defaultValue")
            }
            return DorvoTiaPrintFragmentArgs(__selectedBag, __weight, __weightUnit)
        }
    }
}

/*
 * Carries the connect screen's two required arguments, a kiosk id string and a DorvoTiaBag, and
 * converts them to and from a Bundle or a SavedStateHandle. The writer and reader of each form use
 * the same keys, "kioskid" and "selectedBag", so a round trip gives back an equal object. The bag
 * is stored as a Parcelable when DorvoTiaBag implements Parcelable, otherwise as a Serializable,
 * and any other type throws UnsupportedOperationException. Both readers throw
 * IllegalArgumentException when either key is absent or holds null.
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
data class DorvoTiaConnectFragmentArgs(
    val kioskid: String,

    val selectedBag: DorvoTiaBag
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("kioskid", this.kioskid)
        // Parcelable is checked first, so a type that implements both interfaces is written as a
        // Parcelable; toSavedStateHandle uses the same order, so both forms store the bag the same
        // way.
        if (Parcelable::class.java.isAssignableFrom(DorvoTiaBag::class.java)) {
            result.putParcelable("selectedBag", this.selectedBag as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DorvoTiaBag::class.java)) {
            result.putSerializable("selectedBag", this.selectedBag as Serializable)
        } else {
            throw UnsupportedOperationException(DorvoTiaBag::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("kioskid", this.kioskid)
        if (Parcelable::class.java.isAssignableFrom(DorvoTiaBag::class.java)) {
            result.set("selectedBag", this.selectedBag as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DorvoTiaBag::class.java)) {
            result.set("selectedBag", this.selectedBag as Serializable)
        } else {
            throw UnsupportedOperationException(DorvoTiaBag::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DorvoTiaConnectFragmentArgs {
            // The class loader is set before any value is read, so the bundle can rebuild a custom
            // Parcelable or Serializable class from the app when selectedBag is fetched below.
            bundle.classLoader = DorvoTiaConnectFragmentArgs::class.java.classLoader
            val __kioskid : String?
            if (bundle.containsKey("kioskid")) {
                __kioskid = bundle.getString("kioskid")
                // containsKey alone is not enough, because a key can be present with a null value,
                // and the non-null kioskid property cannot take null.
                if (__kioskid == null) {
                    throw IllegalArgumentException("Argument \"kioskid\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"kioskid\" is missing and does not have an android:defaultValue")
            }
            val __selectedBag : DorvoTiaBag?
            if (bundle.containsKey("selectedBag")) {
                if (Parcelable::class.java.isAssignableFrom(DorvoTiaBag::class.java) ||
                        Serializable::class.java.isAssignableFrom(DorvoTiaBag::class.java)) {
                    // The stored value is cast straight to DorvoTiaBag?, so a value of some other
                    // type under this key fails with ClassCastException rather than
                    // IllegalArgumentException.
                    __selectedBag = bundle.get("selectedBag") as DorvoTiaBag?
                } else {
                    throw UnsupportedOperationException(DorvoTiaBag::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__selectedBag == null) {
                    throw IllegalArgumentException("Argument \"selectedBag\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"selectedBag\" is missing and does not have an android:defaultValue")
            }
            return DorvoTiaConnectFragmentArgs(__kioskid, __selectedBag)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DorvoTiaConnectFragmentArgs {
            val __kioskid : String?
            if (savedStateHandle.contains("kioskid")) {
                // The presence and null checks match fromBundle and run in the same order, so both
                // readers reject the same inputs with the same exception types.
                __kioskid = savedStateHandle["kioskid"]
                if (__kioskid == null) {
                    throw IllegalArgumentException("Argument \"kioskid\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"kioskid\" is missing and does not have an android:defaultValue")
            }
            val __selectedBag : DorvoTiaBag?
            if (savedStateHandle.contains("selectedBag")) {
                if (Parcelable::class.java.isAssignableFrom(DorvoTiaBag::class.java) ||
                        Serializable::class.java.isAssignableFrom(DorvoTiaBag::class.java)) {
                    // The type check runs before the value is read, so an unsupported DorvoTiaBag
                    // throws UnsupportedOperationException whenever the key exists, even if it
                    // holds a valid value.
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
            return DorvoTiaConnectFragmentArgs(__kioskid, __selectedBag)
        }
    }
}

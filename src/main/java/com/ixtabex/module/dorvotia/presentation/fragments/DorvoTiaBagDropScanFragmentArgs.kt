/*
 * Carries a single belt identifier to the bag-drop scan screen under the key "beltId" and converts
 * it to and from a Bundle or SavedStateHandle. Readers throw IllegalArgumentException when the key
 * is absent or holds null, with a different message for each case.
 */
package com.ixtabex.module.dorvotia.presentation.fragments

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

@StabilityInferred(parameters = 0)
data class DorvoTiaBagDropScanFragmentArgs(
  val beltId: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("beltId", this.beltId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("beltId", this.beltId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DorvoTiaBagDropScanFragmentArgs {
            // The class loader is set before getString, so the bundle unparcels with this class's
            // loader.
            bundle.setClassLoader(DorvoTiaBagDropScanFragmentArgs::class.java.classLoader)
            val __beltId: String?
            if (bundle.containsKey("beltId")) {
                __beltId = bundle.getString("beltId")
                if (__beltId == null) {
                    throw IllegalArgumentException("Argument \"beltId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"beltId\" is missing and does not have an android:defaultValue")
            }
            return DorvoTiaBagDropScanFragmentArgs(__beltId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DorvoTiaBagDropScanFragmentArgs {
            // Applies the same checks as fromBundle but reads from the handle, with no
            // class-loader step.
            val __beltId: String?
            if (savedStateHandle.contains("beltId")) {
                __beltId = savedStateHandle["beltId"]
                if (__beltId == null) {
                    throw IllegalArgumentException("Argument \"beltId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"beltId\" is missing and does not have an android:defaultValue")
            }
            // After the null check, the smart cast makes this value a non-null String.
            return DorvoTiaBagDropScanFragmentArgs(__beltId)
        }
    }
}

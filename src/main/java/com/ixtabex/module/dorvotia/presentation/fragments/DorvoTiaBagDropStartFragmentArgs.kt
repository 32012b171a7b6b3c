/*
 * Carries a belt identifier to the bag-drop start screen and converts it to and from a Bundle or
 * SavedStateHandle. The key here is "beltid" in lower case, unlike the "beltId" key the scan and
 * finish args use. A caller must write this exact spelling, or fromBundle throws the
 * missing-argument error.
 */
package com.ixtabex.module.dorvotia.presentation.fragments

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

@StabilityInferred(parameters = 0)
data class DorvoTiaBagDropStartFragmentArgs(
  val beltid: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("beltid", this.beltid)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("beltid", this.beltid)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DorvoTiaBagDropStartFragmentArgs {
            // The Bundle's class loader is set to this class's loader before any value is read.
            bundle.setClassLoader(DorvoTiaBagDropStartFragmentArgs::class.java.classLoader)
            val __beltid: String?
            if (bundle.containsKey("beltid")) {
                __beltid = bundle.getString("beltid")
                if (__beltid == null) {
                    throw IllegalArgumentException("Argument \"beltid\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"beltid\" is missing and does not have an android:defaultValue")
            }
            return DorvoTiaBagDropStartFragmentArgs(__beltid)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DorvoTiaBagDropStartFragmentArgs {
            // Applies the same order of checks as fromBundle, with no class-loader step.
            val __beltid: String?
            if (savedStateHandle.contains("beltid")) {
                __beltid = savedStateHandle["beltid"]
                if (__beltid == null) {
                    throw IllegalArgumentException("Argument \"beltid\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"beltid\" is missing and does not have an android:defaultValue")
            }
            return DorvoTiaBagDropStartFragmentArgs(__beltid)
        }
    }
}

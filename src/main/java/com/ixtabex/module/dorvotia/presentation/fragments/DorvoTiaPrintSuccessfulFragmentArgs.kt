/*
 * Carries the serialNumber argument for the finish screen between a Bundle or SavedStateHandle and
 * a typed value. toBundle and fromBundle use the same key, as do toSavedStateHandle and
 * fromSavedStateHandle. Both readers throw IllegalArgumentException when the key is absent or
 * holds null, since no default value exists.
 */
package com.ixtabex.module.dorvotia.presentation.fragments

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DorvoTiaPrintSuccessfulFragmentArgs(
  val serialNumber: String
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("serialNumber", this.serialNumber)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("serialNumber", this.serialNumber)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): DorvoTiaPrintSuccessfulFragmentArgs {
      // Points the Bundle at this class's loader before any value is unparceled from it.
      bundle.setClassLoader(DorvoTiaPrintSuccessfulFragmentArgs::class.java.classLoader)
      val __serialNumber : String?
      if (bundle.containsKey("serialNumber")) {
        __serialNumber = bundle.getString("serialNumber")
        // A key stored with an explicit null still passes containsKey, so only this second check
        // catches it.
        if (__serialNumber == null) {
          throw IllegalArgumentException("Argument \"serialNumber\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"serialNumber\" is missing and does not have an android:defaultValue")
      }
      return DorvoTiaPrintSuccessfulFragmentArgs(__serialNumber)
    }


    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        DorvoTiaPrintSuccessfulFragmentArgs {
      val __serialNumber : String?
      if (savedStateHandle.contains("serialNumber")) {
        __serialNumber = savedStateHandle["serialNumber"]
        if (__serialNumber == null) {
          throw IllegalArgumentException("Argument \"serialNumber\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"serialNumber\" is missing and does not have an android:defaultValue")
      }
      return DorvoTiaPrintSuccessfulFragmentArgs(__serialNumber)
    }
  }
}

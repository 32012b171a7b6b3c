/*
 * Converts the kioskid argument for the select screen to and from a Bundle or SavedStateHandle,
 * with all four methods using the same key. The two readers accept only a present, non-null
 * String. Otherwise they throw IllegalArgumentException, with one message for a missing key and
 * another for a null value. As a result, a constructed instance always holds a non-null kioskid.
 */
package com.ixtabex.module.dorvotia.presentation.fragments

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DorvoTiaSelectFragmentArgs(
  val kioskid: String
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("kioskid", this.kioskid)
    return result
  }

  /**
   * Returns a new handle that holds just this one entry.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("kioskid", this.kioskid)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): DorvoTiaSelectFragmentArgs {
      bundle.setClassLoader(DorvoTiaSelectFragmentArgs::class.java.classLoader)
      val __kioskid : String?
      if (bundle.containsKey("kioskid")) {
        __kioskid = bundle.getString("kioskid")
        if (__kioskid == null) {
          throw IllegalArgumentException("Argument \"kioskid\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"kioskid\" is missing and does not have an android:defaultValue")
      }
      return DorvoTiaSelectFragmentArgs(__kioskid)
    }


    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DorvoTiaSelectFragmentArgs {
      val __kioskid : String?
      if (savedStateHandle.contains("kioskid")) {
        __kioskid = savedStateHandle["kioskid"]
        if (__kioskid == null) {
          throw IllegalArgumentException("Argument \"kioskid\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"kioskid\" is missing and does not have an android:defaultValue")
      }
      return DorvoTiaSelectFragmentArgs(__kioskid)
    }
  }
}

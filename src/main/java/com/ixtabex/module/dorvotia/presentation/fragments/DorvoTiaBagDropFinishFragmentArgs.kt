/*
 * Carries the belt and bag serial number to the bag-drop finish screen and converts them to and
 * from a Bundle or SavedStateHandle. Writers and readers share the string keys "beltId" and
 * "bagSerialNumber", so a value written by toBundle or toSavedStateHandle reads back unchanged
 * through the matching from method. Both readers reject a missing key or a null value with
 * IllegalArgumentException rather than falling back to a default.
 */
package com.ixtabex.module.dorvotia.presentation.fragments

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

@StabilityInferred(parameters = 0)
data class DorvoTiaBagDropFinishFragmentArgs(
  val beltId: String,
  val bagSerialNumber: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("beltId", this.beltId)
    result.putString("bagSerialNumber", this.bagSerialNumber)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("beltId", this.beltId)
    result.set("bagSerialNumber", this.bagSerialNumber)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DorvoTiaBagDropFinishFragmentArgs {
      // Sets the class loader on the bundle before reading, so any values are unparcelled with
      // this class's loader.
      bundle.setClassLoader(DorvoTiaBagDropFinishFragmentArgs::class.java.classLoader)
      // There are two distinct failures: an absent key throws one message, and a key holding null
      // throws another. For example, a bundle with only bagSerialNumber fails on beltId before the
      // serial is ever read.
      val __beltId : String?
      if (bundle.containsKey("beltId")) {
        __beltId = bundle.getString("beltId")
        if (__beltId == null) {
          throw IllegalArgumentException("Argument \"beltId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"beltId\" is missing and does not have an android:defaultValue")
      }
      val __bagSerialNumber : String?
      if (bundle.containsKey("bagSerialNumber")) {
        __bagSerialNumber = bundle.getString("bagSerialNumber")
        if (__bagSerialNumber == null) {
          throw IllegalArgumentException("Argument \"bagSerialNumber\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"bagSerialNumber\" is missing and does not have an android:defaultValue")
      }
      // Reached only when both values are non-null, so the constructor always receives non-null
      // Strings.
      return DorvoTiaBagDropFinishFragmentArgs(__beltId, __bagSerialNumber)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DorvoTiaBagDropFinishFragmentArgs  {
      // Mirrors the order and checks of fromBundle, beltId first, but has no class-loader step.
      val __beltId : String?
      if (savedStateHandle.contains("beltId")) {
        __beltId = savedStateHandle["beltId"]
        if (__beltId == null) {
          throw IllegalArgumentException("Argument \"beltId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"beltId\" is missing and does not have an android:defaultValue")
      }
      val __bagSerialNumber : String?
      if (savedStateHandle.contains("bagSerialNumber")) {
        __bagSerialNumber = savedStateHandle["bagSerialNumber"]
        if (__bagSerialNumber == null) {
          throw IllegalArgumentException("Argument \"bagSerialNumber\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"bagSerialNumber\" is missing and does not have an android:defaultValue")
      }
      return DorvoTiaBagDropFinishFragmentArgs(__beltId, __bagSerialNumber)
    }
  }
}

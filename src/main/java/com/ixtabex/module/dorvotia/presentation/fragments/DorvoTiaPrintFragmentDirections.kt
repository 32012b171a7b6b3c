/*
 * Builds the navigation request that leaves the print screen for the finish screen, carrying the
 * printed serial number. Callers use the companion factory, which returns the private data class
 * typed only as NavDirections. NavController then reads actionId to pick the destination and
 * arguments to fill its Bundle.
 */
package com.ixtabex.module.dorvotia.presentation.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ixtabex.mobile.R

class DorvoTiaPrintFragmentDirections private constructor() {
  @Suppress("CanSealedSubClassBeObject")
  private data class ActionDorvotiaPrintToDorvotiaFinish(
    public val serialNumber: String
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_dorvotia_print_to_dorvotia_finish

    /**
     * A fresh Bundle is built on each read, so edits made to one returned Bundle never reach later
     * reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The "serialNumber" key must match the one DorvoTiaPrintSuccessfulFragmentArgs.fromBundle
        // reads, or the finish screen throws.
        result.putString("serialNumber", this.serialNumber)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionDorvotiaPrintToDorvotiaFinish) return false
      if (this.serialNumber != other.serialNumber) return false
      return true
    }

    public override fun hashCode(): Int {
      return serialNumber.hashCode()
    }

    public override fun toString(): String =
        "ActionDorvotiaPrintToDorvotiaFinish(serialNumber=${serialNumber})"
  }

  public companion object {
    public fun actionDorvotiaPrintToDorvotiaFinish(serialNumber: String): NavDirections =
        ActionDorvotiaPrintToDorvotiaFinish(serialNumber)
  }
}

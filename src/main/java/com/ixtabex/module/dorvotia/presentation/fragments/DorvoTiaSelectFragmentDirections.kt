/*
 * Builds the navigation request from the select screen to the connect screen, carrying a kiosk id
 * and the chosen bag. The companion factory hides the private data class behind NavDirections.
 * When NavController reads arguments, kioskid goes in as a String. selectedBag is stored as
 * Parcelable or as Serializable, depending on which interface DorvoTiaBag implements, which is
 * checked by reflection at run time.
 */
package com.ixtabex.module.dorvotia.presentation.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ixtabex.mobile.R
import com.ixtabex.module.dorvotia.presentation.models.DorvoTiaBag
import java.io.Serializable

class DorvoTiaSelectFragmentDirections private constructor() {
  @Suppress("CanSealedSubClassBeObject")
  private data class ActionDorvotiaSelectToDorvotiaConnect(
    public val kioskid: String,
    public val selectedBag: DorvoTiaBag
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_dorvotia_select_to_dorvotia_connect

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("kioskid", this.kioskid)
        // Parcelable is tried first, so a bag type that implements both interfaces is stored with
        // putParcelable and must be read back as a Parcelable.
        if (Parcelable::class.java.isAssignableFrom(DorvoTiaBag::class.java)) {
          result.putParcelable("selectedBag", this.selectedBag as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DorvoTiaBag::class.java)) {
          result.putSerializable("selectedBag", this.selectedBag as Serializable)
        } else {
          // Reached only if DorvoTiaBag implements neither interface, and then on every call to
          // arguments.
          throw UnsupportedOperationException(DorvoTiaBag::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    /**
     * Both kioskid and selectedBag must match, so equality relies on DorvoTiaBag's own equals.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionDorvotiaSelectToDorvotiaConnect) return false
      if (this.kioskid != other.kioskid) return false
      if (this.selectedBag != other.selectedBag) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = kioskid.hashCode()
      // Combines the two field hashes with the usual multiplier of 31. For example, hashes 2 and 5
      // give 31*2+5 = 67, which stays consistent with equals comparing both fields.
      result = 31 * result + selectedBag.hashCode()
      return result
    }

    public override fun toString(): String =
        "ActionDorvotiaSelectToDorvotiaConnect(kioskid=${kioskid}, selectedBag=${selectedBag})"
  }

  public companion object {
    public fun actionDorvotiaSelectToDorvotiaConnect(kioskid: String,
        selectedBag: DorvoTiaBag): NavDirections = ActionDorvotiaSelectToDorvotiaConnect(kioskid,
        selectedBag)
  }
}

/*
 * Builds the navigation action from the scan screen to the finish screen. It packs the belt and
 * bag serial number into a Bundle under the same keys the finish screen's args reader expects.
 * Because the constructor and the action class are private, code outside this class can get the
 * action only through the companion factory.
 */
package com.ixtabex.module.dorvotia.presentation.fragments

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import com.ixtabex.mobile.R

@StabilityInferred(parameters = 0)
class DorvoTiaBagDropScanFragmentDirections private constructor() {
  private data class ActionDorvotiaBagDropScanToDorvotiaBagDropFinish(
    val beltId: String,
    val bagSerialNumber: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_dorvotia_bag_drop_scan_to_dorvotia_bag_drop_finish

    /**
     * A new Bundle is built on every read of this property.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // These keys must match what DorvoTiaBagDropFinishFragmentArgs.fromBundle reads, or the
        // finish screen throws on launch.
        result.putString("beltId", this.beltId)
        result.putString("bagSerialNumber", this.bagSerialNumber)
        return result
      }
  }

  companion object {
    fun actionDorvotiaBagDropScanToDorvotiaBagDropFinish(beltId: String, bagSerialNumber: String):
        NavDirections = ActionDorvotiaBagDropScanToDorvotiaBagDropFinish(beltId, bagSerialNumber)
  }
}

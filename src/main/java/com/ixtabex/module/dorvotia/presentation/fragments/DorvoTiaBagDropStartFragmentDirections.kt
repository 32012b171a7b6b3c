/*
 * Builds the navigation request from the bag drop start screen to the scan screen: the action id
 * plus a fresh bundle that holds the belt id under "beltId".
 */
package com.ixtabex.module.dorvotia.presentation.fragments

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import com.ixtabex.mobile.R

@StabilityInferred(parameters = 0)
class DorvoTiaBagDropStartFragmentDirections private constructor() {
    private data class ActionDorvotiaBagDropStartToDorvotiaBagDropScan(
        val beltId: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_dorvotia_bag_drop_start_to_dorvotia_bag_drop_scan

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("beltId", this.beltId)
                return result
            }
    }

    companion object {
        /**
         * The action class is private and returned only as NavDirections, so callers can reach it
         * only through this factory, by passing a belt id.
         */
        fun actionDorvotiaBagDropStartToDorvotiaBagDropScan(beltId: String): NavDirections = ActionDorvotiaBagDropStartToDorvotiaBagDropScan(beltId)
    }
}

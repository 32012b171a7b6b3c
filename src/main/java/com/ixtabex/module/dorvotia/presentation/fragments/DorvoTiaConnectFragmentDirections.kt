/*
 * Builds the navigation request from the connect screen to the weigh screen, carrying the chosen
 * DorvoTiaBag under the "selectedBag" key. The bag is stored by the same rule as the argument
 * classes beside it: as a Parcelable first, and as a Serializable otherwise.
 */
package com.ixtabex.module.dorvotia.presentation.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import com.ixtabex.mobile.R
import com.ixtabex.module.dorvotia.presentation.models.DorvoTiaBag
import java.io.Serializable

@StabilityInferred(parameters = 0)
class DorvoTiaConnectFragmentDirections private constructor() {
    private data class ActionDorvotiaConnectToDorvotiaWeigh(
        val selectedBag: DorvoTiaBag
    ) : NavDirections {
        override val actionId: Int = R.id.action_dorvotia_connect_to_dorvotia_weigh

        override val arguments: Bundle
            get() {
                val result = Bundle()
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
    }

    companion object {
        fun actionDorvotiaConnectToDorvotiaWeigh(selectedBag: DorvoTiaBag): NavDirections =
                ActionDorvotiaConnectToDorvotiaWeigh(selectedBag)
    }
}

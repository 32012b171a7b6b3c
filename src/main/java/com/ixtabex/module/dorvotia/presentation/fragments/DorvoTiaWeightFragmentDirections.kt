/*
 * Builds the navigation action from the weight screen to the print screen and packs the chosen
 * bag, the weight and its unit into that action's argument Bundle. The outer class cannot be
 * created; callers use the companion factory, which returns the private data class as a plain
 * NavDirections. The bag uses the same Parcelable-then-Serializable choice as the argument class,
 * under "selectedBag".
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
class DorvoTiaWeightFragmentDirections private constructor() {
    private data class ActionDorvotiaWeighToDorvotiaPrint(
        val selectedBag: DorvoTiaBag,
        val weight: Float,
        val weightUnit: String
    ) : NavDirections {
        /**
         * NavController looks up this action id in the navigation graph to find the print
         * destination.
         */
        override val actionId: Int = R.id.action_dorvotia_weigh_to_dorvotia_print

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
                // The weight goes in as a float under "weight": passing 2.5f is read back as 2.5.
                result.putFloat("weight", this.weight)
                result.putString("weightUnit", this.weightUnit)
                return result
            }
    }

    companion object {
        fun actionDorvotiaWeighToDorvotiaPrint(
            selectedBag: DorvoTiaBag,
            weight: Float,
            weightUnit: String
        ): NavDirections = ActionDorvotiaWeighToDorvotiaPrint(selectedBag, weight, weightUnit)
    }
}

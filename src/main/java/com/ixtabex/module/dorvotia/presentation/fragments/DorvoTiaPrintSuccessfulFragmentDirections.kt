/*
 * Gives the finish screen one argument-free action back to the print screen, which its close
 * button triggers.
 */
package com.ixtabex.module.dorvotia.presentation.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixtabex.mobile.R

class DorvoTiaPrintSuccessfulFragmentDirections private constructor() {
  public companion object {
    public fun actionPrintFinishToPrint(): NavDirections =
        ActionOnlyNavDirections(R.id.action_print_finish_to_print)
  }
}

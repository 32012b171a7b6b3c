package com.ixtabex.search

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.ixtabex.mobile.R

/**
 * Tells the user the searched flight has already flown; OK hands back to the screen that showed it
 * (the parent fragment, as FlightFlownDialogListener).
 */
class FlightFlownDialogFragment : DialogFragment() {

    interface FlightFlownDialogListener {
        fun onFlightFlownDialogOKClick()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.flight_flown_error)
            .setPositiveButton(R.string.ok) { _, _ ->
                (parentFragment as? FlightFlownDialogListener)?.onFlightFlownDialogOKClick()
            }
            .create()
}

/*
 * Replaces the parent sold-out dialog with a booking-specific message whose single button asks the
 * listener inherited from FlightSoldOutDialogFragment to start a new search.
 */
package com.ixtabex.search.view;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.ixtabex.mobile.R;
import com.ixtabex.search.FlightSoldOutDialogFragment;

public class BookingFlightSoldOutDialogFragment extends FlightSoldOutDialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        return new AlertDialog.Builder(getContext())
                .setTitle(R.string.flight_sold_out_title)
                .setMessage(R.string.booking_flight_sold_out_message)
                .setPositiveButton(R.string.booking_flight_sold_out_restart_search_button, (dialog, which) -> {
                    // The listener may be unset, for example when no host implemented it, so the
                    // tap then just closes the dialog without side effects.
                    if (listener != null) {
                        listener.onSoldOutDialogNewSearchClick();
                    }
                })
                .create();
    }
}

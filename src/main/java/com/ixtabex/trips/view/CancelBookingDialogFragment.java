/*
 * Shows a cancel-booking alert whose negative button opens the contact form link in whatever app
 * can view it, while the positive button only closes the dialog.
 */
package com.ixtabex.trips.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.ixtabex.core.view.custom.BaseDialogFragment;
import com.ixtabex.mobile.R;

import constants.TermsConstants;

public class CancelBookingDialogFragment extends BaseDialogFragment {
    @Override
    @androidx.annotation.NonNull
    public Dialog onCreateDialog( Bundle savedInstanceState ) {

        AlertDialog.Builder builder = new AlertDialog.Builder( getActivity() );
        builder.setTitle( R.string.my_trips_cancel_booking_message_title );
        builder.setMessage( R.string.my_trips_cancel_booking_message_text );
        builder.setNegativeButton( R.string.my_trips_cancel_booking_button_open_form, ( dialog, which ) -> openCancelForm() );
        builder.setPositiveButton( R.string.dialog_dismiss, ( dialog, which ) -> {} );
        return builder.create();
    }

    /**
     * Opens the cancel booking form link in a viewer
     */
    private void openCancelForm() {
        // ACTION_VIEW with the parsed link leaves the choice of app to the system; because this
        // runs from a button callback, the fragment must still be attached for startActivity to
        // work.
        Intent browserIntent = new Intent( Intent.ACTION_VIEW, Uri.parse( TermsConstants.CONTACT_FORM_LINK ) );
        startActivity( browserIntent );
    }
}

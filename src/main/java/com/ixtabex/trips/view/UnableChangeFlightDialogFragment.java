/*
 * Alert with a settable message, a contact button that runs a listener supplied by the caller, and
 * an OK button that dismisses. setMessageId and setOnClickListener must be called before the
 * dialog is created, since onCreateDialog reads both.
 */
package com.ixtabex.trips.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.ixtabex.core.view.custom.BaseDialogFragment;
import com.ixtabex.mobile.R;

public class UnableChangeFlightDialogFragment extends BaseDialogFragment {
    /**
     * Used when setMessageId is never called.
     */
    private int                            messageId       = R.string.my_trips_detailed_no_ticketed_pnr_msg;
    /**
     * With no listener set, the contact button only closes the dialog, since AlertDialog dismisses
     * after any button.
     */
    private DialogInterface.OnClickListener onClickListener;

    @Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        // The message and the listener are not saved, so a dialog recreated by the system closes.
        if( savedInstanceState != null ) {
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog( Bundle savedInstanceState ) {
        AlertDialog.Builder builder = new AlertDialog.Builder( getActivity() );
        builder.setMessage( messageId );
        builder.setPositiveButton( R.string.contact_us_btn, onClickListener);
        builder.setNegativeButton( R.string.ok, ( dialog, which ) -> dialog.dismiss() );
        return builder.create();
    }

    public void setMessageId( int messageId ) {
        this.messageId = messageId;
    }

    public void setOnClickListener( DialogInterface.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}

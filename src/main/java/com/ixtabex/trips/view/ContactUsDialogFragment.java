/*
 * Shows a contact alert with a message chosen by the caller. Its contact button pushes a
 * terms-and-conditions page onto the back stack in content_frame, and the other button just closes
 * the dialog. The message id is set through the chainable setMessageId before showing. It is
 * written to the saved state and read back from it, so a recreated dialog keeps its text.
 */
package com.ixtabex.trips.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.StringRes;

import com.ixtabex.core.view.TermsAndConditionsFragment;
import com.ixtabex.core.view.custom.BaseDialogFragment;
import com.ixtabex.mobile.R;
import com.ixtabex.mobile.R.id;

import constants.TermsConstants;

public class ContactUsDialogFragment extends BaseDialogFragment {
    /**
     * Zero until setMessageId is called; it survives recreation only through onSaveInstanceState
     * under KEY_MESSAGE_ID.
     */
    @StringRes
    private int messageId;

    private static final String KEY_MESSAGE_ID = "messageId";

    private void showTermsAndConditions() {
        final TermsAndConditionsFragment fragment = TermsAndConditionsFragment.create( TermsConstants.TERMS_LINK,
            R.string.setting_contact_aer_lingus, R.string.ContactUs );
        // commitAllowingStateLoss lets the transaction go through even after the activity has
        // saved its state, at the cost of that page not being restored.
        getActivity().getSupportFragmentManager().beginTransaction().add( R.id.content_frame, fragment,
            "TermsAndConditionsFragment" ).addToBackStack( "TermsAndConditionsFragment" ).commitAllowingStateLoss();
    }

    @Override
    @androidx.annotation.NonNull
    public Dialog onCreateDialog( Bundle savedInstanceState ) {
        // The current value is the fallback, so a bundle without the key keeps whatever
        // setMessageId stored.
        if ( savedInstanceState != null ) {
            messageId = savedInstanceState.getInt( KEY_MESSAGE_ID, messageId );
        }
        AlertDialog.Builder builder = new AlertDialog.Builder( getActivity() );
        builder.setTitle( R.string.contact_us_btn );
        builder.setMessage( messageId );
        builder.setNegativeButton( R.string.contact_us_btn, ( dialog, which ) -> showTermsAndConditions() );
        builder.setPositiveButton( R.string.dialog_dismiss, ( dialog, which ) -> {} );
        return builder.create();
    }

    @Override
    public void onSaveInstanceState( @androidx.annotation.NonNull Bundle outState ) {
        super.onSaveInstanceState( outState );
        outState.putInt( KEY_MESSAGE_ID, messageId );
    }

    /**
     * Returns this so it can be chained right after construction and before show.
     */
    public ContactUsDialogFragment setMessageId( @StringRes int messageText ) {
        this.messageId = messageText;
        return this;
    }
}

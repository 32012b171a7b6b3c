package com.ixtabex.architecture.screen.bags.view;

import android.content.DialogInterface;

/**
 * A simple {@link DialogInterface.OnClickListener} that simply dismisses the dialog upon pressing a button.
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener {

    /**
     * Every button is handled the same way, so the button index is ignored and the dialog is just
     * closed.
     */
    @Override
    public final void onClick(final DialogInterface dialog, final int whichButton) {
        dialog.dismiss();
    }
}

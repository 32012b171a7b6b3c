/*
 * Click listener that dismisses the dialog it belongs to, whichever button was pressed.
 */
package com.ixtabex.trips.view;

import android.content.DialogInterface;

public final class CloseDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}

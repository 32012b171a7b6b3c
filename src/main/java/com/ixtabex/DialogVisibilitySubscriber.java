/*
 * Shows or hides a progress dialog when visibility events are posted, handling them on the main
 * thread, where dialog calls belong.
 */
package com.ixtabex;

import android.app.ProgressDialog;

import com.ixtabex.core.model.DialogVisibilityEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DialogVisibilitySubscriber {

    private final ProgressDialog dialog;

    public DialogVisibilitySubscriber(final ProgressDialog dialog) {
        this.dialog = dialog;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final DialogVisibilityEvent event) {
        // With no dialog given, every event is ignored.
        if (dialog == null) {
            return;
        }

        if(event.isShown()){
            dialog.show();
        } else if(dialog.isShowing()){
            dialog.dismiss();
        }
    }
}

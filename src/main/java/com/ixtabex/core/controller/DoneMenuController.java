/*
 * Shows a single done action from the done menu layout and lets callers enable or disable it once
 * the menu exists.
 */
package com.ixtabex.core.controller;

import android.view.MenuItem;

import com.ixtabex.core.view.base.BaseIxtaBexActivity;
import com.ixtabex.core.view.base.BaseIxtaBexFragment;
import com.ixtabex.mobile.R;

public class DoneMenuController extends ActionBarController {

    public DoneMenuController(BaseIxtaBexActivity activity, BaseIxtaBexFragment baseIxtaBexFragment) {
        super(activity, baseIxtaBexFragment);
    }

    public void setDoneEnabled(boolean b) {
        // Looks the item up in the activity's current menu on every call; when it is not found the
        // call does nothing.
        MenuItem done = activity.getMenu().findItem(R.id.done_action);
        if (done != null) {
            done.setEnabled(b);
        }
    }

    @Override
    public int[] getVisibleActions() {
        return new int[] { R.id.done_action };
    }

    @Override
    public int getCustomLayout() {
        return R.menu.done_menu;
    }
}

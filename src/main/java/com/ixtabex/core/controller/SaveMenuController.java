/*
 * Sets the action bar to show only the save action, with the layout from the save_menu resource;
 * item selection is handed to ActionBarController unchanged.
 */
package com.ixtabex.core.controller;

import android.view.MenuItem;

import com.ixtabex.core.view.base.BaseIxtaBexActivity;
import com.ixtabex.core.view.base.BaseIxtaBexFragment;
import com.ixtabex.mobile.R;

public class SaveMenuController extends ActionBarController {


    public SaveMenuController(BaseIxtaBexActivity activity, BaseIxtaBexFragment fragment) {
        super(activity, fragment);
    }

    /**
     * A one-element array, so action_save is the only id reported as visible.
     */
    @Override
    public int[] getVisibleActions() {
        return new int[]{ R.id.action_save };
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getCustomLayout() {
        return R.menu.save_menu;
    }
}

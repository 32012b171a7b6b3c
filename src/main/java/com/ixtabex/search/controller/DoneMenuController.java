/*
 * Action bar controller that shows only the done action from the done menu layout. The activity
 * and fragment pass straight to the base controller.
 */
package com.ixtabex.search.controller;

import com.ixtabex.MainActivity;
import com.ixtabex.core.controller.ActionBarController;
import com.ixtabex.core.view.base.BaseIxtaBexFragment;
import com.ixtabex.mobile.R;

public class DoneMenuController extends ActionBarController {

    public DoneMenuController(MainActivity activity, BaseIxtaBexFragment fragment) {
        super(activity, fragment);
    }

    @Override
    public int[] getVisibleActions() {
        return new int[]{R.id.done_action};
    }

    @Override
    public int getCustomLayout() {
        return R.menu.done_menu;
    }
}

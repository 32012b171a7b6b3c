/*
 * An action bar controller for the search date screen. It uses the search_date_reset_menu resource
 * and lists action_reset as its only visible action.
 */
package com.ixtabex.core.controller;

import androidx.annotation.NonNull;

import com.ixtabex.core.view.base.BaseIxtaBexActivity;
import com.ixtabex.core.view.base.BaseIxtaBexFragment;
import com.ixtabex.mobile.R;

public class SearchDateActionBarController extends ActionBarController {

        public SearchDateActionBarController(@NonNull BaseIxtaBexActivity baseIxtaBexActivity,@NonNull  BaseIxtaBexFragment baseIxtaBexFragment) {
            super(baseIxtaBexActivity, baseIxtaBexFragment);
        }

        @Override
        public int[] getVisibleActions() {
            // When actions are shown, updateMenu hides every other item and leaves only the reset
            // item visible.
            return new int[] {R.id.action_reset};
        }

        @Override
        public int getCustomLayout() {
            return R.menu.search_date_reset_menu;
        }
}

/*
 * An action bar controller for the date search screen that shows only the done action from
 * search_date_menu and lets callers enable or disable it.
 */
package com.ixtabex.search.controller;

import android.view.MenuItem;

import com.ixtabex.core.controller.ActionBarController;
import com.ixtabex.core.view.base.BaseIxtaBexActivity;
import com.ixtabex.core.view.base.BaseIxtaBexFragment;
import com.ixtabex.mobile.R;

public class SearchDateMenuController extends ActionBarController {

	public SearchDateMenuController(final BaseIxtaBexActivity activity, final BaseIxtaBexFragment controller) {
		super(activity, controller);
	}

	public void setDoneEnabled(boolean enabled) {
		// Does nothing when the menu has no done item.
		MenuItem item = activity.getMenu().findItem(R.id.action_done);
		if (item != null) {
			item.setEnabled(enabled);
		}
	}

	@Override
	public int[] getVisibleActions() {
		return new int[] { R.id.action_done};
	}

	@Override
	public int getCustomLayout() {
		return R.menu.search_date_menu;
	}
}

/*
 * Keeps a single shown or hidden flag for an action bar's menu items and applies it whenever the
 * menu is prepared. hideActionItems and showActionItems only change the flag and invalidate the
 * menu. updateMenu then hides every item and, when the flag is set, shows again only the ids that
 * the owning ActionBarController lists.
 */
package com.ixtabex.core.controller;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;

import androidx.core.app.ActivityCompat;

import com.ixtabex.core.view.base.BaseIxtaBexActivity;

class ActionsVisibilityController {
    private final ActionBarController actionBarController;
    /**
     * Starts as true, so actions are shown until hideActionItems is called.
     */
    private boolean actionsVisible = true;

    public ActionsVisibilityController(final ActionBarController controller) {
         actionBarController = controller;
    }

    /**
     * Goes one submenu level deep. Items nested further down keep their visibility.
     */
    private void hideAll(final Menu menu) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem menuItem = menu.getItem(i);
            setItemVisibility(menuItem, false);
            if (menuItem.hasSubMenu()) {
                Menu subMenu = menuItem.getSubMenu();
                for (int j = 0; j < subMenu.size(); j++) {
                    MenuItem subItem = subMenu.getItem(j);
                    setItemVisibility(subItem, false);
                }
            }
        }
    }

    private void invalidateMenu(final Activity baseActivity) {
        ActivityCompat.invalidateOptionsMenu(baseActivity);
    }

    /**
     * Ids that are not in the menu are skipped silently.
     */
    public static void setItemVisible(final Menu menu, final int id, final boolean visible) {
        final MenuItem item = menu.findItem(id);
        if (item != null) {
            item.setVisible(visible);
        }
    }

    private void setItemVisibility(final MenuItem menuItem, final boolean visibility) {
        if (menuItem != null) {
            menuItem.setVisible(visibility);
        }
    }

    private void setItemsVisibility(final Menu menu, final int[] visibleActions, final boolean visibility) {
        for (int actionId : visibleActions) {
            setItemVisible(menu, actionId, visibility);
        }
    }

    public void hideActionItems(BaseIxtaBexActivity activity) {
        actionsVisible = false;
        invalidateMenu(activity);
    }

    public void showActionItems(BaseIxtaBexActivity activity) {
        actionsVisible = true;
        invalidateMenu(activity);
    }

    /**
     * Every item is hidden first so that nothing from an earlier state remains visible. For
     * example, if getVisibleActions returns {R.id.action_reset}, only that item ends up visible.
     */
    public void updateMenu(final Menu menu) {
        if (actionsVisible) {
            hideAll(menu);
            setItemsVisibility(menu, actionBarController.getVisibleActions(), true);
        } else {
            hideAll(menu);
        }
    }
}

/*
 * Supplies the boarding pass screen's action bar with its menu layout and the ids of the menu
 * items to show, switching between a full set and a reduced set on request.
 */
package com.ixtabex.module.boardpass.presentation

import com.ixtabex.MainActivity
import com.ixtabex.core.controller.ActionBarController
import com.ixtabex.mobile.R

class BoardingPassActionBarController(
    activity: MainActivity,
    baseIxtaBexFragment: BoardingPassFragment
) : ActionBarController(activity, baseIxtaBexFragment) {

    companion object {
        private val defaultMenuActions = intArrayOf(
            R.id.root_item,
            R.id.action_info,
            R.id.action_add_new,
            R.id.action_email,
            R.id.action_share,
            R.id.action_save_image,
            R.id.action_delete
        )

        private val flippedMenuActions = intArrayOf(
            R.id.root_item,
            R.id.action_add_new,
            R.id.action_delete
        )
    }

    private var visibleActions = defaultMenuActions

    override fun getVisibleActions(): IntArray {
        return visibleActions
    }

    /**
     * Swaps the visible set (true gives the seven default ids, false the three-id set of root,
     * add-new and delete), then asks the base controller to refresh the menu items so the change
     * appears.
     */
    fun updateMenuActions(showDefaultActions: Boolean) {
        visibleActions = when (showDefaultActions) {
            true -> defaultMenuActions
            false -> flippedMenuActions
        }
        updateActionMenuItems()
    }

    override fun getCustomLayout(): Int {
        return R.menu.boarding_pass_menu
    }
}

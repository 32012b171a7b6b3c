/*
 * Adds a search action to the action bar and passes each typed or submitted query to
 * onTextChanged. Whenever the base controller refreshes action visibility, the previous SearchView
 * loses its listeners and the view is looked up from the menu and wired again. The setTitle
 * overrides remember the last title, so that opening the search clears the title and closing it
 * puts that title back.
 */
package com.ixtabex.module.airportSelection.presentation

import android.view.Menu
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.content.res.ResourcesCompat
import com.ixtabex.core.controller.ActionBarController
import com.ixtabex.core.view.base.BaseIxtaBexActivity
import com.ixtabex.core.view.base.BaseIxtaBexFragment
import com.ixtabex.mobile.R

class AirportSelectionActionBarController(
    activity: BaseIxtaBexActivity,
    airportFragment: BaseIxtaBexFragment,
    private val onTextChanged: (String) -> Unit,
) : ActionBarController(activity, airportFragment) {
    private var searchView: SearchView? = null
    private var title: String? = null

    override fun getCustomLayout(): Int =
        R.menu.search_menu

    override fun getVisibleActions(): IntArray = intArrayOf(R.id.search)

    /**
     * Listeners come off the old SearchView before the current menu item is bound. A view left
     * over from an earlier menu then no longer calls back.
     */
    override fun updateActionsVisibilityAccordingCurrentState(menu: Menu) {
        super.updateActionsVisibilityAccordingCurrentState(menu)
        searchView?.run {
            setOnCloseListener(null)
            setOnSearchClickListener(null)
            setOnQueryTextListener(null)
        }
        initSearchView(menu)
    }

    override fun setTitle(title: String) {
        super.setTitle(title)
        this.title = title
    }

    override fun setTitle(titleResID: Int) {
        super.setTitle(titleResID)
        title = activity.resources.getString(titleResID)
    }

    /**
     * The menu must hold R.id.search with a SearchView action view, or the cast throws. A maxWidth
     * of Integer.MAX_VALUE lets the expanded field use the whole bar.
     */
    private fun initSearchView(menu: Menu) {
        val searchView =
            menu.findItem(R.id.search).actionView as SearchView
        searchView.maxWidth = Integer.MAX_VALUE
        searchView.queryHint =
            activity.resources.getString(R.string.search_airport_default_text)
        val searchPlateEditText = searchView.findViewById<View>(R.id.search_src_text) as TextView
        searchPlateEditText.typeface =
            ResourcesCompat.getFont(activity, R.font.font_diodrum_normal)
        // Returning false lets the SearchView go on with its own close handling after the
        // remembered title is restored.
        searchView.setOnCloseListener {
            super.setTitle(title)
            false
        }
        searchView.setOnSearchClickListener {
            // The cast picks the String overload over the Int one, so null is passed as the title
            // while the search is open.
            super.setTitle(null as String?)
        }
        // Both submit and each text change pass the full query on and return true, which marks the
        // event as handled.
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(text: String): Boolean {
                onTextChanged(text)
                return true
            }

            override fun onQueryTextChange(text: String): Boolean {
                onTextChanged(text)
                return true
            }
        })
        this.searchView = searchView
    }

}

/*
 * Shows a horizontal list of recent searches and opens a tile's deeplink on tap. onCreateView
 * builds the binding and adapter, then observes the view model for the view's lifetime; each
 * update refills the adapter and toggles the title. A tap logs analytics, then starts an
 * ACTION_VIEW intent, pinned to a matching activity when found.
 */
package com.ixtabex.search.recentsearch.view

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.recentsearch.RecentSearchesAdapter
import com.ixtabex.core.di.ViewModelFactories
import com.ixtabex.core.di.viewModel
import com.ixtabex.core.utils.analytics.RecentSearchesBannerEvent
import com.ixtabex.core.view.base.BaseIxtaBexFragment
import com.ixtabex.databinding.RecentSearchesBinding
import com.ixtabex.mobile.R
import com.ixtabex.search.recentsearch.view.adapter.RecentSearch
import com.ixtabex.search.recentsearch.viewmodel.RecentSearchSource
import java.net.URI

class RecentSearchesFragment : BaseIxtaBexFragment() {

    lateinit var recentSearchesBinding: RecentSearchesBinding
    lateinit var recentSearchesAdapter: RecentSearchesAdapter

    private val recentSearchesClickHandler = View.OnClickListener {
        // The view's tag must hold a RecentSearch or the cast throws; the analytics position is
        // one-based, so order 0 reports 1.
        val recentSearch = it.tag as RecentSearch
        analytics.trackClickEvent(RecentSearchesBannerEvent(recentSearch.order.toInt()+1, getString(R.string.hyphen_separator, recentSearch.originIATA, recentSearch.destinationIATA)))
        val action = Intent(Intent.ACTION_VIEW)
        action.data = Uri.parse(recentSearch.deeplink)
        addComponentToIntent(recentSearch.deeplink,action)
        startActivity(action)
    }

    override fun getScreenName(): Int = 0

    val viewModel: RecentSearchSource by viewModel(ViewModelFactories::createRecentSearchViewModel)

    /**
     * Resolves the deeplink against installed activities and, when one belongs to
     * com.ixtabex.mobile, pins the intent to it so no chooser or other app handles it. If none
     * matches, the intent stays implicit.
     */
    private fun addComponentToIntent(deeplinkUri: String, action: Intent) {
        // URI.create throws IllegalArgumentException on a malformed deeplink, aborting the tap
        // before startActivity.
        val parsedUrl = URI.create(deeplinkUri)
        // Used only for resolving: built from scheme, authority and path with the fragment as
        // query, while the launched intent keeps the full deeplink.
        val resolverIntent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.Builder()
                .authority(parsedUrl.authority)
                .path(parsedUrl.path)
                .scheme(parsedUrl.scheme)
                .query(parsedUrl.fragment)
                .build()
        }
        val components = requireContext().packageManager.queryIntentActivities(
            resolverIntent,
            PackageManager.MATCH_ALL
        )
        for (info in components) {
            // The first match from the hard-coded package wins.
            if (info.activityInfo.packageName == "com.ixtabex.mobile") {
                action.component = ComponentName(
                    info.activityInfo.packageName,
                    info.activityInfo.name
                )
                break
            }
        }
    }

    private fun setRecentSearches(recentSearches: List<RecentSearch>?) {
        recentSearchesAdapter.submitList(recentSearches)

        // Null and empty lists both hide the title.
        val visibility = if(recentSearches?.isNotEmpty()==true) View.VISIBLE else View.GONE
        recentSearchesBinding.recentSearchesTitle.visibility = visibility
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        recentSearchesBinding = RecentSearchesBinding.inflate(layoutInflater, container, false)
        // Both lateinit fields must be set before observing, since setRecentSearches reads them.
        recentSearchesAdapter = RecentSearchesAdapter(recentSearchesClickHandler)

        // Setting layout manager with horizontal scroll
        recentSearchesBinding.recentSearchesList.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        recentSearchesBinding.recentSearchesList.adapter = recentSearchesAdapter
        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed.
        viewModel.getRecentSearches().observe(viewLifecycleOwner, Observer { recentSearches ->
            setRecentSearches(recentSearches)
        })

        return recentSearchesBinding.root
    }
}

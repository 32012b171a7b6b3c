/*
 * Shows one promotional tile for the nearest-airport code passed in the arguments, with a shimmer
 * placeholder visible until the view model's LiveData emits. The view model is created from that
 * argument with non-null assertions, so the fragment must be built through newInstance. The
 * binding receives the fragment itself, giving layout expressions access to onOpenDeeplink, which
 * logs an analytics event and opens the tile's deeplink.
 */
package com.ixtabex.network.model.promotions.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixtabex.core.di.ViewModelFactories.createPromotionalTileViewModel
import com.ixtabex.core.di.ViewModelFactories.fragmentViewModels
import com.ixtabex.core.utils.analytics.PromotionalBannerEvent
import com.ixtabex.core.view.base.BaseIxtaBexFragment
import com.ixtabex.databinding.PromotionalTileBinding
import com.ixtabex.network.model.promotions.model.PromotionalTile
import com.ixtabex.network.model.promotions.viewmodel.PromotionalTileViewModelImpl
import com.bumptech.glide.Glide
import java.util.Locale

class PromotionalTileFragment : BaseIxtaBexFragment() {

    lateinit var promotionalTileBinding: PromotionalTileBinding
    /**
     * Lazily created on first access in onCreateView; throws if arguments or the NEAREST_AIRPORT
     * string is missing.
     */
    val viewModel: PromotionalTileViewModelImpl by fragmentViewModels {
        createPromotionalTileViewModel(arguments!!.getString(NEAREST_AIRPORT)!!)
    }

    override fun getScreenName() = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        promotionalTileBinding = PromotionalTileBinding.inflate(layoutInflater, container, false)
        promotionalTileBinding.tileFragment = this
        // Content stays hidden and the shimmer shows until the first tile arrives.
        promotionalTileBinding.tileLayout.visibility = View.GONE
        promotionalTileBinding.shimmerViewContainer.visibility = View.VISIBLE
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed and the latest
        // value is redelivered to a recreated view.
        viewModel.promotionalTileLiveData.observe(
            viewLifecycleOwner,
            { tile -> setPromotionalTile(tile) }
        )
        return promotionalTileBinding.root
    }

    /**
     * Set data to the view
     */
    private fun setPromotionalTile(tile: PromotionalTile?) {
        // A null tile hides itemCard but leaves the tileLayout and shimmer visibility unchanged.
        if (tile == null) {
            promotionalTileBinding.itemCard.visibility = View.GONE
        } else {
            promotionalTileBinding.tile = tile
            Glide.with(requireContext())
                .load(tile.image)
                .into(promotionalTileBinding.itemImage)
            promotionalTileBinding.tileLayout.visibility = View.VISIBLE
            promotionalTileBinding.shimmerViewContainer.visibility = View.GONE
        }
    }

    fun onOpenDeeplink() {
        val promotionalTile = viewModel.promotionalTileLiveData.value
        // For example, a tag of "en-US" becomes "en_US" in the event.
        val language = Locale.getDefault().toLanguageTag().replace("-", "_")
        analytics.trackClickEvent(PromotionalBannerEvent(language))
        // The click event is tracked even when no tile has loaded, but the intent only starts once
        // one has.
        if (promotionalTile != null) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(promotionalTile.deeplink)
            startActivity(intent)
        }
    }

    companion object {
        private const val NEAREST_AIRPORT = "nearest_airport"
        /**
         * Stores the airport code under the key that the view model factory reads back.
         */
        fun newInstance(nearestAirport: String): PromotionalTileFragment {
            val b = Bundle()
            b.putString(NEAREST_AIRPORT, nearestAirport)
            val fragment = PromotionalTileFragment()
            fragment.arguments = b
            return fragment
        }
    }
}

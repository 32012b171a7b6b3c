/*
 * Builds the "Fly from here" home card: a button whose label includes a direction, and a
 * background image loaded for a destination. setDirectionText stores the text that a button click
 * later passes to OnFlyClickListener. showFlyFromTooltip creates a LocationImageLoader bound to
 * the button, with rounded corners, and after layout either loads the given destination or
 * restores the last location.
 */
package com.ixtabex.home.view

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.ixtabex.core.utils.RoundedCornersTransformation
import com.ixtabex.core.utils.StringUtils
import com.ixtabex.databinding.HomeScreenTopViewAerclubBinding
import com.ixtabex.home.utils.LocationImageLoader
import com.ixtabex.mobile.R

/**
 * "Fly from Here" home screen promo block
 */
class HomeScreenAerClubView(context: Context) : LinearLayout(context) {

    private var _binding: HomeScreenTopViewAerclubBinding? = null

    /**
     * Non-null once init has run. Reading it earlier throws.
     */
    private val binding: HomeScreenTopViewAerclubBinding
        get() = _binding!!

    private var onFlyClickListener: OnFlyClickListener? = null

    private var directionText: String? = null

    init {
        // Inflated with attachToRoot false so the button and card heights can be set first. The
        // root is then added explicitly with addView below.
        _binding =
            HomeScreenTopViewAerclubBinding.inflate(
                LayoutInflater.from(context),
                this,
                false
            )

        val resources = context.resources
        val margin = resources.getDimensionPixelSize(R.dimen.profile_margin)
        setPadding(margin, 0, margin, 0)

        val heightPixels = resources.getDimensionPixelSize(R.dimen.home_screen_card_height_small)

        binding.homeScreenTopViewButton.layoutParams =
            binding.homeScreenTopViewButton.layoutParams.apply { height = heightPixels }

        binding.cardContainer.layoutParams =
            binding.cardContainer.layoutParams.apply { height = heightPixels }

        addView(binding.root)

        binding.homeScreenTopViewButton.setOnClickListener {
            notifyFlyFromHereClick(it)
        }

    }

    private fun notifyFlyFromHereClick(it: View) {
        // Passes the last non-null text given to setDirectionText, or null if it was never called.
        onFlyClickListener?.onFlyFromHereClick(directionText)
    }

    private fun updateFlyFromTooltip(
        destination: String?,
        loader: LocationImageLoader
    ) {
        // A destination that StringUtils.isBlank rejects makes the loader restore the last
        // location instead.
        if (!StringUtils.isBlank(destination)) {
            loader.setDestination(destination)
        } else {
            loader.restoreLastLocation()
        }
    }

    fun showFlyFromTooltip(activity: Activity, destination: String?) {
        // Each call makes a new loader bound to the button and tagged with this class's simple
        // name. The corner radius matches the card's.
        val loader =
            LocationImageLoader(
                activity,
                binding.homeScreenTopViewButton,
                HomeScreenAerClubView::class.java.simpleName
            )
        val radius = context.resources.getDimensionPixelSize(R.dimen.home_screen_card_corner_radius)
        loader.setTransformation(
            RoundedCornersTransformation(
                radius,
                radius,
                radius,
                radius
            )
        )
        // Posted so that the loader runs after the button has been laid out.
        post { updateFlyFromTooltip(destination, loader) }
    }

    fun setDirectionText(text: String?) {
        // A null argument is ignored, which keeps the previous label and the stored direction
        // unchanged.
        text?.let {
            directionText = it
            binding.homeScreenTopViewText.text =
                context.getString(R.string.home_fly_from_here_pattern, it)
        }
    }

    fun setOnFlyClickListener(listener: OnFlyClickListener?) {
        onFlyClickListener = listener
    }

    interface OnFlyClickListener {
        fun onFlyFromHereClick(directionText: String?)
    }
}

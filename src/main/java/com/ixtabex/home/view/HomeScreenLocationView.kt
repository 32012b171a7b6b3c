/*
 * The base upsell card used by the upsell and compact variants. Its constructor inflates the
 * layout, hides the background image, applies the small message background and small button
 * heights, and wires the about and join buttons. Button clicks go to an optional
 * OnPromoActionListener. Subclass init blocks run after this one, so they can use the protected
 * binding.
 */
package com.ixtabex.home.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import com.ixtabex.databinding.AerclubUpsellBinding
import com.ixtabex.mobile.R

/**
 * Home screen parent promo view
 */
open class HomeScreenLocationView(context: Context) : LinearLayout(context) {

    private var _binding: AerclubUpsellBinding? = null

    /**
     * Throws until initLayout has assigned _binding. That is why initLayout runs first in init.
     */
    protected val binding: AerclubUpsellBinding
        get() = _binding!!

    init {
        initLayout()

        binding.homeBackgroundImageView.visibility = View.GONE

        applyBackground()

        applyButtonHeights()

        binding.aerclubUpsellAboutAerClub.setOnClickListener {
            notifyAboutAerClubClick(it)
        }

        binding.aerclubUpsellJoinAerClub.setOnClickListener {
            notifyJoinAerClubClick(it)
        }
    }

    interface OnPromoActionListener {
        fun onAboutAerClubClick()
        fun onJoinAerClubClick()
    }

    /**
     * Declared after the init block, so its null initializer runs after the click handlers are
     * set. This does no harm, because the handlers read it only when a click happens.
     */
    private var onPromoActionListener: OnPromoActionListener? = null

    fun setOnPromoActionListener(listener: OnPromoActionListener?) {
        onPromoActionListener = listener
    }

    private fun notifyAboutAerClubClick(it: View) {
        onPromoActionListener?.onAboutAerClubClick()
    }

    private fun notifyJoinAerClubClick(it: View) {
        onPromoActionListener?.onJoinAerClubClick()
    }

    private fun applyButtonHeights() {
        val buttonHeight = context.resources.getDimensionPixelSize(R.dimen.button_height_small)
        listOf(binding.aerclubUpsellAboutAerClub, binding.aerclubUpsellJoinAerClub).forEach {
            it.layoutParams = it.layoutParams.apply { height = buttonHeight }
        }
    }

    private fun initLayout() {
        orientation = VERTICAL
        // Attaches the layout to this view and replaces its layout params, so the card fills the
        // width and wraps its content height, with profile_margin padding on both sides.
        _binding =
            AerclubUpsellBinding.inflate(
                LayoutInflater.from(context),
                this,
                true
            ).also {
                it.root.layoutParams = LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT
                )
                val margin = context.resources.getDimensionPixelSize(R.dimen.profile_margin)
                it.root.setPadding(margin, 0, margin, 0)
            }
    }

    private fun applyBackground() {
        val messageView = binding.upsellMessageContainer
        messageView.background =
            ResourcesCompat.getDrawable(
                messageView.resources,
                R.drawable.aerclub_upsell_message_background_small,
                null
            )
    }

}

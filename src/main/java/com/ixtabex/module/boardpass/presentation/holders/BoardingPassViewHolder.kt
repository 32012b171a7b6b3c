/*
 * Binds one boarding pass row in a RecyclerView and flips it between its front and back faces. The
 * holder hands flight data, club data and the back-side details to three sub-holders built over
 * the same item view. It then sets the logo, TSA, remark and QR content itself. Taps on the item,
 * the info icon or the back's web view all go through onInfo, which uses the item view's enabled
 * flag as a lock while the flip animation runs. The back view's visibility is the only flip state,
 * and bind resets it last so a recycled row that was left on its back is shown front side up.
 */
package com.ixtabex.module.boardpass.presentation.holders

import android.animation.Animator
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.ixtabex.core.utils.AirlineLogoUtils
import com.ixtabex.mobile.R
import com.ixtabex.module.boardpass.presentation.listeners.BoardingPassInteractionListener
import com.ixtabex.module.boardpass.presentation.listeners.InfoListener
import com.ixtabex.module.boardpass.presentation.model.BoardingPassView
import com.ixtabex.module.boardpass.presentation.utils.setupBoardingPassFlipAnimation
import com.bumptech.glide.Glide

/**
 * View holder class that represents a view of boarding pass of a booked flight
 *
 * @property view the view contains whole boarding pass data or its subgroup.
 * @property listener the listener that provides callbacks connected with boarding pass. See [BoardingPassInteractionListener].
 * */
internal class BoardingPassViewHolder(private val view: View, private val listener: BoardingPassInteractionListener) :
    RecyclerView.ViewHolder(view), InfoListener {

    private val frontView: View? = view.findViewById(R.id.front_view)
    private val backView: View? = view.findViewById(R.id.back_view)
    private val logo: ImageView? = view.findViewById(R.id.boarding_pass_ixtabex_logo)
    /**
     * Captured once at construction from the layout's drawable, so each bind can restore it before
     * any airline-specific swap and a recycled row does not keep another pass's logo.
     */
    private val defaultLogo = logo?.drawable
    private val ukAocAirlineName: TextView? = view.findViewById(R.id.boarding_pass_dynamic_airline_name)
    private val tsaSecurityRemark: TextView? = view.findViewById(R.id.boarding_pass_tsa_security_remark)
    private val tsaPreCheck: ImageView = view.findViewById(R.id.tsaPrecheckImgView)
    private val qrCode: ImageView? = view.findViewById(R.id.qrPassImgView)
    private val infoButton: ImageView? = view.findViewById(R.id.board_pass_info_icon)
    private val shareButton: ImageView? = view.findViewById(R.id.boarding_pass_share)
    private val saveButton: Button? = view.findViewById(R.id.board_pass_info_save_button)

    private val flightViewHolder = FlightViewHolder(view)
    private val aerClubViewHolder = AerClubViewHolder(view)
    /**
     * The back holder gets this callback so taps on its web view flip the card the same way as
     * taps on the item or the info icon.
     */
    private val backViewHolder = BackViewHolder(view) {
        onInfo()
    }
    private val flipDuration: Long = view.resources.getInteger(R.integer.card_flip_time_full).toLong()

    /**
     * Derived from the back view only; if the layout has no back view this is always false, so the
     * card counts as unflipped and resetFlipIfNeeded does nothing.
     */
    private val isFlipped get() = backView?.visibility == View.VISIBLE

    init {
        setClickListeners()
    }

    private fun setClickListeners() {
        view.setOnClickListener {
            onInfo()
        }
        infoButton?.setOnClickListener {
            onInfo()
        }
        shareButton?.setOnClickListener {
            listener.onShareClick()
        }
        saveButton?.setOnClickListener {
            listener.onSaveClick()
        }
    }

    private fun setQrCode(view: ImageView, qrImage: Bitmap?) {
        Glide.with(view.context).load(qrImage).into(view)
    }

    private fun updateUkAoc(airlineName: String, airlineCode: String) {
        // This reads the text that bind sets just before calling here, so that order matters. An
        // empty or missing name shows the logo, and any name shows the name and hides the logo.
        if (TextUtils.isEmpty(ukAocAirlineName?.text)) {
            // The logo is swapped only when the airline name contains "emerald", ignoring case;
            // otherwise the layout's logo is shown.
            logo?.setImageDrawable(defaultLogo)
            if (airlineName.isNotEmpty() && airlineName.contains(AIRLINE_NAME_EMERALD_KEYWORD, true)) {
                // For example, an airline name of "Emerald Air" matches the case-insensitive
                // check, so its logo resource is looked up from the code and name.
                val imageIdentifier = AirlineLogoUtils.getLogoResource(airlineCode, airlineName, view.context)
                val logoImage = ContextCompat.getDrawable(view.context, imageIdentifier)
                logo?.setImageDrawable(logoImage)
            }
            logo?.visibility = View.VISIBLE
            ukAocAirlineName?.visibility = View.INVISIBLE
        } else {
            logo?.visibility = View.INVISIBLE
            ukAocAirlineName?.visibility = View.VISIBLE
        }
    }

    /**
     * Binds passed [boardingPassView] with view of [BoardingPassViewHolder].
     *
     * @param boardingPassView the view that contains data of boarding pass.
     * */
    fun bind(boardingPassView: BoardingPassView) {
        view.isActivated = boardingPassView.isActivated
        aerClubViewHolder.bind(boardingPassView)
        flightViewHolder.bind(boardingPassView)
        backViewHolder.bind(boardingPassView)
        ukAocAirlineName?.text = boardingPassView.ukAocAirlineName
        updateUkAoc(boardingPassView.airline, boardingPassView.airlineCode)
        // Hidden with INVISIBLE rather than GONE, so it keeps its space in the layout whether or
        // not it is shown.
        tsaPreCheck.visibility = if (!boardingPassView.isToShowTsaPreCheck) View.INVISIBLE else View.VISIBLE
        tsaSecurityRemark?.text = boardingPassView.remark
        qrCode?.apply {
            setQrCode(this, boardingPassView.qrCode)
        }
        resetFlipIfNeeded()
    }

    override fun onInfo() {
        // A disabled view means a flip is already running. Taps that arrive before onAnimationEnd
        // sets the view enabled again are dropped, so one flip cannot overlap another.
        if (!view.isEnabled) return
        view.isEnabled = false
        val flipAnimator = setupBoardingPassFlipAnimation(
            view, flipDuration
        )
        flipAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) = Unit
            override fun onAnimationCancel(animation: Animator) = Unit
            override fun onAnimationEnd(animation: Animator) = Unit
            override fun onAnimationStart(animation: Animator) {
                // This is read when the animation starts, so the listener gets the side shown
                // before this flip.
                listener.onCardFlip(isFlipped)
            }
        })
        flipAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) = Unit
            override fun onAnimationRepeat(animation: Animator) = Unit
            override fun onAnimationCancel(animation: Animator) = Unit
            override fun onAnimationEnd(animation: Animator) {
                // Only the end callback unlocks the view. The cancel and repeat callbacks leave it
                // as it is.
                view.isEnabled = true
            }
        })
        flipAnimator.start()
    }

    /**
     * Resets flip to the default state.
     * */
    override fun resetFlipIfNeeded() {
        if (!isFlipped) return

        // This snaps back without an animation and also clears the rotation, so a row bound while
        // its back was showing comes up facing the front.
        view.rotationY = 0F
        backView?.visibility = View.GONE
        frontView?.visibility = View.VISIBLE
        // This passes true because the card was showing its back when the reset began, which
        // matches what onInfo reports when it starts a flip away from the back.
        listener.onCardFlip(true)
    }

    /**
     * Toggles visibility of control buttons, while item changes its active state.
     * */
    override fun setControlsVisibility(isVisible: Boolean) {
        infoButton?.visibility = if (isVisible) View.VISIBLE else View.GONE
        shareButton?.visibility = if (isVisible) View.VISIBLE else View.GONE
        // The save button works the opposite way from the info and share buttons, so it shows only
        // when the other controls are hidden.
        saveButton?.visibility = if (isVisible) View.GONE else View.VISIBLE
    }

    companion object {
        private const val AIRLINE_NAME_EMERALD_KEYWORD = "emerald"
    }
}

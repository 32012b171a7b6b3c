/*
 * Builds a collapsible section for paying with points, whose content depends on a VoucherState
 * picked by the show methods. Each show method sets display text and then calls
 * setOnArrowClickListener, which hides every optional child, shows the chosen state's views when
 * expanded, and rebinds the title tap to toggle that state. The expanded flag is shared by all
 * states and kept across state changes. Price taps from the adapter and login taps are passed on
 * to the AviosListener.
 */
package com.ixtabex.architecture.screen.voucher.views

import android.content.Context
import android.text.Html
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixtabex.core.model.avios.PricePoint
import com.ixtabex.core.utils.analytics.ComponentMessageEvent
import com.ixtabex.mobile.R
import com.ixtabex.network.utils.AccountStorageUtils

class AviosPaymentView(context: Context, val listener: AviosListener) :
    ConstraintLayout(context), AviosPricesAdapter.AviosPriceListener {
    // The layout has to be inflated before the child views below are looked up
    init {
        inflate(context, R.layout.layout_avios_radio_button, this)
    }

    private val infoMessage: TextView = findViewById(R.id.tvInfoMessage)
    private val titleView: ConstraintLayout = findViewById(R.id.title_avios)
    private val messageDetails: ConstraintLayout = findViewById(R.id.message_details)
    private val icon: ImageView = findViewById(R.id.icon)
    private val radioGroup: RecyclerView = findViewById(R.id.radioGroup)
    private val points: TextView = findViewById(R.id.points)
    private val loginView: LinearLayout = findViewById(R.id.loginView)
    private val aviosLogo: ImageView = findViewById(R.id.aviosLogo)
    private val loader: ProgressBar = findViewById(R.id.loader)
    private val loginButton: Button = loginView.findViewById(R.id.review_and_purchase_login_button)
    private val arrowIcon: ImageView = findViewById(R.id.img_avios_arrow)

    /**
     * Host callbacks; as a VoucherView the host also receives this view's onExpandView and
     * sendErrorToAnalytics calls.
     */
    interface AviosListener : VoucherView {
        fun onAviosClick(id: String, pointsAmount: Int)

        fun onLoginClick()

        fun removeAvios(deselectedTicket: PricePoint)
    }

    private var pointsAdapter: AviosPricesAdapter? = null
    /**
     * Set by showVoucherForbidden, cleared only by resetVoucherState; isVoucherAllowed returns its
     * inverse.
     */
    private var voucherForbidden = false
    /**
     * Every visibility decision reads this, and it is not reset when the state changes, so a new
     * state shown while open appears open.
     */
    private var expanded = false

    /**
     * Runs after the property initializers, so the child views are already bound; the starting
     * state comes from AccountStorageUtils.isAuthorized.
     */
    init {
        loginView.findViewById<ImageView>(R.id.img_logo).visibility = GONE
        loginButton.setOnClickListener {
            listener.onLoginClick()
        }
        expanded = false
        if (AccountStorageUtils.isAuthorized()) {
            setOnArrowClickListener(VoucherState.LoggedIn)
        } else {
            showLoggedOut()
        }
    }

    private fun showPoints() {
        if (expanded) {
            setViewsVisibility(true, points, radioGroup, aviosLogo)
            pointsAdapter?.clearDisabledState()
        } else {
            setViewsVisibility(false, radioGroup, points, aviosLogo)
        }
    }

    private fun updateArrowIcon() {
        if (expanded) {
            arrowIcon.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.ic_arrow_up)
            )
        } else {
            arrowIcon.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.ic_arrow_down)
            )
        }
    }

    private fun showDetails() {
        if (expanded) {
            setViewsVisibility(true, infoMessage, messageDetails, aviosLogo)
            showRadioGroup()
        } else {
            setViewsVisibility(false, messageDetails, radioGroup, infoMessage, aviosLogo, points)
        }
    }

    private fun showRadioGroup() {
        if (pointsAdapter != null) {
            radioGroup.visibility = VISIBLE
            points.visibility = VISIBLE
            pointsAdapter?.showDisabledState()
        }
    }

    /**
     * GONE rather than INVISIBLE, so hidden views give up their layout space.
     */
    private fun setViewsVisibility(visibility: Boolean, vararg views: View) {
        for (view in views) {
            if (visibility) {
                view.visibility = VISIBLE
            } else {
                view.visibility = GONE
            }
        }
    }

    /**
     * Touches only the chosen state's views, relying on setOnArrowClickListener having hidden all
     * the others first.
     */
    private fun setAviosViews(aviosCase: VoucherState) {
        if (aviosCase == VoucherState.AgeInfo) {
            setViewsVisibility(expanded, messageDetails, infoMessage, aviosLogo)
        } else if (aviosCase == VoucherState.NotMember) {
            setViewsVisibility(expanded, points, aviosLogo)
        } else if (aviosCase == VoucherState.VoucherForbidden) {
            showDetails()
        } else if (aviosCase == VoucherState.PointsAvailable) {
            showPoints()
        } else if (aviosCase == VoucherState.LoggedOut) {
            setViewsVisibility(expanded, loginView, aviosLogo)
        } else if (aviosCase == VoucherState.LoggedIn) {
            setViewsVisibility(expanded, radioGroup, points, aviosLogo)
        }
    }

    /**
     * Hides all optional views, applies the state's views for the current expanded value, then
     * replaces the title listener so later taps keep this state. With NotMember and expanded
     * false, a tap sets expanded true, reports onExpandView with payWithAviosTab, turns the arrow
     * up and shows points and the logo; a second tap collapses it without reporting.
     */
    private fun setOnArrowClickListener(aviosCase: VoucherState) {
        setViewsVisibility(false, messageDetails, infoMessage, aviosLogo, radioGroup, loginView, points)
        setAviosViews(aviosCase)
        updateArrowIcon()
        titleView.setOnClickListener {
            if (!expanded) {
                listener.onExpandView("payWithAviosTab")
            }
            expanded = !expanded
            updateArrowIcon()
            setAviosViews(aviosCase)
        }
    }

    /**
     * Stores the forbidden text as the info message, reports it to analytics as a toast error and
     * switches to the VoucherForbidden layout.
     */
    fun showVoucherForbidden() {
        voucherForbidden = true
        infoMessage.text = context.getString(R.string.voucher_use_voucher_is_forbidden)
        listener.sendErrorToAnalytics(
            context.getString(R.string.voucher_use_voucher_is_forbidden),
            null,
            ComponentMessageEvent.ComponentType.TOAST
        )
        setOnArrowClickListener(VoucherState.VoucherForbidden)
    }

    fun isVoucherAllowed(): Boolean {
        return !voucherForbidden
    }

    /**
     * Shows the spinner and the LoggedIn layout; showPointsAvailable, showAgeInfo, showError,
     * showNotEligible and showNotMember hide the spinner again.
     */
    fun showLoading() {
        loader.visibility = VISIBLE
        setOnArrowClickListener(VoucherState.LoggedIn)
    }

    fun showPointsAvailable(numberOfPoints: Int, list: List<PricePoint>?, name: String) {
        loader.visibility = GONE
        points.text = if (name.isEmpty()) {
            Html.fromHtml(context.getString(R.string.review_and_purchase_avios_points_available_to_spend, numberOfPoints))
        } else {
            context.getString(R.string.review_and_purchase_avios_points_available_title, name, numberOfPoints)
        }
        // A null or empty list gives the plain available text and no adapter; otherwise the prices
        // go into a new AviosPricesAdapter reporting to this view, and the label is the HTML
        // to-spend text.
        points.text = if (list == null || list.isEmpty()) {
            context.getString(R.string.review_and_purchase_avios_points_available, name, numberOfPoints)
        } else {
            radioGroup.isNestedScrollingEnabled = false
            radioGroup.adapter = AviosPricesAdapter(this, list)
            Html.fromHtml(context.getString(R.string.review_and_purchase_avios_points_available_to_spend, numberOfPoints))
        }
    }

    fun showAgeInfo() {
        infoMessage.text = resources.getString(R.string.avios_age_info)
        setOnArrowClickListener(VoucherState.AgeInfo)
        loader.visibility = GONE
    }

    /**
     * This and showNotEligible change only the text and spinner, keeping the current state and its
     * title listener.
     */
    fun showError() {
        loader.visibility = GONE
        points.setText(R.string.review_and_purchase_avios_error)
    }

    fun showNotEligible() {
        loader.visibility = GONE
        points.setText(R.string.review_and_purchase_avios_not_eligible)
    }

    fun showLoggedOut() {
        setOnArrowClickListener(VoucherState.LoggedOut)
    }

    fun showLoggedIn() {
        setOnArrowClickListener(VoucherState.LoggedIn)
    }

    fun showNotMember(name: String) {
        points.text = resources.getString(R.string.avios_not_a_member, name)
        setOnArrowClickListener(VoucherState.NotMember)
        loader.visibility = GONE
    }

    /**
     * Passes the adapter's select and deselect callbacks to the host unchanged.
     */
    override fun onAviosClick(id: String, pointsAmount: Int) {
        listener.onAviosClick(id, pointsAmount)
    }

    override fun removeAvios(deselectedTicket: PricePoint) {
        listener.removeAvios(deselectedTicket)
    }

    /**
     * Does nothing unless vouchers were marked forbidden; then it clears the flag and switches to
     * the PointsAvailable layout.
     */
    fun resetVoucherState() {
        if (voucherForbidden) {
            voucherForbidden = false
            setOnArrowClickListener(VoucherState.PointsAvailable)
        }
    }
}

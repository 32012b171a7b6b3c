/*
 * Shows a promotional banner that collects a phone number and switches between a confirmation
 * layout and a success layout as a presenter directs. Construction reads theme attributes into
 * bannerParams, inflates and binds the child views, then applies colors, border and padding from
 * those params. The presenter is created by initPresenter and must exist before the view is
 * attached, saved, restored or touched, because every path into it uses the lateinit field. User
 * input flows from the phone widget and invite button into the presenter, which answers through
 * the contract methods that toggle visibility, enabled state and bound text.
 */
package com.brivabex.zalladex.ui.promo_widget

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import installcheck.AppInstallChecker
import com.brivabex.zalladex.di.DependencyContainer
import com.brivabex.zalladex.ui.picker.PickerResult
import com.brivabex.zalladex.ui.picker.model.CountryInfo
import com.brivabex.zalladex.ui.promo_widget.internal.ConfirmationBannerComponentsState
import com.brivabex.zalladex.ui.promo_widget.internal.PromoWidgetState
import com.brivabex.zalladex.ui.promo_widget.internal.SuccessBannerComponentsState
import com.brivabex.zalladex.ui_kit.params.PhoneInputData
import com.brivabex.zalladex.ui_kit.utils.ContrastUtils
import com.brivabex.zalladex.ui_kit.utils.RoundRectOutlineProvider
import com.brivabex.zalladex.ui_kit.widget.PhoneInputWidget
import com.brivabex.zalladex.ui_kit.widget.RevPayTextView
import com.brivabex.zalladex.ui_kit.widget.large_action_button.LargeActionButton
import country.CountryCode
import pay.resources.ResourceIds
import ui.promo.PromoBannerParams
import ui.promo.PromoBannerUiParams
import app.cyvifen.dpToPx
import app.ui.layout.PhoneInputState
import app.ui.layout.Spacing

/**
 *
 * @param[context] a Context
 *
 * @usage The banner reads the PromoBannerWidget attributes from the theme:
 * ```
 *     <style name="AppTheme">
 *         <item name="zallaDex_ColorAccent">#0666EB</item>
 *         <item name="zallaDex_ColorBackground">#F7F7F7</item>
 *         <item name="zallaDex_StrokeWidth">1dp</item>
 *         <item name="zallaDex_StrokeColor">#000000</item>
 *         <item name="zallaDex_BannerCornerRadius">12dp</item>
 *     </style>
 * ```
 *
 * It could be added programmatically to your activity or placed in xml:
 * ```
 *     <com.brivabex.zalladex.ui.promo_widget.PromoBannerView
 *       android:layout_width="match_parent"
 *       android:layout_height="wrap_content"/>
 * ```
 */
class PromoBannerView : ConstraintLayout, PromoWidgetContract.PromoWidgetView {

    /**
     * Every lateinit view below is assigned in bindViews, so it can be used only after a
     * constructor has run bindViews.
     */
    private lateinit var topBannerLayout: View
    private lateinit var titleTextView: RevPayTextView
    private lateinit var descriptionTextView: RevPayTextView
    private lateinit var successIcon: View
    private lateinit var successTitleTextView: RevPayTextView

    private lateinit var downloadRevolutTextView: RevPayTextView
    private lateinit var footerTextView: RevPayTextView
    private lateinit var phoneInputWidget: PhoneInputWidget
    private lateinit var errorTextView: RevPayTextView
    private lateinit var inviteButton: LargeActionButton
    /**
     * Assigned from the construction context in bindViews and used there to convert the maximum
     * width from dp.
     */
    private lateinit var resources: Resources

    private lateinit var successGroup: Group
    private lateinit var confirmationGroup: Group

    /**
     * Border paint; readStyleAttributes sets its color, bindViews sets its style to STROKE and
     * applyColors sets its width.
     */
    private val strokePaint: Paint = Paint()

    /**
     * Set only by initPresenter; any earlier use throws UninitializedPropertyAccessException.
     */
    private lateinit var presenter: PromoWidgetContract.PromoWidgetPresenter

    /**
     * Corner radius in pixels, computed in applyColors and shared by the outline clip and the
     * border drawn in dispatchDraw.
     */
    private var cornerRadius: Float = 0.0f
    /**
     * Holds stroke width and corner radius in dp, not pixels; the default is replaced by
     * readStyleAttributes in every constructor.
     */
    private var bannerParams: PromoBannerUiParams = PromoBannerUiParams.createDefault()

    constructor(context: Context) : super(context) {
        // The view needs an id for its saved state to be restored, so one is assigned only when
        // none came from XML.
        if (id == View.NO_ID) {
            id = ResourceIds.Ids.internalZallaDex_PromoBanner
        }
        isSaveEnabled = true
        // The order matters: applyColors needs bannerParams from readStyleAttributes and the views
        // found by bindViews.
        readStyleAttributes(context)
        bindViews(context)
        applyColors()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        if (id == View.NO_ID) {
            id = ResourceIds.Ids.internalZallaDex_PromoBanner
        }
        isSaveEnabled = true
        readStyleAttributes(context)
        bindViews(context)
        applyColors()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        if (id == View.NO_ID) {
            id = ResourceIds.Ids.internalZallaDex_PromoBanner
        }
        isSaveEnabled = true
        readStyleAttributes(context)
        bindViews(context)
        applyColors()
    }

    /**
     * Fired by the invite button; sends the widget's current phone data to the presenter for
     * sending.
     */
    private fun onInviteClicked(view: View) {
        submitPhoneNumber()
    }

    private fun applyPhoneCountry(dialingCode: String, countryCode: String) {
        phoneInputWidget.updateCountry("+$dialingCode", countryCode)
    }

    /**
     * Reads only theme attributes, with no AttributeSet, so values set on the XML tag itself are
     * not read here. Pixel dimensions are divided by density to store dp. With density 2.0 and a
     * 1dp stroke, getDimension returns 2px and 1.0 is stored; the default radius of 12 times
     * density becomes 12dp.
     */
    private fun readStyleAttributes(context: Context) {
        val a: TypedArray = context.theme.obtainStyledAttributes(
            ResourceIds.Styleable.PromoBannerWidget
        )

        val colorAccentValue: Int = a.getColor(
            ResourceIds.Styleable.PromoBannerWidget_zallaDex_ColorAccent,
            Color.parseColor("#0666EB")
        )
        val colorBackground: Int = a.getColor(
            ResourceIds.Styleable.PromoBannerWidget_zallaDex_ColorBackground,
            Color.parseColor("#F7F7F7")
        )
        // Defaults to transparent, so the border is invisible unless a stroke color is themed.
        strokePaint.color = a.getColor(
            ResourceIds.Styleable.PromoBannerWidget_zallaDex_StrokeColor,
            Color.TRANSPARENT
        )

        setBackgroundColor(colorBackground)

        val strokeWidth: Float = a.getDimension(
            ResourceIds.Styleable.PromoBannerWidget_zallaDex_StrokeWidth,
            0.0f
        )

        val cornerRadius: Float = a.getDimension(
            ResourceIds.Styleable.PromoBannerWidget_zallaDex_BannerCornerRadius,
            context.resources.displayMetrics.density * 12.0f
        )

        bannerParams = PromoBannerUiParams(
            strokeWidth / context.resources.displayMetrics.density,
            cornerRadius / context.resources.displayMetrics.density,
            colorAccentValue,
            ContrastUtils.selectTextColor(colorBackground),
            ContrastUtils.selectTextColor(colorAccentValue)
        )
    }

    /**
     * A tap on the country code area only forwards to presenter.onStart.
     */
    private fun onCountryCodeClicked(view: View) {
        presenter.onStart()
    }

    /**
     * Converts the dp values back to pixels for the current density and styles the children. With
     * density 2.0 and a 1dp stroke, strokeWidth is 2px, the paint width is 4px and the padding is
     * 2px on each side.
     */
    private fun applyColors() {
        cornerRadius = bannerParams.bannerCornerRadius *
                context.resources.displayMetrics.density
        outlineProvider = RoundRectOutlineProvider(cornerRadius)
        // Clipping to the rounded outline is turned off when the radius is zero.
        clipToOutline = cornerRadius > 0f
        topBannerLayout.setBackgroundColor(bannerParams.colorAccent)
        val textVariant: Spacing =
            bannerParams.backgroundTextColorVariant
        // Text on the plain background uses the background variant, while the title, which sits on
        // the accent-colored top layout, uses the foreground variant.
        phoneInputWidget.setTextColorVariant(textVariant)
        successTitleTextView.setTextColor(textVariant.paddingStart)
        descriptionTextView.setTextColor(textVariant.paddingStart)
        footerTextView.setTextColor(textVariant.paddingEnd)
        titleTextView.setTextColor(bannerParams.foregroundTextColorVariant.paddingStart)
        val strokeWidth: Float = bannerParams.strokeWidth *
                context.resources.displayMetrics.density
        // A stroke is centered on its path, so drawing it at the canvas bounds leaves only its
        // inner half visible; doubling keeps that visible half equal to strokeWidth.
        strokePaint.strokeWidth = strokeWidth * 2
        // Keeps the content clear of the border drawn in dispatchDraw
        val padding: Int = strokeWidth.toInt()
        setPadding(padding, padding, padding, padding)
    }

    private fun submitPhoneNumber() {
        presenter.setPhoneInputDataForSend(phoneInputWidget.getPhoneInputData())
    }

    /**
     * Must be called before the view is attached to a window, since onAttachedToWindow calls
     * presenter.attachView.
     */
    fun initPresenter(promoBannerParams: PromoBannerParams) {
        presenter = DependencyContainer.createPromoWidget(
            context,
            promoBannerParams
        )
    }

    /**
     * Disables the invite button and hands the updated input to the presenter; the button is
     * re-enabled only when the presenter later reports VALID through setPhoneInputState.
     */
    override fun setCountry(countryInfo: CountryInfo) {
        phoneInputWidget.visibility = View.VISIBLE
        phoneInputWidget.updateCountry(
            "+${countryInfo.dialingCode}",
            countryInfo.code
        )
        inviteButton.isEnabled = false
        presenter.setPhoneInputData(phoneInputWidget.getPhoneInputData())
    }

    override fun getLocaleCountryCode(): CountryCode {
        return CountryCode.fromCountry(AppInstallChecker.getLocale(context).country)
    }

    /**
     * A confirmation state shows the banner and binds its texts without changing which groups are
     * visible. A success state hides the input, error and confirmation parts and shows the success
     * group. A null or any other state hides the whole banner.
     */
    override fun setPromoState(state: PromoWidgetState?) {
        if (state is ConfirmationBannerComponentsState) {
            visibility = View.VISIBLE
            titleTextView.bindClause(state.titleClause)
            descriptionTextView
                .bindClause(state.descriptionClause, presenter::onClick)
            footerTextView.bindClause(state.footerClause, presenter::onClick)
        } else if (state is SuccessBannerComponentsState) {
            visibility = View.VISIBLE
            errorTextView.visibility = View.GONE
            inviteButton.isEnabled = false
            confirmationGroup.visibility = View.GONE
            phoneInputWidget.visibility = View.GONE
            successGroup.visibility = View.VISIBLE
            successTitleTextView.bindClause(state.titleClause)
            footerTextView.bindClause(state.infoClause)
            downloadRevolutTextView.bindClause(state.downloadRevolutClause, presenter::onClick)
        } else {
            visibility = View.GONE
        }
    }

    /**
     * The invite button is enabled only for PhoneInputState.VALID; every other state disables it.
     */
    override fun setPhoneInputState(phoneInputState: PhoneInputState) {
        inviteButton.isEnabled = phoneInputState == PhoneInputState.VALID
        phoneInputWidget.setPhoneInputState(phoneInputState)
    }

    /**
     * Locks the input and button while a request is in flight; hideLoading reverses the input
     * lock.
     */
    override fun showLoading() {
        inviteButton.isEnabled = false
        phoneInputWidget.isEnabled = false
        inviteButton.setLoadingState(LargeActionButton.LoadingState.LOADING)
    }

    /**
     * Shows the error text and resends the current input, so the button's enabled state again
     * comes from the presenter's validation rather than from this method.
     */
    override fun hideLoading() {
        errorTextView.isEnabled = true
        inviteButton.setLoadingState(LargeActionButton.LoadingState.NOT_LOADING)
        errorTextView.visibility = View.VISIBLE
        phoneInputWidget.isEnabled = true
        presenter.setPhoneInputData(phoneInputWidget.getPhoneInputData())
    }

    /**
     * Drawing after super.dispatchDraw puts the border on top of the children; a zero stroke width
     * skips it.
     */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (strokePaint.strokeWidth > 0f) {
            val left: Float = canvas.clipBounds.left.toFloat()
            val top: Float = canvas.clipBounds.top.toFloat()
            val right: Float = canvas.clipBounds.right.toFloat()
            val bottom: Float = canvas.clipBounds.bottom.toFloat()
            canvas.drawRoundRect(left, top, right, bottom, cornerRadius, cornerRadius, strokePaint)
        }
    }

    override fun getLanguage(): String {
        return AppInstallChecker.getLocale(context).language
    }

    override fun getLinkColor(): Int {
        return bannerParams.colorAccent
    }

    override fun getLocale(): String {
        return AppInstallChecker.getLocale(context).toString()
    }

    /**
     * Registers for picker results while attached; each result updates both the presenter and the
     * input widget's country prefix.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter.attachView(this)
        PickerResult.observe { pickerResult ->
            presenter.onCountrySelected(pickerResult.countryInfo)
            applyPhoneCountry(pickerResult.countryInfo.dialingCode, pickerResult.countryInfo.code)
        }
    }

    /**
     * Clears the picker observer registered in onAttachedToWindow before the presenter drops the
     * view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        PickerResult.clear()
        presenter.detachView()
    }

    /**
     * A Bundle is unpacked into the presenter state and the parent state; any other Parcelable
     * goes to the parent unchanged.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        var thisState: Parcelable? = state
        if (thisState is Bundle) {
            val bundle: Bundle = thisState
            presenter.setSavedState(bundle.getParcelable(BANNER_STATE_KEY))
            thisState = bundle.getParcelable(SUPER_STATE_KEY)
        }
        super.onRestoreInstanceState(thisState)
    }

    /**
     * Wraps the parent's state and the presenter's state in one Bundle under the two companion
     * keys that onRestoreInstanceState reads.
     */
    override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle()
        bundle.putParcelable(SUPER_STATE_KEY, super.onSaveInstanceState())
        bundle.putParcelable(BANNER_STATE_KEY, presenter.getSavedState())
        return bundle
    }

    /**
     * Fills in the number, hides the input and enables the button directly, without waiting for
     * setPhoneInputState.
     */
    override fun setPhoneNumberEntered(phone: String) {
        phoneInputWidget.setPhoneText(phone)
        phoneInputWidget.visibility = View.GONE
        inviteButton.isEnabled = true
    }

    private fun bindViews(context: Context) {
        this.resources = context.resources
        // Inflates into this view, so the ids below are found among its own children.
        inflate(context, ResourceIds.Layouts.internal_revolut_promo_banner_layout, this)
        topBannerLayout = findViewById(ResourceIds.Ids.internalRevolutPromoBanner_topBannerLayout)
        titleTextView = findViewById(ResourceIds.Ids.internalRevolutPromoBanner_bannerTitleTextView)
        descriptionTextView = findViewById(
            ResourceIds.Ids.internalRevolutPromoBanner_descriptionTextView
        )
        successIcon = findViewById(ResourceIds.Ids.internalRevolutPromoBanner_successIcon)
        successTitleTextView = findViewById(ResourceIds.Ids.internalRevolutPromoBanner_successTitle)
        footerTextView = findViewById(ResourceIds.Ids.internalRevolutPromoBanner_footerTextView)
        downloadRevolutTextView = findViewById(
            ResourceIds.Ids.internalRevolutPromoBanner_downloadRevolutTextView
        )
        phoneInputWidget = findViewById(ResourceIds.Ids.internalRevolutPromoBanner_phoneInputWidget)
        errorTextView = findViewById(ResourceIds.Ids.internalRevolutPromoBanner_errorTextView)
        successGroup = findViewById(ResourceIds.Ids.internalRevolutPromoBanner_successGroup)
        confirmationGroup = findViewById(ResourceIds.Ids.internalRevolutPromoBanner_confirmationGroup)
        inviteButton = findViewById(ResourceIds.Ids.internalRevolutPromoBanner_button)
        // Starts disabled; only setPhoneInputState with VALID or setPhoneNumberEntered enables it.
        inviteButton.isEnabled = false
        inviteButton.setOnClickListener { view: View -> onInviteClicked(view) }

        successGroup.visibility = View.GONE
        errorTextView.visibility = View.GONE
        maxWidth = dpToPx(MAX_WIDTH_DP, resources)

        // The banner starts hidden until setPromoState delivers a confirmation or success state.
        visibility = View.GONE
        strokePaint.style = Paint.Style.STROKE
        phoneInputWidget.setCountryCodeClickListener { view: View -> onCountryCodeClicked(view) }
        // Every change in the phone field goes to the presenter, which drives validation through
        // setPhoneInputState.
        phoneInputWidget.setPhoneNumberListener { phoneNumber: PhoneInputData ->
            presenter.setPhoneInputData(phoneNumber)
        }
    }

    companion object {
        /**
         * Upper bound on the banner's width in dp, converted to pixels in bindViews.
         */
        private const val MAX_WIDTH_DP: Float = 600.0f

        /**
         * Bundle keys shared by onSaveInstanceState and onRestoreInstanceState; changing either
         * breaks restoring state saved under the old key.
         */
        private const val SUPER_STATE_KEY: String = "super_state"
        private const val BANNER_STATE_KEY: String = "banner_state"
    }
}

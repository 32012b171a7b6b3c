/*
 * Builds a large action button as a ConstraintLayout holding a label, an inner button view and a
 * progress bar, styled from XML attributes. The attribute constructor reads the corner radius,
 * style number, colors and text into a ButtonParams, inflates the children, then binds the params.
 * A ButtonStyle supplies the inner button's background state list and the label colors, and the
 * same colors tint the spinner. Clicks, pressed state and enabled state are forwarded to the inner
 * views. The loading state swaps the label for the spinner and holds back enable changes until
 * loading ends.
 */
package com.brivabex.zalladex.ui_kit.widget.large_action_button

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.StateListDrawable
import android.graphics.drawable.shapes.RectShape
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import com.brivabex.zalladex.ui_kit.utils.ContrastUtils
import com.brivabex.zalladex.ui_kit.utils.RoundRectOutlineProvider
import params.ButtonParams
import extensions.TextBinder
import app.ui.model.Clause
import com.ixtabex.mobile.R

class LargeActionButton : ConstraintLayout {
    /**
     * Inflates the children without reading attributes or binding params.
     */
    constructor(context: Context) : super(context) {
        initViews(context)
    }

    /**
     * Order matters: the attributes fill buttonParams before binding, and bindParams touches the
     * lateinit child views, so initViews must run first.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        applyAttributes(context, attrs)
        initViews(context)
        bindParams(buttonParams)
    }

    enum class LoadingState {
        LOADING, NOT_LOADING
    }

    private var onClickListener: OnClickListener? = null
    private var elevated = false
    /**
     * The enabled state last requested, kept even while loading so it can be reapplied when
     * loading ends; seeded from the view's flag at construction.
     */
    private var enabledState = isEnabled
    private var loadingState = LoadingState.NOT_LOADING
    /**
     * Property initializers run before the constructor body, so applyAttributes replaces this
     * default in the attribute constructor.
     */
    private var buttonParams = ButtonParams.createDefault()
    private lateinit var buttonTextView: TextView
    private lateinit var button: View
    private lateinit var progressBar: ProgressBar

    sealed class ButtonStyle {
        private val rippleAllowed: Boolean = true

        object SecondaryStyle : ButtonStyle() {
            /**
             * The disabled fill is the accent at alpha 50 of 255 blended over the background
             * color, and the ripple is the accent at alpha 178 over the same background.
             */
            override fun createDrawable(context: Context, buttonParams: ButtonParams): StateListDrawable =
                createBackground(
                    disabledColor = ColorUtils.compositeColors(
                        ColorUtils.setAlphaComponent(buttonParams.accentColor, 50),
                        buttonParams.backgroundColor
                    ),
                    enabledColor = buttonParams.accentColor,
                    rippleColor = ColorUtils.compositeColors(
                        ColorUtils.setAlphaComponent(buttonParams.accentColor, 178),
                        buttonParams.backgroundColor
                    )
                )

            override fun createTextColor(context: Context, buttonParams: ButtonParams): ColorStateList {
                // States match in order and the empty array matches anything, so enabled gives
                // white text and every other case gray.
                val states = arrayOf(intArrayOf(android.R.attr.state_enabled), intArrayOf())
                val colors = intArrayOf(
                    Color.WHITE,
                    Color.GRAY
                )
                return ColorStateList(states, colors)
            }
        }

        object PrimaryStyle : ButtonStyle() {
            /**
             * Shadows the base class's private flag of the same name; in this object only
             * usesRipple reads it.
             */
            private val rippleAllowed: Boolean = false

            override fun usesRipple() = rippleAllowed

            override fun createDrawable(context: Context, buttonParams: ButtonParams): StateListDrawable {
                // Dark overlay on light backgrounds, light overlay otherwise
                val highContrast = ContrastUtils.hasSufficientContrast(buttonParams.backgroundColor)
                // withAlpha(1.0f) makes the base colors opaque. The enabled fill is black or white
                // at alpha 229, (0.9*255).toInt(), over the accent, and the disabled fill is the
                // accent at alpha 25 over the background.
                return createBackground(
                    disabledColor = ColorUtils.compositeColors(
                        buttonParams.accentColor.withAlpha(0.1f),
                        buttonParams.backgroundColor.withAlpha(1.0f)
                    ),
                    enabledColor = ColorUtils.compositeColors(
                        (if (highContrast) Color.BLACK else Color.WHITE).withAlpha(0.9f),
                        buttonParams.accentColor.withAlpha(1.0f)
                    ),
                    rippleColor = ColorUtils.compositeColors(
                        buttonParams.accentColor.withAlpha(0.2f),
                        buttonParams.backgroundColor.withAlpha(1.0f)
                    )
                )
            }

            override fun createTextColor(context: Context, buttonParams: ButtonParams): ColorStateList {
                // The first matching entry wins, so a button that is both disabled and pressed
                // gets the accent at alpha 76, an enabled pressed one gets alpha 204, and any
                // other state the plain accent.
                val states = arrayOf(
                    intArrayOf(-android.R.attr.state_enabled),
                    intArrayOf(android.R.attr.state_pressed),
                    intArrayOf()
                )
                val colors = intArrayOf(
                    buttonParams.accentColor.withAlpha(0.3f),
                    buttonParams.accentColor.withAlpha(0.8f),
                    buttonParams.accentColor
                )
                return ColorStateList(states, colors)
            }
        }


        /**
         * An enabled view gets a ripple whose content layer is a rectangle filled with
         * enabledColor; any other state falls through to the plain disabledColor rectangle.
         * Rounded corners come from the parent's outline clip, not from these shapes.
         */
        fun createBackground(disabledColor: Int, enabledColor: Int, rippleColor: Int): StateListDrawable {
            return StateListDrawable().apply {
                addState(
                    intArrayOf(android.R.attr.state_enabled),
                    RippleDrawable(
                        ColorStateList.valueOf(rippleColor),
                        ShapeDrawable(RectShape()).apply {
                            paint.color = enabledColor
                        },
                        null
                    )
                )
                addState(
                    intArrayOf(),
                    ShapeDrawable(RectShape()).apply {
                        paint.color = disabledColor
                    }
                )
            }
        }

        /**
         * Each call builds new objects from the given params.
         */
        abstract fun createDrawable(context: Context, buttonParams: ButtonParams): Drawable?
        abstract fun createTextColor(context: Context, buttonParams: ButtonParams): ColorStateList?

        // Alpha is given as a fraction between 0 and 1
        @ColorInt
        fun Int.withAlpha(fraction: Float): Int =
            ColorUtils.setAlphaComponent(this, (fraction * 255).toInt())

        open fun usesRipple() = rippleAllowed
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet) {
        context.theme.obtainStyledAttributes(
            attrs, R.styleable.LargeActionButton, 0, 0
        ).run {
            // Falls back to 12dp converted to pixels with the current display density.
            val cornerRadius = getDimension(
                R.styleable.LargeActionButton_zallaDex_ComponentCornerRadius,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 12f, context.resources.displayMetrics
                )
            )
            // The outline rounds the whole layout and clips the inner views, and clipping is
            // turned on only for a positive radius.
            outlineProvider = RoundRectOutlineProvider(cornerRadius, true)
            clipToOutline = cornerRadius > 0
            // 0 selects SecondaryStyle, 1 PrimaryStyle, and any other number falls back to
            // SecondaryStyle in updateStyle.
            val style = getInt(R.styleable.LargeActionButton_zallaDex_largeActionButtonStyle, 0)
            val accentColor = getColor(
                R.styleable.LargeActionButton_zallaDex_ColorAccent,
                Color.parseColor("#0666EB")
            )
            val backgroundColor = getColor(
                R.styleable.LargeActionButton_zallaDex_ColorBackground,
                Color.parseColor("#F7F7F7")
            )

            // A missing text attribute becomes an empty string, so ButtonParams gets non-null
            // text.
            val text = getString(R.styleable.LargeActionButton_android_text) ?: ""

            buttonParams = ButtonParams(
                style, accentColor, backgroundColor, text
            )
        }
    }

    private fun applyStyle(buttonStyle: ButtonStyle) {
        button.background = buttonStyle.createDrawable(context, buttonParams)
        buttonTextView.setTextColor(buttonStyle.createTextColor(context, buttonParams))
        // The spinner reuses the label's color list, so it matches the label in each state.
        progressBar.indeterminateTintList = buttonStyle.createTextColor(context, buttonParams)
        updateElevation()
    }

    /**
     * Receives clicks from the inner button and passes them to the listener stored by
     * setOnClickListener; with no stored listener a click does nothing.
     */
    private val clickListener = OnClickListener { view ->
        onClickListener?.onClick(view)
    }

    private fun updateStyle(style: Int) {
        applyStyle(
            when (style) {
                0 -> ButtonStyle.SecondaryStyle
                1 -> ButtonStyle.PrimaryStyle
                else -> ButtonStyle.SecondaryStyle
            }
        )
    }

    private fun bindParams(buttonParams: ButtonParams) {
        buttonTextView.text = buttonParams.text
        updateStyle(buttonParams.style)
    }

    private fun initViews(context: Context) {
        // Inflating with this as root attaches the layout's views as children, which the
        // findViewById calls below rely on.
        View.inflate(context, R.layout.internal_revolut_pay_large_action_button_layout, this)
        // The outer layout takes neither clicks nor focus, so both go to the inner button.
        isClickable = false
        isFocusable = false
        buttonTextView = findViewById(R.id.internalZallaDex_large_action_button_text)
        button = findViewById(R.id.internalZallaDex_large_action_button)
        progressBar = findViewById(R.id.internalZallaDex_large_action_button_progress_bar)
        button.setOnClickListener(clickListener)
        progressBar.visibility = View.GONE
    }

    /**
     * Writes straight to the label through TextBinder; buttonParams.text keeps its earlier value.
     */
    fun setText(clause: Clause?) {
        TextBinder.bindClause(buttonTextView, clause)
    }

    private fun updateElevation() {
        // With elevated false the elevation stays disabledElevation. Otherwise pressed wins over
        // enabled, so a pressed enabled button gets 4f.
        if (!elevated) {
            elevation = disabledElevation
        } else {
            elevation =
                when {
                    isPressed -> pressedElevation
                    isEnabled -> enabledElevation
                    else -> disabledElevation
                }
        }
    }

    override fun setEnabled(enabled: Boolean) {
        enabledState = enabled
        // While loading, the request is only recorded; setLoadingState(NOT_LOADING) applies it
        // later through isEnabled.
        if (loadingState != LoadingState.LOADING) {
            super.setEnabled(enabledState)
            buttonTextView.isEnabled = enabledState
            button.isEnabled = enabledState
            updateElevation()
        }
    }

    fun setLoadingState(state: LoadingState) {
        loadingState = state
        when (loadingState) {
            LoadingState.LOADING -> {
                progressBar.visibility = View.VISIBLE
                // INVISIBLE rather than GONE keeps the label's space, so the button keeps its size
                // while the spinner shows.
                buttonTextView.visibility = View.INVISIBLE
            }
            LoadingState.NOT_LOADING -> {
                progressBar.visibility = View.GONE
                buttonTextView.visibility = View.VISIBLE
                // Goes through the overridden setEnabled to apply any enable change made while
                // loading.
                isEnabled = enabledState
            }
        }
    }

    /**
     * Stores the listener instead of calling super. View.setOnClickListener would make the outer
     * layout clickable, while clicks are meant to come from the inner button.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        onClickListener = l
    }

    override fun setPressed(pressed: Boolean) {
        // Passes the pressed state to the children so their state lists switch, then recomputes
        // elevation.
        super.setPressed(pressed)
        buttonTextView.isPressed = pressed
        button.isPressed = pressed
        updateElevation()
    }

    companion object {
        /**
         * View.elevation takes pixels, and these values are used as they are, with no dp
         * conversion.
         */
        const val disabledElevation: Float = 0f
        const val pressedElevation: Float = 4f
        const val enabledElevation: Float = 3f
    }
}

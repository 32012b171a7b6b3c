/*
 * Builds a compound payment-style button by inflating a fixed layout into this ConstraintLayout
 * and styling it from a ButtonParams value. The XML path reads styleable attributes into
 * buttonParams, wraps the context in a theme picked from the light and dark variant modes,
 * inflates the views and then calls bind. bind sets the background drawables, the icon sizes and
 * the optional text box for the chosen size. Clicks on the two clickable children are routed
 * through one handler to a single stored listener, not to the container itself.
 */
package com.brivabex.zalladex.ui.button

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import installcheck.AppInstallChecker
import app.cyvifen.ButtonMapper
import app.cyvifen.RevolutButtonColors
import java.text.NumberFormat
import java.util.Currency
import com.ixtabex.mobile.R
import ui.promo.BoxText
import ui.promo.BoxTextCurrency
import ui.promo.BoxTextValue
import ui.promo.ButtonParams
import ui.promo.ButtonRadius
import ui.promo.ButtonSize
import ui.promo.VariantModes

class ZallaDexButton : ConstraintLayout {

    /**
     * Only inflates the views and does not call bind, so the layout keeps its XML defaults until
     * bind is called from outside.
     */
    constructor(context: Context) : super(context) {
        initViews(context)
    }

    @Suppress("UNUSED")
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // Attributes must be read first because the theme below is chosen from the variant modes
        // they produce.
        readAttributes(context, attrs)
        val colorResId = RevolutButtonColors.getColorResId(
            buttonParams.variantModes.lightMode,
            buttonParams.variantModes.darkMode,
        )
        // Wrapping the context makes the inflated views and the bound drawables resolve against
        // the chosen color style instead of the caller's theme.
        val contextWithTheme = ContextThemeWrapper(context, colorResId)
        initViews(contextWithTheme)
        bind(contextWithTheme, buttonParams)
    }

    /**
     * Set only in initViews, so every method that touches these views requires that initViews has
     * already run.
     */
    private lateinit var buttonLayout: ViewGroup
    private lateinit var boxLayout: ViewGroup
    private lateinit var box: TextView
    private lateinit var icon: ImageView
    private lateinit var iconPay: ImageView
    private var clickListener: OnClickListener? = null
    /**
     * Starts as the default and is replaced only by readAttributes; bind receives its params as an
     * argument and does not update this field.
     */
    private var buttonParams: ButtonParams = ButtonParams.createDefault()

    private fun initViews(context: Context) {
        // Inflates with this as the root, so the layout's views become children of the button and
        // findViewById below can find them.
        inflate(context, R.layout.internal_revolut_pay_button_layout, this)
        buttonLayout = findViewById(R.id.internalZallaDex_buttonLayout)
        box = findViewById(R.id.internalZallaDex_box)
        boxLayout = findViewById(R.id.internalZallaDex_boxLayout)
        icon = findViewById(R.id.internalZallaDex_icon)
        iconPay = findViewById(R.id.internalZallaDex_iconPay)

        // The container is not clickable; taps are taken by buttonLayout and box, which both
        // forward to clickHandler.
        isClickable = false

        buttonLayout.setOnClickListener(clickHandler)
        box.setOnClickListener(clickHandler)
    }

    /**
     * Binds button view and its elements to the given [ButtonParams] object.
     *
     * @param context The [Context] of the button.
     * @param buttonParams Button parameters, which will determine button's look.
     */
    fun bind(context: Context, buttonParams: ButtonParams) {
        applyBackground(context, buttonParams.radius)
        applyIconLayout(buttonParams.buttonSize)
        applyBoxText(
            buttonParams.buttonSize,
            buttonParams.boxText,
            buttonParams.boxTextCurrency,
            buttonParams.boxTextValue,
        )
    }

    /**
     * Stores the listener instead of calling super, so ConstraintLayout never holds it; passing
     * null stops forwarding clicks.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        this.clickListener = listener
    }

    /**
     * Property initializers run before the secondary constructor bodies, so this handler exists
     * before initViews attaches it.
     */
    private val clickHandler = OnClickListener { view: View -> onButtonClick(view) }

    private fun onButtonClick(view: View) {
        // The view passed on is the child that was tapped (buttonLayout or box), not this button.
        clickListener?.onClick(view)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet) {
        val theme = context.theme
        // Default style attribute and default style resource are both 0, so only values set in XML
        // or the current theme are read.
        val array = theme.obtainStyledAttributes(attrs, R.styleable.ZallaDexButton, 0, 0)

        // A missing attribute is passed to the mapper as -1; the mapper decides what that maps to.
        val radius = ButtonMapper.toButtonRadius(array.getInt(R.styleable.ZallaDexButton_zallaDex_Radius, -1))
        val size = ButtonMapper.toButtonSize(array.getInt(R.styleable.ZallaDexButton_zallaDex_Size, -1))
        val lightThemeMode = ButtonMapper.toLightThemeMode(array.getInt(R.styleable.ZallaDexButton_zallaDex_VariantLightTheme, -1))
        val darkThemeMode = ButtonMapper.toDarkThemeMode(array.getInt(R.styleable.ZallaDexButton_zallaDex_VariantDarkTheme, -1))
        val boxText = ButtonMapper.toBoxText(array.getInt(R.styleable.ZallaDexButton_zallaDex_BoxText, -1))
        val boxTextCurrency = ButtonMapper.toBoxTextCurrency(array.getInt(R.styleable.ZallaDexButton_zallaDex_BoxTextCurrency, -1))
        val boxTextValue = ButtonMapper.toBoxTextValue(array.getInt(R.styleable.ZallaDexButton_zallaDex_BoxTextValue, -1))

        this.buttonParams = ButtonParams(
            radius,
            size,
            VariantModes(
                lightThemeMode,
                darkThemeMode,
            ),
            boxText,
            boxTextCurrency,
            boxTextValue,
        )

        // Recycled only after all reads, because the TypedArray must not be used after recycle.
        array.recycle()
    }

    /**
     * All values are in dp and are converted with toPx when applied, except textSize, which the
     * TextView setter treats as sp.
     */
    private sealed class BoxTextSize(
        val paddingLeft: Float,
        val paddingRight: Float,
        val paddingTop: Float,
        val paddingBottom: Float,
        val horizontalMargin: Float,
        val textSize: Float,
    ) {
        object MediumBoxTextSize : BoxTextSize(6f, 6f, 4f, 4f, 10f, 9f)
        object ExtraSmallBoxTextSize : BoxTextSize(2f, 2f, 2f, 2f, 0f, 6f)
        object LargeBoxTextSize : BoxTextSize(6f, 6f, 4f, 4f, 16f, 10f)
        object SmallBoxTextSize : BoxTextSize(4f, 4f, 2f, 2f, 6f, 8f)
    }

    /**
     * The when is exhaustive over ButtonSize, so adding a size without a case here fails to
     * compile.
     */
    private fun boxTextSizeFor(size: ButtonSize): BoxTextSize {
        return when (size) {
            ButtonSize.EXTRA_SMALL -> BoxTextSize.ExtraSmallBoxTextSize
            ButtonSize.SMALL -> BoxTextSize.SmallBoxTextSize
            ButtonSize.MEDIUM -> BoxTextSize.MediumBoxTextSize
            ButtonSize.LARGE -> BoxTextSize.LargeBoxTextSize
        }
    }

    /**
     * Dimensions in dp for the leading icon and the pay icon; both icons share height.
     */
    private sealed class IconSize(
        val iconLeftMargin: Float,
        val payIconRightMargin: Float,
        val iconTopMargin: Float,
        val iconBottomMargin: Float,
        val payIconLeftMargin: Float,
        val height: Float,
    ) {
        object LargeIconSize : IconSize(76f, 76f, 15f, 10.05f, 4f, 22.95f)
        object MediumIconSize : IconSize(60f, 60f, 10.5f, 6.1f, 3f, 20.4f)
        object SmallIconSize : IconSize(35f, 35f, 6f, 2.7f, 2f, 15.3f)
        object ExtraSmallIconSize : IconSize(10f, 10f, 4f, 1.8f, 2f, 10.2f)
    }


    private fun iconSizeFor(size: ButtonSize): IconSize {
        return when (size) {
            ButtonSize.EXTRA_SMALL -> IconSize.ExtraSmallIconSize
            ButtonSize.SMALL -> IconSize.SmallIconSize
            ButtonSize.MEDIUM -> IconSize.MediumIconSize
            ButtonSize.LARGE -> IconSize.LargeIconSize
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : ViewGroup.LayoutParams> View.updateLayoutParams(block: T.() -> Unit) {
        val layoutParams = this.layoutParams as T
        block(layoutParams)
        this.layoutParams = layoutParams
    }

    /**
     * Converts dp to px with the display density and truncates, e.g. 10.05 dp at density 1.5 gives
     * 15.075 and then 15 px.
     */
    private fun Float.toPx(): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            this,
            resources.displayMetrics,
        ).toInt()
    }

    private fun applyIconLayout(
        buttonSize: ButtonSize
    ) {
        val iconSize = iconSizeFor(buttonSize)
        // Computed once and given to both icons so they stay the same height, e.g. MEDIUM at
        // density 3 gives 20.4 × 3 = 61.2, so 61 px.
        val heightPx = iconSize.height.toPx()

        (icon).updateLayoutParams<ConstraintLayout.LayoutParams> {
            this.height = heightPx
            this.leftMargin = iconSize.iconLeftMargin.toPx()
            this.topMargin = iconSize.iconTopMargin.toPx()
            this.bottomMargin = iconSize.iconBottomMargin.toPx()
        }

        (iconPay).updateLayoutParams<ConstraintLayout.LayoutParams> {
            // The pay icon receives only horizontal margins; its vertical placement is left to the
            // layout XML.
            this.height = heightPx
            this.rightMargin = iconSize.payIconRightMargin.toPx()
            this.leftMargin = iconSize.payIconLeftMargin.toPx()
        }
    }

    private fun applyBackground(context: Context, radius: ButtonRadius) {
        // The button and the box use separate drawable sets for each radius, so the two shapes
        // change together.
        val layoutResource = when (radius) {
            ButtonRadius.NONE -> R.drawable.internal_revolut_pay_button_background_corner_radius_0
            ButtonRadius.SMALL -> R.drawable.internal_revolut_pay_button_background_corner_radius_8
            ButtonRadius.MEDIUM -> R.drawable.internal_revolut_pay_button_background_corner_radius_12
            ButtonRadius.LARGE -> R.drawable.internal_revolut_pay_button_background_corner_radius_32
        }
        // Resolved with the given context's theme, so theme attributes inside the drawable follow
        // the wrapper built in the constructor.
        val buttonBackground = ResourcesCompat.getDrawable(
            context.resources,
            layoutResource,
            context.theme,
        )

        val layoutBoxResource = when (radius) {
            ButtonRadius.NONE -> R.drawable.internal_revolut_pay_box_background_corner_radius_0
            ButtonRadius.SMALL -> R.drawable.internal_revolut_pay_box_background_corner_radius_2
            ButtonRadius.MEDIUM -> R.drawable.internal_revolut_pay_box_background_corner_radius_6
            ButtonRadius.LARGE -> R.drawable.internal_revolut_pay_box_background_corner_radius_8
        }
        val boxBackground = ResourcesCompat.getDrawable(
            context.resources,
            layoutBoxResource,
            context.theme,
        )

        buttonLayout.background = buttonBackground
        box.background = boxBackground
    }

    private fun formatBoxTextValue(
        boxTextCurrency: BoxTextCurrency,
        boxTextValue: BoxTextValue
    ): String {
        val locale = AppInstallChecker.getLocale(context)
        val numberFormat = NumberFormat.getCurrencyInstance(locale)
        // Zero fraction digits makes whole amounts print without decimals, e.g. 25 in GBP under a
        // UK English locale prints as £25.
        numberFormat.maximumFractionDigits = 0
        val currencyCode = when (boxTextCurrency) {
            BoxTextCurrency.GBP -> "GBP"
            BoxTextCurrency.EUR -> "EUR"
            BoxTextCurrency.USD -> "USD"
        }
        // The currency is set after the locale-based instance is created, so the symbol comes from
        // the currency while grouping and placement follow the locale.
        numberFormat.currency = Currency.getInstance(currencyCode)
        val value = when (boxTextValue) {
            BoxTextValue.HIGH -> 25
            BoxTextValue.MEDIUM -> 10
        }
        return numberFormat.format(value)
    }

    private fun applyBoxText(
        buttonSize: ButtonSize,
        boxText: BoxText,
        boxTextCurrency: BoxTextCurrency,
        boxTextValue: BoxTextValue,
    ) {
        val boxTextSize = boxTextSizeFor(buttonSize)

        val text = when (boxText) {
            // Returns early after hiding the box, so margins, text and padding from any earlier
            // bind stay in place but are not shown.
            BoxText.NONE -> {
                boxLayout.visibility = View.GONE
                return
            }
            BoxText.GET_CASHBACK_VALUE -> {
                // LARGE, MEDIUM and SMALL all use the same string with the formatted amount;
                // EXTRA_SMALL uses a string without an amount.
                when (boxTextSize) {
                    is BoxTextSize.LargeBoxTextSize, is BoxTextSize.MediumBoxTextSize -> context.getString(
                        R.string.revolut_pay_button_info_cashback_value_small,
                        formatBoxTextValue(boxTextCurrency, boxTextValue)
                    )
                    is BoxTextSize.SmallBoxTextSize -> context.getString(
                        R.string.revolut_pay_button_info_cashback_value_small,
                        formatBoxTextValue(boxTextCurrency, boxTextValue)
                    )
                    is BoxTextSize.ExtraSmallBoxTextSize -> context.getString(
                        R.string.revolut_pay_button_info_cashback_extra_small,
                    )
                }
            }
        }

        // The same margin is applied on both sides, and EXTRA_SMALL has 0, so its box has no
        // horizontal margin.
        val newMargin = boxTextSize.horizontalMargin.toPx()
        boxLayout.updateLayoutParams<ConstraintLayout.LayoutParams> {
            leftMargin = newMargin
            rightMargin = newMargin
        }
        // Set explicitly because an earlier bind with BoxText.NONE may have set the box to GONE.
        boxLayout.visibility = View.VISIBLE
        box.textSize = boxTextSize.textSize
        box.text = text
        box.setPadding(
            boxTextSize.paddingLeft.toPx(),
            boxTextSize.paddingTop.toPx(),
            boxTextSize.paddingRight.toPx(),
            boxTextSize.paddingBottom.toPx(),
        )
    }
}

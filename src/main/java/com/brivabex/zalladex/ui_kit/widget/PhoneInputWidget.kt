/*
 * A phone number field with a tappable country-code area: typed text passes through a
 * PhoneTextWatcher, whose change callback pairs the shown country code with the phone and forwards
 * both to the optional listener. Two fields, invalid and textColorVariant, are set separately by
 * setPhoneInputState and setTextColorVariant, and each setter redraws the background from both.
 * updateCountry switches country by clearing the field, switching the watcher and re-entering the
 * normalized number.
 */
package com.brivabex.zalladex.ui_kit.widget

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.brivabex.zalladex.ui_kit.params.PhoneInputData
import ui.compat.ThemedResources
import extensions.ImageBinder
import extensions.Keyboard
import format.PhoneNumberFormatter
import app.ui.layout.BackgroundColors
import app.ui.layout.ForegroundColors
import app.ui.layout.PhoneInputState
import app.ui.layout.Spacing
import app.ui.model.CountryImage
import phone.PhoneFormatter
import phone.PhoneTextWatcher
import com.ixtabex.mobile.R

class PhoneInputWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val phoneEditText: EditText
    private val countryCodeText: AppCompatTextView
    private val countryImage: AppCompatImageView
    private val countryCodeLayout: ViewGroup
    private val errorView: View

    /**
     * Formats the input and reports the phone through the callback registered in init.
     */
    private val textWatcher = PhoneTextWatcher(PhoneFormatter())

    /**
     * Null until setPhoneNumberListener is called; changes before that are not reported.
     */
    private var phoneNumberListener: ((PhoneInputData) -> Unit)? = null

    private var invalid: Boolean = false
    private var textColorVariant: Spacing = BackgroundColors

    init {
        View.inflate(context, R.layout.internal_phone_input, this)

        phoneEditText = findViewById(R.id.internal_phone_input_phoneEditText)
        countryCodeText = findViewById(R.id.internal_phone_input_countryCodeText)
        countryImage = findViewById(R.id.internal_phone_input_countryImage)
        countryCodeLayout = findViewById(R.id.internal_phone_input_countryCodeLayout)
        errorView = findViewById(R.id.internal_phone_input_error)

        // The country code is read from its text view each time the watcher reports, so it
        // reflects the latest updateCountry.
        textWatcher.setOnPhoneChanged { phone ->
            phoneNumberListener?.invoke(
                PhoneInputData(countryCodeText.text.toString(), phone)
            )
        }
        phoneEditText.addTextChangedListener(textWatcher)
        phoneEditText.setOnKeyListener { view, keyCode, keyEvent ->
            onEnterKey(view, keyCode, keyEvent)
        }

        // Sets the starting colors and, through updateBackground, the first background.
        setTextColorVariant(BackgroundColors)
    }

    private fun onEnterKey(view: View, keyCode: Int, keyEvent: KeyEvent): Boolean {
        // Only the Enter key-down is consumed, dropping focus and hiding the keyboard; any other
        // key or action returns false and is handled by the edit text as usual.
        if ((keyEvent.action == KeyEvent.ACTION_DOWN) and
            (keyCode == KeyEvent.KEYCODE_ENTER)
        ) {
            phoneEditText.clearFocus()
            Keyboard.hide(this)
            return true
        }
        return false
    }

    private fun normalizePhone(text: CharSequence): String {
        return PhoneNumberFormatter.normalize(text.toString())
    }

    /**
     * Only INVALID shows the error view; any other state hides it with GONE, so it takes no space.
     */
    fun setPhoneInputState(phoneInputState: PhoneInputState) {
        invalid = phoneInputState == PhoneInputState.INVALID
        if (invalid) {
            errorView.visibility = View.VISIBLE
        } else {
            errorView.visibility = View.GONE
        }
        updateBackground()
    }

    fun setPhoneNumberListener(listener: (PhoneInputData) -> Unit) {
        phoneNumberListener = listener
    }

    fun setTextColorVariant(variant: Spacing) {
        textColorVariant = variant
        // The variant's paddingStart value is used as the text color of the number and the code,
        // and paddingTop as the hint color.
        phoneEditText.setTextColor(variant.paddingStart)
        countryCodeText.setTextColor(variant.paddingStart)
        phoneEditText.setHintTextColor(variant.paddingTop)

        updateBackground()
    }

    fun updateCountry(phoneCountryCode: String, countryCode: String) {
        // The number is normalized from the current text before the field is cleared below.
        val previousCodeText = phoneEditText.text

        // Clear the input, switch the watcher's country, then re-enter the normalized number
        var currentPhone = normalizePhone(previousCodeText)
        phoneEditText.setText("")

        textWatcher.setCountry(code = countryCode, countryCode = phoneCountryCode)
        // Shown before the number is re-set, so the listener gets the number with the new code.
        countryCodeText.text = phoneCountryCode

        phoneEditText.setText(currentPhone)
        // Puts the cursor after the re-entered number.
        phoneEditText.setSelection(phoneEditText.length())
        ImageBinder.bind(countryImage, CountryImage(countryCode = countryCode))
    }

    private fun updateBackground() {
        val textColorVariantIsForeground = textColorVariant is ForegroundColors

        // The two flags pick one of four drawables: a ForegroundColors variant with invalid true
        // gives the dark error background, while neither flag gives the plain one.
        val backgroundResourceId = if (textColorVariantIsForeground && invalid) {
            R.drawable.internal_revolut_pay_input_background_error_dark
        } else if (textColorVariantIsForeground) {
            R.drawable.internal_revolut_pay_input_background_dark
        } else if (invalid) {
            R.drawable.internal_revolut_pay_input_background_error
        } else {
            R.drawable.internal_revolut_pay_input_background
        }

        phoneEditText.background = ThemedResources.getDrawable(context, backgroundResourceId)
        countryCodeLayout.background = ThemedResources.getDrawable(context, backgroundResourceId)
    }

    /**
     * The number is the field's text as displayed, not normalized.
     */
    fun getPhoneInputData(): PhoneInputData = PhoneInputData(
        countryCode = countryCodeText.text.toString(),
        number = phoneEditText.text.toString()
    )

    fun setCountryCodeClickListener(listener: View.OnClickListener) {
        countryCodeLayout.setOnClickListener(listener)
    }

    /**
     * Passes the state to the code area and the edit text, so both stop taking clicks and input
     * together.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        countryCodeLayout.isEnabled = enabled
        phoneEditText.isEnabled = enabled
    }

    /**
     * The new text passes through the attached text watcher like typed input.
     */
    fun setPhoneText(text: String) {
        phoneEditText.setText(text)
    }
}

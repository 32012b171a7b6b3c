package phone

import android.text.Editable
import android.text.TextWatcher

/**
 * Keeps the typed national number formatted and reports every change with the formatted number.
 */
class PhoneTextWatcher(private val formatter: PhoneFormatter) : TextWatcher {
    private var onPhoneChanged: ((String) -> Unit)? = null
    private var formatting = false
    /** ISO code and dialling code of the country the number belongs to. */
    var code: String = ""
        private set
    var countryCode: String = ""
        private set

    fun setOnPhoneChanged(listener: (String) -> Unit) {
        onPhoneChanged = listener
    }

    fun setCountry(code: String, countryCode: String) {
        this.code = code
        this.countryCode = countryCode
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable) {
        if (formatting) return
        val formatted = formatter.format(editable.toString())
        if (formatted != editable.toString()) {
            formatting = true
            editable.replace(0, editable.length, formatted)
            formatting = false
        }
        onPhoneChanged?.invoke(formatted)
    }
}

package params

import android.graphics.Color
import androidx.annotation.ColorInt

/**
 * Look of a large action button: style 0 is the semi-accent button and 1 the accent button.
 */
data class ButtonParams(
    val style: Int,
    @ColorInt val accentColor: Int,
    @ColorInt val backgroundColor: Int,
    val text: String
) {
    companion object {
        fun createDefault() = ButtonParams(0, Color.parseColor("#0666EB"), Color.parseColor("#F7F7F7"), "")
    }
}

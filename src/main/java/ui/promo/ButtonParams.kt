/*
 * Groups the styling options for a promo button, with currency defaulting to GBP and value to
 * HIGH.
 */
package ui.promo

data class ButtonParams(
    val radius: ButtonRadius,
    val buttonSize: ButtonSize,
    val variantModes: VariantModes,
    val boxText: BoxText,
    val boxTextCurrency: BoxTextCurrency = BoxTextCurrency.GBP,
    val boxTextValue: BoxTextValue = BoxTextValue.HIGH,
) {
    companion object {
        /**
         * Returns a large, square-cornered button with no box text and the default VariantModes.
         */
        fun createDefault() = ButtonParams(
            radius = ButtonRadius.NONE,
            buttonSize = ButtonSize.LARGE,
            variantModes = VariantModes(),
            boxText = BoxText.NONE
        )
    }
}

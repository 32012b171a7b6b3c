package money

import com.brivabex.zalladex.api.Currency
import com.brivabex.zalladex.api.Money
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Locale

/**
 * Formats an amount held in minor units as a price in the given locale, for example 500 GBP as
 * "£5" and 1250 EUR as "€12.50": whole amounts lose their fraction digits.
 */
class MoneyPrinter(private val locale: Locale = Locale.getDefault()) {

    fun format(money: Money): String {
        val value = BigDecimal.valueOf(money.amount, money.currency.fractionDigits)
        val format = if (money.currency == Currency.OTHER) {
            NumberFormat.getNumberInstance(locale)
        } else {
            NumberFormat.getCurrencyInstance(locale).apply { currency = java.util.Currency.getInstance(money.currency.name) }
        }
        val digits = if (value.stripTrailingZeros().scale() <= 0) 0 else money.currency.fractionDigits
        format.minimumFractionDigits = digits
        format.maximumFractionDigits = digits
        return format.format(value)
    }
}

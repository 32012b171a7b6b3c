package com.ixtabex.core.utils;

import androidx.annotation.Nullable;

import com.ixtabex.core.view.custom.layout.PriceLayout;

/**
 * Currency and amount helpers of the price views, built on the rules of {@link PriceUtils}: a
 * currency code shows as its symbol ("EUR" as "€"), amounts show with two decimals.
 */
public final class CurrencyUtils {

    private CurrencyUtils() {
    }

    /** The symbol of a currency code, or the code itself when it has none. */
    public static String getCurrencySymbol(@Nullable String currencyCode) {
        return PriceUtils.resolveCurrencySymbol(currencyCode);
    }

    public static String formatCurrency(@Nullable String currencyCode) {
        return PriceUtils.resolveCurrencySymbol(currencyCode);
    }

    /** The currency text a price view shows for a code or a symbol. */
    public static String getCurrency(@Nullable String currency) {
        return PriceUtils.resolveCurrencySymbol(currency);
    }

    /** "12.50" for 12.5; a missing amount counts as zero. */
    public static String formatAmount(@Nullable Float amount) {
        return PriceUtils.formatFloatTwoDecimals(amount == null ? 0f : amount);
    }

    /** Symbol followed by the amount with two decimals, e.g. "€12.50". */
    public static String formatPrice(float price, @Nullable String currencyCode) {
        return PriceUtils.formatPrice(price, currencyCode);
    }

    /** The amount of a price text, 0 when it is empty or not a number. */
    public static float toFloat(@Nullable String price) {
        return PriceUtils.parseFloatOrZero(price);
    }

    public static float parseAmount(@Nullable String price) {
        return PriceUtils.parseFloatOrZero(price);
    }

    public static void setPrice(@Nullable PriceLayout priceView, float price) {
        if (priceView != null) {
            priceView.setPrice(price);
        }
    }

    public static void resetPrice(@Nullable PriceLayout priceView) {
        PriceUtils.clearPrice(priceView);
    }
}

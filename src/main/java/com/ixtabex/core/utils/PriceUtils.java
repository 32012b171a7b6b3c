package com.ixtabex.core.utils;

import android.content.Context;
import android.graphics.Point;
import android.text.Html;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtabex.core.model.FrequentFlyerProgram;
import com.ixtabex.core.model.avios.PricePoint;
import com.ixtabex.core.view.custom.layout.PriceLayout;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Currency;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PriceUtils {

    public static final String ZERO_PRICE = "0.00";

    private static final float EPSILON = 0.005f;

    private static final Pattern PLACEHOLDER_START_PATTERN = Pattern.compile("\\{\\s*\\d+");
    private static final Pattern PLACEHOLDER_END_PATTERN = Pattern.compile("\\d+\\}");

    private PriceUtils() {
        throw new AssertionError("You can't call a constructor");
    }

    public static int intOrZero(@Nullable Integer value) {
        return value == null ? 0 : value;
    }

    public static void clearPrice(PriceLayout price) {
        if (price != null) {
            price.setPrice(0f);
        }
    }

    public static void setPriceOrClear(PriceLayout priceLayout, final float price) {
        if (priceLayout != null) {
            // Only a price within half a cent of zero is cleared as zero.
            if (isZeroFloat(price)) {
                clearPrice(priceLayout);
            }
            else {
                priceLayout.setPrice(price);
            }
        }
    }

    /**
     * Compares two prices with a tolerance of half a cent.
     */
    public static boolean floatsEqual(float f1, float f2) {
        return Math.abs(f1 - f2) < EPSILON;
    }

    /**
     * Input that contains HTML gives back its stripped text. Otherwise it gives the US symbol for
     * USD, EUR or GBP, or else the code unchanged.
     */
    public static String resolveCurrencySymbol(String currencyCode) {
        String stripped = stripHtml(currencyCode);
        String symbol = getCurrencySymbol(currencyCode);
        symbol = symbol.isEmpty() ? currencyCode : symbol;
        symbol = stripped.equals(currencyCode) ? symbol : stripped;
        return symbol;
    }


    @NonNull
    public static String getCurrencySymbol(final String code) {
        // Only these three codes are turned into symbols; any other code gives an empty string.
        if (!TextUtils.isEmpty(code) && ("USD".equals(code) || "EUR".equals(code) || "GBP".equals(code))) {
            try {
                return Currency.getInstance(code).getSymbol(Locale.US);
            } catch (Exception e) {
                LogUtils2.logException(e);
            }
        }
        return "";
    }

    public static String stripHtml(final String htmlText) {
        if (!TextUtils.isEmpty(htmlText)) {
            return Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY).toString();
        }
        return "";
    }

    /**
     * Maps "€", "$" or "£" back to a code. Other input is tried as an ISO code, and an unknown
     * value is returned unchanged.
     */
    public static String getCurrencyCode(String currencySymbol) {
        try {
            Currency currency = findCurrency(currencySymbol, "EUR", "USD", "GBP");
            if (currency == null) {
                return Currency.getInstance(currencySymbol).getCurrencyCode();
            } else {
                return currency.getCurrencyCode();
            }
        }
        catch (Exception e) {
            LogUtils2.logException(e);
            return currencySymbol;
        }
    }

    @Nullable
    public static String formatPricePoint(@Nullable PricePoint avios) {
        if (avios != null) {
            // Whole amounts print without decimals (12.0 → "12"), others with two (12.5 →
            // "12.50").
            if (avios.getMonetaryPrice() % 1 == 0) {
                return new DecimalFormat("0").format(avios.getMonetaryPrice());
            } else {
                return new DecimalFormat("0.00").format(avios.getMonetaryPrice());
            }
        }
        return null;
    }

    public static String formatPrice(double amount, String currency) {
        String currencyToUse = PriceUtils.resolveCurrencySymbol(currency);
        return String.format(Locale.UK, "%1$s%2$.2f", currencyToUse, amount);
    }

    public static String getCents(float fare) {
        // Gives the two fraction digits, e.g. 12.34 → "0.34" → "34". It uses the default locale,
        // and a fraction that rounds up gives "1.00" → "00".
        return String.format("%.2f", fare - (int) fare).substring(2);
    }

    private static Currency findCurrency(final String curSymbol, final String... curCodes) {
        for (String code : curCodes) {
            Currency currency = Currency.getInstance(code);
            if (currency.getSymbol(Locale.US).equals(curSymbol)) {
                return currency;
            }
        }
        return null;
    }

    public static String formatTimesTwo(String income) {
        // Going through BigDecimal.valueOf on the float keeps its short decimal form, e.g. "1.15"
        // → 2.3 → "2.30".
        float v = parseFloatOrZero(income) * (float) 2.0;
        return BigDecimal.valueOf(v).setScale(2, BigDecimal.ROUND_HALF_EVEN).toString();
    }

    public static float parseFloatOrZero(final String s) {
        if (TextUtils.isEmpty(s)) {
            return 0f;
        }
        try {
            // BigDecimal parsing rejects text with a currency sign or thousands separator, and
            // that input gives 0.
            return new BigDecimal(s).floatValue();
        } catch (NumberFormatException t) {
            return 0f;
        }
    }

    public static int parseDigits(final String string) {
        // Keeps only the digits, so "{ 12" gives 12. It throws NumberFormatException when no digit
        // is left or the value overflows an int.
        return Integer.parseInt(string.replaceAll("[\\D]", ""));
    }

    /**
     * Reads the number in the first "N}" placeholder, falling back to the AER_CLUB maximum length.
     */
    public static Integer parseMaxLength(String input) {
        Matcher end = PLACEHOLDER_END_PATTERN.matcher(input);
        return end.find() ? PriceUtils.parseDigits(end.group()) : FrequentFlyerProgram.AER_CLUB.getMaxLength();
    }

    /**
     * Returns the number after the first "{", or -1 when there is none.
     */
    public static Integer parseFirstPlaceholder(String input) {
        Matcher start = PLACEHOLDER_START_PATTERN.matcher(input);
        return start.find() ? PriceUtils.parseDigits(start.group()) : -1;
    }

    @NonNull
    public static String formatPriceOrZero(@Nullable String rawPrice) {
        if (StringUtils.isBlank(rawPrice)) {
            return ZERO_PRICE;
        }
        return formatFloatTwoDecimals(parseFloatOrZero(rawPrice));
    }

    public static String formatTwoDecimals(float price) {
        try {
            return BigDecimal.valueOf(price).setScale(2, BigDecimal.ROUND_HALF_EVEN).toString();
        } catch (Exception e) {
            LogUtils2.logException(e);
            return "0";
        }
    }


    public static String formatThousands(int number) {
        return String.format(Locale.UK, "%,d", number);
    }

    public static String formatDoubleTwoDecimals(double number) {
        return String.format(Locale.UK, "%.2f", number);
    }

    public static String formatFloatTwoDecimals(float number) {
        return String.format(Locale.UK, "%.2f", number);
    }

    public static String formatBigDecimal(BigDecimal number) {
        return number.setScale(2, BigDecimal.ROUND_HALF_EVEN).toString();
    }

    public static int getScreenWidth(Context mContext) {
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        return width;
    }

    public static boolean isEur(String currency) {
        return "EUR".equalsIgnoreCase(currency);
    }

    public static boolean isNumeric(String str) {
        return str.matches("-?\\d+(\\.\\d+)?");
    }

    public static boolean isZeroDouble(double price) {
        // Treats anything within half a cent of zero as zero.
        return (price > -0.5f / 100) && (price < 0.5f / 100);
    }

    public static boolean isZeroFloat(float price) {
        return (price > -0.5f / 100) && (price < 0.5f / 100);
    }

    public static double unboxDoubleOrZero(@Nullable Double value) {
        return value == null ? 0d : value;
    }

    /**
     * Symbol for a currency code as shown next to prices: "EUR" gives "€", and a code with no
     * known symbol is shown as it is.
     */
    public static String convertCurrency(String currencyCode) {
        return resolveCurrencySymbol(currencyCode);
    }

    /**
     * Code for a currency symbol, e.g. "£" gives "GBP"; the inverse of {@link #convertCurrency}.
     */
    public static String convertShortCode(String currencySymbol) {
        return getCurrencyCode(currencySymbol);
    }

    /**
     * A currency symbol as the service sends it, possibly HTML-escaped ("&amp;euro;") or as an
     * ISO code, in the form shown on screen.
     */
    @NonNull
    public static String formatCurrencySymbol(@Nullable String currencySymbol) {
        if (TextUtils.isEmpty(currencySymbol)) {
            return "";
        }
        return resolveCurrencySymbol(currencySymbol.trim()).trim();
    }

    /**
     * Leaves only the number of a displayed price: currency signs, spaces and thousands separators
     * are dropped, so "€1,234.50" gives "1234.50". Text with no number gives "0".
     */
    @NonNull
    public static String normalizePrice(@Nullable String price) {
        if (TextUtils.isEmpty(price)) {
            return "0";
        }
        String cleaned = price.replaceAll("[^0-9.\\-]", "");
        // A minus sign counts only in front.
        if (cleaned.lastIndexOf('-') > 0) {
            cleaned = cleaned.charAt(0) + cleaned.substring(1).replace("-", "");
        }
        try {
            new BigDecimal(cleaned);
            return cleaned;
        } catch (NumberFormatException e) {
            return "0";
        }
    }

    /**
     * A displayed price as a number; see {@link #normalizePrice}. Empty or unreadable text gives 0.
     */
    public static float parsePrice(@Nullable String price) {
        return new BigDecimal(normalizePrice(price)).floatValue();
    }

    public static float toPriceValue(@Nullable String price) {
        return parsePrice(price);
    }

    /**
     * Whether the text is an amount on its own, e.g. "50", "50.00" or "1,250.00".
     */
    public static boolean isCurrency(@Nullable String text) {
        return text != null && text.trim().matches("\\d{1,3}(,\\d{3})*(\\.\\d+)?|\\d+(\\.\\d+)?");
    }

    /**
     * Whether a candidate beats the lowest price so far; a negative current price means none was
     * found yet, so any candidate wins.
     */
    public static boolean isLowerPrice(float currentLowest, float candidate) {
        return currentLowest < 0 || candidate < currentLowest;
    }

    /** The two fraction digits of a price, e.g. 12.3 gives "30". */
    public static String getDecimalPart(float price) {
        BigDecimal value = new BigDecimal(Float.toString(Math.abs(price))).setScale(2, BigDecimal.ROUND_HALF_UP);
        String text = value.toPlainString();
        return text.substring(text.indexOf('.') + 1);
    }

    /** A price with two decimals, e.g. 12.5f gives "12.50". */
    public static String getStringByFloat(float price) {
        if (Float.isNaN(price) || Float.isInfinite(price)) {
            return ZERO_PRICE;
        }
        return getStringByDecimal(new BigDecimal(Float.toString(price)));
    }

    public static String getStringByFloat(double price) {
        // A share of a zero amount comes out as NaN or infinity; it is shown as zero.
        if (Double.isNaN(price) || Double.isInfinite(price)) {
            return ZERO_PRICE;
        }
        return getStringByDecimal(BigDecimal.valueOf(price));
    }

    public static String getStringByFloat(@Nullable BigDecimal price) {
        return getStringByDecimal(price);
    }

    /** An amount with two decimals, rounded half up; null gives "0.00". */
    @NonNull
    public static String getStringByDecimal(@Nullable BigDecimal price) {
        if (price == null) {
            return ZERO_PRICE;
        }
        return price.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /** Avios points with thousands separators, e.g. 12500 gives "12,500"; null gives "0". */
    @NonNull
    public static String getStringByDecimal(@Nullable Integer points) {
        return formatThousands(points == null ? 0 : points);
    }

    /**
     * A total as sent in a payment request: rounded half up to two decimals through its decimal
     * form, so 0.1f + 0.2f gives "0.30".
     */
    @NonNull
    public static String getRoundedString(float amount) {
        if (Float.isNaN(amount) || Float.isInfinite(amount)) {
            return ZERO_PRICE;
        }
        return new BigDecimal(Float.toString(amount)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * A price text in the two-decimal form shown in the basket, e.g. "25" gives "25.00"; empty or
     * unreadable text gives "0.00".
     */
    @NonNull
    public static String formatAmount(@Nullable String amount) {
        return getStringByDecimal(new BigDecimal(normalizePrice(amount)));
    }
}

package com.ixtabex.core.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Price reading and writing used by the basket, extras totals and payment requests. */
@RunWith(RobolectricTestRunner.class)
public class PriceUtilsTest {

    @Test
    public void displayedPricesAreReadAndWrittenWithTwoDecimals() {
        assertEquals(1234.5f, PriceUtils.parsePrice("€1,234.50"), 0.0001f);
        assertEquals(25f, PriceUtils.parsePrice("25.00"), 0.0001f);
        assertEquals(0f, PriceUtils.parsePrice(""), 0f);
        assertEquals(0f, PriceUtils.parsePrice("n/a"), 0f);

        assertEquals("25.00", PriceUtils.formatAmount("25"));
        assertEquals("0.00", PriceUtils.formatAmount(null));
        assertEquals("12.50", PriceUtils.getStringByFloat(12.5f));
        // Float drift is rounded away before a total goes into a payment request.
        assertEquals("0.30", PriceUtils.getRoundedString(0.1f + 0.2f));
        // A share of a zero amount is shown as zero rather than failing.
        assertEquals("0.00", PriceUtils.getStringByFloat(Double.POSITIVE_INFINITY));
        assertEquals("12,500", PriceUtils.getStringByDecimal(12500));
    }

    @Test
    public void currencySymbolsAndCodesMapBothWays() {
        assertEquals("€", PriceUtils.convertCurrency("EUR"));
        assertEquals("£", PriceUtils.convertCurrency("GBP"));
        assertEquals("SEK", PriceUtils.convertCurrency("SEK"));
        assertEquals("EUR", PriceUtils.convertShortCode("€"));
        assertEquals("GBP", PriceUtils.convertShortCode("£"));
    }

    @Test
    public void lowestPriceSearchStartsFromNone() {
        assertTrue(PriceUtils.isLowerPrice(-1f, 40f));
        assertTrue(PriceUtils.isLowerPrice(40f, 25f));
        assertFalse(PriceUtils.isLowerPrice(25f, 40f));
        assertTrue(PriceUtils.isCurrency("1,250.00"));
        assertFalse(PriceUtils.isCurrency("abc"));
    }
}

/*
 * Shows a price as two styled TextViews, a currency symbol followed by an amount, inflated from
 * price_layout into this LinearLayout. The constructor reads the XML attributes once and applies
 * text appearance, size, font and color to both views in a fixed order. The setters afterwards
 * change text, font, size or color on both views together. setPrice(float) keeps the sign on the
 * currency view, and getPrice parses the amount back from the displayed text.
 */
package com.ixtabex.core.view.custom.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.ixtabex.AppStyleables;
import com.ixtabex.core.utils.PriceUtils;
import com.ixtabex.mobile.R;

/**
 * Price Layout contains two TextViews inside LinearLayout.
 * One is used for currency and another for cost.
 */
public class PriceLayout extends LinearLayout {

    /**
     * Currency and amount views found in the inflated price_layout by applyAttributes; every
     * setter and getter below works on these two views.
     */
    private TextView currencyView;
    private TextView priceView;
    private static final int DEFAULT_STYLE = R.style.T7_Bold;

    public PriceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In the layout editor nothing is inflated and no attributes are applied, so the two view
        // fields stay unset there.
        if (!isInEditMode())
            applyAttributes(context, attrs);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.price_layout, this);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, AppStyleables.ViewStyleables.PriceLayout, 0, 0);
        boolean isLarge = false;
        boolean isBold = false;
        boolean isLight = false;
        boolean noStyle = false;
        // The color starts as the palette dark storm color, and the loop re-reads it with getColor
        // when the attribute is present, so this value is used only when it is absent.
        int color = typedArray.getInt(R.styleable.PriceLayout_priceLayout_color, getResources().getColor(R.color.palette_dark_storm));
        int textSize = 0;
        currencyView = (TextView) findViewById(R.id.price_currency);
        priceView = (TextView) findViewById(R.id.total_price);

        // Only attributes actually set in XML are visited, so every flag keeps its false or zero
        // start value unless it is given.
        int attributeCount = typedArray.getIndexCount();
        for (int i = 0; i < attributeCount; i++) {
            int attr = typedArray.getIndex(i);
            switch (attr) {
                case R.styleable.PriceLayout_priceLayout_textSize:
                    textSize = typedArray.getDimensionPixelSize(attr, 0);
                    break;
                case R.styleable.PriceLayout_priceLayout_large:
                    isLarge = typedArray.getBoolean(attr, false);
                    break;
                case R.styleable.PriceLayout_priceLayout_bold:
                    isBold = typedArray.getBoolean(attr, false);
                    break;
                case R.styleable.PriceLayout_priceLayout_color:
                    color = typedArray.getColor(attr, getResources().getColor(R.color.palette_dark_storm));
                    break;
                case R.styleable.PriceLayout_priceLayout_light:
                    isLight = typedArray.getBoolean(attr, false);
                    break;
                case R.styleable.PriceLayout_priceLayout_noStyle:
                    noStyle = typedArray.getBoolean(attr, false);
                    break;
            }
        }
        typedArray.recycle();

        // Order matters: each setTextAppearance call replaces the style's size, typeface and
        // color, so the large style overrides the default one. The later size, font and color
        // steps then win over both. The large style is applied even when noStyle is set.
        if (!noStyle) {
            currencyView.setTextAppearance(context, DEFAULT_STYLE);
            priceView.setTextAppearance(context, DEFAULT_STYLE);
        }
        if (isLarge) {
            currencyView.setTextAppearance(context, R.style.T6_Bold);
            priceView.setTextAppearance(context, R.style.T6_Bold);
        }
        // Zero or less means no size was given and keeps the style's size; the value is already in
        // pixels, so it is applied with the pixel unit.
        if (textSize > 0) {
            currencyView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            priceView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        // Bold takes precedence over light, and with neither flag the normal weight is used.
        Typeface font = ResourcesCompat.getFont(getContext(), R.font.font_diodrum_normal);
        if (isBold) {
            font = ResourcesCompat.getFont(getContext(), R.font.font_diodrum_bold);
        } else if (isLight) {
            font = ResourcesCompat.getFont(getContext(), R.font.font_diodrum_light);
        }
        currencyView.setTypeface(font);
        priceView.setTypeface(font);
        setColor(color);
    }

    /**
     * Sets the price and optionally hides the currency.
     *
     * @param price      - value
     * @param priceLight - true to hide the currency
     */
    public void setPriceWithVisibility(String price, boolean priceLight) {
        priceView.setText(price);
        // GONE rather than INVISIBLE also removes the currency's space, so the amount moves into
        // its place.
        currencyView.setVisibility(priceLight ? GONE : VISIBLE);
    }

    public String getCurrency() {
        return currencyView.getText().toString();
    }

    /**
     * The amount is parsed back from the displayed text. setPrice(float) puts a minus on the
     * currency view, so a negative price set that way is read back without its sign.
     */
    public float getPrice() {
        return PriceUtils.parseFloatOrZero(priceView.getText().toString());
    }

    /**
     * Only chooses between normal and bold, so any light font set by attributes or setTextStyle is
     * replaced with normal.
     */
    public void setBold(boolean isBold) {
        Typeface font = ResourcesCompat.getFont(getContext(), R.font.font_diodrum_normal);
        if (isBold) {
            font = ResourcesCompat.getFont(getContext(), R.font.font_diodrum_bold);
        }
        currencyView.setTypeface(font);
        priceView.setTypeface(font);
    }

    public void setColor(int color) {
        currencyView.setTextColor(color);
        priceView.setTextColor(color);
    }

    public void setCurrency(String currency) {
        currencyView.setText(currency);
    }

    public void setPrice(String price) {
        priceView.setText(price);
    }

    public void setPriceWithOutSub(String price) {
        priceView.setText(price);
    }

    /**
     * The id is a dimension resource; it is resolved to pixels and applied in pixel units so it is
     * not scaled again.
     */
    public void setTextSize(int id) {
        currencyView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(id));
        priceView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(id));
    }

    /**
     * The style is applied first and the light font after it, because otherwise the typeface from
     * the style would remain.
     */
    public void setTextStyle(int id) {
        currencyView.setTextAppearance(id);
        priceView.setTextAppearance(id);
        Typeface font = ResourcesCompat.getFont(getContext(), R.font.font_diodrum_light);
        currencyView.setTypeface(font);
        priceView.setTypeface(font);
    }

    public void setPrice(float price) {
        // The minus goes in front of the currency, not the amount. Any earlier "- " is removed
        // first, so it appears at most once and only for negative prices. For example, -12.5 shows the
        // currency as "- " plus the symbol and the price as 12.5 with two decimals.
        String currency = currencyView.getText().toString();
        if (currency.startsWith("- ")) {
            currency = currency.substring(2);
        }
        currencyView.setText(price < 0 ? "- " + currency : currency);
        priceView.setText(PriceUtils.formatTwoDecimals(Math.abs(price)));
    }
}

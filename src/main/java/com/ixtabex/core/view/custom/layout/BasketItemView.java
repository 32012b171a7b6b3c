/*
 * Builds one row of a basket price summary. A caller creates the view with a Context, then calls
 * one of the set...Item methods, showGreenInfo or addSeparator. Each of these runs
 * inflateItemLayout, which inflates a layout chosen by ItemType into this LinearLayout, sets
 * margins and orientation, and looks up the name, description, divider, price and discount
 * children. The filling methods then set the name from HTML, format the price through PriceLayout,
 * and hide the price or divider according to the flags passed in. The styling setters act on the
 * children found during inflation, so they work only after one of those calls.
 */
package com.ixtabex.core.view.custom.layout;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.core.content.res.ResourcesCompat;

import com.ixtabex.core.utils.PriceUtils;
import com.ixtabex.core.utils.StringUtils;
import com.ixtabex.mobile.R;

/**
 * Класс для создания ячейки корзины
 */
public class BasketItemView extends LinearLayout {

    /**
     * Kept from the constructor for the inflater, string formatting and resource lookups.
     */
    private final Context context;
    /**
     * These child views stay null until inflateItemLayout runs. Any id missing from the chosen
     * layout leaves its field null, which is why some uses below are null-checked.
     */
    private TextView nameView;
    private TextView descriptionView;
    private PriceLayout priceLayout;
    private View dividerView;
    /**
     * Looked up only for FLIGHT rows; every other type leaves it null.
     */
    private TextView fareTypeView;
    private TextView discountView;

    public BasketItemView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Метод для создания внутренних View
     *
     * @param itemType определяет какой именно layout загрузить
     */
    private void inflateItemLayout(ItemType itemType) {
        // Half of this spacing becomes the row's vertical margin. With a default margin of 16 px,
        // a row gets 8 px above and below, while a TITLE row gets 8 px above and none below.
        int spacing = getResources().getDimensionPixelSize(R.dimen.default_margin);
        // В зависимости от типа загружаем лейаут
        switch (itemType) {
            // Обычный элемент
            case NORMAL:
                // Inflating with this as root attaches the layout's children to this view. Calling
                // an inflating method twice on one instance therefore stacks two layouts in the
                // row.
                LayoutInflater.from(context).inflate(R.layout.details_basket_item, this);
                break;
            // Выделенный жирным
            case BOLD:
                LayoutInflater.from(context).inflate(R.layout.bold_details_basket_item, this);
                break;
            // Итоговый элемент
            case TOTAL:
                LayoutInflater.from(context).inflate(R.layout.total_details_basket_item, this);
                break;
            // DCC цена
            case DCC_TOTAL:
                LayoutInflater.from(context).inflate(R.layout.dcc_details_basket_item, this);
                break;
            // разделитель перед итоговым
            case TOTAL_SEPARATOR:
                LayoutInflater.from(context).inflate(R.layout.total_separator_basket_item, this);
                break;
            // Авиос скидка
            case AVIOS_DISCOUNT:
                LayoutInflater.from(context).inflate(R.layout.total_avios_discount_basket_item, this);
                // The fixed id makes the AVIOS_DISCOUNT row findable by id from its parent
                // hierarchy.
                setId(R.id.basket_item_layout_avios_discount);
                break;
            case AVIOS_SPENT_POINTS:
                LayoutInflater.from(context).inflate(R.layout.total_avios_spent_points_basket_item, this);
                break;
            case FLIGHT:
                LayoutInflater.from(context).inflate(R.layout.flight_basket_item, this);
                fareTypeView = findViewById(R.id.flight_details_fare_type);
                break;
            case INSURANCE:
                LayoutInflater.from(context).inflate(R.layout.insurance_basket_item, this);
                break;
            case TITLE:
                LayoutInflater.from(context).inflate(R.layout.title_basket_item, this);
                break;
            default:
                // DISCOUNT has no case of its own and lands here, so it uses the normal row
                // layout.
                LayoutInflater.from(context).inflate(R.layout.details_basket_item, this);
                break;
        }

        if (itemType == ItemType.TITLE) {
            setItemMargins(spacing / 2, 0);
        } else {
            setItemMargins(spacing / 2, spacing / 2);
        }
        // Applied after inflation so the inflated children are laid out left to right and centred
        // vertically.
        setGravity(Gravity.CENTER_VERTICAL);
        setOrientation(HORIZONTAL);
        nameView = findViewById(R.id.details_basket_item_name);
        descriptionView = findViewById(R.id.details_basket_item_description);
        dividerView = findViewById(R.id.details_basket_item_divider);
        priceLayout = findViewById(R.id.details_basket_cost);
        discountView = findViewById(R.id.details_basket_cost_discount);
    }

    /**
     * Fills the row with text only; the price part stays as the chosen layout defines it.
     */
    public void setItemWithText(ItemType itemType, CharSequence text) {
        inflateItemLayout(itemType);
        setNameText(text);
    }

    /**
     * Same as setPricedItem with isVisibility false, so a zero price or an empty currency hides
     * the price.
     */
    public void setPriceItem(ItemType itemType, String name, float price, String currency, boolean newLine) {
        setPricedItem(itemType, name, price, currency, newLine, false);
    }

    public void setPricedItem(ItemType itemType, String name, float price, String currency, boolean newLine, boolean isVisibility) {
        inflateItemLayout(itemType);
        if (!TextUtils.isEmpty(name)) {
            nameView.setText(Html.fromHtml(name));
        }

        // A price counts only when it is above zero and a currency is given. Both 0 with "EUR" and
        // 15 with an empty currency count as no price.
        boolean hasPrice = !(price <= 0) && (!TextUtils.isEmpty(currency));

        // Изменяем информацию об объекте если он соответствует нужным параметрам
        if (isVisibility || hasPrice) {
            // isVisibility forces the amount onto the row even without a valid price; for example,
            // 0 is then shown with whatever currency came in.
            priceLayout.setPrice(price);
            priceLayout.setCurrency(currency);
        }

        // Для скидки Avios цену берём с обратным знаком
        if (ItemType.AVIOS_DISCOUNT.equals(itemType)) {
            // Runs whether or not hasPrice holds and overwrites the amount set above, so 12.5 is
            // shown as -12.5.
            priceLayout.setPrice(price * -1);
        }

        if (itemType.equals(ItemType.DISCOUNT)) {
            // DISCOUNT rows also show the negated amount, in the green palette colour.
            priceLayout.setPrice(price * -1);
            priceLayout.setColor(getResources().getColor(R.color.palette_dark_city_green));
        }

        // With newLine false the divider is set to GONE, which frees its space.
        if (!newLine && dividerView != null) {
            dividerView.setVisibility(GONE);
        }

        // Checked last, so an invalid price without isVisibility removes the price block even
        // after the negation steps above have set it.
        if (!isVisibility && !hasPrice && priceLayout != null) {
            priceLayout.setVisibility(GONE);
        }
    }

    /**
     * Метод для добавления строки с количеством и ценой
     */
    public void setCountedItem(ItemType itemType, String name, String price, int count, String currency, boolean newLine) {
        // The count is passed as timesInTotal, so a positive count switches the price to the
        // multi-trip format.
        setDetailedItem(itemType, name, price, count, currency, newLine,
                false, 0, false, null);
    }

    /**
     * Метод для добавления подробного пункта.
     */
    public void setDetailedItem(ItemType textType, String name, String value, int timesInTotal, String currency,
            boolean newLine, boolean isDescription, @StringRes int description, boolean isDiscount, String fullPrice) {
        // The price arrives here as text and is parsed. The flag checks below run in order, and
        // later ones override earlier visibility changes.
        inflateItemLayout(textType);
        if (!TextUtils.isEmpty(name)) {
            nameView.setText(Html.fromHtml(name));
        }

        if (isDescription && descriptionView != null) {
            descriptionView.setText(description);
            descriptionView.setVisibility(VISIBLE);
        }

        // An empty value leaves the price INVISIBLE, which still reserves its space, unlike GONE.
        if (context != null && !TextUtils.isEmpty(value)) {
            if (timesInTotal > 0) {
                // For repeated items the price becomes one string formatted from multiTripPrice
                // with the count, the currency and the parsed amount, for example 2, "EUR" and
                // 30.0.
                String singleFlightPriceString = context.getString(R.string.multiTripPrice, timesInTotal,
                        currency,
                        PriceUtils.parseFloatOrZero(value));
                priceLayout.setPriceWithVisibility(singleFlightPriceString, true);
            } else {
                priceLayout.setPrice(PriceUtils.parseFloatOrZero(value));
            }
            // The currency is set in both branches, after the amount.
            priceLayout.setCurrency(currency);

            // Если пришла цена с маленькой скидочной ценой
            if (isDiscount && discountView != null) {
                // The full price is shown beside the discounted one, formatted with the currency
                // and struck through by adding the strike-through flag to the existing paint
                // flags.
                discountView.setVisibility(VISIBLE);
                discountView.setText("" + context.getString(R.string.discount_currency_value_pattern, currency, fullPrice));
                discountView.setPaintFlags(discountView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
        } else {
            priceLayout.setVisibility(INVISIBLE);
        }

        if (textType.equals(ItemType.DISCOUNT)) {
            // DISCOUNT replaces whatever the branches above set with a literal minus, the currency
            // and the raw value; for example, "€" and "5.00" give "-€5.00". The currency is then
            // cleared so it is not printed twice.
            priceLayout.setPriceWithOutSub("-" + currency + value);
            priceLayout.setCurrency("");
            priceLayout.setColor(getResources().getColor(R.color.palette_dark_city_green));
        }

        // newLine false hides the price and divider but keeps their space, unlike setPricedItem,
        // which removes the divider.
        if (!newLine) {
            priceLayout.setVisibility(INVISIBLE);
            if (dividerView != null) {
                dividerView.setVisibility(INVISIBLE);
            }
        }

        // Для страховки цена всегда видна
        if (textType == ItemType.INSURANCE) {
            // Runs last, so it overrides both the empty-value hiding and the newLine hiding above.
            priceLayout.setVisibility(VISIBLE);
        }
    }

    /**
     * A plain price row with no count, no description and no struck-through full price.
     */
    public void setItemPrice(ItemType itemType, String title, String price, String currency, boolean newLine) {
        setDetailedItem(itemType, title, price, 0, currency, newLine, false, 0, false, null);
    }

    /**
     * Passes isDiscount and fullPrice through so the struck-through full price can appear beside
     * the price.
     */
    public void setDiscountedItem(ItemType itemType, String title, String price, String currency, boolean newLine, boolean isDiscount, String fullPrice) {
        setDetailedItem(itemType, title, price, 0, currency, newLine,
                false, 0, isDiscount, fullPrice);
    }

    /**
     * Метод для установки ссылки в пункт Basket.
     *
     * @param itemType      - Тип ячейки Basket.
     * @param title         - Заголовок ячейки.
     * @param price         - Цена ячейки.
     * @param currency      - Валюта.
     * @param newLine       - При false цена и разделитель скрываются.
     * @param strId         - Строковый ресурс части заголовка для ссылки.
     * @param clickableSpan - Описание click в ссылке
     */
    public void setLinkedItem(ItemType itemType, String title, String price, String currency, boolean newLine,
            int strId, ClickableSpan clickableSpan) {
        // Runs first so that nameView already holds the title, parsed from HTML, when the span is
        // built.
        setDetailedItem(itemType, title, price, 0, currency, newLine, false, 0, false, null);
        // Если есть функция на клик, то добавляем
        if (clickableSpan != null) {
            // toString keeps only the plain characters, so any HTML styling on the title is
            // dropped before the click span is applied.
            String actionStr = nameView.getText().toString();
            SpannableString span = new SpannableString(actionStr);

            StringUtils.applyClickSpan(strId, span, clickableSpan, context.getResources());

            nameView.setText(span);
            // The TextView routes taps to the ClickableSpan only with a link movement method set.
            nameView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Метод для добавления разделительной ячейки
     */
    public void addSeparator() {
        // Only inflates the separator layout; no text or price is set.
        inflateItemLayout(ItemType.TOTAL_SEPARATOR);
    }

    /**
     * Метод задает отступы для элемента
     */
    public void setItemMargins(int top, int bottom) {
        // New LinearLayout params are built on each call, replacing any earlier params on this
        // view; the width fills the parent and the height wraps the content.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, top, 0, bottom);
        this.setLayoutParams(layoutParams);
    }

    public void setPriceCurrency(String currency) {
        priceLayout.setCurrency(currency);
    }

    public void setPriceAmount(float price) {
        priceLayout.setPrice(price);
    }

    public void setNameText(CharSequence text) {
        if (nameView != null) {
            nameView.setText(text);
        }
    }

    public void setPriceTextColor(int textColor) {
        // Takes a colour resource id, not a colour value, and resolves it here.
        priceLayout.setColor(getResources().getColor(textColor));
    }

    public void setPriceTextSize(int textSize) {
        priceLayout.setTextSize(textSize);
    }

    public void setPriceTextStyle(int textStyle) {
        priceLayout.setTextStyle(textStyle);
    }

    /**
     * Also expects a colour resource id.
     */
    public void setTextColor(int textColor) {
        //noinspection deprecation
        nameView.setTextColor(getResources().getColor(textColor));
    }

    public void setTextSize(int textSize) {
        // Takes a dimension resource id. Its pixel size is applied in PX units, so no further
        // density scaling happens.
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(textSize));
    }

    public void setTextStyle(@StyleRes int textStyle) {
        // The appearance is applied first and the typeface after it, so the light font replaces
        // any font the style defines.
        nameView.setTextAppearance(textStyle);
        nameView.setTypeface(ResourcesCompat
                .getFont(nameView.getContext(), R.font.font_diodrum_light));
    }

    /**
     * Shows the item as an information row without a price, its name drawn in the green palette
     * colour.
     */
    public void showGreenInfo() {
        // Inflates a NORMAL row itself and needs no other filling call before it.
        inflateItemLayout(ItemType.NORMAL);
        nameView.setTextColor(getResources().getColor(R.color.palette_dark_city_green));
        priceLayout.setVisibility(GONE);
    }

    public void setVisibilityPriceLayout(boolean visibility) {
        priceLayout.setVisibility(!visibility &&
                priceLayout.getVisibility() != INVISIBLE &&
                priceLayout.getVisibility() != GONE ? VISIBLE : GONE);
    }

    /**
     * Selects the layout in inflateItemLayout and the per-type price rules; DISCOUNT shares the
     * normal layout.
     */
    public enum ItemType {
        FLIGHT,
        NORMAL,
        BOLD,
        DISCOUNT,
        TOTAL,
        DCC_TOTAL,
        TOTAL_SEPARATOR,
        AVIOS_DISCOUNT,
        AVIOS_SPENT_POINTS,
        INSURANCE,
        TITLE
    }
}

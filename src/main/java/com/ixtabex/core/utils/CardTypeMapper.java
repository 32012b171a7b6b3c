/*
 * Translates between card display names, card codes and card type codes. The lookups use three
 * parallel resource string arrays matched by index, so the arrays must keep the same length and
 * order; a miss returns null. cardNameToCode checks the server-sent payment options first and
 * falls back to the resource arrays.
 */
package com.ixtabex.core.utils;

import android.content.res.Resources;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ixtabex.mobile.R;
import com.ixtabex.network.model.purchase.PaymentOption;

import java.util.List;

public final class CardTypeMapper {
    private CardTypeMapper() {
    }

    public static String cardTypeToCode(Resources res, String type) {
        String[] cardTypes = res.getStringArray(R.array.base_checkout_card_type);
        String[] cardCodes = res.getStringArray(R.array.base_checkout_card_codes);

        // Slashes become spaces before matching, so "A/B" is looked up as "A B"; a null type
        // throws here.
        if (type.contains("/")) {
            type = type.replaceAll("/", " ");
        }

        for (int i = 0; i < cardTypes.length; i++) {
            // Only the input is trimmed, not the array entries.
            if (cardTypes[i].equals(type.trim())) {
                return cardCodes[i];
            }
        }
        return null;
    }

    /**
     * Null options, or no option whose name matches, leads to the resource lookup; the first
     * matching option wins.
     */
    public static String cardNameToCode(Resources res, @Nullable List<PaymentOption> paymentOptions, String type) {
        String foundCode = null;
        if (paymentOptions != null) {
            for (PaymentOption option : paymentOptions) {
                if (TextUtils.equals(type, option.getPaymentCardName())) {
                    foundCode = option.getPaymentCardCode();
                    break;
                }
            }
        }
        if (foundCode == null) {
            foundCode = cardTypeToCode(res, type);
        }
        return foundCode;
    }


    public static String friendlyToCardCode(Resources res, String type) {
        String[] cardTypes = res.getStringArray(R.array.base_checkout_card_type);
        String[] cardCodes = res.getStringArray(R.array.base_checkout_card_type_codes);

        // Unlike cardTypeToCode, the input is not trimmed, and the result comes from the type-code
        // array rather than the card-code array.
        if (type.contains("/")) {
            type = type.replaceAll("/", " ");
        }

        for (int i = 0; i < cardTypes.length; i++) {
            if (cardTypes[i].equals(type)) {
                return cardCodes[i];
            }
        }
        return null;
    }

    public static String cardCodeToTypeCode(Resources res, String code) {
        String[] cardCodes = res.getStringArray(R.array.base_checkout_card_codes);
        String[] cardTypeCodes = res.getStringArray(R.array.base_checkout_card_type_codes);

        for (int i = 0; i < cardCodes.length; i++) {
            if (cardCodes[i].equals(code)) {
                return cardTypeCodes[i];
            }
        }
        return null;
    }


    public static String typeCodeToCardType(Resources res, String code) {
        String[] cardTypes = res.getStringArray(R.array.base_checkout_card_type);
        String[] cardTypeCodes = res.getStringArray(R.array.base_checkout_card_type_codes);

        for (int i = 0; i < cardTypeCodes.length; i++) {
            if (cardTypeCodes[i].equals(code)) {
                return cardTypes[i];
            }
        }
        return null;
    }


    /**
     * Swaps a payment card code for the matching option's card code and returns the input
     * unchanged when none matches; the list must not be null.
     */
    public static String resolveCardCode(String cardCode, List<PaymentOption> cards) {
        for (PaymentOption option : cards) {
            if (TextUtils.equals(cardCode, option.getPaymentCardCode())) {
                cardCode = option.getCardCode();
                break;
            }
        }
        return cardCode;
    }
}

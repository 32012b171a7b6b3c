/*
 * Maps bag purchase types to short wire codes; find resolves a code to its constant and falls back
 * to OTHER.
 */
package com.ixtabex.network.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;

public enum BagPurchaseType {
    OTHER (""),
    TRANSATLANTIC ("CBT"),
    UPGRADE ("CBU"),
    SMALL ("CBS"),
    MEDIUM ("CBM"),
    LARGE ("CBL"),
    XLARGE ("CBX");

    public final String code;

    BagPurchaseType(String code) {
        this.code = code;
    }

    /**
     * Returns OTHER for null, empty or unmatched codes, so callers need no null check; e.g. "CBL"
     * gives LARGE.
     */
    @NonNull
    public static BagPurchaseType find(String code) {
        if (!TextUtils.isEmpty(code)) {
            for (BagPurchaseType type : BagPurchaseType.values()) {
                if (type.code.equals(code)) {
                    return type;
                }
            }
        }
        return OTHER;
    }
}

/*
 * Holds one shared, non-null product code string constant.
 */
package com.ixtabex.core.utils.converters;

import androidx.annotation.NonNull;

public final class ProductCodes {

    @NonNull
    public static final String PRODUCT_CODE = "PBRD";
}

/*
 * Holds format strings for add-bag and remove-bag button names, each with one slot directly before
 * "kg".
 */
package com.ixtabex.core.utils.analytics;

import org.jetbrains.annotations.NotNull;

public final class BagButtonEvents {
    @NotNull
    private static final String addBagButtonFormat = "AddBag%skgButton";
    @NotNull
    private static final String removeBagButtonFormat = "RemoveBag%skgButton";
}

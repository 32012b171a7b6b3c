/*
 * Maps one offered car-hire list to a single CarHire model: it passes the list to the shared
 * converter as a one-element list and takes the first result.
 */
package com.ixtabex.search.view.extras.carhire;

import com.ixtabex.core.utils.converters.CarHireConverter;
import com.ixtabex.network.model.travelextra.OfferedCarHireList;
import com.ixtabex.search.model.details.CarHire;

import kotlin.collections.CollectionsKt;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

final class CarHireListMapper implements androidx.arch.core.util.Function<OfferedCarHireList, CarHire> {

    @NonNull
    private final CarHireConverter converter = new CarHireConverter();

    @Nullable
    @Override
    public CarHire apply(@Nullable OfferedCarHireList input) {
        // A null input, or a converter result with no entries, yields null.
        return input != null
                ? CollectionsKt.firstOrNull(converter.convert(CollectionsKt.listOf(input)))
                : null;
    }
}

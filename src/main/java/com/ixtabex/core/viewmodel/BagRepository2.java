/*
 * Adds a carry-on bag options stream to BagRepository's contract.
 */
package com.ixtabex.core.viewmodel;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

public interface BagRepository2 extends BagRepository{
    @NotNull
    LiveData<CarryOnBagOptions> getCarryOnBags();
}

package com.ixtabex.core.viewmodel;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

/**
 * BagViewModel2 plus one flag for whether continue is possible.
 */
public interface BagViewModelContract extends BagViewModel2{

    @NotNull
    LiveData<Boolean> getCanContinue();

}

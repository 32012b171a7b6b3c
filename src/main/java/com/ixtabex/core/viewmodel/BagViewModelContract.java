package com.ixtabex.core.viewmodel;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

/**
 * BaseBagViewModel plus one flag for whether continue is possible.
 */
public interface BagViewModelContract extends BaseBagViewModel{

    @NotNull
    LiveData<Boolean> getCanContinue();

}

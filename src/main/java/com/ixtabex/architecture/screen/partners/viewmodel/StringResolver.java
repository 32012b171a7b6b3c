package com.ixtabex.architecture.screen.partners.viewmodel;

import androidx.annotation.StringRes;

import androidx.annotation.NonNull;

/**
 * Resolves the specified string resources by their ids.
 */
public interface StringResolver {

    /**
     * Resolves the string resource specified by its id.
     *
     * @param stringRes string resource id.
     * @return the string resource specified by its id.
     */
    @NonNull
    String getString(@StringRes int stringRes);
}

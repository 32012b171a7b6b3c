/*
 * Adds back navigation to the base view, either to a given fragment class with a flex search flag
 * or to the search-again fragment.
 */
package com.ixtabex.core.contract;

import com.ixtabex.core.view.base.BaseIxtaBexFragment;

import androidx.annotation.NonNull;

public interface NavigationContract extends BaseContract {
    interface NavigationView extends BaseView {
        void  goBackToParentFragment(@NonNull Class<? extends BaseIxtaBexFragment> fragment,
                                         boolean flexSearch);
        void  goBackToSearchAgainFragment();
    }
}

/*
 * Optional adapter interface that gives each tab index a view id.
 */
package com.ixtabex.core.view.custom.view;

import androidx.annotation.IdRes;

public interface TabIdProvider {
    @IdRes
    int getTabId(int index);
}

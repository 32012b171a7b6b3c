/*
 * Hilt entry point installed in the fragment component: it exposes injectInto so Hilt can fill the
 * injected fields of SearchPassengerDetailsItemFragment when that fragment is attached.
 */
package com.ixtabex.search.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = SearchPassengerDetailsItemFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface PassengerDetailsItemInjector {
    void injectInto(SearchPassengerDetailsItemFragment searchPassengerDetailsItemFragment);
}

/*
 * Hilt entry point in the fragment component; Hilt_ReviewAndPurchaseFragment casts its component
 * to this type to inject the fragment once.
 */
package com.ixtabex.core.view.base;

import dagger.hilt.InstallIn;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.FragmentComponent;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ReviewAndPurchaseFragment.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface ReviewAndPurchaseFragmentComponent {
  void inject(ReviewAndPurchaseFragment reviewAndPurchaseFragment);
}

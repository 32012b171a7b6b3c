/*
 * Entry point installed in the fragment component; Hilt_HeathrowExpressFragment.inject casts its
 * component to this interface and calls the method to fill the fragment's fields.
 */
package com.ixtabex.module.heathrowExpress.presentation;

import dagger.hilt.InstallIn;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.FragmentComponent;

@OriginatingElement(
    topLevelClass = HeathrowExpressFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface HeathrowExpressFragment_GeneratedInjector {
  void injectHeathrowExpressFragment(HeathrowExpressFragment heathrowExpressFragment);
}

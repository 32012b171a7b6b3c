/*
 * Hilt wrapper that installs the Module class into the singleton component, so its bindings are
 * available application-wide.
 */
package com.ixtabex.module.boardpass.di;

import dagger.hilt.InstallIn;

import dagger.hilt.components.SingletonComponent;

import dagger.hilt.codegen.OriginatingElement;

@dagger.Module(
    includes = Module.class
)
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = Module.class
)
public final class HiltWrapper_Module {
}

/*
 * Stateless marker: the private constructor leaves INSTANCE as its only value, which NoBag
 * LiveData streams emit.
 */
package com.ixtabex.core.viewmodel;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class NoBag {
    public static final int STABILITY = 0;

    @NotNull
    public static final NoBag INSTANCE = new NoBag();

    private NoBag() {
    }
}

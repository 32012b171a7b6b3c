/*
 * A Compose stability marker with zero inferred parameters, and isStable always reports true.
 */
package com.ixtabex;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(
        parameters = 0
)
public final class ComposeStabilityHolder {
    public static final int parametersVersion = 0;

    public final boolean isStable() {
        return true;
    }
}

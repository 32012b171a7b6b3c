package com.ixtabex.core.utils;

import android.os.Bundle;

/**
 * Callback that forwards a result {@link Bundle} once an operation finishes.
 * The argument is nullable to model cases where no payload is returned.
 */
public interface BundleCallback {

    /**
     * Called when the operation completes.
     *
     * @param result optional {@link Bundle} produced by the callee
     */
    void onResult(Bundle result);
}

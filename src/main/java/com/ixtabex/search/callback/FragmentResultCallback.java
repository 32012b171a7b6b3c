package com.ixtabex.search.callback;

import android.os.Bundle;

/**
 * Fragment result callback interface.
 */
public interface FragmentResultCallback {
    /**
     * Handles fragment result data.
     *
     * @param data        - incoming result data.
     * @param requestCode - request code of the result.
     */
    void onFragmentResult(Bundle data, int requestCode);
}

package com.ixtabex.core.utils;

import android.os.Bundle;

/**
 * What a flow ({@link StateMachine}) does when it takes a step: it acts on the arguments the step
 * is taken with.
 */
public interface StepHandler extends BundleCallback {

    void perform(Bundle args);

    @Override
    default void onResult(Bundle result) {
        perform(result);
    }
}

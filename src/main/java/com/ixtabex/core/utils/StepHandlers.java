package com.ixtabex.core.utils;

/**
 * Ready-made step handlers.
 */
public final class StepHandlers {

    private StepHandlers() {
    }

    /** A step that only moves the flow on, with nothing shown. */
    public static StepHandler empty() {
        return args -> {
        };
    }
}

/*
 * LogFunction that ignores every message; EventBusLogUtils uses it as each level's default.
 */
package com.ixtabex.core.utils;

public final class NoOpLogFunction implements EventBusLogUtils.LogFunction {

        @Override
        public final void log(String message) {
            // DO NOTHING
        }
    }

/*
 * Exception with one shared INSTANCE; its private constructor keeps other classes from creating
 * more.
 */
package com.brivabex.zalladex.data.sandbox;

import androidx.annotation.NonNull;

public final class SandboxException extends Exception {

    @NonNull
    public static final SandboxException INSTANCE = new SandboxException();

    private SandboxException() {
    }
}

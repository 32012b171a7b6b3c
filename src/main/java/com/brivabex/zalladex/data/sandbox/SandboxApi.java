/*
 * Callback-based operations on a sandbox challenge URL: authenticate, confirm and cancel. None
 * returns a value. authenticate passes a String to onSuccess, while confirm and cancel call
 * onSuccess with no arguments. Each of the three passes a Throwable to onFailure.
 */
package com.brivabex.zalladex.data.sandbox;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import androidx.annotation.NonNull;

public interface SandboxApi {

    void authenticate(
            @NonNull final String challengeUrl,
            @NonNull final Function1<? super String, Unit> onSuccess,
            @NonNull final Function1<? super Throwable, Unit> onFailure
    );

    void confirm(
            @NonNull final String challengeUrl,
            @NonNull final Function0<Unit> onSuccess,
            @NonNull final Function1<? super Throwable, Unit> onFailure
    );

    void cancel(
            @NonNull final String challengeUrl,
            @NonNull final Function0<Unit> onSuccess,
            @NonNull final Function1<? super Throwable, Unit> onFailure
    );
}

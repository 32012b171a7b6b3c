/*
 * Runs Function0 blocks in one of three ways: immediately, after a delay in a given TimeUnit, or
 * only when idle. Each scheduling call returns a boolean. The scheduler can also be paused,
 * stopped or told to cancel all blocks.
 */
package com.brivabex.zalladex.polling;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import androidx.annotation.NonNull;

public interface PollingScheduler {

    boolean schedule(@NonNull final Function0<Unit> block);

    boolean scheduleWithDelay(
            @NonNull final Function0<Unit> block,
            final long delay,
            @NonNull final TimeUnit timeUnit
    );

    boolean scheduleIfIdle(@NonNull final Function0<Unit> block);

    void pause();

    void stop();

    void cancelAll();
}
